/*
 * Shows an order's list of modification records. On each bind it empties mLayoutModifyContent and
 * then appends one inflated subitem per ModifyRecord. Each subitem gets the record's type as its
 * title, the record's description and its formatted creation time.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

class ApprovalModifyInfoViewHolder extends OrderDetailViewHolder {

    @BindView(R.id.layout_modify_content)
    LinearLayout mLayoutModifyContent;

    ApprovalModifyInfoViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_approval_modify_info, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        OrderDetail orderDetail = getOrderDetail();
        List<OrderDetail.ModifyRecord> orderModifyRecords = orderDetail.getOrderModifyRecords();
        // The container is cleared before the null check, so rows from an order bound earlier
        // never stay in a reused holder, and a null list leaves the section empty.
        mLayoutModifyContent.removeAllViews();
        if (orderModifyRecords == null) return;
        for (int i = 0; i < orderModifyRecords.size(); i++) {
            // Each subitem is inflated against the container and then appended, so the rows keep
            // the order of the record list.
            View view = inflate(R.layout.item_approval_modify_content_subitem, mLayoutModifyContent);
            mLayoutModifyContent.addView(view);
            // The three text views are looked up inside this subitem, not inside the whole row, so
            // each lookup finds the views of the current record.
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = ButterKnife.findById(view, R.id.tv_content);
            TextView tvTime = ButterKnife.findById(view, R.id.tv_time);
            OrderDetail.ModifyRecord orderModifyRecord = orderModifyRecords.get(i);
            tvTitle.setText(orderModifyRecord.getTypeResId());
            tvContent.setText(orderModifyRecord.getRecordDescribe());
            tvTime.setText(DateFormatCompat.formatYMDHM(orderModifyRecord.getCreateDate()));
        }
    }
}
