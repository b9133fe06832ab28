/*
 * Reacts to the shared socket client's lifecycle and incoming packets. On connect it cancels any
 * pending retry and logs in; on disconnect it schedules a retry on the main thread after 3
 * seconds. Each non-heartbeat packet is parsed as a JSON Response<SystemNotify>, ordinary notices
 * are acknowledged, and the code and payload are broadcast to NewMessageReceiver. One instance is
 * shared, and its nullable handler is the switch for auto-reconnect: disconnect() clears it, which
 * stops retries until the next successful connection creates it again.
 */
package com.pridania.app.dcontrol.socket;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.compat.SocketCompat;
import com.pridania.app.dcontrol.entity.SystemNotify;
import com.pridania.app.dcontrol.httprequest.entity.Response;
import com.pridania.app.dcontrol.receiver.NewMessageReceiver;
import com.google.gson.reflect.TypeToken;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IJsonDecoder;

class SocketClientListener extends SocketClientDelegate.SimpleSocketClientDelegate implements Handler.Callback {

    /**
     * Wait of 3000 ms between a drop and the retry.
     */
    private static final long RECONNECT_DELAYED = 3 * 1000;

    private static final int WHAT_RECONNECT = 0;

    private static final SocketClientListener instance = new SocketClientListener();

    static SocketClientListener getInstance() {
        return instance;
    }

    private SocketClientListener() {
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Counts retry attempts since the last successful connection; it is only used in the retry log
     * line.
     */
    private int mDisconnectCount;

    @Nullable
    private Handler mHandler;

    @Override
    public void onConnected(SocketClient client) {
        SocketHelper.debug("Socket连接成功");
        mDisconnectCount = 0;
        // Recreated here because disconnect() clears it, so a connection made after an explicit
        // disconnect turns auto-reconnect back on.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper(), this);
        }
        mHandler.removeMessages(WHAT_RECONNECT);
        SocketCompat.login();
    }

    @Override
    public void onDisconnected(SocketClient client) {
        // A null handler means disconnect() was called on purpose, so no retry is scheduled.
        if (mHandler == null) {
            return;
        }
        // Removing first keeps at most one retry pending, however many disconnect callbacks
        // arrive.
        mHandler.removeMessages(WHAT_RECONNECT);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(WHAT_RECONNECT, client), RECONNECT_DELAYED);
    }

    @Override
    public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
        // Heartbeat replies match the bytes set as default receive data in SocketHelper and carry
        // no notice.
        boolean isHeartBeat = responsePacket.isHeartBeat();
        if (isHeartBeat) {
            return;
        }
        String message = responsePacket.getMessage();
        SocketHelper.debug("收到消息：" + message);
        Response<SystemNotify> response = null;
        try {
            response = IJsonDecoder.jsonToObject(message, new TypeToken<Response<SystemNotify>>() {
            }.getType());
        } catch (Exception e) {
            SocketHelper.error(e.getMessage());
        }

        // Reached both when parsing throws and when the decoder yields null.
        if (response == null) {
            SocketHelper.error("消息格式错误");
            return;
        }

        SystemNotify data = response.getData();
        int code = response.getCode();

        switch (code) {
            // Heartbeats are switched on once the server accepts the login.
            case SocketConstants.CODE_LOGIN_SUCCESS:
                SocketHelper.setSendHeartBeatEnabled(true);
                break;

            // Login and account status codes get no receipt.
            case SocketConstants.CODE_LOGIN_FAILURE:
            case SocketConstants.CODE_OFFLINE:
            case SocketConstants.CODE_TOKEN_ERROR:
            case SocketConstants.CODE_STAFF_QUIT:
            case SocketConstants.CODE_STAFF_PERMISSION_CHANGED:
                break;

            default:
                // Any other code is treated as a notice, and its id is passed to
                // SocketCompat.receipt; for example, data with id 42 is acknowledged as 42.
                if (data != null) {
                    SocketCompat.receipt(data.getId());
                }
                break;
        }

        // Runs for every parsed packet, login and status codes included, so the receiver sees
        // every code.
        Context context = IAppHelper.getContext();
        Intent intent = new Intent(context, NewMessageReceiver.class);
        intent.setAction("me.intent.action.NEW_MESSAGE");
        intent.putExtra("code", code);
        intent.putExtra("message", data);
        context.sendBroadcast(intent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == WHAT_RECONNECT) {
            // obj is the client that onDisconnected put into the message.
            SocketClient client = (SocketClient) msg.obj;
            client.connect();
            SocketHelper.error("Socket连接失败，正在尝试重新连接，连接次数：" + (++mDisconnectCount));
        }
        // Returns true for every message, so all of them count as handled.
        return true;
    }

    void disconnect() {
        if (mHandler == null) {
            return;
        }
        // Dropping the pending retry and the handler is what keeps a later onDisconnected from
        // reconnecting.
        mHandler.removeMessages(WHAT_RECONNECT);
        mHandler = null;
    }

}
