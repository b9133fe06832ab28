package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;

/**
 * A form row: a prompt (the label) on the left, a value on the right and an optional icon after
 * the value. The value is typed in when the row is editable (attribute valueEditable), otherwise
 * it is set by code and the row is usually clicked as a whole.
 * <p>
 * Attributes (styleable ItemButton): promptText, valueText, valueHint, valueDrawable,
 * valueEditable, android:inputType.
 */
public class ItemButton extends LinearLayout {

    private final TextView mTvPrompt;
    private final TextView mTvValue;
    private final ImageView mIvValueDrawable;

    public ItemButton(Context context) {
        this(context, null);
    }

    public ItemButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), getPaddingTop(), dp(15), getPaddingBottom());
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemButton, defStyleAttr, 0);
        CharSequence prompt = array.getText(R.styleable.ItemButton_promptText);
        CharSequence value = array.getText(R.styleable.ItemButton_valueText);
        CharSequence hint = array.getText(R.styleable.ItemButton_valueHint);
        Drawable valueDrawable = array.getDrawable(R.styleable.ItemButton_valueDrawable);
        boolean editable = array.getBoolean(R.styleable.ItemButton_valueEditable, false);
        int inputType = array.getInt(R.styleable.ItemButton_android_inputType, InputType.TYPE_CLASS_TEXT);
        array.recycle();

        mTvPrompt = new TextView(context);
        mTvPrompt.setText(prompt);
        addView(mTvPrompt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (editable) {
            EditText editText = new EditText(context);
            editText.setBackground(null);
            editText.setInputType(inputType);
            mTvValue = editText;
        } else {
            mTvValue = new TextView(context);
        }
        mTvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mTvValue.setPadding(dp(10), 0, 0, 0);
        if (!editable || (inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
            mTvValue.setSingleLine(true);
            mTvValue.setEllipsize(editable ? null : TextUtils.TruncateAt.END);
        }
        mTvValue.setText(value);
        mTvValue.setHint(hint);
        addView(mTvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mIvValueDrawable = new ImageView(context);
        mIvValueDrawable.setPadding(dp(5), 0, 0, 0);
        addView(mIvValueDrawable, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setValueDrawable(valueDrawable);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public CharSequence getPrompt() {
        return mTvPrompt.getText();
    }

    public void setPromptText(@Nullable CharSequence prompt) {
        mTvPrompt.setText(prompt);
    }

    public void setPromptText(@StringRes int resId) {
        mTvPrompt.setText(resId);
    }

    /**
     * The value shown or typed, "" when there is none.
     */
    public CharSequence getValue() {
        return mTvValue.getText();
    }

    public void setValueText(@Nullable CharSequence value) {
        mTvValue.setText(value);
    }

    public void setValueText(@StringRes int resId) {
        mTvValue.setText(resId);
    }

    /**
     * The value's hint (shown while it is empty).
     */
    public void setHint(@StringRes int resId) {
        mTvValue.setHint(resId);
    }

    /**
     * The icon after the value; null hides it.
     */
    public void setValueDrawable(@Nullable Drawable drawable) {
        mIvValueDrawable.setImageDrawable(drawable);
        mIvValueDrawable.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The icon after the value from a resource; 0 hides it.
     */
    public void setValueDrawable(@DrawableRes int resId) {
        setValueDrawable(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Clicks on the value alone; null gives them back to the row.
     */
    public void setValueClickListener(@Nullable OnClickListener listener) {
        mTvValue.setOnClickListener(listener);
        if (listener == null) {
            mTvValue.setClickable(false);
        }
    }

    /**
     * Clicks on the icon after the value alone; null gives them back to the row.
     */
    public void setValueDrawableClickListener(@Nullable OnClickListener listener) {
        mIvValueDrawable.setOnClickListener(listener);
        if (listener == null) {
            mIvValueDrawable.setClickable(false);
        }
    }

    public void setOnValueFocusChangedListener(@Nullable OnFocusChangeListener listener) {
        mTvValue.setOnFocusChangeListener(listener);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mTvValue.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        mTvValue.removeTextChangedListener(watcher);
    }

    public void setFilters(InputFilter[] filters) {
        mTvValue.setFilters(filters);
    }

    /**
     * Puts the cursor after the last character of an editable value.
     */
    public void setSelectionToEnd() {
        if (mTvValue instanceof EditText) {
            EditText editText = (EditText) mTvValue;
            editText.setSelection(editText.length());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mTvPrompt == null) {
            // Called while the view is being built, before its parts exist.
            return;
        }
        mTvPrompt.setEnabled(enabled);
        mTvValue.setEnabled(enabled);
        mIvValueDrawable.setEnabled(enabled);
    }
}
