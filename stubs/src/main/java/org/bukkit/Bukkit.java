// Stand-in of the Minecraft server API.
package org.bukkit;

import java.util.UUID;
import org.bukkit.boss.*;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    /**
     * Replaces any earlier server, unlike Bukkit, which throws once a server is set.
     */
    public static void setServer(Server s) { server = s; }

    public static org.bukkit.entity.Entity getEntity(UUID id) {
        for (org.bukkit.entity.Entity e : server.getWorld().getEntities()) if (e.getUniqueId().equals(id) && e.isValid()) return e;
        return null;
    }

    public static java.util.List<org.bukkit.entity.Player> getOnlinePlayers() { return server.getWorld().getPlayers(); }

    public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
        BossBar bar = new BossBar(title, color, style);
        server.getBossBars().add(bar);
        return bar;
    }
}
