/*
 * Top level of the deal percentage screen. It requests the house labels and builds one tab plus
 * one DealPercentChildFragment per label, then swaps the visible child when a tab is selected.
 * Tabs and children are added in the same order, so a tab's position is the index of its fragment.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

/**
 * 成交占比
 */
@SuppressWarnings("MagicConstant")
public class DealPercentFragment extends BaseTabFragment {
    @BindView(R.id.tab)
    TabLayout mTabLayout;

    public static DealPercentFragment newInstance() {
        return new DealPercentFragment();
    }

    @Override
    public void initViews(Bundle bundle) {
        mTabLayout.addOnTabSelectedListener(this);
        //有几个房源标签，就创建多少个Fragment
        HttpMethods.getHouseLabels(this, datas -> {
            Stream.of(datas)
                    .forEach(data -> {
                        // The child goes in before its tab, so selecting that tab finds a fragment
                        // at its index.
                        getFragmentHelper().addFragments(DealPercentChildFragment.newInstance(data.getHousesType()));
                        int tabCount = mTabLayout.getTabCount();
                        TabLayout.Tab mTab = mTabLayout.newTab().setText(data.getLabelName());
                        mTabLayout.addTab(mTab);
                        // tabCount is read before the tab is added, so only the first label's tab
                        // is selected explicitly.
                        if (tabCount == 0) {
                            mTab.select();
                        }
                    });

        });
    }

    @Override
    public void initDatas(Bundle bundle) {

    }

    @Override
    public void initListeners(Bundle bundle) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_deal_percent;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        getFragmentHelper().showFragment(getContainerId(), tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container_deal_rate;
    }
}
