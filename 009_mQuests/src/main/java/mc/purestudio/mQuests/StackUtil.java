package mc.purestudio.mQuests;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class StackUtil {

    // Returns a copy of the stack showing the owner's head; a stack whose meta is no head meta is returned as it is.
    static ItemStack setSkullOwner(ItemStack stack, String owner) {
        ItemStack skull = stack.clone();
        if (skull.getItemMeta() instanceof SkullMeta) {
            SkullMeta meta = (SkullMeta) skull.getItemMeta();
            meta.setOwner(owner);
            skull.setItemMeta(meta);
        }
        return skull;
    }

}
