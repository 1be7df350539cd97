/*
 * In-memory cooldown store: it maps each command to a map from issuer to timestamp, so lookups
 * depend on their equals and hashCode.
 */
package ru.dorbenix.commands.cooldown;

import java.util.HashMap;
import java.util.Map;

import ru.dorbenix.commands.CommandIssuer;

public class MapCooldownStorage<CI extends CommandIssuer> implements CooldownStorage<CI> {

    private final Map<ru.dorbenix.commands.Command<CI>, Map<CI, Long>> map = new HashMap<>();

    @Override
    public long getTime(ru.dorbenix.commands.Command<CI> command, CI issuer) {
        Map<CI, Long> map = this.map.get(command);
        if (map == null) {
            // An unknown command, or an unknown issuer below, yields 0, which CooldownModule reads
            // as no earlier use.
            return 0;
        }
        return map.getOrDefault(issuer, 0L);
    }

    @Override
    public void setTime(ru.dorbenix.commands.Command<CI> command, CI issuer, long time) {
        // The inner map is created on the first write for a command.
        Map<CI, Long> map = this.map.computeIfAbsent(command, value -> new HashMap<>());
        map.put(issuer, time);
    }

}
