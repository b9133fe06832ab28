/*
 * Shows a refund's reason and its attached pictures. onBindDatas reads the order detail from the
 * base class and writes the reason. It then rebuilds the enclosure container with three titled
 * PicturesView sections in a fixed order: refund application, order agreement, proxy agreement.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.httprequest.entity.Enclosure;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

class RefundEnclosureViewHolder extends OrderDetailViewHolder {

    @BindView(R.id.layout_enclosure)
    LinearLayout mLayoutEnclosure;

    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;

    RefundEnclosureViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_refund_enclosure, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        OrderDetail detail = getOrderDetail();
        mTvRefundReason.setText(detail.getRefundReason());

        // Clearing first keeps a rebind from stacking extra sections, so the container always ends
        // with exactly three.
        mLayoutEnclosure.removeAllViews();
        addEnclosures(mLayoutEnclosure, getString(R.string.label_refund_apply_), detail.getRefundApply());
        addEnclosures(mLayoutEnclosure, getString(R.string.label_order_agreement_), detail.getOrderAgreement());
        addEnclosures(mLayoutEnclosure, getString(R.string.label_proxy_agreement_), detail.getProxyAgreement());
    }

    private void addEnclosures(ViewGroup parent, String title, List<OrderDetail.Image> images) {
        // The root of item_enclosure must be a PicturesView, or this cast throws
        // ClassCastException.
        PicturesView picturesView = (PicturesView) inflate(R.layout.item_enclosure, parent);
        parent.addView(picturesView);
        picturesView.setTitle(title);

        // A null list still leaves the titled section in place, just without pictures.
        if (images == null) {
            return;
        }

        // Each image is mapped through Enclosure::getImage, so OrderDetail.Image must be an
        // Enclosure type; the path list keeps the input order.
        picturesView.setPicturePaths(Stream.of(images).map(Enclosure::getImage).collect(Collectors.toList()));
    }
}
