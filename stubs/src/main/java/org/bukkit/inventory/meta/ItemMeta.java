// Stand-in of the Minecraft server API.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private String displayName;
    private List<String> lore = new ArrayList<>();
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private boolean unbreakable;
    private final PersistentDataContainer data = new PersistentDataContainer();

    public void setDisplayName(String name) { displayName = name; }
    /**
     * A null lore throws here, whereas Bukkit accepts null to remove the lore.
     */
    public void setLore(List<String> lore) { this.lore = new ArrayList<>(lore); }
    public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }

    public boolean addEnchant(Enchantment e, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && level > e.getMaxLevel()) return false;
        return !Objects.equals(enchants.put(e, level), level);
    }

    @Override public String toString() {
        return "'" + displayName + "' " + enchants + (unbreakable ? " unbreakable" : "") + " lore " + lore + " data " + data;
    }
}
