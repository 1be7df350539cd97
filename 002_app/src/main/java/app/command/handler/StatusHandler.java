/*
 * Answers a status request. A sender whose peer id equals the configured admin id is refused with
 * an empty keyboard. Anyone else without a session is told there is none. A registered sender with
 * no arguments gets the menu and a status line, while extra arguments get a usage hint.
 */
package app.command.handler;

import app.messages.Messages;

import app.bridge.ApiBridge;

import app.loader.StringLookup;

import app.plugin.ServerPlugin;
import app.net.CodeUtil;
import app.session.SessionDetails;
import app.session.SessionManager;

import com.vk.api.sdk.exceptions.ApiException;
import com.vk.api.sdk.exceptions.ClientException;
import com.vk.api.sdk.objects.messages.Keyboard;
import com.vk.api.sdk.objects.messages.Message;

import java.util.List;

public class StatusHandler extends CommandHandler {
    public StatusHandler(String label, String payload) {
        super(label, payload);
    }

    @Override
    public void handle(Message message) {
        // The null check guards equalsObject. The peer id used here and the session key used below
        // come from different getters on the message.
        if (ApiBridge.getPeerIdOf(message) != null && ApiBridge.equalsObject(ApiBridge.getPeerIdOf(message), StringLookup.adminPeerId())) {
            try {
                ApiBridge.executeSend(ApiBridge.setMessageText(
                        ApiBridge.setSendParams(
                                ApiBridge.setRandomId(
                                        ApiBridge.setPeerId(
                                                ApiBridge.createSendQuery(
                                                        ApiBridge.getMessagesApi(ServerPlugin.getInstance().getBotSender().getVkClient()),
                                                        ServerPlugin.getInstance().getBotSender().getGroupActor()
                                                ),
                                                ApiBridge.boxInt(ApiBridge.nextIntRandom(ApiBridge.currentThreadRandomJdk()))
                                                ),
                                        ApiBridge.getMessageId(message)
                                ),
                                StringLookup.keyboardParam(),
                                new Keyboard[]{ApiBridge.setKeyboardButtons(new Keyboard(), ApiBridge.asListOf(new List[0]))}
                        ),
                        Messages.formatTemplate(StringLookup.accessDenied())
                ));
            } catch (ApiException | ClientException e) {
            }
            // The refusal returns here even when the send failed, because API and client errors
            // are caught and ignored.
            return;
        }
        SessionDetails session = SessionManager.findById(ApiBridge.getMessageId(message));
        if (session == null) {
            Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.noSession());
        } else {
            // Only a bare command, splitting into exactly one part, gets the status; for example,
            // two words give a length of 2 and the usage hint.
            String[] parts = ApiBridge.splitText(ApiBridge.getMessageText(message), StringLookup.argSeparator());
            if (parts.length == 1) {
                // The menu goes out first. In the status line after it, a gap of 90,500 ms between
                // now and last seen becomes 90, because integer division drops the remainder
                // before the cast to int.
                Messages.sendMenuKeyboard(ApiBridge.getMessageId(message), Messages.formatTemplate(StringLookup.statusTemplate()));
                // Last field is the time since last seen, in seconds
                Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.statusHeader(), session.isActive() ? StringLookup.activeStatus() : StringLookup.inactiveStatus(), session.isVerified() ? StringLookup.verifiedStatus() : StringLookup.unverifiedStatus(), session.getName(), CodeUtil.formatDuration((int) ((ApiBridge.nowMillis() - session.getLastSeen()) / 1000L)));
            } else {
                Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.usageHint());
            }
        }
    }
}
