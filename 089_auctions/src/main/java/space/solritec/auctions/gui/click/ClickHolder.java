package space.solritec.auctions.gui.click;

import org.bukkit.event.inventory.ClickType;

/**
 * Класс, который является слушателем нажатия на кнопку
 *
 */
public interface ClickHolder {

    /**
     * При нажатии на слот
     *
     * @param type тип нажатия
     */
    void click(ClickType type);
}
