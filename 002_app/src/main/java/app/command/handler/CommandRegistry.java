package app.command.handler;

import app.plugin.ServerPlugin;

import com.vk.api.sdk.objects.messages.Message;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.config.Configuration;

/** The bot's commands: a handler by the first word of a message (its label) or by a keyboard button's payload. */
public final class CommandRegistry {
    private static final List<CommandHandler> handlers = new ArrayList<>();

    private CommandRegistry() {
    }

    /** Makes the handlers, each with the label and payload config section vk-commands gives it. */
    static {
        Configuration labels = ServerPlugin.getInstance().getConfig().getSection("vk-commands");
        handlers.add(new AcceptHandler(labels.getString("accept"), "accept"));
        handlers.add(new RejectHandler(labels.getString("reject"), "reject"));
        handlers.add(new InviteHandler(labels.getString("invite"), "invite"));
        handlers.add(new StatusHandler(labels.getString("status"), "status"));
        handlers.add(new FlagToggleHandler(labels.getString("active"), "active"));
        handlers.add(new ModeToggleHandler(labels.getString("mode"), "mode"));
        handlers.add(new TwoFactorHandler(labels.getString("twofactor"), "twofactor"));
        handlers.add(new KeyboardHandler(labels.getString("unlink"), "unlink"));
    }

    public static List<CommandHandler> getHandlers() {
        return handlers;
    }

    public static CommandHandler findHandler(Message message) {
        String text = message.getText() == null ? "" : message.getText().trim();
        String word = text.isEmpty() ? "" : text.split("\\s+")[0];
        for (CommandHandler handler : handlers) {
            if (handler.getLabel().equalsIgnoreCase(word)
                    || message.getPayload() != null && message.getPayload().contains("\"" + handler.getPayload() + "\"")) {
                return handler;
            }
        }
        return null;
    }
}
