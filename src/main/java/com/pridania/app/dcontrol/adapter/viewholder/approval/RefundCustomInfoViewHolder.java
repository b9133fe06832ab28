/*
 * Renders one row per refund customer inside the inherited custom-info section. addCustoms empties
 * mLayoutCustom and then handles each customer in turn: it inflates the layout from
 * getItemLayoutId, attaches it, and wraps it in an InfoViewHolder whose fields ButterKnife fills.
 * Each row shows a numbered name, an optional certificate line and up to three phone numbers.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.util.Utils;

import java.util.List;

class RefundCustomInfoViewHolder extends ApprovalCustomInfoViewHolder {

    RefundCustomInfoViewHolder(@NonNull ViewGroup layout) {
        super(layout);
    }

    @Override
    int getItemLayoutId() {
        return R.layout.item_refund_custom_baseinfo;
    }

    @Override
    protected void addCustoms(List<OrderDetail.OrderCustomDetail> customs, ContractType contractType, HousesType housesType) {
        // Without this clearing, rebinding the same holder would append a second copy of every
        // row; customs must be non-null because size() is read next.
        mLayoutCustom.removeAllViews();
        final int size = customs.size();

        for (int index = 0; index < size; index++) {
            View view = inflate(getItemLayoutId(), mLayoutCustom);
            mLayoutCustom.addView(view);

            OrderDetail.OrderCustomDetail detail = customs.get(index);
            OrderDetail.CertificateInfo certificateInfo = detail.getCertificateInfo();
            RefundCustomInfoViewHolder.InfoViewHolder holder = new RefundCustomInfoViewHolder.InfoViewHolder(view);

            // The index is shifted to count from one, so the first customer is formatted with 1.
            holder.mTvName.setText(getString(R.string.label_buyer1_, index + 1, detail.getCustomerName()));

            if (certificateInfo != null) {
                // Joins type name and number with a full-width colon, e.g. type T and number 123
                // give "T：123"; a null certificate hides the line instead.
                holder.mTvCertificateInfo.setText(String.format("%1$s：%2$s", certificateInfo.getTypeName(), certificateInfo.getCertificateNumber()));
                holder.mTvCertificateInfo.setVisibility(View.VISIBLE);
            } else {
                holder.mTvCertificateInfo.setVisibility(View.GONE);
            }

            String phone1 = detail.getPhone1();
            String phone2 = detail.getPhone2();
            String phone3 = detail.getPhone3();

            // Phone 1 is always written, even when empty; phones 2 and 3 are appended to the same
            // TextView on new lines only when non-empty, so with phone2 empty and phone3 set the
            // view holds two lines.
            holder.mTvPhone1.setText(getString(R.string.label_phone1_, Utils.formatMobileNo(phone1)));

            if (!TextUtils.isEmpty(phone2)) {
                holder.mTvPhone1.append("\n");
                holder.mTvPhone1.append(getString(R.string.label_phone2_, Utils.formatMobileNo(phone2)));
            }

            if (!TextUtils.isEmpty(phone3)) {
                holder.mTvPhone1.append("\n");
                holder.mTvPhone1.append(getString(R.string.label_phone3_, Utils.formatMobileNo(phone3)));
            }
        }
    }

    class InfoViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_certificate_info)
        TextView mTvCertificateInfo;

        @BindView(R.id.tv_phone1)
        TextView mTvPhone1;

        /**
         * ButterKnife.bind locates the matching _ViewBinding class, which fills the three fields
         * or throws if a view is missing.
         */
        InfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
