/*
 * Binds one Counselor row of a searchable list into the item_executive_custom layout. Dividers
 * mark the list edges, the avatar and name come from the bean, and a director label appears only
 * for Role.Director. When the holder was built with hasOneKeyShare, a pending-count label and a
 * share button also appear. A confirmed press sends the counselor id through
 * HttpMethods.oneKeyShare, and its callback zeroes the bean's count and has the adapter redraw the
 * row, so the next bind disables the button.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.entity.Counselor;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;

public class ExecutiveCustomViewHolder extends SearchViewHolder {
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

    /**
     * Fixed for the holder's lifetime at construction. It decides on every bind whether the count
     * label and share button are shown, while the button's enabled state still follows the count.
     */
    private final boolean hasOneKeyShare;

    public ExecutiveCustomViewHolder(@NonNull ViewGroup parent,boolean hasOneKeyShare) {
        super(R.layout.item_executive_custom, parent);
        this.hasOneKeyShare = hasOneKeyShare;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The top line is hidden only on the first row and the bottom line is shown only on the
        // last. With 3 items, row 0 has just the bottom-less top gap, row 1 only a top line, and
        // row 2 both. Both are set on every bind because holders are reused.
        mDividerTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mDividerBottom.setVisibility(
                position == (adapter.getItemCount() - 1) ? View.VISIBLE : View.GONE);
        Counselor bean = (Counselor) adapter.getItem(position);
        int toTrackCount = bean.getCustomerReturnVisitNum();
        AvatarUtils.setCircleAvatar(bean.getPhoto(), mIvAvatar);
        mTvName.setText(bean.getName());
        mTvToTrackCount.setVisibility(hasOneKeyShare ? View.VISIBLE : View.GONE);
        mBtnOneKeyShare.setVisibility(hasOneKeyShare ? View.VISIBLE : View.GONE);
        // A count of 0 or less keeps the button visible but disabled, so a share with nothing
        // pending cannot be started.
        mBtnOneKeyShare.setEnabled(toTrackCount > 0);
        mTvToTrackCount.setText(getString(R.string.label_to_track_count_, toTrackCount));
        // Toggled both ways so a reused holder does not keep the label from an earlier row.
        mTvRole.setVisibility(bean.getRole() == Role.Director ? View.VISIBLE : View.GONE);
        // After confirmation, share and reset the pending count for this counselor
        mBtnOneKeyShare.setOnClickListener(v -> DialogCompat.showConfirm(getContext(),
                R.string.label_one_key_share_prompt, false, true, (dialog, which) ->
                        HttpMethods.oneKeyShare((IContext) getContext(), bean.getId(), data -> {
                            // The bean is changed in place before the redraw, so the rebind shows
                            // a count of 0 and disables the button.
                            bean.setCustomerReturnVisitNum(0);
                            adapter.notifyItemChanged(position);
                        })));
    }
}
