package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;

/**
 * Bottom choice dialog with a title, a cancel button and a confirm button. Subclasses give their
 * own layout through getContentViewId; it must hold R.id.tv_title, R.id.btn_cancel and
 * R.id.btn_confirm.
 */
public class ChooseDialog extends BottomDialog {

    public ChooseDialog(Context context) {
        super(context);
        setContentView(getContentViewId());
    }

    @LayoutRes
    protected int getContentViewId() {
        return R.layout.dialog_choose;
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        super.setTitle(title);
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(getContext().getText(titleId));
    }

    /**
     * Hides the confirm button, for dialogs that act as soon as an item is chosen.
     */
    public void setConfirmHiden() {
        setConfirmVisibility(View.GONE);
    }

    public void setConfirmVisibility(int visibility) {
        View view = findViewById(R.id.btn_confirm);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setCancelVisibility(int visibility) {
        View view = findViewById(R.id.btn_cancel);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void onCancel() {
        cancel();
    }

    public void onConfirm() {
        dismiss();
    }
}
