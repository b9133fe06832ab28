/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Base of every screen: onCreate sets the content from getContainerLayout() (a layout id is
 * inflated and set as a View) and then runs the hooks initViews, onUserCreateViews, initDatas and
 * initListeners, in that order.
 */
package net.izhuo.app.library;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.izhuo.app.library.common.IConstants;
import net.izhuo.app.library.helper.IFragmentHelper;
import net.izhuo.app.library.util.IToastCompat;

public abstract class IAppCompatActivity extends AppCompatActivity implements IContext {

    @Nullable
    private IFragmentHelper mFragmentHelper;
    @Nullable
    private ProgressDialog mLoadDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IConstants.IActivityCaches.add(this);
        // A true answer means the screen has dealt with its start itself (for example it has
        // already finished), so no content is set and no hook runs.
        if (onSetContentViewBefore(savedInstanceState)) {
            return;
        }
        Object layout = getContainerLayout();
        if (layout instanceof Integer) {
            // Inflated here against the content frame (so its root keeps its layout params) and
            // handed over as a View: screens that wrap their content override setContentView(View).
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            setContentView(getLayoutInflater().inflate((Integer) layout, content, false));
        } else if (layout instanceof View) {
            setContentView((View) layout);
        }
        initViews(savedInstanceState);
        onUserCreateViews(savedInstanceState);
        initDatas(savedInstanceState);
        initListeners(savedInstanceState);
    }

    /**
     * Runs before the content is set. Returning true stops onCreate there.
     */
    public boolean onSetContentViewBefore(@Nullable Bundle savedInstanceState) {
        return false;
    }

    /**
     * Runs after initViews, for views the screen builds in code.
     */
    public abstract void onUserCreateViews(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        loadDismiss();
        IConstants.IActivityCaches.remove(this);
        super.onDestroy();
    }

    /**
     * Shows the screen's loading dialog (one per screen; it cannot be cancelled by the user) and
     * returns it.
     */
    public ProgressDialog showLoad() {
        return showLoad(null);
    }

    /**
     * Shows the loading dialog with the message, or updates the message of the one showing.
     */
    public ProgressDialog showLoad(@Nullable CharSequence message) {
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(this);
            mLoadDialog.setCancelable(false);
        }
        mLoadDialog.setMessage(message);
        if (!isFinishing() && !mLoadDialog.isShowing()) {
            mLoadDialog.show();
        }
        return mLoadDialog;
    }

    public void loadDismiss() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * The helper that switches this screen's fragments, made on first use.
     */
    public IFragmentHelper getFragmentHelper() {
        if (mFragmentHelper == null) {
            mFragmentHelper = new IFragmentHelper(getSupportFragmentManager());
        }
        return mFragmentHelper;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @NonNull
    @Override
    public Bundle getBundle() {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }

    @Override
    public void showText(@StringRes int resId) {
        IToastCompat.showText(this, resId);
    }

    @Override
    public void showText(@StringRes int resId, Object... formatArgs) {
        IToastCompat.showText(this, resId, formatArgs);
    }

    @Override
    public void showText(CharSequence text) {
        IToastCompat.showText(this, text);
    }

    @Override
    public String getText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }

    @Override
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    @Override
    public void startActivity(Class<?> cls, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    @Override
    public void startActivityForResult(Class<?> cls, @Nullable Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Finishes every open screen of the app, this one last.
     */
    public void exitApplication() {
        for (Activity activity : IConstants.IActivityCaches.getActivities()) {
            if (activity != this) {
                activity.finish();
            }
        }
        finish();
    }
}
