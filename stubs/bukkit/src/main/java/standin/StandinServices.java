// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;

/** Keeps the service providers plug-ins register, highest priority first. */
public class StandinServices implements ServicesManager {
    private final List<RegisteredServiceProvider<?>> providers = new ArrayList<>();

    @Override
    public synchronized <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        providers.add(new RegisteredServiceProvider<>(service, provider, priority, plugin));
        Collections.sort(providers);
    }

    @Override
    public synchronized void unregisterAll(Plugin plugin) {
        providers.removeIf(p -> p.getPlugin() == plugin);
    }

    @Override
    public <T> T load(Class<T> service) {
        RegisteredServiceProvider<T> registration = getRegistration(service);
        return registration == null ? null : registration.getProvider();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        for (RegisteredServiceProvider<?> provider : providers) {
            if (provider.getService() == service) {
                return (RegisteredServiceProvider<T>) provider;
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> Collection<RegisteredServiceProvider<T>> getRegistrations(Class<T> service) {
        List<RegisteredServiceProvider<T>> result = new ArrayList<>();
        for (RegisteredServiceProvider<?> provider : providers) {
            if (provider.getService() == service) {
                result.add((RegisteredServiceProvider<T>) provider);
            }
        }
        return result;
    }

    @Override
    public synchronized Collection<Class<?>> getKnownServices() {
        Collection<Class<?>> result = new LinkedHashSet<>();
        for (RegisteredServiceProvider<?> provider : providers) {
            result.add(provider.getService());
        }
        return result;
    }

    /** The provider of the service class of this name, for the console's actions (e.g. the economy). */
    public synchronized Object providerNamed(String serviceClassName) {
        for (RegisteredServiceProvider<?> provider : providers) {
            if (provider.getService().getName().equals(serviceClassName)) {
                return provider.getProvider();
            }
        }
        return null;
    }
}
