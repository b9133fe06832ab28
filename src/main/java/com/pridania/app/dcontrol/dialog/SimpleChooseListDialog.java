package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;

import java.util.Arrays;
import java.util.Collection;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * Single-choice list of strings. A tap selects the row, closes the dialog and reports the choice;
 * select does the same from code, setSelectedItem only moves the mark.
 */
public class SimpleChooseListDialog extends ChooseListDialog implements com.pridania.app.dcontrol.impl.OnItemClickListener {

    /**
     * -1 means nothing is selected.
     */
    private int mSelectedPosition = -1;
    private final ItemAdapter mAdapter = new ItemAdapter();
    @Nullable
    private OnItemClickListener mOnItemClickListener;

    public SimpleChooseListDialog(Context context) {
        super(context);
        // Choosing a row is the confirmation, so no confirm button is shown.
        setConfirmHiden();
        mAdapter.setOnItemClickListener(this);
        mRvContent.setAdapter(mAdapter);
    }

    /**
     * Replaces the items with the string array resource.
     */
    public void addAll(@ArrayRes int arrayResId) {
        addAll(getStringArray(arrayResId));
    }

    /**
     * Replaces the current items, so positions always match the last list given. The selection is
     * kept by position.
     */
    public void addAll(String... items) {
        addAll(Arrays.asList(items));
    }

    public void addAll(Collection<String> items) {
        mAdapter.set(items);
    }

    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View view, int position, long id) {
        dismiss();
        select(position);
    }

    /**
     * Selects the row and reports it to the listener. A position outside the items (e.g. -1)
     * clears the selection and reports nothing.
     */
    public void select(int position) {
        setSelectedItem(position);
        if (isSelectedItem() && mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, getSelectedItem(), position);
        }
    }

    /**
     * Moves the selection mark without reporting it.
     */
    public void setSelectedItem(int position) {
        mSelectedPosition = position >= 0 && position < getItemCount() ? position : -1;
        mAdapter.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public boolean isSelectedItem() {
        return mSelectedPosition >= 0 && mSelectedPosition < getItemCount();
    }

    @Nullable
    public String getSelectedItem() {
        return isSelectedItem() ? mAdapter.getItem(mSelectedPosition) : null;
    }

    public interface OnItemClickListener {
        void onItemClick(SimpleChooseListDialog dialog, String item, int position);
    }

    private class ItemAdapter extends ArrayAdapter<String, BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(R.layout.item_choose_list, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            CheckedTextView textView = holder.findById(R.id.tv_name);
            textView.setText(getItem(position));
            textView.setChecked(position == mSelectedPosition);
        }
    }
}
