/*
 * Shows one month's receivable total as a single ItemButton. The prompt is the month and the value
 * is the formatted amount. The item at the bound position must be a MonthRefund.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.MonthRefund;
import com.pridania.app.dcontrol.widget.ItemButton;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class MonthReceivablesViewHolder extends BaseViewHolder {

    public MonthReceivablesViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_every_month_receivables, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        // Reads straight from the adapter rather than through a getItem helper. A different item
        // type throws ClassCastException.
        MonthRefund monthRefund = (MonthRefund) adapter.getItem(position);

        // The month string is parsed with the year-month-day parser and printed back with only
        // year and month, so getMonth() must be in the form parseYMD accepts.
        mIbAmount.setPromptText(DateFormatCompat.formatYM(DateFormatCompat.parseYMD(monthRefund.getMonth())));
        // The raw amount is shown as returned by FormatCompat.formatTenThousand.
        mIbAmount.setValueText(FormatCompat.formatTenThousand(monthRefund.getMoney()));
    }

    @BindView(R.id.ib_amount)
    ItemButton mIbAmount;
}
