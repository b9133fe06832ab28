/*
 * Hosts one DealStatesFragment per house label in a tab layout. initViews loads the labels, and
 * for each one it registers a child fragment and a tab in the same order, so a tab's position is
 * also the child's index in the fragment helper. The tab callbacks use that index to show the
 * child in the container, refresh it and pass unselect events on to it.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import net.izhuo.app.library.IFragment;

/**
 * 交易趋势
 */
public class DealStatesNewFragment extends BaseTabFragment {

    @BindView(R.id.tab)
    TabLayout mTabLayout;

    public static DealStatesNewFragment newInstance() {
        return new DealStatesNewFragment();
    }

    @Override
    public void initViews(Bundle state) {
        mTabLayout.addOnTabSelectedListener(this);
        HttpMethods.getHouseLabels(this, houseLabels -> {
            Stream.of(houseLabels).forEach(houseLabel -> {
                // The child is added before its tab, so when adding or selecting the tab triggers
                // onTabSelected, the fragment at that position already exists.
                getFragmentHelper().addFragments(DealStatesFragment.newInstance(houseLabel.getHousesType()));
                int origCnt = mTabLayout.getTabCount();
                TabLayout.Tab tab = mTabLayout.newTab().setText(houseLabel.getLabelName());
                mTabLayout.addTab(tab);
                // Only the first label's tab is selected explicitly, because the tab count was 0
                // before it was added.
                if (origCnt == 0) {
                    tab.select();
                }
            });
        });
    }

    @Override
    public void initDatas(Bundle state) {

    }

    @Override
    public void initListeners(Bundle state) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_deal_percent;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // showFragment displays the child in the container from getContainerId; the null check
        // covers a position with no registered fragment.
        IFragment fragment = getFragmentHelper().showFragment(getContainerId(), tab.getPosition());
        if (fragment != null) {
            fragment.onRefreshUI();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        IFragment fragment = getFragmentHelper().getFragment(tab.getPosition());
        // Unselect events are passed on only to children that are BaseTabFragment instances.
        if (fragment != null && fragment instanceof BaseTabFragment) {
            ((BaseTabFragment) fragment).onTabUnselected(tab);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Forwards an unselect event to the child of the currently selected tab, for callers that have
     * no Tab object at hand.
     */
    public void onTabUnselected() {
        int index = mTabLayout.getSelectedTabPosition();
        IFragment fragment = getFragmentHelper().getFragment(index);
        if (fragment != null && fragment instanceof BaseTabFragment) {
            ((BaseTabFragment) fragment).onTabUnselected(mTabLayout.getTabAt(index));
        }
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container_deal_rate;
    }
}
