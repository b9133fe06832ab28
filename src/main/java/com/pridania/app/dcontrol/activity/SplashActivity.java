/*
 * Shows a splash layout for three seconds, then opens LoginActivity and closes itself. A launch
 * that only brings an existing task to the front finishes at once instead of starting a new
 * countdown. The countdown callback checks a flag set in onDestroy, so a splash that was already
 * destroyed starts nothing.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.IAppCompatActivity;
import net.izhuo.app.library.helper.ICountDownHelper;

public class SplashActivity extends IAppCompatActivity implements ICountDownHelper.Callback {

    /**
     * Set in onDestroy and read by onFinish; onDestroy does not cancel the countdown, so it can
     * still fire after the activity is gone.
     */
    private boolean mDestroyed;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean onSetContentViewBefore(@Nullable Bundle savedInstanceState) {
        int flags = getIntent().getFlags();
        if((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return true;
        }
        return super.onSetContentViewBefore(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onUserCreateViews(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Runs for 3000 ms; onTick is empty, so only onFinish does anything.
        new ICountDownHelper(3000L, this).start();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onTick(CharSequence text, long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (mDestroyed) {
            return;
        }
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        super.onDestroy();
    }
}
