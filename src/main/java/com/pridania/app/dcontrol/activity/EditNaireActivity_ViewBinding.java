/*
 * Binds EditNaireActivity to its layout with ButterKnife. The constructor finds each required view
 * in the given root, assigns it to the activity's field and attaches a debouncing click listener.
 * The eight answer items call onViewClicked with the tapped view cast to ItemButton, the channel
 * item calls onGetChannelClicked and the confirm button calls onConfirmClicked. The constructor
 * also fills mItemViews in a fixed order. unbind clears every field, then detaches each listener
 * through the views it kept.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class EditNaireActivity_ViewBinding implements Unbinder {
    private EditNaireActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener after the activity's
     * fields are cleared.
     */
    private View demandHouseholdClickView;
    private View demandAreaClickView;
    private View purchaseUseClickView;
    private View univalentReactionClickView;
    private View priceResponseClickView;
    private View transportModeClickView;
    private View purchaseDemandPointClickView;
    private View notBuyFactorClickView;
    private View getChannelClickView;
    private View btnConfirmClickView;

    @UiThread
    public EditNaireActivity_ViewBinding(EditNaireActivity target) {
        // Binds against the whole window, so the content view must already be set; any missing id
        // makes its lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditNaireActivity_ViewBinding(final EditNaireActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception thrown if the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.ib_demand_household, "field 'mIbDemandHousehold' and method 'onViewClicked'");
        // castView fails the same way if the view is not an ItemButton.
        target.mIbDemandHousehold = Utils.castView(view, R.id.ib_demand_household, "field 'mIbDemandHousehold'", ItemButton.class);
        demandHouseholdClickView = view;
        // The debouncing listener drops taps that arrive before a runnable posted on the first tap
        // re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam hands over the clicked view as an ItemButton; onViewClicked then tells
                // the items apart by id.
                target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, ItemButton.class));
            }
        });
        // The next seven items repeat this pattern and all reach the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.ib_demand_area, "field 'mIbDemandArea' and method 'onViewClicked'");
        target.mIbDemandArea = Utils.castView(view, R.id.ib_demand_area, "field 'mIbDemandArea'", ItemButton.class);
        demandAreaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, ItemButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_purchase_use, "field 'mIbPurchaseUse' and method 'onViewClicked'");
        target.mIbPurchaseUse = Utils.castView(view, R.id.ib_purchase_use, "field 'mIbPurchaseUse'", ItemButton.class);
        purchaseUseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, ItemButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_univalent_reaction, "field 'mIbUnivalentReaction' and method 'onViewClicked'");
        target.mIbUnivalentReaction = Utils.castView(view, R.id.ib_univalent_reaction, "field 'mIbUnivalentReaction'", ItemButton.class);
        univalentReactionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, ItemButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_price_response, "field 'mIbPriceResponse' and method 'onViewClicked'");
        target.mIbPriceResponse = Utils.castView(view, R.id.ib_price_response, "field 'mIbPriceResponse'", ItemButton.class);
        priceResponseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, ItemButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_transport_mode, "field 'mIbTransportMode' and method 'onViewClicked'");
        target.mIbTransportMode = Utils.castView(view, R.id.ib_transport_mode, "field 'mIbTransportMode'", ItemButton.class);
        transportModeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, ItemButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_purchase_demand_point, "field 'mIbPurchaseDemandPoint' and method 'onViewClicked'");
        target.mIbPurchaseDemandPoint = Utils.castView(view, R.id.ib_purchase_demand_point, "field 'mIbPurchaseDemandPoint'", ItemButton.class);
        purchaseDemandPointClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, ItemButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_not_buy_factor, "field 'mIbNotBuyFactor' and method 'onViewClicked'");
        target.mIbNotBuyFactor = Utils.castView(view, R.id.ib_not_buy_factor, "field 'mIbNotBuyFactor'", ItemButton.class);
        notBuyFactorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, ItemButton.class));
            }
        });
        // The channel item has its own handler, which fetches its options instead of using preset
        // ones.
        view = Utils.findRequiredView(source, R.id.ib_get_channel, "field 'mIbGetChannel' and method 'onGetChannelClicked'");
        target.mIbGetChannel = Utils.castView(view, R.id.ib_get_channel, "field 'mIbGetChannel'", ItemButton.class);
        getChannelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetChannelClicked(Utils.castParam(p0, "doClick", 0, "onGetChannelClicked", 0, ItemButton.class));
            }
        });
        // The first-purchase container gets no listener here; the activity adds and wires its
        // options.
        target.mLayoutFirstPurchase = Utils.findRequiredViewAsType(source, R.id.layout_first_purchase, "field 'mLayoutFirstPurchase'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onConfirmClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        btnConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
        // The order must match @BindViews in the activity, because positions are request codes and
        // mIdArray keys. tv_first_purchase is bound only here, at index 2, with no field or
        // listener of its own. The other views are looked up again and resolve to the same
        // instances as the fields above.
        target.mItemViews = Utils.listOf(
                Utils.findRequiredView(source, R.id.ib_demand_household, "field 'mItemViews'"),
                Utils.findRequiredView(source, R.id.ib_demand_area, "field 'mItemViews'"),
                Utils.findRequiredView(source, R.id.tv_first_purchase, "field 'mItemViews'"),
                Utils.findRequiredView(source, R.id.ib_purchase_use, "field 'mItemViews'"),
                Utils.findRequiredView(source, R.id.ib_univalent_reaction, "field 'mItemViews'"),
                Utils.findRequiredView(source, R.id.ib_price_response, "field 'mItemViews'"),
                Utils.findRequiredView(source, R.id.ib_transport_mode, "field 'mItemViews'"),
                Utils.findRequiredView(source, R.id.ib_purchase_demand_point, "field 'mItemViews'"),
                Utils.findRequiredView(source, R.id.ib_not_buy_factor, "field 'mItemViews'"),
                Utils.findRequiredView(source, R.id.ib_get_channel, "field 'mItemViews'"));
    }

    /**
     * Can be called only once: target is cleared first, so a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditNaireActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Leaves the activity holding no references to its views.
        target.mIbDemandHousehold = null;
        target.mIbDemandArea = null;
        target.mIbPurchaseUse = null;
        target.mIbUnivalentReaction = null;
        target.mIbPriceResponse = null;
        target.mIbTransportMode = null;
        target.mIbPurchaseDemandPoint = null;
        target.mIbNotBuyFactor = null;
        target.mIbGetChannel = null;
        target.mLayoutFirstPurchase = null;
        target.mBtnConfirm = null;
        target.mItemViews = null;

        // Listeners are removed through the kept views, because the activity fields above are
        // already null.
        demandHouseholdClickView.setOnClickListener(null);
        demandHouseholdClickView = null;
        demandAreaClickView.setOnClickListener(null);
        demandAreaClickView = null;
        purchaseUseClickView.setOnClickListener(null);
        purchaseUseClickView = null;
        univalentReactionClickView.setOnClickListener(null);
        univalentReactionClickView = null;
        priceResponseClickView.setOnClickListener(null);
        priceResponseClickView = null;
        transportModeClickView.setOnClickListener(null);
        transportModeClickView = null;
        purchaseDemandPointClickView.setOnClickListener(null);
        purchaseDemandPointClickView = null;
        notBuyFactorClickView.setOnClickListener(null);
        notBuyFactorClickView = null;
        getChannelClickView.setOnClickListener(null);
        getChannelClickView = null;
        btnConfirmClickView.setOnClickListener(null);
        btnConfirmClickView = null;
    }
}
