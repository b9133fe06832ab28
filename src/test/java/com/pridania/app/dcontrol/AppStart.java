/*
 * Drives the whole app from its launcher entry through sign-in to the home screen, printing every
 * screen as it comes. Each screen after the first is built by StandIns.open from the intent the
 * previous one started, read through Robolectric's shadow. Since sign-in and push answer on other
 * threads, the steps that follow them poll with StandIns.waitFor, while the main looper runs,
 * until the expected activity start or push message appears.
 */
package com.pridania.app.dcontrol;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: with the backend and push stand-ins running on the sample data, launches the app as
 * its launcher would (the manifest's application and launcher activity) under Robolectric, signs in
 * with the sample account and prints each screen that comes up with the texts on it.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity in the app's package that answers the launcher intent is treated as
        // the entry screen.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // StandIns.open loads the class named by the intent's component, so the resolved activity
        // must be set on it first.
        Activity screen = StandIns.open(launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        print(screen);

        // Runs main-looper tasks due within the next three seconds; the screen after the launcher
        // one is expected to have been started by then.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        screen = StandIns.open(shadowOf(screen).getNextStartedActivity());
        print(screen);

        ((EditText) screen.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret");
        StandIns.click(screen.findViewById(R.id.btn_login));
        // A final copy for the lambda, since screen is reassigned below.
        Activity login = screen;
        StandIns.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        screen = StandIns.open(shadowOf(login).getNextStartedActivity());
        Activity main = screen;
        // Waits until the push side has received some message beginning with "$" before the home
        // screen is printed.
        StandIns.waitFor(() -> StandIns.PUSH.getReceived().stream().anyMatch(m -> m.startsWith("$")));
        print(main);
        System.out.println("push stand-in received: " + StandIns.PUSH.getReceived());
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getSimpleName() + " " + texts);
    }

    /**
     * Walks depth first in child order, dropping any subtree that is not shown and any text view
     * with no text.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
