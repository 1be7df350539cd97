// Stand-in for BenioApi's menu API: template builder, open sessions by inventory, and the click/close listener.
package ru.abstractcoder.benioapi.gui.template;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import ru.abstractcoder.benioapi.gui.template.click.Click;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;

public class MenuApi implements Listener {

    private final Plugin plugin;
    private final Map<Inventory, MenuSession<?>> sessions = new IdentityHashMap<>();

    public MenuApi(Plugin plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public MenuTemplateBuilder getTemplateBuilder() {
        return new MenuTemplateBuilder(this);
    }

    public SessionResolver getSessionResolver() {
        return new SessionResolver();
    }

    void track(MenuSession<?> session) {
        sessions.put(session.getInventory(), session);
    }

    boolean isOpen(MenuSession<?> session) {
        return sessions.get(session.getInventory()) == session;
    }

    @EventHandler
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onClick(InventoryClickEvent event) {
        MenuSession session = sessions.get(event.getView().getTopInventory());
        if (session == null) {
            return;
        }
        event.setCancelled(true);
        MenuItem item = (MenuItem) session.slots.get(event.getRawSlot());
        if (item != null) {
            item.click(new Click(session.getOwner(), event, session));
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        MenuSession<?> session = sessions.remove(event.getInventory());
        if (session != null && session.updater != null && session.getInventory() == event.getInventory()) {
            session.updater.cancel();
        }
    }

    public class SessionResolver {
        @SuppressWarnings("unchecked")
        public <T extends GuiUser, S extends MenuSession<T>> List<S> getAllOpenedSessions(MenuTemplate<T, S> template) {
            List<S> result = new ArrayList<>();
            for (MenuSession<?> session : sessions.values()) {
                if (session.getTemplate() == template) {
                    result.add((S) session);
                }
            }
            return result;
        }
    }
}
