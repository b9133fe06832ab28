/*
 * Shows today's new and repeat visit counts and hosts one fragment per DateType, each behind a tab
 * in mTabDate. initDatas fills the two counters from HttpMethods.getTodayToVisit and appends the
 * fragments and tabs in the same loop, so fragment index and tab index match. The activity fans
 * events out to its fragments: scrolls of the outer NestedScrollView and dates picked in the
 * filter dialog. Each goes to every fragment that implements the matching listener interface. The
 * overflow menu opens a bottom sheet that leads to ToVisitListActivity.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.IViewCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.dialog.DatePickerDialog;
import com.pridania.app.dcontrol.enums.DateType;
import com.pridania.app.dcontrol.fragment.NewToVisitsFragment;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import net.izhuo.app.library.util.IActivityCompat;

public class NewToVisitsActivity extends BaseTabActivity implements DatePickerDialog.OnDateChangedListener {
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_today_new_visit)
    TextView mTvTodayNewVisit;
    @BindView(R.id.tv_today_repeat_visit)
    TextView mTvTodayRepeatVisit;
    @BindView(R.id.tab_date)
    TabLayout mTabDate;
    @BindView(R.id.btn_filter)
    Button mBtnFilter;

    /**
     * Created once in initViews; onViewClicked only shows it, and the picked date reaches the
     * fragments through onDateChanged.
     */
    private DatePickerDialog mDatePickerDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mDatePickerDialog = new DatePickerDialog(this, R.string.btn_filter);

        // A view's width is 0 until layout, so the tab width is computed in a layout callback once
        // the button has been measured.
        IViewCompat.setOnceOnGlobalLayoutListener(mBtnFilter, () -> {
            int btnWidth = mBtnFilter.getWidth();
            ViewGroup.LayoutParams params = mTabDate.getLayoutParams();
            // Leaves room for two button widths, e.g. 1080 px width and a 200 px button give tabs
            // 1080 - 400 = 680 px.
            params.width = IActivityCompat.getWidth(this) - (btnWidth << 1);
            mTabDate.setLayoutParams(params);
        });
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Placeholders so both counters show zero until the request below answers.
        mTvTodayNewVisit.setText(FormatCompat.formatInteger(0.0));
        mTvTodayRepeatVisit.setText(FormatCompat.formatInteger(0.0));
        HttpMethods.getTodayToVisit(null, todayToVisit -> {
            mTvTodayNewVisit.setText(FormatCompat.formatInteger(todayToVisit.getVisitNewNum()));
            mTvTodayRepeatVisit.setText(FormatCompat.formatInteger(todayToVisit.getVisitOldNum()));
        });

        // The activity itself (through BaseTabActivity) reacts to tab changes.
        mTabDate.addOnTabSelectedListener(this);
        // Fragments and tabs follow DateType declaration order; the tab count is read before
        // addTab, so only the first tab added (position 0) is selected here.
        Stream.of(DateType.values()).forEach(dateType ->{
            getFragmentHelper().addFragments(NewToVisitsFragment.newInstance(dateType));
            int position = mTabDate.getTabCount();
            TabLayout.Tab tab = mTabDate.newTab().setText(dateType.name);
            mTabDate.addTab(tab);
            if (position == 0) {
                tab.select();
            }
        });
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // getTabAt returns null when no tab exists, e.g. if DateType had no values.
        TabLayout.Tab tab = mTabDate.getTabAt(0);
        if (tab != null) {
            tab.select();
        }

        mDatePickerDialog.setOnDateChangedListener(this);
        // The cast picks NestedScrollView's listener type, since View has an overload with the
        // same arity; fragments that don't implement it get no scroll events.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                Stream.of(getFragmentHelper().getFragments()).forEach(fragment -> {
                    if (fragment != null && fragment instanceof NestedScrollView.OnScrollChangeListener) {
                        ((NestedScrollView.OnScrollChangeListener) fragment).onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                    }
                }));
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_new_to_visits;
    }

    @OnClick(R.id.btn_filter)
    public void onViewClicked() {
        mDatePickerDialog.show();
    }

    /**
     * Every fragment that implements the listener gets the date, not just the one whose tab is
     * visible.
     */
    @Override
    public void onDateChanged(DatePickerDialog dialog, int year, int month, int dayOfMonth) {
        Stream.of(getFragmentHelper().getFragments()).forEach(fragment -> {
            if (fragment != null && fragment instanceof DatePickerDialog.OnDateChangedListener) {
                ((DatePickerDialog.OnDateChangedListener) fragment).onDateChanged(dialog, year, month, dayOfMonth);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The sheet has a single entry, so a click on any position opens ToVisitListActivity.
        if (item.getItemId() == R.id.menu_more) {
            BottomOperationDialog dialog = new BottomOperationDialog(this);
            dialog.addAll(getString(R.string.title_to_visit_list));
            dialog.setOnItemClickListener((dialog1, view, position) ->{
                startActivity(ToVisitListActivity.class);
            });
            dialog.show();
        }
        // Always delegates, so the base class also sees menu_more.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

}
