/*
 * Drives the home screen's third tab, the houses tab, and the screens it leads to under
 * Robolectric. DrawingSurfaceView is registered as a shadow so the image surface can be given a
 * size and drawn. The main test points the aerial picture at this run's base URL and taps a
 * building marker. It then walks from the building's table of units to one unit's cards and the
 * identify-staff chooser, whose result is fed back. The failure test swaps two backend entries for
 * answers built by error and checks that each screen shows the msg as its prompt, with zero
 * counts. Every swapped entry is put back in finally.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.app.Application;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.DrawingSurfaceView;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.activity.HousesActivity;
import com.pridania.app.dcontrol.activity.HousesInfoActivity;
import com.pridania.app.dcontrol.activity.IdentifyStaffActivity;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.widget.ImageMarkerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.pridania.app.dcontrol.Views.clickable;
import static com.pridania.app.dcontrol.Views.find;
import static com.pridania.app.dcontrol.Views.layout;
import static com.pridania.app.dcontrol.Views.prompt;
import static com.pridania.app.dcontrol.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawingSurfaceView.class)
public class HousesJobsTest {

    /** The aerial view's picture as the stand-in serves it on this run's port. */
    private static void servePicture() {
        // The URL is the dcontrol.base_url system property with files/aerial.png appended
        // directly, so it follows the run's port, and the property has to end with a slash.
        JsonObject entry = StandIns.BACKEND.getEntry("housing/aerialView");
        entry.getAsJsonObject("data").addProperty("picture",
                System.getProperty("dcontrol.base_url") + "files/aerial.png");
    }

    /** Taps the surface at (x, y) as a finger does. */
    private static void tap(View view, float x, float y) {
        // Down and up share one timestamp and a meta state of 0, so the pair reads as a tap of
        // zero duration at one point.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aMarkerOnTheAerialViewOpensTheBuildingsTableOfUnits() {
        servePicture();
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before sign-in, so it is already held when the tab opens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = StandIns.signIn();
        TabLayout tabs = main.findViewById(R.id.navigation_bar);
        tabs.getTabAt(2).select();
        StandIns.waitFor(() -> main.findViewById(R.id.image_surface) != null);

        ViewGroup labels = main.findViewById(R.id.label_container);
        ImageMarkerView surface = main.findViewById(R.id.image_surface);
        // the 400x300 picture fits a 1080x1500 surface 2.7 times, 345 px from its top; a marker
        // stands on its point: 1号楼 at (100, 120) of the picture
        DrawingSurfaceView.show(surface, 1080, 1500);
        // The tab shows two labels, and the first one starts selected.
        StandIns.waitFor(() -> labels.getChildCount() == 2);
        assertEquals("住宅", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals(true, labels.getChildAt(0).isSelected());
        // The tap is repeated inside waitFor because the markers may not be placed yet when the
        // surface is shown. peekNextStartedActivity leaves the intent queued, so
        // getNextStartedActivity below still gets it.
        StandIns.waitFor(() -> {
            // x is 100 × 2.7 = 270 and y is 345 + 120 × 2.7 − 2 = 667, two pixels above the
            // marker's point; 345 is (1500 − 300 × 2.7) / 2.
            tap(surface, 270, 345 + 324 - 2);
            return shadowOf(main).peekNextStartedActivity() != null;
        });

        HousesActivity houses = StandIns.open(shadowOf(main).getNextStartedActivity());
        TabLayout houseTabs = houses.findViewById(R.id.tab);
        assertEquals(2, houseTabs.getTabCount());
        // The wait holds until tv_sald exists and its text starts with 6, the sold count of the
        // loaded table, so the asserts below never read an earlier value.
        StandIns.waitFor(() -> houses.findViewById(R.id.tv_sald) != null
                && ((TextView) houses.findViewById(R.id.tv_sald)).getText().toString().startsWith("6"));
        assertEquals("1号楼 1单元", ((TextView) houses.findViewById(R.id.btn_door)).getText().toString());
        // Three units being 30% puts the percentage over ten units.
        assertEquals("3套（30%）", ((TextView) houses.findViewById(R.id.tv_not_sale)).getText().toString());
        ViewGroup table = houses.findViewById(R.id.has_floor_excel);
        // Floors run top down: 2F comes before 1F, and the row order follows, with 201 and 202
        // before 101 to 103.
        assertEquals(Arrays.asList("201", "202", "101", "102", "103"), texts(table, R.id.tv_house_number));
        assertEquals(Arrays.asList("2F", "1F"), texts(table, R.id.tv_floor));
        // a consultant sees no bottom prices and no marketing-control count
        assertEquals(0, texts(table, R.id.tv_low_amount, R.id.tv_low_type).size());
        assertFalse(houses.findViewById(R.id.tv_marketing_control).isShown());

        StandIns.click(clickable(find(table, R.id.tv_house_number, "201")));
        HousesInfoActivity info = StandIns.open(shadowOf(houses).getNextStartedActivity());
        RecyclerView cards = info.findViewById(R.id.rv_content);
        // The unit screen loads its cards asynchronously and is laid out only once both are there.
        StandIns.waitFor(() -> cards.getAdapter().getItemCount() == 2);
        layout(cards);
        assertEquals("1号楼", info.getTitle().toString());
        assertEquals(Arrays.asList("房号：1栋1单元2层201号", "建筑面积：89.5㎡"), texts(cards, R.id.tv_house_number, R.id.tv_floor_area));
        assertEquals(View.GONE, cards.findViewById(R.id.tv_bottom_unit_price).getVisibility());
        assertEquals("置业顾问：王小明", ((TextView) cards.findViewById(R.id.tv_property_consultant)).getText().toString());
        // an identify has no discount
        assertEquals(0, texts(cards, R.id.tv_discounts_rate).size());

        // two identify records: the chooser lists both and the chosen one fills the sales card
        TextView identifyCount = find(cards, R.id.tv_identify_count, "2人认筹");
        StandIns.click(identifyCount);
        Intent chooser = shadowOf(info).getNextStartedActivity();
        IdentifyStaffActivity staffs = StandIns.open(chooser);
        RecyclerView rows = staffs.findViewById(R.id.rv_content);
        layout(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Tapping the second record's name button finishes the chooser with RESULT_OK.
        StandIns.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_name));
        assertEquals(Activity.RESULT_OK, shadowOf(staffs).getResultCode());
        // Robolectric does not carry results between activities by itself, so the chooser's result
        // intent is handed to the unit screen against the chooser intent; without it, the sales
        // card keeps the first consultant.
        shadowOf(info).receiveResult(chooser, Activity.RESULT_OK, shadowOf(staffs).getResultIntent());
        // The card is rebound after the result, so it is laid out again before being read.
        layout(cards);
        assertEquals("置业顾问：赵磊", ((TextView) cards.findViewById(R.id.tv_property_consultant)).getText().toString());
    }

    /**
     * Builds a failure answer with code 1001; the tests assert only that the msg shows as the
     * screen's prompt.
     */
    private static JsonObject error(String msg) {
        JsonObject entry = new JsonObject();
        entry.addProperty("code", 1001);
        entry.addProperty("msg", msg);
        return entry;
    }

    @Test
    public void aFailedAerialViewOrHousesLoadShowsItsMessageAndEmptyCounts() {
        JsonObject aerialView = StandIns.BACKEND.getEntry("housing/aerialView");
        StandIns.BACKEND.setEntry("housing/aerialView", error("鸟瞰图未上传"));
        try {
            MainActivity main = StandIns.signIn();
            ((TabLayout) main.findViewById(R.id.navigation_bar)).getTabAt(2).select();
            // The error text is read from the prompt of the surface's parent, the container the
            // surface sits in.
            StandIns.waitFor(() -> main.findViewById(R.id.image_surface) != null
                    && "鸟瞰图未上传".equals(prompt((View) main.findViewById(R.id.image_surface).getParent())));
        } finally {
            StandIns.BACKEND.setEntry("housing/aerialView", aerialView);
        }

        // without the labels handed over, the table screen loads them itself
        JsonObject houses = StandIns.BACKEND.getEntry("housing/housingList");
        StandIns.BACKEND.setEntry("housing/housingList", error("楼栋数据异常"));
        try {
            // The screen is built with no intent extras, and setup runs it through create, start,
            // resume and visible.
            HousesActivity screen = Robolectric.buildActivity(HousesActivity.class).setup().get();
            TabLayout tabs = screen.findViewById(R.id.tab);
            // The prompt is read from the first tab's fragment view, so the wait also holds until
            // both tabs exist and that view is created.
            StandIns.waitFor(() -> tabs.getTabCount() == 2
                    && ((Fragment) screen.getFragmentHelper().getFragment(0)).getView() != null
                    && "楼栋数据异常".equals(prompt(((Fragment) screen.getFragmentHelper().getFragment(0)).getView())));
            // A failed housing list leaves the sold count at 0 units and 0%.
            assertEquals("0套（0%）", ((TextView) screen.findViewById(R.id.tv_sald)).getText().toString());
            // The building button still names the first building and unit, so the labels load even
            // when the housing list fails.
            assertEquals("1号楼 1单元", ((TextView) screen.findViewById(R.id.btn_door)).getText().toString());
        } finally {
            StandIns.BACKEND.setEntry("housing/housingList", houses);
        }
    }
}
