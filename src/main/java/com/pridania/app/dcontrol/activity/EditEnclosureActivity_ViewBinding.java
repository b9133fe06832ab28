/*
 * Binds EditEnclosureActivity to its layout with ButterKnife. The constructor finds the enclosure
 * container and the confirm button in the given root view, stores them in the activity's fields
 * and routes confirm taps to onViewClicked. unbind undoes each of these steps.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class EditEnclosureActivity_ViewBinding implements Unbinder {
    private EditEnclosureActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's own button field has been
     * cleared.
     */
    private View btnConfirmView;

    @UiThread
    public EditEnclosureActivity_ViewBinding(EditEnclosureActivity target) {
        // Binds against the whole window, so the content view must already be set, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditEnclosureActivity_ViewBinding(final EditEnclosureActivity target, View source) {
        this.target = target;

        target.mLayoutEnclosure = Utils.findRequiredViewAsType(source, R.id.layout_enclosure, "field 'mLayoutEnclosure'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditEnclosureActivity target = this.target;
        // A second unbind call ends here, because the first call nulls target before clearing
        // anything.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutEnclosure = null;
        target.mBtnConfirm = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
