/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * The screen contract shared by IAppCompatActivity and IFragment: the content hooks, the context
 * lookups, toasts and screen starts that helpers and presenters call on a screen.
 */
package net.izhuo.app.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.TextView;

public interface IContext {

    /**
     * The content: a layout resource id (Integer) or a ready View.
     */
    Object getContainerLayout();

    /**
     * Runs first, right after the content is in place.
     */
    void initViews(Bundle savedInstanceState);

    /**
     * Runs after initViews.
     */
    void initDatas(Bundle savedInstanceState);

    /**
     * Runs last, after initDatas.
     */
    void initListeners(Bundle savedInstanceState);

    Context getContext();

    Activity getActivity();

    /**
     * The screen's arguments: an activity's intent extras or a fragment's arguments (its screen's
     * extras when it has none), or an empty Bundle when there are none.
     */
    @NonNull
    Bundle getBundle();

    void showText(@StringRes int resId);

    void showText(@StringRes int resId, Object... formatArgs);

    void showText(CharSequence text);

    /**
     * The view's text as a String, "" when it has none.
     */
    String getText(TextView view);

    void startActivity(Class<?> cls);

    void startActivity(Class<?> cls, Bundle bundle);

    void startActivity(Intent intent);

    void startActivityForResult(Class<?> cls, int requestCode);

    void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode);

    void startActivityForResult(Intent intent, int requestCode);

    /**
     * Closes the screen: an activity finishes itself, a fragment finishes its activity.
     */
    void finish();
}
