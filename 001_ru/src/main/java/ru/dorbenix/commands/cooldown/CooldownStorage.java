/*
 * Keeps last-use timestamps per command and issuer; CooldownModule reads a returned 0 as never
 * used.
 */
package ru.dorbenix.commands.cooldown;

import ru.dorbenix.commands.CommandIssuer;

public interface CooldownStorage<CI extends CommandIssuer> {

    long getTime(ru.dorbenix.commands.Command<CI> command, CI issuer);

    void setTime(ru.dorbenix.commands.Command<CI> command, CI issuer, long time);

}
