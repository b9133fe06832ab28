/*
 * Robolectric tests for the visit statistics screens reached from the main screen's work entries,
 * for the default account and for signIn(2). Each test opens a screen through StandIns.openWork,
 * waits for asynchronous loads to fill text views, charts or lists, and then compares what is
 * shown with the answers StandIns.BACKEND holds and with the bodies of the requests it recorded.
 * Tests that need a different answer swap the backend entry with setEntry and put the saved one
 * back in a finally block, so later tests see the original. last, chooseType and lineValues are
 * the shared helpers: finding the newest request to a path, switching the chart type, and
 * flattening line charts to their Y values.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitJobsTest {
    /**
     * Path of the period-array request; the tabs differ in the queryType they send, 1 for the
     * first tab and 2 for the week tab.
     */
    private static final String ARRAY = "everydayMustSeeRest/visitFrequencyArray";

    @Test
    public void consultantSeesTodaysVisitsAndTheNewRepeatChart() {
        MainActivity main = StandIns.signIn();
        NewToVisitsActivity visits = StandIns.openWork(main, WorkType.ToVisit);
        TextView repeat = visits.findViewById(R.id.tv_today_repeat_visit);
        // Waits on the repeat count because it fills asynchronously; the new-visit count is then
        // read once, after that answer has arrived.
        StandIns.waitFor(() -> "5".equals(repeat.getText().toString()));
        assertEquals("12", ((TextView) visits.findViewById(R.id.tv_today_new_visit)).getText().toString());

        ColumnChartView chart = visits.findViewById(R.id.ccv_new_repeat_visit);
        StandIns.waitFor(() -> chart.getColumnChartData().getColumns().size() == 3);
        // Each inner list holds one column's subcolumn values in order, so the first column holds
        // 8 and 3; StatisticsScreens.values flattens the chart the same way so the two compare
        // with equals.
        List<List<Float>> expected = new ArrayList<>();
        expected.add(StatisticsScreens.floats(8, 3));
        expected.add(StatisticsScreens.floats(6, 4));
        expected.add(StatisticsScreens.floats(12, 5));
        assertEquals(expected, StatisticsScreens.values(chart.getColumnChartData()));
    }

    @Test
    public void eachPeriodTabLoadsWhenShownAndTheFilterDateGoesToTheShownTab() {
        MainActivity main = StandIns.signIn();
        NewToVisitsActivity visits = StandIns.openWork(main, WorkType.ToVisit);
        // The first tab loads when the screen opens, so the first request carries queryType 1.
        StandIns.waitFor(() -> last(ARRAY) != null);
        assertTrue(last(ARRAY).body.contains("\"queryType\":1"));

        TabLayout tabs = visits.findViewById(R.id.tab_date);
        assertEquals("周", String.valueOf(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        // Selecting the week tab sends its own load, told apart by queryType 2.
        StandIns.waitFor(() -> last(ARRAY).body.contains("\"queryType\":2"));

        // Requests recorded before the filter are skipped when counting, so only the filter's
        // effect is measured.
        int before = StandIns.BACKEND.getRequests().size();
        StandIns.click(visits.findViewById(R.id.btn_filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((DatePicker) filter.findViewById(R.id.date_picker)).updateDate(2026, Calendar.NOVEMBER, 20);
        // Confirming sends the picked day as beginTime in the next array request.
        StandIns.click(filter.findViewById(R.id.btn_confirm));
        StandIns.waitFor(() -> last(ARRAY).body.contains("\"beginTime\":\"2026-11-20\""));
        // Only the shown tab asks; the hidden day tab keeps the date for when it is shown.
        List<BackendStandIn.Request> after = StandIns.BACKEND.getRequests();
        // subList(before, size) holds just the requests sent since the filter was opened.
        long asked = after.subList(before, after.size()).stream().filter(r -> r.path.equals(ARRAY)).count();
        assertEquals(1, asked);
        assertTrue(last(ARRAY).body.contains("\"queryType\":2"));
    }

    @Test
    public void theCustomersToVisitAreListedFromTheCustomTab() {
        MainActivity main = StandIns.signIn();
        TabLayout tabs = main.findViewById(R.id.navigation_bar);
        tabs.getTabAt(1).select();
        // The to-visit count view belongs to the Custom tab's fragment and exists only after the
        // tab switch inflates it.
        StandIns.waitFor(() -> main.findViewById(R.id.tv_to_visit_count) != null);
        StandIns.click(main.findViewById(R.id.tv_to_visit_count));
        ToVisitCustomActivity customs = StandIns.open(shadowOf(main).getNextStartedActivity());
        RecyclerView list = customs.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // rowTexts gives one string per row, so the contains checks tolerate the other fields in
        // that row.
        List<String> rows = StatisticsScreens.rowTexts(list);
        // Newest first.
        assertTrue(rows.get(0), rows.get(0).contains("郑雅琪"));
        assertTrue(rows.get(1), rows.get(1).contains("黄志明"));
        // this list has no date headers
        assertFalse(rows.get(0), rows.get(0).contains("2026-12-12"));
        BackendStandIn.Request request = last("customerManage/getCustomerTrackingList");
        // The tracking-list request must be scoped by buildingId 1.
        assertTrue(request.body, request.body.contains("\"buildingId\":1"));

        StatisticsScreens.clickRow(list, 0);
        Intent detail = shadowOf(customs).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the customer id under the extra customId; 402 is the id of the
        // first row that was clicked.
        assertEquals(402, detail.getIntExtra("customId", 0));
    }

    @Test
    public void managerSeesVisitsByWeekAndByChannel() {
        MainActivity main = StandIns.signIn(2);
        // With signIn(2), openWork gives ManagerToVisitActivity for the same WorkType.ToVisit that
        // opens NewToVisitsActivity for the default account.
        ManagerToVisitActivity visits = StandIns.openWork(main, WorkType.ToVisit);
        ColumnChartView chart = visits.findViewById(R.id.column_chart);
        // Four single-value columns, one per week; the wait compares the whole list so it passes
        // only once the answer has been drawn.
        List<List<Float>> expected = Arrays.asList(StatisticsScreens.floats(6), StatisticsScreens.floats(9),
                StatisticsScreens.floats(4), StatisticsScreens.floats(11));
        StandIns.waitFor(() -> expected.equals(StatisticsScreens.values(chart.getColumnChartData())));
        // hellocharts keeps axis labels as char arrays, so the label is turned into a String to
        // compare.
        assertEquals("第51周", new String(chart.getColumnChartData().getAxisXBottom().getValues().get(3).getLabelAsChars()));
        // The default period is this week of this year: counted by week.
        BackendStandIn.Request request = last("everydayMustSeeRest/visitFrequency");
        assertTrue(request.body, request.body.contains("\"statisticsType\":1"));
        // The request carries the device's current year, so the test computes it rather than
        // fixing it.
        assertTrue(request.body, request.body.contains("\"year\":" + Calendar.getInstance().get(Calendar.YEAR)));

        StandIns.click(visits.findViewById(R.id.btn_to_visit_type));
        // Row 1 of the type dialog picks counting by channel; the time button keeps its default
        // period.
        StatisticsScreens.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), 1);
        assertEquals("各渠道到访", StatisticsScreens.text(visits, R.id.btn_to_visit_type));
        assertEquals("本周", StatisticsScreens.text(visits, R.id.btn_time));
        View channels = visits.findViewById(R.id.layout_column_chart);
        StandIns.waitFor(() -> channels.getVisibility() == View.VISIBLE);
        StatisticsScreens.layout(visits);
        assertEquals(Arrays.asList("自然来访: 35", "中介渠道: 18", "全民经纪人: 7"), StatisticsScreens.rows(channels));
    }

    @Test
    public void managerCountsByMonthWhenChosenInTheYearsList() {
        String path = "everydayMustSeeRest/visitFrequency";
        // The original answer is saved so the finally block can restore it whatever the outcome.
        JsonObject answer = StandIns.BACKEND.getEntry(path);
        try {
            MainActivity main = StandIns.signIn(2);
            ManagerToVisitActivity visits = StandIns.openWork(main, WorkType.ToVisit);
            // Waits for the first load so that the swapped answer below is only used by the
            // request for months.
            StandIns.waitFor(() -> last(path) != null);
            JsonArray months = new JsonArray();
            // Twelve entries keyed by weekMonth 1 to 12 with counts 11 to 22, so month 3 has 13,
            // which the chart check reads at index 2.
            for (int month = 1; month <= 12; month++) {
                JsonObject count = new JsonObject();
                count.addProperty("weekMonth", month);
                count.addProperty("visitFrequencyNum", 10 + month);
                months.add(count);
            }
            JsonObject monthly = new JsonObject();
            monthly.add("data", months);
            StandIns.BACKEND.setEntry(path, monthly);

            StandIns.click(visits.findViewById(R.id.btn_time));
            ViewGroup levels = ShadowDialog.getLatestDialog().findViewById(R.id.ll_content);
            // Child 1 of ll_content is taken as the second list in the time dialog; its row 0
            // switches to counting by month, shown by the button text and by statisticsType 2.
            RecyclerView weeks = (RecyclerView) levels.getChildAt(1);
            StatisticsScreens.clickRow(weeks, 0);
            assertEquals("按月统计", StatisticsScreens.text(visits, R.id.btn_time));
            StandIns.waitFor(() -> last(path).body.contains("\"statisticsType\":2"));
            ColumnChartView chart = visits.findViewById(R.id.column_chart);
            // Twelve columns, one per month; index 2 is labelled 3月 and holds 13, that is 10 + 3.
            StandIns.waitFor(() -> chart.getColumnChartData().getColumns().size() == 12);
            assertEquals("3月", new String(chart.getColumnChartData().getAxisXBottom().getValues().get(2).getLabelAsChars()));
            assertEquals(StatisticsScreens.floats(13), StatisticsScreens.values(chart.getColumnChartData()).get(2));
        } finally {
            // Restored even when an assertion fails, so the next test sees the original weekly
            // answer.
            StandIns.BACKEND.setEntry(path, answer);
        }
    }

    @Test
    public void managerSwitchesBetweenTheChannelCharts() {
        MainActivity main = StandIns.signIn(2);
        ManagerToVisitActivity visits = StandIns.openWork(main, WorkType.ToVisit);

        // The trends hold a point for each week of the year (one line per channel).
        View trend = chooseType(visits, 2);
        LineChartView trendChart = trend.findViewById(R.id.line_chart);
        // Only the first three points of each line are compared.
        StandIns.waitFor(() -> trendChart.getLineChartData().getLines().size() == 2);
        List<List<Float>> trends = lineValues(trendChart.getLineChartData());
        assertEquals(StatisticsScreens.floats(9, 10, 11), trends.get(0).subList(0, 3));
        assertEquals(StatisticsScreens.floats(4, 5, 3), trends.get(1).subList(0, 3));

        View newRepeat = chooseType(visits, 3);
        View newRepeatChart = newRepeat.findViewById(R.id.layout_column_chart);
        StandIns.waitFor(() -> newRepeatChart.getVisibility() == View.VISIBLE);
        StatisticsScreens.layout(visits);
        // Each channel row shows two numbers, such as 20 and 15 for the first.
        assertEquals(Arrays.asList("自然来访: 20 15", "中介渠道: 12 6"), StatisticsScreens.rows(newRepeatChart));

        View newRepeatTrend = chooseType(visits, 4);
        LineChartView newTrendChart = newRepeatTrend.findViewById(R.id.line_chart);
        // 53 points covers every week number a year can have; the wait passes once any line has
        // them all.
        StandIns.waitFor(() -> lineValues(newTrendChart.getLineChartData()).stream().anyMatch(line -> line.size() == 53));
        assertEquals(StatisticsScreens.floats(7, 8, 9), lineValues(newTrendChart.getLineChartData()).get(0).subList(0, 3));

        View capture = chooseType(visits, 5);
        View captureChart = capture.findViewById(R.id.layout_column_chart);
        // Layout runs on every poll so rows filled by a late answer are laid out before they are
        // counted.
        StandIns.waitFor(() -> {
            StatisticsScreens.layout(visits);
            return StatisticsScreens.rows(captureChart).size() == 3;
        });
        assertEquals(Arrays.asList("朋友介绍: 45%", "网络广告: 30%", "户外广告: 25%"), StatisticsScreens.rows(captureChart));
        // Choosing type 5 also changes the label of the type button.
        assertEquals("拓客渠道", StatisticsScreens.text(visits, R.id.btn_to_visit_type));
    }

    /** Picks the statistics type in its dialog and returns the view of the fragment shown. */
    private static View chooseType(ManagerToVisitActivity visits, int position) {
        StandIns.click(visits.findViewById(R.id.btn_to_visit_type));
        StatisticsScreens.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), position);
        // The position picked in the dialog is also the index into the fragment helper, so each
        // type has its own fragment whose root view holds the chart.
        return ((Fragment) visits.getFragmentHelper().getFragment(position)).getView();
    }

    private static List<List<Float>> lineValues(LineChartData data) {
        // Keeps the chart's order of lines and points, reading only Y so the X positions play no
        // part in the comparison.
        List<List<Float>> lines = new ArrayList<>();
        for (Line line : data.getLines()) {
            List<Float> values = new ArrayList<>();
            line.getValues().forEach(value -> values.add(value.getY()));
            lines.add(values);
        }
        return lines;
    }

    @Test
    public void newVisitsByLevelAndChannelDownToTheCustomers() {
        MainActivity main = StandIns.signIn();
        NewVisitActivity visits = StandIns.openWork(main, WorkType.NewVisit);
        // The undefined-level count arrives with the C and D counts, so those are read once it
        // shows.
        StandIns.waitFor(() -> "3".equals(StatisticsScreens.text(visits, R.id.tv_today_new_visit_undefined)));
        assertEquals("4", StatisticsScreens.text(visits, R.id.tv_today_new_visit_c));
        assertEquals("2", StatisticsScreens.text(visits, R.id.tv_today_new_visit_d));

        RecyclerView channels = visits.findViewById(R.id.dcv_channel);
        StandIns.waitFor(() -> channels.getAdapter().getItemCount() == 2);
        // Each channel row reads its name and then the C, D and undefined counts, such as 3, 1 and
        // 2 for the first channel.
        assertEquals(Arrays.asList("自然来访 C类 3 D类 1 未定义 2", "中介渠道 C类 1 D类 1 未定义 1"),
                StatisticsScreens.rowTexts(channels));

        StatisticsScreens.clickRow(channels, 1);
        NewVisitChannelDetailActivity detail = StandIns.open(shadowOf(visits).getNextStartedActivity());
        // The detail's title is the chosen channel's name followed by 新到访.
        assertEquals("中介渠道新到访", detail.getTitle().toString());
        RecyclerView staffs = detail.findViewById(R.id.rv_channel);
        StandIns.waitFor(() -> staffs.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("李娜 C类：1 D类：0 未定义：1", "赵磊 C类：0 D类：1 未定义：0"),
                StatisticsScreens.rowTexts(staffs));
        BackendStandIn.Request request = last("everydayMustSeeRest/newVisitChannelStaff");
        // The staff request names the chosen channel by channelId 21 and channelType 2.
        assertTrue(request.body, request.body.contains("\"channelId\":21"));
        assertTrue(request.body, request.body.contains("\"channelType\":2"));

        StatisticsScreens.clickRow(staffs, 0);
        NewVisitChannelCustomActivity customs = StandIns.open(shadowOf(detail).getNextStartedActivity());
        TabLayout tabs = customs.findViewById(R.id.tab);
        // Tab titles show each level's count in full-width parentheses, and the wait uses tab 1
        // since the counts arrive with the answer.
        StandIns.waitFor(() -> "A类（2）".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("未定义（1）", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("B类（0）", String.valueOf(tabs.getTabAt(2).getText()));
        RecyclerView list = customs.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("陈思远", StatisticsScreens.rowTexts(list).get(0).split(" ")[0]);
        // The customer list is asked for with the first staff row's id, 51.
        assertTrue(last("everydayMustSeeRest/newVisitCustomer").body.contains("\"staffId\":51"));
    }

    @Test
    public void takeVisitsShowTodayAndEachChannel() {
        MainActivity main = StandIns.signIn();
        TakeVisitActivity visits = StandIns.openWork(main, WorkType.TakeVisit);
        StandIns.waitFor(() -> "9".equals(StatisticsScreens.text(visits, R.id.tv_take_visit_number)));
        RecyclerView channels = visits.findViewById(R.id.dcv_channel_visit);
        StandIns.waitFor(() -> channels.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("自然来访 新到访 5 复访 2", "中介渠道 新到访 3 复访 1"),
                StatisticsScreens.rowTexts(channels));
        // The first tab counts by day: today's year, month, week and day are asked for.
        Calendar today = Calendar.getInstance();
        BackendStandIn.Request request = last("everydayMustSeeRest/visitChannelArray");
        assertTrue(request.body, request.body.contains("\"queryType\":1"));
        // Calendar.MONTH counts from zero, so one is added: January is sent as month 1.
        assertTrue(request.body, request.body.contains("\"month\":" + (today.get(Calendar.MONTH) + 1)));
        assertTrue(request.body, request.body.contains("\"day\":" + today.get(Calendar.DATE)));
    }

    @Test
    public void takeVisitsShowAFailedOrEmptyAnswerInPlaceOfTheChannels() {
        String path = "everydayMustSeeRest/visitChannelArray";
        JsonObject answer = StandIns.BACKEND.getEntry(path);
        // An answer with code 1001 and a message; the screen shows the message in its load prompt
        // and leaves the total at 0.
        JsonObject error = new JsonObject();
        error.addProperty("code", 1001);
        error.addProperty("msg", "统计数据暂不可用");
        StandIns.BACKEND.setEntry(path, error);
        try {
            MainActivity main = StandIns.signIn();
            TakeVisitActivity visits = StandIns.openWork(main, WorkType.TakeVisit);
            ViewGroup prompt = visits.findViewById(R.id.load_prompt_view);
            StandIns.waitFor(() -> "统计数据暂不可用".equals(StatisticsScreens.texts(prompt)));
            assertEquals("0", StatisticsScreens.text(visits, R.id.tv_take_visit_number));

            // A deep copy keeps the saved answer intact for the finally block; only the trend list
            // is emptied, so the total still shows 9 while the channel list shows the empty
            // prompt.
            JsonObject empty = answer.deepCopy();
            empty.getAsJsonObject("data").add("visitNewOldTrendDtos", new JsonArray());
            StandIns.BACKEND.setEntry(path, empty);
            // Signs in again for a fresh screen; shown is an effectively final copy so the lambdas
            // below can capture it.
            visits = StandIns.openWork(StandIns.signIn(), WorkType.TakeVisit);
            TakeVisitActivity shown = visits;
            ViewGroup emptyPrompt = shown.findViewById(R.id.load_prompt_view);
            StandIns.waitFor(() -> "9".equals(StatisticsScreens.text(shown, R.id.tv_take_visit_number)));
            assertEquals("暂无数据", StatisticsScreens.texts(emptyPrompt));
        } finally {
            StandIns.BACKEND.setEntry(path, answer);
        }
    }

    /** The last request to the path, or null. */
    static BackendStandIn.Request last(String path) {
        // Walks backwards so the newest matching request wins, and returns null if the path was
        // never requested, which callers use in waits as a not-yet-sent signal.
        List<BackendStandIn.Request> requests = StandIns.BACKEND.getRequests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }
}
