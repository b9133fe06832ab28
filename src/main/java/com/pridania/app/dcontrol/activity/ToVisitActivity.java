/*
 * Shows visit counts in a column chart for a period picked in VisitTimeDialog. The dialog reports
 * each step of its linked selection to onSelected, which updates the time button's label. Once the
 * choice is complete, onSelected asks ToVisitPresenter to load counts into the chart through
 * ColumnChartHelper, and the final step closes the dialog.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.dialog.LinkageDialog;
import com.pridania.app.dcontrol.dialog.VisitTimeDialog;
import com.pridania.app.dcontrol.entity.Linkage;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.helper.ColumnChartHelper;
import com.pridania.app.dcontrol.presenter.ToVisitPresenter;

import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ToVisitActivity extends BaseActivity
        implements LinkageDialog.OnSelectedListener {
    @BindView(R.id.btn_time) TextView mTvTime;
    @BindView(R.id.column_chart) ColumnChartView mColumnChart;
    private ToVisitPresenter mPresenter;
    private ColumnChartHelper mChartHelper;
    private VisitTimeDialog mTimeDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mChartHelper = new ColumnChartHelper(mColumnChart);
        mTimeDialog = new VisitTimeDialog(this);
        mPresenter = new ToVisitPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mTimeDialog.setOnSelectedListener(this);
        // Runs after the listener is set so that the default selection can reach onSelected and
        // load the first chart.
        mTimeDialog.selectDefault();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_to_visit;
    }

    @OnClick(R.id.btn_time)
    public void onViewClicked() {
        mTimeDialog.show();
    }

    @Override
    public void onSelected(LinkageDialog dialog, Integer[] positions, @Nullable Linkage selectedItem) {
        if (selectedItem != null) {
            // Shows the name of the item picked at this step, even when the selection is not yet
            // complete.
            mTvTime.setText(selectedItem.getName());
        }
        if (!(dialog instanceof VisitTimeDialog)) {
            return;
        }
        VisitTimeDialog visitTimeDialog = (VisitTimeDialog) dialog;
        // Intermediate steps stop here; only a full selection triggers a request.
        if (!visitTimeDialog.isSelected()) {
            // 未完整选择
            return;
        }
        int selectedYear = visitTimeDialog.getSelectedYear();
        VisitDate visitDate = visitTimeDialog.getSelectedDate();
        List<VisitDate> selectedVisitDates = visitTimeDialog.getSelectedVisitDates();
        mPresenter.getVisitCount(mChartHelper, selectedYear, visitDate, selectedVisitDates);
    }

    @Override
    public void onLastSelected(LinkageDialog dialog, Integer[] positions, @Nullable Linkage selectedItem) {
        // Closing is left to the last step, so partial choices keep the dialog open.
        dialog.dismiss();
    }
}
