/*
 * Attaches the seven view fields of an ExecutiveStaffViewHolder to views found by id in its
 * layout, then detaches them. Each lookup requires the view to be present. For typed fields it
 * must also match the expected class, otherwise construction throws. unbind nulls the holder's
 * fields and forgets the target, so a second unbind is rejected.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ExecutiveStaffViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is what blocks a repeated unbind.
     */
    private ExecutiveStaffViewHolder target;

    @UiThread
    public ExecutiveStaffViewHolder_ViewBinding(ExecutiveStaffViewHolder target, View source) {
        this.target = target;

        // Even the share and count views, which this holder always hides, must be present, since
        // every lookup here is required.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
        target.mTvToTrackCount = Utils.findRequiredViewAsType(source, R.id.tv_to_track_count, "field 'mTvToTrackCount'", TextView.class);
        target.mBtnOneKeyShare = Utils.findRequiredViewAsType(source, R.id.btn_one_key_share, "field 'mBtnOneKeyShare'", Button.class);
        target.mDividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'mDividerTop'");
        target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ExecutiveStaffViewHolder target = this.target;
        // Rejects calling unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvRole = null;
        target.mTvToTrackCount = null;
        target.mBtnOneKeyShare = null;
        target.mDividerTop = null;
        target.mDividerBottom = null;
    }
}
