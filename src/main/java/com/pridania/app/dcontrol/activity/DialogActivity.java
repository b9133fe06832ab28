package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;

/**
 * An alert shown as a screen of its own, so it can be shown from any context (a push notice, a
 * forced log-out). Built with Builder; show starts it, builderIntent gives the intent to start
 * later. The button listeners stay in this process and are looked up by an id the intent carries.
 */
public class DialogActivity extends Activity {

    private static final String KEY_MESSAGE = "message";
    private static final String KEY_POSITIVE_TEXT = "positiveText";
    private static final String KEY_NEGATIVE_TEXT = "negativeText";
    private static final String KEY_CANCELABLE = "cancelable";
    private static final String KEY_CANCELED_ON_TOUCH_OUTSIDE = "canceledOnTouchOutside";
    private static final String KEY_PLAY_RANGING = "playRanging";
    private static final String KEY_LISTENER_ID = "listenerId";

    /**
     * Listeners of the dialogs built, by id: [positive, negative].
     */
    private static final SparseArray<OnClickListener[]> LISTENERS = new SparseArray<>();
    private static int sNextListenerId = 1;

    private boolean isCancelable;
    private boolean isCanceledOnTouchOutside;
    private int mListenerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        Intent intent = getIntent();
        isCancelable = intent.getBooleanExtra(KEY_CANCELABLE, true);
        isCanceledOnTouchOutside = intent.getBooleanExtra(KEY_CANCELED_ON_TOUCH_OUTSIDE, true);
        mListenerId = intent.getIntExtra(KEY_LISTENER_ID, 0);
        setFinishOnTouchOutside(isCancelable && isCanceledOnTouchOutside);

        TextView tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText(intent.getCharSequenceExtra(KEY_MESSAGE));
        setupButton(findViewById(R.id.btn_positive), intent.getCharSequenceExtra(KEY_POSITIVE_TEXT), 0);
        setupButton(findViewById(R.id.btn_negative), intent.getCharSequenceExtra(KEY_NEGATIVE_TEXT), 1);

        if (intent.getBooleanExtra(KEY_PLAY_RANGING, false)) {
            playRinging();
        }
    }

    /**
     * A button without text is hidden. A click calls its listener, if any, and closes the dialog.
     */
    private void setupButton(Button button, @Nullable CharSequence text, final int index) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        final int which = index == 0 ? android.content.DialogInterface.BUTTON_POSITIVE
                : android.content.DialogInterface.BUTTON_NEGATIVE;
        button.setOnClickListener(v -> {
            OnClickListener[] listeners = LISTENERS.get(mListenerId);
            OnClickListener listener = listeners == null ? null : listeners[index];
            if (listener != null) {
                listener.onClick(this, which);
            }
            finish();
        });
    }

    /**
     * Plays the default notification sound once, to draw attention to the notice.
     */
    private void playRinging() {
        Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog only while it is cancelable.
        if (isCancelable) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            LISTENERS.remove(mListenerId);
        }
    }

    public interface OnClickListener {
        /**
         * @param which DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE
         */
        void onClick(DialogActivity dialog, int which);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mMessage;
        private CharSequence mPositiveText;
        private OnClickListener mPositiveListener;
        private CharSequence mNegativeText;
        private OnClickListener mNegativeListener;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mPlayRanging;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        public Builder setMessage(@Nullable CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, @Nullable OnClickListener listener) {
            mPositiveText = mContext.getText(textId);
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textId, @Nullable OnClickListener listener) {
            mNegativeText = mContext.getText(textId);
            mNegativeListener = listener;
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

        /**
         * Whether the notification sound plays when the dialog shows.
         */
        public Builder setPlayRanging(boolean playRanging) {
            mPlayRanging = playRanging;
            return this;
        }

        /**
         * The intent that shows this dialog; its listeners are kept until the dialog closes.
         */
        public Intent builderIntent() {
            int listenerId = sNextListenerId++;
            LISTENERS.put(listenerId, new OnClickListener[]{mPositiveListener, mNegativeListener});
            Intent intent = new Intent(mContext, DialogActivity.class)
                    .putExtra(KEY_MESSAGE, mMessage)
                    .putExtra(KEY_POSITIVE_TEXT, mPositiveText)
                    .putExtra(KEY_NEGATIVE_TEXT, mNegativeText)
                    .putExtra(KEY_CANCELABLE, mCancelable)
                    .putExtra(KEY_CANCELED_ON_TOUCH_OUTSIDE, mCanceledOnTouchOutside)
                    .putExtra(KEY_PLAY_RANGING, mPlayRanging)
                    .putExtra(KEY_LISTENER_ID, listenerId);
            // A context that is not a screen needs a new task to start one.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        public void show() {
            mContext.startActivity(builderIntent());
        }
    }
}
