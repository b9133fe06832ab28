package com.pridania.app.dcontrol.httprequest.observer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.impl.ContextExtend;

import net.izhuo.app.library.IContext;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * A request's subscriber bound to a screen. While the request runs it shows a loading spinner on
 * the screen's activity (unless the observer is an ISubscriber that asked for no loading). Every
 * call goes on to the observer or the action; an error's message is shown on the screen, and the
 * error also goes to the screen's onLoadError.
 */
public class LoadSubscriber<T> extends Subscriber<T> {
    @NonNull
    private final IContext mContext;
    @Nullable
    private final Observer<T> mObserver;
    @Nullable
    private final Action1<T> mOnNext;
    private final boolean mLoading;
    @Nullable
    private ProgressDialog mDialog;
    private volatile boolean mDone;

    public LoadSubscriber(@NonNull IContext context, @Nullable Observer<T> observer) {
        this(context, observer, null, !(observer instanceof ISubscriber) || ((ISubscriber<T>) observer).isLoading());
    }

    public LoadSubscriber(@NonNull IContext context, @Nullable Action1<T> onNext) {
        this(context, null, onNext, true);
    }

    private LoadSubscriber(@NonNull IContext context, @Nullable Observer<T> observer,
                           @Nullable Action1<T> onNext, boolean isLoading) {
        mContext = context;
        mObserver = observer;
        mOnNext = onNext;
        mLoading = isLoading;
        // An unsubscribe (e.g. the screen is destroyed) also takes the spinner away.
        add(Subscriptions.create(this::dismissLoading));
    }

    @Override
    public void onStart() {
        if (mLoading) {
            showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        if (mObserver != null) {
            mObserver.onNext(t);
        } else if (mOnNext != null) {
            mOnNext.call(t);
        }
    }

    @Override
    public void onCompleted() {
        dismissLoading();
        if (mObserver != null) {
            mObserver.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        String message = e.getMessage();
        if (!TextUtils.isEmpty(message)) {
            mContext.showText(message);
        }
        if (mObserver != null) {
            mObserver.onError(e);
        }
        if (mContext instanceof ContextExtend) {
            ((ContextExtend) mContext).onLoadError(e);
        }
    }

    /** On the main thread, whichever thread subscribes (a call's end is read on another one). */
    private void showLoading() {
        Activity activity = mContext.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (mDone) {
                return;
            }
            if (mDialog == null) {
                mDialog = new ProgressDialog(activity);
                mDialog.setCancelable(false);
            }
            mDialog.show();
        });
    }

    private void dismissLoading() {
        mDone = true;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismissLoading);
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
