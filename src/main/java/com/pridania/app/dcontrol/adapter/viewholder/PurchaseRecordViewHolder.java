/*
 * Shows one purchase-record group per row: the group's time node as a date label, and its detail
 * entries in a nested list. The MobileType passed at construction is kept for the holder's
 * lifetime and handed to each child adapter it creates.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.PurchaseRecordChildAdapter;
import com.pridania.app.dcontrol.entity.PurchaseRecordDetail;
import com.pridania.app.dcontrol.enums.MobileType;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class PurchaseRecordViewHolder extends BaseViewHolder {

    private final MobileType mMobileType;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.rv_purchase_record)
    RecyclerView mRvPurchaseRecord;

    public PurchaseRecordViewHolder(@NonNull ViewGroup parent, @NonNull MobileType mobileType) {
        super(R.layout.item_purchase_record, parent);
        mMobileType = mobileType;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        PurchaseRecordDetail item = (PurchaseRecordDetail) adapter.getItem(position);
        mTvDate.setText(item.getTimeNode());
        // Each bind builds a new child adapter, so a recycled row never shows details left over
        // from the item it showed before.
        PurchaseRecordChildAdapter childAdapter = new PurchaseRecordChildAdapter(mMobileType);
        childAdapter.set(item.getRecordDetails());
        mRvPurchaseRecord.setAdapter(childAdapter);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        mRvPurchaseRecord.setNestedScrollingEnabled(false);
    }

}
