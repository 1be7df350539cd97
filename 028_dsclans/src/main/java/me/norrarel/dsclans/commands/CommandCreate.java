/*
 * Creates a new clan led by the sending player and charges the configured price through
 * DsClans.economy. After the player, permission and cooldown guards, it rejects players already in
 * a clan. It then validates the name: non-empty after trimming and not already taken. With colour
 * codes stripped, the name must also fall within the configured length bounds and match the
 * configured pattern. The description is joined from the later arguments, the balance is checked
 * and the price withdrawn, and only then is Clan.create called and the result announced.
 */
package me.norrarel.dsclans.commands;

import java.math.BigDecimal;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.utils.Utils;
import me.norrarel.dscore.libs.StringUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCreate {
    
    private static final String PERM = "destroyclans.create";     
    
    /**
     * Команда create
     * 
     * @param sender отправитель
     * @param clanName имя клана
     * @param descriptionArray массив аргументов
     */
    public static void create(CommandSender sender, String clanName, String[] descriptionArray) {
        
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
        
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "create")) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }
        // The cooldown is recorded before the membership and name checks, so an invalid name still
        // starts it.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "create");
        
        if (Clan.isMemberAnyClan(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("already_member_clan").replace("{SENDER}", nickname));
            return;
        }
        
        // Убрать пробелы
        clanName = clanName.trim();
        
        if (clanName.isEmpty()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.create.enter_clan_name").replace("{SENDER}", nickname));
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.create.usage"));
            return;
        }
        
        // The existence check uses the trimmed name with its colour codes intact. The reply shows
        // the existing clan's name as that clan reports it.
        if (Clan.isClanExist(clanName)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_already_exist").replace("{SENDER}", nickname).replace("{CLAN_NAME}", Clan.getClan(clanName).getName()));
            return;
        }
        
        // The & codes are turned into § so that stripColor can remove them, so "&aWolves" becomes
        // "Wolves". Length and pattern are checked on this plain text, while Clan.create later
        // receives the coloured name.
        String rawClanName = ChatColor.stripColor(clanName.replace("&", "§"));
        
        // Самый большой размер имени
        if (rawClanName.length() > DsClans.dsclans_config.clanNameMaxLength) {
            
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_name.length.max")
                    .replace("{SENDER}", nickname)
                    .replace("{NAME_MAX_LEN}", String.valueOf(DsClans.dsclans_config.clanNameMaxLength))
                    .replace("{PLURAL_SYMBOLS}", StringUtils.formatPlural(
                            DsClans.dsclans_config.clanNameMaxLength, 
                            DsClans.dsclans_msg.getMessage("plural.symbol_1"),
                            DsClans.dsclans_msg.getMessage("plural.symbol_2"),
                            DsClans.dsclans_msg.getMessage("plural.symbol_5")
                        )
                    )
                );
            
            return;
        }
        
        // Самый маленький размер имени
        if (rawClanName.length() < DsClans.dsclans_config.clanNameMinLength) {
            
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_name.length.min")
                    .replace("{SENDER}", nickname)
                    .replace("{NAME_MIN_LEN}", String.valueOf(DsClans.dsclans_config.clanNameMinLength))
                    .replace("{PLURAL_SYMBOLS}", StringUtils.formatPlural(
                                    DsClans.dsclans_config.clanNameMinLength, 
                                    DsClans.dsclans_msg.getMessage("plural.symbol_1"),
                                    DsClans.dsclans_msg.getMessage("plural.symbol_2"),
                                    DsClans.dsclans_msg.getMessage("plural.symbol_5")
                                )
                            )
                 );
            
            return;
        }        
        
        if (!rawClanName.matches(DsClans.dsclans_config.clanNameRegex)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_name.regex").replace("{SENDER}", nickname));
            return;
        }
        
        StringBuilder sb = new StringBuilder();
        // Elements from index 2 on are joined with single spaces, so {a, b, brave, pack} gives
        // "brave pack". An array of two or fewer elements gives an empty description.
        for (int i = 2; i < descriptionArray.length; i++) {
            if (i != 2) {
                sb.append(" ");
            }
            
            sb.append(descriptionArray[i]);
        }
        
        // The description gets the same colour stripping as the name and is trimmed, so it may end
        // up empty.
        String description =  ChatColor.stripColor(sb.toString().replace("&", "§")).trim();       
        
        // Проверить наличие баланса
        BigDecimal player_balance = BigDecimal.valueOf(DsClans.economy.getBalance(nickname)); // Баланс игрока
        // The price is built from its double value, so BigDecimal carries the decimal form of
        // that double.
        BigDecimal price = BigDecimal.valueOf(DsClans.dsclans_config.clanCreatePrice.doubleValue()); // Цена
        
        // A balance equal to the price leaves exactly zero and is allowed. With balance 100 and
        // price 150 the difference is -50, so creation is refused before any money is taken.
        if (player_balance.subtract(price).compareTo(new BigDecimal("0")) < 0) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_create_not_enough_money").replace("{SENDER}", nickname));
            return; 
        }
        
        // Обработка прайса клана
        if (!DsClans.economy.withdrawPlayer(nickname, price.doubleValue()).transactionSuccess()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_create_error_vault"));
            return; 
        }
        
        Clan.create(clanName, player, description);
        
        // The local name is replaced by the name the stored clan reports, so the messages below
        // show that form.
        clanName = Clan.getClan(clanName).getName();
        
        // From here on, description holds either the formatted suffix with a leading space or an
        // empty string when none was given. The empty case also triggers the prompt to add one.
        description = description.isEmpty() ? "" : " " + DsClans.dsclans_msg.getMessage("commands.create.description_format").replace("{DESC}", description);
        
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.create.notify_self").replace("{SENDER}", nickname).replace("{CLAN_NAME}", clanName).replace("{DESC}", description));
        
        if (description.isEmpty()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.create.enter_description"));
        }
        
        if (DsClans.dsclans_config.broadcastCreate) {
            
            Utils.broadcastAllPlayers(
                DsClans.dsclans_msg.getMessage("commands.create.broadcast").replace("{PLAYER}", nickname).replace("{CLAN_NAME}", clanName).replace("{DESC}", description), 
                nickname
            );
        }
        
        // The price notice is sent only when the configured price is positive, so a free clan
        // produces no charge message.
        if (DsClans.dsclans_config.clanCreatePrice > 0) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan_create_price_success").replace("{SUM}", String.valueOf(DsClans.dsclans_config.clanCreatePrice)));
        }
        
    }
    
}
