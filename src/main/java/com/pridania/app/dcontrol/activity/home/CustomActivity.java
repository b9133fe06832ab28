/*
 * Displays the activity_custom layout and nothing more: the view, data and listener setup hooks
 * that the base activity declares are all overridden with empty bodies.
 */
package com.pridania.app.dcontrol.activity.home;

import android.os.Bundle;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;

public class CustomActivity extends BaseActivity {

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_custom;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
    }
}
