package app.storage;

import app.plugin.ServerPlugin;
import app.session.SessionDetails;

/** The VK links' rows, in table vk_links. */
public final class GroupStore {

    private GroupStore() {
    }

    public static void saveGroup(SessionDetails d) {
        ServerPlugin.getInstance().getCommandBuilder().update("REPLACE INTO vk_links (id, name, last_seen, active, verified, remembered,"
                + " authenticator, address) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", d.getId(), d.getName(), d.getLastSeen(), d.isActive(),
                d.isVerified(), d.isRemembered(), d.getAuthenticator() == null ? null : d.getAuthenticator().name(), d.getAddress());
    }

    public static void deleteGroup(Integer id) {
        ServerPlugin.getInstance().getCommandBuilder().update("DELETE FROM vk_links WHERE id = ?", id);
    }
}
