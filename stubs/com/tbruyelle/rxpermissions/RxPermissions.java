/*
 * Replacement for RxPermissions (com.tbruyelle.rxpermissions), which no registry serves: asks for
 * runtime permissions through RxJava 1. Permissions already granted (or any, before Android 6)
 * answer at once. Others are asked of the system through a headless fragment when the context is
 * a FragmentActivity, on the main thread (a request from another thread is moved there); any other
 * context cannot ask, and answers with what checkSelfPermission says.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.ReplaySubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    /**
     * Permissions are asked in the name of context, so an activity should be passed where one is
     * at hand.
     */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits once, after every permission has an answer: true when all were granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .toList()
                .map(results -> {
                    for (Permission permission : results) {
                        if (!permission.granted) {
                            return false;
                        }
                    }
                    return true;
                });
    }

    /**
     * Emits one Permission per requested permission, in the order given, as each gets its answer.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            RxPermissionsFragment fragment = null;
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    answers.add(Observable.just(new Permission(permission, true)));
                    continue;
                }
                if (fragment == null) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        return requestEach(permissions).subscribeOn(AndroidSchedulers.mainThread());
                    }
                    fragment = getFragment();
                }
                if (fragment == null) {
                    answers.add(Observable.just(new Permission(permission, false)));
                    continue;
                }
                ReplaySubject<Permission> subject = fragment.getSubject(permission);
                if (subject == null) {
                    subject = ReplaySubject.create();
                    fragment.setSubject(permission, subject);
                    toAsk.add(permission);
                }
                answers.add(subject);
            }
            if (!toAsk.isEmpty()) {
                fragment.requestPermissionsFromSystem(toAsk.toArray(new String[0]));
            }
            return Observable.concat(Observable.from(answers));
        });
    }

    /**
     * The headless fragment of the activity behind the context, added on first use; null when the
     * context has no FragmentActivity behind it.
     */
    private RxPermissionsFragment getFragment() {
        FragmentActivity activity = findActivity(mContext);
        if (activity == null) {
            return null;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
