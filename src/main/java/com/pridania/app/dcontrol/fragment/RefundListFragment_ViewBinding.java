/*
 * Binds RefundListFragment's list, refresh layout and prompt view to views found by id in its
 * layout, and releases them on unbind. Binding must happen before the fragment uses the fields.
 * Unbind may run only once, because it drops the target and a second call throws.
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

public class RefundListFragment_ViewBinding implements Unbinder {
    private RefundListFragment target;

    @UiThread
    public RefundListFragment_ViewBinding(RefundListFragment target, View source) {
        this.target = target;

        // These are required lookups: a missing id or a view of the wrong type fails with an
        // exception naming the field.
        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", SwipeRecyclerView.class);
        target.mRefreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'mRefreshOrder'", SwipeRefreshLayout.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundListFragment target = this.target;
        // The target was already cleared by an earlier unbind, so this call cannot release
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after unbind.
        target.mRvOrder = null;
        target.mRefreshOrder = null;
        target.mLoadPromptView = null;
    }
}
