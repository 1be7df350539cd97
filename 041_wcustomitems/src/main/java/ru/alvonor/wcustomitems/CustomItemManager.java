/*
 * Keeps the registry of loaded artifacts and runes and turns right-clicks with a tagged stack into
 * item activations. Items are read from the artifacts and runes config sections through the two
 * sub-managers, at construction and again on reloadSystem. onUse finds the item by the stack's
 * customitem-uuid tag and checks disabled worlds and the per-player cooldown. It then activates
 * the item, may consume one from the stack, messages the player and cancels the event.
 */
package ru.alvonor.wcustomitems;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

import ru.alvonor.wcustomitems.artifact.Artifact;
import ru.alvonor.wcustomitems.artifact.ArtifactManager;
import ru.alvonor.wcustomitems.item.ItemNBTWrapper;
import ru.alvonor.wcustomitems.rune.Rune;
import ru.alvonor.wcustomitems.rune.RuneManager;
import ru.alvonor.wcustomitems.tools.Cooldown;
import ru.alvonor.wcustomitems.tools.Logger;
import ru.alvonor.wcustomitems.tools.Utils;

public class CustomItemManager implements Listener {
    private List<CustomItem> items = new ArrayList<>();
    private ArtifactManager artifactManager = new ArtifactManager();
    private RuneManager runeManager = new RuneManager();
    private Logger logger = new Logger(getClass().getSimpleName());
    public List<CustomItem> getItems() {
        return items;
    }

    public Logger getLogger() {
        return logger;
    }

    public RuneManager getRuneManager() {
        return runeManager;
    }

    public List<Artifact> getArtifacts(){
        // The cast relies on every ARTIFACT-typed entry being an Artifact, as ArtifactManager
        // builds them.
        return items.stream().filter(customItem -> {
            if(customItem.getType() == CustomItemType.ARTIFACT) return true;
            return false;
        }).map(customItem -> (Artifact) customItem).collect(Collectors.toList());
    }
    public CustomItem getItem(ItemStack item){
        // Matches against the UUID string stored in the stack's customitem-uuid tag; an untagged
        // stack, or one whose UUID belongs to no loaded item, yields null.
        return items.stream().filter(customItem -> {
            ItemNBTWrapper wrapper = new ItemNBTWrapper(item);
            if(!wrapper.hasKey("customitem-uuid")) return false;
            String uuid = wrapper.getValue("customitem-uuid");
            return customItem.getUUID().toString().equals(uuid);
        }).findAny().orElse(null);
    }
    public void add(CustomItem customItem){
        items.add(customItem);
        getLogger().info("Предмет " + customItem.getName() + " успешно зарегистрирован.");
    }

    public List<Rune> getRunes() {
        return items.stream().filter(customItem -> {
            if(customItem.getType() == CustomItemType.RUNE) return true;
            return false;
        }).map(customItem -> (Rune) customItem).collect(Collectors.toList());
    }
    public void loadItems(){

        // Each key under artifacts becomes the path artifacts.<key>, e.g. artifacts.storm;
        // artifacts load before runes.
        Utils.getSection("artifacts").forEach(name -> {
            add(getArtifactManager().loadArtifact(Utils.getConfig(), "artifacts." + name));
        });
        Utils.getSection("runes").forEach(name -> {
            add(getRuneManager().loadRune(Utils.getConfig(), "runes." + name));
        });
    }

    public ArtifactManager getArtifactManager() {
        return artifactManager;
    }


    @EventHandler
    public void onUse(PlayerInteractEvent event){
        // Only right-clicks on air or on a block go on; left-clicks and physical actions return
        // early.
        if(event.getAction() != Action.RIGHT_CLICK_AIR){
            if(event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        }
        CustomItem customItem = getItem(event.getItem());
        if(customItem == null) return;
        if(Utils.getStringList("disable-worlds").contains(event.getPlayer().getWorld().getName())){
            // The message key carries the type in lower case, e.g. world-disabled-artifact or
            // world-disabled-rune.
            Utils.sendMessage(event.getPlayer(), Utils.getMessage("world-disabled-" + customItem.getType().name().toLowerCase()));
            return;
        }
        // With a bypass permission set, players who hold it skip the cooldown; without one,
        // operators skip it. The cooldown key is customitem:<name>, so all stacks of one item
        // share one cooldown per player.
        if(customItem.getCooldownPermission() != null){
            if(!event.getPlayer().hasPermission(customItem.getCooldownPermission())){
                if(Cooldown.hasCooldown(event.getPlayer(), "customitem:" + customItem.getName())){
                    if(customItem.getCooldownMessage() != null){
                        int time = Cooldown.getCooldown(event.getPlayer(),"customitem:" + customItem.getName());
                        // %format% in the cooldown message is replaced by the remaining time as
                        // formatted by Utils.format.
                        String format = Utils.format(time);
                        String message = customItem.getCooldownMessage().replace("%format%", format);
                        Utils.sendMessage(event.getPlayer(), message);
                    }
                    event.setCancelled(true);
                    return;
                }else{
                    // The cooldown starts before activate runs, so it applies whatever the
                    // activation does.
                    Cooldown.addCooldown(event.getPlayer(), "customitem:" + customItem.getName(), customItem.getCooldown());
                }
            }
        }else{
            if(!event.getPlayer().isOp()){
                if(Cooldown.hasCooldown(event.getPlayer(), "customitem:" + customItem.getName())){
                    if(customItem.getCooldownMessage() != null){
                        int time = Cooldown.getCooldown(event.getPlayer(),"customitem:" + customItem.getName());
                        String format = Utils.format(time);
                        String message = customItem.getCooldownMessage().replace("%format%", format);
                        Utils.sendMessage(event.getPlayer(), message);
                    }
                    event.setCancelled(true);
                    return;
                }else{
                    Cooldown.addCooldown(event.getPlayer(), "customitem:" + customItem.getName(), customItem.getCooldown());
                }
            }
        }

        customItem.activate(event.getPlayer());
        if(customItem.isDiminish()){
            // Lowers the held stack by one and writes it back to the hand the event came from.
            ItemStack item = event.getItem();
            item.setAmount(item.getAmount() -1);
            if(event.getHand() == EquipmentSlot.HAND){
                event.getPlayer().getInventory().setItemInMainHand(item);
            }else if(event.getHand() == EquipmentSlot.OFF_HAND){
                event.getPlayer().getInventory().setItemInOffHand(item);
            }
        }
        if(customItem.getActivateMessage() != null){
            Utils.sendMessage(event.getPlayer(), customItem.getActivateMessage());
        }
        // Successful uses are cancelled too, so the held item's normal right-click action does not
        // also happen.
        event.setCancelled(true);
    }

    public void reloadSystem(){
        // The config is reloaded before clearing, so loadItems reads the new values; artifact
        // UUIDs kept in Data let stacks already handed out still match.
        Utils.reloadConfig();
        items.clear();
        loadItems();
    }

    public CustomItem getItem(String name) {
        // Case-insensitive; returns the first match or null.
        return items.stream().filter(customItem -> customItem.getName().equalsIgnoreCase(name)).findAny().orElse(null);
    }

    public CustomItemManager(){
        // Items load as soon as the manager exists, so the plugin's config must already be saved
        // and available.
        loadItems();
    }
}
