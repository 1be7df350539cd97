/*
 * Shows a countdown title to a player waiting to be teleported, reveals the already chosen
 * destination one coordinate at a time, and then teleports them. The constructor sends the first
 * frame and adds the player to the plugin's shared waiting list. The scheduler then calls run
 * repeatedly, and each call lowers time by one. While the player is still in that list, each frame
 * puts a filling circle or the real block coordinate in the subtitle's (x), (y) and (z)
 * placeholders. Once the player is no longer in the list, an error title is shown and the task
 * stops.
 */
package ru.dorneza.pixelrandomteleport;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Animation extends BukkitRunnable {
    /**
     * Counts calls of run down to zero, and the teleport happens on the fifteenth call. Cmd
     * schedules with a 5-tick delay and a 5-tick period, so the calls land at ticks 5, 10, …, 75
     * and the jump comes 75 ticks after the command.
     */
    private int time = 15;
    private Player player;
    private String title;
    private String subtitle;
    private Location location;
    private RandomTeleport randomTeleport;

    public Animation(final Player p, final String title, final String subtitle, final RandomTeleport randomTeleport) {
        super();
        this.player = p;
        this.subtitle = subtitle;
        this.title = title;
        this.randomTeleport = randomTeleport;
        // The location is read once here, so every frame and the final teleport use the same
        // point.
        this.location = randomTeleport.getLocation();
        // The frame shows at once, stays 30 ticks and has no fade-out. Because 30 ticks is longer
        // than the 5-tick period, each frame is replaced before it disappears.
        p.sendTitle(title, subtitle.replace("(x)", "○").replace("(y)", "○").replace("(z)", "○"), 0, 30, 0);
        // run checks this list on every call. If the player is not in it, even the first run takes
        // the error branch.
        Main.getInstance().getPlayers().add(player);
    }

    public void run() {
        if (Main.getInstance().getPlayers().contains(player)) {
            --this.time;
            if (this.time == 14) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", "◔").replace("(y)", "○").replace("(z)", "○"), 0, 30, 0);
            }
            if (this.time == 13) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", "◑").replace("(y)", "○").replace("(z)", "○"), 0, 30, 30);
            }
            if (this.time == 12) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", "◕").replace("(y)", "○").replace("(z)", "○"), 0, 30, 0);
            }
            if (this.time == 11) {
                // From here on, (x) shows the destination's block X instead of a circle: a point
                // at 123.5 shows 123.
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", Integer.toString(this.location.getBlockX())).replace("(y)", "○").replace("(z)", "○"), 0, 30, 0);
            }
            if (this.time == 10) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", Integer.toString(this.location.getBlockX())).replace("(y)", "◔").replace("(z)", "○"), 0, 30, 30);
            }
            if (this.time == 9) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", Integer.toString(this.location.getBlockX())).replace("(y)", "◑").replace("(z)", "○"), 0, 30, 0);
            }
            if (this.time == 8) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", Integer.toString(this.location.getBlockX())).replace("(y)", "◕").replace("(z)", "○"), 0, 30, 0);
            }
            if (this.time == 7) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", Integer.toString(this.location.getBlockX())).replace("(y)", Integer.toString(this.location.getBlockY())).replace("(z)", "○"), 0, 30, 0);
            }
            if (this.time == 6) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", Integer.toString(this.location.getBlockX())).replace("(y)", Integer.toString(this.location.getBlockY())).replace("(z)", "◔"), 0, 30, 0);
            }
            if (this.time == 5) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", Integer.toString(this.location.getBlockX())).replace("(y)", Integer.toString(this.location.getBlockY())).replace("(z)", "◑"), 0, 30, 0);
            }
            if (this.time == 4) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", Integer.toString(this.location.getBlockX())).replace("(y)", Integer.toString(this.location.getBlockY())).replace("(z)", "◕"), 0, 30, 0);
            }
            if (this.time == 3) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", Integer.toString(this.location.getBlockX())).replace("(y)", Integer.toString(this.location.getBlockY())).replace("(z)", "◕"), 0, 30, 0);
            }
            if (this.time == 2) {
                this.player.sendTitle(this.title, this.subtitle.replace("(x)", Integer.toString(this.location.getBlockX())).replace("(y)", Integer.toString(this.location.getBlockY())).replace("(z)", Integer.toString(this.location.getBlockZ())), 0, 30, 0);
            }
            // At time 1 nothing is sent, so the frame from time 2 stays up until the teleport.
            if (this.time == 0) {
                // The teleport runs before cancel, and cancel only stops later runs.
                randomTeleport.playerTpRandom(player);
                this.cancel();
            }
        } else {
            // Both error-damage keys must exist in the config, because replace is called on their
            // text. Replacing '&' with '§' turns the config's colour codes into Minecraft
            // formatting codes.
            final String titler = Main.getInstance().getConfiguration().getString("error-damage.title").replace('&', '§');
            final String subtilter = Main.getInstance().getConfiguration().getString("error-damage.subtitle").replace('&', '§');
            player.sendTitle(titler, subtilter, 0, 10, 0);
            this.cancel();
        }
    }
}
