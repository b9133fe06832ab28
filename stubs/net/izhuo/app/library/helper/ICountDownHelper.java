/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * A countdown on the main looper that reports each second left and the end to a Callback.
 */
package net.izhuo.app.library.helper;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

public class ICountDownHelper {

    private static final long INTERVAL = 1000L;

    public interface Callback {
        /**
         * @param text                the whole seconds left, as text ("3", "2", "1")
         * @param millisUntilFinished the milliseconds left
         */
        void onTick(CharSequence text, long millisUntilFinished);

        void onFinish();
    }

    private final CountDownTimer mTimer;

    public ICountDownHelper(long millisInFuture, @NonNull Callback callback) {
        mTimer = new CountDownTimer(millisInFuture, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so 2999 ms left reads "3".
                long seconds = (millisUntilFinished + INTERVAL - 1) / INTERVAL;
                callback.onTick(String.valueOf(seconds), millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
    }

    public void start() {
        mTimer.start();
    }
}
