/*
 * Issues a fresh one-time code for the sender's account. After the registration and cooldown
 * checks, it notifies a connected player and generates a code of the configured length. It then
 * stores the encoded form on the cached session with the session disabled, and sends the plain
 * code to VK. The cooldown starts only after the code has been saved and sent, so early returns
 * never start it.
 */
package app.command.handler;

import app.messages.Messages;

import app.bridge.ApiBridge;

import app.loader.StringLookup;

import app.cache.Cooldown;
import app.net.CodeUtil;
import app.plugin.ServerPlugin;
import app.session.CachedSession;
import app.session.SessionDetails;
import app.session.SessionManager;
import app.storage.PlayerStore;

import com.vk.api.sdk.objects.messages.Message;

import net.md_5.bungee.api.connection.ProxiedPlayer;

public class InviteHandler extends CommandHandler {
    public InviteHandler(String label, String payload) {
        super(label, payload);
    }

    @Override
    public void handle(Message message) {
        SessionDetails session = SessionManager.findById(ApiBridge.getMessageId(message));
        if (session == null) {
            Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup
                    .notRegistered());
            return;
        }
        // The cooldown is keyed by account name plus the invite cooldown key; the reply carries
        // the remaining time boxed as a Long.
        if (Cooldown.isOnCooldown(session.getName(), StringLookup.inviteCooldown())) {
            Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.cooldownTemplate(), ApiBridge.boxLong(
                    Cooldown.getRemainingCooldown(session.getName(), StringLookup.inviteCooldown())));
            return;
        }
        ProxiedPlayer player = ApiBridge.getPlayerByName(ServerPlugin.getInstance().getProxy(), session.getName());
        // A player whose row is not loaded (not on the proxy) gets no code and no reply.
        CachedSession cached = SessionManager.findCached(session.getName());
        if (cached == null) {
            return;
        }
        // The in-game notice goes only to a player who is connected and has a server; a null
        // getPlayerServer skips it.
        if (player != null && ApiBridge.isPlayerConnected(player) && ApiBridge
                .getPlayerServer(player) != null) {
            ApiBridge.sendPlayerMessage(player, Messages.formatTemplate(StringLookup.kickedMessage(), ApiBridge.getPlayerName(player)));
        }
        // The plain code leaves this method only in the VK reply; the cached session keeps the
        // encoded value passed to setName.
        String code = CodeUtil.randomString(ApiBridge.getConfigInt(ServerPlugin.getInstance().getConfig(), StringLookup.codeLengthKey()));
        cached.setName(ServerPlugin.getInstance().getMessageHandler()
                .encode(code));
        // The new code, a zero expiry and enabled false are all set before the single save, so the
        // row is written with all three together.
        cached.setExpiresAt(0L);
        cached.setEnabled(false);
        PlayerStore.savePlayer(cached);
        Messages.sendTemplateToVk(ApiBridge.getMessageId(message), StringLookup.inviteCreated(), code);
        // The cooldown length is read from the invite expiry config key, not from a separate
        // cooldown setting.
        Cooldown.setCooldown(session.getName(), ApiBridge.getConfigInt(ServerPlugin.getInstance().getConfig(), StringLookup.inviteExpiryKey()), StringLookup.inviteCooldown());
    }
}
