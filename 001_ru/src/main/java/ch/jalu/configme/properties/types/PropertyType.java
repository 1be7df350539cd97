package ch.jalu.configme.properties.types;

import javax.annotation.Nullable;

/**
 * Defines a Java type and its serialization to primitive types supported
 * by configuration files.
 *
 * @param <T> type of values to handle
 */
public interface PropertyType<T> {

  /**
   * Returns an instance of type T constructed from the given {@code object}
   * object, or {@code null} if the object doesn't represent a valid value.
   *
   * @param object the object to create a value of type T from
   * @return a value of type T equal to the object, or {@code null} if
   *     this file value can't be converted.
   */
  @Nullable
  T convert(@Nullable Object object);

  /**
   * Serializes the given {@code value} to values recognized by the property
   * resources (types supported by ConfigMe, i.e. primitive types).
   *
   * @param value the value to serialize
   * @return the equivalent representation of the object if convertible,
   *     {@code null} otherwise.
   */
  Object toExportValue(T value);

}
