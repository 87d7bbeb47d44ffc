// Stand-in of the Minecraft server API.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * There is no character check, unlike Bukkit, which throws on invalid keys.
 */
public record NamespacedKey(String namespace, String key) {
    public NamespacedKey(JavaPlugin plugin, String key) { this(plugin.getName().toLowerCase(java.util.Locale.ROOT), key); }

    @Override public String toString() { return namespace + ":" + key; }
}
