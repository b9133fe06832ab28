package com.pridania.app.dcontrol.activity;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConvertRateJobsTest {

    @Test
    public void convertRateShowsCountsAndRates() {
        MainActivity main = StandIns.signIn();
        ConvertRateActivity rate = StandIns.openWork(main, WorkType.ConvertRate);
        StandIns.waitFor(() -> "24".equals(StatisticsScreens.text(rate, R.id.tv_signed_count)));
        assertEquals("120", StatisticsScreens.text(rate, R.id.tv_to_visit_count));
        assertEquals("48", StatisticsScreens.text(rate, R.id.tv_identify_count));
        assertEquals("30", StatisticsScreens.text(rate, R.id.tv_subscribe_count));
        StatisticsScreens.layout(rate);
        assertEquals(Arrays.asList("到访转认筹: 40%", "到访转认购: 25%", "认筹转认购: 62.5%", "认购转签约: 80%"),
                StatisticsScreens.rows(rate.findViewById(R.id.layout_column_chart)));
    }
}
