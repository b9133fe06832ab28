/*
 * Holds a refund submission: bank details, reason, building id and several lists of Receipt
 * attachments, one serialised under the key downPaymentInformation. Two validators check required
 * fields in a fixed order and toast only the first one missing. isParamsValid formats its messages
 * with name and requires data photos only for the DownPayment cost type. isValid uses plain
 * messages and also requires the refund-apply and order-agreement lists. The receipt, pos and
 * data-photo getters return a fresh empty list when unset, so adding to that result stores
 * nothing.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.enums.CostType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class FinanceRefundParams {
    /**
     * Gson skips transient fields, so name is never sent; it only fills the toast messages in
     * isParamsValid.
     */
    private transient String name;
    private int recordId;
    private String refundBankName;
    private String refundBankCardNum;
    private String refundAccountHolder;
    private String refundReason;
    private int staffBuildingId;
    private List<Receipt> receipts;
    private List<Receipt> pos;

    /**
     * The Java name differs from the JSON key, so renaming the field does not change the payload.
     */
    @SerializedName("downPaymentInformation")
    private List<Receipt> dataPhotos;
    private List<Receipt> refundApply;
    private List<Receipt> orderAgreement;
    private List<Receipt> proxyAgreement;

    public boolean isParamsValid(CostType type) {
        // The checks stop at the first failure. For example, an empty card number toasts that
        // prompt and returns false, even if everything after it is also missing.
        if (TextUtils.isEmpty(refundBankCardNum)) {
            ToastCompat.showText(R.string.prompt_please_input_refund_bank_card_num_, name);
        } else if (TextUtils.isEmpty(refundAccountHolder)) {
            ToastCompat.showText(R.string.prompt_please_input_account_holder_, name);
        } else if (TextUtils.isEmpty(refundBankName)) {
            ToastCompat.showText(R.string.prompt_please_refund_bank_name_, name);
        } else if (receipts == null || receipts.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_choose_receipts_pos_, name);
        } else if (type != null && type.type == CostType.DownPayment.type && (dataPhotos == null || dataPhotos.isEmpty())) {
            ToastCompat.showText(R.string.prompt_please_choose_data_photo_, name);
        } else {
            return true;
        }
        return false;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getRefundBankName() {
        return refundBankName;
    }

    public void setRefundBankName(String refundBankName) {
        this.refundBankName = refundBankName;
    }

    public String getRefundBankCardNum() {
        return refundBankCardNum;
    }

    public void setRefundBankCardNum(String refundBankCardNum) {
        this.refundBankCardNum = refundBankCardNum;
    }

    public String getRefundAccountHolder() {
        return refundAccountHolder;
    }

    public void setRefundAccountHolder(String refundAccountHolder) {
        this.refundAccountHolder = refundAccountHolder;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public List<Receipt> getReceipts() {
        // The new list is not kept, so items added to it are lost; use setReceipts to store them.
        return receipts == null ? new ArrayList<>() : receipts;
    }

    public void setReceipts(List<Receipt> receipts) {
        this.receipts = receipts;
    }

    public List<Receipt> getPos() {
        return pos == null ? new ArrayList<>() : pos;
    }

    public void setPos(List<Receipt> pos) {
        this.pos = pos;
    }

    public List<Receipt> getDataPhotos() {
        return dataPhotos == null ? new ArrayList<>() : dataPhotos;
    }

    public void setDataPhotos(List<Receipt> dataPhotos) {
        this.dataPhotos = dataPhotos;
    }

    public List<Receipt> getRefundApply() {
        // Unlike the receipt, pos and data-photo getters, this one and the two agreement getters
        // may return null.
        return refundApply;
    }

    public void setRefundApply(List<Receipt> refundApply) {
        this.refundApply = refundApply;
    }

    public List<Receipt> getOrderAgreement() {
        return orderAgreement;
    }

    public void setOrderAgreement(List<Receipt> orderAgreement) {
        this.orderAgreement = orderAgreement;
    }

    public List<Receipt> getProxyAgreement() {
        return proxyAgreement;
    }

    public void setProxyAgreement(List<Receipt> proxyAgreement) {
        this.proxyAgreement = proxyAgreement;
    }

    public boolean isValid(CostType type) {
        // The order of checks is card number, account holder, bank name, receipts, refund-apply
        // list and order-agreement list. Each failure toasts a plain, unformatted prompt and
        // returns false immediately.
        if (TextUtils.isEmpty(refundBankCardNum)) {
            ToastCompat.showText(R.string.prompt_please_input_refund_bank_card_num);
            return false;
        } else if (TextUtils.isEmpty(refundAccountHolder)) {
            ToastCompat.showText(R.string.prompt_please_input_account_holder);
            return false;
        } else if (TextUtils.isEmpty(refundBankName)) {
            ToastCompat.showText(R.string.prompt_please_refund_bank_name);
            return false;
        } else if (receipts == null || receipts.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_choose_receipt_pos_ticket);
            return false;
        } else if (refundApply == null || refundApply.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_choose_refund_apply);
            return false;
        } else if (orderAgreement == null || orderAgreement.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_choose_proxy_agreement);
            return false;
        }
        return true;
    }
}
