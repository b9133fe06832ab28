package com.pridania.app.dcontrol.activity;

import android.os.Bundle;

import com.pridania.app.dcontrol.event.StaffCustomShareEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Staff customer screen that hears when staff customers change (StaffCustomShareEvent) while it
 * exists.
 */
public abstract class StaffCustomChangedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * The list is (re)loaded each time the screen shows, so it is filled on start and is current
     * again after a customer was shared on another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefreshUI();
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

    /**
     * Reloads what the screen shows.
     */
    public abstract void onRefreshUI();
}
