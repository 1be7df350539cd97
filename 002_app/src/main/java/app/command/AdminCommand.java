/*
 * Handles a console-only administration command with three subcommands chosen by the first
 * argument: removing a player's stored records, setting a new PIN for a cached player, and
 * approving a player who waits in the timeout task's pending map. Player senders are ignored, and
 * a first argument that matches no subcommand does nothing. Each branch reads shared state through
 * SessionManager, the plugin instance and its config, and writes results back through PlayerStore
 * or GroupStore before it replies to the sender.
 */
package app.command;

import app.plugin.ServerPlugin;

import app.loader.StringLookup;

import app.bridge.ApiBridge;

import app.messages.Messages;

import app.session.CachedSession;
import app.session.SessionDetails;
import app.session.SessionManager;

import app.storage.GroupStore;
import app.storage.PlayerStore;

import java.util.List;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class AdminCommand extends Command {

    public AdminCommand() {
        // Registers under the name from StringLookup with no permission and no aliases.
        super(StringLookup.getAdminCommandName(), null, new String[0]);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Only non-player senders, such as the console, get past this check, and players get no
        // reply.
        if (sender instanceof ProxiedPlayer) {
            return;
        }
        if (args.length == 0) {
            ApiBridge.sendCommandMessage(sender, StringLookup.getUsageText());
            return;
        }
        if (ApiBridge.equalsText(args[0], StringLookup.getRemoveSubcommand())) {
            if (args.length < 2) {
                ApiBridge.sendCommandMessage(sender, StringLookup.getMissingNameText());
            } else {
                // Both lookups use the same name, so a player can have a cached session, a linked
                // group record, both or neither. Each found record is removed on its own, and the
                // confirmation at the end is sent even when nothing was found.
                CachedSession currentData = SessionManager.findCached(args[1]);
                SessionDetails group = SessionManager.findByName(args[1]);
                if (currentData != null) {
                    ProxiedPlayer target = ApiBridge.getPlayerByName(ServerPlugin.getInstance().getProxy(), args[1]);
                    if (target != null) {
                        // An online target is messaged first; an offline one is only removed from
                        // the cache and storage.
                        ApiBridge.sendPlayerMessage(target, Messages.formatTemplate(StringLookup.getKickedMessageKey(), ApiBridge.getPlayerName(target)));
                    }
                    // The cache entry and the stored player row are removed with the same key, so
                    // they go together.
                    SessionManager.uncache(currentData.getKey());
                    PlayerStore.deletePlayer(currentData.getKey());
                }
                if (group != null) {
                    // The group record is removed from the session manager and from GroupStore by
                    // the same id.
                    SessionManager.removeById(group.getId());
                    GroupStore.deleteGroup(group.getId());
                }
                ApiBridge.sendCommandMessage(sender, ApiBridge.toText(ApiBridge.appendText(new StringBuilder(StringLookup.getRemovedPrefix()), args[1])));
            }
        } else if (ApiBridge.equalsText(args[0], StringLookup.getPasswordSubcommand())) {
            // The player name is in args[1] and the PIN in args[2], so three arguments are needed.
            if (args.length < 3) {
                ApiBridge.sendCommandMessage(sender, StringLookup.getMissingPinText());
            } else if (ApiBridge.parseInt(args[2]) < ApiBridge.getConfigInt(ServerPlugin.getInstance().getConfig(), StringLookup.getMinPinLengthKey())) {
                ApiBridge.sendCommandMessage(sender, StringLookup.getPinTooShortText());
            } else if (ApiBridge.parseInt(args[2]) > ApiBridge.getConfigInt(ServerPlugin.getInstance().getConfig(), StringLookup.getMaxPinLengthKey())) {
                ApiBridge.sendCommandMessage(sender, StringLookup.getPinTooLongText());
            } else {
                CachedSession data = SessionManager.findCached(args[1]);
                if (data != null) {
                    // The hashed PIN is kept through setName, the same field AuthCommand passes to
                    // verifyPin, and is saved right away.
                    data.setName(ServerPlugin.getInstance().getMessageHandler().hashPin(args[2]));
                    PlayerStore.savePlayer(data);
                    ApiBridge.sendCommandMessage(sender, ApiBridge.toText(ApiBridge.appendText(new StringBuilder(StringLookup.getPasswordSetPrefix()), args[1])));
                } else {
                    ApiBridge.sendCommandMessage(sender, StringLookup.getPlayerOfflineText());
                }
            }
        } else if (ApiBridge.equalsText(args[0], StringLookup.getApproveSubcommand())) {
            if (args.length < 2) {
                ApiBridge.sendCommandMessage(sender, StringLookup.getPlayerNameMissingText());
                return;
            }
            ProxiedPlayer target = ApiBridge.getPlayerByName(ServerPlugin.getInstance().getProxy(), args[1]);
            if (target == null) {
                ApiBridge.sendCommandMessage(sender, StringLookup.getPlayerOfflineText());
                return;
            }
            // Approval is refused unless the target is a key in the timeout task's pending-players
            // map.
            if (!ApiBridge.containsKeyOf(ServerPlugin.getInstance().getTimeoutTask().getPendingPlayers(), target)) {
                ApiBridge.sendCommandMessage(sender, StringLookup.getNoPendingRequestText());
                return;
            }
            ApiBridge.getMapValue(ServerPlugin.getInstance().getTimeoutTask().getPendingPlayers(), target);
            List<String> servers = ApiBridge.getConfigList(ServerPlugin.getInstance().getConfig(), StringLookup.getServersConfigKey());
            // The index runs from zero up to, but not including, the size of the configured server
            // list, so one server is picked at random.
            int index = ApiBridge.nextIntBounded(ApiBridge.currentThreadRandom(), ApiBridge.sizeOf(servers));
            ServerInfo serverInfo = ApiBridge.getServerInfoByName(ServerPlugin.getInstance().getProxy(), ApiBridge.getListItem(servers, index));
            // The target is sent to the chosen server and then disconnected, after which the
            // sender gets the approval text with the target's name.
            ApiBridge.connectPlayerToServer(target, serverInfo);
            ApiBridge.disconnectPlayer(target);
            ApiBridge.sendCommandMessage(sender, ApiBridge.toText(ApiBridge.appendText(new StringBuilder(StringLookup.getApprovedPrefix()), ApiBridge.getPlayerName(target))));
        }
    }
}
