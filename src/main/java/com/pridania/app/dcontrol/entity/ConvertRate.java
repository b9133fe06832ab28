/*
 * Holds four stage counts (visits, funding, subscriptions, signings) as doubles and four
 * stage-to-stage ratios as floats. No ratio is computed here. Each ratio is stored and returned as
 * set, so the class does not keep the ratios in line with the counts.
 */
package com.pridania.app.dcontrol.entity;

public class ConvertRate {

    /**
     * Counts are double and ratios float, so arithmetic that mixes them widens to double.
     */
    private double visitNum;
    private double fundingNum;

    private double subscriptionNum;

    private double signedNum;

    /**
     * Set independently of subscriptionNum and signedNum. For example, counts of 10 and 4 do not
     * make this 0.4 unless the caller sets it so.
     */
    private float subscriptionToSigned;

    private float fundingToSubscription;

    private float visitToSubscription;

    private float visitToFunding;

    public double getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(double visitNum) {
        this.visitNum = visitNum;
    }

    public double getFundingNum() {
        return fundingNum;
    }

    public void setFundingNum(double fundingNum) {
        this.fundingNum = fundingNum;
    }

    public double getSubscriptionNum() {
        return subscriptionNum;
    }

    public void setSubscriptionNum(double subscriptionNum) {
        this.subscriptionNum = subscriptionNum;
    }

    public double getSignedNum() {
        return signedNum;
    }

    public void setSignedNum(double signedNum) {
        this.signedNum = signedNum;
    }

    public float getSubscriptionToSigned() {
        return subscriptionToSigned;
    }

    public void setSubscriptionToSigned(float subscriptionToSigned) {
        this.subscriptionToSigned = subscriptionToSigned;
    }

    public float getFundingToSubscription() {
        return fundingToSubscription;
    }

    public void setFundingToSubscription(float fundingToSubscription) {
        this.fundingToSubscription = fundingToSubscription;
    }

    public float getVisitToSubscription() {
        return visitToSubscription;
    }

    public void setVisitToSubscription(float visitToSubscription) {
        this.visitToSubscription = visitToSubscription;
    }

    public float getVisitToFunding() {
        return visitToFunding;
    }

    public void setVisitToFunding(float visitToFunding) {
        this.visitToFunding = visitToFunding;
    }
}
