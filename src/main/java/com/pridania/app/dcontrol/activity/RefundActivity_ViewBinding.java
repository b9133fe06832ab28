/*
 * Extends the parent activity's binding: the parent constructor binds the inherited fields first,
 * then this one binds the confirm button and routes its debounced clicks to onViewClicked. unbind
 * clears this level's field and listener before handing over to the parent's unbind, and throws if
 * it is called twice.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RefundActivity_ViewBinding extends OrderDetailActivity_ViewBinding {
    private RefundActivity target;

    private View mBtnConfirmView;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        // Must run first so the fields declared in OrderDetailActivity are bound before this
        // subclass adds its own.
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        mBtnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RefundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnConfirm = null;

        mBtnConfirmView.setOnClickListener(null);
        mBtnConfirmView = null;

        // Called last, so the parent clears its own fields only after this level is done.
        super.unbind();
    }
}
