/*
 * Robolectric tests of the heat chart reached from the aerial picture, run with the
 * DrawingSurfaceView shadow. The first test taps a building on the picture, checks the unit cells'
 * colours and the legend, switches to the loan filter and opens a unit's detail. The second makes
 * the heat request fail and checks that the table is empty. cellColor finds a cell by its door
 * number and reads the ColorDrawable background of its content layout.
 */
package com.pridania.app.dcontrol.activity;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.DrawingSurfaceView;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.widget.ImageMarkerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pridania.app.dcontrol.Views.clickable;
import static com.pridania.app.dcontrol.Views.find;
import static com.pridania.app.dcontrol.Views.layout;
import static com.pridania.app.dcontrol.Views.prompt;
import static com.pridania.app.dcontrol.Views.text;
import static com.pridania.app.dcontrol.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawingSurfaceView.class)
public class ThermodynamicChartJobsTest {

    /** The background colour of the cell showing this door number. */
    private static int cellColor(View table, String doorNum) {
        View cell = clickable(find(table, R.id.tv_house_number, doorNum));
        // A layout_content background that is not a ColorDrawable fails the cast with
        // ClassCastException.
        return ((ColorDrawable) cell.findViewById(R.id.layout_content).getBackground()).getColor();
    }

    @Test
    public void theHeatChartColoursEachUnitByItsIdentifiesAndFiltersByLoanComputations() {
        JsonObject entry = StandIns.BACKEND.getEntry("housing/aerialView");
        entry.getAsJsonObject("data").addProperty("picture",
                System.getProperty("dcontrol.base_url") + "files/aerial.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ThermodynamicChartAerialViewActivity aerial = StandIns.openWork(StandIns.signIn(), WorkType.ThermodynamicChart);
        ImageMarkerView surface = aerial.findViewById(R.id.image_surface);
        DrawingSurfaceView.show(surface, 1080, 1500);
        ViewGroup labels = aerial.findViewById(R.id.label_container);
        StandIns.waitFor(() -> labels.getChildCount() == 2);
        // 2号楼 stands at (300, 200) of the 400x300 picture: (810, 345 + 540) on the surface
        StandIns.waitFor(() -> {
            // The touch is sent again on every poll until a started activity appears, so a touch
            // arriving before the picture and labels are in place is simply repeated.
            long now = SystemClock.uptimeMillis();
            // A 400x300 picture fitted to 1080 wide scales by 2.7, so x 300 becomes 810 and y 200
            // becomes 540. The scaled height of 810 leaves (1500 - 810) / 2 = 345 above it, giving
            // 885, and the touch lands 2 pixels above that point.
            surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 810, 885 - 2, 0));
            return shadowOf(aerial).peekNextStartedActivity() != null;
        });

        ThermodynamicChartActivity chart = StandIns.open(shadowOf(aerial).getNextStartedActivity());
        assertEquals("全部", chart.getTitle().toString());
        TabLayout tabs = chart.findViewById(R.id.tab);
        assertEquals(2, tabs.getTabCount());
        // The door button fills in after the heat data loads; waiting on its ending avoids reading
        // it early.
        StandIns.waitFor(() -> text(chart, R.id.btn_door).endsWith("认筹 5"));
        assertEquals("2号楼 1单元 认筹 5", text(chart, R.id.btn_door));
        View table = chart.findViewById(R.id.has_floor_excel);
        // grade 10: none, 1-10, 11-20, 21-30, 31-40, above 40
        assertEquals(0xfffef8dc, cellColor(table, "201"));
        assertEquals(0xffbbbbbb, cellColor(table, "202"));
        assertEquals(0xffffe7a7, cellColor(table, "101"));
        assertEquals(0xfffdd65d, cellColor(table, "102"));
        assertEquals(0xffff9204, cellColor(table, "103"));
        RecyclerView steps = chart.findViewById(R.id.layout_identify);
        // The legend list is laid out here and again after filtering, so its rows are bound before
        // their names are read.
        layout(steps);
        assertEquals(Arrays.asList("无人认筹", "1-10人认筹", "11-20人认筹", "21-30人认筹", "31-40人认筹", "40人以上认筹"),
                texts(steps, R.id.tv_name));

