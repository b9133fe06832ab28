/*
 * Replacement for com.vilyever.socketclient (no registry serves it): a real TCP client written
 * from this app's callers. One packet received: its bytes, the message they spell in the client's charset, and whether
 * it is the server's heartbeat.
 */
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.util.CharsetUtil;

public class SocketResponsePacket {

    private final String mCharsetName;
    private byte[] mData;
    private boolean mHeartBeat;

    public SocketResponsePacket(String charsetName) {
        mCharsetName = charsetName;
    }

    /**
     * The packet's bytes, null until it has been read whole.
     */
    public byte[] getData() {
        return mData;
    }

    public void setData(byte[] data) {
        mData = data;
    }

    public String getMessage() {
        return CharsetUtil.dataToString(mData, mCharsetName);
    }

    public boolean isHeartBeat() {
        return mHeartBeat;
    }

    public void setHeartBeat(boolean heartBeat) {
        mHeartBeat = heartBeat;
    }
}
