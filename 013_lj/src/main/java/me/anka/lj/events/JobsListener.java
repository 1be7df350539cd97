package me.anka.lj.events;

import me.anka.lj.Main;
import me.anka.lj.utils.JobsManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class JobsListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onMine(BlockBreakEvent e) {
        Player p = e.getPlayer();
        Material type = e.getBlock().getType();
        JobsManager jobs = new JobsManager(type);

        if (!jobs.getMaterials().contains(type))
            return;

        int pay = (int) jobs.getPay();
        Main.economy.depositPlayer(p, pay);
        p.sendMessage("§e[!] §fВы добыли " + jobs.getMaterialname() + " и получили §e⛂" + pay);
    }
}
