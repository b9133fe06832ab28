/*
 * Static helpers that open yes/no and message dialogs through two paths: IAlertDialog.Builder,
 * which returns or shows an in-window dialog, and DialogActivity.Builder, which either shows its
 * dialog or produces an Intent through builderIntent(). Each resource-id overload resolves its
 * text through the given Activity or Context and then delegates to the matching CharSequence
 * overload, which holds the whole builder chain. No state is kept between calls, and each call
 * builds a fresh builder. Unless the caller passes its own button texts, the buttons use
 * R.string.box_btn_sure and R.string.box_btn_cancel, and showMessage uses R.string.btn_kown.
 */
package com.pridania.app.dcontrol.compat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.DialogActivity;
import com.pridania.app.dcontrol.dialog.IAlertDialog;

public class DialogCompat {

    /**
     * A message, positive or negative id of 0 becomes null instead of being looked up, and the
     * title is always null. For example, show(a, msgId, okId, 0, l) passes a null negative text to
     * the builder chain.
     */
    public static IAlertDialog show(@NonNull Activity activity, @StringRes int message, @StringRes int positiveText, @StringRes int negativeText, DialogInterface.OnClickListener listener) {
        return show(
                activity,
                null,
                message == 0 ? null : activity.getText(message),
                positiveText == 0 ? null : activity.getText(positiveText),
                negativeText == 0 ? null : activity.getText(negativeText),
                listener
        );
    }



    /**
     * Every id, the title included, is resolved with getText, which keeps styled resource text,
     * unlike getString in the Context overloads below.
     */
    public static IAlertDialog show(@NonNull Activity activity, @StringRes int title, @StringRes int message, @StringRes int positiveText, @StringRes int negativeText, DialogInterface.OnClickListener listener) {
        return show(
                activity,
                activity.getText(title),
                activity.getText(message),
                activity.getText(positiveText),
                activity.getText(negativeText),
                listener
        );
    }

    /**
     * The same listener is registered on both buttons, so it is reached from either choice. The
     * built dialog is returned so the caller can keep and dismiss it.
     */
    public static IAlertDialog show(@NonNull Activity activity, CharSequence title, CharSequence message, CharSequence positiveText, CharSequence negativeText, DialogInterface.OnClickListener listener) {
        return new IAlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(negativeText, listener)
                .show();
    }


    /**
     * Context.getString returns a plain String, so any styling in the resource is dropped before
     * delegating.
     */
    public static void show(@NonNull Context context, @StringRes int message, DialogInterface.OnClickListener listener){
        show(context, context.getString(message), listener);
    }

    /**
     * Only the confirm button reaches the caller's listener, because the cancel button is given a
     * null listener. The dialog can be dismissed both by touching outside it and by cancelling,
     * and nothing is returned to the caller.
     */
    public static void show(@NonNull Context context, CharSequence message, DialogInterface.OnClickListener listener){
        new IAlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.box_btn_sure, listener)
                .setNegativeButton(R.string.box_btn_cancel, null)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .show();
    }

    public static void showAppDialog(@NonNull Context context, @StringRes int message, DialogActivity.OnClickListener listener){
        showAppDialog(context, context.getString(message), listener);
    }

    /**
     * Same button and cancel setup as the IAlertDialog version above, but it goes through
     * DialogActivity.Builder and takes a DialogActivity.OnClickListener.
     */
    public static void showAppDialog(@NonNull Context context, CharSequence message, DialogActivity.OnClickListener listener){
        new DialogActivity.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.box_btn_sure, listener)
                .setNegativeButton(R.string.box_btn_cancel, null)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .show();
    }

    /**
     * Resolves the message with getString and forwards both flags unchanged to the CharSequence
     * overload.
     */
    public static void showConfirm(@NonNull Context context, @StringRes int message, boolean horizontalRanging, boolean touchAndCancel, DialogActivity.OnClickListener listener){
        showConfirm(context, context.getString(message), horizontalRanging, touchAndCancel, listener);
    }

    public static void showMessage(@NonNull Context context, @StringRes int message, boolean horizontalRanging, DialogActivity.OnClickListener listener){
        showMessage(context, context.getString(message), horizontalRanging, listener);
    }

    /**
     * Has a single confirm button. The flag touchAndCancel drives both setCanceledOnTouchOutside
     * and setCancelable, so false turns off both ways of dismissing. The flag horizontalRanging is
     * passed straight to setPlayRanging.
     */
    public static void showConfirm(@NonNull Context context, CharSequence message, boolean horizontalRanging, boolean touchAndCancel, DialogActivity.OnClickListener listener){
        new DialogActivity.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.box_btn_sure, listener)
                .setCanceledOnTouchOutside(touchAndCancel)
                .setCancelable(touchAndCancel)
                .setPlayRanging(horizontalRanging)
                .show();
    }

    /**
     * Has a single button labelled R.string.btn_kown and is always cancelable. Only
     * horizontalRanging can be chosen by the caller.
     */
    public static void showMessage(@NonNull Context context, CharSequence message, boolean horizontalRanging, DialogActivity.OnClickListener listener){
        new DialogActivity.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_kown, listener)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setPlayRanging(horizontalRanging)
                .show();
    }

    public static Intent buildConfirmIntent(@NonNull Context context, @StringRes int message, boolean horizontalRanging, boolean touchAndCancel, DialogActivity.OnClickListener listener){
        return buildConfirmIntent(context, context.getString(message), horizontalRanging, touchAndCancel, listener);
    }

    /**
     * Uses the same configuration as showConfirm but ends in builderIntent() instead of show(), so
     * nothing is displayed until the caller starts the returned Intent.
     */
    public static Intent buildConfirmIntent(@NonNull Context context, CharSequence message, boolean horizontalRanging, boolean touchAndCancel, DialogActivity.OnClickListener listener){
        return  new DialogActivity.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.box_btn_sure, listener)
                .setCanceledOnTouchOutside(touchAndCancel)
                .setCancelable(touchAndCancel)
                .setPlayRanging(horizontalRanging)
                .builderIntent();
    }
}
