/*
 * Drives the goal-attainment screens under Robolectric and checks both the request each screen
 * sends and the charts it draws. Each test signs in and opens a screen through StandIns, then
 * reads the body the screen sent from the recorded requests. It then inspects the goal rows
 * through the helpers at the bottom, which turn a row's ColumnChartView into a bracketed list of
 * values. Tests that change a backend entry put the saved one back in a finally block, so later
 * tests still see the original.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import static com.pridania.app.dcontrol.activity.TeamScreens.error;
import static com.pridania.app.dcontrol.activity.TeamScreens.asked;
import static com.pridania.app.dcontrol.activity.TeamScreens.next;
import static com.pridania.app.dcontrol.activity.TeamScreens.prompt;
import static com.pridania.app.dcontrol.activity.TeamScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoalAttainmentJobsTest {

    @Test
    public void goalAttainmentChartsTheMonthsTargets() {
        // Taken before the screen opens, so that next(from, ...) below is given the point before
        // this screen's load request.
        int from = asked();
        GoalAttainmentActivity goal = StandIns.openWork(StandIns.signIn(), WorkType.GoalAttainment);
        Calendar now = Calendar.getInstance();
        JsonObject body = JsonParser.parseString(next(from, "everydayMustSeeRest/goalAttainment").body).getAsJsonObject();
        assertEquals(now.get(Calendar.YEAR), body.get("year").getAsInt());
        // Calendar.MONTH counts from 0, so the body and the button both carry it plus one: a March
        // clock gives 2 here, and 3 in the body and in the title text.
        assertEquals(now.get(Calendar.MONTH) + 1, body.get("month").getAsInt());
        assertEquals(7, body.get("staffId").getAsInt());
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月",
                ((TextView) goal.findViewById(R.id.btn_time)).getText().toString());

        RecyclerView rows = shownRows(goal);
        // money, count, area: the year's, the cumulative and the month's attainment in percent
        assertEquals("成交金额", name(rows, 0));
        assertEquals("[42.0, 85.0, 110.0]", values(chart(rows, 0)));
        assertEquals("[40.0, 80.0, 90.0]", values(chart(rows, 1)));
        // unit prices: bottom, deal, top
        assertEquals("[15200.0, 16800.0, 18500.0]", values(chart(rows, 3)));

        // a tapped column tells the goal and what is done of it
        chart(rows, 0).selectValue(new SelectedValue(1, 0, SelectedValue.SelectedValueType.COLUMN));
        // Tapping a column opens a popup, and the label is read from the latest popup window the
        // application shadow recorded.
        TextView label = shadowOf(goal.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_content);
        // Column 1 is the cumulative one: 25,500,000 done of 30,000,000 is the 85.0 shown for that
        // column above.
        assertEquals("累计目标30,000,000元，已完成25,500,000元", label.getText().toString());
    }

    @Test
    public void anExecutiveSeesAStaffMembersGoals() {
        JsonObject staff = JsonParser.parseString("{\"data\": {\"supervisorDbms\": [], \"counselorDbms\": ["
                + "{\"id\": 15, \"name\": \"赵敏\"}, {\"id\": 16, \"name\": \"孙磊\"}]}}").getAsJsonObject();
        // The current managerList entry is kept so the finally block can restore it; the
        // replacement lists two counselors and no supervisors.
        JsonObject entry = StandIns.BACKEND.getEntry("everydayMustSeeRest/managerList");
        StandIns.BACKEND.setEntry("everydayMustSeeRest/managerList", staff);
        try {
            GoalAttainmentActivity goal = StandIns.openWork(StandIns.signIn(2), WorkType.GoalAttainment);
            shadowOf(goal).clickMenuItem(R.id.menu_see_staff);
            StaffListActivity list = StandIns.open(shadowOf(goal).getNextStartedActivity());
            // The 2 matches the two counselors put into managerList above.
            RecyclerView staffs = rows(list.findViewById(R.id.rv_staff), 2);

            int from = asked();
            // Position 1 is the second counselor, id 16, whose name becomes the next screen's
            // title and whose id is sent as staffId.
            StandIns.click(staffs.findViewHolderForAdapterPosition(1).itemView);
            StaffGoalAttainmentActivity staffGoal = StandIns.open(shadowOf(list).getNextStartedActivity());
            assertEquals("孙磊", staffGoal.getTitle().toString());
            JsonObject body = JsonParser.parseString(
                    next(from, "everydayMustSeeRest/goalAttainmentStaff").body).getAsJsonObject();
            assertEquals(16, body.get("staffId").getAsInt());
            RecyclerView rows = shownRows(staffGoal);
            assertEquals("[50.0, 90.0, 50.0]", values(chart(rows, 1)));
        } finally {
            // Restored even when an assertion fails, since the entry is shared by every later
            // test.
            StandIns.BACKEND.setEntry("everydayMustSeeRest/managerList", entry);
        }
    }

    @Test
    public void aMonthThatFailsLeavesNoOldChartsBehind() {
        GoalAttainmentActivity goal = StandIns.openWork(StandIns.signIn(), WorkType.GoalAttainment);
        // Loads the current month first, so charts are on screen before the failing month is
        // picked.
        shownRows(goal);

        JsonObject entry = StandIns.BACKEND.getEntry("everydayMustSeeRest/goalAttainment");
        // From here every goalAttainment request answers with this error, whose message the screen
        // is expected to show.
        StandIns.BACKEND.setEntry("everydayMustSeeRest/goalAttainment", error("该月没有设定目标"));
        try {
            StandIns.click(goal.findViewById(R.id.btn_time));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The month list is the second child of the dialog's content layout, and it is laid
            // out by hand so its view holders exist before one is clicked.
            RecyclerView months = (RecyclerView) ((ViewGroup) dialog.findViewById(R.id.ll_content)).getChildAt(1);
            TeamScreens.layout(months);
            // Position 0 is January, hence the 年1月 title checked next.
            StandIns.click(months.findViewHolderForAdapterPosition(0).itemView);
            assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年1月",
                    ((TextView) goal.findViewById(R.id.btn_time)).getText().toString());
            View promptView = goal.findViewById(R.id.load_prompt_view);
            // The error arrives asynchronously, so the test waits until the prompt view shows the
            // backend's message.
            StandIns.waitFor(() -> "该月没有设定目标".equals(prompt(promptView)));
            // An empty adapter shows the earlier month's rows were cleared rather than left under
            // the prompt.
            assertEquals(0, ((RecyclerView) goal.findViewById(R.id.rv_goal)).getAdapter().getItemCount());
        } finally {
            StandIns.BACKEND.setEntry("everydayMustSeeRest/goalAttainment", entry);
        }
    }

    /**
     * Shared by all three tests so each reads the goal list the same way, with 4 given to
     * TeamScreens.rows.
     */
    private static RecyclerView shownRows(GoalAttainmentActivity goal) {
        return rows(goal.findViewById(R.id.rv_goal), 4);
    }

    private static ColumnChartView chart(RecyclerView rows, int position) {
        // The row must already be laid out at that position; otherwise
        // findViewHolderForAdapterPosition returns null and this throws.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.column_chart);
    }

    private static String name(RecyclerView rows, int position) {
        return TeamScreens.text(rows.findViewHolderForAdapterPosition(position).itemView, R.id.tv_name);
    }

    /**
     * Reads only the first value of each column, so three one-value columns give text such as
     * [42.0, 85.0, 110.0]. The separator goes in once the builder holds more than the opening
     * bracket, which is before every value but the first.
     */
    private static String values(ColumnChartView chart) {
        List<Column> columns = chart.getColumnChartData().getColumns();
        StringBuilder text = new StringBuilder("[");
        for (Column column : columns) {
            text.append(text.length() > 1 ? ", " : "").append(column.getValues().get(0).getValue());
        }
        return text.append("]").toString();
    }
}
