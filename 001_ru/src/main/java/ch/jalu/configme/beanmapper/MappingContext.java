package ch.jalu.configme.beanmapper;

import ch.jalu.configme.utils.TypeInformation;

/**
 * Contains the context of the mapping operation: the information to be mapped, and its path.
 */
public interface MappingContext {

  /**
   * Derive a new mapping context from this context, appending the path element and changing the type information.
   *
   * @param pathElement the path element to append
   * @param typeInformation the type information of the type being processed
   * @return new mapping context
   */
  MappingContext createChild(String pathElement, TypeInformation typeInformation);

  /**
   * @return the type information of the value that is being converted
   */
  TypeInformation getTypeInformation();

  /**
   * Returns the generic type at the given index, and throws a {@link ConfigMeMapperException}
   * if the generic type isn't declared.
   *
   * @param genericIndex index of the generic type
   * @return the type information of the generic type
   */
  default TypeInformation getGenericTypeInfoOrFail(int genericIndex) {
    // getGenericType may return null, so the result is checked before any use.
    TypeInformation genericTypeInfo = getTypeInformation().getGenericType(genericIndex);
    // A missing generic type and one whose safe-to-write class is null both count as not well
    // defined. Callers therefore get either a writable type or a ConfigMeMapperException.
    if (genericTypeInfo == null || genericTypeInfo.getSafeToWriteClass() == null) {
      throw new ConfigMeMapperException(
          this, "The generic type " + genericIndex + " is not well defined");
    }
    return getTypeInformation().getGenericType(genericIndex);
  }


  /**
   * @return a human-understandable description of the current state of the mapping context for use in errors
   */
  String createDescription();

}
