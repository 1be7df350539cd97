package me.norrarel.destroyhealthindicator.listeners;

import java.util.Locale;

import me.norrarel.destroyhealthindicator.DestroyHealthIndicator;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * The health indicator: a player who hits a living entity sees its remaining health in the action
 * bar, unless he turned the indicator off (his lower-cased name is in plugin.players).
 */
public class Listeners implements Listener {

    private final DestroyHealthIndicator plugin;

    public Listeners(DestroyHealthIndicator plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent event) {
        /*
         * Только удар игрока по живому существу
         */
        if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof LivingEntity)) return;
        Player player = (Player) event.getDamager();
        /*
         * Игрок выключил индикатор
         */
        if (plugin.players.contains(player.getName().toLowerCase())) return;
        LivingEntity entity = (LivingEntity) event.getEntity();
        /*
         * Здоровье после удара
         */
        double health = Math.max(0, entity.getHealth() - event.getFinalDamage());
        String text = plugin.messages.getMessage("health_indicator")
                .replace("{ENTITY}", entity.getName())
                .replace("{HEALTH}", String.format(Locale.US, "%.1f", health))
                .replace("{MAX_HEALTH}", String.format(Locale.US, "%.1f", entity.getMaxHealth()));
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }
}
