/*
 * Builds one tab and one NewBackPaymentStatisticsFragment for each house label fetched from the
 * server. The fragment and the tab are added together in label order, so the tab at position i
 * goes with the i-th fragment added.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.fragment.NewBackPaymentStatisticsFragment;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

public class NewBackPaymentStatisticsActivity extends BaseTabActivity {

    @BindView(R.id.tab)
    TabLayout mTab;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The listener is added before any tab exists, so the first tab, added as selected,
        // already reports its selection to this activity.
        mTab.addOnTabSelectedListener(this);
        HttpMethods.getHouseLabels(this, response -> {
            Stream.of(response).forEach(label -> {
                getFragmentHelper().addFragments(NewBackPaymentStatisticsFragment.newInstance(label.getHousesType()));
                // Only the first tab is added as selected, because the tab count is 0 only for
                // that first label.
                mTab.addTab(mTab.newTab().setText(label.getLabelName()), mTab.getTabCount() == 0);
            });
        });
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_new_back_payment_statistics;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
