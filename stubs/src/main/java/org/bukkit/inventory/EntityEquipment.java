// Stand-in of the Minecraft server API.
package org.bukkit.inventory;

public class EntityEquipment {
    private ItemStack helmet;
    private float helmetDropChance = 0.085f;

    public ItemStack getHelmet() { return helmet; }
    public void setHelmet(ItemStack helmet) { this.helmet = helmet; }
    public float getHelmetDropChance() { return helmetDropChance; }
    public void setHelmetDropChance(float chance) { helmetDropChance = chance; }
}
