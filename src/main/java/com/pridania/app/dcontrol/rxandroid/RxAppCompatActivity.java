package com.pridania.app.dcontrol.rxandroid;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import net.izhuo.app.library.IAppCompatActivity;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * An activity that publishes its lifecycle, so requests bound to it end when it is destroyed.
 */
public abstract class RxAppCompatActivity extends IAppCompatActivity {

    private enum ActivityEvent {
        CREATE, DESTROY
    }

    /** Replays the last event, so a request bound after destroy ends at once. */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Ends the source (completes it and unsubscribes from it) when this activity is destroyed.
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return source -> source.takeUntil(mLifecycleSubject.filter(e -> e == ActivityEvent.DESTROY));
    }
}
