/*
 * Renames the sender's clan from a chat command after a chain of checks: player only, permission,
 * per-player "tag" cooldown, clan membership, leader role, non-blank input, no other clan holding
 * the name, a real change, then visible length and pattern limits from config. Each failed check
 * answers with a message and stops. Shared state lives in static fields of DsClans: the message
 * store, the cooldown tracker and the config. On success the new name is stored, optionally
 * announced to the clan, and confirmed to the sender.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dscore.libs.StringUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTag {
    
    /**Пермишн для команды*/
    private static final String PERM = "destroyclans.tag";
    
    /**Команда для изменения тега клана*/
    public static void tag(CommandSender sender, String tag) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(DsClans.dsclans_msg.getMessage("command_only_available_players"));
            return;
        }
        Player player = (Player) sender;
        String nickname = player.getName();
        
        if(!player.hasPermission(PERM)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", nickname));
            return;
        }
        if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "tag")) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }
        // The cooldown is recorded here, before the membership, role and name checks, so an
        // attempt rejected by any later check still starts the cooldown.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "tag");
        
        Clan clan = Clan.getClanByNickName(nickname);
        if(clan == null) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        if(!clan.isLeader(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.tag.can_only_leader")
                    .replace("{SENDER}", nickname));
            return;
        }
        
        // Trimming first means input made only of spaces is treated as empty, and the sender gets
        // the prompt plus the usage line.
        tag = tag.trim();
        if(tag.isEmpty()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.tag.enter_tag").replace("{SENDER}", nickname));
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.tag.usage"));
            return;
        }
        
        Clan anotherClan = Clan.getClan(tag);
        // A match on the sender's own clan is allowed, so this check only blocks names already
        // held by another clan.
        if(anotherClan != null && !anotherClan.equals(clan)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_already_exist")
                    .replace("{SENDER}", nickname)
                    .replace("{CLAN_NAME}", anotherClan.getName()));
            return;
        }
        
        // Turns & colour codes into § codes, so "&aWolves" becomes "§aWolves" for the comparison
        // and the stripping below.
        String rawTag = tag.replace("&", "§");
        // A stored name that equals the requested one wrapped in §r on both sides counts as no
        // change and is refused.
        if(clan.getName().equals("§r" + rawTag + "§r")) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.tag.exist").replace("{SENDER}", nickname));
            return;
        }
        
        // Length and pattern are checked on visible characters only: "&aAB" becomes "§aAB" and
        // then "AB", which has length 2.
        rawTag = ChatColor.stripColor(rawTag);
        if(rawTag.length() > DsClans.dsclans_config.clanNameMaxLength) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_name.length.max").replace("{SENDER}", nickname)
                    .replace("{NAME_MAX_LEN}", String.valueOf(DsClans.dsclans_config.clanNameMaxLength))
                    .replace("{PLURAL_SYMBOLS}", StringUtils.formatPlural(DsClans.dsclans_config.clanNameMaxLength,
                    DsClans.dsclans_msg.getMessage("plural.symbol_1"),
                    DsClans.dsclans_msg.getMessage("plural.symbol_2"),
                    DsClans.dsclans_msg.getMessage("plural.symbol_5"))));
            return;
        }
        if(rawTag.length() < DsClans.dsclans_config.clanNameMinLength) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_name.length.min").replace("{SENDER}", nickname)
                    .replace("{NAME_MIN_LEN}", String.valueOf(DsClans.dsclans_config.clanNameMinLength))
                    .replace("{PLURAL_SYMBOLS}", StringUtils.formatPlural(DsClans.dsclans_config.clanNameMinLength,
                    DsClans.dsclans_msg.getMessage("plural.symbol_1"),
                    DsClans.dsclans_msg.getMessage("plural.symbol_2"),
                    DsClans.dsclans_msg.getMessage("plural.symbol_5"))));
            return;
        }
        if(!rawTag.matches(DsClans.dsclans_config.clanNameRegex)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_name.regex").replace("{SENDER}", nickname));
            return;
        }
        
        // Stores the trimmed text with its & codes as typed, not the converted or stripped form
        // used for the checks.
        clan.setName(tag);
        if(DsClans.dsclans_config.broadcastTag)
            clan.broadcast(DsClans.dsclans_msg.getMessage("commands.tag.broadcast")
                    .replace("{PLAYER}", nickname)
                    .replace("{CLAN_NEW_NAME}", clan.getName()), nickname);
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.tag.notify_self")
                .replace("{SENDER}", nickname)
                .replace("{CLAN_NEW_NAME}", clan.getName()));
    }
}
