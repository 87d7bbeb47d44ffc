// Stand-in of the Minecraft server API.
package org.bukkit.inventory;

import org.bukkit.Material;

/** A player's 36 slots; the main hand is slot 0. */
public class PlayerInventory extends Inventory {
    public PlayerInventory() { super(36); }

    public ItemStack getItemInMainHand() { return getItem(0) != null ? getItem(0) : new ItemStack(Material.AIR); }
    public void setItemInMainHand(ItemStack item) { setItem(0, item); }
}
