/*
 * Shows a centered dialog with an optional title, one text field (with optional hint, preset text
 * and length limit) and up to two buttons, and lets callers read the field's text back. Callers
 * set everything on the nested Builder, and nothing reaches the views until create() or show().
 * create() builds a fresh dialog, whose init() has already inflated the layout and looked up the
 * four views. It then copies the stored settings onto those views and wires both buttons to one
 * click handler. That handler runs the matching listener and then dismisses the dialog.
 */
package com.pridania.app.dcontrol.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.IContext;

public class EditTextDialog extends BaseDialog {

    /**
     * Looked up by id in init(); create() reaches these private fields directly because Builder is
     * a nested class.
     */
    private TextView mTvTile;
    private TextView mTvMessage;

    private Button mBtnPositive;
    private Button mBtnNegative;

    /**
     * A theme id of 0 falls below the threshold in resolveDialogTheme, so the context theme's
     * alertDialogTheme is used instead.
     */
    protected EditTextDialog(@NonNull Context context) {
        this(context, 0);
    }

    protected EditTextDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        init();
    }

    /**
     * This constructor bypasses resolveDialogTheme and hands the cancel settings straight to
     * BaseDialog.
     */
    protected EditTextDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
        init();
    }

    /**
     * Reads the text view at call time, so inside a button listener it returns what the field held
     * when the button was pressed, not what the Builder passed to setMessage.
     */
    public CharSequence getText() {
        return mTvMessage.getText();
    }

    /**
     * Runs from the constructors, so the views exist before the Builder's create() fills them. If
     * the window is null, the background and gravity changes are skipped.
     */
    private void init() {
        setContentView(R.layout.dialog_edit_text_alert);
        mTvTile = ButterKnife.findById(this, R.id.tv_title);
        mTvMessage = ButterKnife.findById(this, R.id.tv_message);
        mBtnPositive = ButterKnife.findById(this, R.id.btn_positive);
        mBtnNegative = ButterKnife.findById(this, R.id.btn_negative);
        Window window = getWindow();
        if (window != null) {
            // Clears the window's default background so that only the layout's own backgrounds are
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
    }

    /**
     * Ids at or above 0x01000000 are returned unchanged. Any smaller value, such as 0 from the
     * one-argument constructor, is replaced by whatever alertDialogTheme resolves to in the
     * context's theme.
     */
    @SuppressLint("ResourceType")
    private static int resolveDialogTheme(@NonNull Context context, @StyleRes int resId) {
        if (resId >= 0x01000000) {
            return resId;
        } else {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
            return outValue.resourceId;
        }
    }

    /**
     * Holds the dialog settings as plain fields. Each create() call builds a new dialog from the
     * current values, so one Builder can produce several dialogs.
     */
    public static class Builder {
        private final Context mContext;
        private final int mTheme;

        private CharSequence mTitle;
        private CharSequence mHint;
        private CharSequence mMessage;
        /**
         * The value -1 means no length limit. create() adds a LengthFilter only for other values.
         */
        private int mMaxCount = -1;

        /**
         * Both cancel flags default to true, so a dialog that is never configured can be cancelled
         * by the back key and by a touch outside.
         */
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private CharSequence mNegativeButtonText;
        private ColorStateList mNegativeButtonTextColor;
        private DialogInterface.OnClickListener mNegativeButtonListener;
        private CharSequence mPositiveButtonText;
        private ColorStateList mPositiveButtonTextColor;
        private DialogInterface.OnClickListener mPositiveButtonListener;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnKeyListener mOnKeyListener;
        private DialogInterface.OnDismissListener mOnDismissListener;

        public Builder(@NonNull Context context, @StyleRes int themeResId) {
            mTheme = themeResId;
            mContext = context;
        }

        public Builder(@NonNull Context context) {
            // The default translucent style goes through resolveDialogTheme as well, so it is kept
            // unless its id falls below 0x01000000.
            this(context, resolveDialogTheme(context, R.style.AppTheme_Dialog_Translucent));
        }

        public Builder(@NonNull IContext iContext) {
            // Both IContext constructors build on the activity it returns, so that activity is the
            // dialog's context.
            this(iContext.getActivity());
        }

        public Builder(@NonNull IContext iContext, @StyleRes int themeResId) {
            this(iContext.getActivity(), themeResId);
        }

        public Context getContext() {
            return mContext;
        }


        /**
         * This setter returns nothing, so it cannot sit inside a call chain and must be a separate
         * statement.
         */
        public void setMaxCount(@IntRange(from = 0) int maxCount) {
            mMaxCount = maxCount;
        }

        public Builder setTitle(@StringRes int titleId) {
            // The string-resource overloads resolve the text right away through mContext.getText,
            // so the Builder stores text rather than ids.
            return setTitle(mContext.getText(titleId));
        }

        public Builder setTitle(@Nullable CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setHint(@StringRes int hintId) {
            mHint = mContext.getText(hintId);
            return this;
        }

        public Builder setHint(@Nullable CharSequence hint) {
            mHint = hint;
            return this;
        }

        public Builder setMessage(@StringRes int messageId) {
            mMessage = mContext.getText(messageId);
            return this;
        }

        public Builder setMessage(@Nullable CharSequence message) {
            mMessage = message;
            return this;
        }

        /**
         * Every positive-button overload ends in the ColorStateList and CharSequence form. A null
         * color keeps the layout's text color, and an int color is wrapped with
         * ColorStateList.valueOf.
         */
        public Builder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(null, textId, listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(null, text, listener);
        }

        public Builder setPositiveButton(@ColorInt int textColor, @StringRes int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(ColorStateList.valueOf(textColor), textId, listener);
        }

        public Builder setPositiveButton(@ColorInt int textColor, CharSequence text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(ColorStateList.valueOf(textColor), text, listener);
        }

        public Builder setPositiveButton(ColorStateList textColorStateList, @StringRes int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(textColorStateList, mContext.getText(textId), listener);
        }

        public Builder setPositiveButton(ColorStateList textColorStateList, CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveButtonText = text;
            mPositiveButtonListener = listener;
            mPositiveButtonTextColor = textColorStateList;
            return this;
        }

        /**
         * This mirrors the positive overloads: a null color leaves the layout's color in place,
         * and every form ends in the last overload.
         */
        public Builder setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(null, textId, listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(null, text, listener);
        }

        public Builder setNegativeButton(@ColorInt int textColor, @StringRes int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(ColorStateList.valueOf(textColor), textId, listener);
        }

        public Builder setNegativeButton(@ColorInt int textColor, CharSequence text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(ColorStateList.valueOf(textColor), text, listener);
        }

        public Builder setNegativeButton(ColorStateList textColorStateList, @StringRes int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(textColorStateList, mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(ColorStateList textColorStateList, CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeButtonText = text;
            mNegativeButtonListener = listener;
            mNegativeButtonTextColor = textColorStateList;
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

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            mOnKeyListener = listener;
            return this;
        }

        public EditTextDialog create() {
            // A new dialog is made on every call, using the theme fixed when the Builder was
            // constructed.
            final EditTextDialog dialog = new EditTextDialog(mContext, mTheme);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            if (mMaxCount != -1) {
                // setFilters replaces any filters the view already had. For example, mMaxCount 0
                // leaves the field unable to accept any characters.
                dialog.mTvMessage.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mMaxCount) });
            }
            dialog.mTvTile.setText(mTitle);
            // The title view is hidden when the title is null or "", so the dialog has no empty
            // header row.
            dialog.mTvTile.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            dialog.mTvMessage.setText(mMessage);
            dialog.mTvMessage.setHint(mHint);
            // A missing button is hidden, and the remaining button gets the background that rounds
            // the whole bottom edge. If both texts are empty, both buttons end up hidden.
            if (TextUtils.isEmpty(mNegativeButtonText)) {
                dialog.mBtnNegative.setVisibility(View.GONE);
                dialog.mBtnPositive.setBackgroundResource(R.drawable.selector_radius_button_bottom);
            }
            if (TextUtils.isEmpty(mPositiveButtonText)) {
                dialog.mBtnPositive.setVisibility(View.GONE);
                dialog.mBtnNegative.setBackgroundResource(R.drawable.selector_radius_button_bottom);
            }
            // When both buttons are shown, each takes a one-sided rounded background so that
            // together they form the dialog's bottom corners.
            if(!TextUtils.isEmpty(mPositiveButtonText) && !TextUtils.isEmpty(mNegativeButtonText)) {
                dialog.mBtnNegative.setVisibility(View.VISIBLE);
                dialog.mBtnPositive.setVisibility(View.VISIBLE);
                dialog.mBtnNegative.setBackgroundResource(R.drawable.selector_radius_button_bottom_left);
                dialog.mBtnPositive.setBackgroundResource(R.drawable.selector_radius_button_bottom_right);
            }
            // Colors are applied only when set, so the layout's default colors stay in place
            // otherwise.
            if(mNegativeButtonTextColor != null) {
                dialog.mBtnNegative.setTextColor(mNegativeButtonTextColor);
            }
            if(mPositiveButtonTextColor != null) {
                dialog.mBtnPositive.setTextColor(mPositiveButtonTextColor);
            }
            dialog.mBtnNegative.setText(mNegativeButtonText);
            dialog.mBtnPositive.setText(mPositiveButtonText);
            // The lambda reads the listener fields through this reference when a button is
            // clicked. Changing the Builder's listeners after create() therefore changes what an
            // existing dialog calls.
            final Builder builder = this;
            View.OnClickListener onClickListener = v -> {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        if (builder.mPositiveButtonListener != null) {
                            builder.mPositiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                        break;
                    case R.id.btn_negative:
                        if (builder.mNegativeButtonListener != null) {
                            builder.mNegativeButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                        break;
                }
                // Dismissal follows every button click, whether or not a listener was set.
                dialog.dismiss();
            };
            dialog.mBtnNegative.setOnClickListener(onClickListener);
            dialog.mBtnPositive.setOnClickListener(onClickListener);
            // While cancelable, touching outside cancels only when mCanceledOnTouchOutside is
            // true.
            if (mCancelable) {
                dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }
            // These are set even when null, which leaves the dialog with no cancel or dismiss
            // callback.
            dialog.setOnCancelListener(mOnCancelListener);
            dialog.setOnDismissListener(mOnDismissListener);
            if (mOnKeyListener != null) {
                dialog.setOnKeyListener(mOnKeyListener);
            }
            return dialog;
        }

        public EditTextDialog show() {
            // This is create() followed by show(); the returned dialog is already visible.
            final EditTextDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
