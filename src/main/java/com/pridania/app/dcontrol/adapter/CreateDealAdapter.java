/*
 * Drives the create-deal form, where position 0 is the house-info row and each later position is
 * one buyer, so buyer positions are shifted by one into the order's buyer list. All edits go into
 * a single NewDealOrder that the adapter owns and hands out through getNewDealOrder. When the
 * activity's bundle carries a "house", the constructor asks for that house's order detail. On
 * reply it fills house and price fields, then payment fields, then buyers. handleHouse and
 * handleBuyerInfo can be called again later to refill the order, each clearing its own part first.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.activity.CreateDealActivity;
import com.pridania.app.dcontrol.adapter.viewholder.CreateDealViewHolder;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.BuyerInfo;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.NewDealOrder;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import java.util.List;

/**
 * Items are typed Void because rows come from mNewDealOrder and not from an item list, which is
 * why getItemCount is overridden.
 */
public class CreateDealAdapter extends ArrayAdapter<Void, CreateDealViewHolder> {

    /**
     * View type for the single house-info row at position 0; every other position uses
     * TYPE_BUYER_INFO.
     */
    public final static int TYPE_HOUSE_INFO         = 0;
    public final static int TYPE_BUYER_INFO         = 1;

    private final BaseActivity mActivity;
    private final ContractType mContractType;
    private final HousesType mHousesType;
    /**
     * Built once and never replaced, so a reference taken from getNewDealOrder keeps seeing every
     * later edit.
     */
    private final NewDealOrder mNewDealOrder = new NewDealOrder();

