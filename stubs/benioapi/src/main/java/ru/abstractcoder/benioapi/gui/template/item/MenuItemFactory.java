// Stand-in for BenioApi's menu item factory.
package ru.abstractcoder.benioapi.gui.template.item;

import java.util.function.Consumer;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;

public final class MenuItemFactory {

    public static <T extends GuiUser, S extends MenuSession<T>, I extends MenuIcon> MenuItem<T, S, I> create(Consumer<MenuItem<T, S, I>> setup) {
        MenuItem<T, S, I> item = new MenuItem<>();
        setup.accept(item);
        return item;
    }
}
