/*
 * Handles the vkauth proxy command. With no arguments, anyone gets a status panel with online,
 * registered and registering counts; otherwise the first argument picks an admin subcommand.
 * Player senders must be named in the config list ADMINS, while other senders such as the console
 * pass straight through. Subcommands read accounts from AccountManager and save changes through
 * the database's insertAccount, lift bans through BanManager, and can log in an online player
 * directly.
 */
package ua.evsario.vkauth.commands;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

import ua.evsario.vkauth.Account;
import ua.evsario.vkauth.AccountManager;
import ua.evsario.vkauth.Logination;
import ua.evsario.vkauth.Manager;
import ua.evsario.vkauth.Registration;
import ua.evsario.vkauth.ban.BanManager;

public class AuthCommand extends Command {

    public AuthCommand() {
        super("vkauth");
    }

    public void execute(CommandSender sender, String[] args) {

        // The status panel returns before the permission check, so players not in ADMINS can see
        // it too.
        if (args.length == 0) {
            TextComponent header = new TextComponent(" §e§m             §e§m              §e§m §r§a-= ");
            TextComponent author = new TextComponent("§c(VKAuth)");
            author.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://profile.example/author"));
            author.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§c(VKAuth) §fНажмите для перехода на страницу автора").italic(true).create()));
            // The author tag is attached as a clickable, hoverable child of the header, and the
            // same header object is sent again as the footer.
            header.addExtra(author);
            header.addExtra(" §a=- §e§m             §e§m              §e§m");
            sender.sendMessage(header);
            sender.sendMessage(" §7| §fИгроков онлайн - §a" + BungeeCord.getInstance().getOnlineCount());
            sender.sendMessage(" §7| §fЗарегистрировано игроков - §a" + AccountManager.accounts.size());
            sender.sendMessage(" §7| §fИгроков на регистрации - §a" + Registration.toregister.size());
            sender.sendMessage(" §7| §fВерсия плагина - §a2.0");
            sender.sendMessage(header);
            return;
        }
        // The name match is exact and case-sensitive, as List.contains uses String.equals.
        if (sender instanceof ProxiedPlayer && !Manager.getInstance().getConfig().getStringList("ADMINS").contains(sender.getName())) {
            sender.sendMessage("§c(VKAuth) §fУ вас недостаточно прав.");
            return;
        }

        // Only the subcommand is lower-cased; names, passwords and IPs in later arguments are
        // passed on as typed, and extra arguments are ignored.
        switch (args[0].toLowerCase()) {
            case "help":
                sender.sendMessage("§e§m             §e§m              §e§m §m§a-= §cVKAuth §a=- §e§m             §e§m              §e§m");
                sender.sendMessage(" §7| §a/vkauth register §7(§aник§7) §7(§aпароль§7) - §fЗарегистрировать игрока");
                sender.sendMessage(" §7| §a/vkauth changepassword §7(§aник§7) §7(§aпароль§7) - §fСменить пароль игроку");
                sender.sendMessage(" §7| §a/vkauth prelogin §7(§aник§7) - §fАвторизовать игрока");
                sender.sendMessage(" §7| §a/vkauth unban §7(§aайпи§7) - §fРазбанить IP");
                sender.sendMessage(" §7| §a/vkauth info §7(§aник§7) - §fПолучить информацию об игроке");
                sender.sendMessage("§e§m             §e§m              §e§m §m§a-= §cVKAuth §a=- §e§m             §e§m              §e§m");
                break;
            case "register":
                // Needs a nick and a password, e.g. /vkauth register Steve pass123 gives args of
                // length 3.
                if (args.length < 3) {
                    sender.sendMessage(" §7| §a/vkauth register §7(§aник§7) §7(§aпароль§7) - §fЗарегистрировать игрока");
                    return;
                }
                // Refuses a second account under a name that getAccount already finds.
                if (AccountManager.getAccount(args[1]) != null) {
                    sender.sendMessage(" §c(VKAuth) §fИгрок §a" + args[1] + " §fуже зарегистрирован.");
                    return;
                }
                // The account is created in AccountManager and then written to the database; the
                // reply shows the password back to the sender.
                Account acc = AccountManager.createAccount(args[1], args[2], -1, false);
                Manager.getInstance().getDatabase().insertAccount(acc);
                sender.sendMessage(" §c(VKAuth) §fИгрок §a" + args[1] + " §fуспешно зарегистрирован под паролем §a" + args[2]);
                break;
            case "changepassword":
                if (args.length < 3) {
                    sender.sendMessage("§7| §a/vkauth changepassword §7(§aник§7) §7(§aпароль§7) - §fСменить пароль игроку");
                    return;
                }
                // Reuses the acc variable declared in the register case, since all cases share one
                // switch scope.
                acc = AccountManager.getAccount(args[1]);
                if (acc == null) {
                    sender.sendMessage(" §c(VKAuth) §fИгрок §a" + args[1] + " §fне зарегистрирован.");
                    return;
                }
                acc.setPassword(args[2]);
                // insertAccount is called again to save the new password on the existing account.
                Manager.getInstance().getDatabase().insertAccount(acc);

                sender.sendMessage(" §c(VKAuth) §fПароль игрока §a" + args[1] + " §fуспешно изменен на §a" + args[2]);
                break;
            case "info":
                if (args.length < 2) {
                    sender.sendMessage("§7| §a/vkauth info §7(§aник§7) - §fПолучить информацию об игроке");
                    return;
                }
                acc = AccountManager.getAccount(args[1]);
                if (acc == null) {
                    sender.sendMessage(" §c(VKAuth) §fИгрок §a" + args[1] + " §fне зарегистрирован.");
                    return;
                }
                sender.sendMessage("§e§m             §e§m              §e§m §a-=" + args[1] + "§a=- §e§m             §e§m              §e§m");
                // The stored password is shown only when hashing is disabled; with hashing on, a
                // fixed line is printed instead.
                if (!Manager.getInstance().getHashManager().hasEnable()) {
                    sender.sendMessage(" §c(VKAuth) §fПароль: §a" + acc.getPassword());
                } else sender.sendMessage(" §c(VKAuth) §fПочта: §cНету");
                // getLastIP can be null, in which case a placeholder is shown; the current address
                // is added only while the account has a connected player.
                if (acc.getLastIP() != null) {
                    sender.sendMessage(" §c(VKAuth) §fIP прошлой сесии: §a" + acc.getLastIP());
                } else sender.sendMessage(" §c(VKAuth) §fIP прошлой сесии: §cНету");
                if (acc.getPlayer() != null) {
                    sender.sendMessage(" §c(VKAuth) §fДанный IP: §a" + acc.getPlayer().getAddress().getAddress().getHostAddress());
                }
                break;
            case "unban":
                // Unban is refused when the ban system is disabled in Manager, before the
                // arguments are checked.
                if (!Manager.getInstance().isBanEnable()) {
                    sender.sendMessage(" §c(VKAuth) §fСистема банов отключена");
                    return;
                }
                if (args.length < 2) {
                    sender.sendMessage("§7| §a/vkauth unban §7(§aайпи§7) - §fРазбанить IP");
                    return;
                }
                // isBanned checks only the in-memory map, keyed by the numeric host address
                // string, so the argument must match it exactly, e.g. 127.0.0.1. A ban present
                // only as a table row is reported as not banned and is not deleted.
                if (!BanManager.isBanned(args[1])) {
                    sender.sendMessage(" §c(VKAuth) §fIP §a" + args[1] + " §fне забанен.");
                    return;
                }
                // unban removes the map entry and deletes the matching VKAuthBan row.
                BanManager.unban(args[1]);
                sender.sendMessage(" §c(VKAuth) §fIP§a" + args[1] + " §fразбанен");
                break;
            case "prelogin":
                if (args.length < 2) {
                    sender.sendMessage("§7| §a/vkauth prelogin §7(§aник§7) - §fАвторизовать игрока");
                    return;
                }
                acc = AccountManager.getAccount(args[1]);
                if (acc == null) {
                    sender.sendMessage(" §c(VKAuth) §fИгрок §a" + args[1] + " §fне зарегистрирован.");
                    return;
                }
                // A direct login needs a registered, online and not yet authorized account,
                // checked in that order.
                if (acc.getPlayer() == null) {
                    sender.sendMessage(" §c(VKAuth) §fИгрок §a" + args[1] + " §fне в сети.");
                    return;
                }
                if (acc.isAuth()) {
                    sender.sendMessage(" §c(VKAuth) §fИгрок §a" + args[1] + " §fуже авторизирован.");
                    return;
                }
                // The player is taken out of Logination.tologin before being marked authorized.
                if (Logination.tologin.contains(acc.getPlayer())) {
                    Logination.tologin.remove(acc.getPlayer());
                }
                acc.setAuth(true);
                // After auth is set, the player is moved to the SURVIVAL server type; then both
                // sides are notified and the player's tab header is reset.
                Manager.getInstance().toServer(acc.getPlayer(), Manager.ServerType.SURVIVAL);

                sender.sendMessage(" §c(VKAuth) §fВы авторизовали игрока §a" + args[1]);
                acc.getPlayer().sendMessage("§c(VKAuth) §fВы были авторизованы администратором §a" + sender.getName());
                acc.getPlayer().resetTabHeader();
                break;
            // Any unknown subcommand prints the same command list as help.
            default:
                sender.sendMessage("§e§m             §e§m              §e§m §m§a-= §cVKAuth §a=- §e§m             §e§m              §e§m");
                sender.sendMessage(" §7| §a/vkauth register §7(§aник§7) §7(§aпароль§7) - §fЗарегистрировать игрока");
                sender.sendMessage("§7| §a/vkauth changepassword §7(§aник§7) §7(§aпароль§7) - §fСменить пароль игроку");
                sender.sendMessage("§7| §a/vkauth prelogin §7(§aник§7) - §fАвторизовать игрока");
                sender.sendMessage("§7| §a/vkauth unban §7(§aайпи§7) - §fРазбанить IP");
                sender.sendMessage("§7| §a/vkauth info §7(§aник§7) - §fПолучить информацию об игроке");
                sender.sendMessage("§e§m             §e§m              §e§m §r§a-= §cVKAuth §a=- §e§m             §e§m              §e§m");
        }
    }
}
