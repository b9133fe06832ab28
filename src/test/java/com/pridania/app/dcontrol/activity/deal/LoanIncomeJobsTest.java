package com.pridania.app.dcontrol.activity.deal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.activity.MoneyScreens;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pridania.app.dcontrol.activity.MoneyScreens.next;
import static com.pridania.app.dcontrol.activity.MoneyScreens.row;
import static com.pridania.app.dcontrol.activity.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
            assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("loan-account/list")
                    && "2".equals(r.query.get("status")) && "1".equals(r.query.get("labelId"))));

            StandIns.click(first);
            LoanDoneDetailActivity account = next(loans);
            StandIns.waitFor(() -> "李娜".equals(text(account.getWindow().getDecorView(), R.id.buyername)));
            View page = account.getWindow().getDecorView();
            assertEquals("896,000.00", text(page, R.id.ajamount_do));
            assertEquals("建设银行", text(page, R.id.ajBank));
            assertEquals("801", StandIns.BACKEND.getRequests().stream()
                    .filter(r -> r.path.equals("loan-account")).reduce((a, b) -> b).get().query.get("loanAccountId"));
        });
    }
}
