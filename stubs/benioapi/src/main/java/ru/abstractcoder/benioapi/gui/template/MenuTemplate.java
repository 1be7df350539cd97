// Stand-in for BenioApi's menu template: builds a session's inventory from static items and, paged, the content.
package ru.abstractcoder.benioapi.gui.template;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntPredicate;
import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import ru.abstractcoder.benioapi.gui.template.inventory.ChestInventoryFactory;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.issuer.UserMapper;
import ru.abstractcoder.benioapi.gui.template.item.DynamicMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.FixedMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;
import ru.abstractcoder.benioapi.gui.template.session.PaginatedMenuSession;

public class MenuTemplate<T extends GuiUser, S extends MenuSession<T>> {

    private final MenuApi menuApi;
    private final UserMapper<T> userMapper;
    private final BiFunction<MenuTemplate<T, S>, T, S> sessionFactory;
    private final ChestInventoryFactory<T, S> inventoryFactory;
    private final List<MenuItem<T, S, FixedMenuIcon>> staticItems;
    private final IntPredicate contentSlots;
    private final Function<S, List<MenuItem<T, S, DynamicMenuIcon>>> content;
    private final int updaterTicks;
    private final Consumer<S> updater;

    MenuTemplate(MenuApi menuApi, UserMapper<T> userMapper, BiFunction<MenuTemplate<T, S>, T, S> sessionFactory,
                 ChestInventoryFactory<T, S> inventoryFactory, List<MenuItem<T, S, FixedMenuIcon>> staticItems,
                 IntPredicate contentSlots, Function<S, List<MenuItem<T, S, DynamicMenuIcon>>> content,
                 int updaterTicks, Consumer<S> updater) {
        this.menuApi = menuApi;
        this.userMapper = userMapper;
        this.sessionFactory = sessionFactory;
        this.inventoryFactory = inventoryFactory;
        this.staticItems = staticItems;
        this.contentSlots = contentSlots;
        this.content = content;
        this.updaterTicks = updaterTicks;
        this.updater = updater;
    }

    public UserMapper<T> getUserMapper() {
        return userMapper;
    }

    /** Opens the template's inventory for the user and starts its updater. */
    public S createSession(T user) {
        S session = sessionFactory.apply(this, user);
        render(session);
        if (updater != null && session.inventory != null) {
            session.updater = Bukkit.getScheduler().runTaskTimer(menuApi.getPlugin(), () -> {
                if (menuApi.isOpen(session)) {
                    updater.accept(session);
                }
            }, updaterTicks, updaterTicks);
        }
        return session;
    }

    public S createSession(org.bukkit.entity.Player player) {
        return createSession(userMapper.transform(player));
    }

    /** Fills the session's inventory; a new title opens a new inventory. */
    @SuppressWarnings("unchecked")
    public void render(MenuSession<T> given) {
        S session = (S) given;
        String title = inventoryFactory.title(session);
        Inventory inventory = title.equals(session.title) ? session.inventory : inventoryFactory.create(session, title);
        inventory.clear();
        session.slots.clear();
        if (content != null) {
            PaginatedMenuSession<T> paged = (PaginatedMenuSession<T>) session;
            if (paged.content == null) {
                paged.content = content.apply(session);
            }
            List<Integer> slots = new ArrayList<>();
            for (int slot = 0; slot < inventory.getSize(); slot++) {
                if (contentSlots.test(slot)) {
                    slots.add(slot);
                }
            }
            paged.pages = Math.max(1, (paged.content.size() + slots.size() - 1) / slots.size());
            int page = Math.min(paged.getPageCursor().currentPage(), paged.pages);
            for (int i = 0; i < slots.size() && (page - 1) * slots.size() + i < paged.content.size(); i++) {
                MenuItem<T, S, DynamicMenuIcon> item = (MenuItem<T, S, DynamicMenuIcon>) paged.content.get((page - 1) * slots.size() + i);
                inventory.setItem(slots.get(i), item.getIcon(session).getItem());
                session.slots.put(slots.get(i), item);
            }
        }
        for (MenuItem<T, S, FixedMenuIcon> item : staticItems) {
            if (item.isAvailable(session)) {
                FixedMenuIcon icon = item.getIcon(session);
                inventory.setItem(icon.getSlot(), icon.getItem());
                session.slots.put(icon.getSlot(), item);
            }
        }
        if (inventory != session.inventory) {
            session.inventory = inventory;
            session.title = title;
            menuApi.track(session);
            session.getOwner().getPlayer().openInventory(inventory);
        }
    }
}
