/*
 * Shows one counselor's customers, with three summary counts on top and one tab per customer type.
 * Each tab has a fragment listing that counselor's customers of the type. The type list built in
 * initViews fixes the tab and fragment order, and refreshTabCustomCount finds a tab by the type's
 * position in that list. Counts start at zero, then come from the server on start and again
 * whenever a StaffCustomShareEvent is posted. Tapping the rows around two of the counts opens
 * StaffTypeCustomActivity filtered by that category.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.Counselor;
import com.pridania.app.dcontrol.entity.StaffCustomCount;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.enums.StaffCustomType;
import com.pridania.app.dcontrol.event.StaffCustomShareEvent;
import com.pridania.app.dcontrol.fragment.StaffCustomItemFragment;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.helper.IFragmentHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaffCustomActivity extends TabStaffCustomChangedActivity {

    @BindView(R.id.tv_to_visit_count)
    TextView mTvAllCustomCount;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_all_custom_count)
    TextView mTvToVisitCustom;
    @BindView(R.id.tv_type1)
    TextView mTvType1;
    @BindView(R.id.tv_ab_custom_count)
    TextView mTvToPerfectDataCustom;
    @BindView(R.id.tv_type2)
    TextView mTvType2;
    @BindView(R.id.tab_custom_type)
    TabLayout mTabCustomLayout;

    private Counselor mCounselor;
    /**
     * Order here equals both tab index and fragment order; it holds six entries either way.
     */
    private final List<CustomType> mCustomTypes = new ArrayList<>();

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_staff_custom;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTabCustomLayout.addOnTabSelectedListener(this);
        mTvType.setText(R.string.label_all_custom_count);
        mTvType1.setText(R.string.label_to_visit_custom);
        mTvType2.setText(R.string.label_to_perfect_data_custom);

        // Requires a Counselor under "counselor" in the starting bundle; its id feeds every
        // request and fragment.
        mCounselor = BundleCompat.getParcelable(this, "counselor");
        setTitle(getString(R.string.label_custom_, mCounselor.getName()));

        mCustomTypes.add(CustomType.A);
        mCustomTypes.add(CustomType.B);
        mCustomTypes.add(CustomType.Identify);
        mCustomTypes.add(CustomType.Subscribe);
        mCustomTypes.add(CustomType.Signed);
        // With definition on, the list is Undefined, A, B, Identify, Subscribe, Signed; otherwise
        // it is A, B, Identify, Subscribe, Signed, Refund.
        if (EstateHelper.isDefinition()) {
            mCustomTypes.add(0, CustomType.Undefined);
        } else {
            mCustomTypes.add(CustomType.Refund);
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        IFragmentHelper fragmentHelper = getFragmentHelper();
        Stream.of(mCustomTypes).forEach(customType -> {
            StaffCustomItemFragment fragment = StaffCustomItemFragment.newInstance(customType, mCounselor.getId());
            fragmentHelper.addFragments(fragment);
            // The second argument selects only the first tab added, since the tab count is 0 just
            // then. Each label is the type name, a line break and a count.
            mTabCustomLayout.addTab(mTabCustomLayout.newTab()
                            .setText(customType.name + "\n" + 0),
                    mTabCustomLayout.getTabCount() == 0);
        });

        mTvAllCustomCount.setText(String.valueOf(0));
        mTvToVisitCustom.setText(String.valueOf(0));
        mTvToPerfectDataCustom.setText(String.valueOf(0));
        // Calls the subscriber directly, so the counts load once without waiting for an event.
        onStaffCustomShare(StaffCustomShareEvent.create());
    }

    @SuppressWarnings("all")
    @Override
    public void initListeners(Bundle savedInstanceState) {
        final int staffId = mCounselor.getId();
        ((View) mTvToVisitCustom.getParent()).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("staffId", staffId);
            bundle.putSerializable("staffCustomType", StaffCustomType.ToVisitCustom);
            startActivity(StaffTypeCustomActivity.class, bundle);
        });

        ((View) mTvToPerfectDataCustom.getParent()).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("staffId", staffId);
            bundle.putSerializable("staffCustomType", StaffCustomType.ToPerfectDataCustom);
            startActivity(StaffTypeCustomActivity.class, bundle);
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStaffCustomShare(StaffCustomShareEvent event) {
        // An event delivered while mCounselor is unset is ignored, since the request needs its id.
        if (mCounselor == null) {
            return;
        }
        HttpMethods.getStaffCustomCount(this, mCounselor.getId(),
                new com.pridania.app.dcontrol.httprequest.observer.Callback<StaffCustomCount>() {

            @Override
            public void onNext(StaffCustomCount result) {
                setCustomCount(result);
            }
        });
    }

    private void setCustomCount(StaffCustomCount staffCustomCount) {
        mTvAllCustomCount.setText(String.valueOf(staffCustomCount.getAllCustomerNum()));
        mTvToVisitCustom.setText(String.valueOf(staffCustomCount.getCustomerReturnVisitNum()));
        mTvToPerfectDataCustom.setText(String.valueOf(staffCustomCount.getCustomerNotPerfect()));

        // Resets every tab to 0 first, so a type missing from the reply does not keep an old
        // count.
        for (CustomType customType : mCustomTypes) {
            refreshTabCustomCount(customType, 0);
        }

        for (StaffCustomCount.CustomTypeCount customTypeCount : staffCustomCount.getCustomerTypes()) {
            refreshTabCustomCount(customTypeCount.getCustomerStatus(), customTypeCount.getNum());
        }
    }

    private void refreshTabCustomCount(CustomType customType, int count) {
        // A type not in mCustomTypes gives index -1, getTabAt returns null and that count is
        // dropped.
        int index = mCustomTypes.indexOf(customType);
        TabLayout.Tab tabAt = mTabCustomLayout.getTabAt(index);
        if (tabAt != null) {
            tabAt.setText(customType.name + "\n" + count);
        }
    }
}
