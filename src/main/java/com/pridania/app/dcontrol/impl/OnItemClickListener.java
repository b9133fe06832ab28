/*
 * Fixes the library's click callback to an IArrayAdapter row: the clicked view, its position and
 * its id.
 */
package com.pridania.app.dcontrol.impl;

import android.view.View;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.listener.IOnItemClickListener;

/**
 * Click on one row of an IArrayAdapter.
 */
public interface OnItemClickListener extends IOnItemClickListener {

    @Override
    void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id);
}
