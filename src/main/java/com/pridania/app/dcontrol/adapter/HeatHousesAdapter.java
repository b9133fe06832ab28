/*
 * Extends the houses grid into a heat map. Each left-column row shows the house's from number.
 * Each cell's background colour comes from a count bucketed against the label's grade: the heat
 * count when isIdentify is true, which is the default, and the loan compute count otherwise. The
 * two highest buckets switch the unit and low type labels to the normal text colour and a black
 * border, and the rest use yellow.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.enums.HousesType;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;

public class HeatHousesAdapter extends HousesAdapter {
    private final HouseLabel mHouseLabel;
    /**
     * setIdentify only stores the flag; cells pick up a new value the next time they are bound.
     */
    private boolean isIdentify = true;

    public HeatHousesAdapter(IContext context, HousesType housesType, HouseLabel houseLabel) {
        super(context, housesType);
        this.mHouseLabel = houseLabel;
    }

    public void setIdentify(boolean identify) {
        isIdentify = identify;
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindLeftViewHolder(holder, position);
        LeftViewHolder viewHolder = (LeftViewHolder) holder;
        House house = getLeftItem(position);
        // Set visible on every bind, so the from number always shows in this adapter.
        viewHolder.mTvIdentifyNum.setVisibility(View.VISIBLE);
        viewHolder.mTvIdentifyNum.setText(String.valueOf(house.getFromNum()));
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        super.onBindCellViewHolder(holder, row, column);
        House house = getMajorItem(row, column);
        if (house == null) {
            // INVISIBLE keeps the empty cell's space, so the grid columns stay aligned.
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            View view = viewHolder.mLayoutContent;
            int color = 0;
            // The grade is the width of each bucket. With grade 5, a count of 0 or less takes the
            // first colour, 1–5 the second, 6–10 the third, 11–15 the fourth, 16–20 the fifth, and
            // 21 or more the last.
            int number = mHouseLabel.getGrade();
            int num = isIdentify ? house.getFromHeatNum() : house.getLoanComputeNum();
            int textColor = IAppHelper.getColor(R.color.colorThemeYellow);
            // Holds a drawable resource id for setBackgroundResource, not a colour value.
            int strokeColor = R.drawable.shape_radius_border_yellow;
            if (num <= 0) {
                color = 0xffbbbbbb;
            } else if (num >= 1 && num <= number) {
                color = 0xfffef8dc;
            } else if (num >= number + 1 && num <= number * 2) {
                color = 0xffffe7a7;
            } else if (num >= number * 2 + 1 && num <= number * 3) {
                color = 0xfffdd65d;
            } else if (num >= number * 3 + 1 && num <= number * 4) {
                color = 0xffffaf04;
                textColor = IAppHelper.getColor(R.color.colorTextNormal);
                strokeColor = R.drawable.shape_radius_border_black;
            } else {
                color = 0xffff9204;
                textColor = IAppHelper.getColor(R.color.colorTextNormal);
                strokeColor = R.drawable.shape_radius_border_black;
            }
            view.setBackgroundColor(color);
            // Either label may be missing from a cell's layout, so each is styled only when
            // present.
            if (viewHolder.mTvUnitType != null) {
                viewHolder.mTvUnitType.setTextColor(textColor);
                viewHolder.mTvUnitType.setBackgroundResource(strokeColor);
            }
            if (viewHolder.mTvLowType != null) {
                viewHolder.mTvLowType.setTextColor(textColor);
                viewHolder.mTvLowType.setBackgroundResource(strokeColor);
            }
        }
    }
}
