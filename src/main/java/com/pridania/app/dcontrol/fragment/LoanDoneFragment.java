/*
 * Hosts one child list per house label fetched from the server, with a tab for each label.
 * initViews requests the labels and, for each one in order, adds a child fragment, records the
 * label's house type in mHouseType and adds a tab. As a result, index i in mHouseType and in the
 * tabs refers to the same label. onTabSelected passes the selected position and house type out to
 * the activity and to mSetLoanType, and onRefreshUI selects the tab whose house type mSetLoanType
 * holds.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.deal.LoanDetailActivity;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.LoanAccountType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.impl.OnSetLoanTypeImpl;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;

public class LoanDoneFragment extends BaseTabFragment {

    @BindView(R.id.load_prompt_view)
    LoadPromptView loadPromptView;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @Nullable
    private LoanAccountType loanAccountType;
    /**
     * Kept in the same order as the tabs: entry i is the house type of tab i.
     */
    private ArrayList<HousesType> mHouseType = new ArrayList<>();
    /**
     * Not stored in the arguments, so it is set only through newInstance. Each use checks it for
     * null.
     */
    @Nullable
    private OnSetLoanTypeImpl mSetLoanType;

    public static LoanDoneFragment newInstance(LoanAccountType loanAccountType, OnSetLoanTypeImpl setLoanType) {
        LoanDoneFragment loanDoneFragment = new LoanDoneFragment();
        loanDoneFragment.loanAccountType = loanAccountType;
        loanDoneFragment.mSetLoanType = setLoanType;
        Bundle args = new Bundle();
        args.putSerializable("loanAccountType", loanAccountType);
        loanDoneFragment.setArguments(args);
        return loanDoneFragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (loanAccountType == null && getArguments() != null) {
            loanAccountType = (LoanAccountType) getArguments().getSerializable("loanAccountType");
        }
        mTabLayout.addOnTabSelectedListener(this);
        // Tabs and child fragments exist only after this reply arrives.
        HttpMethods.getHouseLabels(this, houseLabels -> Stream.of(houseLabels).forEach(houseLabel -> {
            if (loanAccountType == LoanAccountType.already) {
                // The choice depends only on the account type, so every tab gets the same kind of
                // child fragment.
                getFragmentHelper().addFragments(LoanDoneChildFragment.newInstance(loanAccountType));
            } else {
                getFragmentHelper().addFragments(LoanUnLoanDoneChildFragment.newInstance(loanAccountType));
            }
            mHouseType.add(houseLabel.getHousesType());
            TabLayout.Tab tab = mTabLayout.newTab()
                    .setText(houseLabel.getLabelName());
            // A tab starts selected only when its house type equals the one mSetLoanType holds.
            // With no mSetLoanType, no tab is selected here.
            mTabLayout.addTab(tab, mSetLoanType != null && houseLabel.getHousesType() == mSetLoanType.getHouseType());
        }));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void onRefreshUI() {
        super.onRefreshUI();
        // Tab i is matched against entry i of mHouseType, so the list needs one entry for each
        // tab.
        if (mTabLayout != null && mSetLoanType != null) {
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                if (tab != null && mSetLoanType.getHouseType() == mHouseType.get(i))
                    tab.select();
            }
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_loandone;
    }

    /*
    * Passes the selected tab's label id to the activity and stores its house type
    * */
    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        super.onTabSelected(tab);
        ((LoanDetailActivity) getActivity()).setLabelId(tab.getPosition() + 1);
        if (mSetLoanType != null)
            mSetLoanType.setHouseType(mHouseType.get(tab.getPosition()));
    }

    @Override
    public int getContainerId() {
        return R.id.loan_list;
    }
}
