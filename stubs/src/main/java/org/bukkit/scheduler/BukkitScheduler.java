// Stand-in of the Minecraft server API.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on the server's ticks: first after their delay, then every period, until cancelled. */
public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        BukkitTask t = new BukkitTask(task, delay, period);
        tasks.add(t);
        return t;
    }

    public void tick() {
        for (BukkitTask t : new ArrayList<>(tasks)) {
            if (!t.isCancelled() && --t.wait <= 0) { t.wait = t.period; t.runnable.run(); }
        }
        tasks.removeIf(BukkitTask::isCancelled);
    }
}
