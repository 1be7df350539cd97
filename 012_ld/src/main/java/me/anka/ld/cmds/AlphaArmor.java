/*
 * Handles /ldalpha, where the lowercased first argument picks an enchanted diamond item. buy
 * checks the Vault balance in Main.economy, withdraws the price and calls give, which drops
 * anything that does not fit at the player's feet. The set keyword charges one price through buy
 * with the helmet, then gives the other three armour pieces.
 */
package me.anka.ld.cmds;

import me.anka.ld.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AlphaArmor implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String arg,
			String[] args) {
	// Senders that are not players get no reply.
	if(!(s instanceof Player)) { return true;}
	Player p = (Player) s;
	if(args.length == 0) {
		p.sendMessage("§e[!] §fИспользование: /ldalpha вещь");
		p.sendMessage("§e[!] §fДоступные вещи: §cкирка, меч, топор, лопата, лук, шлем, нагрудник, штаны, ботинки, сетброни");
		return true;
	}
	
	// An argument that matches no case falls through with no message and no charge.
	switch(args[0].toLowerCase()) {
		case "кирка":
			if(!buy(p, 1500, кирка())) { return true; }
			break;
		case "меч":
			if(!buy(p, 10000, меч())) { return true; }
			break;
		case "топор":
			if(!buy(p, 1500, топор())) { return true; }
			break;
		case "лопата":
			if(!buy(p, 1500, лопата())) { return true; }
			break;
		case "лук":
			if(!buy(p, 7000, лук())) { return true; }
			break;
		case "шлем":
			if(!buy(p, 5000, шлем())) { return true; }
			break;
		case "нагрудник":
			if(!buy(p, 5000, нагрудник())) { return true; }
			break;
		case "штаны":
			if(!buy(p, 5000, штаны())) { return true; }
			break;
		case "ботинки":
			if(!buy(p, 5000, ботинки())) { return true; }
			break;
		case "сетброни":
			// The 17000 covers the whole set. buy sends its success message before the other
			// pieces are given, and if the balance is too low none of the four are given.
			if(!buy(p, 17000, шлем())) { return true; }
			give(p, нагрудник());
			give(p, штаны());
			give(p, ботинки());
			break;
	}
	return true;
	}
	
	/**
	 * Needs Main.economy to be non-null. Example: a balance of 1499 against a cost of 1500 fails
	 * with a message, while exactly 1500 passes and leaves 0. The result tells onCommand whether
	 * to stop.
	 */
	private boolean buy(Player p, int cost, ItemStack i) {
		if(Main.economy.getBalance(p) < cost) {
			p.sendMessage("§e[!] §fУ Вас не хватает денег на покупку!");
			return false;
			}
		Main.economy.withdrawPlayer(p, cost);
		give(p, i);
		p.sendMessage("§e[!] §fВы успешно купили §cАльфа");
		return true;
	}
	
	/**
	 * Adds the item to the inventory; whatever does not fit is dropped at the player's feet.
	 */
	private void give(Player p, ItemStack i) {
		// addItem returns the leftover stacks keyed by argument index; an empty map means
		// everything fit.
		for(ItemStack rest : p.getInventory().addItem(i).values()) {
			p.getWorld().dropItemNaturally(p.getLocation(), rest);
		}
	}
	
	
	/**
	 * Each builder returns a fresh stack; addEnchantment rejects a level above the enchantment's
	 * maximum or one that does not suit the item, so these levels must stay within vanilla limits.
	 */
	private ItemStack кирка() {
		ItemStack i = new ItemStack(Material.DIAMOND_PICKAXE);
		i.addEnchantment(Enchantment.DIG_SPEED, 4);
		i.addEnchantment(Enchantment.DURABILITY, 3);
		i.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 3);
		return i;
	}
	
	private ItemStack меч() {
		ItemStack i = new ItemStack(Material.DIAMOND_SWORD);
		i.addEnchantment(Enchantment.DAMAGE_ALL, 5);
		i.addEnchantment(Enchantment.KNOCKBACK, 2);
		i.addEnchantment(Enchantment.DURABILITY, 3);
		i.addEnchantment(Enchantment.FIRE_ASPECT, 2);
		return i;
	}
	
	private ItemStack лопата() {
		ItemStack i = new ItemStack(Material.DIAMOND_SPADE);
		i.addEnchantment(Enchantment.DIG_SPEED, 4);
		i.addEnchantment(Enchantment.DURABILITY, 3);
		return i;
	}
	
	private ItemStack топор() {
		ItemStack i = new ItemStack(Material.DIAMOND_AXE);
		i.addEnchantment(Enchantment.DIG_SPEED, 4);
		i.addEnchantment(Enchantment.DURABILITY, 3);
		return i;
	}
	
	private ItemStack лук() {
		ItemStack i = new ItemStack(Material.BOW);
		i.addEnchantment(Enchantment.ARROW_DAMAGE, 5);
		i.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
		i.addEnchantment(Enchantment.DURABILITY, 3);
		i.addEnchantment(Enchantment.ARROW_FIRE, 1);
		i.addEnchantment(Enchantment.ARROW_INFINITE, 1);
		return i;
	}
	
	private ItemStack шлем() {
		ItemStack i = new ItemStack(Material.DIAMOND_HELMET);
		i.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		i.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 4);
		i.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
		i.addEnchantment(Enchantment.DURABILITY, 3);
		i.addEnchantment(Enchantment.THORNS, 3);
		return i;
	}
	
	private ItemStack нагрудник() {
		ItemStack i = new ItemStack(Material.DIAMOND_CHESTPLATE);
		i.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		i.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 4);
		i.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
		i.addEnchantment(Enchantment.DURABILITY, 3);
		i.addEnchantment(Enchantment.THORNS, 3);
		return i;
	}
	
	private ItemStack штаны() {
		ItemStack i = new ItemStack(Material.DIAMOND_LEGGINGS);
		i.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		i.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 4);
		i.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
		i.addEnchantment(Enchantment.DURABILITY, 3);
		i.addEnchantment(Enchantment.THORNS, 3);
		return i;
	}
	
	/**
	 * Unlike the other three armour pieces, the boots get no THORNS.
	 */
	private ItemStack ботинки() {
		ItemStack i = new ItemStack(Material.DIAMOND_BOOTS);
		i.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		i.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 4);
		i.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
		i.addEnchantment(Enchantment.DURABILITY, 3);
		return i;
	}

}
