/*
 * Holds the form state of a house or parking-space order and turns it into a SubmitOrderParams
 * request. Setters and list methods fill the fields as the form is edited; convert is called last,
 * runs its checks in a fixed order, shows a toast and returns null at the first failure, and
 * otherwise builds the request. Money amounts are kept at 100 times the value sent, so convert
 * divides them by 100, and the total price is rounded to a multiple of 100 whenever it is set or
 * read. The buyer and house getters hand out read-only views, while the discount getter hands out
 * the live list.
 */
package com.pridania.app.dcontrol.entity;

import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.httprequest.entity.SubmitOrderParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.izhuo.app.library.IContext;

/**
 *　下定单
 */
public class NewDealOrder {

    private int id;

    /**
     * Raw pay-type code; 0 means no method has been chosen, which convert rejects, and getPayType
     * maps the code to PayType.
     */
    private int payType;

    private String couponDesc;

    /**
     * Sent multiplied by 100, so a stored 0.3 goes out as 30.0.
     */
    @Nullable
    private Double firstPayRatio;

    @Nullable
    private Double downPaymentsAmount;

    private int downPaymentsPayType;

    /**
     * Order the parking space is tied to; for parking orders convert requires it to be non-null
     * and non-zero.
     */
    private Integer carToHouseOrderId;

    /**
     * Decides the down-payment pay type that convert sends: true gives 1, false gives 2.
     */
    private boolean isThisPayment;

    /**
     * Has no setter; setDealTotalPrice copies the rounded total into it, and convert uses it as
     * the required amount and the down payment for lump-sum orders.
     */
    @Nullable
    private Double paymentAmount;

    /**
     * addBuyerInfo skips entries already present by equals, so each buyer appears once; convert
     * numbers them from 1 in list order.
     */
    private final List<BuyerInfo> buyerInfos = new ArrayList<>();

    /**
     * May hold equal houses more than once, since addHouse does not check for duplicates.
     */
    private final List<House> houses = new ArrayList<>();

    @Nullable
    private Double dealUnitPrice;

    /**
     * Rounded to a multiple of 100 by both setDealTotalPrice and getDealTotalPrice; kept as Long
     * although the setter takes Double.
     */
    @Nullable
    private Long dealTotalPrice;

    /**
     * Each entry becomes a FavorableTermId in convert.
     */
    private final List<Discount> discountConditions = new ArrayList<>();

    @Nullable
    private Double businessLoanAmount;

    @Nullable
    private Double accumulationFundLoanAmount;

    @Nullable
    private Double grounFee;

    @Nullable
    private Double deposit;

    private String identifyNo;

    /**
     * Marked transient, so serializers that honor the modifier, such as Gson by default, skip it;
     * for parking orders convert requires it to be set.
     */
    private transient House relationHouse;

    /**
     * Also transient; convert does not read it, it is only stored and returned.
     */
    @Nullable
    private transient EstateExpensesRule estateExpensesRule;

    @Nullable
    public EstateExpensesRule getEstateExpensesRule() {
        return estateExpensesRule;
    }

