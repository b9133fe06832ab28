/*
 * Replacement for com.vilyever.socketclient (no registry serves it): a real TCP client written
 * from this app's callers. The framing of packets: each is sent as a length header made by the send convertor followed
 * by the data, written in segments when segmenting is on; each is read as a header of the set
 * length, turned into the data length by the receive convertor, followed by that many bytes.
 */
package com.vilyever.socketclient.helper;

public class SocketPacketHelper {

    private ReadStrategy mReadStrategy = ReadStrategy.AutoReadByLength;
    private int mReceivePacketLengthDataLength = 4;
    private ReceivePacketDataLengthConvertor mReceivePacketDataLengthConvertor;
    private SendPacketLengthDataConvertor mSendPacketLengthDataConvertor;
    private long mSendTimeout;
    private boolean mSendTimeoutEnabled;
    private int mSendSegmentLength;
    private boolean mSendSegmentEnabled;

    public ReadStrategy getReadStrategy() {
        return mReadStrategy;
    }

    public void setReadStrategy(ReadStrategy readStrategy) {
        mReadStrategy = readStrategy;
    }

    public int getReceivePacketLengthDataLength() {
        return mReceivePacketLengthDataLength;
    }

    /**
     * @param length bytes of the length header in front of each received packet
     */
    public void setReceivePacketLengthDataLength(int length) {
        mReceivePacketLengthDataLength = length;
    }

    public ReceivePacketDataLengthConvertor getReceivePacketDataLengthConvertor() {
        return mReceivePacketDataLengthConvertor;
    }

    public void setReceivePacketDataLengthConvertor(ReceivePacketDataLengthConvertor convertor) {
        mReceivePacketDataLengthConvertor = convertor;
    }

    public SendPacketLengthDataConvertor getSendPacketLengthDataConvertor() {
        return mSendPacketLengthDataConvertor;
    }

    public void setSendPacketLengthDataConvertor(SendPacketLengthDataConvertor convertor) {
        mSendPacketLengthDataConvertor = convertor;
    }

    public long getSendTimeout() {
        return mSendTimeout;
    }

    /**
     * @param sendTimeout milliseconds one packet may take to send before the connection is dropped
     */
    public void setSendTimeout(long sendTimeout) {
        mSendTimeout = sendTimeout;
    }

    public boolean isSendTimeoutEnabled() {
        return mSendTimeoutEnabled;
    }

    public void setSendTimeoutEnabled(boolean sendTimeoutEnabled) {
        mSendTimeoutEnabled = sendTimeoutEnabled;
    }

    public int getSendSegmentLength() {
        return mSendSegmentLength;
    }

    /**
     * @param sendSegmentLength bytes written at a time when segmenting is on
     */
    public void setSendSegmentLength(int sendSegmentLength) {
        mSendSegmentLength = sendSegmentLength;
    }

    public boolean isSendSegmentEnabled() {
        return mSendSegmentEnabled;
    }

    public void setSendSegmentEnabled(boolean sendSegmentEnabled) {
        mSendSegmentEnabled = sendSegmentEnabled;
    }

    public enum ReadStrategy {
        /**
         * Each packet is read by the length its header gives.
         */
        AutoReadByLength
    }

    public interface ReceivePacketDataLengthConvertor {

        /**
         * The data length a received header gives.
         */
        int obtainReceivePacketDataLength(SocketPacketHelper helper, byte[] packetLengthData);
    }

    public interface SendPacketLengthDataConvertor {

        /**
         * The header to send in front of data of the given length.
         */
        byte[] obtainSendPacketLengthData(SocketPacketHelper helper, int packetLength);
    }
}
