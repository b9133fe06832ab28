/*
 * Binds the payment record list and its load prompt view from the inflated layout into
 * PaymentRecordFragment, and nulls them on unbind. Construction throws if either ID is missing or
 * a view has a different type. The fragment's request callbacks use both fields.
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

public class PaymentRecordFragment_ViewBinding implements Unbinder {
    private PaymentRecordFragment target;

    @UiThread
    public PaymentRecordFragment_ViewBinding(PaymentRecordFragment target, View source) {
        this.target = target;

        target.mRvPaymentRecord = Utils.findRequiredViewAsType(source, R.id.rv_payment_record, "field 'mRvPaymentRecord'", RecyclerView.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentRecordFragment target = this.target;
        // A repeated unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPaymentRecord = null;
        target.mLoadPromptView = null;
    }
}
