/*
 * Base for presenters: it holds the context given to the constructor and forwards bundle and
 * subscription lookups to it, so subclasses reach arguments and Rx subscriptions through
 * getActivity, getBundle and getCompositeSubscription.
 */
package com.pridania.app.dcontrol.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.impl.ContextExtend;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter <IContext extends ContextExtend> {

    private IContext mActivity;

    public BasePresenter(@NonNull IContext activity) {
        this.mActivity = activity;
    }

    public void onDestroy() {

    }

    public IContext getActivity() {
        return mActivity;
    }

    public Bundle getBundle() {
        return mActivity.getBundle();
    }

    public CompositeSubscription getCompositeSubscription() {
        return mActivity.getCompositeSubscription();
    }
}
