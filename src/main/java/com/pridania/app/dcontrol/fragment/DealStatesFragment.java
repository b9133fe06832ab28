/*
 * Shows a line chart of deal trends for one house type, with a legend grid and a time-picker
 * button. Picking a period in VisitTimeDialogNew calls onSelected, which updates the button text
 * and forwards the year, date and date list to onDateSelected. That method asks
 * DealTrendNewPresenter to fill the chart through LineChartHelper, and the presenter passes the
 * legend list back to the adapter. The helpers and dialog built in initViews are used by initDatas
 * and initListeners, so initViews must run first.
 */
package com.pridania.app.dcontrol.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.LegendAdapter;
import com.pridania.app.dcontrol.dialog.LinkageDialog;
import com.pridania.app.dcontrol.dialog.VisitTimeDialogNew;
import com.pridania.app.dcontrol.entity.Linkage;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.LegendStyle;
import com.pridania.app.dcontrol.helper.LineChartHelper;
import com.pridania.app.dcontrol.presenter.DealTrendNewPresenter;

import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

public class DealStatesFragment extends BaseToVisitFragment implements LinkageDialog.OnSelectedListener {

    @BindView(R.id.line_chart)
    LineChartView mLineChartView;
    @BindView(R.id.compare_line)
    View mCompareLine;
    @BindView(R.id.rv_legend)
    RecyclerView mRvLegend;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.btn_time)
    TextView btnTime;

    /**
     * Set by newInstance and read in onDateSelected. It is also kept as a fragment argument so it
     * can be restored after recreation.
     */
    private HousesType housesType;
    private LineChartHelper mChartHelper;
    private DealTrendNewPresenter mPresenter;
    private LegendAdapter mLegendAdapter;
    private VisitTimeDialogNew mNormalTimeDialog;

    public static DealStatesFragment newInstance(HousesType housesType) {
        DealStatesFragment dealStatesFragment = new DealStatesFragment();
        dealStatesFragment.housesType = housesType;
        Bundle args = new Bundle();
        // The house type is also stored in the arguments Bundle under "housesType", the key that
        // onDateSelected reads back when the field is null.
        args.putSerializable("housesType", housesType);
        dealStatesFragment.setArguments(args);
        return dealStatesFragment;
    }

    @Override
    public void initViews(Bundle state) {
        mNormalTimeDialog = new VisitTimeDialogNew(getActivity());
        mChartHelper = new LineChartHelper(mLineChartView, mCompareLine);
        mPresenter = new DealTrendNewPresenter(this);
        mLegendAdapter = new LegendAdapter(LegendStyle.SQUARE);
    }

    @Override
    public void initDatas(Bundle state) {
        // Legend entries are laid out two per row in a vertical staggered grid.
        mRvLegend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvLegend.setAdapter(mLegendAdapter);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListeners(Bundle state) {
        mNormalTimeDialog.setOnSelectedListener(this);
        // Called with a null tab only to clear any value selected on the chart.
        onTabUnselected(null);
        // Scrolling the page clears the chart's selected value, so a selection marker is not left
        // in place while the chart moves.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> mChartHelper.clearSelectValue());
        // Posting to the decor view delays the default selection until this setup step has
        // finished, so the listener registered above is already in place when the dialog picks its
        // default.
        getActivity().getWindow().getDecorView().post(() -> mNormalTimeDialog.selectDefault());
        btnTime.setOnClickListener(v -> mNormalTimeDialog.show());
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_deal_states;
    }

    @Override
    public void onDateSelected(int year, VisitDate timeSelected, List<VisitDate> visitDateList) {
        if (housesType == null && getArguments() != null) {
            housesType = (HousesType) getArguments().getSerializable("housesType");
        }
        // The house type's value is passed to the presenter as the label id of the request.
        int daolabelId = housesType.getValue();
        mPresenter.getDealTrends(mChartHelper, daolabelId, year, timeSelected, visitDateList, legends -> mLegendAdapter.set(legends));
    }

    @Override
    public void onRefreshUI() {
        super.onRefreshUI();
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        super.onTabUnselected(tab);
        // The null check covers calls that arrive before initViews has created the helper.
        if (mChartHelper != null) {
            mChartHelper.clearSelectValue();
        }
    }

    @Override
    public void onSelected(LinkageDialog dialog, Integer[] values, @Nullable Linkage last) {
        if (last != null) {
            btnTime.setText(last.getName());
        }
        // The cast holds for mNormalTimeDialog, the only dialog this fragment registers itself on.
        VisitTimeDialogNew dialog1 = (VisitTimeDialogNew) dialog;
        onDateSelected(dialog1.getSelectedYear(), dialog1.getSelectedDate(), dialog1.getSelectedVisitDates());
    }

    @Override
    public void onLastSelected(LinkageDialog dialog, Integer[] values, @Nullable Linkage last) {
        // A selection in the last level of the linkage closes the dialog.
        dialog.dismiss();
    }
}
