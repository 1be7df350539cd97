// Stand-in for the VK API server (it cannot be reached here): the methods the parts call, plain, in memory, on this machine.
package standin.vk;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A community's messages: what users write to it waits in its long-poll queue ({@link #write}), what it sends
 * (messages.send) is printed as "[vk] to PEER: text". Methods under /method/, the long-poll server under /poll.
 */
public final class VkServer {
    private static VkServer running;
    private final int port;
    private final List<String> events = new ArrayList<>();
    private Consumer<String> out;

    private VkServer(int port, Consumer<String> out) {
        this.port = port;
        this.out = out;
    }

    /** Starts the server on this port once per JVM (later calls only change where it prints); null if the port is taken. */
    public static synchronized VkServer start(int port, Consumer<String> out) {
        if (running != null) {
            running.out = out;
            return running;
        }
        try {
            ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            VkServer vk = new VkServer(port, out);
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        Socket client = socket.accept();
                        Thread serve = new Thread(() -> vk.serve(client), "vk-standin");
                        serve.setDaemon(true);
                        serve.start();
                    } catch (IOException ex) {
                        return;
                    }
                }
            }, "vk-standin");
            accept.setDaemon(true);
            accept.start();
            running = vk;
        } catch (IOException ex) {
            out.accept("[vk] the stand-in VK server could not start on port " + port + ": " + ex.getMessage());
        }
        return running;
    }

    /** A user writes to the community: a message_new event for the long poll. */
    public synchronized void write(int from, String text) {
        com.google.gson.JsonObject message = new com.google.gson.JsonObject();
        message.addProperty("id", events.size() + 1);
        message.addProperty("date", System.currentTimeMillis() / 1000);
        message.addProperty("from_id", from);
        message.addProperty("peer_id", from);
        message.addProperty("text", text);
        message.addProperty("conversation_message_id", events.size() + 1);
        // API 5.103 on nests the message in the event's object; older versions (5.80) send the message as the object.
        com.google.gson.JsonObject object = message.deepCopy();
        object.add("message", message);
        com.google.gson.JsonObject event = new com.google.gson.JsonObject();
        event.addProperty("type", "message_new");
        event.add("object", object);
        event.addProperty("group_id", 1);
        events.add(event.toString());
        notifyAll();
    }

    /** One HTTP request on this connection, then it closes. */
    private void serve(Socket client) {
        try (client; InputStream in = new BufferedInputStream(client.getInputStream()); OutputStream os = client.getOutputStream()) {
            String[] request = line(in).split(" ");
            int length = 0;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                if (header.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            URI uri = URI.create(request[1]);
            Map<String, String> params = new HashMap<>();
            parse(uri.getRawQuery(), params);
            parse(new String(in.readNBytes(length), StandardCharsets.UTF_8), params);
            byte[] bytes = answer(uri.getPath(), params).getBytes(StandardCharsets.UTF_8);
            os.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            os.write(bytes);
        } catch (IOException | RuntimeException ex) {
            out.accept("[vk] bad request: " + ex);
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private String answer(String path, Map<String, String> params) {
        if (path.equals("/method/groups.getLongPollServer")) {
            return "{\"response\":{\"key\":\"standin\",\"server\":\"http://127.0.0.1:" + port + "/poll\",\"ts\":\"" + size() + "\"}}";
        } else if (path.equals("/poll")) {
            return poll(Integer.parseInt(params.getOrDefault("ts", "0")), Integer.parseInt(params.getOrDefault("wait", "1")));
        } else if (path.equals("/method/messages.send")) {
            out.accept("[vk] to " + params.getOrDefault("peer_id", params.get("user_id")) + ": " + params.get("message"));
            return "{\"response\":1}";
        }
        return "{\"error\":{\"error_code\":3,\"error_msg\":\"Unknown method passed\"}}";
    }

    private synchronized int size() {
        return events.size();
    }

    /** The events after ts, waiting up to wait seconds for one. */
    private synchronized String poll(int ts, int wait) {
        long until = System.currentTimeMillis() + wait * 1000L;
        while (events.size() <= ts && System.currentTimeMillis() < until) {
            try {
                wait(Math.max(1, until - System.currentTimeMillis()));
            } catch (InterruptedException ex) {
                break;
            }
        }
        return "{\"ts\":\"" + events.size() + "\",\"updates\":[" + String.join(",", events.subList(Math.min(ts, events.size()), events.size())) + "]}";
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
