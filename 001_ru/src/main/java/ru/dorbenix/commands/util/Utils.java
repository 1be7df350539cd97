/*
 * Finds a method marked with the Executor annotation on a class and turns it into a MethodHandle.
 * Reflection failures are rethrown as RuntimeException.
 */
package ru.dorbenix.commands.util;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import ru.dorbenix.commands.annotation.Executor;

public class Utils {

    public static MethodHandle unreflect(final Method method) {
        try {
            // With the public lookup, a non-public method can be unreflected only because find has
            // already made it accessible.
            return MethodHandles.publicLookup().unreflect(method);
        } catch (final Exception ex) {
            throw new RuntimeException("Could not unreflect a method", ex);
        }
    }

    public static MethodHandle findAndUnreflect(final Class<?> clazz, final String name) {
        return unreflect(find(clazz, name));
    }

    public static Method find(final Class<?> clazz, final String name) {
        // Only methods declared on the class itself are searched, not inherited ones, and their
        // order is unspecified. With a null name, the first annotated method found wins, so a
        // class with several annotated methods needs a name. The name is matched ignoring case, so
        // "RUN" matches run.
        for (final Method method : clazz.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Executor.class) && (name == null || method.getName().equalsIgnoreCase(name))) {
                // Setting the accessible flag lets unreflect skip access checks for private or
                // package methods.
                method.setAccessible(true);
                return method;
            }
        }
        throw new RuntimeException("Could not find a method annotated with @Executor in class " + clazz.getSimpleName());
    }
}
