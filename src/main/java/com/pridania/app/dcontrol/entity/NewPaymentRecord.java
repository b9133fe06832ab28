/*
 * Carries the payment history of one order, filled from JSON by Gson (see the SerializedName keys)
 * and passed between Android components as a Parcelable. The outer object keeps order-level
 * amounts plus four lists of Record, one per kind of payment, and getHouse copies the order-level
 * fields into a House snapshot. Record holds one payment with its receipt, POS and photo lists,
 * and its receipt-list getters return empty lists instead of null. Every Parcelable type here
 * writes its fields in one fixed order and reads them back in the same order in its Parcel
 * constructor, so a field added on one side must be added on the other at the same position.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class NewPaymentRecord implements Parcelable {

    private int orderId;

    /**
     * Raw contract code; only House exposes it, mapped through ContractType.convertOrderType.
     */
    private int orderType;

    private String fromOrderNum;

    private String houseInfo;

    /**
     * payableAmount, payAmount and unpaidAmount are stored as given; nothing here derives one from
     * the others.
     */
    private double payableAmount;

    private double payAmount;

    private double unpaidAmount;

    private int payType;

    /**
     * The JSON key "group" fills groups, "from" fills froms and "deposit" fills deposits, while
     * downPayments uses its own field name as the key.
     */
    @SerializedName("group")
    private List<Record> groups;

    @SerializedName("from")
    private List<Record> froms;

    @SerializedName("deposit")
    private List<Record> deposits;

    private List<Record> downPayments;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    /**
     * No fallback here, unlike NewDealOrder.getPayType, so an unmapped code gives the null that
     * PayType.convert can return.
     */
    public PayType getPayType() {
        return PayType.convert(payType);
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * The outer list getters return the lists as stored, which may be null, unlike the
     * receipt-list getters in Record.
     */
    public List<Record> getGroups() {
        return groups;
    }

    public void setGroups(List<Record> groups) {
        this.groups = groups;
    }

    public List<Record> getFroms() {
        return froms;
    }

    public void setFroms(List<Record> froms) {
        this.froms = froms;
    }

    public List<Record> getDeposits() {
        return deposits;
    }

    public void setDeposits(List<Record> deposits) {
        this.deposits = deposits;
    }

    public List<Record> getDownPayments() {
        return downPayments;
    }

    public void setDownPayments(List<Record> downPayments) {
        this.downPayments = downPayments;
    }

    /**
     * True only when neither houseInfo nor fromOrderNum is set and all four record lists are null
     * or empty; orderId, the amounts and payType are not looked at, so a record holding only
     * amounts still counts as empty.
     */
    public boolean isEmpty() {
        return houseInfo == null && fromOrderNum == null && (froms == null || froms.isEmpty()) && (groups == null || groups.isEmpty()) && (deposits == null || deposits.isEmpty()) && (downPayments == null || downPayments.isEmpty());
    }

    /**
     * Builds a new House on each call, so changes to the returned object do not reach this record;
     * isHouseFund is true only for LumpSum.
     */
    public House getHouse() {
        return new House(orderType, fromOrderNum, houseInfo, payableAmount, payAmount, unpaidAmount,
                getPayType() == PayType.LumpSum);
    }

    /**
     * Order-level snapshot that can be passed on by itself as a Parcelable.
     */
    public static class House implements Parcelable {

        private int orderType;

        private String fromOrderNum;

        private String houseInfo;

        private double payableAmount;

        private double payAmount;

        private double unpaidAmount;

        /**
         * Transient and not written to the Parcel, so a House rebuilt from a Parcel has it false.
         */
        private transient boolean isHouseFund;

        public House(int orderType, String fromOrderNum, String houseInfo, double payableAmount, double payAmount, double unpaidAmount, boolean isHouseFund) {
            this.orderType = orderType;
            this.fromOrderNum = fromOrderNum;
            this.houseInfo = houseInfo;
            this.payableAmount = payableAmount;
            this.payAmount = payAmount;
            this.unpaidAmount = unpaidAmount;
            this.isHouseFund = isHouseFund;
        }

        /**
         * Derived from the raw orderType through ContractType on every call, so setOrderType takes
         * effect at once.
         */
        public boolean isIdentify() {
            return getOrderType().isIdentify();
        }

        public ContractType getOrderType() {
            return ContractType.convertOrderType(orderType);
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getFromOrderNum() {
            return fromOrderNum;
        }

        public void setFromOrderNum(String fromOrderNum) {
            this.fromOrderNum = fromOrderNum;
        }

        public String getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(String houseInfo) {
            this.houseInfo = houseInfo;
        }

        public double getPayableAmount() {
            return payableAmount;
        }

        public void setPayableAmount(double payableAmount) {
            this.payableAmount = payableAmount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public double getUnpaidAmount() {
            return unpaidAmount;
        }

        public void setUnpaidAmount(double unpaidAmount) {
            this.unpaidAmount = unpaidAmount;
        }

        public boolean isHouseFund() {
            return isHouseFund;
        }

        public void setHouseFund(boolean houseFund) {
            isHouseFund = houseFund;
        }

        /**
         * Leaves the strings null, the amounts 0 and isHouseFund false.
         */
        public House() {
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match House(Parcel): one int, two strings, three doubles.
            dest.writeInt(this.orderType);
            dest.writeString(this.fromOrderNum);
            dest.writeString(this.houseInfo);
            dest.writeDouble(this.payableAmount);
            dest.writeDouble(this.payAmount);
            dest.writeDouble(this.unpaidAmount);
        }

        protected House(Parcel in) {
            this.orderType = in.readInt();
            this.fromOrderNum = in.readString();
            this.houseInfo = in.readString();
            this.payableAmount = in.readDouble();
            this.payAmount = in.readDouble();
            this.unpaidAmount = in.readDouble();
        }

        /**
         * Android reads this static CREATOR field to rebuild House objects from a Parcel.
         */
        public static final Creator<House> CREATOR = new Creator<House>() {
            @Override
            public House createFromParcel(Parcel source) {
                return new House(source);
            }

            @Override
            public House[] newArray(int size) {
                return new House[size];
            }
        };
    }

    /**
     * One payment entry inside one of the outer lists.
     */
    public static class Record implements Parcelable {
        private int recordId;

        /**
         * A value of 1 makes both isConvertIdentify and isFormTransfer true; any other value makes
         * both false.
         */
        private int formTransferFlag;

        private int receivablesType;

        private int payType;

        private double amount;

        private String receiverTime;

        private String receiverName;

        private List<Receipt> receipts;

        private List<Receipt> pos;

        /**
         * The JSON key "downPaymentInformation" fills dataPhotos.
         */
        @SerializedName("downPaymentInformation")
        private List<Receipt> dataPhotos;

        /**
         * Returned by its getter as stored, possibly null, unlike the receipt lists.
         */
        private List<TakeOrderDetail.Bank> receivableRecordBanks;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public int getFormTransferFlag() {
            return formTransferFlag;
        }

        public void setFormTransferFlag(int formTransferFlag) {
            this.formTransferFlag = formTransferFlag;
        }

        public int getReceivablesType() {
            return receivablesType;
        }

        public void setReceivablesType(int receivablesType) {
            this.receivablesType = receivablesType;
        }

        public PayType getPayType() {
            return PayType.convert(payType);
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getReceiverTime() {
            return receiverTime;
        }

        public void setReceiverTime(String receiverTime) {
            this.receiverTime = receiverTime;
        }

        public String getReceiverName() {
            // Gives an empty string in place of null.
            return receiverName == null ? "" : receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }


        public List<Receipt> getReceipts() {
            // A null field reads as an immutable empty list; the field itself stays null, so
            // writeToParcel still sees null.
            return receipts == null ? Collections.emptyList() : receipts;
        }

        public void setReceipts(List<Receipt> receipts) {
            this.receipts = receipts;
        }

        public List<Receipt> getPos() {
            return pos == null ? Collections.emptyList() : pos;
        }

        public void setPos(List<Receipt> pos) {
            this.pos = pos;
        }

        public List<Receipt> getDataPhotos() {
            return dataPhotos == null ? Collections.emptyList() : dataPhotos;
        }

        public void setDataPhotos(List<Receipt> dataPhotos) {
            this.dataPhotos = dataPhotos;
        }

        public boolean isHouseFund() {
            // True only for LumpSum, the same rule the outer getHouse uses.
            return getPayType() == PayType.LumpSum;
        }


        /**
         * Transient and not parceled, so it is left out of Gson output and lost after a Parcel
         * round trip.
         */
        private transient CostType costType;

        public CostType getCostType() {
            return costType;
        }

        public void setCostType(CostType costType) {
            this.costType = costType;
        }

        public boolean isConvertIdentify() {
            return formTransferFlag == 1;
        }

        public boolean isFormTransfer() {
            return formTransferFlag == 1;
        }

        public List<TakeOrderDetail.Bank> getReceivableRecordBanks() {
            return receivableRecordBanks;
        }

        public void setReceivableRecordBanks(List<TakeOrderDetail.Bank> receivableRecordBanks) {
            this.receivableRecordBanks = receivableRecordBanks;
        }

        public Record() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match Record(Parcel); writeTypedList accepts a null list, and
            // createTypedArrayList then reads it back as null.
            dest.writeInt(this.recordId);
            dest.writeInt(this.formTransferFlag);
            dest.writeInt(this.receivablesType);
            dest.writeInt(this.payType);
            dest.writeDouble(this.amount);
            dest.writeString(this.receiverTime);
            dest.writeString(this.receiverName);
            dest.writeTypedList(this.receipts);
            dest.writeTypedList(this.pos);
            dest.writeTypedList(this.dataPhotos);
            dest.writeTypedList(this.receivableRecordBanks);
        }

        protected Record(Parcel in) {
            // Reads in write order; the lists are rebuilt with Receipt.CREATOR and
            // TakeOrderDetail.Bank.CREATOR, so those types must stay Parcelable.
            this.recordId = in.readInt();
            this.formTransferFlag = in.readInt();
            this.receivablesType = in.readInt();
            this.payType = in.readInt();
            this.amount = in.readDouble();
            this.receiverTime = in.readString();
            this.receiverName = in.readString();
            this.receipts = in.createTypedArrayList(Receipt.CREATOR);
            this.pos = in.createTypedArrayList(Receipt.CREATOR);
            this.dataPhotos = in.createTypedArrayList(Receipt.CREATOR);
            this.receivableRecordBanks = in.createTypedArrayList(TakeOrderDetail.Bank.CREATOR);
        }

        public static final Creator<Record> CREATOR = new Creator<Record>() {
            @Override
            public Record createFromParcel(Parcel source) {
                return new Record(source);
            }

            @Override
            public Record[] newArray(int size) {
                return new Record[size];
            }
        };
    }

    /**
     * Leaves every field unset, so a freshly built record reports isEmpty as true.
     */
    public NewPaymentRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the order-level fields, then the four lists in the order groups, froms, deposits,
        // downPayments; the constructor below reads them back in that same order.
        dest.writeInt(this.orderId);
        dest.writeInt(this.orderType);
        dest.writeString(this.fromOrderNum);
        dest.writeString(this.houseInfo);
        dest.writeDouble(this.payableAmount);
        dest.writeDouble(this.payAmount);
        dest.writeDouble(this.unpaidAmount);
        dest.writeInt(this.payType);
        dest.writeTypedList(this.groups);
        dest.writeTypedList(this.froms);
        dest.writeTypedList(this.deposits);
        dest.writeTypedList(this.downPayments);
    }

    protected NewPaymentRecord(Parcel in) {
        this.orderId = in.readInt();
        this.orderType = in.readInt();
        this.fromOrderNum = in.readString();
        this.houseInfo = in.readString();
        this.payableAmount = in.readDouble();
        this.payAmount = in.readDouble();
        this.unpaidAmount = in.readDouble();
        this.payType = in.readInt();
        this.groups = in.createTypedArrayList(Record.CREATOR);
        this.froms = in.createTypedArrayList(Record.CREATOR);
        this.deposits = in.createTypedArrayList(Record.CREATOR);
        this.downPayments = in.createTypedArrayList(Record.CREATOR);
    }

    /**
     * Android reads this static CREATOR field to rebuild a NewPaymentRecord, for example from
     * Intent extras.
     */
    public static final Creator<NewPaymentRecord> CREATOR = new Creator<NewPaymentRecord>() {
        @Override
        public NewPaymentRecord createFromParcel(Parcel source) {
            return new NewPaymentRecord(source);
        }

        @Override
        public NewPaymentRecord[] newArray(int size) {
            return new NewPaymentRecord[size];
        }
    };
}
