// Stand-in for BenioApi's session of a paged menu: the content list (cached until updateCache) and the page cursor.
package ru.abstractcoder.benioapi.gui.template.session;

import java.util.List;
import ru.abstractcoder.benioapi.gui.template.MenuTemplate;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;

public class PaginatedMenuSession<T extends GuiUser> extends MenuSession<T> {

    public List<? extends MenuItem<T, ?, ?>> content;
    public int pages = 1;
    private final PageCursor pageCursor = new PageCursor();

    public PaginatedMenuSession(MenuTemplate<T, ?> template, T owner) {
        super(template, owner);
    }

    /** Asks the template for the content again and draws it. */
    public void updateCache() {
        content = null;
        render();
    }

    public PageCursor getPageCursor() {
        return pageCursor;
    }

    /** Pages count from 1. */
    public class PageCursor {
        private int page = 1;

        public int currentPage() {
            return page;
        }

        public boolean hasNext() {
            return page < pages;
        }

        public boolean hasPrevious() {
            return page > 1;
        }

        public void switchNext() {
            switchTo(page + 1);
        }

        public void switchPrevious() {
            switchTo(page - 1);
        }

        public void switchTo(int page) {
            this.page = Math.max(1, Math.min(page, pages));
            render();
        }
    }
}
