// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.entity;

import java.net.InetSocketAddress;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.messaging.PluginMessageRecipient;
import org.bukkit.scoreboard.Scoreboard;
import org.github.paperspigot.Title;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer, PluginMessageRecipient {
    @Override
    String getName();

    String getDisplayName();

    void setDisplayName(String name);

    String getPlayerListName();

    void setPlayerListName(String name);

    void setCompassTarget(Location loc);

    Location getCompassTarget();

    InetSocketAddress getAddress();

    void sendRawMessage(String message);

    void kickPlayer(String message);

    void chat(String msg);

    boolean performCommand(String command);

    boolean isSneaking();

    void setSneaking(boolean sneak);

    boolean isSprinting();

    void setSprinting(boolean sprinting);

    void saveData();

    void loadData();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void playSound(Location location, String sound, float volume, float pitch);

    void playEffect(Location loc, Effect effect, int data);

    void sendBlockChange(Location loc, org.bukkit.Material material, byte data);

    void updateInventory();

    void setPlayerTime(long time, boolean relative);

    long getPlayerTime();

    void resetPlayerTime();

    void giveExp(int amount);

    void giveExpLevels(int amount);

    float getExp();

    void setExp(float exp);

    int getLevel();

    void setLevel(int level);

    int getTotalExperience();

    void setTotalExperience(int exp);

    float getExhaustion();

    void setExhaustion(float value);

    float getSaturation();

    void setSaturation(float value);

    int getFoodLevel();

    void setFoodLevel(int value);

    Location getBedSpawnLocation();

    void setBedSpawnLocation(Location location);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void hidePlayer(Player player);

    void hidePlayer(Plugin plugin, Player player);

    void showPlayer(Player player);

    void showPlayer(Plugin plugin, Player player);

    boolean canSee(Player player);

    boolean isFlying();

    void setFlying(boolean value);

    void setFlySpeed(float value) throws IllegalArgumentException;

    void setWalkSpeed(float value) throws IllegalArgumentException;

    float getFlySpeed();

    float getWalkSpeed();

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard) throws IllegalArgumentException, IllegalStateException;

    boolean isHealthScaled();

    void setHealthScaled(boolean scale);

    void setHealthScale(double scale) throws IllegalArgumentException;

    double getHealthScale();

    @Deprecated
    void sendTitle(String title, String subtitle);

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    void sendTitle(Title title);

    void resetTitle();

    void setPlayerListHeaderFooter(String header, String footer);

    void spawnParticle(Particle particle, Location location, int count);

    void spawnParticle(Particle particle, double x, double y, double z, int count);

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ);

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);

    int getStatistic(Statistic statistic) throws IllegalArgumentException;

    void setStatistic(Statistic statistic, int newValue) throws IllegalArgumentException;

    String getLocale();

    Spigot spigot();

    class Spigot {
        public InetSocketAddress getRawAddress() {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void respawn() {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void sendMessage(BaseComponent component) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void sendMessage(BaseComponent... components) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void sendMessage(ChatMessageType position, BaseComponent component) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
