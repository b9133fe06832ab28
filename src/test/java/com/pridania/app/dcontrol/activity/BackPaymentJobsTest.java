/*
 * Drives the back-payment screens end to end and checks both what they show and the request bodies
 * sent to BACKEND. Each test signs in and opens a screen, either through a Work item or by an
 * explicit intent, then waits for the loaded figures before reading the rest of the page. Taps on
 * rows or buttons lead to the next screen, which the MoneyScreens helpers open. The second test
 * swaps one BACKEND entry and puts it back in a finally block, so later tests see the original
 * answer.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.widget.ItemButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

import java.util.Calendar;

import lecho.lib.hellocharts.view.PieChartView;

import static com.pridania.app.dcontrol.activity.ApprovalJobsTest.last;
import static com.pridania.app.dcontrol.activity.MoneyScreens.next;
import static com.pridania.app.dcontrol.activity.MoneyScreens.row;
import static com.pridania.app.dcontrol.activity.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackPaymentJobsTest {

    /**
     * Opens the newer statistics screen from its Work item while MoneyScreens.withEntry covers the
     * house-label path, then checks the two tabs, the summary figures, the pie and the month list
     * behind today's figure.
     */
    @Test
    public void theStatisticsOfEachHouseLabelAndTheMonthsOfThisYear() {
        MainActivity main = StandIns.signIn();
        MoneyScreens.withEntry("housing/houseLabel", "house-labels", () -> {
            NewBackPaymentStatisticsActivity statistics = StandIns.openWork(main, WorkType.BackPaymentStatistics);
            TabLayout tabs = statistics.findViewById(R.id.tab);
            StandIns.waitFor(() -> tabs.getTabCount() == 2);
            assertEquals("住宅", String.valueOf(tabs.getTabAt(0).getText()));
            assertEquals("车库", String.valueOf(tabs.getTabAt(1).getText()));

            View today = statistics.findViewById(R.id.tv_today_back_payment);
            // Today's figure is the last thing awaited; once it reads 43.40 the answer has been
            // applied and the other fields can be read directly.
            StandIns.waitFor(() -> "43.40".equals(text(today, R.id.tv_today_back_payment)));
            View page = (View) today.getRootView();
            // The receivable is the unpaid plus the paid amount: 1,840.00万 + 3,420.00万 = 5,260.00.
            assertEquals("应收金额：5,260.00", text(page, R.id.tv_receivables_amount));
            assertEquals("1,840.00万元", text(page, R.id.tv_no_back_payment));
            assertEquals("3,420.00万元", text(page, R.id.tv_back_paymented));
            // These three are shares of the 1,840.00万 unpaid: 368 + 184 + 1,288 = 1,840, that is
            // 20%, 10% and 70%.
            assertEquals("368.00万（20%）", text(page, R.id.tv_house_fund));
            assertEquals("184.00万（10%）", text(page, R.id.tv_down_payment));
            assertEquals("1,288.00万（70%）", text(page, R.id.tv_loan));
            PieChartView pie = page.findViewById(R.id.pie_chart);
            // The pie takes plain yuan rather than 万: 1,840.00万 is 18,400,000, checked within 1.
            assertEquals(18400000f, pie.getPieChartData().getValues().get(0).getValue(), 1f);
            assertEquals(34200000f, pie.getPieChartData().getValues().get(1).getValue(), 1f);
            assertTrue(last("everydayMustSeeRest/returnedMmoneyTwo").body.contains("\"queryType\":1"));

            StandIns.click(page.findViewById(R.id.layout_today_back_payment));
            MonthReceivablesActivity months = next(statistics);
            // Row 1 of the receivables list carries November, with its month in the prompt and its
            // amount in the value.
            ItemButton november = (ItemButton) row(months.findViewById(R.id.rv_receivables), 1)
                    .findViewById(R.id.ib_amount);
            assertEquals("2026-11", String.valueOf(november.getPrompt()));
            assertEquals("638.5", String.valueOf(november.getValue()));
        });
        // This runs after the block has returned; last still finds the month request, which must
        // ask for the current calendar year.
        BackendStandIn.Request request = last("everydayMustSeeRest/returnedMmoneyMoney");
        assertTrue(request.body, request.body.contains("\"year\":" + Calendar.getInstance().get(Calendar.YEAR))
                && request.body.contains("\"queryType\":1") && request.body.contains("\"buildingId\":1"));
    }

    /**
     * A raw uncollected amount with a small remainder must still print as 1,840.00万元.
     */
    @Test
    public void aTotalOfTensOfMillionsKeepsItsLastHundredYuan() {
        MainActivity main = StandIns.signIn();
        JsonObject entry = StandIns.BACKEND.getEntry("everydayMustSeeRest/returnedMmoneyTwo");
        // The copy is edited so the stored entry stays unchanged and can be restored in the
        // finally block.
        JsonObject exact = entry.deepCopy();
        // 18,400,049.6 yuan is 1,840.00496万, which rounds to 1,840.00 at two places.
        exact.getAsJsonObject("data").addProperty("uncollected", 18400049.6);
        StandIns.BACKEND.setEntry("everydayMustSeeRest/returnedMmoneyTwo", exact);
        try {
            MoneyScreens.withEntry("housing/houseLabel", "house-labels", () -> {
                NewBackPaymentStatisticsActivity statistics = StandIns.openWork(main, WorkType.BackPaymentStatistics);
                View today = statistics.findViewById(R.id.tv_today_back_payment);
                StandIns.waitFor(() -> "43.40".equals(text(today, R.id.tv_today_back_payment)));
                assertEquals("1,840.00万元", text(today.getRootView(), R.id.tv_no_back_payment));
            });
        } finally {
            StandIns.BACKEND.setEntry("everydayMustSeeRest/returnedMmoneyTwo", entry);
        }
    }

    /** The older statistics screen (registered; the Work item opens the newer one) leads to the staff and their customers. */
    @Test
    public void theOlderStatisticsLeadToTheStaffAndTheirCustomersOfAPayType() {
        MainActivity main = StandIns.signIn();
        BackPaymentStatisticsActivity statistics = StandIns.open(new Intent(main, BackPaymentStatisticsActivity.class));
        View mortgage = row(statistics.findViewById(R.id.rv_back_payment), 1);
        assertEquals("银行按揭", text(mortgage, R.id.tv_name));
        // the mortgages' second row: down payment paid
        StandIns.click(row(mortgage.findViewById(R.id.rv_explain), 1).findViewById(R.id.btn_see));
        BackPaymentDetailActivity staff = next(statistics);
        // The down-payment row of the mortgages asks for payType 2, type 1 and houseType 1.
        BackendStandIn.Request request = last("everydayMustSeeRest/returnedMmoneyStaff");
        assertTrue(request.body, request.body.contains("\"payType\":2") && request.body.contains("\"type\":1")
                && request.body.contains("\"houseType\":1"));

        // The first staff row opens that person's customers, and the new screen's title is the
        // staff name.
        StandIns.click(row(staff.findViewById(R.id.rv_back_payment), 0));
        BackPaymentCustomDetailActivity customs = next(staff);
        assertEquals("王小明", String.valueOf(customs.getTitle()));
        View custom = row(customs.findViewById(R.id.rv_custom), 0);
        assertEquals("李娜", text(custom, R.id.tv_name));
        assertEquals("首付金额：384,000.00", text(custom, R.id.tv_paid_house_fund));
        assertTrue(last("everydayMustSeeRest/returnedMmoneyGuestLoans").body.contains("\"staffID\":7"));
    }
}
