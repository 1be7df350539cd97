package ru.cynono.rang;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

/**
 * PlaceholderAPI expansion: %howerang_rank% gives the stored rank, %howerang_display% its display
 * name.
 */
public class PlaceHolderRank
  extends PlaceholderExpansion
{
  private HoweRang plugin;

  public PlaceHolderRank(HoweRang plugin)
  {
    this.plugin = plugin;
  }

  public String getIdentifier()
  {
    return "howerang";
  }

  public String getAuthor()
  {
    return String.join(", ", this.plugin.getDescription().getAuthors());
  }

  public String getVersion()
  {
    return this.plugin.getDescription().getVersion();
  }

  public String onPlaceholderRequest(Player player, String identifier)
  {
    if (player == null) {
      return "";
    }
    if (identifier.equals("rank")) {
      return this.plugin.getRangManager().getRank(player);
    }
    if (identifier.equals("display")) {
      return this.plugin.getRangManager().getDisplayRank(player);
    }
    return null;
  }
}
