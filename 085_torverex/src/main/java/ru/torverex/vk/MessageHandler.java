/*
 * Carries out a bot command from one message, using the config section "commands.<first word>".
 * handle ignores unknown commands, replies with the time left while a cooldown is active, and
 * requires a player argument when configured. It then runs the configured console commands on the
 * server thread with {player} filled in, sends the success reply and starts the cooldown. Replies
 * go to the chat peer or to the author directly.
 */
package ru.torverex.vk;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

import ru.torverex.Main;
import ru.torverex.cooldown.CooldownManager;
import ru.torverex.time.TimeUtils;
import ru.torverex.vk.http.Requests;

public class MessageHandler {

    private String token;
    private Long id;
    private Message message;

    public MessageHandler(Message message, String token, Long id) {
        this.message = message;
        this.token = token;
        this.id = id;
    }

    public void handle() {

        // The lowercased first word is the config key, and args[1] is the player argument.
        String[] args = message.getText().split(" ");
        FileConfiguration config = Main.get().bot.yaml();

        if (config.get("commands." + args[0].toLowerCase()) == null) {
            return;
        }

        // The cooldown is keyed by author id and command, so each user has a separate cooldown for
        // each command.
        if (CooldownManager.hasCdw(String.valueOf(message.authorId()), args[0].toLowerCase())) {

            sendMessage(config.getString("commands." + args[0].toLowerCase() + ".message-cooldown").replace("{time}", TimeUtils.getTime(CooldownManager.getLeftTime(String.valueOf(message.authorId()), args[0].toLowerCase()))));
            return;
        }

        // player-arg-enable only requires a second word to be present; it does not check what that
        // word is.
        if (config.getBoolean("commands." + args[0].toLowerCase() + ".player-arg-enable", false)) {
            if (args.length < 2) {
                sendMessage(config.getString("commands." + args[0].toLowerCase() + ".message-usage-command"));
                return;
            }
        }

        if (config.getBoolean("commands." + args[0].toLowerCase() + ".mc-enable", false)) {
            for (String command : config.getStringList("commands." + args[0].toLowerCase() + ".commands-mc")) {
                // Every command line is checked before any is dispatched, so an invalid name stops
                // all of them, not just some.
                if (command.contains("{player}") && !isPlayerName(args[1])) {
                    sendMessage(config.getString("commands." + args[0].toLowerCase() + ".message-usage-command"));
                    return;
                }
            }
            for (String command : config.getStringList("commands." + args[0].toLowerCase() + ".commands-mc")) {
                String line = command.replace("{player}", args[1]);
                // handle runs on the LongPoll thread, so runTask moves each dispatch onto the
                // server's main thread.
                Bukkit.getScheduler().runTask(Main.get(), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line));
            }
        }

        // The success reply and the cooldown follow even when mc-enable is false.
        sendMessage(config.getString("commands." + args[0].toLowerCase() + ".message-successful"));

        CooldownManager.createCooldown(String.valueOf(message.authorId()), args[0].toLowerCase(), TimeUtils.longTime(config.getString("commands." + args[0].toLowerCase() + ".cooldown")));

    }

    /**
     * A chat message is answered by peer_id, and a direct message by user_id.
     */
    public void sendMessage(String text) {
        if (message.isFromChat()) {
            System.out.println(Requests.post("https://api.vk.com/method/messages.send",
                    "peer_id=" + message.getChatId() + "&access_token=" + token + "&message=" + text + "&v=5.80"));
        } else {
            System.out.println(Requests.post("https://api.vk.com/method/messages.send",
                    "user_id=" + message.authorId() + "&access_token=" + token + "&message=" + text + "&v=5.80"));
        }

    }
    /**
     * Accepts one or more ASCII letters, digits or underscores with no length limit. For example,
     * "Steve_1" passes, while "a-b" and "" fail.
     */
    private static boolean isPlayerName(String name) {
        if (name.isEmpty()) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends to the given peer no matter where the handled message came from.
     */
    public void sendMessageInChat(String text, Long chatId) {
        System.out.println(Requests.post("https://api.vk.com/method/messages.send",
                "peer_id=" + chatId + "&access_token=" + token + "&message=" + text + "&v=5.80"));
    }
}
