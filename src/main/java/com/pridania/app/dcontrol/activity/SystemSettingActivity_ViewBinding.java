/*
 * Binds the cache-clearing ItemButton and four SwitchButtons of a SystemSettingActivity by
 * resource id and routes clicks on the button to its onViewClicked. The button's view is kept so
 * unbind can remove the click listener as well as null the fields.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.suke.widget.SwitchButton;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * Held only so unbind can detach the click listener installed on it.
   */
  private View ibCleanCachesView;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast, because the same view both fills mIbCleanCaches
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.ib_clean_caches, "field 'mIbCleanCaches' and method 'onViewClicked'");
    target.mIbCleanCaches = Utils.castView(view, R.id.ib_clean_caches, "field 'mIbCleanCaches'", ItemButton.class);
    ibCleanCachesView = view;
    // DebouncingOnClickListener ignores a second click arriving before the first is handled, so a
    // double tap opens the confirm dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSwitchExceptionDeal = Utils.findRequiredViewAsType(source, R.id.switch_exception_deal, "field 'mSwitchExceptionDeal'", SwitchButton.class);
    target.mSwitchNotVisitShareCustomInfo = Utils.findRequiredViewAsType(source, R.id.switch_not_visit_share_custom_info, "field 'mSwitchNotVisitShareCustomInfo'", SwitchButton.class);
    target.mSwitchNotIntentCustomDealInfo = Utils.findRequiredViewAsType(source, R.id.switch_not_intent_custom_deal_info, "field 'mSwitchNotIntentCustomDealInfo'", SwitchButton.class);
    target.mSwitchPurchaseAdviserReplacedInfo = Utils.findRequiredViewAsType(source, R.id.switch_purchase_adviser_replaced_info, "field 'mSwitchPurchaseAdviserReplacedInfo'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbCleanCaches = null;
    target.mSwitchExceptionDeal = null;
    target.mSwitchNotVisitShareCustomInfo = null;
    target.mSwitchNotIntentCustomDealInfo = null;
    target.mSwitchPurchaseAdviserReplacedInfo = null;

    // Removing the listener drops the reference the anonymous listener holds from the view back to
    // the activity.
    ibCleanCachesView.setOnClickListener(null);
    ibCleanCachesView = null;
  }
}
