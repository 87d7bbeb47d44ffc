// Stand-in of the Minecraft server API.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
    private final UUID id = UUID.randomUUID();
    private final PersistentDataContainer data = new PersistentDataContainer();
    private Location location;
    private String customName;
    private boolean customNameVisible, persistent;
    private int fireTicks;

    public Entity(Location location) { this.location = location.clone(); }

    public UUID getUniqueId() { return id; }
    public Location getLocation() { return location.clone(); }
    public void teleport(Location to) { location = to.clone(); }
    public World getWorld() { return location.getWorld(); }
    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
    public void setPersistent(boolean persistent) { this.persistent = persistent; }
    public int getFireTicks() { return fireTicks; }
    /**
     * Fire ticks stay as set and deal no damage; in Bukkit they count down each tick while the
     * entity burns.
     */
    public void setFireTicks(int ticks) { fireTicks = ticks; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public void remove() { getWorld().getEntities().remove(this); }
    public boolean isDead() { return !getWorld().getEntities().contains(this); }
    public boolean isValid() { return !isDead(); }
}
