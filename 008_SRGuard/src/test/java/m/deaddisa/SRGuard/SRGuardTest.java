package m.deaddisa.SRGuard;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import org.junit.jupiter.api.Test;
import standin.Console;

class SRGuardTest {
    @Test
    void startCopiesTheConfigAndShowsTheBanner() {
        Console console = Console.test("008_SRGuard");
        String out = console.run("join Steve");
        console.stop();
        assertTrue(new File("target/standin-run/plugins/SRGuard/config.yml").isFile());
        assertTrue(out.contains("[INFO] §r[SRGuard] §rResource leaked on"), out);
        assertFalse(out.contains("SEVERE"), out);
    }
}
