/*
 * Edits one buyer of a new deal order inside the CreateDealAdapter list. Each bind copies the
 * BuyerInfo for its position into the form and sets listeners that write changes back into that
 * same BuyerInfo, mostly followed by notifyDataSetChanged so every row redraws. Because the holder
 * is reused for other positions, the previous bind's text watchers are removed first. Address and
 * enclosure editing start other activities and get their results through one-shot ActivityListener
 * callbacks, each registered on the context just before launch. Face matching goes through
 * ShadowActivity and CreateDealPresenter.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.ContactAddressActivity;
import com.pridania.app.dcontrol.activity.EditEnclosureActivity;
import com.pridania.app.dcontrol.activity.ShadowActivity;
import com.pridania.app.dcontrol.adapter.CreateDealAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.dialog.DatePickerDialog;
import com.pridania.app.dcontrol.entity.BuyerInfo;
import com.pridania.app.dcontrol.entity.NewDealOrder;
import com.pridania.app.dcontrol.entity.OrderEnclosure;
import com.pridania.app.dcontrol.entity.Region;
import com.pridania.app.dcontrol.enums.CertificateType;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.RegionType;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.impl.ActivityListener;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.presenter.CreateDealPresenter;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class BuyerInfoViewHolder extends CreateDealViewHolder {

    @BindView(R.id.ctv_married)
    AppCompatCheckedTextView mCtvMarried;

    @BindView(R.id.ctv_unmarried)
    AppCompatCheckedTextView mCtvUnmarried;

    @BindView(R.id.ctv_man)
    AppCompatCheckedTextView mCtvMan;

    @BindView(R.id.ctv_women)
    AppCompatCheckedTextView mCtvWomen;

    @BindView(R.id.tv_title)
    AppCompatCheckedTextView mTvTitle;

    @BindView(R.id.btn_add_buyer)
    AppCompatButton mBtnAddBuyer;

    @BindView(R.id.btn_delete_buyer)
    Button mBtnDeleteBuyer;

    @BindView(R.id.ib_buyer)
    ItemButton mIbBuyer;

    @BindView(R.id.ib_tmp_buyer)
    ItemButton mIbTmpBuyer;

    @BindView(R.id.ib_credentials_type)
    ItemButton mIbCredentialsType;

    @BindView(R.id.ib_credentials_number)
    ItemButton mIbCredentialsNumber;

    @BindView(R.id.ib_credentials_address)
    ItemButton mIbCredentialsAddress;

    @BindView(R.id.ib_birth_date)
    ItemButton mIbBirthDate;

    @BindView(R.id.ib_contact_address)
    ItemButton mIbContactAddress;

    @BindView(R.id.divider_large)
    View mDividerLarge;

    @BindView(R.id.layout_custom_phone)
    LinearLayout mLayoutCustomPhone;

    @BindView(R.id.ib_scan_enclosure)
    ItemButton mIbScanEnclosure;

    /**
     * Each bind replaces these, so a tap registers the listener built by the latest bind, which
     * captures the current BuyerInfo.
     */
    private ActivityListener mContractAddressListener;
    private ActivityListener mScanEnclosureListener;

    /**
     * These are kept so the next bind can detach them; otherwise watchers from an earlier bind
     * would keep writing edits into another position's BuyerInfo.
     */
    private TextWatcher mBuyerWatcher;
    private TextWatcher mCredentialsNumberWatcher;
    private TextWatcher mCredentialsAddressWatcher;

    BuyerInfoViewHolder(ContractType contractType, HousesType housesType, @NonNull ViewGroup parent) {
        super(contractType, housesType, R.layout.item_deal_buyer_info, parent);
    }

    @Override
    public void onBindDatas(@NonNull CreateDealAdapter adapter, int position, NewDealOrder order) {
        // Watchers are detached here and re-added only at the end, so the setValueText calls below
        // do not write back into any BuyerInfo.
        if (mBuyerWatcher != null) {
            mIbBuyer.removeTextChangedListener(mBuyerWatcher);
        }

        if (mCredentialsNumberWatcher != null) {
            mIbCredentialsNumber.removeTextChangedListener(mCredentialsNumberWatcher);
        }

        if (mCredentialsAddressWatcher != null) {
            mIbCredentialsAddress.removeTextChangedListener(mCredentialsAddressWatcher);
        }

        // The first buyer sits at adapter position 1; only that row shows the title and hides the
        // large divider.
        boolean isFirst = position == 1;
        // isLast is true only for the adapter's final item, and only that row may show the add
        // button. The button appears while the order has fewer than six buyers: with 5 buyers it
        // shows, with 6 it does not.
        boolean isLast = position == adapter.getItemCount() - 1;

        BuyerInfo buyerInfo = adapter.getBuyerInfo(position);

        CertificateType certificateType = buyerInfo.getCertificatesType();

        int buyerInfoSize = order.getBuyerInfos().size();

        mDividerLarge.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        mTvTitle.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        // at most six buyers can be added
        mBtnAddBuyer.setVisibility((buyerInfoSize < 6 && isLast) ? View.VISIBLE : View.GONE);
        // The credentials address row appears only for IdCard; a null certificate type also hides
        // it.
        mIbCredentialsAddress.setVisibility(certificateType != CertificateType.IdCard ? View.GONE : View.VISIBLE);

        boolean matched = buyerInfo.isMatched();
        // Delete is hidden only when this is the first buyer, unmatched, and the order has at most
        // one buyer. For example, a lone matched buyer still shows delete, and with two buyers the
        // first row shows it too.
        mBtnDeleteBuyer.setVisibility(isFirst && !matched && buyerInfoSize <= 1 ? View.GONE : View.VISIBLE);
        // A matched buyer shows mIbBuyer, whose text is watched below; an unmatched one shows
        // mIbTmpBuyer, which starts face matching when tapped.
        mIbTmpBuyer.setVisibility(matched ? View.GONE : View.VISIBLE);
        mIbBuyer.setVisibility(matched ? View.VISIBLE : View.GONE);
        mIbBuyer.setPromptText(getString(R.string.label_buyer_n, position));
        mIbBuyer.setValueText(buyerInfo.getName());
        // The temporary row copies the prompt and value just set on mIbBuyer, so both rows show
        // the same label and name whichever one is visible.
        mIbTmpBuyer.setPromptText(mIbBuyer.getPrompt());
        mIbTmpBuyer.setValueText(mIbBuyer.getValue());

        mIbCredentialsType.setValueText(certificateType == null ? null : certificateType.name);
        mIbCredentialsNumber.setValueText(buyerInfo.getCertificatesNo());
        mIbCredentialsAddress.setValueText(buyerInfo.getCertificatesAddress());
        mIbBirthDate.setValueText(buyerInfo.getBirthDate());
        mIbContactAddress.setValueText(buyerInfo.getDetailAddress());

        handleGender(buyerInfo, adapter);
        handleMaritalStatus(buyerInfo, adapter);

        // The buyer's phone presenter rebuilds the phone rows inside mLayoutCustomPhone for this
        // buyer.
        buyerInfo.getPhonePresenter().refreshPhones(mLayoutCustomPhone);

        // The callback captures this bind's position. If removing the buyer empties the order, a
        // new blank buyer is added so the form is not left with no buyers.
        mBtnDeleteBuyer.setOnClickListener(view -> DialogCompat.show(getContext(), R.string.label_sure_delete_custom_info, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                adapter.removeBuyerInfo(position);
                if (order.getBuyerInfos().isEmpty()) {
                    adapter.addBuyerInfo();
                }
            }
        }));

        // Adding goes through the adapter, which owns the buyer list and the row count used for
        // isLast above.
        mBtnAddBuyer.setOnClickListener(view -> adapter.addBuyerInfo());

        mIbCredentialsType.setOnClickListener(view -> {
            BottomOperationDialog dialog = new BottomOperationDialog(getContext());

            // The dialog rows are built from this array in order, so the clicked index which maps
            // back to types[which]; both must keep the same order.
            CertificateType[] types = {CertificateType.IdCard, CertificateType.Passport, CertificateType.HongKongMacaoPass};
            List<String> list = Stream
                    .of(types)
                    .map(item -> item.name).collect(Collectors.toList());

            dialog.set(list);
            dialog.setOnItemClickListener((dialog1, itemView, which) -> {
                buyerInfo.setCertificatesType(types[which]);
                // A full refresh re-runs the binds, so the credentials address row's visibility
                // follows the new type.
                adapter.notifyDataSetChanged();
            });
            dialog.show();
        });

        mIbBirthDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.string.label_birth_date);
            datePickerDialog.setOnDateChangedListener((picker, year, month, dayOfMonth) -> {
                // The picked date is stored in buyerInfo as formatted year-month-day text and also
                // written straight into the row, without refreshing the list.
                CharSequence date = DateFormatCompat.formatYMD(picker.getDate(year, month, dayOfMonth));
                buyerInfo.setBirthDate(date.toString());
                mIbBirthDate.setValueText(date);
            });
            datePickerDialog.show();
        });

        // The one-element array lets the lambda refer to itself so it can unregister. It does this
        // on any result it receives, whatever the request code or outcome, so each registration
        // handles at most one result.
        final ActivityListener[] contractAddressListener = new ActivityListener[1];
        mContractAddressListener = contractAddressListener[0] = (requestCode, resultCode, data) -> {
            if (contractAddressListener[0] != null) {
                getIContext().removeActivityListener(contractAddressListener[0]);
            }

            // 25 is the request code used when ContactAddressActivity is launched below. A
            // cancelled result or missing data leaves buyerInfo unchanged.
            if (resultCode == Activity.RESULT_OK && requestCode == 25 && data != null) {
                HashMap<RegionType, Region> regionMap = (HashMap<RegionType, Region>) BundleCompat.getSerializable(data, "regionMap");
                String detailAddress = data.getStringExtra("detailAddress");

                // The returned map must contain Province, City and Area entries, because getId is
                // called on each one directly.
                Region provinceRegion = regionMap.get(RegionType.Province);
                Region cityRegion = regionMap.get(RegionType.City);
                Region areaRegion = regionMap.get(RegionType.Area);

                buyerInfo.setProvinceId(provinceRegion.getId());
                buyerInfo.setCityId(cityRegion.getId());
                buyerInfo.setDistrictId(areaRegion.getId());
                buyerInfo.setContractAddress(detailAddress);
                buyerInfo.setDetailAddress(data.getStringExtra("contractAddress"));

                adapter.notifyDataSetChanged();
            }
        };

        mIbContactAddress.setOnClickListener(view -> {
            // The listener is registered only here, just before launch, and it removes itself when
            // the result comes back.
            getIContext().addActivityListener(mContractAddressListener);

            Bundle bundle = new Bundle();
            // The current regions go out under "regionMap", the same key the result is read back
            // from.
            bundle.putSerializable("regionMap", buyerInfo.getRegionMap());
            bundle.putSerializable("contractAddress", buyerInfo.getContractAddress());

            getIContext().startActivityForResult(ContactAddressActivity.class, bundle, 25);
        });

        final ActivityListener[] scanEnclosureListener = new ActivityListener[1];
        mScanEnclosureListener = scanEnclosureListener[0] = (requestCode, resultCode, data) -> {
            if (scanEnclosureListener[0] != null) {
                getIContext().removeActivityListener(scanEnclosureListener[0]);
            }

            // 32 matches the EditEnclosureActivity launch below. The returned list is applied
            // through handleEnclosure, and the list is then redrawn.
            if (resultCode == Activity.RESULT_OK && requestCode == 32 && data != null) {
                List<OrderEnclosure> orderEnclosures = BundleCompat.getParcelables(data, "imagesMap");
                handleEnclosure(orderEnclosures, buyerInfo);
                adapter.notifyDataSetChanged();
            }
        };

        mIbScanEnclosure.setOnClickListener(view -> {
            getIContext().addActivityListener(mScanEnclosureListener);

            // Which enclosure slots exist depends on contract type, houses type, pay type and the
            // buyer index. getLayoutPosition() - 1 turns the row position into a zero-based buyer
            // index, so the first buyer row (position 1) passes 0. Each map entry is wrapped in an
            // OrderEnclosure so it can travel as a Parcelable.
            List<OrderEnclosure> list = Stream.of(buyerInfo.getImagesMap(getContractType(), getHousesType(),
                    order.getPayType(), getLayoutPosition() - 1)).map(OrderEnclosure::new).collect(Collectors.toList());

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("imagesMap", new ArrayList<>(list));

            getIContext().startActivityForResult(EditEnclosureActivity.class, bundle, 32);
        });

        // The callback receives a File, which may be null; handleMatchFace returns early in that
        // case.
        mIbTmpBuyer.setOnClickListener(view -> ShadowActivity.Caller.call(0,
                (File file) -> handleMatchFace(adapter, file, buyerInfo)));

        // The watchers are added last and stored in the fields for the next bind to remove. Each
        // edit goes straight into buyerInfo without a list refresh, so typing does not rebind the
        // row.
        mIbBuyer.addTextChangedListener(mBuyerWatcher = new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                buyerInfo.setName(s.toString());
            }
        });

        mIbCredentialsNumber.addTextChangedListener(mCredentialsNumberWatcher = new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                buyerInfo.setCertificatesNo(s.toString());
            }
        });

        mIbCredentialsAddress.addTextChangedListener(mCredentialsAddressWatcher = new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                buyerInfo.setCertificatesAddress(s.toString());
            }
        });
    }

    /**
     * Shows the stored gender in the two checked views: 1 checks man, 2 checks women, and null
     * clears both. Both views then get one shared click listener that stores the new value.
     */
    private void handleGender(BuyerInfo buyerInfo, CreateDealAdapter adapter) {
        Integer id = buyerInfo.getGender();

        if (id == null) {
            mCtvMan.setChecked(false);
            mCtvWomen.setChecked(false);
        } else if (id == 1) {
            mCtvMan.setChecked(true);
            mCtvWomen.setChecked(false);
        } else if (id == 2) {
            mCtvMan.setChecked(false);
            mCtvWomen.setChecked(true);
        }

        // The tapped view's id picks the stored code. The checks are not toggled here; the refresh
        // redraws them from buyerInfo.
        View.OnClickListener onClickListener = view -> {
            int gender;
            switch (view.getId()) {
                case R.id.ctv_man:
                    gender = 1;
                    break;
                case R.id.ctv_women:
                    gender = 2;
                    break;
                default:
                    gender = 0;
                    break;
            }
            buyerInfo.setGender(gender);
            adapter.notifyDataSetChanged();
        };
        mCtvMan.setOnClickListener(onClickListener);
        mCtvWomen.setOnClickListener(onClickListener);
    }

    /**
     * Uses the same scheme as handleGender for marital status: 1 checks married, 2 checks
     * unmarried, and null clears both.
     */
    private void handleMaritalStatus(BuyerInfo buyerInfo, CreateDealAdapter adapter) {
        Integer id = buyerInfo.getMaritalStatus();

        if (id == null) {
            mCtvMarried.setChecked(false);
            mCtvUnmarried.setChecked(false);
        } else if (id == 1) {
            mCtvMarried.setChecked(true);
            mCtvUnmarried.setChecked(false);
        } else if (id == 2) {
            mCtvMarried.setChecked(false);
            mCtvUnmarried.setChecked(true);
        }

        View.OnClickListener onClickListener = view -> {
            int maritalStatus;

            switch (view.getId()) {
                case R.id.ctv_married:
                    maritalStatus = 1;
                    break;
                case R.id.ctv_unmarried:
                    maritalStatus = 2;
                    break;
                default:
                    maritalStatus = 0;
                    break;
            }

            buyerInfo.setMaritalStatus(maritalStatus);
            adapter.notifyDataSetChanged();
        };

        mCtvMarried.setOnClickListener(onClickListener);
        mCtvUnmarried.setOnClickListener(onClickListener);
    }

    /**
     * A null file sends nothing. Otherwise the photo goes to CreateDealPresenter.matchFace, and
     * the list refreshes once it reports a result.
     */
    private void handleMatchFace(CreateDealAdapter adapter, File file, BuyerInfo buyerInfo) {
        if (file == null) {
            return;
        }

        CreateDealPresenter.matchFace(getIContext(), file, buyerInfo, new Callback<Void>() {
            @Override
            public void onNext(Void result) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A null list clears all of the buyer's enclosures. Otherwise each returned group overwrites
     * the image list for its type, and types missing from the list keep their old images.
     */
    private void handleEnclosure(List<OrderEnclosure> orderEnclosures, BuyerInfo buyerInfo) {
        if (orderEnclosures == null) {
            buyerInfo.clearEnclosure();
        } else {
            Stream.of(orderEnclosures).forEach(enclosure -> {
                switch (enclosure.enclosureType) {
                    case NAME_ID_CARD_ENCLOSURE:
                        buyerInfo.setCertificate(enclosure.images);
                        break;
                    case NAME_HOUSEHOLD_REGISTER_ENCLOSURE:
                        buyerInfo.setHouseholdRegister(enclosure.images);
                        break;
                    case NAME_PERSONAL_CREDIT_CERTIFICATE_ENCLOSURE:
                        buyerInfo.setCredit(enclosure.images);
                        break;
                    case NAME_INCOME_CERTIFICATE_ENCLOSURE:
                        buyerInfo.setIncome(enclosure.images);
                        break;
                    case NAME_SINGLE_CERTIFICATE_ENCLOSURE:
                        buyerInfo.setMarriageCertificate(enclosure.images);
                        break;
                    case NAME_BANK_MORTGAGE_INFO_ENCLOSURE:
                        buyerInfo.setSignImages(enclosure.images);
                        break;
                    case NAME_OTHER_ENCLOSURE:
                        buyerInfo.setOtherImages(enclosure.images);
                        break;
                }
            });
        }
    }
}
