/*
 * Relays TabLayout events to child fragments that an IFragmentHelper manages. For each event it
 * takes the position from the tab or, when getTabLayout returns a layout, from that layout's
 * current selection. It looks up the child at that position and forwards the event if the child is
 * added and listens for tab events. Only onTabSelected switches the shown child, and only when
 * getContainerId is non-zero; subclasses turn this on by overriding getContainerId and
 * getTabLayout.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.pridania.app.dcontrol.impl.OnTabSelectedListener;

import net.izhuo.app.library.IFragment;
import net.izhuo.app.library.helper.IFragmentHelper;

public abstract class BaseTabFragment extends BaseFragment implements OnTabSelectedListener {

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        IFragmentHelper fragmentHelper = getFragmentHelper();
        // A missing helper or a null tab ends the event with no effect.
        if (fragmentHelper == null || tab == null) {
            return;
        }
        int position = tab.getPosition();
        TabLayout tabLayout = getTabLayout();
        // When a layout is supplied, its current selection overrides the event's tab, both for the
        // position and for the tab forwarded.
        if (tabLayout != null) {
            position = tabLayout.getSelectedTabPosition();
            tab = tabLayout.getTabAt(position);
        }
        IFragment fragment = null;
        final int containerId = getContainerId();
        // With the default container id of 0, no child is shown or notified on selection.
        if (containerId != 0) {
            fragment = fragmentHelper.showFragment(containerId, position);
        }
        // Children that are not yet added are skipped.
        if (fragment != null && fragment.isAdded()) {
            if (fragment instanceof TabLayout.OnTabSelectedListener) {
                ((TabLayout.OnTabSelectedListener) fragment).onTabSelected(tab);
            }
        }
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        IFragmentHelper fragmentHelper = getFragmentHelper();
        if (fragmentHelper == null || tab == null) {
            return;
        }
        int position = tab.getPosition();
        TabLayout tabLayout = getTabLayout();
        if (tabLayout != null) {
            position = tabLayout.getSelectedTabPosition();
            tab = tabLayout.getTabAt(position);
        }
        // Unlike onTabSelected, this only looks up the child and never switches fragments.
        IFragment fragment = fragmentHelper.getFragment(position);
        if (fragment != null && fragment.isAdded()) {
            if (fragment instanceof TabLayout.OnTabSelectedListener) {
                ((TabLayout.OnTabSelectedListener) fragment).onTabUnselected(tab);
            }
        }
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
        IFragmentHelper fragmentHelper = getFragmentHelper();
        if (fragmentHelper == null || tab == null) {
            return;
        }
        int position = tab.getPosition();
        TabLayout tabLayout = getTabLayout();
        if (tabLayout != null) {
            position = tabLayout.getSelectedTabPosition();
            tab = tabLayout.getTabAt(position);
        }
        // Forwards to the child at the resolved position, again without switching.
        IFragment fragment = fragmentHelper.getFragment(position);
        if (fragment != null && fragment.isAdded()) {
            if (fragment instanceof TabLayout.OnTabSelectedListener) {
                ((TabLayout.OnTabSelectedListener) fragment).onTabReselected(tab);
            }
        }
    }

    /**
     * 返回子Fragment的容器ID，0表示不切换子Fragment
     */
    @Override
    @IdRes
    public int getContainerId() {
        return 0;
    }

    /**
     * 返回TabLayout
     */
    @Nullable
    public TabLayout getTabLayout() {
        return null;
    }


}
