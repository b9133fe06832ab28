/*
 * Binds StockParkingFragment's single stock list to a view found by id in its layout, and clears
 * it on unbind. Unbind may be called only once.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class StockParkingFragment_ViewBinding implements Unbinder {
    private StockParkingFragment target;

    @UiThread
    public StockParkingFragment_ViewBinding(StockParkingFragment target, View source) {
        this.target = target;

        // The list view is required, and a missing id or a wrong type throws with the quoted field
        // name.
        target.mRvStock = Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'mRvStock'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockParkingFragment target = this.target;
        // A repeated unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvStock = null;
    }
}
