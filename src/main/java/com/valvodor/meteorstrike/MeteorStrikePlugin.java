/*
 * Drops a sphere of blocks from a configured height above the player who runs /meteor start,
 * redrawing it one step lower each tick until it nears the surface. There it explodes, clears the
 * sphere and spawns a wither skeleton boss tagged in its persistent data. The boss's UUID maps to
 * a boss bar in bars; a repeating task refreshes that bar's health and audience, and the death
 * handler removes the entry and places a chest holding a tagged sword plus extra items. Hits with
 * the tagged sword may ignite nearby living entities. Settings are read from config at each use,
 * so a reload affects later actions.
 */
package com.valvodor.meteorstrike;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class MeteorStrikePlugin extends JavaPlugin implements Listener {

    /**
     * Marks spawned bosses; onBossDeath ignores any entity without this key, so ordinary wither
     * skeletons never drop the loot chest.
     */
    private NamespacedKey bossKey;
    /**
     * Marks the reward sword; isStarBlade checks only that this key is present, so a renamed or
     * re-enchanted copy still counts.
     */
    private NamespacedKey swordKey;

    /**
     * Boss UUID to its bar: added in spawnBoss, removed in onBossDeath or by updateBars once the
     * entity is found dead or invalid.
     */
    private final Map<UUID, BossBar> bars = new ConcurrentHashMap<>();
    private final Random random = new Random();

    @Override
    public void onEnable() {
        // Writes the bundled config only when no config file exists yet.
        saveDefaultConfig();

        // Keys are built before listeners and commands are registered, so no handler can run with
        // a null key.
        bossKey = new NamespacedKey(this, "meteor_boss");
        swordKey = new NamespacedKey(this, "star_blade");

        getServer().getPluginManager().registerEvents(this, this);

        // getCommand returns null for a command not declared in plugin.yml; the guard skips wiring
        // instead of throwing.
        if (getCommand("meteor") != null) getCommand("meteor").setExecutor(new MeteorCommand());
        if (getCommand("meteorstrikeplugin") != null) getCommand("meteorstrikeplugin").setExecutor(new ReloadCommand());

        // First run after 20 ticks, then every 10 ticks, which is twice a second at 20 ticks per
        // second.
        getServer().getScheduler().runTaskTimer(this, this::updateBars, 20L, 10L);

        getLogger().info("MeteorStrikePlugin wlaczony!");
    }

    @Override
    public void onDisable() {
        // Players are removed from every bar before the map is dropped, so no bar stays on screen
        // after disable.
        for (BossBar bar : bars.values()) bar.removeAll();
        bars.clear();
    }

    /* ───────────────────────── Helpers ───────────────────────── */

    private String color(String s) {
        // A null config value becomes an empty string; '&' codes are turned into chat colour
        // codes.
        return s == null ? "" : ChatColor.translateAlternateColorCodes('&', s);
    }

    private List<String> colorList(List<String> list) {
        List<String> out = new ArrayList<>();
        if (list == null) return out;
        for (String s : list) out.add(color(s));
        return out;
    }

    private void reload(CommandSender s) {
        reloadConfig();
        s.sendMessage(color(getConfig().getString("messages.reload", "&a[&6Meteor&a] Konfiguracja przeladowana!")));
    }

    /* ───────────────────────── BossBar ───────────────────────── */

    private void updateBars() {
        // An iterator is used so entries for missing or dead bosses can be removed during the
        // loop.
        Iterator<Map.Entry<UUID, BossBar>> it = bars.entrySet().iterator();
        double range = getConfig().getDouble("boss.bar-range", 128.0);
        while (it.hasNext()) {
            Map.Entry<UUID, BossBar> e = it.next();
            // getEntity gives null for an entity that is removed or in an unloaded chunk; the bar
            // then loses its players but is kept, so it shows again once the chunk loads.
            Entity ent = Bukkit.getEntity(e.getKey());
            BossBar bar = e.getValue();
            if (ent == null) { bar.removeAll(); continue; }

            if (!(ent instanceof LivingEntity le) || le.isDead() || !le.isValid()) {
                bar.removeAll(); it.remove(); continue;
            }

            AttributeInstance inst = le.getAttribute(Attribute.MAX_HEALTH);
            // Falls back to 20 when there is no attribute; the zero check avoids division by zero.
            // Example: 250 of 500 health gives 0.5, and the clamp keeps the value within the 0 to
            // 1 range setProgress accepts.
            double max = inst != null ? inst.getValue() : 20.0;
            double p = max <= 0 ? 0 : le.getHealth() / max;
            bar.setProgress(Math.max(0, Math.min(1, p)));

            for (Player pl : Bukkit.getOnlinePlayers()) {
                // Compares squared distances to avoid a square root; the default range 128 gives a
                // threshold of 16384. Players in another world are out of range.
                if (pl.getWorld().equals(le.getWorld()) && pl.getLocation().distanceSquared(le.getLocation()) <= range * range) {
                    if (!bar.getPlayers().contains(pl)) bar.addPlayer(pl);
                } else if (bar.getPlayers().contains(pl)) {
                    bar.removePlayer(pl);
                }
            }
        }
    }

    private BarColor barColor() {
        // An unknown name makes valueOf throw IllegalArgumentException, and the method falls back
        // to RED.
        try { return BarColor.valueOf(getConfig().getString("boss.bar-color", "RED").toUpperCase()); }
        catch (IllegalArgumentException ex) { return BarColor.RED; }
    }

    private BarStyle barStyle() {
        try { return BarStyle.valueOf(getConfig().getString("boss.bar-style", "SOLID").toUpperCase()); }
        catch (IllegalArgumentException ex) { return BarStyle.SOLID; }
    }

    /* ───────────────────────── Meteor materials ───────────────────────── */

    private List<Material> meteorMaterials() {
        // matchMaterial accepts names such as "magma_block"; non-block materials and FIRE are
        // skipped.
        List<Material> list = new ArrayList<>();
        for (String s : getConfig().getStringList("meteor.blocks")) {
            Material m = Material.matchMaterial(s);
            if (m != null && m.isBlock() && m != Material.FIRE) list.add(m);
        }
        // If no configured name is valid, three defaults are used, so the returned list is never
        // empty.
        if (list.isEmpty()) { list.add(Material.MAGMA_BLOCK); list.add(Material.BLACKSTONE); list.add(Material.NETHERRACK); }
        return list;
    }

    /* ───────────────────────── Sword ───────────────────────── */

    private ItemStack createStarBlade() {
        String matName = getConfig().getString("loot.sword.material", "DIAMOND_SWORD");
        Material mat = Material.matchMaterial(matName);
        // An unknown name or a block-only material falls back to a diamond sword.
        if (mat == null || !mat.isItem()) mat = Material.DIAMOND_SWORD;

        ItemStack sword = new ItemStack(mat);
        ItemMeta meta = sword.getItemMeta();
        // Without meta the item cannot be named or tagged, so it is returned plain.
        if (meta == null) return sword;

        meta.setDisplayName(color(getConfig().getString("loot.sword.name", "&b&lOstrze Gwiazd")));
        meta.setLore(colorList(getConfig().getStringList("loot.sword.lore")));
        // The final argument true allows levels above the vanilla maximum, such as the default
        // sharpness 6.
        meta.addEnchant(Enchantment.SHARPNESS, getConfig().getInt("loot.sword.sharpness", 6), true);
        meta.addEnchant(Enchantment.FIRE_ASPECT, getConfig().getInt("loot.sword.fire-aspect", 3), true);

        // The stored value is never read; only the key's presence marks the item.
        meta.getPersistentDataContainer().set(swordKey, PersistentDataType.STRING, "star_blade");
        sword.setItemMeta(meta);

        return sword;
    }

    private boolean isStarBlade(ItemStack item) {
        // Air and items without meta cannot carry the tag, so they are rejected before reading the
        // container.
        if (item == null || item.getType() == Material.AIR) return false;
        if (!item.hasItemMeta()) return false;
        ItemMeta meta = item.getItemMeta();
        return meta != null && meta.getPersistentDataContainer().has(swordKey, PersistentDataType.STRING);
    }

    /* ───────────────────────── Loot chest ───────────────────────── */

    private void spawnLootChest(Location deathLoc) {
        World w = deathLoc.getWorld();
        if (w == null) return;

        int x = deathLoc.getBlockX(), z = deathLoc.getBlockZ();
        // getHighestBlockYAt gives the top non-air block, so the chest goes one above it. If that
        // is taken it tries two above, and then one block along +z at y+1, which is used without
        // any further check.
        int y = w.getHighestBlockYAt(x, z);

        Block chestBlock = w.getBlockAt(x, y + 1, z);
        if (!chestBlock.getType().isAir()) {
            chestBlock = w.getBlockAt(x, y + 2, z);
        }
        if (!chestBlock.getType().isAir()) {
            chestBlock = w.getBlockAt(x, y + 1, z + 1);
        }

        // The false argument sets the chest without triggering physics updates on nearby blocks.
        chestBlock.setType(Material.CHEST, false);
        // getState returns a snapshot; if the block did not become a chest, nothing more is
        // placed.
        if (!(chestBlock.getState() instanceof Chest chest)) return;

        String chestName = getConfig().getString("loot.chest-name", "&6&lSkarbiec Meteoru");
        if (chestName != null && !chestName.isEmpty()) chest.setCustomName(color(chestName));

        // This is the snapshot's inventory, which update writes to the block; a single chest has
        // 27 slots, and slot 13 is the centre of the middle row.
        Inventory inv = chest.getSnapshotInventory();

        inv.setItem(13, createStarBlade());

        // Extra items fill from slot 0 and skip 13, and unknown names do not use up a slot.
        // Example: 15 valid names fill slots 0 to 12, then 14 and 15.
        int slot = 0;
        for (String itemName : getConfig().getStringList("loot.extra-items")) {
            if (slot >= inv.getSize()) break;
            // slot 13 holds the sword
            if (slot == 13) slot++;
            if (slot >= inv.getSize()) break;

            Material m = Material.matchMaterial(itemName);
            if (m != null && m.isItem()) {
                inv.setItem(slot++, new ItemStack(m, 1));
            }
        }

        // Writes the snapshot's custom name and items back to the block; true forces the write
        // even if the block's type has changed.
        chest.update(true);

        w.spawnParticle(Particle.FLAME, chestBlock.getLocation().add(0.5, 1.2, 0.5), 40, 0.6, 0.6, 0.6, 0.03);
        w.spawnParticle(Particle.LARGE_SMOKE, chestBlock.getLocation().add(0.5, 1.2, 0.5), 25, 0.6, 0.6, 0.6, 0.02);
    }

    /* ───────────────────────── Boss ───────────────────────── */

    private void spawnBoss(Location loc) {
        World w = loc.getWorld();
        if (w == null) return;

        WitherSkeleton ws = (WitherSkeleton) w.spawnEntity(loc, EntityType.WITHER_SKELETON);

        ws.setPersistent(true);
        ws.setRemoveWhenFarAway(false);
        ws.setCanPickupItems(false);

        String name = color(getConfig().getString("boss.name", "&c&lWladca Meteorow"));
        ws.setCustomName(name);
        ws.setCustomNameVisible(true);

        // Health is at least 1. The base maximum is raised before setHealth, which throws when
        // given more than the current maximum.
        double maxHealth = Math.max(1, getConfig().getDouble("boss.health", 500.0));
        AttributeInstance inst = ws.getAttribute(Attribute.MAX_HEALTH);
        if (inst != null) inst.setBaseValue(maxHealth);
        ws.setHealth(maxHealth);

        int strength = Math.max(1, getConfig().getInt("boss.strength-level", 3));
        // Duration -1 makes the effect infinite, and amplifier is level minus one, so level 3
        // gives amplifier 2; both particle flags are off.
        ws.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, -1, strength - 1, false, false));

        if (getConfig().getBoolean("boss.fire-resistance", true)) {
            ws.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, -1, 0, false, false));
        }

        int speed = getConfig().getInt("boss.speed-level", 1);
        // A speed level of 0 or below adds no speed effect at all.
        if (speed > 0) ws.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, -1, speed - 1, false, false));

        ItemStack helm = new ItemStack(Material.GOLDEN_HELMET);
        ItemMeta hm = helm.getItemMeta();
        if (hm != null) {
            hm.setDisplayName(color("&6&lP\u0142on\u0105ca Korona"));
            hm.addEnchant(Enchantment.FIRE_PROTECTION, 4, true);
            hm.addEnchant(Enchantment.UNBREAKING, 3, true);
            hm.setUnbreakable(true);
            helm.setItemMeta(hm);
        }
        ws.getEquipment().setHelmet(helm);
        // A zero drop chance keeps the crown from dropping, independent of the drop clearing in
        // onBossDeath.
        ws.getEquipment().setHelmetDropChance(0f);

        ws.getPersistentDataContainer().set(bossKey, PersistentDataType.BYTE, (byte) 1);

        // The bar starts with no players; updateBars adds nearby players on its next run, at most
        // 10 ticks later.
        BossBar bar = Bukkit.createBossBar(name, barColor(), barStyle());
        bar.setProgress(1.0);
        bars.put(ws.getUniqueId(), bar);

        w.spawnParticle(Particle.FLAME, loc, 60, 1, 1, 1, 0.1);
        w.spawnParticle(Particle.LARGE_SMOKE, loc, 40, 1, 1, 1, 0.05);
        w.playSound(loc, Sound.ENTITY_WITHER_SPAWN, 1.0f, 0.5f);
    }

    /* ───────────────────────── Boss death ───────────────────────── */

    @EventHandler
    public void onBossDeath(EntityDeathEvent e) {
        LivingEntity ent = e.getEntity();
        if (ent == null) return;
        PersistentDataContainer pdc = ent.getPersistentDataContainer();
        // Only entities carrying the boss tag go on, so every other death keeps its normal drops.
        if (!pdc.has(bossKey, PersistentDataType.BYTE)) return;

        // remove returns the bar, so it is hidden and untracked in one step.
        BossBar bar = bars.remove(ent.getUniqueId());
        if (bar != null) bar.removeAll();

        // Clears item drops only; dropped experience is not changed.
        e.getDrops().clear();

        Location loc = ent.getLocation();

        spawnLootChest(loc);

        World w = loc.getWorld();
        if (w != null) {
            w.spawnParticle(Particle.EXPLOSION_EMITTER, loc, 3, 0.5, 0.5, 0.5, 0);
            w.spawnParticle(Particle.FLAME, loc, 80, 1.5, 1.5, 1.5, 0.1);
            w.spawnParticle(Particle.LARGE_SMOKE, loc, 50, 1.5, 1.5, 1.5, 0.08);
            w.playSound(loc, Sound.ENTITY_ENDER_DRAGON_DEATH, 1.0f, 0.5f);
        }

        getLogger().info("Boss 'W\u0142adca Meteor\u00f3w' pokonany! Skrzynia ze skarbami utworzona.");
    }

    /* ───────────────────────── Sword fire ───────────────────────── */

    @EventHandler(ignoreCancelled = true)
    public void onSwordHit(EntityDamageByEntityEvent e) {
        // Only direct player hits count; when a projectile hits, the projectile is the damager.
        if (!(e.getDamager() instanceof Player p)) return;
        if (!isStarBlade(p.getInventory().getItemInMainHand())) return;

        double chance = getConfig().getDouble("loot.sword.fire-chance", 0.10);
        // nextDouble lies in [0, 1), so the default 0.10 lets about 10% of hits through, and a
        // chance of 1 or more lets every hit through.
        if (random.nextDouble() > chance) return;

        Location hitLoc = e.getEntity().getLocation();
        World w = hitLoc.getWorld();
        if (w == null) return;

        int ticks = getConfig().getInt("loot.sword.fire-ticks", 100);
        double radius = getConfig().getDouble("loot.sword.fire-radius", 3.0);

        // The search box extends radius on each axis, so it is a cube, not a sphere; the player is
        // skipped, and the hit entity is usually included.
        for (Entity nearby : w.getNearbyEntities(hitLoc, radius, radius, radius)) {
            if (!(nearby instanceof LivingEntity le)) continue;
            if (nearby.equals(p)) continue;
            le.setFireTicks(ticks);
            w.spawnParticle(Particle.FLAME, le.getLocation().add(0, 1, 0), 10, 0.3, 0.5, 0.3, 0.02);
        }

        // The target is set alight directly as well, which also covers non-living targets that the
        // loop skips.
        e.getEntity().setFireTicks(ticks);
        // add changes hitLoc itself; this is safe because hitLoc is not used after this line.
        w.spawnParticle(Particle.LAVA, hitLoc.add(0, 1, 0), 10, 0.5, 0.5, 0.5, 0);
    }

    /* ───────────────────────── Meteor event ───────────────────────── */

    public void startMeteorEvent(Player p) {
        // Cloned so that later changes cannot affect the player's own location.
        Location loc = p.getLocation().clone();
        World w = loc.getWorld();
        if (w == null) return;

        double startY = getConfig().getDouble("meteor.start-y", 200.0);
        // The x and z columns stay fixed for the whole fall; only y changes each tick.
        Location spawn = new Location(w, loc.getX(), startY, loc.getZ());

        List<Material> mats = meteorMaterials();
        if (mats.isEmpty()) return;

        List<Location> offsets = new ArrayList<>();
        List<Material> rand = new ArrayList<>();
        double r = getConfig().getDouble("meteor.radius", 2.5);

        // Collects the offsets within radius r in a 7x7x7 cube, so no radius above about 5.2 adds
        // more blocks. Example: r 2.5 keeps offsets with x²+y²+z² ≤ 6, which is 81 blocks.
        for (int x = -3; x <= 3; x++)
            for (int y = -3; y <= 3; y++)
                for (int z = -3; z <= 3; z++) {
                    if (Math.sqrt(x * x + y * y + z * z) <= r) {
                        // Each Location serves only as an integer offset; rand holds the material
                        // for the same index.
                        offsets.add(new Location(w, x, y, z));
                        // Materials are chosen once here, so each block keeps its material
                        // throughout the fall.
                        rand.add(mats.get(random.nextInt(mats.size())));
                    }
                }

        new BukkitRunnable() {
            double y = startY;
            final double speed = getConfig().getDouble("meteor.speed", 1.0);
            boolean impacted = false;

            @Override
            public void run() {
                // A guard so the task stops if it runs again after impact.
                if (impacted) { cancel(); return; }

                // Erases the previous frame, clearing only blocks whose type is a meteor material.
                // On the first tick this also clears any such blocks already at the start height.
                for (int i = 0; i < offsets.size(); i++) {
                    Location off = offsets.get(i);
                    Block b = w.getBlockAt(
                            spawn.getBlockX() + off.getBlockX(),
                            spawn.getBlockY() + off.getBlockY(),
                            spawn.getBlockZ() + off.getBlockZ()
                    );
                    if (mats.contains(b.getType())) b.setType(Material.AIR, false);
                }

                // The meteor moves speed blocks per tick; block coordinates round down, so a speed
                // of 0.5 draws the same position on two ticks.
                y -= speed;
                spawn.setY(y);

                // Ground is sampled only under the centre column; impact happens once y is within
                // one block of that surface.
                int ground = w.getHighestBlockYAt(spawn.getBlockX(), spawn.getBlockZ());
                if (y <= ground + 1) {
                    impacted = true;
                    // The frame has just been erased and nothing is drawn at the new height, so
                    // impact starts with the meteor already cleared; the clone keeps spawn
                    // separate.
                    impact(spawn.clone(), mats, offsets);
                    cancel();
                    return;
                }

                for (int i = 0; i < offsets.size(); i++) {
                    Location off = offsets.get(i);
                    Block b = w.getBlockAt(
                            spawn.getBlockX() + off.getBlockX(),
                            spawn.getBlockY() + off.getBlockY(),
                            spawn.getBlockZ() + off.getBlockZ()
                    );
                    // Draws only into air, so terrain in the path is never overwritten and those
                    // offsets stay empty.
                    if (b.getType().isAir()) b.setType(rand.get(i), false);
                }

                w.spawnParticle(Particle.FLAME, spawn, 50, 1.5, 1.5, 1.5, 0.10);
                w.spawnParticle(Particle.LARGE_SMOKE, spawn, 30, 1.5, 1.5, 1.5, 0.05);
                w.spawnParticle(Particle.LAVA, spawn, 10, 1, 1, 1, 0);
                w.playSound(spawn, Sound.ENTITY_GHAST_SHOOT, 1.0f, 0.5f);
            }
        }.runTaskTimer(this, 0L, 1L);
    }

    private void impact(Location loc, List<Material> mats, List<Location> offsets) {
        World w = loc.getWorld();
        if (w == null) return;

        int power = getConfig().getInt("meteor.explosion-power", 3);
        // Arguments are the power, setting fires, and breaking blocks.
        w.createExplosion(loc, power, true, true);

        // After the blast, clears any meteor-material blocks left at the sphere's offsets around
        // the impact point.
        for (Location off : offsets) {
            Block b = w.getBlockAt(
                    loc.getBlockX() + off.getBlockX(),
                    loc.getBlockY() + off.getBlockY(),
                    loc.getBlockZ() + off.getBlockZ()
            );
            if (mats.contains(b.getType())) b.setType(Material.AIR, false);
        }

        w.spawnParticle(Particle.EXPLOSION_EMITTER, loc, 5, 2, 2, 2, 0);
        w.spawnParticle(Particle.FLAME, loc, 100, 3, 3, 3, 0.2);
        w.spawnParticle(Particle.LARGE_SMOKE, loc, 80, 3, 3, 3, 0.1);
        w.playSound(loc, Sound.ENTITY_GENERIC_EXPLODE, 2.0f, 0.8f);

        Location bossSpawn = loc.clone();
        // The boss stands one block above the new surface, which the explosion may have lowered.
        bossSpawn.setY(w.getHighestBlockYAt(loc.getBlockX(), loc.getBlockZ()) + 1);

        spawnBoss(bossSpawn);
    }

    /* ───────────────────────── Commands ───────────────────────── */

    private class MeteorCommand implements CommandExecutor {
        @Override
        public boolean onCommand(CommandSender s, Command c, String l, String[] a) {
            if (!(s instanceof Player p)) {
                s.sendMessage(color("&cTa komenda jest tylko dla graczy!"));
                return true;
            }
            if (!p.hasPermission("meteorstrike.start")) {
                p.sendMessage(color("&cNie masz uprawnie\u0144!"));
                return true;
            }
            // No arguments, or "start" in any case, begins a meteor; any other argument shows
            // usage.
            if (a.length == 0 || a[0].equalsIgnoreCase("start")) {
                startMeteorEvent(p);
                p.sendMessage(color("&aMeteoryt spada!"));
                return true;
            }
            p.sendMessage(color("&eU\u017cycie: /meteor start"));
            return true;
        }
    }

    private class ReloadCommand implements CommandExecutor {
        @Override
        public boolean onCommand(CommandSender s, Command c, String l, String[] a) {
            // This command has no player check, so the console can also reload the config if it
            // has the permission.
            if (!s.hasPermission("meteorstrike.reload")) {
                s.sendMessage(color("&cNie masz uprawnie\u0144!"));
                return true;
            }
            reload(s);
            return true;
        }
    }
}
