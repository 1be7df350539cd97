/*
 * Denies a pending login from the VK side, using the same checks as accepting: a registered
 * sender, an online player of that name, and an entry in the auth-state timeouts map. On success
 * it passes the timeout entry to getMapValue and tells the player in game. The VK user gets no
 * confirmation.
 */
package app.command.handler;

import app.messages.Messages;

import app.bridge.ApiBridge;

import app.loader.StringLookup;

import app.plugin.ServerPlugin;
import app.session.CachedSession;
import app.session.SessionDetails;
import app.session.SessionManager;

import com.vk.api.sdk.objects.messages.Message;

import net.md_5.bungee.api.connection.ProxiedPlayer;

public class RejectHandler extends CommandHandler {
    public RejectHandler(String label, String payload) {
        super(label, payload);
    }

    @Override
    public void handle(Message message) {
        SessionDetails session = SessionManager.findById(ApiBridge.getMessageId(message));
        if (session == null) {
            Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.notRegistered());
            return;
        }
        ProxiedPlayer player = ApiBridge.getPlayerFromCord(ApiBridge.getBungeeCord(), session.getName());
        // An unknown or offline player ends the call without a VK reply.
        if (player == null || !ApiBridge.isPlayerConnected(player)) {
            return;
        }
        // Without a timeout entry there is nothing to reject, and the VK user is told so,
        // addressed by the session id.
        if (!ApiBridge.containsKeyOf(ServerPlugin.getInstance().getAuthState().getTimeouts(), player)) {
            Messages.sendTemplateToVk(session.getId(), StringLookup.notTimedOut(), ApiBridge.getPlayerName(player));
            return;
        }
        CachedSession cached = SessionManager.findCached(session.getName());
        // With no cached session the reject does nothing and sends nothing.
        if (cached != null) {
            // The timeout entry is removed from the map.
            ApiBridge.getMapValue(ServerPlugin.getInstance().getAuthState().getTimeouts(), player);
            ApiBridge.sendPlayerMessage(player, Messages.formatTemplate(StringLookup.rejectedMessage(), ApiBridge.getPlayerName(player)));
        }
    }
}
