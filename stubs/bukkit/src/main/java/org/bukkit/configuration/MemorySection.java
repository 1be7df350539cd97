// Stand-in for the Bukkit configuration API (the real Bukkit API can't be had).
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A section of a configuration: its values by key, sub-sections for nested paths, the root's defaults behind it. */
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
    private final Configuration root;
    private final String fullPath;

    /** Only for a root, which must be a Configuration. */
    protected MemorySection() {
        if (!(this instanceof Configuration)) throw new IllegalStateException("Cannot construct a root MemorySection when not a Configuration");
        this.root = (Configuration) this;
        this.fullPath = "";
    }

    protected MemorySection(ConfigurationSection parent, String path) {
        this.root = parent.getRoot();
        this.fullPath = createPath(parent, path);
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> result = new LinkedHashSet<String>();
        ConfigurationSection defaults = getDefaultSection();
        if (defaults != null && root.options().copyDefaults()) result.addAll(defaults.getKeys(deep));
        char separator = root.options().pathSeparator();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.add(entry.getKey());
            if (deep && entry.getValue() instanceof ConfigurationSection) {
                for (String key : ((ConfigurationSection) entry.getValue()).getKeys(true)) result.add(entry.getKey() + separator + key);
            }
        }
        return result;
    }

    @Override
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        ConfigurationSection defaults = getDefaultSection();
        if (defaults != null && root.options().copyDefaults()) result.putAll(defaults.getValues(deep));
        char separator = root.options().pathSeparator();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.remove(entry.getKey());
            result.put(entry.getKey(), entry.getValue());
            if (deep && entry.getValue() instanceof ConfigurationSection) {
                for (Map.Entry<String, Object> child : ((ConfigurationSection) entry.getValue()).getValues(true).entrySet()) {
                    String key = entry.getKey() + separator + child.getKey();
                    result.remove(key);
                    result.put(key, child.getValue());
                }
            }
        }
        return result;
    }

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    @Override
    public String getCurrentPath() {
        return fullPath;
    }

    @Override
    public Configuration getRoot() {
        return root;
    }

    @Override
    public Object get(String path) {
        return get(path, getDefault(path));
    }

    @Override
    public Object get(String path, Object def) {
        if (path == null) throw new IllegalArgumentException("Path cannot be null");
        if (path.length() == 0) return this;
        char separator = root.options().pathSeparator();
        int dot = path.indexOf(separator);
        if (dot < 0) {
            Object result = map.get(path);
            return result == null ? def : result;
        }
        ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
        return section == null ? def : section.get(path.substring(dot + 1), def);
    }

    @Override
    public void set(String path, Object value) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("Cannot set to an empty path");
        char separator = root.options().pathSeparator();
        int dot = path.indexOf(separator);
        if (dot < 0) {
            if (value == null) map.remove(path);
            else map.put(path, value);
            return;
        }
        String head = path.substring(0, dot);
        Object child = map.get(head);
        if (!(child instanceof ConfigurationSection)) {
            if (value == null) return;
            child = createSection(head);
        }
        ((ConfigurationSection) child).set(path.substring(dot + 1), value);
    }

    @Override
    public ConfigurationSection createSection(String path) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("Cannot create section at empty path");
        char separator = root.options().pathSeparator();
        int dot = path.indexOf(separator);
        if (dot < 0) {
            MemorySection section = new MemorySection(this, path);
            map.put(path, section);
            return section;
        }
        String head = path.substring(0, dot);
        Object child = map.get(head);
        ConfigurationSection section = child instanceof ConfigurationSection ? (ConfigurationSection) child : createSection(head);
        return section.createSection(path.substring(dot + 1));
    }

    @Override
    public String getString(String path) {
        Object def = getDefault(path);
        return getString(path, def != null ? def.toString() : null);
    }

    @Override
    public String getString(String path, String def) {
        Object val = get(path, def);
        return val != null ? val.toString() : def;
    }

    @Override
    public int getInt(String path) {
        Object def = getDefault(path);
        return getInt(path, def instanceof Number ? ((Number) def).intValue() : 0);
    }

    @Override
    public int getInt(String path, int def) {
        Object val = get(path, def);
        return val instanceof Number ? ((Number) val).intValue() : def;
    }

    @Override
    public boolean getBoolean(String path) {
        Object def = getDefault(path);
        return getBoolean(path, def instanceof Boolean ? (Boolean) def : false);
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        Object val = get(path, def);
        return val instanceof Boolean ? (Boolean) val : def;
    }

    @Override
    public double getDouble(String path) {
        Object def = getDefault(path);
        return getDouble(path, def instanceof Number ? ((Number) def).doubleValue() : 0);
    }

    @Override
    public double getDouble(String path, double def) {
        Object val = get(path, def);
        return val instanceof Number ? ((Number) val).doubleValue() : def;
    }

    @Override
    public long getLong(String path) {
        Object def = getDefault(path);
        Object val = get(path, def);
        return val instanceof Number ? ((Number) val).longValue() : def instanceof Number ? ((Number) def).longValue() : 0;
    }

    @Override
    public List<?> getList(String path, List<?> def) {
        Object val = get(path, def);
        return val instanceof List ? (List<?>) val : def;
    }

    @Override
    public org.bukkit.inventory.ItemStack getItemStack(String path) {
        Object val = get(path);
        return val instanceof org.bukkit.inventory.ItemStack ? (org.bukkit.inventory.ItemStack) val : null;
    }

    @Override
    public boolean isList(String path) {
        return get(path) instanceof List;
    }

    @Override
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<String>();
        Object def = getDefault(path);
        List<?> list = getList(path, def instanceof List ? (List<?>) def : null);
        if (list == null) return result;
        for (Object object : list) {
            if (object instanceof String || isPrimitiveWrapper(object)) result.add(String.valueOf(object));
        }
        return result;
    }

    @Override
    public List<Integer> getIntegerList(String path) {
        List<Integer> result = new ArrayList<Integer>();
        Object def = getDefault(path);
        List<?> list = getList(path, def instanceof List ? (List<?>) def : null);
        if (list == null) return result;
        for (Object object : list) {
            if (object instanceof Number) {
                result.add(((Number) object).intValue());
            } else if (object instanceof Character) {
                result.add((int) (Character) object);
            } else if (object instanceof String) {
                try {
                    result.add(Integer.valueOf((String) object));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return result;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object val = get(path, null);
        if (val != null) return val instanceof ConfigurationSection ? (ConfigurationSection) val : null;
        val = get(path, getDefault(path));
        return val instanceof ConfigurationSection ? createSection(path) : null;
    }

    @Override
    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    private static boolean isPrimitiveWrapper(Object input) {
        return input instanceof Integer || input instanceof Boolean || input instanceof Character || input instanceof Byte
                || input instanceof Short || input instanceof Double || input instanceof Long || input instanceof Float;
    }

    /** The value the root's defaults hold at this path, or null. */
    protected Object getDefault(String path) {
        Configuration defaults = root.getDefaults();
        return defaults == null ? null : defaults.get(createPath(this, path));
    }

    /** The section at this section's path in the root's defaults, or null. */
    private ConfigurationSection getDefaultSection() {
        Configuration defaults = root.getDefaults();
        return defaults != null && defaults.isConfigurationSection(fullPath) ? defaults.getConfigurationSection(fullPath) : null;
    }

    /** The full path of key under section, relative to the root. */
    private static String createPath(ConfigurationSection section, String key) {
        char separator = section.getRoot().options().pathSeparator();
        String prefix = section.getCurrentPath();
        if (key == null || key.isEmpty()) return prefix;
        return prefix.isEmpty() ? key : prefix + separator + key;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path='" + fullPath + "', root='" + root.getClass().getSimpleName() + "']";
    }
}
