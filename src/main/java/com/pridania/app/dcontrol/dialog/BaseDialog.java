package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog基类: binds the dialog's ButterKnife fields and listeners each time its content is set.
 */
public class BaseDialog extends AppCompatDialog {

    @Nullable
    private Unbinder mUnbinder;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Views exist only once content is set, so binding happens here. A new content view
        // replaces the earlier binding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this);
    }

    public String[] getStringArray(@ArrayRes int id) {
        return getContext().getResources().getStringArray(id);
    }
}
