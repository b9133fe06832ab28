/*
 * Shows the name and value of one LoanResultHeader in an item_loan_result_header row and decides,
 * from the position, whether the row's divider is visible.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.LoanResultHeader;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * 说明: 贷款结果Header ViewHolder
 */
public class LoanResultHeaderViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.divider)
    View mDivider;

    public LoanResultHeaderViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_loan_result_header, parent);
    }

    /**
     * Positions 0, 1 and 2 keep the divider and 3 hides it, then 4 to 6 show it and 7 hides it;
     * visibility is set on each bind because row views are reused.
     */
    @Override
    public void onBindDatas(@NonNull IArrayAdapter dataAdapter, int position) {
        super.onBindDatas(dataAdapter, position);
        // The cast requires the item at this position to be a LoanResultHeader.
        LoanResultHeader entity = (LoanResultHeader) dataAdapter.getItem(position);
        mTvName.setText(entity.name);
        mTvValue.setText(entity.value);
        // hide the divider after every fourth item
        mDivider.setVisibility(position % 4 == 3 ? View.GONE : View.VISIBLE);
    }
}
