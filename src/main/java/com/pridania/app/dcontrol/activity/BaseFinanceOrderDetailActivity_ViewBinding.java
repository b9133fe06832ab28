/*
 * ButterKnife binding for BaseFinanceOrderDetailActivity. It sets the RecyclerView and Button
 * fields and wires a debounced confirm click to onViewClicked, which subclasses override. unbind
 * clears both fields and the listener.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BaseFinanceOrderDetailActivity_ViewBinding implements Unbinder {
	private BaseFinanceOrderDetailActivity target;

	private View btnConfirmView;

	@UiThread
	public BaseFinanceOrderDetailActivity_ViewBinding(BaseFinanceOrderDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BaseFinanceOrderDetailActivity_ViewBinding(final BaseFinanceOrderDetailActivity target, View source) {
		this.target = target;

		target.mRvRefundInfo = Utils.findRequiredViewAsType(source, R.id.rv_refund_info, "field 'mRvRefundInfo'", RecyclerView.class);
		View view;
		// One required lookup of btn_confirm serves both the mBtnConfirm field and the click
		// binding.
		view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
		// castView fails if btn_confirm is not a Button, naming the field in its message.
		target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
		// A separate reference is kept so unbind can remove the listener after the activity field
		// is nulled.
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
		BaseFinanceOrderDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvRefundInfo = null;
		target.mBtnConfirm = null;

		// Clearing the listener removes the view's reference to the final target captured by the
		// click callback.
		btnConfirmView.setOnClickListener(null);
		btnConfirmView = null;
	}
}
