/*
 * Full view of one finance order: the deal and house text, the price and loan breakdown, the
 * receivable with its bank details, the customers, and three lists of Receipt images. Several
 * getters derive values instead of returning fields: pay and contract enums from integer codes, a
 * CostType from receivablesType plus the pay type, a quoted coupon text and a first-pay ratio
 * scaled down by 100. Parcelable support writes every scalar and then four typed lists, and the
 * nested CustomInfo type is parcelled inside it and exposes only its non-empty phone numbers.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinanceOrderDetail implements Parcelable {

    private int orderId;
    /**
     * Integer code that both getContractType and getOldOrderType convert into a ContractType.
     */
    private int orderType;
    private String fromOrderNum;
    private String houseInfo;
    private String dealTime;
    private double dealTotalPrice;
    private int payType;
    private double couponRate;
    private String couponDesc;
    /**
     * Stored in the unscaled form that the setter and the parcel carry; only the getter divides
     * it.
     */
    private double firstPayRatio;
    private double businessLoanAmount;
    private double accumulationFundLoanAmount;
    private double downPaymentsAmount;
    private double payAmount;
    private int recordId;
    /**
     * Receivable code: 1 to 3 map straight to a CostType, and 4 both depends on the pay type and
     * turns on hasDataPhotos.
     */
    private int receivablesType;
    private double receivablesAmount;
    private String bankCardNum;
    private String accountHolder;
    private int status;
    private String labelName;
    private List<CustomInfo> orderCustomerInfos;
    private List<Receipt> receipts;
    private List<Receipt> pos;
    /**
     * Gson fills this list from the JSON key "downPaymentInformation" rather than from the field
     * name.
     */
    @SerializedName(value = "downPaymentInformation")
    private List<Receipt> dataPhotos;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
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

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public double getDealTotalPrice() {
        return dealTotalPrice;
    }

    public void setDealTotalPrice(double dealTotalPrice) {
        this.dealTotalPrice = dealTotalPrice;
    }

    public double getCouponRate() {
        return couponRate;
    }

    public void setCouponRate(double couponRate) {
        this.couponRate = couponRate;
    }

    public String getCouponDesc() {
        // Returns null for a null or empty description, otherwise the text wrapped in double
        // quotes; for example, a stored value of abc comes back as "abc" with the quote characters
        // included.
        return TextUtils.isEmpty(couponDesc) ? null : String.format("\"%1$s\"", couponDesc);
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public double getFirstPayRatio() {
        // Divides the stored value by 100.0, so a stored 30 returns 0.3. The setter stores its
        // argument unscaled, so passing this result back to the setter shrinks it a hundredfold.
        return firstPayRatio / 100.0;
    }

    public void setFirstPayRatio(double firstPayRatio) {
        this.firstPayRatio = firstPayRatio;
    }

    public double getBusinessLoanAmount() {
        return businessLoanAmount;
    }

    public void setBusinessLoanAmount(double businessLoanAmount) {
        this.businessLoanAmount = businessLoanAmount;
    }

    public double getAccumulationFundLoanAmount() {
        return accumulationFundLoanAmount;
    }

    public void setAccumulationFundLoanAmount(double accumulationFundLoanAmount) {
        this.accumulationFundLoanAmount = accumulationFundLoanAmount;
    }

    public double getDownPaymentsAmount() {
        return downPaymentsAmount;
    }

    public void setDownPaymentsAmount(double downPaymentsAmount) {
        this.downPaymentsAmount = downPaymentsAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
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

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public List<CustomInfo> getOrderCustomerInfos() {
        return orderCustomerInfos;
    }

    public void setOrderCustomerInfos(List<CustomInfo> orderCustomerInfos) {
        this.orderCustomerInfos = orderCustomerInfos;
    }

    public List<Receipt> getReceipts() {
        return receipts;
    }

    public void setReceipts(List<Receipt> receipts) {
        this.receipts = receipts;
    }

    public List<Receipt> getPos() {
        return pos;
    }

    public void setPos(List<Receipt> pos) {
        this.pos = pos;
    }

    public List<Receipt> getDataPhotos() {
        return dataPhotos;
    }

    public void setDataPhotos(List<Receipt> dataPhotos) {
        this.dataPhotos = dataPhotos;
    }

    public PayType getPayType() {
        return PayType.convert(payType);
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * True only when payType converts to PayType.LumpSum.
     */
    public boolean isHouseFund() {
        return getPayType() == PayType.LumpSum;
    }

    /**
     * getContractType and getOldOrderType read the same orderType but go through two different
     * ContractType converters, so they can return different constants.
     */
    public ContractType getContractType() {
        return ContractType.convert(getOrderType());
    }

    public ContractType getOldOrderType() {
        return ContractType.convertOrderType(getOrderType());
    }

    /**
     * Returns an empty string when PayType.convert yields null, otherwise the name field of the
     * converted constant.
     */
    public String getPaymentMethod() {
        PayType payType = getPayType();
        return payType == null ? "" : payType.name;
    }

    /**
     * Same mapping as FinanceOrder.getCostType, applied to receivablesType: 1 gives
     * OnlineRetailers, 2 gives IdentifyAmount, 3 gives Deposit, and 4 gives HouseFund or
     * DownPayment depending on isHouseFund(). Any other code falls back to OnlineRetailers.
     * Example: receivablesType 4 with a payType that does not convert to LumpSum gives
     * DownPayment.
     */
    public CostType getCostType() {
        CostType costType = CostType.OnlineRetailers;
        switch (receivablesType) {
            case 1:
                costType = CostType.OnlineRetailers;
                break;
            case 2:
                costType = CostType.IdentifyAmount;
                break;
            case 3:
                costType = CostType.Deposit;
                break;
            case 4:
                costType = isHouseFund() ? CostType.HouseFund : CostType.DownPayment;
                break;
        }
        return costType;
    }

    /**
     * Depends only on receivablesType being 4, the code that getCostType maps to HouseFund or
     * DownPayment. It does not look at whether dataPhotos actually holds any entries.
     */
    public boolean hasDataPhotos() {
        return receivablesType == 4;
    }

    public FinanceOrderDetail() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scalars come first in declaration order, then the four lists in a fixed order.
     * writeTypedList records a null list as a marker, so null lists come back as null after
     * reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeInt(this.orderType);
        dest.writeString(this.fromOrderNum);
        dest.writeString(this.houseInfo);
        dest.writeString(this.dealTime);
        dest.writeDouble(this.dealTotalPrice);
        dest.writeInt(this.payType);
        dest.writeDouble(this.couponRate);
        dest.writeString(this.couponDesc);
        dest.writeDouble(this.firstPayRatio);
        dest.writeDouble(this.businessLoanAmount);
        dest.writeDouble(this.accumulationFundLoanAmount);
        dest.writeDouble(this.downPaymentsAmount);
        dest.writeDouble(this.payAmount);
        dest.writeInt(this.recordId);
        dest.writeInt(this.receivablesType);
        dest.writeDouble(this.receivablesAmount);
        dest.writeString(this.bankCardNum);
        dest.writeString(this.accountHolder);
        dest.writeInt(this.status);
        dest.writeString(this.labelName);
        dest.writeTypedList(this.orderCustomerInfos);
        dest.writeTypedList(this.receipts);
        dest.writeTypedList(this.pos);
        dest.writeTypedList(this.dataPhotos);
    }

    /**
     * Must read in exactly the order writeToParcel used. The three Receipt lists share one creator
     * and are told apart only by their position, so swapping two of these lines would silently mix
     * receipts, pos and dataPhotos.
     */
    protected FinanceOrderDetail(Parcel in) {
        this.orderId = in.readInt();
        this.orderType = in.readInt();
        this.fromOrderNum = in.readString();
        this.houseInfo = in.readString();
        this.dealTime = in.readString();
        this.dealTotalPrice = in.readDouble();
        this.payType = in.readInt();
        this.couponRate = in.readDouble();
        this.couponDesc = in.readString();
        this.firstPayRatio = in.readDouble();
        this.businessLoanAmount = in.readDouble();
        this.accumulationFundLoanAmount = in.readDouble();
        this.downPaymentsAmount = in.readDouble();
        this.payAmount = in.readDouble();
        this.recordId = in.readInt();
        this.receivablesType = in.readInt();
        this.receivablesAmount = in.readDouble();
        this.bankCardNum = in.readString();
        this.accountHolder = in.readString();
        this.status = in.readInt();
        this.labelName = in.readString();
        // createTypedArrayList builds each element with the given CREATOR and returns an
        // ArrayList, or null where a null list was written.
        this.orderCustomerInfos = in.createTypedArrayList(CustomInfo.CREATOR);
        this.receipts = in.createTypedArrayList(Receipt.CREATOR);
        this.pos = in.createTypedArrayList(Receipt.CREATOR);
        this.dataPhotos = in.createTypedArrayList(Receipt.CREATOR);
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<FinanceOrderDetail> CREATOR = new Parcelable.Creator<FinanceOrderDetail>() {
        @Override
        public FinanceOrderDetail createFromParcel(Parcel source) {
            return new FinanceOrderDetail(source);
        }

        @Override
        public FinanceOrderDetail[] newArray(int size) {
            return new FinanceOrderDetail[size];
        }
    };

    /**
     * One customer of the order, with a name and up to three phone slots. Instances are parcelled
     * inside the enclosing class's orderCustomerInfos list.
     */
    public static class CustomInfo implements Parcelable {
        private String customerName;
        private String phone1;
        private String phone2;
        private String phone3;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPhone1() {
            return phone1;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public String getPhone2() {
            return phone2;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public String getPhone3() {
            return phone3;
        }

        public void setPhone3(String phone3) {
            this.phone3 = phone3;
        }

        /**
         * Builds a new list from phone1, phone2 and phone3 in that order and drops any that are
         * null or empty. For example, a set phone1, an empty phone2 and a set phone3 give a
         * two-element list; all three unset give an empty list.
         */
        public List<String> getPhones() {
            return Stream.of(phone1, phone2, phone3)
                    .filter(phone -> !TextUtils.isEmpty(phone))
                    .collect(Collectors.toList());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the name and then the three phones, and the Parcel constructor reads them back in
         * the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.customerName);
            dest.writeString(this.phone1);
            dest.writeString(this.phone2);
            dest.writeString(this.phone3);
        }

        public CustomInfo() {
        }

        protected CustomInfo(Parcel in) {
            this.customerName = in.readString();
            this.phone1 = in.readString();
            this.phone2 = in.readString();
            this.phone3 = in.readString();
        }

        /**
         * Passed to createTypedArrayList by the enclosing class's Parcel constructor to rebuild
         * each customer entry.
         */
        public static final Parcelable.Creator<CustomInfo> CREATOR = new Parcelable.Creator<CustomInfo>() {
            @Override
            public CustomInfo createFromParcel(Parcel source) {
                return new CustomInfo(source);
            }

            @Override
            public CustomInfo[] newArray(int size) {
                return new CustomInfo[size];
            }
        };

    }
}
