/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Called when a row of an IArrayAdapter is long-pressed; true consumes the press.
 */
package net.izhuo.app.library.listener;

import android.view.View;

import net.izhuo.app.library.adapter.IArrayAdapter;

public interface IOnItemLongClickListener {

    boolean onItemLongClick(IArrayAdapter<?, ?> adapter, View view, int position, long id);
}
