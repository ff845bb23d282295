// Stand-in for the server API.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;

public class ConfigurationSection {
    private final Map<?, ?> map;

    public ConfigurationSection(Map<?, ?> map) { this.map = map; }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> m ? m.get(key) : null;
        return value;
    }

    public int getInt(String path, int def) { return (int) getDouble(path, def); }

    public double getDouble(String path, double def) { return get(path) instanceof Number n ? n.doubleValue() : def; }

    public String getString(String path) { return get(path) instanceof String s ? s : null; }

    public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map<?, ?> m ? new ConfigurationSection(m) : null; }

    /**
     * Hands back the YAML list unchecked, unlike Bukkit, which keeps only its map entries.
     */
    public List<Map<?, ?>> getMapList(String path) { return get(path) instanceof List<?> list ? (List<Map<?, ?>>) list : List.of(); }
}
