// Stand-in of the Minecraft server API.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.inventory.Inventory;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type;
    String name;
    Inventory inventory;

    public Block(World world, int x, int y, int z, Material type) { this.world = world; this.x = x; this.y = y; this.z = z; this.type = type; }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Material getType() { return type; }
    public Location getLocation() { return new Location(world, x, y, z); }

    /**
     * applyPhysics is ignored; Bukkit updates neighbouring blocks when it is true.
     */
    public void setType(Material type, boolean applyPhysics) {
        if (type != this.type) { name = null; inventory = type == Material.CHEST ? new Inventory(27) : null; }
        this.type = type;
        world.keep(this);
    }

    public BlockState getState() { return type == Material.CHEST ? new Chest(this) : new BlockState(this); }
}
