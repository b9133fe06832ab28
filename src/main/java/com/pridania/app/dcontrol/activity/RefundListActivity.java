/*
 * Shows refund orders in three tabs, one per refund contract type, each backed by its own
 * RefundListFragment. It also offers a search action and a bottom dialog of further choices.
 * initDatas builds fragments and tabs in the same loop, so tab position i and fragment i both
 * refer to CONTRACT_TYPES[i]; the search action relies on that pairing to pass the current tab's
 * type. The dialog is created in initViews, filled in initDatas and given its listener in
 * initListeners, so it must exist before the later two steps.
 */
package com.pridania.app.dcontrol.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.OrderType;
import com.pridania.app.dcontrol.fragment.RefundListFragment;

/**
 * 退房单
 */

public class RefundListActivity extends BaseTabActivity implements BottomOperationDialog.OnItemClickListener {

    /**
     * This order fixes the tab order: index 0 is RefundIdentify, 1 is RefundSubscribe and 2 is
     * RefundSigned.
     */
    private static final ContractType[] CONTRACT_TYPES = new ContractType[]{ContractType.RefundIdentify, ContractType.RefundSubscribe, ContractType.RefundSigned};
    @BindView(R.id.tab) TabLayout mTab;
    private BottomOperationDialog mOperationDialog;
    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTab.addOnTabSelectedListener(this);
        mOperationDialog = new BottomOperationDialog(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Stream.of(CONTRACT_TYPES).forEach(contractType -> {
            getFragmentHelper().addFragments(RefundListFragment.newInstance(contractType));
            mTab.addTab(mTab.newTab().setText(contractType.name));
        });
        // Fills the dialog's items from a string array; onItemClick reads the tapped row only by
        // its position in that array.
        mOperationDialog.set(R.array.array_refund_more);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mOperationDialog.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_refund_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_more, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                Bundle bundle = new Bundle();
                // The selected tab index picks the contract type. For example, with the second tab
                // selected this passes RefundSubscribe, and the search is scoped to refund orders.
                bundle.putSerializable("contractType", CONTRACT_TYPES[mTab.getSelectedTabPosition()]);
                bundle.putSerializable("orderType", OrderType.RefundOrder);
                startActivity(SearchDealListActivity.class, bundle);
                break;
            case R.id.menu_more:
                mOperationDialog.show();
                break;
        }
        // Both handled items still fall through to the base handler, and its return value is
        // passed back.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(DialogInterface dialog, View v, int position) {
        Bundle bundle = new Bundle();
        // Positions 0, 1 and 2 map to the non-refund Identify, Subscribe and Signed types. Any
        // other position leaves the bundle empty, and OrderListActivity is still started.
        switch (position) {
            case 0:
                bundle.putSerializable("contractType", ContractType.Identify);
                break;
            case 1:
                bundle.putSerializable("contractType", ContractType.Subscribe);
                break;
            case 2:
                bundle.putSerializable("contractType", ContractType.Signed);
                break;
        }
        startActivity(OrderListActivity.class, bundle);
    }
}
