/*
 * Stand-in for the app's push server (the server itself is not rebuilt here): a TCP server on
 * 127.0.0.1 that speaks the app's framing (a 4-byte big-endian length, then UTF-8 text), answers
 * each heartbeat ("@id") with "0", answers a login ("$...") with code 6, records every message a
 * client sends (logins, receipts "#id", logouts "&id"), and sends the notices it is given.
 */
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushStandIn {
    public static final String HEART_BEAT_ANSWER = "0";
    public static final String LOGIN_ANSWER = "{\"code\":6,\"msg\":\"\"}";

    private final List<String> mReceived = Collections.synchronizedList(new ArrayList<>());
    private final List<DataOutputStream> mClients = Collections.synchronizedList(new ArrayList<>());
    private ServerSocket mServer;

    /** Starts on 127.0.0.1 and the given port (0: any free one); returns the port. */
    public int start(int port) throws IOException {
        mServer = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!mServer.isClosed()) {
                try {
                    Socket socket = mServer.accept();
                    Thread reader = new Thread(() -> serve(socket), "push-client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "push-accept");
        accept.setDaemon(true);
        accept.start();
        return mServer.getLocalPort();
    }

    public void stop() throws IOException {
        if (mServer != null) {
            mServer.close();
        }
        synchronized (mClients) {
            for (DataOutputStream client : mClients) {
                client.close();
            }
            mClients.clear();
        }
    }

    /** Every message the clients sent, heartbeats included, in order. */
    public List<String> getReceived() {
        synchronized (mReceived) {
            return new ArrayList<>(mReceived);
        }
    }

    public int getClientCount() {
        return mClients.size();
    }

    /** Sends a notice (the JSON envelope {"code", "data"}) to every connected client. */
    public void send(String message) throws IOException {
        synchronized (mClients) {
            for (DataOutputStream client : mClients) {
                write(client, message);
            }
        }
    }

    private void serve(Socket socket) {
        DataOutputStream out = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = new DataOutputStream(s.getOutputStream());
            mClients.add(out);
            while (true) {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                String message = new String(data, StandardCharsets.UTF_8);
                mReceived.add(message);
                System.out.println("[push] received " + message);
                if (message.startsWith("@")) {
                    write(out, HEART_BEAT_ANSWER);
                } else if (message.startsWith("$")) {
                    write(out, LOGIN_ANSWER);
                }
            }
        } catch (IOException e) {
            mClients.remove(out); // the client went away
        }
    }

    private static void write(DataOutputStream out, String message) throws IOException {
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            out.writeInt(data.length);
            out.write(data);
            out.flush();
        }
    }

    /** Runs the stand-in alone: [port]. */
    public static void main(String[] args) throws IOException {
        int port = new PushStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("[push] listening on 127.0.0.1:" + port);
    }
}
