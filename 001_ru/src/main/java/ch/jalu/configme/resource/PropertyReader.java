package ch.jalu.configme.resource;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Reads properties from a given configuration resource.
 */
public interface PropertyReader {

    /**
     * Checks whether the property at the given path exists.
     *
     * @param path the path to check
     * @return true if the property exists and false otherwise
     */
    boolean contains(String path);

    /**
     * Returns all property keys.
     *
     * @param deep whether to get the full path for nested values (specify {@code false} if you want
     *             to only get keys defined at the top level path)
     * @return the keys, in property reader path format
     */
    Set<String> getKeys(boolean deep);

    /**
     * Return the {@code Object} value at the given {@code path}. If the resource
     * doesn't store a value at {@code path}, this method returns {@code null}.
     *
     * @param path the path to search for
     * @return the object at the path, or {@code null} if it cannot be found
     */
    @Nullable
    Object getObject(String path);

    /**
     * Return the {@code String} value at the given {@code path}. If the resource
     * doesn't store a {@code String} at {@code path}, this method returns {@code null}.
     *
     * @param path the path to search for
     * @return the String at the path, or {@code null} if it cannot be found
     */
    @Nullable
    String getString(String path);

    /**
     * Return the {@code Integer} value at the given {@code path}. If the resource
     * doesn't store an {@code int} at {@code path}, this method returns {@code null}.
     *
     * @param path the path to search for
     * @return the int at the path, or {@code null} if it cannot be found
     */
    @Nullable
    Integer getInt(String path);

    /**
     * Return the {@code Double} value at the given {@code path}.  If the resource
     * doesn't store a {@code double} at {@code path}, this method returns {@code null}.
     *
     * @param path the path to search for
     * @return the double at the path, or {@code null} if it cannot be found
     */
    @Nullable
    Double getDouble(String path);

    /**
     * Return the {@code boolean} value at the given {@code path}. If the resource
     * doesn't store a {@code boolean} at {@code path}, this method returns {@code null}.
     *
     * @param path the path to search for
     * @return the boolean at the path, or {@code null} if it cannot be found
     */
    @Nullable
    Boolean getBoolean(String path);

    /**
     * Return the {@code List} value at the given {@code path}. If the resource
     * doesn't store a {@code List} at {@code path}, this method returns {@code null}.
     *
     * @param path the path to search for
     * @return the list at the path, or {@code null} if it cannot be found
     */
    @Nullable
    List<?> getList(String path);

}
