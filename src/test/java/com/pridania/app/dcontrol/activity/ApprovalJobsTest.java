/*
 * Robolectric tests of order approval: the list rows, the detail screen's adopt and reject
 * actions, the screen and tabs chosen by the signed-in role, search filters and a server error on
 * the list. A verdict is typed in ImageTextEditActivity, whose result is handed back to the detail
 * screen, which then sends order/submitAuditInfo and finishes. MoneyScreens.withEntry wraps the
 * steps that need a named reply on one path, and MoneyScreens.next and row open the next screen
 * and read list rows. Requests go out on other threads, so last() polls StandIns.BACKEND until a
 * request on the path exists.
 */
package com.pridania.app.dcontrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.Views;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.BackendStandIn;

import static com.pridania.app.dcontrol.activity.MoneyScreens.next;
import static com.pridania.app.dcontrol.activity.MoneyScreens.row;
import static com.pridania.app.dcontrol.activity.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApprovalJobsTest {

    @Test
    public void anOrderAwaitingMyApprovalIsAdoptedWithARemark() {
        MainActivity main = StandIns.signIn();
        ApprovalNotifyActivity notify = StandIns.openWork(main, WorkType.Approval);
        RecyclerView list = notify.findViewById(R.id.rv_approval);
        View first = row(list, 0);
        assertEquals("认购审批", text(first, R.id.tv_label_name));
        assertEquals("房号：1栋2单元1502", text(first, R.id.tv_house_number));
        // The total price shows thousands separators and two decimals.
        assertEquals("成交总价：1,280,000.00", text(first, R.id.tv_deal_total_price));
        assertEquals("张经理审批中", text(first, R.id.tv_approval_status));

        MoneyScreens.withEntry("order/getOrderDetails", "approval-order-detail", () -> {
            StandIns.click(first);
            ApprovalDetailActivity detail = next(notify);
            View operation = detail.findViewById(R.id.layout_operation);
            // The adopt and reject bar is shown only after the detail loads, so it is polled.
            StandIns.waitFor(() -> operation.getVisibility() == View.VISIBLE);
            // the house card has no payment record button of its own
            assertNull(row(detail.findViewById(R.id.rv_approval), 0).findViewById(R.id.btn_payment_record));

            StandIns.click(detail.findViewById(R.id.btn_adopt));
            // Adopt opens the text editor; its confirm sets the result code and intent.
            ImageTextEditActivity editor = next(detail);
            ((EditText) editor.findViewById(R.id.et_content)).setText("同意，按时签约");
            StandIns.click(editor.findViewById(R.id.btn_confirm));
            // The intent the detail screen started for a result is matched with the editor's own
            // result code and data.
            shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                    shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            StandIns.waitFor(detail::isFinishing);
        });
        BackendStandIn.Request submit = last("order/submitAuditInfo");
        // id 501 is the order, status 1 means adopted, and staffBuildingId 11 comes from the
        // signed-in session; the body is printed if the check fails.
        assertTrue(submit.body, submit.body.contains("\"id\":501") && submit.body.contains("\"status\":1")
                && submit.body.contains("同意，按时签约") && submit.body.contains("\"staffBuildingId\":11"));
    }

    @Test
    public void theApprovalItemOpensTheScreenOfTheRoleWithItsTabs() {
        MoneyScreens.withEntry("public/index/login", "director-login", () -> {
            // With the director login reply, the Approval item opens the director's screen with
            // three tabs.
            DirectorApprovalNotifyActivity director = StandIns.openWork(StandIns.signIn(), WorkType.Approval);
            TabLayout tabs = director.findViewById(R.id.tab);
            assertEquals(3, tabs.getTabCount());
            assertEquals("我发起的", String.valueOf(tabs.getTabAt(2).getText()));
            // The first load asks for auditStatus 0; selecting the third tab reloads with 2. Both
            // waits check the query value, since last() may still return the older request.
            StandIns.waitFor(() -> "0".equals(last("order/getAuditOrderList").query.get("auditStatus")));
            tabs.getTabAt(2).select();
            StandIns.waitFor(() -> "2".equals(last("order/getAuditOrderList").query.get("auditStatus")));
            // staffBuildingId 13 comes from the director login.
            assertEquals("13", last("order/getAuditOrderList").query.get("staffBuildingId"));

            // the search keeps the tab's approval type; a contract type's button scopes a new search to it
            shadowOf(director).clickMenuItem(R.id.menu_search);
            SearchApprovalOrderActivity search = next(director);
            ((SearchView) search.findViewById(R.id.searchview)).setQuery("李娜", true);
            // A shown first row means the search reply has been bound before its request is read.
            assertTrue(row(search.findViewById(R.id.rv_search_content), 0).isShown());
            BackendStandIn.Request request = last("order/getAuditOrderList");
            assertEquals("李娜", request.query.get("keyWord"));
            // The search keeps the tab's auditStatus 2 and sends no orderType.
            assertEquals("2", request.query.get("auditStatus"));
            assertEquals(null, request.query.get("orderType"));

            StandIns.click(search.findViewById(R.id.btn_subscribe));
            SearchApprovalOrderActivity subscribes = next(search);
            ((SearchView) subscribes.findViewById(R.id.searchview)).setQuery("李娜", true);
            // The subscribe button opens a search that sends orderType 2.
            StandIns.waitFor(() -> "2".equals(last("order/getAuditOrderList").query.get("orderType")));
        });
        MoneyScreens.withEntry("public/index/login", "manager-login", () -> {
            ManagerApprovalNotifyActivity manager = StandIns.openWork(StandIns.signIn(), WorkType.Approval);
            TabLayout tabs = manager.findViewById(R.id.tab);
            // The manager login gives two tabs, the second being the already approved list.
            assertEquals(2, tabs.getTabCount());
            assertEquals("已审批", String.valueOf(tabs.getTabAt(1).getText()));
        });
    }

    @Test
    public void aRejectSendsStatusTwoAndAnOrderOfAnotherApproverHasNoButtons() {
        ApprovalNotifyActivity notify = StandIns.openWork(StandIns.signIn(), WorkType.Approval);
        View first = row(notify.findViewById(R.id.rv_approval), 0);
        MoneyScreens.withEntry("order/getOrderDetails", "approval-order-detail", () -> {
            StandIns.click(first);
            ApprovalDetailActivity detail = next(notify);
            View operation = detail.findViewById(R.id.layout_operation);
            StandIns.waitFor(() -> operation.getVisibility() == View.VISIBLE);
            StandIns.click(detail.findViewById(R.id.btn_refuse));
            ImageTextEditActivity editor = next(detail);
            ((EditText) editor.findViewById(R.id.et_content)).setText("首付比例不符");
            StandIns.click(editor.findViewById(R.id.btn_confirm));
            shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                    shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            StandIns.waitFor(detail::isFinishing);
        });
        BackendStandIn.Request reject = last("order/submitAuditInfo");
        // Reject sends status 2 with the typed reason.
        assertTrue(reject.body, reject.body.contains("\"status\":2") && reject.body.contains("首付比例不符"));

        MoneyScreens.withEntry("order/getOrderDetails", "approval-order-detail-of-another", () -> {
            StandIns.click(first);
            ApprovalDetailActivity detail = next(notify);
            RecyclerView sections = detail.findViewById(R.id.rv_approval);
            // Rows are waited for first; otherwise GONE could just be the bar's state before
            // loading.
            StandIns.waitFor(() -> sections.getAdapter().getItemCount() > 0);
            assertEquals(View.GONE, detail.findViewById(R.id.layout_operation).getVisibility());
            // 驳回 / 通过 are not offered on it
            assertEquals(Collections.emptyList(), Views.texts(detail.getWindow().getDecorView(), R.id.btn_refuse, R.id.btn_adopt));
        });
    }

    @Test
    public void aServerErrorOnTheListIsShown() {
        MainActivity main = StandIns.signIn();
        com.google.gson.JsonObject error = new com.google.gson.JsonObject();
        error.addProperty("code", 1001);
        error.addProperty("msg", "审批列表暂不可用");
        com.google.gson.JsonObject entry = StandIns.BACKEND.getEntry("order/getAuditOrderList");
        // The list reply is replaced with error code 1001 before the screen opens; finally
        // restores it.
        StandIns.BACKEND.setEntry("order/getAuditOrderList", error);
        try {
            ApprovalNotifyActivity notify = StandIns.openWork(main, WorkType.Approval);
            StandIns.waitFor(() -> "审批列表暂不可用".equals(ShadowToast.getTextOfLatestToast()));
            // After the error toast the list stays empty.
            assertEquals(0, ((RecyclerView) notify.findViewById(R.id.rv_approval)).getAdapter().getItemCount());
        } finally {
            StandIns.BACKEND.setEntry("order/getAuditOrderList", entry);
        }
    }

    /** The latest request on that path, waited for: requests go out on other threads. */
    static BackendStandIn.Request last(String path) {
        // Scans every recorded request, keeping the last one on the path, and returns once any
        // exists; so a call made before a new request arrives returns the older one, which is why
        // callers wait on a query value.
        BackendStandIn.Request[] found = new BackendStandIn.Request[1];
        StandIns.waitFor(() -> {
            for (BackendStandIn.Request request : StandIns.BACKEND.getRequests()) {
                if (request.path.equals(path)) {
                    found[0] = request;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
