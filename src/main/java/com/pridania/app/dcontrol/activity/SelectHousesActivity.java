/*
 * Lists houses for picking one and hands the pick back to the caller as the activity result. An
 * optional "housesType" in the launching bundle narrows the screen to that type: the tabs are
 * hidden, the title becomes the type's name, and only labels of that type are passed on. Clicking
 * a house returns it with its type and finishes.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.Collections;

/**
 * 选择房源界面
 */
public class SelectHousesActivity extends HousesActivity {
    private HousesType mHousesType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read before super.initViews runs, so the tab layout is hidden and the title set ahead of
        // the base setup.
        mHousesType = (HousesType) BundleCompat.getSerializable(this, "housesType");
        if (mHousesType != null) {
            mTabLayout.setVisibility(View.GONE);
            setTitle(mHousesType.getName());
        }
        super.initViews(savedInstanceState);
    }

    @Override
    protected void getHouseLabels() {
        int loanMethod = getBundle().getInt("loanMethod");
        // A missing or zero "loanMethod" becomes null, so the label request is made without a loan
        // method.
        Integer method = loanMethod == 0 ? null : Integer.valueOf(loanMethod);
        HttpMethods.getHouseLabels(this, method, labels -> {
            if (mHousesType == null) {
                onGetHouseLabelsSuccess(labels);
            } else {
                // Each label of the chosen type triggers its own onGetHouseLabelsSuccess call with
                // a one-element list; if none match, nothing is delivered.
                for (HouseLabel label : labels) {
                    if (label.getHousesType() == mHousesType) {
                        onGetHouseLabelsSuccess(Collections.singletonList(label));
                    }
                }
            }
        });

    }

    /**
     * Returning true after finish reports the click as handled.
     */
    @Override
    public boolean onItemClicked(House house, HousesType houseType) {
        Intent intent = new Intent();
        intent.putExtra("housesType", houseType);
        intent.putExtra("house", house);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return true;
    }

}
