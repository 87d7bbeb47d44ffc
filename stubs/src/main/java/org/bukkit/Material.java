// Stand-in of the Minecraft server API.
package org.bukkit;

public enum Material {
    AIR(1), FIRE(1), GRASS_BLOCK(3), DIRT(3), STONE(3), BEDROCK(3), MAGMA_BLOCK(3), BLACKSTONE(3), NETHERRACK(3), CHEST(3),
    DIAMOND_SWORD(2), GOLDEN_HELMET(2), BONE(2), DIAMOND(2), NETHERITE_SCRAP(2), GOLDEN_APPLE(2), BLAZE_ROD(2), EXPERIENCE_BOTTLE(2);

    private final int kind;

    Material(int kind) { this.kind = kind; }

    public boolean isBlock() { return (kind & 1) != 0; }
    public boolean isItem() { return (kind & 2) != 0; }
    public boolean isAir() { return this == AIR; }

    public static Material matchMaterial(String name) {
        // Spaces are not turned into underscores here, unlike Bukkit's matchMaterial.
        try { return valueOf(name.toUpperCase(java.util.Locale.ROOT).replaceFirst("^MINECRAFT:", "")); }
        catch (IllegalArgumentException e) { return null; }
    }
}
