/*
 * Binds the views of the custom-data input screen to the activity's fields through Butter Knife
 * and sends their clicks to the activity's handler methods. The constructor finds every view by id
 * under one root view and casts it to the field's type. For each clickable view it also installs a
 * debouncing listener, which casts the clicked view to the handler's parameter type before calling
 * the handler. Clickable views are kept in this binding's own fields, so that unbind, which may
 * run only once, can null the activity's fields and then detach every listener it installed.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class NewInputCustomDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private NewInputCustomDataActivity target;

  /**
   * Each ...View field keeps the raw view that was given a click listener, apart from the
   * activity's typed field, so unbind can still reach the view after clearing the activity's
   * fields. Only views with a handler get one. The name button, the layouts and the remarks field
   * have none because nothing on them must be detached.
   */
  private View mCtvManView;

  private View mCtvWomenView;

  private View mIbAgeView;

  private View mCtvTypeAView;

  private View mCtvTypeBView;

  private View mCtvTypeCView;

  private View mCtvValidityView;

  private View mCtvInvalidView;

  private View mIbWorkAreaView;

  private View mIbDemandHouseholdView;

  private View mIbDemandAreaView;

  private View mIbPurchaseUseView;

  private View mIbUnivalentReactionView;

  private View mIbGetChannelView;

  private View mCtvYesView;

  private View mCtvNoView;

  private View mBtnConfirmView;

  @UiThread
  public NewInputCustomDataActivity_ViewBinding(NewInputCustomDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInputCustomDataActivity_ViewBinding(final NewInputCustomDataActivity target,
      View source) {
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source, and each cast throws when the view has another type. A layout mismatch
    // therefore fails here rather than later as a null field. target is final because every
    // anonymous listener below captures it.
    this.target = target;

    // Reused for every view that also gets a listener: it is found, cast into the activity field,
    // stored in its ...View field and then given the listener, in that order, before the next view
    // overwrites it.
    View view;
    target.mIbCustomName = Utils.findRequiredViewAsType(source, R.id.ib_custom_name, "field 'mIbCustomName'", ItemButton.class);
    view = Utils.findRequiredView(source, R.id.ctv_man, "field 'mCtvMan' and method 'onGenderClicked'");
    target.mCtvMan = Utils.castView(view, R.id.ctv_man, "field 'mCtvMan'", AppCompatCheckedTextView.class);
    mCtvManView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across its instances and
    // re-enables it from a posted callback. A second tap, on this or any other bound view, that
    // arrives before that callback runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam turns the clicked View into the handler's CheckedTextView parameter; this
        // succeeds because AppCompatCheckedTextView extends CheckedTextView. Both gender views
        // share onGenderClicked, so the handler tells them apart by the view it receives.
        target.onGenderClicked(Utils.castParam(v, "doClick", 0, "onGenderClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_women, "field 'mCtvWomen' and method 'onGenderClicked'");
    target.mCtvWomen = Utils.castView(view, R.id.ctv_women, "field 'mCtvWomen'", AppCompatCheckedTextView.class);
    mCtvWomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClicked(Utils.castParam(v, "doClick", 0, "onGenderClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_age, "field 'mIbAge' and method 'onNaireClicked'");
    target.mIbAge = Utils.castView(view, R.id.ib_age, "field 'mIbAge'", ItemButton.class);
    mIbAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The age row is the only view routed to onNaireClicked, and it passes itself as an
        // ItemButton.
        target.onNaireClicked(Utils.castParam(v, "doClick", 0, "onNaireClicked", 0, ItemButton.class));
      }
    });
    // These two layouts are bound with a single typed lookup and get no listener, so no ...View
    // field is kept for them.
    target.mLayoutCustomPhone = Utils.findRequiredViewAsType(source, R.id.layout_custom_phone, "field 'mLayoutCustomPhone'", LinearLayout.class);
    target.mLayoutCustomIntent = Utils.findRequiredViewAsType(source, R.id.layout_custom_intent, "field 'mLayoutCustomIntent'", LinearLayout.class);
    // Example: a tap on ctv_type_b reaches doClick with that view, castParam passes it on as a
    // CheckedTextView, and onCustomTypeClicked receives mCtvTypeB. Types A, B and C all share this
    // one handler.
    view = Utils.findRequiredView(source, R.id.ctv_type_a, "field 'mCtvTypeA' and method 'onCustomTypeClicked'");
    target.mCtvTypeA = Utils.castView(view, R.id.ctv_type_a, "field 'mCtvTypeA'", AppCompatCheckedTextView.class);
    mCtvTypeAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomTypeClicked(Utils.castParam(v, "doClick", 0, "onCustomTypeClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_type_b, "field 'mCtvTypeB' and method 'onCustomTypeClicked'");
    target.mCtvTypeB = Utils.castView(view, R.id.ctv_type_b, "field 'mCtvTypeB'", AppCompatCheckedTextView.class);
    mCtvTypeBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomTypeClicked(Utils.castParam(v, "doClick", 0, "onCustomTypeClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_type_c, "field 'mCtvTypeC' and method 'onCustomTypeClicked'");
    target.mCtvTypeC = Utils.castView(view, R.id.ctv_type_c, "field 'mCtvTypeC'", AppCompatCheckedTextView.class);
    mCtvTypeCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomTypeClicked(Utils.castParam(v, "doClick", 0, "onCustomTypeClicked", 0, CheckedTextView.class));
      }
    });
    // The validity and invalid views form a pair that shares onCustomEffectivenessClicked; the
    // argument identifies which one was tapped.
    view = Utils.findRequiredView(source, R.id.ctv_validity, "field 'mCtvValidity' and method 'onCustomEffectivenessClicked'");
    target.mCtvValidity = Utils.castView(view, R.id.ctv_validity, "field 'mCtvValidity'", AppCompatCheckedTextView.class);
    mCtvValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomEffectivenessClicked(Utils.castParam(v, "doClick", 0, "onCustomEffectivenessClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_invalid, "field 'mCtvInvalid' and method 'onCustomEffectivenessClicked'");
    target.mCtvInvalid = Utils.castView(view, R.id.ctv_invalid, "field 'mCtvInvalid'", AppCompatCheckedTextView.class);
    mCtvInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomEffectivenessClicked(Utils.castParam(v, "doClick", 0, "onCustomEffectivenessClicked", 0, CheckedTextView.class));
      }
    });
    target.mLayoutCustomStatus = Utils.findRequiredViewAsType(source, R.id.layout_custom_status, "field 'mLayoutCustomStatus'", LinearLayout.class);
    // The six ItemButton rows from work area through get channel all share onAnswerClicked, each
    // passing itself cast to ItemButton.
    view = Utils.findRequiredView(source, R.id.ib_work_area, "field 'mIbWorkArea' and method 'onAnswerClicked'");
    target.mIbWorkArea = Utils.castView(view, R.id.ib_work_area, "field 'mIbWorkArea'", ItemButton.class);
    mIbWorkAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerClicked(Utils.castParam(v, "doClick", 0, "onAnswerClicked", 0, ItemButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_demand_household, "field 'mIbDemandHousehold' and method 'onAnswerClicked'");
    target.mIbDemandHousehold = Utils.castView(view, R.id.ib_demand_household, "field 'mIbDemandHousehold'", ItemButton.class);
    mIbDemandHouseholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerClicked(Utils.castParam(v, "doClick", 0, "onAnswerClicked", 0, ItemButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_demand_area, "field 'mIbDemandArea' and method 'onAnswerClicked'");
    target.mIbDemandArea = Utils.castView(view, R.id.ib_demand_area, "field 'mIbDemandArea'", ItemButton.class);
    mIbDemandAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerClicked(Utils.castParam(v, "doClick", 0, "onAnswerClicked", 0, ItemButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_purchase_use, "field 'mIbPurchaseUse' and method 'onAnswerClicked'");
    target.mIbPurchaseUse = Utils.castView(view, R.id.ib_purchase_use, "field 'mIbPurchaseUse'", ItemButton.class);
    mIbPurchaseUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerClicked(Utils.castParam(v, "doClick", 0, "onAnswerClicked", 0, ItemButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_univalent_reaction, "field 'mIbUnivalentReaction' and method 'onAnswerClicked'");
    target.mIbUnivalentReaction = Utils.castView(view, R.id.ib_univalent_reaction, "field 'mIbUnivalentReaction'", ItemButton.class);
    mIbUnivalentReactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerClicked(Utils.castParam(v, "doClick", 0, "onAnswerClicked", 0, ItemButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_get_channel, "field 'mIbGetChannel' and method 'onAnswerClicked'");
    target.mIbGetChannel = Utils.castView(view, R.id.ib_get_channel, "field 'mIbGetChannel'", ItemButton.class);
    mIbGetChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerClicked(Utils.castParam(v, "doClick", 0, "onAnswerClicked", 0, ItemButton.class));
      }
    });
    // The yes and no views share onFirstPurchaseClicked, following the same pattern as the other
    // checked-text pairs.
    view = Utils.findRequiredView(source, R.id.ctv_yes, "field 'mCtvYes' and method 'onFirstPurchaseClicked'");
    target.mCtvYes = Utils.castView(view, R.id.ctv_yes, "field 'mCtvYes'", AppCompatCheckedTextView.class);
    mCtvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstPurchaseClicked(Utils.castParam(v, "doClick", 0, "onFirstPurchaseClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_no, "field 'mCtvNo' and method 'onFirstPurchaseClicked'");
    target.mCtvNo = Utils.castView(view, R.id.ctv_no, "field 'mCtvNo'", AppCompatCheckedTextView.class);
    mCtvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstPurchaseClicked(Utils.castParam(v, "doClick", 0, "onFirstPurchaseClicked", 0, CheckedTextView.class));
      }
    });
    // The remarks field is bound as AppCompatEditText with no listener; its text is left for the
    // activity to read.
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    mBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the View as it is, so no castParam type check happens for the
        // confirm button.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInputCustomDataActivity target = this.target;
    // this.target is cleared before any other work, so a repeated call reaches this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.mIbCustomName = null;
    target.mCtvMan = null;
    target.mCtvWomen = null;
    target.mIbAge = null;
    target.mLayoutCustomPhone = null;
    target.mLayoutCustomIntent = null;
    target.mCtvTypeA = null;
    target.mCtvTypeB = null;
    target.mCtvTypeC = null;
    target.mCtvValidity = null;
    target.mCtvInvalid = null;
    target.mLayoutCustomStatus = null;
    target.mIbWorkArea = null;
    target.mIbDemandHousehold = null;
    target.mIbDemandArea = null;
    target.mIbPurchaseUse = null;
    target.mIbUnivalentReaction = null;
    target.mIbGetChannel = null;
    target.mCtvYes = null;
    target.mCtvNo = null;
    target.mEtRemarks = null;
    target.mBtnConfirm = null;

    // Every listener holds target, so removing them keeps a view that outlives the binding from
    // keeping the activity reachable or calling its handlers. The ...View copies make this
    // possible after the activity's fields are already null.
    mCtvManView.setOnClickListener(null);
    mCtvManView = null;
    mCtvWomenView.setOnClickListener(null);
    mCtvWomenView = null;
    mIbAgeView.setOnClickListener(null);
    mIbAgeView = null;
    mCtvTypeAView.setOnClickListener(null);
    mCtvTypeAView = null;
    mCtvTypeBView.setOnClickListener(null);
    mCtvTypeBView = null;
    mCtvTypeCView.setOnClickListener(null);
    mCtvTypeCView = null;
    mCtvValidityView.setOnClickListener(null);
    mCtvValidityView = null;
    mCtvInvalidView.setOnClickListener(null);
    mCtvInvalidView = null;
    mIbWorkAreaView.setOnClickListener(null);
    mIbWorkAreaView = null;
    mIbDemandHouseholdView.setOnClickListener(null);
    mIbDemandHouseholdView = null;
    mIbDemandAreaView.setOnClickListener(null);
    mIbDemandAreaView = null;
    mIbPurchaseUseView.setOnClickListener(null);
    mIbPurchaseUseView = null;
    mIbUnivalentReactionView.setOnClickListener(null);
    mIbUnivalentReactionView = null;
    mIbGetChannelView.setOnClickListener(null);
    mIbGetChannelView = null;
    mCtvYesView.setOnClickListener(null);
    mCtvYesView = null;
    mCtvNoView.setOnClickListener(null);
    mCtvNoView = null;
    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
