// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.events;

import java.util.List;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;

/** A packet of a type, with its string fields, player-info actions and player-info lists. */
public class PacketContainer {
    private final PacketType type;
    private final StructureModifier<String> strings = new StructureModifier<>();
    private final StructureModifier<EnumWrappers.PlayerInfoAction> playerInfoActions = new StructureModifier<>();
    private final StructureModifier<List<PlayerInfoData>> playerInfoDataLists = new StructureModifier<>();

    public PacketContainer(PacketType type) {
        this.type = type;
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<String> getStrings() {
        return strings;
    }

    public StructureModifier<EnumWrappers.PlayerInfoAction> getPlayerInfoAction() {
        return playerInfoActions;
    }

    public StructureModifier<List<PlayerInfoData>> getPlayerInfoDataLists() {
        return playerInfoDataLists;
    }
}
