/*
 * Robolectric tests of the system notice screens: the list of notice kinds, one kind's notices,
 * and the black-point and credit-record screens reached from an exception notice. Before an
 * action, each test notes the request count with asked(). It then uses next() to wait for the
 * first matching request made after that point, so earlier requests cannot satisfy the check.
 * Tests that change an answer in StandIns.BACKEND save the original first and restore it in
 * finally. exceptionNotices() holds the shared path from the Work entry to the two-row notice
 * list.
 */
package com.pridania.app.dcontrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.pridania.app.dcontrol.activity.TeamScreens.asked;
import static com.pridania.app.dcontrol.activity.TeamScreens.next;
import static com.pridania.app.dcontrol.activity.TeamScreens.prompt;
import static com.pridania.app.dcontrol.activity.TeamScreens.row;
import static com.pridania.app.dcontrol.activity.TeamScreens.rows;
import static com.pridania.app.dcontrol.activity.TeamScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemNotifyJobsTest {

    @Test
    public void systemNoticesListTheKindsWithNoticesAndOpenOneKind() {
        int from = asked();
        SystemNotifyListActivity kinds = StandIns.openWork(StandIns.signIn(), WorkType.System);
        assertEquals("11", next(from, "messageRest/getMessageSystemPrompt").query.get("staffBuildingId"));
        // kinds without a time are left out; a badge marks unread ones
        RecyclerView list = rows(kinds.findViewById(R.id.rv_notify), 4);
        assertEquals("异常成交通知", text(row(list, 0), R.id.tv_name));
        assertEquals("置业顾问变更通知", text(row(list, 1), R.id.tv_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_badge).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_badge).getVisibility());

        StandIns.click(row(list, 0));
        SystemNotifyActivity notices = StandIns.open(shadowOf(kinds).getNextStartedActivity());
        assertEquals("异常成交通知", notices.getTitle().toString());
        // Opening a kind requests its first page, with messageType 403 for this kind and pageNum
        // 1.
        Map<String, String> query = next(from, "messageRest/getMessageSystemList").query;
        assertEquals("403", query.get("messageType"));
        assertEquals("1", query.get("pageNum"));
        RecyclerView items = rows(notices.findViewById(R.id.rv_notify), 2);
        assertEquals("客户姓名：刘女士", text(row(items, 0), R.id.tv_custom_name));
        assertEquals("异常说明：认筹价低于底价", text(row(items, 0), R.id.tv_exception_explain));
        assertEquals("标记黑点", text(row(items, 0), R.id.tv_record));
        assertEquals("已处理", text(row(items, 1), R.id.tv_record));
    }

    @Test
    public void kindsStillListWhenTheServerLeavesOutACount() {
        JsonObject entry = StandIns.BACKEND.getEntry("messageRest/getMessageSystemPrompt");
        // deepCopy leaves the saved entry untouched, so removing the two count fields affects only
        // the answer installed here.
        JsonObject answer = entry.deepCopy();
        answer.getAsJsonObject("data").remove("abolishNnm");
        answer.getAsJsonObject("data").remove("customerInformationCompleteNnm");
        StandIns.BACKEND.setEntry("messageRest/getMessageSystemPrompt", answer);
        try {
            SystemNotifyListActivity kinds = StandIns.openWork(StandIns.signIn(), WorkType.System);
            // With the counts missing, the list must still reach four rows, and the first row
            // keeps its name.
            assertEquals("异常成交通知", text(row(rows(kinds.findViewById(R.id.rv_notify), 4), 0), R.id.tv_name));
        } finally {
            StandIns.BACKEND.setEntry("messageRest/getMessageSystemPrompt", entry);
        }
    }

    @Test
    public void markingAnExceptionRecordsABlackPointForEachCheckedStaff() {
        RecyclerView items = exceptionNotices();
        // The list's context is the notices activity, whose shadow is then polled for started
        // activities.
        SystemNotifyActivity notices = (SystemNotifyActivity) items.getContext();
        int from = asked();
        // Tapping the first notice's record label asks for its demerit view with id 72. The next
        // screen starts only after that answer, hence the wait.
        StandIns.click(row(items, 0).findViewById(R.id.tv_record));
        assertEquals("72", next(from, "credit/viewStaffAbnormalDemerit").query.get("id"));
        StandIns.waitFor(() -> shadowOf(notices).peekNextStartedActivity() != null);
        NotifyBlackPointExplainActivity explain = StandIns.open(shadowOf(notices).getNextStartedActivity());
        TabLayout tabs = explain.findViewById(R.id.tab);
        assertEquals("王小明", tabs.getTabAt(0).getText().toString());
        assertEquals("李娜", tabs.getTabAt(1).getText().toString());

        // nothing to send until someone is checked, and a checked one needs a description
        View confirm = explain.findViewById(R.id.btn_confirm);
        assertFalse(confirm.isEnabled());
        View form = explain.getFragmentHelper().getFragment(0).getView();
        StandIns.click(form.findViewById(R.id.layout_checkbox));
        assertTrue(confirm.isEnabled());
        // Taking the count here lets the unchanged count after the tap show that no request went
        // out without a description.
        int before = asked();
        StandIns.click(confirm);
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        assertEquals(before, asked());

        ((EditText) form.findViewById(R.id.et_describe)).setText("未核实底价即提交认筹");
        StandIns.click(confirm);
        // The body must hold one record, for the one checked staff, carrying the notice id 72,
        // staff building 11 and the typed description.
        JsonObject body = JsonParser.parseString(next(before, "credit/abnormalDemerit").body).getAsJsonObject();
        JsonArray records = body.getAsJsonArray("recordDemeritDtos");
        assertEquals(1, records.size());
        assertEquals(72, records.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(11, records.get(0).getAsJsonObject().get("staffBuildingId").getAsInt());
        assertEquals("未核实底价即提交认筹", records.get(0).getAsJsonObject().get("faultDescribe").getAsString());
        // The screen finishes once the save completes, and the toast is read after that.
        StandIns.waitFor(explain::isFinishing);
        assertEquals("已记录扣分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProcessedExceptionOpensTheCreditRecordWithItsPeople() {
        RecyclerView items = exceptionNotices();
        SystemNotifyActivity notices = (SystemNotifyActivity) items.getContext();
        int from = asked();
        // Tapping the whole second row, an already processed notice, asks for id 71 instead of 72.
        StandIns.click(row(items, 1));
        assertEquals("71", next(from, "credit/viewStaffAbnormalDemerit").query.get("id"));
        StandIns.waitFor(() -> shadowOf(notices).peekNextStartedActivity() != null);
        CreditRecordActivity credit = StandIns.open(shadowOf(notices).getNextStartedActivity());
        RecyclerView groups = rows(credit.findViewById(R.id.rv_credit), 4);
        // The first group's nested list must reach two rows. rows() only returns once that count
        // holds, so no further assertion is needed.
        rows(row(groups, 0).findViewById(R.id.rv_subitem), 2);
    }

    @Test
    public void withoutCreditPermissionOrNoticesTheScreenSaysSo() {
        JsonObject permission = StandIns.BACKEND.getEntry("credit/viewStaffCreditPermission");
        JsonObject notices = StandIns.BACKEND.getEntry("messageRest/getMessageSystemList");
        // With permission data 0, the later tap on the record label must end in a toast and start
        // no screen.
        StandIns.BACKEND.setEntry("credit/viewStaffCreditPermission",
                JsonParser.parseString("{\"data\": 0}").getAsJsonObject());
        try {
            RecyclerView items = exceptionNotices();
            SystemNotifyActivity screen = (SystemNotifyActivity) items.getContext();
            int from = asked();
            StandIns.click(row(items, 0).findViewById(R.id.tv_record));
            next(from, "credit/viewStaffCreditPermission");
            StandIns.waitFor(() -> "没有查看信用记录的权限".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(screen).getNextStartedActivity());

            // a kind with no notices left empties the list
            StandIns.BACKEND.setEntry("messageRest/getMessageSystemList",
                    JsonParser.parseString("{\"code\": 201, \"msg\": \"\"}").getAsJsonObject());
            // On refresh, code 201 with an empty msg must empty the adapter and leave the prompt
            // showing 暂无数据.
            screen.onRefresh();
            View promptView = screen.findViewById(R.id.load_prompt_view);
            StandIns.waitFor(() -> "暂无数据".equals(prompt(promptView)));
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_notify)).getAdapter().getItemCount());
        } finally {
            StandIns.BACKEND.setEntry("credit/viewStaffCreditPermission", permission);
            StandIns.BACKEND.setEntry("messageRest/getMessageSystemList", notices);
        }
    }

    /** Opens the exception-deal notices from the Work tab and returns their list. */
    private static RecyclerView exceptionNotices() {
        // Signs in again on each call. The first kind row leads to a list that must hold exactly
        // two notices.
        SystemNotifyListActivity kinds = StandIns.openWork(StandIns.signIn(), WorkType.System);
        RecyclerView list = rows(kinds.findViewById(R.id.rv_notify), 4);
        StandIns.click(row(list, 0));
        SystemNotifyActivity notices = StandIns.open(shadowOf(kinds).getNextStartedActivity());
        return rows(notices.findViewById(R.id.rv_notify), 2);
    }
}
