package com.pridania.app.dcontrol.httprequest.observer;

import android.support.annotation.Nullable;

import rx.Observer;
import rx.Subscriber;

/**
 * A subscriber that passes every call on to an observer (which may be null) and carries whether
 * the request should show the loading state while it runs.
 */
public class ISubscriber<T> extends Subscriber<T> {
    @Nullable
    private final Observer<T> mObserver;
    private final boolean mLoading;

    public ISubscriber(@Nullable Observer<T> observer, boolean isLoading) {
        mObserver = observer;
        mLoading = isLoading;
    }

    public boolean isLoading() {
        return mLoading;
    }

    @Nullable

    @Override
    public void onCompleted() {
        if (mObserver != null) {
            mObserver.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mObserver != null) {
            mObserver.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (mObserver != null) {
            mObserver.onNext(t);
        }
    }
}
