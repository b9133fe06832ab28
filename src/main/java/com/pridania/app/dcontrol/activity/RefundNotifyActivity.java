/*
 * Shows refund reminders in tabs, one ReceiptRefundNotifyFragment per NotifyStatus value, all
 * created with WorkType.Refund. It also offers a search that opens SearchFinanceOrderActivity.
 * Fragments are added in NotifyStatus order and tab titles in the order of a string array
 * resource. The selected tab index is used directly as the fragment index, so title i is paired
 * with the fragment for the i-th status.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.enums.NotifyStatus;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.fragment.ReceiptRefundNotifyFragment;

import net.izhuo.app.library.IFragment;

/**
 * 退款提醒
 */

public class RefundNotifyActivity extends BaseTabActivity {

    @BindView(R.id.tab) TabLayout mTab;
    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // addFragments runs once per enum value, so there are as many fragments as NotifyStatus
        // values.
        Stream.of(NotifyStatus.values()).forEach(notifyStatus -> getFragmentHelper().addFragments(ReceiptRefundNotifyFragment.newInstance(WorkType.Refund, notifyStatus)));
        Stream.of(getResources().getStringArray(R.array.array_refund_type)).forEach(s -> mTab.addTab(mTab.newTab().setText(s)));
    }

    /**
     * Nothing to register here; tab changes are already routed to this activity in initViews.
     */
    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_refund_notify;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_search){
            int position = mTab.getSelectedTabPosition();

            // Both extras start as null and stay null when the fragment at this position is absent
            // or of another type; the search screen then receives null for both keys.
            NotifyStatus notifyStatus = null;
            WorkType mWorkType = null;
            IFragment fragment = getFragmentHelper().getFragment(position);
            if(fragment != null && fragment instanceof ReceiptRefundNotifyFragment){
                ReceiptRefundNotifyFragment mFragment = (ReceiptRefundNotifyFragment) fragment;
                // The values come from the fragment itself, so the search uses whatever work type
                // and status that fragment was created with.
                mWorkType = mFragment.getWorkType();
                notifyStatus = mFragment.getNotifyStatus();
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("workType", mWorkType);
            bundle.putSerializable("notifyStatus", notifyStatus);
            startActivity(SearchFinanceOrderActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }
}
