/*
 * Replacement for com.vilyever.socketclient (no registry serves it): a real TCP client written
 * from this app's callers. Told of the connection and of every packet received, on the main looper.
 */
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientDelegate {

    void onConnected(SocketClient client);

    /**
     * Called when the connection ends or a connect fails.
     */
    void onDisconnected(SocketClient client);

    void onResponse(SocketClient client, SocketResponsePacket responsePacket);

    /**
     * Does nothing on each call; subclasses override what they need.
     */
    class SimpleSocketClientDelegate implements SocketClientDelegate {

        @Override
        public void onConnected(SocketClient client) {
        }

        @Override
        public void onDisconnected(SocketClient client) {
        }

        @Override
        public void onResponse(SocketClient client, SocketResponsePacket responsePacket) {
        }
    }
}
