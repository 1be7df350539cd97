// Stand-in for BenioApi's menu click: who clicked, the Bukkit event and the session.
package ru.abstractcoder.benioapi.gui.template.click;

import org.bukkit.event.inventory.InventoryClickEvent;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;

public class Click<T extends GuiUser, S extends MenuSession<T>> {

    private final T issuer;
    private final InventoryClickEvent event;
    private final S session;

    public Click(T issuer, InventoryClickEvent event, S session) {
        this.issuer = issuer;
        this.event = event;
        this.session = session;
    }

    public T getIssuer() {
        return issuer;
    }

    public InventoryClickEvent getEvent() {
        return event;
    }

    public S getSession() {
        return session;
    }
}
