/*
 * Base search screen that fixes the shared search layout and leaves history loading and item taps
 * as no-ops, so subclasses add the search behaviour.
 */
package com.pridania.app.dcontrol.activity;

import android.view.View;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.adapter.IArrayAdapter;

public abstract class SearchActivity extends BaseSearchActivity {

    @Override
    protected int getContainerLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onLoadHistoryRecords() {

    }

    @Override
    public void onItemClick(IArrayAdapter mAdapter, View v, int position, long id) {

    }
}
