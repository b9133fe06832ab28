/*
 * Describes one house unit with its prices, buyer count, sale state and a list of SalesInfo
 * records, and carries it between Android components as a Parcelable on top of BaseHouses.
 * SalesInfo holds one sale record with its buyers, and Buyer holds one buyer's name and phones
 * with a lazily cached sort index. Each of the three Parcel round-trips depends on the write order
 * and the read order matching field by field, with the superclass fields written and read first.
 * The transient cached fields mSalesInfo and index are not parcelled and are rebuilt on demand
 * after unparcelling.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.helper.RegionHelper;

import java.util.ArrayList;
import java.util.List;

public class HousesDetail extends BaseHouses {

    /**
     * The chosen sale record is transient and not parcelled; after unparcelling it is null until
     * getSalesInfo picks the first list entry again or setSalesInfo sets it.
     */
    private transient SalesInfo mSalesInfo;
    private String detailNumber;
    private String unit;
    private String floor;
    private String doorNum;
    private double area;
    private double topUnitPrice;
    private double topTotalPrice;
    private double bottomUnitPrice;
    private double bottomTotalPrice;
    private int customerSize;
    private int fromPersonNum;
    private int auditStatus = -1;
    private int saleType;
    private List<SalesInfo> salesInformationDtos;
    private double averageTopUnitPrice;
    private double averageTopTotalPrice;
    private double averageBottomUnitPrice;
    private double averageBottomTotalPrice;
    /**
     * hasAuth compares this field and subscribeToSign with 1; any other value, including the
     * default 0, means no permission.
     */
    private int grouponToSubscribe;
    private int subscribeToSign;

    public HousesDetail() {
    }

    /**
     * Lazily picks the first entry of salesInformationDtos and caches it, so later changes to the
     * list do not change the answer until setSalesInfo replaces it. With a null or empty list it
     * returns null and tries again on the next call. It reads the field directly, so unlike
     * getSalesInformationDtos it never creates an empty list.
     */
    @Nullable
    public SalesInfo getSalesInfo() {
        if (mSalesInfo == null && salesInformationDtos != null && !salesInformationDtos.isEmpty()) {
            mSalesInfo = salesInformationDtos.get(0);
        }
        return mSalesInfo;
    }

    public void setSalesInfo(SalesInfo salesInfo) {
        mSalesInfo = salesInfo;
    }

    @Override
    public String getDetailNumber() {
        return detailNumber;
    }

    public void setDetailNumber(String detailNumber) {
        this.detailNumber = detailNumber;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    @Override
    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getTopUnitPrice() {
        return topUnitPrice;
    }

    public void setTopUnitPrice(double topUnitPrice) {
        this.topUnitPrice = topUnitPrice;
    }

    public double getTopTotalPrice() {
        return topTotalPrice;
    }

    public void setTopTotalPrice(double topTotalPrice) {
        this.topTotalPrice = topTotalPrice;
    }

    public double getBottomUnitPrice() {
        return bottomUnitPrice;
    }

    public void setBottomUnitPrice(double bottomUnitPrice) {
        this.bottomUnitPrice = bottomUnitPrice;
    }

    public double getBottomTotalPrice() {
        return bottomTotalPrice;
    }

    public void setBottomTotalPrice(double bottomTotalPrice) {
        this.bottomTotalPrice = bottomTotalPrice;
    }

    public int getCustomerSize() {
        return customerSize;
    }

    public void setCustomerSize(int customerSize) {
        this.customerSize = customerSize;
    }

    public int getFromPersonNum() {
        return fromPersonNum;
    }

    public void setFromPersonNum(int fromPersonNum) {
        this.fromPersonNum = fromPersonNum;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    /**
     * On the first call with a null field, creates and stores an empty list, so items a caller
     * adds stay on this object and are parcelled. The field itself can still be null before this
     * getter is called.
     */
    public List<SalesInfo> getSalesInformationDtos() {
        if (salesInformationDtos == null) {
            salesInformationDtos = new ArrayList<>();
        }
        return salesInformationDtos;
    }

    public void setSalesInformationDtos(List<SalesInfo> salesInformationDtos) {
        this.salesInformationDtos = salesInformationDtos;
    }

    public double getAverageTopUnitPrice() {
        return averageTopUnitPrice;
    }

    public void setAverageTopUnitPrice(double averageTopUnitPrice) {
        this.averageTopUnitPrice = averageTopUnitPrice;
    }

    public double getAverageTopTotalPrice() {
        return averageTopTotalPrice;
    }

    public void setAverageTopTotalPrice(double averageTopTotalPrice) {
        this.averageTopTotalPrice = averageTopTotalPrice;
    }

    public double getAverageBottomUnitPrice() {
        return averageBottomUnitPrice;
    }

    public void setAverageBottomUnitPrice(double averageBottomUnitPrice) {
        this.averageBottomUnitPrice = averageBottomUnitPrice;
    }

    public double getAverageBottomTotalPrice() {
        return averageBottomTotalPrice;
    }

    public void setAverageBottomTotalPrice(double averageBottomTotalPrice) {
        this.averageBottomTotalPrice = averageBottomTotalPrice;
    }

    /**
     * Subscribe checks grouponToSubscribe and Signed checks subscribeToSign, and each is true only
     * for the value 1. Every other ContractType returns false, and a null contractType throws
     * NullPointerException from the switch.
     */
    public boolean hasAuth(ContractType contractType) {
        switch (contractType) {
            case Subscribe: {
                return grouponToSubscribe == 1;
            }
            case Signed: {
                return subscribeToSign == 1;
            }
        }
        return false;
    }

    /**
     * True for any saleType other than 1 and 2, so the default 0 counts as sold: saleType 1 gives
     * false, while 0 or 3 give true.
     */
    public boolean isSaled() {
        return saleType != 1 && saleType != 2;
    }

    /**
     * One sale record with staff, channel, deal prices, a contract type code and its buyers; it is
     * parcelled field by field and can be copied with clone.
     */
    public static class SalesInfo implements Parcelable, Cloneable {
        private int id;
        private String staffName;
        private String channelCompany;
        private String createDate;
        private double dealUnitPrice;
        private double dealTotalPrice;
        private int type;
        private int purchaseType;
        private double couponRate;
        private String couponDesc;
        private String fromOrderNum;
        private List<Buyer> customerBuyerList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * A null name is returned as an empty string for display, but the field itself still holds
         * null and is parcelled as null.
         */
        public String getStaffName() {
            return staffName == null ? "" : staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getChannelCompany() {
            return channelCompany == null ? "" : channelCompany;
        }

        public void setChannelCompany(String channelCompany) {
            this.channelCompany = channelCompany;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public double getDealUnitPrice() {
            return dealUnitPrice;
        }

        public void setDealUnitPrice(double dealUnitPrice) {
            this.dealUnitPrice = dealUnitPrice;
        }

        public double getDealTotalPrice() {
            return dealTotalPrice;
        }

        public void setDealTotalPrice(double dealTotalPrice) {
            this.dealTotalPrice = dealTotalPrice;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(int purchaseType) {
            this.purchaseType = purchaseType;
        }

        /**
         * Only purchaseType 2 counts; 0, 1 and every other value give false.
         */
        public boolean isInsidePurchase() {
            return purchaseType == 2;
        }

        public double getCouponRate() {
            return couponRate;
        }

        public void setCouponRate(double couponRate) {
            this.couponRate = couponRate;
        }

        public String getCouponDesc() {
            // Wraps a non-empty description in double quotes, so a stored abc is returned as "abc"
            // with the quotes. Null or empty returns null rather than an empty string, unlike the
            // name getters.
            return TextUtils.isEmpty(couponDesc) ? null : String.format("\"%1$s\"", couponDesc);
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        /**
         * Converts the stored int through ContractType.convert on every call; the mapping for each
         * code is kept there.
         */
        public ContractType getContractType() {
            return ContractType.convert(type);
        }

        public List<Buyer> getCustomerBuyerList() {
            return customerBuyerList;
        }

        public void setCustomerBuyerList(List<Buyer> customerBuyerList) {
            this.customerBuyerList = customerBuyerList;
        }

        public String getFromOrderNum() {
            return fromOrderNum;
        }

        public void setFromOrderNum(String fromOrderNum) {
            this.fromOrderNum = fromOrderNum;
        }

        /**
         * Joins the raw customerName of each buyer with "/", so buyers A and B give "A/B". An
         * empty list gives "" and a null list gives null. A buyer with a null name appends the
         * text null, because the field is read directly and not through getCustomerName.
         */
        public String getBuyersName() {
            if (customerBuyerList == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0, len = customerBuyerList.size(); i < len; i++) {
                if (i > 0) {
                    builder.append("/");
                }
                builder.append(customerBuyerList.get(i).customerName);
            }
            return builder.toString();
        }

        /**
         * Shallow copy from Object.clone: the copy shares the same customerBuyerList and Buyer
         * objects, so changing a buyer through one record changes it in the other. Null is
         * returned if clone throws.
         */
        @Override
        public SalesInfo clone() {
            try {
                return (SalesInfo) super.clone();
            } catch (Exception e) {
                // ignore
            }
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in the same order as the Parcel constructor. writeTypedList writes a null
            // list that createTypedArrayList reads back as null, and each Buyer is written through
            // Buyer.writeToParcel.
            dest.writeInt(this.id);
            dest.writeString(this.staffName);
            dest.writeString(this.channelCompany);
            dest.writeString(this.createDate);
            dest.writeDouble(this.dealUnitPrice);
            dest.writeDouble(this.dealTotalPrice);
            dest.writeInt(this.type);
            dest.writeInt(this.purchaseType);
            dest.writeDouble(this.couponRate);
            dest.writeString(this.couponDesc);
            dest.writeString(this.fromOrderNum);
            dest.writeTypedList(this.customerBuyerList);
        }

        public SalesInfo() {
        }

        protected SalesInfo(Parcel in) {
            this.id = in.readInt();
            this.staffName = in.readString();
            this.channelCompany = in.readString();
            this.createDate = in.readString();
            this.dealUnitPrice = in.readDouble();
            this.dealTotalPrice = in.readDouble();
            this.type = in.readInt();
            this.purchaseType = in.readInt();
            this.couponRate = in.readDouble();
            this.couponDesc = in.readString();
            this.fromOrderNum = in.readString();
            this.customerBuyerList = in.createTypedArrayList(Buyer.CREATOR);
        }

        public static final Creator<SalesInfo> CREATOR = new Creator<SalesInfo>() {
            @Override
            public SalesInfo createFromParcel(Parcel source) {
                return new SalesInfo(source);
            }

            @Override
            public SalesInfo[] newArray(int size) {
                return new SalesInfo[size];
            }
        };
    }

    /**
     * One buyer with up to three phone numbers, sorted by an index that RegionHelper derives from
     * the name.
     */
    public static class Buyer implements Parcelable, Comparable<Buyer>, Cloneable {
        /**
         * Cache for getIndex, filled on first use; it is transient.
         */
        private transient String index;
        private String customerName;
        private String phone1;
        private String phone2;
        private String phone3;

        /**
         * Computes the index from the raw customerName on the first call and caches it; an empty
         * result is not kept and is recomputed on every call. setCustomerName does not clear the
         * cache, so a name changed after the first call keeps the old index.
         */
        public String getIndex() {
            if (TextUtils.isEmpty(index)) {
                index = RegionHelper.getIndex(customerName);
            }
            return index;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPhone1() {
            return phone1 == null ? "" : phone1;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public String getPhone2() {
            return phone2 == null ? "" : phone2;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public String getPhone3() {
            return phone3 == null ? "" : phone3;
        }

        public void setPhone3(String phone3) {
            this.phone3 = phone3;
        }

        /**
         * Keeps phone1, phone2 and phone3 in that order and drops null or empty entries: phone1
         * "", phone2 "123" and phone3 null give a one-element list. It reads the fields, not the
         * getters.
         */
        public List<String> getPhones() {
            return Stream.of(phone1, phone2, phone3)
                    .filter(str -> !TextUtils.isEmpty(str))
                    .collect(Collectors.toList());
        }

        /**
         * Compares the indexes of both buyers, so a call may compute and store each index; the
         * ordering rule itself is in RegionHelper.compareTo.
         */
        @Override
        public int compareTo(@NonNull Buyer another) {
            return RegionHelper.compareTo(getIndex(), another.getIndex());
        }

        /**
         * Shallow copy that also carries over the cached index; null is returned if clone throws.
         */
        @Override
        public Buyer clone() {
            try {
                return (Buyer) super.clone();
            } catch (Exception e) {
                // ignore
            }
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The index is not parcelled and comes back null on the other side.
            dest.writeString(this.customerName);
            dest.writeString(this.phone1);
            dest.writeString(this.phone2);
            dest.writeString(this.phone3);
        }

        public Buyer() {
        }

        protected Buyer(Parcel in) {
            this.customerName = in.readString();
            this.phone1 = in.readString();
            this.phone2 = in.readString();
            this.phone3 = in.readString();
        }

        public static final Creator<Buyer> CREATOR = new Creator<Buyer>() {
            @Override
            public Buyer createFromParcel(Parcel source) {
                return new Buyer(source);
            }

            @Override
            public Buyer[] newArray(int size) {
                return new Buyer[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, and the Parcel constructor calls super(in)
        // first, so both sides stay aligned; a new field must go at the same place in both
        // methods. saleType, grouponToSubscribe and subscribeToSign come after the averages, in
        // the same order as the reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.detailNumber);
        dest.writeString(this.unit);
        dest.writeString(this.floor);
        dest.writeString(this.doorNum);
        dest.writeDouble(this.area);
        dest.writeDouble(this.topUnitPrice);
        dest.writeDouble(this.topTotalPrice);
        dest.writeDouble(this.bottomUnitPrice);
        dest.writeDouble(this.bottomTotalPrice);
        dest.writeInt(this.customerSize);
        dest.writeInt(this.fromPersonNum);
        // Each SalesInfo writes its own buyers, so the nested lists round-trip. mSalesInfo is not
        // written, so a record chosen through setSalesInfo that is not the first entry is lost:
        // after unparcelling, getSalesInfo returns the first entry.
        dest.writeTypedList(this.salesInformationDtos);
        dest.writeDouble(this.averageTopUnitPrice);
        dest.writeDouble(this.averageTopTotalPrice);
        dest.writeDouble(this.averageBottomUnitPrice);
        dest.writeDouble(this.averageBottomTotalPrice);
        dest.writeInt(this.saleType);
        dest.writeInt(this.grouponToSubscribe);
        dest.writeInt(this.subscribeToSign);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. auditStatus is not in the Parcel
     * and keeps its default.
     */
    protected HousesDetail(Parcel in) {
        super(in);
        this.detailNumber = in.readString();
        this.unit = in.readString();
        this.floor = in.readString();
        this.doorNum = in.readString();
        this.area = in.readDouble();
        this.topUnitPrice = in.readDouble();
        this.topTotalPrice = in.readDouble();
        this.bottomUnitPrice = in.readDouble();
        this.bottomTotalPrice = in.readDouble();
        this.customerSize = in.readInt();
        this.fromPersonNum = in.readInt();
        this.salesInformationDtos = in.createTypedArrayList(SalesInfo.CREATOR);
        this.averageTopUnitPrice = in.readDouble();
        this.averageTopTotalPrice = in.readDouble();
        this.averageBottomUnitPrice = in.readDouble();
        this.averageBottomTotalPrice = in.readDouble();
        this.saleType = in.readInt();
        this.grouponToSubscribe = in.readInt();
        this.subscribeToSign = in.readInt();
    }

    /**
     * Rebuilds a HousesDetail through the Parcel constructor; newArray returns an array of nulls
     * for the caller to fill.
     */
    public static final Creator<HousesDetail> CREATOR = new Creator<HousesDetail>() {
        @Override
        public HousesDetail createFromParcel(Parcel source) {
            return new HousesDetail(source);
        }

        @Override
        public HousesDetail[] newArray(int size) {
            return new HousesDetail[size];
        }
    };
}
