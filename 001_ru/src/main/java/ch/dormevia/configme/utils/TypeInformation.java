package ch.dormevia.configme.utils;

import java.lang.reflect.Type;

/**
 * Information about a type, on ConfigMe's own; generic types come back as this class.
 */
public class TypeInformation extends ch.jalu.configme.utils.TypeInformation {

  public TypeInformation(Type type) {
    super(type);
  }

  @Override
  public TypeInformation getGenericType(int index) {
    ch.jalu.configme.utils.TypeInformation generic = super.getGenericType(index);
    return generic == null ? null : new TypeInformation(generic.getType());
  }
}
