/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Shared constants; IActivityCaches keeps the screens that are open, in the order they opened.
 */
package net.izhuo.app.library.common;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public interface IConstants {

    /**
     * Every IAppCompatActivity adds itself in onCreate and leaves in onDestroy.
     */
    final class IActivityCaches {

        private static final List<Activity> ACTIVITIES = new ArrayList<>();

        private IActivityCaches() {
        }

        public static synchronized void add(@NonNull Activity activity) {
            if (!ACTIVITIES.contains(activity)) {
                ACTIVITIES.add(activity);
            }
        }

        public static synchronized void remove(@NonNull Activity activity) {
            ACTIVITIES.remove(activity);
        }

        /**
         * A copy of the open screens, oldest first.
         */
        public static synchronized List<Activity> getActivities() {
            return new ArrayList<>(ACTIVITIES);
        }

        /**
         * The newest open screen of exactly that class, or null.
         */
        @Nullable
        public static synchronized <T extends Activity> T getActivity(@NonNull Class<T> cls) {
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity activity = ACTIVITIES.get(i);
                if (activity.getClass() == cls) {
                    return cls.cast(activity);
                }
            }
            return null;
        }
    }
}
