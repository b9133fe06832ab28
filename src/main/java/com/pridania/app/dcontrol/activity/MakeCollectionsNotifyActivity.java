/*
 * Tabbed list of collection notifications. It holds one ReceiptRefundNotifyFragment per
 * NotifyStatus value plus a trailing InvalidFragment, and takes the tab titles from a string
 * array. Tab switching is handled by BaseTabActivity through the listener registered in initViews.
 * The search menu item opens SearchFinanceOrderActivity with the work type and notify status of
 * the selected tab.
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
import com.pridania.app.dcontrol.fragment.InvalidFragment;
import com.pridania.app.dcontrol.fragment.ReceiptRefundNotifyFragment;

import net.izhuo.app.library.IFragment;
import net.izhuo.app.library.helper.IFragmentHelper;

public class MakeCollectionsNotifyActivity extends BaseTabActivity {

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
        MakeCollectionsNotifyActivity activity = this;
        IFragmentHelper fragmentHelper = getFragmentHelper();
        // Adds one fragment per NotifyStatus, in enum declaration order. Tabs are matched to
        // fragments by position, so the title array must list the statuses in that order, followed
        // by the invalid tab.
        Stream.of(NotifyStatus.values()).forEach(notifyStatus -> {
            activity.getFragmentHelper().addFragments(ReceiptRefundNotifyFragment.newInstance(WorkType.MakeCollections, notifyStatus));
        });
        // The invalid list always comes last, after every status fragment.
        fragmentHelper.addFragments(InvalidFragment.newInstance());
        String[] titleArrays = getResources().getStringArray(R.array.array_make_collection_type);
        Stream.of(titleArrays).forEach(title -> {
            activity.mTab.addTab(activity.mTab.newTab().setText(title));
        });
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_make_collections_notify;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            int position = mTab.getSelectedTabPosition();
            WorkType workType;
            NotifyStatus notifyStatus;
            IFragment fragment = getFragmentHelper().getFragment(position);
            // Falls back to MakeCollections with a null status for the invalid tab, or when no
            // fragment sits at the position.
            if (fragment == null || !(fragment instanceof ReceiptRefundNotifyFragment)) {
                workType = WorkType.MakeCollections;
                notifyStatus = null;
            } else {
                ReceiptRefundNotifyFragment notifyFragment = (ReceiptRefundNotifyFragment) fragment;
                workType = notifyFragment.getWorkType();
                notifyStatus = notifyFragment.getNotifyStatus();
            }
            Bundle bundle = new Bundle();
            // Both values go in as Serializable extras under these keys; notifyStatus may be null.
            bundle.putSerializable("workType", workType);
            bundle.putSerializable("notifyStatus", notifyStatus);
            startActivity(SearchFinanceOrderActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
