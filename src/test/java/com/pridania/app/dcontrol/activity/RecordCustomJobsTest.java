/*
 * Robolectric tests of recording a customer and of the record history. The first test presses
 * confirm repeatedly, filling one field at a time, and checks that name, phone and consultant are
 * refused in that order. It then picks a consultant on a separate screen, feeds that screen's
 * result back by hand, checks the supplementCustomer request, and pages the history. The second
 * test swaps the backend's answer for the history path to an error. It checks that the error's
 * message replaces the rows, then restores the saved entry in a finally block.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.ListRows;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.widget.ItemButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordCustomJobsTest {

    @Test
    public void aNewCustomerIsSentWithItsConsultantAndTheHistoryListsTheRecordsByPage() {
        MainActivity main = StandIns.signIn();
        RecordCustomActivity record = StandIns.openWork(main, WorkType.RecordCustom);

        // the empty form is refused with its prompt
        StandIns.click(record.findViewById(R.id.btn_confirm));
        assertEquals(record.getString(R.string.prompt_please_input_custom_name), ShadowToast.getTextOfLatestToast());

        ((ItemButton) record.findViewById(R.id.ib_custom_name)).setValueText("马超");
        StandIns.click(record.findViewById(R.id.btn_confirm));
        assertEquals(record.getString(R.string.prompt_please_input_phones), ShadowToast.getTextOfLatestToast());

        // The first child of the phone layout holds the first number, which the submit sends as
        // phone1.
        EditText phone = ((ViewGroup) record.findViewById(R.id.layout_custom_phone)).getChildAt(0).findViewById(R.id.et_phone);
        phone.setText("13755556666");
        StandIns.click(record.findViewById(R.id.btn_confirm));
        assertEquals(record.getString(R.string.prompt_please_choose_property_consultant), ShadowToast.getTextOfLatestToast());

        // the consultant is chosen on ChoosePropertyConsultantActivity
        StandIns.click(record.findViewById(R.id.ib_staff));
        Intent choose = shadowOf(record).getNextStartedActivity();
        ChoosePropertyConsultantActivity consultants = StandIns.open(choose);
        RecyclerView grid = consultants.findViewById(R.id.rv_staff);
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // Clicking row 1 of the three consultants finishes the chooser with that consultant as its
        // result.
        StandIns.click(ListRows.row(grid, 1));
        assertTrue(consultants.isFinishing());
        // Robolectric does not pass results between activities by itself, so the chooser's result
        // intent is handed to the record screen here; without this the staff field would stay
        // empty and confirm would be refused again.
        shadowOf(record).receiveResult(choose, Activity.RESULT_OK, shadowOf(consultants).getResultIntent());
        assertEquals("刘芳", ((ItemButton) record.findViewById(R.id.ib_staff)).getValue().toString());

        StandIns.click(record.findViewById(R.id.btn_confirm));
        StandIns.waitFor(record::isFinishing);
        assertEquals(record.getString(R.string.prompt_submit_success), ShadowToast.getTextOfLatestToast());
        // staffId 8 follows from the consultant picked at row 1, so a change in the chooser's rows
        // shows up in this check.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/supplementCustomer")
                && r.body.contains("\"customerName\":\"马超\"") && r.body.contains("\"phone1\":\"13755556666\"")
                && r.body.contains("\"staffId\":8")));

        // the history, 10 a page
        record.onOptionsItemSelected(new RoboMenuItem(R.id.menu_record_history));
        Intent next = shadowOf(record).getNextStartedActivity();
        // The submit may have queued other started intents first, so intents are dropped until the
        // history screen's one is reached; an empty queue gives a null intent here.
        while (!RecordHistoryActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(record).getNextStartedActivity();
        }
        RecordHistoryActivity history = StandIns.open(next);
        RecyclerView rows = history.findViewById(R.id.rv_history);
        // The first page is ten rows; waiting for all ten avoids reading the list mid-load.
        StandIns.waitFor(() -> rows.getAdapter().getItemCount() >= 10);
        assertEquals(history.getString(R.string.label_custom_name_, "赵磊"),
                ListRows.texts(rows, R.id.tv_custom_name).get(0));
        // onLoadMore(2) asks for the second page; a total of 12 rows means that page added two,
        // the last at index 11.
        history.onLoadMore(2);
        StandIns.waitFor(() -> ListRows.texts(rows, R.id.tv_custom_name).size() == 12);
        assertEquals(history.getString(R.string.label_custom_name_, "沈燕"),
                ListRows.texts(rows, R.id.tv_custom_name).get(11));
    }

    @Test
    public void aHistoryTheServerCannotGiveShowsItsMessage() {
        MainActivity main = StandIns.signIn();
        RecordCustomActivity record = StandIns.openWork(main, WorkType.RecordCustom);
        // The current entry is saved so the finally block can put it back, since BACKEND is a
        // static field shared by later tests.
        JsonObject entry = StandIns.BACKEND.getEntry("customerManage/supplementCustomerRecord");
        JsonObject busy = new JsonObject();
        busy.addProperty("code", 500);
        // A code and msg pair is the error shape used here; the msg is expected verbatim on the
        // prompt.
        busy.addProperty("msg", "服务器繁忙，请稍后再试");
        StandIns.BACKEND.setEntry("customerManage/supplementCustomerRecord", busy);
        try {
            record.onOptionsItemSelected(new RoboMenuItem(R.id.menu_record_history));
            RecordHistoryActivity history = StandIns.open(shadowOf(record).getNextStartedActivity());
            // the list's prompt shows the server's message in place of the rows
            ViewGroup prompt = history.findViewById(R.id.load_prompt_view);
            StandIns.waitFor(() -> promptText(prompt).equals("服务器繁忙，请稍后再试"));
            // When the server refuses, no rows are added, so the adapter stays at zero.
            assertEquals(0, ((RecyclerView) history.findViewById(R.id.rv_history)).getAdapter().getItemCount());
        } finally {
            StandIns.BACKEND.setEntry("customerManage/supplementCustomerRecord", entry);
        }
    }

    /**
     * Depth-first search for the first TextView under the prompt. A TextView child returns its
     * text at once, even if empty. A nested group's result is used only when it is non-empty,
     * otherwise the search goes on to the next child. Returns an empty string when nothing is
     * found.
     */
    private static String promptText(ViewGroup prompt) {
        for (int i = 0; i < prompt.getChildCount(); i++) {
            android.view.View child = prompt.getChildAt(i);
            if (child instanceof android.widget.TextView) {
                return ((android.widget.TextView) child).getText().toString();
            }
            if (child instanceof ViewGroup) {
                String text = promptText((ViewGroup) child);
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }
}
