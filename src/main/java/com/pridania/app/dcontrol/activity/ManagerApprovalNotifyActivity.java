/*
 * Two-tab list of approval notifications, Unapproved then Approved, each shown by an
 * ApprovalNotifyFragment, with titles from a string array matched by position. Tab switching goes
 * through BaseTabActivity. The search menu item opens SearchApprovalOrderActivity with the
 * ApprovalType of the selected tab.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.enums.ApprovalType;
import com.pridania.app.dcontrol.fragment.ApprovalNotifyFragment;

import java.util.Arrays;
import java.util.List;

import net.izhuo.app.library.IFragment;

public class ManagerApprovalNotifyActivity extends BaseTabActivity {

    @BindView(R.id.tab)
    TabLayout mTab;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        ManagerApprovalNotifyActivity activity = this;
        // This order defines the tab positions, so array_manager_approval_type must list the
        // titles in the same order.
        List<ApprovalType> approvalTypes = Arrays.asList(ApprovalType.Unapproved, ApprovalType.Approved);
        Stream.of(approvalTypes).forEach(approvalType -> {
            activity.getFragmentHelper().addFragments(ApprovalNotifyFragment.newInstance(approvalType));
        });
        String[] titleArrays = getResources().getStringArray(R.array.array_manager_approval_type);
        Stream.of(titleArrays).forEach(title -> {
            activity.mTab.addTab(activity.mTab.newTab().setText(title));
        });
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_directot_approval_notify;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            ApprovalType approvalType;
            int position = mTab.getSelectedTabPosition();
            IFragment fragment = getFragmentHelper().getFragment(position);
            // With no ApprovalNotifyFragment at the selected position, the search opens with a
            // null approval type.
            if (fragment == null || !(fragment instanceof ApprovalNotifyFragment)) {
                approvalType = null;
            } else {
                approvalType = ((ApprovalNotifyFragment) fragment).getApprovalType();
            }
            Bundle bundle = new Bundle();
            // Passed as a Serializable extra; it may be null.
            bundle.putSerializable("approvalType", approvalType);
            startActivity(SearchApprovalOrderActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
