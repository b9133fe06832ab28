/*
 * Connects BlackPointExplainFragment's view fields and its row click handler to views found under
 * a layout root, and disconnects them in unbind. The constructor looks up each view by id, and
 * Utils fails if a view is missing or has the wrong type. unbind nulls every bound field and
 * detaches the click listener, and a second call throws.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.PicturesView;

public class BlackPointExplainFragment_ViewBinding implements Unbinder {
  private BlackPointExplainFragment target;

  /**
   * Kept so that unbind can remove the click listener from the layout_checkbox view.
   */
  private View view2131296688;

  @UiThread
  public BlackPointExplainFragment_ViewBinding(final BlackPointExplainFragment target,
      View source) {
    this.target = target;

    View view;
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mCheckBox'", CheckBox.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", AppCompatEditText.class);
    target.mPictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'mPictures'", PicturesView.class);
    target.mIbEnclosure = Utils.findRequiredViewAsType(source, R.id.ib_enclosure, "field 'mIbEnclosure'", ItemButton.class);
    target.mRvEnclosure = Utils.findRequiredViewAsType(source, R.id.rv_enclosure, "field 'mRvEnclosure'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_checkbox, "method 'onCheckboxClicked'");
    view2131296688 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not toggle the checkbox twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackPointExplainFragment target = this.target;
    // Guards against a second unbind; target is cleared right after, so this check holds on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, the state that isChecked's null check
    // covers.
    target.mCheckBox = null;
    target.mEtDescribe = null;
    target.mPictures = null;
    target.mIbEnclosure = null;
    target.mRvEnclosure = null;

    view2131296688.setOnClickListener(null);
    view2131296688 = null;
  }
}
