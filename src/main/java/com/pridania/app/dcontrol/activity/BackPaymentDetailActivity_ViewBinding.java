/*
 * ButterKnife view binding for BackPaymentDetailActivity. It resolves rv_back_payment as a
 * required RecyclerView, from the decor view or a given source view, and stores it in the
 * activity's field. unbind clears that field.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BackPaymentDetailActivity_ViewBinding implements Unbinder {
	private BackPaymentDetailActivity target;

	@UiThread
	public BackPaymentDetailActivity_ViewBinding(BackPaymentDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BackPaymentDetailActivity_ViewBinding(BackPaymentDetailActivity target, View source) {
		this.target = target;

		target.mRvBackPayment = Utils.findRequiredViewAsType(source, R.id.rv_back_payment, "field 'mRvBackPayment'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BackPaymentDetailActivity target = this.target;
		// unbind may be called once per binding; the second call throws because target was already
		// nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvBackPayment = null;
	}
}
