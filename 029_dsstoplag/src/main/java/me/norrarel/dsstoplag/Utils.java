/*
 * Helpers for the limit handlers. removeEntities deletes the entity types counted as load in one
 * world, and notifyLag sends an alert to permitted online players and to the log, depending on the
 * notify settings and the remove_entity_msg flag.
 */
package me.norrarel.dsstoplag;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Tameable;

public class Utils {
    public static void removeEntities(World world) {
        Iterator<Entity> entities = world.getEntities().iterator();

        while (entities.hasNext()) {
            Entity entity = entities.next();

            if (isIntensiveEntity(entity)) {
                entity.remove();
            }
        }
    }

    /**
     * Items, primed TNT, orbs, falling blocks and living entities count, but not players or
     * anything Tameable, tamed or not; armor stands and villagers are living entities and are
     * removed.
     */
    private static boolean isIntensiveEntity(Entity entity) {
        return (
                  entity instanceof Item
                || entity instanceof TNTPrimed
                || entity instanceof ExperienceOrb
                || entity instanceof FallingBlock
                || (entity instanceof LivingEntity
                        && !(entity instanceof Tameable)
                        && !(entity instanceof Player)
                   )
        );
    }

    // Информируем юзеров о лагах
    public static void notifyLag(String msg_player, String msg_console) {
        // Инфа
        DsStoplag instance = DsStoplag.getInstance();
        Settings settings = instance.settings;

        // Оповещаем о сработке обладателей права
        if (settings.notifyPlayer && instance.remove_entity_msg) {
            // Players are messaged only when notify.player and remove_entity_msg are both true,
            // and they need op or the destroystoplag permission.
            for (Player player : Bukkit.getOnlinePlayers()) {
                // Не имеющим право похер
                if (!player.hasPermission("destroystoplag") && !player.isOp()) {
                    continue;
                }

                player.sendMessage(msg_player);
            }
        }

        // Сообщаем об этом в консоль
        if (settings.notifyConsole) {
            instance.getLogger().info(msg_console);
        }
    }
}
