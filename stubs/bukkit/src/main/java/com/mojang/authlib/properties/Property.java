// Stand-in for authlib's Property, which the server bundles (the real library cannot be had here).
package com.mojang.authlib.properties;

public class Property {
    private final String name;
    private final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
