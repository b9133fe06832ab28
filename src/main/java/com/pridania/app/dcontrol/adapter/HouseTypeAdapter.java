/*
 * Fills a list with one row per HousesType. Each row shows the type's name and a type-specific
 * image. The image height is scaled so that, at full screen width, the drawable keeps its
 * proportions. Binding goes through the inner holder, which reads its item from the outer adapter
 * by position.
 */
package com.pridania.app.dcontrol.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.enums.HousesType;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IActivityCompat;

/**
 * One banner row per house type, with the type's name on it.
 */
public class HouseTypeAdapter extends ArrayAdapter<HousesType, HouseTypeAdapter.HouseTypeViewHolder> {

    @NonNull
    @Override
    public HouseTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HouseTypeViewHolder(parent);
    }

    /**
     * An inner class, so getItem resolves against the enclosing adapter's items.
     */
    class HouseTypeViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_item)
        AppCompatImageView mIvItem;
        @BindView(R.id.tv_name)
        AppCompatTextView mTvName;

        HouseTypeViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_house_type, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            HousesType type = HouseTypeAdapter.this.getItem(position);
            mTvName.setText(type.getName());
            // Residence, Apartment, Parking and Shops each set their own icon.
            switch (type) {
                case Residence:
                    mIvItem.setImageResource(R.drawable.ic_house_type_residence);
                    break;
                case Apartment:
                    mIvItem.setImageResource(R.drawable.ic_house_type_apartment);
                    break;
                case Parking:
                    mIvItem.setImageResource(R.drawable.ic_house_type_parking);
                    break;
                case Shops:
                    mIvItem.setImageResource(R.drawable.ic_house_type_shops);
                    break;
            }
            // Scale the image height to the screen width, keeping the drawable's aspect ratio
            Drawable drawable = mIvItem.getDrawable();
            ViewGroup.LayoutParams params = mIvItem.getLayoutParams();
            // Multiplying before dividing keeps integer precision. For example, a drawable 750
            // wide and 300 high on a 1080-wide screen gives 300 * 1080 / 750 = 432.
            params.height = drawable.getIntrinsicHeight() * IActivityCompat.getWidth(getContext())
                    / drawable.getIntrinsicWidth();
            mIvItem.setLayoutParams(params);
        }
    }
}
