// Stand-in of the Minecraft server API.
package org.bukkit.entity;

public enum EntityType { WITHER_SKELETON }
