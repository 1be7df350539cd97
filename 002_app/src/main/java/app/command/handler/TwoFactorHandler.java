/*
 * Toggles Google Authenticator login for the sender's session. Turning it on creates new
 * credentials, stores the secret on the session, and marks it remembered with GOOGLE_AUTH. It then
 * sends the secret and an otpauth URL through the bot SDK, with a follow-up prompt placed in a
 * separate thread. In both branches the session is saved through GroupStore at the end.
 */
package app.command.handler;

import app.messages.Messages;

import app.bridge.ApiBridge;

import app.loader.StringLookup;

import app.plugin.ServerPlugin;
import app.session.SessionDetails;
import app.session.SessionManager;
import app.session.SessionState;

import app.storage.GroupStore;

import com.petersamokhin.bots.sdk.callbacks.callbackapi.ExecuteCallback;
import com.vk.api.sdk.objects.messages.Message;
import com.warrenstrange.googleauth.GoogleAuthenticatorKey;

public class TwoFactorHandler extends CommandHandler {
    public TwoFactorHandler(String label, String payload) {
        super(label, payload);
    }

    @Override
    public void handle(Message message) {
        SessionDetails session = SessionManager.findById(ApiBridge.getMessageId(message));
        if (session == null) {
            Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.notRegistered());
            return;
        }
        // Only remembered plus GOOGLE_AUTH counts as on. A remembered MESSAGE_CODE session falls
        // to the else branch and is moved to GOOGLE_AUTH with a new key.
        if (session.isRemembered() && session.getAuthenticator() == SessionState.GOOGLE_AUTH) {
            // Turning off clears only the flag; the authenticator value and the stored secret are
            // left as they are.
            session.setRemembered(false);
            Messages.sendMenuKeyboard(ApiBridge.getMessageId(message), Messages
                    .formatTemplate(StringLookup.twoFactorOffMessage(), session.getName()));
        } else {
            // Each enable makes a new key, so enabling again replaces any secret stored before.
            GoogleAuthenticatorKey key = ApiBridge.createCredentials(ServerPlugin.getInstance().getAuthenticator());
            String keyString = ApiBridge.getKeyString(key);
            // The URL is the otpauth URL built from the issuer, the account name and the key, with
            // the configured suffix appended.
            String url = ApiBridge.toText(ApiBridge.appendText(new StringBuilder(
                    ApiBridge.stringValueOf(ApiBridge.buildOtpAuthUrl(StringLookup.otpIssuer(), session.getName(), key))), StringLookup.urlSuffix()));
            session.setRemembered(true);
            session.setAuthenticator(SessionState.GOOGLE_AUTH);
            // The secret string is kept on the session through setAddress.
            session.setAddress(keyString);
            // The bot message goes to the sender's id, carries the formatted secret text and the
            // URL, and registers no callbacks.
            ApiBridge.addCallbacks(
                    ApiBridge.setBotText(
                            ApiBridge.setBotValue(
                                    ApiBridge.setBotPeerId(
                                            ApiBridge.sendBotMessage(new com.petersamokhin.bots.sdk.objects.Message(), ServerPlugin.getInstance().getGroup()),
                                            ApiBridge.getMessageId(message)),
                                    Messages.formatTemplate(StringLookup.secretMessage(), keyString)),
                            url
                    ),
                    new ExecuteCallback[0]);
            // Sends the follow-up prompt shortly after the secret
            Thread thread = new Thread(() -> {
                try {
                    ApiBridge.sleepMillis(500L);
                } catch (InterruptedException ie) {
                    // An interrupted sleep hands the exception to restoreInterrupt, and the prompt
                    // is still sent.
                    ApiBridge.restoreInterrupt(ie);
                }
                Messages.sendMenuKeyboard(ApiBridge.getMessageId(message), Messages.formatTemplate(StringLookup.twoFactorPrompt()));
            });
            ApiBridge.interruptThread(thread);
        }
        // Runs after both branches; an unregistered sender returns before this point.
        GroupStore.saveGroup(session);
    }
}
