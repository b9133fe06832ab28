/*
 * Robolectric tests of the stock screen opened from the Work entry, checking what it shows against
 * the answers StandIns.BACKEND holds and the requests it sends. The first test follows the first
 * tab into a building's detail screen. The second switches to the second tab, then swaps the
 * dongInventory answer for an error to check the failure path, restoring it in a finally block.
 */
package com.pridania.app.dcontrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import static com.pridania.app.dcontrol.Views.layout;
import static com.pridania.app.dcontrol.Views.prompt;
import static com.pridania.app.dcontrol.Views.text;
import static com.pridania.app.dcontrol.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {

    @Test
    public void theStockListsEachBuildingsRemainderAndABuildingItsUnits() {
        NewStockActivity stock = StandIns.openWork(StandIns.signIn(), WorkType.Stock);
        TabLayout tabs = stock.findViewById(R.id.tab);
        // Tabs and the list arrive after loading, so each waitFor polls until its condition holds
        // instead of reading them at once.
        StandIns.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("住宅", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        StandIns.waitFor(() -> stock.findViewById(R.id.rv_stock) != null);
        RecyclerView rows = stock.findViewById(R.id.rv_stock);
        StandIns.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Laying the list out binds its view holders; the texts calls and
        // findViewHolderForAdapterPosition below depend on that.
        layout(rows);
        assertEquals(Arrays.asList("1号楼", "2号楼"), texts(rows, R.id.tv_name));
        assertEquals(Arrays.asList("25套", "15套"), texts(rows, R.id.tv_suit));

        PieChartView pie = stock.findViewById(R.id.pie_chart);
        float[] slices = new float[2];
        int i = 0;
        // Slices are read in the chart's own order. The first, 40, equals the two rows' 25 + 15,
        // and both slices add up to the 100 in the total line.
        for (SliceValue value : pie.getPieChartData().getValues()) {
            slices[i++] = value.getValue();
        }
        assertEquals(40f, slices[0], 0);
        assertEquals(60f, slices[1], 0);
        assertEquals("总库存：100套", text(stock, R.id.tv_total_stock));
        // totals of 1,944,000 and 1,342,500 yuan, written in 万
        assertEquals("表单价：16,200.00 表总价：194.4万", text(stock, R.id.tv_order_price));

        StandIns.click(rows.findViewHolderForAdapterPosition(0).itemView);
        // The tap records a started intent on the activity's shadow, and StandIns.open turns that
        // intent into the detail screen.
        NewStockDetailActivity detail = StandIns.open(shadowOf(stock).getNextStartedActivity());
        assertEquals("1号楼", detail.getTitle().toString());
        RecyclerView units = detail.findViewById(R.id.rv_stock);
        StandIns.waitFor(() -> units.getAdapter().getItemCount() == 2);
        layout(units);
        assertEquals(Arrays.asList("1单元库存", "2单元库存"), texts(units, R.id.tv_name));
        // The detail's stock count repeats the 25 shown in the first building's row.
        assertEquals("25", text(detail, R.id.tv_stock_suit));
        assertEquals("表单价：16,200.00 表总价：194.4万", text(detail, R.id.tv_order_price));
        // Searches every request made so far, so it passes as long as some dianyuanInventory call
        // carried detailNumber 1 and queryType 1.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("everydayMustSeeRest/dianyuanInventory")
                && r.body.contains("\"detailNumber\":1") && r.body.contains("\"queryType\":1")));
    }

    @Test
    public void theParkingTabShowsTotalPricesOnlyAndAFailedLoadItsMessage() {
        NewStockActivity stock = StandIns.openWork(StandIns.signIn(), WorkType.Stock);
        TabLayout tabs = stock.findViewById(R.id.tab);
        StandIns.waitFor(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        // Selecting index 1 creates the second page's fragment. Its view stays null until it is
        // attached, hence the wait before reading it.
        StandIns.waitFor(() -> ((Fragment) stock.getFragmentHelper().getFragment(1)).getView() != null);
        View parking = ((Fragment) stock.getFragmentHelper().getFragment(1)).getView();
        RecyclerView rows = parking.findViewById(R.id.rv_stock);
        StandIns.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        // parking rows show their totals and open no detail
        assertFalse(rows.findViewHolderForAdapterPosition(0).itemView.hasOnClickListeners());
        assertEquals(View.GONE, parking.findViewById(R.id.tv_bottom_price).getVisibility());
        // 3,042,050 rounds its half up in decimal
        assertEquals("表总价：194.4万 底总价：304.21万", text(parking, R.id.tv_order_price));
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("everydayMustSeeRest/dongInventory")
                && r.body.contains("\"queryType\":3")));

        // The original answer is saved before it is replaced, and the finally block puts it back
        // even if an assertion fails.
        JsonObject entry = StandIns.BACKEND.getEntry("everydayMustSeeRest/dongInventory");
        JsonObject error = new JsonObject();
        error.addProperty("code", 1001);
        error.addProperty("msg", "库存统计失败");
        StandIns.BACKEND.setEntry("everydayMustSeeRest/dongInventory", error);
        try {
            // A fresh screen is opened because the first one has already loaded. Its first page
            // must then show the error msg in its LoadPromptView, an empty list and a zero total.
            NewStockActivity failed = StandIns.openWork(StandIns.signIn(), WorkType.Stock);
            StandIns.waitFor(() -> ((TabLayout) failed.findViewById(R.id.tab)).getTabCount() == 2);
            StandIns.waitFor(() -> ((Fragment) failed.getFragmentHelper().getFragment(0)).getView() != null);
            View page = ((Fragment) failed.getFragmentHelper().getFragment(0)).getView();
            StandIns.waitFor(() -> "库存统计失败".equals(prompt(page)));
            assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_stock)).getAdapter().getItemCount());
            assertEquals("总库存：0套", text(page, R.id.tv_total_stock));
        } finally {
            StandIns.BACKEND.setEntry("everydayMustSeeRest/dongInventory", entry);
        }
    }
}
