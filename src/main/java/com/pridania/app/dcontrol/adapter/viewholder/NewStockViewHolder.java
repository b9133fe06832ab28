/*
 * Shows one stock row per building entry from the adapter, in one of three layouts chosen by
 * property type. The base class fills the shared name and coloured indicator. Each nested subclass
 * calls it first and then writes its own counts, rates, prices and areas through the format
 * helpers. Callers obtain a holder only through create, because the constructor is private, and
 * houses rows also open a detail screen when tapped.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.NewStockDetailActivity;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.EstateStock;
import com.pridania.app.dcontrol.enums.HousesType;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;
import net.izhuo.app.library.util.IViewDrawable;

public class NewStockViewHolder extends BaseViewHolder {
    /**
     * Colour swatch for the row, set from the position on each bind.
     */
    @BindView(R.id.iv_indicate)
    ImageView mIvIndicate;
    @BindView(R.id.tv_name)
    TextView mTvName;

    /**
     * Private so that only create and the nested subclasses build holders, each passing its own
     * layout.
     */
    private NewStockViewHolder(@LayoutRes int layoutRes, @NonNull ViewGroup parent) {
        super(layoutRes, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        // The item is read by position and cast, so the adapter must hold building entries or the
        // cast throws.
        super.onBindDatas(adapter, position);
        EstateStock.DongInventoryDtos item = (EstateStock.DongInventoryDtos) adapter.getItem(position);
        mTvName.setText(item.getDetailDescribe());
        // The colour depends on the position, not the item, so the same entry shown at another
        // position gets another colour.
        mIvIndicate.setImageDrawable(new ColorDrawable(ColorsCompt.getColor(position)));
    }

    /**
     * Maps the property type to a holder. Residence and Apartment share the houses layout and keep
     * the type for the click, Shops and Parking each have their own layout, and any other value
     * returns null.
     */
    public static NewStockViewHolder create(@NonNull ViewGroup parent, HousesType housesType) {
        switch (housesType) {
            case Residence:
            case Apartment:
                return new HousesViewHolder(parent, housesType);
            case Shops:
                return new ShopsViewHolder(parent);
            case Parking:
                return new ParkingViewHolder(parent);
        }
        return null;
    }

    static class HousesViewHolder extends NewStockViewHolder {

        @BindView(R.id.tv_suit)
        TextView mTvSuit;
        @BindView(R.id.tv_rate)
        TextView mTvRate;
        @BindView(R.id.tv_table_total_price)
        TextView mTvTableTotalPrice;
        /**
         * Stored so the detail screen is told which of the two house types was tapped.
         */
        private HousesType mHousesType;

        HousesViewHolder(@NonNull ViewGroup parent, HousesType housesType) {
            super(R.layout.item_new_stock_houses, parent);
            mHousesType = housesType;
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            // Sets the name and indicator before the fields below.
            super.onBindDatas(adapter, position);
            EstateStock.DongInventoryDtos item = (EstateStock.DongInventoryDtos) adapter.getItem(position);
            mTvSuit.setText(FormatCompat.formatSuit(item.getResidueNum()));
            mTvRate.setText(FormatCompat.formatPercent(item.getResidueProportion()));
            mTvTableTotalPrice.setText(FormatCompat.formatTotalPriceYuan(item.getTopTotalPrice()));
            // Adds a right arrow at the end of the name to show the row is tappable; only houses
            // rows do this.
            mTvName.setCompoundDrawables(null, null, IViewDrawable.getDrawable(getContext(), R.drawable.ic_arrows_right), null);
            // The listener is replaced on every bind, so a recycled holder opens the entry it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener(v -> {
                Bundle args = new Bundle();
                args.putSerializable("housesType", mHousesType);
                // The title is read from the name view at tap time, and that view holds the
                // entry's description set in the base bind.
                args.putString("title", mTvName.getText().toString());
                // The entry's building number is passed under this key.
                args.putInt("dealNumber", item.getDong());
                IIntentCompat.startActivity(getContext(), NewStockDetailActivity.class, args);
            });

        }
    }

    /**
     * Parking rows add area and a bottom total price, show no unit prices and have no click
     * action.
     */
    static class ParkingViewHolder extends NewStockViewHolder {
        @BindView(R.id.tv_suit)
        TextView mTvSuit;
        @BindView(R.id.tv_rate)
        TextView mTvRate;
        @BindView(R.id.tv_acreage)
        TextView mTvAcreage;
        @BindView(R.id.tv_table_total_price)
        TextView mTvTableTotalPrice;
        @BindView(R.id.tv_bottom_total_price)
        TextView mTvBottomTotalPrice;

        ParkingViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_new_stock_parking, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            EstateStock.DongInventoryDtos item = (EstateStock.DongInventoryDtos) adapter.getItem(position);
            mTvSuit.setText(FormatCompat.formatSuit(item.getResidueNum()));
            mTvRate.setText(FormatCompat.formatPercent(item.getResidueProportion()));
            mTvAcreage.setText(FormatCompat.formatAcreage(item.getAreaAll()));
            mTvTableTotalPrice.setText(FormatCompat.formatTotalPriceYuan(item.getTopTotalPrice()));
            mTvBottomTotalPrice.setText(FormatCompat.formatTotalPriceYuan(item.getBottomTotalPrice()));
        }
    }

    /**
     * Shop rows show every figure: count, top and bottom unit prices, rate, both totals and area.
     */
    static class ShopsViewHolder extends NewStockViewHolder {
        @BindView(R.id.tv_suit)
        TextView mTvSuit;
        @BindView(R.id.tv_table_unit_price)
        TextView mTvTableUnitPrice;
        @BindView(R.id.tv_bottom_price)
        TextView mTvBottomPrice;
        @BindView(R.id.tv_rate)
        TextView mTvRate;
        @BindView(R.id.tv_table_total_price)
        TextView mTvTableTotalPrice;
        @BindView(R.id.tv_bottom_total_price)
        TextView mTvBottomTotalPrice;
        @BindView(R.id.tv_acreage)
        TextView mTvAcreage;

        ShopsViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_new_stock_shops, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            EstateStock.DongInventoryDtos item = (EstateStock.DongInventoryDtos) adapter.getItem(position);
            mTvSuit.setText(FormatCompat.formatSuit(item.getResidueNum()));
            // Unit prices use the float currency formatter, while the totals below use the
            // total-price formatter.
            mTvTableUnitPrice.setText(FormatCompat.formatFloatCurrencyYuan(item.getTopUnitPrice()));
            mTvBottomPrice.setText(FormatCompat.formatFloatCurrencyYuan(item.getBottomUnitPrice()));
            mTvRate.setText(FormatCompat.formatPercent(item.getResidueProportion()));
            mTvTableTotalPrice.setText(FormatCompat.formatTotalPriceYuan(item.getTopTotalPrice()));
            mTvBottomTotalPrice.setText(FormatCompat.formatTotalPriceYuan(item.getBottomTotalPrice()));
            mTvAcreage.setText(FormatCompat.formatAcreage(item.getAreaAll()));
        }
    }
}
