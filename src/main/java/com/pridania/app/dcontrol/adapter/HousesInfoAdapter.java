/*
 * Shows one houses record as up to three rows drawn from a single HousesDetail: a houses-info row,
 * a sales row when the record has sales information, and an average-price row in heat-chart mode.
 * setHousesDetail supplies the data, and getItemCount and getItemViewType derive the rows from it.
 * Each holder reads the adapter's current detail when bound. The sales row can open the
 * identify-staff screen, and the listener registered in the constructor writes the returned sales
 * info back into the detail and redraws.
 */
package com.pridania.app.dcontrol.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.IdentifyStaffActivity;
import com.pridania.app.dcontrol.adapter.viewholder.BaseHousesInfoViewHolder;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.HousesDetail;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.impl.ContextExtend;
import com.pridania.app.dcontrol.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;

/**
 * Items are Void because the rows come from one detail object, not from a list held by the
 * adapter.
 */
public class HousesInfoAdapter extends ArrayAdapter<Void, BaseHousesInfoViewHolder> {

    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder; type 0 is also the holder
     * built when no other type matches.
     */
    private static final int TYPE_HOUSES_INFO           = 0;
    private static final int TYPE_SALES_INFO            = 1;
    private static final int TYPE_AVERAGE_PRICE_STATISTICS = 2;

    /**
     * Used by the sales row to start the identify-staff screen for a result.
     */
    private IContext mIContext;
    /**
     * When true, an average-price row is added and the sales row's discounts block stays hidden.
     */
    private boolean isHeatChart;
    private HousesType mHousesType;
    /**
     * Null until setHousesDetail runs; while null, the adapter reports no rows and ignores
     * activity results.
     */
    private HousesDetail mHousesDetail;

    public HousesInfoAdapter(ContextExtend iContext, boolean isHeatChart, HousesType housesType) {
        this.mIContext = iContext;
        this.isHeatChart = isHeatChart;
        this.mHousesType = housesType;
        // Registered once per adapter. It handles the result of the identify-staff screen, which
        // the sales row starts with the same request code 16.
        iContext.addActivityListener((requestCode, resultCode, data) -> {
            // Cancelled results, results without data, and results that arrive before any detail
            // is set are dropped.
            if (resultCode != Activity.RESULT_OK || data == null || mHousesDetail == null) {
                return;
            }
            switch (requestCode) {
                case 16: {
                    // The returned sales info replaces the detail's current one, and all rows are
                    // redrawn to show it.
                    HousesDetail.SalesInfo salesInfo = BundleCompat.getParcelable(data, "identifyStaffs");
                    mHousesDetail.setSalesInfo(salesInfo);
                    notifyDataSetChanged();
                    break;
                }
            }
        });
    }

    /**
     * Row 0 is always houses info. With the heat chart and sales data, the rows are info, sales,
     * averages. With the heat chart and no sales data, row 1 is averages. Without the heat chart,
     * any later row is sales. Example: heat chart, empty sales list, position 1 gives the averages
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HOUSES_INFO;
        } else if (isHeatChart) {
            if (hasIdentify()) {
                if (position == 2) {
                    return TYPE_AVERAGE_PRICE_STATISTICS;
                }
            } else if (position == 1) {
                return TYPE_AVERAGE_PRICE_STATISTICS;
            }
        }
        return TYPE_SALES_INFO;
    }

    /**
     * One info row, plus one sales row when hasIdentify is true, plus one averages row in
     * heat-chart mode. So a heat chart with sales gives 3, no heat chart and no sales gives 1, and
     * no detail gives 0.
     */
    @Override
    public int getItemCount() {
        if (mHousesDetail == null) {
            return 0;
        }
        if (isHeatChart) {
            return hasIdentify() ? 3 : 2;
        } else {
            return hasIdentify() ? 2 : 1;
        }
    }

