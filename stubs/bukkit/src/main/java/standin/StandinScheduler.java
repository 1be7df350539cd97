// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs tasks on the tick clock, which moves only when the console says so. Async tasks run in order on the same thread. */
public class StandinScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private int nextId = 1;
    private long currentTick = 0;
    private Task running;

    final class Task implements BukkitTask {
        final int id = nextId++;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        final boolean sync;
        long nextRun;
        boolean cancelled;

        Task(Plugin plugin, Runnable runnable, long delay, long period, boolean sync) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = currentTick + Math.max(delay, sync ? 1 : 0);
            this.period = period;
            this.sync = sync;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public Plugin getOwner() {
            return plugin;
        }

        @Override
        public boolean isSync() {
            return sync;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    private synchronized Task add(Plugin plugin, Runnable runnable, long delay, long period, boolean sync) {
        if (plugin == null || !plugin.isEnabled()) {
            throw new IllegalArgumentException("Plugin attempted to register task while disabled");
        }
        // As on Bukkit, a timer of period 0 runs every tick; only the delayed tasks (period -1) run once.
        Task task = new Task(plugin, runnable, delay, period == 0 ? 1 : period < 0 ? -1 : period, sync);
        tasks.add(task);
        return task;
    }

    public long getCurrentTick() {
        return currentTick;
    }

    /** Moves the clock one tick and runs what is due. */
    public void tick() {
        currentTick++;
        runDue();
    }

    /** Runs the tasks due now: async ones scheduled without delay run at once, as on a worker thread. */
    public void runDue() {
        while (true) {
            Task due = null;
            synchronized (this) {
                for (Task task : tasks) {
                    if (!task.cancelled && task.nextRun <= currentTick) {
                        due = task;
                        break;
                    }
                }
                if (due == null) {
                    tasks.removeIf(t -> t.cancelled);
                    return;
                }
                if (due.period > 0) {
                    due.nextRun = currentTick + due.period;
                } else {
                    due.cancelled = true;
                }
            }
            running = due;
            try {
                due.runnable.run();
            } catch (Throwable ex) {
                due.plugin.getLogger().log(Level.WARNING, "Task #" + due.id + " for " + due.plugin.getDescription().getFullName() + " generated an exception", ex);
            } finally {
                running = null;
            }
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, true).id;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        return scheduleSyncDelayedTask(plugin, task, 0);
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, period, true).id;
    }

    @Override
    public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, false).id;
    }

    @Override
    public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task) {
        return scheduleAsyncDelayedTask(plugin, task, 0);
    }

    @Override
    public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, period, false).id;
    }

    @Override
    public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        add(plugin, future, 0, -1, true);
        return future;
    }

    @Override
    public synchronized void cancelTask(int taskId) {
        for (Task task : tasks) {
            if (task.id == taskId) {
                task.cancelled = true;
            }
        }
    }

    @Override
    public synchronized void cancelTasks(Plugin plugin) {
        for (Task task : tasks) {
            if (task.plugin == plugin) {
                task.cancelled = true;
            }
        }
    }

    @Override
    public synchronized void cancelAllTasks() {
        for (Task task : tasks) {
            task.cancelled = true;
        }
    }

    @Override
    public boolean isCurrentlyRunning(int taskId) {
        Task now = running;
        return now != null && now.id == taskId;
    }

    @Override
    public synchronized boolean isQueued(int taskId) {
        for (Task task : tasks) {
            if (task.id == taskId && !task.cancelled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized List<BukkitTask> getPendingTasks() {
        List<BukkitTask> pending = new ArrayList<>();
        for (Task task : tasks) {
            if (!task.cancelled) {
                pending.add(task);
            }
        }
        return pending;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return add(plugin, task, 0, -1, true);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return add(plugin, task, 0, -1, false);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, true);
    }

    @Override
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, false);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, period, true);
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, period, false);
    }
}
