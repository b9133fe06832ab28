package com.pridania.app.dcontrol.activity;

import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;

import com.pridania.app.dcontrol.impl.OnTabSelectedListener;

import net.izhuo.app.library.IFragment;
import net.izhuo.app.library.helper.IFragmentHelper;

/**
 * Screen with tabs that shows the child fragment at the selected tab's position in the container
 * of getContainerId, and forwards the tab events to that child when it listens for them.
 * Subclasses add their fragments and tabs in the same order and register this as the tab
 * listener.
 */
public abstract class BaseTabActivity extends BaseActivity implements OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        IFragmentHelper fragmentHelper = getFragmentHelper();
        if (fragmentHelper == null || tab == null) {
            return;
        }
        IFragment fragment = null;
        final int containerId = getContainerId();
        // Container ID 0 means no child switching, so nothing is shown or forwarded.
        if (containerId != 0) {
            fragment = fragmentHelper.showFragment(containerId, tab.getPosition());
        }
        if (fragment != null && fragment.isAdded()) {
            // The shown child reloads what it shows (fragments such as NewToVisitsFragment load
            // only from onRefreshUI). Posted, since a child first shown while the screen is
            // created gets its views only after that.
            final IFragment shown = fragment;
            getWindow().getDecorView().post(shown::onRefreshUI);
            if (fragment instanceof TabLayout.OnTabSelectedListener) {
                ((TabLayout.OnTabSelectedListener) fragment).onTabSelected(tab);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        IFragmentHelper fragmentHelper = getFragmentHelper();
        if (fragmentHelper == null || tab == null) {
            return;
        }
        // Only looks up an existing child; unlike selection, nothing is shown here.
        IFragment fragment = fragmentHelper.getFragment(tab.getPosition());
        if (fragment != null && fragment.isAdded()) {
            if (fragment instanceof TabLayout.OnTabSelectedListener) {
                ((TabLayout.OnTabSelectedListener) fragment).onTabUnselected(tab);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        IFragmentHelper fragmentHelper = getFragmentHelper();
        if (fragmentHelper == null || tab == null) {
            return;
        }
        IFragment fragment = fragmentHelper.getFragment(tab.getPosition());
        if (fragment != null && fragment.isAdded()) {
            if (fragment instanceof TabLayout.OnTabSelectedListener) {
                ((TabLayout.OnTabSelectedListener) fragment).onTabReselected(tab);
            }
        }
    }

    /**
     * 返回子Fragment的容器ID
     */
    @Override
    @IdRes
    public abstract int getContainerId();
}
