/*
 * Drives the finance collection screens under Robolectric, from the work list through the detail
 * screens to the requests the backend records. Each test opens a work, reaches list rows through
 * MoneyScreens.row, follows each started screen with next, and then reads the recorded requests
 * with last. Three tests run inside MoneyScreens.withEntry, so the login path answers with the
 * financial-login sample and signIn must happen inside the block. The order-detail test signs in
 * outside and swaps only the order details path. withEntry puts the previous entry back when the
 * body ends, and the request checks after a block still see what was recorded.
 */
package com.pridania.app.dcontrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static com.pridania.app.dcontrol.activity.ApprovalJobsTest.last;
import static com.pridania.app.dcontrol.activity.MoneyScreens.next;
import static com.pridania.app.dcontrol.activity.MoneyScreens.row;
import static com.pridania.app.dcontrol.activity.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MakeCollectionsJobsTest {

    @Test
    public void theFinanceConfirmsACollectionIntoATypedBankCardWithAPickedReceipt() {
        // Sign-in happens inside the block so that it gets the financial-login entry swapped in
        // for the login path.
        MoneyScreens.withEntry("public/index/login", "financial-login", () -> {
            MainActivity main = StandIns.signIn();
            MakeCollectionsNotifyActivity notify = StandIns.openWork(main, WorkType.MakeCollections);
            RecyclerView list = notify.findViewById(R.id.rv_make_collection);
            // Row 0 is a deposit that still waits for confirmation, so its status asks for the
            // collection to be confirmed.
            View first = row(list, 0);
            assertEquals("收定金50,000.00", text(first, R.id.tv_cost));
            assertEquals("请确认已收款", text(first, R.id.tv_approval_status));

            StandIns.click(first);
            FinanceNoTakeDetailActivity detail = next(notify);
            // Row 1 of the refund info list holds the card number, account holder and receipt
            // fields that are filled below.
            View amount = row(detail.findViewById(R.id.rv_refund_info), 1);

            // no bank card yet: refused with its prompt
            StandIns.click(detail.findViewById(R.id.btn_confirm));
            assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
            // The refusal must leave the detail screen open, so the same screen can be filled in
            // and confirmed again.
            assertFalse(detail.isFinishing());

            StandIns.type(amount, R.id.ib_take_card_number, "6217000011112222333");
            StandIns.type(amount, R.id.ib_account_holder, "李娜");
            // pick taps the add cell, returns a generated 8x8 JPEG as the gallery result and waits
            // for the upload dialog to close. Confirming before that would send no uploaded path.
            MoneyScreens.pick(detail, amount, R.id.pv_receipt);
            StandIns.click(detail.findViewById(R.id.btn_confirm));
            // The toast is read only after the screen finishes, so it is the success toast and not
            // an earlier one.
            StandIns.waitFor(detail::isFinishing);
            assertEquals("收款成功", ShadowToast.getTextOfLatestToast());
        });
        // After the block the login entry is restored, but the recorded request stays. Its body
        // must carry record 7101, the card as a nested object with both fields, and both the
        // receipt's file name and its uploaded path.
        BackendStandIn.Request take = last("financeOrder/addReceivableRecord");
        assertTrue(take.body, take.body.contains("\"recordId\":7101")
                && take.body.contains("{\"bankCardNum\":\"6217000011112222333\",\"accountHolder\":\"李娜\"}")
                && take.body.contains("deposit-receipt.jpg") && take.body.contains("upload/images/20261217/a1b2c3.jpg"));
    }

    @Test
    public void aDownPaymentNotYetCollectedIsVoidedAndTheDoneTabOpensTheCollectedDetail() {
        MoneyScreens.withEntry("public/index/login", "financial-login", () -> {
            MakeCollectionsNotifyActivity notify = StandIns.openWork(StandIns.signIn(), WorkType.MakeCollections);
            RecyclerView list = notify.findViewById(R.id.rv_make_collection);
            // only a down payment or house fund not yet collected can be voided
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_invalid).getVisibility());
            // Row 1 is a down payment that has not been collected, so unlike row 0 it shows the
            // void button.
            View downPayment = row(list, 1);
            assertEquals("收首付款384,000.00", text(downPayment, R.id.tv_cost));
            StandIns.click(downPayment.findViewById(R.id.btn_invalid));
            // Voiding goes through a confirmation dialog, and only its positive button sends the
            // request.
            StandIns.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
            // The voided row leaves the list, so the count falls to 1 rather than the whole list
            // reloading empty.
            StandIns.waitFor(() -> list.getAdapter().getItemCount() == 1);
            assertTrue(last("financeOrder/abolishReceivableRecord").body.contains("7102"));

            TabLayout tabs = notify.findViewById(R.id.tab);
            assertEquals("已作废", String.valueOf(tabs.getTabAt(tabs.getTabCount() - 1).getText()));
            // Selecting the tab queues a fragment change; idling the main looper runs it, so
            // getFragment(1) has a view to search.
            tabs.getTabAt(1).select();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.support.v4.app.Fragment doneTab = notify.getFragmentHelper().getFragment(1);
            RecyclerView done = doneTab.getView().findViewById(R.id.rv_make_collection);
            View collected = row(done, 0);
            assertEquals("已收款", text(collected, R.id.tv_approval_status));
            StandIns.click(collected);
            FinanceTakedDetailActivity detail = next(notify);
            // A collected record hides the confirm bar by hiding the button's parent, the opposite
            // of the check in the search test.
            assertEquals(View.GONE, ((View) detail.findViewById(R.id.btn_confirm).getParent()).getVisibility());
            assertEquals("7201", last("financeOrder/getOrderReceivableDetails").query.get("recordId"));
        });
    }

    @Test
    public void theOrderDetailListsThePaymentsCollected() {
        // Sign-in and the approval list use the normal entries; only the order details path is
        // swapped, inside the block.
        ApprovalNotifyActivity notify = StandIns.openWork(StandIns.signIn(), WorkType.Approval);
        View first = row(notify.findViewById(R.id.rv_approval), 0);
        MoneyScreens.withEntry("order/getOrderDetails", "approval-order-detail", () -> {
            StandIns.click(first);
            ApprovalDetailActivity detail = next(notify);
            RecyclerView sections = detail.findViewById(R.id.rv_approval);
            // The payment record button sits in section 2, so the test waits until more than two
            // sections are present.
            StandIns.waitFor(() -> sections.getAdapter().getItemCount() > 2);
            StandIns.click(row(sections, 2).findViewById(R.id.btn_payment_record));
            PaymentRecordActivity records = next(detail);
            RecyclerView list = records.findViewById(R.id.rv_payment_record);
            assertEquals(3, list.getAdapter().getItemCount());
            View second = row(list, 2);
            assertEquals("费用名称：定金", text(second, R.id.tv_cost_name));
            assertEquals("本次付款：20,000.00", text(second, R.id.tv_this_payment));
            assertEquals("付款时间：2026-12-11", text(second, R.id.tv_payment_time));
        });
        // The payment list is requested with the order id 501 taken from the order detail sample.
        assertEquals("501", last("order/getOrderPayment").query.get("orderId"));
    }

    @Test
    public void theSearchOfTheTabFindsAnOrderNotYetCollected() {
        MoneyScreens.withEntry("public/index/login", "financial-login", () -> {
            MakeCollectionsNotifyActivity notify = StandIns.openWork(StandIns.signIn(), WorkType.MakeCollections);
            // Reading row 0 waits for the list to load before the search menu is tapped.
            row(notify.findViewById(R.id.rv_make_collection), 0);
            shadowOf(notify).clickMenuItem(R.id.menu_search);
            SearchFinanceOrderActivity search = next(notify);
            ((SearchView) search.findViewById(R.id.searchview)).setQuery("李娜", true);
            View found = row(search.findViewById(R.id.rv_search_content), 0);
            assertEquals("请确认已收款", text(found, R.id.tv_approval_status));
            // Submitting the query sends the keyword together with staffBuildingId 15 to the
            // not-yet-collected search.
            BackendStandIn.Request request = last("financeOrder/getOrderNoReceivables");
            assertEquals("李娜", request.query.get("keyWord"));
            assertEquals("15", request.query.get("staffBuildingId"));
            StandIns.click(found);
            FinanceNoTakeDetailActivity detail = next(search);
            // The detail screen asks for record 7101, the row found by the search. An uncollected
            // record keeps its confirm bar visible.
            StandIns.waitFor(() -> "7101".equals(last("financeOrder/getOrderReceivableDetails").query.get("recordId")));
            assertEquals(View.VISIBLE, ((View) detail.findViewById(R.id.btn_confirm).getParent()).getVisibility());
        });
    }
}
