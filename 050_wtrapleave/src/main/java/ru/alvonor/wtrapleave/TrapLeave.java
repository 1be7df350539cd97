/*
 * Turns a configured item into an escape tool. onEnable builds the item from the "item" config
 * section and tags it with a "trapleave" NBT key, which isItemTrapLeave later checks. Using a
 * tagged item lifts the player by the configured number of blocks and sets "trapleave" metadata.
 * onDamage reads that mark on the next fall damage, cancels the damage unless "damage" is true,
 * and then clears the mark. The /trapleave command hands out copies of the tagged item.
 */
package ru.alvonor.wtrapleave;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wtrapleave.util.ItemBuilder;
import ru.alvonor.wtrapleave.util.ItemNBTWrapper;
import ru.alvonor.wtrapleave.util.Utils;

public class TrapLeave extends JavaPlugin implements Listener, CommandExecutor {
	
	/**
	 * Tagged template built once in onEnable; onCommand clones it so each grant gets its own
	 * stack.
	 */
	private ItemStack itemTrapLeave;
	
	
	
	/**
	 * Matches any stack carrying the "trapleave" key, whatever its value.
	 */
	public boolean isItemTrapLeave(ItemStack item) {
		ItemNBTWrapper nbtwrapper = new ItemNBTWrapper(item);
		return nbtwrapper.hasKey("trapleave");
	}
	
	@Override
	public void onEnable() {
        itemTrapLeave = ItemBuilder.loadItemBuilder(Utils.getConfig(), "item").build();
        ItemNBTWrapper nbtwrapper = new ItemNBTWrapper(itemTrapLeave);
        nbtwrapper.setNBT("trapleave", "sexy");
        itemTrapLeave = nbtwrapper.getItem();
        Bukkit.getPluginManager().registerEvents(this, this);
        getCommand("trapleave").setExecutor(this);
        getLogger().info("Плагин успешно включён. Создатель плагина ExampleAuthor - author.example");
        String pluginName = getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r[" + pluginName + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + pluginName + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");	
    }
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getItem() != null && isItemTrapLeave(e.getItem())) {
			int blocks = Utils.getInt("blocks");
			// Only the Y coordinate changes, so blocks = 5 from Y 64 puts the player at Y 69.
			e.getPlayer().teleport(e.getPlayer().getLocation().add(0, blocks, 0));
			if (Utils.getConfig().getBoolean("remove-item")) {
				ItemStack item = e.getPlayer().getInventory().getItem(e.getHand());
				item.setAmount(item.getAmount() - 1);
				e.getPlayer().getInventory().setItem(e.getHand(), item);
			}
			Utils.sendMessage(e.getPlayer(), Utils.getMessage("leaved"));
			// marks the player so the next fall damage can be handled in onDamage
			e.getPlayer().setMetadata("trapleave", new FixedMetadataValue(this, "trap leaver"));
			// Cancelling keeps the interaction from also running its default action.
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getCause() == EntityDamageEvent.DamageCause.FALL && e.getEntity() instanceof Player) {
			Player player = (Player) e.getEntity();
			if (player.hasMetadata("trapleave")) {
				if (!Utils.getConfig().getBoolean("damage"))
					e.setCancelled(true);
				// The mark is removed even when damage is allowed, so only the first fall after a
				// use is checked.
				player.removeMetadata("trapleave", this);
			}
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length < 2) {
			Utils.sendMessage(sender, "Используйте: &c/trapleave <игрок> <кол-во>");
			return true;
		}
		Player player = Bukkit.getPlayer(args[0]);
		if (player == null) {
			Utils.sendMessage(sender, "&cИгрок не найден.");
			return true;
		}
		try {
			int amount = Integer.parseInt(args[1]);
			ItemStack item = itemTrapLeave.clone();
			item.setAmount(amount);
			// A null slot means at least one storage slot is free. addItem then returns whatever
			// did not fit, so 64 items with room for 40 drops 24 at the player's location. With no
			// null slot the whole stack is dropped.
			if (Arrays.asList(player.getInventory().getStorageContents()).contains(null)) {
				for (ItemStack left : player.getInventory().addItem(item).values())
					player.getLocation().getWorld().dropItem(player.getLocation(), left);
			} else {
				player.getLocation().getWorld().dropItem(player.getLocation(), item);
			}
			Utils.sendMessage(sender, "Предмет успешно выдан.");
		} catch (NumberFormatException e) {
			// A non-numeric amount ends here, before any item is given.
			Utils.sendMessage(sender, "Пожалуйста введите число предметов цифрами.");
		}
		return true;
	}
	
}
