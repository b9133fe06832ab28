/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Called when a row of an IArrayAdapter is clicked.
 */
package net.izhuo.app.library.listener;

import android.view.View;

import net.izhuo.app.library.adapter.IArrayAdapter;

public interface IOnItemClickListener {

    /**
     * @param view     the row's item view
     * @param position the row's adapter position
     * @param id       the adapter's item id for that position
     */
    void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id);
}
