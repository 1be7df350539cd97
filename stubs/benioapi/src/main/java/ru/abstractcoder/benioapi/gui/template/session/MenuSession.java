// Stand-in for BenioApi's menu session: one user's open inventory of a template, the slots' items and the updater.
package ru.abstractcoder.benioapi.gui.template.session;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitTask;
import ru.abstractcoder.benioapi.gui.template.MenuTemplate;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;

public abstract class MenuSession<T extends GuiUser> {

    private final MenuTemplate<T, ?> template;
    private final T owner;
    public Inventory inventory;
    public String title;
    public BukkitTask updater;
    public final Map<Integer, MenuItem<T, ?, ?>> slots = new HashMap<>();

    protected MenuSession(MenuTemplate<T, ?> template, T owner) {
        this.template = template;
        this.owner = owner;
    }

    public MenuTemplate<T, ?> getTemplate() {
        return template;
    }

    public T getOwner() {
        return owner;
    }

    public Inventory getInventory() {
        return inventory;
    }

    protected void render() {
        template.render(this);
    }
}
