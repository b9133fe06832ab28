package com.pridania.app.dcontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.activity.LoginActivity;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.adapter.WorkAdapter;
import com.pridania.app.dcontrol.entity.Work;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.entity.WorkName;
import com.pridania.app.dcontrol.enums.WorkType;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.BackendStandIn;
import standin.PushStandIn;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend and push stand-ins with the sample data once per test sandbox and points
 * the app's settings at them, before the app reads them.
 */
public final class StandIns {
    public static final BackendStandIn BACKEND;
    public static final PushStandIn PUSH;

    static {
        try {
            BACKEND = new BackendStandIn(Paths.get("stubs/standin/data"));
            System.setProperty("dcontrol.base_url", "http://127.0.0.1:" + BACKEND.start(0) + "/");
            PUSH = new PushStandIn();
            System.setProperty("dcontrol.remote_ip", "127.0.0.1");
            System.setProperty("dcontrol.remote_port", String.valueOf(PUSH.start(0)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StandIns() {
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Clicks as a person does: the main looper then runs what the click posted, such as
     * ButterKnife's re-enabling of clicks after its debounce.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the value of the ItemButton with this id under parent, as a person does. */
    public static void type(View parent, int id, String text) {
        ((EditText) ((ViewGroup) parent.findViewById(id)).getChildAt(1)).setText(text);
    }

    /**
     * Signs in with the sample account on the sign-in screen and opens the home screen. The app's
     * own log-out runs first, since what a test before left in memory would stay otherwise.
     */
    public static MainActivity signIn() {
        AccountHelper.localLogout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return open(shadowOf(login).getNextStartedActivity());
    }

    /** Signs in as above with the sample account holding another post on its first estate. */
    public static MainActivity signIn(int postId) {
        return signInWith("postId", postId);
    }

    /** Signs in as above with this property of the sample account's first estate set to value. */
    public static MainActivity signInWith(String property, int value) {
        JsonObject login = BACKEND.getEntry("public/index/login");
        JsonObject changed = login.deepCopy();
        changed.getAsJsonObject("data").getAsJsonArray("staffBuildingDtos").get(0).getAsJsonObject()
                .addProperty(property, value);
        BACKEND.setEntry("public/index/login", changed);
        try {
            return signIn();
        } finally {
            BACKEND.setEntry("public/index/login", login);
        }
    }

    /** Taps the work item of that type in the Work tab's grid and opens the screen it starts. */
    public static <T extends Activity> T openWork(MainActivity main, WorkType type) {
        RecyclerView grid = main.findViewById(R.id.rv_content);
        WorkAdapter adapter = (WorkAdapter) grid.getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            WorkName item = adapter.getItem(i);
            if (item instanceof Work && ((Work) item).getType() == type) {
                position = i;
            }
        }
        assertTrue("no work item " + type, position >= 0);
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Starts the screen that the intent opens, as the app's startActivity would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
