/*
 * Holds one deal order record as plain fields and turns its raw integer codes into display values.
 * orderType goes through ContractType.convert, auditStatus maps to an ApprovalStatus, labelName
 * maps to a HousesType, and purchaserType decides the inside-purchase label. getLabels and
 * getOrderLabels combine those values into tag arrays for display. The class is Parcelable, so
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR calls that
 * constructor when an instance is rebuilt from a parcel.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.common.Constants;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;

import net.izhuo.app.library.helper.IAppHelper;

public class DealOrder extends Record implements Parcelable {
	private int id;
	private String fromOrderNum;
	private int orderType;
	private int auditStatus;
	private int label;
	private String labelName;
	private String customerName;
	private String consultantName;
	private String fillInName;
	private String createTime;
	private int buildingId;
	private int aerialViewDetailId;
	private String detailDescribe;
	private int detailNumber;
	private String unit;
	private String floor;
	private String doorNum;
	private double area;
	private String houseInfo;
	private int purchaserType;
	private double dealTotalPrice;
	private double oldFromAmount;
	private String auditStaffName;

	public String getAuditStaffName() {
		return auditStaffName;
	}

	public void setAuditStaffName(String auditStaffName) {
		this.auditStaffName = auditStaffName;
	}

	public DealOrder() {
		super();
	}

	/**
	 * Passes name to the Record superclass and sets none of the fields declared in this class.
	 */
	public DealOrder(String name) {
		super(name);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Turns a null fromOrderNum into an empty string, as the customer, consultant and fill-in name
	 * getters also do; every other String getter returns its field exactly as stored, null
	 * included.
	 */
	public String getFromOrderNum() {
		return fromOrderNum == null ? "" : fromOrderNum;
	}

	public void setFromOrderNum(String fromOrderNum) {
		this.fromOrderNum = fromOrderNum;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public int getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}

	public int getLabel() {
		return label;
	}

	public void setLabel(int label) {
		this.label = label;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public String getCustomerName() {
		return customerName == null ? "" : customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getConsultantName() {
		return consultantName == null ? "" : consultantName;
	}

	public void setConsultantName(String consultantName) {
		this.consultantName = consultantName;
	}

	public String getFillInName() {
		return fillInName == null ? "" : fillInName;
	}

	public void setFillInName(String fillInName) {
		this.fillInName = fillInName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(int buildingId) {
		this.buildingId = buildingId;
	}

	public int getAerialViewDetailId() {
		return aerialViewDetailId;
	}

	public void setAerialViewDetailId(int aerialViewDetailId) {
		this.aerialViewDetailId = aerialViewDetailId;
	}

	public String getDetailDescribe() {
		return detailDescribe;
	}

	public void setDetailDescribe(String detailDescribe) {
		this.detailDescribe = detailDescribe;
	}

	public int getDetailNumber() {
		return detailNumber;
	}

	public void setDetailNumber(int detailNumber) {
		this.detailNumber = detailNumber;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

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

	public String getHouseInfo() {
		return houseInfo;
	}

	public void setHouseInfo(String houseInfo) {
		this.houseInfo = houseInfo;
	}

	public double getDealTotalPrice() {
		return dealTotalPrice;
	}

	public void setDealTotalPrice(double dealTotalPrice) {
		this.dealTotalPrice = dealTotalPrice;
	}

	public double getOldFromAmount() {
		return oldFromAmount;
	}

	public void setOldFromAmount(double oldFromAmount) {
		this.oldFromAmount = oldFromAmount;
	}

	/**
	 * Only purchaserType 2 counts, and 0, 1 or any other value gives false. This result also
	 * decides getOrderTypeLabel, getLabels and getOrderLabels.
	 */
	public boolean isInsidePurchase() {
		return purchaserType == 2;
	}

	/**
	 * Resolves the ContractType from orderType again on every call, since nothing is cached.
	 */
	public boolean isIdentify() {
		return getContractType().isIdentify();
	}

	public String getDealTypeLabel() {
		return getContractType().name;
	}

	/**
	 * Looks up a string resource through IAppHelper: the inside-purchase label when
	 * isInsidePurchase is true, the normal label otherwise.
	 */
	public String getOrderTypeLabel() {
		return IAppHelper.getString(isInsidePurchase() ? R.string.label_inside_purchase : R.string.label_normal);
	}

	public int getPurchaserType() {
		return purchaserType;
	}

	public void setPurchaserType(int purchaserType) {
		this.purchaserType = purchaserType;
	}

	/**
	 * Builds a new array on each call with the deal type, the label name and, for an inside
	 * purchase only, the order type label, so its length is 3 or 2. The label name entry comes
	 * from getLabelName, which does not replace null, so that element can be null.
	 */
	public String[] getLabels() {
		return isInsidePurchase() ? new String[]{getDealTypeLabel(), getLabelName(), getOrderTypeLabel()}
				: new String[]{getDealTypeLabel(), getLabelName()};
	}

	/**
	 * Works like getLabels without the deal type entry, so the array has length 2 for an inside
	 * purchase and 1 otherwise.
	 */
	public String[] getOrderLabels() {
		return isInsidePurchase() ? new String[]{getLabelName(), getOrderTypeLabel()}
				: new String[]{getLabelName()};
	}

	public ContractType getContractType() {
		return ContractType.convert(getOrderType());
	}

	/**
	 * Starts from Approval so that any unlisted code falls back to it: auditStatus 1 gives Adopt
	 * and 2 gives Reject, while 0 and a value such as 7 both give Approval.
	 */
	public ApprovalStatus getStatus() {
		ApprovalStatus status = ApprovalStatus.Approval;
		switch (auditStatus) {
		case 0:
			status = ApprovalStatus.Approval;
			break;
		case 1:
			status = ApprovalStatus.Adopt;
			break;
		case 2:
			status = ApprovalStatus.Reject;
		}
		return status;
	}

	/**
	 * Compares labelName with the Constants.Name values using exact, case-sensitive equals. A
	 * null, empty or unmatched name yields Residence.
	 */
	public HousesType getHousesType() {
		HousesType type = HousesType.Residence;
		if (TextUtils.isEmpty(labelName))
			return type;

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

	@Override
	public int describeContents() {
		// Returns 0 because none of the written fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the fields in declaration order, and the Parcel constructor reads them back in
		// exactly this order with matching types. Any field added, removed or moved here must be
		// changed the same way there, or every later value is read misaligned.
		dest.writeInt(this.id);
		// writeString accepts null, so a null name comes back as null after the round trip, not as
		// the empty string the getters show.
		dest.writeString(this.fromOrderNum);
		dest.writeInt(this.orderType);
		dest.writeInt(this.auditStatus);
		dest.writeInt(this.label);
		dest.writeString(this.labelName);
		dest.writeString(this.customerName);
		dest.writeString(this.consultantName);
		dest.writeString(this.fillInName);
		dest.writeString(this.createTime);
		dest.writeInt(this.buildingId);
		dest.writeInt(this.aerialViewDetailId);
		dest.writeString(this.detailDescribe);
		dest.writeInt(this.detailNumber);
		dest.writeString(this.unit);
		dest.writeString(this.floor);
		dest.writeString(this.doorNum);
		dest.writeDouble(this.area);
		dest.writeString(this.houseInfo);
		dest.writeInt(this.purchaserType);
		dest.writeDouble(this.dealTotalPrice);
		dest.writeDouble(this.oldFromAmount);
		dest.writeString(this.auditStaffName);
	}

	/**
	 * Implicitly runs Record's no-argument constructor, and only the fields declared in this class
	 * are read from the parcel.
	 */
	protected DealOrder(Parcel in) {
		this.id = in.readInt();
		this.fromOrderNum = in.readString();
		this.orderType = in.readInt();
		this.auditStatus = in.readInt();
		this.label = in.readInt();
		this.labelName = in.readString();
		this.customerName = in.readString();
		this.consultantName = in.readString();
		this.fillInName = in.readString();
		this.createTime = in.readString();
		this.buildingId = in.readInt();
		this.aerialViewDetailId = in.readInt();
		this.detailDescribe = in.readString();
		this.detailNumber = in.readInt();
		this.unit = in.readString();
		this.floor = in.readString();
		this.doorNum = in.readString();
		this.area = in.readDouble();
		this.houseInfo = in.readString();
		this.purchaserType = in.readInt();
		this.dealTotalPrice = in.readDouble();
		this.oldFromAmount = in.readDouble();
		this.auditStaffName = in.readString();
	}

	/**
	 * The Parcelable contract requires this public static field named CREATOR. newArray only
	 * allocates an array of the requested size with every element null.
	 */
	public static final Creator<DealOrder> CREATOR = new Creator<DealOrder>() {
		@Override
		public DealOrder createFromParcel(Parcel source) {
			return new DealOrder(source);
		}

		@Override
		public DealOrder[] newArray(int size) {
			return new DealOrder[size];
		}
	};
}
