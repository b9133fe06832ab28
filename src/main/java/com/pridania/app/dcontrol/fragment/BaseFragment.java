package com.pridania.app.dcontrol.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridania.app.dcontrol.impl.ActivityListener;
import com.pridania.app.dcontrol.impl.ContextExtend;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.IFragment;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment基类, the counterpart of BaseActivity: binds the fragment's views, ends its requests when
 * it is destroyed, passes activity results to registered listeners and carries a title.
 */
public abstract class BaseFragment extends IFragment implements ContextExtend {

    @Nullable
    private Unbinder mUnbinder;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Emits once when the fragment is destroyed; bindToLifecycle ends observables on it.
     */
    private final PublishSubject<Void> mDestroySubject = PublishSubject.create();
    private final List<ActivityListener> mActivityListeners = new ArrayList<>();
    @StringRes
    private int mTitle;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The content view exists from here on, so the bound fields are set before the
        // subclass's init methods use them.
        mUnbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sets the title the hosting screen shows while this fragment is selected.
     */
    public BaseFragment setTitle(@StringRes int title) {
        mTitle = title;
        return this;
    }

    @StringRes
    public int getTitle() {
        return mTitle;
    }

    @Override
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return observable -> observable.takeUntil(mDestroySubject);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Created lazily, so onDestroy only unsubscribes one that was actually requested.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    @Override
    public void onLoadError(Throwable throwable) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A copy, so a listener may remove itself while being called.
        for (ActivityListener listener : new ArrayList<>(mActivityListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void addActivityListener(ActivityListener listener) {
        if (listener != null && !mActivityListeners.contains(listener)) {
            mActivityListeners.add(listener);
        }
    }

    @Override
    public void removeActivityListener(ActivityListener listener) {
        mActivityListeners.remove(listener);
    }

    @Override
    public void cleanActivityListeners() {
        mActivityListeners.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Clears the bound view fields. Code running after this must not touch them.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        mDestroySubject.onNext(null);
        super.onDestroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
