// Stand-in of the Minecraft server API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

/** Settings read from YAML; a path is dotted, and a missing value comes from the defaults when set. */
public class FileConfiguration {
    private final Map<?, ?> root;
    private final FileConfiguration defaults;

    public FileConfiguration(Reader in, FileConfiguration defaults) {
        Map<?, ?> m = new Yaml().load(in);
        root = m == null ? Map.of() : m;
        this.defaults = defaults;
    }

    private Object get(String path) {
        Object o = root;
        for (String part : path.split("\\.")) o = o instanceof Map<?, ?> m ? m.get(part) : null;
        return o == null && defaults != null ? defaults.get(path) : o;
    }

    /**
     * A missing value falls to the defaults before def here; Bukkit's two-argument getters return
     * def straight away.
     */
    public String getString(String path, String def) { Object o = get(path); return o != null ? o.toString() : def; }
    public double getDouble(String path, double def) { return get(path) instanceof Number n ? n.doubleValue() : def; }
    public int getInt(String path, int def) { return get(path) instanceof Number n ? n.intValue() : def; }
    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }

    public List<String> getStringList(String path) {
        List<String> out = new ArrayList<>();
        if (get(path) instanceof List<?> l) for (Object o : l) if (o != null) out.add(o.toString());
        return out;
    }
}
