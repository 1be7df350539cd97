/*
 * Wraps one message as a Runnable so that routing through CommandRouter can run on another thread
 * or executor.
 */
package app.command.handler;

import com.vk.api.sdk.objects.messages.Message;

public class DispatchTask implements Runnable {
    private final Message message;

    public DispatchTask(Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        CommandRouter.dispatch(message);
    }
}
