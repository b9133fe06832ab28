/*
 * Base screen for showing one order's detail. It creates the detail presenter and reads the
 * "modality" flag before the content view is set. Once data setup starts, it hands the order to
 * onNext straight away if the presenter already holds it, or asks the presenter to load it with
 * this activity as the observer. In modal mode it adds a close menu item and a slide-down exit
 * animation.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.impl.BaseClassImpl;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;

import java.util.List;

import rx.Observer;

/**
 * Subclasses render the order in onNext; error, completion and edit-result callbacks do nothing
 * here unless overridden.
 */
public abstract class BaseOrderDetailActivity extends BaseActivity implements Observer<OrderDetail>, BaseClassImpl {
    private OrderDetailPresenter mDetailPresenter;
    private boolean isModality;

    @Override
    public boolean onSetContentViewBefore(Bundle savedInstanceState) {
        mDetailPresenter = new OrderDetailPresenter(this);
        // The flag defaults to false, and it is read here because Android applies a theme only if
        // setTheme runs before the content view is inflated.
        isModality = getBundle().getBoolean("modality", false);
        if (isModality) setTheme(R.style.AppTheme_Modality);

        return super.onSetContentViewBefore(savedInstanceState);
    }

    @CallSuper
    @Override
    public void initDatas(Bundle savedInstanceState) {
        OrderDetail orderDetail = mDetailPresenter.getOrderDetail();
        // A cached detail is delivered at once on this thread, so subclasses must have their views
        // ready by the time super.initDatas runs.
        if (orderDetail != null) onNext(orderDetail); else mDetailPresenter.getOrderDetail(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isModality) {
            // The close item is shown only in modal mode, so the menu_close check below can only
            // match then.
            getMenuInflater().inflate(R.menu.menu_close, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_close) {
            // Close goes through onBackPressed, so it takes the same path as the back key, and the
            // call still falls through to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        if (!isModality) return;
        // The exit transition must be overridden right after finish; the screen underneath stays
        // put while this one slides to the bottom.
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_slide_out_to_bottom);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onEditTextResult(@Nullable String text) {

    }

    @Override
    public void onEditImageTextResult(@Nullable List<String> images, @Nullable String text) {

    }

    public OrderDetailPresenter getDetailPresenter() {
        return mDetailPresenter;
    }

    public boolean isModality() {
        return isModality;
    }
}
