// Stand-in for BenioApi's chest inventory factory: rows and a fixed or per-session title.
package ru.abstractcoder.benioapi.gui.template.inventory;

import java.util.function.Function;
import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;
import ru.abstractcoder.benioapi.util.builder.Builders;

public class ChestInventoryFactory<T extends GuiUser, S extends MenuSession<T>> {

    private final int rows;
    private final Function<S, String> title;

    private ChestInventoryFactory(int rows, Function<S, String> title) {
        this.rows = rows;
        this.title = title;
    }

    public static <T extends GuiUser, S extends MenuSession<T>> Builder<T, S> builder() {
        return new Builder<>();
    }

    public String title(S session) {
        return title.apply(session);
    }

    public Inventory create(S session, String title) {
        return Bukkit.createInventory(null, rows * 9, title);
    }

    public static class Builder<T extends GuiUser, S extends MenuSession<T>> implements Builders.Builder<ChestInventoryFactory<T, S>> {
        private int rows = 6;
        private Function<S, String> title = session -> "";

        public Builder<T, S> cachedTitle(String title) {
            this.title = session -> title;
            return this;
        }

        public Builder<T, S> perSessionTitle(Function<S, String> title) {
            this.title = title;
            return this;
        }

        public Builder<T, S> cachedRows(int rows) {
            this.rows = rows;
            return this;
        }

        @Override
        public ChestInventoryFactory<T, S> build() {
            return new ChestInventoryFactory<>(rows, title);
        }
    }
}
