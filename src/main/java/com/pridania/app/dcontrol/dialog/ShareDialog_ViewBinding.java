/*
 * Binds the dialog's WeChat, QQ and cancel views to ShareDialog.onViewClicked through debouncing
 * click listeners. It keeps each view so unbind can detach the listeners and drop the references.
 */
package com.pridania.app.dcontrol.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View view2131296648;
    private View view2131296629;
    private View view2131296389;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        // The dialog window's decor view is used as the root in which the three ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the text
        // names the method in its error.
        view = Utils.findRequiredView(source, R.id.ib_wechat, "method 'onViewClicked'");
        view2131296648 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap triggers one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_qq, "method 'onViewClicked'");
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops the views from calling back into the released dialog.
        view2131296648.setOnClickListener(null);
        view2131296648 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
    }
}
