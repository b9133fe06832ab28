/*
 * Binds StockHousesFragment's stock list and prompt view to views found by id in its layout, and
 * clears them on unbind. Binding must happen before initDatas uses the list. A second unbind
 * throws.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class StockHousesFragment_ViewBinding implements Unbinder {
    private StockHousesFragment target;

    @UiThread
    public StockHousesFragment_ViewBinding(StockHousesFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type fails binding with an exception naming the field.
        target.mRvStock = Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'mRvStock'", RecyclerView.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockHousesFragment target = this.target;
        // The target is cleared on the first call, so this check rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing both fields releases the views from the fragment.
        target.mRvStock = null;
        target.mLoadPromptView = null;
    }
}
