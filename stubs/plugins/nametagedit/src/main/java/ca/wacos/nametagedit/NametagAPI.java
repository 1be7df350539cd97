// Stand-in for the NametagEdit plug-in's API (the real plug-in can't be had): the static calls of other plug-ins.
package ca.wacos.nametagedit;

public class NametagAPI {
    /** Stores the player's name-tag prefix and shows it at once when he is online. */
    public static void setPrefix(String player, String prefix) {
        NametagEdit.getInstance().getNteHandler().setPrefix(player, prefix);
    }
}
