/*
 * Tabbed screen that adds one TakeVisitFragment and one date tab per DateType, shows a visit count
 * in its header, and forwards the filter button to the fragment of the selected tab. Fragments are
 * created with this activity as an Action1, and call writes the statistic's today count into the
 * header. Tab and fragment positions line up because both are added in the same loop order.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.IViewCompat;
import com.pridania.app.dcontrol.entity.TakeVisitStatistics;
import com.pridania.app.dcontrol.enums.DateType;
import com.pridania.app.dcontrol.fragment.TakeVisitFragment;

import net.izhuo.app.library.util.IActivityCompat;

import rx.functions.Action1;

public class TakeVisitActivity extends BaseTabActivity implements Action1<TakeVisitStatistics> {
    @BindView(R.id.tv_take_visit_number)
    TextView mTvTakeVisitNumber;
    @BindView(R.id.tab_date)
    TabLayout mTabDate;
    @BindView(R.id.btn_filter)
    Button mBtnFilter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The filter button's width is known only after layout, so the tab row is sized in a
        // one-time global layout callback.
        IViewCompat.setOnceOnGlobalLayoutListener(mBtnFilter, () -> {
            final int buttonWidth = mBtnFilter.getWidth();
            final ViewGroup.LayoutParams params = mTabDate.getLayoutParams();
            // Screen width minus twice the button width, e.g. a 1080 px screen and a 120 px button
            // give 1080 − 240 = 840 px.
            params.width = IActivityCompat.getWidth(this) - (buttonWidth << 1);
            mTabDate.setLayoutParams(params);
        });
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mTvTakeVisitNumber.setText(String.valueOf(0));
        mTabDate.addOnTabSelectedListener(this);
        Stream.of(DateType.values()).forEach(type -> {
                    getFragmentHelper().addFragments(TakeVisitFragment.newInstance(type, this));
                    // The selected flag is true only while no tab exists yet, so the first
                    // DateType's tab starts selected.
                    mTabDate.addTab(mTabDate.newTab().setText(type.name), mTabDate.getTabCount() == 0);
                }
        );
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_take_visit;
    }

    @OnClick(R.id.btn_filter)
    public void onViewClicked() {
        // The selected tab index is used directly as the fragment index, which relies on the
        // matching add order in initDatas.
        getFragment(mTabDate.getSelectedTabPosition()).filter();
    }

    @Override
    public void call(TakeVisitStatistics takeVisitStatistics) {
        mTvTakeVisitNumber.setText(String.valueOf(takeVisitStatistics.getVisitChannelArrayTodayNum()));
    }

    private TakeVisitFragment getFragment(int position) {
        return (TakeVisitFragment) getFragmentHelper().getFragment(position);
    }
}
