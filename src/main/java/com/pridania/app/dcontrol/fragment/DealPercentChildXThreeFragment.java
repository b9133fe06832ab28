/*
 * Hosts one tab and one DealPercentChildXFourFragment per deal type for a given house type. It
 * loads the deal percentages once and passes the result to every child. Tab position i, child
 * fragment i and mDealTypes[i] correspond because they are added together in one loop. The chosen
 * deal type is shared with the caller through OnSetDealTypeImpl: it picks the initial tab, is
 * reapplied in onRefreshUI and is updated on each tab switch.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.DealPercent;
import com.pridania.app.dcontrol.enums.DealType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.impl.OnSetDealTypeImpl;

import net.izhuo.app.library.helper.IFragmentHelper;

import rx.Observer;

/**
 * 占比
 */
@SuppressWarnings({"MagicConstant", "AccessStaticViaInstance"})
public class DealPercentChildXThreeFragment extends BaseTabFragment implements Observer<DealPercent>{
    @BindView(R.id.tab)
    TabLayout mTab;

    private HousesType housesType;
    private DealType[] mDealTypes;
    @Nullable
    private OnSetDealTypeImpl mSetDealType;

    @Nullable
    private GetDataInterface getDataInterface;

    public static DealPercentChildXThreeFragment newInstance(HousesType type, OnSetDealTypeImpl iSetDealType) {
        DealPercentChildXThreeFragment fragment = new DealPercentChildXThreeFragment();
        fragment.housesType = type;
        // The listener is not written to the arguments. A fragment rebuilt from its arguments
        // therefore has mSetDealType null and falls back to selecting the first tab.
        fragment.mSetDealType = iSetDealType;
        // Parking gets only Subscribe and Signed. Every other house type also gets Identify,
        // placed first.
        fragment.mDealTypes = type == HousesType.Parking ? new DealType[]{DealType.Subscribe, DealType.Signed} : new DealType[]{DealType.Identify, DealType.Subscribe, DealType.Signed};
        Bundle args = new Bundle();
        args.putSerializable("housesType", type);
        args.putSerializable("dealTypes", fragment.mDealTypes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle intentExtras) {
        if (housesType == null && getArguments() != null) {
            housesType = (HousesType) getArguments().getSerializable("housesType");
            mDealTypes = (DealType[]) getArguments().getSerializable("dealTypes");
        }
        // The listener is registered before any tab is added, so a tab selected during addTab
        // already shows its child fragment.
        mTab.addOnTabSelectedListener(this);
        IFragmentHelper helper = getFragmentHelper();
        Stream.of(mDealTypes)
                .forEach(dealType -> {
                    // The child is added before its tab, so the selection callback finds a
                    // fragment at that position.
                    helper.addFragments(DealPercentChildXFourFragment.newInstance(dealType));
                    TabLayout.Tab mDealType = mTab.newTab().setText(dealType.getName());
                    // The explicit flag replaces TabLayout's default of selecting the first added
                    // tab. Only the tab for the shared type starts selected.
                    mTab.addTab(mDealType, mSetDealType != null && dealType == mSetDealType.getDealType());
                });
        // When no tab matched the shared type, for example when there is no listener, the first
        // tab is selected instead.
        if (mTab.getSelectedTabPosition() < 0 && mTab.getTabCount() > 0) {
            TabLayout.Tab first = mTab.getTabAt(0);
            if (first != null) {
                first.select();
            }
        }
        // The results come back to onNext, because this fragment is passed as the Observer.
        HttpMethods.getDealPercent(this, getPage(), housesType.getValue(), this);
    }

    @Override
    public void initDatas(Bundle intentExtras) {}

    @Override
    public void initListeners(Bundle intentExtras) {

    }

    @Override
    public void onRefreshUI() {
        super.onRefreshUI();
        if (mTab != null) {
            if (mSetDealType != null) {
                for (int position = 0; position < mTab.getTabCount(); position++) {
                    TabLayout.Tab tab = mTab.getTabAt(position);
                    // Selects the tab whose position holds the shared type, to resync after the
                    // type changed elsewhere. This relies on the tab count equalling the length of
                    // mDealTypes.
                    if (tab != null && mSetDealType.getDealType() == mDealTypes[position]) {
                        tab.select();
                    }
                }
            }
        }
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container_thiree_percent;
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_deal_thiree_percent;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (mSetDealType != null) {
            // The new type is written back before the child is shown.
            mSetDealType.setDealType(mDealTypes[tab.getPosition()]);
        }
        getFragmentHelper().showFragment(getContainerId(), tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * 数据
     * @param mDealPercent
     */
    @SuppressWarnings("all")
    @Override
    public void onNext(DealPercent mDealPercent) {
        if (getDataInterface != null) {
            getDataInterface.getData(mDealPercent);
        }
        // Every child held by the helper is cast, so only DealPercentChildXFourFragment instances
        // may be added to it. Children whose views are not bound yet store the data for later.
        Stream.of(getFragmentHelper().getFragments())
                .forEach(fragment -> {
                    ((DealPercentChildXFourFragment) fragment).refresh(mDealPercent);
                });
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    // Sets an optional extra receiver that gets each result before the children are refreshed.
    public void setDataInterface(GetDataInterface getDataInterface) {
        this.getDataInterface = getDataInterface;
    }

    public interface GetDataInterface {
        void getData(DealPercent mDealPercent);
    }
}
