/*
 * Static entry points for other plugins: each call looks up the running HoweRang instance and
 * forwards the player to its RangManager.
 */
package ru.cynono.rang;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class RankAPI
{
  public static String getDisplayRank(Player player)
  {
    return ((HoweRang)JavaPlugin.getProvidingPlugin(HoweRang.class)).getRangManager().getDisplayRank(player);
  }
  
  public static String getRank(Player player)
  {
    return ((HoweRang)JavaPlugin.getProvidingPlugin(HoweRang.class)).getRangManager().getRank(player);
  }
}
