// Stand-in of the Minecraft server API.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    /** Registers each @EventHandler method of the listener that takes one event. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods())
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                handlers.put(m, listener);
    }

    public void callEvent(Event event) {
        handlers.forEach((m, listener) -> {
            if (!m.getParameterTypes()[0].isInstance(event)) return;
            // A handler's exception propagates here, whereas Bukkit logs it and goes on to the
            // other handlers.
            try { m.invoke(listener, event); }
            catch (IllegalAccessException | InvocationTargetException e) { throw new IllegalStateException(e); }
        });
    }
}
