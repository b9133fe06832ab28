/*
 * Holds repayment statistics for one pay type in three groups of counters: paid off, paid off with
 * an F suffix, and outstanding. Each group has a people count, a house count, a total money value
 * and an area. It is a plain holder with no parcelling; the pay type is stored as a raw int and
 * converted to the PayType enum on read.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.enums.PayType;

public class BackPaymentStatistics {

	/**
	 * Raw code as set through setPayType; only getPayType turns it into an enum, via
	 * PayType.convert.
	 */
	private int payType;
	private int payOffPeopleNum;
	private int payOffHouseNum;
	/**
	 * Money and area values are float in all three groups, so they carry float precision only.
	 */
	private float payOffTalMoney;
	private float payOffArea;

	private int payOffPeopleNumF;
	private int payOffHouseNumF;
	private float payOffTalMoneyF;
	private float payOffAreaF;

	/**
	 * The outstanding counters are independent fields; nothing here ties them to the paid-off
	 * ones.
	 */
	private int outstandingPeopleNum;
	private int outstandingHouseNum;
	private float outstandingTalMoney;
	private float outstandingArea;

	/**
	 * Converts on every call, so the enum returned is whatever PayType.convert maps the stored
	 * code to.
	 */
	public PayType getPayType(){
		return PayType.convert(payType);
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getPayOffPeopleNum() {
		return payOffPeopleNum;
	}

	public void setPayOffPeopleNum(int payOffPeopleNum) {
		this.payOffPeopleNum = payOffPeopleNum;
	}

	public int getPayOffHouseNum() {
		return payOffHouseNum;
	}

	public void setPayOffHouseNum(int payOffHouseNum) {
		this.payOffHouseNum = payOffHouseNum;
	}

	public float getPayOffTalMoney() {
		return payOffTalMoney;
	}

	public void setPayOffTalMoney(float payOffTalMoney) {
		this.payOffTalMoney = payOffTalMoney;
	}

	public float getPayOffArea() {
		return payOffArea;
	}

	public void setPayOffArea(float payOffArea) {
		this.payOffArea = payOffArea;
	}

	public int getPayOffPeopleNumF() {
		return payOffPeopleNumF;
	}

	public void setPayOffPeopleNumF(int payOffPeopleNumF) {
		this.payOffPeopleNumF = payOffPeopleNumF;
	}

	public int getPayOffHouseNumF() {
		return payOffHouseNumF;
	}

	public void setPayOffHouseNumF(int payOffHouseNumF) {
		this.payOffHouseNumF = payOffHouseNumF;
	}

	public float getPayOffTalMoneyF() {
		return payOffTalMoneyF;
	}

	public void setPayOffTalMoneyF(float payOffTalMoneyF) {
		this.payOffTalMoneyF = payOffTalMoneyF;
	}

	public float getPayOffAreaF() {
		return payOffAreaF;
	}

	public void setPayOffAreaF(int payOffAreaF) {
		this.payOffAreaF = payOffAreaF;
	}

	public int getOutstandingPeopleNum() {
		return outstandingPeopleNum;
	}

	public void setOutstandingPeopleNum(int outstandingPeopleNum) {
		this.outstandingPeopleNum = outstandingPeopleNum;
	}

	public int getOutstandingHouseNum() {
		return outstandingHouseNum;
	}

	public void setOutstandingHouseNum(int outstandingHouseNum) {
		this.outstandingHouseNum = outstandingHouseNum;
	}

	public float getOutstandingTalMoney() {
		return outstandingTalMoney;
	}

	public void setOutstandingTalMoney(float outstandingTalMoney) {
		this.outstandingTalMoney = outstandingTalMoney;
	}

	public float getOutstandingArea() {
		return outstandingArea;
	}

	public void setOutstandingArea(float outstandingArea) {
		this.outstandingArea = outstandingArea;
	}
}
