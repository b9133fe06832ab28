package com.pridania.app.dcontrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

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
import static com.pridania.app.dcontrol.Views.text;
import static com.pridania.app.dcontrol.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {

    @Test
    public void theStockListsEachBuildingsRemainderAndABuildingItsUnits() {
        NewStockActivity stock = StandIns.openWork(StandIns.signIn(), WorkType.Stock);
        TabLayout tabs = stock.findViewById(R.id.tab);
        StandIns.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("住宅", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView rows = stock.findViewById(R.id.rv_stock);
        StandIns.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        layout(rows);
        assertEquals(Arrays.asList("1号楼", "2号楼"), texts(rows, R.id.tv_name));
        assertEquals(Arrays.asList("25套", "15套"), texts(rows, R.id.tv_suit));

        PieChartView pie = stock.findViewById(R.id.pie_chart);
        float[] slices = new float[2];
        int i = 0;
        for (SliceValue value : pie.getPieChartData().getValues()) {
            slices[i++] = value.getValue();
        }
        assertEquals(40f, slices[0], 0);
        assertEquals(60f, slices[1], 0);
        assertEquals("总库存：100套", text(stock, R.id.tv_total_stock));

        StandIns.click(rows.findViewHolderForAdapterPosition(0).itemView);
        NewStockDetailActivity detail = StandIns.open(shadowOf(stock).getNextStartedActivity());
        assertEquals("1号楼", detail.getTitle().toString());
        RecyclerView units = detail.findViewById(R.id.rv_stock);
        StandIns.waitFor(() -> units.getAdapter().getItemCount() == 2);
        layout(units);
        assertEquals(Arrays.asList("1单元库存", "2单元库存"), texts(units, R.id.tv_name));
        assertEquals("25", text(detail, R.id.tv_stock_suit));
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("everydayMustSeeRest/dianyuanInventory")
                && r.body.contains("\"detailNumber\":1") && r.body.contains("\"queryType\":1")));
    }
}
