/*
 * Renders one record-history row from a RecordHistory item. It joins the item's phone numbers into
 * one multi-line text and sets divider visibility from the row's position in the adapter.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.RecordHistory;
import com.pridania.app.dcontrol.util.Utils;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class RecordHistoryViewHolder extends BaseViewHolder {

    @BindView(R.id.divider_top)
    View     mDividerTop;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_custom_name)
    TextView mTvCustomName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_property_consultant)
    TextView mTvPropertyConsultant;
    @BindView(R.id.tv_channel_staff)
    TextView mTvChannelStaff;
    @BindView(R.id.divider_bottom)
    View     mDividerBottom;

    public RecordHistoryViewHolder(@NonNull ViewGroup mParent) {
        super(R.layout.item_record_history, mParent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter mAdapter, int itemPosition) {
        super.onBindDatas(mAdapter, itemPosition);

        // With three rows, row 0 shows no divider, row 1 only the top one, and row 2 both. A
        // single row shows only the bottom one.
        mDividerTop.setVisibility(itemPosition == 0 ? View.GONE : View.VISIBLE);
        mDividerBottom.setVisibility(itemPosition == mAdapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
        RecordHistory history = (RecordHistory) mAdapter.getItem(itemPosition);

        mTvTime.setText(history.getCreateDate());
        mTvCustomName.setText(getString(R.string.label_custom_name_, history.getCustomerName()));

        // Each phone is formatted by formatMobileNo, and a newline goes in only once the builder
        // is non-empty. Two phones give "first\nsecond", and an empty list gives empty text.
        StringBuilder builder = new StringBuilder();
        Stream.of(history.getPhones())
                .forEach(phone -> {
                    if (!TextUtils.isEmpty(builder))
                        builder.append("\n");
                    builder.append(Utils.formatMobileNo(phone));
                });
        mTvPhone.setText(builder);
        mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, history.getStaffName()));
        mTvChannelStaff.setText(getString(R.string.label_channel_staff_, history.getChannelName()));
    }
}
