// Stand-in for BenioApi's mapping of a player to a menu user.
package ru.abstractcoder.benioapi.gui.template.issuer;

import org.bukkit.entity.Player;

public interface UserMapper<T extends GuiUser> {

    T transform(Player player);
}
