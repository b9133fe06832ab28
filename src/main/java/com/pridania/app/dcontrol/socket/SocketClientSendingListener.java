/*
 * A single shared delegate that logs each stage of sending a socket packet through SocketHelper,
 * with the packet's message each time: begin and end at debug level, cancel at error level.
 */
package com.pridania.app.dcontrol.socket;

import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientSendingDelegate;
import com.vilyever.socketclient.helper.SocketPacket;

/**
 * 发送消息的监听，记录每个数据包的发送过程
 */
class SocketClientSendingListener implements SocketClientSendingDelegate {

    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it, so
     * every caller shares this one object.
     */
    private static final SocketClientSendingListener instance = new SocketClientSendingListener();

    static SocketClientSendingListener getInstance() {
        return instance;
    }

    private SocketClientSendingListener() {

    }

    @Override
    public void onSendPacketBegin(SocketClient client, SocketPacket packet) {
        SocketHelper.debug("开始发送：" + packet.getMessage());
    }

    @Override
    public void onSendPacketEnd(SocketClient client, SocketPacket packet) {
        SocketHelper.debug("发送完成：" + packet.getMessage());
    }

    @Override
    public void onSendPacketCancel(SocketClient client, SocketPacket packet) {
        SocketHelper.error("发送取消：" + packet.getMessage());
    }
}
