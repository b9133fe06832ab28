/*
 * Deal overview screen whose section tabs sit in the toolbar rather than in the page layout.
 * initViews registers the fragment and builds the tabs from a string array. Selecting a tab shows
 * the fragment at the same position, and leaving a tab lets a DealStatesNewFragment react. Without
 * a toolbar no tabs are created, and onTabSelected never fires.
 */
package com.pridania.app.dcontrol.activity.deal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseTabActivity;
import com.pridania.app.dcontrol.fragment.DealPercentFragment;
import com.pridania.app.dcontrol.fragment.DealStatesNewFragment;
import com.pridania.app.dcontrol.widget.IToolbar;

import net.izhuo.app.library.IFragment;

/**
 * 成交情况.
 */

public class DealLActivity extends BaseTabActivity {

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The fragment must be registered before the tabs are built, because adding the first tab
        // selects it and asks the helper to show fragment 0.
        getFragmentHelper().addFragments(DealPercentFragment.newInstance());

        setTitleCustomView();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_deal_l;
    }

    private void setTitleCustomView() {
        IToolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        // Inflated with the toolbar as parent for layout params but not attached.
        // setCustomTitleView places it.
        TabLayout tabLayout = (TabLayout) LayoutInflater.from(this).inflate(R.layout.layout_deal_tab, toolbar, false);
        toolbar.setCustomTitleView(tabLayout, Gravity.CENTER);
        // Registered before any tab is added, so the automatic selection of the first tab reaches
        // onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        Stream.of(getResources().getStringArray(R.array.array_deal)).forEach(tab -> {
            // The count is taken before adding, so it is 0 only for the first string, and only
            // that tab is selected.
            int size = tabLayout.getTabCount();
            TabLayout.Tab newTab = tabLayout.newTab().setText(tab);
            tabLayout.addTab(newTab);
            if (size == 0) {
                newTab.select();
            }
        });
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container_deal;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the fragment index in the helper.
        getFragmentHelper().showFragment(getContainerId(), tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        final IFragment fragment = getFragmentHelper().getFragment(tab.getPosition());
        // Only a DealStatesNewFragment is told it lost its tab. Other fragments and empty slots
        // are skipped.
        if (fragment != null && fragment instanceof DealStatesNewFragment) {
            ((DealStatesNewFragment) fragment).onTabUnselected();
        }
    }
}
