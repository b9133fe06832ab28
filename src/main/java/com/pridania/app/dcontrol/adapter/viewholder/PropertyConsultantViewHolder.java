/*
 * Shows one property consultant per row. On each bind it takes the adapter item at the position,
 * draws the consultant's photo as a circular avatar, and sets the staff name. Both divider views
 * are hidden on every bind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.PropertyConsultant;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class PropertyConsultantViewHolder extends BaseViewHolder {
    @BindView(R.id.divider_top)
    View mDividerTop;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.divider_bottom)
    View mDividerBottom;

    public PropertyConsultantViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_property_consultant, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Both dividers are hidden on every bind, whatever the position, so a recycled row never
        // shows one from an earlier state.
        mDividerTop.setVisibility(View.GONE);
        mDividerBottom.setVisibility(View.GONE);
        // The cast requires the adapter to hold PropertyConsultant items; any other type throws
        // ClassCastException here.
        PropertyConsultant item = (PropertyConsultant) adapter.getItem(position);
        AvatarUtils.setCircleAvatar(item.getPhoto(), mIvAvatar);
        mTvName.setText(item.getStaffName());
    }
}
