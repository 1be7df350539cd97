/*
 * Abstract base for bot commands: each subclass is built with a label and a payload, both fixed
 * for its lifetime, and implements handle for one incoming VK message.
 */
package app.command.handler;

import com.vk.api.sdk.objects.messages.Message;

public abstract class CommandHandler {
    private final String label;
    private final String payload;

    public CommandHandler(String label, String payload) {
        this.label = label;
        this.payload = payload;
    }

    /**
     * Implementations do their own replying and persistence; the router takes no result back from
     * this call.
     */
    public abstract void handle(Message message);

    public String getLabel() {
        return label;
    }

    public String getPayload() {
        return payload;
    }
}
