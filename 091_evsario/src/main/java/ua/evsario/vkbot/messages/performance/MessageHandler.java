/*
 * Contract for command handlers, given the sender and the command's arguments.
 */
package ua.evsario.vkbot.messages.performance;

public interface MessageHandler {

    void execute(Integer sender, String[] args);
}
