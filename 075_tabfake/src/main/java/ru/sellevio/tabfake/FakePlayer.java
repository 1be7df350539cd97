package ru.sellevio.tabfake;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * One fake tab entry: its name and a profile id made from that name.
 */
public class FakePlayer {

    private final String name;
    private final UUID uuid;

    public FakePlayer(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("FakePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public UUID getUuid() {
        return uuid;
    }
}
