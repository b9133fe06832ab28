/*
 * Collects one refund line entered by the user: its cost type, amount, payee bank details and
 * three lists of attached receipts. isParamsValid checks the required fields in a fixed order and
 * shows a toast naming the first one that is missing. costType is transient, so Java serialization
 * and other serializers that skip transient fields leave it out.
 */
package com.pridania.app.dcontrol.entity;

import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;

import java.util.ArrayList;
import java.util.List;

public class RefundAmount {

    private transient CostType costType;
    private String name;
    private double amount;
    private String refundParty;
    private String bankCardNumber;
    private String accountHolder;
    private String createBank;
    private List<Receipt> receipts;
    private List<Receipt> posTickets;
    private List<Receipt> dataPhotos;

    public CostType getCostType() {
        return costType;
    }

    public void setCostType(CostType costType) {
        this.costType = costType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRefundParty() {
        return refundParty;
    }

    public void setRefundParty(String refundParty) {
        this.refundParty = refundParty;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getCreateBank() {
        return createBank;
    }

    public void setCreateBank(String createBank) {
        this.createBank = createBank;
    }

    public List<Receipt> getReceipts() {
        // Lazily creates and stores an empty list when the field is null, so items added to the
        // returned list stay on this object.
        return receipts == null ? receipts = new ArrayList<>(): receipts;
    }

    public void setReceipts(List<Receipt> receipts) {
        this.receipts = receipts;
    }

    public List<Receipt> getPosTickets() {
        return posTickets == null ? posTickets = new ArrayList<>(): posTickets;
    }

    public void setPosTickets(List<Receipt> posTickets) {
        this.posTickets = posTickets;
    }

    public List<Receipt> getDataPhotos() {
        return dataPhotos == null ? dataPhotos = new ArrayList<>(): dataPhotos;
    }

    public void setDataPhotos(List<Receipt> dataPhotos) {
        this.dataPhotos = dataPhotos;
    }

    /**
     * A zero or negative amount counts as not entered.
     */
    public boolean isValid() {
        return amount > 0;
    }

    /**
     * Stops at the first failing check and shows one toast with name filled into the message. It
     * returns true only when amount > 0, the bank card number, account holder and bank are
     * non-empty, and at least one receipt exists. posTickets and dataPhotos are not checked.
     * Example: amount 0 with every other field empty shows only the refund amount prompt and
     * returns false.
     */
    public boolean isParamsValid() {
        if (!isValid()) {
            ToastCompat.showText(R.string.prompt_please_input_refund_amount_, name);
        } else if (TextUtils.isEmpty(bankCardNumber)) {
            ToastCompat.showText(R.string.prompt_please_input_refund_bank_card_num_, name);
        } else if (TextUtils.isEmpty(accountHolder)) {
            ToastCompat.showText(R.string.prompt_please_input_account_holder_, name);
        } else if (TextUtils.isEmpty(createBank)) {
            ToastCompat.showText(R.string.prompt_please_refund_bank_name_, name);
        } else if (receipts == null || receipts.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_choose_receipts_pos_, name);
        } else {
            return true;
        }
        return false;
    }
}
