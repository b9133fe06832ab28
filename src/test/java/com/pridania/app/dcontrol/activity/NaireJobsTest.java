/*
 * Checks the customer questionnaire and the customer form around it. The first test opens
 * InputCustomDataActivity with customId and customName extras and follows its questionnaire button
 * to EditNaireActivity. There it changes an answer through RadioAnswerActivity and checks the PUT
 * sent on confirm. Results between screens are handed back by hand with receiveResult. The second
 * test swaps a customer entry with no birthday into StandIns.BACKEND and restores the original in
 * finally.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.ListRows;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.widget.ItemButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NaireJobsTest {

    @Test
    public void theQuestionnaireShowsTheCustomersAnswersAndSendsAChangedOne() {
        MainActivity main = StandIns.signIn();
        // the customer form of the earlier version opens the questionnaire
        Intent form = new Intent(main, InputCustomDataActivity.class).putExtra("customId", 502).putExtra("customName", "张丽");
        InputCustomDataActivity input = StandIns.open(form);
        StandIns.click(input.findViewById(R.id.ib_naire));
        // The questionnaire is opened from the intent the form started, so it gets the same
        // customer extras.
        EditNaireActivity naire = StandIns.open(shadowOf(input).getNextStartedActivity());

        ItemButton area = naire.findViewById(R.id.ib_demand_area);
        // Waiting for the area's loaded answer makes sure the customer's answers have arrived
        // before anything is clicked.
        StandIns.waitFor(() -> "90-120平米".equals(String.valueOf(area.getValue())));
        assertEquals("需求面积", area.getPrompt().toString());

        // a question without preset answers is refused with its prompt
        StandIns.click(naire.findViewById(R.id.ib_not_buy_factor));
        assertEquals(naire.getString(R.string.prompt_not_answer), ShadowToast.getTextOfLatestToast());
        // The refused question starts no screen, so the next started activity is null.
        assertEquals(null, shadowOf(naire).getNextStartedActivity());

        // the area is changed on the single-choice screen
        StandIns.click(area);
        Intent choose = shadowOf(naire).getNextStartedActivity();
        assertEquals(RadioAnswerActivity.class.getName(), choose.getComponent().getClassName());
        RadioAnswerActivity radio = StandIns.open(choose);
        RecyclerView answers = radio.findViewById(R.id.rv_answer);
        // The single-choice screen lists four answers, and row 2 picks the third of them.
        StandIns.waitFor(() -> answers.getAdapter().getItemCount() == 4);
        StandIns.click(ListRows.row(answers, 2));
        StandIns.click(radio.findViewById(R.id.btn_confirm));
        // The choice reaches the questionnaire only when the radio screen's result intent is
        // passed back against the original request intent.
        shadowOf(naire).receiveResult(choose, Activity.RESULT_OK, shadowOf(radio).getResultIntent());
        assertEquals("120-144平米", area.getValue().toString());

        StandIns.click(naire.findViewById(R.id.btn_confirm));
        StandIns.waitFor(naire::isFinishing);
        assertEquals(naire.getString(R.string.prompt_modify_success), ShadowToast.getTextOfLatestToast());
        // The confirm must send a PUT to reception/modifyClientVolume carrying customer 502, the
        // new area and the other preset answers.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("reception/modifyClientVolume")
                && r.method.equals("PUT") && r.body.contains("\"customerId\":502")
                && r.body.contains("120-144平米") && r.body.contains("\"answerName\":\"是\"")));
    }

    @Test
    public void theFormAsksForTheAgeOfACustomerWithoutABirthday() {
        MainActivity main = StandIns.signIn();
        JsonObject entry = StandIns.BACKEND.getEntry("customerManage/getCustomer");
        // A deep copy is edited so that the entry kept for the finally block still has the
        // birthday.
        JsonObject noBirthday = entry.deepCopy();
        noBirthday.getAsJsonObject("data").getAsJsonObject("customer").remove("birthday");
        StandIns.BACKEND.setEntry("customerManage/getCustomer", noBirthday);
        try {
            InputCustomDataActivity input = StandIns.open(new Intent(main, InputCustomDataActivity.class)
                    .putExtra("customId", 502).putExtra("customName", "张丽"));
            // Confirm is clicked only once the loaded customer's remarks appear, so the age check
            // runs on a filled form.
            StandIns.waitFor(() -> "周末再来看房".equals(((EditText) input.findViewById(R.id.et_remarks)).getText().toString()));
            StandIns.click(input.findViewById(R.id.btn_confirm));
            assertEquals(input.getString(R.string.prompt_please_choose_age), ShadowToast.getTextOfLatestToast());
        } finally {
            StandIns.BACKEND.setEntry("customerManage/getCustomer", entry);
        }
    }
}
