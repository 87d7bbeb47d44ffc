// Stand-in of the Minecraft server API.
package org.bukkit;

public class Location {
    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setY(double y) { this.y = y; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public Location clone() { return new Location(world, x, y, z); }
    public Location add(double dx, double dy, double dz) { x += dx; y += dy; z += dz; return this; }
    /**
     * Ignores the worlds, unlike Bukkit, which throws when the two locations lie in different
     * worlds.
     */
    public double distanceSquared(Location o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    @Override public String toString() { return x + " " + y + " " + z; }
}
