/*
 * Handles the rtp command. It turns away non-player senders and worlds listed in disable-worlds,
 * picks a destination through RandomTeleport, and then either starts the title countdown or
 * teleports at once, depending on message-teleport.title.
 */
package ru.dorneza.pixelrandomteleport;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Cmd implements CommandExecutor {

  private BukkitRunnable runnable;

  /**
   * This is read when the class is first loaded, so Main must load its config before the first Cmd
   * is created, as onEnable does.
   */
  private static FileConfiguration config = Main.getInstance().getConfiguration();
  private String title = config.getString("message-teleport.title-message").replace('&', '§');
  private String sub_title = config.getString("message-teleport.subTitle-message").replace('&', '§');


  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String line, String[] args) {
    List<String> disableWorld = Main.getInstance().getConfiguration().getStringList("disable-worlds");
    if (sender instanceof Player) {
      Player p = (Player) sender;
      if (cmd.getName().equals("rtp")) {
        if (!disableWorld.contains(p.getWorld().getName())) {
          RandomTeleport randomTeleport = new RandomTeleport(p);
          // The location is already chosen in the constructor; null means no free point was found.
          if (randomTeleport.getLocation() == null) {
            p.sendMessage("Не удалось найти место для телепортации.");
            return true;
          }
          // If no point was found, the method has already returned above, so both branches can
          // rely on a non-null location.
          if (config.getBoolean("message-teleport.title")){
            runnable = new Animation(p, title, sub_title, randomTeleport);
            // The first run comes after 5 ticks and then every 5 ticks, and Animation teleports on
            // its fifteenth run.
            runnable.runTaskTimer(Main.getInstance(), 5L, 5L);
          } else {
            randomTeleport.playerTpRandom(p);
          }
        } else {
          p.sendMessage("Здесь запрещена рандомная телепортация.");
        }
      }
    } else {
      sender.sendMessage("Команда доступна только через консоль. ");
    }
    // Returning true in every branch keeps Bukkit from printing the command's usage text.
    return true;
  }
}
