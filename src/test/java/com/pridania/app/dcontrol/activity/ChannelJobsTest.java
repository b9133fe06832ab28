/*
 * Checks the visit-channel screens: a channel's staff and their customers, the range and failure
 * handling of the staff list, the natural channel, a manager's chart of channel types, and
 * choosing a channel for a recorded customer. The tests move from screen to screen by reading the
 * next started intent from Robolectric's shadow and opening it with StandIns.open. Request bodies
 * are checked with VisitJobsTest.last, which returns the most recent request to a path. One test
 * replaces a BACKEND entry with an error and restores the saved entry in a finally block, so the
 * other tests still get the original answer.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.dialog.CalendarDialog;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.widget.ItemButton;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import standin.BackendStandIn;

import static com.pridania.app.dcontrol.activity.VisitJobsTest.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    /**
     * Opens the agency channel (row 1) of take-visit, then its first staff member's customers.
     */
    @Test
    public void aChannelOpensItsStaffAndTheirCustomers() {
        ChannelDetailActivity detail = openChannel(1);
        assertEquals("中介渠道", detail.getTitle().toString());
        RecyclerView staffs = detail.findViewById(R.id.rv_channel);
        // The staff list fills in only after the answer arrives, so the test waits for both rows
        // before reading them.
        StandIns.waitFor(() -> staffs.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("李娜 新到访：2 复访：1", "赵磊 新到访：1 复访：0"),
                StatisticsScreens.rowTexts(staffs));
        BackendStandIn.Request request = last("everydayMustSeeRest/visitChannelStaff");
        assertTrue(request.body, request.body.contains("\"channelId\":21"));
        assertTrue(request.body, request.body.contains("\"channelType\":2"));

        StatisticsScreens.clickRow(staffs, 0);
        // The started intent is read from the detail screen's shadow, which also consumes it.
        ChannelCustomActivity customs = StandIns.open(shadowOf(detail).getNextStartedActivity());
        assertEquals("李娜", customs.getTitle().toString());
        TabLayout tabs = customs.findViewById(R.id.tab);
        // Tab 2 is awaited because its count appears only after the customers' answer arrives;
        // tabs 0 and 1 are read right after.
        StandIns.waitFor(() -> "B类（3）".equals(String.valueOf(tabs.getTabAt(2).getText())));
        assertEquals("未定义（0）", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("A类（1）", String.valueOf(tabs.getTabAt(1).getText()));
        RecyclerView list = customs.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("周文博", StatisticsScreens.rowTexts(list).get(0).split(" ")[0]);
        // Staff row 0 is the one the customers request is made for, so its body carries that staff
        // member's id, 51.
        assertTrue(last("everydayMustSeeRest/visitCustomer").body.contains("\"staffId\":51"));
    }

    /**
     * Picks a week in the calendar and expects the staff request for that range, with a failure
     * message shown in place of the list.
     */
    @Test
    public void aChannelsStaffAreAskedForTheChosenRangeAndAFailureIsShown() {
        ChannelDetailActivity detail = openChannel(1);
        RecyclerView staffs = detail.findViewById(R.id.rv_channel);
        StandIns.waitFor(() -> staffs.getAdapter().getItemCount() == 2);

        String path = "everydayMustSeeRest/visitChannelStaff";
        // The original answer is kept to be put back in the finally block.
        JsonObject answer = StandIns.BACKEND.getEntry(path);
        JsonObject error = new JsonObject();
        error.addProperty("code", 1001);
        error.addProperty("msg", "渠道数据暂不可用");
        StandIns.BACKEND.setEntry(path, error);
        try {
            StandIns.click(detail.findViewById(R.id.btn_time));
            CalendarDialog calendar = (CalendarDialog) ShadowDialog.getLatestDialog();
            MaterialCalendarView days = calendar.findViewById(R.id.calendar_view);
            // The first selected day becomes the range's start and the second its end, as the
            // button text that follows shows.
            calendar.onDateSelected(days, CalendarDay.from(2026, Calendar.DECEMBER, 1), true);
            calendar.onDateSelected(days, CalendarDay.from(2026, Calendar.DECEMBER, 7), true);
            assertEquals("2026-12-01 至 2026-12-07", StatisticsScreens.text(detail, R.id.btn_time));
            // The error's msg is shown in the load prompt view; texts gathers that view's text for
            // comparison.
            StandIns.waitFor(() -> "渠道数据暂不可用".equals(StatisticsScreens.texts(detail.findViewById(R.id.load_prompt_view))));
            String body = last(path).body;
            assertTrue(body, body.contains("\"beginTime\":\"2026-12-01\""));
            assertTrue(body, body.contains("\"endTime\":\"2026-12-07\""));
            assertTrue(body, body.contains("\"channelId\":21"));
        } finally {
            StandIns.BACKEND.setEntry(path, answer);
        }
    }

    @Test
    public void theNaturalChannelOpensItsCustomersWithoutStaff() {
        // Row 0 is the natural channel, which opens the customer screen directly; openChannel's
        // type parameter lets the caller take it as a ChannelCustomActivity.
        ChannelCustomActivity customs = openChannel(0);
        assertEquals("自然来访", customs.getTitle().toString());
        // The customers request is sent in the background, so the test waits until one has been
        // recorded.
        StandIns.waitFor(() -> last("everydayMustSeeRest/visitCustomer") != null);
        // No staff: the customers of the whole channel are asked for.
        String body = last("everydayMustSeeRest/visitCustomer").body;
        assertFalse(body, body.contains("staffId"));

        // The new-visit Work item lists the same two channels; its natural channel opens the
        // new-visit customers of that channel.
        NewVisitActivity newVisits = StandIns.openWork(StandIns.signIn(), WorkType.NewVisit);
        RecyclerView newChannels = newVisits.findViewById(R.id.dcv_channel);
        StandIns.waitFor(() -> newChannels.getAdapter().getItemCount() == 2);
        StatisticsScreens.clickRow(newChannels, 0);
        NewVisitChannelCustomActivity newCustoms = StandIns.open(shadowOf(newVisits).getNextStartedActivity());
        assertEquals("自然来访新到访", newCustoms.getTitle().toString());
    }

    /**
     * Signs in with 2, switches the visit type through the dialog's row 1 and taps the chart's
     * columns.
     */
    @Test
    public void managerOpensTheVisitsOfAnAgencyChannelOnly() {
        MainActivity main = StandIns.signIn(2);
        ManagerToVisitActivity visits = StandIns.openWork(main, WorkType.ToVisit);
        StandIns.click(visits.findViewById(R.id.btn_to_visit_type));
        StatisticsScreens.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), 1);
        View chart = visits.findViewById(R.id.layout_column_chart);
        // The chart is shown only after data arrives; layout then gives the columns a size so
        // their child views can be clicked.
        StandIns.waitFor(() -> chart.getVisibility() == View.VISIBLE);
        StatisticsScreens.layout(visits);
        ViewGroup columns = chart.findViewById(R.id.column_chart);

        // Natural visits (channel type 1) have no breakdown.
        StandIns.click(columns.getChildAt(0));
        // Clicking column 0 starts no activity, so the shadow has no next started intent.
        assertNull(shadowOf(visits).getNextStartedActivity());

        StandIns.click(columns.getChildAt(1));
        ChannelVisitsActivity channel = StandIns.open(shadowOf(visits).getNextStartedActivity());
        assertEquals("各渠道到访", channel.getTitle().toString());
        assertEquals("中介渠道", StatisticsScreens.text(channel, R.id.tv_column_name));
        // The channel screen starts on 本周, which is sent as queryType 2 together with the channel
        // id 21 and type 2.
        assertEquals("本周", StatisticsScreens.text(channel, R.id.btn_time));
        View groups = channel.findViewById(R.id.layout_column_chart);
        StandIns.waitFor(() -> last("everydayMustSeeRest/middlemanChannel") != null);
        BackendStandIn.Request request = last("everydayMustSeeRest/middlemanChannel");
        assertTrue(request.body, request.body.contains("\"id\":21"));
        assertTrue(request.body, request.body.contains("\"type\":2"));
        assertTrue(request.body, request.body.contains("\"queryType\":2"));
        // Layout runs inside the wait because the groups' rows exist only once the chart has been
        // laid out after the answer.
        StandIns.waitFor(() -> {
            StatisticsScreens.layout(channel);
            return StatisticsScreens.rows(groups).size() == 2;
        });
        assertEquals(Arrays.asList("链家: 11", "我爱我家: 7"), StatisticsScreens.rows(groups));
    }

    /**
     * Picks a channel for a new customer through the group list and, again, through the search
     * screen, checking what each hands back.
     */
    @Test
    public void aRecordedCustomersChannelIsChosenFromTheGroupsOrASearch() {
        MainActivity main = StandIns.signIn();
        RecordCustomActivity record = StandIns.openWork(main, WorkType.RecordCustom);
        StandIns.click(record.findViewById(R.id.ib_channel));
        // The intent is kept both for handing the chooser's result back to the record screen and
        // for opening the chooser a second time.
        Intent toChoose = shadowOf(record).getNextStartedActivity();
        ChooseChannelActivity choose = StandIns.open(toChoose);
        RecyclerView groups = choose.findViewById(R.id.rv_channel);
        StandIns.waitFor(() -> groups.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("自然到访", "链家", "全民经纪人"), StatisticsScreens.rowTexts(groups));

        // A group opens into its staff; picking one returns the channel and staff.
        StatisticsScreens.clickRow(groups, 1);
        // The group's staff list is nested inside the clicked row's own view, found through its
        // view holder at position 1.
        RecyclerView staffs = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_subitem);
        assertEquals(Arrays.asList("孙强（LJ001）", "吴敏（LJ002）"), StatisticsScreens.rowTexts(staffs));
        StatisticsScreens.clickRow(staffs, 0);
        // Picking a staff member finishes the chooser at once with the channel id 61 as its
        // result.
        assertTrue(choose.isFinishing());
        Intent picked = shadowOf(choose).getResultIntent();
        assertEquals(61, picked.getIntExtra("channelId", 0));
        // Delivering the chooser's result to the record screen is what fills its channel button
        // with group and staff names.
        shadowOf(record).receiveResult(toChoose, Activity.RESULT_OK, picked);
        assertEquals("链家 孙强", ((ItemButton) record.findViewById(R.id.ib_channel)).getValue().toString());

        // A search pick is passed back through the chooser.
        ChooseChannelActivity again = StandIns.open(toChoose);
        StandIns.click(again.findViewById(R.id.searchview));
        Intent toSearch = shadowOf(again).getNextStartedActivity();
        SearchChannelActivity search = StandIns.open(toSearch);
        ((SearchView) search.findViewById(R.id.searchview)).setQuery("吴", true);
        RecyclerView results = search.findViewById(R.id.rv_search_content);
        StandIns.waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("吴", last("customerManage/distributionStaffs").query.get("queryInfo"));
        StatisticsScreens.clickRow(results, 0);
        Intent found = shadowOf(search).getResultIntent();
        // The search result passes back through the chooser, which then finishes with the search's
        // channel id 62 and name.
        shadowOf(again).receiveResult(toSearch, Activity.RESULT_OK, found);
        assertTrue(again.isFinishing());
        assertEquals(62, shadowOf(again).getResultIntent().getIntExtra("channelId", 0));
        assertEquals("链家 吴敏", shadowOf(again).getResultIntent().getStringExtra("channelName"));
    }

    /** Take-visit from the start: taps the channel at this row (0 natural, 1 an agency). */
    private static <T extends Activity> T openChannel(int row) {
        // Waits for both channel rows before clicking, since the list fills only after the
        // take-visit answer arrives.
        TakeVisitActivity visits = StandIns.openWork(StandIns.signIn(), WorkType.TakeVisit);
        RecyclerView channels = visits.findViewById(R.id.dcv_channel_visit);
        StandIns.waitFor(() -> channels.getAdapter().getItemCount() == 2);
        StatisticsScreens.clickRow(channels, row);
        return StandIns.open(shadowOf(visits).getNextStartedActivity());
    }
}
