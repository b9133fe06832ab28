/*
 * Tabbed screen with one BackPaymentStatisticsFragment per HousesType value. initViews registers
 * this activity as the tab listener and hands the fragments, in enum declaration order, to the
 * fragment helper. initDatas then adds one tab per entry of array_houses_type. Fragments and tabs
 * are built from two separate sources joined only by position. The string array therefore has to
 * list its labels in the same order and number as HousesType.values().
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.fragment.BackPaymentStatisticsFragment;

public class BackPaymentStatisticsActivity extends BaseTabActivity {

    @BindView(R.id.tab)
    TabLayout mTab;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The listener is registered before any tab exists. When initDatas adds the first tab to
        // the empty TabLayout, that tab becomes selected and this listener is notified.
        mTab.addOnTabSelectedListener(this);

        getFragmentHelper().setFragments(Stream.of(HousesType.values())
                                               .map(BackPaymentStatisticsFragment::newInstance)
                                               .collect(Collectors.toList()));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Tab i receives the i-th label. For example, a two-element array yields two tabs whatever
        // the number of fragments.
        Stream.of(getResources().getStringArray(R.array.array_houses_type))
              .forEach(item -> mTab.addTab(mTab.newTab()
                                               .setText(item)));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_back_payment_statistics;
    }

    @Override
    public int getContainerId() {
        // Fragments from the helper are placed into this container view inside
        // activity_back_payment_statistics.
        return R.id.fragment_container;
    }
}
