/*
 * Shows an app message of one MsgType in one of two ways: as an in-app dialog when the application
 * reports it is in the foreground, or otherwise as a status-bar notification, and only when
 * SettingHelper allows that type. Each instance keeps its own running message count, which becomes
 * the number shown on the notification. Notifications of a type are posted under the id
 * MsgType.value, so a newer one replaces the older one. The static helpers post or cancel
 * notifications without any instance state.
 */
package com.pridania.app.dcontrol.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.pridania.app.dcontrol.DControlApplication;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.LoginActivity;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.enums.MsgType;

import java.util.Date;

public class NotificationHelper {

    private Context mContext;

    /**
     * 消息类型
     */
    @Nullable
    private MsgType mMsgType;

    /**
     * 消息数量
     */
    private int mNoticeCount;

    private NotificationHelper(Context context, @Nullable MsgType msgType) {
        this.mContext = context;
        this.mMsgType = msgType;
    }

    /**
     * Not a singleton: every call builds a new helper, so two calls for the same type do not share
     * mNoticeCount.
     */
    public static NotificationHelper getInstance(Context context, MsgType msgType) {
        NotificationHelper helper;
        helper = new NotificationHelper(context, msgType);
        return helper;
    }

    /**
     * 清空消息数量
     */
    public void cleanMsgNum() {
        // Resets only this instance's count; notifications already posted keep their number until
        // they are replaced.
        mNoticeCount = 0;
    }

    /**
     * 发送一条app名称为标题的消息
     *
     * @param msg 消息内容
     * @param sentTime 消息发送时间
     */
    public synchronized void notify(String msg, String sentTime) {
        String title = mContext.getString(R.string.app_name);
        notify(title, msg, sentTime);
    }

    /**
     * 根据规则自动选择应该以通知栏方式还是以弹窗方式通知用户
     *
     * @param title 消息标题
     * @param msg 消息内容
     * @param sentTime 消息发送时间
     */
    public synchronized void notify(CharSequence title, CharSequence msg, String sentTime) {
        // With no type there is no notification id and no setting to check, so the message is
        // dropped.
        if (mMsgType == null) return;
        if (isNotify(mMsgType)) {
            // The count rises before the foreground check, so dialogs still add to the number on
            // the next notification. For example, two foreground messages and then one background
            // message post a notification with number 3.
            mNoticeCount++;
            if (((DControlApplication) DControlApplication.getInstance()).isForeground()) { // 当前应用处于前台
                DialogCompat.showMessage(mContext, msg, true, null);
            } else { // 应用处于后台
                // When parsing yields null, 0 is passed as the notification time.
                Date msgTime = DateFormatCompat.parse(sentTime);
                Notification notice = createNotification(
                        mContext, title, msg, msgTime != null ? msgTime.getTime() : 0, mNoticeCount);
                NotificationManager manager = getNotificationManager(mContext);
                // Using the type value as the id makes this notification replace any earlier one
                // of the same type, and lets clearNotification(context, type) cancel it.
                manager.notify(mMsgType.value, notice);
            }
        }
    }

    /**
     * 清除所有通知
     */
    public static void clearNotification(Context context) {
        getNotificationManager(context).cancelAll();
    }

    /**
     * 清除指定类型的通知
     *
     * @param msgType 通知类型
     */
    public static void clearNotification(Context context, MsgType msgType) {
        getNotificationManager(context).cancel(msgType.value);
    }

    /**
     * 快速创建一个不能点击的默认通知
     */
    public static void sendDefaultNotice(Context context, String title, String msg, boolean ongoing) {
        // No content intent is set, so tapping does nothing; with ongoing true the user cannot
        // swipe it away.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setOngoing(ongoing);
        builder.setPriority(Notification.PRIORITY_MAX);
        Notification notification = builder.setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        // Both static senders post under id 0, so each replaces whatever the other last showed.
        getNotificationManager(context).notify(0, notification);
    }

    /**
     * 创建一条可点击的通知消息
     *
     * @param title 消息标题
     * @param msg 消息内容
     */
    public static void sendMessageNotice(Context context, String title, String msg) {
        long time = System.currentTimeMillis();
        getNotificationManager(context).notify(0, createNotification(context,
                title, msg, time, 0));
    }

    /**
     * 根据设置来判断指定的类型的消息是否应该以通知栏(或者通知声音)方式通知用户
     *
     * @param msgType 消息类型
     * @return 应该通知用户返回true，否则返回false
     */
    private boolean isNotify(MsgType msgType) {
        // Only ExceptionDeal and ConsultantReplace are gated by settings; every other type is
        // always notified.
        boolean isNotify = true;
        switch (msgType) {
            case ExceptionDeal:
                isNotify = SettingHelper.isNotifyExceptionDeal();
                break;
            case ConsultantReplace:
                isNotify = SettingHelper.isNotifyPurchaseAdviserReplacedInfo();
                break;
        }
        return isNotify;
    }

    /**
     * Builds an auto-cancelling notification with the default sound and lights. A tap on it opens
     * LoginActivity as the app launcher would.
     */
    private static Notification createNotification(Context context, CharSequence title, CharSequence msg, long time, int number) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        Notification notice = builder.setContentTitle(title)
                .setContentText(msg)
                .setTicker(msg)
                .setWhen(time)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setNumber(number)
                .build();
        notice.flags |= Notification.FLAG_AUTO_CANCEL;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, LoginActivity.class));
        // NEW_TASK is needed because the context may not be an activity; RESET_TASK_IF_NEEDED
        // brings the app's task back to its root when it is relaunched.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        notice.contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        return notice;
    }

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
