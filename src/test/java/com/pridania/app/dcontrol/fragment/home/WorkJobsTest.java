package com.pridania.app.dcontrol.fragment.home;

import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.activity.LoanCalculatorActivity;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {

    @Test
    public void aWorkItemOpensItsScreen() {
        MainActivity main = StandIns.signIn();
        LoanCalculatorActivity calculator = StandIns.openWork(main, WorkType.LoanCalculator);
        assertNotNull(calculator);
    }
}
