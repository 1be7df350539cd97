/*
 * Builds the 45-slot prefix and title shop menus from gui.yml, one stack per entry under
 * prefix.items or title.items. An entry sets the stack's material, amount, data value, display
 * name and lore, with & colour codes converted and %status%, %status2% and %price% filled in. The
 * status text comes from config messages and the price from the entry. If the entry's flag is true
 * and the viewer lacks the entry's permission, the stack switches to the no-material and no-data
 * look and its lore is rebuilt with not-owned wording. Each stack is placed at the entry's slot in
 * an inventory with a null holder.
 */
package ru.teltelio.meedprefix.gui;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.teltelio.meedprefix.Main;
import ru.teltelio.meedprefix.utils.IntUtil;

public class GuiManager
{
  public static Inventory PrefixGui(Player p)
  {
    Inventory inv = Bukkit.createInventory(null, 45, Main.getMessageGui("prefix.name"));
    // getKeys(false) returns only the direct children, so each key such as "vip" becomes one
    // button; the prefix.items section must exist because getKeys is called on it directly.
    for (String item : Main.getGui().getConfigurationSection("prefix.items").getKeys(false))
    {
      ItemStack stack;
      // material may be a name such as DIAMOND or a numeric id: a name goes through getMessageGui
      // and Material.getMaterial(String), and a number goes through the int overload.
      if (!IntUtil.isInt(Main.getGui().getString(new StringBuilder().append("prefix.items.").append(item).append(".material").toString())))
      {
        stack = new ItemStack(Material.getMaterial(Main.getMessageGui(new StringBuilder().append("prefix.items.").append(item).append(".material").toString())), Main.getGui().getInt(new StringBuilder().append("prefix.items.").append(item).append(".amount").toString()));
      }
      else
      {
        stack = new ItemStack(Material.getMaterial(Main.getGui().getInt(new StringBuilder().append("prefix.items.").append(item).append(".material").toString())), Main.getGui().getInt(new StringBuilder().append("prefix.items.").append(item).append(".amount").toString()));
      }
      // data is applied as the durability (variant) value; a missing key reads as 0.
      stack.setDurability((short)Main.getGui().getInt(new StringBuilder().append("prefix.items.").append(item).append(".data").toString()));
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(Main.getMessageGui(new StringBuilder().append("prefix.items.").append(item).append(".name").toString()));
      // Lore is optional; this first pass fills in the owned wording (status-have, status-place),
      // which stays for viewers who pass the check below.
      if (Main.getGui().contains(new StringBuilder().append("prefix.items.").append(item).append(".lore").toString()))
      {
        ArrayList<String> lore = new ArrayList();
        for (String line : Main.getGui().getStringList(new StringBuilder().append("prefix.items.").append(item).append(".lore").toString())) {
          // For the lore line "&7Price: %price%" with price 500 this gives "§7Price: 500";
          // %status% and %status2% take messages that getMessage has already colour-converted.
          lore.add(line.replace("&", "§").replace("%status%", Main.getMessage("status-have")).replace("%status2%", Main.getMessage("status-place")).replace("%price%", new StringBuilder().append(Main.getGui().getInt(new StringBuilder().append("prefix.items.").append(item).append(".price").toString())).toString()));
        }
        meta.setLore(lore);
      }
      // Only entries whose prefix flag is true are checked against prefix-permission; getBoolean
      // reads a missing flag as false, so such an entry keeps the owned look.
      if ((Main.getGui().getBoolean(new StringBuilder().append("prefix.items.").append(item).append(".prefix").toString())) && (!p.hasPermission(Main.getGui().getString(new StringBuilder().append("prefix.items.").append(item).append(".prefix-permission").toString()))))
      {
        // no-material follows the same name-or-number rule as material, and no-data below replaces
        // the earlier data value.
        if (!IntUtil.isInt(Main.getGui().getString(new StringBuilder().append("prefix.items.").append(item).append(".no-material").toString()))) {
          stack.setType(Material.getMaterial(Main.getMessageGui(new StringBuilder().append("prefix.items.").append(item).append(".no-material").toString())));
        } else {
          stack.setType(Material.getMaterial(Main.getGui().getInt(new StringBuilder().append("prefix.items.").append(item).append(".no-material").toString())));
        }
        stack.setDurability((short)Main.getGui().getInt(new StringBuilder().append("prefix.items.").append(item).append(".no-data").toString()));
        if (Main.getGui().contains(new StringBuilder().append("prefix.items.").append(item).append(".lore").toString()))
        {
          ArrayList<String> lore = new ArrayList();
          for (String line : Main.getGui().getStringList(new StringBuilder().append("prefix.items.").append(item).append(".lore").toString())) {
            // The lore is rebuilt from the raw list with status-nothave and status-buy, and
            // setLore replaces the owned lore set on the same meta above.
            lore.add(line.replace("&", "§").replace("%status%", Main.getMessage("status-nothave")).replace("%status2%", Main.getMessage("status-buy")).replace("%price%", new StringBuilder().append(Main.getGui().getInt(new StringBuilder().append("prefix.items.").append(item).append(".price").toString())).toString()));
          }
          meta.setLore(lore);
        }
      }
      // Both the display name and whichever lore pass ran last are written back here, after any
      // setType change.
      stack.setItemMeta(meta);
      // slot is read as an int, 0 when absent, and must be in 0–44 for the 45-slot inventory; if
      // two entries share a slot, the later key in iteration order wins.
      inv.setItem(Main.getGui().getInt(new StringBuilder().append("prefix.items.").append(item).append(".slot").toString()), stack);
    }
    return inv;
  }
  
