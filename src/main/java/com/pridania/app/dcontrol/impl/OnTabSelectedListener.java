package com.pridania.app.dcontrol.impl;

import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;

/**
 * Tab listener of a screen that shows one child fragment per tab in a container.
 */
public interface OnTabSelectedListener extends TabLayout.OnTabSelectedListener {

    /**
     * The id of the container the child fragments are shown in, 0 when children are not switched.
     */
    @IdRes
    int getContainerId();
}
