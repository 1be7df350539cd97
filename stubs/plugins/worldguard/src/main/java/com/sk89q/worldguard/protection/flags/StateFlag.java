// Stand-in for the WorldGuard plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldguard.protection.flags;

/** A flag that allows or denies. */
public class StateFlag extends Flag<StateFlag.State> {

    public enum State {
        ALLOW, DENY
    }

    public StateFlag(String name) {
        super(name);
    }
}
