package me.anka.lb;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The punishment commands and listeners through the console, with groups from the PermissionsEx stand-in. */
class LbTest {
    private Console console = Console.test(Map.of("PermissionsEx/permissions.yml",
            "users:\n  steve:\n    groups: [helper]\n  carl:\n    groups: [admin]\n",
            "lb/data.yml", "bans:\n  Old:\n    banner: X\n    reason: r\n    date: 1\n    expire: 2\n    forever: false\n"
                    + "  Eve:\n    banner: X\n    reason: cheats\n    date: 1\n    expire: 0\n    forever: true\n"), "011_lb");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void kickChecksPermissionTargetAndGroupPriority() {
        String out = console.run("join Steve", "join Alex", "join Carl", "Steve: /bans", "Steve: /kick Alex spam",
                "perm Steve lb.kick", "Steve: /kick", "Steve: /kick Bob x", "Steve: /kick Carl x", "Steve: /kick Alex spam");
        assertTrue(out.contains("[Steve] §e§l[!] §fРазмутить игрока - §c/unmute"), out);
        assertTrue(out.contains("[Steve] §e§l[!] §fНет прав!") && out.contains("[Steve] §e§l[!] §fУкажите игрока!"), out);
        assertTrue(out.contains("[Steve] §e§l[!] §fИгрок с таким ником не найден!"), out);
        assertTrue(out.contains("[Steve] §e§l[!] §fВы не можете кикнуть этого игрока!"), out);
        assertTrue(out.contains("[Alex] [kicked] §cВы кикнуты игроком Steve") && out.contains("[Carl] §eSteve предупредил Alex. Причина: spam"), out);
    }

    @Test
    void banRefusesLoginUntilUnbanAndExpiredBansAreFiltered() throws Exception {
        String out = console.run("join Steve", "join Alex", "perm Steve lb.permamentban", "perm Steve lb.unban",
                "Steve: /ban Steve x", "Steve: /ban Alex cheats", "join Alex", "join Eve", "join Old");
        assertTrue(out.contains("[Steve] §e§l[!] §fВы не можете забанить самого себя!"), out);
        assertTrue(out.contains("[Alex] [kicked] §cВы забанены игроком Steve\n[Alex] Вы забанены навсегда"), out);
        assertTrue(out.contains("[Alex] [disconnected]") && out.contains("[Eve] [disconnected]"), out);
        assertTrue(out.contains("[Old] §eOld joined the game"), out);
        String data = Files.readString(Path.of("target/standin-run/plugins/lb/data.yml"));
        assertTrue(data.contains("Alex:") && data.contains("forever: true") && !data.contains("Old:"), data);
        out = console.run("Steve: /unban Alex", "Steve: /unban Alex", "join Alex");
        assertTrue(out.contains("Бан с игрока §cAlex §fснят!") && out.contains("Игрок с баном не найден!"), out);
        assertTrue(out.contains("[Alex] §eAlex joined the game"), out);
    }

    @Test
    void tempbanHonoursGroupLimitCooldownAndSwearReason() {
        String out = console.run("join Steve", "join Alex", "join Bob", "perm Steve lb.tempban", "perm Steve lb.ban.helper",
                "Steve: /tempban Alex abc x", "Steve: /tempban Alex 120 x", "Steve: /tempban Alex 30 grief",
                "Steve: /tempban Bob 10 x", "join Alex", "Steve: /tempban Bob 10 badword");
        assertTrue(out.contains("Укажите время в минутах!") && out.contains("Вы можете забанить только на §660 §fминут!"), out);
        assertTrue(out.contains("[Alex] [kicked] §cВы забанены игроком Steve\n[Alex] Бан закончится через "), out);
        assertTrue(out.contains("[Bob] §cSteve забанил Alex на ") && out.contains("Вы не можете банить еще §c"), out);
        assertTrue(out.contains("[Alex] [disconnected]"), out);
        assertTrue(out.contains("В причине указаны запрещённые слова!") && out.contains("[Steve] [kicked] §cВы кикнуты игроком CONSOLE"), out);
    }

    @Test
    void muteWarnAndAutoMuteSilenceChat() {
        String out = console.run("join Steve", "join Bob", "perm Steve lb.tempmute", "perm Steve lb.mute.helper",
                "perm Steve lb.unmute", "perm Steve lb.warn", "Steve: /tempmute Bob 10 flood", "Bob: hello");
        assertTrue(out.contains("[Steve] §cSteve замутил Bob на "), out);
        assertTrue(out.contains("[Bob] §cВы замучены игроком Steve, мут закончится через ") && !out.contains("<Bob> hello"), out);
        out = console.run("Steve: /unmute Bob", "Bob: hello", "Steve: /warn Bob caps", "Bob: you BADWORD");
        assertTrue(out.contains("Мут с игрока §cBob §fснят!") && out.contains("[Steve] <Bob> hello"), out);
        assertTrue(out.contains("[Bob] §eВы получили предупреждение от Steve. Причина: caps"), out);
        assertTrue(out.contains("[Bob] [title] §c§lМОДЕРАТОР ВЫДАЛ МУТ") && !out.contains("<Bob> you"), out);
        assertTrue(out.contains("[Bob] §cВы замучены игроком Northvale, мут закончится через "), out);
    }

    @Test
    void aWarningLeavesTheMuteInForce() {
        String out = console.run("join Steve", "join Bob", "perm Steve lb.tempmute", "perm Steve lb.mute.helper", "perm Steve lb.warn",
                "Steve: /tempmute Bob 10 flood", "Steve: /warn Bob caps", "Bob: hello");
        assertTrue(out.contains("[Bob] §eВы получили предупреждение от Steve. Причина: caps"), out);
        assertFalse(out.contains("<Bob> hello"), out);
    }

    @Test
    void kickStartsTheCooldown() {
        String out = console.run("join Steve", "join Alex", "perm Steve lb.kick", "Steve: /kick Alex spam", "join Alex",
                "Steve: /kick Alex spam");
        assertTrue(out.contains("[Steve] §e§l[!] §fВы не можете кикать еще §c"), out);
    }
}
