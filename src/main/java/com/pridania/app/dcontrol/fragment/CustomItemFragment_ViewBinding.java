/*
 * Binds CustomItemFragment's list, swipe-refresh container and load prompt fields to views by id,
 * and unbind clears them again. The fragment can use those fields only between the constructor and
 * unbind, and a second unbind throws.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

public class CustomItemFragment_ViewBinding implements Unbinder {
    private CustomItemFragment target;

    @UiThread
    public CustomItemFragment_ViewBinding(CustomItemFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or if the view is not of the given class.
        target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", SwipeRecyclerView.class);
        target.mRefreshCustom = Utils.findRequiredViewAsType(source, R.id.refresh_custom, "field 'mRefreshCustom'", SwipeRefreshLayout.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCustom = null;
        target.mRefreshCustom = null;
        target.mLoadPromptView = null;
    }
}
