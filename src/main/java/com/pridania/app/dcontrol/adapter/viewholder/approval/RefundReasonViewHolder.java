/*
 * Shows a refund reason that is passed in when the holder is created.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class RefundReasonViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    /**
     * Read once in the constructor, so every rebind shows the same text; showing a different
     * reason needs a new holder.
     */
    private String mRefundReason;

    public RefundReasonViewHolder(@NonNull ViewGroup parent, String refundReason) {
        super(R.layout.item_refund_reason, parent);

        mRefundReason = refundReason;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        mTvRefundReason.setText(mRefundReason);
    }
}
