/*
 * Draws an approval timeline into one LinearLayout, rebuilding it on each bind with one inflated
 * row per audit node record. The records, current approval index, contract type and creation date
 * all come from the ApprovalProcessImpl given at construction; the adapter position is only passed
 * on to the base class. The first row is always shown as the creator's entry. Rows after the
 * current index are drawn gray as waiting, and the rest show their recorded status.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.impl.ApprovalProcessImpl;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class ApprovalProcessViewHolder extends BaseViewHolder {
    @BindView(R.id.layout_approval_proccess)
    LinearLayout mLayoutApprovalProccess;
    /**
     * Read again on every bind, so a rebind picks up whatever this object holds at that moment.
     */
    private final ApprovalProcessImpl mApprovalProcess;

    public ApprovalProcessViewHolder(@NonNull ViewGroup parent, ApprovalProcessImpl approvalProcess) {
        super(R.layout.item_approval_proccess, parent);
        mApprovalProcess = approvalProcess;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        addApprovalProccess(mApprovalProcess.getAuditNodeRecords());
    }

    private void addApprovalProccess(List<OrderDetail.AuditNodeRecord> auditNodeRecords) {
        // Clearing first keeps a recycled holder from stacking new rows under the rows of its
        // previous bind.
        mLayoutApprovalProccess.removeAllViews();
        // Null and empty lists both hide the whole container instead of leaving a blank block.
        if (auditNodeRecords == null || auditNodeRecords.isEmpty()) {
            mLayoutApprovalProccess.setVisibility(View.GONE);
            return;
        }
        mLayoutApprovalProccess.setVisibility(View.VISIBLE);

        int approvalIndex = mApprovalProcess.getCurrentApprovalIndex();
        int size = auditNodeRecords.size();
        for (int position = 0; position < size; ++position) {
            // Each row is freshly inflated, so the defaults set below only need to cover this row.
            View view = inflate(R.layout.item_approval_proccess_subitem, mLayoutApprovalProccess);
            mLayoutApprovalProccess.addView(view);
            TextView tvContent = ButterKnife.findById(view, R.id.tv_content);
            TextView tvApprovalStatus = ButterKnife.findById(view, R.id.tv_approval_status);
            TextView tvTime = ButterKnife.findById(view, R.id.tv_time);
            TextView tvRemarks = ButterKnife.findById(view, R.id.tv_remarks);
            View dividerVertical = ButterKnife.findById(view, R.id.divider_vertical);
            View node = view.findViewById(R.id.node);

            // Hides the connector on the last row so the timeline ends at its final node, while
            // INVISIBLE keeps the row's spacing.
            dividerVertical.setVisibility(position == size - 1 ? View.INVISIBLE : View.VISIBLE);
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextNormal));
            tvRemarks.setVisibility(View.GONE);

            dividerVertical.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorThemeYellow));
            node.setBackgroundResource(R.drawable.shape_yellow_point);

            OrderDetail.AuditNodeRecord auditNodeRecord = auditNodeRecords.get(position);
            // 审核人名称
            String auditStaffName = auditNodeRecord.getAuditStaffName();
            // Example: with index 2 and five records, positions 3 and 4 are waiting, position 0 is
            // the creator and positions 1 and 2 go through the status switch. With index -1 no row
            // waits.
            boolean waiting = approvalIndex != -1 && position > approvalIndex;
            tvContent.setText(auditStaffName);
            tvTime.setText(auditNodeRecord.getCreateDate(waiting));
            // 审批描述
            String describes = auditNodeRecord.getDescribes();
            if(TextUtils.isEmpty(describes)) {
                tvRemarks.setVisibility(View.GONE);
            } else {
                tvRemarks.setVisibility(View.VISIBLE);
                // Remarks are shown in quotes, so Agreed becomes "Agreed".
                tvRemarks.setText(String.format("\"%s\"", describes));
            }
            /// 第一个
            if (position == 0) {
                // The remarks set above still apply to the creator row, because this branch skips
                // only the status handling.
                tvApprovalStatus.setVisibility(View.GONE);
                // Time comes from the process creation date rather than from the record.
                tvContent.setText(getString(R.string.label_creator__approval_, auditStaffName, mApprovalProcess.getContractType().name));
                tvTime.setText(DateFormatCompat.formatYMDHM(mApprovalProcess.getCreateDate()));
                continue;
            }
            if (waiting) {
                // Waiting rows skip the switch, so they show no status label and keep the time set
                // from getCreateDate(true).
                tvApprovalStatus.setVisibility(View.GONE);
                node.setBackgroundResource(R.drawable.shape_gray_point);
                dividerVertical.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorThemeGray));
                continue;
            }

            // 审批中、通过审批或驳回
            switch (auditNodeRecord.getApprovalStatus()) {
                // A null status throws NullPointerException here. In-progress rows color the name
                // in the status color, gray the line below them and replace the time with the
                // already-waiting label.
                case Approval:// 审批中
                    tvApprovalStatus.setVisibility(View.VISIBLE);
                    tvApprovalStatus.setText(ApprovalStatus.Approval.name);
                    tvApprovalStatus.setTextColor(ApprovalStatus.Approval.color);
                    tvContent.setTextColor(ApprovalStatus.Approval.color);
                    dividerVertical.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorThemeGray));
                    tvTime.setText(getString(R.string.label_already_waiting_, auditNodeRecord.getCreateDate(false)));
                    break;
                case Adopt:// 通过审批
                    // Approved and rejected rows keep the yellow node and line and change only the
                    // status label.
                    tvApprovalStatus.setVisibility(View.VISIBLE);
                    tvApprovalStatus.setText(ApprovalStatus.Adopt.name);
                    tvApprovalStatus.setTextColor(ApprovalStatus.Adopt.color);
                    break;
                case Reject:// 驳回
                    tvApprovalStatus.setVisibility(View.VISIBLE);
                    tvApprovalStatus.setText(ApprovalStatus.Reject.name);
                    tvApprovalStatus.setTextColor(ApprovalStatus.Reject.color);
                    break;
            }
        }
    }
}
