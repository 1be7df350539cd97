/*
 * Lists the plugin's permission names; getPermission prefixes each with "destroyhealthindicator.",
 * so TOGGLE yields "destroyhealthindicator.toggle".
 */
package me.norrarel.destroyhealthindicator.common;

public enum Permsissions {

    RELOAD("reload"),
    VERSION("version"),
    TOGGLE("toggle"),
    CDCMDBYPASS("cdcmdbypass");

    private final String permissions;

    Permsissions(String permissions) {
        this.permissions = permissions;
    }

    /**
     * GET PERMISSION
     * NODE.
     *
     * @return PERMISSION NODE
     */
    public String getPermission() {
        return "destroyhealthindicator." + permissions;
    }

}
