/*
 * Shows DefinitionOrder records in a list, with each row rendered by the nested
 * DealQueryViewHolder from item_deal_query. The matching binding class fills the holder's
 * annotated fields. onBindDatas reads the item at the position from the adapter and writes
 * formatted labels for date, contract type, house type, house number and customers. It also
 * switches the row divider and the invalid marker on or off for each row.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.DefinitionOrder;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class DealQueryAdapter extends ArrayAdapter<DefinitionOrder, DealQueryAdapter.DealQueryViewHolder> {

    @NonNull
    @Override
    public DealQueryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DealQueryViewHolder(parent);
    }

    class DealQueryViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_deal_time)
        TextView mTvDealTime;
        @BindView(R.id.tv_deal_type)
        TextView mTvDealType;
        @BindView(R.id.tv_hosue_type)
        TextView mTvHosueType;
        @BindView(R.id.tv_deal_house_number)
        TextView mTvDealHouseNumber;
        @BindView(R.id.tv_buyer)
        TextView mTvBuyer;
        @BindView(R.id.divider_large)
        View mDividerLarge;
        @BindView(R.id.tv_invalid)
        TextView mTvInvalid;

        DealQueryViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_deal_query, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);

            // Hides the large divider only on the last row. With 5 items, position 4 equals
            // getItemCount() - 1 and gets GONE, while positions 0 to 3 show it.
            mDividerLarge.setVisibility(position == adapter.getItemCount() - 1 ? View
                    .GONE : View.VISIBLE);

            // The adapter parameter is untyped here, so the item is cast to DefinitionOrder, the
            // element type of the enclosing adapter.
            DefinitionOrder item = (DefinitionOrder) adapter.getItem(position);
            mTvDealTime.setText(getString(R.string.label_deal_time_, DateFormatCompat
                    .formatYMD(item.getCreateDate())));
            mTvDealType.setText(getString(R.string.label_deal_type_, item.getContractType().name));
            mTvHosueType.setText(getString(R.string.label_house_type_, item.getHousesType()
                    .getName()));
            mTvDealHouseNumber.setText(getString(R.string.label_deal_house_number_, item
                    .getHouseNum()));
            mTvBuyer.setText(getString(R.string.label_buyer_, item.getCustomers()));
            // The text is set on every bind, but visibility decides whether it shows. A recycled
            // row that showed an invalid order is therefore reset to GONE for a valid one.
            mTvInvalid.setText(R.string.label_become_invalid);
            mTvInvalid.setVisibility(item.isInvalid() ? View.VISIBLE : View.GONE);
        }


    }
}
