/*
 * Renders one inside-purchase deal order in a list: approval status text and colour, contract id,
 * buyer, signing staff, signing time and label chips. All of these are read from the DealOrder at
 * the bound position after the base bind runs. Identify orders show their source order number
 * where other orders show the house info, and the large divider below is hidden on the last row.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.enums.ApprovalStatus;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class InsidePurchaseViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_contract_id)
    TextView mTvContractId;
    @BindView(R.id.tv_buyer)
    TextView mTvBuyer;
    @BindView(R.id.tv_signing_personnel)
    TextView mTvSigningPersonnel;
    @BindView(R.id.tv_signing_time)
    TextView mTvSigningTime;
    @BindView(R.id.container_label)
    LinearLayout mContainerLabel;
    @BindView(R.id.divider_large)
    View mDividerLarge;
    @BindView(R.id.tv_label_name)
    TextView mTvHouseNumber;
    @BindView(R.id.tv_approval_status)
    TextView mTvApprovalStatus;

    public InsidePurchaseViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_inside_purchase, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        int itemCount = adapter.getItemCount();
        boolean isLastPosition = position == itemCount - 1;
        // For example, with 5 items, position 4 hides the divider and positions 0 to 3 show it.
        mDividerLarge.setVisibility(isLastPosition ? View.GONE : View.VISIBLE);

        DealOrder model = (DealOrder) adapter.getItem(position);

        ApprovalStatus status = model.getStatus();
        if (model.isIdentify()) {
            mTvHouseNumber.setText(model.getFromOrderNum());
        } else {
            mTvHouseNumber.setText(model.getHouseInfo());
        }
        // The status supplies both the label text and its colour, and both are set on every bind,
        // so a reused row does not keep an earlier status's colour.
        mTvApprovalStatus.setText(status.name);
        mTvApprovalStatus.setTextColor(status.color);
        mTvContractId.setText(getString(R.string.label__contract__id_, String.valueOf(model.getId())));
        mTvBuyer.setText(getString(R.string.label_buyer_, model.getCustomerName()));
        mTvSigningPersonnel.setText(getString(R.string.label_signing_personnel_, model.getFillInName()));
        mTvSigningTime.setText(getString(R.string.label_signing_time_, DateFormatCompat.formatYMDHM(model.getCreateTime())));

        // OrderCompat builds the label views into mContainerLabel from the order's labels.
        OrderCompat.addCustomBuyHouseTypes(mContainerLabel, model.getLabels());
    }
}