        int before = StandIns.BACKEND.getRequests().size();
        shadowOf(chart).clickMenuItem(R.id.menu_filter);
        // the sheet is drawn before a person can tap it
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestPopupWindow returns the sheet just shown, whose content holds the loan filter
        // button.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandIns.click(filter.getContentView().findViewById(R.id.btn_loan_thermodynamic_filter));
        assertEquals("贷款", chart.getTitle().toString());
        // A new request after the tap marks the reload, and the legend and cells are read only
        // after it.
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().size() > before);
        layout(steps);
        assertEquals("无人计算", texts(steps, R.id.tv_name).get(0));
        // Under the loan filter, cell 102 takes the colour that 201 had before, while 202 keeps
        // its own.
        StandIns.waitFor(() -> cellColor(table, "102") == 0xfffef8dc);
        assertEquals(0xffbbbbbb, cellColor(table, "202"));
        List<String> bodies = new ArrayList<>();
        StandIns.BACKEND.getRequests().stream().filter(r -> r.path.equals("housing/screenRecognitionHeat"))
                .forEach(r -> bodies.add(r.body));
        // Only the last heat request is checked, the one the filter sent. Its body is passed as
        // the assertion message, so a failure shows it.
        assertTrue(bodies.get(bodies.size() - 1), bodies.get(bodies.size() - 1).contains("\"fromHeatMeter\":4"));
        assertTrue(bodies.get(bodies.size() - 1).contains("\"aerialViewId\":22"));

        // a unit of the heat chart opens its detail with the average prices card
        StandIns.click(clickable(find(table, R.id.tv_house_number, "201")));
        HousesInfoActivity info = StandIns.open(shadowOf(chart).getNextStartedActivity());
        RecyclerView cards = info.findViewById(R.id.rv_content);
        // The detail must list exactly three cards, the last one being the average prices card.
        StandIns.waitFor(() -> cards.getAdapter().getItemCount() == 3);
        layout(cards);
        assertEquals(Arrays.asList("房屋信息", "销售信息", "均价统计"), texts(cards, R.id.tv_name));
        assertEquals("底价：15,150.00元", text(cards, R.id.tv_bottom_price));
    }

    @Test
    public void aFailedHeatLoadEmptiesTheTableAndShowsItsMessage() {
        StandIns.signIn();
        JsonObject entry = StandIns.BACKEND.getEntry("housing/screenRecognitionHeat");
        JsonObject error = new JsonObject();
        error.addProperty("code", 1001);
        error.addProperty("msg", "热力数据生成中");
        StandIns.BACKEND.setEntry("housing/screenRecognitionHeat", error);
        try {
            // without the labels handed over, the chart loads them itself and opens on the first
            ThermodynamicChartActivity chart = Robolectric.buildActivity(ThermodynamicChartActivity.class).setup().get();
            TabLayout tabs = chart.findViewById(R.id.tab);
            StandIns.waitFor(() -> tabs.getTabCount() == 2);
            StandIns.waitFor(() -> ((Fragment) chart.getFragmentHelper().getFragment(0)).getView() != null);
            View page = ((Fragment) chart.getFragmentHelper().getFragment(0)).getView();
            // The page must show the failing msg. The door button still reads the first building
            // and unit with a count of 0, and no 201 cell exists.
            StandIns.waitFor(() -> "热力数据生成中".equals(prompt(page)));
            assertEquals("1号楼 1单元 认筹 0", text(page, R.id.btn_door));
            assertEquals(null, find(page.findViewById(R.id.has_floor_excel), R.id.tv_house_number, "201"));
        } finally {
            StandIns.BACKEND.setEntry("housing/screenRecognitionHeat", entry);
        }
    }
}
