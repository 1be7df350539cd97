// Stand-in for org.bukkit.persistence.PersistentDataType: the type of a value in a data container.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {
    PersistentDataType<String, String> STRING = new PrimitivePersistentDataType<>(String.class);

    Class<T> getPrimitiveType();

    Class<Z> getComplexType();

    class PrimitivePersistentDataType<T> implements PersistentDataType<T, T> {
        private final Class<T> primitiveType;

        PrimitivePersistentDataType(Class<T> primitiveType) {
            this.primitiveType = primitiveType;
        }

        @Override
        public Class<T> getPrimitiveType() {
            return primitiveType;
        }

        @Override
        public Class<T> getComplexType() {
            return primitiveType;
        }
    }
}
