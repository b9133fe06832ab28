package com.pridania.app.dcontrol.impl;

import net.izhuo.app.library.IContext;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * A screen context that binds requests to its lifecycle, keeps their subscriptions and passes its
 * activity results on to registered listeners.
 */
public interface ContextExtend extends IContext {

    /**
     * A transformer that ends the observable when this screen is destroyed.
     */
    <T> Observable.Transformer<T, T> bindToLifecycle();

    CompositeSubscription getCompositeSubscription();

    void onLoadError(Throwable throwable);

    void addActivityListener(ActivityListener listener);

    void removeActivityListener(ActivityListener listener);

    void cleanActivityListeners();
}
