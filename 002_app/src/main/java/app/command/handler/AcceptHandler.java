/*
 * Approves a pending login from the VK side. It resolves the sender's session, finds the matching
 * online player on the proxy, and checks that the player has an entry in the shared auth-state
 * timeouts map. If all checks pass, it enables the cached session, moves the player, and reports
 * to both the player and the VK chat. Each failed check ends the call, and only the unregistered
 * and not-timed-out cases send a VK reply.
 */
package app.command.handler;

import app.messages.Messages;

import app.bridge.ApiBridge;

import app.loader.StringLookup;

import app.plugin.ServerPlugin;
import app.net.GeoIpLookup;
import app.session.CachedSession;
import app.session.SessionDetails;
import app.session.SessionManager;

import com.vk.api.sdk.objects.messages.Message;

import net.md_5.bungee.api.connection.ProxiedPlayer;

public class AcceptHandler extends CommandHandler {
    public AcceptHandler(String label, String payload) {
        super(label, payload);
    }

    @Override
    public void handle(Message message) {
        // The id returned by getMessageId is the lookup key for the session and also the VK
        // destination for the not-registered reply.
        SessionDetails session = SessionManager.findById(ApiBridge.getMessageId(message));
        if (session == null) {
            Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.notRegistered());
            return;
        }
        ProxiedPlayer player = ApiBridge.getPlayerFromCord(ApiBridge.getBungeeCord(), session.getName());
        // An unknown or offline player ends the call with no reply to the VK user.
        if (player == null || !ApiBridge.isPlayerConnected(player)) {
            return;
        }
        // Only a player with an entry in the timeouts map has a login waiting to be accepted;
        // otherwise the VK user is told so, addressed by the session id.
        if (!ApiBridge.containsKeyOf(ServerPlugin.getInstance().getAuthState().getTimeouts(), player)) {
            Messages.sendTemplateToVk(session.getId(), StringLookup.notTimedOut(), ApiBridge.getPlayerName(player));
            return;
        }
        CachedSession cached = SessionManager.findCached(session.getName());
        // A missing cached session turns the accept into a no-op with no reply at all.
        if (cached != null) {
            cached.setEnabled(true);
            ApiBridge.getMapValue(ServerPlugin.getInstance().getAuthState().getTimeouts(), player);
            // Picks a random server from the configured list
            ApiBridge.connectPlayerToServer(player, ApiBridge.getServerInfoByName(ServerPlugin.getInstance().getProxy(), ApiBridge.getListItem(ApiBridge.getConfigList(ServerPlugin
                            .getInstance().getConfig(), StringLookup.serverListKey()),
                    ApiBridge.nextIntBounded(ApiBridge.currentThreadRandom(), ApiBridge.sizeOf(ApiBridge.getConfigList(ServerPlugin.getInstance().getConfig(), StringLookup.serverListKey()))))));
            // The disconnect comes right after the connect call, and the messages that follow
            // still use the player object passed in.
            ApiBridge.disconnectPlayer(player);
            Messages.sendPlayerMessage(player, StringLookup.acceptedPlayerMessage(), ApiBridge.getPlayerName(player));
            // Each of the three conditional arguments uses live data only while the player still
            // counts as connected, and falls back to unknownServer and the cached token otherwise.
            // The geo lookup gets the same choice, so it is given either the live address text or
            // the token.
            Messages.sendTemplateToVk(session.getId(), StringLookup.kickedNotice(), ApiBridge.getPlayerName(player), (player != null && ApiBridge.isPlayerConnected(player)) ? ApiBridge.getServerName(ApiBridge.getServerInfo(ApiBridge.getPlayerServer(player))) : StringLookup.unknownServer(), (player != null && ApiBridge.isPlayerConnected(player)) ? ApiBridge.getAddressText(ApiBridge.getInetAddress(ApiBridge.getPlayerAddress(player))) : cached.getToken(), GeoIpLookup.lookupLocation((player != null && ApiBridge.isPlayerConnected(player)) ?
                    ApiBridge.getAddressText(ApiBridge.getInetAddress(ApiBridge.getPlayerAddress(player)))
                    : cached.getToken()));
        }
    }
}
