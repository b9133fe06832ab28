/*
 * Holds one customer's payment record for a house: prices, area, loan split, paid and unpaid
 * amounts, and the staff and company involved. It supplies the building, unit, floor and door
 * values that BaseHouses.getHouseNumber assembles into a house number when no houseInfo text is
 * set. The whole object is Parcelable. The BaseHouses part is written first and this class's
 * fields follow it in one fixed order.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BackPaymentCustom extends BaseHouses {

	/**
	 * Carried through Parcel as the first field after the BaseHouses part.
	 */
	private String customerName;
	// 单价
	private double dealUnitPrice;
	// 总价
	private double dealTotalPrice;
	// 栋
	private String detailNumber;
	// 单元
	private String unit;
	// 楼层
	private String floor;
	// 门牌号
	private String doorNum;
	// 面积
	private double area;
	// 首付比例
	private double firstPayRatio;
	// 首付款
	private double downPaymentsAmount;
	// 商业贷款
	private double businessLoanAmount;
	// 公积金贷款
	private double accumulationFundLoanAmount;
	// 回款金额
	private double payAmount;
	// 未回款金额
	private double nopayAmount;
	/**
	 * companyName and staffName are plain strings parcelled near the end, just before
	 * buildingLabelId.
	 */
	private String companyName;
	private String staffName;

	private int buildingLabelId;

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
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

	/**
	 * Overrides the abstract BaseHouses getter; getHouseNumber always appends this value, followed
	 * by the building label, or the layer label for parking.
	 */
	@Override
	public String getDetailNumber() {
		return detailNumber;
	}

	public void setDetailNumber(String detailNumber) {
		this.detailNumber = detailNumber;
	}

	/**
	 * Used by getHouseNumber only for non-parking houses, and skipped there when empty.
	 */
	@Override
	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Like unit: read only for non-parking houses and skipped when empty.
	 */
	@Override
	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	/**
	 * Used for both parking and other houses; when empty, the number part and its label are left
	 * out.
	 */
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

	public double getFirstPayRatio() {
		return firstPayRatio;
	}

	public void setFirstPayRatio(double firstPayRatio) {
		this.firstPayRatio = firstPayRatio;
	}

	public double getDownPaymentsAmount() {
		return downPaymentsAmount;
	}

	public void setDownPaymentsAmount(double downPaymentsAmount) {
		this.downPaymentsAmount = downPaymentsAmount;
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

	public double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}

	public double getNopayAmount() {
		return nopayAmount;
	}

	public void setNopayAmount(double nopayAmount) {
		this.nopayAmount = nopayAmount;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public int getBuildingLabelId() {
		return buildingLabelId;
	}

	public void setBuildingLabelId(int buildingLabelId) {
		this.buildingLabelId = buildingLabelId;
	}



	/**
	 * Fields keep their defaults (null strings, zero numbers) until the setters fill them.
	 */
	public BackPaymentCustom(){}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// BaseHouses writes houseInfo first. The Parcel constructor calls super(in) first to read
		// it back, then reads these seventeen fields in this same order with matching string,
		// double and int types.
		super.writeToParcel(dest, flags);
		dest.writeString(this.customerName);
		dest.writeDouble(this.dealUnitPrice);
		dest.writeDouble(this.dealTotalPrice);
		dest.writeString(this.detailNumber);
		dest.writeString(this.unit);
		dest.writeString(this.floor);
		dest.writeString(this.doorNum);
		dest.writeDouble(this.area);
		dest.writeDouble(this.firstPayRatio);
		dest.writeDouble(this.downPaymentsAmount);
		dest.writeDouble(this.businessLoanAmount);
		dest.writeDouble(this.accumulationFundLoanAmount);
		dest.writeDouble(this.payAmount);
		dest.writeDouble(this.nopayAmount);
		dest.writeString(this.companyName);
		dest.writeString(this.staffName);
		dest.writeInt(this.buildingLabelId);
	}

	protected BackPaymentCustom(Parcel in) {
		super(in);
		this.customerName = in.readString();
		this.dealUnitPrice = in.readDouble();
		this.dealTotalPrice = in.readDouble();
		this.detailNumber = in.readString();
		this.unit = in.readString();
		this.floor = in.readString();
		this.doorNum = in.readString();
		this.area = in.readDouble();
		this.firstPayRatio = in.readDouble();
		this.downPaymentsAmount = in.readDouble();
		this.businessLoanAmount = in.readDouble();
		this.accumulationFundLoanAmount = in.readDouble();
		this.payAmount = in.readDouble();
		this.nopayAmount = in.readDouble();
		this.companyName = in.readString();
		this.staffName = in.readString();
		this.buildingLabelId = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor and
	 * newArray only allocates an empty typed array.
	 */
	public static final Parcelable.Creator<BackPaymentCustom> CREATOR = new Parcelable.Creator<BackPaymentCustom>() {
		@Override
		public BackPaymentCustom createFromParcel(Parcel source) {
			return new BackPaymentCustom(source);
		}

		@Override
		public BackPaymentCustom[] newArray(int size) {
			return new BackPaymentCustom[size];
		}
	};
}
