/*
 * Walks the loan calculator from picking a house, through filling a tab's rows, to the result
 * screen; the tests use tab 0 for the fund loan, tab 1 for the commercial loan and tab 2 for the
 * group loan. The static helpers read and type a row's value view, pick from the choice dialog a
 * row opens, and open a tab with unit 201 picked through SelectHousesActivity. Each test then
 * checks the body the calculator sent to the backend held by StandIns and the header rows the
 * result shows. Two tests also check that a rebuilt result screen asks for the same loan again.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import static com.pridania.app.dcontrol.Views.clickable;
import static com.pridania.app.dcontrol.Views.find;
import static com.pridania.app.dcontrol.Views.layout;
import static com.pridania.app.dcontrol.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorJobsTest {

    /** The value shown on the row (an ItemButton: prompt, then value). */
    static String value(View page, int id) {
        // Relies on the value view being child 1 of the row's ViewGroup; type writes to the same
        // child.
        return ((TextView) ((ViewGroup) page.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /** Types into the row's value as a person does. */
    static void type(View page, int id, String text) {
        ((TextView) ((ViewGroup) page.findViewById(id)).getChildAt(1)).setText(text);
    }

    /** Picks the row at this position of the choice list showing. */
    static void choose(int position) {
        // Only the most recently shown dialog is used, so choose must directly follow the click
        // that opened the list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_content);
        // Laid out by hand so that the view holder at the given position exists to be clicked.
        layout(list);
        StandIns.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens the calculator on a tab and picks unit 201 of 1号楼 as the house. */
    static View openWithHouse(LoanCalculatorActivity calculator, int tab) {
        ((TabLayout) calculator.findViewById(R.id.tab_lenders_type)).getTabAt(tab).select();
        StandIns.click(calculator.findViewById(android.R.id.content));
        // The fragment is looked up by the same index as the tab, so tabs and pages must keep the
        // same order.
        View page = ((Fragment) calculator.getFragmentHelper().getFragment(tab)).getView();
        StandIns.click(page.findViewById(R.id.ib_house_number));
        // The house-number row starts SelectHousesActivity for a result, and the intent is kept so
        // the result can be handed back against it below.
        Intent pick = shadowOf(calculator).getNextStartedActivity();
        SelectHousesActivity houses = StandIns.open(pick);
        // The floor table loads asynchronously, so the test waits both for the table and for a
        // cell whose house number is 201 before clicking it.
        StandIns.waitFor(() -> houses.findViewById(R.id.has_floor_excel) != null
                && find(houses.findViewById(R.id.has_floor_excel), R.id.tv_house_number, "201") != null);
        StandIns.click(clickable(find(houses.findViewById(R.id.has_floor_excel), R.id.tv_house_number, "201")));
        // Picking a unit finishes the picker at once, with the choice in its result intent.
        assertTrue(houses.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the picker's
        // result is delivered to the calculator by hand.
        shadowOf(calculator).receiveResult(pick, Activity.RESULT_OK, shadowOf(houses).getResultIntent());
        // The row showing the unit's full label is the sign that the result was applied.
        StandIns.waitFor(() -> value(page, R.id.ib_house_number).equals("1栋1单元2层201号"));
        return page;
    }

    @Test
    public void aCommercialLoanOnATypedPriceGivesItsRepaymentsAndIsShared() {
        LoanCalculatorActivity calculator = StandIns.openWork(StandIns.signIn(), WorkType.LoanCalculator);
        View page = openWithHouse(calculator, 1);
        // Picking the house fills in its total price, here 141.41 in 万元; the test then types its
        // own price.
        assertEquals("141.41", value(page, R.id.ib_houses_total_price));

        type(page, R.id.ib_houses_total_price, "150");
        StandIns.click(page.findViewById(R.id.ib_loan_ratio));
        choose(0); // 30%
        assertEquals("30%", value(page, R.id.ib_loan_ratio));
        // The loan total follows from price and ratio: 150万 × 30% = 45万.
        assertEquals("45万元", value(page, R.id.ib_loan_total));
        StandIns.click(page.findViewById(R.id.ib_loan_interest_rate));
        choose(1); // the benchmark 4.9% times 1.1
        StandIns.click(page.findViewById(R.id.ib_loan_year));
        choose(3); // 20 years
        StandIns.click(page.findViewById(R.id.btn_confirm));

        // Confirming starts the result screen, which sends the loan request itself.
        CalculatorResultActivity result = StandIns.open(shadowOf(calculator).getNextStartedActivity());
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("loans/businessEqualPrincipalInterest")));
        // The reduce keeps b, so the last matching request is the one checked if several were
        // sent.
        JsonObject sent = StandIns.BACKEND.getRequests().stream()
                .filter(r -> r.path.equals("loans/businessEqualPrincipalInterest"))
                .map(r -> JsonParser.parseString(r.body).getAsJsonObject()).reduce((a, b) -> b).get();
        // Amounts go in 元, so 150万 is 1,500,000 and 45万 is 450,000; the rate goes as a percent,
        // 4.9 × 1.1 = 5.39.
        assertEquals(1500000, sent.get("topTotalPrice").getAsDouble(), 0.001);
        assertEquals(0.3, sent.get("loanRatio").getAsDouble(), 0.0001);
        assertEquals(450000, sent.get("businessTotalAmount").getAsDouble(), 0.001);
        assertEquals(5.39, sent.get("businessProfit").getAsDouble(), 0.0001);
        assertEquals(20, sent.get("businessLoanTerm").getAsInt());

        View resultPage = ((Fragment) result.getFragmentHelper().getFragment(0)).getView();
        RecyclerView headers = resultPage.findViewById(R.id.rv_header);
        StandIns.waitFor(() -> {
            layout(headers);
            // The headers fill from the response, so the test lays the list out and polls until
            // the first month's repayment appears.
            return texts(headers, R.id.tv_value).contains("3,067.6元");
        });
        // Names and values alternate; the repayment total of 73.62万 is the 45万 lent plus 28.62万
        // interest.
        assertEquals(Arrays.asList("房号", "1栋1单元2层201号", "面积", "89.5㎡", "表单价", "1.68万元",
                "房屋总价", "150万元", "贷款比例", "30%", "贷款总额", "45万元", "支付利息", "28.62万元",
                "商业贷款利率", "5.39%", "还款总额", "73.62万元", "贷款年限", "20年", "首月还款", "3,067.6元"),
                texts(headers, R.id.tv_name, R.id.tv_value));
        // the monthly repayments come grouped by year
        assertEquals(2, ((RecyclerView) resultPage.findViewById(R.id.rv_interest)).getAdapter().getItemCount());

        // Cleared first, so the share list afterwards holds only what this tap shared.
        OnekeyShare.clearShares();
        shadowOf(result).clickMenuItem(R.id.menu_share);
        // the sheet is drawn before a person can tap it
        shadowOf(Looper.getMainLooper()).idle();
        StandIns.click(ShadowDialog.getLatestDialog().findViewById(R.id.ib_wechat));
        List<Platform.ShareParams> shares = OnekeyShare.getShares();
        assertEquals(1, shares.size());
        assertEquals(Wechat.NAME, shares.get(0).getPlatform());
        assertEquals("房号1栋1单元2层201号，贷款总额45万元", shares.get(0).getText());
        // The URL is passed as the failure message, so an unexpected ending is shown.
        assertTrue(shares.get(0).getUrl(), shares.get(0).getUrl().endsWith("&type=2"));

        // rebuilt after a rotation, the result asks for the same loan again
        long asked = StandIns.BACKEND.getRequests().stream().filter(r -> r.path.equals("loans/businessEqualPrincipalInterest")).count();
        // setup and then recreate each build the screen, so two more requests, both still carrying
        // the 5.39 rate, take the count past asked + 1.
        Robolectric.buildActivity(CalculatorResultActivity.class, result.getIntent()).setup().recreate();
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().filter(r -> r.path.equals("loans/businessEqualPrincipalInterest")
                && r.body.contains("\"businessProfit\":5.39")).count() > asked + 1);
    }

    @Test
    public void aLoanIsRefusedWithItsPromptUntilItsFieldsAreGivenAndTheFundLoanIsCapped() {
        LoanCalculatorActivity calculator = StandIns.openWork(StandIns.signIn(), WorkType.LoanCalculator);
        View fund = ((Fragment) calculator.getFragmentHelper().getFragment(0)).getView();
        // With no house picked, both confirming and opening the ratio list are refused with the
        // same prompt.
        StandIns.click(fund.findViewById(R.id.btn_confirm));
        assertEquals("请选择房号", ShadowToast.getTextOfLatestToast());
        StandIns.click(fund.findViewById(R.id.ib_loan_ratio));
        assertEquals("请选择房号", ShadowToast.getTextOfLatestToast());

        fund = openWithHouse(calculator, 0);
        // With a house but no ratio, confirming names the ratio as the missing field.
        StandIns.click(fund.findViewById(R.id.btn_confirm));
        assertEquals("请输入贷款比例", ShadowToast.getTextOfLatestToast());
        // 500万 at 30% is 150万, above the fund's 120万
        type(fund, R.id.ib_houses_total_price, "500");
        StandIns.click(fund.findViewById(R.id.ib_loan_ratio));
        choose(0);
        // Above the cap, the ratio is refused with this toast and no loan total is filled in.
        assertEquals("公积金贷款最高额度为120万元", ShadowToast.getTextOfLatestToast());
        assertEquals("", value(fund, R.id.ib_loan_total));
        // Typing a lower price recomputes the total from the chosen ratio: 300万 × 30% = 90万, under
        // the 120万 cap.
        type(fund, R.id.ib_houses_total_price, "300");
        assertEquals("90万元", value(fund, R.id.ib_loan_total));
        StandIns.click(fund.findViewById(R.id.btn_confirm));
        // Once price and ratio are set, the fund loan term is the next missing field.
        assertEquals("请输入公积金贷款年限", ShadowToast.getTextOfLatestToast());
        // Every confirm was refused, so no activity started; the picker's intent had already been
        // taken inside openWithHouse.
        assertEquals(null, shadowOf(calculator).getNextStartedActivity());
    }

    @Test
    public void aGroupLoanSplitsTheLoanBetweenTheFundAndTheCommercialPart() {
        LoanCalculatorActivity calculator = StandIns.openWork(StandIns.signIn(), WorkType.LoanCalculator);
        View group = openWithHouse(calculator, 2);
        type(group, R.id.ib_houses_total_price, "150");
        StandIns.click(group.findViewById(R.id.ib_loan_ratio));
        choose(0);
        // The group total of 45万 (150 × 30%) is split, so typing 30 for the fund leaves 45 − 30 =
        // 15 for the commercial part.
        type(group, R.id.ib_accumulation_fund_loan, "30");
        assertEquals("15", value(group, R.id.ib_commercial_loan));
        StandIns.click(group.findViewById(R.id.ib_accumulation_fund_loan_year));
        choose(3);
        StandIns.click(group.findViewById(R.id.ib_accumulation_fund_interest_rate));
        choose(0); // the fund's benchmark 3.25%
        StandIns.click(group.findViewById(R.id.ib_commercial_loan_year));
        choose(3);
        StandIns.click(group.findViewById(R.id.ib_commercial_loan_interest_rate));
        choose(1); // 4.9% times 1.1
        StandIns.click(group.findViewById(R.id.btn_confirm));

        CalculatorResultActivity result = StandIns.open(shadowOf(calculator).getNextStartedActivity());
        View resultPage = ((Fragment) result.getFragmentHelper().getFragment(0)).getView();
        RecyclerView headers = resultPage.findViewById(R.id.rv_header);
        StandIns.waitFor(() -> {
            layout(headers);
            return texts(headers, R.id.tv_value).contains("2,724.12元");
        });
        JsonObject sent = StandIns.BACKEND.getRequests().stream()
                .filter(r -> r.path.equals("loans/loanPortfolioEqualPrincipalInterest"))
                .map(r -> JsonParser.parseString(r.body).getAsJsonObject()).reduce((a, b) -> b).get();
        // The 30万 and 15万 go as 300,000 and 150,000 元, each part with its own rate.
        assertEquals(300000, sent.get("accumulationFundLoanTotalAmount").getAsDouble(), 0.001);
        assertEquals(150000, sent.get("businessTotalAmount").getAsDouble(), 0.001);
        assertEquals(3.25, sent.get("accumulationFundProfit").getAsDouble(), 0.0001);
        assertEquals(5.39, sent.get("businessProfit").getAsDouble(), 0.0001);
        // Positions 14 to 17 of the alternating name/value list hold the fund's rate and amount,
        // after the first seven header pairs.
        assertEquals(Arrays.asList("公积金利率", "3.25%", "公积金贷款", "30万元"),
                texts(headers, R.id.tv_name, R.id.tv_value).subList(14, 18));

        // rebuilt after a rotation, the result asks for the same loan again
        long asked = StandIns.BACKEND.getRequests().stream().filter(r -> r.path.equals("loans/loanPortfolioEqualPrincipalInterest")).count();
        // As in the commercial test, setup and recreate each send the group request again, with
        // the fund amount unchanged.
        Robolectric.buildActivity(CalculatorResultActivity.class, result.getIntent()).setup().recreate();
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().filter(r -> r.path.equals("loans/loanPortfolioEqualPrincipalInterest")
                && r.body.contains("\"accumulationFundLoanTotalAmount\":300000")).count() > asked + 1);
    }

    @Test
    public void aCustomRateTypedOnItsOwnScreenIsTheFundLoansRate() {
        LoanCalculatorActivity calculator = StandIns.openWork(StandIns.signIn(), WorkType.LoanCalculator);
        View fund = openWithHouse(calculator, 0);
        StandIns.click(fund.findViewById(R.id.ib_loan_ratio));
        choose(0);
        StandIns.click(fund.findViewById(R.id.ib_loan_year));
        choose(5); // 30 years
        StandIns.click(fund.findViewById(R.id.ib_loan_interest_rate));
        RecyclerView rates = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        layout(rates);
        // the fund offers the benchmark, 1.1 and 1.2 times, and a rate of one's own
        assertEquals(4, rates.getAdapter().getItemCount());
        // The last entry opens EditTextActivity instead of closing on a rate.
        choose(3);
        Intent edit = shadowOf(calculator).getNextStartedActivity();
        EditTextActivity rate = StandIns.open(edit);
        ((TextView) rate.findViewById(R.id.et_content)).setText("3.1");
        StandIns.click(rate.findViewById(R.id.btn_confirm));
        // Delivered by hand, as with the house picker.
        shadowOf(calculator).receiveResult(edit, Activity.RESULT_OK, shadowOf(rate).getResultIntent());
        // The typed 3.1 is shown to two decimals.
        assertEquals("最新基准利率(3.10%)", value(fund, R.id.ib_loan_interest_rate));

        StandIns.click(fund.findViewById(R.id.btn_confirm));
        StandIns.open(shadowOf(calculator).getNextStartedActivity());
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("loans/accumulationEqualPrincipalInterest")));
        JsonObject sent = StandIns.BACKEND.getRequests().stream()
                .filter(r -> r.path.equals("loans/accumulationEqualPrincipalInterest"))
                .map(r -> JsonParser.parseString(r.body).getAsJsonObject()).reduce((a, b) -> b).get();
        assertEquals(3.1, sent.get("accumulationFundProfit").getAsDouble(), 0.0001);
        // Position 5 of the term list gave the 30 years.
        assertEquals(30, sent.get("accumulationFundLoanTerm").getAsInt());
        // No price was typed, so the picked house's 141.41万 at 30% gives 1,414,100 × 0.3 = 424,230
        // 元.
        assertEquals(424230, sent.get("accumulationFundLoanTotalAmount").getAsDouble(), 0.001);
    }
}
