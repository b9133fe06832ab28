/*
 * Models an order as a Parcelable bundle of raw server values plus getters that convert on each
 * read: integer codes become ContractType, ApprovalStatus, PayType, RefundType values, the label
 * name a HousesType, and cost-type names CostType values. ApprovalProcessImpl is met by
 * getCurrentApprovalIndex, which finds the step still in progress in auditNodeRecords.
 * RefundAmountEnclosureImpl is met by getRefundAmountImpls, which hands out refundAmounts. Nested
 * Parcelable types carry amounts, audit steps, certificates, houses, images, change records,
 * operations, buyers and refunded costs. Each writeToParcel must write in exactly the order its
 * Parcel constructor reads. A buyer becomes an editable BuyerInfo through
 * OrderCustomerDetail.getBuyerInfo.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.common.Constants;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.enums.CertificateType;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.enums.RefundType;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;
import com.pridania.app.dcontrol.impl.ApprovalProcessImpl;
import com.pridania.app.dcontrol.impl.RefundAmountEnclosureImpl;
import com.pridania.app.dcontrol.impl.RefundAmountImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * An order (identify, subscribe, sign or their refunds) as the detail and approval screens show it:
 * amounts, houses, buyers, enclosures, audit records and the operations it offers. Codes are kept
 * as the server sends them and turned into enums by the getters. The answers that fill the deal
 * form (order/saveOrderForHouse, order/saveOrderForOrder) hold their amounts in fen, as the form
 * keeps them, and so do their houses' top prices.
 */
public class OrderDetail implements Parcelable, ApprovalProcessImpl, RefundAmountEnclosureImpl {
    private int id;
    /**
     * Raw code; getContractType converts it on every call, and oldOrderType goes through the same
     * ContractType.convert.
     */
    private int contractType;// ContractType 的 status
    /**
     * Raw code read by getStatus and isAdopted; any value other than 1 or 2 counts as still in
     * progress.
     */
    private int auditStatus;// 0 审批中, 1 通过, 2 驳回
    private int auditStaffId;
    private String auditStaffName;
    /**
     * Travels through the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean approval;// 当前为审批单
    /**
     * Compared by exact string equality in getHousesType; null, empty, or a name matching no known
     * constant all give Residence.
     */
    private String labelName;// 房源类型名
    /**
     * Stored as the server's int. setPayType takes that int, while getPayType returns the
     * converted enum or null.
     */
    private int payType;
    /**
     * Free text kept beside the payType code; nothing here derives one from the other.
     */
    private String paymentMethod;
    /**
     * Each Amount wraps one double, so these four can be null (absent) as distinct from an amount
     * of 0; writeParcelable and readParcelable carry that null through the parcel.
     */
    private Amount group;
    private Amount deposit;
    private Amount downPayments;
    private Amount from;
    /**
     * Primitive doubles start at 0, so a price never assigned reads as 0 rather than null.
     */
    private double dealTotalPrice;
    private double dealUnitPrice;
    private double businessLoanAmount;
    private double accumulationFundLoanAmount;
    /**
     * Boxed so that no ratio (null) differs from a ratio of 0. It goes through the parcel with
     * writeValue/readValue, which keep the null.
     */
    private Double firstPayRatio;
    private double couponRate;
    private String couponDesc;
    private double payAmount;
    private double unpaidAmount;
    private boolean houseFund;// 房款(true) 或首付款
    /**
     * Only the value 2 is tested, by isInsidePurchase; every other value reads as an ordinary
     * purchase.
     */
    private int purchaserType;// 2 内部认购
    /**
     * Boxed like firstPayRatio, so null stays distinct from an id of 0, and writeValue keeps it
     * through the parcel.
     */
    private Integer carToHouseOrderId;
    private String fromOrderNum;
    /**
     * Display strings for the houses, kept apart from the HouseNumber objects in houses and
     * superHouse; nothing here rebuilds either from the other.
     */
    private String houseNumberNames;
    private String superHouseNumberNames;
    private List<HouseNumber> houses;
    /**
     * A single HouseNumber written with writeParcelable, so it may be null; houses is a list
     * written with writeTypedList.
     */
    private HouseNumber superHouse;
    private List<Discount> favorableTerms;
    private int staffBuildingId;
    private String operationOrderStaffName;
    private int superiorOrderId;
    private int oldOrderType;
    /**
     * Converted on each call by getRefundType through RefundType.getRefundType; it starts at 0
     * unless assigned.
     */
    private int refundType;
    private String refundReason;
    private String createDate;
    private List<String> validCostTypes;// CostType 的名称
    /**
     * Elements are the OrderCustomerDetail subclass, and the parcel reads them back with
     * OrderCustomerDetail.CREATOR, so they keep getBuyerInfo.
     */
    private List<OrderCustomerDetail> orderCustomerDetails;
    /**
     * Each record's type code picks its title through ModifyRecord.getTypeResId.
     */
    private List<ModifyRecord> orderModifyRecords;
    /**
     * The nested RefundAmount type, not the package entity of the same name; getRefundAmountImpls
     * hands out this same list.
     */
    private List<RefundAmount> refundAmounts;
    /**
     * These three image lists share the Image type and are parcelled one after another, each read
     * back with Image.CREATOR.
     */
    private List<Image> refundApply;
    private List<Image> orderAgreement;
    private List<Image> proxyAgreement;
    /**
     * Ordered audit steps; getCurrentApprovalIndex returns a position in this list, or -1.
     */
    private List<AuditNodeRecord> auditNodeRecords;
    /**
     * Actions the order offers; the type codes are listed on Operation.type.
     */
    private List<Operation> operations;

