// Part of the stand-in BungeeCord proxy (the real proxy cannot be had here).
package standin.bungee;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.api.scheduler.TaskScheduler;

/** Runs the plug-ins' tasks on the tick clock (20 ticks a second), which moves only when the console says so. */
public final class Scheduler implements TaskScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private int nextId = 1;
    private long now;

    /** A task and when it runs next (in ticks). */
    public final class Task implements ScheduledTask {
        private final int id = nextId++;
        private final Plugin owner;
        private final Runnable task;
        private final long period;
        private long next;
        private boolean cancelled;

        Task(Plugin owner, Runnable task, long delay, long period) {
            this.owner = owner;
            this.task = task;
            this.next = now + delay;
            this.period = period;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public Plugin getOwner() {
            return owner;
        }

        @Override
        public Runnable getTask() {
            return task;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    private static long ticks(long time, TimeUnit unit) {
        return unit.toMillis(time) / 50;
    }

    /** Moves the clock one tick and runs what is due. */
    void tick() {
        now++;
        runDue();
    }

    void runDue() {
        while (true) {
            Task due = null;
            for (Task task : tasks) {
                if (!task.cancelled && task.next <= now) {
                    due = task;
                    break;
                }
            }
            if (due == null) {
                tasks.removeIf(t -> t.cancelled);
                return;
            }
            if (due.period > 0) {
                due.next = now + due.period;
            } else {
                due.cancelled = true;
            }
            try {
                due.task.run();
            } catch (Throwable ex) {
                due.owner.getLogger().log(java.util.logging.Level.WARNING, "Task " + due.id + " threw", ex);
            }
        }
    }

    @Override
    public void cancel(int id) {
        tasks.stream().filter(t -> t.id == id).forEach(Task::cancel);
    }

    @Override
    public void cancel(ScheduledTask task) {
        task.cancel();
    }

    @Override
    public int cancel(Plugin plugin) {
        int count = 0;
        for (Task task : tasks) {
            if (task.owner == plugin && !task.cancelled) {
                task.cancel();
                count++;
            }
        }
        return count;
    }

    @Override
    public ScheduledTask runAsync(Plugin owner, Runnable task) {
        return add(new Task(owner, task, 0, 0));
    }

    @Override
    public ScheduledTask schedule(Plugin owner, Runnable task, long delay, TimeUnit unit) {
        return add(new Task(owner, task, ticks(delay, unit), 0));
    }

    @Override
    public ScheduledTask schedule(Plugin owner, Runnable task, long delay, long period, TimeUnit unit) {
        return add(new Task(owner, task, ticks(delay, unit), Math.max(1, ticks(period, unit))));
    }

    private Task add(Task task) {
        tasks.add(task);
        return task;
    }

    @Override
    public Unsafe unsafe() {
        throw new UnsupportedOperationException("TaskScheduler.unsafe is not in the stand-in proxy");
    }
}