  public static Inventory TitleGui(Player p)
  {
    // Works like PrefixGui but reads title.items, the title flag and title-permission.
    Inventory inv = Bukkit.createInventory(null, 45, Main.getMessageGui("title.name"));
    for (String item : Main.getGui().getConfigurationSection("title.items").getKeys(false))
    {
      ItemStack stack;
      // Unlike PrefixGui, a missing material string here takes the numeric branch, where getInt
      // reads 0.
      if ((Main.getGui().getString(new StringBuilder().append("title.items.").append(item).append(".material").toString()) != null) && (!IntUtil.isInt(Main.getGui().getString(new StringBuilder().append("title.items.").append(item).append(".material").toString())))) {
        stack = new ItemStack(Material.getMaterial(Main.getMessageGui(new StringBuilder().append("title.items.").append(item).append(".material").toString())), Main.getGui().getInt(new StringBuilder().append("title.items.").append(item).append(".amount").toString()));
      } else {
        stack = new ItemStack(Material.getMaterial(Main.getGui().getInt(new StringBuilder().append("title.items.").append(item).append(".material").toString())), Main.getGui().getInt(new StringBuilder().append("title.items.").append(item).append(".amount").toString()));
      }
      stack.setDurability((short)Main.getGui().getInt(new StringBuilder().append("title.items.").append(item).append(".data").toString()));
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(Main.getMessageGui(new StringBuilder().append("title.items.").append(item).append(".name").toString()));
      if (Main.getGui().contains(new StringBuilder().append("title.items.").append(item).append(".lore").toString()))
      {
        ArrayList<String> lore = new ArrayList();
        for (String line : Main.getGui().getStringList(new StringBuilder().append("title.items.").append(item).append(".lore").toString())) {
          lore.add(line.replace("&", "§").replace("%status%", Main.getMessage("status-have")).replace("%status2%", Main.getMessage("status-place")).replace("%price%", new StringBuilder().append(Main.getGui().getInt(new StringBuilder().append("title.items.").append(item).append(".price").toString())).toString()));
        }
        meta.setLore(lore);
      }
      // The permission check mirrors the prefix menu, so a viewer without title-permission sees
      // the no-material look and the buy wording.
      if ((Main.getGui().getBoolean(new StringBuilder().append("title.items.").append(item).append(".title").toString())) && (!p.hasPermission(Main.getGui().getString(new StringBuilder().append("title.items.").append(item).append(".title-permission").toString()))))
      {
        if (!IntUtil.isInt(Main.getGui().getString(new StringBuilder().append("title.items.").append(item).append(".no-material").toString()))) {
          stack.setType(Material.getMaterial(Main.getMessageGui(new StringBuilder().append("title.items.").append(item).append(".no-material").toString())));
        } else {
          stack.setType(Material.getMaterial(Main.getGui().getInt(new StringBuilder().append("title.items.").append(item).append(".no-material").toString())));
        }
        stack.setDurability((short)Main.getGui().getInt(new StringBuilder().append("title.items.").append(item).append(".no-data").toString()));
        if (Main.getGui().contains(new StringBuilder().append("title.items.").append(item).append(".lore").toString()))
        {
          ArrayList<String> lore = new ArrayList();
          for (String line : Main.getGui().getStringList(new StringBuilder().append("title.items.").append(item).append(".lore").toString())) {
            lore.add(line.replace("&", "§").replace("%status%", Main.getMessage("status-nothave")).replace("%status2%", Main.getMessage("status-buy")).replace("%price%", new StringBuilder().append(Main.getGui().getInt(new StringBuilder().append("title.items.").append(item).append(".price").toString())).toString()));
          }
          meta.setLore(lore);
        }
      }
      stack.setItemMeta(meta);
      // Placement follows the same slot rules as the prefix menu, within the same 45 slots.
      inv.setItem(Main.getGui().getInt(new StringBuilder().append("title.items.").append(item).append(".slot").toString()), stack);
    }
    return inv;
  }
}
