/*
 * Binds and releases SeeAvatarActivity's avatar container. The two-argument constructor looks up
 * R.id.avatar_container in the given view, and unbind clears it again.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SeeAvatarActivity_ViewBinding implements Unbinder {
  private SeeAvatarActivity target;

  @UiThread
  public SeeAvatarActivity_ViewBinding(SeeAvatarActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeAvatarActivity_ViewBinding(SeeAvatarActivity target, View source) {
    this.target = target;

    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'mAvatarContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeAvatarActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarContainer = null;
  }
}
