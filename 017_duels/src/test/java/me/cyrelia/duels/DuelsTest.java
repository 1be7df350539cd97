package me.cyrelia.duels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class DuelsTest {
    private final Console console = Console.test("017_duels");

    @AfterEach
    void stop() {
        console.stop();
    }

    private void arenaAndInvite() {
        console.run("join Steve", "join Alex", "money Steve 500", "money Alex 500", "perm Steve aduels.admin",
                "Steve: /duels create a1", "Steve: /duels setplrloc1 a1", "teleport Steve 10 64 0",
                "Steve: /duels setplrloc2 a1", "Steve: /duels invite Alex knight 100");
    }

    @Test
    void acceptedInviteStartsAFightAndTheKillerTakesTheStake() {
        assertTrue(console.run("join Steve", "Steve: /duels").contains("[Steve] §6/duels list §7- ваши вызовы"));
        arenaAndInvite();
        String out = console.run("Alex: /duels list");
        assertTrue(out.contains("10=SKULL_ITEM:3 x1 \"§eВызов на дуэль\" lore [§7Игрок: §fSteve, §7Кит: §fknight, §7Ставка: §f100.0"), out);
        out = console.run("click Alex 10 left", "show Alex", "show Steve");
        assertTrue(out.contains("[Alex] §aДуэль началась!") && out.contains("[Steve] §aДуэль началась!"), out);
        assertTrue(out.contains("Alex at world 0.5 64.0 0.5") && out.contains("Steve at world 10.0 64.0 0.0"), out);
        assertTrue(out.contains("0=DIAMOND_SWORD x1 1=DIAMOND_CHESTPLATE x1 2=POTION x1 \"§bСкорость\""), out);
        assertTrue(out.contains("§6Дуэль: [§7Вы: §fAlex=2] [§7Соперник: §fSteve=1] [§7Приз: §f100.0=0]\n"), out);
        out = console.run("tick 40", "show Alex", "show Steve");
        assertTrue(out.contains("§6Дуэль: [§7Вы: §fAlex=2] [§7Соперник: §fSteve=1] [§7Приз: §f100.0=0]\n"), out);
        assertTrue(out.contains("§6Дуэль: [§7Вы: §fSteve=2] [§7Соперник: §fAlex=1] [§7Приз: §f100.0=0]\n"), out);
        out = console.run("kill Alex Steve", "money Steve", "money Alex");
        assertTrue(out.contains("[Steve] §aВы победили и получили 100.0") && out.contains("[Alex] §cВы проиграли"), out);
        assertTrue(out.contains("[money] Steve: 600.0") && out.contains("[money] Alex: 400.0"), out);
    }

    private static long sidebarTasks() {
        return Bukkit.getScheduler().getPendingTasks().stream().filter(task -> task.getOwner().getName().equals("aDuels")).count();
    }

    @Test
    void theSidebarTasksEndWithTheFightByDeathOrByLeaving() {
        arenaAndInvite();
        console.run("Alex: /duels list", "click Alex 10 left");
        assertEquals(2, sidebarTasks());
        console.run("kill Alex Steve", "respawn Alex", "respawn Steve");
        assertEquals(0, sidebarTasks());
        String out = console.run("Steve: /duels invite Alex knight 100", "Alex: /duels list", "click Alex 10 left");
        assertTrue(out.contains("[Alex] §aДуэль началась!"), out);
        assertEquals(2, sidebarTasks());
        console.run("quit Steve");
        assertEquals(0, sidebarTasks());
    }

    @Test
    void inviteAndCreateRefuseMistakes() {
        console.run("join Steve", "join Alex", "money Steve 50");
        String out = console.run("Steve: /duels invite Alex", "Steve: /duels invite Steve knight 1",
                "Steve: /duels invite Bob knight 1", "Steve: /duels invite Alex mage 1",
                "Steve: /duels invite Alex knight 100", "Steve: /duels create a1");
        for (String line : new String[] {"§cИспользование: /duels invite", "§cНельзя вызвать себя", "§cИгрок не в сети",
                "§cТакого кита нет", "§cНедостаточно денег", "§cНет прав"}) {
            assertTrue(out.contains("[Steve] " + line), out);
        }
    }

    @Test
    void rightClickDeclinesAndAFullInventoryStopsTheStart() {
        arenaAndInvite();
        String out = console.run("Alex: /duels list", "click Alex 10 right", "Alex: /duels list");
        assertTrue(out.contains("[Alex] §cВызов отклонён") && out.endsWith("26=STAINED_GLASS_PANE:15 x1\n"), out);
        out = console.run("close Alex", "Steve: /duels invite Alex knight 100", "give Steve STONE", "Alex: /duels list", "click Alex 10 left");
        assertTrue(out.contains("[Steve] §cОсвободите инвентарь") && out.contains("[Alex] §cУ соперника не пустой инвентарь"), out);
        assertFalse(out.contains("Дуэль началась"), out);
    }

    @Test
    void theInviterLeavingEndsTheFight() {
        arenaAndInvite();
        String out = console.run("Alex: /duels list", "click Alex 10 left", "quit Steve", "show Alex");
        assertTrue(out.contains("Alex at world 0.5 64.0 0.5 (dead)"), out);
    }

    @Test
    void theInvitedLeavingEndsTheFightForTheInviterToo() {
        arenaAndInvite();
        String out = console.run("Alex: /duels list", "click Alex 10 left", "quit Alex", "show Steve", "respawn Steve", "Steve: /duels list");
        assertTrue(out.contains("Steve at world 10.0 64.0 0.0 (dead)") && out.contains("[Steve] [inventory]"), out);
    }

    @Test
    void theClickedInviteStartsAndABystanderKilledPaysNothing() {
        arenaAndInvite();
        String out = console.run("join Bob", "money Bob 500", "Bob: /duels invite Alex knight 50", "Alex: /duels list",
                "click Alex 11 left", "kill Steve Bob", "money Steve", "money Bob");
        assertTrue(out.contains("[Bob] §aДуэль началась!") && !out.contains("[Steve] §aДуэль началась!"), out);
        assertTrue(out.contains("[money] Steve: 500.0") && out.contains("[money] Bob: 500.0"), out);
    }
}
