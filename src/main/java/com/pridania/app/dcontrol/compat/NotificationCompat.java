/*
 * Turns a SystemNotify into a system notification. The constructor picks a NotificationHelper for
 * the notify's message type, and sendNotification passes that helper a text and the creation date.
 * The static notify ignores null and builds a fresh wrapper for each call.
 */
package com.pridania.app.dcontrol.compat;

import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.entity.SystemNotify;
import com.pridania.app.dcontrol.enums.MsgType;
import com.pridania.app.dcontrol.helper.NotificationHelper;

import net.izhuo.app.library.helper.IAppHelper;

public class NotificationCompat {
    private SystemNotify mNotify;
    private NotificationHelper mNotificationHelper;

    public NotificationCompat(@NonNull SystemNotify notify){
        mNotify = notify;
        mNotificationHelper = NotificationHelper.getInstance(IAppHelper.getContext(), notify.getMsgType());
    }

    public void sendNotification(){
        // OnekeyShare messages show their own content, and every other type shows its type
        // description instead.
        String text = mNotify.getMsgType() == MsgType.OnekeyShare ? mNotify.getContent() : mNotify.getMessageTypeDesc();
        mNotificationHelper.notify(text, mNotify.getCreateDate());
    }

    public static void notify(SystemNotify systemNotify){
        if(systemNotify == null) return;
        new NotificationCompat(systemNotify).sendNotification();
    }
}
