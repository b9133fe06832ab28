/*
 * Shows a horizontal column chart of each channel's new and repeat visit counts for a selected
 * date range, and opens a detail list when a column is tapped. onSelected keeps the range as
 * ChannelVisitParams and requests the statistics. onNext stores the list and builds one column per
 * entry in the same order. onColumnClick relies on that order to map a column index back to its
 * entry and fill the stored params before starting ChannelVisitsActivity.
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
import com.pridania.app.dcontrol.entity.ChannelVisitStatistics;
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

public class EveryChannelNewRepeatVisitsFragment extends BaseToVisitFragment
        implements Observer<List<ChannelVisitStatistics>>,
        HorizontalColumnChart.OnColumnClickListener {

    @BindView(R.id.layout_column_chart)
    HorizontalColumnChart mColumnChart;

    @Nullable
    private List<ChannelVisitStatistics> mVisitCounts;
    @Nullable
    private ChannelVisitParams mVisitParams;

    public static EveryChannelNewRepeatVisitsFragment newInstance() {
        return new EveryChannelNewRepeatVisitsFragment();
    }

    @Override
    public void initViews(Bundle state) {
        // Numbers on the chart use the number format of the CHINA locale.
        mColumnChart.setFormat(DecimalFormat.getInstance(Locale.CHINA));
        // The chart stays invisible until the first data arrives in onNext.
        mColumnChart.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initDatas(Bundle state) {

    }

    @Override
    public void initListeners(Bundle state) {
        mColumnChart.setOnColumnClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_every_channel_new_repeat_visits;
    }

    @Override
    public void onSelected(StatisticsDateParams params, String value) {
        // The range is stored before the request, so a later column click works with the current
        // selection.
        mVisitParams = new ChannelVisitParams(params);
        HttpMethods.getChannaelNewOldVisitStatistics(this, params, this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<ChannelVisitStatistics> datas) {
        mColumnChart.setVisibility(View.VISIBLE);
        mVisitCounts = datas;
        // Each column gets the channel name with its new and old visit counts, in list order, so
        // column i matches mVisitCounts.get(i).
        List<Column> columns = Stream.of(datas).map(visitCount -> {
            return ColumnChartCompat.createColumn(visitCount.getChannelName(), visitCount.getVisitNewNum(), visitCount.getVisitOldNum());
        }).collect(Collectors.toList());
        ColumnChartCompat.addColumnChart(mColumnChart, columns, 20, 20, 80f);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onColumnClick(int columnIndex, Column column) {
        // Clicks are ignored before any data or range is present, and when the index lies past the
        // end of the stored list.
        if (mVisitCounts == null || mVisitCounts.size() <= columnIndex || mVisitParams == null) {
            return;
        }
        ChannelVisitStatistics statistics = mVisitCounts.get(columnIndex);
        int type = statistics.getType();
        // Only entries whose type is 2 or 3 open the detail screen; for any other type the click
        // does nothing.
        if (type != 2 && type != 3) {
            return;
        }
        // The stored params object is reused and changed on each click, so it carries the id and
        // type of the last tapped column until the next onSelected replaces it.
        mVisitParams.setId(statistics.getId());
        mVisitParams.setType(type);
        Bundle params = new Bundle();
        // The activity receives the params, a title, the channel name and the visit type in this
        // Bundle under these keys.
        params.putParcelable("params", mVisitParams);
        params.putString("title", getString(R.string.title_every_channel_new_repeat_visits));
        params.putString("channelName", statistics.getChannelName());
        params.putSerializable("visitType", ChannelVisitsType.ChannelNewRepeatVisits);
        startActivity(ChannelVisitsActivity.class, params);
    }
}
