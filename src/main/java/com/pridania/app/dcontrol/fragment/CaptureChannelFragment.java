/*
 * Shows per-channel percentages as a horizontal column chart for a chosen statistics range.
 * onSelected requests channel statistics with this fragment as the Observer. onNext turns each
 * entry into a column labelled with its channel name, and onError hides the chart. The chart stays
 * invisible until the first successful response.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ColumnChartCompat;
import com.pridania.app.dcontrol.entity.ChannelStatictics;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.StatisticsDateParams;
import com.pridania.app.dcontrol.widget.HorizontalColumnChart;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import rx.Observer;

public class CaptureChannelFragment extends BaseToVisitFragment implements Observer<List<ChannelStatictics>> {

    @BindView(R.id.layout_column_chart)
    HorizontalColumnChart mColumnChart;

    public static CaptureChannelFragment newInstance() {
        return new CaptureChannelFragment();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The percent format multiplies by 100, so 0.25 formats as 25%; the chart is hidden until
        // data arrives.
        mColumnChart.setFormat(DecimalFormat.getPercentInstance(Locale.CHINA));
        mColumnChart.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_capture_channel;
    }

    @Override
    public void onSelected(StatisticsDateParams params, String titles) {
        // titles is not used; each selection issues a new request through HttpMethods.
        HttpMethods.getChannelStatictics(this, params, this);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        mColumnChart.setVisibility(View.INVISIBLE);
    }

    /**
     * onError hides the chart, so data from an earlier range is not shown as the result of a
     * failed request.
     */
    @Override
    public void onNext(List<ChannelStatictics> statictics) {
        mColumnChart.setVisibility(View.VISIBLE);
        // Creates one column per statistics entry, in response order, with the channel name as
        // label and the percentage as value.
        List columns = Stream.of(statictics)
                .map(object -> ColumnChartCompat.createColumn(object.getChannelName(), object.getPercentage()))
                .collect(Collectors.toList());
        ColumnChartCompat.addColumnChart(mColumnChart, columns, .2f, .2f, .8f);
    }
}
