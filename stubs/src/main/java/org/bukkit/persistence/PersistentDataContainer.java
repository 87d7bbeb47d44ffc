// Stand-in of the Minecraft server API.
package org.bukkit.persistence;

import java.util.*;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

    /**
     * A null value is stored here, but Bukkit rejects it.
     */
    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) { values.put(key, value); }
    public boolean has(NamespacedKey key, PersistentDataType<?> type) { return type.type.isInstance(values.get(key)); }
    public Set<NamespacedKey> getKeys() { return values.keySet(); }

    @Override public String toString() { return values.keySet().toString(); }
}
