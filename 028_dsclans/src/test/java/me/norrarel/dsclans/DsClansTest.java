package me.norrarel.dsclans;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

/** DestroyClans on PluginCore and the local MariaDB of PluginCore's default config (.ci/mariadb.sh). */
class DsClansTest {
    private static final String PLAYERS = "('Arkady', 'Boris', 'Vera')";
    private static final String FAST = "timers:\n  invite: 0\nclan_create_price: 100\nfactor:\n  a:\n    rating_in_clan: 1\n    factor_percent: 50\n";
    private Console console;

    private static void sql(String statement) throws SQLException {
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/dscore", "dscore", "dscore");
             PreparedStatement pst = con.prepareStatement(statement)) {
            pst.executeUpdate();
        }
    }

    @BeforeEach
    void clean() throws SQLException {
        try {
            sql("DELETE m FROM clan_members m JOIN dscore_players p ON p.id = m.player_id WHERE p.nickname IN " + PLAYERS);
            sql("DELETE c FROM clan_list c JOIN dscore_players p ON p.id = c.leader_id WHERE p.nickname IN " + PLAYERS);
            sql("DELETE FROM clan_list WHERE name IN ('Volki', 'Lisy')");
        } catch (SQLSyntaxErrorException tablesNotMadeYet) {
        }
    }

    /** Arkady leads Volki, Boris is a member, Vera has no clan. */
    private String start(Map<String, String> files, boolean withClan) {
        console = Console.test(files, "028_dsclans");
        console.run("join Arkady", "join Boris", "join Vera", "perm Arkady destroyclans.cooldowncmdbypass",
                "perm Boris destroyclans.cooldowncmdbypass", "perm Vera destroyclans.cooldowncmdbypass");
        return withClan ? console.run("Arkady: /clan create Volki", "Arkady: /clan invite Boris", "Boris: /clan accept") : "";
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void createChecksTheNameAndCharges() {
        start(Map.of("DestroyClans/config.yml", FAST), false);
        String out = console.run("Arkady: /clan create", "Arkady: /clan create ab", "Arkady: /clan create Bad!", "Arkady: /clan create Volki");
        assertTrue(out.contains("[Arkady] §cArkady, укажите название клана.\n[Arkady] §c/clan create <название> [описание]"), out);
        assertTrue(out.contains("[Arkady] §cArkady, название клана не короче 3 символа."), out);
        assertTrue(out.contains("[Arkady] §cArkady, название клана может содержать только буквы и цифры."), out);
        assertTrue(out.contains("[Arkady] §cArkady, у вас не хватает денег на создание клана."), out);
        out = console.run("money Arkady 150", "Arkady: /clan create Volki the pack", "money Arkady", "Boris: /clan create volki");
        assertTrue(out.contains("[Arkady] §aArkady, вы создали клан §rVolki§r §7(the pack)"), out);
        assertTrue(out.contains("[Vera] §aArkady создал клан §rVolki§r §7(the pack)"), out);
        assertTrue(out.contains("[Arkady] §7С вашего счёта списано 100.0.") && out.contains("50.0"), out);
        assertTrue(out.contains("[Boris] §cBoris, клан §rVolki§r уже существует."), out);
    }

    @Test
    void aBalanceEqualToThePriceIsEnough() {
        start(Map.of("DestroyClans/config.yml", "clan_create_price: 0.1\n"), false);
        String out = console.run("money Arkady 0.1", "Arkady: /clan create Volki");
        assertTrue(out.contains("[Arkady] §aArkady, вы создали клан §rVolki§r"), out);
    }

    @Test
    void reloadKeepsOneListener() {
        start(Map.of(), true);
        String out = console.run("/clan reload", "Arkady: /clan pvp off", "damage Boris 2 Arkady");
        assertTrue(out.split("Boris из вашего клана", -1).length == 2, out);
    }

    @Test
    void inviteAcceptDenyAndMembers() {
        String out = start(Map.of(), true);
        assertTrue(out.contains("[Boris] §aBoris, Arkady приглашает вас в клан §rVolki§r."), out);
        assertTrue(out.contains("[Arkady] §aBoris принял приглашение."), out);
        out = console.run("Arkady: /clan members", "Arkady: /clan invite Boris", "Arkady: /clan invite Vera", "Vera: /clan deny", "Vera: /clan accept");
        assertTrue(out.contains("§6Лидер    §6Arkady") && out.contains("§7Участник §fBoris "), out);
        assertTrue(out.contains("[Arkady] §cArkady, Boris уже в вашем клане."), out);
        assertTrue(out.contains("[Arkady] §eVera отказался от приглашения.") && out.contains("[Vera] §cVera, вас никто не приглашал."), out);
    }

    @Test
    void invitesExpireOnTheTimerAndOnQuit() {
        start(Map.of("DestroyClans/config.yml", FAST), false);
        String out = console.run("money Arkady 100", "Arkady: /clan create Volki", "Arkady: /clan invite Vera", "tick 20", "Vera: /clan accept");
        assertTrue(out.contains("[Vera] §eVera, приглашение в клан §rVolki§r истекло.\n[Arkady] §eArkady, Vera не ответил на приглашение."), out);
        assertTrue(out.contains("[Vera] §cVera, вас никто не приглашал."), out);
    }

    @Test
    void leaderRenamesDescribesAndMarksTheClanAndItIsStored() {
        start(Map.of(), true);
        String out = console.run("Arkady: /clan tag Lisy", "Arkady: /clan desc the pack", "Arkady: /clan icon &cW",
                "Arkady: /clan icon WW", "Boris: /clan tag Volki", "tick");
        assertTrue(out.contains("[Boris] Клан §aArkady переименовал клан в §rLisy§r."), out);
        assertTrue(out.contains("[Arkady] §aArkady, новое описание: the pack"), out);
        assertTrue(out.contains("[Arkady] §cArkady, значок — один символ.") && out.contains("[Boris] §cBoris, это может только лидер."), out);
        console.stop();
        console = Console.test("028_dsclans");
        out = console.run("/clan list", "join Arkady", "perm Arkady destroyclans.cooldowncmdbypass", "Arkady: /clan remdesc", "Arkady: /clan delicon", "Arkady: /clan delicon");
        assertTrue(out.contains("[INFO] §f§rLisy§r §7лидер Arkady §7[2/20]") && out.contains("§7- the pack"), out);
        assertTrue(out.contains("[Arkady] §aArkady, описание удалено.\n[Arkady] §aArkady, значок удалён.\n"), out);
        assertTrue(out.contains("[Arkady] §cArkady, у клана нет значка."), out);
    }

    @Test
    void kickAndLeaveBlockARejoinForAWhile() {
        start(Map.of(), true);
        String out = console.run("Arkady: /clan kick Arkady", "Arkady: /clan kick Boris", "Arkady: /clan invite Boris",
                "perm Arkady destroyclans.joinleavebypass", "Arkady: /clan invite Boris", "Boris: /clan yes", "Boris: /clan leave", "Arkady: /clan leave");
        assertTrue(out.contains("[Arkady] §cArkady, себя исключить нельзя.") && out.contains("[Boris] §cВас исключили из клана."), out);
        assertTrue(out.contains("[Arkady] §cArkady, Boris недавно покинул клан, пригласить можно через 1 час."), out);
        assertTrue(out.contains("[Arkady] Клан §eBoris покинул клан.\n[Boris] §eBoris, вы покинули клан."), out);
        assertTrue(out.contains("[Arkady] §cArkady, лидер не может покинуть клан."), out);
    }

    @Test
    void moderatorsAndLeadership() {
        start(Map.of(), true);
        String out = console.run("Boris: /clan invite Vera", "Arkady: /clan addmoder Boris", "Boris: /clan invite Vera",
                "Arkady: /clan delmoder Boris", "Arkady: /clan leader Boris", "perm Arkady destroyclans.leaderbypass", "Arkady: /clan leader Boris", "Boris: /clan info");
        assertTrue(out.contains("[Boris] §cBoris, это может только лидер или модератор.") && out.contains("[Boris] §aВы назначены модератором клана."), out);
        assertTrue(out.contains("[Vera] §aVera, Boris приглашает вас в клан §rVolki§r.") && out.contains("[Boris] §eВы больше не модератор клана."), out);
        assertTrue(out.contains("[Arkady] §cArkady, передать лидерство можно через 2 часа."), out);
        assertTrue(out.contains("[Boris] §aArkady передал вам лидерство в клане.") && out.contains("[Boris] §7Лидер: §fBoris"), out);
    }

    @Test
    void homeUpgradePvpAndMessage() {
        start(Map.of(), true);
        String out = console.run("Boris: /clan home", "Arkady: /clan sethome", "move Arkady 100 64 100", "Arkady: /clan home", "show Arkady",
                "Arkady: /clan removeh", "Boris: /clan home", "/rg define spawnzone world -10 0 -10 10 100 10", "move Arkady 0 64 0", "Arkady: /clan sethome");
        assertTrue(out.contains("[Boris] §cBoris, у клана нет базы.") && out.contains("[Arkady] §aArkady, вы на базе клана."), out);
        assertTrue(out.contains("[show] Arkady at world 0.5 64.0 0.5"), out);
        assertTrue(out.contains("[Boris] Клан §eArkady удалил базу клана.\n"), out);
        assertTrue(out.contains("[Arkady] §cArkady, здесь базу ставить нельзя."), out);
        out = console.run("Arkady: /clan upgrade", "Arkady: /clan msg hi", "Arkady: /clan msg hello all", "Arkady: /clan pvp off", "damage Boris 2 Arkady",
                "show Boris", "Arkady: /clan pvp", "damage Boris 2 Arkady", "show Boris");
        assertTrue(out.contains("[Arkady] §aArkady, мест в клане теперь: 21."), out);
        assertTrue(out.contains("[Arkady] §cArkady, сообщение длиннее 3 символа.") && out.contains("[Boris] Клан §e[Объявление] §6Arkady: hello all"), out);
        assertTrue(out.contains("[Arkady] §cBoris из вашего клана, PvP в клане выключено.") && out.contains("health 20.0/20.0"), out);
        assertTrue(out.contains("[Arkady] §aArkady, PvP в клане включено.") && out.contains("health 18.0/20.0"), out);
    }

    @Test
    void killsMoveClanRatings() {
        start(Map.of("DestroyClans/config.yml", FAST), false);
        String out = console.run("money Arkady 100", "Arkady: /clan create Volki", "Arkady: /clan invite Boris", "Boris: /clan yes",
                "kill Boris Arkady", "respawn Boris", "kill Vera Arkady", "Arkady: /clan info", "Boris: /clan info");
        assertTrue(out.contains("[Arkady] §aArkady, ваш бонус к рейтингу: 50%."), out);
        assertTrue(out.contains("[Arkady] §7Побед: §f100%") && out.contains("[Boris] §7Ваш рейтинг: §f0"), out);
        assertFalse(out.contains("[Arkady] §7Ваш рейтинг: §f0"), out);
    }

    @Test
    void clanTagInTheChatAndClanOnlyMessages() {
        start(Map.of(), true);
        console.run("chatformat !clantag! <%1$s> %2$s");
        String out = console.run("Arkady: hi", "Vera: hi", "Boris: %secret", "Vera: %secret");
        assertTrue(out.contains("[Vera] [§rVolki§r] <Arkady> hi") && out.contains("[Arkady]  <Vera> hi"), out);
        assertTrue(out.contains("[Arkady] §f[§bКлан§f]§b §bBoris§f: §bsecret") && !out.contains("[Vera] §f[§bКлан"), out);
        assertTrue(out.contains("[Vera] §cVera, вы не состоите в клане."), out);
    }

    @Test
    void listsAndPages() {
        start(Map.of(), true);
        String out = console.run("/clan list 0", "/clan top", "Arkady: /clan online", "Vera: /clan members x", "Vera: /clan top");
        assertTrue(out.contains("[INFO] Неверный номер страницы."), out);
        assertTrue(out.contains("[INFO] §7Топ кланов: ") && out.contains("§rVolki§r §7лидер Arkady"), out);
        assertTrue(out.contains("[Arkady] §aArkady (вы)\n[Arkady] §fBoris\n"), out);
        assertTrue(out.contains("[Vera] §cVera, вы не состоите в клане."), out);
    }

    @Test
    void helpCooldownReloadVersionAndDisband() {
        start(Map.of(), true);
        String out = console.run("Vera: /clan", "Boris: /clan", "perm Vera destroyclans.cooldowncmdbypass false", "Vera: /clan top", "Vera: /clan top",
                "/clan foo", "/clan version", "/clan reload", "Arkady: /clan disband");
        assertTrue(out.contains("[Vera] §c/clan create <название> [описание] §7- создать клан") && out.contains("[Boris] §c/clan help §7- помощь\n[Boris] §c/clan info"), out);
        assertTrue(out.contains("[Vera] §cVera, не так быстро."), out);
        assertTrue(out.contains("[INFO] §cКоманды: §f/clan help|list|top|reload|debug|version") && out.contains("[INFO] §aDestroyClans версия 1.0"), out);
        assertTrue(out.contains("[INFO] §aDestroyClans перезагружен.") && out.contains("[Arkady] §cArkady, распустить клан можно через 6 часов."), out);
        out = console.run("perm Arkady destroyclans.disbandbypass", "Arkady: /clan disband", "Boris: /clan info");
        assertTrue(out.contains("[Arkady] §aArkady, клан распущен.") && out.contains("[Boris] §cBoris, вы не состоите в клане."), out);
    }

    @Test
    void conv2CopiesOldRatingsAndTheTimerRereadsThem() throws SQLException {
        start(Map.of(), true);
        sql("CREATE TABLE IF NOT EXISTS aclan_members (nickname VARCHAR(32), rating INT)");
        sql("DELETE FROM aclan_members");
        sql("INSERT INTO aclan_members VALUES ('boris', 77)");
        String out = console.run("Boris: /clan info", "/clan conv2", "tick 1200", "Boris: /clan info");
        sql("DROP TABLE aclan_members");
        assertTrue(out.indexOf("[Boris] §7Ваш рейтинг: §f0") < out.indexOf("[Boris] §7Ваш рейтинг: §f77"), out);
    }
}
