/*
 * Command handler that answers the sender with a fixed line crediting the bot's creator; any
 * arguments are ignored.
 */
package ua.evsario.vkbot.messages;

import ua.evsario.vkbot.messages.performance.MessageHandler;
import ua.evsario.vkbot.messages.performance.MessageManager;

public class CreatorMessage implements MessageHandler {

    @Override
    public void execute(Integer sender, String[] args) {
        MessageManager.sendMessage(sender, "> Создатель бота -> BotAuthor | botauthor.example");
    }
}
