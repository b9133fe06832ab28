/*
 * Row holder that inflates item_to_visit_custom and, on bind, writes the same name and phone text
 * into every row without reading the adapter item; the avatar and label container are bound but
 * keep their layout state.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class ToVisitCustomViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.container_label)
    LinearLayout mContainerLabel;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    public ToVisitCustomViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_to_visit_custom, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Constant strings, identical for every position.
        mTvName.setText("新客户");
        mTvPhone.setText("13000000000");
    }
}
