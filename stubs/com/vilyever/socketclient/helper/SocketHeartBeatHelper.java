/*
 * Replacement for com.vilyever.socketclient (no registry serves it): a real TCP client written
 * from this app's callers. The heartbeat: while it is enabled and the client is connected, the data its builder gives is
 * sent as a packet every interval; a received packet equal to the default receive data is the
 * server's heartbeat.
 */
package com.vilyever.socketclient.helper;

public class SocketHeartBeatHelper {

    private SendDataBuilder mSendDataBuilder;
    private byte[] mDefaultReceiveData;
    private long mHeartBeatInterval;
    private volatile boolean mSendHeartBeatEnabled;

    public SendDataBuilder getSendDataBuilder() {
        return mSendDataBuilder;
    }

    public void setSendDataBuilder(SendDataBuilder sendDataBuilder) {
        mSendDataBuilder = sendDataBuilder;
    }

    public byte[] getDefaultReceiveData() {
        return mDefaultReceiveData;
    }

    public void setDefaultReceiveData(byte[] defaultReceiveData) {
        mDefaultReceiveData = defaultReceiveData;
    }

    public long getHeartBeatInterval() {
        return mHeartBeatInterval;
    }

    /**
     * @param heartBeatInterval milliseconds between two heartbeats
     */
    public void setHeartBeatInterval(long heartBeatInterval) {
        mHeartBeatInterval = heartBeatInterval;
    }

    public boolean isSendHeartBeatEnabled() {
        return mSendHeartBeatEnabled;
    }

    public void setSendHeartBeatEnabled(boolean sendHeartBeatEnabled) {
        mSendHeartBeatEnabled = sendHeartBeatEnabled;
    }

    public interface SendDataBuilder {

        /**
         * The data of the next heartbeat, built afresh for each one.
         */
        byte[] obtainSendHeartBeatData(SocketHeartBeatHelper helper);
    }
}
