/*
 * Binds one Counselor row of a staff list into the same item_executive_custom layout that the
 * custom-row holder uses, but always hides the pending-count label and share button. Dividers mark
 * the first and last rows, the avatar and name come from the bean, and a director label appears
 * only for Role.Director. Tapping anywhere on the row opens StaffGoalAttainmentActivity with the
 * counselor's id and name in a Bundle.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.StaffGoalAttainmentActivity;
import com.pridania.app.dcontrol.entity.Counselor;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;

public class ExecutiveStaffViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.tv_to_track_count)
    TextView mTvToTrackCount;
    @BindView(R.id.btn_one_key_share)
    Button mBtnOneKeyShare;
    @BindView(R.id.divider_top)
    View mDividerTop;
    @BindView(R.id.divider_bottom)
    View mDividerBottom;

    public ExecutiveStaffViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_executive_custom, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // As in the custom-row holder, the first row loses its top line and only the last row gets
        // a bottom line. Both are reset on every bind.
        mDividerTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mDividerBottom.setVisibility(
                position == (adapter.getItemCount() - 1) ? View.VISIBLE : View.GONE);
        Counselor bean = (Counselor) adapter.getItem(position);
        AvatarUtils.setCircleAvatar(bean.getPhoto(), mIvAvatar);
        mTvName.setText(bean.getName());
        // These views exist in the shared layout and are still bound, so they are hidden here
        // instead.
        mTvToTrackCount.setVisibility(View.GONE);
        mBtnOneKeyShare.setVisibility(View.GONE);
        mTvRole.setVisibility(bean.getRole() == Role.Director ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind so it captures the bean for the current position,
        // not one left over from an earlier use of this holder.
        itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The keys are plain strings, so the started activity has to read exactly "staffId"
            // and "staffName".
            bundle.putInt("staffId", bean.getId());
            bundle.putString("staffName", bean.getName());
            IIntentCompat.startActivity(getContext(), StaffGoalAttainmentActivity.class, bundle);
        });
    }
}
