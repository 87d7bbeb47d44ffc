/*
 * JUnit tests of the meteor plug-in that type input lines into Server.run, the same lines its main
 * loop reads, and then inspect blocks, entities, boss bars and captured console text. Each test
 * gets a new temporary folder, server and world. Setup joins alex at the origin with the start and
 * reload permissions, and bob 200 blocks along x with none. The helpers build on each other:
 * config rewrites config.yml and reloads, boss configures, starts a meteor as alex and runs six
 * ticks before returning the spawned wither skeleton, and said drains the captured output so each
 * check sees only text printed since the last one.
 */
package com.valvodor.meteorstrike;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import org.bukkit.*;
import org.bukkit.attribute.Attribute;
import org.bukkit.block.*;
import org.bukkit.boss.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server: commands, ticks and events. */
class MeteorStrikePluginTest {
    /**
     * A start height of 70 is six above the grass at y 64; boss() relies on the meteor landing
     * within its six ticks from here.
     */
    static final String LOW = "meteor: {start-y: 70}\n";
    /**
     * Blocks a meteor may be made of; the checks accept any of the three for each meteor block.
     */
    static final List<Material> METEOR = List.of(Material.MAGMA_BLOCK, Material.BLACKSTONE, Material.NETHERRACK);

    /**
     * JUnit makes a fresh empty folder per test, so each server starts without a config.yml.
     */
    @TempDir Path dir;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The real System.out, put back by restore() after every test.
     */
    final PrintStream stdout = System.out;
    Server server;
    World world;
    Player alex;

    @BeforeEach
    void start() throws Exception {
        // Autoflush is on, so every println reaches out before said() reads it.
        System.setOut(new PrintStream(out, true, UTF_8));
        // The Server constructor also makes itself Bukkit's server, so the plug-in's static Bukkit
        // calls reach this instance.
        server = new Server(dir.toFile());
        // Reads plugin.yml from the test class path and enables the plug-in with its data folder
        // under plugins in dir.
        server.load(getClass().getClassLoader());
        world = server.getWorld();
        // A join line is name, x, y, z, then permissions from the fifth word on; bob gets none and
        // stands far from everything at the origin.
        run("join alex 0 65 0 meteorstrike.start meteorstrike.reload", "join bob 200 65 0");
        // getPlayers keeps entity order, so index 0 is alex, who joined first.
        alex = world.getPlayers().get(0);
    }

    @AfterEach
    void restore() { System.setOut(stdout); }

    void run(String... lines) { for (String line : lines) server.run(line); }

    /**
     * Returns all text printed since the last call and clears the buffer.
     */
    String said() { String s = out.toString(UTF_8); out.reset(); return s; }

    void config(String yaml) throws IOException {
        Files.writeString(dir.resolve("plugins/MeteorStrikePlugin/config.yml"), yaml);
        // Reloads from the console, which passes every permission check, so the next meteor and
        // boss use the new settings.
        run("/meteorstrikeplugin");
    }

    LivingEntity boss(String yaml) throws IOException {
        config(yaml);
        run("alex /meteor start", "tick 6");
        // orElseThrow fails the test if the impact spawned no wither skeleton.
        return (LivingEntity) world.getEntities().stream().filter(e -> e instanceof WitherSkeleton).findFirst().orElseThrow();
    }

    /**
     * The tests expect the plug-in to have made exactly one bar, the first in the server's list.
     */
    BossBar bar() { return server.getBossBars().get(0); }

    Chest chest() {
        // The first chest among the blocks set by code, or null when none of them is a chest.
        return world.getSetBlocks().stream().filter(b -> b.getType() == Material.CHEST).map(b -> (Chest) b.getState()).findFirst().orElse(null);
    }

