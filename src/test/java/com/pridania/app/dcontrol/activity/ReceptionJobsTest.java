/*
 * Robolectric tests of the reception screen. Each test signs in through StandIns, opens the
 * Reception work item and waits until the guest list holds at least two rows. It then clicks rows
 * and checks which screen each click starts and what the recorded backend requests carry. Row 0 is
 * a new guest and opens the customer input form. Row 1 is a known guest and opens the detail
 * screen. The second test follows row 0 into the form, where a mistyped second phone is refused
 * and moving the customer to type C asks for confirmation before anything is sent.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pridania.app.dcontrol.ListRows;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceptionJobsTest {

    @Test
    public void receptionListsTheGuestsAndOpensANewOneForInputAndAKnownOneForDetail() {
        MainActivity main = StandIns.signIn();
        ReceptionActivity reception = StandIns.openWork(main, WorkType.Reception);
        RecyclerView list = reception.findViewById(R.id.rv_custom);
        // The rows come from an asynchronous load, so reading texts before the adapter holds both
        // rows would see an empty or partial list.
        StandIns.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals(Arrays.asList("马超", "张丽"), ListRows.texts(list, R.id.tv_name));

        // a new guest: the customer form, marked as a reception
        StandIns.click(ListRows.row(list, 0));
        // getNextStartedActivity removes the oldest queued intent, so each click's intent is taken
        // here before the next click queues another one.
        Intent input = shadowOf(reception).getNextStartedActivity();
        assertEquals(NewInputCustomDataActivity.class.getName(), input.getComponent().getClassName());
        assertEquals(601, input.getIntExtra("customId", 0));
        // The status update goes out after the click rather than with it, so the recorded requests
        // are polled and matched by path and by a substring of the body.
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("messageRest/updateMessageStatus") && r.body.contains("901")));

        // a known guest: the customer's detail, entered from the reception list
        StandIns.click(ListRows.row(list, 1));
        Intent detail = shadowOf(reception).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The inlet extra is read back as a Serializable and compared with the enum constant,
        // which tells the detail screen it was entered from the reception list.
        assertEquals(CustomDetailInlet.ReceptionList, detail.getSerializableExtra("customDetailInlet"));
        assertEquals(502, detail.getIntExtra("customId", 0));
    }

    @Test
    public void theNewGuestsFormRefusesABadPhoneAndAsksBeforeMovingToTheSharePool() {
        MainActivity main = StandIns.signIn();
        ReceptionActivity reception = StandIns.openWork(main, WorkType.Reception);
        RecyclerView list = reception.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        StandIns.click(ListRows.row(list, 0));
        // The intent the row click started, carrying customer id 601, is opened as a running form.
        NewInputCustomDataActivity form = StandIns.open(shadowOf(reception).getNextStartedActivity());
        ViewGroup phones = form.findViewById(R.id.layout_custom_phone);
        // Waiting until the single phone row is filled by the load makes the child indexes used
        // below (0 for the loaded number, 1 for the added one) dependable.
        StandIns.waitFor(() -> phones.getChildCount() == 1
                && !((EditText) phones.getChildAt(0).findViewById(R.id.et_phone)).getText().toString().isEmpty());

        // a second number, mistyped, is refused with its row
        StandIns.click(phones.getChildAt(0).findViewById(R.id.ib_plus));
        // Clicking the plus button of row 0 appends a second phone row as child 1 of the layout.
        EditText second = phones.getChildAt(1).findViewById(R.id.et_phone);
        second.setText("1391234");
        StandIns.click(form.findViewById(R.id.btn_confirm));
        // The prompt is formatted with 2, the one-based position of the refused row, so a
        // seven-digit entry in the second row is named as the second number.
        assertEquals(form.getString(R.string.prompt_phone_format_error_, 2), ShadowToast.getTextOfLatestToast());
        second.setText("13698765432");
        StandIns.click(form.findViewById(R.id.ctv_type_c));
        // Counting requests before confirming lets the later check prove that choosing type C sent
        // nothing while the dialog waits for an answer.
        int requests = StandIns.BACKEND.getRequests().size();
        StandIns.click(form.findViewById(R.id.btn_confirm));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.prompt_convert_c_custom),
                ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(requests, StandIns.BACKEND.getRequests().size());
        StandIns.click(confirm.findViewById(R.id.btn_positive));
        StandIns.waitFor(form::isFinishing);
        // Only after the positive button does the form finish; the edit request then carries id
        // 601, customerStatus 3 after checking ctv_type_c, and the corrected number as phone2.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/editCustomer")
                && r.body.contains("\"id\":601") && r.body.contains("\"customerStatus\":3")
                && r.body.contains("\"phone2\":\"13698765432\"")));
    }
}
