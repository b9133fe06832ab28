/*
 * Runs a loan calculator with three tabs and one fragment for each: an accumulation-fund loan, a
 * commercial loan and a group loan. All three fragments get the same House object, read from the
 * extra stored under "house". The tab labels come from array_lenders_type, in the array's order.
 * BaseTabActivity shows the fragments in the container returned by getContainerId.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.fragment.GroupLoanFragment;
import com.pridania.app.dcontrol.fragment.NormalLoanFragment;

/**
 * 贷款计算器
 */
public class LoanCalculatorActivity extends BaseTabActivity {
    @BindView(R.id.tab_lenders_type)
    TabLayout mTabLendersType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The same House instance, which may be null if the extra is absent, is passed to all
        // three fragments.
        House house = (House) BundleCompat.getParcelable(this, "house");
        getFragmentHelper()
            .setFragments(
                NormalLoanFragment
                    .newInstance(LoanMode.AccumulationFund)
                    .setHouse(house),
                NormalLoanFragment
                    .newInstance(LoanMode.CommercialLoan)
                    .setHouse(house),
                GroupLoanFragment
                    .newInstance()
                    .setHouse(house));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The listener is added before the tabs, because TabLayout selects the first tab it is
        // given, and that selection needs to reach the activity.
        mTabLendersType.addOnTabSelectedListener(this);

        Stream.of(getResources().getStringArray(R.array.array_lenders_type))
            .forEach(s -> mTabLendersType.addTab(mTabLendersType.newTab().setText(s)));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_loan_calculator;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
