/*
 * Fills one deal row with its date, contract type, house type, house number, remarks, cancel
 * reason and buyer list, plus optional performance details. The row's data comes from the list
 * passed to the constructor when that list is non-null, otherwise from the adapter. onBindDatas
 * first sets the fields every row has. It then hides or shows the performance section depending on
 * whether performance info exists. Buyer rows are rebuilt from scratch on each bind by the static
 * addBuyer helper.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.entity.DefinitionOrderCustomerInfo;
import com.pridania.app.dcontrol.entity.DefinitionOrderDetail;
import com.pridania.app.dcontrol.enums.CertificateType;
import com.pridania.app.dcontrol.util.Utils;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class DealAchievementViewHolder extends BaseViewHolder {
    @BindView(R.id.divider_large)
    View mDividerLarge;
    @BindView(R.id.tv_deal_time)
    TextView mTvDealTime;
    @BindView(R.id.tv_deal_type)
    TextView mTvDealType;
    @BindView(R.id.tv_hosue_type)
    TextView mTvHosueType;
    @BindView(R.id.tv_deal_house_number)
    TextView mTvDealHouseNumber;
    @BindView(R.id.layout_buyer)
    LinearLayout mLayoutBuyer;
    @BindView(R.id.tv_remarks)
    TextView mTvRemarks;
    @BindView(R.id.tv_invalid_reason)
    TextView mTvInvalidReason;
    @BindView(R.id.tv_property_consultant)
    TextView mTvPropertyConsultant;
    @BindView(R.id.tv_channel_ascription)
    TextView mTvChannelAscription;
    @BindView(R.id.tv_purchase_channel)
    TextView mTvPurchaseChannel;
    @BindView(R.id.tv_distributor)
    TextView mTvDistributor;
    @BindView(R.id.btn_purchase_record)
    AppCompatButton mBtnPurchaseRecord;
    @BindView(R.id.tv_invalid)
    TextView mTvInvalid;
    @BindView(R.id.tv_deal_achievement_label)
    View mTvDealAchievementLabel;
    @BindView(R.id.layout_remarks)
    LinearLayout mLayoutRemarks;
    @BindView(R.id.layout_invalid_reason)
    LinearLayout mLayoutInvalidReason;

    /**
     * When set, this list is indexed by the adapter position instead of the adapter's own items,
     * so it must hold at least as many entries as the positions bound.
     */
    @Nullable
    private List<DefinitionOrderDetail> mOrderDetails;

    public DealAchievementViewHolder(@NonNull ViewGroup view, @Nullable List<DefinitionOrderDetail> orderDetails) {
        super(R.layout.item_deal_achievement, view);
        mOrderDetails = orderDetails;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, final int position) {
        super.onBindDatas(adapter, position);

        // A null item returns early and leaves the recycled views showing whatever the previous
        // bind put there.
        DefinitionOrderDetail orderDetail = mOrderDetails == null ? (DefinitionOrderDetail) adapter.getItem(position) : mOrderDetails.get(position);
        if (orderDetail == null) {
            return;
        }

        addBuyer(mLayoutBuyer, orderDetail.getDefinitionOrderCustomerInfos());

        mTvDealTime.setText(getString(R.string.label_deal_time_, DateFormatCompat.formatYMD(orderDetail.getCreateDate())));
        mTvDealType.setText(getString(R.string.label_deal_type_, orderDetail.getContractType().name));
        mTvHosueType.setText(getString(R.string.label_house_type_, orderDetail.getHousesType().getName()));
        mTvDealHouseNumber.setText(getString(R.string.label_deal_house_number_, orderDetail.getHouseNum()));
        mTvRemarks.setText(orderDetail.getRemarks());

        mTvInvalidReason.setText(orderDetail.getCancelReason());

        boolean insidePurchase = orderDetail.isInsidePurchase();

        mTvInvalid.setText(R.string.label_become_invalid);
        mTvInvalid.setVisibility(orderDetail.isInvalid() ? View.VISIBLE : View.GONE);
        // Remarks and the invalid reason each have a wrapping layout, so an empty value hides the
        // whole labelled row and not just the text.
        mLayoutRemarks.setVisibility(TextUtils.isEmpty(orderDetail.getRemarks()) ? View.GONE : View.VISIBLE);
        mLayoutInvalidReason.setVisibility(orderDetail.isInvalid() ? View.VISIBLE : View.GONE);
        mTvPropertyConsultant.setVisibility(insidePurchase ? View.GONE : View.VISIBLE);
        // The lambda captures this bind's orderDetail, so a recycled holder opens the purchase
        // record of the item it currently shows.
        mBtnPurchaseRecord.setOnClickListener(view -> OrderCompat.seePurchaseRecord(getContext(), orderDetail.getId()));

        DefinitionOrderDetail.DefinitionOrderPerformanceInfo info = orderDetail.getDefinitionOrderPerformanceInfo();

        // Without performance info, the section label, consultant, channel and distributor views
        // are hidden. The dividers below are then not configured, because this branch returns
        // before reaching them.
        if (info == null) {
            mTvDealAchievementLabel.setVisibility(View.GONE);
            mTvPropertyConsultant.setVisibility(View.GONE);
            mTvChannelAscription.setVisibility(View.GONE);
            mTvDistributor.setVisibility(View.GONE);
            return;
        }

        // These views are shown first and then narrowed per value below, so a holder recycled from
        // an item without info gets them back.
        mTvDealAchievementLabel.setVisibility(View.VISIBLE);
        mTvPropertyConsultant.setVisibility(View.VISIBLE);
        mTvChannelAscription.setVisibility(View.VISIBLE);
        mTvDistributor.setVisibility(View.VISIBLE);

        String consultantName = info.getConsultantName();
        String performanceStaffName = info.getPerformanceStaffName();
        String performanceName = info.getPerformanceName();
        int performanceType = info.getPerformanceType();

        mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, consultantName));
        mTvPurchaseChannel.setText(getString(R.string.label_purchase_channel_, getString(insidePurchase ?
                R.string.label_inside_purchase : R.string.label_normal
        )));
        mTvDistributor.setText(getString(R.string.label_distributor_, performanceStaffName));

        // An empty consultant or distributor name hides that line. For example, a null
        // performanceStaffName gives GONE for mTvDistributor.
        mTvPropertyConsultant.setVisibility(TextUtils.isEmpty(consultantName) ? View.GONE : View.VISIBLE);
        mTvChannelAscription.setVisibility(View.VISIBLE);
        mTvDistributor.setVisibility(TextUtils.isEmpty(performanceStaffName) ? View.GONE : View.VISIBLE);

        // Types 1 to 3 share the channel-ascription label and type 4 uses the independent-broker
        // label. Any other value, including 0, hides the channel line that was just made visible.
        switch (performanceType) {
            case 1:
                mTvChannelAscription.setText(getString(R.string.label_channel_ascription_, performanceName));
                break;
            case 2:
                mTvChannelAscription.setText(getString(R.string.label_channel_ascription_, performanceName));
                break;
            case 3:
                mTvChannelAscription.setText(getString(R.string.label_channel_ascription_, performanceName));
                break;
            case 4: // 独立经纪人
                mTvChannelAscription.setText(getString(R.string.label_independent_broker_, performanceName));
                break;
            default:
                mTvChannelAscription.setVisibility(View.GONE);
                break;
        }

        // Divider flags exist only on LinearLayout, so a different root layout skips this step.
        if (!(itemView instanceof LinearLayout)) {
            return;
        }

        ((LinearLayout) itemView).setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    /**
     * Inflates one buyer block per customer into parent, titling only the first block and
     * numbering buyers and phones from 1.
     */
    private static void addBuyer(ViewGroup parent, List<DefinitionOrderCustomerInfo> customerInfos) {
        // Clearing first keeps buyers from an earlier bind of this recycled parent from piling up.
        parent.removeAllViews();
        Stream.of(customerInfos).forEach(customerInfo -> {
            List<String> phones = customerInfo.getPhones();
            // The position comes from indexOf, which compares by equals. An entry equal to an
            // earlier one therefore gets that earlier index and the same number.
            int index = customerInfos.indexOf(customerInfo);
            CertificateType certificateType = CertificateType.convert(customerInfo.getCertificateType());

            View child = inflate(R.layout.layout_deal_achievement_buyer, parent);
            parent.addView(child);

            View tvTitle = child.findViewById(R.id.tv_title);
            TextView tvName = (TextView) child.findViewById(R.id.tv_name);
            TextView tvPhone = (TextView) child.findViewById(R.id.tv_phone);
            TextView tvCredentialsType = (TextView) child.findViewById(R.id.tv_credentials_type);
            TextView tvCredentialsNumber = (TextView) child.findViewById(R.id.tv_credentials_number);

            // Only index 0 shows the section title. The buyer number is index + 1, so the second
            // customer is shown as buyer 2.
            tvTitle.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            tvName.setText(getString(R.string.label_buyer1_, index + 1, customerInfo.getUserName()));

            StringBuilder sb = new StringBuilder();

            // Phones are numbered from 1 and joined by newlines with none trailing. Two numbers
            // give two lines formatted with 1 and 2.
            for (int i = 0; i < phones.size(); i++) {
                if (i > 0) {
                    sb.append("\n");
                }

                sb.append(getString(R.string.label__phone____, (i + 1), Utils.formatMobileNo(phones.get(i))));
            }

            tvPhone.setText(sb);
            // An unrecognised certificate code makes convert return null, which is shown as an
            // empty type name rather than failing.
            tvCredentialsType.setText(getString(R.string.label_credentials_type_, certificateType == null ? "" : certificateType.name));
            tvCredentialsNumber.setText(getString(R.string.label_credentials_number_, customerInfo.getCertificateNumber()));
        });
    }
}
