/*
 * Builds one tab and one HousesFragment per house label. The labels come from the "housesLabels"
 * extra when present; otherwise they are requested from the server. Each fragment gets its label,
 * the aerial view from the extras, and a mode flag that is false only in SelectHousesActivity. The
 * tab whose label type equals the "housesType" extra is selected. onItemClicked returns false
 * here, and subclasses may override it.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.entity.HousesAerialView;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.fragment.HousesFragment;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.List;

public class HousesActivity extends BaseTabActivity {

    @BindView(R.id.tab)
    TabLayout mTabLayout;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The listener is registered before any tab exists, so selections made while tabs are
        // added, including TabLayout's automatic selection of the first tab, reach the activity.
        mTabLayout.addOnTabSelectedListener(this);
        getHouseLabels();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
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
        return R.layout.activity_houses;
    }

    protected void getHouseLabels() {
        List<HouseLabel> houseLabels = BundleCompat.getParcelables(this, "housesLabels");
        if (houseLabels != null) {
            addTabs(houseLabels);
        } else {
            // Network path; the method reference passes the labels to onGetHouseLabelsSuccess,
            // which builds the same tabs as the extras path.
            HttpMethods.getHouseLabels(this, this::onGetHouseLabelsSuccess);
        }
    }

    protected final void onGetHouseLabelsSuccess(List<HouseLabel> houseLabels) {
        addTabs(houseLabels);
    }

    private void addTabs(List<HouseLabel> houseLabels) {
        // House mode is on for this class and off for SelectHousesActivity and its subclasses.
        boolean isHouseMode = !(this instanceof SelectHousesActivity);
        HousesType housesType = (HousesType) getBundle().getSerializable("housesType");
        HousesAerialView.AerialView aerialView = BundleCompat.getParcelable(this, "aerialView");
        Stream.of(houseLabels)
                .forEach(houseLabel -> {
                    // Fragments are added in the same order as their tabs, one per label.
                    getFragmentHelper().addFragments(HousesFragment.newInstance(houseLabel, aerialView, isHouseMode));
                    TabLayout.Tab tab = mTabLayout.newTab().setText(houseLabel.getLabelName());
                    mTabLayout.addTab(tab);
                    // Compared by reference. If no label matches, or the extra is absent, no
                    // explicit selection happens and the first tab keeps the selection it got when
                    // it was added.
                    if (housesType == houseLabel.getHousesType()) {
                        tab.select();
                    }
                });
    }

    public boolean onItemClicked(House house, HousesType housesType) {
        return false;
    }
}
