/*
 * Lets the user submit demerit records for several staff members, one tab each. The "eventStaffs"
 * list builds a tab title and a BlackPointExplainFragment, keyed by the staff's building id, for
 * every entry. A check change in any fragment recomputes whether the confirm button is enabled.
 * Confirm gathers parameters from every checked fragment and posts them with the selected estate,
 * the current staff id and the "demeritType" from the bundle. On success it shows a prompt, sets
 * RESULT_OK and closes.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.EventStaff;
import com.pridania.app.dcontrol.enums.DemeritType;
import com.pridania.app.dcontrol.fragment.BlackPointExplainFragment;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.RecordDemeritParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifyBlackPointExplainActivity extends BaseTabActivity {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private DemeritType mDemeritType;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_notify_black_point_explain;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Passed to recordDemerit on confirm.
        mDemeritType = BundleCompat.getSerializable(this, "demeritType");
        mBtnConfirm.setText(R.string.btn_submit);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        final List<EventStaff> eventStaffs = BundleCompat.getParcelables(this, "eventStaffs");
        // With no staff there is nothing to explain, so the screen closes before any tab or
        // fragment is created.
        if (eventStaffs == null || eventStaffs.isEmpty()) {
            finish();
            return;
        }
        // Titles and fragments are filled in the same order, so tab i matches fragment i; both
        // confirm loops rely on that when they fetch getFragment(i) by tab index.
        final List<String> titles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        Stream.of(eventStaffs)
                .forEach(eventStaff -> {
                    titles.add(eventStaff.getStaffName());
                    fragments.add(BlackPointExplainFragment.newInstance(
                            eventStaff.getStaffBuildingId(),
                            ((buttonView, isChecked) -> {
                                mBtnConfirm.setEnabled(false);
                                int tabCount = mTab.getTabCount();
                                for (int i = 0; i < tabCount; i++) {
                                    BlackPointExplainFragment fragment = (BlackPointExplainFragment) getFragmentHelper().getFragment(i);
                                    if (fragment.isChecked()) {
                                        mBtnConfirm.setEnabled(true);
                                    }
                                }
                            })
                    ));
                });
        // Fragments are installed and the listener added before the tabs, so the selection
        // TabLayout makes when the first tab is added can already find its fragment.
        getFragmentHelper().setFragments(fragments);
        mTab.addOnTabSelectedListener(this);
        Stream.of(titles)
                .forEach(s -> mTab.addTab(mTab.newTab().setText(s)));

        ((View) mBtnConfirm.getParent()).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Capacity 2 is only an initial size; the list grows with the number of checked tabs.
        List<RecordDemeritParams> recordDemeritDtos = new ArrayList<>(2);
        int tabCount = mTab.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            BlackPointExplainFragment fragment = (BlackPointExplainFragment) getFragmentHelper().getFragment(i);
            if (fragment.isChecked()) {
                RecordDemeritParams demeritParams = fragment.getDemeritParams();
                // A checked fragment may still yield no parameters, and such tabs are left out of
                // the request.
                if (demeritParams != null) {
                    recordDemeritDtos.add(demeritParams);
                }
            }
        }
        // If nothing usable was collected, no request is sent and the screen stays open.
        if (recordDemeritDtos.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId", EstateHelper.getSelectedEstateId());
        params.put("staffId", AccountHelper.getStaffId());
        params.put("recordDemeritDtos", recordDemeritDtos);
        // The success callback alone sets RESULT_OK and finishes, so a failed request leaves the
        // user on this screen with their input.
        HttpMethods.recordDemerit(this, params, mDemeritType, object -> {
            showText(R.string.prompt_record_demerit);
            getActivity().setResult(Activity.RESULT_OK);
            finish();
        });
    }

    /**
     * Fragments switched by the tabs are placed in this container.
     */
    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }
}
