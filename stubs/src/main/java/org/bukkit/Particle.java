// Stand-in of the Minecraft server API.
package org.bukkit;

public enum Particle { FLAME, LARGE_SMOKE, LAVA, EXPLOSION_EMITTER }
