/*
 * Shows approval notifications in tabs, one ApprovalNotifyFragment per ApprovalType, and opens a
 * search screen for the current tab's type. initDatas adds fragments in enum order and tab titles
 * in string-array order, so a tab's position must match its fragment's index. The activity
 * registers itself as the tab listener in initViews.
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

import net.izhuo.app.library.IFragment;

public class DirectorApprovalNotifyActivity extends BaseTabActivity {

    @BindView(R.id.tab)
    TabLayout mTab;

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Stream.of(ApprovalType.values())
                .forEach(approvalType -> getFragmentHelper().addFragments(ApprovalNotifyFragment.newInstance(approvalType)));
        // The array must have one title per ApprovalType, in the same order, or tabs and fragments
        // fall out of step.
        Stream.of(getResources().getStringArray(R.array.array_approval_type))
                .forEach(s -> mTab.addTab(mTab.newTab().setText(s)));
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_directot_approval_notify;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.menu_search){
            int tabIndex = mTab.getSelectedTabPosition();
            // The fragment is looked up by tab position, which relies on the matching add order in
            // initDatas.
            IFragment fragment = getFragmentHelper().getFragment(tabIndex);
            // If no ApprovalNotifyFragment is found, the search screen still starts, with a null
            // approvalType.
            ApprovalType approvalType = null;
            if(fragment != null && fragment instanceof ApprovalNotifyFragment){
                approvalType = ((ApprovalNotifyFragment) fragment).getApprovalType();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("approvalType", approvalType);
            startActivity(SearchApprovalOrderActivity.class, bundle);
        }
        // Every item, search included, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
