package com.pridania.app.dcontrol.activity;

import android.os.Bundle;

import com.pridania.app.dcontrol.event.StaffCustomShareEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Staff customer tab screen that hears when staff customers change (StaffCustomShareEvent) while it
 * exists.
 */
public abstract class TabStaffCustomChangedActivity extends BaseTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Subclasses subscribe this on the main thread.
     */
    public abstract void onStaffCustomShare(StaffCustomShareEvent event);
}
