/*
 * Stock management screen with one StockHousesFragment per HousesType value, each shown in
 * fragment_container according to the selected tab. Tab labels come from a string array, so tab i
 * matches fragment i only while the array order follows the enum order.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.fragment.StockHousesFragment;

/**
 * 库存管理
 */
public class StockActivity extends BaseTabActivity {

    @BindView(R.id.tab) TabLayout mTab;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTab.addOnTabSelectedListener(this);
        // One fragment is created per enum value, in declaration order.
        getFragmentHelper().setFragments(
                Stream.of(HousesType.values())
                        .map(StockHousesFragment::newInstance)
                        .collect(Collectors.toList()));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // One tab is added per array entry, and its position is the index into the fragment list.
        Stream.of(getResources().getStringArray(R.array.array_houses_type))
                .forEach(name -> mTab.addTab(mTab.newTab().setText(name)));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_stock;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
