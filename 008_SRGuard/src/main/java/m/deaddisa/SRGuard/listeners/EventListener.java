package m.deaddisa.SRGuard.listeners;

import org.bukkit.event.Listener;

/**
 * The plug-in's listener. Nothing in the code tells which events it handles or which config keys
 * it reads, so it holds no handlers until that is specified.
 */
public class EventListener implements Listener {
}
