/*
 * Shows a tabbed list of pending visits with a button that shows the date or date range being
 * viewed and opens a calendar dialog to change it. initViews creates the dialog and registers this
 * activity for tab events, initDatas sets the button to today's date and adds the fragments and
 * tabs, and initListeners attaches onDateSelected to the dialog. initListeners uses the dialog
 * created in initViews, so it must run after it.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.dialog.CalendarDialog;
import com.pridania.app.dcontrol.fragment.ToVisitListFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;

/**
 * 待回访列表.
 */

public class ToVisitListActivity extends BaseTabActivity implements CalendarDialog.OnDateSelectedListener {

    @BindView(R.id.btn_time)
    Button mBtnTime;
    @BindView(R.id.tab_visit_method)
    TabLayout mTabVisitMethod;

    private CalendarDialog mCalendarDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Created here so initListeners can attach the date callback to it.
        mCalendarDialog = new CalendarDialog(this);
        // Passing this only compiles because BaseTabActivity makes the activity a tab listener.
        mTabVisitMethod.addOnTabSelectedListener(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mBtnTime.setText(getString(R.string.label_to_visit_time_, DateFormatCompat.formatYMD(new Date())));
        // Each pass adds one fragment and one tab in the same order, so tab position i lines up
        // with fragment index i. The i == 0 argument selects only the first tab.
        for (int i =0; i < 10; i++) {
            getFragmentHelper().addFragments(ToVisitListFragment.newInstance());
            mTabVisitMethod.addTab(mTabVisitMethod.newTab().setText(R.string.app_name), i == 0);
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mCalendarDialog.setOnDateSelectedListener(this);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_to_visit_list;
    }

    @OnClick(R.id.btn_time)
    public void onViewCliced(View view) {
        int id = view.getId();
        // Only btn_time is bound to this handler, so the check passes for every current click.
        if (id == R.id.btn_time) {
            mCalendarDialog.show();
        }
    }

    @Override
    public void onDateSelected(CalendarDialog dialog, CalendarDay start, CalendarDay end) {
        // Replaces the label with the picked range, the two formatted dates joined by a hyphen.
        // start and end are used as given, with no check that start comes first.
        mBtnTime.setText(getString(R.string.label_to_visit_time_,
                DateFormatCompat.formatYMD(start.getDate()) + "-" + DateFormatCompat.formatYMD(end.getDate())));
    }
}
