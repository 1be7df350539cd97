// Stand-in for the PlaceholderAPI plug-in's API (the real plug-in cannot be had here).
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.PlaceholderHook;

/** A hook that names its own identifier and registers itself. */
public abstract class PlaceholderExpansion extends PlaceholderHook {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public boolean canRegister() {
        return true;
    }

    public boolean register() {
        return canRegister() && PlaceholderAPI.registerPlaceholderHook(getIdentifier(), this);
    }
}
