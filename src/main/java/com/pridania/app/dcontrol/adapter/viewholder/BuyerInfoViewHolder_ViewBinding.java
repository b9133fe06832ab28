/*
 * Looks up each widget of a buyer-information row by its resource id in the given view, stores it
 * in the matching field of the holder, and clears those fields again on unbind. The constructor
 * must run before the holder touches any of these views. Unbind works only once, because a second
 * call finds the target already cleared and throws.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class BuyerInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private BuyerInfoViewHolder target;

  @UiThread
  public BuyerInfoViewHolder_ViewBinding(BuyerInfoViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class, and the quoted field name goes into that error message. The lookups are
    // independent of one another, so their order does not matter.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatCheckedTextView.class);
    target.mIbBuyer = Utils.findRequiredViewAsType(source, R.id.ib_buyer, "field 'mIbBuyer'", ItemButton.class);
    target.mCtvMan = Utils.findRequiredViewAsType(source, R.id.ctv_man, "field 'mCtvMan'", AppCompatCheckedTextView.class);
    target.mCtvWomen = Utils.findRequiredViewAsType(source, R.id.ctv_women, "field 'mCtvWomen'", AppCompatCheckedTextView.class);
    target.mCtvMarried = Utils.findRequiredViewAsType(source, R.id.ctv_married, "field 'mCtvMarried'", AppCompatCheckedTextView.class);
    target.mCtvUnmarried = Utils.findRequiredViewAsType(source, R.id.ctv_unmarried, "field 'mCtvUnmarried'", AppCompatCheckedTextView.class);
    target.mIbCredentialsType = Utils.findRequiredViewAsType(source, R.id.ib_credentials_type, "field 'mIbCredentialsType'", ItemButton.class);
    target.mIbCredentialsNumber = Utils.findRequiredViewAsType(source, R.id.ib_credentials_number, "field 'mIbCredentialsNumber'", ItemButton.class);
    target.mIbCredentialsAddress = Utils.findRequiredViewAsType(source, R.id.ib_credentials_address, "field 'mIbCredentialsAddress'", ItemButton.class);
    target.mIbBirthDate = Utils.findRequiredViewAsType(source, R.id.ib_birth_date, "field 'mIbBirthDate'", ItemButton.class);
    target.mLayoutCustomPhone = Utils.findRequiredViewAsType(source, R.id.layout_custom_phone, "field 'mLayoutCustomPhone'", LinearLayout.class);
    target.mIbContactAddress = Utils.findRequiredViewAsType(source, R.id.ib_contact_address, "field 'mIbContactAddress'", ItemButton.class);
    target.mIbScanEnclosure = Utils.findRequiredViewAsType(source, R.id.ib_scan_enclosure, "field 'mIbScanEnclosure'", ItemButton.class);
    target.mBtnAddBuyer = Utils.findRequiredViewAsType(source, R.id.btn_add_buyer, "field 'mBtnAddBuyer'", AppCompatButton.class);
    target.mBtnDeleteBuyer = Utils.findRequiredViewAsType(source, R.id.btn_delete_buyer, "field 'mBtnDeleteBuyer'", Button.class);
    // The divider is looked up as a plain View with no class check, so any view class in the
    // layout fits.
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    target.mIbTmpBuyer = Utils.findRequiredViewAsType(source, R.id.ib_tmp_buyer, "field 'mIbTmpBuyer'", ItemButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerInfoViewHolder target = this.target;
    // The target is copied to a local first so that the reference can be dropped before the fields
    // are nulled. A second call sees null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the holder no longer references the inflated views after
    // unbinding.
    target.mTvTitle = null;
    target.mIbBuyer = null;
    target.mCtvMan = null;
    target.mCtvWomen = null;
    target.mCtvMarried = null;
    target.mCtvUnmarried = null;
    target.mIbCredentialsType = null;
    target.mIbCredentialsNumber = null;
    target.mIbCredentialsAddress = null;
    target.mIbBirthDate = null;
    target.mLayoutCustomPhone = null;
    target.mIbContactAddress = null;
    target.mIbScanEnclosure = null;
    target.mBtnAddBuyer = null;
    target.mBtnDeleteBuyer = null;
    target.mDividerLarge = null;
    target.mIbTmpBuyer = null;
  }
}
