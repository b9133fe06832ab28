/*
 * Fills one row of a customer payment-detail list from a BackPaymentCustom item, with the house
 * type and pay type fixed for the holder when it is built. On each bind it writes the customer,
 * house number, prices, paid and unpaid amounts, loan amounts, company and staff. It then chooses
 * which rows are shown: the down-payment ratio only when the pay type is not LumpSum, unit price
 * only when the house type is not Parking, and the loan rows by pay type. It ends by setting the
 * dividers of the root LinearLayout by position.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.BackPaymentCustom;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class BackPaymentCustomDetailViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.tv_house_number)
    TextView mTvHouseNumber;
    @BindView(R.id.tv_unit_price)
    TextView mTvUnitPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_down_payment_ratio)
    TextView mTvDownPaymentRatio;
    @BindView(R.id.tv_paid_house_fund)
    TextView mTvPaidHouseFund;
    @BindView(R.id.tv_not_paid_house_fund)
    TextView mTvNotPaidHouseFund;
    @BindView(R.id.tv_achievemen_ascription)
    TextView mTvAchievemenAscription;
    @BindView(R.id.tv_property_consultant)
    TextView mTvPropertyConsultant;
    @BindView(R.id.tv_commercial_loan_amount)
    TextView mTvCommercialLoanAmount;
    @BindView(R.id.tv_accumulation_fund_loan_amount)
    TextView mTvAccumulationFundLoanAmount;

    /**
     * Both types are fixed for the holder's life and apply to every item it binds. Neither may be
     * null, since getName and the switch below dereference them.
     */
    private HousesType mHousesType;
    private PayType mPayType;

    public BackPaymentCustomDetailViewHolder(@NonNull ViewGroup parent, HousesType housesType, PayType payType) {
        super(R.layout.item_back_payment_custom_detail, parent);
        mHousesType = housesType;
        mPayType = payType;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The adapter must hold BackPaymentCustom items; any other type throws ClassCastException
        // here.
        BackPaymentCustom item = (BackPaymentCustom) adapter.getItem(position);

        mTvName.setText(item.getCustomerName());
        mTvRole.setText(mHousesType.getName());
        mTvHouseNumber.setText(getString(R.string.label_buy_house_number_, item.getHouseNumber(mHousesType)));
        mTvUnitPrice.setText(getString(R.string.label_buy_unit_price_, FormatCompat.formatCurrency(item.getDealUnitPrice())));
        mTvTotalPrice.setText(getString(R.string.label_buy_total_price_, FormatCompat.formatCurrency(item.getDealTotalPrice())));

        // Holders are reused across rows, so each branch sets the ratio row's visibility itself
        // rather than relying on the layout default. For LumpSum the paid and unpaid rows show the
        // paid house fund and the unpaid amount. Otherwise the same two rows show the down-payment
        // amount and the unpaid down payment.
        if (mPayType == PayType.LumpSum) {
            mTvDownPaymentRatio.setVisibility(View.GONE);
            mTvPaidHouseFund.setText(getString(R.string.label_paid_house_fund_, FormatCompat.formatCurrency(item.getPayAmount())));
            mTvNotPaidHouseFund.setText(getString(R.string.label_not_paid_house_fund_, FormatCompat.formatCurrency(item.getNopayAmount())));
            mTvNotPaidHouseFund.setVisibility(View.VISIBLE);
        } else {
            mTvDownPaymentRatio.setVisibility(View.VISIBLE);
            mTvDownPaymentRatio.setText(getString(R.string.label_down_payment_ratio_, FormatCompat.formatPercent(item.getFirstPayRatio())));
            mTvPaidHouseFund.setText(getString(R.string.label_down_payment_amount_, FormatCompat.formatCurrency(item.getDownPaymentsAmount())));
            mTvNotPaidHouseFund.setText(getString(R.string.label_not_paid_payment_down_, FormatCompat.formatCurrency(item.getNopayAmount())));
            mTvNotPaidHouseFund.setVisibility(View.VISIBLE);
        }

        mTvCommercialLoanAmount.setText(getString(R.string.label_commercial_loan_amount_, FormatCompat.formatCurrency(item.getBusinessLoanAmount())));
        mTvAccumulationFundLoanAmount.setText(getString(R.string.label_accumulation_fund_loan_amount_, FormatCompat.formatCurrency(item.getAccumulationFundLoanAmount())));
        mTvAchievemenAscription.setText(getString(R.string.label_achievemen_ascription_, item.getCompanyName()));
        mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, item.getStaffName()));
        // Unit price is shown for every house type except Parking, and is set again on each bind
        // because the holder is reused.
        mTvUnitPrice.setVisibility(mHousesType == HousesType.Parking ? View.GONE : View.VISIBLE);

        // Only the loan rows that apply are shown: BankMortgage shows the commercial loan,
        // HousingProvidentFundLoans the fund loan, and CombinationLoan both. Any other pay type,
        // LumpSum included, shows neither.
        switch (mPayType) {
            case BankMortgage:
                mTvCommercialLoanAmount.setVisibility(View.VISIBLE);
                mTvAccumulationFundLoanAmount.setVisibility(View.GONE);
                break;
            case HousingProvidentFundLoans:
                mTvCommercialLoanAmount.setVisibility(View.GONE);
                mTvAccumulationFundLoanAmount.setVisibility(View.VISIBLE);
                break;
            case CombinationLoan:
                mTvCommercialLoanAmount.setVisibility(View.VISIBLE);
                mTvAccumulationFundLoanAmount.setVisibility(View.VISIBLE);
                break;
            default:
                mTvCommercialLoanAmount.setVisibility(View.GONE);
                mTvAccumulationFundLoanAmount.setVisibility(View.GONE);
                break;
        }

        // If the layout root is not a LinearLayout, the divider step is skipped. Otherwise the
        // first row shows dividers only between its children, and every later row also gets one at
        // its top, which separates it from the row above. For example, position 0 gets
        // SHOW_DIVIDER_MIDDLE and position 1 gets BEGINNING | MIDDLE.
        if (!(itemView instanceof LinearLayout))
            return;

        ((LinearLayout) itemView).setShowDividers(position == 0 ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
