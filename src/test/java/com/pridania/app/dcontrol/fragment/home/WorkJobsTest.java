/*
 * Covers the Work tab's grid on the home screen: which screen each item opens for each post, how
 * choosing another estate reloads the menus, how a failed menu load keeps the previous estate, and
 * how the unread badges refresh after a push notice. Tests sign in through StandIns and find grid
 * rows through position, which scans WorkAdapter for the Work of a type. itemView then lays out
 * the RecyclerView so the row's holder exists before it is tapped or read. The login, menu and
 * prompt entries swapped on StandIns.BACKEND are saved first and restored in finally, since later
 * tests read them.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.activity.ApprovalNotifyActivity;
import com.pridania.app.dcontrol.activity.DirectorApprovalNotifyActivity;
import com.pridania.app.dcontrol.activity.LoanCalculatorActivity;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.activity.ManagerApprovalNotifyActivity;
import com.pridania.app.dcontrol.activity.ManagerToVisitActivity;
import com.pridania.app.dcontrol.activity.NewToVisitsActivity;
import com.pridania.app.dcontrol.activity.OrderListActivity;
import com.pridania.app.dcontrol.adapter.WorkAdapter;
import com.pridania.app.dcontrol.dialog.SimpleChooseListDialog;
import com.pridania.app.dcontrol.entity.Work;
import com.pridania.app.dcontrol.entity.WorkName;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.widget.ItemButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {
    /**
     * Backend paths whose entries the tests replace, or whose requests they count.
     */
    private static final String LOGIN = "public/index/login";
    private static final String MENUS = "sys/resource/list";
    private static final String PROMPT = "messageRest/getMessagePrompt";

    /** The second estate's menus: a Work tab with one section, and the Account tab. */
    private static final String SECOND_ESTATE_MENUS = "{\"data\": ["
            + "{\"id\": 31, \"resourceName\": \"工作\", \"sort\": 1, \"children\": ["
            + "  {\"id\": 42, \"resourceName\": \"审批事务\", \"sort\": 1, \"children\": ["
            + "    {\"id\": 203, \"resourceName\": \"Approval\", \"resourceCode\": \"Approval\", \"sort\": 1},"
            + "    {\"id\": 212, \"resourceName\": \"DealList\", \"resourceCode\": \"DealList\", \"sort\": 2}]}]},"
            + "{\"id\": 57, \"resourceName\": \"我的\", \"sort\": 4}]}";

    @Test
    public void aWorkItemOpensItsScreen() {
        MainActivity main = StandIns.signIn();
        LoanCalculatorActivity calculator = StandIns.openWork(main, WorkType.LoanCalculator);
        // Only checks that opening the LoanCalculator item yields an activity of that type.
        assertNotNull(calculator);
    }

    @Test
    public void choosingTheSecondEstateFillsTheGridWithItsMenusAndOpensItemsForItsRole() {
        MainActivity main = StandIns.signIn();
        ItemButton estate = main.findViewById(R.id.ib_estate);
        // The estate button turns visible once the estates have loaded, and only then can its
        // chooser be used.
        StandIns.waitFor(() -> estate.getVisibility() == View.VISIBLE);
        assertEquals("当前楼盘：阳光花园", estate.getPrompt().toString());

        JsonObject menus = StandIns.BACKEND.getEntry(MENUS);
        StandIns.BACKEND.setEntry(MENUS, JsonParser.parseString(SECOND_ESTATE_MENUS).getAsJsonObject());
        // The count taken here limits the check below to requests sent after the estate change.
        int sent = StandIns.BACKEND.getRequests().size();
        try {
            chooseEstate(estate, 1);
            // The grid shows the section title and then its two items; the items read 审批 and 成交列表,
            // not their resourceName values, so item texts do not come from resourceName.
            StandIns.waitFor(() -> texts(main).equals(Arrays.asList("审批事务", "审批", "成交列表")));
        } finally {
            StandIns.BACKEND.setEntry(MENUS, menus);
        }
        assertEquals("当前楼盘：滨江一号", estate.getPrompt().toString());
        // Exactly one menus request carries the second estate's staffBuildingId 12; a repeated
        // reload would make the count 2.
        assertEquals(1, StandIns.BACKEND.getRequests().subList(sent, StandIns.BACKEND.getRequests().size()).stream()
                .filter(r -> r.path.equals(MENUS) && "12".equals(r.query.get("staffBuildingId"))).count());

        // the second estate makes the staff a sales manager (postId 2), whose approvals are the managers'
        assertEquals(ManagerApprovalNotifyActivity.class.getName(), tap(main, WorkType.Approval).getComponent().getClassName());
    }

    @Test
    public void aTapOpensTheScreenOfTheItemForTheSignedInRole() {
        MainActivity main = StandIns.signIn();

        // With the default login's post, Approval opens ApprovalNotifyActivity.
        assertEquals(ApprovalNotifyActivity.class.getName(), tap(main, WorkType.Approval).getComponent().getClassName());
        assertEquals(NewToVisitsActivity.class.getName(), tap(main, WorkType.ToVisit).getComponent().getClassName());
        Intent orders = tap(main, WorkType.BackSubscribe);
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // BackSubscribe opens the order list and passes ContractType.Subscribe in the
        // "contractType" extra.
        assertEquals(ContractType.Subscribe, orders.getSerializableExtra("contractType"));
    }

    @Test
    public void aDirectorAndAGovernorGetTheirOwnApprovalAndVisitScreens() {
        JsonObject login = StandIns.BACKEND.getEntry(LOGIN);
        try {
            // The login entry is swapped before signIn, so the new post is read at this sign-in.
            StandIns.BACKEND.setEntry(LOGIN, withFirstPost(login, 3)); // director
            MainActivity director = StandIns.signIn();
            assertEquals(DirectorApprovalNotifyActivity.class.getName(), tap(director, WorkType.Approval).getComponent().getClassName());
            assertEquals(NewToVisitsActivity.class.getName(), tap(director, WorkType.ToVisit).getComponent().getClassName());

            StandIns.BACKEND.setEntry(LOGIN, withFirstPost(login, 1)); // governor
            MainActivity governor = StandIns.signIn();
            assertEquals(ManagerApprovalNotifyActivity.class.getName(), tap(governor, WorkType.Approval).getComponent().getClassName());
            assertEquals(ManagerToVisitActivity.class.getName(), tap(governor, WorkType.ToVisit).getComponent().getClassName());
        } finally {
            StandIns.BACKEND.setEntry(LOGIN, login);
        }
    }

    @Test
    public void anEstateWhoseMenusFailKeepsTheEstateBefore() {
        MainActivity main = StandIns.signIn();
        ItemButton estate = main.findViewById(R.id.ib_estate);
        StandIns.waitFor(() -> estate.getVisibility() == View.VISIBLE);
        List<String> before = texts(main);

        JsonObject menus = StandIns.BACKEND.getEntry(MENUS);
        // The failure answer has code 1001, and its msg is expected back as a toast.
        StandIns.BACKEND.setEntry(MENUS, JsonParser.parseString("{\"code\": 1001, \"msg\": \"楼盘权限已变更\"}").getAsJsonObject());
        try {
            // Counting toasts first lets the wait below notice the toast this estate change shows.
            int toasts = ShadowToast.shownToastCount();
            SimpleChooseListDialog dialog = chooseEstate(estate, 1);
            StandIns.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("楼盘权限已变更", ShadowToast.getTextOfLatestToast());
            // The chooser's selection stays at 0, the first estate.
            assertEquals(0, dialog.getSelectedPosition());
        } finally {
            StandIns.BACKEND.setEntry(MENUS, menus);
        }
        assertEquals("当前楼盘：阳光花园", estate.getPrompt().toString());
        // The grid keeps the texts it had before the failed change.
        assertEquals(before, texts(main));
    }

    @Test
    public void theBadgesShowTheUnreadCountsAndAReceivedNoticeRefreshesThem() throws Exception {
        MainActivity main = StandIns.signIn();
        // The approval badge reaches 3 once the first prompt answer arrives.
        StandIns.waitFor(() -> "3".equals(badge(main, WorkType.Approval)));
        assertEquals("2", badge(main, WorkType.Reception));
        assertEquals("4", badge(main, WorkType.Refund));
        // badge returns null where the badge view is not VISIBLE.
        assertEquals(null, badge(main, WorkType.MakeCollections)); // receivables switched off
        assertEquals(null, badge(main, WorkType.LoanCalculator));

        JsonObject prompt = StandIns.BACKEND.getEntry(PROMPT);
        // Only the copy has auditNum 5, so the badge can reach 5 only if the notice makes the
        // screen fetch the prompt again.
        JsonObject more = prompt.deepCopy();
        more.getAsJsonObject("data").addProperty("auditNum", 5);
        StandIns.BACKEND.setEntry(PROMPT, more);
        try {
            // A push sent before any client connects would reach no one, so the test waits for
            // one.
            StandIns.waitFor(() -> StandIns.PUSH.getClientCount() > 0);
            StandIns.PUSH.send("{\"code\": 1, \"data\": {\"id\": 301, \"messageType\": 2, "
                    + "\"messageTypeDesc\": \"您有一条新的审批\", \"createDate\": \"2026-12-17 09:30:00\"}}");
            StandIns.waitFor(() -> "5".equals(badge(main, WorkType.Approval)));
        } finally {
            StandIns.BACKEND.setEntry(PROMPT, prompt);
        }
    }

    /** The login entry with the first estate's post changed. */
    private static JsonObject withFirstPost(JsonObject login, int postId) {
        // Editing a deep copy leaves the saved login untouched, so it can be restored as it was.
        JsonObject entry = login.deepCopy();
        entry.getAsJsonObject("data").getAsJsonArray("staffBuildingDtos").get(0).getAsJsonObject()
                .addProperty("postId", postId);
        return entry;
    }

    /** Opens the estate chooser and taps its row at position. */
    private static SimpleChooseListDialog chooseEstate(ItemButton estate, int position) {
        // Clicking the estate button opens the chooser, which is then taken as the latest dialog
        // Robolectric has shown.
        StandIns.click(estate);
        SimpleChooseListDialog dialog = (SimpleChooseListDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_content);
        StandIns.click(itemView(rows, position));
        return dialog;
    }

    /** Taps the grid's item of that type and returns the intent of the screen it starts. */
    private static Intent tap(MainActivity main, WorkType type) {
        // The grid is the rv_content RecyclerView; the row position comes from the adapter, not
        // from what is on screen.
        RecyclerView grid = main.findViewById(R.id.rv_content);
        StandIns.click(itemView(grid, position(main, type)));
        return shadowOf(main).getNextStartedActivity();
    }

    /** The badge text of the item of that type, or null where the badge is hidden. */
    private static String badge(MainActivity main, WorkType type) {
        RecyclerView grid = main.findViewById(R.id.rv_content);
        // itemView lays the grid out first, so the row's badge view exists even for rows off the
        // first screen.
        TextView badge = itemView(grid, position(main, type)).findViewById(R.id.tv_badge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /**
     * Waits for the grid to fill, then returns the first index holding a Work of that type.
     * Entries that are WorkName but not Work, such as section titles, are skipped, and an absent
     * type fails with AssertionError.
     */
    private static int position(MainActivity main, WorkType type) {
        WorkAdapter adapter = (WorkAdapter) ((RecyclerView) main.findViewById(R.id.rv_content)).getAdapter();
        StandIns.waitFor(() -> adapter.getItemCount() > 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            WorkName item = adapter.getItem(i);
            if (item instanceof Work && ((Work) item).getType() == type) {
                return i;
            }
        }
        throw new AssertionError("no work item " + type);
    }

    /** The grid's texts in order, titles included. */
    private static List<String> texts(MainActivity main) {
        // The texts come from the adapter's items rather than views, so no layout is needed and
        // rows beyond the screen are included.
        WorkAdapter adapter = (WorkAdapter) ((RecyclerView) main.findViewById(R.id.rv_content)).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            texts.add(adapter.getItem(i).getText().toString());
        }
        return texts;
    }

    private static View itemView(RecyclerView list, int position) {
        // Scrolling and then laying out at a fixed 1080x1920 binds a holder for the row even when
        // it lies beyond the first screen; without the layout pass
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
