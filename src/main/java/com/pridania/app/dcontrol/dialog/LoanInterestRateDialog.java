/*
 * Shows a list of loan interest rate options: the latest benchmark rate, multiples of it, and for
 * commercial loans a set of discounts, plus a custom entry. Each option's multiplier is stored in
 * mTimes at the same index as its label, so a click position maps straight to a multiplier. The
 * clicked position is resolved against the benchmark rate taken from the LoanInfos given with the
 * listener. Picking the custom entry opens a text input, and its result comes back through
 * onActivityResult. show(LoanMode) must run before clicks are handled, because it sets mLoanMode
 * and rebuilds mTimes.
 */
package com.pridania.app.dcontrol.dialog;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.TextEditCompat;
import com.pridania.app.dcontrol.entity.LoanInfos;
import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.impl.ActivityListener;
import com.pridania.app.dcontrol.impl.ContextExtend;
import com.pridania.app.dcontrol.util.Utils;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;

public class LoanInterestRateDialog extends SimpleChooseListDialog implements ActivityListener {

    /**
     * Set by show() and null until then; the click handler ignores clicks while it is null.
     */
    private LoanMode mLoanMode;
    private IContext mIContext;

    /**
     * Multipliers parallel to the list items: index 0 is 1.0 for the plain benchmark, then 1.1,
     * 1.2, then discounts divided by ten. The custom entry has no entry here.
     */
    private List<Double> mTimes = new ArrayList<>();
    /**
     * Benchmark rate as a percentage value, divided by 100 before formatting. It is overwritten on
     * every valid click and on every custom input.
     */
    private double mBenchmarkRate;
    @Nullable
    private OnLoanInterestRateSelectedListener mListener;

    /**
     * Registers with the activity so that the custom-rate input result is delivered to
     * onActivityResult.
     */
    public LoanInterestRateDialog(ContextExtend iContext) {
        super(iContext.getContext());
        mIContext = iContext;
        setTitle(R.string.label_loan_interest_rate);
        iContext.addActivityListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other OK result with data still dismisses the dialog below, except when the custom
        // text is empty.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // result of the custom interest rate input
        if (requestCode == 5) {
            String text = TextEditCompat.getText(data);
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Text that cannot be parsed becomes 0.0. The listener is then skipped, but the dialog
            // is still dismissed.
            mBenchmarkRate = Utils.valueOf(text, 0.0d);
            if (mListener != null && mBenchmarkRate != 0.0d) {
                mListener.onLoanInterestRateSelected(this, mBenchmarkRate, 1.0d, formatInterestRate(1.0d, mBenchmarkRate / 100));
            }
        }
        dismiss();
    }

    public void show(LoanMode loanMode) {
        mLoanMode = loanMode;
        // mTimes is rebuilt on each show, so its indices match the newly built labels. The 1.0
        // entry pairs with the first, unsuffixed label.
        mTimes.clear();
        mTimes.add(1.0d);
        List<String> items = new ArrayList<>();
        items.add(formatLatestBenchmarkInterestRate(""));
        items.add(formatLatestBenchmarkInterestRateTimes(1.1d));
        items.add(formatLatestBenchmarkInterestRateTimes(1.2d));
        // For commercial loans, mTimes becomes [1.0, 1.1, 1.2, 0.95, 0.9, 0.88, …, 0.7], which is
        // 13 multipliers. Other modes get only the first three.
        if (loanMode == LoanMode.CommercialLoan) {
            items.add(formatLatestBenchmarkInterestRateDiscount(9.5d));
            items.add(formatLatestBenchmarkInterestRateDiscount(9));
            items.add(formatLatestBenchmarkInterestRateDiscount(8.8d));
            items.add(formatLatestBenchmarkInterestRateDiscount(8.7d));
            items.add(formatLatestBenchmarkInterestRateDiscount(8.6d));
            items.add(formatLatestBenchmarkInterestRateDiscount(8.5d));
            items.add(formatLatestBenchmarkInterestRateDiscount(8.2d));
            items.add(formatLatestBenchmarkInterestRateDiscount(8));
            items.add(formatLatestBenchmarkInterestRateDiscount(7.5d));
            items.add(formatLatestBenchmarkInterestRateDiscount(7));
        }

        // Added without a multiplier, so its position equals mTimes.size(). The click handler uses
        // this to detect the custom entry.
        items.add(IAppHelper.getString(R.string.label_customized));

        addAll(items);

        super.show();
    }

    public void setOnLoanInterestRateSelectedListener(LoanInfos infos, OnLoanInterestRateSelectedListener listener) {
        mListener = listener;
        LoanInterestRateDialog dialog = this;
        setOnItemClickListener((d, item, position) -> {
            if (!d.isSelectedItem() || listener == null || mLoanMode == null || infos == null) {
                return;
            }
            mBenchmarkRate = mLoanMode == LoanMode.AccumulationFund
                    ? infos.getAccumulationFundProfit().getAccumulationFundProfit()
                    : infos.getBusinessProfit().getBusinessProfit();

            // Positions past the last multiplier are the custom entry. It opens a decimal number
            // input instead of notifying the listener.
            if (position >= mTimes.size()) {
                int text = mLoanMode == LoanMode.AccumulationFund
                        ? R.string.label_accumulation_fund_interest_rate
                        : R.string.label_commercial_loan_interest_rate;
                TextEditCompat.editText(mIContext, text, text, null, R.string.hint_please_input, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                return;
            }
            // Example: a commercial loan at position 4 gives 0.9. With a benchmark of 4.9, 0.9 ×
            // 0.049 = 0.0441 is formatted.
            double times = mTimes.get(position);
            listener.onLoanInterestRateSelected(dialog, mBenchmarkRate, times, formatInterestRate(times, mBenchmarkRate / 100));
        });
    }

    /**
     * originalRate is expected as a fraction (the percentage divided by 100). The product is
     * passed to the percent formatter and placed in parentheses after the benchmark label.
     */
    private String formatInterestRate(double times, double originalRate) {
        return formatLatestBenchmarkInterestRate("(" + FormatCompat.formatFloatPercent(times * originalRate) + ")");
    }

    public interface OnLoanInterestRateSelectedListener {
        void onLoanInterestRateSelected(LoanInterestRateDialog dialog, double benchmarkInterestRate, double times, String rate);
    }

    private String formatLatestBenchmarkInterestRate(String suffix) {
        return IAppHelper.getString(R.string.label_latest_benchmark_interest_rate_, suffix);
    }

    private String formatLatestBenchmarkInterestRateTimes(double times) {
        // Appends to mTimes as a side effect, so the call order in show() fixes which position
        // maps to which multiplier.
        mTimes.add(times);
        return formatLatestBenchmarkInterestRate(IAppHelper.getString(R.string.label_times_, FormatCompat.format(times)));
    }

    private String formatLatestBenchmarkInterestRateDiscount(double discount) {
        // A discount of 9.5 is stored as 0.95, and 8 as 0.8.
        mTimes.add(discount / 10);
        return formatLatestBenchmarkInterestRate(IAppHelper.getString(R.string.label_discount_, FormatCompat.format(discount)));
    }
}
