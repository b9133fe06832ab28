/*
 * Robolectric tests of how the signed-in app deals with the push server StandIns.PUSH: after
 * StandIns.signIn, or a sign-in through the login screen, each test waits for the app's log-in
 * message, pushes a JSON notice with send, then checks what the app sent back and which screens or
 * notifications it raised. This class never clears the server's record of received messages, so
 * each test first takes its size as a mark and the helpers below read only what came after it.
 * startedScreens is called before each push to drop earlier screen starts, so later counts see
 * only what the notice itself opened.
 */
package com.pridania.app.dcontrol.socket;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.activity.DialogActivity;
import com.pridania.app.dcontrol.activity.LoginActivity;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.activity.SystemSettingActivity;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Test
    public void afterSignInTheSocketLogsInBeatsAndShowsAndReceiptsANotice() throws Exception {
        int sent = StandIns.PUSH.getReceived().size();
        MainActivity main = StandIns.signIn();

        // logged in for the selected estate (staff building 11), and still so once the menus are in
        StandIns.waitFor(() -> lastLogin(sent).startsWith("$11_A_token-1_"));
        startedScreens();

        // Code 1 carries a notice in data; the test expects a receipt of "#" plus the notice's id
        // (here "#301") and, with a screen in front, a DialogActivity whose message is the
        // notice's messageTypeDesc.
        StandIns.PUSH.send("{\"code\": 1, \"data\": {\"id\": 301, \"messageType\": 2, "
                + "\"messageTypeDesc\": \"您有一条新的审批\", \"content\": \"客户李雷的认购待审批\", "
                + "\"createDate\": \"2026-12-17 09:30:00\"}}");
        StandIns.waitFor(() -> received(sent).contains("#301"));
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("您有一条新的审批", shown.getCharSequenceExtra("message").toString());
        // The dialog's positive button text comes from the btn_kown string resource.
        assertEquals(main.getString(R.string.btn_kown), shown.getCharSequenceExtra("positiveText").toString());

        // the heartbeat names the staff building, every ten seconds
        waitLong(() -> received(sent).contains("@11"));
        // The app keeps a single connection to the server, not one per log-in message it sent.
        assertEquals(1, StandIns.PUSH.getClientCount());
        // and, all settled by now, still logged in: the estate's switch logs out and in again
        assertTrue(lastLogin(sent).startsWith("$11_A_token-1_"));
    }

    @Test
    public void aNoticeTypeSwitchedOffInTheSettingsIsReceiptedButNotShown() throws Exception {
        int sent = StandIns.PUSH.getReceived().size();
        StandIns.signIn();
        // Only the "$11_" prefix is checked here; the token part of the log-in is not.
        StandIns.waitFor(() -> lastLogin(sent).startsWith("$11_"));
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        SwitchButton exceptionDeal = settings.findViewById(R.id.switch_exception_deal);
        // The exception-deal switch starts on, so turning it off is a real change the app has to
        // pick up.
        assertTrue(exceptionDeal.isChecked());
        exceptionDeal.setChecked(false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the switch's slide
        startedScreens();

        // Type 403 is the type this switch governs in this test; notice 302 must still get its
        // receipt.
        StandIns.PUSH.send("{\"code\": 1, \"data\": {\"id\": 302, \"messageType\": 403, "
                + "\"messageTypeDesc\": \"您有一条异常成交待处理\", \"createDate\": \"2026-12-17 10:00:00\"}}");
        StandIns.waitFor(() -> received(sent).contains("#302"));
        // The receipt arrived but no screen opened, so a switched-off type skips the dialog and
        // not the receipt.
        assertEquals(0, startedScreens());

        exceptionDeal.setChecked(true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandIns.PUSH.send("{\"code\": 1, \"data\": {\"id\": 303, \"messageType\": 403, "
                + "\"messageTypeDesc\": \"您有一条异常成交待处理\", \"createDate\": \"2026-12-17 10:05:00\"}}");
        StandIns.waitFor(() -> received(sent).contains("#303"));
        // Switched back on, the same type opens exactly one screen again.
        assertEquals(1, startedScreens());
    }

    @Test
    public void aNoticeWhileNoScreenIsShownGoesToTheNotificationBar() throws Exception {
        int sent = StandIns.PUSH.getReceived().size();
        // Logs out locally first so that the sign-in below goes through LoginActivity's own fields
        // and button.
        AccountHelper.localLogout();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) login.get().findViewById(R.id.et_password)).setText("secret");
        StandIns.click(login.get().findViewById(R.id.btn_login));
        // Waits until the login screen has started its next screen, then builds MainActivity from
        // that very intent.
        StandIns.waitFor(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login.get()).getNextStartedActivity()).setup();
        StandIns.waitFor(() -> lastLogin(sent).startsWith("$11_"));
        // Both activities are paused and stopped so that no screen of the app is in front when the
        // notice comes.
        login.pause().stop();
        main.pause().stop();
        startedScreens();

        StandIns.PUSH.send("{\"code\": 1, \"data\": {\"id\": 304, \"messageType\": 1, "
                + "\"messageTypeDesc\": \"有新客户到访，请及时接待\", \"createDate\": \"2026-12-17 11:20:00\"}}");
        StandIns.waitFor(() -> received(sent).contains("#304"));
        // No dialog this time; the notice must be posted as a notification instead.
        assertEquals(0, startedScreens());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getNotification(1); // posted under the type's value (Reception)
        assertEquals("有新客户到访，请及时接待", shadowOf(notice).getContentText().toString());
        assertEquals(main.get().getString(R.string.app_name), shadowOf(notice).getContentTitle().toString());
        // Tapping the notification leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aForcedLogOutNoticeReturnsToSignInWithItsPrompt() throws Exception {
        int sent = StandIns.PUSH.getReceived().size();
        MainActivity main = StandIns.signIn();
        StandIns.waitFor(() -> lastLogin(sent).startsWith("$11_"));
        startedScreens();

        // Code 5 is a forced log-out: the test expects the token and login entity cleared,
        // MainActivity finishing, the prompt_offline prompt and LoginActivity opened, and the
        // client gone from the server.
        StandIns.PUSH.send("{\"code\": 5, \"msg\": \"账号在别处登录\"}");
        StandIns.waitFor(() -> AccountHelper.getToken() == null);

        // sign-in opens, with the prompt on top of it
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), prompt.getComponent().getClassName());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(main.getString(R.string.prompt_offline), prompt.getCharSequenceExtra("message").toString());
        assertTrue(main.isFinishing());
        assertNull(AccountHelper.getLoginEntity());
        // gone from the push server, with no receipt for the notice
        StandIns.waitFor(() -> StandIns.PUSH.getClientCount() == 0);
        // No message starting with "#" since the mark: a log-out notice gets no receipt.
        assertFalse(received(sent).stream().anyMatch(m -> m.startsWith("#")));
    }

    @Test
    public void theOtherLogOutNoticesEachGiveTheirPrompt() throws Exception {
        // Each pair is a push code and the prompt string it should give; codes 7 and 8 share
        // prompt_token_error.
        int[][] prompts = {{7, R.string.prompt_token_error}, {8, R.string.prompt_token_error},
                {13, R.string.prompt_staff_quit_error}, {14, R.string.prompt_staff_permission_error}};
        for (int[] prompt : prompts) {
            // Each round signs in again and takes its own mark, since the round before left the
            // app logged out.
            int sent = StandIns.PUSH.getReceived().size();
            MainActivity main = StandIns.signIn();
            StandIns.waitFor(() -> lastLogin(sent).startsWith("$11_"));
            startedScreens();

            // These notices carry only a code, with no data or msg.
            StandIns.PUSH.send("{\"code\": " + prompt[0] + "}");
            StandIns.waitFor(() -> AccountHelper.getToken() == null);
            Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(main.getString(prompt[1]), shown.getCharSequenceExtra("message").toString());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** What the app sent the push stand-in since the mark. */
    private static List<String> received(int mark) {
        List<String> all = StandIns.PUSH.getReceived();
        // A view from the mark to the current end; with 5 messages at the mark and 8 now it holds
        // the last 3.
        return all.subList(mark, all.size());
    }

    /** The last log-in ("$...") or log-out ("&...") sent since the mark, or "". */
    private static String lastLogin(int mark) {
        // The last "$" or "&" message wins: for "$11_A_…", "#301", "&…" it returns "&…", so a
        // log-out after the log-in makes a startsWith("$11_") check fail.
        String last = "";
        for (String message : received(mark)) {
            if (message.startsWith("$") || message.startsWith("&")) {
                last = message;
            }
        }
        return last;
    }

    /** Takes the screens started so far off the record; returns how many there were. */
    private static int startedScreens() {
        // Idles the main looper first so that screen starts posted there are recorded before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        int count = 0;
        // Each call takes one intent off the record; the loop ends at null, leaving the record
        // empty for the next count.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            count++;
        }
        return count;
    }

    /** StandIns.waitFor for what takes longer than its ten seconds, such as a heartbeat. */
    private static void waitLong(BooleanSupplier condition) {
        // Gives the condition ten seconds of its own before the ordinary wait.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idles the main looper each round so work the app posted there runs while waiting.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs whether the loop met the condition or timed out, adding StandIns.waitFor's own ten
        // seconds, so the total wait can reach about twenty.
        StandIns.waitFor(condition);
    }
}
