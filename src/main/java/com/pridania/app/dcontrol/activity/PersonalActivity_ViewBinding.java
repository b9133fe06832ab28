/*
 * Butter Knife binding for PersonalActivity. The constructor finds seven required views under the
 * source view and casts six of them into the activity's fields. It gives all seven a
 * DebouncingOnClickListener that forwards to onViewClicked. Each view is also kept in a field of
 * its own, so that unbind can null the activity's fields, remove every listener and drop the
 * stored views. unbind may run only once.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * Kept only so unbind can detach the click listeners it attached.
   */
  private View avatarView;
  private View phone1View;
  private View phone2View;
  private View phone3View;
  private View emailAddressView;
  private View contactAddressView;
  private View logoutView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup. The quoted description names the field and method, and
    // it appears in the exception thrown when a view is missing or has the wrong type.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    avatarView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_phone1, "field 'mIbPhone1' and method 'onViewClicked'");
    target.mIbPhone1 = Utils.castView(view, R.id.ib_phone1, "field 'mIbPhone1'", ItemButton.class);
    phone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_phone2, "field 'mIbPhone2' and method 'onViewClicked'");
    target.mIbPhone2 = Utils.castView(view, R.id.ib_phone2, "field 'mIbPhone2'", ItemButton.class);
    phone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_phone3, "field 'mIbPhone3' and method 'onViewClicked'");
    target.mIbPhone3 = Utils.castView(view, R.id.ib_phone3, "field 'mIbPhone3'", ItemButton.class);
    phone3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_email_address, "field 'mIbEmailAddress' and method 'onViewClicked'");
    target.mIbEmailAddress = Utils.castView(view, R.id.ib_email_address, "field 'mIbEmailAddress'", ItemButton.class);
    emailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_contact_address, "field 'mIbContactAddress' and method 'onViewClicked'");
    target.mIbContactAddress = Utils.castView(view, R.id.ib_contact_address, "field 'mIbContactAddress'", ItemButton.class);
    contactAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button has no field in the activity. Only its listener is bound, and logoutView
    // keeps the view so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // Throws on a second call, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mIbPhone1 = null;
    target.mIbPhone2 = null;
    target.mIbPhone3 = null;
    target.mIbEmailAddress = null;
    target.mIbContactAddress = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners after unbind.
    avatarView.setOnClickListener(null);
    avatarView = null;
    phone1View.setOnClickListener(null);
    phone1View = null;
    phone2View.setOnClickListener(null);
    phone2View = null;
    phone3View.setOnClickListener(null);
    phone3View = null;
    emailAddressView.setOnClickListener(null);
    emailAddressView = null;
    contactAddressView.setOnClickListener(null);
    contactAddressView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
