// Stand-in for BenioApi's menu user: a player behind it.
package ru.abstractcoder.benioapi.gui.template.issuer;

import org.bukkit.entity.Player;

public interface GuiUser {

    Player getPlayer();

    default String getName() {
        return getPlayer().getName();
    }

    default void sendMessage(String message) {
        getPlayer().sendMessage(message);
    }
}
