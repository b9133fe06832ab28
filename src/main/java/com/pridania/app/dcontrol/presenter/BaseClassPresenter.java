package com.pridania.app.dcontrol.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;

import com.pridania.app.dcontrol.helper.BaseClassHelper;
import com.pridania.app.dcontrol.impl.ActivityListener;

import net.izhuo.app.library.IContext;

/**
 * Does the common work of a base screen: keeps its ActivityListeners (in BaseClassHelper, keyed by
 * the screen), passes its results on to them, and prepares its options menu.
 */
public class BaseClassPresenter {

    private final IContext mContext;

    public BaseClassPresenter(@NonNull IContext context) {
        mContext = context;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseClassHelper.onActivityResult(mContext, requestCode, resultCode, data);
    }

    public void addActivityListener(ActivityListener listener) {
        BaseClassHelper.addActivityListener(mContext, listener);
    }

    public void removeActivityListener(ActivityListener listener) {
        BaseClassHelper.removeActivityListener(mContext, listener);
    }

    public void cleanActivityListeners() {
        BaseClassHelper.removeActivityListener(mContext);
    }

    /**
     * Lets the items that go to the overflow menu show their icons too.
     */
    @SuppressWarnings("RestrictedApi")
    public void onCreateOptionsMenu(Menu menu) {
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }
}
