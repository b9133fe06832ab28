/*
 * ButterKnife view binding for BackPaymentCustomDetailActivity. The one-argument constructor
 * searches the activity's decor view. The lookup of rv_custom fails if the view is missing or is
 * not a RecyclerView. unbind nulls the activity field and detaches this binding from its target.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BackPaymentCustomDetailActivity_ViewBinding implements Unbinder {
	private BackPaymentCustomDetailActivity target;

	@UiThread
	public BackPaymentCustomDetailActivity_ViewBinding(BackPaymentCustomDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BackPaymentCustomDetailActivity_ViewBinding(BackPaymentCustomDetailActivity target, View source) {
		this.target = target;

		target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BackPaymentCustomDetailActivity target = this.target;
		// A second unbind finds target already null and throws, so each binding can be cleared
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvCustom = null;
	}
}
