/*
 * Connects the three view fields of NewVisitChannelCustomFragment to their layout views. Each
 * lookup is required and type-checked. unbind nulls those fields so the fragment keeps no views
 * after teardown.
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

public class NewVisitChannelCustomFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; its null value marks the bindings as cleared.
     */
    private NewVisitChannelCustomFragment target;

    @UiThread
    public NewVisitChannelCustomFragment_ViewBinding(NewVisitChannelCustomFragment target, View source) {
        this.target = target;

        target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", SwipeRecyclerView.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
        target.mRefreshCustom = Utils.findRequiredViewAsType(source, R.id.refresh_custom, "field 'mRefreshCustom'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewVisitChannelCustomFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCustom = null;
        target.mLoadPromptView = null;
        target.mRefreshCustom = null;
    }
}
