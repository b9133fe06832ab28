/*
 * Shows ranking lists, one RankingFragment per ranking type, filtered by a date range from
 * StatisticsDateDialog and ordered by a sort menu item that can be toggled. All queries share
 * mParams: onSelected fills in the date range and staff id, and switchSort sets the sort.
 * refreshDatas hands mParams and the time label to the fragment of the selected tab. Choosing a
 * new date range or tab resets the sort to its unchecked state before refreshing.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.dialog.StatisticsDateDialog;
import com.pridania.app.dcontrol.enums.RankingType;
import com.pridania.app.dcontrol.fragment.RankingFragment;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.httprequest.entity.RankingStatisticsDateParams;
import com.pridania.app.dcontrol.httprequest.entity.StatisticsDateParams;

import net.izhuo.app.library.IFragment;

public class RankingActivity extends BaseTabActivity implements StatisticsDateDialog.OnSelectedListener {
    @BindView(R.id.btn_time)
    TextView mTvTime;
    @BindView(R.id.btn_channel_name)
    AppCompatButton mBtnChannelName;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    private StatisticsDateDialog mTimeDialog;
    /**
     * Shared query state. onSelected and switchSort change it in place, and it is passed to
     * whichever fragment refreshDatas targets.
     */
    private RankingStatisticsDateParams mParams = new RankingStatisticsDateParams();
    /**
     * Stays null until onCreateOptionsMenu runs, which is why initializationSort checks it.
     */
    @Nullable
    private Menu mMenu;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTimeDialog = new StatisticsDateDialog(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        RankingType[] rankingTypes;
        RankingType rankingType = (RankingType) BundleCompat.getSerializable(this, "rankType");
        // With a "rankType" extra, only that type is shown: the bundle's "title" appears on the
        // channel button and the tab bar is hidden. Without it, every type from
        // RankingType.getRankingTypes gets a tab.
        if (rankingType != null) {
            setTitle(R.string.label_intro_group_ranking);
            rankingTypes = new RankingType[]{rankingType};
            String rankingTitle = getBundle().getString("title");
            mBtnChannelName.setVisibility(View.VISIBLE);
            mBtnChannelName.setText(rankingTitle);
            mTabLayout.setVisibility(View.GONE);
        } else {
            rankingTypes = RankingType.getRankingTypes();
            mBtnChannelName.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
        }
        mTabLayout.addOnTabSelectedListener(this);
        Stream.of(rankingTypes)
                .forEach(type -> {
                    // The fragment is added before its tab, so fragment index and tab position
                    // stay equal for refreshDatas.
                    getFragmentHelper().addFragments(RankingFragment.newInstance(type));
                    TabLayout.Tab tab = mTabLayout.newTab().setText(type.name);
                    // The count is read before addTab, so count == 0 marks the first tab, which is
                    // then selected.
                    int count = mTabLayout.getTabCount();
                    mTabLayout.addTab(tab);
                    if (count == 0) {
                        tab.select();
                    }
                });
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // The listener is attached before selectByType or selectDefault, so any selection the
        // dialog reports reaches onSelected. Saved "rankingParams" restore the earlier range and
        // query type.
        mTimeDialog.setOnSelectedListener(this);
        StatisticsDateParams params = (StatisticsDateParams) BundleCompat.getParcelable(this, "rankingParams");
        if (params != null) {
            mTimeDialog.setStatisticsDateParams(params);
            mTimeDialog.selectByType(params.getQueryType());
        } else {
            mTimeDialog.selectDefault();
        }
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_ranking;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_sort_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_sort) {
            // 升序、降序
            item.setChecked(!item.isChecked());
            switchSort(item);
            refreshDatas();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_time)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_time:
                mTimeDialog.show();
                break;
        }
    }

    @Override
    public void onSelected(StatisticsDateParams statisticsDateParams, String titleText) {
        initializationSort();
        mParams.setStatisticsDateParams(statisticsDateParams);
        // Falls back to AccountHelper.getStaffId() when the bundle has no "staffId".
        mParams.setStaffId(getBundle().getInt("staffId", AccountHelper.getStaffId()));
        mTvTime.setText(titleText);
        refreshDatas();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        initializationSort();
        super.onTabSelected(tab);
        refreshDatas();
    }

    private void refreshDatas() {
        IFragment fragment = getFragmentHelper().getFragment(mTabLayout.getSelectedTabPosition());
        // Skips the refresh when no RankingFragment sits at the selected tab position.
        if (fragment == null || !(fragment instanceof RankingFragment)) return;
        RankingFragment rankingFragment = (RankingFragment) fragment;
        rankingFragment.onSelected(mParams, mTvTime.getText().toString());
    }

    private void initializationSort() {
        // Before the menu exists there is no item to reset, so the sort already in mParams is left
        // as it is.
        if (mMenu != null) {
            MenuItem menuItem = mMenu.findItem(R.id.menu_sort);
            menuItem.setChecked(false);
            switchSort(menuItem);
        }
    }

    private void switchSort(MenuItem item) {
        // Checked means the descending icon and sort 1; unchecked means the ascending icon and
        // sort 2. initializationSort therefore resets the sort to 2.
        item.setIcon(item.isChecked() ? R.drawable.ic_dsc_order : R.drawable.ic_asc_order);
        mParams.setSort(item.isChecked() ? 1 : 2);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
