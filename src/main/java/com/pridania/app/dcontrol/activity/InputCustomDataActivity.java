/*
 * Lets the user fill in or revise a customer's details and submit them. The presenter loads the
 * stored record into call(), which fills the widgets and seeds one shared
 * ModifyCustomDetailParams; text watchers and click handlers then keep writing into that object as
 * the user edits. On confirm, the phone rows are checked and copied into it, and it is sent to the
 * server; the screen closes when the request succeeds. Province, city and area are picked in that
 * order through a chooser, and the picks are kept in mRegionMap, which refreshContactAddress
 * mirrors into the buttons and ids.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.CustomData;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.entity.Region;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.enums.RegionType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.ModifyCustomDetailParams;
import com.pridania.app.dcontrol.impl.OnSelectedRegionResult;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.presenter.CustomDataPresenter;
import com.pridania.app.dcontrol.presenter.RegionPresenter;
import com.pridania.app.dcontrol.util.Chooser;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.functions.Action1;

public class InputCustomDataActivity extends BaseActivity implements Action1<CustomData> {

    @BindView(R.id.ib_custom_name)
    ItemButton mIbCustomName;

    @BindView(R.id.ib_age)
    ItemButton mIbAge;

    @BindView(R.id.ctv_man)
    CheckedTextView mCtvMan;

    @BindView(R.id.ctv_women)
    CheckedTextView mCtvWomen;

    @BindView(R.id.ctv_married)
    CheckedTextView mCtvMarried;

    @BindView(R.id.ctv_unmarried)
    CheckedTextView mCtvUnmarried;

    @BindView(R.id.ctv_type_a)
    CheckedTextView mCtvTypeA;

    @BindView(R.id.ctv_type_b)
    CheckedTextView mCtvTypeB;

    @BindView(R.id.ctv_type_c)
    CheckedTextView mCtvTypeC;

    @BindView(R.id.ib_province)
    ItemButton mIbProvince;

    @BindView(R.id.ib_city)
    ItemButton mIbCity;

    @BindView(R.id.ib_area)
    ItemButton mIbArea;

    @BindView(R.id.ib_etail_address)
    ItemButton mIbDetailAddress;

    @BindView(R.id.layout_custom_phone)
    LinearLayout mLayoutCustomPhone;

    @BindView(R.id.layout_custom_intent)
    ViewGroup mLayoutCustomIntent;

    @BindView(R.id.layout_custom_status)
    View mLayoutCustomStatus;

    @BindView(R.id.et_remarks)
    AppCompatEditText mEtRemarks;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Currently checked view in each single-choice group; while null, the first choice has nothing
     * to uncheck.
     */
    private CheckedTextView mTmpCtvCustomIntent;
    private CheckedTextView mTmpCtvGender;
    private CheckedTextView mTmpCtvMarried;
    private CheckedTextView mTmpCtvCustomType;

    /**
     * Selected regions keyed by level; a missing key means that level is unset and is shown blank
     * with id 0.
     */
    private LinkedHashMap<RegionType, Region> mRegionMap = new LinkedHashMap<>();

    /**
     * The one request body that every listener writes into and that confirm submits.
     */
    private final ModifyCustomDetailParams mDetailParams = new ModifyCustomDetailParams();
    private CustomDataPresenter mDataPresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Created here because initDatas and initListeners both use it, so initViews has to run
        // first.
        mDataPresenter = new CustomDataPresenter(this);
        // When the launching bundle sets isReception, the request carries the value 1; otherwise
        // the field is left untouched.
        if (getBundle().getBoolean("isReception")) {
            mDetailParams.setIsReception(1);
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mBtnConfirm.setText(R.string.btn_submit);
        // Starts with one empty phone row; call() rebuilds the rows once the stored record
        // arrives.
        mDataPresenter.plusPhone(mLayoutCustomPhone);
        mIbCustomName.setValueText(mDataPresenter.getCustomName());
        // The customer id is set before any edit so that a submit always targets this customer.
        mDetailParams.setId(mDataPresenter.getCustomId());
        // Names are capped at 10 characters and remarks at 100.
        mIbCustomName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mEtRemarks.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // Hidden until call() decides from the loaded status whether the user may change it.
        mLayoutCustomStatus.setVisibility(View.GONE);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // A region pick arrives here: the map that getRegionHashMap returns for the picked level
        // is merged into mRegionMap, and then the buttons and ids are refreshed.
        addActivityListener(new OnSelectedRegionResult() {
            @Override
            protected void onSelectedResult(@NonNull Serializable requestCode, @NonNull RegionType regionType, @NonNull HashMap<RegionType, Region> selectedMap) {
                mRegionMap.putAll(getRegionHashMap(regionType, selectedMap, mRegionMap));
                refreshContactAddress();
            }
        });

        mIbCustomName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mDetailParams.setCustomerName(s.toString());
            }
        });

        mIbAge.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field keeps the last birthday rather than clearing it.
                if (TextUtils.isEmpty(s)) return;
                // Birthday is derived from the entered age, counted back from today
                final int age = Utils.valueOf(s, 0);
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // An entry of 30 sets the birthday to the current date and time, 30 years back.
                calendar.add(Calendar.YEAR, -age);
                final String birthday = DateFormatCompat.formatYMDHMS(calendar.getTime()).toString();
                mDetailParams.setBirthday(birthday);
            }
        });

        mIbDetailAddress.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mDetailParams.setAddress(s.toString());
            }
        });
        mEtRemarks.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Remarks are trimmed before storage; name and address are stored as typed.
                mDetailParams.setRemark(s.toString().trim());
            }
        });
        // This activity is an Action1<CustomData> and is handed to the presenter; call() handles
        // the loaded record.
        mDataPresenter.getCustomDetail(this);
    }

    @NonNull
    @Override
    public Object getContainerLayout() {
        return R.layout.activity_input_custom_data;
    }

    @OnClick({R.id.btn_confirm, R.id.ib_province, R.id.ib_city, R.id.ib_area, R.id.ib_naire})
    public void onViewClicked(View view) {
        final int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_confirm:
                List<CustomDetail.Phone> phones = mDataPresenter.getPhones();
                // The phone fields are rebuilt from the current rows on every submit, so a removed
                // row leaves no old number behind.
                mDetailParams.clearPhone();
                for (int i = 0; i < phones.size(); i++) {
                    CustomDetail.Phone phone = phones.get(i);
                    String phoneText = phone.getPhone();
                    if (!Utils.isHidenMobileNo(phoneText)) {
                        // Submission stops at the first bad row, and the prompt names its 1-based
                        // position; a bad second row reports 2.
                        showText(R.string.prompt_phone_format_error_, i + 1);
                        return;
                    }
                    // Verify flag: 2 for a row marked valid, 1 otherwise.
                    int value = phone.isValid() ? 2 : 1;
                    // Only the first three rows have fields in the request; any further rows are
                    // ignored.
                    switch (i) {
                        case 0:
                            mDetailParams.setPhone1(phoneText);
                            mDetailParams.setPhone1Verify(value);
                            break;
                        case 1:
                            mDetailParams.setPhone2(phoneText);
                            mDetailParams.setPhone2Verify(value);
                            break;
                        case 2:
                            mDetailParams.setPhone3(phoneText);
                            mDetailParams.setPhone3Verify(value);
                            break;
                    }
                }
                // When the params reject themselves, nothing is sent and the screen stays open.
                if (!mDetailParams.isValid()) {
                    return;
                }
                HttpMethods.modifyCustomDetail(this, mDetailParams, results -> finish());
                break;
            case R.id.ib_province:
                // The third argument is the parent region's id: the province id for cities, the
                // city id for areas, and 0 for provinces.
                Chooser.chooseRegion(this, RegionType.Province, 0, viewId);
                break;
            case R.id.ib_city:
                Region provinceRegion = mRegionMap.get(RegionType.Province);
                // A city can be chosen only after a province; otherwise a prompt is shown and no
                // chooser opens.
                if (provinceRegion == null) {
                    showText(R.string.prompt_please_choose_province);
                    break;
                }
                Chooser.chooseRegion(this, RegionType.City, provinceRegion.getId(), viewId);
                break;
            case R.id.ib_area:
                Region cityRegion = mRegionMap.get(RegionType.City);
                // Likewise, an area needs a chosen city first.
                if (cityRegion == null) {
                    showText(R.string.prompt_please_choose_city);
                    break;
                }
                Chooser.chooseRegion(this, RegionType.Area, cityRegion.getId(), viewId);
                break;
            case R.id.ib_naire:
                Bundle bundle = new Bundle();
                // The questionnaire editor receives the same customer id that this form edits.
                bundle.putInt("customId", mDataPresenter.getCustomId());
                startActivity(EditNaireActivity.class, bundle);
                break;
        }
    }

    /**
     * Unchecks the previous choice, checks the given view and records the code (1 for man, 2 for
     * women). call() also uses this to apply loaded values; clicking the current choice again
     * leaves it checked.
     */
    @OnClick({R.id.ctv_man, R.id.ctv_women})
    public void onGenderClicked(CheckedTextView ctv) {
        if (mTmpCtvGender != null) mTmpCtvGender.setChecked(false);
        ctv.setChecked(true);
        final int viewId = ctv.getId();
        switch (viewId) {
            case R.id.ctv_man:
                mDetailParams.setGender(1);
                break;
            case R.id.ctv_women:
                mDetailParams.setGender(2);
                break;
        }
        mTmpCtvGender = ctv;
    }

    @OnClick({R.id.ctv_married, R.id.ctv_unmarried})
    public void onMarriedClicked(CheckedTextView ctv) {
        if (mTmpCtvMarried != null) mTmpCtvMarried.setChecked(false);
        ctv.setChecked(true);
        final int viewId = ctv.getId();
        switch (viewId) {
            case R.id.ctv_married:
                // Married is stored as 2 and unmarried as 1, the same mapping call() reads back.
                mDetailParams.setMaritalStatus(2);
                break;
            case R.id.ctv_unmarried:
                mDetailParams.setMaritalStatus(1);
                break;
        }
        mTmpCtvMarried = ctv;
    }

    @OnClick({R.id.ctv_type_a, R.id.ctv_type_b, R.id.ctv_type_c})
    public void onCustomTypeClicked(CheckedTextView ctv) {
        if (mTmpCtvCustomType != null) mTmpCtvCustomType.setChecked(false);
        ctv.setChecked(true);
        final int viewId = ctv.getId();
        switch (viewId) {
            case R.id.ctv_type_a:
                mDetailParams.setCustomerStatus(CustomType.A.value);
                break;
            case R.id.ctv_type_b:
                mDetailParams.setCustomerStatus(CustomType.B.value);
                break;
            case R.id.ctv_type_c:
                // The third button stores the SharePool value.
                mDetailParams.setCustomerStatus(CustomType.SharePool.value);
                break;
        }
        mTmpCtvCustomType = ctv;
    }

    @Override
    public void call(CustomData customData) {
        final CustomDetail customDetail = customData.getCustomer();
        final CustomType customType = customDetail.getCustomType();
        final int customIntentId = customDetail.getBuildingLabelId();
        final int provinceId = customDetail.getProvinceId();
        final int cityId = customDetail.getCityId();
        final int areaId = customDetail.getDistrictId();
        final int customStatus = customDetail.getCustomerStatus();
        // Statuses above 3 are kept as they are and the status chooser is hidden
        final boolean isPremium = customStatus > 3;

        addCustomIntent(customData, customIntentId);
        mIbCustomName.setValueText(customDetail.getCustomerName());
        // If the birthday cannot be turned into an age, the error is logged and the age field is
        // left as it was.
        try {
            mIbAge.setValueText(String.valueOf(Utils.getAge(customDetail.getBirthday())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIbDetailAddress.setValueText(customDetail.getAddress());
        mEtRemarks.setText(customDetail.getRemark());
        // A gender other than 1 shows as women, and a marital status other than 2 shows as
        // unmarried.
        onGenderClicked(customDetail.getGender() == 1 ? mCtvMan : mCtvWomen);
        onMarriedClicked(customDetail.getMaritalStatus() == 2 ? mCtvMarried : mCtvUnmarried);
        // A type that is neither A nor B selects the third button, which stores SharePool.
        onCustomTypeClicked(customType == CustomType.A ? mCtvTypeA : customType == CustomType.B ? mCtvTypeB : mCtvTypeC);

        // Stored phones and their verify flags are copied in first, because the phone rows are
        // built from mDetailParams.getPhones().
        mDetailParams.setPhone1(customDetail.getPhone1());
        mDetailParams.setPhone2(customDetail.getPhone2());
        mDetailParams.setPhone3(customDetail.getPhone3());
        mDetailParams.setPhone1Verify(customDetail.getPhone1Verify());
        mDetailParams.setPhone2Verify(customDetail.getPhone2Verify());
        mDetailParams.setPhone3Verify(customDetail.getPhone3Verify());
        mDetailParams.setProvinceId(provinceId);
        mDetailParams.setCityId(cityId);
        mDetailParams.setDistrictId(areaId);
        // The loaded status is sent as the old status alongside whatever new status the form ends
        // up with.
        mDetailParams.setCustomerOldStatus(customStatus);

        mDataPresenter.setPhones(mDetailParams.getPhones(), mLayoutCustomPhone);
        // A record with no phones still gets one blank row to type into.
        if (mDetailParams.getPhones().isEmpty()) {
            mDataPresenter.plusPhone(mLayoutCustomPhone);
        }
        // The ids are resolved to region objects asynchronously; until the result comes back, the
        // params hold the raw ids set above. Afterwards, any level missing from the result is
        // written as id 0.
        RegionPresenter.getProvinceCityArea(this, provinceId, cityId, areaId, selectedRegions -> {
            mRegionMap.putAll(selectedRegions);
            refreshContactAddress();
        });

        // For a status above 3, the loaded value overwrites the one set by onCustomTypeClicked; a
        // status of 5 is sent back as 5. For a status of 3 or less, the user's type choice is
        // sent.
        mLayoutCustomStatus.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        if (isPremium) {
            mDetailParams.setCustomerStatus(customStatus);
        }
    }

    /**
     * Rebuilds one checkable view per label. The view matching the stored label id is clicked,
     * which records that id; if none matches and at least one label exists, the first is clicked.
     * So when labels exist, a label id is always set.
     */
    private void addCustomIntent(CustomData customData, final int customIntentId) {
        mLayoutCustomIntent.removeAllViews();
        Stream.of(customData.getLabelsDbms()).forEach(labelsDbm -> {
            final int labelId = labelsDbm.getLableId();
            final CheckedTextView ctv = (CheckedTextView) getLayoutInflater().inflate(R.layout.layout_custom_intent, mLayoutCustomIntent, false);
            mLayoutCustomIntent.addView(ctv);
            ctv.setText(labelsDbm.getLableName());
            // Each listener captures its own labelId, so a click records the label of the view
            // that was clicked.
            ctv.setOnClickListener(v -> {
                if (mTmpCtvCustomIntent != null) mTmpCtvCustomIntent.setChecked(false);
                mTmpCtvCustomIntent = (CheckedTextView) v;
                mDetailParams.setBuildingLabelId(labelId);
                mTmpCtvCustomIntent.setChecked(true);
            });
            if (customIntentId == labelId) {
                ctv.performClick();
            } else {
                ctv.setChecked(false);
            }
        });
        if (mTmpCtvCustomIntent == null && mLayoutCustomIntent.getChildCount() > 0) {
            mLayoutCustomIntent.getChildAt(0).performClick();
        }
    }

    /**
     * Walks every RegionType and writes both name and id, so a level absent from mRegionMap is
     * shown blank with id 0. With only a province chosen, city and area are blank with ids 0.
     */
    private void refreshContactAddress() {
        Stream.of(RegionType.values()).forEach(regionType -> {
            final Region region = mRegionMap.get(regionType);
            final String name = region == null ? null : region.getName();
            final int id = region == null ? 0 : region.getId();
            switch (regionType) {
                case Province:
                    mIbProvince.setValueText(name);
                    mDetailParams.setProvinceId(id);
                    break;
                case City:
                    mIbCity.setValueText(name);
                    mDetailParams.setCityId(id);
                    break;
                case Area:
                    mIbArea.setValueText(name);
                    mDetailParams.setDistrictId(id);
                    break;
            }
        });
    }
}
