/*
 * Reuses GoalAttainmentActivity's paged goal list for a single staff member. The title is the
 * bundle's staffName, each page request carries the bundle's staffId, and the options menu is
 * hidden.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.view.Menu;

import com.pridania.app.dcontrol.httprequest.HttpMethods;

/**
 * 员工目标达成
 */
public class StaffGoalAttainmentActivity extends GoalAttainmentActivity {

    /**
     * Read lazily on the first request; 0 means it has not been read yet.
     */
    private int mStaffId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle(getBundle().getString("staffName"));
    }

    @Override
    protected void request(int pageNum, int pageSize) {
        if (mStaffId == 0) {
            mStaffId = getBundle().getInt("staffId");
        }
        HttpMethods.getStaffGoalAttainment(this, pageNum, pageSize, mStaffId, this);
    }

    /** 不显示菜单 */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps any menu from being shown.
        return false;
    }
}
