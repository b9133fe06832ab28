/*
 * Shows visit, identify, subscribe and signed counts and four conversion-rate columns for a chosen
 * date range. initViews gives the chart a percent format and creates the date dialog. initDatas
 * shows zero counts, and initListeners attaches this activity to the dialog and asks it to select
 * its default range. Each selection reaches onSelected, which updates the time label and requests
 * the rates. A successful result fills the counts and rebuilds the chart. The time button reopens
 * the dialog.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ColumnChartCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.dialog.StatisticsDateDialog;
import com.pridania.app.dcontrol.entity.ConvertRate;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.StatisticsDateParams;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.widget.HorizontalColumnChart;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConvertRateActivity extends BaseActivity implements StatisticsDateDialog.OnSelectedListener {

    @BindView(R.id.btn_time)
    TextView mTvTime;
    @BindView(R.id.tv_to_visit_count)
    TextView mTvToVisitCount;
    @BindView(R.id.tv_identify_count)
    TextView mTvIdentifyCount;
    @BindView(R.id.tv_subscribe_count)
    TextView mTvSubscribeCount;
    @BindView(R.id.tv_signed_count)
    TextView mTvSignedCount;
    @BindView(R.id.layout_column_chart)
    HorizontalColumnChart mColumnChart;

    /**
     * The date-range picker. It is created in initViews and used by initListeners and the time
     * button, so initViews must run before them.
     */
    private StatisticsDateDialog mTimeDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A percent format with up to two decimals is handed to the chart for its values. For
        // example, 0.125 is shown as 12.5%.
        final NumberFormat format = DecimalFormat.getPercentInstance(Locale.CHINA);
        format.setMaximumFractionDigits(2);
        mColumnChart.setFormat(format);

        mTimeDialog = new StatisticsDateDialog(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The four counts show a formatted zero until the first request returns.
        mTvToVisitCount.setText(FormatCompat.format(0d));
        mTvIdentifyCount.setText(FormatCompat.format(0d));
        mTvSubscribeCount.setText(FormatCompat.format(0d));
        mTvSignedCount.setText(FormatCompat.format(0d));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mTimeDialog.setOnSelectedListener(this);
        // The listener is registered before selectDefault, so a selection notified by the dialog
        // reaches onSelected and starts the first load.
        mTimeDialog.selectDefault();
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_convert_rate;
    }

    @OnClick(R.id.btn_time)
    public void onViewClicked() {
        mTimeDialog.show();
    }

    @Override
    public void onSelected(StatisticsDateParams params, String text) {
        mTvTime.setText(text);
        // Only onNext is handled here. The counts and chart change only when a result arrives, and
        // each new range selection starts a fresh request.
        HttpMethods.getConvertRate(this,
                params,
                new Callback<ConvertRate>() {
                    @Override
                    public void onNext(ConvertRate convertRate) {
                        mTvToVisitCount.setText(FormatCompat.format(convertRate.getVisitNum()));
                        mTvIdentifyCount.setText(FormatCompat.format(convertRate.getFundingNum()));
                        mTvSubscribeCount.setText(FormatCompat.format(convertRate.getSubscriptionNum()));
                        mTvSignedCount.setText(FormatCompat.format(convertRate.getSignedNum()));

                        // Columns are added in a fixed order: visit to identify, visit to
                        // subscribe, identify to subscribe, then subscribe to signed. Because the
                        // list is raw-typed, createColumn's return type is not checked here.
                        List values = new ArrayList<>();
                        values.add(ColumnChartCompat.createColumn(getString(R.string.label_visit_to_identify), convertRate.getVisitToFunding()));
                        values.add(ColumnChartCompat.createColumn(getString(R.string.label_visit_to_subscribe), convertRate.getVisitToSubscription()));
                        values.add(ColumnChartCompat.createColumn(getString(R.string.label_identify_to_subscribe), convertRate.getFundingToSubscription()));
                        values.add(ColumnChartCompat.createColumn(getString(R.string.label_subscribe_to_signed), convertRate.getSubscriptionToSigned()));
                        ColumnChartCompat.addColumnChart(mColumnChart, values, 0.2f, 0.2f, 0.8f);
                    }
                });
    }
}
