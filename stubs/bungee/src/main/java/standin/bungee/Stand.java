// Part of the stand-in BungeeCord proxy (the real proxy cannot be had here).
package standin.bungee;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Makes an API interface out of a plain object holding the methods the plug-ins call; any other method says so. */
final class Stand {
    private Stand() {
    }

    @SuppressWarnings("unchecked")
    static <T> T of(Class<T> type, Object impl) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("equals") && method.getParameterCount() == 1) {
                return proxy == args[0];
            }
            Method own;
            try {
                own = impl.getClass().getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException ex) {
                throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName() + " is not in the stand-in proxy");
            }
            try {
                return own.invoke(impl, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        });
    }
}
