package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.RadioAdapter;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * Row of a RadioAdapter: the check state comes from the adapter on every bind, and a tap checks the row
 * there. The divider is hidden on the last row.
 */
public class RadioViewHolder extends BaseViewHolder {
    @BindView(R.id.radio_button)
    RadioButton mRadioButton;
    @BindView(R.id.tv_name)
    AppCompatTextView mTvName;
    @BindView(R.id.divider_bottom)
    View mDividerBottom;

    public RadioViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_radio, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adp, int position) {
        super.onBindDatas(adp, position);
        final RadioAdapter adapter = (RadioAdapter) adp;
        mTvName.setText(getItem(adapter, position));
        mRadioButton.setChecked(adapter.isSelected(position));
        mDividerBottom.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(v -> adapter.setSelected(position, true));
    }

    /**
     * The text shown for the item; subclasses pick it from their own item type.
     */
    protected String getItem(RadioAdapter adapter, int position) {
        return String.valueOf(adapter.getItem(position));
    }
}
