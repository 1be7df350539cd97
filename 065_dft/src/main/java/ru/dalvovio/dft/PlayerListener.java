/*
 * Implements server-side player rules for three features: an admin-driven arrest (freeze), an
 * ender-pearl block applied after combat hits, and per-player perks stored as PlayerData
 * (absorption hearts, item pickup, chat colour, name-mention sound), plus golden-apple handling
 * for servers whose version string contains "1_8". Arrest state lives in the plugin's
 * arrested-players map, keyed by player name; an entry with a rejoin timestamp above zero no
 * longer restricts movement, interaction, teleport or game mode. An admin quitting or being kicked
 * ends the arrest. The ender-pearl block is recorded by the damage handler in enderCooldown and
 * enforced by the interact and teleport handlers.
 */
package ru.dalvovio.dft;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ru.dalvovio.dft.commands.HeartCommand;
import ru.dalvovio.dft.utils.DateUtil;
import ru.dalvovio.dft.utils.NMSUtils;
import ru.dalvovio.dft.utils.TitleUtils;

public class PlayerListener implements Listener {
    /**
     * Player name to the epoch millisecond at which that player's ender-pearl block ends; entries
     * are added by onEnderBlockDamage and removed lazily by the two onEnderPerlUse handlers once
     * expired.
     */
    private Map<String, Long> enderCooldown = Maps.newHashMap();

