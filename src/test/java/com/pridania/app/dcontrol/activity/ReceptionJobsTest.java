package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pridania.app.dcontrol.ListRows;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        StandIns.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals(Arrays.asList("马超", "张丽"), ListRows.texts(list, R.id.tv_name));

        // a new guest: the customer form, marked as a reception
        StandIns.click(ListRows.row(list, 0));
        Intent input = shadowOf(reception).getNextStartedActivity();
        assertEquals(NewInputCustomDataActivity.class.getName(), input.getComponent().getClassName());
        assertEquals(601, input.getIntExtra("customId", 0));
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("messageRest/updateMessageStatus") && r.body.contains("901")));

        // a known guest: the customer's detail, entered from the reception list
        StandIns.click(ListRows.row(list, 1));
        Intent detail = shadowOf(reception).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(CustomDetailInlet.ReceptionList, detail.getSerializableExtra("customDetailInlet"));
        assertEquals(502, detail.getIntExtra("customId", 0));
    }
}
