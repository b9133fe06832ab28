/*
 * Connects the views of the custom-data form in InputCustomDataActivity's layout to that
 * activity's fields, and sends clicks on twelve of those views to four handler methods on it. The
 * constructor finds each view by id under the given root, casts it to the field's type and stores
 * it on the activity. Each clickable view is also kept in a private field here, so that unbind can
 * still reach it after the activity's fields are nulled. The binding is built once on the UI
 * thread after the layout is set, and unbind may be called only once.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class InputCustomDataActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private InputCustomDataActivity target;

  /**
   * This and the following View fields hold each view that has a click listener, so unbind can
   * remove the listener without relying on the activity's fields.
   */
  private View manView;

  private View womenView;

  private View marriedView;

  private View unmarriedView;

  private View typeAView;

  private View typeBView;

  private View typeCView;

  private View provinceView;

  private View cityView;

  private View areaView;

  private View confirmView;

  /**
   * Unlike the other views, this one has no field on the activity and is kept only so its listener
   * can be removed.
   */
  private View naireView;

  @UiThread
  public InputCustomDataActivity_ViewBinding(InputCustomDataActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCustomDataActivity_ViewBinding(final InputCustomDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is missing from the layout or the
    // view has the wrong type, and the quoted text names the field in that message.
    target.mIbCustomName = Utils.findRequiredViewAsType(source, R.id.ib_custom_name, "field 'mIbCustomName'", ItemButton.class);
    // Found as a plain View and cast in a separate step, because the same view is both assigned to
    // a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.ctv_man, "field 'mCtvMan' and method 'onGenderClicked'");
    target.mCtvMan = Utils.castView(view, R.id.ctv_man, "field 'mCtvMan'", CheckedTextView.class);
    manView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both gender views call the same handler with the clicked view cast to CheckedTextView,
        // so the handler must tell them apart by the view it receives.
        target.onGenderClicked(Utils.castParam(p0, "doClick", 0, "onGenderClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_women, "field 'mCtvWomen' and method 'onGenderClicked'");
    target.mCtvWomen = Utils.castView(view, R.id.ctv_women, "field 'mCtvWomen'", CheckedTextView.class);
    womenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClicked(Utils.castParam(p0, "doClick", 0, "onGenderClicked", 0, CheckedTextView.class));
      }
    });
    target.mIbAge = Utils.findRequiredViewAsType(source, R.id.ib_age, "field 'mIbAge'", ItemButton.class);
    view = Utils.findRequiredView(source, R.id.ctv_married, "field 'mCtvMarried' and method 'onMarriedClicked'");
    target.mCtvMarried = Utils.castView(view, R.id.ctv_married, "field 'mCtvMarried'", CheckedTextView.class);
    marriedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The married and unmarried views share this handler in the same way as the two gender
        // views.
        target.onMarriedClicked(Utils.castParam(p0, "doClick", 0, "onMarriedClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_unmarried, "field 'mCtvUnmarried' and method 'onMarriedClicked'");
    target.mCtvUnmarried = Utils.castView(view, R.id.ctv_unmarried, "field 'mCtvUnmarried'", CheckedTextView.class);
    unmarriedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarriedClicked(Utils.castParam(p0, "doClick", 0, "onMarriedClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_type_a, "field 'mCtvTypeA' and method 'onCustomTypeClicked'");
    target.mCtvTypeA = Utils.castView(view, R.id.ctv_type_a, "field 'mCtvTypeA'", CheckedTextView.class);
    typeAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three type views all go to onCustomTypeClicked, which gets the clicked
        // CheckedTextView.
        target.onCustomTypeClicked(Utils.castParam(p0, "doClick", 0, "onCustomTypeClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_type_b, "field 'mCtvTypeB' and method 'onCustomTypeClicked'");
    target.mCtvTypeB = Utils.castView(view, R.id.ctv_type_b, "field 'mCtvTypeB'", CheckedTextView.class);
    typeBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomTypeClicked(Utils.castParam(p0, "doClick", 0, "onCustomTypeClicked", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_type_c, "field 'mCtvTypeC' and method 'onCustomTypeClicked'");
    target.mCtvTypeC = Utils.castView(view, R.id.ctv_type_c, "field 'mCtvTypeC'", CheckedTextView.class);
    typeCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomTypeClicked(Utils.castParam(p0, "doClick", 0, "onCustomTypeClicked", 0, CheckedTextView.class));
      }
    });
    target.mLayoutCustomPhone = Utils.findRequiredViewAsType(source, R.id.layout_custom_phone, "field 'mLayoutCustomPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_province, "field 'mIbProvince' and method 'onViewClicked'");
    target.mIbProvince = Utils.castView(view, R.id.ib_province, "field 'mIbProvince'", ItemButton.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets the uncast View and is shared by province, city, area, confirm and
        // naire, so it has to branch on the view or its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_city, "field 'mIbCity' and method 'onViewClicked'");
    target.mIbCity = Utils.castView(view, R.id.ib_city, "field 'mIbCity'", ItemButton.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_area, "field 'mIbArea' and method 'onViewClicked'");
    target.mIbArea = Utils.castView(view, R.id.ib_area, "field 'mIbArea'", ItemButton.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIbDetailAddress = Utils.findRequiredViewAsType(source, R.id.ib_etail_address, "field 'mIbDetailAddress'", ItemButton.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutCustomIntent = Utils.findRequiredViewAsType(source, R.id.layout_custom_intent, "field 'mLayoutCustomIntent'", ViewGroup.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mLayoutCustomStatus = Utils.findRequiredView(source, R.id.layout_custom_status, "field 'mLayoutCustomStatus'");
    // Only a click handler is bound to this id, and the description says so in any missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.ib_naire, "method 'onViewClicked'");
    naireView = view;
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
    InputCustomDataActivity target = this.target;
    // A second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity even while the remaining
    // fields are being reset.
    this.target = null;

    target.mIbCustomName = null;
    target.mCtvMan = null;
    target.mCtvWomen = null;
    target.mIbAge = null;
    target.mCtvMarried = null;
    target.mCtvUnmarried = null;
    target.mCtvTypeA = null;
    target.mCtvTypeB = null;
    target.mCtvTypeC = null;
    target.mLayoutCustomPhone = null;
    target.mIbProvince = null;
    target.mIbCity = null;
    target.mIbArea = null;
    target.mIbDetailAddress = null;
    target.mEtRemarks = null;
    target.mBtnConfirm = null;
    target.mLayoutCustomIntent = null;
    target.mLayoutCustomStatus = null;

    // The anonymous listeners capture the activity, so each one is removed from its view to stop
    // the views from keeping the activity reachable.
    manView.setOnClickListener(null);
    manView = null;
    womenView.setOnClickListener(null);
    womenView = null;
    marriedView.setOnClickListener(null);
    marriedView = null;
    unmarriedView.setOnClickListener(null);
    unmarriedView = null;
    typeAView.setOnClickListener(null);
    typeAView = null;
    typeBView.setOnClickListener(null);
    typeBView = null;
    typeCView.setOnClickListener(null);
    typeCView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    naireView.setOnClickListener(null);
    naireView = null;
  }
}
