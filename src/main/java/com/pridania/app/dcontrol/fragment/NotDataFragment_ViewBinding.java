/*
 * Finds the icon and prompt views in the empty-state layout, assigns them to NotDataFragment and
 * clears them on unbind. The fragment's setters check these fields for null, so once they are
 * cleared the setters only update the stored values.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NotDataFragment_ViewBinding implements Unbinder {
    private NotDataFragment target;

    @UiThread
    public NotDataFragment_ViewBinding(NotDataFragment target, View source) {
        this.target = target;

        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotDataFragment target = this.target;
        // Calling unbind twice throws, since the first call removed the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTvPrompt = null;
    }
}
