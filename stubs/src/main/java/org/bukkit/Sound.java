// Stand-in of the Minecraft server API.
package org.bukkit;

public enum Sound { ENTITY_WITHER_SPAWN, ENTITY_ENDER_DRAGON_DEATH, ENTITY_GENERIC_EXPLODE, ENTITY_GHAST_SHOOT }
