/*
 * Shows one visit record of a customer. A text line joins the channel name, the channel staff name
 * and a fixed label, and the creation time is shown to the minute. A remarks button passes the
 * record's purchase record id, together with the host activity, to AppCompat.channelRemarks.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.compat.AppCompat;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.CounselorCustomVisitRecord;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * 客户管理-来访记录
 *
 */
public class CounselorCustomVisitRecordViewHolder extends BaseViewHolder{

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.btn_remarks)
    Button mBtnRemarks;

    public CounselorCustomVisitRecordViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_counselor_custom_visit_record, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        CounselorCustomVisitRecord record = (CounselorCustomVisitRecord) adapter.getItem(position);

        // The three parts are joined with single spaces; for example, channel North and staff Lee
        // give "North Lee" followed by the label text.
        mTvName.setText(String.format("%s %s %s", record.getChannelName(),
                record.getChannelStaffName(), getString(R.string.label_take_visit)));
        mTvTime.setText(DateFormatCompat.formatYMDHM(record.getCreateDate()));

        // The listener is set on each bind, so a recycled row uses the current record. The host
        // context must be a BaseActivity.
        mBtnRemarks.setOnClickListener(v ->
                AppCompat.channelRemarks((BaseActivity) getContext(), record.getPurchaseRecordId()));
    }
}
