/*
 * Extends the ChooseDialog binding: the button wiring comes from the parent, and the list view is
 * bound here.
 */
package com.pridania.app.dcontrol.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ChooseListDialog_ViewBinding extends ChooseDialog_ViewBinding {
  private ChooseListDialog target;

  @UiThread
  public ChooseListDialog_ViewBinding(ChooseListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseListDialog_ViewBinding(ChooseListDialog target, View source) {
    // Parent wiring runs first, so the buttons are bound even if the list lookup then throws.
    super(target, source);

    // Kept as its own typed field, because the parent's target is private and typed as
    // ChooseDialog.
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;

    // Clears the list field first, then lets the parent detach the button listeners and perform
    // its own double-unbind check.
    super.unbind();
  }
}
