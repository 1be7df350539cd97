// Stand-in for the Bukkit configuration API (the real Bukkit API can't be had).
package org.bukkit.configuration.serialization;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Builds ConfigurationSerializable objects back from their maps, by the class alias under the "==" key. */
public class ConfigurationSerialization {
    public static final String SERIALIZED_TYPE_KEY = "==";
    private static final Map<String, Class<? extends ConfigurationSerializable>> aliases = new HashMap<String, Class<? extends ConfigurationSerializable>>();

    private ConfigurationSerialization() {
    }

    public static ConfigurationSerializable deserializeObject(Map<String, ?> args) {
        Object alias = args.get(SERIALIZED_TYPE_KEY);
        if (alias == null) throw new IllegalArgumentException("Args doesn't contain type key ('" + SERIALIZED_TYPE_KEY + "')");
        Class<? extends ConfigurationSerializable> clazz = aliases.get(alias.toString());
        if (clazz == null) throw new IllegalArgumentException("Specified class does not exist ('" + alias + "')");
        try {
            for (String name : new String[] {"deserialize", "valueOf"}) {
                Method method = findFactory(clazz, name);
                if (method != null) return clazz.cast(method.invoke(null, args));
            }
            Constructor<? extends ConfigurationSerializable> constructor = clazz.getConstructor(Map.class);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.getLogger(ConfigurationSerialization.class.getName()).log(Level.SEVERE,
                    "Could not call deserialization of " + clazz + " for deserialization", e);
            return null;
        }
    }

    private static Method findFactory(Class<?> clazz, String name) {
        try {
            Method method = clazz.getDeclaredMethod(name, Map.class);
            if (!Modifier.isStatic(method.getModifiers()) || !ConfigurationSerializable.class.isAssignableFrom(method.getReturnType())) return null;
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static void registerClass(Class<? extends ConfigurationSerializable> clazz) {
        registerClass(clazz, getAlias(clazz));
        registerClass(clazz, clazz.getName());
    }

    public static void registerClass(Class<? extends ConfigurationSerializable> clazz, String alias) {
        aliases.put(alias, clazz);
    }

    public static String getAlias(Class<? extends ConfigurationSerializable> clazz) {
        SerializableAs alias = clazz.getAnnotation(SerializableAs.class);
        return alias != null && alias.value() != null ? alias.value() : clazz.getName();
    }
}
