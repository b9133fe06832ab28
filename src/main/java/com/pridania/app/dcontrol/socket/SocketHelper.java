/*
 * Owns the one SocketClient the app uses and configures its framing, send limits and heartbeat
 * once in a static block. Connect, disconnect, send and logging are exposed as static calls.
 * connect() registers the sending, receive and lifecycle listeners before connecting. disconnect()
 * first turns off the lifecycle listener's auto-reconnect, and that listener turns heartbeats on
 * after a successful login.
 */
package com.pridania.app.dcontrol.socket;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.BuildConfig;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.util.Utils;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientAddress;
import com.vilyever.socketclient.helper.SocketHeartBeatHelper;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.util.CharsetUtil;

import net.izhuo.app.library.util.ILogCompat;

public final class SocketHelper {

    private static final String TAG = "SocketHelper";

    /**
     * Connect timeout in milliseconds, 30 seconds.
     */
    private static final int CONNECTION_TIMEOUT = 30 * 1000;

    private static final long HEART_BEAT_INTERVAL = 10_000;

    private static final long SEND_TIMEOUT = 60_000;

    /**
     * Each incoming packet starts with a 4-byte length header, converted to and from an int by
     * Utils.
     */
    private static final int RECEIVE_PACKET_LENGTH_DATA_LENGTH = 4;

    /**
     * Outgoing data is written in segments of 8 bytes.
     */
    private static final int SEND_SEGMENT_LENGTH = 8;

    private static final SocketClient CLIENT;

    static {
        CLIENT = new SocketClient();
        CLIENT.setCharsetName("UTF-8");
        CLIENT.setAddress(new SocketClientAddress(BuildConfig.REMOTE_IP, BuildConfig.REMOTE_PORT, CONNECTION_TIMEOUT));

        // 设定收发数据包的格式
        SocketPacketHelper socketPacketHelper = CLIENT.getSocketPacketHelper();
        // 设置接收数据包的方式，默认按长度(头文件)接收，也可设置按字节结尾接收，并于AutoReadByEndFlagData属性设置结尾标识
        socketPacketHelper.setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadByLength);
        // 设定接收数据头长度
        socketPacketHelper.setReceivePacketLengthDataLength(RECEIVE_PACKET_LENGTH_DATA_LENGTH);
        // 设定接收数据头底层发送的字节数据转换器
        socketPacketHelper.setReceivePacketDataLengthConvertor((socketPacketHelper1, data) -> Utils.byteToInt(data));
        // 设定发送数据头底层发送的字节数据转换器
        socketPacketHelper.setSendPacketLengthDataConvertor((socketPacketHelper1, value) -> Utils.intToByte(value));

        // 设置发送信息时，超时时间
        socketPacketHelper.setSendTimeout(SEND_TIMEOUT);
        socketPacketHelper.setSendTimeoutEnabled(true);
        // 发送数据分包大小
        socketPacketHelper.setSendSegmentLength(SEND_SEGMENT_LENGTH);
        socketPacketHelper.setSendSegmentEnabled(true);

        // 设定心跳包
        SocketHeartBeatHelper heartBeatHelper = CLIENT.getHeartBeatHelper();
        // Encoded once; the library compares incoming data with these bytes to flag heartbeats,
        // which SocketClientListener then ignores.
        final byte[] receiveHeartBeat = CharsetUtil.stringToData(SocketConstants.MSG_RECEIVE_HEART_BEAT, "UTF-8");
        // 发送数据的方式，每隔一段时间发送指定一次数据内容
        heartBeatHelper.setSendDataBuilder(socketHeartBeatHelper -> {
            // Read at every heartbeat, so the current selection is always sent; for example, id 12
            // becomes "@12".
            int id = EstateHelper.getSelectedStaffEstateId();
            return CharsetUtil.stringToData(String.format(SocketConstants.MSG_SEND_HEART_BEAT, String.valueOf(id)), "UTF-8");
        });
        // 接收数据的内容，当与受到的内容相同时，不做处理，若不相同，将收到的byte[]转换成字符串返回
        heartBeatHelper.setDefaultReceiveData(receiveHeartBeat);
        // 设定心跳发送间隔
        heartBeatHelper.setHeartBeatInterval(HEART_BEAT_INTERVAL);
        // 设定是否发送心跳包
        heartBeatHelper.setSendHeartBeatEnabled(true);
    }

    /**
     * Static-only holder, never instantiated.
     */
    private SocketHelper() {

    }

    public static void connect() {
        // Repeat calls do nothing while a connection exists or is under way.
        if (CLIENT.isConnected() || CLIENT.isConnecting()) {
            return;
        }
        // Listeners are registered on every call that passes the guard, and before connect() so
        // that no callback is missed.
        CLIENT.registerSocketClientSendingDelegate(SocketClientSendingListener.getInstance());
        CLIENT.registerSocketClientReceiveDelegate(SocketClientReceiveListener.getInstance());
        CLIENT.registerSocketClientDelegate(SocketClientListener.getInstance());
        CLIENT.connect();
    }

    public static void disconnect() {
        // Only a connected client is torn down.
        if (!CLIENT.isConnected()) {
            return;
        }
        // Must come before CLIENT.disconnect(): clearing the listener's handler first keeps the
        // resulting onDisconnected from scheduling a reconnect.
        SocketClientListener.getInstance().disconnect();
        CLIENT.disconnect();
    }

    public static void setSendHeartBeatEnabled(boolean enabled) {
        CLIENT.getHeartBeatHelper().setSendHeartBeatEnabled(enabled);
    }

    @Nullable
    public static SocketPacket send(byte[] data) {
        // Returns null when nothing is queued; otherwise it returns the packet from sendPacket.
        if (data == null) {
            return null;
        }
        // Only a disconnected or disconnecting client is refused, so a send made while connecting
        // still goes to the library.
        if (CLIENT.isDisconnected() || CLIENT.isDisconnecting()) {
            return null;
        }
        SocketPacket packet = new SocketPacket(data);
        return CLIENT.sendPacket(packet);
    }

    @Nullable
    public static SocketPacket send(CharSequence message) {
        // Null or empty text returns null, the same as null bytes above.
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        if (CLIENT.isDisconnected() || CLIENT.isDisconnecting()) {
            return null;
        }
        SocketPacket packet = new SocketPacket(message.toString());
        return CLIENT.sendPacket(packet);
    }

    /**
     * Logs at info level under TAG; error() below logs at error level.
     */
    static void debug(Object obj) {
        ILogCompat.i(TAG, obj);
    }

    static void error(Object obj) {
        ILogCompat.e(TAG, obj);
    }

}
