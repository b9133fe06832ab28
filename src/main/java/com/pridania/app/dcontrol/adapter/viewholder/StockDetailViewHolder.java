/*
 * Row holder that inflates item_stock_houses and, on each bind, only sets which dividers its
 * LinearLayout root draws; its seven bound views are assigned by
 * StockDetailViewHolder_ViewBinding.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class StockDetailViewHolder extends BaseViewHolder {

    @BindView(R.id.ib_name)
    ItemButton mIbName;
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
     * Inflates item_stock_houses into parent through BaseViewHolder.
     */
    public StockDetailViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_stock_houses, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The first row (position 0) gets only middle dividers, while every later row also gets a
        // beginning divider (1|2 = 3), so a line separates it from the row above; a root that is
        // not a LinearLayout has no divider modes and is left untouched.
        if (!(itemView instanceof LinearLayout)) {
            return;
        }
        ((LinearLayout) itemView).setShowDividers(position == 0 ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
