package com.pridania.app.dcontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.BackendStandIn;
import standin.PushStandIn;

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
            BACKEND = new BackendStandIn(Paths.get("stubs/standin/backend-data.json"));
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

    /** Starts the screen that the intent opens, as the app's startActivity would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
