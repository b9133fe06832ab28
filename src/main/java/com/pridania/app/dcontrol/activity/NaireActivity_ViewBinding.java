/*
 * Binds the questionnaire's ten ItemButtons to a NaireActivity twice: once to the named fields and
 * once into the mItemViews list. unbind clears both sets of references and may run only once.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class NaireActivity_ViewBinding implements Unbinder {
  private NaireActivity target;

  @UiThread
  public NaireActivity_ViewBinding(NaireActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaireActivity_ViewBinding(NaireActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not an ItemButton throws here, so a layout change fails at
    // bind time.
    target.mIbDemandHousehold = Utils.findRequiredViewAsType(source, R.id.ib_demand_household, "field 'mIbDemandHousehold'", ItemButton.class);
    target.mIbDemandArea = Utils.findRequiredViewAsType(source, R.id.ib_demand_area, "field 'mIbDemandArea'", ItemButton.class);
    target.mIbFirstPurchase = Utils.findRequiredViewAsType(source, R.id.ib_first_purchase, "field 'mIbFirstPurchase'", ItemButton.class);
    target.mIbPurchaseUse = Utils.findRequiredViewAsType(source, R.id.ib_purchase_use, "field 'mIbPurchaseUse'", ItemButton.class);
    target.mIbUnivalentReaction = Utils.findRequiredViewAsType(source, R.id.ib_univalent_reaction, "field 'mIbUnivalentReaction'", ItemButton.class);
    target.mIbPriceResponse = Utils.findRequiredViewAsType(source, R.id.ib_price_response, "field 'mIbPriceResponse'", ItemButton.class);
    target.mIbTransportMode = Utils.findRequiredViewAsType(source, R.id.ib_transport_mode, "field 'mIbTransportMode'", ItemButton.class);
    target.mIbPurchaseDemandPoint = Utils.findRequiredViewAsType(source, R.id.ib_purchase_demand_point, "field 'mIbPurchaseDemandPoint'", ItemButton.class);
    target.mIbNotBuyFactor = Utils.findRequiredViewAsType(source, R.id.ib_not_buy_factor, "field 'mIbNotBuyFactor'", ItemButton.class);
    target.mIbGetChannel = Utils.findRequiredViewAsType(source, R.id.ib_get_channel, "field 'mIbGetChannel'", ItemButton.class);
    // The list holds the same view objects as the named fields. Its argument order matches the ids
    // in the BindViews annotation, and NaireActivity uses each position as a question index, so
    // reordering these calls moves questions to other buttons.
    target.mItemViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ib_demand_household, "field 'mItemViews'", ItemButton.class),
        Utils.findRequiredViewAsType(source, R.id.ib_demand_area, "field 'mItemViews'", ItemButton.class),
        Utils.findRequiredViewAsType(source, R.id.ib_first_purchase, "field 'mItemViews'", ItemButton.class),
        Utils.findRequiredViewAsType(source, R.id.ib_purchase_use, "field 'mItemViews'", ItemButton.class),
        Utils.findRequiredViewAsType(source, R.id.ib_univalent_reaction, "field 'mItemViews'", ItemButton.class),
        Utils.findRequiredViewAsType(source, R.id.ib_price_response, "field 'mItemViews'", ItemButton.class),
        Utils.findRequiredViewAsType(source, R.id.ib_transport_mode, "field 'mItemViews'", ItemButton.class),
        Utils.findRequiredViewAsType(source, R.id.ib_purchase_demand_point, "field 'mItemViews'", ItemButton.class),
        Utils.findRequiredViewAsType(source, R.id.ib_not_buy_factor, "field 'mItemViews'", ItemButton.class),
        Utils.findRequiredViewAsType(source, R.id.ib_get_channel, "field 'mItemViews'", ItemButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NaireActivity target = this.target;
    // A second unbind throws rather than clearing fields that may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbDemandHousehold = null;
    target.mIbDemandArea = null;
    target.mIbFirstPurchase = null;
    target.mIbPurchaseUse = null;
    target.mIbUnivalentReaction = null;
    target.mIbPriceResponse = null;
    target.mIbTransportMode = null;
    target.mIbPurchaseDemandPoint = null;
    target.mIbNotBuyFactor = null;
    target.mIbGetChannel = null;
    // The list is cleared too, because it still holds all ten views after the named fields are
    // nulled.
    target.mItemViews = null;
  }
}
