/*
 * Fills one row of a unit stock list from a UnitStock.UnitStockDto. The row shows the unit label,
 * the remaining suite count, the total area, and the top and bottom unit and total prices. The
 * constructor inflates R.layout.item_new_stock_houses_detail through BaseViewHolder. onBindDatas
 * runs the base binding, reads the item at the position and formats each value with FormatCompat.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.UnitStock;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class NewStockDetailViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_indicate)
    AppCompatImageView mIvIndicate;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_suit)
    TextView mTvSuit;
    @BindView(R.id.tv_table_unit_price)
    TextView mTvTableUnitPrice;
    @BindView(R.id.tv_bottom_price)
    TextView mTvBottomPrice;
    @BindView(R.id.tv_acreage)
    TextView mTvAcreage;
    @BindView(R.id.tv_table_total_price)
    TextView mTvTableTotalPrice;
    @BindView(R.id.tv_bottom_total_price)
    TextView mTvBottomTotalPrice;
    public NewStockDetailViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_new_stock_houses_detail, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Every adapter item at a bound position must be a UnitStock.UnitStockDto, or the cast
        // throws ClassCastException.
        UnitStock.UnitStockDto item = (UnitStock.UnitStockDto) adapter.getItem(position);
        // A new ColorDrawable is created on each bind, always from ColorsCompt.getColor(0), so
        // every row gets the same indicator color.
        mIvIndicate.setImageDrawable(new ColorDrawable(ColorsCompt.getColor(0)));
        // The unit is passed as a format argument to the label_unit_stock_ string rather than
        // concatenated to it.
        mTvName.setText(getString(R.string.label_unit_stock_, item.getUnit()));
        mTvSuit.setText(FormatCompat.formatSuit(item.getResidueNum()));
        mTvAcreage.setText(FormatCompat.formatAcreage(item.getAreaAll()));
        // The "table" views hold the top prices and the "bottom" views hold the bottom prices.
        // Unit prices use formatFloatCurrencyYuan and totals use formatTotalPriceYuan.
        mTvTableUnitPrice.setText(FormatCompat.formatFloatCurrencyYuan(item.getTopUnitPrice()));
        mTvTableTotalPrice.setText(FormatCompat.formatTotalPriceYuan(item.getTopTotalPrice()));
        mTvBottomPrice.setText(FormatCompat.formatFloatCurrencyYuan( item.getBottomUnitPrice()));
        mTvBottomTotalPrice.setText(FormatCompat.formatTotalPriceYuan(item.getBottomTotalPrice()));
    }
}
