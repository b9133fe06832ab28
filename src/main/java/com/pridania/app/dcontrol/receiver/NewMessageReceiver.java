/*
 * Handles the app's new-message broadcasts, each carrying an integer code. Codes 5, 7, 8, 13 and
 * 14 log the user out locally and return to login with a prompt matching the code. A missing code
 * is ignored. Any other code expects a SystemNotify parcel, which is posted on the event bus and
 * shown as a notification.
 */
package com.pridania.app.dcontrol.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.compat.NotificationCompat;
import com.pridania.app.dcontrol.entity.SystemNotify;
import com.pridania.app.dcontrol.helper.AccountHelper;

import org.greenrobot.eventbus.EventBus;

public class NewMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals("me.intent.action.NEW_MESSAGE", intent.getAction())) {
            return;
        }

        // -1 is the default when the extra is absent, so broadcasts without a code are dropped.
        int code = intent.getIntExtra("code", -1);
        if (code == -1) {
            return;
        }

        if (code == 5) {
            logout(context, R.string.prompt_offline);
            return;
        }

        // Codes 7 and 8 share the token-error prompt.
        if (code == 7 || code == 8) {
            logout(context, R.string.prompt_token_error);
            return;
        }

        if (code == 13) {
            logout(context, R.string.prompt_staff_quit_error);
            return;
        }

        if (code == 14) {
            logout(context, R.string.prompt_staff_permission_error);
            return;
        }

        // Reached only for codes that are not logout codes; without a parcel nothing is posted or
        // shown.
        SystemNotify message = BundleCompat.getParcelable(intent, "message");
        if (message == null) {
            return;
        }

        EventBus.getDefault().post(message);
        NotificationCompat.notify(message);
    }

    /**
     * Clears the local session first, then closes every open activity and starts login with a
     * confirmation dialog showing the given message.
     */
    private void logout(Context context, @StringRes int stringId) {
        AccountHelper.localLogout();
        AccountHelper.closeAllActivityStartLogin(context, DialogCompat.buildConfirmIntent(context, stringId, true, false, null));
    }

}
