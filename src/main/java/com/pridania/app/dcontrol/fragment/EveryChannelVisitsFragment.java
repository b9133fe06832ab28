/*
 * Shows one horizontal column per channel with its visit count for the selected date range, and
 * opens a visit list when certain columns are tapped. onSelected keeps the date params and
 * requests the counts with the fragment itself as the observer; onNext draws the columns and keeps
 * the list, while onError hides the chart and drops it. A column click uses its position to look
 * up the matching entry in that kept list, so column order must follow list order.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.ChannelVisitsActivity;
import com.pridania.app.dcontrol.compat.ColumnChartCompat;
import com.pridania.app.dcontrol.entity.ChannelVisitCount;
import com.pridania.app.dcontrol.enums.ChannelVisitsType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.ChannelVisitParams;
import com.pridania.app.dcontrol.httprequest.entity.StatisticsDateParams;
import com.pridania.app.dcontrol.widget.HorizontalColumnChart;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.Column;

import rx.Observer;

/**
 * 分渠道看来访
 */

public class EveryChannelVisitsFragment extends BaseToVisitFragment implements Observer<List<ChannelVisitCount>>, HorizontalColumnChart.OnColumnClickListener {
    @BindView(R.id.layout_column_chart)
    HorizontalColumnChart mColumnChart;

    @Nullable
    private List<ChannelVisitCount> mVisitCounts;

    @Nullable
    private ChannelVisitParams mVisitParams;

    public static EveryChannelVisitsFragment newInstance() {
        return new EveryChannelVisitsFragment();
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_every_channel_visits;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mColumnChart.setFormat(DecimalFormat.getInstance(Locale.CHINA));
        // Hidden until the first successful result arrives in onNext.
        mColumnChart.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mColumnChart.setOnColumnClickListener(this);
    }

    @Override
    public void onSelected(StatisticsDateParams dateParams, String tabText) {
        // A fresh params object for each selection, so a later column click carries the latest
        // date range.
        mVisitParams = new ChannelVisitParams(dateParams);
        HttpMethods.getChannelVisitCount(this, dateParams, this);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Dropping the list makes later column clicks return early until new data arrives.
        mVisitCounts = null;
        mColumnChart.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onNext(List<ChannelVisitCount> channelVisitCounts) {
        mColumnChart.setVisibility(View.VISIBLE);
        mVisitCounts = channelVisitCounts;
        // Mapping keeps list order, so column n on the chart matches mVisitCounts.get(n).
        List<Column> columns = Stream.of(channelVisitCounts)
                .map(e -> ColumnChartCompat.createColumn(e.getChannelName(), e.getVisitFrequencyNum()))
                .collect(Collectors.toList());
        ColumnChartCompat.addColumnChart(mColumnChart, columns, 20.0f, 20.0f, 80.0f);
    }

    @Override
    public void onColumnClick(int position, Column column) {
        // Ignores clicks before any data or date selection has arrived, after an error, or at a
        // position the current list does not cover.
        if (mVisitCounts == null || mVisitCounts.size() <= position || mVisitParams == null) {
            return;
        }
        ChannelVisitCount visitCount = mVisitCounts.get(position);
        int type = visitCount.getType();
        // only channel types 2 and 3 open the visit list
        if (type == 2 || type == 3) {
            // The shared params object is changed in place; each qualifying click overwrites its
            // id and type before it is put into the bundle.
            mVisitParams.setId(visitCount.getId());
            mVisitParams.setType(type);
            Bundle bundle = new Bundle();
            bundle.putParcelable("params", mVisitParams);
            bundle.putString("title", getString(R.string.title_every_channel_visits));
            bundle.putString("channelName", visitCount.getChannelName());
            bundle.putSerializable("visitType", ChannelVisitsType.ChannelVisits);
            startActivity(ChannelVisitsActivity.class, bundle);
        }
    }
}
