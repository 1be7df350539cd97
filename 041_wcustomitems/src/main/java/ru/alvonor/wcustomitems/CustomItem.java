/*
 * Holds one configured custom item: its name, persistent UUID, item stack, cooldown, messages,
 * bypass permission and whether a use consumes one item. The stack is tagged with the UUID under
 * customitem-uuid, so CustomItemManager can later map a held stack back to this object. activate
 * is the hook that subclasses fill in.
 */
package ru.alvonor.wcustomitems;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.alvonor.wcustomitems.item.ItemNBTWrapper;

public class CustomItem {
    private String name;
    private UUID uuid;
    private ItemStack item;
    private int cooldown;
    private CustomItemType type;
    public CustomItemType getType(){
        return type;
    }
    public void setUUID(UUID uuid){
        this.uuid = uuid;
    }
    public CustomItem(String name, UUID uuid, ItemStack item, int cooldown, CustomItemType type){
        this.name = name;
        this.type = type;
        // The UUID must be set before setItem, which writes it into the stack's tag; a null UUID
        // would fail there.
        this.uuid = uuid;
        setItem(item);
        setCooldown(cooldown);
    }
    /**
     * Does nothing here; Artifact overrides it to run its abilities.
     */
    public void activate(Player player){

    }
    private boolean diminish;
    private String cooldownMessage;
    private String activateMessage;
    private String cooldownPermission;

    public boolean isDiminish() {
        return diminish;
    }

    public String getCooldownPermission() {
        return cooldownPermission;
    }

    public String getCooldownMessage() {
        return cooldownMessage;
    }


    public void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }

    public void setActivateMessage(String activateMessage) {
        this.activateMessage = activateMessage;
    }


    public void setDiminish(boolean diminish) {
        this.diminish = diminish;
    }

    public String getName() {
        return name;
    }

    public void setCooldownPermission(String cooldownPermission) {
        this.cooldownPermission = cooldownPermission;
    }

    public void setItem(ItemStack item) {
        // The wrapper's result is stored rather than the argument, so getItem returns the tagged
        // stack.
        ItemNBTWrapper wrapper = new ItemNBTWrapper(item);
        wrapper.setNBT("customitem-uuid", uuid.toString());
        this.item = wrapper.getItem();
    }

    public int getCooldown() {
        return cooldown;
    }

    public String getActivateMessage() {
        return activateMessage;
    }

    public ItemStack getItem() {
        return item;
    }


    public UUID getUUID() {
        return uuid;
    }

    public void setCooldownMessage(String cooldownMessage) {
        this.cooldownMessage = cooldownMessage;
    }
}
