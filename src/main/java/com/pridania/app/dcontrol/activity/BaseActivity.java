/*
 * Base for the app's activities. It fixes portrait orientation, wraps every setContentView through
 * ThemeCompat, and binds ButterKnife views whenever content changes. Toolbar handling sends the
 * navigation icon to onBackPressed. A lazily created CompositeSubscription holds subscriptions
 * until onDestroy unsubscribes them, alongside the ButterKnife unbind. Activity results,
 * options-menu creation and activity listeners are forwarded to a BaseClassPresenter built with
 * this activity.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridania.app.dcontrol.compat.ThemeCompat;
import com.pridania.app.dcontrol.helper.NotificationHelper;
import com.pridania.app.dcontrol.impl.ActivityListener;
import com.pridania.app.dcontrol.impl.ContextExtend;
import com.pridania.app.dcontrol.presenter.BaseClassPresenter;
import com.pridania.app.dcontrol.rxandroid.RxAppCompatActivity;
import com.pridania.app.dcontrol.widget.IToolbar;

import rx.subscriptions.CompositeSubscription;

/**
 * Activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity implements ContextExtend {

    /**
     * Null until content is first set, because onContentChanged is where it is assigned.
     */
    @Nullable
    private Unbinder mUnbinder;
    /**
     * Created during field initialization, so the presenter exists before onCreate and before any
     * forwarded callback.
     */
    private BaseClassPresenter mClassPresenter = new BaseClassPresenter(this);

    @Nullable
    private IToolbar mToolbar;
    /**
     * Stays null until getCompositeSubscription is first called; onDestroy skips it in that case.
     */
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, so the window is created already locked
        // to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onContentChanged() {
        // Android calls onContentChanged after each setContentView, so the views are bound as soon
        // as they exist. A later setContentView binds again and replaces mUnbinder.
        mUnbinder = ButterKnife.bind(this);
        super.onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // All three setContentView overloads pass the content through ThemeCompat and then call
        // the matching setSuperContentView.
        setSuperContentView(ThemeCompat.createContentView(this, view, params));
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        setSuperContentView(ThemeCompat.createContentView(this, layoutResID));
    }

    @Override
    public void setContentView(View view) {
        setSuperContentView(ThemeCompat.createContentView(this, view));
    }

    /**
     * The setSuperContentView overloads reach the platform setContentView directly, without the
     * ThemeCompat wrapping.
     */
    public void setSuperContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    public void setSuperContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void setSuperContentView(View view) {
        super.setContentView(view);
    }

    @Nullable
    public IToolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public boolean onSetContentViewBefore(Bundle savedInstanceState) {
        // The portrait request is repeated here as well as in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return super.onSetContentViewBefore(savedInstanceState);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // The subscription is created on first request, so activities that never subscribe never
        // allocate one.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    @Override
    public void onLoadError(Throwable throwable) {
    }

    @Override
    public void onUserCreateViews(Bundle savedInstanceState) {
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Only an IToolbar is remembered for getToolbar; a plain Toolbar still works as the action
        // bar but getToolbar returns null.
        if (toolbar instanceof IToolbar) {
            mToolbar = (IToolbar) toolbar;
        }
        if (toolbar != null) {
            // The toolbar's navigation icon always behaves like the system back button.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time any of these activities comes to the foreground, the app's notifications are
        // cleared.
        NotificationHelper.clearNotification(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            // Releases the ButterKnife field references once the activity is destroyed.
            mUnbinder.unbind();
        }
        if (mCompositeSubscription != null) {
            // Unsubscribing stops pending requests from calling back into a destroyed activity.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result after the framework has handled it.
        mClassPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addActivityListener(ActivityListener listener) {
        mClassPresenter.addActivityListener(listener);
    }

    @Override
    public void removeActivityListener(ActivityListener listener) {
        mClassPresenter.removeActivityListener(listener);
    }

    @Override
    public void cleanActivityListeners() {
        mClassPresenter.cleanActivityListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The presenter sees the menu first; the return value still comes from the superclass.
        mClassPresenter.onCreateOptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }
}
