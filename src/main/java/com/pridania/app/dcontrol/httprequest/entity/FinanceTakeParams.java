/*
 * Holds a collection submission: record and building ids, receipt, pos and data-photo lists, and
 * bank entries serialised as receivableRecordBanks. isValid toasts the first missing item,
 * checking bank entries before receipts, and returns whether both are present. The receipt, pos
 * and data-photo getters return a fresh unsaved list when unset.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.entity.TakeOrderDetail;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FinanceTakeParams {

    private int recordId;
    private int staffBuildingId;
    private List<Receipt> receipts;
    private List<Receipt> pos;
    @SerializedName("downPaymentInformation")
    private List<Receipt> dataPhotos;
    /**
     * Serialised under a different key than the field name; renaming the field keeps the payload
     * unchanged.
     */
    @SerializedName("receivableRecordBanks")
    private List<TakeOrderDetail.Bank> banks;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public List<Receipt> getReceipts() {
        // The new list is not kept, so items added to it are lost unless passed to setReceipts.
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

    public List<TakeOrderDetail.Bank> getBanks() {
        return banks;
    }

    public void setBanks(List<TakeOrderDetail.Bank> banks) {
        this.banks = banks;
    }

    public boolean isValid(boolean isBuy) {
        // For example, with banks set and receipts empty, this shows the receipt prompt and
        // returns false.
        if (banks == null || banks.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_input_bank_card_num);
        } else if (receipts == null || receipts.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_choose_receipt_pos_ticket);
        } else {
            return true;
        }
        return false;
    }
}
