package com.pridania.app.dcontrol.activity;

import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VisitJobsTest {

    /** Each column's subcolumn values, in order. */
    static List<List<Float>> values(ColumnChartData data) {
        List<List<Float>> columns = new ArrayList<>();
        for (Column column : data.getColumns()) {
            List<Float> values = new ArrayList<>();
            column.getValues().forEach(value -> values.add(value.getValue()));
            columns.add(values);
        }
        return columns;
    }

    static List<Float> list(float... values) {
        List<Float> list = new ArrayList<>();
        for (float value : values) {
            list.add(value);
        }
        return list;
    }

    @Test
    public void consultantSeesTodaysVisitsAndTheNewRepeatChart() {
        MainActivity main = StandIns.signIn();
        NewToVisitsActivity visits = StandIns.openWork(main, WorkType.ToVisit);
        TextView repeat = visits.findViewById(R.id.tv_today_repeat_visit);
        StandIns.waitFor(() -> "5".equals(repeat.getText().toString()));
        assertEquals("12", ((TextView) visits.findViewById(R.id.tv_today_new_visit)).getText().toString());

        ColumnChartView chart = visits.findViewById(R.id.ccv_new_repeat_visit);
        StandIns.waitFor(() -> chart.getColumnChartData().getColumns().size() == 3);
        List<List<Float>> expected = new ArrayList<>();
        expected.add(list(8, 3));
        expected.add(list(6, 4));
        expected.add(list(12, 5));
        assertEquals(expected, values(chart.getColumnChartData()));
    }
}
