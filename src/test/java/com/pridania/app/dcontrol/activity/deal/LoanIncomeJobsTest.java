/*
 * Robolectric tests for the loan-income screens: a list of loan accounts in two tabs, settled and
 * not settled, each tab holding child fragments, and the detail screens opened from its rows.
 * MoneyScreens.withEntry wraps each test body with a named entry for a backend path. Inside it the
 * tests open LoanDetailActivity through openWork, check the rows and the query parameters sent to
 * loan-account/list, and follow a row to its detail. The first test also replaces the list answer
 * to exercise paging, restoring it in finally. The second checks that booking is refused without a
 * bank or a photo and that no PUT request is sent.
 */
package com.pridania.app.dcontrol.activity.deal;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.activity.MoneyScreens;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.fragment.LoanDoneChildFragment;
import com.pridania.app.dcontrol.fragment.LoanDoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.pridania.app.dcontrol.activity.MoneyScreens.next;
import static com.pridania.app.dcontrol.activity.MoneyScreens.row;
import static com.pridania.app.dcontrol.activity.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoanIncomeJobsTest {

    @Test
    public void aSettledLoanOfTheResidencesAndItsAccount() {
        MainActivity main = StandIns.signIn();
        MoneyScreens.withEntry("housing/houseLabel", "house-labels", () -> {
            LoanDetailActivity loans = StandIns.openWork(main, WorkType.LoanIncome);
            RecyclerView list = loans.findViewById(R.id.loan_done);
            View first = row(list, 0);
            assertEquals("1号楼2单元15层1502号（90.0平方米）", text(first, R.id.tv_title));
            // The settled tab asks with status 2 and labelId 1.
            assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("loan-account/list")
                    && "2".equals(r.query.get("status")) && "1".equals(r.query.get("labelId"))));
            // the first load ends with the pull enabled again
            assertTrue(loans.findViewById(R.id.refresh_order).isEnabled());

            StandIns.click(first);
            LoanDoneDetailActivity account = next(loans);
            // The detail loads asynchronously; the buyer's name appearing is the sign that it has
            // arrived.
            StandIns.waitFor(() -> "李娜".equals(text(account.getWindow().getDecorView(), R.id.buyername)));
            View page = account.getWindow().getDecorView();
            // The amount is shown with thousands separators and two decimals.
            assertEquals("896,000.00", text(page, R.id.ajamount_do));
            assertEquals("建设银行", text(page, R.id.ajBank));
            // a single loan: the combined loan's 商贷 / 公积金 lines are not shown
            assertFalse(page.findViewById(R.id.loan_amount).isShown() || page.findViewById(R.id.gjjloanamount).isShown());
            // reduce((a, b) -> b) takes the last loan-account request, whose loanAccountId must be
            // 801, the first row's id.
            assertEquals("801", StandIns.BACKEND.getRequests().stream()
                    .filter(r -> r.path.equals("loan-account")).reduce((a, b) -> b).get().query.get("loanAccountId"));

            // a full page, scrolled to its end, is followed by the next page below it
            JsonObject sample = StandIns.BACKEND.getEntry("loan-account/list");
            JsonObject fullPage = sample.deepCopy();
            JsonArray rows = fullPage.getAsJsonObject("data").getAsJsonArray("list");
            // Copies row 1 with new ids from 810 upward until the list has 10 rows; a sample of 2
            // rows, for example, gains 8 copies with ids 810 to 817.
            for (int id = 810; rows.size() < 10; id++) {
                JsonObject copy = rows.get(1).getAsJsonObject().deepCopy();
                copy.addProperty("id", id);
                rows.add(copy);
            }
            StandIns.BACKEND.setEntry("loan-account/list", fullPage);
            try {
                // Reaches the child fragment through both helpers so onRefresh reloads page 1 with
                // the new answer.
                LoanDoneFragment settled = loans.getFragmentHelper().getFragment(0);
                LoanDoneChildFragment residences = settled.getFragmentHelper().getFragment(0);
                residences.onRefresh();
                StandIns.waitFor(() -> list.getAdapter().getItemCount() == 10);
                scrollToEnd(list);
                // the stand-in answers every page with the same rows
                StandIns.waitFor(() -> list.getAdapter().getItemCount() == 20);
                assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("loan-account/list")
                        && "2".equals(r.query.get("pageNum"))));
                // Row 10 is the first row of page 2, which is the same JSON again, so it carries
                // the first row's id 801.
                StandIns.click(row(list, 10));
                assertEquals(801, shadowOf(loans).getNextStartedActivity().getIntExtra("loanAccountId", 0));

                // past the last page the server has no data: the rows stay, and no "no data" prompt shows
                JsonObject noData = new JsonObject();
                // Code 201 with a message marks the end of the data.
                noData.addProperty("code", 201);
                noData.addProperty("msg", "暂无数据");
                StandIns.BACKEND.setEntry("loan-account/list", noData);
                scrollToEnd(list);
                StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("loan-account/list")
                        && "3".equals(r.query.get("pageNum"))));
                // The pull-to-refresh being enabled again marks the page-3 load as finished before
                // the counts are checked.
                StandIns.waitFor(() -> loans.findViewById(R.id.refresh_order).isEnabled());
                assertEquals(20, list.getAdapter().getItemCount());
                assertEquals(View.GONE, residences.getView().findViewById(R.id.load_prompt_view).getVisibility());
            } finally {
                StandIns.BACKEND.setEntry("loan-account/list", sample);
            }
        });
    }

    @Test
    public void anUnbookedLoanIsNotBookedWithoutItsBankOrItsReceipt() {
        MainActivity main = StandIns.signIn();
        // The two entries are nested so the labels and the unbooked account detail are both active
        // for the body.
        MoneyScreens.withEntry("housing/houseLabel", "house-labels", () ->
                MoneyScreens.withEntry("loan-account", "unbooked-loan-account", () -> {
            LoanDetailActivity loans = StandIns.openWork(main, WorkType.LoanIncome);
            TabLayout tabs = titleTabs(loans.getWindow().getDecorView());
            tabs.getTabAt(1).select();
            // The unbooked tab's list request sends status 1; waiting for it makes sure that tab's
            // fragment has loaded.
            StandIns.waitFor(() -> "1".equals(StandIns.BACKEND.getRequests().stream()
                    .filter(r -> r.path.equals("loan-account/list")).reduce((a, b) -> b).get().query.get("status")));
            android.support.v4.app.Fragment unbooked = loans.getFragmentHelper().getFragment(1);
            android.support.v4.app.Fragment residences = ((com.pridania.app.dcontrol.fragment.LoanDoneFragment) unbooked)
                    .getFragmentHelper().getFragment(0);
            View first = row(residences.getView().findViewById(R.id.loan_done), 0);
            StandIns.click(first);
            LoanUnDoneDetailActivity account = next(loans);
            StandIns.waitFor(() -> "陈静".equals(text(account.getWindow().getDecorView(), R.id.buyername)));
            // This unbooked account shows only the normal booking button.
            assertTrue(account.findViewById(R.id.normalbtn).isShown());
            assertFalse(account.findViewById(R.id.businessbtn).isShown());

            StandIns.click(account.findViewById(R.id.normalbtn));
            // Each tap stops at one missing field in turn: the bank first, then the photo once the
            // bank is filled.
            assertEquals("请输入贷款银行", ShadowToast.getTextOfLatestToast());
            ((EditText) account.findViewById(R.id.anjloanbank)).setText("农业银行");
            StandIns.click(account.findViewById(R.id.normalbtn));
            assertEquals("请上传资料照片", ShadowToast.getTextOfLatestToast());
        }));
        // Checked after withEntry returns: neither refused tap may have sent a PUT.
        assertTrue(StandIns.BACKEND.getRequests().stream().noneMatch(r -> r.method.equals("PUT")));
    }

    /** Scrolls the list, laid out shorter than its rows, from its top to its end. */
    private static void scrollToEnd(RecyclerView list) {
        // Starts at the top, gives the list a fixed 1080 by 600 size so fewer rows fit than it
        // holds, then scrolls well past the end so the list's end-of-scroll handling runs.
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 10_000);
    }

    /** The tabs the screen puts in its title bar (settled / not settled). */
    private static TabLayout titleTabs(View view) {
        // Matches a TabLayout with exactly two tabs whose first is titled 已结清, searching the view
        // tree depth first and returning null when nothing matches.
        if (view instanceof TabLayout && ((TabLayout) view).getTabCount() == 2
                && "已结清".equals(String.valueOf(((TabLayout) view).getTabAt(0).getText()))) {
            return (TabLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TabLayout found = titleTabs(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
