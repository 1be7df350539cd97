/*
 * Static entry point that hands each incoming message to the handler that CommandRegistry picks
 * for it.
 */
package app.command.handler;

import app.loader.StringLookup;

import com.vk.api.sdk.objects.messages.Message;

public final class CommandRouter {
    /**
     * Throwing here stops instances even when the private constructor is reached through
     * reflection.
     */
    private CommandRouter() {
        throw new UnsupportedOperationException(StringLookup.unsupportedOperation());
    }

    public static void dispatch(Message message) {
        // A null result means no command matched, and the message is dropped without a reply.
        CommandHandler handler = CommandRegistry.findHandler(message);
        if (handler != null) {
            handler.handle(message);
        }
    }
}
