/*
 * Flips the active flag of the sender's session, replies with the menu keyboard and a template
 * naming the account, then persists the session through GroupStore.
 */
package app.command.handler;

import app.messages.Messages;

import app.bridge.ApiBridge;

import app.loader.StringLookup;

import app.session.SessionDetails;
import app.session.SessionManager;

import app.storage.GroupStore;

import com.vk.api.sdk.objects.messages.Message;

public class FlagToggleHandler extends CommandHandler {
    public FlagToggleHandler(String label, String payload) {
        super(label, payload);
    }

    @Override
    public void handle(Message message) {
        SessionDetails session = SessionManager.findById(ApiBridge.getMessageId(message));
        if (session == null) {
            Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.notRegistered());
            return;
        }
        // Example: a session with active true becomes inactive and gets the deactivated text; a
        // second call restores it and sends the activated text.
        if (session.isActive()) {
            session.setActive(false);
            Messages.sendMenuKeyboard(ApiBridge.getMessageId(message), Messages
                    .formatTemplate(StringLookup.deactivatedMessage(), session.getName()));
        } else {
            session.setActive(true);
            Messages.sendMenuKeyboard(ApiBridge.getMessageId(message), Messages
                    .formatTemplate(StringLookup.activatedMessage(), session.getName()));
        }
        // The save runs after either branch, so the stored flag matches the reply; an unregistered
        // sender returns before any save.
        GroupStore.saveGroup(session);
    }
}
