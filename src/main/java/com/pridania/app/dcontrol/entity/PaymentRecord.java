/*
 * Describes one payment record of an order: its type code, amount, bank details and attached
 * images, and it can travel as a Parcelable. The images arrive in one combined list,
 * tradeRecordImageCms. The getters for receipts, pos and dataPhotos first call filterReceipt,
 * which rebuilds those three lists by splitting the combined list on each image's type.
 * getCostType turns the stored integer type into a CostType. The bank getters return an empty
 * string instead of null, while the date and tag getters return the raw value.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentRecord implements Parcelable {
    private int id;
    private int staffBuildingId;                // 员工楼盘关联id
    private int orderId;                        // 订单id
    private int receivablesType;                // 记录类型 1 线上回款  2 认筹  3 定金  4 首付款  5一次性交款

    /**
     * 实际回款金额
     */
    private double receivablesAmount;                // 回款金额
    private String bankName;                    // 开户银行
    private String bankCardNum;                 // 银行账号
    private String accountHolder;               // 开户户主

    private String createDate;
    private String updateDate;
    private String delTag;

    private List<Receipt> tradeRecordImageCms;  // 所有图片（含3个module：receipt、pos、dataPhoto）
    private List<Receipt> receipts;             // 订金单、支票、合同等
    private List<Receipt> pos;                  // POS机签字
    /**
     * Gson fills this field from the JSON key downPaymentInformation, so the Java name and the
     * wire name differ.
     */
    @SerializedName("downPaymentInformation")
    private List<Receipt> dataPhotos;           // 资料照片

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getReceivablesType() {
        return receivablesType;
    }

    public void setReceivablesType(int receivablesType) {
        this.receivablesType = receivablesType;
    }

    public double getReceivablesAmount() {
        return receivablesAmount;
    }

    public void setReceivablesAmount(double receivablesAmount) {
        this.receivablesAmount = receivablesAmount;
    }

    public String getBankName() {
        // Null becomes an empty string here and in the next two bank getters, so callers can show
        // or compare the value without a null check; the field itself stays null.
        return bankName == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNum() {
        return bankCardNum == null ? "" : bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getAccountHolder() {
        return accountHolder == null ? "" : accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    @Nullable
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getDelTag() {
        return delTag;
    }

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    public List<Receipt> getTradeRecordImageCms() {
        return tradeRecordImageCms;
    }

    public void setTradeRecordImageCms(List<Receipt> tradeRecordImageCms) {
        this.tradeRecordImageCms = tradeRecordImageCms;
    }

    public List<Receipt> getReceipts() {
        // When tradeRecordImageCms is present, each call rebuilds this list from it, so edits made
        // to a returned list are lost on the next call to any of the three filtered getters. When
        // the combined list is null, the getter returns whatever was set or unparcelled, or an
        // immutable empty list if that is null too.
        filterReceipt();
        return receipts == null ? Collections.emptyList() : receipts;
    }

    public void setReceipts(List<Receipt> receipts) {
        this.receipts = receipts;
    }

    public List<Receipt> getPos() {
        filterReceipt();
        return pos == null ? Collections.emptyList() : pos;
    }

    public void setPos(List<Receipt> pos) {
        this.pos = pos;
    }

    public List<Receipt> getDataPhotos() {
        filterReceipt();
        return dataPhotos == null ? Collections.emptyList() : dataPhotos;
    }

    public void setDataPhotos(List<Receipt> dataPhotos) {
        this.dataPhotos = dataPhotos;
    }

    public CostType getCostType() {
        // Maps the stored code to a CostType: 1 to OnlineRetailers, 2 to IdentifyAmount, 3 to
        // Deposit, 4 to DownPayment and 5 to HouseFund. Any other value, including the default 0,
        // falls back to IdentifyAmount, so type 7 reports the same as type 2.
        switch (receivablesType) {
            case 1:
                return CostType.OnlineRetailers;
            case 2:
                return CostType.IdentifyAmount;
            case 3:
                return CostType.Deposit;
            case 4:
                return CostType.DownPayment;
            case 5:
                return CostType.HouseFund;
            default:
                return CostType.IdentifyAmount;
        }
    }

    /**
     * A null combined list makes the method return at once and leaves receipts, pos and dataPhotos
     * untouched. Otherwise each target list is created if absent and then cleared, so repeated
     * calls do not duplicate entries.
     */
    private void filterReceipt() {
        if (tradeRecordImageCms == null) {
            return;
        }

        if (receipts == null) {
            receipts = new ArrayList<>();
        }

        receipts.clear();

        if (pos == null) {
            pos = new ArrayList<>();
        }

        pos.clear();

        if (dataPhotos == null) {
            dataPhotos = new ArrayList<>();
        }

        dataPhotos.clear();

        Stream.of(tradeRecordImageCms).forEach(receipt -> {
            // Image type 1 goes to receipts, 2 to pos and 6 to dataPhotos; every other type lands
            // in none of them. For example, a combined list with types 1, 2, 3 and 6 puts one
            // image in each target list and drops the type-3 image.
            switch (receipt.getImageType()) {
                case 1:
                    receipts.add(receipt);
                    break;

                case 2:
                    pos.add(receipt);
                    break;
                case 6:
                    dataPhotos.add(receipt);
                    break;
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field by field.
        // writeTypedList marks a null list, so a null list comes back as null.
        dest.writeInt(this.id);
        dest.writeInt(this.staffBuildingId);
        dest.writeInt(this.orderId);
        dest.writeInt(this.receivablesType);
        dest.writeDouble(this.receivablesAmount);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCardNum);
        dest.writeString(this.accountHolder);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeString(this.delTag);
        dest.writeTypedList(this.tradeRecordImageCms);
        dest.writeTypedList(this.receipts);
        dest.writeTypedList(this.pos);
        dest.writeTypedList(this.dataPhotos);
    }

    public PaymentRecord() {
    }

    protected PaymentRecord(Parcel in) {
        this.id = in.readInt();
        this.staffBuildingId = in.readInt();
        this.orderId = in.readInt();
        this.receivablesType = in.readInt();
        this.receivablesAmount = in.readDouble();
        this.bankName = in.readString();
        this.bankCardNum = in.readString();
        this.accountHolder = in.readString();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.delTag = in.readString();
        // All four lists are restored, including the three derived ones, so a record whose
        // combined list is null keeps its unparcelled receipts, pos and dataPhotos.
        this.tradeRecordImageCms = in.createTypedArrayList(Receipt.CREATOR);
        this.receipts = in.createTypedArrayList(Receipt.CREATOR);
        this.pos = in.createTypedArrayList(Receipt.CREATOR);
        this.dataPhotos = in.createTypedArrayList(Receipt.CREATOR);
    }

    public static final Creator<PaymentRecord> CREATOR = new Creator<PaymentRecord>() {
        @Override
        public PaymentRecord createFromParcel(Parcel source) {
            return new PaymentRecord(source);
        }

        @Override
        public PaymentRecord[] newArray(int size) {
            return new PaymentRecord[size];
        }
    };
}
