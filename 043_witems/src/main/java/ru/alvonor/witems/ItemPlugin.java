package ru.alvonor.witems;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.witems.commands.CommandEnchant;
import ru.alvonor.witems.commands.CommandSub;
import ru.alvonor.witems.item.ItemManager;

/**
 * Main class of the part (absent from the first commit): keeps the item list and hands its command to
 * `CommandEnchant`, checking permission and players-only, and shows the description when it fails.
 */
public class ItemPlugin extends JavaPlugin {

    private static ItemPlugin instance;
    private ItemManager itemManager;

    public static ItemPlugin getInstance() {
        return instance;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    @Override
    public void onEnable() {
        instance = this;
        itemManager = new ItemManager();
        CommandSub enchant = new CommandEnchant();
        getCommand("witems").setExecutor((sender, command, label, args) -> {
            if (enchant.permission() != null && !sender.hasPermission(enchant.permission())
                    || enchant.onlyPlayers() && !(sender instanceof Player)) {
                return true;
            }
            if (!enchant.execute(sender, args)) {
                sender.sendMessage(enchant.description());
            }
            return true;
        });
    }
}