    @Test
    void enableWritesConfigAndWiresCommands() throws IOException {
        // The config.yml written on enable must match the bundled resource as UTF-8 text.
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), UTF_8),
                Files.readString(dir.resolve("plugins/MeteorStrikePlugin/config.yml")));
        run("/meteor", "/meteorstrikeplugin");
        // Expects one console reply per command, in order.
        assertTrue(said().matches("(?s)\\[console] .*tylko dla graczy.*\\n\\[console] .*przeladowana.*"));
    }

    @Test
    void meteorFallsOverThePlayerAndSparesTerrain() throws IOException {
        config("meteor: {start-y: 80}\n");
        // A stone block one step to the side of the landing column at y 76 must survive the
        // impact.
        world.getBlockAt(1, 76, 0).setType(Material.STONE, false);
        // bob lacks meteorstrike.start and an unknown subcommand gets the usage text, so only the
        // third line launches a meteor.
        run("bob /meteor start", "alex /meteor foo", "alex /meteor start", "tick");
        assertTrue(said().matches("(?s).*\\[bob] .*Nie masz.*\\[alex] .*U\u017cycie: /meteor start.*\\[alex] .*Meteoryt spada.*"));
        // After the first tick a meteor block hangs at y 81 over alex's column at x 0, z 0.
        assertTrue(METEOR.contains(world.getBlockAt(0, 81, 0).getType()));
        // A tick later the block has left y 81 and sits at y 76, five lower.
        run("tick");
        assertEquals(Material.AIR, world.getBlockAt(0, 81, 0).getType());
        assertTrue(METEOR.contains(world.getBlockAt(0, 76, 0).getType()));
        assertEquals(Material.STONE, world.getBlockAt(1, 76, 0).getType());
    }

    @Test
    void impactSpawnsTheTaggedBossWithItsBar() throws IOException {
        LivingEntity boss = boss(LOW);
        // Once the boss is up, no meteor blocks are left in the world.
        assertTrue(world.getSetBlocks().stream().noneMatch(b -> METEOR.contains(b.getType())));
        assertEquals(1, world.getEntities().stream().filter(e -> e instanceof WitherSkeleton).count());
        assertEquals("[meteorstrikeplugin:meteor_boss]", boss.getPersistentDataContainer().getKeys().toString());
        // LOW sets no boss health, so 500 comes from the default config.
        assertEquals(500, boss.getHealth());
        assertEquals(500, boss.getAttribute(Attribute.MAX_HEALTH).getValue());
        // Compared as a list, so the order the effects are added in matters too.
        assertEquals(List.of(PotionEffectType.STRENGTH, PotionEffectType.FIRE_RESISTANCE, PotionEffectType.SPEED),
                boss.getActivePotionEffects().stream().map(e -> e.type()).toList());
        assertEquals(Material.GOLDEN_HELMET, boss.getEquipment().getHelmet().getType());
        // A drop chance of 0 keeps the helmet from dropping on death.
        assertEquals(0, boss.getEquipment().getHelmetDropChance());
        assertEquals(1.0, bar().getProgress());
    }

    @Test
    void barFollowsHealthAndPlayersInRange() throws IOException {
        LivingEntity boss = boss(LOW);
        // hit strikes the nearest living entity other than alex, here the boss; 125 of 500 leaves
        // 375, and 375 / 500 = 0.75 once the twenty ticks let the bar refresh.
        run("hit alex 125", "tick 20");
        assertEquals(0.75, bar().getProgress());
        // bob, 200 blocks off, is not added to the bar.
        assertEquals(List.of(alex), bar().getPlayers());
        boss.remove();
        // After the boss is removed, ten ticks must be enough for the bar to drop every viewer.
        run("tick 10");
        assertEquals(List.of(), bar().getPlayers());
    }

    @Test
    void bossDeathLeavesTheLootChest() throws IOException {
        boss(LOW);
        run("tick 20", "hit alex 500");
        // Server prints the drop list after the death event; it starts as one bone, so an empty
        // list shows a handler cleared the boss's drops.
        assertTrue(said().endsWith("died, drops []\n"));
        assertEquals(List.of(), bar().getPlayers());
        Chest chest = chest();
        assertEquals("\u00a76\u00a7lSkarbiec Meteoru", chest.getCustomName());
        // Slot 13 is the middle of the 27-slot chest.
        ItemStack sword = chest.getBlockInventory().getItem(13);
        assertEquals("[meteorstrikeplugin:star_blade]", sword.getItemMeta().getPersistentDataContainer().getKeys().toString());
        assertEquals(Material.DIAMOND, chest.getBlockInventory().getItem(0).getType());
        // Clearing the chest's block at 0 62 0 makes the last check expect no chest.
        world.getBlockAt(0, 62, 0).setType(Material.AIR, false);
        run("spawn wither_skeleton 1 62 0", "hit alex 20");
        // An ordinary wither skeleton at its default 20 health dies from 20 and keeps its bone.
        assertTrue(said().endsWith("died, drops [1 BONE]\n"));
        assertNull(chest());
    }

    @Test
    void starBladeSetsNearbyEntitiesAlight() throws IOException {
        // A fire chance of 1.0 makes every star blade hit ignite.
        boss(LOW + "loot: {sword: {fire-chance: 1.0}}\n");
        // The boss dies, then three skeletons stand at x 1, 3 and 9; the one at x 1 is nearest
        // alex and takes each later hit.
        run("hit alex 500", "spawn wither_skeleton 1 62 0", "spawn wither_skeleton 3 62 0", "spawn wither_skeleton 9 62 0");
        alex.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_SWORD));
        // A plain diamond sword without the tag sets nothing on fire.
        run("hit alex 1");
        assertTrue(world.getEntities().stream().allMatch(e -> e.getFireTicks() == 0));
        run("take alex 0 62 0 13", "hit alex 1");
        // Entities in order are alex, bob and the skeletons at x 1, 3, 9: the struck one and the
        // one two blocks from it burn for 100 ticks, while the one eight away and alex stay unlit.
        assertEquals(List.of(0, 0, 100, 100, 0), world.getEntities().stream().map(Entity::getFireTicks).toList());
    }

    @Test
    void reloadNeedsPermissionAndAppliesToTheNextBoss() throws IOException {
        run("bob /meteorstrikeplugin");
        // bob lacks meteorstrike.reload.
        assertTrue(said().contains("[bob] \u00a7cNie masz"));
        LivingEntity boss = boss(LOW + "boss: {health: 40}\n");
        // said() was drained above, so the first new text is the reload reply sent by config()
        // inside boss().
        assertTrue(said().startsWith("[console] \u00a7a[\u00a76Meteor\u00a7a] Konfiguracja przeladowana!"));
        // The reloaded 40 replaces the default 500.
        assertEquals(40, boss.getAttribute(Attribute.MAX_HEALTH).getValue());
    }

    @Test
    void disableEmptiesEveryBar() throws IOException {
        boss(LOW);
        run("tick 20");
        // stop runs onDisable, which must empty the bar even while alex is still in range.
        server.stop();
        assertEquals(List.of(), bar().getPlayers());
    }

    @Test
    void unknownSettingsFallBackToDefaults() throws IOException {
        // Mixes unknown names with odd choices; the boss must still spawn, with no speed effect at
        // level 0 and the bar falling back to red and solid.
        LivingEntity boss = boss("meteor: {start-y: 70, blocks: [nope, diamond, fire]}\nboss: {bar-color: nope, bar-style: nope, speed-level: 0}\nloot: {sword: {material: fire}}\n");
        assertTrue(boss.getActivePotionEffects().stream().noneMatch(e -> e.type() == PotionEffectType.SPEED));
        assertEquals(BarColor.RED, bar().getColor());
        assertEquals(BarStyle.SOLID, bar().getStyle());
        run("hit alex 500");
        // FIRE is not an item in Material, so the sword falls back to a diamond sword.
        assertEquals(Material.DIAMOND_SWORD, chest().getBlockInventory().getItem(13).getType());
        // With only an unknown block name, the meteor is expected to use the three default
        // materials.
        config("meteor: {start-y: 80, blocks: [nope]}\n");
        run("alex /meteor start", "tick");
        assertTrue(METEOR.contains(world.getBlockAt(0, 79, 0).getType()));
    }
}
