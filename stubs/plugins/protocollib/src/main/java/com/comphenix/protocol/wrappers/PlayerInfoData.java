// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.wrappers;

/** One tab-list entry of a player-info packet; the stand-in keeps its profile only. */
public class PlayerInfoData {
    private final WrappedGameProfile profile;

    public PlayerInfoData(WrappedGameProfile profile, int latency, EnumWrappers.NativeGameMode gameMode, WrappedChatComponent displayName) {
        this.profile = profile;
    }

    public WrappedGameProfile getProfile() {
        return profile;
    }
}
