/*
 * Base for the app's list adapters: subclasses create the view holder, binding forwards each
 * position to that holder, and helpers report emptiness and reverse the item order.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;

import net.izhuo.app.library.adapter.IArrayAdapter;

public abstract class ArrayAdapter<T, VH extends BaseViewHolder> extends IArrayAdapter<T, VH> {

    public ArrayAdapter() {
        super();
    }

    public ArrayAdapter(@NonNull T[] array) {
        super(array);
    }

    @Override
    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both holder overloads run, with the adapter and position first, then the position alone.
        holder.onBindDatas(this, position);
        holder.onBindDatas(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void reverse() {
        // For items A, B, C, a reversed copy C, B, A is passed to set; the list from getItems is
        // not reversed itself.
        ArrayList<T> items = new ArrayList<>(getItems());

        Collections.reverse(items);

        set(items);
    }
}
