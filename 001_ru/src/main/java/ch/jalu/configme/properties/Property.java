package ch.jalu.configme.properties;

import ch.jalu.configme.resource.PropertyReader;

import javax.annotation.Nullable;

/**
 * A property: the relation between the name of a field and its value.
 *
 * @param <T> property value type
 */
public interface Property<T> {

  /**
   * Returns the path string to the property (e.g. {@code "path.to.my"}).
   *
   * @return the path to the entry
   */
  String getPath();

  /**
   * Determines the value of the property from the given property reader.
   *
   * @param propertyReader the reader to use
   * @return the determined value or the default value if no value could be found or determined
   */
  T determineValue(PropertyReader propertyReader);

  /**
   * Returns the default value for this property.
   *
   * @return property default value
   */
  T getDefaultValue();

  /**
   * Returns whether the property has a value present in the given property reader. A property is deemed present
   * if a value exists at its path and serializable with the property's property type.
   *
   * @param propertyReader the reader to use
   * @return true if the property has a value present, false otherwise
   */
  boolean isPresent(PropertyReader propertyReader);

  /**
   * Returns whether the given value is a valid value for the property.
   *
   * @param value the value to validate
   * @return true if the value is valid, false otherwise
   */
  boolean isValidValue(T value);

  /**
   * Returns the export value of the provided value object.
   *
   * @param value the value to export
   * @return the export representation of the object
   */
  @Nullable
  Object toExportValue(T value);

}
