/*
 * Binds one row of a staff-picking list for identify orders. The row shows an optional order
 * number with the buyer name, marks the adapter's selected position and insets its bottom divider.
 * Tapping a row moves the selection inside IdentifyStaffAdapter and refreshes only the old and new
 * rows. It then reports the chosen SalesInfo to the host, but only when the host is an
 * IdentifyStaffActivity.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.IdentifyStaffActivity;
import com.pridania.app.dcontrol.adapter.IdentifyStaffAdapter;
import com.pridania.app.dcontrol.entity.HousesDetail;
import com.pridania.app.dcontrol.widget.ItemButton;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

public class IdentifyStaffViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_name)
    TextView tvIndex;
    @BindView(R.id.btn_name)
    ItemButton ibName;
    @BindView(R.id.divider_bottom)
    View dividerBottom;
    private IContext mIContext;

    /**
     * Normal margin size in pixels, read once in the constructor and used to inset the divider.
     */
    private int mDividerMargin;

    public IdentifyStaffViewHolder(@NonNull ViewGroup parent, IContext iContext) {
        super(R.layout.item_identify_staff, parent);
        this.mIContext = iContext;

        mDividerMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginNormal);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        IdentifyStaffAdapter staffAdapter = (IdentifyStaffAdapter) adapter;
        HousesDetail.SalesInfo item = staffAdapter.getItem(position);
        String customerName = item.getBuyersName();

        // The index label is hidden on every bind of this row.
        tvIndex.setVisibility(View.GONE);

        int marginLeft = 0;
        boolean isLastItem = position == adapter.getItemCount() - 1;
        // The divider is inset on both sides only when a next row exists and that next row shows
        // no index. The last row, and any row before an indexed one, gets a full-width divider.
        // For example, a 16px margin gives margins (16, 0, 16, 0).
        if (!isLastItem && !staffAdapter.showIndex(position + 1)) {
            marginLeft = mDividerMargin;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dividerBottom.getLayoutParams();
        layoutParams.setMargins(marginLeft, 0, marginLeft, 0);
        dividerBottom.setLayoutParams(layoutParams);

        String orderNum = item.getFromOrderNum();
        ibName.setValueDrawable(null);
        // Without an order number only the buyer name is shown; otherwise the number and the name
        // are joined by four spaces.
        if (TextUtils.isEmpty(orderNum)) {
            ibName.setPromptText(customerName);
        } else {
            ibName.setPromptText(orderNum + "    " + customerName);
        }
        ibName.setSelected(staffAdapter.getSelectedPosition() == position);
        ibName.setOnClickListener(view -> {
            // The old selection is refreshed so its row redraws unselected; -1 means nothing was
            // selected yet. The position used is the one captured at bind time.
            int oldPosition = staffAdapter.getSelectedPosition();
            if (oldPosition != -1) {
                adapter.notifyItemChanged(oldPosition);
            }
            staffAdapter.setSelectedPosition(position);
            adapter.notifyItemChanged(position);


            if (mIContext instanceof IdentifyStaffActivity) {
                ((IdentifyStaffActivity) mIContext).onSelected(item);
            }
        });
    }
}
