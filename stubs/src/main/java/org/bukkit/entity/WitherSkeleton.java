// Stand-in of the Minecraft server API.
package org.bukkit.entity;

import org.bukkit.Location;

public class WitherSkeleton extends LivingEntity {
    public WitherSkeleton(Location location) { super(location); }
}
