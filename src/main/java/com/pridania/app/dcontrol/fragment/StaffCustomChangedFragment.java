package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;

import com.pridania.app.dcontrol.event.StaffCustomShareEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Staff customer tab that hears when staff customers change (StaffCustomShareEvent) while it
 * exists.
 */
public abstract class StaffCustomChangedFragment extends BaseTabFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Subclasses subscribe this on the main thread.
     */
    public abstract void onStaffCustomShare(StaffCustomShareEvent event);
}
