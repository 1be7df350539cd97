package ua.evsario.vkbot.messages.performance;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import com.google.gson.JsonObject;
import com.vk.api.sdk.client.VkApiClient;
import com.vk.api.sdk.client.actors.GroupActor;
import com.vk.api.sdk.exceptions.ApiException;
import com.vk.api.sdk.exceptions.ClientException;
import com.vk.api.sdk.httpclient.HttpTransportClient;
import com.vk.api.sdk.objects.callback.longpoll.responses.GetLongPollEventsResponse;
import com.vk.api.sdk.objects.groups.responses.GetLongPollServerResponse;

import net.md_5.bungee.config.Configuration;

import ua.evsario.vkbot.messages.CreatorMessage;
import ua.evsario.vkbot.messages.VersionMessage;

/**
 * The VK bot: reads the community's new messages by long poll, hands each to the handler of its
 * first word, and sends replies. The API address is config VK.API.
 */
public class MessageManager {

    private static final Map<String, MessageHandler> handlers = new HashMap<>();
    private static VkApiClient vk;
    private static GroupActor actor;
    private static volatile Thread thread;

    static {
        handlers.put("создатель", new CreatorMessage());
        handlers.put("версия", new VersionMessage());
    }

    public static void start(Configuration config) {
        String api = config.getString("VK.API");
        vk = new VkApiClient(new HttpTransportClient()) {
            @Override
            public String getApiEndpoint() {
                return api;
            }
        };
        actor = new GroupActor(config.getInt("VK.GROUP"), config.getString("VK.TOKEN"));
        GetLongPollServerResponse server = null;
        try {
            server = vk.groupsLongPoll().getLongPollServer(actor, actor.getGroupId()).execute();
        } catch (ApiException | ClientException ex) {
            System.out.println("§c(VKAuth) §fОшибка VK - §c" + ex);
        }
        GetLongPollServerResponse first = server;
        thread = new Thread(() -> poll(first), "VKAuth bot");
        thread.setDaemon(true);
        thread.start();
    }

    public static void stop() {
        thread = null;
    }

    /** Asks for the long-poll server, then reads its events until stopped (after an error, asks again in 5 s). */
    private static void poll(GetLongPollServerResponse server) {
        while (thread == Thread.currentThread()) {
            try {
                if (server == null) {
                    server = vk.groupsLongPoll().getLongPollServer(actor, actor.getGroupId()).execute();
                }
                GetLongPollEventsResponse events = vk.longPoll().getEvents(server.getServer(), server.getKey(), server.getTs()).waitTime(1).execute();
                for (JsonObject event : events.getUpdates()) {
                    if (event.get("type").getAsString().equals("message_new")) {
                        JsonObject message = event.getAsJsonObject("object").getAsJsonObject("message");
                        handle(message.get("from_id").getAsInt(), message.get("text").getAsString());
                    }
                }
                server.setTs(events.getTs());
            } catch (ApiException | ClientException | RuntimeException ex) {
                System.out.println("§c(VKAuth) §fОшибка VK - §c" + ex);
                server = null;
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private static void handle(Integer sender, String text) {
        String[] args = text.trim().split("\\s+");
        MessageHandler handler = handlers.get(args[0].toLowerCase());
        if (handler != null) {
            handler.execute(sender, args);
        }
    }

    public static void sendMessage(Integer userId, String text) {
        try {
            vk.messages().send(actor).peerId(userId).randomId(ThreadLocalRandom.current().nextInt()).message(text).execute();
        } catch (ApiException | ClientException ex) {
            System.out.println("§c(VKAuth) §fОшибка VK - §c" + ex);
        }
    }
}
