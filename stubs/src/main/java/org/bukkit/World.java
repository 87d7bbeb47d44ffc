// Stand-in of the Minecraft server API.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;

/** A flat world from y -64 to 319: bedrock, stone, dirt and grass at 64, air above; blocks set by code are kept. */
public class World {
    private final Map<List<Integer>, Block> blocks = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        Block b = blocks.get(List.of(x, y, z));
        return b != null ? b : new Block(this, x, y, z, y == -64 ? Material.BEDROCK : y < 61 ? Material.STONE : y < 64 ? Material.DIRT : y == 64 ? Material.GRASS_BLOCK : Material.AIR);
    }

    public void keep(Block b) { blocks.put(List.of(b.getX(), b.getY(), b.getZ()), b); }

    public Collection<Block> getSetBlocks() { return blocks.values(); }

    public int getHighestBlockYAt(int x, int z) {
        int y = 319;
        while (y > -64 && getBlockAt(x, y, z).getType().isAir()) y--;
        return y;
    }

    public Entity spawnEntity(Location loc, EntityType type) {
        // Always makes a wither skeleton whatever the type, whereas Bukkit spawns the given type.
        Entity e = new WitherSkeleton(loc);
        entities.add(e);
        return e;
    }

    public List<Entity> getEntities() { return entities; }

    public List<Player> getPlayers() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p) out.add(p);
        return out;
    }

    public Collection<Entity> getNearbyEntities(Location loc, double dx, double dy, double dz) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            Location l = e.getLocation();
            if (Math.abs(l.getX() - loc.getX()) <= dx && Math.abs(l.getY() - loc.getY()) <= dy && Math.abs(l.getZ() - loc.getZ()) <= dz) out.add(e);
        }
        return out;
    }

    public void createExplosion(Location loc, float power, boolean setFire, boolean breakBlocks) {
        int r = (int) power;
        // Clears a sphere of radius power and ignores setFire; a Bukkit explosion is random in
        // shape and can light fires.
        if (breakBlocks) for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) {
            Block b = getBlockAt(loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z);
            if (x * x + y * y + z * z <= power * power && b.getType() != Material.BEDROCK) b.setType(Material.AIR, false);
        }
    }

    /**
     * Particles and sounds do nothing here.
     */
    public void spawnParticle(Particle particle, Location loc, int count, double dx, double dy, double dz, double extra) {}

    public void playSound(Location loc, Sound sound, float volume, float pitch) {}
}
