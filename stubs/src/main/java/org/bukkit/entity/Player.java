// Stand-in of the Minecraft server API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * sendMessage prints to standard output instead of chat, and hasPermission ignores operator status
 * and permission defaults, unlike Bukkit.
 */
public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();

    public Player(String name, Location location) { super(location); this.name = name; }

    public String getName() { return name; }
    public PlayerInventory getInventory() { return inventory; }
    public void setPermissions(Collection<String> granted) { permissions.clear(); permissions.addAll(granted); }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    @Override public String toString() { return name; }
}
