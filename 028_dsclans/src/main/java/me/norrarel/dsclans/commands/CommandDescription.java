/*
 * Lets a clan leader replace the clan's description with text taken from the command arguments.
 * After the player, permission and cooldown guards, it requires the sender to lead a clan. It
 * builds the text from the arguments after the first, strips colour codes and trims it. It then
 * rejects empty text, text equal to the current description, and text longer than the configured
 * maximum. On success the clan is told, the leader gets a confirmation, and clan.setDescription
 * stores the new text last.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dscore.libs.StringUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandDescription {
    
    private static final String PERM = "destroyclans.description";     
    
    /**
     * Команда description
     * 
     * @param sender отправитель
     * @param descriptionArray массив аргументов
     */
    public static void description(CommandSender sender, String[] descriptionArray) {
        
        if (!(sender instanceof Player)) {
            sender.sendMessage(DsClans.dsclans_msg.getMessage("command_only_available_players"));
            return;
        }        
        
        Player player = (Player) sender;
        String nickname = player.getName();
        
        if (!player.hasPermission(PERM)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", nickname));
            return;
        }
        
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "description")) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }        
        // The cooldown is recorded before the clan and text checks, so a rejected change still
        // starts it.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "description");
        
        Clan clan = Clan.getClanByNickName(nickname);
        
        if (clan == null) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        
        if (!clan.isLeader(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.description.can_only_leader").replace("{SENDER}", nickname));
            return;
        }    
        
        StringBuilder sb = new StringBuilder();
        // Elements from index 1 on are joined with single spaces, so {x, Strong, pack} gives
        // "Strong pack". An array of one element gives empty text, which the check below rejects
        // along with the usage line.
        for (int i = 1; i < descriptionArray.length; i++) {
            if (i != 1) {
                sb.append(" ");
            }
            
            sb.append(descriptionArray[i]);
        }  
        
        // The & codes become § so that stripColor removes them, turning "&cStrong pack" into
        // "Strong pack". The comparisons and the length limit below all apply to this plain text.
        String description =  ChatColor.stripColor(sb.toString().replace("&", "§")).trim();
        
        if (description.isEmpty()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.description.enter_description").replace("{SENDER}", nickname));
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.description.usage"));
            return;
        }
        
        // Sending the current description again is refused, so no broadcast fires for an unchanged
        // value.
        if (clan.getDescription().equals(description)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.description.exist").replace("{SENDER}", nickname));
            return;
        }
        
        // The limit counts characters of the stripped text, so with a maximum of 100 a
        // 101-character description is refused. StringUtils.formatPlural picks the unit word's
        // plural form from the configured maximum.
        if (description.length() > DsClans.dsclans_config.clanDescriptionMaxLength) {
            
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.description.max_length")
                    .replace("{SENDER}", nickname)
                    .replace("{DESC_MAX_LEN}", String.valueOf(DsClans.dsclans_config.clanDescriptionMaxLength))
                    .replace("{PLURAL_SYMBOLS}", StringUtils.formatPlural(
                            DsClans.dsclans_config.clanDescriptionMaxLength, 
                            DsClans.dsclans_msg.getMessage("plural.symbol_1"),
                            DsClans.dsclans_msg.getMessage("plural.symbol_2"),
                            DsClans.dsclans_msg.getMessage("plural.symbol_5")
                                )
                        )
                );
            
            return;
        }
        
        // Включено
        if (DsClans.dsclans_config.broadcastDescription) {
            clan.broadcast(
                DsClans.dsclans_msg.getMessage("commands.description.broadcast").replace("{PLAYER}", nickname).replace("{DESC}", description),
                new String[] { nickname }
            );
        }        

        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.description.notify_self").replace("{SENDER}", nickname).replace("{DESC}", description));
        clan.setDescription(description);

    }
    
}
