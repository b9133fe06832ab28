/*
 * Shows loan calculator results, with one fragment per InterestType, switched by tabs placed in
 * the toolbar, plus a share menu. initViews reads the loan type, parameters and mode from the
 * bundle. It adds the fragments (normal loans also get the mode), builds the tab strip and creates
 * the share dialog. Tab events go to this activity, the BaseTabActivity listener.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.dialog.ShareDialog;
import com.pridania.app.dcontrol.enums.InterestType;
import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.enums.LoanType;
import com.pridania.app.dcontrol.fragment.GroupLoanCalculatorResultFragment;
import com.pridania.app.dcontrol.fragment.NormalLoanCalculatorResultFragment;
import com.pridania.app.dcontrol.httprequest.entity.LoanParams;
import com.pridania.app.dcontrol.widget.IToolbar;

import net.izhuo.app.library.helper.IFragmentHelper;

public class CalculatorResultActivity extends BaseTabActivity {

    private ShareDialog mShareDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        LoanType loanType = (LoanType) BundleCompat.getSerializable(this, "loanType");
        LoanParams loanParams = (LoanParams) BundleCompat.getParcelable(this, "loanParams");
        LoanMode loanMode = (LoanMode) BundleCompat.getSerializable(this, "loanMode");
        IFragmentHelper helper = getFragmentHelper();
        // Only NormalLoan and GroupLoan add fragments; a null loanType throws on the switch.
        switch (loanType) {
            case NormalLoan:
                Stream.of(InterestType.values()).forEach(type ->
                        helper.addFragments(NormalLoanCalculatorResultFragment.newInstance(loanMode, loanParams, type)));
                break;
            case GroupLoan:
                Stream.of(InterestType.values()).forEach(type ->
                        helper.addFragments(GroupLoanCalculatorResultFragment.newInstance(loanParams, type)));
                break;
        }
        setTitleCustomView();
        // The dialog is built once with the same inputs, and every share tap reuses it.
        mShareDialog = new ShareDialog(this, loanParams, loanType, loanMode);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_calculator_result;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_share:
                mShareDialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setTitleCustomView(){
        IToolbar toolbar = getToolbar();
        // With no toolbar no tabs are created, so nothing switches between the fragments.
        if(toolbar == null) return;
        // Inflated with the toolbar as parent but not attached, so it gets toolbar layout params;
        // setCustomTitleView then places it.
        TabLayout tab = (TabLayout) LayoutInflater.from(this).inflate(R.layout.layout_calculator_result_tab, toolbar, false);
        toolbar.setCustomTitleView(tab, Gravity.CENTER);
        tab.addOnTabSelectedListener(this);
        // Tabs follow the string array's order, while fragments follow InterestType.values().
        // Selection lines up only if both have the same order and count.
        Stream.of(getResources().getStringArray(R.array.array_interest_type)).forEach(t->{
            tab.addTab(tab.newTab().setText(t));
        });
    }
}
