/*
 * Edits a customer's phone numbers as input rows inside a caller-supplied container, and loads the
 * customer's details. mPhones is the single source for the rows: plusPhone, setPhones and
 * reducePhone change it and then rebuild every row, and each row's text watcher writes edits back
 * into its own slot. Empty rows hold the NULL_MOBILE placeholder, which getPhones filters out.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.entity.CustomData;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class CustomDataPresenter extends BasePresenter<BaseActivity> {
    /**
     * Shared placeholder for an empty row, matched with equals; cleared and duplicate input is
     * replaced by it.
     */
    private static final CustomDetail.Phone NULL_MOBILE = new CustomDetail.Phone("NULL_MOBILE");

    /**
     * plusPhone refuses to grow this beyond three entries; setPhones copies the given list as is.
     */
    private List<CustomDetail.Phone> mPhones = new ArrayList<>(3);
    private int mCustomId;

    public CustomDataPresenter(@NonNull BaseActivity contextExtend) {
        super(contextExtend);
        // 0 when the extras lack "customId", as Bundle.getInt defaults to 0.
        mCustomId = getBundle().getInt("customId");
    }

    public int getCustomId() {
        return mCustomId;
    }

    public String getCustomName() {
        return getBundle().getString("customName");
    }

    public void plusPhone(ViewGroup parent) {
        if (mPhones.size() >= 3) {
            return;
        }
        mPhones.add(NULL_MOBILE);
        refreshCustomPhoneToContainer(parent);
    }

    /**
     * A null list leaves the container with no rows at all, not even a placeholder row.
     */
    public void setPhones(List<CustomDetail.Phone> phones, ViewGroup parent) {
        mPhones.clear();
        if (phones == null) {
            refreshCustomPhoneToContainer(parent);
            return;
        }
        mPhones.addAll(phones);
        refreshCustomPhoneToContainer(parent);
    }

    /**
     * Returns a read-only snapshot without placeholders, so later edits in the rows don't change a
     * list already returned.
     */
    public List<CustomDetail.Phone> getPhones() {
        return Collections.unmodifiableList(Stream.of(new ArrayList<>(mPhones))
                .filter(phone -> !NULL_MOBILE.equals(phone))
                .collect(Collectors.toList()));
    }

    public void getCustomDetail(Action1<CustomData> next) {
        HttpMethods.getCustomDetail(getActivity(), mCustomId, Callback.inclusion(next));
    }

    /**
     * The last remaining row can't be removed. index is the position captured when that row was
     * built, which stays correct because every change rebuilds all rows.
     */
    private void reducePhone(ViewGroup parent, int index) {
        if (mPhones.size() <= 1) {
            return;
        }
        mPhones.remove(index);
        refreshCustomPhoneToContainer(parent);
    }

    private void refreshCustomPhoneToContainer(ViewGroup parent) {
        parent.removeAllViews();
        for (int i = 0; i < mPhones.size(); i++) {
            parent.addView(createPhoneView(parent, i));
        }
    }

    /**
     * Builds one row: the label numbers it from 1, a placeholder shows as empty, and a phone
     * marked valid is formatted and locked against editing.
     */
    private View createPhoneView(ViewGroup parent, final int index) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_phone, parent, false);

        TextView tvNo = ButterKnife.findById(view, R.id.tv_name);
        final EditText etPhone = ButterKnife.findById(view, R.id.et_phone);
        ImageButton ibPlus = ButterKnife.findById(view, R.id.ib_plus);
        ImageButton ibReduce = ButterKnife.findById(view, R.id.ib_reduce);

        CustomDetail.Phone customPhone = mPhones.get(index);
        String tel = customPhone.getPhone();
        final boolean valid = customPhone.isValid();

        tvNo.setText(getActivity().getString(R.string.label__phone___, index + 1));
        if (NULL_MOBILE.equals(customPhone)) {
            tel = null;
        } else if (valid) {
            tel = Utils.formatMobileNo(tel);
        }
        etPhone.setText(tel);
        etPhone.setEnabled(!valid);
        etPhone.setFilters(Utils.getPhoneFilters());

        ibPlus.setOnClickListener(v -> plusPhone(parent));
        ibReduce.setOnClickListener(v -> reducePhone(parent, index));

        refreshPlusReduceButtonStatus(ibPlus, ibReduce, index, valid);

        // Added after setText, so filling the row with its current value does not fire this
        // watcher.
        etPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                CustomDetail.Phone customPhone1;
                if (TextUtils.isEmpty(s)) {
                    customPhone1 = NULL_MOBILE;
                } else {
                    customPhone1 = new CustomDetail.Phone(s.toString());
                }

                // A non-empty entry equal to one already in the list is wiped from the field,
                // reported to the user and recorded as the placeholder.
                if (!NULL_MOBILE.equals(customPhone1) && mPhones.contains(customPhone1)) {
                    customPhone1 = NULL_MOBILE;
                    etPhone.getText().clear();
                    ((BaseActivity) getActivity()).showText(R.string.prompt_phone_exists);
                }
                // Rows built from valid phones never write back, so their list entries stay as
                // loaded.
                if (valid) {
                    return;
                }

                mPhones.set(index, customPhone1);
            }
        });

        return view;
    }

    /**
     * With one row only plus shows. With two or three, row 0 shows only reduce; later rows show
     * plus and reduce when there are two, only reduce when there are three. Reduce is disabled on
     * valid rows. E.g. two rows: row 0 has reduce, row 1 has both. Other sizes leave the buttons
     * as inflated.
     */
    private void refreshPlusReduceButtonStatus(View plus, View reduce, int position, boolean valid) {
        int size = mPhones.size();
        switch (size) {
            case 1:
                plus.setVisibility(View.VISIBLE);
                reduce.setVisibility(View.GONE);
                break;

            case 2:
            case 3:
                if (position == 0) {
                    plus.setVisibility(View.GONE);
                    reduce.setVisibility(View.VISIBLE);
                    reduce.setEnabled(!valid);
                } else {
                    if (size == 2) {
                        plus.setVisibility(View.VISIBLE);
                        reduce.setVisibility(View.VISIBLE);
                        reduce.setEnabled(!valid);
                    } else {
                        plus.setVisibility(View.GONE);
                        reduce.setVisibility(View.VISIBLE);
                        reduce.setEnabled(!valid);
                    }
                }
                break;

            default:
                break;
        }
    }
}
