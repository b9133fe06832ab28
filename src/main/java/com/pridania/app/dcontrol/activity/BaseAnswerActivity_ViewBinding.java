/*
 * ButterKnife binding for BaseAnswerActivity. It resolves rv_answer into the activity's field and
 * attaches a debounced click listener to btn_confirm that calls the activity's onViewClicked.
 * unbind clears the field, removes the listener and drops the retained button reference.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BaseAnswerActivity_ViewBinding implements Unbinder {
	private BaseAnswerActivity target;

	private View btnConfirmView;

	@UiThread
	public BaseAnswerActivity_ViewBinding(BaseAnswerActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BaseAnswerActivity_ViewBinding(final BaseAnswerActivity target, View source) {
		this.target = target;

		target.mRvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'mRvAnswer'", RecyclerView.class);
		// The button is kept only in this binding, not on the activity, so unbind can detach its
		// listener later.
		btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
		// DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks calls
		// onViewClicked only once.
		btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		BaseAnswerActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvAnswer = null;

		// The listener holds the final target, so removing it ends the view's reference to the
		// activity.
		btnConfirmView.setOnClickListener(null);
		btnConfirmView = null;
	}
}
