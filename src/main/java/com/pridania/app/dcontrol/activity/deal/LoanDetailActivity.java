/*
 * Loan details root page. It has one LoanDoneFragment per LoanAccountType value, switched by tabs
 * in the toolbar, plus a search menu item. The activity holds state its fragments share: the
 * selected house type, and a status taken from the selected tab that is sent to
 * SearchOrderActivity together with labelId. Each fragment receives this activity when it is
 * created. setHouseType stores the new type and refreshes every fragment except the visible one.
 * That fragment refreshes when its tab is next selected.
 */
package com.pridania.app.dcontrol.activity.deal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseTabActivity;
import com.pridania.app.dcontrol.activity.SearchOrderActivity;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.LoanAccountType;
import com.pridania.app.dcontrol.fragment.LoanDoneFragment;
import com.pridania.app.dcontrol.impl.OnSetLoanTypeImpl;
import com.pridania.app.dcontrol.widget.IToolbar;

import java.util.List;

import net.izhuo.app.library.IFragment;
import net.izhuo.app.library.helper.IFragmentHelper;

/**
 * 贷款详情根页.
 */

public class LoanDetailActivity extends BaseTabActivity implements OnSetLoanTypeImpl {

    /**
     * Residence until setHouseType is called.
     */
    private HousesType mSelectHouseType = HousesType.Residence;
    /**
     * -1 until a tab is selected. After that it is 2 for the first tab and 1 for any other.
     */
    private int status = -1;
    /**
     * Set from outside through setLabelId. -1 means not set and is still passed to search as it
     * is.
     */
    private int labelId = -1;

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getLabelId() {
        return labelId;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        final IFragmentHelper helper = getFragmentHelper();
        // Fragments are added in the enum's declaration order, so tab position i shows the
        // fragment for the i-th LoanAccountType. The labels in array_loan must follow that same
        // order.
        Stream.of(LoanAccountType.values()).forEach(
                type -> {
                    final LoanDoneFragment fragment = LoanDoneFragment.newInstance(type, this);
                    helper.addFragments(fragment);
                }
        );

        setTitleCustomView();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            Bundle bundle = new Bundle();
            // Sends the current status and labelId. If no tab has been selected yet, status is
            // still -1.
            bundle.putInt("status", status);
            bundle.putInt("labelId", labelId);
            startActivity(SearchOrderActivity.class, bundle);
        }
        // Falls through to super even for the search item, so the base class sees every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_deal_l;
    }

    private void setTitleCustomView() {
        IToolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        TabLayout tabLayout = (TabLayout) LayoutInflater.from(this).inflate(R.layout.layout_deal_tab, toolbar, false);
        toolbar.setCustomTitleView(tabLayout, Gravity.CENTER);
        tabLayout.addOnTabSelectedListener(this);
        Stream.of(getResources().getStringArray(R.array.array_loan)).forEach(tab -> {
            // The second argument is true only for the first tab added. Selecting it fires
            // onTabSelected, which sets status to 2.
            tabLayout.addTab(tabLayout.newTab().setText(tab), tabLayout.getTabCount() == 0);
        });
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 maps to 2 and every other position to 1. For example, selecting tab 1 gives
        // status 1.
        status = tab.getPosition() == 0 ? 2 : 1;
        final IFragment fragment = getFragmentHelper().showFragment(getContainerId(), tab.getPosition());
        if (fragment != null) {
            // The shown fragment reloads every time its tab is selected, not only the first time.
            fragment.onRefreshUI();
        }
    }


    @Override
    public int getContainerId() {
        return R.id.fragment_container_deal;
    }

    @Override
    public void setHouseType(HousesType type) {
        // Stored first, so the fragments refreshed below see the new value through getHouseType.
        mSelectHouseType = type;
        final IFragmentHelper helper = getFragmentHelper();
        final List fragments = helper.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            final IFragment fragment = (IFragment) fragments.get(i);
            // The fragment at the current index is skipped here. It picks up the change when its
            // tab is selected again.
            if (fragment != null && i != helper.getCurrentIndex()) {
                fragment.onRefreshUI();
            }
        }
    }

    @Override
    public HousesType getHouseType() {
        return mSelectHouseType;
    }
}
