// Stand-in of the Minecraft server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

    public Material getType() { return type; }
    public boolean hasItemMeta() { return meta != null; }
    /**
     * Bukkit returns a copy of the meta, but this returns the stored meta itself.
     */
    public ItemMeta getItemMeta() { return type.isAir() ? null : meta != null ? meta : new ItemMeta(); }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    @Override public String toString() { return amount + " " + type + (meta != null ? " " + meta : ""); }
}
