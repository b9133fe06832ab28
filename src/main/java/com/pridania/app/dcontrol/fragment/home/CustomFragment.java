/*
 * Shows customer tabs, one per CustomType, each of which opens a CustomItemFragment in the child
 * container, plus three count labels and an options menu that depends on the role. The tab list
 * depends on the current estate: onEstateChanged rebuilds mCustomTypes and the tabs, and it runs
 * once from initViews and again for every EstateChangedEvent posted to the default EventBus
 * between onCreate and onDestroy. Tab positions match mCustomTypes indexes, and both onTabSelected
 * and the search item depend on that. Each CustomItemFragment receives this fragment as an
 * Action1, whose call writes the counts into the labels.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.CustomToTrackActivity;
import com.pridania.app.dcontrol.activity.SearchCustomActivity;
import com.pridania.app.dcontrol.activity.ToVisitCustomActivity;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.PropertyConsultantCustom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.event.EstateChangedEvent;
import com.pridania.app.dcontrol.fragment.BaseTabFragment;
import com.pridania.app.dcontrol.fragment.CustomItemFragment;
import com.pridania.app.dcontrol.helper.EstateHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class CustomFragment extends BaseTabFragment implements Action1<PropertyConsultantCustom> {

    @BindView(R.id.tab_custom_type)
    TabLayout mTabCustomLayout;
    @BindView(R.id.tv_to_visit_count)
    TextView mTvToVisitCount;
    @BindView(R.id.tv_all_custom_count)
    TextView mTvAllCustomCount;
    @BindView(R.id.tv_ab_custom_count)
    TextView mTvAbCustomCount;

    @Nullable
    private TabLayout.OnTabSelectedListener mTabSelectedListener;
    /**
     * Rebuilt on every estate change; index i holds the type of tab i.
     */
    private List<CustomType> mCustomTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so the default bus does not keep a destroyed
        // fragment registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Builds the first set of tabs by running the same handler the bus calls, with a new event
        // that the handler never reads.
        onEstateChanged(EstateChangedEvent.create());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The counters show 0 until call delivers real values.
        mTvToVisitCount.setText(String.valueOf(0));
        mTvAllCustomCount.setText(String.valueOf(0));
        mTvAbCustomCount.setText(String.valueOf(0));
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_custom;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Role role = RoleCompat.getRole();

        // Only the Director role gets R.menu.menu_to_track_search; every other role, including
        // null, gets R.menu.menu_search_white.
        if (role == Role.Director) {
            inflater.inflate(R.menu.menu_to_track_search, menu);
        } else {
            inflater.inflate(R.menu.menu_search_white, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_to_track:
                startActivity(CustomToTrackActivity.class);
                break;
            case R.id.menu_search:
                int selectedTabPosition = mTabCustomLayout.getSelectedTabPosition();
                // Relies on tab positions matching list indexes; for example, with Undefined
                // first, position 1 is A.
                CustomType customType = mCustomTypes.get(selectedTabPosition);

                Bundle bundle = new Bundle();
                bundle.putSerializable("customType", customType);

                startActivity(SearchCustomActivity.class, bundle);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @NonNull
    @Override
    public TabLayout getTabLayout() {
        return mTabCustomLayout;
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_to_visit_count)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_visit_count:
                startActivity(ToVisitCustomActivity.class);
                break;
        }
    }

    @Override
    public void call(PropertyConsultantCustom propertyConsultantCustom) {
        // Fills all three labels from one result, replacing the zeros set in initDatas.
        mTvToVisitCount.setText(FormatCompat.formatInteger(propertyConsultantCustom.getCustomerReturnVisitNum()));
        mTvAllCustomCount.setText(FormatCompat.formatInteger(propertyConsultantCustom.getCustomerAllNum()));
        mTvAbCustomCount.setText(FormatCompat.formatInteger(propertyConsultantCustom.getCustomerABNum()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEstateChanged(EstateChangedEvent event) {
        mCustomTypes = new ArrayList<>();
        mCustomTypes.add(CustomType.A);
        mCustomTypes.add(CustomType.B);
        mCustomTypes.add(CustomType.SharePool);
        mCustomTypes.add(CustomType.Identify);
        mCustomTypes.add(CustomType.Subscribe);
        mCustomTypes.add(CustomType.Signed);

        // A definition estate gets Undefined at index 0, which shifts the rest to Undefined, A, B,
        // SharePool, Identify, Subscribe, Signed; any other estate gets Refund appended after
        // Signed. Either way there are seven tabs.
        if (EstateHelper.isDefinition()) {
            mCustomTypes.add(0, CustomType.Undefined);
        } else {
            mCustomTypes.add(CustomType.Refund);
        }

        // Removing the old listener first stops listeners from piling up, one per estate change,
        // each of them replacing fragments on selection.
        if (mTabSelectedListener != null) {
            mTabCustomLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }

        mTabCustomLayout.removeAllTabs();
        mTabCustomLayout.addOnTabSelectedListener(mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The child manager places the item fragment inside this fragment's own container.
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                CustomType customType = mCustomTypes.get(tab.getPosition());
                // commitNowAllowingStateLoss applies the replacement before this callback returns.
                transaction.replace(getContainerId(), CustomItemFragment.newInstance(customType, CustomFragment.this));
                transaction.commitNowAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The second addTab argument is true only for the first tab added. Because the new
        // listener is already attached, that selection loads the first type's fragment: Undefined
        // on a definition estate, A otherwise.
        Stream.of(mCustomTypes).forEach(customType -> {
            mTabCustomLayout.addTab(mTabCustomLayout.newTab()
                    .setText(customType.name), mTabCustomLayout.getTabCount() == 0);
        });
    }

}
