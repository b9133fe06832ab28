/*
 * Renders one counselor row in the list used to allot customers, reading an AllCounselor item from
 * the adapter at the bound position. The row changes with its host screen. Inside
 * ChooseAllotCounselorActivity, the first row is tinted and marked as the current counselor, and
 * the arrow is hidden. Elsewhere, every row gets the clickable white background and shows the
 * arrow.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.ChooseAllotCounselorActivity;
import com.pridania.app.dcontrol.entity.AllCounselor;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * 分配客户-可选策略顾问
 *
 */
public class CounselorAllotCustomViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_role)
    View mTvRole;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.layout_content)
    View mLayoutContent;
    @BindView(R.id.tv_current_counselor)
    View mTvCurrentCounselor;
    @BindView(R.id.iv_arrows)
    View mIvArrows;

    public CounselorAllotCustomViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_counselor_allot_custom, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        AllCounselor item = (AllCounselor) adapter.getItem(position);

        mTvName.setText(item.getStaffName());
        // The role label shows only for directors; GONE also frees its space in the layout.
        mTvRole.setVisibility(item.isDirector() ? View.VISIBLE : View.GONE);
        mDivider.setVisibility(View.VISIBLE);

        boolean isChooseActivity = getContext() instanceof ChooseAllotCounselorActivity;

        // Views are recycled, so both branches set the background and the label visibility. For
        // example, row 0 in the choose screen gets the tint, and if that view is reused for row 5,
        // the else branch restores the white drawable and hides the label.
        if(position == 0 && isChooseActivity) {
            mLayoutContent.setBackgroundColor(0xFFFDF3F3);
            mTvCurrentCounselor.setVisibility(View.VISIBLE);
        } else {
            mLayoutContent.setBackgroundResource(R.drawable.box_tv_click_white);
            mTvCurrentCounselor.setVisibility(View.GONE);
        }
        mIvArrows.setVisibility(isChooseActivity ? View.GONE : View.VISIBLE);
    }
}
