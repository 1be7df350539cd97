package app.messages;

import app.command.handler.CommandHandler;
import app.command.handler.CommandRegistry;
import app.loader.StringLookup;
import app.plugin.ServerPlugin;

import com.vk.api.sdk.exceptions.ApiException;
import com.vk.api.sdk.exceptions.ClientException;
import com.vk.api.sdk.objects.messages.Keyboard;
import com.vk.api.sdk.objects.messages.KeyboardButton;
import com.vk.api.sdk.objects.messages.KeyboardButtonAction;
import com.vk.api.sdk.objects.messages.TemplateActionTypeNames;
import com.vk.api.sdk.queries.messages.MessagesSendQuery;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/** The plug-in's texts: a template by config key, filled with {0}, {1}...; sent to a player or to a VK user. */
public final class Messages {

    private Messages() {
    }

    public static String formatTemplate(String key, Object... args) {
        return MessageFormat.format(ServerPlugin.getInstance().getConfig().getString(key), args);
    }

    public static void sendTemplateToPlayer(ProxiedPlayer player, String key, Object... args) {
        player.sendMessage(new TextComponent(formatTemplate(key, args)));
    }

    public static void sendPlayerMessage(ProxiedPlayer player, String key, Object... args) {
        sendTemplateToPlayer(player, key, args);
    }

    public static void sendTemplateToVk(Integer peerId, String key, Object... args) {
        sendDirectMessage(peerId, formatTemplate(key, args));
    }

    public static void sendTemplateDirect(Integer peerId, String key, Object... args) {
        sendDirectMessage(peerId, formatTemplate(key, args));
    }

    public static void sendDirectMessage(Integer peerId, String text) {
        send(peerId, text, null);
    }

    /** The text with the bot's menu: a button for each bot command. */
    public static void sendMenuKeyboard(Integer peerId, String text) {
        List<List<KeyboardButton>> rows = new ArrayList<>();
        for (CommandHandler handler : CommandRegistry.getHandlers()) {
            rows.add(List.of(new KeyboardButton().setAction(new KeyboardButtonAction().setType(TemplateActionTypeNames.TEXT)
                    .setLabel(handler.getLabel()).setPayload("{\"command\":\"" + handler.getPayload() + "\"}"))));
        }
        send(peerId, text, new Keyboard().setButtons(rows));
    }

    private static void send(Integer peerId, String text, Keyboard keyboard) {
        MessagesSendQuery query = ServerPlugin.getInstance().getBotSender().getVkClient().messages()
                .send(ServerPlugin.getInstance().getBotSender().getGroupActor()).peerId(peerId)
                .randomId(ThreadLocalRandom.current().nextInt()).message(text);
        if (keyboard != null) {
            query.unsafeParam(StringLookup.keyboardParam(), ServerPlugin.getInstance().getBotSender().getVkClient().getGson().toJson(keyboard));
        }
        try {
            query.execute();
        } catch (ApiException | ClientException ex) {
            ServerPlugin.getInstance().getLogger().warning("VK: " + ex.getMessage());
        }
    }
}
