/*
 * Models deal rate figures for three stages as plain beans. Crowdfunding is a Crowdfunding object
 * with CrowdfundingDto rows, while subscription and signed are both DealData objects with
 * SubscriptionDto rows. Shared fields live in base classes: allNum comes from BaseDealData, and
 * channelName and personNum come from CrowdfundingDto.
 */
package com.pridania.app.dcontrol.entity;

import java.util.List;

public class DealRate {
	private Crowdfunding crowdfunding;
	/**
	 * Subscription and signed share the DealData type, so code written for one block works on the
	 * other unchanged.
	 */
	private DealData subscription;
	private DealData signed;

	public Crowdfunding getCrowdfunding() {
		return crowdfunding;
	}

	public void setCrowdfunding(Crowdfunding crowdfunding) {
		this.crowdfunding = crowdfunding;
	}

	public DealData getSubscription() {
		return subscription;
	}

	public void setSubscription(DealData subscription) {
		this.subscription = subscription;
	}

	public DealData getSigned() {
		return signed;
	}

	public void setSigned(DealData signed) {
		this.signed = signed;
	}

	/**
	 * Holds the total count shared by both block types. It is stored as given and not derived from
	 * the rows of either list.
	 */
	public static class BaseDealData {
		private int allNum;

		public int getAllNum() {
			return allNum;
		}

		public void setAllNum(int allNum) {
			this.allNum = allNum;
		}
	}

	public static class Crowdfunding extends BaseDealData {
		private List<CrowdfundingDto> crowdfundingsDto;

		public List<CrowdfundingDto> getCrowdfundingsDto() {
			return crowdfundingsDto;
		}

		public void setCrowdfundingsDto(List<CrowdfundingDto> crowdfundingsDto) {
			this.crowdfundingsDto = crowdfundingsDto;
		}
	}

	public static class DealData extends BaseDealData {
		private List<SubscriptionDto> subscriptionsDto;

		public List<SubscriptionDto> getSubscriptionsDto() {
			return subscriptionsDto;
		}

		public void setSubscriptionsDto(List<SubscriptionDto> subscriptionsDto) {
			this.subscriptionsDto = subscriptionsDto;
		}
	}

	public static class CrowdfundingDto {
		private String channelName;
		private int personNum;

		public String getChannelName() {
			return channelName;
		}

		public void setChannelName(String channelName) {
			this.channelName = channelName;
		}

		public int getPersonNum() {
			return personNum;
		}

		public void setPersonNum(int personNum) {
			this.personNum = personNum;
		}
	}

	/**
	 * Extends CrowdfundingDto, so each row also has channelName and personNum. Here money and
	 * averagePrice are float, so they can hold fractional values.
	 */
	public static class SubscriptionDto extends CrowdfundingDto {
		private int houseNum;
		private float area;
		private float money;
		private float averagePrice;

		public int getHouseNum() {
			return houseNum;
		}

		public void setHouseNum(int houseNum) {
			this.houseNum = houseNum;
		}

		public float getArea() {
			return area;
		}

		public void setArea(float area) {
			this.area = area;
		}

		public float getMoney() {
			return money;
		}

		public void setMoney(float money) {
			this.money = money;
		}

		public float getAveragePrice() {
			return averagePrice;
		}

		public void setAveragePrice(float averagePrice) {
			this.averagePrice = averagePrice;
		}
	}
}
