package ch.jalu.configme.configurationdata;

import ch.jalu.configme.properties.Property;
import ch.jalu.configme.resource.PropertyReader;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Stores configuration data (e.g. all properties values, comments and structure).
 *
 * This class should mainly be accessed from the library.
 *
 * It only contains the functionality that should be publicly available.
 */
public interface ConfigurationData {

  /**
   * Returns all properties.
   *
   * @return list with all properties
   */
  List<Property<?>> getProperties();

  /**
   * Retrieve all comments associated with the provided section path.
   *
   * @param path the path to the section
   * @return the comments associated with the section path, or an empty list if none
   */
  List<String> getCommentsForSection(String path);

  /**
   * Return all section comments that are set on the configuration data.
   *
   * @return all comments
   */
  Map<String, List<String>> getAllComments();

  /**
   * Initializes the values of the ConfigurationData with the values from the
   * {@link ch.jalu.configme.resource.PropertyReader}.
   *
   * @param reader the property reader with the values to load
   */
  void initializeValues(PropertyReader reader);

  /**
   * Retrieves the value for the given property.
   *
   * @param property the property to search for
   * @return the associated value
   */
  @Nullable
  <T> T getValue(Property<T> property);

  /**
   * Sets the value for the given property.
   *
   * @param property the property to set a value for
   * @param value the value to set
   * @param <T> the property value's type
   */
  <T> void setValue(Property<T> property, T value);

}
