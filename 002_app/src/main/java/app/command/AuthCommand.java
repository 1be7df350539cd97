/*
 * Lets a connected player log in with a PIN. Checks run in a fixed order: a cached session exists,
 * it is not yet enabled, no cooldown is running in the timeout task's auth expiries, an argument
 * is given, and the PIN matches the hash kept in the session's name field. A wrong PIN raises the
 * session's role level by one. If a linked SessionDetails record is active, the login waits for
 * confirmation under a cooldown; otherwise the session is enabled, the player is sent to a random
 * configured server, and a linked, verified record gets a notice with server, address and
 * location.
 */
package app.command;

import app.plugin.ServerPlugin;

import app.loader.StringLookup;

import app.bridge.ApiBridge;

import app.messages.Messages;

import app.net.GeoIpLookup;

import app.session.CachedSession;
import app.session.SessionDetails;
import app.session.SessionManager;
import app.session.SessionState;

import java.util.List;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class AuthCommand extends Command {

    public AuthCommand() {
        // Registered with two aliases taken from StringLookup.
        super(StringLookup.getAuthCommandName(), null, new String[] { StringLookup.getAuthAlias1(), StringLookup.getAuthAlias2() });
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        ProxiedPlayer player;
        if (sender instanceof ProxiedPlayer) {
            player = (ProxiedPlayer) sender;
        } else {
            // Console senders are ignored without a reply.
            return;
        }
        CachedSession data = SessionManager.findCached(ApiBridge.getPlayerName(player));
        if (data == null) {
            Messages.sendTemplateToPlayer(player, StringLookup.getNoSessionKey(), ApiBridge.getPlayerName(player));
            return;
        }
        if (data.isEnabled()) {
            Messages.sendTemplateToPlayer(player, StringLookup.getAlreadyEnabledKey(), ApiBridge.getPlayerName(player));
            return;
        }
        // An entry in the auth expiries blocks every attempt, even with a correct PIN, for as long
        // as that entry is present.
        if (ApiBridge.containsKeyOf(ServerPlugin.getInstance().getTimeoutTask().getAuthExpiries(), player)) {
            Messages.sendTemplateToPlayer(player, StringLookup.getCooldownKey(), ApiBridge.getPlayerName(player));
            return;
        }
        if (args.length == 0) {
            Messages.sendTemplateToPlayer(player, StringLookup.getUsageKey(), ApiBridge.getPlayerName(player));
            return;
        }
        if (!ServerPlugin.getInstance().getMessageHandler().verifyPin(args[0], data.getName())) {
            Messages.sendTemplateToPlayer(player, StringLookup.getWrongPasswordKey(), ApiBridge.getPlayerName(player));
            // The role level counts consecutive wrong PINs; on the fifth wrong attempt it goes
            // from 4 to 5, which sends the lockout message and sets it back to 0.
            data.setRoleLevel(data.getRoleLevel() + 1);
            // the failure counter starts over after the fifth wrong attempt
            if (data.getRoleLevel() == 5) {
                ApiBridge.sendPlayerMessage(player, Messages.formatTemplate(StringLookup.getLockoutKey(), ApiBridge.getPlayerName(player)));
                data.setRoleLevel(0);
            }
            return;
        }
        ApiBridge.getMapValue(ServerPlugin.getInstance().getTimeoutTask().getPendingPlayers(), player);
        SessionDetails details = SessionManager.findByName(ApiBridge.getPlayerName(player));
        // A linked, active record stops the login here and the session stays disabled, so the
        // player must run the command again after confirming.
        if (details != null && details.isActive()) {
            // the player has to wait the configured number of seconds before trying again
            ApiBridge.putMapValue(ServerPlugin.getInstance().getTimeoutTask().getAuthExpiries(), player, ApiBridge.boxLong(ApiBridge.nowMillis() + ApiBridge.getConfigInt(ServerPlugin.getInstance().getConfig(), StringLookup.getAuthCooldownKey()) * 1000L));
            // Only the ACTIVE authenticator state gets a confirmation request sent to the record's
            // id; any other state is told that login is blocked.
            if (details.getAuthenticator() == SessionState.ACTIVE) {
                Messages.sendTemplateToPlayer(player, StringLookup.getConfirmationSentKey(), ApiBridge.getPlayerName(player));
                Messages.sendDirectMessage(details.getId(), Messages.formatTemplate(StringLookup.getConfirmationRequestKey()));
            } else {
                Messages.sendTemplateToPlayer(player, StringLookup.getLoginBlockedKey(), ApiBridge.getPlayerName(player));
            }
            return;
        }
        // The session is enabled before the transfer, which is what lets VerifyCommand accept this
        // player afterwards.
        data.setEnabled(true);
        List<String> servers = ApiBridge.getConfigList(ServerPlugin.getInstance().getConfig(), StringLookup.getServersConfigKey());
        // The bound comes from a second read of the same config key, so it matches the list read
        // on the line above.
        int index = ApiBridge.nextIntBounded(ApiBridge.currentThreadRandom(), ApiBridge.sizeOf(ApiBridge.getConfigList(ServerPlugin.getInstance().getConfig(), StringLookup.getServersConfigKey())));
        ServerInfo serverInfo = ApiBridge.getServerInfoByName(ServerPlugin.getInstance().getProxy(), ApiBridge.getListItem(servers, index));
        ApiBridge.connectPlayerToServer(player, serverInfo);
        ApiBridge.disconnectPlayer(player);
        if (details == null) {
            Messages.sendTemplateToPlayer(player, StringLookup.getLoginSuccessKey(), ApiBridge.getPlayerName(player));
        } else {
            Messages.sendTemplateToPlayer(player, StringLookup.getLoginSuccessLinkedKey(), ApiBridge.getPlayerName(player));
            // The notice goes only to verified records; with the player connected it names the
            // current server and host address, and otherwise the session token is used in place of
            // the address, including for the location lookup.
            if (details.isVerified()) {
                Messages.sendTemplateDirect(details.getId(), StringLookup.getLoginNotificationKey(), ApiBridge.getPlayerName(player),
                        player != null && ApiBridge.isPlayerConnected(player)
                                ? ApiBridge.getServerName(ApiBridge.getServerInfo(ApiBridge.getPlayerServer(player)))
                                : StringLookup.getUnknownServerText(),
                        player != null && ApiBridge.isPlayerConnected(player) ? ApiBridge.getHostAddress(ApiBridge.getInetAddress(ApiBridge.getSocketAddress(player)))
                                : data.getToken(),
                        GeoIpLookup.lookupLocation(player != null && ApiBridge.isPlayerConnected(player)
                                ? ApiBridge.getHostAddress(ApiBridge.getInetAddress(ApiBridge.getSocketAddress(player)))
                                : data.getToken()));
            }
        }
    }
}
