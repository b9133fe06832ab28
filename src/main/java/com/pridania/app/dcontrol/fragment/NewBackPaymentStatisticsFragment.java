/*
 * Shows repayment statistics for one HousesType: text amounts, a three-part bar and a two-slice
 * pie chart. initDatas first paints a freshly constructed RefundStatistics so the views hold
 * formatted values. It then requests the real statistics, and the callback repaints every view
 * through refreshDatas. Tapping the today layout opens MonthReceivablesActivity for the same type,
 * through the click wiring in the ViewBinding class.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.MonthReceivablesActivity;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.RefundStatistics;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.helper.ChartHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class NewBackPaymentStatisticsFragment extends BaseTabFragment{
    @BindView(R.id.tv_today_back_payment)
    TextView mTvTodayBackPayment;
    @BindView(R.id.tv_receivables_amount)
    TextView mTvReceivablesAmount;
    @BindView(R.id.pie_chart)
    PieChartView mPieChart;
    @BindView(R.id.tv_no_back_payment)
    TextView mTvNoBackPayment;
    @BindView(R.id.tv_back_paymented)
    TextView mTvBackPaymented;
    @BindView(R.id.view_house_fund)
    View mViewHouseFund;
    @BindView(R.id.view_down_payment)
    View mViewDownPayment;
    @BindView(R.id.view_loan)
    View mViewLoan;
    @BindView(R.id.layout_indicate)
    LinearLayout mLayoutIndicate;
    @BindView(R.id.tv_house_fund)
    TextView mTvHosueFund;
    @BindView(R.id.tv_down_payment)
    TextView mTvDownPayment;
    @BindView(R.id.tv_loan)
    TextView mTvLoan;


    /**
     * Set directly by newInstance and re-read from the arguments in initDatas. Both the request
     * and the click handler read it.
     */
    private HousesType mHousesType;

    /**
     * The type is kept in the arguments Bundle and copied into a field. Both the statistics request
     * and the month-receivables click read it.
     */
    public static NewBackPaymentStatisticsFragment newInstance(HousesType housesType){
        NewBackPaymentStatisticsFragment fragment = new NewBackPaymentStatisticsFragment();
        fragment.mHousesType = housesType;
        Bundle arguments = new Bundle();
        arguments.putSerializable("housesType", housesType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Paints a placeholder entity before the request, so the labels and chart never show
        // layout defaults while waiting.
        refreshDatas(new RefundStatistics());
        // After the system recreates the fragment through its no-arg constructor, only the
        // arguments Bundle survives, so this read is what restores the type.
        if (getArguments() != null) {
            mHousesType = (HousesType) getArguments().getSerializable("housesType");
        }
        // Each response overwrites every view, so the last response received wins.
        HttpMethods.getRefundStatistics(this, mHousesType, entity -> {
            refreshDatas(entity);
        });
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_new_back_payment_statistics;
    }


    /**
     * Uses the same "housesType" key as newInstance to pass the type on to the next screen.
     */
    @OnClick(R.id.layout_today_back_payment)
    public void onViewClicked() {
        Bundle args = new Bundle();
        args.putSerializable("housesType", mHousesType);
        startActivity(MonthReceivablesActivity.class, args);
    }

    /**
     * Writes every bound view from one entity, so calling it again fully replaces the earlier
     * state. It must only run after binding, because it dereferences the bound fields.
     */
    private void refreshDatas(RefundStatistics response) {
        double gathering = response.getGathering();
        double aggregateMoney = response.getAggregateMoney();
        double uncollected = response.getUncollected();
        double moneyReceipt = response.getMoneyReceipt();
        mTvTodayBackPayment.setText(FormatCompat.formatTenThousandFloat(gathering));
        mTvReceivablesAmount.setText(getString(R.string.label_receivables_amount_, FormatCompat.formatTenThousandFloat(aggregateMoney)));
        mTvNoBackPayment.setText(getString(R.string.label_ten_thousand_yuan_, FormatCompat.formatTenThousandFloat(uncollected)));
        mTvBackPaymented.setText(getString(R.string.label_ten_thousand_yuan_, FormatCompat.formatTenThousandFloat(moneyReceipt)));

        double notPayOffTalMoney = response.getNotPayOffTalMoney();
        double notDownPaymentsAmount = response.getNotDownPaymentsAmount();
        double notLoanAmount = response.getNotLoanAmount();
        double total = notPayOffTalMoney + notDownPaymentsAmount + notLoanAmount;
        // With a total of zero, 0/0 would give NaN, so every share is forced to 0 instead.
        float notPayOffProportion = total == 0 ? 0 : (float) (notPayOffTalMoney / total);
        float notDownPaymentsProportion = total == 0 ? 0 : (float) (notDownPaymentsAmount / total);
        float notLoanProportion = total == 0 ? 0 : (float) (notLoanAmount / total);
        // The bar uses raw amounts as weights with their total as weightSum, so each segment's
        // width is its amount over the total. For example, 30, 50 and 20 give a total of 100, and
        // the segments take 30%, 50% and 20% of the width. The float proportions above only feed
        // the text labels.
        mLayoutIndicate.setWeightSum((float) total);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewHouseFund.getLayoutParams();
        layoutParams.weight = (float) notPayOffTalMoney;
        mViewHouseFund.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) mViewDownPayment.getLayoutParams();
        layoutParams.weight = (float) notDownPaymentsAmount;
        mViewDownPayment.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) mViewLoan.getLayoutParams();
        layoutParams.weight = (float) notLoanAmount;
        mViewLoan.setLayoutParams(layoutParams);

        // The formatted string passes through Html.fromHtml, so markup in label_amount_rate_ is
        // rendered rather than shown literally.
        mTvHosueFund.setText(Html.fromHtml(getString(R.string.label_amount_rate_, FormatCompat.formatTenThousandFloat(notPayOffTalMoney), FormatCompat.formatPercent(notPayOffProportion))));
        mTvDownPayment.setText(Html.fromHtml(getString(R.string.label_amount_rate_, FormatCompat.formatTenThousandFloat(notDownPaymentsAmount), FormatCompat.formatPercent(notDownPaymentsProportion))));
        mTvLoan.setText(Html.fromHtml(getString(R.string.label_amount_rate_, FormatCompat.formatTenThousandFloat(notLoanAmount), FormatCompat.formatPercent(notLoanProportion))));

        // Unlike the stock header, both slices are always added, even when an amount is zero.
        // Uncollected uses palette color 7 and received uses color 0.
        List<SliceValue> values = new ArrayList<>();
        values.add(new SliceValue((float) uncollected).setColor(ColorsCompt.getColor(7)));
        values.add(new SliceValue((float) moneyReceipt).setColor(ColorsCompt.getColor(0)));
        mPieChart.setPieChartData(ChartHelper.getPieChartData(values));
    }

}
