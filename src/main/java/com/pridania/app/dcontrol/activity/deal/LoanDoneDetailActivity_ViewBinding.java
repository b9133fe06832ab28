/*
 * Wires the views of a LoanDoneDetailActivity layout into that activity's fields with ButterKnife,
 * and clears them again on unbind. The constructor looks up each view by its resource id under a
 * source view, which defaults to the window's decor view, and assigns it to a field of the target;
 * unbind nulls those same fields. The binding keeps a reference to the activity until unbind runs,
 * and unbind may be called only once.
 */
package com.pridania.app.dcontrol.activity.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class LoanDoneDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the bindings were already
   * cleared.
   */
  private LoanDoneDetailActivity target;

  @UiThread
  public LoanDoneDetailActivity_ViewBinding(LoanDoneDetailActivity target) {
    // Searching the decor view covers the whole window, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDoneDetailActivity_ViewBinding(LoanDoneDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given type;
    // the quoted text names the field in that error message.
    target.titleLoanList = Utils.findRequiredViewAsType(source, R.id.title_loan_list, "field 'titleLoanList'", TextView.class);
    target.buyername = Utils.findRequiredViewAsType(source, R.id.buyername, "field 'buyername'", TextView.class);
    target.loanAmount = Utils.findRequiredViewAsType(source, R.id.loan_amount, "field 'loanAmount'", TextView.class);
    target.loanbank = Utils.findRequiredViewAsType(source, R.id.loanbank, "field 'loanbank'", TextView.class);
    target.backreceiptImagBusin = Utils.findRequiredViewAsType(source, R.id.backreceiptImag_busin, "field 'backreceiptImagBusin'", ImageView.class);
    target.gjjloanamount = Utils.findRequiredViewAsType(source, R.id.gjjloanamount, "field 'gjjloanamount'", TextView.class);
    target.gjjloanbank = Utils.findRequiredViewAsType(source, R.id.gjjloanbank, "field 'gjjloanbank'", TextView.class);
    target.gjjloanreceiptImg = Utils.findRequiredViewAsType(source, R.id.gjjloanreceiptImg, "field 'gjjloanreceiptImg'", ImageView.class);
    target.mTopLinearlayout = Utils.findRequiredViewAsType(source, R.id.mTopLinearlayout, "field 'mTopLinearlayout'", LinearLayout.class);
    target.ajamountDo = Utils.findRequiredViewAsType(source, R.id.ajamount_do, "field 'ajamountDo'", TextView.class);
    target.ajBank = Utils.findRequiredViewAsType(source, R.id.ajBank, "field 'ajBank'", TextView.class);
    target.ajreceipt = Utils.findRequiredViewAsType(source, R.id.ajreceipt, "field 'ajreceipt'", ImageView.class);
    target.normalloan = Utils.findRequiredViewAsType(source, R.id.normalloan, "field 'normalloan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDoneDetailActivity target = this.target;
    // A second call fails here, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the bound views so they are not held after unbinding.
    target.titleLoanList = null;
    target.buyername = null;
    target.loanAmount = null;
    target.loanbank = null;
    target.backreceiptImagBusin = null;
    target.gjjloanamount = null;
    target.gjjloanbank = null;
    target.gjjloanreceiptImg = null;
    target.mTopLinearlayout = null;
    target.ajamountDo = null;
    target.ajBank = null;
    target.ajreceipt = null;
    target.normalloan = null;
  }
}
