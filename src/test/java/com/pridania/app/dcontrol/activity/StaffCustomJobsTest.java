/*
 * A Robolectric test of an executive browsing one staff member's customers. The executive signs in
 * with StandIns.signIn(2), switches the home screen to its second tab and opens a counselor's
 * customer screen. From there the test searches that counselor's A customers, shares one customer
 * to the pool and opens the to-visit screen. Each step waits on asynchronous loads by polling
 * views or the recorded requests. It also checks the staffId, customerStatus and keyWord the
 * requests carry.
 */
package com.pridania.app.dcontrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.pridania.app.dcontrol.ListRows;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.fragment.StaffCustomItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StaffCustomJobsTest {

    @Test
    public void anExecutiveOpensAStaffMembersCustomersAndSharesOne() {
        MainActivity main = StandIns.signIn(2);
        ((TabLayout) main.findViewById(R.id.navigation_bar)).getTabAt(1).select();
        // The tab's list view exists only after the tab is selected and its page is built, so it
        // is awaited before lookup.
        StandIns.waitFor(() -> main.findViewById(R.id.rv_custom) != null);
        RecyclerView staff = main.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() > 0);
        // the director's group (its counselors fold under it), then the executive's own counselor
        assertEquals("黄蕾", ListRows.texts(staff, R.id.tv_title).get(0));
        // Group rows show a tv_title and no tv_name, so the list holds the group at row 0 and the
        // single counselor at row 1.
        assertEquals(Arrays.asList("陈伟"), ListRows.texts(staff, R.id.tv_name));

        // 陈伟's customers: the counts and the A list
        StandIns.click(ListRows.row(staff, 1));
        StaffCustomActivity customs = StandIns.open(shadowOf(main).getNextStartedActivity());
        TextView all = customs.findViewById(R.id.tv_to_visit_count);
        StandIns.waitFor(() -> "18".equals(all.getText().toString()));
        TabLayout types = customs.findViewById(R.id.tab_custom_type);
        // The A tab's label puts the letter and its count, 6, on two lines.
        assertEquals(customs.getString(R.string.label_a) + "\n6", types.getTabAt(0).getText().toString());
        StandIns.waitFor(() -> customs.findViewById(R.id.rv_custom) != null);
        RecyclerView list = customs.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertEquals(Arrays.asList("杨帆", "许晴"), ListRows.texts(list, R.id.tv_name));
        // The A list is requested for staffId 9, the counselor clicked, with customerStatus 1.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/viewCustomerListByStaff")
                && "9".equals(r.query.get("staffId")) && "1".equals(r.query.get("customerStatus"))));

        // the search of this tab: 陈伟's A customers; a found one opens with the share item
        StaffCustomItemFragment page = null;
        // Several fragments can be attached at once; the visible StaffCustomItemFragment is the
        // current tab's page, which owns the search item. If none is visible, page stays null.
        for (Fragment fragment : customs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StaffCustomItemFragment && fragment.isVisible()) {
                page = (StaffCustomItemFragment) fragment;
            }
        }
        page.onOptionsItemSelected(new RoboMenuItem(R.id.menu_search));
        SearchStaffCustomActivity search = StandIns.open(shadowOf(customs).getNextStartedActivity());
        ((SearchView) search.findViewById(R.id.searchview)).setQuery("杨", true);
        RecyclerView results = search.findViewById(R.id.rv_search_content);
        StandIns.waitFor(() -> ListRows.texts(results, R.id.tv_name).size() == 2);
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/viewCustomerListByStaff")
                && "9".equals(r.query.get("staffId")) && "杨".equals(r.query.get("keyWord"))));
        StandIns.click(ListRows.row(results, 0));
        CustomDetailActivity detail = StandIns.open(shadowOf(search).getNextStartedActivity());
        // A customer opened from this search shows the partake menu item.
        assertNotNull(shadowOf(detail).getOptionsMenu().findItem(R.id.menu_partake));

        // share 杨帆 to the pool after confirming
        StandIns.click(ListRows.row(list, 0).findViewById(R.id.btn_one_key_share));
        StandIns.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        // The share request is sent asynchronously, so the toast is polled rather than read at
        // once.
        StandIns.waitFor(() -> customs.getString(R.string.prompt_custom_shared).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/shareForOne")
                && r.body.contains("\"customerId\":801") && r.body.contains("\"staffId\":9")));

        // the customers to visit again, on their own screen
        StandIns.click((android.view.View) customs.findViewById(R.id.tv_all_custom_count).getParent());
        StaffTypeCustomActivity toVisit = StandIns.open(shadowOf(customs).getNextStartedActivity());
        RecyclerView toVisitList = toVisit.findViewById(R.id.rv_custom);
        // The to-visit list loads on its own screen, so at least one row is awaited before reading
        // names.
        StandIns.waitFor(() -> toVisitList.getAdapter().getItemCount() >= 1);
        assertEquals(Arrays.asList("邓超群"), ListRows.texts(toVisitList, R.id.tv_name));
    }
}
