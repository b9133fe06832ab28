/*
 * A single shared delegate that logs each stage of receiving a socket packet through SocketHelper:
 * start and finish at debug level, cancellation at error level.
 */
package com.pridania.app.dcontrol.socket;

import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketResponsePacket;

/**
 * 接收消息的监听，记录每个数据包的接收过程
 */
class SocketClientReceiveListener implements SocketClientReceivingDelegate {

    /**
     * Created eagerly; with the private constructor, getInstance always returns this same object.
     */
    private static final SocketClientReceiveListener instance = new SocketClientReceiveListener();

    static SocketClientReceiveListener getInstance() {
        return instance;
    }

    private SocketClientReceiveListener() {

    }

    @Override
    public void onReceivePacketBegin(SocketClient client, SocketResponsePacket packet) {
        SocketHelper.debug("开始接收");
    }

    @Override
    public void onReceivePacketEnd(SocketClient client, SocketResponsePacket packet) {
        // Only the finish log includes the packet's message; the start and cancel logs do not.
        SocketHelper.debug("接收完成：" + packet.getMessage());
    }

    @Override
    public void onReceivePacketCancel(SocketClient client, SocketResponsePacket packet) {
        SocketHelper.error("接收取消");
    }
}
