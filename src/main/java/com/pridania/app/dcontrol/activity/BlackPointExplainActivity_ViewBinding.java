/*
 * Binds the activity's five view fields to views found under a source view and routes
 * confirm-button clicks to onViewClicked; unbind undoes both. The one-argument constructor
 * searches the window's decor view.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.PicturesView;

public class BlackPointExplainActivity_ViewBinding implements Unbinder {
  private BlackPointExplainActivity target;

  /**
   * Keeps the confirm button so unbind can remove its click listener.
   */
  private View view2131296397;

  @UiThread
  public BlackPointExplainActivity_ViewBinding(BlackPointExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackPointExplainActivity_ViewBinding(final BlackPointExplainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type. The quoted text
    // names the field in that error.
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", AppCompatEditText.class);
    target.mPictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'mPictures'", PicturesView.class);
    target.mIbEnclosure = Utils.findRequiredViewAsType(source, R.id.ib_enclosure, "field 'mIbEnclosure'", ItemButton.class);
    target.mRvEnclosure = Utils.findRequiredViewAsType(source, R.id.rv_enclosure, "field 'mRvEnclosure'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296397 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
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
    BlackPointExplainActivity target = this.target;
    // The target is nulled below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDescribe = null;
    target.mPictures = null;
    target.mIbEnclosure = null;
    target.mRvEnclosure = null;
    target.mBtnConfirm = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
