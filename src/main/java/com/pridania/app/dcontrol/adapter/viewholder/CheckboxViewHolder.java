package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CheckboxAdapter;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * Row of a CheckboxAdapter: the check state comes from the adapter on every bind, and a tap flips the row's check
 * there. The divider is hidden on the last row.
 */
public class CheckboxViewHolder extends BaseViewHolder {
    @BindView(R.id.radio_button)
    AppCompatCheckBox mRadioButton;
    @BindView(R.id.tv_name)
    AppCompatTextView mTvName;
    @BindView(R.id.divider_bottom)
    View mDividerBottom;

    public CheckboxViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_checkbox, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adp, int position) {
        super.onBindDatas(adp, position);
        final CheckboxAdapter adapter = (CheckboxAdapter) adp;
        mTvName.setText(getItem(adapter, position));
        mRadioButton.setChecked(adapter.isSelected(position));
        mDividerBottom.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(v -> adapter.setSelected(position, !adapter.isSelected(position)));
    }

    /**
     * The text shown for the item; subclasses pick it from their own item type.
     */
    protected String getItem(CheckboxAdapter adapter, int position) {
        return String.valueOf(adapter.getItem(position));
    }
}
