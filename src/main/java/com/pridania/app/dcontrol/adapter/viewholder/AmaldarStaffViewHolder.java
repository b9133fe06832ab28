/*
 * Binds one staff row in a list that mixes group items with counselor entries. The layout and
 * one-key share behaviour are the same as the custom-list row: avatar, name, role tag, an optional
 * count and a share button. Here a row tap opens StaffGoalAttainmentActivity, passing the
 * counselor's id as "staffId" and name as "staffName". A confirmed share calls
 * HttpMethods.oneKeyShare, sets the counselor's return-visit count to 0 and rebinds the row.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.content.DialogInterface;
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
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.entity.Counselor;
import com.pridania.app.dcontrol.entity.ShareCustom;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;

public class AmaldarStaffViewHolder extends SearchViewHolder {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.tv_to_track_count)
    TextView mTvToTrackCount;
    @BindView(R.id.divider_top)
    View mDividerTop;
    @BindView(R.id.btn_one_key_share)
    Button mBtnOneKeyShare;
    @BindView(R.id.divider_bottom)
    View mDividerBottom;

    /**
     * Chosen when the holder is created. When it is false, neither the count nor the share button
     * appears on any row bound by this holder.
     */
    private final boolean hasOneKeyShare;

    public AmaldarStaffViewHolder(@NonNull ViewGroup parent, boolean hasOneKeyShare) {
        super(R.layout.item_executive_custom, parent);
        this.hasOneKeyShare = hasOneKeyShare;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, final int position) {
        super.onBindDatas(adapter, position);
        // The top divider appears only when the previous item exists and is not a group. For
        // [group, A, B], B gets a divider above it and A does not.
        mDividerTop.setVisibility(position == 0 || ((ShareCustom) adapter.getItem(position - 1)).isGroup() ? View.GONE : View.VISIBLE);
        // The bottom divider appears on the final row and on the row before a group item. For [A,
        // B, group, C], B and C show it and A does not.
        mDividerBottom.setVisibility(position == adapter.getItemCount() - 1 || ((ShareCustom) adapter.getItem(position + 1)).isGroup() ? View.VISIBLE : View.GONE);
        final Counselor counselor = (Counselor) adapter.getItem(position);
        final int trackCount = counselor.getCustomerReturnVisitNum();
        Role role = counselor.getRole();
        AvatarUtils.setCircleAvatar(counselor.getPhoto(), mIvAvatar);
        mTvName.setText(counselor.getName());
        int visibility = hasOneKeyShare ? View.VISIBLE : View.GONE;
        mTvToTrackCount.setVisibility(visibility);
        mBtnOneKeyShare.setVisibility(visibility);
        // A count of zero disables the button. The share callback sets the count to 0 before
        // rebinding, so a shared row comes back disabled.
        mBtnOneKeyShare.setEnabled(trackCount > 0);
        mTvToTrackCount.setText(getString(R.string.label_to_track_count_, trackCount));
        // Clearing the tag first keeps a recycled view from carrying over a director or executive
        // label when the new role has no matching case.
        mTvRole.setVisibility(View.GONE);
        switch (role) {
            case PropertyConsultant:
                mTvRole.setVisibility(View.GONE);
                break;
            case Director:
                mTvRole.setVisibility(View.VISIBLE);
                mTvRole.setText(R.string.label_director);
                break;
            case Executive:
                mTvRole.setVisibility(View.VISIBLE);
                mTvRole.setText(R.string.label_executive);
                break;
            default:
                break;
        }
        mBtnOneKeyShare.setOnClickListener(v -> {
            DialogCompat.show(getContext(), R.string.label_one_key_share_prompt, (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The context is cast to IContext to make the request. The response handler
                    // changes only the in-memory counselor and refreshes this one position.
                    HttpMethods.oneKeyShare((IContext) getContext(), counselor.getId(), response -> {
                        counselor.setCustomerReturnVisitNum(0);
                        adapter.notifyItemChanged(position);
                    });
                }
            });
        });
        // The id and name are passed as separate extras rather than as the whole counselor object,
        // which is how the custom-list holder passes it.
        itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("staffId", counselor.getId());
            bundle.putString("staffName", counselor.getName());
            IIntentCompat.startActivity(getContext(), StaffGoalAttainmentActivity.class, bundle);
        });
    }
}
