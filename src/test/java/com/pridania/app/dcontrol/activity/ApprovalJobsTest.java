package com.pridania.app.dcontrol.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

import static com.pridania.app.dcontrol.activity.MoneyScreens.next;
import static com.pridania.app.dcontrol.activity.MoneyScreens.row;
import static com.pridania.app.dcontrol.activity.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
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
        assertEquals("成交总价：1,280,000.00", text(first, R.id.tv_deal_total_price));
        assertEquals("张经理审批中", text(first, R.id.tv_approval_status));

        MoneyScreens.withEntry("order/getOrderDetails", "approval-order-detail", () -> {
            StandIns.click(first);
            ApprovalDetailActivity detail = next(notify);
            View operation = detail.findViewById(R.id.layout_operation);
            StandIns.waitFor(() -> operation.getVisibility() == View.VISIBLE);

            StandIns.click(detail.findViewById(R.id.btn_adopt));
            ImageTextEditActivity editor = next(detail);
            ((EditText) editor.findViewById(R.id.et_content)).setText("同意，按时签约");
            StandIns.click(editor.findViewById(R.id.btn_confirm));
            shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                    shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            StandIns.waitFor(detail::isFinishing);
        });
        BackendStandIn.Request submit = last("order/submitAuditInfo");
        assertTrue(submit.body, submit.body.contains("\"id\":501") && submit.body.contains("\"status\":1")
                && submit.body.contains("同意，按时签约") && submit.body.contains("\"staffBuildingId\":11"));
    }

    static BackendStandIn.Request last(String path) {
        BackendStandIn.Request found = null;
        for (BackendStandIn.Request request : StandIns.BACKEND.getRequests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        assertTrue("no request " + path, found != null);
        return found;
    }
}
