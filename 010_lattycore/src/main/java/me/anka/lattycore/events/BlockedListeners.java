package me.anka.lattycore.events;

import org.bukkit.event.Listener;

/**
 * Registered by Main.registerListeners. Its handlers are not among the plug-in's files, and nothing
 * that calls it tells what they did, so it holds none.
 */
public class BlockedListeners implements Listener {
}
