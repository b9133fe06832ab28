/*
 * Finds the three TextViews of DealAchievementAdapter.DefaultViewHolder in the given row view and
 * stores them in the holder's fields; unbind sets them back to null. findRequiredViewAsType throws
 * when an id is missing or its view is not a TextView, and the quoted field name is put in the
 * message. unbind works only once per binding.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class DealAchievementAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DealAchievementAdapter.DefaultViewHolder target;

  @UiThread
  public DealAchievementAdapter$DefaultViewHolder_ViewBinding(DealAchievementAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;

    // Needs item_default_deal_achievement or any layout holding these three ids as TextViews.
    target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
    target.mTvChannelAscription = Utils.findRequiredViewAsType(source, R.id.tv_channel_ascription, "field 'mTvChannelAscription'", TextView.class);
    target.mTvDistributor = Utils.findRequiredViewAsType(source, R.id.tv_distributor, "field 'mTvDistributor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealAchievementAdapter.DefaultViewHolder target = this.target;
    // The target is cleared before its fields, so this binding no longer holds on to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPropertyConsultant = null;
    target.mTvChannelAscription = null;
    target.mTvDistributor = null;
  }
}
