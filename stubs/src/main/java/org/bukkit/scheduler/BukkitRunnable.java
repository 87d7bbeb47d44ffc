// Stand-in of the Minecraft server API.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
        return task = plugin.getServer().getScheduler().runTaskTimer(plugin, this, delay, period);
    }

    /**
     * Before scheduling, this throws NullPointerException, but Bukkit throws
     * IllegalStateException.
     */
    public void cancel() { task.cancel(); }
}
