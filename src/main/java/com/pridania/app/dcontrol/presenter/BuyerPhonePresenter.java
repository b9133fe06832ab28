/*
 * Manages up to three buyer phone rows and draws each one as an inflated view inside a caller's
 * container. mPhones is the single source of truth: unfilled rows hold the shared NULL_MOBILE
 * placeholder, and text edits write into it by position. The plus and reduce buttons change its
 * size and then rebuild every row, so the positions captured by each row's listeners match list
 * indexes again. getPhones returns the entries without placeholders, and numbers that report
 * themselves valid are shown formatted and cannot be edited or removed.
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
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuyerPhonePresenter extends BasePresenter<BaseActivity> {

    /**
     * Placeholder for an empty row. Rows are recognized by equals against it, so it is never
     * returned by getPhones.
     */
    private static final CustomDetail.Phone NULL_MOBILE = new CustomDetail.Phone("NULL_MOBILE");

    private List<CustomDetail.Phone> mPhones = new ArrayList<>(3);

    public BuyerPhonePresenter(@NonNull BaseActivity activity) {
        super(activity);
        // A new presenter always starts with one empty row.
        plusPhone();
    }

    public void refreshPhones(final ViewGroup container) {
        refreshCustomPhoneToContainer(container);
    }

    public void setPhones(List<CustomDetail.Phone> phones) {
        mPhones.clear();
        // A null or empty list leaves one placeholder row.
        if (phones == null || phones.isEmpty()) {
            plusPhone();
            return;
        }
        // addAll does not apply the three-row cap that plusPhone enforces.
        mPhones.addAll(phones);
    }

    /**
     * Redraws even when the cap leaves the list unchanged.
     */
    public void plusPhone(final ViewGroup container) {
        plusPhone();
        refreshPhones(container);
    }

    public void setPhones(List<CustomDetail.Phone> phones, final ViewGroup container) {
        setPhones(phones);
        refreshCustomPhoneToContainer(container);
    }

    public List<CustomDetail.Phone> getPhones() {
        List<CustomDetail.Phone> phones = new ArrayList<>(mPhones);
        // Works on a copy, drops placeholder rows and wraps the result as unmodifiable, so callers
        // cannot change mPhones through it.
        phones = Stream.of(phones).filter(phone -> !NULL_MOBILE.equals(phone)).collect(Collectors.toList());
        return Collections.unmodifiableList(phones);
    }

    private void plusPhone() {
        // At the cap, extra calls leave the list as it is.
        if (mPhones.size() >= 3) {
            return;
        }
        mPhones.add(NULL_MOBILE);
    }

    private void reducePhone(final ViewGroup container, int remove) {
        // At least one row always remains. Removing by index shifts the later rows, which is why
        // the container is rebuilt right after.
        if (mPhones.size() <= 1) {
            return;
        }
        mPhones.remove(remove);
        refreshCustomPhoneToContainer(container);
    }

    private void refreshCustomPhoneToContainer(ViewGroup container) {
        // Views are not reused: every refresh inflates fresh rows, so each one gets the current
        // index and list size.
        container.removeAllViews();
        for (int i = 0; i < mPhones.size(); i++) {
            View phoneView = createPhoneView(container, i);
            container.addView(phoneView);
        }
    }

    private View createPhoneView(final ViewGroup viewGroup, final int position) {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_phone, viewGroup, false);

        TextView tvName = ButterKnife.findById(convertView, R.id.tv_name);
        EditText etPhone = ButterKnife.findById(convertView, R.id.et_phone);
        ImageButton ibPlus = ButterKnife.findById(convertView, R.id.ib_plus);
        ImageButton ibReduce = ButterKnife.findById(convertView, R.id.ib_reduce);

        CustomDetail.Phone phone = mPhones.get(position);

        final String phoneNumber = phone.getPhone();
        final boolean valid = phone.isValid();

        tvName.setText(getActivity().getString(R.string.label__phone___, position + 1));
        String defValue = phoneNumber;
        // Placeholder rows show an empty field, valid numbers are shown through formatMobileNo,
        // and anything else is shown as stored.
        if (NULL_MOBILE.equals(phone)) {
            defValue = null;
        } else if (valid) {
            defValue = Utils.formatMobileNo(phoneNumber);
        }

        etPhone.setText(defValue);
        // Valid numbers are locked; only placeholder or invalid entries can be typed into.
        etPhone.setEnabled(!valid);
        etPhone.setFilters(Utils.getPhoneFilters());

        ibPlus.setOnClickListener(v -> plusPhone(viewGroup));
        ibReduce.setOnClickListener(v -> reducePhone(viewGroup, position));

        refreshPlusReduceButtonStatus(ibPlus, ibReduce, position, valid);

        etPhone.addTextChangedListener(new TextWatcherListener() {

            @Override
            public void afterTextChanged(Editable s) {
                CustomDetail.Phone newPhone;
                // Clearing a field turns its entry back into the placeholder, so it disappears
                // from getPhones.
                if (TextUtils.isEmpty(s)) {
                    newPhone = NULL_MOBILE;
                } else {
                    newPhone = new CustomDetail.Phone(s.toString());
                }
                // Rejects a number that mPhones already holds: the field is cleared, which fires
                // this watcher again with empty text, and a prompt is shown. For example, with one
                // filled row and one empty row, typing the same number into the second row clears
                // it.
                if (!NULL_MOBILE.equals(newPhone) && mPhones.contains(newPhone)) {
                    newPhone = NULL_MOBILE;
                    etPhone.getText().clear();
                    getActivity().showText(R.string.prompt_phone_exists);
                }
                // Rows built from a valid number never write back, so their entry in mPhones keeps
                // its original value.
                if (valid) {
                    return;
                }
                mPhones.set(position, newPhone);
            }
        });
        return convertView;
    }

    /**
     * Button layout by row count: with one row, only plus shows; with two or three rows, row 0
     * shows only reduce. Other rows show plus and reduce when there are two rows, and only reduce
     * when there are three, so plus disappears at the cap. Reduce is disabled on valid rows, and
     * any other count leaves the inflated defaults.
     */
    private void refreshPlusReduceButtonStatus(View ibPlusView, View ibReduceView, int position, boolean valid) {
        int phoneSize = mPhones.size();
        switch (phoneSize) {
            case 1: {
                ibPlusView.setVisibility(View.VISIBLE);
                ibReduceView.setVisibility(View.GONE);
                break;
            }
            case 2:
            case 3: {
                if (position == 0) {
                    ibPlusView.setVisibility(View.GONE);
                    ibReduceView.setVisibility(View.VISIBLE);
                    ibReduceView.setEnabled(!valid);
                    break;
                }
                if (phoneSize == 2) {
                    ibPlusView.setVisibility(View.VISIBLE);
                    ibReduceView.setVisibility(View.VISIBLE);
                    ibReduceView.setEnabled(!valid);
                } else {
                    ibPlusView.setVisibility(View.GONE);
                    ibReduceView.setVisibility(View.VISIBLE);
                    ibReduceView.setEnabled(!valid);
                }
                break;
            }
        }
    }
}
