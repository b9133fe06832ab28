/*
 * Robolectric tests of customer allotment: the counselor list opens a counselor's customers, a
 * customer's visit records and a channel remark screen, and a customer is handed to another
 * counselor from the list or from search results. Lists load on other threads, so each test polls
 * the adapter count before reading rows through ListRows. Outgoing calls are checked by path and
 * query parameters among StandIns.BACKEND's recorded requests, and the choose screen's result is
 * delivered back by hand with receiveResult.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.pridania.app.dcontrol.ListRows;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllotCustomJobsTest {

    @Test
    public void aCounselorsCustomerIsAllottedToAnotherAndLeavesTheList() {
        MainActivity main = StandIns.signIn();
        CounselorAllotCustomActivity counselors = StandIns.openWork(main, WorkType.AllotCustom);
        RecyclerView counselorList = counselors.findViewById(R.id.rv_counselor);
        // The list fills on another thread, so the three counselors are waited for before reading
        // names.
        StandIns.waitFor(() -> counselorList.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("刘芳", "陈伟", "黄蕾"), ListRows.texts(counselorList, R.id.tv_name));
        TextView directorRole = ListRows.row(counselorList, 2).findViewById(R.id.tv_role);
        // Role text and visibility are joined into one string so one assertion shows both: the
        // third row is a director with its role label shown.
        assertEquals("总监 " + View.VISIBLE, directorRole.getText() + " " + directorRole.getVisibility());

        // the first counselor's customers
        StandIns.click(ListRows.row(counselorList, 0));
        CounselorCustomActivity customs = StandIns.open(shadowOf(counselors).getNextStartedActivity());
        // The customers screen takes the clicked counselor's name as its title.
        assertEquals("刘芳", customs.getTitle().toString());
        RecyclerView customList = customs.findViewById(R.id.rv_custom);
        // At least two rows are waited for, then the exact names are compared.
        StandIns.waitFor(() -> customList.getAdapter().getItemCount() >= 2);
        assertEquals(Arrays.asList("何平", "吕娜"), ListRows.texts(customList, R.id.tv_name));

        // the first customer's visit records
        StandIns.click(ListRows.row(customList, 0).findViewById(R.id.btn_channel_remarks));
        CounselorCustomVisitRecordActivity visits = StandIns.open(shadowOf(customs).getNextStartedActivity());
        RecyclerView visitList = visits.findViewById(R.id.rv_record);
        StandIns.waitFor(() -> visitList.getAdapter().getItemCount() == 2);
        // The first record's name line joins the channel type, the agent's name and the take-visit
        // label string.
        assertEquals("中介带看 周强 " + visits.getString(R.string.label_take_visit),
                ListRows.texts(visitList, R.id.tv_name).get(0));

        // a remark on that channel visit
        StandIns.click(ListRows.row(visitList, 0).findViewById(R.id.btn_remarks));
        ChannelRemarksActivity remarks = StandIns.open(shadowOf(visits).getNextStartedActivity());
        ((android.widget.EditText) remarks.findViewById(R.id.et_content)).setText("周强陪同，客户满意");
        StandIns.click(remarks.findViewById(R.id.btn_confirm));
        StandIns.waitFor(remarks::isFinishing);
        // The remark goes out as query parameters; purchaseRecordId 1 is the first visit record's
        // id.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/addDistributionContent")
                && "1".equals(r.query.get("purchaseRecordId"))
                && "周强陪同，客户满意".equals(r.query.get("distributionContent"))));

        // change the first customer's counselor: choose 陈伟 and confirm
        StandIns.click(ListRows.row(customList, 0).findViewById(R.id.btn_change_leader));
        Intent chooseIntent = shadowOf(customs).getNextStartedActivity();
        ChooseAllotCounselorActivity choose = StandIns.open(chooseIntent);
        RecyclerView chooseList = choose.findViewById(R.id.rv_counselor);
        StandIns.waitFor(() -> chooseList.getAdapter().getItemCount() == 3);
        // Choosing the second counselor opens a confirm dialog; its positive button sends the
        // change and finishes the screen.
        StandIns.click(ListRows.row(chooseList, 1));
        Dialog confirm = ShadowDialog.getLatestDialog();
        StandIns.click(confirm.findViewById(R.id.btn_positive));
        StandIns.waitFor(choose::isFinishing);
        // customerId 701 is the first customer, staffIdOld 8 the counselor it leaves and
        // staffIdnew 9 the chosen one, using the key spelling the request has.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/upPropertyConsultant")
                && "701".equals(r.query.get("customerId")) && "8".equals(r.query.get("staffIdOld"))
                && "9".equals(r.query.get("staffIdnew"))));
        // Delivering the choose screen's result removes the moved customer, leaving only the
        // second one.
        shadowOf(customs).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals(Collections.singletonList("吕娜"), ListRows.texts(customList, R.id.tv_name));
    }

    @Test
    public void aCounselorsCustomersAreSearchedAndOneIsHandedOverFromTheResults() {
        MainActivity main = StandIns.signIn();
        CounselorAllotCustomActivity counselors = StandIns.openWork(main, WorkType.AllotCustom);
        RecyclerView counselorList = counselors.findViewById(R.id.rv_counselor);
        StandIns.waitFor(() -> counselorList.getAdapter().getItemCount() == 3);
        StandIns.click(ListRows.row(counselorList, 0));
        CounselorCustomActivity customs = StandIns.open(shadowOf(counselors).getNextStartedActivity());

        StandIns.click(customs.findViewById(R.id.searchview));
        SearchCounselorCustomActivity search = StandIns.open(shadowOf(customs).getNextStartedActivity());
        ((SearchView) search.findViewById(R.id.searchview)).setQuery("何", true);
        RecyclerView results = search.findViewById(R.id.rv_search_content);
        StandIns.waitFor(() -> ListRows.texts(results, R.id.tv_name).size() == 2);
        // The search is scoped to the counselor with staffId 8 and sends the typed text as
        // queryInfo.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/customerAllocationList")
                && "8".equals(r.query.get("staffId")) && "何".equals(r.query.get("queryInfo"))));

        // a found customer is handed over from the results, with the counselor it leaves
        StandIns.click(ListRows.row(results, 0).findViewById(R.id.btn_change_leader));
        Intent choose = shadowOf(search).getNextStartedActivity();
        assertEquals(ChooseAllotCounselorActivity.class.getName(), choose.getComponent().getClassName());
        // The choose intent carries the counselor being left as a parcelable extra, read here by
        // its staff name.
        assertEquals("刘芳", ((com.pridania.app.dcontrol.entity.AllCounselor) choose.getParcelableExtra("counselor")).getStaffName());
    }
}
