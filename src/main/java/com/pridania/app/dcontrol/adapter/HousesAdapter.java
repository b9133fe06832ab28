/*
 * Fills a spreadsheet-like panel from the excelpanel library: left cells show floors, and body
 * cells show one House with its door number, an upper price and an optional lower price, coloured
 * by sale status. The HousesType given at construction decides whether totals or unit prices are
 * shown. RoleCompat.isManager, read when each holder is inflated, picks the layouts. Tapping a
 * cell goes through the IContext: a HousesFragment receives the House directly, and any other
 * context starts HousesInfoActivity with a Bundle.
 */
package com.pridania.app.dcontrol.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.HousesInfoActivity;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.HouseFloorDtos;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.fragment.HousesFragment;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.util.IViewDrawable;

public class HousesAdapter extends BaseExcelPanelAdapter<String, HouseFloorDtos, House> {

    /**
     * Serves as the Android context source, the click target and the activity starter.
     */
    private final IContext mContext;
    private final HousesType mHousesType;
    /**
     * Marker shown to the right of the door number for houses whose isCurrent is true. It is
     * loaded once in the constructor and shared by all cells.
     */
    private Drawable mDrawPersenal;

    public HousesAdapter(@NonNull IContext context, HousesType housesType) {
        super(context.getContext());
        mContext = context;
        mHousesType = housesType;
        mDrawPersenal = IViewDrawable.getDrawable(context.getContext(), R.drawable.ic_me);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every body cell uses the same role-dependent content layout.
        return new ContentViewHolder(parent);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        if (!(holder instanceof ContentViewHolder)) {
            return;
        }

        House item = getMajorItem(row, column);
        if (item == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        viewHolder.mTvHouseNumber.setText(item.getDoorNum());
        // Passing null clears a marker left over from the previous house bound to this recycled
        // holder.
        viewHolder.mTvHouseNumber.setCompoundDrawables(null, null, item.isCurrent() ? mDrawPersenal : null, null);
        // Parking rows show total prices; every other type shows unit prices, and the labels
        // follow the same split.
        if (mHousesType == HousesType.Parking) {
            viewHolder.mTvUnitType.setText(R.string.label_table_total);
            viewHolder.mTvUnitAmount.setText(FormatCompat.formatCurrencyYuan(item.getTopTotalPrice()));
        }
        else {
            viewHolder.mTvUnitType.setText(R.string.label_table_unit);
            viewHolder.mTvUnitAmount.setText(FormatCompat.formatCurrencyYuan(item.getTopUnitPrice()));
        }
        View contentLayout = viewHolder.mLayoutContent;
        // These optional views are null when the inflated layout does not contain them, so they
        // are written only if present.
        if (viewHolder.mTvLowAmount != null) {
            if (mHousesType == HousesType.Parking) {
                viewHolder.mTvLowAmount.setText(FormatCompat.formatCurrencyYuan(item.getBottomTotalPrice()));
            }
            else {
                viewHolder.mTvLowAmount.setText(FormatCompat.formatCurrencyYuan(item.getBottomUnitPrice()));
            }
        }
        if (viewHolder.mTvLowType != null) {
            if (mHousesType == HousesType.Parking) {
                viewHolder.mTvLowType.setText(R.string.label_bottom_total);
            }
            else {
                viewHolder.mTvLowType.setText(R.string.label_bottom_unit);
            }
        }
        Context context = mContext.getContext();
        // Worked example: status 5 gives gray for a manager; for anyone else it falls into the 1/2
        // case and gives green. Statuses 3 and 4 give red. Any other value sets no colour here.
        switch (item.getSaleStatus()) {
            case 5:
                if (RoleCompat.isManager()) {
                    contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorThemeGray));
                    break;
                }
                // non-managers see status 5 like statuses 1 and 2
            case 1:
            case 2:
                contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorThemeGreen));
                break;
            case 3:
            case 4:
                contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorThemeRed));
                break;
            default:
                break;
        }

        // The listener is replaced on every bind so that it captures this position's House rather
        // than one from a recycled holder.
        holder.itemView.setOnClickListener(v -> {
            if (mContext instanceof HousesFragment) {
                ((HousesFragment) mContext).onItemClicked(item);
            }
            else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("house", item);
                bundle.putSerializable("housesType", mHousesType);
                // The flag is true only when this adapter is a HeatHousesAdapter, which lets the
                // detail screen tell the two charts apart.
                bundle.putBoolean("isHeatChart", HousesAdapter.this instanceof HeatHousesAdapter);
                mContext.startActivity(HousesInfoActivity.class, bundle);

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        // The top header reuses the left-column holder and layout.
        return new LeftViewHolder(parent);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int row) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        return new LeftViewHolder(parent);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int column) {
        LeftViewHolder viewHolder = (LeftViewHolder) holder;
        // The floor value is formatted with an F suffix; for example, floor 12 becomes "12F".
        viewHolder.mTvFloor.setText(String.format("%1$sF", getLeftItem(column).getFloor()));
        viewHolder.mTvIdentifyNum.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateTopLeftView() {
        // The corner view inflates the content layout without a parent, so its layout params come
        // only from the panel.
        return View.inflate(mContext.getContext(), getContentLayoutId(), null);
    }

    class ContentViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_house_number)
        TextView mTvHouseNumber;
        @BindView(R.id.tv_unit_amount)
        TextView mTvUnitAmount;
        @Nullable
        @BindView(R.id.tv_low_amount)
        TextView mTvLowAmount;
        @BindView(R.id.tv_unit_type)
        TextView mTvUnitType;
        @Nullable
        @BindView(R.id.tv_low_type)
        TextView mTvLowType;
        @BindView(R.id.layout_content)
        View mLayoutContent;
        @Nullable
        @BindView(R.id.layout_low_unit)
        LinearLayout mLayoutLowUnit;

        ContentViewHolder(@NonNull ViewGroup parent) {
            // The content layout id is read from the current role when the holder is created, and
            // the Butter Knife fields are filled by the matching _ViewBinding class.
            super(getContentLayoutId(), parent);
        }
    }

    class LeftViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_floor)
        TextView mTvFloor;
        @BindView(R.id.tv_identify_num)
        TextView mTvIdentifyNum;

        LeftViewHolder(@NonNull ViewGroup parent) {
            super(getLetLayoutId(), parent);
        }
    }

    /**
     * Reads the role on every call, so a role change affects only holders created afterwards.
     */
    private static int getLetLayoutId() {
        return RoleCompat.isManager()
                ? R.layout.item_houses_left_manager
                : R.layout.item_houses_left_property_consultant;
    }

    /**
     * Same role switch as for the left layout; onCreateTopLeftView also uses it for the corner
     * view.
     */
    private static int getContentLayoutId() {
        return RoleCompat.isManager()
                ? R.layout.item_houses_content_manager
                : R.layout.item_houses_content_property_consultant;
    }
}
