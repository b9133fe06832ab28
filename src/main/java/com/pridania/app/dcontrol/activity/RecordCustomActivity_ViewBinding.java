/*
 * Connects RecordCustomActivity's view fields to the views in its layout and routes clicks on the
 * staff item, channel item and confirm button to its onViewClicked, then undoes all of it in
 * unbind. Each clickable view is also kept in a private field so unbind can detach its listener
 * after the activity's own fields have been cleared. One instance serves one bind and unbind
 * cycle; a second unbind throws.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class RecordCustomActivity_ViewBinding implements Unbinder {
    private RecordCustomActivity target;

    private View mIbStaffView;
    private View mIbChannelView;
    private View mBtnConfirmView;

    @UiThread
    public RecordCustomActivity_ViewBinding(RecordCustomActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordCustomActivity_ViewBinding(final RecordCustomActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is missing or the view is not an
        // ItemButton, rather than leaving the field null.
        target.mIbCustomName = Utils.findRequiredViewAsType(source, R.id.ib_custom_name, "field 'mIbCustomName'", ItemButton.class);
        target.mLayoutCustomPhone = Utils.findRequiredViewAsType(source, R.id.layout_custom_phone, "field 'mLayoutCustomPhone'", ViewGroup.class);
        View view;
        // Looked up as a plain View first so the same reference can be cast into the field and
        // also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.ib_staff, "field 'mIbStaff' and method 'onViewClicked'");
        target.mIbStaff = Utils.castView(view, R.id.ib_staff, "field 'mIbStaff'", ItemButton.class);
        mIbStaffView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a
        // double tap from starting two pickers or two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_channel, "field 'mIbChannel' and method 'onViewClicked'");
        target.mIbChannel = Utils.castView(view, R.id.ib_channel, "field 'mIbChannel'", ItemButton.class);
        mIbChannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        mBtnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordCustomActivity target = this.target;
        // target is cleared first to mark the binding as spent; a repeated unbind call is caught
        // by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbCustomName = null;
        target.mLayoutCustomPhone = null;
        target.mIbStaff = null;
        target.mIbChannel = null;
        target.mBtnConfirm = null;

        // Listeners are removed through the kept views because the activity fields were nulled
        // above and no longer reach them.
        mIbStaffView.setOnClickListener(null);
        mIbStaffView = null;
        mIbChannelView.setOnClickListener(null);
        mIbChannelView = null;
        mBtnConfirmView.setOnClickListener(null);
        mBtnConfirmView = null;
    }
}
