/*
 * Passes each uncancelled block break to the shared DestroyDataManager; MONITOR priority makes it
 * run after other handlers, so their cancellations are already applied.
 */
package ua.brirelia.rDestroyMonitor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakListener implements Listener {

    private final Core core;

    public BreakListener(Core core){
        this.core = core;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onBreak(BlockBreakEvent e){
        if (e.isCancelled()) return;
        Core.getManager().destroy(e.getBlock(), e.getPlayer());
    }

}
