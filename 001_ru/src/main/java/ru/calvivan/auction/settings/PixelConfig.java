/*
 * Reads typed settings described by Property objects, each with a path, an optional default, a
 * target type and a list flag. get checks a path-keyed cache and returns the property's default
 * when the path is absent. Otherwise it renders the value to JSON, lets Jackson parse it into the
 * declared type and caches the result. The constructor registers cache clearing with HoconConfig
 * as a reload action.
 */
package ru.calvivan.auction.settings;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigList;
import com.typesafe.config.ConfigValue;
import com.typesafe.config.ConfigValueFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.bukkit.Material;

import ru.abstractcoder.benioapi.config.HoconConfig;
import ru.abstractcoder.benioapi.item.ItemBuilder;
import ru.abstractcoder.benioapi.item.ItemData;
import ru.calvivan.auction.util.Utils;

public class PixelConfig {

  private final HoconConfig hoconConfig;
  private final ObjectMapper objectMapper;
  private final Map<String, Object> cache = new HashMap<>();

  /**
   * Default icon for 'chosen_category_icon', built from a stone item. Because a default is given,
   * the property takes its type from the default's runtime class.
   */
  public final static Property<ItemData> CHOSEN_CATEGORY_ICON = builder(ItemData.class)
      .path("chosen_category_icon")
      .defaultValue(Utils.itemToData(ItemBuilder.fromMaterial(Material.STONE).withItemMeta()
      .setName("Категория")
      .setLore("§fВы выбрали категорию: {name}")
      .and().build()))
      .build();

  /**
   * Built the same way as CHOSEN_CATEGORY_ICON but for the separate 'chose_category_icon' key.
   */
  public final static Property<ItemData> CHOSE_CATEGORY_ICON = builder(ItemData.class)
      .path("chose_category_icon")
      .defaultValue(Utils.itemToData(ItemBuilder.fromMaterial(Material.STONE).withItemMeta()
      .setName("§e{name}")
      .setLore("§fНажмите, чтобы отобразить категорию {name}")
      .and().build()))
      .build();

  @Inject
  PixelConfig(HoconConfig hoconConfig, ObjectMapper objectMapper) {
    this.hoconConfig = hoconConfig;
    this.objectMapper = objectMapper;
    // cache::clear is handed to HoconConfig as an on-reload action, and no other code here clears
    // the cache.
    this.hoconConfig.addOnReloadAction(cache::clear, false);
  }

  private void write(Collection<Property<?>> properties) {
  }

  @SuppressWarnings("unchecked")
  private <T> T getFromCache(String path) {
    return (T) cache.get(path);
  }

  public <T> T get(Property<T> property) {
    String path = property.path;

    // Defaults are never put in the cache, so an absent or unparsable path is looked up again on
    // every call.
    T cache = getFromCache(path);
    if (cache != null) {
      return cache;
    }

    Config config = hoconConfig.getHandle();
    // A missing path yields the property's default, which is null for properties built without
    // one.
    if (!config.hasPath(path)) {
      return property.defaultValue;
    }

    // For list properties each element is parsed into T on its own, and the collected List is
    // cached and returned.
    if (property.isList()) {
      System.out.println(path + " is list");
      List<T> result = new ArrayList<>();
      ConfigList configList = config.getList(path);
      List<Object> raw = configList.unwrapped();

      for (Object o : raw) {
        try {
          // Each element is read through the property so Jackson parses it into the declared type.
          result.add(property.read(objectMapper, ConfigValueFactory.fromAnyRef(o).render(HoconConfig.JSON_WRITE_DEFAULT)));
        } catch (IOException e) {
          // An element whose parse throws is printed and skipped, so three entries with one bad
          // one yield a two-element list.
          e.printStackTrace();
        }
      }

      this.cache.put(path, result);
      return (T) result;
    }

    // getAnyRef unwraps the value into plain Java objects, and fromAnyRef wraps it again so it can
    // be rendered as JSON text for Jackson.
    ConfigValue value = ConfigValueFactory.fromAnyRef(config.getAnyRef(path));
    try {
      T t = property.read(objectMapper, value.render(HoconConfig.JSON_WRITE_DEFAULT));
      this.cache.put(path, t);
      return t;
    } catch (Exception e) {
      e.printStackTrace();
      // A failed parse is printed, and the default is returned without caching.
      return property.defaultValue;
    }
  }

  private static <T> Property.Builder<T> builder(Class<T> type) {
    return new Property.Builder<>(type);
  }

  private static <T> Property.Builder<T> builder(TypeReference<T> typeReference) {
    return new Property.Builder<>(typeReference);
  }

  /**
   * Describes one setting. read uses type when it is set and typeReference otherwise.
   */
  public static class Property<T> {

    final String path;
    final T defaultValue;
    final Class<T> type;
    final TypeReference<T> typeReference;
    final boolean list;

    public Property(String path, T defaultValue, boolean list) {
      this.path = path;
      this.defaultValue = defaultValue;
      // The class comes from the default's runtime class, so the default must be non-null and
      // Jackson parses into that concrete class.
      this.type = (Class<T>) defaultValue.getClass();
      this.typeReference = null;
      this.list = list;
    }

    public Property(String path, Class<T> type, boolean list) {
      this.path = path;
      this.defaultValue = null;
      this.type = type;
      this.typeReference = null;
      this.list = list;
    }

    public Property(String path, TypeReference<T> type, boolean list) {
      this.path = path;
      this.defaultValue = null;
      this.type = null;
      this.typeReference = type;
      this.list = list;
    }

    public boolean isList() {
      return list;
    }

    public T read(ObjectMapper objectMapper, String content) throws IOException, JsonParseException,
        JsonMappingException {
      if (type == null) {
        return objectMapper.readValue(content, typeReference);
      }

      return objectMapper.readValue(content, type);
    }

    public static class Builder<T> {

      private String path;
      private T defaultValue;
      private final Class<T> type;
      private final TypeReference<T> typeReference;
      private boolean list;

      /**
       * Marks the property as a list, so get parses each element into T separately.
       */
      public Builder<T> itList() {
        this.list = true;
        return this;
      }

      public Builder(Class<T> type) {
        this.type = type;
        this.typeReference = null;
      }

      public Builder(TypeReference<T> typeReference) {
        this.type = null;
        this.typeReference = typeReference;
      }

      public Builder<T> path(String path) {
        this.path = path;
        return this;
      }

      public Builder<T> defaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
      }

      /**
       * Without a default, the type or typeReference constructor is used. With a default, the type
       * comes from the default and any Class or TypeReference given to the builder is dropped.
       */
      public Property<T> build() {
        if (defaultValue == null) {
          return type == null ? new Property<>(path, typeReference, list) : new Property<>(path, type, list);
        }
        return new Property<>(path, defaultValue, list);
      }

    }

  }

}
