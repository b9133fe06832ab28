package com.pridania.app.dcontrol.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.widget.ItemButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static com.pridania.app.dcontrol.activity.ApprovalJobsTest.last;
import static com.pridania.app.dcontrol.activity.MoneyScreens.next;
import static com.pridania.app.dcontrol.activity.MoneyScreens.row;
import static com.pridania.app.dcontrol.activity.MoneyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MakeCollectionsJobsTest {

    @Test
    public void theFinanceConfirmsACollectionIntoTheTypedBankCard() {
        MoneyScreens.withEntry("public/index/login", "financial-login", () -> {
            MainActivity main = StandIns.signIn();
            MakeCollectionsNotifyActivity notify = StandIns.openWork(main, WorkType.MakeCollections);
            RecyclerView list = notify.findViewById(R.id.rv_make_collection);
            View first = row(list, 0);
            assertEquals("收定金50,000.00", text(first, R.id.tv_cost));
            assertEquals("请确认已收款", text(first, R.id.tv_approval_status));

            StandIns.click(first);
            FinanceNoTakeDetailActivity detail = next(notify);
            View amount = row(detail.findViewById(R.id.rv_refund_info), 1);

            // no bank card yet: refused with its prompt
            StandIns.click(detail.findViewById(R.id.btn_confirm));
            assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
            assertFalse(detail.isFinishing());

            ((ItemButton) amount.findViewById(R.id.ib_take_card_number)).setValueText("6217000011112222333");
            ((ItemButton) amount.findViewById(R.id.ib_account_holder)).setValueText("李娜");
            StandIns.click(detail.findViewById(R.id.btn_confirm));
            StandIns.waitFor(detail::isFinishing);
            assertEquals("收款成功", ShadowToast.getTextOfLatestToast());
        });
        BackendStandIn.Request take = last("financeOrder/addReceivableRecord");
        assertTrue(take.body, take.body.contains("\"recordId\":7101")
                && take.body.contains("{\"bankCardNum\":\"6217000011112222333\",\"accountHolder\":\"李娜\"}")
                && take.body.contains("deposit-receipt.jpg"));
    }
}
