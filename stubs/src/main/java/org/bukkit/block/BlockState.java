// Stand-in of the Minecraft server API.
package org.bukkit.block;

import org.bukkit.Material;

/** A snapshot of a block; update writes it back. */
public class BlockState {
    protected final Block block;
    private final Material type;

    BlockState(Block block) { this.block = block; this.type = block.getType(); }

    public Material getType() { return type; }

    public boolean update(boolean force) {
        if (!force && block.getType() != type) return false;
        if (block.getType() != type) block.setType(type, false);
        return true;
    }
}
