/*
 * Row holders for a list of EstateStock.DongInventoryDtos items. The static create factory picks a
 * subclass by HousesType: Residence, Apartment and Shops rows use HousesViewHolder with
 * item_stock_houses, and Parking rows use ParkingViewHolder with item_stock_parking. On bind, the
 * base class fills the shared ItemButton prompt and the divider mode, then each subclass fills its
 * own texts. For non-shop houses, the ItemButton also opens StockDetailActivity.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.StockDetailActivity;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.EstateStock;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.widget.ItemButton;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;

public class StockViewHolder extends BaseViewHolder {

    /**
     * Shared name row, present in both layouts; bound by StockViewHolder_ViewBinding.
     */
    @BindView(R.id.ib_name)
    ItemButton mIbName;

    /**
     * Private, so instances come only from create through the nested subclasses, each passing its
     * own layout.
     */
    private StockViewHolder(@LayoutRes int resLayout, @NonNull ViewGroup parent) {
        super(resLayout, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The adapter must hold DongInventoryDtos items; any other type fails with
        // ClassCastException here.
        EstateStock.DongInventoryDtos stock = (EstateStock.DongInventoryDtos) adapter.getItem(position);
        // The prompt comes from the label_stock_ format string with getDong as its argument;
        // HousesViewHolder reads this prompt back after super returns.
        mIbName.setPromptText(getString(R.string.label_stock_, stock.getDong()));
        // Position 0 draws only middle dividers, and later positions also draw a beginning divider
        // (1|2 = 3), which puts a line above every row but the first; roots that are not
        // LinearLayout skip this.
        if (!(itemView instanceof LinearLayout)) {
            return;
        }
        ((LinearLayout) itemView).setShowDividers(position == 0 ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
    /**
     * Residence, Apartment and Shops share the houses holder, which keeps the type to decide on
     * the detail button. Any other constant falls through to return null, so callers must handle a
     * null holder, and a null type makes the switch throw NullPointerException.
     */
    public static StockViewHolder create(@NonNull ViewGroup parent, HousesType type){
        switch (type) {
            case Residence:
            case Apartment:
            case Shops:
                return new HousesViewHolder(parent, type);
            case Parking:
                return new ParkingViewHolder(parent);
        }
        return null;
    }

    /**
     * Holder for Residence, Apartment and Shops rows, with six text views plus the inherited
     * ItemButton.
     */
    static class HousesViewHolder extends StockViewHolder {

        @BindView(R.id.tv_suit)
        TextView mTvSuit;
        @BindView(R.id.tv_acreage)
        TextView mTvAcreage;
        @BindView(R.id.tv_table_unit_price)
        TextView mTvTableUnitPrice;
        @BindView(R.id.tv_table_total_price)
        TextView mTvTableTotalPrice;
        @BindView(R.id.tv_bottom_price)
        TextView mTvBottomPrice;
        @BindView(R.id.tv_bottom_total_price)
        TextView mTvBottomTotalPrice;

        /**
         * Fixed at construction; decides whether the ItemButton gets a detail action.
         */
        private HousesType mHousesType;

        HousesViewHolder(@NonNull ViewGroup parent, HousesType housesType) {
            super(R.layout.item_stock_houses, parent);
            mHousesType = housesType;
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            // Runs first, so mIbName's prompt is already set for this row when the title is read
            // below.
            super.onBindDatas(adapter, position);
            EstateStock.DongInventoryDtos stock = (EstateStock.DongInventoryDtos) adapter.getItem(position);
            // Each value is passed through a FormatCompat helper, and all four prices use
            // formatTenThousand.
            mTvSuit.setText(FormatCompat.formatSuit(stock.getResidueNum()));
            mTvAcreage.setText(FormatCompat.formatAcreage(stock.getAreaAll()));
            mTvTableUnitPrice.setText(FormatCompat.formatTenThousand(stock.getTopUnitPrice()));
            mTvTableTotalPrice.setText(FormatCompat.formatTenThousand(stock.getTopTotalPrice()));
            mTvBottomPrice.setText(FormatCompat.formatTenThousand(stock.getBottomUnitPrice()));
            mTvBottomTotalPrice.setText(FormatCompat.formatTenThousand(stock.getBottomTotalPrice()));
            // Non-shop rows get a btn_see value whose click starts StockDetailActivity with the
            // type, the row's prompt as title and getDong as dealNumber.
            if(mHousesType != HousesType.Shops){
                mIbName.setValueText(R.string.btn_see);
                // A new Bundle is built on every bind and captured by the listener, so a recycled
                // holder opens the detail for the row it now shows.
                Bundle bundle = new Bundle();
                bundle.putSerializable("housesType", mHousesType);
                bundle.putString("title",mIbName.getPrompt().toString());
                bundle.putInt("dealNumber", stock.getDong());
                mIbName.setValueClickListener(v -> {
                    IIntentCompat.startActivity(getContext(), StockDetailActivity.class, bundle);
                });
            }else{
                // Shop rows show no value text and clear any click listener.
                mIbName.setValueText(null);
                mIbName.setValueClickListener(null);
            }
        }
    }

    /**
     * Parking rows fill three text views and set no click action on the ItemButton.
     */
    static class ParkingViewHolder extends StockViewHolder {

        @BindView(R.id.tv_suit)
        TextView mTvSuit;
        @BindView(R.id.tv_table_total_price)
        TextView mTvTableTotalPrice;
        @BindView(R.id.tv_bottom_total_price)
        TextView mTvBottomTotalPrice;

        ParkingViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_stock_parking, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            // Sets the shared prompt and dividers before the three texts.
            super.onBindDatas(adapter, position);
            EstateStock.DongInventoryDtos stock = (EstateStock.DongInventoryDtos) adapter.getItem(position);
            mTvSuit.setText(FormatCompat.formatSuit(stock.getResidueNum()));
            mTvTableTotalPrice.setText(FormatCompat.formatTenThousand(stock.getTopTotalPrice()));
            mTvBottomTotalPrice.setText(FormatCompat.formatTenThousand(stock.getBottomTotalPrice()));
        }
    }
}
