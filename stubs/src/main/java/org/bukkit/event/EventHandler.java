// Stand-in of the Minecraft server API.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
    /** No stand-in event is ever cancelled, so this changes nothing here. */
    boolean ignoreCancelled() default false;
}
