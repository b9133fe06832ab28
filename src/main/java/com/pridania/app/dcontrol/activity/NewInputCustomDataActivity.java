/*
 * Builds the form for entering or editing one customer's details and sends it to the server as a
 * NewModifyCustomDetailParams request. initViews must run before initDatas and initListeners,
 * because both use the presenter it creates. initListeners passes this activity as the Action1
 * callback to getCustomDetail, and call then fills both the widgets and mDetailParams from the
 * loaded record. Choice fields open AnswerActivity, and onActivityResult stores the joined picks
 * back into the button and the params. Groups of checked text views keep one choice each through
 * the mTmp fields. postDatas copies the phone rows, checks them, may ask for confirmation and
 * submits.
 */
package com.pridania.app.dcontrol.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.entity.CustomData;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.entity.NaireQuestion;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.NewModifyCustomDetailParams;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.presenter.CustomDataPresenter;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements Action1<CustomData> so the activity itself receives the loaded customer through call.
 */
public class NewInputCustomDataActivity extends BaseActivity implements Action1<CustomData> {

    @BindView(R.id.layout_custom_phone)
    LinearLayout mLayoutCustomPhone;

    @BindView(R.id.layout_custom_status)
    LinearLayout mLayoutCustomStatus;

    @BindView(R.id.ib_custom_name)
    ItemButton mIbCustomName;

    @BindView(R.id.ib_work_area)
    ItemButton mIbWorkArea;

    @BindView(R.id.ctv_man)
    AppCompatCheckedTextView mCtvMan;

    @BindView(R.id.ctv_women)
    AppCompatCheckedTextView mCtvWomen;

    @BindView(R.id.ctv_type_a)
    AppCompatCheckedTextView mCtvTypeA;

    @BindView(R.id.ctv_type_b)
    AppCompatCheckedTextView mCtvTypeB;

    @BindView(R.id.ctv_type_c)
    AppCompatCheckedTextView mCtvTypeC;

    @BindView(R.id.ctv_yes)
    AppCompatCheckedTextView mCtvYes;

    @BindView(R.id.ctv_no)
    AppCompatCheckedTextView mCtvNo;

    @BindView(R.id.ctv_validity)
    AppCompatCheckedTextView mCtvValidity;

    @BindView(R.id.ctv_invalid)
    AppCompatCheckedTextView mCtvInvalid;

    @BindView(R.id.ib_demand_household)
    ItemButton mIbDemandHousehold;

    @BindView(R.id.ib_demand_area)
    ItemButton mIbDemandArea;

    @BindView(R.id.ib_purchase_use)
    ItemButton mIbPurchaseUse;

    @BindView(R.id.ib_univalent_reaction)
    ItemButton mIbUnivalentReaction;

    @BindView(R.id.ib_age)
    ItemButton mIbAge;

    @BindView(R.id.ib_get_channel)
    ItemButton mIbGetChannel;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @BindView(R.id.et_remarks)
    AppCompatEditText mEtRemarks;

    @BindView(R.id.layout_custom_intent)
    LinearLayout mLayoutCustomIntent;

    /**
     * Owns the phone rows inside mLayoutCustomPhone and supplies the customer name and id.
     */
    private CustomDataPresenter mDataPresenter;

    /**
     * Each mTmp field holds the view checked last in its group; the group's click handler unchecks
     * it before checking the new one, so at most one view per group stays checked.
     */
    private CheckedTextView mTmpCtvGender;
    private CheckedTextView mTmpCtvCustomType;
    private CheckedTextView mTmpCtvFirstPurchase;
    private CheckedTextView mTmpCtvCustomEffectiveness;
    private CheckedTextView mTmpCtvCustomIntent;

    /**
     * The single request object that every listener and handler writes into and that postDatas
     * submits; being final, all lambdas see the same instance.
     */
    private final NewModifyCustomDetailParams mDetailParams = new NewModifyCustomDetailParams();

