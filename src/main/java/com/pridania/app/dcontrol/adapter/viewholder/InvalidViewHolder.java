/*
 * Renders one voided or abolished finance order in a search-result list. It shows a red status
 * label, buyer, property consultant, house or source order number, amount, creation time and label
 * chips, all read from the FinanceOrder at the bound position. The SearchViewHolder bind runs
 * first; the large divider is then hidden on the last row.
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
import com.pridania.app.dcontrol.entity.FinanceOrder;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class InvalidViewHolder extends SearchViewHolder {
    @BindView(R.id.tv_approval_status)
    TextView mTvApprovalStatus;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_property_consultant)
    TextView mTvPropertyConsultant;
    @BindView(R.id.divider_large)
    View mDividerLarge;
    @BindView(R.id.tv_house_number)
    TextView mTvHouseNumber;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.container_label)
    LinearLayout mContainerLabel;

    public InvalidViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_invalid, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        int itemCount = adapter.getItemCount();
        boolean isLastPosition = position == itemCount - 1;
        mDividerLarge.setVisibility(isLastPosition ? View.GONE : View.VISIBLE);

        FinanceOrder data = (FinanceOrder) adapter.getItem(position);
        // The status text is chosen between abolish and invalidated by the order's flag, while the
        // colour is the theme red in both cases.
        mTvApprovalStatus.setText(data.isAbolish() ? R.string.label_abolish : R.string.label_invalided);
        mTvApprovalStatus.setTextColor(getColor(R.color.colorThemeRed));

        mTvName.setText(getString(R.string.label_buyer_, data.getCustomerName()));
        // Inside-purchase orders hide the consultant line, but its text is set either way.
        mTvPropertyConsultant.setVisibility(data.isInsidePurchase() ? View.GONE : View.VISIBLE);
        mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, data.getConsultantName()));
        // Purchase and signing contracts, and their refunds, show the house info; identify
        // contracts and their refunds show the source order number. Any other contract type leaves
        // whatever text the view already held.
        switch (data.getContractType()) {
            case Subscribe:
            case RefundSubscribe:
            case Signed:
            case RefundSigned:
                mTvHouseNumber.setText(data.getHouseInfo());
                break;
            case Identify:
            case RefundIdentify:
                mTvHouseNumber.setText(data.getFromOrderNum());
                break;
        }

        // The amount is shown exactly as getMakeCollectionsAmount returns it, with no formatting
        // here.
        mTvCost.setText(data.getMakeCollectionsAmount());
        mTvTime.setText(DateFormatCompat.formatYMDHM(data.getCreateTime()));

        OrderCompat.addCustomBuyHouseTypes(mContainerLabel, data.getLabels());
    }
}
