/*
 * Renders one CreditRecord row: its name, plus a status. The status shows the fault count with a
 * small processed icon when faults exist, or an all-right label otherwise. Dividers mark the list
 * edges, and the name's left margin follows the hasMargin flag. The icon and the margin size are
 * loaded once in the constructor.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.CreditRecordWrap;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IViewDrawable;

/**
 * @see com.pridania.app.dcontrol.entity.CreditRecordWrap.CreditRecord
 */
public class CreditRecordSubViewHolder extends SearchViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.divider_top)
    View mDividerTop;
    @BindView(R.id.divider_bottom)
    View mDividerBottom;
    private Drawable mProcessedDrawable;
    private boolean hasMargin;
    private int mMarginStart;

    public CreditRecordSubViewHolder(@NonNull ViewGroup parent, boolean hasMargin) {
        this(R.layout.item_sub_credit_record, parent, hasMargin);
    }

    public CreditRecordSubViewHolder(@LayoutRes int layoutId,
                                     @NonNull ViewGroup parent, boolean hasMargin) {
        super(layoutId, parent);
        this.hasMargin = hasMargin;
        this.mMarginStart = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginRecord);
        this.mProcessedDrawable = IViewDrawable.getDrawable(getContext(), R.drawable.ic_processed_small);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        // Set before the null check, so the edges stay right even when a record is missing. For
        // example, with 3 items, rows 1 and 2 show the top divider and only row 2 shows the bottom
        // one.
        mDividerTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mDividerBottom.setVisibility(position == adapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);

        CreditRecordWrap.CreditRecord record = (CreditRecordWrap.CreditRecord) adapter.getItem(position);
        if (record == null) {
            return;
        }
        int num = record.getFaultNum();
        mTvName.setText(record.getName());
        // The selected state drives both text and icon: a count of 2 shows "2" with the icon,
        // while a count of 0 or below shows the all-right text and no icon.
        mTvStatus.setSelected(num > 0);
        mTvStatus.setText(mTvStatus.isSelected() ? String.valueOf(num) : getString(R.string.label_credit_record_all_right));
        mTvStatus.setCompoundDrawables(mTvStatus.isSelected() ? mProcessedDrawable : null,
                null, null, null);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTvName.getLayoutParams();
        // Both cases are written out, so a recycled row never keeps an old margin.
        layoutParams.leftMargin = hasMargin ? mMarginStart : 0;
        mTvName.setLayoutParams(layoutParams);
    }
}
