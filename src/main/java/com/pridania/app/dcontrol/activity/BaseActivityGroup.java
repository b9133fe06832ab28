package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for a screen that embeds other activities: it sets its own layout from
 * getContainerLayout, binds its views, runs initViews, initDatas and initListeners like the other
 * screens, and gives the decor view of an embedded activity through getDecorView.
 */
@SuppressWarnings("deprecation")
public abstract class BaseActivityGroup extends ActivityGroup {

    @Nullable
    private Unbinder mUnbinder;

    public BaseActivityGroup(boolean singleActivityMode) {
        super(singleActivityMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object layout = getContainerLayout();
        if (layout instanceof Integer) {
            setContentView((Integer) layout);
        } else if (layout instanceof View) {
            setContentView((View) layout);
        }
        initViews(savedInstanceState);
        initDatas(savedInstanceState);
        initListeners(savedInstanceState);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Views exist only once content is set, so binding happens here.
        mUnbinder = ButterKnife.bind(this);
    }

    /**
     * Starts (or brings back) the embedded activity of the given class, with this screen switched
     * to the given theme, and returns its decor view to be placed in a container.
     */
    @Nullable
    protected View getDecorView(@StyleRes int theme, Class<? extends Activity> clazz) {
        setTheme(theme);
        Intent intent = new Intent(this, clazz);
        Window window = getLocalActivityManager().startActivity(clazz.getName(), intent);
        return window == null ? null : window.getDecorView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initDatas(Bundle savedInstanceState);

    public abstract void initListeners(Bundle savedInstanceState);

    /**
     * A layout resource id or a View.
     */
    public abstract Object getContainerLayout();
}
