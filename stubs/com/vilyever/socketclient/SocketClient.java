/*
 * Replacement for com.vilyever.socketclient (no registry serves it): a real TCP client written
 * from this app's callers. connect() opens the socket on a background thread; one thread reads
 * length-headed packets, one writes the queued packets, a timer sends the heartbeats and watches
 * the send timeout. The delegates are told on the main looper. A connection lost, a failed connect
 * and disconnect() all end in onDisconnected; disconnect() first sends what is already queued.
 */
package com.vilyever.socketclient;

import android.os.Handler;
import android.os.Looper;

import com.vilyever.socketclient.helper.SocketClientAddress;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketClientSendingDelegate;
import com.vilyever.socketclient.helper.SocketHeartBeatHelper;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;
import com.vilyever.socketclient.util.CharsetUtil;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SocketClient {

    public enum State {
        Disconnected, Connecting, Connected, Disconnecting
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final SocketPacketHelper mSocketPacketHelper = new SocketPacketHelper();
    private final SocketHeartBeatHelper mHeartBeatHelper = new SocketHeartBeatHelper();
    private final List<SocketClientDelegate> mDelegates = new CopyOnWriteArrayList<>();
    private final List<SocketClientSendingDelegate> mSendingDelegates = new CopyOnWriteArrayList<>();
    private final List<SocketClientReceivingDelegate> mReceivingDelegates = new CopyOnWriteArrayList<>();
    private final LinkedBlockingQueue<SocketPacket> mSendQueue = new LinkedBlockingQueue<>();
    /** Queued by disconnect(): the writer ends the connection when it comes to it. */
    private static final SocketPacket END = new SocketPacket(new byte[0]);
    private SocketClientAddress mAddress;
    private String mCharsetName = "UTF-8";
    private volatile State mState = State.Disconnected;
    /**
     * The connection in use; each connect makes a new one, so the threads of an ended one cannot
     * touch the next.
     */
    private Connection mConnection;

    public void setAddress(SocketClientAddress address) {
        mAddress = address;
    }

    public void setCharsetName(String charsetName) {
        mCharsetName = charsetName;
    }

    public String getCharsetName() {
        return mCharsetName;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        return mSocketPacketHelper;
    }

    public SocketHeartBeatHelper getHeartBeatHelper() {
        return mHeartBeatHelper;
    }

    public State getState() {
        return mState;
    }

    public boolean isConnected() {
        return mState == State.Connected;
    }

    public boolean isConnecting() {
        return mState == State.Connecting;
    }

    public boolean isDisconnected() {
        return mState == State.Disconnected;
    }

    public boolean isDisconnecting() {
        return mState == State.Disconnecting;
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        if (delegate != null && !mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    public void registerSocketClientSendingDelegate(SocketClientSendingDelegate delegate) {
        if (delegate != null && !mSendingDelegates.contains(delegate)) {
            mSendingDelegates.add(delegate);
        }
    }

    public void registerSocketClientReceiveDelegate(SocketClientReceivingDelegate delegate) {
        if (delegate != null && !mReceivingDelegates.contains(delegate)) {
            mReceivingDelegates.add(delegate);
        }
    }

    /**
     * Starts connecting to the address, unless a connection is already there or on its way.
     */
    public synchronized void connect() {
        if (mState != State.Disconnected || mAddress == null) {
            return;
        }
        mState = State.Connecting;
        mConnection = new Connection();
        mConnection.start();
    }

    /**
     * Closes the connection once the packets already queued are sent; one still connecting is
     * closed at once, its queued packets dropped unsent.
     */
    public void disconnect() {
        Connection connection;
        synchronized (this) {
            if (mState == State.Disconnected || mState == State.Disconnecting) {
                return;
            }
            connection = mState == State.Connected ? null : mConnection;
            mState = State.Disconnecting;
        }
        if (connection == null) {
            mSendQueue.add(END);
        } else {
            end(connection);
        }
    }

    /**
     * Queues packet to be sent once connected; returns it, or null when there is nothing to send
     * or the client is disconnected.
     */
    public SocketPacket sendPacket(SocketPacket packet) {
        if (packet == null || (packet.getData() == null && packet.getMessage() == null)) {
            return null;
        }
        if (mState == State.Disconnected || mState == State.Disconnecting) {
            return null;
        }
        mSendQueue.add(packet);
        return packet;
    }

    /**
     * Ends connection if it is still the current one: closes it, drops the queued packets and
     * tells the delegates.
     */
    private void end(Connection connection) {
        synchronized (this) {
            if (connection == null || mConnection != connection) {
                return;
            }
            mConnection = null;
            mState = State.Disconnected;
        }
        connection.close();
        List<SocketPacket> dropped = new ArrayList<>();
        mSendQueue.drainTo(dropped);
        dropped.remove(END);
        for (SocketPacket packet : dropped) {
            post(() -> {
                for (SocketClientSendingDelegate delegate : mSendingDelegates) {
                    delegate.onSendPacketCancel(this, packet);
                }
            });
        }
        post(() -> {
            for (SocketClientDelegate delegate : mDelegates) {
                delegate.onDisconnected(this);
            }
        });
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private byte[] dataOf(SocketPacket packet) {
        return packet.getData() != null ? packet.getData() : CharsetUtil.stringToData(packet.getMessage(), mCharsetName);
    }

    private class Connection {

        private final Socket mSocket = new Socket();
        private final ScheduledExecutorService mTimer = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "SocketClient-timer");
            thread.setDaemon(true);
            return thread;
        });
        private Thread mWriter;

        void start() {
            Thread reader = new Thread(this::connectAndRead, "SocketClient-reader");
            reader.setDaemon(true);
            reader.start();
        }

        void close() {
            mTimer.shutdownNow();
            if (mWriter != null) {
                mWriter.interrupt();
            }
            try {
                mSocket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }

        private boolean isCurrent() {
            synchronized (SocketClient.this) {
                return mConnection == this;
            }
        }

        private void connectAndRead() {
            SocketClientAddress address = mAddress;
            InputStream input;
            try {
                mSocket.connect(new InetSocketAddress(address.getRemoteIP(), address.getRemotePort()),
                        address.getConnectionTimeout());
                input = mSocket.getInputStream();
            } catch (IOException e) {
                end(this);
                return;
            }
            synchronized (SocketClient.this) {
                if (mConnection != this || mState != State.Connecting) {
                    return;
                }
                mState = State.Connected;
                mWriter = new Thread(this::write, "SocketClient-writer");
                mWriter.setDaemon(true);
                mWriter.start();
                long interval = mHeartBeatHelper.getHeartBeatInterval();
                if (interval > 0) {
                    mTimer.scheduleWithFixedDelay(this::beat, interval, interval, TimeUnit.MILLISECONDS);
                }
            }
            post(() -> {
                for (SocketClientDelegate delegate : mDelegates) {
                    delegate.onConnected(SocketClient.this);
                }
            });
            read(input);
        }

        private void beat() {
            SocketHeartBeatHelper.SendDataBuilder builder = mHeartBeatHelper.getSendDataBuilder();
            if (!mHeartBeatHelper.isSendHeartBeatEnabled() || builder == null || !isCurrent() || mState != State.Connected) {
                return;
            }
            byte[] data = builder.obtainSendHeartBeatData(mHeartBeatHelper);
            if (data != null) {
                mSendQueue.add(new SocketPacket(data, true));
            }
        }

        private void read(InputStream input) {
            SocketResponsePacket packet = null;
            try {
                while (true) {
                    byte[] header = readFully(input, mSocketPacketHelper.getReceivePacketLengthDataLength());
                    SocketPacketHelper.ReceivePacketDataLengthConvertor convertor =
                            mSocketPacketHelper.getReceivePacketDataLengthConvertor();
                    if (convertor == null) {
                        throw new IOException("no receive packet data length convertor");
                    }
                    int length = convertor.obtainReceivePacketDataLength(mSocketPacketHelper, header);
                    if (length < 0) {
                        throw new IOException("bad packet length " + length);
                    }
                    SocketResponsePacket begun = packet = new SocketResponsePacket(mCharsetName);
                    post(() -> {
                        for (SocketClientReceivingDelegate delegate : mReceivingDelegates) {
                            delegate.onReceivePacketBegin(SocketClient.this, begun);
                        }
                    });
                    byte[] data = readFully(input, length);
                    packet.setData(data);
                    packet.setHeartBeat(Arrays.equals(data, mHeartBeatHelper.getDefaultReceiveData()));
                    SocketResponsePacket received = packet;
                    packet = null;
                    post(() -> {
                        for (SocketClientReceivingDelegate delegate : mReceivingDelegates) {
                            delegate.onReceivePacketEnd(SocketClient.this, received);
                        }
                        for (SocketClientDelegate delegate : mDelegates) {
                            delegate.onResponse(SocketClient.this, received);
                        }
                    });
                }
            } catch (IOException e) {
                if (packet != null && isCurrent()) {
                    SocketResponsePacket cancelled = packet;
                    post(() -> {
                        for (SocketClientReceivingDelegate delegate : mReceivingDelegates) {
                            delegate.onReceivePacketCancel(SocketClient.this, cancelled);
                        }
                    });
                }
                end(this);
            }
        }

        private byte[] readFully(InputStream input, int length) throws IOException {
            byte[] buffer = new byte[length];
            int offset = 0;
            while (offset < length) {
                int count = input.read(buffer, offset, length - offset);
                if (count < 0) {
                    throw new EOFException();
                }
                offset += count;
            }
            return buffer;
        }

        private void write() {
            try {
                OutputStream output = mSocket.getOutputStream();
                while (isCurrent()) {
                    SocketPacket packet = mSendQueue.take();
                    if (packet == END) {
                        end(this);
                        return;
                    }
                    if (!isCurrent()) {
                        mSendQueue.add(packet);
                        return;
                    }
                    writePacket(output, packet);
                }
            } catch (InterruptedException e) {
                // closed
            } catch (IOException e) {
                end(this);
            }
        }

        private void writePacket(OutputStream output, SocketPacket packet) throws IOException {
            post(() -> {
                for (SocketClientSendingDelegate delegate : mSendingDelegates) {
                    delegate.onSendPacketBegin(SocketClient.this, packet);
                }
            });
            byte[] data = dataOf(packet);
            SocketPacketHelper.SendPacketLengthDataConvertor convertor = mSocketPacketHelper.getSendPacketLengthDataConvertor();
            byte[] header = convertor == null ? new byte[0] : convertor.obtainSendPacketLengthData(mSocketPacketHelper, data.length);
            byte[] frame = new byte[header.length + data.length];
            System.arraycopy(header, 0, frame, 0, header.length);
            System.arraycopy(data, 0, frame, header.length, data.length);

            ScheduledFuture<?> timeout = null;
            if (mSocketPacketHelper.isSendTimeoutEnabled() && mSocketPacketHelper.getSendTimeout() > 0) {
                timeout = mTimer.schedule(() -> end(this), mSocketPacketHelper.getSendTimeout(), TimeUnit.MILLISECONDS);
            }
            int segment = mSocketPacketHelper.isSendSegmentEnabled() && mSocketPacketHelper.getSendSegmentLength() > 0
                    ? mSocketPacketHelper.getSendSegmentLength() : frame.length;
            for (int offset = 0; offset < frame.length; offset += segment) {
                output.write(frame, offset, Math.min(segment, frame.length - offset));
                output.flush();
            }
            if (timeout != null) {
                timeout.cancel(false);
            }
            post(() -> {
                for (SocketClientSendingDelegate delegate : mSendingDelegates) {
                    delegate.onSendPacketEnd(SocketClient.this, packet);
                }
            });
        }
    }
}
