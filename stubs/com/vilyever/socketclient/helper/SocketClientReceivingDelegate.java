/*
 * Replacement for com.vilyever.socketclient (no registry serves it): a real TCP client written
 * from this app's callers. Told, on the main looper, as each packet's header has been read, as the packet has been read
 * whole, or as the connection ends in the middle of it.
 */
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientReceivingDelegate {

    void onReceivePacketBegin(SocketClient client, SocketResponsePacket packet);

    void onReceivePacketEnd(SocketClient client, SocketResponsePacket packet);

    void onReceivePacketCancel(SocketClient client, SocketResponsePacket packet);
}
