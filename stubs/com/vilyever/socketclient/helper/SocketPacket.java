/*
 * Replacement for com.vilyever.socketclient (no registry serves it): a real TCP client written
 * from this app's callers. One packet to send: raw bytes, or a message the client encodes in its charset.
 */
package com.vilyever.socketclient.helper;

public class SocketPacket {

    private final byte[] mData;
    private final String mMessage;
    private final boolean mHeartBeat;

    public SocketPacket(byte[] data) {
        this(data, false);
    }

    public SocketPacket(String message) {
        mData = null;
        mMessage = message;
        mHeartBeat = false;
    }

    public SocketPacket(byte[] data, boolean heartBeat) {
        mData = data;
        mMessage = null;
        mHeartBeat = heartBeat;
    }

    /**
     * The bytes given, or null for a packet made from a message.
     */
    public byte[] getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isHeartBeat() {
        return mHeartBeat;
    }
}
