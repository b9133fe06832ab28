/*
 * Binds the views of a LoanUnDoneDetailActivity layout to its fields and routes clicks on five of
 * them to the activity's onViewClicked. The constructor finds each view under a source view and
 * assigns it to the target. For each clickable view it also keeps the raw View in a field of this
 * binding and attaches a debouncing click listener. unbind nulls every target field, then detaches
 * those listeners and drops the kept views; it must run only once, and only after the constructor.
 */
package com.pridania.app.dcontrol.activity.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class LoanUnDoneDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as cleared.
   */
  private LoanUnDoneDetailActivity target;

  /**
   * This field and the four View fields after it keep each clickable view, so unbind can remove
   * its listener. They are separate from the target's typed fields, which unbind has already
   * nulled by the time listeners are removed.
   */
  private View businessbtnView;

  private View gjjloanreceiptView;

  private View gjjbtnView;

  private View normalreceiptView;

  private View normalbtnView;

  @UiThread
  public LoanUnDoneDetailActivity_ViewBinding(LoanUnDoneDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanUnDoneDetailActivity_ViewBinding(final LoanUnDoneDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets a listener: the view is found as a plain View first, then
    // cast for the target's field, so the listener and the kept reference sit on the same object.
    View view;
    target.titleLoanList = Utils.findRequiredViewAsType(source, R.id.title_loan_list, "field 'titleLoanList'", TextView.class);
    target.buyername = Utils.findRequiredViewAsType(source, R.id.buyername, "field 'buyername'", TextView.class);
    target.loanAmount = Utils.findRequiredViewAsType(source, R.id.loan_amount, "field 'loanAmount'", TextView.class);
    target.inputloanbank = Utils.findRequiredViewAsType(source, R.id.inputloanbank, "field 'inputloanbank'", AppCompatEditText.class);
    target.backreceiptBusi = Utils.findRequiredViewAsType(source, R.id.backreceipt_busi, "field 'backreceiptBusi'", ImageView.class);
    // Throws if businessbtn is missing; the message names both the field and the click method that
    // needs it.
    view = Utils.findRequiredView(source, R.id.businessbtn, "field 'businessbtn' and method 'onViewClicked'");
    target.businessbtn = Utils.castView(view, R.id.businessbtn, "field 'businessbtn'", TextView.class);
    businessbtnView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the handling of the
    // previous one has finished on the main thread, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart from the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    target.gjjloanamount = Utils.findRequiredViewAsType(source, R.id.gjjloanamount, "field 'gjjloanamount'", TextView.class);
    // gjjloanbank, inputloanbank and anjloanbank are bound as editable AppCompatEditText, while
    // the amount fields are plain TextView.
    target.gjjloanbank = Utils.findRequiredViewAsType(source, R.id.gjjloanbank, "field 'gjjloanbank'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.gjjloanreceipt, "field 'gjjloanreceipt' and method 'onViewClicked'");
    target.gjjloanreceipt = Utils.castView(view, R.id.gjjloanreceipt, "field 'gjjloanreceipt'", ImageView.class);
    gjjloanreceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gjjbtn, "field 'gjjbtn' and method 'onViewClicked'");
    target.gjjbtn = Utils.castView(view, R.id.gjjbtn, "field 'gjjbtn'", TextView.class);
    gjjbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTopLinearlayout = Utils.findRequiredViewAsType(source, R.id.mTopLinearlayout, "field 'mTopLinearlayout'", LinearLayout.class);
    target.normalbank = Utils.findRequiredViewAsType(source, R.id.normalbank, "field 'normalbank'", TextView.class);
    target.anjloanbank = Utils.findRequiredViewAsType(source, R.id.anjloanbank, "field 'anjloanbank'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.normalreceipt, "field 'normalreceipt' and method 'onViewClicked'");
    target.normalreceipt = Utils.castView(view, R.id.normalreceipt, "field 'normalreceipt'", ImageView.class);
    normalreceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.normalbtn, "field 'normalbtn' and method 'onViewClicked'");
    target.normalbtn = Utils.castView(view, R.id.normalbtn, "field 'normalbtn'", TextView.class);
    normalbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.normalloan = Utils.findRequiredViewAsType(source, R.id.normalloan, "field 'normalloan'", LinearLayout.class);
    target.deleteBusiness = Utils.findRequiredViewAsType(source, R.id.delete_business, "field 'deleteBusiness'", ImageView.class);
    target.deleteGong = Utils.findRequiredViewAsType(source, R.id.delete_gong, "field 'deleteGong'", ImageView.class);
    target.deleteNormal = Utils.findRequiredViewAsType(source, R.id.delete_normal, "field 'deleteNormal'", ImageView.class);
    // Bound as a plain View with no type check, so a view of any class with this id is accepted.
    target.dividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'dividerLarge'");
    // certainBtnB and certainBtnF are bound as RelativeLayout fields but get no listener here.
    target.certainBtnB = Utils.findRequiredViewAsType(source, R.id.certainBtn_b, "field 'certainBtnB'", RelativeLayout.class);
    target.certainBtnF = Utils.findRequiredViewAsType(source, R.id.certainBtn_f, "field 'certainBtnF'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanUnDoneDetailActivity target = this.target;
    // A second unbind throws here, because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLoanList = null;
    target.buyername = null;
    target.loanAmount = null;
    target.inputloanbank = null;
    target.backreceiptBusi = null;
    target.businessbtn = null;
    target.gjjloanamount = null;
    target.gjjloanbank = null;
    target.gjjloanreceipt = null;
    target.gjjbtn = null;
    target.mTopLinearlayout = null;
    target.normalbank = null;
    target.anjloanbank = null;
    target.normalreceipt = null;
    target.normalbtn = null;
    target.normalloan = null;
    target.deleteBusiness = null;
    target.deleteGong = null;
    target.deleteNormal = null;
    target.dividerLarge = null;
    target.certainBtnB = null;
    target.certainBtnF = null;

    // All five kept views are non-null at this point, because the constructor either sets every
    // one of them or throws before this binding exists.
    businessbtnView.setOnClickListener(null);
    businessbtnView = null;
    gjjloanreceiptView.setOnClickListener(null);
    gjjloanreceiptView = null;
    gjjbtnView.setOnClickListener(null);
    gjjbtnView = null;
    normalreceiptView.setOnClickListener(null);
    normalreceiptView = null;
    normalbtnView.setOnClickListener(null);
    normalbtnView = null;
  }
}
