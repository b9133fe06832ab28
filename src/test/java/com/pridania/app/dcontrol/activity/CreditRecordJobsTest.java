/*
 * Drives the credit record screens under Robolectric: each test signs in, opens the credit record
 * work, then walks from the group list into a person's credit detail, a black point's explanation,
 * a distributor's people or a search. Each test checks both what the screens show and what they
 * asked the backend. A mark from asked() is taken before an action and handed with a path to
 * next() to read the query that action sent. Rows are reached through rows(), which returns a list
 * once it holds the given count. expand() opens a group row and does the same for the people
 * nested in it.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static com.pridania.app.dcontrol.activity.TeamScreens.asked;
import static com.pridania.app.dcontrol.activity.TeamScreens.next;
import static com.pridania.app.dcontrol.activity.TeamScreens.row;
import static com.pridania.app.dcontrol.activity.TeamScreens.rows;
import static com.pridania.app.dcontrol.activity.TeamScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditRecordJobsTest {

    @Test
    public void creditRecordOpensAStaffMembersEventsAndABlackPointsExplanation() {
        int from = asked();
        CreditRecordActivity credit = StandIns.openWork(StandIns.signIn(), WorkType.CreditRecord);
        // The mark is taken before the screen opens, so the list request checked here is the one
        // this opening sent.
        assertEquals("1", next(from, "credit/viewCreditRecordList").query.get("buildingId"));
        // Four groups are expected; checking the first and the last titles pins the order in which
        // the groups are listed.
        RecyclerView groups = rows(credit.findViewById(R.id.rv_credit), 4);
        assertEquals("置业顾问", text(row(groups, 0), R.id.tv_title));
        assertEquals("独立经纪人", text(row(groups, 3), R.id.tv_title));

        // a group opens into its people: a fault count, or "good" for none
        RecyclerView consultants = expand(groups, 0, 2);
        assertEquals("王小明", text(row(consultants, 0), R.id.tv_name));
        // The first consultant has two faults, and the same 2 reappears as the detail's credit
        // count once that row is opened.
        assertEquals("2", text(row(consultants, 0), R.id.tv_status));
        assertEquals("良好", text(row(consultants, 1), R.id.tv_status));

        // The click only records a start intent; StandIns.open must launch the activity from
        // getNextStartedActivity before the detail can be read.
        StandIns.click(row(consultants, 0));
        StaffCreditDetailActivity detail = StandIns.open(shadowOf(credit).getNextStartedActivity());
        // Id 11 belongs to the first consultant; the black-point test later expects this same id
        // in its demerit body.
        assertEquals("11", next(from, "credit/viewStaffInformation").query.get("id"));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.tv_credit));
        TabLayout tabs = detail.findViewById(R.id.tab);
        assertEquals("异常事件", tabs.getTabAt(0).getText().toString());
        // The exception tab is the one shown first, so its list fills without any tab being
        // selected.
        RecyclerView exceptions = rows(detail.findViewById(R.id.rv_exception), 2);
        assertEquals("已处理", text(row(exceptions, 0), R.id.tv_record));
        assertEquals("标记黑点", text(row(exceptions, 1), R.id.tv_record));

        // The black-point list lives on the second tab's page, which is built only once the tab is
        // selected, so rv_event is waited for before it is read.
        tabs.getTabAt(1).select();
        StandIns.waitFor(() -> detail.findViewById(R.id.rv_event) != null);
        RecyclerView blackPoints = rows(detail.findViewById(R.id.rv_event), 2);
        StandIns.click(row(blackPoints, 0));
        BlackPointExplainActivity explain = StandIns.open(shadowOf(detail).getNextStartedActivity());
        assertEquals("81", next(from, "credit/staffDetails").query.get("id"));
        EditText describe = explain.findViewById(R.id.et_describe);
        // The description arrives with the explanation's own request, so the field is polled until
        // it is non-empty rather than read at once.
        StandIns.waitFor(() -> describe.getText().length() > 0);
        assertEquals("未按规定报备到访客户", describe.getText().toString());
        // An existing record opens read-only: the field is disabled and the confirm button's whole
        // container is hidden, not just the button.
        assertTrue(!describe.isEnabled());
        assertEquals(View.GONE, ((View) explain.findViewById(R.id.btn_confirm).getParent()).getVisibility());
        rows(explain.findViewById(R.id.rv_enclosure), 1);
        // a record shown read-only leads on to the exception notices
        shadowOf(explain).clickMenuItem(R.id.menu_system_exception_notify);
        // Only the intent is checked here; the notices screen itself is never opened.
        Intent notices = shadowOf(explain).getNextStartedActivity();
        assertEquals(SystemNotifyActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals(403, notices.getIntExtra("systemNotifyCode", 0));
    }

    /**
     * Marking starts from the detail's menu and opens the same explanation screen, this time empty
     * and editable.
     */
    @Test
    public void markingABlackPointNeedsADescriptionAndCountsOneMore() {
        CreditRecordActivity credit = StandIns.openWork(StandIns.signIn(), WorkType.CreditRecord);
        RecyclerView consultants = expand(rows(credit.findViewById(R.id.rv_credit), 4), 0, 2);
        StandIns.click(row(consultants, 0));
        StaffCreditDetailActivity detail = StandIns.open(shadowOf(credit).getNextStartedActivity());

        shadowOf(detail).clickMenuItem(R.id.menu_mark_point);
        Intent marking = shadowOf(detail).getNextStartedActivity();
        BlackPointExplainActivity explain = StandIns.open(marking);
        // With no description the confirm stops at a toast, which is why the request mark is taken
        // only after it.
        StandIns.click(explain.findViewById(R.id.btn_confirm));
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());

        int from = asked();
        ((EditText) explain.findViewById(R.id.et_describe)).setText("带看时未出示证件");
        StandIns.click(explain.findViewById(R.id.btn_confirm));
        BackendStandIn.Request request = next(from, "credit/demerit");
        // The body is matched by substrings, so it must hold the staff id 11 from the opened
        // detail and the typed text, wherever they sit.
        assertTrue(request.body, request.body.contains("\"id\":11") && request.body.contains("带看时未出示证件"));
        // The explanation finishes only after the backend answers, and the success toast is
        // checked once it has.
        StandIns.waitFor(explain::isFinishing);
        assertEquals("已记录扣分", ShadowToast.getTextOfLatestToast());

        // The finished screen's result is delivered back by hand; on RESULT_OK the detail's count
        // goes from 2 to 3.
        shadowOf(detail).receiveResult(marking, Activity.RESULT_OK, null);
        assertEquals("3", text(detail.getWindow().getDecorView(), R.id.tv_credit));
    }

    @Test
    public void aDistributorListsItsPeopleWhoOpenTheirOwnRecords() {
        int from = asked();
        CreditRecordActivity credit = StandIns.openWork(StandIns.signIn(), WorkType.CreditRecord);
        // The second group holds one distributor, and a distributor row opens a group screen of
        // its people, not a person's detail.
        RecyclerView distributors = expand(rows(credit.findViewById(R.id.rv_credit), 4), 1, 1);
        StandIns.click(row(distributors, 0));
        GroupCreditActivity group = StandIns.open(shadowOf(credit).getNextStartedActivity());
        assertEquals("分销商", group.getTitle().toString());
        assertEquals("41", next(from, "credit/viewDistributionStaffList").query.get("distributionId"));
        RecyclerView people = rows(group.findViewById(R.id.rv_credit), 2);
        // The totals come from the group request, not from counting rows: 12 people are reported
        // while only 2 rows are listed.
        assertEquals("共12人", text(group.getWindow().getDecorView(), R.id.tv_total));
        assertEquals("其中2人有黑点，共3个黑点", text(group.getWindow().getDecorView(), R.id.tv_introduction));

        StandIns.click(row(people, 1));
        StaffCreditDetailActivity detail = StandIns.open(shadowOf(group).getNextStartedActivity());
        // A person reached through a distributor has their detail asked for through abnormalList
        // with id 92, not through viewStaffInformation.
        assertEquals("92", next(from, "credit/abnormalList").query.get("id"));
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.tv_credit));
    }

    @Test
    public void aSearchFindsAPersonAndRemembersTheWords() {
        CreditRecordActivity credit = StandIns.openWork(StandIns.signIn(), WorkType.CreditRecord);
        shadowOf(credit).clickMenuItem(R.id.menu_search);
        SearchCreditRecordActivity search = StandIns.open(shadowOf(credit).getNextStartedActivity());

        // setQuery with submit true fires the search at once, so the mark must come before it.
        int from = asked();
        ((SearchView) search.findViewById(R.id.searchview)).setQuery("李娜", true);
        // The search reuses the credit record list request, adding a keyWord parameter.
        assertEquals("李娜", next(from, "credit/viewCreditRecordList").query.get("keyWord"));
        RecyclerView found = rows(search.findViewById(R.id.rv_search_content), 1);
        StandIns.click(row(found, 0));
        StaffCreditDetailActivity detail = StandIns.open(shadowOf(search).getNextStartedActivity());
        assertEquals("13", next(from, "credit/viewStaffInformation").query.get("id"));
        assertEquals("0", text(detail.getWindow().getDecorView(), R.id.tv_credit));

        // the words come back as history on the next search, and a tap searches them again
        shadowOf(credit).clickMenuItem(R.id.menu_search);
        SearchCreditRecordActivity again = StandIns.open(shadowOf(credit).getNextStartedActivity());
        // The second search screen starts with three history rows, and the earlier word is
        // expected at position 1, not 0.
        RecyclerView history = rows(again.findViewById(R.id.rv_search_content), 3);
        assertEquals("李娜", text(row(history, 1), R.id.tv_name));
        // A fresh mark keeps this check on the request sent by the history tap, because the first
        // search already sent one with the same keyWord.
        int before = asked();
        StandIns.click(row(history, 1));
        assertEquals("李娜", next(before, "credit/viewCreditRecordList").query.get("keyWord"));
        // Tapping a history word also puts it back into the search box.
        assertEquals("李娜", again.getQueryText());
    }

    /** Taps a group open and returns its list of people once it holds that many. */
    private static RecyclerView expand(RecyclerView groups, int position, int people) {
        // The click toggles the group open, which adds the nested list to that row.
        StandIns.click(row(groups, position));
        // The group list is laid out again so that the expanded row's rv_subitem exists and is
        // measured before its rows are read.
        TeamScreens.layout(groups);
        return rows(row(groups, position).findViewById(R.id.rv_subitem), people);
    }
}
