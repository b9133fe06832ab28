/*
 * Robolectric tests of start-up and sign-in. The splash screen hands over to the sign-in screen
 * after its delay. A sign-in sends the login request and opens the home screen with four tabs, and
 * a saved session then skips the form. Empty fields and a server error are refused with toasts.
 * The private signIn helper clears any saved session, fills the form and waits until either a
 * screen was started or a new toast appeared, so callers can check success and failure the same
 * way.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.WindowManager;
import android.widget.EditText;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.helper.AccountHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Test
    public void splashOpensSignInAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // After 2900 ms the delayed start is still pending, and 200 ms more makes it fire, so the
        // delay lies between 2900 and 3100 ms.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes as it starts sign-in, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signInBuildsTheTabsFromTheHomeMenusAndIsRememberedAfterwards() throws Exception {
        LoginActivity login = signIn("13800000000", "secret");

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("public/index/login") && r.body.contains("13800000000")));

        MainActivity main = StandIns.open(next);
        TabLayout tabs = main.findViewById(R.id.navigation_bar);
        assertEquals(4, tabs.getTabCount());
        // the status bar is left clear, so the coloured bar drawn below it shows undimmed
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // the update check ran once as the home screen opened, and the answer came back
        assertEquals(1, ShadowLog.getLogsForTag("AppCompat").stream().filter(l -> l.msg.equals("no update found")).count());

        // a saved session whose estate has cached menus goes straight to the home screen
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The session saved by the sign-in above is still present, so a fresh login screen
        // forwards at once without a click.
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInRefusesAnEmptyFieldAndShowsAServerError() {
        // On a fresh login screen the empty fields are refused before any request is made.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIns.click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.prompt_please_input_account), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
        StandIns.click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.prompt_please_input_password), ShadowToast.getTextOfLatestToast());

        com.google.gson.JsonObject entry = StandIns.BACKEND.getEntry("public/index/login");
        // The login answer is replaced by an error and restored in finally, so later sign-ins
        // sharing the backend get the normal answer.
        StandIns.BACKEND.setEntry("public/index/login", error(1001, "密码错误"));
        try {
            signIn("13800000000", "wrong");
            // The server's msg is shown verbatim as the toast.
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        } finally {
            StandIns.BACKEND.setEntry("public/index/login", entry);
        }
    }

    /**
     * Builds a backend answer holding only a code and a msg, the error shape the tests swap in.
     */
    private static com.google.gson.JsonObject error(int code, String msg) {
        com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("msg", msg);
        return entry;
    }

    private static LoginActivity signIn(String account, String password) {
        // Clearing a saved session first stops the login screen from forwarding straight to the
        // home screen, which would skip the form.
        AccountHelper.localLogout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The toast count is taken before the click so that only a toast shown by this sign-in
        // ends the wait.
        int toasts = ShadowToast.shownToastCount();
        StandIns.click(login.findViewById(R.id.btn_login));
        // Success starts the home screen and failure shows a toast; waiting for either one covers
        // both outcomes.
        StandIns.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.shownToastCount() > toasts);
        return login;
    }
}
