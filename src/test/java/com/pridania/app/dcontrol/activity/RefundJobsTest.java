/*
 * Robolectric tests of refunds as three roles: a finance user confirming a refund, a consultant
 * applying for one on the order's own card or on another card, and a manager adopting an
 * application. The role and the data each screen loads are chosen with MoneyScreens.withEntry,
 * which runs a block while a path answers with a named entry. Nested calls layer entries for the
 * order list and the order detail. Screens are walked with the MoneyScreens helpers row, text,
 * next and pick. The requests sent are checked afterwards through last, which returns the latest
 * recorded request for a path. openRefundList and openRefundForm hold the shared walk from the
 * Work tab to a refund form.
 */
package com.pridania.app.dcontrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.Views;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.BackendStandIn;

import static com.pridania.app.dcontrol.activity.ApprovalJobsTest.last;
import static com.pridania.app.dcontrol.activity.MoneyScreens.next;
import static com.pridania.app.dcontrol.activity.MoneyScreens.pick;
import static com.pridania.app.dcontrol.activity.MoneyScreens.row;
import static com.pridania.app.dcontrol.activity.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {

    @Test
    public void theFinanceConfirmsARefundTheConsultantApplied() {
        // The financial-login entry makes the signed-in user a finance user, so the Refund work
        // item opens the notify list of refunds waiting for confirmation.
        MoneyScreens.withEntry("public/index/login", "financial-login", () -> {
            MainActivity main = StandIns.signIn();
            RefundNotifyActivity notify = StandIns.openWork(main, WorkType.Refund);
            RecyclerView list = notify.findViewById(R.id.rv_make_collection);
            View first = row(list, 0);
            // The amount is shown with thousands separators and two decimals next to its kind of
            // refund.
            assertEquals("退定金50,000.00", text(first, R.id.tv_cost));
            assertEquals("2栋1单元0603", text(first, R.id.tv_house_number));
            assertEquals("请确认已退款", text(first, R.id.tv_approval_status));

            StandIns.click(first);
            FinanceNoRefundDetailActivity detail = next(notify);
            // The title is set only once the detail has loaded, so it is polled rather than read
            // at once.
            StandIns.waitFor(() -> "原卡退款".equals(String.valueOf(detail.getTitle())));
            assertEquals("定金", text(row(detail.findViewById(R.id.rv_refund_info), 1), R.id.tv_title));
            StandIns.click(detail.findViewById(R.id.btn_confirm));
            StandIns.waitFor(detail::isFinishing);
            assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        });
        // The request is read after the block returns; the confirmation carries the record id of
        // the clicked row, the refund card number and the user's building id.
        BackendStandIn.Request confirm = last("financeOrder/addRefundRecord");
        assertTrue(confirm.body, confirm.body.contains("\"recordId\":7001")
                && confirm.body.contains("\"refundBankCardNum\":\"6222020200112233445\"")
                && confirm.body.contains("\"staffBuildingId\":15"));
    }

    @Test
    public void aConsultantAppliesARefundOfAnAdoptedIdentifyIntoATypedCardAndAMissingAmountIsRefused() {
        MainActivity main = StandIns.signIn();
        RefundListActivity refunds = openRefundList(main);
        // Requests recorded before this point are skipped by the submit count below, so earlier
        // tests and setup do not add to it.
        int before = StandIns.BACKEND.getRequests().size();
        MoneyScreens.withEntry("order/getDealOrderList", "deal-orders", () ->
                MoneyScreens.withEntry("order/getOrderDetails", "adopted-identify-detail", () -> {

            // Card choice 1 opens the another-card form, where the card details are typed.
            NonOriginalCardRefundActivity form = openRefundForm(refunds, 1);

            RecyclerView rows = form.findViewById(R.id.rv_refund_info);
            View identifyAmount = row(rows, 0);
            assertEquals("认筹金", text(identifyAmount, R.id.tv_title));
            // With no refund section selected, confirm is refused with the choose-a-refund prompt.
            // Clicking the title selects the identify-money row, after which the missing amount is
            // the next refusal.
            StandIns.click(form.findViewById(R.id.btn_confirm));
            assertEquals("请选择退款申请", ShadowToast.getTextOfLatestToast());
            StandIns.click(identifyAmount.findViewById(R.id.tv_title));
            StandIns.click(form.findViewById(R.id.btn_confirm));
            assertEquals("请输入认筹金的退款金额", ShadowToast.getTextOfLatestToast());
            // A refused confirm leaves the form open for correction.
            assertFalse(form.isFinishing());

            View typed = row(rows, 0);
            StandIns.type(typed, R.id.ib_refund_amount, "200");
            StandIns.type(typed, R.id.ib_refund_card_number, "6217000099998888777");
            StandIns.type(typed, R.id.ib_account_holder, "孙丽");
            StandIns.type(typed, R.id.ib_create_bank, "建设银行城西支行");
            // pick fills a picture field on a row: the receipt sits on the identify row, and the
            // refund application and purchase agreement sit on row 1.
            pick(form, typed, R.id.pv_receipt);
            pick(form, row(rows, 1), R.id.pv_refund_apply);
            pick(form, row(rows, 1), R.id.pv_purchase_agreement);
            StandIns.click(form.findViewById(R.id.btn_confirm));
            StandIns.waitFor(form::isFinishing);
            assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        }));
        // The fill-in info was requested with id 521, the order reached through openRefundForm.
        assertEquals("521", last("order/getRefundFillInInfo").query.get("id"));
        // Exactly one submit after the two refusals shows that refused confirms send nothing.
        assertEquals(1, StandIns.BACKEND.getRequests().stream().skip(before).filter(r -> r.path.equals("order/submitRefundAudit")).count());
        String body = last("order/submitRefundAudit").body;
        // The four from fields are matched as one run, so their order in the JSON matters as well
        // as their values; the typed amount 200 goes out as the double 200.0.
        assertTrue(body, body.contains("\"fromAmount\":200.0,\"fromRefundBankName\":\"建设银行城西支行\","
                + "\"fromRefundBankCardNum\":\"6217000099998888777\",\"fromRefundAccountHolder\":\"孙丽\""));
        // The body is parsed once so that each of the three picture arrays can be checked for the
        // uploaded path as its first image.
        com.google.gson.JsonObject sent = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        for (String pictures : new String[]{"fromReceipts", "refundApply", "orderAgreement"}) {
            assertEquals(pictures, "upload/images/20261217/a1b2c3.jpg",
                    sent.getAsJsonArray(pictures).get(0).getAsJsonObject().get("image").getAsString());
        }
    }

    @Test
    public void aManagerAdoptsARefundApplication() {
        MoneyScreens.withEntry("public/index/login", "manager-login", () -> {
            RefundListActivity refunds = openRefundList(StandIns.signIn());
            // The refund-identify detail entry gives the first order an application the manager
            // can act on.
            MoneyScreens.withEntry("order/getOrderDetails", "refund-identify-detail", () -> {
                StandIns.click(row(refunds.findViewById(R.id.rv_order), 0));
                RefundOrderDetailActivity detail = next(refunds);
                assertEquals("退认筹详情", String.valueOf(detail.getTitle()));
                View operation = detail.findViewById(R.id.layout_operation);
                // The operation bar appears only after the detail has loaded.
                StandIns.waitFor(() -> operation.getVisibility() == View.VISIBLE);
                View sections = detail.findViewById(R.id.rv_approval);
                Views.layout(sections);
                assertEquals(Arrays.asList("开户人：孙丽"), Views.texts(sections, R.id.tv_account_holder));
                StandIns.click(detail.findViewById(R.id.btn_adopt));
                // Adopting first opens an editor for the opinion text, and its confirm sets a
                // result on the editor.
                ImageTextEditActivity editor = next(detail);
                ((android.widget.EditText) editor.findViewById(R.id.et_content)).setText("同意退款");
                StandIns.click(editor.findViewById(R.id.btn_confirm));
                // The editor's result is delivered to the detail by hand, paired with the intent
                // the detail started for result. Only after this does the detail send the audit
                // and finish.
                shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                        shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
                StandIns.waitFor(detail::isFinishing);
            });
        });
        // The adopt request carries application id 541, status 1 and the manager's building id 14.
        BackendStandIn.Request adopt = last("order/submitAuditInfo");
        assertTrue(adopt.body, adopt.body.contains("\"id\":541") && adopt.body.contains("\"status\":1")
                && adopt.body.contains("\"staffBuildingId\":14"));
    }

    @Test
    public void anOriginalCardRefundTakesTheOrdersCardAndUpToTheWholeIdentifyAmount() {
        RefundListActivity refunds = openRefundList(StandIns.signIn());
        MoneyScreens.withEntry("order/getDealOrderList", "deal-orders", () ->
                MoneyScreens.withEntry("order/getOrderDetails", "adopted-identify-detail", () -> {
            // Card choice 0 opens the original-card form, where the card comes from a dialog of
            // the order's cards rather than being typed.
            OriginalCardRefundActivity form = openRefundForm(refunds, 0);
            RecyclerView rows = form.findViewById(R.id.rv_refund_info);
            StandIns.click(row(rows, 0).findViewById(R.id.tv_title));
            View identifyAmount = row(rows, 0);
            // the sample order's 20,000.00 of identify money, sent in fen
            StandIns.type(identifyAmount, R.id.ib_refund_amount, "20000");
            StandIns.click(identifyAmount.findViewById(R.id.ib_refund_card_number));
            // The card dialog's list fills after it opens, so its single row is awaited before the
            // click.
            StandIns.waitFor(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_content))
                    .getAdapter().getItemCount() == 1);
            StandIns.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), 0));
            pick(form, identifyAmount, R.id.pv_receipt);
            pick(form, row(rows, 1), R.id.pv_refund_apply);
            pick(form, row(rows, 1), R.id.pv_purchase_agreement);
            StandIns.click(form.findViewById(R.id.btn_confirm));
            StandIns.waitFor(form::isFinishing);
        }));
        String body = last("order/submitRefundAudit").body;
        // The amount is the whole 20,000.00 identify money. The bank name, card number and holder
        // come from the chosen card, not from typed fields.
        assertTrue(body, body.contains("\"fromAmount\":20000.0,\"fromRefundBankName\":\"农业银行城南支行\","
                + "\"fromRefundBankCardNum\":\"6228480011223344556\",\"fromRefundAccountHolder\":\"孙丽\""));
    }

    /** From the refund list: more, an identify of the list, apply, then the card choice (0 original, 1 another). */
    private static <T extends android.app.Activity> T openRefundForm(RefundListActivity refunds, int card) {
        // Row 0 of the dialog opened by the more menu leads to the identify list.
        shadowOf(refunds).clickMenuItem(R.id.menu_more);
        StandIns.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), 0));
        OrderListActivity identifies = next(refunds);
        StandIns.click(row(identifies.findViewById(R.id.rv_order), 0));
        RefundActivity order = next(identifies);
        View apply = order.findViewById(R.id.btn_confirm);
        // The apply button becomes visible only once the order has loaded, so it is polled before
        // the click.
        StandIns.waitFor(() -> apply.getVisibility() == View.VISIBLE);
        StandIns.click(apply);
        // The card argument is the row index in the card-choice dialog, and next returns the form
        // that row starts, typed by the caller.
        StandIns.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), card));
        return next(order);
    }

    /** Opens the refund list from the Work tab; its first tab lists the identifies' refunds. */
    private static RefundListActivity openRefundList(MainActivity main) {
        // A one-slot array lets the lambda hand the activity out, since a lambda cannot assign to
        // a local variable of the enclosing method.
        RefundListActivity[] refunds = new RefundListActivity[1];
        MoneyScreens.withEntry("order/getDealOrderList", "refund-orders", () -> {
            refunds[0] = StandIns.openWork(main, WorkType.RefundList);
            TabLayout tabs = refunds[0].findViewById(R.id.tab);
            assertEquals("退认筹", String.valueOf(tabs.getTabAt(0).getText()));
            View first = row(refunds[0].findViewById(R.id.rv_order), 0);
            assertEquals("RC20261120", text(first, R.id.tv_label_name));
            // The first tab's rows are tied to the list request's orderType, so a change in either
            // shows up here.
            assertEquals("4", last("order/getDealOrderList").query.get("orderType"));
        });
        return refunds[0];
    }

    @Test
    public void aRefusedConfirmationKeepsTheRefundOpenAndTheDoneTabOpensARefundedDetail() {
        MoneyScreens.withEntry("public/index/login", "financial-login", () -> {
            RefundNotifyActivity notify = StandIns.openWork(StandIns.signIn(), WorkType.Refund);
            View first = row(notify.findViewById(R.id.rv_make_collection), 0);
            // The confirmation answer is replaced by an error and restored in finally, so later
            // tests sharing the backend see the usual entry.
            com.google.gson.JsonObject entry = StandIns.BACKEND.getEntry("financeOrder/addRefundRecord");
            com.google.gson.JsonObject error = new com.google.gson.JsonObject();
            error.addProperty("code", 1002);
            error.addProperty("msg", "该笔退款已由他人处理");
            StandIns.BACKEND.setEntry("financeOrder/addRefundRecord", error);
            try {
                StandIns.click(first);
                FinanceNoRefundDetailActivity detail = next(notify);
                StandIns.waitFor(() -> "原卡退款".equals(String.valueOf(detail.getTitle())));
                StandIns.click(detail.findViewById(R.id.btn_confirm));
                // The server's msg is shown as the toast, and the detail stays open instead of
                // finishing.
                StandIns.waitFor(() -> "该笔退款已由他人处理".equals(ShadowToast.getTextOfLatestToast()));
                assertFalse(detail.isFinishing());
            } finally {
                StandIns.BACKEND.setEntry("financeOrder/addRefundRecord", entry);
            }

            TabLayout tabs = notify.findViewById(R.id.tab);
            tabs.getTabAt(1).select();
            // Idling the main looper runs the tab selection's pending work before the done tab's
            // fragment and view are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Fragment 1 of the helper belongs to the done tab, whose own list holds the refunded
            // rows.
            android.support.v4.app.Fragment doneTab = notify.getFragmentHelper().getFragment(1);
            View refunded = row(doneTab.getView().findViewById(R.id.rv_make_collection), 0);
            assertEquals("已退款", text(refunded, R.id.tv_approval_status));
            StandIns.click(refunded);
            FinanceRefundedDetailActivity done = next(notify);
            assertEquals("退款详情", String.valueOf(done.getTitle()));
            // For a refunded record the bar holding the confirm button is hidden, not just the
            // button.
            assertEquals(View.GONE, ((View) done.findViewById(R.id.btn_confirm).getParent()).getVisibility());
            // The refunded detail requests its record asynchronously, so the recordId of the
            // latest request is polled.
            StandIns.waitFor(() -> "7301".equals(last("financeOrder/getOrderRefundDetails").query.get("recordId")));
        });
    }
}
