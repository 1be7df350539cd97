/*
 * Toggles the message-code login mode for the sender's session, replies with the menu keyboard and
 * a template naming the account, then persists through GroupStore. It shares the remembered flag
 * and the authenticator field with the Google Authenticator toggle.
 */
package app.command.handler;

import app.messages.Messages;

import app.bridge.ApiBridge;

import app.loader.StringLookup;

import app.session.SessionDetails;
import app.session.SessionManager;
import app.session.SessionState;

import app.storage.GroupStore;

import com.vk.api.sdk.objects.messages.Message;

public class ModeToggleHandler extends CommandHandler {
    public ModeToggleHandler(String label, String payload) {
        super(label, payload);
    }

    @Override
    public void handle(Message message) {
        SessionDetails session = SessionManager.findById(ApiBridge.getMessageId(message));
        if (session == null) {
            Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.notRegistered());
            return;
        }
        // Only remembered plus MESSAGE_CODE counts as on. For example, a remembered session using
        // GOOGLE_AUTH lands in the else branch and is switched to MESSAGE_CODE.
        if (session.isRemembered() && session.getAuthenticator() == SessionState.MESSAGE_CODE) {
            // Turning off clears only the flag; the authenticator stays MESSAGE_CODE.
            session.setRemembered(false);
            Messages.sendMenuKeyboard(ApiBridge.getMessageId(message), Messages.formatTemplate(StringLookup.modeDisabled(), session.getName()));
        } else {
            session.setRemembered(true);
            session.setAuthenticator(SessionState.MESSAGE_CODE);
            Messages.sendMenuKeyboard(ApiBridge.getMessageId(message), Messages.formatTemplate(StringLookup.modeEnabled(), session.getName()));
        }
        // Saved after both branches; an unregistered sender returns before this.
        GroupStore.saveGroup(session);
    }
}
