// Stand-in of the Minecraft server API.
package org.bukkit.potion;

public enum PotionEffectType { STRENGTH, FIRE_RESISTANCE, SPEED }
