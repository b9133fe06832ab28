/*
 * Binds one exception-event row from an ExceptionEvent and its nested detail, covering the title,
 * time, labels, customer, consultant, distribution channel and explanation. The record control's
 * selected state comes from the deal state. That state decides the control's text, whether a click
 * sends a black-point record and whether the row itself is enabled. Label views are rebuilt by
 * addCustomBuyHouseType, which does nothing when the layout has no label container.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.ExceptionEvent;
import com.pridania.app.dcontrol.entity.ItemExceptionEvent;
import com.pridania.app.dcontrol.helper.CreditRecordHepler;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

public class ExceptionEventViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.divider_large)
    View mDividerLarge;
    @BindView(R.id.tv_custom_name)
    TextView mTvCustomName;
    @BindView(R.id.tv_property_consultant)
    TextView mTvPropertyConsultant;
    @BindView(R.id.tv_exception_explain)
    TextView mTvExceptionExplain;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.tv_distribution_channel)
    TextView mTvDistributionChannel;
    @BindView(R.id.layout_distribution_channel)
    LinearLayout mLayoutDistributionChannel;
   @Nullable @BindView(R.id.container_label)
    LinearLayout mContainerLabel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    public ExceptionEventViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_notify_exception_deal, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The distribution channel block is shown only to managers.
        mLayoutDistributionChannel.setVisibility(RoleCompat.isManager() ? View.VISIBLE : View.GONE);
        ExceptionEvent exceptionEvent = (ExceptionEvent) adapter.getItem(position);
        ItemExceptionEvent abnormalEventsDeatil = exceptionEvent.getAbnormalEventsDeatil();
        mTvTitle.setText(R.string.label_exception_deal);
        mTvTime.setText(DateFormatCompat.formatYMDHM(exceptionEvent.getCreateDate()));
        addCustomBuyHouseType(abnormalEventsDeatil.getLabel(), abnormalEventsDeatil.getOrderType());
        // A deal state of 2 selects the record control, which then shows label_processed; any
        // other value shows label_mark_point.
        mTvRecord.setSelected(exceptionEvent.getDealState() == 2);
        mTvRecord.setText(mTvRecord.isSelected() ? R.string.label_processed : R.string.label_mark_point);
        // A click calls eventRecordBlackPoint only while the control is unselected, so processed
        // rows ignore taps.
        mTvRecord.setOnClickListener(v -> {
            if (!mTvRecord.isSelected())
                CreditRecordHepler.eventRecordBlackPoint((IContext) getContext(), exceptionEvent.getId());
        });
        mTvCustomName.setText(getString(R.string.label_custom_name_, abnormalEventsDeatil.getCustomerName()));
        mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, abnormalEventsDeatil.getConsultantName()));
        String distributionAttribution = abnormalEventsDeatil.getDistributionAttribution();
        String distribution = abnormalEventsDeatil.getDistribution();
        // With no attribution, the channel shows just the distribution. Otherwise both go on two
        // lines: distribution A and attribution B become A, a line break, then B.
        if (TextUtils.isEmpty(distributionAttribution)) {
            mTvDistributionChannel.setText(distribution);
        } else {
            mTvDistributionChannel.setText(String.format("%1$s\n%2$s", distribution, distributionAttribution));
        }
        mTvExceptionExplain.setText(getString(R.string.label_exception_explain_, exceptionEvent.getAbnormalExplain()));
        // The whole row is enabled only when the record is selected.
        itemView.setEnabled(mTvRecord.isSelected());
        // Dividers are set only when the row root is a LinearLayout. Position 0 gets middle
        // dividers only, and later rows also get a beginning divider that separates them from the
        // row above.
        if (!(itemView instanceof LinearLayout)) return;
        ((LinearLayout) itemView).setShowDividers(position != 0 ? LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    /**
     * Inflates one small label per string into the container, each with a small left margin.
     * Removing all views first stops a recycled row from keeping the previous item's labels.
     */
    private void addCustomBuyHouseType(String... labels) {
        if (mContainerLabel == null) return;
        mContainerLabel.removeAllViews();
        Stream.of(labels).forEach(orderName -> {
            TextView tvAddress = (TextView) inflate(R.layout.layout_label_concave_small, mContainerLabel);
            tvAddress.setText(orderName);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvAddress.getLayoutParams();
            params.leftMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginSmall);
            mContainerLabel.addView(tvAddress, params);
        });
    }
}
