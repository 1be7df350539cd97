// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.wrappers;

public final class EnumWrappers {
    private EnumWrappers() {
    }

    public enum PlayerInfoAction {
        ADD_PLAYER
    }

    public enum NativeGameMode {
        SURVIVAL
    }
}
