/*
 * Exercises the home screen's second tab, the customer tab, for a consultant, a financial staff
 * member and a governor. Each test signs in through StandIns, selects tab 1, waits for the views
 * to be created and filled, and then compares row texts and the requests StandIns.BACKEND
 * recorded. Tests that change a backend entry first keep the original and restore it in a finally
 * block, so that later tests read the usual answers. customFragment finds the tab's fragment among
 * the activity's fragments, and governorsStaff signs in with role 1 and returns the staff list
 * once it has rows.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.ListRows;
import com.pridania.app.dcontrol.activity.CustomDetailActivity;
import com.pridania.app.dcontrol.activity.SearchCustomActivity;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.fragment.CustomItemFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomJobsTest {

    @Test
    public void theCustomTabListsTheConsultantsCustomersNewestFirst() {
        MainActivity main = StandIns.signIn();
        TabLayout tabs = main.findViewById(R.id.navigation_bar);
        tabs.getTabAt(1).select();
        // The tab builds its list after selection, so rv_custom is looked up only once it exists;
        // the reference taken next is then used for every later wait.
        StandIns.waitFor(() -> main.findViewById(R.id.rv_custom) != null);
        RecyclerView list = main.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("张丽", "李建国"), ListRows.texts(list, R.id.tv_name));
        // The count reads 36 while only two rows are loaded, so it is not the adapter's row count.
        assertEquals("36", ((TextView) main.findViewById(R.id.tv_all_custom_count)).getText().toString());
        // The list request's JSON body carries the signed-in staff's id, 7.
        assertTrue(StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("customerManage/getCustomerList") && r.body.contains("\"staffId\":7")));

        // a pull to refresh reloads the first page in place of the list, not after it, and ends
        CustomItemFragment page = null;
        // The last CustomItemFragment among the child fragments is kept; if there is none, page
        // stays null and onRefresh below throws NullPointerException.
        for (Fragment fragment : customFragment(main).getChildFragmentManager().getFragments()) {
            if (fragment instanceof CustomItemFragment) {
                page = (CustomItemFragment) fragment;
            }
        }
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_custom);
        // Setting refreshing by hand puts the layout in the state a swipe leaves, so the
        // assertFalse further down shows the reload ends it.
        refresh.setRefreshing(true);
        int requests = StandIns.BACKEND.getRequests().size();
        // onRefresh is called directly, without a swipe gesture.
        page.onRefresh();
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().size() > requests);
        // the answer is merged on another thread: let it land
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // The same two names as before mean the first page replaced the rows; had it been
        // appended, there would be four.
        assertEquals(Arrays.asList("张丽", "李建国"), ListRows.texts(list, R.id.tv_name));
        assertFalse(refresh.isRefreshing());

        // a page that comes back empty ends the load-more: a further scroll asks for no more
        String path = "customerManage/getCustomerList";
        JsonObject answer = StandIns.BACKEND.getEntry(path);
        try {
            // Only the copy gets an empty objects array; the kept answer is restored in finally.
            JsonObject empty = answer.deepCopy();
            empty.getAsJsonObject("data").getAsJsonObject("customerList").add("objects", new JsonArray());
            StandIns.BACKEND.setEntry(path, empty);
            ListRows.layout(list);
            // A scroll of dy 30 triggers the load-more check, and while a page is being fetched
            // the pull-to-refresh is disabled, as the next line checks.
            list.onScrolled(0, 30);
            assertFalse(refresh.isEnabled());
            // The pull is enabled again once the empty page has arrived and the load has ended.
            StandIns.waitFor(refresh::isEnabled);
            ListRows.layout(list);
            list.onScrolled(0, 30);
            // asking for a page would disable the pull at once
            assertTrue(refresh.isEnabled());
        } finally {
            StandIns.BACKEND.setEntry(path, answer);
        }
    }

    @Test
    public void theSearchFindsTheTabsCustomersAndOpensOne() {
        MainActivity main = StandIns.signIn();
        ((TabLayout) main.findViewById(R.id.navigation_bar)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The search item goes straight to onOptionsItemSelected as a RoboMenuItem, so no toolbar
        // menu has to be inflated.
        customFragment(main).onOptionsItemSelected(new RoboMenuItem(R.id.menu_search));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The tab hands its customer type to the search screen in the "customType" extra.
        assertEquals(CustomType.A, intent.getSerializableExtra("customType"));
        SearchCustomActivity search = StandIns.open(intent);

        ((SearchView) search.findViewById(R.id.searchview)).setQuery("张", true);
        RecyclerView results = search.findViewById(R.id.rv_search_content);
        StandIns.waitFor(() -> ListRows.texts(results, R.id.tv_name).size() == 2);
        // The results come in the opposite order to the tab's list.
        assertEquals(Arrays.asList("李建国", "张丽"), ListRows.texts(results, R.id.tv_name));
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/getCustomerList")
                && r.body.contains("\"queryInfo\":\"张\"") && r.body.contains("\"customerStatus\":1")));

        // Row 1, the second result, opens the detail screen with that customer's id, 502, in
        // "customId".
        StandIns.click(ListRows.row(results, 1));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(502, detail.getIntExtra("customId", 0));
    }

    @Test
    public void aFinancialStaffMemberHasNoCustomerList() {
        MainActivity main = StandIns.signIn(5);
        ((TabLayout) main.findViewById(R.id.navigation_bar)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // For role 5 the tab builds no rv_custom and shows the label_not_custom prompt instead.
        assertNull(main.findViewById(R.id.rv_custom));
        assertEquals(main.getString(R.string.label_not_custom),
                ((TextView) main.findViewById(R.id.tv_prompt)).getText().toString());
    }

    @Test
    public void aGovernorSeesTheStaffTreeWithTheirCustomers() {
        RecyclerView staff = governorsStaff();
        // the executive's group, then the governor's own counselor
        assertEquals("赵刚", ListRows.texts(staff, R.id.tv_title).get(0));
        assertEquals(Arrays.asList("孙丽"), ListRows.texts(staff, R.id.tv_name));
        assertTrue(StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("customerManage/majordomoCustomerList")));
    }

    @Test
    public void aGovernorsTreeShowsASupervisorWithNoCounselors() {
        JsonObject entry = StandIns.BACKEND.getEntry("customerManage/majordomoCustomerList");
        JsonObject answer = entry.deepCopy();
        // The counselorList of the first supervisor under the first manager is removed, so the
        // tree has to render a supervisor that lacks that key.
        answer.getAsJsonObject("data").getAsJsonArray("managerCustomerList").get(0).getAsJsonObject()
                .getAsJsonArray("supervisorList").get(0).getAsJsonObject().remove("counselorList");
        StandIns.BACKEND.setEntry("customerManage/majordomoCustomerList", answer);
        try {
            // governorsStaff signs in afresh, so the altered entry is what the tab loads.
            assertEquals("赵刚", ListRows.texts(governorsStaff(), R.id.tv_title).get(0));
        } finally {
            StandIns.BACKEND.setEntry("customerManage/majordomoCustomerList", entry);
        }
    }

    /** The Custom tab of a governor, once its staff tree has rows. */
    private static RecyclerView governorsStaff() {
        MainActivity main = StandIns.signIn(1);
        ((TabLayout) main.findViewById(R.id.navigation_bar)).getTabAt(1).select();
        StandIns.waitFor(() -> main.findViewById(R.id.rv_custom) != null);
        RecyclerView staff = main.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() > 0);
        return staff;
    }

    /**
     * Only the activity's top-level fragments are searched; the test fails with AssertionError if
     * the customer tab is not among them.
     */
    private static CustomFragment customFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomFragment) {
                return (CustomFragment) fragment;
            }
        }
        throw new AssertionError("no customer tab");
    }
}
