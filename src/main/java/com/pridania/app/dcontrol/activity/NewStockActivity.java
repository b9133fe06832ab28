/*
 * Builds one tab and one NewStockHousesFragment for each house label fetched from the server, with
 * the activity as the tab selection listener.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.fragment.NewStockHousesFragment;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

/**
 * 新房 - 货盘列表
 */
public class NewStockActivity extends BaseTabActivity {

    @BindView(R.id.tab)
    TabLayout mTab;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_new_stock;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before the request, so the listener is in place when the first tab is added
        // and selected.
        mTab.addOnTabSelectedListener(this);
        // Labels arrive in a callback, and for each one the fragment is added before its tab, so
        // both lists grow in the same order. getTabCount() == 0 is read before the tab is added,
        // so only the first label's tab is selected; an empty list adds nothing.
        HttpMethods.getHouseLabels(this, (list) -> Stream.of(list).forEach((label) -> {
            getFragmentHelper().addFragments(NewStockHousesFragment.newInstance(label.getHousesType()));
            mTab.addTab(mTab.newTab().setText(label.getLabelName()), mTab.getTabCount() == 0);
        }));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }
}
