// Stand-in for org.bukkit.EntityEffect: the entity effects the plug-ins play.
package org.bukkit;

public enum EntityEffect {
    TOTEM_RESURRECT
}
