/*
 * Looks up BlackPointEventFragment's refresh layout, list and prompt view in the root layout and
 * assigns them to its fields; a missing view makes the lookup fail. unbind nulls the three fields
 * and throws if the bindings were already cleared.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class BlackPointEventFragment_ViewBinding implements Unbinder {
    private BlackPointEventFragment target;

    @UiThread
    public BlackPointEventFragment_ViewBinding(BlackPointEventFragment target, View rootView) {
        this.target = target;

        target.mRefreshEvent = Utils.findRequiredViewAsType(rootView, R.id.refresh_event, "field 'mRefreshEvent'", SwipeRefreshLayout.class);
        target.mRvEvent = Utils.findRequiredViewAsType(rootView, R.id.rv_event, "field 'mRvEvent'", RecyclerView.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(rootView, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    /**
     * Clearing target first means a second call throws instead of running again.
     */
    @Override
    @CallSuper
    public void unbind() {
        BlackPointEventFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshEvent = null;
        target.mRvEvent = null;
        target.mLoadPromptView = null;
    }
}
