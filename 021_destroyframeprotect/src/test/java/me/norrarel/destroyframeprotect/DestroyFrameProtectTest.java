package me.norrarel.destroyframeprotect;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

/** A frame and a painting inside region `spawn` (Steve no member), a painting outside it, a small fireball. */
class DestroyFrameProtectTest {
    private Console console;
    private String frame;
    private String painting;
    private String outside;
    private String fireball;

    @BeforeEach
    void start() {
        console = Console.test("021_destroyframeprotect");
        console.run("join Steve", "/rg define spawn world -5 0 -5 5 100 5");
        frame = spawn("ITEM_FRAME 0 64 0");
        painting = spawn("PAINTING 1 64 0");
        outside = spawn("PAINTING 10 64 0");
        fireball = spawn("SMALL_FIREBALL 10 65 0");
    }

    private String spawn(String what) {
        return console.run("spawn " + what).replaceAll("(?s).* id (\\d+).*", "$1");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    private boolean present(String id) {
        return !console.run("show " + id).contains("No player or entity");
    }

    @Test
    void frameDamageNeedsAnOpWithBuildRights() {
        console.run("damage " + frame + " 1 Steve", "damage " + frame + " 1 " + fireball, "op Steve",
                "perm Steve worldguard.region.bypass.world false", "damage " + frame + " 1 Steve");
        assertTrue(present(frame));
        console.run("/rg addmember spawn Steve", "damage " + frame + " 1 Steve");
        assertFalse(present(frame));
    }

    @Test
    void hangingBreaksByOutsidersFireballsAndExplosionsAreCancelled() {
        console.run("damage " + painting + " 1 Steve", "damage " + outside + " 1 " + fireball, "damage " + outside + " 1 BLOCK_EXPLOSION");
        assertTrue(present(painting));
        assertTrue(present(outside));
        console.run("damage " + outside + " 1 Steve");
        assertFalse(present(outside));
    }

    @Test
    void rightClickOnAFrameNeedsAnOpWithBuildRights() {
        console.run("hold Steve DIAMOND 3", "interact Steve right " + frame, "op Steve",
                "perm Steve worldguard.region.bypass.world false", "interact Steve right " + frame);
        assertFalse(console.run("show " + frame).contains("holds"));
        console.run("/rg addmember spawn Steve", "interact Steve right " + frame);
        assertTrue(console.run("show " + frame).contains("holds DIAMOND x1"));
    }
}
