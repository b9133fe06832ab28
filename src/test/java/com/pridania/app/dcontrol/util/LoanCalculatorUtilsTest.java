/*
 * Robolectric tests of LoanCalculatorUtils.convert, which groups LoanComputeDetail items by
 * yearOrder into (year, list) pairs in ascending year order, keeping the input order within each
 * year, and gives an empty list for null input.
 */
package com.pridania.app.dcontrol.util;

import android.support.v4.util.Pair;

import com.pridania.app.dcontrol.entity.LoanComputeDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorUtilsTest {

    private static LoanComputeDetail detail(int year, int month) {
        LoanComputeDetail detail = new LoanComputeDetail();
        detail.setYearOrder(year);
        detail.setMonth(month);
        return detail;
    }

    @Test
    public void groupsDetailsByYearInAscendingOrderKeepingMonthOrder() {
        // The input interleaves years 2, 1, 2, 1, so both the year sort and the kept month order
        // inside a year are exercised.
        LoanComputeDetail y2m1 = detail(2, 1), y1m1 = detail(1, 1), y2m2 = detail(2, 2), y1m2 = detail(1, 2);

        List<Pair<Integer, List<LoanComputeDetail>>> groups =
                LoanCalculatorUtils.convert(Arrays.asList(y2m1, y1m1, y2m2, y1m2));

        assertEquals(2, groups.size());
        assertEquals(Integer.valueOf(1), groups.get(0).first);
        assertEquals(Arrays.asList(y1m1, y1m2), groups.get(0).second);
        assertEquals(Integer.valueOf(2), groups.get(1).first);
        // assertSame checks the groups hold the very detail objects passed in.
        assertSame(y2m1, groups.get(1).second.get(0));
        assertSame(y2m2, groups.get(1).second.get(1));
    }

    @Test
    public void aMissingListGivesNoGroups() {
        assertTrue(LoanCalculatorUtils.convert(null).isEmpty());
    }
}
