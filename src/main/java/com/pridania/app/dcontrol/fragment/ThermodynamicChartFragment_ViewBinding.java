/*
 * Points ThermodynamicChartFragment's four view fields at their views by id and routes clicks on
 * the door button to its onViewClicked; unbind undoes both.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

@SuppressWarnings({"ConstantConditions", "InnerClassMayBeStatic"})
public class ThermodynamicChartFragment_ViewBinding implements Unbinder {
    private ThermodynamicChartFragment target;

    private View btnDoorView;

    @UiThread
    public ThermodynamicChartFragment_ViewBinding(ThermodynamicChartFragment target, View source) {
        this.target = target;

        target.mFloorExcel = Utils.findRequiredViewAsType(source, R.id.layout_floor_excel, "field 'mFloorExcel'", ViewGroup.class);
        View view;
        // The door button is looked up once and serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_door, "field 'mBtnDoor' and method 'onViewClicked'");
        target.mBtnDoor = Utils.castView(view, R.id.btn_door, "field 'mBtnDoor'", AppCompatButton.class);
        // Kept so unbind can detach the click listener from the same view.
        btnDoorView = view;
        // Debounced so rapid repeat taps do not each call onViewClicked and open the dialog again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked();
            }
        });
        target.mLayoutIdentify = Utils.findRequiredViewAsType(source, R.id.layout_identify, "field 'mLayoutIdentify'", RecyclerView.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThermodynamicChartFragment target = this.target;
        // A second unbind throws; the target is dropped first so only one call can proceed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFloorExcel = null;
        target.mBtnDoor = null;
        target.mLayoutIdentify = null;
        target.mLoadPromptView = null;

        // Detaching the listener stops a later click from reaching a fragment whose fields are now
        // null.
        btnDoorView.setOnClickListener(null);
        btnDoorView = null;
    }
}