    public void setEstateExpensesRule(EstateExpensesRule estateExpensesRule) {
        this.estateExpensesRule = estateExpensesRule;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Falls back to ThisPayment when the code has no PayType, so the result is never null; convert
     * therefore checks the raw field for 0 on its own.
     */
    public PayType getPayType() {
        PayType type = PayType.convert(payType);
        return type == null ? PayType.ThisPayment : type;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    @Nullable
    public Double getFirstPayRatio() {
        return firstPayRatio;
    }

    public void setFirstPayRatio(Double firstPayRatio) {
        this.firstPayRatio = firstPayRatio;
    }

    @Nullable
    public Double getDownPaymentsAmount() {
        return downPaymentsAmount;
    }

    public void setDownPaymentsAmount(Double downPaymentsAmount) {
        this.downPaymentsAmount = downPaymentsAmount;
    }

    public Integer getCarToHouseOrderId() {
        return carToHouseOrderId;
    }

    public void setCarToHouseOrderId(Integer carToHouseOrderId) {
        this.carToHouseOrderId = carToHouseOrderId;
    }

    /**
     * Read-only view, so the list can only be changed through the add, remove and clear methods.
     */
    public List<BuyerInfo> getBuyerInfos() {
        return Collections.unmodifiableList(buyerInfos);
    }

    public void clearBuyerInfo() {
        buyerInfos.clear();
    }

    /**
     * contains uses equals, so adding an equal buyer twice leaves one entry.
     */
    public void addBuyerInfo(BuyerInfo buyerInfo) {
        if (!buyerInfos.contains(buyerInfo)) {
            buyerInfos.add(buyerInfo);
        }

    }

    public void removeBuyerInfo(BuyerInfo buyerInfo) {
        buyerInfos.remove(buyerInfo);
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException, as List.remove does.
     */
    public void removeBuyerInfo(int index) {
        buyerInfos.remove(index);
    }

    public List<House> getHouses() {
        return Collections.unmodifiableList(houses);
    }

    public void addHouse(House house) {
        houses.add(house);
    }

    /**
     * Replaces the house at index; the index must already exist, as List.set requires.
     */
    public void setHouse(int index, House house) {
        houses.set(index, house);
    }

    public void addHouses(List<House> list) {
        houses.addAll(list);
    }

    public void removeHouse(House house) {
        houses.remove(house);
    }

    public void clearHouse() {
        houses.clear();
    }

    @Nullable
    public Double getDealUnitPrice() {
        return dealUnitPrice;
    }

    public void setDealUnitPrice(Double dealUnitPrice) {
        this.dealUnitPrice = dealUnitPrice;
    }

    /**
     * Re-rounds the stored value to the nearest multiple of 100 and writes it back; a value stored
     * by setDealTotalPrice is already rounded, so reading it changes nothing.
     */
    @Nullable
    public Long getDealTotalPrice() {
        if (dealTotalPrice != null) { // 四舍五入为 100 的整数倍
            double div = dealTotalPrice;
            // Math.round rounds halves up: 1250 gives 12.5, rounds to 13 and is stored as 1300.
            dealTotalPrice = (long) (Math.round(div / 100D) * 100);
        }
        return dealTotalPrice;
    }

    /**
     * Rounds to the nearest multiple of 100, e.g. 1234567.0 → 12345.67 → 12346 → 1234600, and
     * resets paymentAmount to the same total so lump-sum checks see the new price; null clears
     * both.
     */
    public void setDealTotalPrice(Double dealTotalPrice) {
        this.dealTotalPrice = dealTotalPrice == null ? null : (long) (Math.round(dealTotalPrice / 100D) * 100);
        this.paymentAmount = this.dealTotalPrice != null ? (double) this.dealTotalPrice : null;
    }

    /**
     * Returns the live list, unlike the buyer and house getters, so changes made by callers show
     * up in convert.
     */
    public List<Discount> getDiscountConditions() {
        return discountConditions;
    }

    /**
     * Copies the elements into the final list instead of keeping the argument; null just empties
     * it.
     */
    public void setDiscountConditions(List<Discount> discountConditions) {
        this.discountConditions.clear();
        if (discountConditions != null) {
            this.discountConditions.addAll(discountConditions);
        }
    }

    @Nullable
    public Double getBusinessLoanAmount() {
        return businessLoanAmount;
    }

    public void setBusinessLoanAmount(Double businessLoanAmount) {
        this.businessLoanAmount = businessLoanAmount;
    }

    @Nullable
    public Double getAccumulationFundLoanAmount() {
        return accumulationFundLoanAmount;
    }

    public void setAccumulationFundLoanAmount(Double accumulationFundLoanAmount) {
        this.accumulationFundLoanAmount = accumulationFundLoanAmount;
    }

    @Nullable
    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public boolean isThisPayment() {
        return isThisPayment;
    }

    public void setThisPayment(boolean thisPayment) {
        isThisPayment = thisPayment;
    }

    @Nullable
    public Double getGrounFee() {
        return grounFee;
    }

    public void setGrounFee(Double grounFee) {
        this.grounFee = grounFee;
    }

    @Nullable
    public Double getDeposit() {
        return deposit;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    public String getIdentifyNo() {
        return identifyNo;
    }

    public void setIdentifyNo(String identifyNo) {
        this.identifyNo = identifyNo;
    }

    public House getRelationHouse() {
        return relationHouse;
    }

    public void setRelationHouse(House relationHouse) {
        this.relationHouse = relationHouse;
    }

    /**
     * Checks run in this order: houses, the parking link, then, only for non-identify contract
     * types, prices, pay type, per-type loan amounts and the loan total; after those the buyers
     * are converted. Any failure returns null, so callers must treat null as a rejected form.
     */
    public SubmitOrderParams convert(IContext context, ContractType contractType, HousesType houseType) {
        boolean parking = houseType == HousesType.Parking;
        if (houses.isEmpty()) {
            ToastCompat.showText(parking ? R.string.prompt_choose_parking : R.string.prompt_choose_house_no);
            return null;
        }
        // Parking orders must be linked to a house order: relationHouse set and carToHouseOrderId
        // non-null and non-zero.
        if (parking) {
            if (relationHouse == null || carToHouseOrderId == null || carToHouseOrderId == 0) {
                ToastCompat.showText(R.string.prompt_choose_relation_house_no);
                return null;
            }
        }
        // Identify-type contracts skip every price and payment check below and go straight to
        // buyer conversion.
        if (!contractType.isIdentify()) {
            PayType payType = getPayType();
            // The unit price is only required for houses; parking orders need just the total.
            if (!parking) {
                if (dealUnitPrice == null || dealUnitPrice <= 0) {
                    ToastCompat.showText(R.string.prompt_input_deal_unit_price);
                    return null;
                }
            }
            if (dealTotalPrice == null || dealTotalPrice <= 0) {
                ToastCompat.showText(R.string.prompt_input_deal_total_price);
                return null;
            }

            // Checks the raw field, not getPayType, because getPayType turns an unmapped code into
            // ThisPayment and would hide the unset 0.
            if (this.payType == 0) {
                ToastCompat.showText(R.string.prompt_choose_payment_method);
                return null;
            }

            // The local payType shadows the field here; only LumpSum and the three loan types have
            // required amounts, and any other type passes through.
            switch (payType) {
                case LumpSum:
                    if (paymentAmount == null || paymentAmount <= 0) {
                        ToastCompat.showText(R.string.prompt_input_payment_amount);
                        return null;
                    }
                    break;
                case BankMortgage:
                    if (businessLoanAmount == null || businessLoanAmount <= 0) {
                        ToastCompat.showText(R.string.prompt_input_business_loan_amount);
                        return null;
                    }
                    break;
                case HousingProvidentFundLoans:
                    if (accumulationFundLoanAmount == null || accumulationFundLoanAmount <= 0) {
                        ToastCompat.showText(R.string.prompt_input_accumulation_fund_loan_amount);
                        return null;
                    }
                    break;
                case CombinationLoan:
                    if (businessLoanAmount == null || businessLoanAmount <= 0) {
                        ToastCompat.showText(R.string.prompt_input_business_loan_amount);
                        return null;
                    }
                    if (accumulationFundLoanAmount == null || accumulationFundLoanAmount <= 0) {
                        ToastCompat.showText(R.string.prompt_input_accumulation_fund_loan_amount);
                        return null;
                    }
                    break;
            }
            // 一次性付款不校验贷款金额
            if (payType != PayType.LumpSum) {
                // A missing loan amount counts as 0. Example: a total of 1000000 with business
                // 600000 and fund 500000 sums to 1100000 and is rejected.
                double loanAmount = businessLoanAmount == null ? 0D : businessLoanAmount;
                loanAmount += accumulationFundLoanAmount == null ? 0D : accumulationFundLoanAmount;
                if (loanAmount > dealTotalPrice) {
                    ToastCompat.showText(R.string.prompt_loan_amount_greater_than_deal_total_price);
                    return null;
                }
            }
        }

        List<SubmitOrderParams.OrderCustomerRequest> orderCustomerRequests = new ArrayList<>();
        for (BuyerInfo info : buyerInfos) {
            // Buyers are numbered from 1 by the count converted so far; a null from
            // BuyerInfo.convert stops the whole conversion, and no toast is shown here.
            SubmitOrderParams.OrderCustomerRequest orderCustomerRequest = info.convert(orderCustomerRequests.size() + 1);
            if (orderCustomerRequest == null) {
                return null;
            }
            orderCustomerRequests.add(orderCustomerRequest);
        }

        // Only reached with an empty list when buyerInfos itself is empty, since a null result has
        // already returned above.
        if (orderCustomerRequests.isEmpty()) {
            ToastCompat.showText(R.string.prompt_add_buyer_info);
            return null;
        }

        SubmitOrderParams params = new SubmitOrderParams();
        params.setId(id);
        // Amounts are divided by 100 for the request, e.g. a stored total of 1234600 is sent as
        // 12346.0.
        params.setDealUnitPrice(dealUnitPrice == null ? null : (dealUnitPrice / 100D));
        params.setDealTotalPrice(dealTotalPrice == null ? null : (dealTotalPrice / 100D));
        params.setCouponDesc(couponDesc);

        // Outside the if block payType is the raw int field, so the code is sent as stored.
        params.setPayType(payType);

        params.setFirstPayRatio(firstPayRatio == null ? null : (firstPayRatio * 100D));
        params.setBusinessLoanAmount(businessLoanAmount == null ? null : (businessLoanAmount / 100D));
        params.setAccumulationFundLoanAmount(accumulationFundLoanAmount == null ? null : (accumulationFundLoanAmount / 100D));
        // Lump-sum orders send paymentAmount, which equals the deal total, as the down payment;
        // other types send downPaymentsAmount.
        if (getPayType() == PayType.LumpSum) {
            params.setDownPaymentsAmount(paymentAmount == null ? null : (paymentAmount / 100D));
        } else {
            params.setDownPaymentsAmount(downPaymentsAmount == null ? null : (downPaymentsAmount / 100D));
        }
        params.setDownPaymentsPayType(downPaymentsPayType);
        params.setCarToHouseOrderId(carToHouseOrderId);
        // Comes after the call above, so the request carries 1 when isThisPayment is true and 2
        // otherwise.
        params.setDownPaymentsPayType(isThisPayment ? 1 : 2); // 1→此次付款;2→已付

        // Writes each house's list position into its sort, changing the House objects themselves;
        // indexOf uses equals, so equal houses all get the first matching index.
        params.setHouses(Stream.of(houses).map(house -> {
            house.setSort(houses.indexOf(house));
            return new SubmitOrderParams.HouseInfo(house);
        }).collect(Collectors.toList()));
        // Each discount becomes a FavorableTermId through its constructor.
        params.setFavorableTermIds(Stream.of(discountConditions).map(SubmitOrderParams.FavorableTermId::new).collect(Collectors.toList()));
        params.setOrderCustomerRequests(orderCustomerRequests);
        return params;
    }

}
