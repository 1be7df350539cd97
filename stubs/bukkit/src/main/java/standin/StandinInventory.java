// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** An inventory: slots holding item stacks (null when empty), its title, holder and viewers. */
public class StandinInventory implements Inventory {
    final ItemStack[] items;
    private final InventoryHolder holder;
    private final InventoryType type;
    private final String title;
    private int maxStackSize = 64;
    final List<HumanEntity> viewers = new ArrayList<>();

    public StandinInventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.items = new ItemStack[size];
        this.title = title;
    }

    private static boolean empty(ItemStack item) {
        return item == null || item.getType() == Material.AIR || item.getAmount() <= 0;
    }

    /** "Title: slot=TYPE xN name", for the console. */
    static String describe(Inventory inventory) {
        StringBuilder text = new StringBuilder(String.valueOf(inventory.getTitle())).append(':');
        ItemStack[] contents = inventory.getContents();
        for (int i = 0; i < contents.length; i++) {
            if (!empty(contents[i])) {
                text.append(' ').append(i).append('=').append(item(contents[i]));
            }
        }
        return text.toString();
    }

    static String item(ItemStack item) {
        if (empty(item)) {
            return "AIR";
        }
        String text = item.getType() + (item.getDurability() != 0 ? ":" + item.getDurability() : "") + " x" + item.getAmount();
        if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
            text += " \"" + item.getItemMeta().getDisplayName() + "\"";
        }
        if (item.hasItemMeta() && item.getItemMeta().hasLore()) {
            text += " lore " + item.getItemMeta().getLore();
        }
        return text;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public int getMaxStackSize() {
        return maxStackSize;
    }

    @Override
    public void setMaxStackSize(int size) {
        maxStackSize = size;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return empty(items[index]) ? null : items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = empty(item) ? null : item;
    }

    /** The slots addItem and first look at. */
    int storageSize() {
        return items.length;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            ItemStack item = add[i];
            int amount = item.getAmount();
            for (int slot = 0; slot < storageSize() && amount > 0; slot++) {
                ItemStack here = items[slot];
                if (!empty(here) && here.isSimilar(item)) {
                    int room = Math.min(item.getMaxStackSize(), getMaxStackSize()) - here.getAmount();
                    int moved = Math.max(0, Math.min(room, amount));
                    here.setAmount(here.getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int slot = 0; slot < storageSize() && amount > 0; slot++) {
                if (empty(items[slot])) {
                    ItemStack put = item.clone();
                    int moved = Math.min(amount, Math.min(item.getMaxStackSize(), getMaxStackSize()));
                    put.setAmount(moved);
                    items[slot] = put;
                    amount -= moved;
                }
            }
            if (amount > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(amount);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    @Override
    public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < remove.length; i++) {
            ItemStack item = remove[i];
            int amount = item.getAmount();
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                ItemStack here = items[slot];
                if (!empty(here) && here.isSimilar(item)) {
                    int taken = Math.min(amount, here.getAmount());
                    amount -= taken;
                    if (taken == here.getAmount()) {
                        items[slot] = null;
                    } else {
                        here.setAmount(here.getAmount() - taken);
                    }
                }
            }
            if (amount > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(amount);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] copy = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) {
            copy[i] = getItem(i);
        }
        return copy;
    }

    @Override
    public void setContents(ItemStack[] contents) {
        if (contents.length > items.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
        }
        for (int i = 0; i < items.length; i++) {
            setItem(i, i < contents.length ? contents[i] : null);
        }
    }

    @Override
    public ItemStack[] getStorageContents() {
        return Arrays.copyOf(getContents(), storageSize());
    }

    @Override
    public boolean contains(Material material) {
        return first(material) >= 0;
    }

    @Override
    public boolean contains(ItemStack item) {
        return first(item) >= 0;
    }

    @Override
    public boolean contains(Material material, int amount) {
        int count = 0;
        for (ItemStack here : items) {
            if (!empty(here) && here.getType() == material) {
                count += here.getAmount();
            }
        }
        return count >= amount;
    }

    @Override
    public boolean contains(ItemStack item, int amount) {
        int count = 0;
        for (ItemStack here : items) {
            if (item != null && item.equals(here)) {
                count++;
            }
        }
        return count >= amount;
    }

    @Override
    public boolean containsAtLeast(ItemStack item, int amount) {
        int count = 0;
        for (ItemStack here : items) {
            if (!empty(here) && here.isSimilar(item)) {
                count += here.getAmount();
            }
        }
        return count >= amount;
    }

    @Override
    public HashMap<Integer, ? extends ItemStack> all(Material material) {
        HashMap<Integer, ItemStack> result = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            if (!empty(items[i]) && items[i].getType() == material) {
                result.put(i, items[i]);
            }
        }
        return result;
    }

    @Override
    public int first(Material material) {
        for (int i = 0; i < items.length; i++) {
            if (!empty(items[i]) && items[i].getType() == material) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int first(ItemStack item) {
        for (int i = 0; i < items.length; i++) {
            if (item != null && item.equals(items[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < storageSize(); i++) {
            if (empty(items[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void remove(Material material) {
        for (int i = 0; i < items.length; i++) {
            if (!empty(items[i]) && items[i].getType() == material) {
                items[i] = null;
            }
        }
    }

    @Override
    public void remove(ItemStack item) {
        for (int i = 0; i < items.length; i++) {
            if (item != null && item.equals(items[i])) {
                items[i] = null;
            }
        }
    }

    @Override
    public void clear(int index) {
        items[index] = null;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public List<HumanEntity> getViewers() {
        return new ArrayList<>(viewers);
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public ListIterator<ItemStack> iterator() {
        return Arrays.asList(getContents()).listIterator();
    }

    /** A player's inventory: 36 storage slots (0-8 the hotbar), then boots, leggings, chestplate, helmet, off hand. */
    public static final class PlayerInv extends StandinInventory implements PlayerInventory, EntityEquipment {
        private int held;

        PlayerInv(HumanEntity owner) {
            super(owner, InventoryType.PLAYER, 41, "Inventory");
        }

        @Override
        int storageSize() {
            return 36;
        }

        @Override
        public ItemStack[] getArmorContents() {
            return Arrays.copyOfRange(getContents(), 36, 40);
        }

        @Override
        public ItemStack getHelmet() {
            return getItem(39);
        }

        @Override
        public ItemStack getChestplate() {
            return getItem(38);
        }

        @Override
        public ItemStack getLeggings() {
            return getItem(37);
        }

        @Override
        public ItemStack getBoots() {
            return getItem(36);
        }

        @Override
        public void setArmorContents(ItemStack[] armor) {
            for (int i = 0; i < 4; i++) {
                setItem(36 + i, armor != null && i < armor.length ? armor[i] : null);
            }
        }

        @Override
        public void setHelmet(ItemStack helmet) {
            setItem(39, helmet);
        }

        @Override
        public void setChestplate(ItemStack chestplate) {
            setItem(38, chestplate);
        }

        @Override
        public void setLeggings(ItemStack leggings) {
            setItem(37, leggings);
        }

        @Override
        public void setBoots(ItemStack boots) {
            setItem(36, boots);
        }

        @Override
        public ItemStack getItem(EquipmentSlot slot) {
            return slot == EquipmentSlot.HAND ? getItemInMainHand() : getItemInOffHand();
        }

        @Override
        public void setItem(EquipmentSlot slot, ItemStack item) {
            if (slot == EquipmentSlot.HAND) {
                setItemInMainHand(item);
            } else {
                setItemInOffHand(item);
            }
        }

        @Override
        public ItemStack getItemInMainHand() {
            ItemStack item = getItem(held);
            return item == null ? new ItemStack(Material.AIR) : item;
        }

        @Override
        public void setItemInMainHand(ItemStack item) {
            setItem(held, item);
        }

        @Override
        public ItemStack getItemInOffHand() {
            ItemStack item = getItem(40);
            return item == null ? new ItemStack(Material.AIR) : item;
        }

        @Override
        public void setItemInOffHand(ItemStack item) {
            setItem(40, item);
        }

        @Override
        public ItemStack getItemInHand() {
            return getItemInMainHand();
        }

        @Override
        public void setItemInHand(ItemStack stack) {
            setItemInMainHand(stack);
        }

        @Override
        public int getHeldItemSlot() {
            return held;
        }

        @Override
        public void setHeldItemSlot(int slot) {
            if (slot < 0 || slot > 8) {
                throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
            }
            held = slot;
        }

        @Override
        public HumanEntity getHolder() {
            return (HumanEntity) super.getHolder();
        }
    }

    /** What a player has open: a top inventory over the player's own. */
    static final class View extends InventoryView {
        private final Inventory top;
        private final Inventory bottom;
        private final HumanEntity player;

        View(Inventory top, Inventory bottom, HumanEntity player) {
            this.top = top;
            this.bottom = bottom;
            this.player = player;
        }

        @Override
        public Inventory getTopInventory() {
            return top;
        }

        @Override
        public Inventory getBottomInventory() {
            return bottom;
        }

        @Override
        public HumanEntity getPlayer() {
            return player;
        }

        @Override
        public InventoryType getType() {
            return top.getType();
        }

        @Override
        public ItemStack getItem(int slot) {
            ItemStack item = super.getItem(slot);
            return item == null ? new ItemStack(Material.AIR) : item;
        }
    }

    /** What a mob wears and holds. */
    static final class Equipment implements EntityEquipment {
        private final ItemStack[] slots = new ItemStack[5];

        private ItemStack get(int i) {
            return slots[i] == null ? new ItemStack(Material.AIR) : slots[i];
        }

        @Override
        public ItemStack getItemInMainHand() {
            return get(4);
        }

        @Override
        public void setItemInMainHand(ItemStack item) {
            slots[4] = item;
        }

        @Override
        public ItemStack getHelmet() {
            return get(3);
        }

        @Override
        public void setHelmet(ItemStack helmet) {
            slots[3] = helmet;
        }

        @Override
        public ItemStack getChestplate() {
            return get(2);
        }

        @Override
        public void setChestplate(ItemStack chestplate) {
            slots[2] = chestplate;
        }

        @Override
        public ItemStack getLeggings() {
            return get(1);
        }

        @Override
        public void setLeggings(ItemStack leggings) {
            slots[1] = leggings;
        }

        @Override
        public ItemStack getBoots() {
            return get(0);
        }

        @Override
        public void setBoots(ItemStack boots) {
            slots[0] = boots;
        }

        @Override
        public ItemStack[] getArmorContents() {
            return new ItemStack[]{get(0), get(1), get(2), get(3)};
        }
    }
}
