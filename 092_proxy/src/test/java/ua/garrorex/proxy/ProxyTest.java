package ua.garrorex.proxy;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.bungee.Console;

class ProxyTest {
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void pingShowsTheMotdAndOutdatedClientsAreRefused() {
        console = Console.test("092_proxy");
        assertTrue(console.run("ping 340").contains("[ping] §aЛучший сервер\n[ping] §eЗаходи играть!"));
        String out = console.run("login Alex 5", "login Steve 340", "show Steve");
        assertTrue(out.contains("[Alex] [disconnected] §cВаша версия устарела!\n[Alex] §eЗайдите"), out);
        assertTrue(out.contains("[show] Steve on lobby"), out);
    }

    @Test
    void kickedPlayersGoToTheEmptiestLobbyUnlessBanned() {
        console = Console.test("092_proxy");
        console.run("join Alex lobby1", "join Steve survival");
        String out = console.run("kick Steve survival Server restarting", "show Steve");
        assertTrue(out.contains("[Steve] §eСервер §fServer restarting. Вы перемещены на lobby2.") && out.contains("on lobby2"), out);
        assertTrue(console.run("connect Steve limbo", "kick Steve limbo bye").contains("[Steve] [disconnected] bye"));
        assertTrue(console.run("join Bob survival", "kick Bob survival Вы получили БАН").contains("[Bob] [disconnected]"));
    }

    @Test
    void tabHeaderEverySecond() {
        console = Console.test("092_proxy");
        String out = console.run("join Steve", "connect Steve survival", "tick 20");
        assertTrue(out.contains("[Steve] [tab] §6Сервер: §esurvival\n[Steve] §6Пинг: §e0 | §7Игрок: Steve §7| Онлайн: §a1"), out);
    }

    @Test
    void lobbyAndPingCommands() {
        console = Console.test("092_proxy");
        console.run("join Alex lobby2", "join Steve survival");
        assertTrue(console.run("Steve: /hub", "show Steve").contains("Steve on lobby1"));
        assertTrue(console.run("/lobby").contains("[INFO] §cДанную команду может выполнять только игрок!"));
        assertTrue(console.run("Steve: /ping").contains("Ваш текущий пинг:§8: §a0 мс"));
        assertTrue(console.run("Steve: /ping Alex").contains("У вас недостаточно прав."));
        assertTrue(console.run("perm Steve ping.another", "Steve: /ping Nobody").contains("Игрок оффлайн"));
    }

    @Test
    void lobbyWithNoKnownLobbyIsRefused() {
        console = Console.test(Map.of("GarrorexProxy/config.yml", "outdated: {protocol-min: -1, protocol-max: -1}\nlobbys: [nowhere]\n"), "092_proxy");
        assertTrue(console.run("join Steve survival", "Steve: /hub").contains("[Steve] §cЛобби сейчас недоступно!"));
    }

    @Test
    void warnsAndStopsAtTheConfiguredTimes() throws Exception {
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss");
        String warn = clock.format(new Date(System.currentTimeMillis() + 1000));
        String stop = clock.format(new Date(System.currentTimeMillis() + 2000));
        console = Console.test(Map.of("GarrorexProxy/config.yml", "autorestart:\n  shutdown-time: '" + stop + "'\n"
                + "  warn-times: ['" + warn + "']\n  warn-messages: ['&cскоро']\n  shutdown-message: '&cсейчас'\n"
                + "  shutdown-kick-message: 'пока'\noutdated: {protocol-min: -1, protocol-max: -1}\nlobbys: []\nlimbo: []\n"), "092_proxy");
        StringBuilder out = new StringBuilder(console.run("join Steve"));
        for (int i = 0; i < 40 && !out.toString().contains("пока"); i++) {
            Thread.sleep(100);
            out.append(console.run("tick 20"));
        }
        assertTrue(out.toString().contains("[broadcast] §cскоро") && out.toString().contains("[broadcast] §cсейчас"), out.toString());
        assertTrue(out.toString().contains("[Steve] [disconnected] пока"), out.toString());
    }
}
