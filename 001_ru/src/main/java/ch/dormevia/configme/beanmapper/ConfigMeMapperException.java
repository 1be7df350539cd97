package ch.dormevia.configme.beanmapper;

import ch.jalu.configme.exception.ConfigMeException;

/**
 * Exception during a bean mapping process, naming the mapping context.
 */
public class ConfigMeMapperException extends ConfigMeException {

  public ConfigMeMapperException(MappingContext context, String message) {
    super(message + ", for mapping of: [" + context.createDescription() + "]");
  }
}
