// Stand-in for the CoinSystem plug-in (the real plug-in can't be had): opens an account on join, `/coins` shows or sets one.
package ch.dkrieger.coinsystem.bukkit;

import ch.dkrieger.coinsystem.core.CoinSystem;
import ch.dkrieger.coinsystem.core.player.CoinPlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CoinSystemPlugin extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        CoinSystem.getInstance().getPlayerManager().createPlayer(e.getPlayer().getName());
    }

    /** `/coins PLAYER` shows a balance, `/coins PLAYER AMOUNT` sets it (and opens the account). */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length < 1) {
            return false;
        }
        CoinPlayer player = CoinSystem.getInstance().getPlayerManager().getPlayer(args[0]);
        if (args.length > 1) {
            player = CoinSystem.getInstance().getPlayerManager().createPlayer(args[0]);
            player.setCoins(Long.parseLong(args[1]));
        }
        sender.sendMessage(player == null ? args[0] + " has no coin account" : args[0] + " has " + player.getCoins() + " coins");
        return true;
    }
}
