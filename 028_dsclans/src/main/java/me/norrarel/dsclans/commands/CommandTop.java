/*
 * Lists all clans ranked by rating, ten per page, in aligned columns. A player sender must pass
 * permission and cooldown checks first, while the console skips both. With no clans it answers
 * with a sender-specific message before the page argument is read. Otherwise the clans are copied
 * from the shared map and sorted, then turned into four text columns padded to the widest visible
 * entry. The requested page is sent with a header and a closing line that either offers the next
 * page or marks the end.
 */
package me.norrarel.dsclans.commands;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.utils.Utils;
import me.norrarel.dscore.libs.StringUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTop {
    
    /**Пермишн для команды*/
    private static final String PERM = "destroyclans.top";
    
    /**Команда для вывода списка кланов по рейтингу*/
    public static void top(CommandSender sender, String numPage) {
        boolean senderPlayer = sender instanceof Player;
        if(senderPlayer) {
            if(!sender.hasPermission(PERM)) {
                sender.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}",
                        ((Player)sender).getName()));
                return;
            }
            if(DsClans.dsclans_cooldowncmd.hasCooldown((Player) sender, "top")) {
                sender.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command")
                        .replace("{SENDER}", ((Player)sender).getName()));
                return;
            }
            DsClans.dsclans_cooldowncmd.addCooldown((Player) sender, "top");
        }
        
        // Emptiness is checked before the page argument is parsed, so with no clans a bad page
        // number is never reported.
        int size = DsClans.dsclans_clans.size();
        if(size == 0) {
            if(senderPlayer)
                sender.sendMessage(DsClans.dsclans_msg.getMessage("no_clans.player")
                        .replace("{SENDER}", ((Player)sender).getName()));
            else
                sender.sendMessage(DsClans.dsclans_msg.getMessage("no_clans.console"));
            return;
        }
        
        int page;
        try {
            page = Integer.parseInt(numPage);
        } catch(NumberFormatException e) {
            Utils.msgNumPageError(sender, senderPlayer);
            return;
        }
        // Zero and negative pages are rejected here; pages past the last one are clamped further
        // down instead.
        if(page < 1) {
            Utils.msgNumPageError(sender, senderPlayer);
            return;
        }
        
        List<Clan> listClans = new LinkedList<>(DsClans.dsclans_clans.values());
        // Sorts by own rating, highest first; equal ratings fall back to the lowercased name
        // without colour codes, in alphabetical order. For ratings 5 and 3 the compare gives 3 - 5
        // = -2, so the clan with 5 comes first.
        Collections.sort(listClans, new Comparator<Clan>() {
            @Override
            public int compare(Clan o1, Clan o2) {
                int n = o2.getOwnRating() - o1.getOwnRating();
                if(n == 0)
                    n = ChatColor.stripColor(o1.getName().toLowerCase()).compareTo(
                            ChatColor.stripColor(o2.getName().toLowerCase()));
                return n;
            }
        });
        Clan[] clans = listClans.toArray(new Clan[size]);
        
        String[] listClanNumber = new String[size];
        String[] listClanName = new String[size];
        String[] listClanRating = new String[size];
        String[] listClanLeader = new String[size];
        
        int lenNumber = 0;
        int lenName = 0;
        int lenRating = 0;
        int lenLeader = 0;
        
        // The first pass builds each column's text and records the column's widest visible length,
        // ignoring colour codes.
        for(int i=0;i<size;i++) {
            listClanNumber[i] = DsClans.dsclans_msg.getMessage("commands.top.number_format")
                    .replace("{NUMBER}", String.valueOf(i+1));
            int tmpLenNumber = ChatColor.stripColor(listClanNumber[i]).length();
            if(tmpLenNumber > lenNumber)
                lenNumber = tmpLenNumber;
            
            listClanName[i] = clans[i].getName();
            int tmpLenName = ChatColor.stripColor(listClanName[i]).length();
            if(tmpLenName > lenName)
                lenName = tmpLenName;
            
            listClanRating[i] = DsClans.dsclans_msg.getMessage("commands.top.rating_format")
                    .replace("{RATING}", String.valueOf(clans[i].getOwnRating()));
            int tmpLenRating = ChatColor.stripColor(listClanRating[i]).length();
            if(tmpLenRating > lenRating)
                lenRating = tmpLenRating;
            
            listClanLeader[i] = String.valueOf(clans[i].getLeader());
            int tmpLenLeader = ChatColor.stripColor(listClanLeader[i]).length();
            if(tmpLenLeader > lenLeader)
                lenLeader = tmpLenLeader;
        }
        // The second pass pads every cell with spaces up to its column's width. Names "Ab" and
        // "§cXyz" give a width of 3, so "Ab" gets one space and "§cXyz" gets none.
        for(int i=0;i<size;i++) {
            listClanNumber[i] += StringUtils.getSpace(" ", lenNumber -
                    ChatColor.stripColor(listClanNumber[i]).length());
            listClanName[i] += StringUtils.getSpace(" ", lenName -
                    ChatColor.stripColor(listClanName[i]).length());
            listClanRating[i] += StringUtils.getSpace(" ", lenRating -
                    ChatColor.stripColor(listClanRating[i]).length());
            listClanLeader[i] += StringUtils.getSpace(" ", lenLeader -
                    ChatColor.stripColor(listClanLeader[i]).length());
        }
        
        // Ten clans per page, rounded up: 9 clans gives 1 page, 10 gives 1, 25 gives 3.
        int totalPages = (int) Math.ceil(size/10.0);
        // A page past the last one shows the last page instead: with 25 clans, page 7 becomes page
        // 3, which shows entries 21 to 25.
        if(page > totalPages)
            page = totalPages;
        
        if(totalPages <= 1)
            sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.top.header_no_page")
                    .replace("{CLANS_COUNT}", String.valueOf(size)));
        else
            sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.top.header")
                    .replace("{CLANS_COUNT}", String.valueOf(size))
                    .replace("{PAGE}", String.valueOf(page))
                    .replace("{PAGES}", String.valueOf(totalPages)));
        
        boolean endShown = false;
        // Walks the ten slots of the page by index; the first slot past the final clan ends the
        // loop and prints the end-of-list line once.
        for(int j=(page-1)*10;j<page*10;j++) {
            if(j >= size) {
                sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.top.end_of_list"));
                endShown = true;
                break;
            }
            boolean isMember = false;
            if(senderPlayer)
                isMember = Clan.getClan(listClanName[j].trim()).isClanMember(((Player)sender).getName());
            sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.top.list_format")
                    .replace("{NUMBER}", listClanNumber[j])
                    .replace("{CLAN_NAME}", listClanName[j])
                    .replace("{RATING_LEVEL}", listClanRating[j])
                    .replace("{LEADER}", listClanLeader[j])
                    .replace("{WHOSE}", (isMember) ? " " + DsClans.dsclans_msg.getMessage("commands.top.whose") : ""));
        }
        // When all ten slots were filled and a later page exists, a next-page hint is sent. A full
        // final page, such as page 2 of 20 clans, gets the end-of-list line here, because the loop
        // never reached a slot past the end.
        if(!endShown && page < totalPages)
            sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.top.next_page")
                    .replace("{NEXT_PAGE}", String.valueOf(page+1)));
        else if(!endShown)
            sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.top.end_of_list"));
    }
}
