/*
 * Carries a statistics snapshot of deals in five parts: crowdfunding, subscription and signed
 * blocks, each with an overall count and a per-channel list, plus today's figures and a set of
 * hint figures. Every type here, the nested ones included, implements Serializable, so the whole
 * object graph can be written with Java serialization, for example as a Bundle or Intent extra.
 * The classes only hold values: no setter checks or relates its input, so allNum is not kept in
 * step with the lists and any part may be null.
 */
package com.pridania.app.dcontrol.entity;

import java.io.Serializable;
import java.util.List;

public class DealPercent implements Serializable {
    /**
     * Each of these five parts stays null until its setter runs, so callers must check for null
     * before reading nested values.
     */
    private CrowdfundingBean crowdfunding;
    private SubscriptionBean subscription;
    private SignedBean signed;
    private DataTodayDtoBean dataTodayDto;
    private HintDtoBean hintDto;

    public CrowdfundingBean getCrowdfunding() {
        return crowdfunding;
    }

    public void setCrowdfunding(CrowdfundingBean crowdfunding) {
        this.crowdfunding = crowdfunding;
    }

    public SubscriptionBean getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionBean subscription) {
        this.subscription = subscription;
    }

    public SignedBean getSigned() {
        return signed;
    }

    public void setSigned(SignedBean signed) {
        this.signed = signed;
    }

    public DataTodayDtoBean getDataTodayDto() {
        return dataTodayDto;
    }

    public void setDataTodayDto(DataTodayDtoBean dataTodayDto) {
        this.dataTodayDto = dataTodayDto;
    }

    public HintDtoBean getHintDto() {
        return hintDto;
    }

    public void setHintDto(HintDtoBean hintDto) {
        this.hintDto = hintDto;
    }

    /**
     * In the crowdfunding block, allNum is a stored total and crowdfundingsDto a per-channel
     * breakdown of head counts. Nothing here adds up the list into allNum.
     */
    public static class CrowdfundingBean implements Serializable {
        private int allNum;
        /**
         * This field serializes only if the runtime list object is itself serializable, as
         * ArrayList is. A list that is not serializable makes serialization throw
         * NotSerializableException, and the same holds for every List field in this file.
         */
        private List<CrowdfundingsDtoBean> crowdfundingsDto;

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public List<CrowdfundingsDtoBean> getCrowdfundingsDto() {
            return crowdfundingsDto;
        }

        public void setCrowdfundingsDto(List<CrowdfundingsDtoBean> crowdfundingsDto) {
            this.crowdfundingsDto = crowdfundingsDto;
        }

        /**
         * One channel's entry, made of the channel name and its number of people.
         */
        public static class CrowdfundingsDtoBean implements Serializable {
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
    }

    /**
     * The subscription block has the same shape as the crowdfunding block but uses the richer
     * SubscriptionsDtoBean rows.
     */
    public static class SubscriptionBean implements Serializable {
        private int allNum;
        private List<SubscriptionsDtoBean> subscriptionsDto;

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public List<SubscriptionsDtoBean> getSubscriptionsDto() {
            return subscriptionsDto;
        }

        public void setSubscriptionsDto(List<SubscriptionsDtoBean> subscriptionsDto) {
            this.subscriptionsDto = subscriptionsDto;
        }

        /**
         * A per-channel subscription row with people, houses, area, money and average price. money
         * and averagePrice are long, so they hold whole numbers only.
         */
        public static class SubscriptionsDtoBean implements Serializable {
            private  String channelName;
            private  int personNum;
            private  int houseNum;
            /**
             * area is a float, so it keeps only about seven significant digits and larger or more
             * precise values are rounded.
             */
            private float area;
            private long money;
            private  long averagePrice;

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

            public long getMoney() {
                return money;
            }

            public void setMoney(long money) {
                this.money = money;
            }

            public long getAveragePrice() {
                return averagePrice;
            }

            public void setAveragePrice(long averagePrice) {
                this.averagePrice = averagePrice;
            }
        }
    }

    /**
     * The signed block has the same shape as SubscriptionBean, but its list uses the separate
     * SubscriptionsDtoBeanX type. Rows from the two blocks therefore cannot share one typed list
     * without being converted.
     */
    public static class SignedBean implements Serializable {
        private int allNum;
        private List<SubscriptionsDtoBeanX> subscriptionsDto;

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public List<SubscriptionsDtoBeanX> getSubscriptionsDto() {
            return subscriptionsDto;
        }

        public void setSubscriptionsDto(List<SubscriptionsDtoBeanX> subscriptionsDto) {
            this.subscriptionsDto = subscriptionsDto;
        }

        /**
         * Has the same fields as SubscriptionsDtoBean, but it is a separate type, so a change to
         * one row class does not carry over to the other.
         */
        public static class SubscriptionsDtoBeanX implements Serializable {
            private  String channelName;
            private  int personNum;
            private  int houseNum;
            private float area;
            private long money;
            private  long averagePrice;

            public long getMoney() {
                return money;
            }

            public void setMoney(long money) {
                this.money = money;
            }

            public long getAveragePrice() {
                return averagePrice;
            }

            public void setAveragePrice(long averagePrice) {
                this.averagePrice = averagePrice;
            }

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
        }
    }

    /**
     * Today's figures: money totals for subscription and signed, a count for each of the three
     * stages, and an averageMoney value that is stored as given and not computed from the others.
     */
    public static class DataTodayDtoBean implements Serializable {
        /**
         * The money fields are long, which gives them far more range than the int counts beside
         * them.
         */
        private long signedMoney;
        private long subscriptionMoney;
        private long averageMoney;
        private int crowdfundingNum;
        private int subscriptionNum;
        private int signedNum;

        public long getSubscriptionMoney() {
            return subscriptionMoney;
        }

        public void setSubscriptionMoney(long subscriptionMoney) {
            this.subscriptionMoney = subscriptionMoney;
        }

        public long getSignedMoney() {
            return signedMoney;
        }

        public void setSignedMoney(long signedMoney) {
            this.signedMoney = signedMoney;
        }

        public long getAverageMoney() {
            return averageMoney;
        }

        public void setAverageMoney(long averageMoney) {
            this.averageMoney = averageMoney;
        }

        public int getCrowdfundingNum() {
            return crowdfundingNum;
        }

        public void setCrowdfundingNum(int crowdfundingNum) {
            this.crowdfundingNum = crowdfundingNum;
        }

        public int getSubscriptionNum() {
            return subscriptionNum;
        }

        public void setSubscriptionNum(int subscriptionNum) {
            this.subscriptionNum = subscriptionNum;
        }

        public int getSignedNum() {
            return signedNum;
        }

        public void setSignedNum(int signedNum) {
            this.signedNum = signedNum;
        }
    }

    /**
     * Hint figures: count, money and area for subscription and for signed, and a count only for
     * crowdfunding. Like the other blocks, it stores its values without validation.
     */
    public static class HintDtoBean implements Serializable {
        private int crowdfundingNum;
        private int subscriptionNum;
        private long subscriptionMoney;
        /**
         * subscriptionArea and signedArea are float, matching the area field of the row types.
         */
        private float subscriptionArea;
        private int signedNum;
        private long signedMoney;
        private float signedArea;
        public int getCrowdfundingNum() {
            return crowdfundingNum;
        }

        public void setCrowdfundingNum(int crowdfundingNum) {
            this.crowdfundingNum = crowdfundingNum;
        }

        public int getSubscriptionNum() {
            return subscriptionNum;
        }

        public void setSubscriptionNum(int subscriptionNum) {
            this.subscriptionNum = subscriptionNum;
        }

        public long getSubscriptionMoney() {
            return subscriptionMoney;
        }

        public void setSubscriptionMoney(long subscriptionMoney) {
            this.subscriptionMoney = subscriptionMoney;
        }

        public float getSubscriptionArea() {
            return subscriptionArea;
        }

        public void setSubscriptionArea(float subscriptionArea) {
            this.subscriptionArea = subscriptionArea;
        }

        public int getSignedNum() {
            return signedNum;
        }

        public void setSignedNum(int signedNum) {
            this.signedNum = signedNum;
        }

        public long getSignedMoney() {
            return signedMoney;
        }

        public void setSignedMoney(long signedMoney) {
            this.signedMoney = signedMoney;
        }

        public float getSignedArea() {
            return signedArea;
        }

        public void setSignedArea(float signedArea) {
            this.signedArea = signedArea;
        }

    }
}
