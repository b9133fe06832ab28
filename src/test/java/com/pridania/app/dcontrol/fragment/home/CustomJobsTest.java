package com.pridania.app.dcontrol.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.ListRows;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomJobsTest {

    @Test
    public void theCustomTabListsTheConsultantsCustomersNewestFirst() {
        MainActivity main = StandIns.signIn();
        TabLayout tabs = main.findViewById(R.id.navigation_bar);
        tabs.getTabAt(1).select();
        StandIns.waitFor(() -> main.findViewById(R.id.rv_custom) != null);
        RecyclerView list = main.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("张丽", "李建国"), ListRows.texts(list, R.id.tv_name));
        assertEquals("36", ((TextView) main.findViewById(R.id.tv_all_custom_count)).getText().toString());
        assertTrue(StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("customerManage/getCustomerList") && r.body.contains("\"staffId\":7")));
    }
}
