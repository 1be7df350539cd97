package app.storage;

import app.loader.StringLookup;
import app.plugin.ServerPlugin;
import app.session.CachedSession;

/** The players' rows (the same columns SessionManager.loadSession reads), in table players. */
public final class PlayerStore {

    private PlayerStore() {
    }

    public static void savePlayer(CachedSession s) {
        ServerPlugin.getInstance().getCommandBuilder().update("REPLACE INTO players (" + StringLookup.getKeyColumn() + ", "
                + StringLookup.getNameColumn() + ", " + StringLookup.getOwnerColumn() + ", " + StringLookup.getTokenColumn() + ", "
                + StringLookup.getExpiresColumn() + ", " + StringLookup.getCreatedColumn() + ", " + StringLookup.getLockedColumn()
                + ") VALUES (?, ?, ?, ?, ?, ?, ?)", s.getKey(), s.getName(), s.getOwner(), s.getToken(), s.getExpiresAt(), s.getCreatedAt(), s.isLocked());
    }

    public static void deletePlayer(String key) {
        ServerPlugin.getInstance().getCommandBuilder().update("DELETE FROM players WHERE " + StringLookup.getKeyColumn() + " = ?", key);
    }
}
