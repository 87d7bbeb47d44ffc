// Stand-in of the Minecraft server API.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
    private String name;
    private final Inventory snapshot;

    Chest(Block block) { super(block); name = block.name; snapshot = copy(block.inventory); }

    public String getCustomName() { return name; }
    public void setCustomName(String name) { this.name = name; }
    public Inventory getBlockInventory() { return block.inventory; }
    public Inventory getSnapshotInventory() { return snapshot; }

    @Override public boolean update(boolean force) {
        if (!super.update(force)) return false;
        block.name = name;
        block.inventory = copy(snapshot);
        return true;
    }

    private static Inventory copy(Inventory from) {
        Inventory to = new Inventory(from.getSize());
        for (int i = 0; i < to.getSize(); i++) to.setItem(i, from.getItem(i));
        return to;
    }
}
