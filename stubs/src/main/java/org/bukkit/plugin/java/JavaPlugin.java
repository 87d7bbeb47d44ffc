// Stand-in of the Minecraft server API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private String name;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server that loads the plug-in, before onEnable. */
    public final void init(Server server, String name, File dataFolder, Collection<String> commandNames) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        for (String c : commandNames) commands.put(c, new PluginCommand(c));
    }

    public void onEnable() {}
    public void onDisable() {}

    public Server getServer() { return server; }
    public String getName() { return name; }
    /**
     * This is a plain Logger named after the plug-in, while Bukkit's plug-in logger also prefixes
     * each message with the name.
     */
    public Logger getLogger() { return Logger.getLogger(name); }
    public File getDataFolder() { return dataFolder; }
    public PluginCommand getCommand(String name) { return commands.get(name); }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /** Copies the jar's config.yml into the data folder, unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        dataFolder.mkdirs();
        // An I/O failure throws UncheckedIOException here, whereas Bukkit's saveDefaultConfig logs
        // it.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Reads the data folder's config.yml; the jar's own gives the values it lacks. */
    public void reloadConfig() {
        File file = new File(dataFolder, "config.yml");
        // A read failure throws here, whereas Bukkit's reloadConfig logs it.
        try (InputStream def = getClass().getClassLoader().getResourceAsStream("config.yml");
             Reader in = file.exists() ? Files.newBufferedReader(file.toPath()) : new StringReader("")) {
            config = new FileConfiguration(in, def == null ? null : new FileConfiguration(new InputStreamReader(def, StandardCharsets.UTF_8), null));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
