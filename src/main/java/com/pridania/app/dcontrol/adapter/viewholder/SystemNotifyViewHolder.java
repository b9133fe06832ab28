/*
 * Renders list rows for system notifications, choosing one of nine row layouts by view type. An
 * adapter asks create for a holder and then calls the final onBindDatas. That method sets the
 * shared time and divider and passes the notification, with its content string, to the subclass's
 * abstract onBindDatas. Most subclasses parse the content as JSON into an event object and format
 * it into labelled text; two show the content as plain text. Some rows wire click handlers that
 * first ask the server for credit permission, or that open the customer allotment screen, and the
 * exception row adds label chips through addCustomBuyHouseType.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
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
import com.pridania.app.dcontrol.activity.AllotCustomActivity;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.entity.ItemConsultantReplaceEvent;
import com.pridania.app.dcontrol.entity.ItemCustomInvalidEvent;
import com.pridania.app.dcontrol.entity.ItemExceptionEvent;
import com.pridania.app.dcontrol.entity.ItemSettingModifyEvent;
import com.pridania.app.dcontrol.entity.ItemStaffQuitEvent;
import com.pridania.app.dcontrol.entity.SystemNotify;
import com.pridania.app.dcontrol.helper.CreditRecordHepler;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IIntentCompat;
import net.izhuo.app.library.util.IJsonDecoder;

public abstract class SystemNotifyViewHolder extends BaseViewHolder {
    /**
     * Optional binding: it is present only in layouts that include container_label. When it is
     * absent, the field stays null and addCustomBuyHouseType does nothing.
     */
    @Nullable
    @BindView(R.id.container_label)
    LinearLayout mContainerLabel;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Separator below each row; onBindDatas hides it on the last row.
     */
    @BindView(R.id.divider_large)
    View mDividerLarge;

    /**
     * Private, so only the nested holders can extend this class; callers get instances through
     * create.
     */
    private SystemNotifyViewHolder(@LayoutRes int resId, @NonNull ViewGroup parent) {
        super(resId, parent);
    }

    /**
     * Final, so no subclass can skip the shared steps; subclasses receive their data through the
     * abstract overload instead.
     */
    @Override
    public final void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Hides the separator only on the last row: with 5 items, position 4 gets GONE and
        // positions 0 to 3 stay VISIBLE. Holders are reused, so the VISIBLE branch is needed to
        // restore a divider hidden earlier.
        mDividerLarge.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // Assumes the adapter holds SystemNotify items; any other item type fails this cast.
        SystemNotify data = (SystemNotify) adapter.getItem(position);
        mTvTime.setText(DateFormatCompat.formatYMDHM(data.getCreateDate()));
        // Hands the raw content string to the subclass, which decodes it as it needs.
        onBindDatas(data, data.getContent(), position);
    }

    /**
     * Maps view types 0 to 8 to row holders, so the adapter's view type values must follow this
     * numbering.
     */
    @NonNull
    public static SystemNotifyViewHolder create(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ExceptionDealViewHolder(parent);
            case 1:
                return new NotVisitShareViewHolder(parent);
            case 2:
                return new BCustomDealViewHolder(parent);
            case 3:
                return new PropertyConsultantReplaceViewHolder(parent);
            case 4:
                return new ModifySystemSettingViewHolder(parent);
            case 5:
                return new CustomInvalidViewHolder(parent);
            case 6:
                return new StaffQuitViewHolder(parent);
            case 7:
                return new FinanceNotifyViewHolder(parent);
            case 8:
                return new PerfectCustomDataViewHolder(parent);
            // An unknown view type, such as -1 or 9, falls back to the exception row instead of
            // failing.
            default:
                return new ExceptionDealViewHolder(parent);
        }
    }

    /**
     * Replaces the label chips in mContainerLabel with one chip per argument, in argument order.
     */
    void addCustomBuyHouseType(String... labels) {
        if (mContainerLabel == null) return;
        // Rows are recycled, so chips from an earlier bind must be removed before new ones are
        // added; with no labels, the container ends up empty.
        mContainerLabel.removeAllViews();
        Stream.of(labels).forEach(label -> {
            // The cast assumes the root of the inflated label layout is a TextView.
            TextView view = (TextView) inflate(R.layout.layout_label_concave_small, mContainerLabel);
            view.setText(label);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Every chip gets the small left margin, the first one included.
            params.leftMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginSmall);
            mContainerLabel.addView(view, params);
        });
    }

    /**
     * Row for view type 0 and for the fallback. It decodes an ItemExceptionEvent and lets the user
     * mark the event or view its record.
     */
    static class ExceptionDealViewHolder extends SystemNotifyViewHolder {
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

        ExceptionDealViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_notify_exception_deal, parent);
        }

        @Override
        public void onBindDatas(SystemNotify notify, @NonNull String content, int position) {
            ItemExceptionEvent data = IJsonDecoder.jsonToObject(content, ItemExceptionEvent.class);
            addCustomBuyHouseType(data.getLabel(), data.getOrderType());
            // A pending value of 2 counts as processed. The selected state then sets the button
            // text, decides which click handler acts, and decides whether the whole row is
            // enabled.
            mTvRecord.setSelected(notify.getPending() == 2);
            mTvRecord.setText(mTvRecord.isSelected() ? R.string.label_processed : R.string.label_mark_point);
            // The listeners are set again on every bind, so they capture this row's notify rather
            // than one from an earlier use of the holder.
            mTvRecord.setOnClickListener(v -> {
                if (mTvRecord.isSelected()) return;
                // Marking needs a permission reply of exactly 1; any other value shows a toast and
                // records nothing.
                HttpMethods.getCreditPermission((IContext) getContext(), new Callback<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        if (value != 1) {
                            ToastCompat.showText(R.string.prompt_no_credit_permission);
                            return;
                        }
                        // Runs only after permission is confirmed, passing the notification's
                        // abnormal event id.
                        CreditRecordHepler.eventRecordBlackPoint((IContext) getContext(), notify.getAbnormalEventsId());
                    }
                });
            });
            mTvCustomName.setText(getString(R.string.label_custom_name_, data.getCustomerName()));
            mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, data.getConsultantName()));
            String distributionAttribution = data.getDistributionAttribution();
            String distribution = data.getDistribution();
            // With a null or empty attribution, only the channel is shown; otherwise both are
            // shown on two lines, channel first.
            if (TextUtils.isEmpty(distributionAttribution)) {
                mTvDistributionChannel.setText(distribution);
            } else {
                mTvDistributionChannel.setText(String.format("%1$s\n%2$s", distribution, distributionAttribution));
            }
            mTvExceptionExplain.setText(getString(R.string.label_exception_explain_, data.getDescribe()));
            // Only processed events open their record explanation
            itemView.setOnClickListener(v -> {
                if (!mTvRecord.isSelected()) return;
                // Viewing the explanation goes through the same permission check as marking.
                HttpMethods.getCreditPermission((IContext) getContext(), new Callback<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        if (value != 1) {
                            ToastCompat.showText(R.string.prompt_no_credit_permission);
                            return;
                        }
                        CreditRecordHepler.seeEventRecordExplain((IContext) getContext(), notify.getAbnormalEventsId(), false);
                    }
                });
            });
            // Only processed rows are enabled for clicks on the whole row; unprocessed rows are
            // disabled.
            itemView.setEnabled(mTvRecord.isSelected());
        }
    }

    /**
     * Row for view type 1, inflated from item_notify_not_visit_share.
     */
    static class NotVisitShareViewHolder extends SystemNotifyViewHolder {
        @BindView(R.id.tv_property_consultant)
        TextView mTvPropertyConsultant;
        @BindView(R.id.tv_not_visit_share_custom_count)
        TextView mTvNotVisitShareCustomCount;

        NotVisitShareViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_notify_not_visit_share, parent);
        }

        @Override
        public void onBindDatas(SystemNotify data, @NonNull String content, int position) {
            mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, "丽丽"));
            mTvNotVisitShareCustomCount.setText(getString(R.string.label_not_visit_share_custom_count_, "丽丽"));
        }
    }

    /**
     * Row for view type 2, inflated from item_notify_b_custom_deal.
     */
    static class BCustomDealViewHolder extends SystemNotifyViewHolder {
        @BindView(R.id.tv_custom_name)
        TextView mTvCustomName;
        @BindView(R.id.tv_deal_property_consultant)
        TextView mTvDealPropertyConsultant;
        @BindView(R.id.tv_original_property_consultant)
        TextView mTvOriginalPropertyConsultant;
        @BindView(R.id.tv_deal_type)
        TextView mTvDealType;

        BCustomDealViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_notify_b_custom_deal, parent);
        }

        @Override
        public void onBindDatas(SystemNotify data, @NonNull String content, int position) {
            mTvCustomName.setText(getString(R.string.label_custom_name_, "丽丽"));
            mTvDealPropertyConsultant.setText(getString(R.string.label_deal_property_consultant_, "丽丽"));
            mTvOriginalPropertyConsultant.setText(getString(R.string.label_original_property_consultant_, "丽丽"));
            mTvDealType.setText(getString(R.string.label_deal_type_, "丽丽"));
        }
    }

    /**
     * Row for view type 3. It decodes an ItemConsultantReplaceEvent and shows the customer with
     * the new and the old consultant.
     */
    static class PropertyConsultantReplaceViewHolder extends SystemNotifyViewHolder {
        @BindView(R.id.tv_custom_name)
        TextView mTvCustomName;
        @BindView(R.id.tv_current_property_consultant)
        TextView mTvCurrentPropertyConsultant;
        @BindView(R.id.tv_original_property_consultant)
        TextView mTvOriginalPropertyConsultant;

        PropertyConsultantReplaceViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_notify_property_consultant_replace, parent);
        }

        @Override
        public void onBindDatas(SystemNotify data, @NonNull String content, int position) {
            ItemConsultantReplaceEvent value = IJsonDecoder.jsonToObject(content, ItemConsultantReplaceEvent.class);
            mTvCustomName.setText(getString(R.string.label_custom_name_, value.getCustomerName()));
            mTvCurrentPropertyConsultant.setText(getString(R.string.label_current_property_consultant_, value.getNewConsultant()));
            mTvOriginalPropertyConsultant.setText(getString(R.string.label_original_property_consultant_, value.getOldConsultant()));
        }
    }

    /**
     * Row for view type 4, showing who changed a setting, where, and what changed.
     */
    static class ModifySystemSettingViewHolder extends SystemNotifyViewHolder {
        @BindView(R.id.tv_modify_personnel)
        TextView mTvModifyPersonnel;
        @BindView(R.id.tv_modify_path)
        TextView mTvModifyPath;
        @BindView(R.id.tv_modify_content_)
        TextView mTvModifyContent;

        ModifySystemSettingViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_notify_modify_system_setting, parent);
        }

        @Override
        public void onBindDatas(SystemNotify data, @NonNull String content, int position) {
            ItemSettingModifyEvent value = IJsonDecoder.jsonToObject(content, ItemSettingModifyEvent.class);
            mTvModifyPersonnel.setText(getString(R.string.label_modify_personnel_, value.getModifyStaff()));
            mTvModifyPath.setText(getString(R.string.label_modify_path_, value.getModifyUrl()));
            // The change text is shown as it is, without the label prefix used for the personnel
            // and path lines.
            mTvModifyContent.setText(value.getModifyContent());
        }

    }

    /**
     * Row for view type 5. It decodes an ItemCustomInvalidEvent into name, phone, consultant and
     * reason lines.
     */
    static class CustomInvalidViewHolder extends SystemNotifyViewHolder {
        @BindView(R.id.tv_custom_name)
        TextView mTvCustomName;
        @BindView(R.id.tv_custom_phone)
        TextView mTvCustomPhone;
        @BindView(R.id.tv_reason)
        TextView mTvReason;
        @BindView(R.id.tv_property_consultant)
        TextView mTvPropertyConsultant;

        CustomInvalidViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_notify_custom_invalid, parent);
        }

        @Override
        public void onBindDatas(SystemNotify data, @NonNull String content, int position) {
            // Only managers see the consultant line; its text is set either way.
            mTvPropertyConsultant.setVisibility(RoleCompat.isManager() ? View.VISIBLE : View.GONE);
            ItemCustomInvalidEvent itemCustomInvalidEvent = IJsonDecoder.jsonToObject(content, ItemCustomInvalidEvent.class);
            mTvCustomName.setText(getString(R.string.label_custom_name_, itemCustomInvalidEvent.getCustomerName()));
            mTvCustomPhone.setText(getString(R.string.label_custom_phone_, itemCustomInvalidEvent.getPhone()));
            mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, itemCustomInvalidEvent.getConsultant()));
            mTvReason.setText(getString(R.string.label_reason_, itemCustomInvalidEvent.getReason()));
        }
    }

    /**
     * Row for view type 6. It shows a departing staff member's customer counts and offers to allot
     * those customers.
     */
    static class StaffQuitViewHolder extends SystemNotifyViewHolder {
        @BindView(R.id.tv_staff_name)
        TextView mTvStaffName;
        @BindView(R.id.tv_ab_custom_count)
        TextView mTvAbCustomCount;
        @BindView(R.id.tv_deal_custom)
        TextView mTvDealCustom;
        @BindView(R.id.tv_record)
        TextView mTvRecord;

        private StaffQuitViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_staff_quit, parent);
        }

        @Override
        public void onBindDatas(SystemNotify data, @NonNull String content, int position) {
            ItemStaffQuitEvent value = IJsonDecoder.jsonToObject(content, ItemStaffQuitEvent.class);
            int aAndB = value.getCustomerABNum();
            int deal = value.getMakeABargainNum();
            // An allocationStatus of 2 means the customers are already allotted; the button is
            // then selected and ignores clicks.
            mTvRecord.setSelected(data.getAllocationStatus() == 2);
            mTvRecord.setText(mTvRecord.isSelected() ? R.string.label_alloted : R.string.label_unalloted);
            mTvRecord.setOnClickListener(v -> {
                if (mTvRecord.isSelected()) return;
                Bundle bundle = new Bundle();
                bundle.putInt("messageId", data.getId());
                bundle.putInt("quitStaffId", data.getSenderID());
                // Passes the sum of both counts: for example, 3 A/B customers plus 2 deal
                // customers gives 5.
                bundle.putInt("customCount", aAndB + deal);
                // Opens the allotment screen with this notification's id, and with the sender id
                // as the departing staff id.
                IIntentCompat.startActivity(getContext(), AllotCustomActivity.class, bundle);
            });
            mTvStaffName.setText(getString(R.string.label_quit_staff_, value.getLeaveStaffName()));
            mTvAbCustomCount.setText(getString(R.string.label_a_b_custom_count_, FormatCompat.formatPeolpe(aAndB)));
            mTvDealCustom.setText(getString(R.string.label_deal_custom_, FormatCompat.formatPeolpe(deal)));
        }
    }

    /**
     * Row for view type 7. It shows the content string directly, without JSON decoding.
     */
    static class FinanceNotifyViewHolder extends SystemNotifyViewHolder {
        @BindView(R.id.tv_describe)
        TextView mTvDescribe;

        private FinanceNotifyViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_finance_notify, parent);
        }

        @Override
        public void onBindDatas(SystemNotify data, @NonNull String content, int position) {
            mTvDescribe.setText(content);
        }
    }

    /**
     * Row for view type 8. Like the finance row, it shows the raw content string in its
     * description view.
     */
    static class PerfectCustomDataViewHolder extends SystemNotifyViewHolder {
        @BindView(R.id.tv_describe)
        TextView mTvDescribe;

        private PerfectCustomDataViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_perfect_custom_data, parent);
        }

        @Override
        public void onBindDatas(SystemNotify data, @NonNull String content, int position) {
            mTvDescribe.setText(content);
        }
    }

    /**
     * Subclass hook, called by the final onBindDatas with the notification, its content string and
     * the row position.
     */
    public abstract void onBindDatas(SystemNotify data, @NonNull String content, int position);
}
