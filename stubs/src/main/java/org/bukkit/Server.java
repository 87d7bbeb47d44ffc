// Stand-in of the Minecraft server API.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.boss.BossBar;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** Loads plug-ins, enables them and runs their commands, ticks and events from typed lines (see README). */
public class Server {
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<BossBar> bossBars = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final File root;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { System.out.println("[console] " + message); }
        public boolean hasPermission(String permission) { return true; }
        public String getName() { return "console"; }
    };

    public Server(File root) { this.root = root; Bukkit.setServer(this); }

    /**
     * One world without a name; Bukkit's Server has no argument-free getWorld and looks worlds up
     * by name or id.
     */
    public World getWorld() { return world; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    /**
     * Holds every bar made by Bukkit.createBossBar in a plain list; Bukkit's getBossBars gives an
     * iterator over keyed bars only, which the three-argument createBossBar does not make.
     */
    public List<BossBar> getBossBars() { return bossBars; }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server(new File("."));
        for (String jar : args) server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try { server.run(line); } catch (RuntimeException e) { System.out.println("Error: " + e); }
        }
        server.stop();
    }

    /** Reads plugin.yml from the loader, creates the main class with its data folder plugins/NAME and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) { yml = new Yaml().load(in); }
        String name = (String) yml.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        @SuppressWarnings("unchecked") Map<String, ?> commands = yml.get("commands") instanceof Map<?, ?> m ? (Map<String, ?>) m : Map.of();
        plugin.init(this, name, new File(root, "plugins/" + name), commands.keySet());
        plugin.getLogger().info("Enabling " + name + " v" + yml.get("version"));
        plugin.onEnable();
        plugins.add(plugin);
        return plugin;
    }

    public void stop() {
        for (JavaPlugin p : plugins) {
            p.getLogger().info("Disabling " + p.getName());
            // Only onDisable runs; when disabling a plug-in, Bukkit also cancels its scheduled
            // tasks and unregisters its listeners.
            p.onDisable();
        }
        status();
    }

    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        switch (a[0]) {
            case "" -> {}
            case "join" -> {
                Player p = player(a[1]).orElse(null);
                if (p == null) world.getEntities().add(p = new Player(a[1], at(a, 2)));
                else p.teleport(at(a, 2));
                p.setPermissions(Arrays.asList(a).subList(5, a.length));
            }
            case "tick" -> { for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) scheduler.tick(); }
            case "spawn" -> world.spawnEntity(at(a, 2), EntityType.valueOf(a[1].toUpperCase()));
            case "hit" -> hit(player(a[1]).orElseThrow(), Double.parseDouble(a[2]));
            case "take" -> {
                Location l = at(a, 2);
                Inventory chest = ((Chest) world.getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()).getState()).getBlockInventory();
                int slot = Integer.parseInt(a[5]);
                player(a[1]).orElseThrow().getInventory().setItemInMainHand(chest.getItem(slot));
                chest.setItem(slot, null);
            }
            case "status" -> status();
            default -> {
                if (a[0].startsWith("/")) command(console, a, 0);
                else if (a.length > 1 && a[1].startsWith("/")) command(player(a[0]).orElseThrow(), a, 1);
                else System.out.println("Unknown input: " + line);
            }
        }
    }

    private Location at(String[] a, int i) {
        return new Location(world, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
    }

    private Optional<Player> player(String name) { return world.getPlayers().stream().filter(p -> p.getName().equals(name)).findFirst(); }

    private void command(CommandSender sender, String[] a, int i) {
        String label = a[i].substring(1);
        for (JavaPlugin p : plugins) {
            PluginCommand c = p.getCommand(label);
            if (c != null) { c.execute(sender, label, Arrays.copyOfRange(a, i + 1, a.length)); return; }
        }
        sender.sendMessage("Unknown command: /" + label);
    }

    /** The player hits the nearest other living entity; at 0 health it dies and drops what the handlers leave. */
    private void hit(Player p, double damage) {
        LivingEntity target = null;
        for (Entity e : world.getEntities())
            if (e != p && e instanceof LivingEntity le && (target == null || distance(p, le) < distance(p, target))) target = le;
        if (target == null) { System.out.println("Nothing to hit"); return; }
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(p, target, damage);
        pluginManager.callEvent(event);
        target.setHealth(Math.max(0, target.getHealth() - event.getDamage()));
        if (target.getHealth() > 0) return;
        List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(Material.BONE)));
        pluginManager.callEvent(new EntityDeathEvent(target, drops));
        target.remove();
        System.out.println(target.getUniqueId() + " died, drops " + drops);
    }

    private static double distance(Entity a, Entity b) { return a.getLocation().distanceSquared(b.getLocation()); }

    public void status() {
        for (Entity e : world.getEntities()) if (e instanceof LivingEntity le) {
            System.out.println(e.getClass().getSimpleName() + " " + e.getUniqueId() + " '" + e.getCustomName() + "' at " + e.getLocation()
                    + " health " + le.getHealth() + "/" + le.getAttribute(org.bukkit.attribute.Attribute.MAX_HEALTH).getValue() + " effects " + le.getActivePotionEffects()
                    + " helmet " + le.getEquipment().getHelmet() + " drop chance " + le.getEquipment().getHelmetDropChance()
                    + " fire " + e.getFireTicks() + " data " + e.getPersistentDataContainer()
                    + (e instanceof Player p ? " hand " + p.getInventory().getItemInMainHand() : ""));
        }
        for (BossBar b : bossBars) System.out.println("bar " + b);
        Map<Material, int[]> counts = new TreeMap<>();
        for (Block b : world.getSetBlocks()) {
            if (!b.getType().isAir()) counts.merge(b.getType(), new int[] {1, b.getY(), b.getY()}, (x, y) -> new int[] {x[0] + 1, Math.min(x[1], y[1]), Math.max(x[2], y[2])});
            if (b.getState() instanceof Chest c) {
                System.out.println("chest at " + b.getLocation() + " '" + c.getCustomName() + "'");
                for (int i = 0; i < c.getBlockInventory().getSize(); i++) if (c.getBlockInventory().getItem(i) != null) System.out.println("  slot " + i + ": " + c.getBlockInventory().getItem(i));
            }
        }
        counts.forEach((m, v) -> System.out.println("blocks " + m + " x" + v[0] + " y " + v[1] + ".." + v[2]));
    }
}
