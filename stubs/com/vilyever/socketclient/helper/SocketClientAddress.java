/*
 * Replacement for com.vilyever.socketclient (no registry serves it): a real TCP client written
 * from this app's callers. Where to connect, and how long a connect may take.
 */
package com.vilyever.socketclient.helper;

public class SocketClientAddress {

    private final String mRemoteIP;
    private final int mRemotePort;
    private final int mConnectionTimeout;

    /**
     * @param connectionTimeout milliseconds a connect may take before it fails
     */
    public SocketClientAddress(String remoteIP, int remotePort, int connectionTimeout) {
        mRemoteIP = remoteIP;
        mRemotePort = remotePort;
        mConnectionTimeout = connectionTimeout;
    }

    public String getRemoteIP() {
        return mRemoteIP;
    }

    public int getRemotePort() {
        return mRemotePort;
    }

    public int getConnectionTimeout() {
        return mConnectionTimeout;
    }

    @Override
    public String toString() {
        return mRemoteIP + ":" + mRemotePort;
    }
}
