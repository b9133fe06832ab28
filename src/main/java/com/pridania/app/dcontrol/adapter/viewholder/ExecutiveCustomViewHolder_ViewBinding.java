/*
 * Connects the seven view fields of an ExecutiveCustomViewHolder to views in its inflated layout,
 * then releases them. The constructor looks each one up by id in the source view and requires it
 * to exist. For typed fields the view must also match the class. unbind clears the holder's fields
 * and the stored target, so the binding can be released only once.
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

public class ExecutiveCustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks that unbind has already run.
     */
    private ExecutiveCustomViewHolder target;

    @UiThread
    public ExecutiveCustomViewHolder_ViewBinding(ExecutiveCustomViewHolder target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type. The quoted field name only
        // labels that error.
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
        ExecutiveCustomViewHolder target = this.target;
        // A second call fails here instead of silently doing nothing.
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
