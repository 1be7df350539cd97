package me.norrarel.destroyspleef;

/**
 * Параметры доступа к командам плагина.
 *
 */
public enum Perms {

    /**
     * Each constant holds the permission node checked for its subcommand and used as a key in the
     * help map.
     */
    RELOAD("destroyspleef.reload"),
    VERSION("destroyspleef.version"),
    SET("destroyspleef.set");

    private final String permissions;

    private Perms(String permissions) {
        this.permissions = permissions;
    }

    /**
     * Permission
     *
     * @return разрешение для команды
     */
    public String getPermission() {
        return permissions;
    }

}