    @Override
    public void initViews(Bundle savedInstanceState) {
        mDataPresenter = new CustomDataPresenter(this);
        // The reception flag is only ever set to 1 here; when the extra is absent or false the
        // params keep their default.
        if (getBundle().getBoolean("isReception")) {
            mDetailParams.setIsReception(1);
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mBtnConfirm.setText(R.string.btn_submit);
        // Starts with one phone row so the form is usable before data loads; call later replaces
        // the rows through setPhones.
        mDataPresenter.plusPhone(mLayoutCustomPhone);
        mIbCustomName.setValueText(mDataPresenter.getCustomName());
        mDetailParams.setId(mDataPresenter.getCustomId());
        // Caps the name at 10 characters and the remarks at 100.
        mIbCustomName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mEtRemarks.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // Hidden until call knows the loaded status and decides whether the chooser applies.
        mLayoutCustomStatus.setVisibility(View.GONE);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mIbCustomName.addTextChangedListener(new TextWatcherListener() {

            @Override
            public void afterTextChanged(Editable s) {
                mDetailParams.setCustomerName(s.toString());
            }
        });
        mIbAge.addTextChangedListener(new TextWatcherListener() {

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field returns early, so the birthday set last stays in the params.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Turns an age into a birthday by moving the current time back that many years; an
                // age of 30 gives now minus 30 years, formatted by formatYMDHMS.
                int year = Utils.valueOf(s, 0);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.YEAR, -year);
                mDetailParams.setBirthday(DateFormatCompat.formatYMDHMS(calendar.getTime()).toString());
            }
        });
        mEtRemarks.addTextChangedListener(new TextWatcherListener() {

            @Override
            public void afterTextChanged(Editable s) {
                // Remarks are stored trimmed, while the text field keeps any spaces.
                mDetailParams.setRemark(s.toString().trim());
            }
        });
        // The loaded CustomData arrives in call, which overwrites the name and phone rows set in
        // initDatas.
        mDataPresenter.getCustomDetail(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_new_input_custom_data;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // Picks are joined with "/", so choosing "A" and "B" gives "A/B".
        String answer = getAnswer(data, getDelimiter());

        // Request codes match the ones used in onAnswerClicked and onNaireClicked; each case
        // writes the same string to the button and to its params field, which getSelectedAnswers
        // reads to preselect the picks next time.
        switch (requestCode) {
            case 18:
                mIbDemandHousehold.setValueText(answer);
                mDetailParams.setDemandUnit(answer);
                break;
            case 19:
                mIbDemandArea.setValueText(answer);
                mDetailParams.setDemandArea(answer);
                break;
            case 20:
                mIbPurchaseUse.setValueText(answer);
                mDetailParams.setHomeUse(answer);
                break;
            case 21:
                mIbUnivalentReaction.setValueText(answer);
                mDetailParams.setPriceFeel(answer);
                break;
            case 22:
                mIbGetChannel.setValueText(answer);
                mDetailParams.setKnowChannel(answer);
                break;
            case 23:
                mIbAge.setValueText(answer);
                mDetailParams.setAge(answer);
                break;
            case 38:
                mIbWorkArea.setValueText(answer);
                mDetailParams.setWorkingArea(answer);
                break;
        }
    }

