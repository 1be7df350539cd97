// Stand-in for authlib's GameProfile, which the server bundles (the real library cannot be had here).
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;
    private final PropertyMap properties = new PropertyMap();

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public PropertyMap getProperties() {
        return properties;
    }
}
