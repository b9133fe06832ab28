/*
 * Shows channel visit statistics: a column chart, a legend list, a customer count and a date
 * button. The presenter draws the chart into the chart view and returns the legend entries. The
 * calendar dialog reports a chosen date range, and that range replaces the label on the time
 * button.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.LegendAdapter;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.dialog.CalendarDialog;
import com.pridania.app.dcontrol.presenter.GetChannelStatisticsPresenter;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;

import lecho.lib.hellocharts.view.ColumnChartView;

public class GetChannelStatisticsActivity extends BaseActivity
    implements CalendarDialog.OnDateSelectedListener {
  @BindView(R.id.btn_time)
  AppCompatButton mBtnTime;
  @BindView(R.id.tv_survey_custom_count)
  TextView mTvSurveyCustomCount;
  @BindView(R.id.column_chart)
  ColumnChartView mChartView;
  @BindView(R.id.rv_legend)
  RecyclerView mRvLegend;

  /**
   * Created in initViews and opened by the time button.
   */
  private CalendarDialog mCalendarDialog;
  private LegendAdapter mLegendAdapter;
  private GetChannelStatisticsPresenter mPresenter;

  @Override
  public void initViews(Bundle savedInstanceState) {
    mCalendarDialog = new CalendarDialog(this);
    mLegendAdapter = new LegendAdapter();
    // The presenter gets the chart view, so it draws into it directly.
    mPresenter = new GetChannelStatisticsPresenter(this, mChartView);
  }

  @Override
  public void initDatas(Bundle savedInstanceState) {
    // Before any range is picked, the button shows today's date.
    mBtnTime.setText(getString(R.string.label_to_visit_time_, DateFormatCompat.formatYMD(new Date())));
    mRvLegend.setAdapter(mLegendAdapter);

    // The count is the literal 100, formatted into an HTML string resource.
    mTvSurveyCustomCount.setText(Html.fromHtml(getString(R.string.label_survey_custom_count_, 100)));
    // setStatisticsDatas fills the chart and returns the legend entries, which go to the adapter
    // that was attached just above.
    mLegendAdapter.set(mPresenter.setStatisticsDatas());
  }

  @Override
  public void initListeners(Bundle savedInstanceState) {
    // Set here, after initViews created the dialog.
    mCalendarDialog.setOnDateSelectedListener(this);
  }

  @Override
  public Object getContainerLayout() {
    return R.layout.activity_get_channel_statistics;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_share_black, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {}
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.btn_time)
  public void onViewCliced(View view) {
    switch (view.getId()) {
      case R.id.btn_time:
        mCalendarDialog.show();
        break;
    }
  }

  @Override
  public void onDateSelected(CalendarDialog calendarDialog, CalendarDay startDay, CalendarDay endDay) {
    // Both range ends are formatted as year-month-day and joined with a hyphen into the same label
    // used at startup.
    mBtnTime.setText(getString(R.string.label_to_visit_time_, DateFormatCompat.formatYMD(startDay.getDate()) + "-" + DateFormatCompat.formatYMD((endDay.getDate()))));
  }
}
