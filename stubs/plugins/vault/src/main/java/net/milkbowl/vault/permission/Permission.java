// Stand-in for the Vault plug-in's API (the real plug-in can't be had): the permission service.
package net.milkbowl.vault.permission;

import org.bukkit.World;
import org.bukkit.entity.Player;

public abstract class Permission {
    public abstract String getName();

    public abstract String[] getGroups();

    public abstract String[] getPlayerGroups(Player player);

    public abstract String getPrimaryGroup(Player player);

    @Deprecated
    public abstract String getPrimaryGroup(World world, String playerName);

    public abstract boolean playerAdd(Player player, String permission);

    public abstract boolean playerAddTransient(Player player, String permission);

    public abstract boolean playerRemove(Player player, String permission);
}
