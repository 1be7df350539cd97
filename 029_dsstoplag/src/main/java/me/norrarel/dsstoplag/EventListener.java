package me.norrarel.dsstoplag;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

/**
 * Finds lag machines by their pistons while lag_machine_check is on, and holds back entity
 * spawning while activityHaltToggle is set.
 */
public class EventListener implements Listener {
    @EventHandler(ignoreCancelled = true)
    public void onPistonExtend(BlockPistonExtendEvent event) {
        checkPiston(event.getBlock(), event);
    }

    @EventHandler(ignoreCancelled = true)
    public void onPistonRetract(BlockPistonRetractEvent event) {
        checkPiston(event.getBlock(), event);
    }

    // Пока активности заблокированы, новые сущности не появляются
    @EventHandler(ignoreCancelled = true)
    public void onEntitySpawn(EntitySpawnEvent event) {
        if (DsStoplag.getInstance().activityHaltToggle) {
            event.setCancelled(true);
        }
    }

    /**
     * A piston that fires again within piston_speed ms counts one repeat, a slower one starts
     * over. After count_repeat repeats it is marked in its chunk; a chunk with chunk_pistons
     * marked pistons is a lag machine, and its fast pistons are stopped.
     */
    private void checkPiston(Block block, Cancellable event) {
        DsStoplag instance = DsStoplag.getInstance();
        if (!instance.lag_machine_check) {
            return;
        }

        Settings settings = instance.settings;
        long now = System.currentTimeMillis();
        String key = block.getWorld().getName() + ":" + block.getX() + ":" + block.getY() + ":" + block.getZ();
        Chunk chunk = block.getChunk();
        List<String> marked = DsStoplag.chunks.computeIfAbsent(chunk, c -> new ArrayList<String>());

        // Считаем быстрые повторы поршня
        Long last = DsStoplag.pistons.put(key, now);
        int count = (last != null && now - last < settings.lagmachinePistonSpeed) ? DsStoplag.counts.getOrDefault(key, 0) + 1 : 0;
        DsStoplag.counts.put(key, count);

        if (count < settings.lagmachineCountRepeat) {
            marked.remove(key);
            return;
        }

        if (!marked.contains(key)) {
            marked.add(key);
        }

        if (marked.size() < settings.lagmachineChunkPistons) {
            return;
        }

        // Лаг-машина: останавливаем поршень и сообщаем не чаще раза в command_repeat секунд
        event.setCancelled(true);

        Long found = DsStoplag.chunks_time.put(chunk, now);
        if (found == null || now - found >= settings.timersCommandRepeat * 1000L) {
            String msg = settings.msgLagmachineFound.replace("{WORLD}", block.getWorld().getName())
                    .replace("{X}", String.valueOf(block.getX()))
                    .replace("{Y}", String.valueOf(block.getY()))
                    .replace("{Z}", String.valueOf(block.getZ()));
            Utils.notifyLag(msg, msg);
        }
    }
}
