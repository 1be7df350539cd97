// Stand-in for the server internals class of this name (the real server cannot be had here).
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.Player;

public class WorldServer {
    private final org.bukkit.World world;

    public WorldServer(org.bukkit.World world) {
        this.world = world;
    }

    /** A block event (a chest lid, a note): shown to the players of the world as "[NAME] [block action] ...". */
    public void playBlockAction(BlockPosition position, Block block, int action, int param) {
        for (Player player : world.getPlayers()) {
            standin.Out.line("[" + player.getName() + "] [block action] " + block + " at " + position + ": " + action + " " + param);
        }
    }
}
