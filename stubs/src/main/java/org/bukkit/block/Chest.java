// Stand-in of the Minecraft server API.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
    private String name;

    Chest(Block block) { super(block); name = block.name; }

    public String getCustomName() { return name; }
    public void setCustomName(String name) { this.name = name; }
    public Inventory getBlockInventory() { return block.inventory; }

    @Override public boolean update(boolean force) {
        if (!super.update(force)) return false;
        block.name = name;
        return true;
    }
}
