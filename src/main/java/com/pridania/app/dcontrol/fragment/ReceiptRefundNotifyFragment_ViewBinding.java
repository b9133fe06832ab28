/*
 * Binds the three list-screen view fields of ReceiptRefundNotifyFragment to views found by id in
 * its inflated layout, and clears them again on unbind. The constructor must run before the
 * fragment touches those fields. Unbind works only once, because it drops the stored target and a
 * second call throws.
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

public class ReceiptRefundNotifyFragment_ViewBinding implements Unbinder {
    private ReceiptRefundNotifyFragment target;

    @UiThread
    public ReceiptRefundNotifyFragment_ViewBinding(ReceiptRefundNotifyFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without one of these ids, or with a view of another
        // type, makes binding fail with an exception that names the field.
        target.mRvMakeCollection = Utils.findRequiredViewAsType(source, R.id.rv_make_collection, "field 'mRvMakeCollection'", SwipeRecyclerView.class);
        target.mRefreshMakeCollection = Utils.findRequiredViewAsType(source, R.id.refresh_make_collection, "field 'mRefreshMakeCollection'", SwipeRefreshLayout.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptRefundNotifyFragment target = this.target;
        // The target is cleared before the fields, so any later unbind call hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after unbind.
        target.mRvMakeCollection = null;
        target.mRefreshMakeCollection = null;
        target.mLoadPromptView = null;
    }
}
