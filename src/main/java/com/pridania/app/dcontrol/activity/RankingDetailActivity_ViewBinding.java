/*
 * Connects RankingDetailActivity's annotated fields to views in its layout. The constructor looks
 * up each id under a source view and assigns the cast result to the matching field. unbind nulls
 * those fields again and may run only once per binding.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class RankingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private RankingDetailActivity target;

  @UiThread
  public RankingDetailActivity_ViewBinding(RankingDetailActivity target) {
    // The window's decor view is the root of the whole activity, so every id in the activity
    // layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingDetailActivity_ViewBinding(RankingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mBtnName = Utils.findRequiredViewAsType(source, R.id.btn_name, "field 'mBtnName'", TextView.class);
    target.mTvSuit = Utils.findRequiredViewAsType(source, R.id.tv_suit, "field 'mTvSuit'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mIbReceivingCustom = Utils.findRequiredViewAsType(source, R.id.ib_receiving_custom, "field 'mIbReceivingCustom'", ItemButton.class);
    target.mIbIdentifyCustom = Utils.findRequiredViewAsType(source, R.id.ib_identify_custom, "field 'mIbIdentifyCustom'", ItemButton.class);
    target.mIbSubscribeCustom = Utils.findRequiredViewAsType(source, R.id.ib_subscribe_custom, "field 'mIbSubscribeCustom'", ItemButton.class);
    target.mIbSignedCustom = Utils.findRequiredViewAsType(source, R.id.ib_signed_custom, "field 'mIbSignedCustom'", ItemButton.class);
    target.mIbConvertRate = Utils.findRequiredViewAsType(source, R.id.ib_convert_rate, "field 'mIbConvertRate'", ItemButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the binding counts as released even while the
    // fields are still being nulled.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mIvAvatar = null;
    target.mBtnName = null;
    target.mTvSuit = null;
    target.mTvArea = null;
    target.mTvAmount = null;
    target.mIbReceivingCustom = null;
    target.mIbIdentifyCustom = null;
    target.mIbSubscribeCustom = null;
    target.mIbSignedCustom = null;
    target.mIbConvertRate = null;
  }
}
