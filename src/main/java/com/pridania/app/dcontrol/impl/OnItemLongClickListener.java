package com.pridania.app.dcontrol.impl;

import android.view.View;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.listener.IOnItemLongClickListener;

/**
 * Long click on one row of an IArrayAdapter.
 */
public interface OnItemLongClickListener extends IOnItemLongClickListener {

    /**
     * @return true when the long click is consumed
     */
    @Override
    boolean onItemLongClick(IArrayAdapter<?, ?> adapter, View view, int position, long id);
}
