/*
 * Draws a horizontal column chart of channel visit figures for a date range the user picks. The
 * launch bundle supplies the title, the channel name, the query params and a mode that selects the
 * request and column shape. initViews creates the date dialog and initDatas uses it, so initViews
 * must run first. initDatas seeds the dialog from the params and calls onSelected once to load the
 * first chart. Later picks in the dialog reach the same onSelected through the listener registered
 * in initListeners. Each pick writes the range into the shared mVisitParams and sends a request
 * whose result redraws the chart.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.ColumnChartCompat;
import com.pridania.app.dcontrol.dialog.StatisticsDateDialog;
import com.pridania.app.dcontrol.entity.ChannelVisitCount;
import com.pridania.app.dcontrol.entity.ChannelVisitStatistics;
import com.pridania.app.dcontrol.enums.ChannelVisitsType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.ChannelVisitParams;
import com.pridania.app.dcontrol.httprequest.entity.StatisticsDateParams;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.widget.HorizontalColumnChart;

import java.util.List;

public class ChannelVisitsActivity extends BaseActivity implements StatisticsDateDialog.OnSelectedListener {

    /**
     * The btn_time view is bound as a TextView because the code only sets its label and handles
     * its clicks.
     */
    @BindView(R.id.btn_time)
    TextView mTvTime;

    @BindView(R.id.tv_column_name)
    TextView mTvChannelName;

    @BindView(R.id.layout_column_chart)
    HorizontalColumnChart mColumnChart;

    /**
     * Arrives through the bundle and is changed in place by onSelected, so every request carries
     * the most recently chosen range.
     */
    private ChannelVisitParams mVisitParams;

    private StatisticsDateDialog mChannelTimeDialog;

    /**
     * Picks the branch in onSelected. A null value makes the switch throw a NullPointerException.
     */
    private ChannelVisitsType mVisitsType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(getBundle().getString("title"));
        mTvChannelName.setText(getBundle().getString("channelName"));
        mChannelTimeDialog = new StatisticsDateDialog(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mVisitParams = BundleCompat.getParcelable(this, "params");
        mVisitsType = BundleCompat.getSerializable(this, "visitType");
        // Preselects the dialog item that matches the incoming query type and seeds its date
        // fields. The first label and range then match what the caller requested.
        mChannelTimeDialog.selectByType(mVisitParams.getQueryType());
        mChannelTimeDialog.setStatisticsDateParams(mVisitParams);
        // The first load goes through the same path as a user pick, so the label, params and
        // request stay consistent.
        onSelected(mVisitParams, mChannelTimeDialog.getSelectedItem());
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mChannelTimeDialog.setOnSelectedListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_channel_visits;
    }

    @OnClick({R.id.btn_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_time:
                mChannelTimeDialog.show();
                break;
        }
    }

    @Override
    public void onSelected(StatisticsDateParams params, String content) {
        // content is the dialog's label for the chosen item. It is shown on the time button.
        mTvTime.setText(content);
        mVisitParams.setStatisticsDateParams(params);
        // Only ChannelVisits and ChannelNewRepeatVisits send a request. Any other mode leaves the
        // chart as it was.
        switch (mVisitsType) {
            case ChannelVisits:
                HttpMethods.getChannaelGroupVisitCount(this, mVisitParams, new Callback<List<ChannelVisitCount>>() {
                    @Override
                    public void onNext(List<ChannelVisitCount> counts) {
                        // Each count becomes one column labelled with its channel name and holding
                        // a single visit number. For example, three channels give three
                        // single-value columns.
                        List columns = Stream.of(counts)
                                .map(e -> ColumnChartCompat.createColumn(e.getChannelName(), e.getVisitFrequencyNum()))
                                .collect(Collectors.toList());
                        // Both branches pass the same three float arguments, so the two modes
                        // differ only in how many values each column holds.
                        ColumnChartCompat.addColumnChart(mColumnChart, columns, 20f, 20f, 80f);
                    }
                });
            break;
            case ChannelNewRepeatVisits:
                HttpMethods.getChannaelGroupNewOldVisitCount(this, mVisitParams, new Callback<List<ChannelVisitStatistics>>() {
                    @Override
                    public void onNext(List<ChannelVisitStatistics> statistics) {
                        // Each entry becomes one column with two values, new visits first and
                        // repeat visits second.
                        List columns = Stream.of(statistics)
                                .map(e -> ColumnChartCompat.createColumn(e.getChannelName(), e.getVisitNewNum(), e.getVisitOldNum()))
                                .collect(Collectors.toList());
                        ColumnChartCompat.addColumnChart(mColumnChart, columns, 20f, 20f, 80f);
                    }
                });
            break;
        }
    }

}
