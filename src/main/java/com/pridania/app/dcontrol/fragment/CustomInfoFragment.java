/*
 * Shows one customer's profile. The id and inlet come from the arguments Bundle; initDatas fills
 * placeholder values and starts a detail request, and onResume repeats that request each time the
 * fragment returns to the foreground. Results come back through this object's own Observer
 * callbacks: onNext copies the CustomDetail fields into the bound views and rebuilds the phone
 * rows, while onError blanks the placeholders only if nothing has loaded yet. The last loaded
 * detail and the ownership flag stay in fields, so the host can read them through getCustomDetail
 * and isMyCustom.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.CustomData;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.helper.CustomHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.util.Utils;

import java.util.Date;
import java.util.List;

import rx.Observer;

public class CustomInfoFragment extends BaseTabFragment implements Observer<CustomData> {
    @BindView(R.id.tv_gender) TextView mTvGender;
    @BindView(R.id.tv_age) TextView mTvAge;
    @BindView(R.id.layout_custom_phone) LinearLayout mLayoutCustomPhone;
    @BindView(R.id.tv_first_visit_time) TextView mTvFirstVisitTime;
    @BindView(R.id.tv_custom_effectiveness) TextView mTvCustomEffectiveness;
    @BindView(R.id.tv_custom_intent) TextView mTvCustomIntent;
    @BindView(R.id.tv_work_area) TextView mTvWorkArea;
    @BindView(R.id.tv_demand_household) TextView mTvDemandHousehold;
    @BindView(R.id.tv_demand_area) TextView mTvDemandArea;
    @BindView(R.id.tv_purchase_use) TextView mTvPurchaseUse;
    @BindView(R.id.tv_univalent_reaction) TextView mTvUnivalentReaction;
    @BindView(R.id.tv_get_channel) TextView mTvGetChannel;
    @BindView(R.id.tv_remarks) TextView mTvRemarks;

    private static final String ARG_CUSTOM_ID = "custom_id";
    private static final String ARG_INLET = "inlet";

    /**
     * Read from the arguments in onCreate and stays 0 when the fragment has no arguments.
     */
    private int mCustomId;
    /**
     * Null until the first onNext; onError uses this to tell a first failure from a failed
     * refresh.
     */
    @Nullable private CustomDetail mCustomDetail;
    /**
     * Passed to CustomData.getMobileType to choose how each phone number is formatted.
     */
    private CustomDetailInlet mInlet;
    /**
     * Copied from the response in onNext and false until then.
     */
    private boolean isMyCustom;

    /**
     * The id and inlet are passed through the arguments Bundle so they survive recreation.
     */
    public static CustomInfoFragment newInstance(int id, CustomDetailInlet inlet) {
        CustomInfoFragment fragment = new CustomInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CUSTOM_ID, id);
        args.putSerializable(ARG_INLET, inlet);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mCustomId = args.getInt(ARG_CUSTOM_ID);
            mInlet = (CustomDetailInlet) args.getSerializable(ARG_INLET);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Placeholder values shown until a response arrives; the phone block stays hidden until
        // addCustomPhones finds at least one number.
        mTvGender.setText(R.string.label_man);
        mTvAge.setText(String.valueOf(0));
        mTvFirstVisitTime.setText(DateFormatCompat.formatYMD(new Date()));
        mTvRemarks.setText(R.string.label_none);
        mTvCustomEffectiveness.setText(R.string.label_none);
        mLayoutCustomPhone.setVisibility(View.GONE);
        // This fragment is passed both as the first argument and as the Observer that receives
        // onNext or onError.
        HttpMethods.getCustomDetail(this, mCustomId, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_custom_info;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume; because addCustomPhones clears old rows first, repeated
        // responses do not pile up rows.
        HttpMethods.getCustomDetail(this, mCustomId, this);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Clearing only when no detail has loaded keeps previously shown data on screen after a
        // failed refresh.
        if (mCustomDetail == null) {
            mTvGender.setText(null);
            mTvAge.setText(null);
            mTvFirstVisitTime.setText(null);
            mTvRemarks.setText(null);
            mTvCustomEffectiveness.setText(null);
        }
    }

    @Override
    public void onNext(CustomData customData) {
        mCustomDetail = customData.getCustomer();
        isMyCustom = customData.isMyCustom();
        Integer gender = mCustomDetail.getGender();
        int valid = mCustomDetail.getValid();
        // Gender 2 selects the women label and any other non-null value the man label; null leaves
        // the field empty.
        if (gender != null) {
            mTvGender.setText(gender == 2
                    ? R.string.label_women : R.string.label_man);
        } else {
            mTvGender.setText(null);
        }
        mTvAge.setText(mCustomDetail.getAge());
        mTvFirstVisitTime.setText(DateFormatCompat.formatYMD(mCustomDetail.getFirstAccessTime()));
        mTvRemarks.setText(mCustomDetail.getRemark());
        addCustomPhones(customData, mCustomDetail.getPhones());
        // Matches the customer's building label id against the label list in the response to fill
        // the intent text.
        addCustomIntent(customData, mCustomDetail.getBuildingLabelId());
        mTvWorkArea.setText(mCustomDetail.getWorkingArea());
        mTvDemandHousehold.setText(mCustomDetail.getDemandUnit());
        mTvDemandArea.setText(mCustomDetail.getDemandArea());
        mTvPurchaseUse.setText(mCustomDetail.getHomeUse());
        mTvUnivalentReaction.setText(mCustomDetail.getPriceFeel());
        mTvGetChannel.setText(mCustomDetail.getKnowChannel());
        // Example: valid 1 shows the validity label, 2 the invalid label, and anything else, such
        // as 0, the none label.
        int textId = valid == 1 ? R.string.label_validity :
                valid == 2 ? R.string.label_invalid :
                        R.string.label_none;
        mTvCustomEffectiveness.setText(textId);
    }

    @Nullable
    public CustomDetail getCustomDetail() {
        return mCustomDetail;
    }

    public boolean isMyCustom() {
        return isMyCustom;
    }

    private void addCustomIntent(CustomData custom, int labelsId) {
        // Each label whose id equals labelsId sets the text, so with several matches the last one
        // wins; with no match the view keeps its earlier text.
        Stream.of(custom.getLabelsDbms()).forEach(labelsDbm -> {
            int buildingLabelId = labelsDbm.getLableId();
            if (labelsId == buildingLabelId) {
                mTvCustomIntent.setText(labelsDbm.getLableName());
            }
        });
    }

    private void addCustomPhones(CustomData data, List<String> phones) {
        // Clears the rows from any earlier response before inflating one row per number.
        mLayoutCustomPhone.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        Stream.of(phones).forEach(phone -> {
            // Inflated with attachToRoot false and then added explicitly, so the row is attached
            // exactly once.
            View view = inflater.inflate(R.layout.layout_custom_info_phone, mLayoutCustomPhone, false);
            mLayoutCustomPhone.addView(view);
            TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            TextView tvIndex = (TextView) view.findViewById(R.id.tv_index);
            ImageButton ibCallPhone = (ImageButton) view.findViewById(R.id.ib_call_phone);
            // The call button appears only when data.isMyCustom() is true and the number also
            // passes Utils.isMobileNo.
            int visibility = data.isMyCustom() && Utils.isMobileNo(phone) ?
                    View.VISIBLE : View.GONE;
            ibCallPhone.setVisibility(visibility);
            tvPhone.setText(Utils.formatMobileNo(phone, data.getMobileType(mInlet)));
            // The index is 1-based: the third number has indexOf 2, plus 1 gives 3. Because
            // indexOf returns the first match, a repeated number shows the index of its first
            // occurrence.
            tvIndex.setText(getString(R.string.label_phone_, phones.indexOf(phone) + 1));
            ibCallPhone.setOnClickListener(v -> CustomHelper.callCustomPhone(this, mCustomId, phone));
        });
        // An empty list hides the whole block, matching the placeholder state set in initDatas.
        mLayoutCustomPhone.setVisibility(phones.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
