/*
 * Checks the conversion-rate screen: its four counts, the rates drawn in its column chart, the
 * period chooser with its calendar range, and a failed answer. Each test signs in, opens the
 * screen from its Work item and waits on a shown value or on a recorded request before asserting.
 * The period tests read the last request to PATH, a constant shared by all three tests, to see the
 * queryType and dates sent. The failure test swaps the entry at PATH for an error before opening
 * the screen and restores it in finally.
 */
package com.pridania.app.dcontrol.activity;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.dialog.CalendarDialog;
import com.pridania.app.dcontrol.enums.WorkType;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import static com.pridania.app.dcontrol.activity.VisitJobsTest.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConvertRateJobsTest {
    private static final String PATH = "everydayMustSeeRest/conversionRate";

    /**
     * Waiting for the signed count means the answer has been applied, so the other counts are read
     * directly.
     */
    @Test
    public void convertRateShowsCountsAndRates() {
        MainActivity main = StandIns.signIn();
        ConvertRateActivity rate = StandIns.openWork(main, WorkType.ConvertRate);
        StandIns.waitFor(() -> "24".equals(StatisticsScreens.text(rate, R.id.tv_signed_count)));
        assertEquals("120", StatisticsScreens.text(rate, R.id.tv_to_visit_count));
        assertEquals("48", StatisticsScreens.text(rate, R.id.tv_identify_count));
        assertEquals("30", StatisticsScreens.text(rate, R.id.tv_subscribe_count));
        StatisticsScreens.layout(rate);
        // Each rate is a quotient of two counts: 48/120 = 40%, 30/120 = 25%, 30/48 = 62.5% and
        // 24/30 = 80%.
        assertEquals(Arrays.asList("到访转认筹: 40%", "到访转认购: 25%", "认筹转认购: 62.5%", "认购转签约: 80%"),
                StatisticsScreens.rows(rate.findViewById(R.id.layout_column_chart)));
    }

    @Test
    public void aPeriodIsChosenFromTheListOrAsACheckedRange() {
        MainActivity main = StandIns.signIn();
        ConvertRateActivity rate = StandIns.openWork(main, WorkType.ConvertRate);
        // Waiting for the first load's request keeps the first load from being mistaken for the
        // request of the period picked next.
        StandIns.waitFor(() -> last("everydayMustSeeRest/conversionRate") != null);

        StandIns.click(rate.findViewById(R.id.btn_time));
        // Row 0 of the period dialog is 今日, sent as queryType 1.
        StatisticsScreens.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), 0);
        assertEquals("今日", StatisticsScreens.text(rate, R.id.btn_time));
        StandIns.waitFor(() -> last("everydayMustSeeRest/conversionRate").body.contains("\"queryType\":1"));

        // The last row asks for a range in the calendar; an end before the start is refused.
        StandIns.click(rate.findViewById(R.id.btn_time));
        // Row 5 is the last row; it opens the calendar instead of setting a period.
        StatisticsScreens.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), 5);
        CalendarDialog calendar = (CalendarDialog) ShadowDialog.getLatestDialog();
        MaterialCalendarView days = calendar.findViewById(R.id.calendar_view);
        calendar.onDateSelected(days, CalendarDay.from(2026, Calendar.DECEMBER, 10), true);
        // A second day earlier than the first is refused with a toast, and the dialog stays open
        // with the start kept.
        calendar.onDateSelected(days, CalendarDay.from(2026, Calendar.DECEMBER, 1), true);
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(calendar.isShowing());
        // A later day now completes the range from the 10th to the 16th, sent as queryType 6 with
        // both dates.
        calendar.onDateSelected(days, CalendarDay.from(2026, Calendar.DECEMBER, 16), true);
        assertEquals("2026-12-10 至 2026-12-16", StatisticsScreens.text(rate, R.id.btn_time));
        StandIns.waitFor(() -> last("everydayMustSeeRest/conversionRate").body.contains("\"queryType\":6"));
        String body = last("everydayMustSeeRest/conversionRate").body;
        assertTrue(body, body.contains("\"beginTime\":\"2026-12-10\""));
        assertTrue(body, body.contains("\"endTime\":\"2026-12-16\""));
    }

    @Test
    public void aFailedAnswerIsShownAndTheCountsStayZero() {
        // The error replaces the answer before the screen opens, so even the first load fails.
        JsonObject answer = StandIns.BACKEND.getEntry(PATH);
        JsonObject error = new JsonObject();
        error.addProperty("code", 1001);
        error.addProperty("msg", "统计数据暂不可用");
        StandIns.BACKEND.setEntry(PATH, error);
        try {
            MainActivity main = StandIns.signIn();
            ConvertRateActivity rate = StandIns.openWork(main, WorkType.ConvertRate);
            StandIns.waitFor(() -> "统计数据暂不可用".equals(ShadowToast.getTextOfLatestToast()));
            // With no data applied the counts keep their starting text 0.
            assertEquals("0", StatisticsScreens.text(rate, R.id.tv_to_visit_count));
            assertEquals("0", StatisticsScreens.text(rate, R.id.tv_signed_count));
        } finally {
            StandIns.BACKEND.setEntry(PATH, answer);
        }
    }
}
