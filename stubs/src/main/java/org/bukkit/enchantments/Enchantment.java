// Stand-in of the Minecraft server API.
package org.bukkit.enchantments;

public enum Enchantment {
    SHARPNESS(5), FIRE_ASPECT(2), FIRE_PROTECTION(4), UNBREAKING(3);

    private final int maxLevel;

    Enchantment(int maxLevel) { this.maxLevel = maxLevel; }

    public int getMaxLevel() { return maxLevel; }
}
