// Stand-in for BenioApi's template builders (one-page and paged menus).
package ru.abstractcoder.benioapi.gui.template;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntPredicate;
import ru.abstractcoder.benioapi.gui.template.inventory.ChestInventoryFactory;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.issuer.UserMapper;
import ru.abstractcoder.benioapi.gui.template.item.DynamicMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.FixedMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;
import ru.abstractcoder.benioapi.gui.template.session.PaginatedMenuSession;
import ru.abstractcoder.benioapi.gui.template.session.SingleMenuSession;

public class MenuTemplateBuilder {

    private final MenuApi menuApi;

    MenuTemplateBuilder(MenuApi menuApi) {
        this.menuApi = menuApi;
    }

    public <T extends GuiUser> SingleTemplateBuilder<T, SingleMenuSession<T>> customSingleTemplate(UserMapper<T> userMapper) {
        return new SingleTemplateBuilder<>(menuApi, userMapper, SingleMenuSession::new);
    }

    public <T extends GuiUser> PaginatedTemplateBuilder<T, PaginatedMenuSession<T>> customPaginatedTemplate(UserMapper<T> userMapper) {
        return new PaginatedTemplateBuilder<>(menuApi, userMapper, PaginatedMenuSession::new);
    }

    public static class SingleTemplateBuilder<T extends GuiUser, S extends SingleMenuSession<T>> {
        private final MenuApi menuApi;
        private final UserMapper<T> userMapper;
        private final BiFunction<MenuTemplate<T, S>, T, S> sessionFactory;
        private final List<MenuItem<T, S, FixedMenuIcon>> items = new ArrayList<>();
        private ChestInventoryFactory<T, S> inventoryFactory;
        private int updaterTicks;
        private Consumer<S> updater;

        SingleTemplateBuilder(MenuApi menuApi, UserMapper<T> userMapper, BiFunction<MenuTemplate<T, S>, T, S> sessionFactory) {
            this.menuApi = menuApi;
            this.userMapper = userMapper;
            this.sessionFactory = sessionFactory;
        }

        public SingleTemplateBuilder<T, S> item(MenuItem<T, S, FixedMenuIcon> item) {
            items.add(item);
            return this;
        }

        public SingleTemplateBuilder<T, S> inventoryFactory(ChestInventoryFactory<T, S> inventoryFactory) {
            this.inventoryFactory = inventoryFactory;
            return this;
        }

        public SingleTemplateBuilder<T, S> withUpdater(int ticks, Consumer<S> updater) {
            this.updaterTicks = ticks;
            this.updater = updater;
            return this;
        }

        public MenuTemplate<T, S> build() {
            return new MenuTemplate<>(menuApi, userMapper, sessionFactory, inventoryFactory, items, null, null, updaterTicks, updater);
        }
    }

    public static class PaginatedTemplateBuilder<T extends GuiUser, S extends PaginatedMenuSession<T>> {
        private final MenuApi menuApi;
        private final UserMapper<T> userMapper;
        private final BiFunction<MenuTemplate<T, S>, T, S> sessionFactory;
        private final List<MenuItem<T, S, FixedMenuIcon>> items = new ArrayList<>();
        private ChestInventoryFactory<T, S> inventoryFactory;
        private IntPredicate contentSlots = slot -> true;
        private Function<S, List<MenuItem<T, S, DynamicMenuIcon>>> content;
        private int updaterTicks;
        private Consumer<S> updater;

        PaginatedTemplateBuilder(MenuApi menuApi, UserMapper<T> userMapper, BiFunction<MenuTemplate<T, S>, T, S> sessionFactory) {
            this.menuApi = menuApi;
            this.userMapper = userMapper;
            this.sessionFactory = sessionFactory;
        }

        public PaginatedTemplateBuilder<T, S> dynamicContentSlotSelector(IntPredicate contentSlots) {
            this.contentSlots = contentSlots;
            return this;
        }

        public PaginatedTemplateBuilder<T, S> perSessionDynamicContent(Function<S, List<MenuItem<T, S, DynamicMenuIcon>>> content) {
            this.content = content;
            return this;
        }

        public PaginatedTemplateBuilder<T, S> staticItem(MenuItem<T, S, FixedMenuIcon> item) {
            items.add(item);
            return this;
        }

        public PaginatedTemplateBuilder<T, S> inventoryFactory(ChestInventoryFactory<T, S> inventoryFactory) {
            this.inventoryFactory = inventoryFactory;
            return this;
        }

        public PaginatedTemplateBuilder<T, S> withUpdater(int ticks, Consumer<S> updater) {
            this.updaterTicks = ticks;
            this.updater = updater;
            return this;
        }

        public MenuTemplate<T, S> build() {
            return new MenuTemplate<>(menuApi, userMapper, sessionFactory, inventoryFactory, new ArrayList<>(items),
                    contentSlots, content, updaterTicks, updater);
        }
    }
}
