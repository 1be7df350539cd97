// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.events;

import java.util.ArrayList;
import java.util.List;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

/** A packet of a type, with its string, data watcher, watchable-list and player-info fields. */
public class PacketContainer {
    private final PacketType type;
    private final StructureModifier<String> strings = new StructureModifier<>();
    private final StructureModifier<WrappedDataWatcher> dataWatchers = new StructureModifier<>();
    private final StructureModifier<List<WrappedWatchableObject>> watchableCollections = new StructureModifier<>();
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

    public StructureModifier<WrappedDataWatcher> getDataWatcherModifier() {
        return dataWatchers;
    }

    public StructureModifier<List<WrappedWatchableObject>> getWatchableCollectionModifier() {
        return watchableCollections;
    }

    /** A new packet of the same type whose fields hold the same values. */
    public PacketContainer shallowClone() {
        PacketContainer clone = new PacketContainer(type);
        copy(strings, clone.strings);
        copy(dataWatchers, clone.dataWatchers);
        copy(watchableCollections, clone.watchableCollections);
        return clone;
    }

    /** A new packet of the same type whose fields hold copies of this packet's values, so editing one leaves the other. */
    public PacketContainer deepClone() {
        PacketContainer clone = new PacketContainer(type);
        copy(strings, clone.strings);
        copy(playerInfoActions, clone.playerInfoActions);
        for (int i = 0; i < dataWatchers.size(); i++) {
            WrappedDataWatcher watcher = dataWatchers.read(i);
            clone.dataWatchers.write(i, watcher == null ? null : watcher.deepClone());
        }
        for (int i = 0; i < watchableCollections.size(); i++) {
            List<WrappedWatchableObject> objects = watchableCollections.read(i);
            clone.watchableCollections.write(i, objects == null ? null : copies(objects));
        }
        for (int i = 0; i < playerInfoDataLists.size(); i++) {
            List<PlayerInfoData> data = playerInfoDataLists.read(i);
            clone.playerInfoDataLists.write(i, data == null ? null : new ArrayList<>(data));
        }
        return clone;
    }

    private static List<WrappedWatchableObject> copies(List<WrappedWatchableObject> objects) {
        List<WrappedWatchableObject> copies = new ArrayList<>();
        for (WrappedWatchableObject object : objects) {
            copies.add(object == null ? null : new WrappedWatchableObject(object.getWatcherObject(), object.getValue()));
        }
        return copies;
    }

    private static <T> void copy(StructureModifier<T> from, StructureModifier<T> to) {
        for (int i = 0; i < from.size(); i++) {
            to.write(i, from.read(i));
        }
    }

    public StructureModifier<EnumWrappers.PlayerInfoAction> getPlayerInfoAction() {
        return playerInfoActions;
    }

    public StructureModifier<List<PlayerInfoData>> getPlayerInfoDataLists() {
        return playerInfoDataLists;
    }
}
