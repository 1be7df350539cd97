/*
 * Routes the two shop commands. With no arguments, a player gets the prefix or title menu that
 * GuiManager builds and opens it. With "setprice <item> <price>", a sender holding
 * meedprefix.setprice rewrites that item's price in the shared gui.yml from Main and saves it to
 * disk. Messages come from Main's config and item data from gui.yml, so Main must have loaded both
 * first. Any other argument shape falls through to a false return, and Bukkit then shows the
 * command's usage.
 */
package ru.teltelio.meedprefix.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import ru.teltelio.meedprefix.Main;
import ru.teltelio.meedprefix.gui.GuiManager;
import ru.teltelio.meedprefix.utils.Config;
import ru.teltelio.meedprefix.utils.IntUtil;

/**
 * Handles both /meedprefix and /meedtitle. The branch is chosen by the command name, so an alias or
 * the namespaced form reaches the same branch as the main label.
 */
public class CommandListener
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (cmd.getName().equals("meedprefix"))
    {
      if (args.length == 0)
      {
        if (!(sender instanceof Player))
        {
          sender.sendMessage("§4Command only for Players!");
          return true;
        }
        Player p = (Player)sender;
        Inventory prefix = GuiManager.PrefixGui(p);
        p.openInventory(prefix);
        return true;
      }
      // Exactly three arguments are needed: "/meedprefix setprice vip 500" gives name "vip" and np
      // "500", while a fourth argument or another first word skips to the false return.
      if ((args.length == 3) && (args[0].equals("setprice")))
      {
        if (!sender.hasPermission("meedprefix.setprice"))
        {
          sender.sendMessage(Main.getMessage("noperm-message"));
          return true;
        }
        String name = args[1];
        String np = args[2];
        // The raw name is used as the config key and must already exist, so setprice can only
        // reprice items and never creates new ones.
        if (!Main.getGui().contains(new StringBuilder().append("prefix.items.").append(name).toString()))
        {
          sender.sendMessage(Main.getMessage("unknown-prefix-message").replace("%prefix%", name));
          return true;
        }
        // This runs IntUtil.isInt before Integer.parseInt below, which would throw
        // NumberFormatException on text such as "abc".
        if (!IntUtil.isInt(np))
        {
          sender.sendMessage(Main.getMessage("dont-integer-message").replace("%prefix%", name).replace("%string%", np));
          return true;
        }
        int newprice = Integer.parseInt(np);
        // Changes the gui.yml held in memory and saves it, so the new price outlasts a restart.
        Main.getGui().set(new StringBuilder().append("prefix.items.").append(name).append(".price").toString(), Integer.valueOf(newprice));
        Config.save(Main.getGui(), "gui.yml");
        // The reply shows the item's configured prefix-name with colour codes converted, not the
        // key typed, and echoes the price text exactly as given.
        sender.sendMessage(Main.getMessage("success-set-price-message").replace("%prefix%", Main.getMessageGui(new StringBuilder().append("prefix.items.").append(name).append(".prefix-name").toString())).replace("%newprice%", np));
        return true;
      }
    }
    // This is a separate if rather than else, but cmd.getName() is one value, so at most one of
    // the two blocks runs.
    if (cmd.getName().equals("meedtitle"))
    {
      if (args.length == 0)
      {
        if (!(sender instanceof Player))
        {
          sender.sendMessage("§4Command only for Players!");
          return true;
        }
        Player p = (Player)sender;
        Inventory prefix = GuiManager.TitleGui(p);
        p.openInventory(prefix);
        return true;
      }
      if ((args.length == 3) && (args[0].equals("setprice")))
      {
        if (!sender.hasPermission("meedprefix.setprice"))
        {
          sender.sendMessage(Main.getMessage("noperm-message"));
          return true;
        }
        String name = args[1];
        String np = args[2];
        // Titles use the same layout as prefixes but under title.items, with title-name as the
        // display key.
        if (!Main.getGui().contains(new StringBuilder().append("title.items.").append(name).toString()))
        {
          sender.sendMessage(Main.getMessage("unknown-title-message").replace("%title%", name));
          return true;
        }
        if (!IntUtil.isInt(np))
        {
          // As in the prefix branch, %prefix% in the shared message is replaced with the item name.
          sender.sendMessage(Main.getMessage("dont-integer-message").replace("%prefix%", name).replace("%string%", np));
          return true;
        }
        int newprice = Integer.parseInt(np);
        Main.getGui().set(new StringBuilder().append("title.items.").append(name).append(".price").toString(), Integer.valueOf(newprice));
        Config.save(Main.getGui(), "gui.yml");
        // This uses the title-specific success message and its %title% placeholder instead of
        // %prefix%.
        sender.sendMessage(Main.getMessage("title-success-set-price-message").replace("%title%", Main.getMessageGui(new StringBuilder().append("title.items.").append(name).append(".title-name").toString())).replace("%newprice%", np));
        return true;
      }
    }
    // Reached for a sender player running setprice without the right argument count, or for any
    // unmatched argument shape.
    return false;
  }
}
