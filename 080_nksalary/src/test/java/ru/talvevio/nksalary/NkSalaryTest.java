package ru.talvevio.nksalary;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class NkSalaryTest {
    private final Console console = Console.test(Map.of("PermissionsEx/permissions.yml",
            "groups:\n  default:\n    default: true\n  vip: {}\n  builder: {}\nusers:\n  steve:\n    groups: [vip]\n  bob:\n    groups: [builder]\n"), "080_nksalary");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void salaryOfTheGroupIsPaidThenHeldForItsCooldown() throws Exception {
        String out = console.run("join Steve", "Steve: /salary", "money Steve");
        assertTrue(out.contains("[Steve] §aВы получили зарплату: 100.0") && out.contains("[money] Steve: 100.0"), out);
        assertTrue(console.run("Steve: /salary").contains("[Steve] §cЗарплату можно получать раз в минуту."));
    }

    @Test
    void refusals() {
        assertTrue(console.run("join Bob", "Bob: /salary").contains("[Bob] §cДля вашей группы зарплата не назначена."));
        assertTrue(console.run("perm Bob nksalary.command.salary false", "Bob: /salary").contains("[Bob] §cНедостаточно прав."));
    }
}
