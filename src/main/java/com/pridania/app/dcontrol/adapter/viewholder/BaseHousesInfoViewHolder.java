/*
 * Base row for houses-info items that shows a fixed title from a string resource. When the layout
 * has a label view, it also shows the current house type's name on every bind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.HousesDetail;
import com.pridania.app.dcontrol.enums.HousesType;

public class BaseHousesInfoViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_name)
    protected TextView mTvName;
    @BindView(R.id.tv_identify_count)
    protected TextView mTvIdentifyCount;

    @Nullable
    @BindView(R.id.label)
    TextView mTvHouseTypeName;

    /**
     * Set from outside the holder. housesType must be non-null before a bind whenever the layout
     * has the label view, because its name is read there.
     */
    public HousesDetail housesDetail;
    public HousesType housesType;

    public BaseHousesInfoViewHolder(@LayoutRes int layoutRes, @NonNull ViewGroup parent, @StringRes int nameRes) {
        super(layoutRes, parent);
        mTvName.setText(nameRes);
    }

    @Override
    public void onBindDatas(int position) {
        super.onBindDatas(position);
        if (mTvHouseTypeName != null) { //有些布局没有这个字段
            //绑定的时候更新一下
            mTvHouseTypeName.setText(housesType.getName());
        }
    }
}