    public CreateDealAdapter(CreateDealActivity activity, ContractType contractType, HousesType housesType) {
        mActivity = activity;
        mContractType = contractType;
        mHousesType = housesType;
        // Set before any house or order detail is applied.
        mNewDealOrder.setEstateExpensesRule(activity.getEstateExpensesRule());

        final House house = (House) BundleCompat.getParcelable(activity, "house");

        if (house != null) {
            // The reply arrives later, so until then nothing from the order detail is in the
            // order. With no "house" in the bundle nothing is requested, and no buyer is added
            // here.
            activity.requestOrderDetail(house.getId(), new Callback<OrderDetail>() {
                @Override
                public void onNext(OrderDetail orderDetail) {
                    super.onNext(orderDetail);
                    // Order matters: handleHouse resets prices and payment fields from the house,
                    // and its setOrderDetail call then overwrites them with the detail's values.
                    // handleBuyerInfo rebuilds the buyers after that, and false means the detail's
                    // customers are used only for parking.
                    handleHouse(CreateDealAdapter.this, mNewDealOrder, house, orderDetail);
                    handleBuyerInfo(orderDetail, housesType, false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for house info; for example two buyers give three rows, with positions 1
        // and 2 mapping to buyer indices 0 and 1.
        return mNewDealOrder.getBuyerInfos().size() + 1;
    }

    @Override
    @NonNull
    public CreateDealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The factory picks the layout from contract type, house type and this row's view type.
        return CreateDealViewHolder.create(mContractType, mHousesType, parent, viewType);
    }

    public void addBuyerInfo() {
        // Appends a blank buyer at the end and redraws every row.
        mNewDealOrder.addBuyerInfo(new BuyerInfo(mActivity));
        notifyDataSetChanged();
    }

    public void removeBuyerInfo(int adapterPosition) {
        // Expects a buyer row position, 1 or more; for example position 3 removes buyer index 2.
        mNewDealOrder.removeBuyerInfo(adapterPosition - 1);
        notifyDataSetChanged();
    }

    /**
     * Same position-to-index shift as removeBuyerInfo.
     */
    public BuyerInfo getBuyerInfo(int adapterPosition) {
        return mNewDealOrder.getBuyerInfos().get(adapterPosition - 1);
    }

    public NewDealOrder getNewDealOrder() {
        return mNewDealOrder;
    }

    /**
     * 获取首付款 可否分期
     * 获取首付款金额
     * 获取定金金额
     * 获取优惠方案
     * 获取公积金贷款
     */
    public void setOrderDetail(@Nullable OrderDetail orderDetail) {
        // Null leaves the order untouched and skips the refresh, so values set just before, as in
        // the private handleHouse, are kept.
        if(orderDetail == null)
            return;
        PayType payType = orderDetail.getPayType();
        OrderDetail.Amount group = orderDetail.getGroup();
        OrderDetail.Amount deposit = orderDetail.getDeposit();
        OrderDetail.Amount downPayments = orderDetail.getDownPayments();
        double businessLoanAmount = orderDetail.getBusinessLoanAmount();
        double accumulationFundLoanAmount = orderDetail.getAccumulationFundLoanAmount();

        mNewDealOrder.setId(orderDetail.getId());
        mNewDealOrder.setIdentifyNo(orderDetail.getFromOrderNum());
        // A missing pay type falls back to lump sum, and the order stores the enum's type code.
        mNewDealOrder.setPayType((payType == null ? PayType.LumpSum : payType).type);
        // Missing amounts are stored as null, not as 0.
        mNewDealOrder.setGrounFee(group == null ? null : group.getAmount());
        mNewDealOrder.setDeposit(deposit == null ? null : deposit.getAmount());
        mNewDealOrder.setDownPaymentsAmount(downPayments == null ? null : downPayments.getAmount());
        mNewDealOrder.setFirstPayRatio(orderDetail.getFirstPayRatio());
        // A loan amount of zero or less counts as none and is stored as null.
        mNewDealOrder.setBusinessLoanAmount(businessLoanAmount > 0 ? businessLoanAmount : null);
        mNewDealOrder.setAccumulationFundLoanAmount(accumulationFundLoanAmount > 0 ? accumulationFundLoanAmount : null);
        mNewDealOrder.setDiscountConditions(orderDetail.getFavorableTerms());

        notifyDataSetChanged();
    }

    /**
     * orderDetail must be non-null because it is read before either branch. The buyer list is
     * rebuilt from scratch, so earlier buyers, including ones added by hand, are dropped.
     */
    public void handleBuyerInfo(OrderDetail orderDetail, HousesType housesType, boolean updateBuyerInfo) {
        mNewDealOrder.clearBuyerInfo();

        List<OrderDetail.OrderCustomerDetail> orderCustomerDetails = orderDetail.getOrderCustomerDetails();

        //车位的情况下
        if ((updateBuyerInfo || housesType == HousesType.Parking)
                && orderCustomerDetails != null && !orderCustomerDetails.isEmpty()) {
            // Customers from the detail are used only when an update is asked for or the house is
            // parking, and the list has entries; for example a parking order with two customers
            // yields two buyer rows.
            Stream.of(orderCustomerDetails)
                    .forEach(customerDetail ->
                            mNewDealOrder.addBuyerInfo(customerDetail.getBuyerInfo(mActivity)));
        } else {
            // Otherwise exactly one buyer is added, seeded from the "customDetail" bundle extra
            // when present or blank when not, so both branches leave at least one buyer.
            CustomDetail customDetail = (CustomDetail) BundleCompat.getParcelable(mActivity, "customDetail");
            if (customDetail != null) {
                mNewDealOrder.addBuyerInfo(customDetail.getBuyerInfo(new BuyerInfo(mActivity)));
            } else {
                mNewDealOrder.addBuyerInfo(new BuyerInfo(mActivity));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * With updateHouse false, nothing changes and no refresh happens.
     */
    public void handleHouse(OrderDetail orderDetail, boolean updateHouse) {

        // 是否需要更改房源信息
        if (!updateHouse)
            return;

        mNewDealOrder.clearHouse();

        List<OrderDetail.HouseNumber> houses = orderDetail.getHouses();
        OrderDetail.HouseNumber superHouse = orderDetail.getSuperHouse();
        double dealTotalPrice = orderDetail.getDealTotalPrice();
        double dealUnitPrice = orderDetail.getDealUnitPrice();

        // Positive deal prices are kept, and any other value becomes null here before the houses
        // are processed.
        mNewDealOrder.setDealTotalPrice(dealTotalPrice > 0 ? dealTotalPrice : null);
        mNewDealOrder.setDealUnitPrice(dealUnitPrice > 0 ? dealUnitPrice : null);

        if (houses != null) {
            mNewDealOrder.addHouses(Stream.of(houses)
                    .map(orderHouse -> {
                        // The House gets its top prices divided by 100, so 123456 becomes 1234.56,
                        // while a zero deal price is filled from the undivided value. When several
                        // houses are listed the last house's prices win, and only an exact zero
                        // triggers the fill, so a negative deal price stays null.
                        double topUnitPrice = orderHouse.getTopUnitPrice();
                        double topTotalPrice = orderHouse.getTopTotalPrice();
                        House house = orderHouse.getHouse();
                        //转换为元
                        house.setTopUnitPrice(topUnitPrice/100);
                        house.setTopTotalPrice(topTotalPrice/100);
                        //覆盖mNewDealOrder 成交价格
                        if(dealTotalPrice==0)
                            mNewDealOrder.setDealTotalPrice(topTotalPrice);
                        if (dealUnitPrice==0)
                            mNewDealOrder.setDealUnitPrice(topUnitPrice);
                        return house;
                    })
                    .collect(Collectors.toList()));
        }

        // The car-to-house order id is copied as is, but the relation house is set only when a
        // super house exists.
        mNewDealOrder.setCarToHouseOrderId(orderDetail.getCarToHouseOrderId());
        if (superHouse != null) {
            mNewDealOrder.setRelationHouse(superHouse.getHouse());
        }

        notifyDataSetChanged();
    }

    /**
     * Resets the order from a house alone; with no detail, setOrderDetail returns at once and this
     * overload causes no refresh.
     */
    public void handleHouse(CreateDealAdapter adapter, NewDealOrder newDealOrder, House house) {
        handleHouse(adapter, newDealOrder, house, null);
    }


    /**
     * Replaces the house list with this one house and takes deal prices from its top prices times
     * 100, so 1234.56 gives 123456. It clears discounts, loans and down payment, turns
     * this-payment off and sets lump sum, then lets the detail's values, if any, overwrite these.
     */
    private void handleHouse(CreateDealAdapter adapter, NewDealOrder newDealOrder, House house, @Nullable OrderDetail orderDetail) {
        newDealOrder.clearHouse();
        newDealOrder.addHouse(house);
        newDealOrder.setDealUnitPrice(house.getTopUnitPrice()*100);
        newDealOrder.setDealTotalPrice(house.getTopTotalPrice()*100);
        newDealOrder.setDiscountConditions(null);
        newDealOrder.setAccumulationFundLoanAmount(null);
        newDealOrder.setBusinessLoanAmount(null);
        newDealOrder.setDownPaymentsAmount(null);
        newDealOrder.setThisPayment(false);
        newDealOrder.setPayType(PayType.LumpSum.type);
        adapter.setOrderDetail(orderDetail);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is house info, so every buyer row shares one view type.
        return position == 0 ? TYPE_HOUSE_INFO : TYPE_BUYER_INFO;
    }

}
