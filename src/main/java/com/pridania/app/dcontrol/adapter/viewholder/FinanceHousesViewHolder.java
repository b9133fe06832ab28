/*
 * Renders one finance order detail as a list row, picking a layout and a subclass from the order's
 * cost type. create returns a HouseFundViewHolder, DepositViewHolder or IdentifyViewHolder, and
 * each constructor passes its layout id up to BaseViewHolder. onBindDatas runs down the chain:
 * this class sets the status icon, the divider and the label, then each subclass fills its own
 * fields. The shown bind code reads only the detail and work type fixed at construction, not the
 * item at the given position. HouseFundViewHolder extends DepositViewHolder, reusing all deposit
 * fields and adding the paid amount.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.FinanceOrderDetail;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.util.Utils;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class FinanceHousesViewHolder extends BaseViewHolder {

    /**
     * Used only to pick the status icon: Refund gets the refunded drawable and every other value
     * gets the collected one.
     */
    private final WorkType mWorkType;

    @BindView(R.id.iv_approval_status)
    AppCompatImageView mIvApprovalStatus;

    @BindView(R.id.tv_approval_status)
    TextView mTvApprovalStatus;

    @BindView(R.id.divider_large)
    View mDividerLarge;

    @BindView(R.id.label)
    TextView mTvHouseTypeName;

    /**
     * Package-private so the nested subclasses read the same detail; it is set once, in the
     * constructor.
     */
    final FinanceOrderDetail mOrderDetail;

    /**
     * Private, so the nested subclasses, reached through create, are the only way to build a
     * holder. mDividerLarge is used right after super, so the layout's views must already be bound
     * by then.
     */
    private FinanceHousesViewHolder(int layoutId, @NonNull ViewGroup parent, FinanceOrderDetail orderDetail, WorkType workType) {
        super(layoutId, parent);
        mOrderDetail = orderDetail;
        mWorkType = workType;
        // Starts hidden; onBindDatas sets it again from the order status.
        mDividerLarge.setVisibility(View.GONE);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // A status of 0 hides both the divider and the status icon, and any other value shows
        // them; the status text is hidden in every case.
        boolean hideStatus = mOrderDetail.getStatus() == 0;
        mDividerLarge.setVisibility(hideStatus ? View.GONE : View.VISIBLE);
        mTvApprovalStatus.setVisibility(View.GONE);
        mIvApprovalStatus.setVisibility(hideStatus ? View.GONE : View.VISIBLE);
        mIvApprovalStatus.setImageResource(mWorkType == WorkType.Refund ? R.drawable.ic_refunded : R.drawable.ic_has_make_collection);
        mTvHouseTypeName.setText(mOrderDetail.getLabelName());
    }

    /**
     * The default label falls through to HouseFund, so any unlisted cost type gets the house-fund
     * layout. For example, Deposit gives item_finance_deposit and OnlineRetailers gives the
     * identify holder. A null cost type makes the enum switch throw a NullPointerException.
     */
    public static FinanceHousesViewHolder create(ViewGroup parent, FinanceOrderDetail detail, WorkType workType) {
        switch (detail.getCostType()) {
            default:
            case HouseFund:
            case DownPayment:
                return new HouseFundViewHolder(parent, detail, workType);
            case Deposit:
                return new DepositViewHolder(parent, detail, workType);
            case IdentifyAmount:
            case OnlineRetailers:
                return new IdentifyViewHolder(parent, detail, workType);
        }
    }

    /**
     * Deposit row: house, subscription time, deal price, discount block, payment method and the
     * down-payment and loan lines.
     */
    static class DepositViewHolder extends FinanceHousesViewHolder {

        @BindView(R.id.tv_house_number)
        TextView mTvHouseNumber;

        @BindView(R.id.tv_subscribe_time)
        TextView mTvSubscribeTime;

        @BindView(R.id.tv_deal_total_price)
        TextView mTvDealTotalPrice;

        @BindView(R.id.tv_discounts_rate)
        TextView mTvDiscountsRate;

        @BindView(R.id.tv_discounts_explain)
        TextView mTvDiscountsExplain;

        @BindView(R.id.tv_payment_method)
        TextView mTvPaymentMethod;

        @BindView(R.id.tv_down_payment_ratio)
        TextView mTvDownPaymentRatio;

        @BindView(R.id.tv_down_payment_amount)
        TextView mTvDownPaymentAmount;

        @BindView(R.id.tv_commercial_loan_amount)
        TextView mTvCommercialLoanAmount;

        @BindView(R.id.tv_accumulation_fund_loan_amount)
        TextView mTvAccumulationFundLoanAmount;

        @BindView(R.id.layout_discounts)
        View mLayoutDiscounts;


        DepositViewHolder(@NonNull ViewGroup parent, FinanceOrderDetail detail, WorkType workType) {
            this(R.layout.item_finance_deposit, parent, detail, workType);
        }

        /**
         * Takes a layout id so HouseFundViewHolder can reuse these bindings and this bind logic
         * with its own layout.
         */
        DepositViewHolder(int layoutId, @NonNull ViewGroup parent, FinanceOrderDetail detail, WorkType workType) {
            super(layoutId, parent, detail, workType);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            PayType payType = mOrderDetail.getPayType();
            // House-fund orders hide the down-payment ratio and amount; both texts are still set
            // further down even while hidden.
            mTvDownPaymentRatio.setVisibility(mOrderDetail.isHouseFund() ? View.GONE : View.VISIBLE);
            mTvDownPaymentAmount.setVisibility(mOrderDetail.isHouseFund() ? View.GONE : View.VISIBLE);
            // LumpSum and ThisPayment show no loan line, BankMortgage only the commercial loan,
            // HousingProvidentFundLoans only the fund loan, and CombinationLoan both. Any other
            // pay type matches no case, so both lines keep whatever visibility they already had.
            switch (payType) {
                case LumpSum:
                    mTvCommercialLoanAmount.setVisibility(View.GONE);
                    mTvAccumulationFundLoanAmount.setVisibility(View.GONE);
                    break;
                case BankMortgage:
                    mTvCommercialLoanAmount.setVisibility(View.VISIBLE);
                    mTvAccumulationFundLoanAmount.setVisibility(View.GONE);
                    mTvCommercialLoanAmount.setText(getString(R.string.label_commercial_loan_amount_, FormatCompat.formatCurrency(mOrderDetail.getBusinessLoanAmount())));
                    break;
                case HousingProvidentFundLoans:
                    mTvCommercialLoanAmount.setVisibility(View.GONE);
                    mTvAccumulationFundLoanAmount.setVisibility(View.VISIBLE);
                    mTvAccumulationFundLoanAmount.setText(getString(R.string.label_accumulation_fund_loan_amount_, FormatCompat.formatCurrency(mOrderDetail.getAccumulationFundLoanAmount())));
                    break;
                case CombinationLoan:
                    mTvCommercialLoanAmount.setVisibility(View.VISIBLE);
                    mTvAccumulationFundLoanAmount.setVisibility(View.VISIBLE);
                    mTvCommercialLoanAmount.setText(getString(R.string.label_commercial_loan_amount_, FormatCompat.formatCurrency(mOrderDetail.getBusinessLoanAmount())));
                    mTvAccumulationFundLoanAmount.setText(getString(R.string.label_accumulation_fund_loan_amount_, FormatCompat.formatCurrency(mOrderDetail.getAccumulationFundLoanAmount())));
                    break;
                case ThisPayment:
                    mTvCommercialLoanAmount.setVisibility(View.GONE);
                    mTvAccumulationFundLoanAmount.setVisibility(View.GONE);
                    break;
            }
            mTvHouseNumber.setText(mOrderDetail.getHouseInfo());
            // Combines the old order type's name with the deal time formatted by
            // DateFormatCompat.formatYMDHM.
            mTvSubscribeTime.setText(getString(R.string.label__subscribe_time_, mOrderDetail.getOldOrderType().name, DateFormatCompat.formatYMDHM(mOrderDetail.getDealTime())));
            mTvDealTotalPrice.setText(getString(R.string.label_deal_total_price_, FormatCompat.formatCurrency(mOrderDetail.getDealTotalPrice())));
            mTvPaymentMethod.setText(getString(R.string.label_payment_method_, mOrderDetail.getPaymentMethod()));
            mTvDownPaymentRatio.setText(getString(R.string.label_down_payment_ratio_, FormatCompat.formatPercent(mOrderDetail.getFirstPayRatio())));
            double discountsRatio = mOrderDetail.getCouponRate();
            mTvDiscountsRate.setText(FormatCompat.formatPercent(mOrderDetail.getCouponRate()));
            // The comparison is exact, so only a coupon rate of exactly 1.0 hides the discount
            // block; a rate of 0.95, for example, shows it, with the rate text formatted as a
            // percent.
            mLayoutDiscounts.setVisibility(discountsRatio == 1D ? View.GONE : View.VISIBLE);
            String couponDesc = mOrderDetail.getCouponDesc();
            // A null or empty description hides the explanation line; the text is set either way.
            mTvDiscountsExplain.setVisibility(TextUtils.isEmpty(couponDesc) ? View.GONE : View.VISIBLE);
            mTvDiscountsExplain.setText(couponDesc);
            mTvDownPaymentAmount.setText(getString(R.string.label_down_payment_amount_, FormatCompat.formatCurrency(mOrderDetail.getDownPaymentsAmount())));
        }
    }

    /**
     * Identify row: the contract id, one reference line that depends on the contract type, and one
     * inflated row per buyer.
     */
    static class IdentifyViewHolder extends FinanceHousesViewHolder {

        @BindView(R.id.tv_contract_id)
        TextView mTvContractId;

        @BindView(R.id.tv_identify_no)
        TextView mTvIdentifyNo;

        @BindView(R.id.layout_buyer)
        ViewGroup mLayoutBuyer;

        IdentifyViewHolder(@NonNull ViewGroup parent, FinanceOrderDetail detail, WorkType workType) {
            super(R.layout.item_finance_identify, parent, detail, workType);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            ContractType contractType = mOrderDetail.getContractType();
            mTvContractId.setText(getString(R.string.label__contract__id_, mOrderDetail.getOrderId()));
            // Signed and subscribe contracts, and their refund forms, show the house info under
            // the house-number label; identify contracts and refund identifies show the source
            // order number. Any other type leaves the earlier text in place.
            switch (contractType) {
                case Signed:
                case Subscribe:
                case RefundSigned:
                case RefundSubscribe:
                    mTvIdentifyNo.setText(getString(R.string.label_house_number_, mOrderDetail.getHouseInfo()));
                    break;
                case Identify:
                case RefundIdentify:
                    mTvIdentifyNo.setText(getString(R.string.label_identify_no_, mOrderDetail.getFromOrderNum()));
                    break;
            }
            List<FinanceOrderDetail.CustomInfo> customerInfos = mOrderDetail.getOrderCustomerInfos();
            // The same holder can bind more than once, and without this clear the buyer rows from
            // earlier binds would pile up.
            mLayoutBuyer.removeAllViews();
            for (int i=0; i<customerInfos.size(); i++) {
                FinanceOrderDetail.CustomInfo customerInfo = customerInfos.get(i);
                // Inflated with attachToRoot false and then added explicitly, so its layout params
                // come from mLayoutBuyer while the row is still returned for lookup.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_finance_buyer, mLayoutBuyer, false);
                mLayoutBuyer.addView(view);
                TextView tvBuyer = (TextView) view.findViewById(R.id.tv_buyer);
                TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
                // Numbering is 1-based: the customer at i = 0 is labelled 1.
                tvBuyer.setText(getString(R.string.label_buyer1_, i + 1, customerInfo.getCustomerName()));
                StringBuilder builder = new StringBuilder();
                // The builder is empty only before the first phone, so a newline goes only between
                // entries. For example, two phones give "first\nsecond", each passed through
                // Utils.formatMobileNo.
                Stream.of(customerInfo.getPhones())
                        .forEach(phone -> {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append("\n");
                            }
                            builder.append(Utils.formatMobileNo(phone));
                        });

                tvPhone.setText(builder);
            }
        }
    }

    /**
     * House-fund and down-payment row: all deposit output plus the paid amount.
     */
    static class HouseFundViewHolder extends DepositViewHolder {

        @BindView(R.id.tv_paied_down_payment_amount)
        TextView mTvPaiedDownPaymentAmount;

        HouseFundViewHolder(@NonNull ViewGroup parent, FinanceOrderDetail detail, WorkType workType) {
            super(R.layout.item_finance_house_fund, parent, detail, workType);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            mTvPaiedDownPaymentAmount.setVisibility(View.VISIBLE);
            // House-fund orders get the paid house-fund label and other orders the paid
            // down-payment label; both show getPayAmount formatted as currency.
            mTvPaiedDownPaymentAmount.setText(getString(mOrderDetail.isHouseFund() ? R.string.label_paied_house_fund_amount_ : R.string.label_paied_down_payment_amount_, FormatCompat.formatCurrency(mOrderDetail.getPayAmount())));
        }
    }
}
