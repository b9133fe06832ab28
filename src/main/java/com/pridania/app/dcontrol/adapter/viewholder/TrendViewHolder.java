package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * Row of a trend list, titled with its item. The row is drawn selected while the selected name
 * is its own.
 */
public class TrendViewHolder extends BaseViewHolder {

    private final TextView mTvName;

    public TrendViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_trend, parent);
        // No generated binding exists for this holder, so the view is looked up here.
        mTvName = findById(R.id.tv_name);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        mTvName.setText(String.valueOf(adapter.getItem(position)));
    }

    /**
     * Called after each bind with the names and the selected index the adapter holds.
     */
    public void onDateSelected(@Nullable List<String> names, int selectedPosition) {
        boolean selected = names != null && selectedPosition >= 0 && selectedPosition < names.size()
                && names.get(selectedPosition).contentEquals(mTvName.getText());
        itemView.setSelected(selected);
    }
}
