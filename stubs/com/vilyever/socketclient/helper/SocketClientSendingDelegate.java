/*
 * Replacement for com.vilyever.socketclient (no registry serves it): a real TCP client written
 * from this app's callers. Told, on the main looper, as each packet starts and ends being written, or is dropped
 * unsent when the connection ends.
 */
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientSendingDelegate {

    void onSendPacketBegin(SocketClient client, SocketPacket packet);

    void onSendPacketEnd(SocketClient client, SocketPacket packet);

    void onSendPacketCancel(SocketClient client, SocketPacket packet);
}
