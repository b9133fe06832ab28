/*
 * Centered alert assembled by Builder: create makes a fresh dialog each time and copies the
 * builder's texts and listeners into it. A title, message or button with empty text is hidden. A
 * button click runs its listener, if any, and then always dismisses. Back presses and outside taps
 * cancel without calling either listener.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;

/**
 * The app's alert: a title, a message and up to two buttons, built through Builder. Every button
 * click dismisses the dialog after its listener runs.
 */
public class IAlertDialog extends BaseDialog {

    private TextView mTvTitle;
    private TextView mTvMessage;
    private Button mBtnPositive;
    private Button mBtnNegative;

    protected IAlertDialog(@NonNull Context context) {
        // The translucent dialog theme, with the window background cleared below, leaves only the
        // layout's own drawables visible.
        super(context, R.style.AppTheme_Dialog_Translucent);
        setContentView(R.layout.dialog_alert);
        // Looked up directly after setContentView; the BaseDialog binding has no @BindView fields
        // to fill here.
        mTvTitle = ButterKnife.findById(this, R.id.tv_title);
        mTvMessage = ButterKnife.findById(this, R.id.tv_message);
        mBtnPositive = ButterKnife.findById(this, R.id.btn_positive);
        mBtnNegative = ButterKnife.findById(this, R.id.btn_negative);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attr = window.getAttributes();
            // Centering is set on the window attributes, so the dialog ignores any gravity the
            // theme gives.
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositiveButtonText;
        private DialogInterface.OnClickListener mPositiveButtonListener;
        private CharSequence mNegativeButtonText;
        private DialogInterface.OnClickListener mNegativeButtonListener;
        /**
         * Both default to true, so without these calls the dialog closes on back press and on a
         * tap outside.
         */
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        public Builder setTitle(@Nullable CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(@Nullable CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, @Nullable DialogInterface.OnClickListener listener) {
            // The text is resolved at once with the builder's context, not when the dialog is
            // created.
            return setPositiveButton(mContext.getText(textId), listener);
        }

        public Builder setPositiveButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
            mPositiveButtonText = text;
            mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textId, @Nullable DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
            mNegativeButtonText = text;
            mNegativeButtonListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public IAlertDialog create() {
            // The constructor is protected, so outside subclasses and this package, alerts come
            // only through this builder. Each call gives a new dialog.
            final IAlertDialog dialog = new IAlertDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            // An empty title or message hides its row instead of leaving a blank gap.
            dialog.mTvTitle.setText(mTitle);
            dialog.mTvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            dialog.mTvMessage.setText(mMessage);
            dialog.mTvMessage.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
            // A button without text is hidden.
            dialog.mBtnPositive.setText(mPositiveButtonText);
            dialog.mBtnPositive.setVisibility(TextUtils.isEmpty(mPositiveButtonText) ? View.GONE : View.VISIBLE);
            dialog.mBtnNegative.setText(mNegativeButtonText);
            dialog.mBtnNegative.setVisibility(TextUtils.isEmpty(mNegativeButtonText) ? View.GONE : View.VISIBLE);
            // Copied into locals so that later builder changes do not alter the handlers of a
            // dialog already created.
            final DialogInterface.OnClickListener positive = mPositiveButtonListener;
            final DialogInterface.OnClickListener negative = mNegativeButtonListener;
            dialog.mBtnPositive.setOnClickListener(v -> {
                if (positive != null) {
                    // The listener receives the dialog and BUTTON_POSITIVE, as platform alert
                    // listeners do.
                    positive.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                // Dismissal follows even without a listener, so a listener cannot keep the alert
                // open.
                dialog.dismiss();
            });
            dialog.mBtnNegative.setOnClickListener(v -> {
                if (negative != null) {
                    negative.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
                dialog.dismiss();
            });
            return dialog;
        }

        /**
         * Shortcut for create followed by show; the dialog is returned so the caller can dismiss
         * it later.
         */
        public IAlertDialog show() {
            IAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
