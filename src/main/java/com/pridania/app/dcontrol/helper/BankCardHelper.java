/*
 * Manages an editable list of bank card rows, each with a card number and an account holder, shown
 * in a container. A shared placeholder Bank, whose fields hold the DEFAULT_VALUE sentinel, stands
 * for an unfilled row. setBanks inserts one placeholder for empty input, the plus button appends
 * one while fewer than six rows exist, and the minus button keeps at least one row. Each add or
 * remove rebuilds all rows from mBanks. Text edits write fresh copies back at the row's index, and
 * getBanks returns only the entries that differ from the placeholder.
 */
package com.pridania.app.dcontrol.helper;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.entity.TakeOrderDetail;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BankCardHelper {

    /**
     * Sentinel stored in place of an empty field; isEmpty treats it like an empty string.
     */
    private static final String DEFAULT_VALUE = "NULL_VALUE";
    private static final TakeOrderDetail.Bank NULL_BANK = new TakeOrderDetail.Bank(DEFAULT_VALUE, DEFAULT_VALUE);

    private final List<TakeOrderDetail.Bank> mBanks = new ArrayList<>();
    private final LayoutInflater mInflater;

    public BankCardHelper(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Example: null, "" and "NULL_VALUE" all return true, while "6222" returns false.
     */
    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value) || DEFAULT_VALUE.equals(value);
    }

    public void setBanks(List<TakeOrderDetail.Bank> banks) {
        mBanks.clear();
        // Null or empty input still leaves one placeholder, so the container always shows at least
        // one row to fill in.
        if (banks == null || banks.isEmpty()) {
            mBanks.add(NULL_BANK);
        } else {
            mBanks.addAll(banks);
        }
    }

    public void setBanks(List<TakeOrderDetail.Bank> banks, ViewGroup container) {
        setBanks(banks);
        refreshBankToContainer(container);
    }

    public void refreshBankToContainer(ViewGroup container) {
        container.removeAllViews();
        for (int i = 0; i < mBanks.size(); i++) {
            View bankView = createBankCardNumbersView(container, i);
            container.addView(bankView);
        }
    }

    public List<TakeOrderDetail.Bank> getBanks() {
        List<TakeOrderDetail.Bank> copy = new ArrayList<>(mBanks);
        // Rows still equal to the placeholder are dropped; the result is read-only and separate
        // from mBanks.
        List<TakeOrderDetail.Bank> refresh = Stream.of(copy).filter(value -> !NULL_BANK.equals(value))
                .collect(Collectors.toList());
        return Collections.unmodifiableList(refresh);
    }

    private void plusBank(ViewGroup container) {
        // Six is the row limit, the same value refreshPlusReduceButtonStatus uses to hide the plus
        // button.
        if (mBanks.size() >= 6) {
            return;
        }
        mBanks.add(NULL_BANK);
        refreshBankToContainer(container);
    }

    private void reduceBank(ViewGroup container, int index) {
        // At least one row always stays. index is the position captured when the row was built,
        // and it stays valid because every removal rebuilds all rows.
        if (mBanks.size() <= 1) {
            return;
        }
        mBanks.remove(index);
        refreshBankToContainer(container);
    }

    private View createBankCardNumbersView(ViewGroup container, int position) {
        View view = mInflater.inflate(R.layout.layout_bank_card_number, container, false);
        ItemButton ibBankCard = ButterKnife.findById(view, R.id.ib_take_card_number);
        ItemButton ibAccountHolder = ButterKnife.findById(view, R.id.ib_account_holder);
        ImageButton ibPlus = ButterKnife.findById(view, R.id.ib_plus);
        ImageButton ibReduce = ButterKnife.findById(view, R.id.ib_reduce);

        // The row edits this copy, and each edit stores a new copy at position, so the entry in
        // mBanks is never the object being changed.
        TakeOrderDetail.Bank bank = new TakeOrderDetail.Bank(mBanks.get(position));

        String bankCardNum = bank.getBankCardNum();
        String accountHolder = bank.getAccountHolder();
        ibBankCard.setValueText(isEmpty(bankCardNum) ? null : bankCardNum);
        ibAccountHolder.setValueText(isEmpty(accountHolder) ? null : accountHolder);

        ibPlus.setOnClickListener(v -> plusBank(container));
        ibReduce.setOnClickListener(v -> reduceBank(container, position));

        refreshPlusReduceButtonStatus(ibPlus, ibReduce, position);

        ibBankCard.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                bank.setBankCardNum(TextUtils.isEmpty(editable) ? DEFAULT_VALUE : editable.toString());
                // A number that makes this bank equal to an entry already in mBanks is rejected:
                // it is reset to the sentinel, the field is cleared and a toast is shown before
                // the bank is stored.
                if (!NULL_BANK.equals(bank) && mBanks.contains(bank)) {
                    bank.setBankCardNum(DEFAULT_VALUE);
                    ibBankCard.setValueText(null);
                    ToastCompat.showText(R.string.prompt_bank_card_exists);
                }
                mBanks.set(position, new TakeOrderDetail.Bank(bank));
            }
        });

        ibAccountHolder.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                bank.setAccountHolder(TextUtils.isEmpty(editable) ? DEFAULT_VALUE : editable.toString());
                mBanks.set(position, new TakeOrderDetail.Bank(bank));
            }
        });
        return view;
    }

    /**
     * Example with three rows: rows 0 and 1 show only minus, row 2 shows plus and minus. With six
     * rows every row shows only minus, and a single row shows only plus.
     */
    private void refreshPlusReduceButtonStatus(View plus, View reduce, int position) {
        int size = mBanks.size();
        if (position == 0 && size == 1) {
            plus.setVisibility(View.VISIBLE);
            reduce.setVisibility(View.GONE);
        } else if (position == size - 1 && size < 6) {
            plus.setVisibility(View.VISIBLE);
            reduce.setVisibility(View.VISIBLE);
        } else {
            plus.setVisibility(View.GONE);
            reduce.setVisibility(View.VISIBLE);
        }
    }

}
