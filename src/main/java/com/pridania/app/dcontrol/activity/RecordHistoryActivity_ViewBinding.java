/*
 * Assigns RecordHistoryActivity's four view fields from its layout and nulls them again in unbind.
 * It adds no listeners, because the activity wires its own refresh, load-more and query callbacks.
 * A second unbind throws.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

public class RecordHistoryActivity_ViewBinding implements Unbinder {
    private RecordHistoryActivity target;

    @UiThread
    public RecordHistoryActivity_ViewBinding(RecordHistoryActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordHistoryActivity_ViewBinding(RecordHistoryActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", SwipeRecyclerView.class);
        target.mRefreshHistory = Utils.findRequiredViewAsType(source, R.id.refresh_history, "field 'mRefreshHistory'", SwipeRefreshLayout.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordHistoryActivity target = this.target;
        // target is cleared before the fields are, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
        target.mRvHistory = null;
        target.mRefreshHistory = null;
        target.mLoadPromptView = null;
    }
}
