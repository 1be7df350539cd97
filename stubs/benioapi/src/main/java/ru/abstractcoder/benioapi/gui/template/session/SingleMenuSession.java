// Stand-in for BenioApi's session of a one-page menu.
package ru.abstractcoder.benioapi.gui.template.session;

import ru.abstractcoder.benioapi.gui.template.MenuTemplate;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;

public class SingleMenuSession<T extends GuiUser> extends MenuSession<T> {

    public SingleMenuSession(MenuTemplate<T, ?> template, T owner) {
        super(template, owner);
    }

    /** Draws the items again (per-session icons are asked anew). */
    public void updateItems() {
        render();
    }
}
