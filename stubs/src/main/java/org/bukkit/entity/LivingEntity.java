// Stand-in of the Minecraft server API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.attribute.*;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(20);
    private final List<PotionEffect> effects = new ArrayList<>();
    private final EntityEquipment equipment = new EntityEquipment();
    private double health = 20;
    private boolean removeWhenFarAway = true, canPickupItems;

    public LivingEntity(Location location) { super(location); }

    public double getHealth() { return health; }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth.getValue()) throw new IllegalArgumentException("health " + health);
        this.health = health;
    }

    public AttributeInstance getAttribute(Attribute attribute) { return maxHealth; }
    /**
     * Appends even when the type is already present; Bukkit keeps at most one effect per type.
     */
    public void addPotionEffect(PotionEffect effect) { effects.add(effect); }
    public List<PotionEffect> getActivePotionEffects() { return effects; }
    public EntityEquipment getEquipment() { return equipment; }
    public void setRemoveWhenFarAway(boolean remove) { removeWhenFarAway = remove; }
    public void setCanPickupItems(boolean pickup) { canPickupItems = pickup; }
    @Override public boolean isDead() { return health <= 0 || super.isDead(); }
}
