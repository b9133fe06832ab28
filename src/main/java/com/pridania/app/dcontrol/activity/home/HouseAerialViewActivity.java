/*
 * Shows the activity_houses_aerial_view layout with the support action bar hidden; the data and
 * listener hooks required by the base activity do nothing.
 */
package com.pridania.app.dcontrol.activity.home;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;

public class HouseAerialViewActivity extends BaseActivity {

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The action bar can be null, so it is hidden only when present.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_houses_aerial_view;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
    }
}
