/*
 * Binds StaffDetailActivity's seven view fields by looking up required views by ID and expected
 * type, and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view, and the other searches any root view it is given. unbind works once, and a second
 * call throws IllegalStateException.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class StaffDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private StaffDetailActivity target;

  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target) {
    // Because it searches the whole window, the activity's content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is absent or the view has another type, and the quoted field
    // name goes into that failure message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", AppCompatTextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mIbPhone1 = Utils.findRequiredViewAsType(source, R.id.ib_phone1, "field 'mIbPhone1'", ItemButton.class);
    target.mIbPhone2 = Utils.findRequiredViewAsType(source, R.id.ib_phone2, "field 'mIbPhone2'", ItemButton.class);
    target.mIbPhone3 = Utils.findRequiredViewAsType(source, R.id.ib_phone3, "field 'mIbPhone3'", ItemButton.class);
    target.mIbEmailAddress = Utils.findRequiredViewAsType(source, R.id.ib_email_address, "field 'mIbEmailAddress'", ItemButton.class);
    target.mIbContactAddress = Utils.findRequiredViewAsType(source, R.id.ib_contact_address, "field 'mIbContactAddress'", ItemButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above instead of
    // running twice.
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.mTvName = null;
    target.mIvAvatar = null;
    target.mIbPhone1 = null;
    target.mIbPhone2 = null;
    target.mIbPhone3 = null;
    target.mIbEmailAddress = null;
    target.mIbContactAddress = null;
  }
}
