/*
 * Shows three new-visit counters and hosts one NewVisitFragment per DateType behind a tab.
 * initDatas sets the counters to zero and then fills them from HttpMethods.getNewVisits, queried
 * from today with the Week query type. The fragments and tabs are appended in the same loop, so
 * their indices match. Scroll events of the outer NestedScrollView are forwarded to fragments that
 * implement the listener. The filter button acts on the fragment of the selected tab.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.IViewCompat;
import com.pridania.app.dcontrol.enums.DateType;
import com.pridania.app.dcontrol.fragment.NewVisitFragment;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.VisitDateParams;

import java.util.Date;

import net.izhuo.app.library.util.IActivityCompat;

public class NewVisitActivity extends BaseTabActivity {
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_today_new_visit_c)
    TextView mTvTodayNewVisitC;
    @BindView(R.id.tv_today_new_visit_d)
    TextView mTvTodayNewVisitD;
    @BindView(R.id.tv_today_new_visit_undefined)
    TextView mTvTodayNewVisitUndefined;
    @BindView(R.id.tab_date)
    TabLayout mTabDate;
    @BindView(R.id.btn_filter)
    Button mBtnFilter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs after layout, when the button's width is known; the tabs get the activity width
        // minus twice the button width.
        IViewCompat.setOnceOnGlobalLayoutListener(mBtnFilter, () -> {
            int btnWidth = mBtnFilter.getWidth();
            ViewGroup.LayoutParams params = mTabDate.getLayoutParams();
            params.width = IActivityCompat.getWidth(this) - (btnWidth << 1);
            mTabDate.setLayoutParams(params);
        });
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Zero placeholders until the request below answers.
        mTvTodayNewVisitC.setText(FormatCompat.formatInteger(0.0));
        mTvTodayNewVisitD.setText(FormatCompat.formatInteger(0.0));
        mTvTodayNewVisitUndefined.setText(FormatCompat.formatInteger(0.0));
        // The query starts at today's date in YMD form with the Week query type, regardless of the
        // tab that gets selected.
        VisitDateParams params = new VisitDateParams();
        params.setBeginTime(DateFormatCompat.formatYMD(new Date()).toString());
        params.setQueryType(DateType.Week.type);
        HttpMethods.getNewVisits(null, params, newVisit -> {
            mTvTodayNewVisitC.setText(FormatCompat.formatInteger(newVisit.getVisitNewCnum()));
            mTvTodayNewVisitD.setText(FormatCompat.formatInteger(newVisit.getVisitNewDnum()));
            mTvTodayNewVisitUndefined.setText(FormatCompat.formatInteger(newVisit.getVisitNewNum()));
        });

        mTabDate.addOnTabSelectedListener(this);
        // Tab i and fragment i come from the same DateType; only the first tab is selected during
        // the loop, because position is read before addTab.
        Stream.of(DateType.values()).forEach(dateType ->{
            getFragmentHelper().addFragments(NewVisitFragment.newInstance(dateType));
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
        // Null when no tab exists, so selection is skipped.
        TabLayout.Tab tab = mTabDate.getTabAt(0);
        if (tab != null) {
            tab.select();
        }

        // The cast resolves the overload against View's own scroll listener; null fragments and
        // non-listeners are skipped.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                Stream.of(getFragmentHelper().getFragments()).forEach(fragment -> {
                    if (fragment != null && fragment instanceof NestedScrollView.OnScrollChangeListener) {
                        ((NestedScrollView.OnScrollChangeListener) fragment).onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                    }
                }));
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_new_visit;
    }

    /**
     * Works because fragment and tab indices line up.
     */
    @OnClick(R.id.btn_filter)
    public void onViewClicked() {
        // getSelectedTabPosition returns -1 when no tab is selected, and that value is passed on
        // unchecked.
        getFragment(mTabDate.getSelectedTabPosition()).filter();
    }

    /**
     * The cast holds as long as only NewVisitFragment instances are added, as initDatas does.
     */
    private NewVisitFragment getFragment(int position) {
        return (NewVisitFragment) getFragmentHelper().getFragment(position);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
