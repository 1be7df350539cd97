/*
 * Unlinks the sender's VK chat from its account. It first sends a farewell text with an empty
 * keyboard through the VK messages API. It then removes the session from SessionManager and
 * deletes its stored group.
 */
package app.command.handler;

import app.messages.Messages;

import app.bridge.ApiBridge;

import app.loader.StringLookup;

import app.plugin.ServerPlugin;
import app.session.SessionManager;
import app.session.SessionDetails;

import app.storage.GroupStore;

import com.vk.api.sdk.exceptions.ApiException;
import com.vk.api.sdk.exceptions.ClientException;
import com.vk.api.sdk.objects.messages.Keyboard;
import com.vk.api.sdk.objects.messages.Message;

import java.util.List;

public class KeyboardHandler extends CommandHandler {
    public KeyboardHandler(String label, String payload) {
        super(label, payload);
    }

    @Override
    public void handle(Message message) {
        // The session is looked up twice; only the second result is used, to fill the farewell
        // text.
        if (SessionManager.findById(ApiBridge.getMessageId(message)) == null) {
            Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.notRegistered());
            return;
        }
        SessionDetails session = SessionManager.findById(ApiBridge.getMessageId(message));
        // The query gets a random id from the thread random, the sender's id as peer, and a
        // keyboard built from a zero-length list array under the keyboard parameter.
        try {
            // Sends the farewell text with an empty keyboard
            ApiBridge.executeSend(ApiBridge.setMessageText(
                            ApiBridge.setSendParams(
                                    ApiBridge.setRandomId(
                                            ApiBridge.setPeerId(
                                                    ApiBridge.createSendQuery(
                                                            ApiBridge.getMessagesApi(ServerPlugin.getInstance().getBotSender().getVkClient()),
                                                            ServerPlugin.getInstance().getBotSender().getGroupActor()),
                                                    ApiBridge.boxInt(ApiBridge.nextIntRandom(ApiBridge.currentThreadRandomJdk()))
                                                    ),
                                            ApiBridge.getMessageId(message)
                                    ),
                                    StringLookup.keyboardParam(),
                                    new Keyboard[]{ApiBridge.setKeyboardButtons(new Keyboard(), ApiBridge.asListOf(new List[0]))}
                            ),
                    Messages.formatTemplate(StringLookup.keyboardTemplate(), session.getName())));
        } catch (ApiException | ClientException e) {
        }
        // API and client errors from the send are caught and ignored, so a failed send still leads
        // to both deletions.
        SessionManager.removeById(ApiBridge.getMessageId(message));
        GroupStore.deleteGroup(ApiBridge.getMessageId(message));
    }
}