    /**
     * Replaces the whole detail and redraws every row; null empties the list.
     */
    public void setHousesDetail(HousesDetail detail) {
        mHousesDetail = detail;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseHousesInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHousesInfoViewHolder holder = new HousesInfoViewHolder(parent);
        switch (viewType) {
            case TYPE_SALES_INFO:
                holder = new SalesInfoViewHolder(parent);
                break;
            case TYPE_AVERAGE_PRICE_STATISTICS:
                holder = new AveragePriceStatisticsViewHolder(parent);
                break;
        }
        // Holders take the type and the detail at creation; each bind refreshes the detail.
        holder.housesType = mHousesType;
        holder.housesDetail = mHousesDetail;
        return holder;
    }

    /**
     * This single check drives both the row count and the row types, so the two stay consistent.
     * The sales information list must not be null.
     */
    private boolean hasIdentify() {
        return mHousesDetail != null && !mHousesDetail.getSalesInformationDtos().isEmpty();
    }

    /**
     * Binds the first row, showing the house number, floor area and the list and bottom prices
     * formatted as area or yuan.
     */
    class HousesInfoViewHolder extends BaseHousesInfoViewHolder {

        @BindView(R.id.tv_house_number)
        TextView        mTvHouseNumber;
        @BindView(R.id.tv_floor_area)
        TextView        mTvFloorArea;
        @BindView(R.id.tv_table_unit_price)
        TextView        mTvTableUnitPrice;
        @BindView(R.id.tv_table_total_price)
        TextView        mTvTableTotalPrice;
        @BindView(R.id.tv_bottom_unit_price)
        TextView        mTvBottomUnitPrice;
        @BindView(R.id.tv_bottom_total_price)
        TextView        mTvBottomTotalPrice;

        HousesInfoViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_houses_info, parent, R.string.label_houses_info);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter iAdapter, int position) {
            // Reading the adapter's detail on every bind means a detail set after this holder was
            // created is the one shown.
            housesDetail = mHousesDetail;
            super.onBindDatas(iAdapter, position);
            double  area            = housesDetail.getArea();
            double  tableUnitPrice  = housesDetail.getTopUnitPrice();
            double  tableTotalPrice = housesDetail.getTopTotalPrice();
            double  bottomUnitPrice = housesDetail.getBottomUnitPrice();
            double  bottomTotalPrice= housesDetail.getBottomTotalPrice();

            mTvHouseNumber      .setText(getString(R.string.label_house_number_, housesDetail.getHouseNumber(mHousesType)));
            mTvFloorArea        .setText(getString(R.string.label_floor_area_, FormatCompat.formatAcreage(area)));
            mTvTableUnitPrice   .setText(getString(R.string.label_table_unit_price_, FormatCompat.formatCurrencyYuan(tableUnitPrice)));
            mTvTableTotalPrice  .setText(getString(R.string.label_table_total_price_, FormatCompat.formatCurrencyYuan(tableTotalPrice)));
            mTvBottomUnitPrice  .setText(getString(R.string.label_bottom_unit_price_, FormatCompat.formatCurrencyYuan(bottomUnitPrice)));
            mTvBottomTotalPrice .setText(getString(R.string.label_bottom_total_price_, FormatCompat.formatCurrencyYuan(bottomTotalPrice)));

            // A value of zero or below hides its line even though its text was set above; for
            // example, an area of 0 hides the floor area.
            mTvFloorArea        .setVisibility(area > 0 ? View.VISIBLE : View.GONE);
            mTvTableUnitPrice   .setVisibility(tableUnitPrice > 0 ? View.VISIBLE : View.GONE);
            mTvTableTotalPrice  .setVisibility(tableTotalPrice > 0 ? View.VISIBLE : View.GONE);
            // Bottom prices also need the current role to be manager.
            mTvBottomUnitPrice  .setVisibility(RoleCompat.isManager() && bottomUnitPrice > 0 ? View.VISIBLE : View.GONE);
            mTvBottomTotalPrice .setVisibility(RoleCompat.isManager() && bottomTotalPrice > 0 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Binds the sales row. With no sales info, every value falls back: no buyers, the Identify
     * contract type, zero prices, coupon rate 1, no coupon text, and not an inside purchase.
     */
    class SalesInfoViewHolder extends BaseHousesInfoViewHolder {

        @BindView(R.id.tv_identify_time)
        TextView        mTvIdentifyTime;
        @BindView(R.id.tv_channel_ascription)
        TextView        mTvChannelAscription;
        @BindView(R.id.tv_property_consultant)
        TextView        mTvPropertyConsultant;
        @BindView(R.id.tv_deal_unit_price)
        TextView        mTvDealUnitPrice;
        @BindView(R.id.tv_deal_total_price)
        TextView        mTvDealTotalPrice;
        @BindView(R.id.layout_discounts)
        View            mLayoutDiscounts;
        @BindView(R.id.tv_discounts_rate)
        TextView        mTvDiscountsRate;
        @BindView(R.id.tv_discounts_explain)
        TextView        mTvDiscountsExplain;
        @BindView(R.id.layout_buyer)
        ViewGroup       mLayoutBuyer;


        SalesInfoViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_sales_info, parent, R.string.label_sales_info);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter iAdapter, int position) {
            housesDetail = mHousesDetail;
            super.onBindDatas(iAdapter, position);
            HousesDetail.SalesInfo  salesInfo           = housesDetail.getSalesInfo();
            List<HousesDetail.Buyer>mCustomerBuyers     = salesInfo != null ? salesInfo.getCustomerBuyerList() : Collections.emptyList();
            ContractType contractType       = salesInfo != null ? salesInfo.getContractType() : ContractType.Identify;
            // A non-zero count swaps the deal prices for a clickable count line, as set below.
            int     identifyCount           = housesDetail.getFromPersonNum();
            double  mDealUnitPrice          = salesInfo != null ? salesInfo.getDealUnitPrice() : 0;
            double  mDealTotalPrice         = salesInfo != null ? salesInfo.getDealTotalPrice() : 0;
            double  couponRate              = salesInfo != null ? salesInfo.getCouponRate() : 1;
            String  couponDesc              = salesInfo != null ? salesInfo.getCouponDesc() : null;
            boolean isInsidePurchase        = salesInfo != null && salesInfo.isInsidePurchase();

            mTvPropertyConsultant.setVisibility(isInsidePurchase ? View.GONE : View.VISIBLE);
            // The channel line copies the consultant's visibility, so it must come after the line
            // above; both are hidden for an inside purchase.
            mTvChannelAscription.setVisibility(mTvPropertyConsultant.getVisibility());

            // Holders are reused, so buyer rows from an earlier bind are removed before one row
            // per buyer is added.
            mLayoutBuyer.removeAllViews();
            Stream.of(mCustomerBuyers)
                    .forEach(buyer -> {
                        // Inflated unattached so the parent's layout params apply, then added by
                        // hand.
                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_phone, mLayoutBuyer, false);
                        mLayoutBuyer.addView(itemView);
                        TextView  mTvCustomName   = (TextView) itemView.findViewById(R.id.tv_custom_name);
                        TextView  mTvContactPhone = (TextView) itemView.findViewById(R.id.tv_contact_phone);
                        mTvCustomName   .setText(getString(R.string.label_custom_name_, buyer.getCustomerName()));
                        List<String> phones = buyer.getPhones();
                        // Phones are numbered from 1 and joined with newlines. Two phones give
                        // label 1 with the first number, a line break, then label 2 with the
                        // second. With no phones the text is empty.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < phones.size(); i++) {
                            if (i > 0) {
                                builder.append("\n");
                            }
                            builder.append(getString(R.string.label__phone____, i + 1, Utils.formatMobileNo(phones.get(i))));
                        }
                        mTvContactPhone .setText(builder);
                    });
            // The time label follows the contract type: subscribe, signed, or the identify label
            // for any other type. With no sales info the date is empty.
            mTvIdentifyTime     .setText(getString(contractType == ContractType.Subscribe
                    ? R.string.label_subscribe_time_
                    : contractType == ContractType.Signed
                    ? R.string.label_signed_time_
                    : R.string.label_identify_time_,
                    salesInfo != null ? DateFormatCompat.formatYMDHM(salesInfo.getCreateDate()) : ""));
            mTvChannelAscription.setText(getString(R.string.label_channel_ascription_, salesInfo != null ? salesInfo.getChannelCompany() : ""));
            mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, salesInfo != null ? salesInfo.getStaffName() : ""));
            mTvDealUnitPrice    .setText(getString(R.string.label_deal_unit_price_, FormatCompat.formatCurrencyYuan(mDealUnitPrice)));
            mTvDealTotalPrice   .setText(getString(R.string.label_deal_total_price_, FormatCompat.formatCurrencyYuan(mDealTotalPrice)));

            // The unit price needs a positive value and a zero count. The total shows at any value
            // whenever the count is zero.
            mTvDealUnitPrice    .setVisibility(mDealUnitPrice > 0 && identifyCount == 0 ? View.VISIBLE : View.GONE);
            mTvDealTotalPrice   .setVisibility(identifyCount == 0 ? View.VISIBLE : View.GONE);
            // A zero count clears the text, and the click handler below then does nothing.
            mTvIdentifyCount    .setText(identifyCount == 0 ? null : getString(R.string.label_somebody_identify, identifyCount));
            mTvIdentifyCount    .setOnClickListener(view -> {
                if (identifyCount == 0) {
                    return;
                }
                Bundle  bundle  = new Bundle();
                // A copy of the sales information list is sent under the key the constructor's
                // listener reads, with request code 16, so that listener handles the result.
                bundle.putParcelableArrayList("identifyStaffs", new ArrayList<>(housesDetail.getSalesInformationDtos()));
                IIntentCompat.startActivityForResult(getHousesInfoAdapter().mIContext, IdentifyStaffActivity.class, bundle, 16);
            });
            mTvDiscountsRate    .setText(FormatCompat.formatPercent(couponRate));
            // Shown only for a contract type that is not identify, outside heat-chart mode, with a
            // rate other than 1. With no sales info the rate is 1, so the block is hidden.
            mLayoutDiscounts    .setVisibility(!contractType.isIdentify()
                    && !getHousesInfoAdapter().isHeatChart
                    && couponRate != 1
                    ? View.VISIBLE
                    : View.GONE);
            // Depends only on the coupon text, not on whether the discounts block is shown.
            mTvDiscountsExplain .setVisibility(!TextUtils.isEmpty(couponDesc)
                    ? View.VISIBLE
                    : View.GONE);
            mTvDiscountsExplain .setText(couponDesc);
        }

        /**
         * Gives the click handler the enclosing adapter's context and heat-chart flag.
         */
        private HousesInfoAdapter getHousesInfoAdapter() {
            return HousesInfoAdapter.this;
        }

    }

    /**
     * Binds the averages row from the detail's four average prices; unlike the first row, zero
     * values stay visible.
     */
    class AveragePriceStatisticsViewHolder extends BaseHousesInfoViewHolder {

        @BindView(R.id.tv_table_unit_price)
        TextView        mTvTableUnitPrice;
        @BindView(R.id.tv_table_total_price)
        TextView        mTvTableTotalPrice;
        @BindView(R.id.tv_bottom_price)
        TextView        mTvBottomPrice;
        @BindView(R.id.tv_bottom_total_price)
        TextView        mTvBottomTotalPrice;


        AveragePriceStatisticsViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_average_price_statistics, parent, R.string.label_average_price_statistics);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter iAdapter, int position) {
            housesDetail = mHousesDetail;
            super.onBindDatas(iAdapter, position);
            mTvTableUnitPrice   .setText(getString(R.string.label_table_unit_price_, FormatCompat.formatCurrencyYuan(housesDetail.getAverageTopUnitPrice())));
            mTvTableTotalPrice  .setText(getString(R.string.label_table_total_price_, FormatCompat.formatCurrencyYuan(housesDetail.getAverageTopTotalPrice())));
            mTvBottomPrice      .setText(getString(R.string.label_bottom_price_, FormatCompat.formatCurrencyYuan(housesDetail.getAverageBottomUnitPrice())));
            mTvBottomTotalPrice .setText(getString(R.string.label_bottom_total_price_, FormatCompat.formatCurrencyYuan(housesDetail.getAverageBottomTotalPrice())));
        }
    }

}
