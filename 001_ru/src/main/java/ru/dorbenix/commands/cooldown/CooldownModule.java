/*
 * Execution handler that enforces a per-issuer, per-command cooldown in milliseconds, configured
 * in the command's data map. After arguments are parsed, it compares the last recorded time from
 * CooldownStorage with now; if the cooldown has not elapsed it messages the issuer and returns
 * true. At the end of a run it records the current time. Commands without the cooldown key are
 * skipped in both phases.
 */
package ru.dorbenix.commands.cooldown;

import lombok.RequiredArgsConstructor;
import ru.dorbenix.commands.CommandIssuer;
import ru.dorbenix.commands.argument.parse.ParsedArguments;
import ru.dorbenix.commands.handler.ExecutionHandler;

@RequiredArgsConstructor
public class CooldownModule<CI extends CommandIssuer> extends ExecutionHandler<CI> {

    private final CooldownStorage<CI> cooldownStorage;

    private final String notExpiringMessage;

    public static final String COOLDOWN_TIME_KEY = "cooldown.time";


    @Override
    public boolean afterParsedArguments(CI issuer, ru.dorbenix.commands.Command<CI> command, ParsedArguments parsedArguments) {
        if (!hasCooldown(command)) {
            return false;
        }

        long cooldown = getCooldown(command);
        long time = cooldownStorage.getTime(command, issuer);
        long current = System.currentTimeMillis();

        // A stored time of 0 means no earlier use. Example: cooldown 5000, last use 10000, now
        // 13000 gives 3000 < 5000, so the message is sent; at 15000 the gap equals 5000 and the
        // check passes.
        if (time != 0 && current - time < cooldown) {
            issuer.sendMessage(notExpiringMessage);
            return true;
        }

        return false;
    }


    @Override
    public void end(CI issuer, ru.dorbenix.commands.Command<CI> command, ParsedArguments parsedArguments) {
        if (!hasCooldown(command)) {
            return;
        }

        // The time is recorded at end, so the window counts from when the run finished, not from
        // the check.
        cooldownStorage.setTime(command, issuer, System.currentTimeMillis());
    }



    public static void setCooldown(ru.dorbenix.commands.Command<?> command, long cooldown) {
        // Autoboxed to Long; getCooldown unboxes with a long cast, so an Integer put under this
        // key directly would throw ClassCastException.
        command.getData().put(COOLDOWN_TIME_KEY, cooldown);
    }

    public static boolean hasCooldown(ru.dorbenix.commands.Command<?> command) {
        return command.getData().containsKey(COOLDOWN_TIME_KEY);
    }

    public static long getCooldown(ru.dorbenix.commands.Command<?> command) {
        return (long) command.getData().getOrDefault(COOLDOWN_TIME_KEY, 0L);
    }

}
