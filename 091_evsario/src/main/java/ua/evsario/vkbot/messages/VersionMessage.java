/*
 * Command handler that replies to the sender with the bot's version string, ignoring any arguments
 * passed.
 */
package ua.evsario.vkbot.messages;

import ua.evsario.vkbot.messages.performance.MessageHandler;
import ua.evsario.vkbot.messages.performance.MessageManager;

public class VersionMessage implements MessageHandler {

    /**
     * Appended after the reply prefix, so the reply reads "> Версия бота 1.5".
     */
    private static final String VERSION = "1.5";

    @Override
    public void execute(Integer sender, String[] args) {
        MessageManager.sendMessage(sender, "> Версия бота " + VERSION);
    }
}
