/*
 * Holds one order record's id, date, order type, house number, label, customers and cancel status.
 * From these it derives a ContractType from orderType, a HousesType from labelName and an invalid
 * flag from cancelStatus.
 */
package com.pridania.app.dcontrol.entity;

import android.text.TextUtils;

import com.pridania.app.dcontrol.common.Constants;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;

/**
 * 定案单
 */
public class DefinitionOrder {
	private int id;
	private String createDate;
	private int orderType;
	private String houseNum;
	private String labelName;
	private String customers;
	private int cancelStatus;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public String getHouseNum() {
		return houseNum;
	}

	public void setHouseNum(String houseNum) {
		this.houseNum = houseNum;
	}

	public String getCustomers() {
		return customers;
	}

	public void setCustomers(String customers) {
		this.customers = customers;
	}

	public int getCancelStatus() {
		return cancelStatus;
	}

	public void setCancelStatus(int cancelStatus) {
		this.cancelStatus = cancelStatus;
	}

	/**
	 * Resolves the ContractType from orderType again on each call, since nothing is stored.
	 */
	public ContractType getContractType() {
		return ContractType.convert(getOrderType());
	}

	/**
	 * Matches labels the same way DealOrder does, with exact equals against the Constants.Name
	 * values. A null, empty or unknown label falls back to Residence.
	 */
	public HousesType getHousesType() {
		HousesType type = HousesType.Residence;
		if(TextUtils.isEmpty(labelName))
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

	/**
	 * Only cancelStatus 1 marks the order invalid, and 0 or any other value counts as valid.
	 */
	public boolean isInvalid() {
		return cancelStatus == 1;
	}
}
