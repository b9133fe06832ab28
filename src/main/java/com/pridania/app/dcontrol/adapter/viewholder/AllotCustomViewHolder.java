/*
 * Shows one selectable staff row with an avatar, a name and a checkbox. The checkbox mirrors the
 * CheckboxAdapter's selection for this position, and tapping anywhere on the row flips that
 * selection through the adapter.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CheckboxAdapter;
import com.pridania.app.dcontrol.entity.AllotCustom;
import com.pridania.app.dcontrol.util.AvatarUtils;
import com.pridania.app.dcontrol.widget.CircleImageView;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class AllotCustomViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.radio_button)
    AppCompatCheckBox mRadioButton;
    @BindView(R.id.tv_name)
    TextView mTvName;

    public AllotCustomViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_allot_custom, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adp, final int position) {
        super.onBindDatas(adp, position);
        // Binding throws ClassCastException if this holder is given any adapter other than a
        // CheckboxAdapter.
        final CheckboxAdapter adapter = (CheckboxAdapter) adp;
        mRadioButton.setChecked(adapter.isSelected(position));
        AllotCustom item = (AllotCustom) adapter.getItem(position);
        AvatarUtils.setCircleAvatar(item.getPhoto(), mIvAvatar);
        mTvName.setText(item.getStaffName());
        // The listener reads the selection when the tap happens rather than using the value
        // captured at bind time, so repeated taps alternate. This method sets the checkbox only
        // while binding, so it shows a new state only once the row is bound again.
        itemView.setOnClickListener(v -> adapter.setSelected(position, !adapter.isSelected(position)));
    }
}
