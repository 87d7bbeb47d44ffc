// Stand-in of the Minecraft server API.
package org.bukkit.scheduler;

public class BukkitTask {
    final Runnable runnable;
    final long period;
    long wait;
    private boolean cancelled;

    BukkitTask(Runnable runnable, long delay, long period) { this.runnable = runnable; wait = Math.max(1, delay); this.period = period; }

    public boolean isCancelled() { return cancelled; }
    public void cancel() { cancelled = true; }
}
