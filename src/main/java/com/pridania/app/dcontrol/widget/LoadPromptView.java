package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;

/**
 * Covers a screen's content while its data loads (a spinner), when there is none (a "no data"
 * prompt) or when loading failed (the error's message), and goes away on success. It starts in
 * the loading state (at the visibility its layout gives it).
 */
public class LoadPromptView extends FrameLayout {

    /** No data to show. */
    public static final int MODE_NOT_DATA = 0;
    /** Loading. */
    public static final int MODE_LOADING = 1;
    /** Loading failed. */
    public static final int MODE_FAILURE = 2;
    /** Loaded: the view is hidden. */
    public static final int MODE_SUCCESS = 3;

    private final ProgressBar mProgressBar;
    private final TextView mTvPrompt;
    @Nullable
    private CharSequence mFailureMessage;

    public LoadPromptView(Context context) {
        this(context, null);
    }

    public LoadPromptView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadPromptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgressBar = new ProgressBar(context);
        layout.addView(mProgressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvPrompt = new TextView(context);
        mTvPrompt.setGravity(Gravity.CENTER);
        layout.addView(mTvPrompt, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // While shown it takes the touches meant for the content below.
        setClickable(true);
        // Starts as loading; the visibility stays as the layout gave it.
        mTvPrompt.setVisibility(View.GONE);
    }

    /**
     * @param mode MODE_NOT_DATA, MODE_LOADING, MODE_FAILURE or MODE_SUCCESS
     */
    public void setMode(int mode) {
        if (mode != MODE_FAILURE) {
            // A failure message belongs to the failure it came with.
            mFailureMessage = null;
        }
        switch (mode) {
            case MODE_LOADING:
                mProgressBar.setVisibility(View.VISIBLE);
                mTvPrompt.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
            case MODE_NOT_DATA:
                mProgressBar.setVisibility(View.GONE);
                mTvPrompt.setVisibility(View.VISIBLE);
                mTvPrompt.setText(R.string.prompt_not_data);
                setVisibility(View.VISIBLE);
                break;
            case MODE_FAILURE:
                mProgressBar.setVisibility(View.GONE);
                mTvPrompt.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mFailureMessage)) {
                    mTvPrompt.setText(R.string.prompt_load_failure);
                } else {
                    mTvPrompt.setText(mFailureMessage);
                }
                setVisibility(View.VISIBLE);
                break;
            default:
                setVisibility(View.GONE);
                break;
        }
    }

    public void setSuccess() {
        setMode(MODE_SUCCESS);
    }

    /**
     * Shows what went wrong. With isShowPrompt (for example on a list's first page) the view covers
     * the content: "no data" for HttpException's no-data error, else the error's message. Without
     * it the content stays shown and the message, if any, comes as a toast ("no data" then only
     * means the list has no more).
     */
    public void setError(@Nullable Throwable throwable, boolean isShowPrompt) {
        boolean notData = throwable != null && HttpException.isNotData(throwable);
        String message = throwable == null ? null : throwable.getMessage();
        if (!isShowPrompt) {
            setSuccess();
            if (!notData && !TextUtils.isEmpty(message)) {
                ToastCompat.showText(message);
            }
            return;
        }
        if (notData) {
            setMode(MODE_NOT_DATA);
        } else {
            mFailureMessage = message;
            setMode(MODE_FAILURE);
        }
    }
}
