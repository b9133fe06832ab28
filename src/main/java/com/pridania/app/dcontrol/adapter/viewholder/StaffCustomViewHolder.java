/*
 * Renders one row of a staff member's customer list and groups the rows under date headers.
 * onBindDatas compares each item's date with its neighbours' to decide whether to show the date
 * header and the top and bottom dividers, and how far to indent the bottom divider. The
 * constructor stores a staff-custom type, a customer type and a staff id. These decide whether the
 * share button shows and are passed to the share and item-click presenters. Headers appear once
 * per run of equal dates, so items with equal dates must sit next to each other to share one
 * header.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.StaffCustom;
import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.enums.StaffCustomType;
import com.pridania.app.dcontrol.presenter.SearchStaffCustomPresenter;
import com.pridania.app.dcontrol.presenter.StaffCustomPresenter;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

public class StaffCustomViewHolder extends SearchViewHolder {

    @Nullable
    private StaffCustomType mStaffCustomType;
    private CustomType mCustomType;
    private int mStaffId;

    @BindView(R.id.ll_date_container)
    View mDateContainer;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.tv_to_track_count)
    TextView mTvToTrackCount;
    @BindView(R.id.btn_one_key_share)
    Button mBtnShare;
    @BindView(R.id.divider_top)
    View mDividerTop;
    @BindView(R.id.divider_bottom)
    View mDividerBottom;

    public StaffCustomViewHolder(@NonNull ViewGroup parent, @Nullable StaffCustomType type,
                                 CustomType customType, int staffId) {
        super(R.layout.item_staff_custom, parent);
        mStaffCustomType = type;
        mCustomType = customType;
        mStaffId = staffId;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        // Example with dates [A, A, B]: position 0 shows a header with its top divider hidden and
        // bottom divider hidden. Position 1 has no header, shows its top divider, and shows its
        // bottom divider because the next item is B. Position 2 shows a header with its top
        // divider hidden and its bottom divider visible because it is the last row.
        boolean isShowDate = hasShowDate(adapter, position);
        boolean isNextShowDate = isNextShowDate(adapter, position);
        mDateContainer.setVisibility(isShowDate ? View.VISIBLE : View.GONE);
        // The margin is reset on every bind because recycled views keep the layout params of the
        // row they last showed.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mDividerBottom.getLayoutParams();
        lp.leftMargin = getDividerMargin(adapter, position);
        mDividerBottom.setLayoutParams(lp);
        mDividerTop.setVisibility(position == 0 || isShowDate ? View.GONE : View.VISIBLE);
        // A bottom divider is shown under the last row or the last row of a date group.
        // getDividerMargin tests the same condition, so a visible bottom divider always has a left
        // margin of 0.
        mDividerBottom.setVisibility(position == (adapter.getItemCount() - 1) || isNextShowDate ? View.VISIBLE : View.GONE);
        StaffCustom staffCustom = ((StaffCustom) adapter.getItem(position));
        CustomType customType = staffCustom.getCustomType();
        mTvDate.setText(DateFormatCompat.formatYMD(staffCustom.getCreateDate()));
        AvatarUtils.setCircleAvatar(staffCustom.getPhoto(), mIvAvatar);
        mTvName.setText(staffCustom.getCustomerName());
        mTvToTrackCount.setText(getString(R.string.label_data_complete_, FormatCompat.formatPercent(staffCustom.getPerfect())));
        mTvRole.setText(staffCustom.getLabelName());
        // The share button appears only when there is no staff-custom type and the holder's
        // customer type is Undefined, A or B.
        mBtnShare.setVisibility(mStaffCustomType == null && (mCustomType == CustomType.Undefined || mCustomType == CustomType.A
                || mCustomType == CustomType.B) ? View.VISIBLE : View.GONE);
        mBtnShare.setOnClickListener(v -> StaffCustomPresenter.share((IContext) getContext(), mStaffId, staffCustom.getId(), null));
        // The click handler passes the item's own customer type, falling back to the holder's type
        // when the item has none.
        itemView.setOnClickListener(v -> SearchStaffCustomPresenter.onStaffCustomItemClick((IContext) getContext(), staffCustom,
                mStaffId, CustomDetailInlet.StaffCustom, mStaffCustomType, customType == null ? mCustomType : customType));
    }

    /**
     * Returns 0 for the last row or the last row of a date group, and the dimension
     * sizeCustomItemDividerMargin for every other row.
     */
    private int getDividerMargin(IArrayAdapter adapter, int position) {
        return position == adapter.getItemCount() - 1 || isNextShowDate(adapter, position)
                ? 0
                : IAppHelper.getDimensionPixelSize(R.dimen.sizeCustomItemDividerMargin);
    }

    /**
     * The first row always starts a group. Otherwise a header shows when the item's date differs
     * from the previous item's date; the current item's date must be non-null for equals to be
     * called.
     */
    private boolean hasShowDate(IArrayAdapter adapter, int position) {
        if (position == 0) {
            return true;
        }
        StaffCustom item = (StaffCustom) adapter.getItem(position);
        StaffCustom previousItem = (StaffCustom) adapter.getItem(position - 1);
        return !item.getDate().equals(previousItem.getDate());
    }

    /**
     * The last row, or any position past it, has no next item, so this returns false there.
     */
    private boolean isNextShowDate(IArrayAdapter adapter, int position) {
        if (position >= adapter.getItemCount() - 1) {
            return false;
        }
        StaffCustom item = (StaffCustom) adapter.getItem(position);
        StaffCustom nextItem = (StaffCustom) adapter.getItem(position + 1);
        return !item.getDate().equals(nextItem.getDate());
    }
}
