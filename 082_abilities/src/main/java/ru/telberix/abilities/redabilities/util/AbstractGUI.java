package ru.telberix.abilities.redabilities.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.telberix.abilities.Helper;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A chest menu for one player: subclasses draw buttons in constructGUI and bind slots to
 * Clickables. Clicks in the menu are cancelled and handed to the slot's Clickable.
 */
public abstract class AbstractGUI {

    private static final Map<Inventory, AbstractGUI> OPEN = new HashMap<>();
    private static Listener listener;

    protected final Player player;
    protected Inventory inventory;
    private final Map<Integer, Clickable> clickables = new HashMap<>();
    private final List<OnClose> onCloses = new ArrayList<>();

    public AbstractGUI(Player player) {
        this.player = player;
    }

    protected abstract void constructGUI();

    protected abstract void registerClickables();

    protected abstract void registerOnCloses();

    protected void init(String title, int size) {
        registerListener();
        inventory = Bukkit.createInventory(null, size, title);
        constructGUI();
        registerClickables();
        registerOnCloses();
        OPEN.put(inventory, this);
        player.openInventory(inventory);
    }

    protected void createButton(int slot, ItemStack item, String name, String... lore) {
        ItemStack button = item.clone();
        ItemMeta meta = button.getItemMeta();
        meta.setDisplayName(Helper.colorize(name));
        List<String> lines = new ArrayList<>();
        for (String line : Arrays.asList(lore)) {
            lines.add(Helper.colorize(line));
        }
        meta.setLore(lines);
        button.setItemMeta(meta);
        inventory.setItem(slot, button);
    }

    protected void createButton(int slot, Material material, String name, String... lore) {
        createButton(slot, new ItemStack(material), name, lore);
    }

    protected void registerClickable(int slot, Clickable clickable) {
        clickables.put(slot, clickable);
    }

    protected void registerOnClose(OnClose onClose) {
        onCloses.add(onClose);
    }

    private static void registerListener() {
        if (listener != null) {
            return;
        }
        listener = new Listener() {
            @EventHandler
            public void click(InventoryClickEvent e) {
                AbstractGUI gui = OPEN.get(e.getInventory());
                if (gui == null) {
                    return;
                }
                e.setCancelled(true);
                Clickable clickable = gui.clickables.get(e.getRawSlot());
                if (clickable != null && e.getWhoClicked() instanceof Player) {
                    clickable.Clickable((Player) e.getWhoClicked(), e.getInventory(), e.getCurrentItem(), e.getRawSlot(), e.getClick());
                }
            }

            @EventHandler
            public void close(InventoryCloseEvent e) {
                AbstractGUI gui = OPEN.remove(e.getInventory());
                if (gui != null) {
                    for (OnClose onClose : gui.onCloses) {
                        onClose.OnClose((Player) e.getPlayer(), e.getInventory());
                    }
                }
            }
        };
        JavaPlugin plugin = JavaPlugin.getProvidingPlugin(AbstractGUI.class);
        Bukkit.getPluginManager().registerEvents(listener, plugin);
    }
}
