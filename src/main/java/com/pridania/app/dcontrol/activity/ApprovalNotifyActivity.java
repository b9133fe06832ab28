/*
 * Hosts the approval notification list and a search menu entry. initDatas registers one
 * ApprovalNotifyFragment, created with a null argument, with the fragment helper and shows index 0
 * in the fragment container. The options menu inflates the search menu, and its search item opens
 * SearchApprovalOrderActivity.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.fragment.ApprovalNotifyFragment;

import net.izhuo.app.library.helper.IFragmentHelper;

public class ApprovalNotifyActivity extends BaseActivity {

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        IFragmentHelper helper = getFragmentHelper();
        helper.setFragments(ApprovalNotifyFragment.newInstance(null));
        helper.showFragment(R.id.fragment_container, 0);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_approval_notify;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                startActivity(SearchApprovalOrderActivity.class);
                break;
        }
        // Every item, including search after its screen is started, still goes through the base
        // handling.
        return super.onOptionsItemSelected(item);
    }
}
