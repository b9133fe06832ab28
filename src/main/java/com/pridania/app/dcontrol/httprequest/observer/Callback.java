package com.pridania.app.dcontrol.httprequest.observer;

import android.support.annotation.Nullable;

import rx.Observer;
import rx.functions.Action1;

/**
 * An Observer whose methods do nothing unless overridden. Built around another observer, each
 * method passes its call on to it, so a subclass can act and then call super.
 */
public class Callback<T> implements Observer<T> {
    @Nullable
    private final Observer<T> mObserver;

    public Callback() {
        this(null);
    }

    public Callback(@Nullable Observer<T> observer) {
        mObserver = observer;
    }

    /**
     * A callback that hands each value to action; a null action ignores the values.
     */
    public static <T> Callback<T> inclusion(@Nullable Action1<T> action) {
        return new Callback<T>() {
            @Override
            public void onNext(T t) {
                if (action != null) {
                    action.call(t);
                }
            }
        };
    }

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
