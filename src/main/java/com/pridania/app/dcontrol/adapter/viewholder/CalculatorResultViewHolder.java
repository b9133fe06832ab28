/*
 * Shows one year of a loan calculation as a row whose title button toggles a table of monthly
 * repayment details. Binding reads the row's open flag and a pair of year number and monthly
 * detail list from the adapter. It sets the title and toggle label from them, and rebuilds the
 * month rows only when the row is open. Tapping the toggle asks the adapter to flip the flag for
 * that position.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CalculatorResultAdapter;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.LoanComputeDetail;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class CalculatorResultViewHolder extends BaseViewHolder {

    @BindView(R.id.ib_title)
    ItemButton mIbTitle;

    @BindView(R.id.layout_month_interest)
    LinearLayout mLayoutMonthInterest;

    public CalculatorResultViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_calculator_result, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        final CalculatorResultAdapter calculatorAdapter = (CalculatorResultAdapter) adapter;
        // The open state is kept by the adapter per position, not by the holder, so a recycled
        // holder picks up the state of the position it is bound to.
        final boolean isOpen = calculatorAdapter.getOpenStatus(position);

        //noinspection unchecked
        final Pair<Integer, List<LoanComputeDetail>> item = (Pair<Integer, List<LoanComputeDetail>>) calculatorAdapter.getItem(position);
        mIbTitle.setPromptText(getString(R.string.label_some_year_, item.first));

        // The lambda captures this bind's position, so a tap flips the open flag of the row
        // currently shown.
        mIbTitle.setValueClickListener(v -> calculatorAdapter.switchOpenStatus(position));
        mIbTitle.setValueText( isOpen ? R.string.btn_retract : R.string.btn_open);
        mLayoutMonthInterest.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        addMonthInterest(isOpen, item.second);
    }

    private void addMonthInterest(boolean isOpen, List<LoanComputeDetail> second) {
        // Child views are cleared first on every bind so that rows from an earlier item or an
        // earlier open state never pile up. A closed row or a null list then leaves the layout
        // empty.
        mLayoutMonthInterest.removeAllViews();

        if (!isOpen || second == null) {
            return;
        }

        for (int i = 0; i < second.size(); i++) {
            // One month row is inflated per detail. For example, a 12-entry list yields 12 rows,
            // each showing month number, repayment, principal, interest and remaining amount.
            final View view = inflate(R.layout.item_month_interest, mLayoutMonthInterest);
            mLayoutMonthInterest.addView(view);

            final TextView tvMonths = ButterKnife.findById(view, R.id.tv_months);
            final TextView tvForMonth = ButterKnife.findById(view, R.id.tv_for_month);
            final TextView tvForMonthP = ButterKnife.findById(view, R.id.tv_for_month_principalr);
            final TextView tvForMonthI = ButterKnife.findById(view, R.id.tv_for_month_interest);
            final TextView tvSurplus = ButterKnife.findById(view, R.id.tv_surplus);

            final LoanComputeDetail detail = second.get(i);

            tvMonths.setText(String.valueOf(detail.getMonth()));
            tvForMonth.setText(FormatCompat.formatFloat(detail.getMonthRepayment()));
            tvForMonthP.setText(FormatCompat.formatFloat(detail.getMonthlyPrincipal()));
            tvForMonthI.setText(FormatCompat.formatFloat(detail.getMonthlyInterest()));
            // The remaining repayment goes through the ten-thousand-yuan formatter, while the
            // three monthly amounts use the plain float formatter.
            tvSurplus.setText(FormatCompat.formatTenThousandYuan(detail.getSurplusRepayment()));
        }
    }
}