    @EventHandler(priority = EventPriority.LOW)
    public void onItemConsume(PlayerItemConsumeEvent event){
        Player player = event.getPlayer();
        if(!NMSUtils.SERVER_VERSION.contains("1_8")){
            return;
        }
        if(event.getItem().getType() != Material.GOLDEN_APPLE){
            return;
        }
        // The vanilla consumption is cancelled, so the item decrement, food, saturation and
        // effects below replace it entirely.
        event.setCancelled(true);
        ItemStack item = player.getItemInHand();
        int hunger = player.getFoodLevel();
        // Adds 4 food points capped at 20, e.g. 18 becomes 20 and 10 becomes 14.
        hunger = hunger + 4 > 20 ? 20 : hunger + 4;
        item.setAmount(item.getAmount() - 1);
        player.setFoodLevel(hunger);
        // Saturation may not exceed the new food level: with food 14 and saturation 8, 8 + 9.6 =
        // 17.6 is cut to 14.
        float saturation = player.getSaturation() + 9.6f;
        if(saturation > hunger){
            saturation = hunger;
        }
        player.setSaturation(saturation);
        // Data value 0 takes the first branch; any other value takes the second, longer set of
        // effects.
        if (item.getData().getData() == 0) {
            player.removePotionEffect(PotionEffectType.REGENERATION);
            // Amplifier 1 is level II; 100 ticks is 5 seconds at 20 ticks per second.
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 1));
        } else {
            player.removePotionEffect(PotionEffectType.REGENERATION);
            player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
            player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 600, 1));
            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 6000, 0));
            player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 6000, 0));
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event){
        Player player = event.getPlayer();
        if(!DFT.getInstance().getArestedPlayers().containsKey(player.getName())){
            return;
        }
        ArestPlayer arested = DFT.getInstance().getArestedPlayers().get(player.getName());
        // A positive rejoin timestamp is set by onJoin after the arrested player reconnects; from
        // then on the freeze no longer applies here.
        if(arested.getRejoinTimestamp() > 0) {
            return;
        }
        // Only a change of block coordinates is cancelled, so turning the head or moving within
        // the same block is still allowed.
        if (event.getFrom().getBlockY() != event.getTo().getBlockY() ||
                event.getFrom().getBlockX() != event.getTo().getBlockX() ||
                event.getFrom().getBlockZ() != event.getTo().getBlockZ()) {
            event.setCancelled(true);
        }
        // Walk speed is forced to 0 on every move event; onJoin and the admin-quit handlers set it
        // back to 0.2.
        player.setWalkSpeed(0);
    }

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event){
        if(event.getEntityType() != EntityType.PLAYER){
            return;
        }
        Player player = (Player) event.getEntity();
        // Unlike the other arrest checks, damage protection ignores the rejoin timestamp and
        // applies for as long as the map entry exists.
        if(DFT.getInstance().getArestedPlayers().containsKey(player.getName())){
            event.setCancelled(true);
        }
        if(event.getDamager() != null && event.getDamager().getType() != EntityType.PLAYER){
            return;
        }
        Player damager = (Player) event.getDamager();
        // Hits dealt by an arrested player are cancelled as well, so they can neither take nor
        // deal melee damage.
        if(DFT.getInstance().getArestedPlayers().containsKey(damager.getName())){
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void onDamage(EntityDamageEvent event){
        if(event.getEntityType() != EntityType.PLAYER){
            return;
        }
        Player player = (Player) event.getEntity();
        if(!DFT.getInstance().getArestedPlayers().containsKey(player.getName())){
            return;
        }
        event.setCancelled(true);
    }

    @EventHandler
    public void onUse(PlayerInteractEvent event){
        Player player = event.getPlayer();
        if(!DFT.getInstance().getArestedPlayers().containsKey(player.getName())){
            return;
        }
        ArestPlayer arested = DFT.getInstance().getArestedPlayers().get(player.getName());
        if(arested.getRejoinTimestamp() > 0) {
            return;
        }
        event.setCancelled(true);
    }

    @EventHandler
    public void onTeleport(PlayerTeleportEvent event){
        Player player = event.getPlayer();
        if(!DFT.getInstance().getArestedPlayers().containsKey(player.getName())){
            return;
        }
        ArestPlayer arested = DFT.getInstance().getArestedPlayers().get(player.getName());
        if(arested.getRejoinTimestamp() > 0) {
            return;
        }
        // The arrested player may only be teleported while the admin stored on the arrest is
        // online.
        Player admin = Bukkit.getPlayer(arested.getAdmin());
        if(admin == null){
            event.setCancelled(true);
            return;
        }
        // distanceSquared above 25 means the destination is more than 5 blocks from the admin, so
        // only teleports to the admin's side go through.
        if(admin.getLocation().distanceSquared(event.getTo()) > 25){
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void onQuit(PlayerQuitEvent event){
        Player player = event.getPlayer();
        // When the arrested player leaves, the map entry is kept so that onJoin can mark the
        // rejoin; only the admin is notified with a title.
        if(DFT.getInstance().getArestedPlayers().containsKey(player.getName())){
            ArestPlayer arested = DFT.getInstance().getArestedPlayers().get(player.getName());
            Player admin = Bukkit.getPlayer(arested.getAdmin());
            if(admin == null){
                return;
            }
            TitleUtils.removeTitle(player);
            TitleUtils.removeTitle(admin);
            TitleUtils.sendTitle(admin, "&cАрестованный вышел с сервера", "", 1, 80, 1);
            return;
        }
        // Otherwise checks whether the leaving player is the admin of some arrest; that arrest is
        // ended by removing it from the map.
        ArestPlayer arested = DFT.getInstance().getArestPlayerByAdmin(player);
        if(arested == null){
            return;
        }
        DFT.getInstance().getArestedPlayers().remove(arested.getArested());
        Player arestPlayer = Bukkit.getPlayerExact(arested.getArested());
        if(arestPlayer != null) {
            arestPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("FREEZE.ADMIN_LEAVE_MESSAGE").replace("{admin}", player.getName())));
            TitleUtils.sendTitle(arestPlayer, DFT.getInstance().getConfig().getString("FREEZE.ADMIN_LEAVE_MESSAGE").replace("{admin}", player.getName()), "", 1, 80, 1);
            // Releasing restores the walk speed set by onMove and returns the player to the
            // location stored on the arrest.
            arestPlayer.setWalkSpeed(0.2F);
            arestPlayer.teleport(arested.getLastLocation());
        }
        TitleUtils.removeTitle(arestPlayer);
        TitleUtils.removeTitle(player);
    }
    @EventHandler
    public void onQuit(PlayerKickEvent event){
        Player player = event.getPlayer();
        if(DFT.getInstance().getArestedPlayers().containsKey(player.getName())){
            ArestPlayer arested = DFT.getInstance().getArestedPlayers().get(player.getName());
            Player admin = Bukkit.getPlayer(arested.getAdmin());
            if(admin == null){
                return;
            }
            TitleUtils.removeTitle(admin);
            TitleUtils.removeTitle(player);
            TitleUtils.sendTitle(admin, "&cАрестованный вышел с сервера", "", 1, 80, 1);
            return;
        }
        ArestPlayer arested = DFT.getInstance().getArestPlayerByAdmin(player);
        if(arested == null){
            return;
        }
        DFT.getInstance().getArestedPlayers().remove(arested.getArested());
        Player arestPlayer = Bukkit.getPlayerExact(arested.getArested());
        if(arestPlayer != null) {
            arestPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("FREEZE.ADMIN_LEAVE_MESSAGE").replace("{admin}", player.getName())));
            TitleUtils.sendTitle(arestPlayer, DFT.getInstance().getConfig().getString("FREEZE.ADMIN_LEAVE_MESSAGE").replace("{admin}", player.getName()), "", 1, 80, 1);
            arestPlayer.setWalkSpeed(0.2F);
            arestPlayer.teleport(arested.getLastLocation());
        }
        TitleUtils.removeTitle(arestPlayer);
        TitleUtils.removeTitle(player);
    }
    @EventHandler
    public void onGameModeChange(PlayerGameModeChangeEvent event){
        Player player = event.getPlayer();
        if(!DFT.getInstance().getArestedPlayers().containsKey(player.getName())){
            return;
        }
        ArestPlayer arested = DFT.getInstance().getArestedPlayers().get(player.getName());
        if(arested.getRejoinTimestamp() > 0) {
            return;
        }
        event.setCancelled(true);
    }

    @EventHandler
    public void onCMD(PlayerCommandPreprocessEvent event){
        Player player = event.getPlayer();
        if(!DFT.getInstance().getArestedPlayers().containsKey(player.getName())){
            return;
        }
        ArestPlayer arested = DFT.getInstance().getArestedPlayers().get(player.getName());
        // The command key is the lowercased first token including its slash, e.g. "/msg Admin hi"
        // gives "/msg", so FREEZE.ALLOW_COMMANDS entries must be written that way to match.
        String command = event.getMessage().toLowerCase().split(" ")[0];
        if(!DFT.getInstance().getConfig().getStringList("FREEZE.ALLOW_COMMANDS").contains(command)){
            // This filter applies even after rejoin, since it does not check the rejoin timestamp.
            event.setCancelled(true);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cВы арестованы, эта команда запрещена"));
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (!DFT.getInstance().getArestedPlayers().containsKey(player.getName())) {
            return;
        }
        ArestPlayer arested = DFT.getInstance().getArestedPlayers().get(player.getName());
        // Setting a non-zero timestamp lifts the movement, interaction, teleport and game-mode
        // restrictions, while damage and command rules stay in force.
        arested.setRejoinTimestamp(System.currentTimeMillis());
        // The join location becomes the point the player is teleported to if the admin later
        // leaves.
        arested.setLastLocation(player.getLocation());
        player.setWalkSpeed(0.2F);
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onEnderPerlUse(PlayerInteractEvent event){
        Player player = event.getPlayer();
        // Only reacts when the held item has type id 368; other interactions are ignored.
        if(player.getItemInHand().getTypeId() != 368){
            return;
        }
        if(!enderCooldown.containsKey(player.getName())){
            return;
        }
        long cooldown = enderCooldown.get(player.getName());
        // While the stored expiry is in the future the use is cancelled and the remaining
        // milliseconds are formatted into the {time} placeholder; once it has passed the entry is
        // dropped so later checks return early.
        if(cooldown > System.currentTimeMillis()) {
            event.setCancelled(true);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("ENDERBLOCK.MESSAGE_BLOCK").replace("{time}", DateUtil.getTime(cooldown - System.currentTimeMillis()))));
        } else {
            enderCooldown.remove(player.getName());
        }
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onEnderPerlUse(PlayerTeleportEvent event){
        Player player = event.getPlayer();
        // Also blocks the ender-pearl teleport itself, which catches pearls that were already in
        // flight when the block started.
        if(event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL){
            if(!enderCooldown.containsKey(player.getName())){
                return;
            }
            long cooldown = enderCooldown.get(player.getName());
            if(cooldown > System.currentTimeMillis()) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("ENDERBLOCK.MESSAGE_BLOCK").replace("{time}", DateUtil.getTime(cooldown - System.currentTimeMillis()))));
            } else {
                enderCooldown.remove(player.getName());
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEnderBlockDamage(EntityDamageByEntityEvent event){
        if(event.getEntityType() != EntityType.PLAYER){
            return;
        }
        Player player = (Player) event.getEntity();
        Player damager = null;

        // Arrows and thrown potions are attributed to their shooter when the shooter is a player;
        // any other non-player damager ends the handler.
        if(event.getDamager().getType() == EntityType.ARROW || event.getDamager() instanceof ThrownPotion){
            if(((Projectile) event.getDamager()).getShooter() instanceof Player){
                damager = (Player) ((Projectile) event.getDamager()).getShooter();
            }
        } else if(event.getDamager().getType() == EntityType.PLAYER){
            damager = (Player) event.getDamager();
        } else {
            return;
        }
        if(damager == null){
            return;
        }
        if(damager.getName() == player.getName()){
            return;
        }
        if(!damager.hasPermission("enderblock.use")){
            return;
        }
        // The attacker needs the enderblock.use permission, a PlayerData entry and the enderblock
        // flag enabled; the victim escapes with enderblock.bypass.
        if(!DFT.getInstance().getPlayersData().containsKey(damager.getName())){
            return;
        }
        PlayerData data = DFT.getInstance().getPlayerData(damager.getName());
        if(!data.hasEnderblock()){
            return;
        }
        if(player.hasPermission("enderblock.bypass")){
            return;
        }
        // The expiry is now plus ENDERBLOCK.COOLDOWN seconds, e.g. 15 gives now + 15000 ms; a new
        // hit overwrites the previous expiry rather than extending it.
        enderCooldown.put(player.getName(), System.currentTimeMillis() + DFT.getInstance().getConfig().getInt("ENDERBLOCK.COOLDOWN") *1000);
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent event){
        Player player = event.getPlayer();
        if(!DFT.getInstance().getPlayersData().containsKey(player.getName())){
            return;
        }
        PlayerData data = DFT.getInstance().getPlayerData(player.getName());
        // Hearts stay active for HEARTS.GIVE_TIME seconds after the hearts timestamp, e.g. 3600
        // means within one hour; inside that window the absorption hearts are re-applied after
        // respawn.
        if(data.getHeartsTimestamp() + DFT.getInstance().getConfig().getInt("HEARTS.GIVE_TIME") * 1000 > System.currentTimeMillis()){
            HeartCommand.setAbsorptionHearts(player, data.getHearts());
        }
    }


    @EventHandler
    public void onRegain(EntityRegainHealthEvent event){
        if(event.getEntityType() != EntityType.PLAYER){
            return;
        }
        Player player = (Player) event.getEntity();
        if(!DFT.getInstance().getPlayersData().containsKey(player.getName())){
            return;
        }
        PlayerData data = DFT.getInstance().getPlayerData(player.getName());
        if(data.getHeartsTimestamp() + DFT.getInstance().getConfig().getInt("HEARTS.GIVE_TIME") * 1000 > System.currentTimeMillis()){
            // Re-applies the hearts only when this regain brings health to within one point of the
            // maximum, e.g. max 20, health 18 and amount 1 gives 19, which counts.
            if(player.getHealth() + event.getAmount() >= player.getMaxHealth() - 1){
                HeartCommand.setAbsorptionHearts(player, data.getHearts());
            }
        }
    }

    @EventHandler
    public void onItemPickup(PlayerPickupItemEvent event){
        Player player = event.getPlayer();
        if(!DFT.getInstance().getPlayersData().containsKey(player.getName())){
            return;
        }
        PlayerData data = DFT.getInstance().getPlayerData(player.getName());
        // Pickup is cancelled only for players with a PlayerData entry whose item-take flag is
        // off; players without an entry pick up normally.
        if(!data.hasItemTake()){
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onColor(PlayerChatEvent event){
        Player player = event.getPlayer();
        if(DFT.getInstance().getPlayersData().containsKey(player.getName())) {
            PlayerData data = DFT.getInstance().getPlayerData(player.getName());
            event.setFormat(event.getFormat().replace("{color}", ChatColor.translateAlternateColorCodes('&',  data.getColor())));
        } else {
            event.setFormat(event.getFormat().replace("{color}", ""));
        }
    }

    @EventHandler
    public void onColor(AsyncPlayerChatEvent event){
        Player player = event.getPlayer();
        if(DFT.getInstance().getPlayersData().containsKey(player.getName())) {
            PlayerData data = DFT.getInstance().getPlayerData(player.getName());
            event.setFormat(event.getFormat().replace("{color}", ChatColor.translateAlternateColorCodes('&', data.getColor())));
        } else {
            event.setFormat(event.getFormat().replace("{color}", ""));
        }
    }

    @EventHandler
    public void onBell(AsyncPlayerChatEvent event){
        // Lowercased names of every player whose PlayerData has the bell flag set; with none, the
        // message is not scanned.
        List<String> bellPlayers = new ArrayList<>();
        for(Map.Entry<String, PlayerData> entry : DFT.getInstance().getPlayersData().entrySet()){
            if(entry.getValue().hasBell()){
                bellPlayers.add(entry.getKey().toLowerCase());
            }
        }
        if(bellPlayers.size() == 0){
            return;
        }
        // Words are split on single spaces only, so a name followed by punctuation, e.g. "name,",
        // does not match.
        LinkedList<String> message = new LinkedList<>(Arrays.asList(event.getMessage().toLowerCase().split(" ")));
        // Names already matched in this message, so each bell player is notified at most once per
        // message even if named repeatedly.
        LinkedList<String> cash = new LinkedList<>();
        for(String word : message){
            for(String playerName : bellPlayers){
                if(word.equalsIgnoreCase(playerName) && !cash.contains(playerName)){
                    cash.add(playerName);
                    Player bell = Bukkit.getPlayerExact(playerName);
                    if(bell == null){
                        continue;
                    }
                    // The sender is not notified when naming themselves.
                    if(bell.getName() != event.getPlayer().getName()) {
                        // BELL.SOUND has the form SOUND:volume:pitch, and the volume is divided by
                        // 10, e.g. "SOUNDNAME:5:1" plays at volume 0.5 and pitch 1.0.
                        String[] sound = DFT.getInstance().getConfig().getString("BELL.SOUND").split(":");
                        bell.playSound(bell.getLocation(), Sound.valueOf(sound[0]), Float.parseFloat(sound[1]) / 10, Float.parseFloat(sound[2]));
                    }
                }

            }
        }
    }
}
