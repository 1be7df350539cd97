/*
 * Routes clicks in the plugin's chest menus and counts mob kills toward quest progress. onClick
 * compares the clicked inventory's title with titles in the GUI config: first the main menu, then
 * each top-level key ending in _main, _quests or _shop. In those menus a clicked item's display
 * name is matched against configured names to switch menus, complete quests or buy items. Progress
 * lives in Main.data: realized.<player> lists finished quest names, and execute.<player> holds the
 * one active kill quest that onKill advances. Each change to Main.data is followed by Config.save
 * to data.yml.
 */
package mc.purestudio.mQuests;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

/**
 * The class holds no fields; both handlers read and write shared config through static members of
 * Main.
 */
public class EventListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Clicks outside any inventory give a null inventory, so the null check below must run
		// before the title is read.
		Inventory inv = e.getClickedInventory();
		Player p = (Player)e.getWhoClicked();
		ItemStack item = e.getCurrentItem();
		if (inv == null) {
			return;
		}
		String title = inv.getTitle();
		/*
		 * Главное меню
		 */
		if (title.equals(Main.getMessageGui("main.title"))) {
			// Every menu cancels the click so its icons can't be taken or moved, even if the click
			// matches no item.
			e.setCancelled(true);
			if (inv.equals(p.getInventory())) {
				e.setCancelled(true);
			}
			if (item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
				String name = item.getItemMeta().getDisplayName();
				ConfigurationSection section = Main.gui.getConfigurationSection("main.items");
				// A single display name can match several entries, and each match that also has a
				// quest key opens that quest's menu, built from the quest key plus _main.
				for (String s : section.getKeys(false)) {
					if (!name.equals(Main.getMessageGui("main.items." + s + ".name"))) {
						continue;
					}
					if (!Main.gui.contains("main.items." + s + ".quest")) {
						continue;
					}
					GuiManager.QuestMainGui(p, Main.getGui().getString("main.items." + s + ".quest") + "_main");
				}
			}
		}
		
		// The top-level keys of the GUI config define the menus, and the key's suffix selects the
		// menu kind; a continue below moves on to the next top-level key, not just the next item.
		for (String s : Main.gui.getConfigurationSection("").getKeys(false)) {
			/*
			 * Главное меню квеста
			 */
			if (s.endsWith("_main")) {
				if (title.equals(Main.getMessageGui(s + ".title"))) {
					e.setCancelled(true);
					if (inv.equals(p.getInventory())) {
						e.setCancelled(true);
					}
					// The quest prefix links related menus, for example key mine_main opens
					// mine_quests or mine_shop.
					String quest = s.replace("_main", "");
					if (item == null) {
						continue;
					}
					if (!item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) {
						continue;
					}
					String name = item.getItemMeta().getDisplayName();
					ConfigurationSection section = Main.getGui().getConfigurationSection(s + ".items");
					for (String n : section.getKeys(false)) {
						if (!name.equals(Main.getMessageGui(s + ".items." + n + ".name"))) {
							continue;
						}
						// The quests and buy flags are checked separately, so an item with both
						// set opens the quests menu and then the shop.
						if (Main.gui.getBoolean(s + ".items." + n + ".quests") == true) {
							GuiManager.QuestsMenu(p, quest + "_quests");
						}
						if (Main.gui.getBoolean(s + ".items." + n + ".buy") == true) {
							GuiManager.ShopMenu(p, quest + "_shop");
						}
					}
				}
			}
			/*
			 * Меню с квестами
			 */
			if (s.endsWith("_quests")) {
				if (title.equals(Main.getMessageGui(s + ".title"))) {
					e.setCancelled(true);
					if (inv.equals(p.getInventory())) {
						e.setCancelled(true);
					}
					String quest = s.replace("_quests", "");
					if (item == null) {
						continue;
					}
					if (!item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) {
						continue;
					}
					String name = item.getItemMeta().getDisplayName();
					ConfigurationSection backpage = Main.getGui().getConfigurationSection(s + ".items");
					for (String n : backpage.getKeys(false)) {
						if (name.equals(Main.getMessageGui(s + ".items." + n + ".name"))) {
							// Back buttons are checked before quest entries, so a name matching
							// both runs both paths.
							if (Main.gui.getBoolean(s + ".items." + n + ".backpage") == true) {
								GuiManager.QuestMainGui(p, quest + "_main");
							}
						}
					}
					ConfigurationSection quests = Main.gui.getConfigurationSection(s + ".quests");
					for (String l : quests.getKeys(false)) {
						if (!name.equals(Main.getMessageGui(s + ".quests." + l + ".name"))) {
							continue;
						}
						// A quest already listed in realized.<player> can't be repeated; the
						// return also stops checking further entries.
						if (Main.data.getStringList("realized." + p.getName()).contains(Main.gui.getString(s + ".quests." + l + ".quest.name"))) {
							p.sendMessage(Main.prefix + "Вы уже выполнили это задание!");
							return;
						}
						if (!Main.gui.contains(s + ".quests." + l + ".quest")) {
							continue;
						}
						String type = Main.gui.getString(s + ".quests." + l + ".quest.type");
						if (type.equals("sell-items")) {
							// The stack carries the full amount, so containsAtLeast checks the
							// total across all slots and removeItem takes that many, for example
							// 64 cobblestone spread over two stacks.
							ItemStack stack = new ItemStack(Material.getMaterial(Main.gui.getString(s + ".quests." + l + ".quest.sell-item")), Main.gui.getInt(s + ".quests." + l + ".quest.sell-item-amount"));
							if (!p.getInventory().containsAtLeast(stack, Main.gui.getInt(s + ".quests." + l + ".quest.sell-item-amount"))) {
								p.sendMessage(Main.prefix + "В вашем инвентаре нехватает этого ресурса!");
								return;
							}
							p.getInventory().removeItem(stack);
							List<String> list = Main.gui.getStringList(s + ".quests." + l + ".quest.prize");
							for (String q : list) {
								if (q.startsWith("[money]")) {
									// Removing the tag with its trailing space first, then without
									// it, accepts both "[money] 250" and "[money]250"; each yields
									// "250", which is deposited. The same pattern is used for
									// every reward tag.
									String q2 = q.replace("[money] ", "");
									q2 = q2.replace("[money]", "");
									int money = Integer.parseInt(q2);
									Econom.deposit(p, money);
								}
								if (q.startsWith("[console]")) {
									String q2 = q.replace("[console] ", "");
									q2 = q2.replace("[console]", "");
									// %player_name% is replaced before the command runs as
									// console, so configured commands can target the player who
									// finished the quest.
									Bukkit.dispatchCommand(Bukkit.getConsoleSender(), q2.replace("%player_name%", p.getName()));
								}
								if (q.startsWith("[level]")) {
									String q2 = q.replace("[level] ", "");
									q2 = q2.replace("[level]", "");
									p.setLevel(p.getLevel() + Integer.parseInt(q2));
								}
								if (q.startsWith("[exp]")) {
									String q2 = q.replace("[exp] ", "");
									q2 = q2.replace("[exp]", "");
									int exp = Integer.parseInt(q2);
									p.giveExp(exp);
								}
							}
							p.closeInventory();
							// The finished quest's name is appended to the stored list and written
							// back, which is what the shop's requirement check and the repeat
							// check read later.
							List<String> nl = Main.data.getStringList("realized." + p.getName());
							nl.add(Main.gui.getString(s + ".quests." + l + ".quest.name"));
							Main.data.set("realized." + p.getName(), nl);
							Config.save(Main.data, "data.yml");
							p.sendMessage(Main.prefix + "Вы успешно сдали ресурсы и получили нужные призы!");
						}
						if (type.equals("kill-mobs")) {
							// A player with nothing stored under execute has no active kill quest,
							// so this click starts one with zero kills and copies the mob type and
							// optional difficulty list from the quest.
							if (Main.data.getString("execute." + p.getName()) == null) {
								Main.data.set("execute." + p.getName() + ".name", Main.gui.getString(s + ".quests." + l + ".quest.name"));
								Main.data.set("execute." + p.getName() + ".mobtype", Main.gui.getString(s + ".quests." + l + ".quest.mobtype"));
								Main.data.set("execute." + p.getName() + ".kills", 0);
								if (Main.gui.contains(s + ".quests." + l + ".quest.difficulty")) {
									Main.data.set("execute." + p.getName() + ".difficulty", Main.gui.getStringList(s + ".quests." + l + ".quest.difficulty"));
								}
								Config.save(Main.data, "data.yml");
								p.closeInventory();
								p.sendMessage(Main.prefix + "Теперь вы выполняете это задание! Вам нужно убить мобов.");
								return;
							}
							
							// Only one kill quest is active at a time; clicking a different one
							// clears the old entry, discarding its kills, and starts the new one.
							if (!Main.data.getString("execute." + p.getName() + ".name").equals(Main.gui.getString(s + ".quests." + l + ".quest.name"))) {
								Main.data.set("execute." + p.getName(), null);
								Main.data.set("execute." + p.getName() + ".name", Main.gui.getString(s + ".quests." + l + ".quest.name"));
								Main.data.set("execute." + p.getName() + ".mobtype", Main.gui.getString(s + ".quests." + l + ".quest.mobtype"));
								Main.data.set("execute." + p.getName() + ".kills", 0);
								if (Main.gui.contains(s + ".quests." + l + ".quest.difficulty")) {
									Main.data.set("execute." + p.getName() + ".difficulty", Main.gui.getStringList(s + ".quests." + l + ".quest.difficulty"));
								}
								Config.save(Main.data, "data.yml");
								p.closeInventory();
								p.sendMessage(Main.prefix + "Теперь вы выполняете это задание! Вам нужно убить мобов.");
								return;
							}
							
							// Kills come from onKill; with 3 of 10 required kills stored, the
							// click only reports the shortfall and changes nothing.
							if (Main.data.getInt("execute." + p.getName() + ".kills") < Main.gui.getInt(s + ".quests." + l + ".quest.mobs-amount")) {
								p.closeInventory();
								p.sendMessage(Main.prefix + "Вы убили недостаточно мобов!");
								return;
							}
							
							p.closeInventory();
							// The active entry is cleared and saved before rewards are handed out,
							// so the same kills can't be turned in again.
							Main.data.set("execute." + p.getName(), null);
							Config.save(Main.data, "data.yml");
							
							List<String> list = Main.gui.getStringList(s + ".quests." + l + ".quest.prize");
							for (String q : list) {
								if (q.startsWith("[money]")) {
									String q2 = q.replace("[money] ", "");
									q2 = q2.replace("[money]", "");
									int money = Integer.parseInt(q2);
									Econom.deposit(p, money);
								}
								
								if (q.startsWith("[console]")) {
									String q2 = q.replace("[console] ", "");
									q2 = q2.replace("[console]", "");
									Bukkit.dispatchCommand(Bukkit.getConsoleSender(), q2.replace("%player_name%", p.getName()));
								}
								
								if (q.startsWith("[level]")) {
									String q2 = q.replace("[level] ", "");
									q2 = q2.replace("[level]", "");
									p.setLevel(p.getLevel() + Integer.parseInt(q2));
								}
								
								if (q.startsWith("[exp]")) {
									String q2 = q.replace("[exp] ", "");
									q2 = q2.replace("[exp]", "");
									int exp = Integer.parseInt(q2);
									p.giveExp(exp);
								}
							}
							
							// As with sold items, the quest name goes into realized.<player>,
							// which blocks a repeat through the check above.
							List<String> nl = Main.data.getStringList("realized." + p.getName());
							nl.add(Main.gui.getString(s + ".quests." + l + ".quest.name"));
							Main.data.set("realized." + p.getName(), nl);
							Config.save(Main.data, "data.yml");
							
							p.sendMessage(Main.prefix + "Вы убили достаточно мобов и получили нужные призы!");
						}
					}
				}
			}
			/*
			 * Магазин квеста
			 */
			if (s.endsWith("_shop") ) {
				if (title.equals(Main.getMessageGui(s + ".title"))) {
					e.setCancelled(true);
					if (inv.equals(p.getInventory())) {
						e.setCancelled(true);
					}
					String quest = s.replace("_shop", "");
					if (item == null) {
						continue;
					}
					if (!item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) {
						continue;
					}
					String name = item.getItemMeta().getDisplayName();
					ConfigurationSection backpage = Main.getGui().getConfigurationSection(s + ".items");
					for (String n : backpage.getKeys(false)) {
						if (name.equals(Main.getMessageGui(s + ".items." + n + ".name"))) {
							if (Main.gui.getBoolean(s + ".items." + n + ".backpage") == true) {
								GuiManager.QuestMainGui(p, quest + "_main");
							}
						}
					}
					ConfigurationSection shopitems = Main.gui.getConfigurationSection(s + ".shop-items");
					for (String l : shopitems.getKeys(false)) {
						// Shop entries are matched by display name like quest entries; each can
						// require a finished quest named by its quest key.
						if (!name.equals(Main.getMessageGui(s + ".shop-items." + l + ".name"))) {
							continue;
						}
						// The required quest is looked up by the same name string that quest
						// completion stores in realized.<player>.
						if (!Main.data.getStringList("realized." + p.getName()).contains(Main.gui.getString(s + ".shop-items." + l + ".quest"))) {
							p.sendMessage(Main.prefix + "Вы должны выполнить квест " + Main.color + Main.getMessageGui(s + ".shop-items." + l + ".quest-name") + Main.endcolor + ", чтобы купить данный предмет!");
							return;
						}
						// The menu closes before the balance check, so a failed purchase also
						// closes it.
						p.closeInventory();
						int price = Main.getGui().getInt(s + ".shop-items." + l + ".item.price");
						// Payment is taken only when the balance covers the price, and it is
						// withdrawn before any give-events run.
						if (Econom.getBalance(p) < price) {
							p.sendMessage(Main.prefix + "У вас недостаточно монет! Вам нужно " + Main.color + price + Main.getGui().getString(s + ".shop-items." + l + ".item.symbol"));
							return;
						}
						Econom.withdraw(p, price);
						List<String> list = Main.gui.getStringList(s + ".shop-items." + l + ".item.give-events");
						for (String q : list) {
							if (q.startsWith("[money]")) {
								String q2 = q.replace("[money] ", "");
								q2 = q2.replace("[money]", "");
								int money = Integer.parseInt(q2);
								Econom.deposit(p, money);
							}
							
							if (q.startsWith("[console]")) {
								String q2 = q.replace("[console] ", "");
								q2 = q2.replace("[console]", "");
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), q2.replace("%player_name%", p.getName()));
							}
							
							if (q.startsWith("[message]")) {
								String q2 = q.replace("[message] ", "");
								q2 = q2.replace("[message]", "");
								// Ampersand colour codes are turned into section signs, so
								// "&aThanks" shows as green text.
								p.sendMessage(q2.replace("&", "§"));
							}
							
							if (q.startsWith("[title]")) {
								String q2 = q.replace("[title] ", "");
								q2 = q2.replace("[title]", "");
								// %nl separates the title from the subtitle, for example "[title]
								// &aHi%nl&7there" gives title §aHi and subtitle §7there; with no
								// %nl the subtitle is empty.
								String[] t = q2.split("%nl");
								p.sendTitle(t[0].replace("&", "§"), t.length > 1 ? t[1].replace("&", "§") : "");
							}
							
							if (q.startsWith("[level]")) {
								String q2 = q.replace("[level] ", "");
								q2 = q2.replace("[level]", "");
								p.setLevel(p.getLevel() + Integer.parseInt(q2));
							}
							
							if (q.startsWith("[exp]")) {
								String q2 = q.replace("[exp] ", "");
								q2 = q2.replace("[exp]", "");
								int exp = Integer.parseInt(q2);
								p.giveExp(exp);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Adds kills to a player's active kill quest when the dead entity's type matches the stored
	 * mob type.
	 */
	@EventHandler
	public void onKill(EntityDeathEvent e) {
		// instanceof is false for null, so deaths with no player killer stop here.
		if (!(e.getEntity().getKiller() instanceof Player)) {
			return;
		}
		if (e.getEntity().getKiller() == null) {
			return;
		}
		Player p = e.getEntity().getKiller();
		// The entity type's name is printed to standard output on every death with a player
		// killer.
		String type = e.getEntityType().getName();
		System.out.println(type);
		if (Main.data.contains("execute." + p.getName() + ".mobtype")) {
			// The stored mob type is lower-cased before comparison, so config values in any case
			// match a lower-case type name.
			if (Main.data.getString("execute." + p.getName() + ".mobtype").toLowerCase().equals(type)) {
				if (Main.data.contains("execute." + p.getName() + ".difficulty")) {
					// Each difficulty entry has the form "[effect] NAME:level"; for example
					// "[effect] speed:2" requires SPEED with amplifier 1, because amplifiers start
					// at 0.
					List<String> list = Main.data.getStringList("execute." + p.getName() + ".difficulty");
					for (String s : list) {
						if (s.startsWith("[effect]")) {
							String s2 = s.replace("[effect] ", "");
							s2 = s2.replace("[effect]", "");
							String[] s3 = s2.split(":");
							if (p.hasPotionEffect(PotionEffectType.getByName(s3[0].toUpperCase()))) {
								if (p.getPotionEffect(PotionEffectType.getByName(s3[0].toUpperCase())).getAmplifier() == Integer.parseInt(s3[1]) - 1) {
									// Each matching difficulty entry adds one kill, so two
									// satisfied entries count a single death twice.
									Main.data.set("execute." + p.getName() + ".kills", Main.data.getInt("execute." + p.getName() + ".kills") + 1);
									Config.save(Main.data, "data.yml");
								}
							}
						}
					}
					
					// When a difficulty list exists, the plain increment below is skipped, so
					// kills made without the required effect are never counted.
					return;
				}
				// Without a difficulty list, every matching kill adds one and is saved at once.
				Main.data.set("execute." + p.getName() + ".kills", Main.data.getInt("execute." + p.getName() + ".kills") + 1);
				Config.save(Main.data, "data.yml");
			}
		}
	}
	
}
