package ua.evsario.vkauth;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

import ua.evsario.vkauth.ban.Ban;
import ua.evsario.vkauth.ban.BanManager;
import ua.evsario.vkauth.ban.TimeUtils;

/**
 * Refuses banned IPs (a ban that ran out is lifted), and puts joining players on the register or
 * login list until they leave.
 */
public class AuthListener implements Listener {

    @EventHandler
    public void onLogin(LoginEvent event) {
        String ip = event.getConnection().getAddress().getAddress().getHostAddress();
        Ban ban = BanManager.getBan(ip);
        if (ban == null || !Manager.getInstance().isBanEnable()) {
            return;
        }
        if (ban.left()) {
            BanManager.unban(ip);
            return;
        }
        event.setCancelled(true);
        event.setReason(TextComponent.fromLegacy(Manager.getInstance().getSTR("BAN.KICK").replace("{time}", TimeUtils.getTime(ban.getLeftTime()))));
    }

    @EventHandler
    public void onPostLogin(PostLoginEvent event) {
        if (AccountManager.getAccount(event.getPlayer().getName()) == null) {
            Registration.toregister.add(event.getPlayer());
        } else {
            Logination.tologin.add(event.getPlayer());
        }
    }

    @EventHandler
    public void onDisconnect(PlayerDisconnectEvent event) {
        ProxiedPlayer player = event.getPlayer();
        Registration.toregister.remove(player);
        Logination.tologin.remove(player);
        Account account = AccountManager.getAccount(player.getName());
        if (account != null) {
            account.setAuth(false);
            account.setLastIP(player.getAddress().getAddress().getHostAddress());
            Manager.getInstance().getDatabase().insertAccount(account);
        }
    }
}
