/*
 * Shows one house's details as a list. initViews reads the house, its type and the heat-chart
 * flag, then builds the adapter. initDatas titles the screen and asks the server for the house's
 * detail, handing the reply straight to that adapter. initViews must therefore run before
 * initDatas. Without a house, the screen stays untitled and empty.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.HousesInfoAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

/**
 * Details of one house ("house"), of the type "housesType"; "isHeatChart" adds the average price
 * card of the heat chart.
 */
public class HousesInfoActivity extends BaseActivity {

    private RecyclerView mRvContent;

    private HousesInfoAdapter mInfoAdapter;
    private House mHouse;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // No generated binding exists for this screen, so the view is looked up here.
        mRvContent = findViewById(R.id.rv_content);
        // This is null when no house was passed in, and initDatas then returns before any request.
        mHouse = BundleCompat.getParcelable(this, "house");
        HousesType housesType = (HousesType) BundleCompat.getSerializable(this, "housesType");
        boolean isHeatChart = getBundle().getBoolean("isHeatChart", false);
        mInfoAdapter = new HousesInfoAdapter(this, isHeatChart, housesType);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mInfoAdapter);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        if (mHouse == null) {
            return;
        }
        setTitle(mHouse.getDetailDescribe());
        // The reply goes to setHousesDetail of the adapter built in initViews. The screen does
        // nothing more with it.
        HttpMethods.getHousesDetail(this, mHouse.getId(), false, mInfoAdapter::setHousesDetail);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_houses_info;
    }
}
