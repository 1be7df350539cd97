/*
 * Reads the auction settings from a HOCON document and keeps each result in a map keyed by path
 * until reload clears it. Icons are read through Jackson: the object at the path is rendered as
 * JSON text and parsed into ItemData. Strings, lists and ints come straight from Typesafe Config.
 */
package ru.calvivan.auction.settings;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.typesafe.config.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import javax.inject.Inject;

import ru.abstractcoder.benioapi.config.HoconConfig;
import ru.abstractcoder.benioapi.item.ItemData;

public class AuctionConfigImpl implements AuctionConfig {

  private final HoconConfig hoconConfig;
  private final ObjectMapper objectMapper;
  /**
   * All value kinds share this cache under the path alone, so each path must always be read as the
   * same type or the cast in getFromCache throws.
   */
  private final Map<String, Object> cache = new HashMap<>();

  @Inject
  AuctionConfigImpl(HoconConfig hoconConfig, ObjectMapper objectMapper) {
    this.hoconConfig = hoconConfig;
    this.objectMapper = objectMapper;
  }

  public ItemData getIcon(String path) {
    ItemData result = getFromCache(path);
    if (result != null) {
      return result;
    }

    try {
      result = objectMapper.readerFor(ItemData.class)
          .readValue(
              hoconConfig.getHandle()
                  .getObject(path)
                  .render(HoconConfig.JSON_WRITE_DEFAULT)
          );
    } catch (Exception e) {
      // Any lookup or parse failure is rethrown unchecked, and nothing is cached for that path.
      throw new RuntimeException("Could not load a icon from config", e);
    }

    cache.put(path, result);
    return result;
  }

  public String getString(String path) {
    return get(path, Config::getString);
  }

  public List<String> getStringList(String path) {
    return get(path, Config::getStringList);
  }

  public String[] getStringArray(String path) {
    return get(path, (config, p) -> {
      List<String> list = config.getStringList(p);
      // The array is built once and cached, and that same array is returned to every later caller.
      return list.toArray(new String[0]);
    });
  }

  public int getInt(String path) {
    return get(path, Config::getInt);
  }

  @Override
  public void reload() {
    hoconConfig.reload();
    // The cache is cleared after the reload, so the next read of any path sees the new document.
    cache.clear();
  }

  private <T> T get(String path, BiFunction<Config, String, T> getFunction) {
    T result = getFromCache(path);
    // A null from the cache counts as a miss. Int results are stored boxed and unboxed by getInt.
    if (result != null) {
      return result;
    }

    result = getFunction.apply(hoconConfig.getHandle(), path);
    cache.put(path, result);
    return result;
  }

  @SuppressWarnings("unchecked")
  private <T> T getFromCache(String path) {
    return (T) cache.get(path);
  }
}
