/*
 * Shows the static about screen; the three setup hooks are empty, so the only work done here is
 * giving the base activity the activity_about layout.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;

import com.pridania.app.dcontrol.R;

public class AboutActivity extends BaseActivity {
    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_about;
    }
}
