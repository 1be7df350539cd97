/*
 * Runs on its own thread, reads events from a VK community's long poll server and passes each new
 * message to MessageHandler. run first asks groups.getLongPollServer for a server, a key and a ts.
 * If those can't be read, it prints a notice and the thread ends. After that it loops forever.
 * Each pass polls with the current ts and, when the reply has no "updates", refreshes ts and/or
 * key from the "failed" code and polls once more. It then hands each message_new event to a new
 * MessageHandler and takes the next ts from the reply. ts, server and key are static, so every
 * instance shares them.
 */
package ru.torverex.vk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;

import ru.torverex.vk.http.Requests;

public class LongPoll extends Thread {

    private static HashMap<Long, String> accs = new HashMap<>();

    /**
     * This is the event number to poll from; each successful reply supplies the next value.
     */
    private static int ts = 0;

    private static String server = "";
    private static String key = "";

    private long id;
    private String token;

    public LongPoll(String token, long id) {
        this.token = token;
        this.id = id;
    }

    public void run() {

        JsonElement je = null;

        try {
            // A read or parse error is printed here and leaves je null.
            je = readJsonFromUrl("https://api.vk.com/method/groups.getLongPollServer?group_id=" + id + "&access_token=" + token + "&v=5.80");
        } catch (JsonIOException | JsonSyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A null je, or a reply without the response fields, falls into this catch and ends the
        // thread before the loop starts.
        try {
            ts = je.getAsJsonObject().get("response").getAsJsonObject().get("ts").getAsInt();
            server = je.getAsJsonObject().get("response").getAsJsonObject().get("server").getAsString();
            key = je.getAsJsonObject().get("response").getAsJsonObject().get("key").getAsString();
        }catch (Exception e) {
            System.out.println("[TorveRex] VkBot is disable!");
            return;
        }

        // Each pass is wrapped in a catch-all that prints the error and starts the next pass, so
        // the loop never exits.
        while (true) {
            try {
                JsonElement je1 = null;
                try {
                    je1 = readJsonFromUrl(server + "?act=a_check&key=" + key + "&ts=" + ts + "&wait=25&mode=2");
                } catch (JsonIOException | JsonSyntaxException e) {
                    // When the poll reply can't be parsed, the server data is fetched again and
                    // the poll is retried once with it.
                    try {
                        je = readJsonFromUrl("https://api.vk.com/method/groups.getLongPollServer?group_id=" + id + "&access_token=" + token + "&v=5.80");
                        ts = je.getAsJsonObject().get("response").getAsJsonObject().get("ts").getAsInt();
                        server = je.getAsJsonObject().get("response").getAsJsonObject().get("server").getAsString();
                        key = je.getAsJsonObject().get("response").getAsJsonObject().get("key").getAsString();
                    } catch (JsonIOException | JsonSyntaxException e1) {
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    try {
                        je1 = readJsonFromUrl(server + "?act=a_check&key=" + key + "&ts=" + ts + "&wait=25&mode=2");
                    } catch (JsonIOException | JsonSyntaxException e1) {
                        e1.printStackTrace();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                JsonArray arr = null;

                try {
                    // A reply without "updates" goes to the "failed" handling below.
                    arr = je1.getAsJsonObject().get("updates").getAsJsonArray();
                } catch (Exception e) {
                    // no updates: the server reported a "failed" code, refresh ts and/or key before polling again
                    if (je1.getAsJsonObject().get("failed").getAsInt() == 1) {
                        // Takes the new ts carried by the failed reply.
                        ts = je1.getAsJsonObject().get("ts").getAsInt();
                    } else if (je1.getAsJsonObject().get("failed").getAsInt() == 2) {
                        try {
                            je = readJsonFromUrl("https://api.vk.com/method/groups.getLongPollServer?group_id=" + id + "&access_token=" + token + "&v=5.80");
                        } catch (JsonIOException | JsonSyntaxException | IOException e1) {
                            // The rethrown exception reaches the outer catch, which prints it and
                            // starts the next pass.
                            throw e1;
                        }
                        key = je.getAsJsonObject().get("response").getAsJsonObject().get("key").getAsString();
                    } else if (je1.getAsJsonObject().get("failed").getAsInt() == 3) {
                        try {
                            je = readJsonFromUrl("https://api.vk.com/method/groups.getLongPollServer?group_id=" + id + "&access_token=" + token + "&v=5.80");
                        } catch (JsonIOException | JsonSyntaxException | IOException e1) {
                            throw e1;
                        }
                        key = je.getAsJsonObject().get("response").getAsJsonObject().get("key").getAsString();
                        ts = je.getAsJsonObject().get("response").getAsJsonObject().get("ts").getAsInt();
                    }

                    try {
                        // If this retry fails, je1 still holds the "failed" reply, and the next
                        // line then throws into the outer catch.
                        je1 = readJsonFromUrl(server + "?act=a_check&key=" + key + "&ts=" + ts + "&wait=25&mode=2");
                    } catch (JsonIOException | JsonSyntaxException | IOException e1) {
                    }
                    arr = je1.getAsJsonObject().get("updates").getAsJsonArray();
                }

                // Only message_new events are handled. Their from_id, text, peer_id and
                // conversation_message_id become a Message, and every other event type is skipped.
                for (int i = 0; i < arr.size(); i++) {
                    if (arr.size() != 0) {
                        JsonObject obj = arr.get(i).getAsJsonObject();
                        JsonElement d = obj.get("object");
                        if (arr.size() != 0) {
                            if (obj.getAsJsonObject().get("type").getAsString().equalsIgnoreCase("message_new")) {
                                new MessageHandler(new Message(d.getAsJsonObject().get("from_id").getAsInt(), d.getAsJsonObject().get("text").getAsString(), d.getAsJsonObject().get("peer_id").getAsLong(), d.getAsJsonObject().get("conversation_message_id").getAsLong()), token, id).handle();
                            }
                        }
                    }
                }
                // ts comes from the latest reply, so the next poll asks only for later events.
                ts = je1.getAsJsonObject().get("ts").getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The URL first goes through Requests.api. The body is read as UTF-8 and parsed with Gson, and
     * the stream is closed in finally even when parsing throws.
     */
    public static JsonElement readJsonFromUrl(String url) throws IOException {
        InputStream is = new URL(Requests.api(url)).openStream();
        try {
            BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
            String jsonText = readAll(rd);
            return new JsonParser().parse(jsonText);
        } finally {
            is.close();
        }
    }

    /**
     * Reads one character at a time until read returns -1 at the end of the stream.
     */
    private static String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }
}
