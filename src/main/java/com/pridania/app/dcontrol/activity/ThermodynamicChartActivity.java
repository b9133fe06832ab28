/*
 * Shows one chart page per house label as tabs, each backed by a ThermodynamicChartFragment, plus
 * a filter popup whose choice becomes the title and a stored type. Labels come from the launching
 * bundle under "housesLabels" when present, otherwise from a network request. Either way, addTabs
 * builds fragments and tabs in the same order, so a tab position doubles as a fragment index.
 * Choosing a filter refreshes only the fragment of the current tab, and fragments can read the
 * chosen type back through getFromHeatMeter.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.entity.HousesAerialView;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.fragment.ThermodynamicChartFragment;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.ThermodynamicFilterPopupWindow;

import java.util.List;

public class ThermodynamicChartActivity extends BaseTabActivity implements ThermodynamicFilterPopupWindow.OnSelectedListener {

    private ThermodynamicFilterPopupWindow mFilterPopupWindow;
    /**
     * Type from the last filter choice; it stays 0 until onSelected runs.
     */
    private int mFromHeatMeter;
    @BindView(R.id.tab) TabLayout mTabLayout;

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mFilterPopupWindow = new ThermodynamicFilterPopupWindow(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mTabLayout.addOnTabSelectedListener(this);
        List<HouseLabel> houseLabels = BundleCompat.getParcelables(this, "housesLabels");
        if(houseLabels != null){
            addTabs(houseLabels);
        }else{
            // Fallback when the launcher passed no labels; addTabs runs when the request delivers
            // them.
            HttpMethods.getHouseLabels(this, this::addTabs);
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mFilterPopupWindow.setOnSelectedListener(this);
        // The listener is registered first so that a notification from this initial selection
        // reaches onSelected.
        mFilterPopupWindow.select(0);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_thermodynamic_chart;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_filter){
            mFilterPopupWindow.showAsDropDown(getToolbar());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(String value, int type) {
        mFilterPopupWindow.dismiss();
        setTitle(value);
        mFromHeatMeter = type;
        int position = mTabLayout.getSelectedTabPosition();
        // This works because addTabs adds fragment i and tab i together; the fragments of the
        // other tabs are not refreshed here.
        ThermodynamicChartFragment fragment = (ThermodynamicChartFragment) getFragmentHelper().getFragment(position);
        if(fragment != null){
            fragment.refreshHouses();
        }
    }

    public int getFromHeatMeter() {
        return mFromHeatMeter;
    }

    private void addTabs(List<HouseLabel> houseLabels){
        HousesType selectedHouseType = (HousesType) getBundle().getSerializable("housesType");
        HousesAerialView.AerialView aerialView =
                (HousesAerialView.AerialView) BundleCompat.getParcelable(ThermodynamicChartActivity.this, "aerialView");
        Stream.of(houseLabels).forEach(houseLabel -> {
            getFragmentHelper().addFragments(ThermodynamicChartFragment.newInstance(houseLabel, aerialView));
            TabLayout.Tab tab = mTabLayout.newTab().setText(houseLabel.getLabelName());
            mTabLayout.addTab(tab);
            // Reference comparison is enough for enum constants. If several labels match, the last
            // matching tab ends up selected; if none match, the TabLayout keeps its first added
            // tab selected.
            if (selectedHouseType == houseLabel.getHousesType())
                tab.select();
        });
    }
}
