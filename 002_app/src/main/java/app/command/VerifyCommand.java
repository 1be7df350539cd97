/*
 * Lets a logged-in player deal with a locked session. With no arguments it reports the lock,
 * refuses when ProxyCheck flags the player's address, or records a pending verification under the
 * sender's trimmed name in the timeout task. With the configured confirm word it clears the lock
 * and saves the session, and any other argument gets no reply.
 */
package app.command;

import app.plugin.ServerPlugin;

import app.loader.StringLookup;

import app.bridge.ApiBridge;

import app.messages.Messages;

import app.net.ProxyCheck;

import app.session.CachedSession;
import app.session.SessionManager;

import app.storage.PlayerStore;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class VerifyCommand extends Command {

    public VerifyCommand() {
        super(StringLookup.getVerifyCommandName());
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        ProxiedPlayer player;
        if (sender instanceof ProxiedPlayer) {
            player = (ProxiedPlayer)sender;
        } else {
            return;
        }
        CachedSession data = SessionManager.findCached(ApiBridge.getPlayerName(player));
        if (data == null) {
            Messages.sendTemplateToPlayer(player, StringLookup.getNoSessionKey(), ApiBridge.getPlayerName(player));
            return;
        }
        // Only sessions that AuthCommand has enabled get past this check.
        if (!data.isEnabled()) {
            Messages.sendTemplateToPlayer(player, StringLookup.getDisabledKey(), ApiBridge.getPlayerName(player));
            return;
        }
        if (args.length == 0) {
            // While the session is locked, a bare call only repeats the locked message and adds no
            // pending entry.
            if (data.isLocked()) {
                Messages.sendTemplateToPlayer(player, StringLookup.getLockedKey(), ApiBridge.getPlayerName(player));
            } else if (ProxyCheck.isProxyIp(ApiBridge.getHostAddress(ApiBridge.getInetAddress(ApiBridge.getSocketAddress(player))))) {
                Messages.sendTemplateToPlayer(player, StringLookup.getProxyDetectedKey(), ApiBridge.getPlayerName(player));
            } else {
                // the pending request stays valid for two minutes
                ApiBridge.putMapValue(ServerPlugin.getInstance().getTimeoutTask().getPendingVerifications(), ApiBridge.trimText(ApiBridge.getSenderName(sender)), ApiBridge.boxLong(ApiBridge.nowMillis() + 120000L));
                Messages.sendTemplateToPlayer(player, StringLookup.getCodeSentKey(), ApiBridge.getPlayerName(player));
            }
        } else if (ApiBridge.equalsText(args[0], StringLookup.getConfirmWord())) {
            // Confirming succeeds only for a locked session, and the cleared lock is saved at
            // once.
            if (data.isLocked()) {
                Messages.sendTemplateToPlayer(player, StringLookup.getVerifiedKey(), ApiBridge.getPlayerName(player));
                data.setLocked(false);
                PlayerStore.savePlayer(data);
            } else {
                Messages.sendTemplateToPlayer(player, StringLookup.getWrongCodeKey(), ApiBridge.getPlayerName(player));
            }
        }
    }
}
