/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Starts screens from a Context, an IContext or an Activity, with optional extras and transition
 * options.
 */
package net.izhuo.app.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import net.izhuo.app.library.IContext;

public class IIntentCompat {

    /**
     * Starts the class with the extras. A context that is not an Activity starts it in a new task.
     */
    public static void startActivity(@NonNull Context context, @NonNull Class<?> cls, @Nullable Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(@NonNull IContext context, @NonNull Class<?> cls) {
        context.startActivity(cls);
    }

    public static void startActivity(@NonNull IContext context, @NonNull Class<?> cls, @Nullable Bundle bundle) {
        context.startActivity(cls, bundle);
    }

    /**
     * Starts the intent with the extras and the transition options (e.g. from
     * ActivityOptionsCompat.toBundle()).
     */
    public static void startActivity(@NonNull Activity activity, @NonNull Intent intent, @Nullable Bundle bundle,
                                     @Nullable Bundle options) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ActivityCompat.startActivity(activity, intent, options);
    }

    public static void startActivityForResult(@NonNull IContext context, @NonNull Class<?> cls, @Nullable Bundle bundle,
                                              int requestCode) {
        context.startActivityForResult(cls, bundle, requestCode);
    }

    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent, @Nullable Bundle bundle,
                                              int requestCode, @Nullable Bundle options) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