    public OrderDetail() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Raw code; getStatus gives the converted ApprovalStatus.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public int getAuditStaffId() {
        return auditStaffId;
    }

    public String getAuditStaffName() {
        return auditStaffName;
    }

    public void setAuditStaffName(String auditStaffName) {
        this.auditStaffName = auditStaffName;
    }

    public boolean isApproval() {
        return approval;
    }

    /**
     * Changes what getHousesType returns, since the type is worked out from this name on every
     * call.
     */
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Takes the raw code; getPayType converts it only when read.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Amount getGroup() {
        return group;
    }

    public void setGroup(Amount group) {
        this.group = group;
    }

    public Amount getDeposit() {
        return deposit;
    }

    public void setDeposit(Amount deposit) {
        this.deposit = deposit;
    }

    public Amount getDownPayments() {
        return downPayments;
    }

    public Amount getFrom() {
        return from;
    }

    public double getDealTotalPrice() {
        return dealTotalPrice;
    }

    public void setDealTotalPrice(double dealTotalPrice) {
        this.dealTotalPrice = dealTotalPrice;
    }

    public double getDealUnitPrice() {
        return dealUnitPrice;
    }

    public void setDealUnitPrice(double dealUnitPrice) {
        this.dealUnitPrice = dealUnitPrice;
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

    public Double getFirstPayRatio() {
        return firstPayRatio;
    }

    public void setFirstPayRatio(Double firstPayRatio) {
        this.firstPayRatio = firstPayRatio;
    }

    public double getCouponRate() {
        return couponRate;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    public boolean isHouseFund() {
        return houseFund;
    }

    public Integer getCarToHouseOrderId() {
        return carToHouseOrderId;
    }

    public void setCarToHouseOrderId(Integer carToHouseOrderId) {
        this.carToHouseOrderId = carToHouseOrderId;
    }

    public String getFromOrderNum() {
        return fromOrderNum;
    }

    public String getHouseNumberNames() {
        return houseNumberNames;
    }

    public String getSuperHouseNumberNames() {
        return superHouseNumberNames;
    }

    public List<HouseNumber> getHouses() {
        return houses;
    }

    public void setHouses(List<HouseNumber> houses) {
        this.houses = houses;
    }

    public HouseNumber getSuperHouse() {
        return superHouse;
    }

    public List<Discount> getFavorableTerms() {
        return favorableTerms;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public String getOperationOrderStaffName() {
        return operationOrderStaffName;
    }

    public int getSuperiorOrderId() {
        return superiorOrderId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<OrderCustomerDetail> getOrderCustomerDetails() {
        return orderCustomerDetails;
    }

    public List<ModifyRecord> getOrderModifyRecords() {
        return orderModifyRecords;
    }

    public List<RefundAmount> getRefundAmounts() {
        return refundAmounts;
    }

    public List<Image> getRefundApply() {
        return refundApply;
    }

    public void setRefundApply(List<Image> refundApply) {
        this.refundApply = refundApply;
    }

    public List<Image> getOrderAgreement() {
        return orderAgreement;
    }

    public void setOrderAgreement(List<Image> orderAgreement) {
        this.orderAgreement = orderAgreement;
    }

    public List<Image> getProxyAgreement() {
        return proxyAgreement;
    }

    public void setProxyAgreement(List<Image> proxyAgreement) {
        this.proxyAgreement = proxyAgreement;
    }

    public List<AuditNodeRecord> getAuditNodeRecords() {
        return auditNodeRecords;
    }

    public void setAuditNodeRecords(List<AuditNodeRecord> auditNodeRecords) {
        this.auditNodeRecords = auditNodeRecords;
    }

    public List<Operation> getOperations() {
        return operations;
    }

    public void setOperations(List<Operation> operations) {
        this.operations = operations;
    }

    /**
     * Converted on every call, not cached; the result for an unknown code is whatever
     * ContractType.convert returns.
     */
    public ContractType getContractType() {
        return ContractType.convert(contractType);
    }

    /**
     * auditStatus 0 is Approval, 1 Adopt, 2 Reject; any other value reads as Approval.
     */
    public ApprovalStatus getStatus() {
        // Same mapping as AuditNodeRecord.getApprovalStatus, so an order and its steps read status
        // codes alike. For example, auditStatus 3 gives Approval.
        switch (auditStatus) {
            case 1:
                return ApprovalStatus.Adopt;
            case 2:
                return ApprovalStatus.Reject;
            default:
                return ApprovalStatus.Approval;
        }
    }

    /**
     * True only for auditStatus 1. A rejected order (2) gives false, and so does an order in
     * progress (0 or any other code).
     */
    public boolean isAdopted() {
        return getStatus() == ApprovalStatus.Adopt;
    }

    /**
     * Null for an unknown pay type.
     */
    @Nullable
    public PayType getPayType() {
        return PayType.convert(payType);
    }

    /**
     * From the label name; Residence when it is empty or unknown.
     */
    public HousesType getHousesType() {
        // Starting from Residence lets a name that matches none of the four constants fall through
        // to the default without a final else.
        HousesType type = HousesType.Residence;
        if (TextUtils.isEmpty(labelName)) {
            return type;
        }
        // The isEmpty check above has already returned for null, so labelName.equals cannot throw
        // here. Matching is exact: a name equal to Constants.Name.NAME_PARKING gives Parking,
        // while the same name in other letter case gives Residence.
        if (labelName.equals(Constants.Name.NAME_RESIDENCE)) {
            type = HousesType.Residence;
        } else if (labelName.equals(Constants.Name.NAME_APARTMENT)) {
            type = HousesType.Apartment;
        } else if (labelName.equals(Constants.Name.NAME_PARKING)) {
            type = HousesType.Parking;
        } else if (labelName.equals(Constants.Name.NAME_SHOPS)) {
            type = HousesType.Shops;
        }
        return type;
    }

    public boolean isInsidePurchase() {
        return purchaserType == 2;
    }

    /**
     * The contract type of the order this one came from (e.g. the identify of a subscribe).
     */
    public ContractType getOldOrderType() {
        return ContractType.convert(oldOrderType);
    }

    public RefundType getRefundType() {
        // The enum is produced by RefundType.getRefundType from the raw int on every call.
        return RefundType.getRefundType(refundType);
    }

    /**
     * The cost types a refund of this order may cover; names that are no CostType are skipped.
     */
    public List<CostType> getValidCostTypes() {
        // A new list on each call, so callers may change it without touching validCostTypes; it is
        // empty, never null, when validCostTypes is null.
        List<CostType> costTypes = new ArrayList<>();
        if (validCostTypes != null) {
            for (String name : validCostTypes) {
                // Each name is compared case-sensitively with every constant's name(). Enum names
                // are unique, so at most one constant matches a name, and the result keeps the
                // order of validCostTypes. Example: names [X, Y, X], where X is a constant and Y
                // is not, give [X, X].
                for (CostType costType : CostType.values()) {
                    if (costType.name().equals(name)) {
                        costTypes.add(costType);
                    }
                }
            }
        }
        return costTypes;
    }

    /**
     * The refunded costs (the same list as getRefundAmounts).
     */
    @Override
    public List<? extends RefundAmountImpl> getRefundAmountImpls() {
        // Returns the field itself, not a copy: null when refundAmounts is null, and a change
        // through either getter is seen by both.
        return refundAmounts;
    }

    /**
     * The first audit record still in progress (status 0), or -1 when none is.
     */
    @Override
    public int getCurrentApprovalIndex() {
        // An order with no audit records reports -1, the same as one whose steps are all decided.
        if (auditNodeRecords == null) {
            return -1;
        }
        // Scans from the start and stops at the first step in progress. Example: statuses [1, 1,
        // 0, 0] give 2, and [1, 2] give -1. A status of 5 counts as in progress, because
        // getApprovalStatus maps it to Approval.
        for (int i = 0; i < auditNodeRecords.size(); i++) {
            if (auditNodeRecords.get(i).getApprovalStatus() == ApprovalStatus.Approval) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 0 means no file descriptors travel in this parcel; each nested type below also returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor below. Each value must be
        // read back in the same position with the matching read call, or every later field is
        // misread.
        dest.writeInt(this.id);
        dest.writeInt(this.contractType);
        dest.writeInt(this.auditStatus);
        dest.writeInt(this.auditStaffId);
        dest.writeString(this.auditStaffName);
        // Booleans go as one byte (1 or 0) because the constructor reads them back with readByte()
        // != 0.
        dest.writeByte(this.approval ? (byte) 1 : (byte) 0);
        dest.writeString(this.labelName);
        dest.writeInt(this.payType);
        dest.writeString(this.paymentMethod);
        // writeParcelable records the object's class name before its data, or a null marker, so an
        // absent Amount comes back as null.
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.deposit, flags);
        dest.writeParcelable(this.downPayments, flags);
        dest.writeParcelable(this.from, flags);
        dest.writeDouble(this.dealTotalPrice);
        dest.writeDouble(this.dealUnitPrice);
        dest.writeDouble(this.businessLoanAmount);
        dest.writeDouble(this.accumulationFundLoanAmount);
        // writeValue writes a type tag first, which lets a null Double or Integer survive;
        // writeDouble or writeInt could not carry a null.
        dest.writeValue(this.firstPayRatio);
        dest.writeDouble(this.couponRate);
        dest.writeString(this.couponDesc);
        dest.writeDouble(this.payAmount);
        dest.writeDouble(this.unpaidAmount);
        dest.writeByte(this.houseFund ? (byte) 1 : (byte) 0);
        dest.writeInt(this.purchaserType);
        dest.writeValue(this.carToHouseOrderId);
        dest.writeString(this.fromOrderNum);
        dest.writeString(this.houseNumberNames);
        dest.writeString(this.superHouseNumberNames);
        // writeTypedList writes the size and then each element, or -1 for a null list, so
        // createTypedArrayList returns null for a list that was null.
        dest.writeTypedList(this.houses);
        dest.writeParcelable(this.superHouse, flags);
        dest.writeTypedList(this.favorableTerms);
        dest.writeInt(this.staffBuildingId);
        dest.writeString(this.operationOrderStaffName);
        dest.writeInt(this.superiorOrderId);
        dest.writeInt(this.oldOrderType);
        dest.writeInt(this.refundType);
        dest.writeString(this.refundReason);
        dest.writeString(this.createDate);
        // Names are written raw; conversion into CostType happens only later, in
        // getValidCostTypes.
        dest.writeStringList(this.validCostTypes);
        dest.writeTypedList(this.orderCustomerDetails);
        dest.writeTypedList(this.orderModifyRecords);
        dest.writeTypedList(this.refundAmounts);
        dest.writeTypedList(this.refundApply);
        dest.writeTypedList(this.orderAgreement);
        dest.writeTypedList(this.proxyAgreement);
        dest.writeTypedList(this.auditNodeRecords);
        dest.writeTypedList(this.operations);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; any field added to the class must
     * go in at the same position in both methods.
     */
    protected OrderDetail(Parcel in) {
        this.id = in.readInt();
        this.contractType = in.readInt();
        this.auditStatus = in.readInt();
        this.auditStaffId = in.readInt();
        this.auditStaffName = in.readString();
        this.approval = in.readByte() != 0;
        this.labelName = in.readString();
        this.payType = in.readInt();
        this.paymentMethod = in.readString();
        // readParcelable needs a class loader to find the class whose name writeParcelable stored.
        this.group = in.readParcelable(Amount.class.getClassLoader());
        this.deposit = in.readParcelable(Amount.class.getClassLoader());
        this.downPayments = in.readParcelable(Amount.class.getClassLoader());
        this.from = in.readParcelable(Amount.class.getClassLoader());
        this.dealTotalPrice = in.readDouble();
        this.dealUnitPrice = in.readDouble();
        this.businessLoanAmount = in.readDouble();
        this.accumulationFundLoanAmount = in.readDouble();
        // readValue returns Object; the cast restores the boxed Double, null included.
        this.firstPayRatio = (Double) in.readValue(Double.class.getClassLoader());
        this.couponRate = in.readDouble();
        this.couponDesc = in.readString();
        this.payAmount = in.readDouble();
        this.unpaidAmount = in.readDouble();
        this.houseFund = in.readByte() != 0;
        this.purchaserType = in.readInt();
        this.carToHouseOrderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fromOrderNum = in.readString();
        this.houseNumberNames = in.readString();
        this.superHouseNumberNames = in.readString();
        // Each typed list is rebuilt with the CREATOR of the same element type that was written.
        this.houses = in.createTypedArrayList(HouseNumber.CREATOR);
        this.superHouse = in.readParcelable(HouseNumber.class.getClassLoader());
        this.favorableTerms = in.createTypedArrayList(Discount.CREATOR);
        this.staffBuildingId = in.readInt();
        this.operationOrderStaffName = in.readString();
        this.superiorOrderId = in.readInt();
        this.oldOrderType = in.readInt();
        this.refundType = in.readInt();
        this.refundReason = in.readString();
        this.createDate = in.readString();
        this.validCostTypes = in.createStringArrayList();
        // OrderCustomerDetail.CREATOR, not OrderCustomDetail's, so the elements come back as the
        // subclass.
        this.orderCustomerDetails = in.createTypedArrayList(OrderCustomerDetail.CREATOR);
        this.orderModifyRecords = in.createTypedArrayList(ModifyRecord.CREATOR);
        this.refundAmounts = in.createTypedArrayList(RefundAmount.CREATOR);
        this.refundApply = in.createTypedArrayList(Image.CREATOR);
        this.orderAgreement = in.createTypedArrayList(Image.CREATOR);
        this.proxyAgreement = in.createTypedArrayList(Image.CREATOR);
        this.auditNodeRecords = in.createTypedArrayList(AuditNodeRecord.CREATOR);
        this.operations = in.createTypedArrayList(Operation.CREATOR);
    }

    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, the only code that reads an
            // OrderDetail from a parcel.
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    /**
     * Holds a single double, and its parcel carries only that value, so any field added here must
     * be added to both writeToParcel and the Parcel constructor.
     */
    public static class Amount implements Parcelable {
        private double amount;

        public Amount() {
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.amount);
        }

        protected Amount(Parcel in) {
            this.amount = in.readDouble();
        }

        public static final Creator<Amount> CREATOR = new Creator<Amount>() {
            @Override
            public Amount createFromParcel(Parcel source) {
                return new Amount(source);
            }

            @Override
            public Amount[] newArray(int size) {
                return new Amount[size];
            }
        };
    }

    /**
     * One step of an order's approval flow: the auditor's name, a description, a time and a status
     * code.
     */
    public static class AuditNodeRecord implements Parcelable {
        private int status;// 0 审批中, 1 通过, 2 驳回
        private String auditStaffName;
        private String describes;
        private String createDate;

        public AuditNodeRecord() {
        }

        /**
         * Raw code; getApprovalStatus gives the converted value that getCurrentApprovalIndex uses.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAuditStaffName() {
            return auditStaffName;
        }

        public void setAuditStaffName(String auditStaffName) {
            this.auditStaffName = auditStaffName;
        }

        public String getDescribes() {
            return describes;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * status 0 is Approval (in progress), 1 Adopt, 2 Reject; any other value reads as
         * Approval.
         */
        public ApprovalStatus getApprovalStatus() {
            // Same mapping as OrderDetail.getStatus; getCurrentApprovalIndex relies on it to find
            // the step still in progress.
            switch (status) {
                case 1:
                    return ApprovalStatus.Adopt;
                case 2:
                    return ApprovalStatus.Reject;
                default:
                    return ApprovalStatus.Approval;
            }
        }

        /**
         * May return null; the boolean overload below never does.
         */
        public String getCreateDate() {
            return createDate;
        }

        /**
         * A step still waiting for its turn has no time yet, so it gives "".
         */
        public String getCreateDate(boolean waiting) {
            // Example: waiting true gives "" even when createDate is set. Waiting false with
            // createDate null also gives "", so this overload never returns null, unlike
            // getCreateDate().
            return waiting || createDate == null ? "" : createDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Four values in a fixed order, mirrored by the Parcel constructor below.
            dest.writeInt(this.status);
            dest.writeString(this.auditStaffName);
            dest.writeString(this.describes);
            dest.writeString(this.createDate);
        }

        protected AuditNodeRecord(Parcel in) {
            this.status = in.readInt();
            this.auditStaffName = in.readString();
            this.describes = in.readString();
            this.createDate = in.readString();
        }

        public static final Creator<AuditNodeRecord> CREATOR = new Creator<AuditNodeRecord>() {
            @Override
            public AuditNodeRecord createFromParcel(Parcel source) {
                return new AuditNodeRecord(source);
            }

            @Override
            public AuditNodeRecord[] newArray(int size) {
                return new AuditNodeRecord[size];
            }
        };
    }

    /**
     * A buyer's identity document: a type code, number, name, address, birthday and gender code.
     */
    public static class CertificateInfo implements Parcelable {
        /**
         * Raw code converted through CertificateType.convert, both by getTypeName and by
         * OrderCustomDetail.setBuyerInfo.
         */
        private int type;
        private String certificateNumber;
        private String certificateName;
        private String certificateAddress;
        /**
         * Kept as received; setBuyerInfo passes on only the part before the first space.
         */
        private String birthday;
        private int gender;

        public CertificateInfo() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public String getCertificateAddress() {
            return certificateAddress;
        }

        public void setCertificateAddress(String certificateAddress) {
            this.certificateAddress = certificateAddress;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * The certificate type's display name, "" for an unknown type.
         */
        public String getTypeName() {
            // convert can find no type, and the null check keeps .name from being read on a null
            // result.
            CertificateType certificateType = CertificateType.convert(type);
            return certificateType == null ? "" : certificateType.name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // type, number, name, address, birthday, gender: the order the Parcel constructor
            // reads back.
            dest.writeInt(this.type);
            dest.writeString(this.certificateNumber);
            dest.writeString(this.certificateName);
            dest.writeString(this.certificateAddress);
            dest.writeString(this.birthday);
            dest.writeInt(this.gender);
        }

        protected CertificateInfo(Parcel in) {
            this.type = in.readInt();
            this.certificateNumber = in.readString();
            this.certificateName = in.readString();
            this.certificateAddress = in.readString();
            this.birthday = in.readString();
            this.gender = in.readInt();
        }

        public static final Creator<CertificateInfo> CREATOR = new Creator<CertificateInfo>() {
            @Override
            public CertificateInfo createFromParcel(Parcel source) {
                return new CertificateInfo(source);
            }

            @Override
            public CertificateInfo[] newArray(int size) {
                return new CertificateInfo[size];
            }
        };
    }

    /**
     * A house chosen on the order, with its top unit and total prices.
     */
    public static class HouseNumber implements Parcelable {
        /**
         * Parcelled with writeParcelable, so it may be null and comes back null.
         */
        private House house;
        private double topUnitPrice;
        private double topTotalPrice;

        public HouseNumber() {
        }

        public House getHouse() {
            return house;
        }

        public void setHouse(House house) {
            this.house = house;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // House first, then top unit price, then top total price; the Parcel constructor reads
            // the same sequence.
            dest.writeParcelable(this.house, flags);
            dest.writeDouble(this.topUnitPrice);
            dest.writeDouble(this.topTotalPrice);
        }

        protected HouseNumber(Parcel in) {
            this.house = in.readParcelable(House.class.getClassLoader());
            this.topUnitPrice = in.readDouble();
            this.topTotalPrice = in.readDouble();
        }

        public static final Creator<HouseNumber> CREATOR = new Creator<HouseNumber>() {
            @Override
            public HouseNumber createFromParcel(Parcel source) {
                return new HouseNumber(source);
            }

            @Override
            public HouseNumber[] newArray(int size) {
                return new HouseNumber[size];
            }
        };
    }

    /**
     * Adds no fields. Writing is inherited from Receipt, and the Parcel constructor defers to
     * Receipt(Parcel), so both sides keep Receipt's layout.
     */
    public static class Image extends Receipt implements Parcelable {

        public Image() {
        }

        protected Image(Parcel in) {
            super(in);
        }

        /**
         * A CREATOR typed to Image lets the order's and buyers' image lists be read back as Image
         * rather than plain Receipt.
         */
        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
        }

    /**
     * One change made to the order: a type code, its description and when it happened.
     */
    public static class ModifyRecord implements Parcelable {
        private int type;// 1 房源, 2 价格, 3 购房人, 其它
        private String recordDescribe;
        private String createDate;

        public ModifyRecord() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRecordDescribe() {
            return recordDescribe;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * The title of this kind of change.
         */
        @StringRes
        public int getTypeResId() {
            // Example: type 2 gives the price title, while 0, 4 or any other value gives the title
            // for other changes.
            switch (type) {
                case 1:
                    return R.string.label_modify_house_info;
                case 2:
                    return R.string.label_modify_price_info;
                case 3:
                    return R.string.label_modify_buyer_info;
                default:
                    return R.string.label_modify_other_info;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // type, description, date: the same order the Parcel constructor reads.
            dest.writeInt(this.type);
            dest.writeString(this.recordDescribe);
            dest.writeString(this.createDate);
        }

        protected ModifyRecord(Parcel in) {
            this.type = in.readInt();
            this.recordDescribe = in.readString();
            this.createDate = in.readString();
        }

        public static final Creator<ModifyRecord> CREATOR = new Creator<ModifyRecord>() {
            @Override
            public ModifyRecord createFromParcel(Parcel source) {
                return new ModifyRecord(source);
            }

            @Override
            public ModifyRecord[] newArray(int size) {
                return new ModifyRecord[size];
            }
        };
    }

    /**
     * An action the order offers: an id, a type code and a description text.
     */
    public static class Operation implements Parcelable {
        private int id;
        private int type;// 6 下定, 7 签约
        private String describe;

        public Operation() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDescribe() {
            return describe;
        }

        /**
         * An operation known only by its text (id 0, type 0).
         */
        public Operation(String describe) {
            this.describe = describe;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id, type, describe: the same order the Parcel constructor reads.
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.describe);
        }

        protected Operation(Parcel in) {
            this.id = in.readInt();
            this.type = in.readInt();
            this.describe = in.readString();
        }

        public static final Creator<Operation> CREATOR = new Creator<Operation>() {
            @Override
            public Operation createFromParcel(Parcel source) {
                return new Operation(source);
            }

            @Override
            public Operation[] newArray(int size) {
                return new Operation[size];
            }
        };
    }

    /**
     * Full buyer record: identity, photos, three phones with their verify codes, region ids,
     * address, certificate and seven enclosure lists. It is parcelled whole and can be copied into
     * a BuyerInfo form.
     */
    public static class OrderCustomDetail implements Parcelable {
        private int id;
        private String customerName;
        private int gender;
        private int maritalStatus;
        /**
         * photo and faceImage are two separate strings, and setBuyerInfo copies both.
         */
        private String photo;
        private String faceImage;
        private String phone1;
        /**
         * Each phone has its own int verify code, copied and parcelled right beside it.
         */
        private int phone1Verify;
        private String phone2;
        private int phone2Verify;
        private String phone3;
        private int phone3Verify;
        /**
         * Region ids are copied one by one to the buyer form and parcelled as ints.
         */
        private int countryId;
        private int provinceId;
        private int cityId;
        private int districtId;
        private String address;
        /**
         * May be null; setBuyerInfo then leaves the form's certificate type, number, address and
         * birth date as they were.
         */
        private CertificateInfo certificateInfo;
        /**
         * Seven enclosure lists, all of Image, written with writeTypedList and read back with
         * Image.CREATOR in this order.
         */
        private List<Image> certificate;
        private List<Image> householdRegister;
        private List<Image> credit;
        private List<Image> income;
        private List<Image> marriageCertificate;
        private List<Image> signImages;
        private List<Image> otherImages;

        public OrderCustomDetail() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(int maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setFaceImage(String faceImage) {
            this.faceImage = faceImage;
        }

        public String getPhone1() {
            return phone1;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public int getPhone1Verify() {
            return phone1Verify;
        }

        public void setPhone1Verify(int phone1Verify) {
            this.phone1Verify = phone1Verify;
        }

        public String getPhone2() {
            return phone2;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public int getPhone2Verify() {
            return phone2Verify;
        }

        public void setPhone2Verify(int phone2Verify) {
            this.phone2Verify = phone2Verify;
        }

        public String getPhone3() {
            return phone3;
        }

        public void setPhone3(String phone3) {
            this.phone3 = phone3;
        }

        public int getPhone3Verify() {
            return phone3Verify;
        }

        public void setPhone3Verify(int phone3Verify) {
            this.phone3Verify = phone3Verify;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public CertificateInfo getCertificateInfo() {
            return certificateInfo;
        }

        public void setCertificateInfo(CertificateInfo certificateInfo) {
            this.certificateInfo = certificateInfo;
        }

        public void setCertificate(List<Image> certificate) {
            this.certificate = certificate;
        }

        public void setHouseholdRegister(List<Image> householdRegister) {
            this.householdRegister = householdRegister;
        }

        public void setCredit(List<Image> credit) {
            this.credit = credit;
        }

        public void setIncome(List<Image> income) {
            this.income = income;
        }

        public void setMarriageCertificate(List<Image> marriageCertificate) {
            this.marriageCertificate = marriageCertificate;
        }

        public void setSignImages(List<Image> signImages) {
            this.signImages = signImages;
        }

        public void setOtherImages(List<Image> otherImages) {
            this.otherImages = otherImages;
        }

        /**
         * Copies this buyer into buyerInfo: name, sex, marriage, certificate, birthday, address
         * and region ids, the three phones (the phone presenter is reloaded from them) and every
         * enclosure list. The buyer is marked matched.
         */
        public void setBuyerInfo(@NonNull BuyerInfo buyerInfo) {
            // Each value is handed over as it is, null and 0 included.
            buyerInfo.setId(id);
            // Always sets matched to true, whatever the form held before.
            buyerInfo.setMatched(true);
            buyerInfo.setPhoto(photo);
            buyerInfo.setFaceImage(faceImage);
            buyerInfo.setName(customerName);
            buyerInfo.setGender(gender);
            buyerInfo.setMaritalStatus(maritalStatus);
            if (certificateInfo != null) {
                // The code goes through CertificateType.convert, so the form receives the enum,
                // which can be null for an unknown code, as getTypeName's check shows.
                buyerInfo.setCertificatesType(CertificateType.convert(certificateInfo.getType()));
                buyerInfo.setCertificatesNo(certificateInfo.getCertificateNumber());
                buyerInfo.setCertificatesAddress(certificateInfo.getCertificateAddress());
                // Example: "1990-01-02 00:00:00" splits to "1990-01-02"; a birthday with no space
                // is kept whole, and null stays null.
                String birthday = certificateInfo.getBirthday();
                // The birthday comes as a date-time; the buyer keeps its year-month-day part.
                buyerInfo.setBirthDate(birthday == null ? null : birthday.split(" ")[0]);
            }
            buyerInfo.setCountryId(countryId);
            buyerInfo.setProvinceId(provinceId);
            buyerInfo.setCityId(cityId);
            buyerInfo.setDistrictId(districtId);
            buyerInfo.setContractAddress(address);
            buyerInfo.setPhone1(phone1);
            buyerInfo.setPhone2(phone2);
            buyerInfo.setPhone3(phone3);
            buyerInfo.setPhone1Verify(phone1Verify);
            buyerInfo.setPhone2Verify(phone2Verify);
            buyerInfo.setPhone3Verify(phone3Verify);
            // Runs after all six phone setters, so the presenter is loaded with the phones just
            // copied and not with the form's earlier ones.
            buyerInfo.getPhonePresenter().setPhones(buyerInfo.getPhones());
            buyerInfo.setCertificate(certificate);
            buyerInfo.setHouseholdRegister(householdRegister);
            buyerInfo.setCredit(credit);
            buyerInfo.setIncome(income);
            buyerInfo.setMarriageCertificate(marriageCertificate);
            buyerInfo.setSignImages(signImages);
            buyerInfo.setOtherImages(otherImages);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twenty-five values in field order. The Parcel constructor below reads them in the
            // same order, and a single misplaced write would shift every later read.
            dest.writeInt(this.id);
            dest.writeString(this.customerName);
            dest.writeInt(this.gender);
            dest.writeInt(this.maritalStatus);
            dest.writeString(this.photo);
            dest.writeString(this.faceImage);
            dest.writeString(this.phone1);
            dest.writeInt(this.phone1Verify);
            dest.writeString(this.phone2);
            dest.writeInt(this.phone2Verify);
            dest.writeString(this.phone3);
            dest.writeInt(this.phone3Verify);
            dest.writeInt(this.countryId);
            dest.writeInt(this.provinceId);
            dest.writeInt(this.cityId);
            dest.writeInt(this.districtId);
            dest.writeString(this.address);
            dest.writeParcelable(this.certificateInfo, flags);
            dest.writeTypedList(this.certificate);
            dest.writeTypedList(this.householdRegister);
            dest.writeTypedList(this.credit);
            dest.writeTypedList(this.income);
            dest.writeTypedList(this.marriageCertificate);
            dest.writeTypedList(this.signImages);
            dest.writeTypedList(this.otherImages);
        }

        /**
         * Protected so that OrderCustomerDetail can reuse it through super(in).
         */
        protected OrderCustomDetail(Parcel in) {
            this.id = in.readInt();
            this.customerName = in.readString();
            this.gender = in.readInt();
            this.maritalStatus = in.readInt();
            this.photo = in.readString();
            this.faceImage = in.readString();
            this.phone1 = in.readString();
            this.phone1Verify = in.readInt();
            this.phone2 = in.readString();
            this.phone2Verify = in.readInt();
            this.phone3 = in.readString();
            this.phone3Verify = in.readInt();
            this.countryId = in.readInt();
            this.provinceId = in.readInt();
            this.cityId = in.readInt();
            this.districtId = in.readInt();
            this.address = in.readString();
            this.certificateInfo = in.readParcelable(CertificateInfo.class.getClassLoader());
            this.certificate = in.createTypedArrayList(Image.CREATOR);
            this.householdRegister = in.createTypedArrayList(Image.CREATOR);
            this.credit = in.createTypedArrayList(Image.CREATOR);
            this.income = in.createTypedArrayList(Image.CREATOR);
            this.marriageCertificate = in.createTypedArrayList(Image.CREATOR);
            this.signImages = in.createTypedArrayList(Image.CREATOR);
            this.otherImages = in.createTypedArrayList(Image.CREATOR);
        }

        public static final Creator<OrderCustomDetail> CREATOR = new Creator<OrderCustomDetail>() {
            @Override
            public OrderCustomDetail createFromParcel(Parcel source) {
                return new OrderCustomDetail(source);
            }

            @Override
            public OrderCustomDetail[] newArray(int size) {
                return new OrderCustomDetail[size];
            }
        };
    }

    /**
     * A buyer as listed on an order; the same fields as OrderCustomDetail.
     */
    public static class OrderCustomerDetail extends OrderCustomDetail {

        public OrderCustomerDetail() {
        }

        /**
         * A new buyer form for activity, filled from this buyer.
         */
        public BuyerInfo getBuyerInfo(BaseActivity activity) {
            // A new BuyerInfo on each call, built for the activity and then filled by
            // setBuyerInfo.
            BuyerInfo buyerInfo = new BuyerInfo(activity);
            setBuyerInfo(buyerInfo);
            return buyerInfo;
        }

        protected OrderCustomerDetail(Parcel in) {
            // Reads exactly what OrderCustomDetail wrote; this subclass adds nothing to the
            // parcel.
            super(in);
        }

        /**
         * Lets OrderDetail's Parcel constructor rebuild orderCustomerDetails as this subclass.
         */
        public static final Creator<OrderCustomerDetail> CREATOR = new Creator<OrderCustomerDetail>() {
            @Override
            public OrderCustomerDetail createFromParcel(Parcel source) {
                return new OrderCustomerDetail(source);
            }

            @Override
            public OrderCustomerDetail[] newArray(int size) {
                return new OrderCustomerDetail[size];
            }
        };
    }

    /**
     * One refunded cost of the order: its name and amount, who gets it, the card it goes to and
     * its receipts and POS tickets.
     */
    public static class RefundAmount extends com.pridania.app.dcontrol.entity.RefundAmount
            implements Parcelable, RefundAmountImpl {

        public RefundAmount() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fields belong to the package-level RefundAmount, so parcelling goes through its
            // inherited getters and setters.
            dest.writeString(getName());
            dest.writeDouble(getAmount());
            dest.writeString(getRefundParty());
            dest.writeString(getBankCardNumber());
            dest.writeString(getAccountHolder());
            dest.writeString(getCreateBank());
            // Receipts and POS tickets are written as typed lists and read back with
            // Receipt.CREATOR, so their items return as Receipt.
            dest.writeTypedList(getReceipts());
            dest.writeTypedList(getPosTickets());
        }

        /**
         * Reads in the order writeToParcel writes: name, amount, refund party, card number,
         * account holder, bank, receipts, POS tickets.
         */
        protected RefundAmount(Parcel in) {
            setName(in.readString());
            setAmount(in.readDouble());
            setRefundParty(in.readString());
            setBankCardNumber(in.readString());
            setAccountHolder(in.readString());
            setCreateBank(in.readString());
            setReceipts(in.createTypedArrayList(Receipt.CREATOR));
            setPosTickets(in.createTypedArrayList(Receipt.CREATOR));
        }

        /**
         * Used when OrderDetail's Parcel constructor reads refundAmounts.
         */
        public static final Creator<RefundAmount> CREATOR = new Creator<RefundAmount>() {
            @Override
            public RefundAmount createFromParcel(Parcel source) {
                return new RefundAmount(source);
            }

            @Override
            public RefundAmount[] newArray(int size) {
                return new RefundAmount[size];
            }
        };
    }
}
