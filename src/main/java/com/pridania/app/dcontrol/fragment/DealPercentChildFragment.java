/*
 * Shows deal figures for one HousesType under a row of tabs, and each tab switches a child
 * DealPercentChildXThreeFragment into the container. initDatas first creates one child per
 * DealDateType value, then builds the tabs from a string array, and finally registers this
 * fragment as each child's data interface. Children report their figures back through getData,
 * which fills the text views. The fragment also holds a selected DealType, Subscribe by default,
 * exposed through setDealType and getDealType.
 */
package com.pridania.app.dcontrol.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.DealPercent;
import com.pridania.app.dcontrol.enums.DealDateType;
import com.pridania.app.dcontrol.enums.DealType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.impl.OnSetDealTypeImpl;

import net.izhuo.app.library.IFragment;

public class DealPercentChildFragment extends BaseTabFragment implements DealPercentChildXThreeFragment.GetDataInterface, OnSetDealTypeImpl {
    @BindView(R.id.dealavg)
    TextView dealavg;
    @BindView(R.id.crowfunding)
    TextView crowfunding;
    @BindView(R.id.receiptr)
    TextView receiptr;
    @BindView(R.id.shops_num)
    TextView shopsNum;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.sign_number)
    TextView signNumber;
    @BindView(R.id.dealL)
    LinearLayout dealL;
    @BindView(R.id.deal_crowd_L)
    LinearLayout dealCrowdL;


    /**
     * Set directly by newInstance and restored from the arguments in initViews if the field was
     * lost on recreation.
     */
    private HousesType housesType;
    private DealType mSelectedDealType = DealType.Subscribe;
    @Override
    public void setDealType(DealType dealType) {
        this.mSelectedDealType = dealType;
    }
    @Override
    public DealType getDealType() {
        return mSelectedDealType;
    }

    public static DealPercentChildFragment newInstance(HousesType houseType) {
        DealPercentChildFragment fragment = new DealPercentChildFragment();
        fragment.housesType = houseType;
        Bundle args = new Bundle();
        args.putSerializable("housesType", houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.fragment_container_deal_child)
    FrameLayout fragmentContainerDealChild;


    @Override
    public void initViews(Bundle savedInstanceState) {
        if (housesType == null && getArguments() != null) {
            housesType = (HousesType) getArguments().getSerializable("housesType");
        }
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

        // Children are added before any tab, so the first tab's selection already finds a child at
        // index 0; each child receives housesType and this fragment.
        Stream.of(DealDateType.values())
                .forEach(it -> getFragmentHelper().addFragments(DealPercentChildXThreeFragment.newInstance(housesType, this)));

        Stream.of(getResources().getStringArray(R.array.array_deal_daymonth)).forEach(data -> {
            int position = mTab.getTabCount();
            TabLayout.Tab tab = mTab.newTab().setText(data);
            // Only the first tab is added selected. onTabSelected uses the tab position as the
            // child index, so tabs and DealDateType values pair up by order.
            mTab.addTab(tab, position == 0);
        });

        // Every child gets this fragment as its data interface, so whichever tab is shown reports
        // through getData.
        Stream.of(getFragmentHelper().getFragments()).forEach(fragment -> {
            DealPercentChildXThreeFragment deal = ((DealPercentChildXThreeFragment) fragment);
            deal.setDataInterface(this);
        });

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_deal_childchild;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Shows the child at the tab's index and asks it to refresh; a null result is skipped.
        IFragment fragment = getFragmentHelper().showFragment(getContainerId(), tab.getPosition());
        if (fragment != null) {
            fragment.onRefreshUI();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getData(DealPercent dealPercent) {
        // Parking hides the average and crowdfunding rows and fills only the subscription and
        // signed figures; every other type fills all six values.
        if (housesType == HousesType.Parking) {
            dealL.setVisibility(View.GONE);
            dealCrowdL.setVisibility(View.GONE);
            receiptr.setText(FormatCompat.formatFloatTenThousandYuan(dealPercent.getDataTodayDto().getSubscriptionMoney()) + "");
            // Concatenating with an empty string turns each value into a String, so a numeric
            // count is shown as its digits instead of going to the setText(int) overload.
            shopsNum.setText(dealPercent.getDataTodayDto().getSubscriptionNum() + "");
            sign.setText(FormatCompat.formatFloatTenThousandYuan(dealPercent.getDataTodayDto().getSignedMoney()) + "");
            signNumber.setText(dealPercent.getDataTodayDto().getSignedNum() + "");
        } else {
            dealavg.setText(FormatCompat.formatCurrency(dealPercent.getDataTodayDto().getAverageMoney()) + "");
            crowfunding.setText(dealPercent.getDataTodayDto().getCrowdfundingNum() + "");
            receiptr.setText(FormatCompat.formatFloatTenThousandYuan(dealPercent.getDataTodayDto().getSubscriptionMoney()) + "");
            shopsNum.setText(dealPercent.getDataTodayDto().getSubscriptionNum() + "");
            sign.setText(FormatCompat.formatFloatTenThousandYuan(dealPercent.getDataTodayDto().getSignedMoney()) + "");
            signNumber.setText(dealPercent.getDataTodayDto().getSignedNum() + "");
        }
    }

    @Override
    public int getContainerId() {
        // Child fragments are shown inside this container, the same view bound to
        // fragmentContainerDealChild above.
        return R.id.fragment_container_deal_child;
    }
}