    /**
     * Only the confirm button is bound, and it starts submission.
     */
    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                postDatas();
                break;
        }
    }

    /**
     * Age picks come from a preset list, unlike the fields handled by onAnswerClicked.
     */
    @OnClick({R.id.ib_age})
    public void onNaireClicked(ItemButton view) {
        ItemButton button = view;
        switch (button.getId()) {
            case R.id.ib_get_channel:
                // Fetches the channel list first and opens the multi-choice picker with it as
                // preset answers once the list arrives.
                HttpMethods.getCustomLearnChannel(this, (list) -> {
                    Bundle bundle = getChooseAnswerParams(button,
                            Stream.of(list).map(NaireQuestion::new).collect(Collectors.toList()));
                    bundle.putBoolean("singleSelection", false);
                    startActivityForResult(AnswerActivity.class, bundle, 22);
                });
                break;
            case R.id.ib_age:
                // Presets come from R.array.array_age; only one age may be chosen, and the result
                // returns under code 23.
                Bundle bundle = getChooseAnswerParams(button);
                bundle.putBoolean("singleSelection", true);
                startActivityForResult(AnswerActivity.class, bundle, 23);
                break;
        }
    }

    /**
     * Sends the button's prompt and its current picks but no presetAnswers. Work area, household
     * and channel allow many picks; area, use and price reaction allow one.
     */
    @OnClick({R.id.ib_work_area, R.id.ib_demand_household, R.id.ib_demand_area,
            R.id.ib_purchase_use, R.id.ib_univalent_reaction, R.id.ib_get_channel})
    public void onAnswerClicked(ItemButton view) {
        ItemButton button = view;
        int id = button.getId();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("contentType", button.getPrompt());
        bundle.putParcelableArrayList("selectedAnswers", getSelectedAnswers(button));
        switch (id) {
            case R.id.ib_work_area:
                bundle.putBoolean("singleSelection", false);
                startActivityForResult(AnswerActivity.class, bundle, 38);
                break;
            case R.id.ib_demand_household:
                bundle.putBoolean("singleSelection", false);
                startActivityForResult(AnswerActivity.class, bundle, 18);
                break;
            case R.id.ib_demand_area:
                bundle.putBoolean("singleSelection", true);
                startActivityForResult(AnswerActivity.class, bundle, 19);
                break;
            case R.id.ib_purchase_use:
                bundle.putBoolean("singleSelection", true);
                startActivityForResult(AnswerActivity.class, bundle, 20);
                break;
            case R.id.ib_univalent_reaction:
                bundle.putBoolean("singleSelection", true);
                startActivityForResult(AnswerActivity.class, bundle, 21);
                break;
            case R.id.ib_get_channel:
                bundle.putBoolean("singleSelection", false);
                startActivityForResult(AnswerActivity.class, bundle, 22);
                break;
        }
    }

    /**
     * Stores gender as 1 for man and 2 for women.
     */
    @OnClick({R.id.ctv_man, R.id.ctv_women})
    public void onGenderClicked(CheckedTextView view) {
        if (mTmpCtvGender != null) {
            mTmpCtvGender.setChecked(false);
        }
        view.setChecked(true);
        switch (view.getId()) {
            case R.id.ctv_man:
                mDetailParams.setGender(1);
                break;
            case R.id.ctv_women:
                mDetailParams.setGender(2);
                break;
        }
        mTmpCtvGender = view;
    }

    /**
     * The third option maps to the SharePool type, which postDatas asks to confirm before
     * submitting.
     */
    @OnClick({R.id.ctv_type_a, R.id.ctv_type_b, R.id.ctv_type_c})
    public void onCustomTypeClicked(CheckedTextView view) {
        if (mTmpCtvCustomType != null) {
            mTmpCtvCustomType.setChecked(false);
        }
        view.setChecked(true);
        switch (view.getId()) {
            case R.id.ctv_type_a:
                mDetailParams.setCustomerStatus(CustomType.A.value);
                break;
            case R.id.ctv_type_b:
                mDetailParams.setCustomerStatus(CustomType.B.value);
                break;
            case R.id.ctv_type_c:
                mDetailParams.setCustomerStatus(CustomType.SharePool.value);
                break;
        }
        mTmpCtvCustomType = view;
    }

    /**
     * Stores true or false for a first purchase.
     */
    @OnClick({R.id.ctv_yes, R.id.ctv_no})
    public void onFirstPurchaseClicked(CheckedTextView view) {
        if (mTmpCtvFirstPurchase != null) {
            mTmpCtvFirstPurchase.setChecked(false);
        }
        view.setChecked(true);
        switch (view.getId()) {
            case R.id.ctv_yes:
                mDetailParams.setFirstPurchase(true);
                break;
            case R.id.ctv_no:
                mDetailParams.setFirstPurchase(false);
                break;
        }
        mTmpCtvFirstPurchase = view;
    }

    /**
     * Also used by call with a null view: the previous choice is unchecked and the method returns
     * before setValid, so the group is cleared while the params keep their value.
     */
    @OnClick({R.id.ctv_validity, R.id.ctv_invalid})
    public void onCustomEffectivenessClicked(CheckedTextView view) {
        if (mTmpCtvCustomEffectiveness != null) {
            mTmpCtvCustomEffectiveness.setChecked(false);
        }
        if (view == null) {
            return;
        }
        view.setChecked(true);
        switch (view.getId()) {
            case R.id.ctv_validity:
                mDetailParams.setValid(1);// 有效
                break;
            case R.id.ctv_invalid:
                mDetailParams.setValid(2);// 无效
                break;
        }
        mTmpCtvCustomEffectiveness = view;
    }

    /**
     * Restores the form by calling the same click handlers a user would trigger, so checks and
     * params stay in step. The order matters: the type handler sets the customer status, and the
     * status check further down may override it.
     */
    @Override
    public void call(CustomData data) {
        CustomDetail detail = data.getCustomer();

        CustomType customType = detail.getCustomType();
        int appointLabelId = detail.getBuildingLabelId();
        int customStatus = detail.getCustomerStatus();
        Boolean firstPurchase = detail.isFirstPurchase();
        Integer gender = detail.getGender();
        int validity = detail.getValid();// 1 有效 2无效
        addCustomIntent(data, appointLabelId);
        mIbCustomName.setValueText(detail.getCustomerName());
        mEtRemarks.setText(detail.getRemark());
        if (gender != null) {
            onGenderClicked(gender == 1 ? mCtvMan : mCtvWomen);
        }
        // Any other type leaves the type group unchecked and the status untouched here.
        if (customType == CustomType.A || customType == CustomType.B || customType == CustomType.SharePool) {
            onCustomTypeClicked(customType == CustomType.A ? mCtvTypeA :
                    customType == CustomType.B ? mCtvTypeB : mCtvTypeC);
        }
        if (firstPurchase != null) {
            onFirstPurchaseClicked(firstPurchase ? mCtvYes : mCtvNo);
        }
        // A validity other than 1 or 2 passes null, which clears the group.
        onCustomEffectivenessClicked(validity == 1 ? mCtvValidity : validity == 2 ? mCtvInvalid : null);

        // The loaded phones go into the params first, and the rows are then rebuilt from what
        // getPhones returns.
        mDetailParams.setPhone1(detail.getPhone1());
        mDetailParams.setPhone2(detail.getPhone2());
        mDetailParams.setPhone3(detail.getPhone3());
        mDetailParams.setPhone1Verify(detail.getPhone1Verify());
        mDetailParams.setPhone2Verify(detail.getPhone2Verify());
        mDetailParams.setPhone3Verify(detail.getPhone3Verify());


        mDetailParams.setCustomerOldStatus(customStatus);
        List<CustomDetail.Phone> phones = mDetailParams.getPhones();
        mDataPresenter.setPhones(phones, mLayoutCustomPhone);
        // An empty list still gets one blank row to type into.
        if (phones.isEmpty()) {
            mDataPresenter.plusPhone(mLayoutCustomPhone);
        }

        // Statuses above 3 hide the status chooser and are kept unchanged
        boolean cCustom = (customStatus > 3);
        mLayoutCustomStatus.setVisibility(cCustom ? View.GONE : View.VISIBLE);
        // Because this runs after the type group was restored, it replaces the status that
        // onCustomTypeClicked set. Status 5 hides the chooser and sends 5 back; status 2 keeps the
        // chooser and uses whatever type is clicked.
        if (cCustom) {
            mDetailParams.setCustomerStatus(customStatus);
        }

        // Params are filled first and the buttons are read back from them, so display and request
        // hold the same strings.
        mDetailParams.setWorkingArea(detail.getWorkingArea());
        mDetailParams.setDemandUnit(detail.getDemandUnit());
        mDetailParams.setDemandArea(detail.getDemandArea());
        // Copies the loaded value again, null included.
        mDetailParams.setFirstPurchase(firstPurchase);
        mDetailParams.setHomeUse(detail.getHomeUse());
        mDetailParams.setPriceFeel(detail.getPriceFeel());
        mDetailParams.setKnowChannel(detail.getKnowChannel());
        mDetailParams.setAge(detail.getAge());

        mIbWorkArea.setValueText(mDetailParams.getWorkingArea());
        mIbDemandHousehold.setValueText(mDetailParams.getDemandUnit());
        mIbDemandArea.setValueText(mDetailParams.getDemandArea());
        mIbPurchaseUse.setValueText(mDetailParams.getHomeUse());
        mIbUnivalentReaction.setValueText(mDetailParams.getPriceFeel());
        mIbGetChannel.setValueText(mDetailParams.getKnowChannel());
        mIbAge.setValueText(mDetailParams.getAge());
    }

    // 添加客户意向
    private void addCustomIntent(CustomData data, int appointLabelId) {
        // Clears earlier views so a second load does not add duplicate labels.
        mLayoutCustomIntent.removeAllViews();
        Stream.of(data.getLabelsDbms()).forEach(dbmsBuildLabel -> {
            int labelId = dbmsBuildLabel.getLableId();
            boolean isAppoint = appointLabelId == labelId;
            CheckedTextView itemView = (CheckedTextView) getLayoutInflater().inflate(R.layout.layout_custom_intent, mLayoutCustomIntent, false);
            mLayoutCustomIntent.addView(itemView);
            itemView.setText(dbmsBuildLabel.getLableName());
            itemView.setOnClickListener(v -> {
                if (mTmpCtvCustomIntent != null) {
                    mTmpCtvCustomIntent.setChecked(false);
                }
                mTmpCtvCustomIntent = (CheckedTextView) v;
                mDetailParams.setBuildingLabelId(labelId);
                mTmpCtvCustomIntent.setChecked(true);
            });
            if (isAppoint) {
                // performClick runs the listener above, which updates both the check state and the
                // params.
                itemView.performClick();
            } else {
                itemView.setChecked(false);
            }
        });

    }

    /**
     * Phone fields are cleared before being refilled from the current rows, so a row removed since
     * loading is not sent again.
     */
    private void postDatas() {
        List<CustomDetail.Phone> phones = mDataPresenter.getPhones();
        mDetailParams.clearPhone();

        for (int index = 0; index < phones.size(); index++) {
            CustomDetail.Phone dbmsCustomerPhone = phones.get(index);
            String phoneNumber = dbmsCustomerPhone.getPhone();
            // The first number failing Utils.isHidenMobileNo stops submission, and the message
            // gets its 1-based position, so a bad second row shows 2.
            if (!Utils.isHidenMobileNo(phoneNumber)) {
                showText(R.string.prompt_phone_format_error_, index + 1);
                return;
            }
            // Phone verification stores 2 for valid, while setValid stores 1 for valid.
            int verifyValue = dbmsCustomerPhone.isValid() ? 2 : 1; // 2有效， 1无效
            // Only the first three rows fit the params; later rows are format-checked but not
            // sent.
            switch (index) {
                case 0:
                    mDetailParams.setPhone1(phoneNumber);
                    mDetailParams.setPhone1Verify(verifyValue);
                    break;
                case 1:
                    mDetailParams.setPhone2(phoneNumber);
                    mDetailParams.setPhone2Verify(verifyValue);
                    break;
                case 2:
                    mDetailParams.setPhone3(phoneNumber);
                    mDetailParams.setPhone3Verify(verifyValue);
                    break;
            }
        }

        // Submission goes ahead only if the params' own check passes; nothing is shown here when
        // it fails.
        if (!mDetailParams.isValid()) {
            return;
        }
        // Shared by the dialog and the direct path; only the positive button sends, and a
        // successful response closes the screen.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            if (which != DialogInterface.BUTTON_POSITIVE) {
                return;
            }
            HttpMethods.modifyCustomDetail(this, mDetailParams, response ->
                    finish());
        };
        // Moving a customer to SharePool needs confirmation; any other status calls the listener
        // at once with a null dialog and a positive button.
        if (CustomType.convert(mDetailParams.getCustomerStatus()) == CustomType.SharePool) {
            DialogCompat.show(this, R.string.prompt_convert_c_custom, listener);
        } else {
            listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * Reads the picks AnswerActivity returns under "selectedAnswers" and joins them.
     */
    private String getAnswer(Intent data, String delimiter) {
        List<NaireQuestion> answers = data.getParcelableArrayListExtra("selectedAnswers");
        return getDescribe(answers, delimiter);
    }

    /**
     * Null or empty picks give "", and three picks give "A/B/C" with the delimiter only between
     * names.
     */
    private String getDescribe(List<NaireQuestion> answers, String delimiter) {
        if (answers == null || answers.isEmpty()) {
            return "";
        }
        StringBuilder describe = new StringBuilder();
        for (int index = 0; index < answers.size(); index++) {
            if (index != 0) {
                describe.append(delimiter);
            }
            NaireQuestion question = answers.get(index);
            describe.append(question.getQuestionName());
        }
        return describe.toString();
    }

    /**
     * Maps a button to its preset string array; only ib_age has one.
     */
    private Bundle getChooseAnswerParams(ItemButton button) {
        int id = button.getId();
        int arrayId = 0;
        switch(id) {
            case R.id.ib_age:
                arrayId = R.array.array_age;
                break;
        }
        String[] array = getResources().getStringArray(arrayId);
        List<NaireQuestion> questions = Stream.of(array).map(NaireQuestion::new).collect(Collectors.toList());
        return getChooseAnswerParams(button, questions);
    }

    /**
     * Prompt is sent as both contentType and title, and the presets are copied into a new
     * ArrayList for the Bundle.
     */
    private Bundle getChooseAnswerParams(ItemButton button, List<NaireQuestion> questions) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("contentType", button.getPrompt());
        bundle.putParcelableArrayList("presetAnswers", new ArrayList<>(questions));
        bundle.putParcelableArrayList("selectedAnswers", getSelectedAnswers(button));
        bundle.putCharSequence("title", button.getPrompt());
        return bundle;
    }

    /**
     * Turns the stored string back into picks for preselection: "A/B" gives two answers, while
     * null or empty gives null, so nothing is preselected.
     */
    private ArrayList<NaireQuestion> getSelectedAnswers(ItemButton button) {
        int id = button.getId();
        String selectedString = null;
        switch (id) {
            case R.id.ib_work_area:
                selectedString = mDetailParams.getWorkingArea();
                break;
            case R.id.ib_demand_household:
                selectedString = mDetailParams.getDemandUnit();
                break;
            case R.id.ib_demand_area:
                selectedString = mDetailParams.getDemandArea();
                break;
            case R.id.ib_purchase_use:
                selectedString = mDetailParams.getHomeUse();
                break;
            case R.id.ib_univalent_reaction:
                selectedString = mDetailParams.getPriceFeel();
                break;
            case R.id.ib_get_channel:
                selectedString = mDetailParams.getKnowChannel();
                break;
            case R.id.ib_age:
                selectedString = mDetailParams.getAge();
                break;
        }
        List<NaireQuestion> questions = null;
        if (!TextUtils.isEmpty(selectedString)) {
            String[] selectedArray = selectedString.split(getDelimiter());
            questions = Stream.of(selectedArray).map(NaireQuestion::new).collect(Collectors.toList());
        }
        return questions != null ? new ArrayList<>(questions) : null;
    }

    /**
     * Joining in onActivityResult and splitting in getSelectedAnswers both use this, so an answer
     * name that contains "/" comes back as two picks.
     */
    private String getDelimiter() {
        return "/";
    }

}
