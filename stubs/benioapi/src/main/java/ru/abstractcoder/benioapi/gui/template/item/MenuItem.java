// Stand-in for BenioApi's menu item: a cached or per-session icon, a click action and availability checks.
package ru.abstractcoder.benioapi.gui.template.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import ru.abstractcoder.benioapi.gui.template.click.Click;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;

public class MenuItem<T extends GuiUser, S extends MenuSession<T>, I extends MenuIcon> {

    private Function<S, I> icon = session -> null;
    private Consumer<Click<T, S>> onClick = click -> { };
    private final List<Predicate<S>> availability = new ArrayList<>();

    public void cachedIcon(I icon) {
        this.icon = session -> icon;
    }

    public void perSessionIcon(Function<S, I> icon) {
        this.icon = icon;
    }

    public void onClick(Consumer<Click<T, S>> onClick) {
        this.onClick = onClick;
    }

    public void addAvailability(Predicate<S> predicate) {
        availability.add(predicate);
    }

    public boolean isAvailable(S session) {
        return availability.stream().allMatch(p -> p.test(session));
    }

    public I getIcon(S session) {
        return icon.apply(session);
    }

    public void click(Click<T, S> click) {
        onClick.accept(click);
    }
}
