package me.norrarel.destroyrank;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.events.DsCorePlayerDeathEvent;
import me.norrarel.dscore.events.DsCorePlayerLoginEvent;
import me.norrarel.dscore.libs.Firework;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Listens for DsCore login and death events and Bukkit chat, damage and interact events; every
 * per-player lookup goes through plugin.players, keyed by the lower-cased nickname.
 */
public class Listen implements Listener {
    private final Random rand = new Random();
    private final DestroyRank plugin;

    public Listen(DestroyRank plugin) {
        this.plugin = plugin;
    }

    /**
     * Creates the rank record once per player, with 0 kills, chat prefix on, rank "default" and
     * booster 1; players without destroyrank.use are never cached.
     */
    @EventHandler
    public void onPluginCorePlayerLoginEvent(DsCorePlayerLoginEvent event) {
        Player player = event.getPlayer();

        String nickname = player.getName();

        // do the stuff only if the player is granted access
        if (player.hasPermission("destroyrank.use")) {
            // check if player found in the cache
            if (plugin.players.containsKey(nickname.toLowerCase())) return;

            // get current player
            PlayerData player_data = (PlayerData) DsCore.dscore_players.get(nickname.toLowerCase());
            // No DsCore record means no player id, so nothing can be created for this player.
            if (player_data == null) return;

            // player exists in DsCore cache, caching in DestroyRank
            player_data = (PlayerData) DsCore.dscore_players.get(nickname.toLowerCase());
            // The second lookup returns the same entry as the one checked for null above.
            int pid = player_data.getId();
            // The database row is written before the cache entry, so a player already in the cache
            // never reaches this call again.
            plugin.database.createPlayer(pid, nickname);

            RankPlayer createRankPlayer = new RankPlayer(pid, nickname, 0, true, "default", 1);
            // adding a record on the map
            plugin.players.put(nickname.toLowerCase(), createRankPlayer);
        }
    }

    /**
     * Counts a kill for the killer; the victim's record is not touched.
     */
    @EventHandler
    public void onPluginCorePlayerDeathEvent(DsCorePlayerDeathEvent event) {
        Messages messages = plugin.messages;
        // get players cache
        HashMap<String, RankPlayer> players = plugin.players;

        // The killer is dereferenced right away, so the event is expected to always carry one.
        Player player = event.getKiller();

        // check for suicide
        if (player.getName().equalsIgnoreCase(event.getVictim().getName())) return;

        // kills only count in the world named "world"
        if (!player.getWorld().getName().equalsIgnoreCase("world")) return;

        // check world guard regions for protection from pvp
        if (!isStandingRegion(player.getLocation())) return;
        String nickname = player.getName();
        if (player.hasPermission("destroyrank.use")) {
            // A player with the permission who never passed the login handler gets no credit for
            // the kill.
            if (!players.containsKey(nickname.toLowerCase())) return;

            // player has been found in the cache
            RankPlayer rankp = players.get(nickname.toLowerCase());
            if (rankp == null) {
                plugin.getLogger().warning(messages.getMessage("log_player_not_found_db").replace("{PLAYER}", nickname));
                return;
            }

            // increment the kill by 1 and adding up to boost
            int booster = rankp.getBooster();
            // Adds exactly the booster value, since 1 + (booster - 1) = booster; with booster 3
            // and 10 kills the total becomes 13, and booster 1 adds a single kill.
            int kills = rankp.getKills() + 1 + (booster - 1);
            rankp.setKills(kills);

            // get the current rank ID and assign it to the user
            String rank_id = "default";
            // key of the highest rank reached so far
            int rank_key = 0;
            // Relies on ranks iterating its keys in ascending order, each key being the kill count
            // where that rank starts; with keys 0, 10, 50 and 12 kills the loop stops at 50 and
            // leaves rank_key 10.
            for (int tmp : plugin.ranks.keySet()) {
                // search for the corresponding kill rank
                if (kills <= tmp - 1) break;
                // hit found, let's transfer to the rank player
                rank_key = tmp;
                rank_id = plugin.ranks.get(tmp).getId();
            }
            // The comparison ignores case, so the same id written with different case does not
            // count as a rank-up.
            if (!rank_id.equalsIgnoreCase(rankp.gerRankId())) {
                // rank up our player
                player.sendMessage(messages.getMessage("new_rank").replace("{SENDER}", nickname).replace("{RANK_NAME}", plugin.ranks.get(rank_key).getRankName()));
                // A rank-up fully heals the killer.
                player.setHealth(player.getMaxHealth());
                rankp.setRank(rank_id);

                // condition meets the current play effect
                if (plugin.config.playEffectNextRank)
                    Firework.playFirework(player.getLocation(), plugin);
            }

            // Skills come from the rank the player now holds, so a rank reached by this kill
            // already applies here.
            List<String> listSkills = rankp.getSkills();
            // if the list of skills of a particular player is not empty and the random throws the "mirror"
            if (!listSkills.isEmpty() && rand.nextInt(16) == 8) {
                // [PAY MONEY] If the player has the "money" skill
                if (listSkills.contains("money")) {
                    // we pay the corresponding money to the killer for the kill
                    if (!plugin.economy.depositPlayer(nickname, plugin.config.baseMoneyPay).transactionSuccess()) {
                        // The warning is logged, and the payout message below is only sent when
                        // the deposit succeeds.
                        plugin.getLogger().warning("Не удалось выплатить деньги игроку ".concat(nickname));
                    } else {
                        player.sendMessage(messages.getMessage("damage.money").replace("{SENDER}", nickname).replace("{MONEY}", String.valueOf(plugin.config.baseMoneyPay)));
                    }
                }
            }

            // Returns 0 when no rank key is above the current kills, meaning the top rank is held.
            int nextrankkills = Utils.getKillsNextRank(rankp.getKills());// get the number of the required score to improve the rank
            String str = "";
            if (nextrankkills > 0) {
                // Example: 12 kills with the next rank at 50 gives 38 wins remaining.
                str = messages.getMessage("booster.next_rank").replace("{PLURAL_WIN}", Utils.getRemainsWin(nextrankkills - rankp.getKills()));
            } else {
                str = messages.getMessage("booster.have_max_rank");
            }
            // booster has been found and notification is enabled
            if (booster > 1 && !messages.getMessage("booster.notify").isEmpty()) {
                // The message is only shown for boosters above 1, and an empty booster.notify text
                // switches it off.
                player.sendMessage(messages.getMessage("booster.notify").replace("{BOOSTER}", String.valueOf(booster)).replace("{PLURAL_KILLS}", StringUtils.formatPlural(booster, messages.getMessage("booster.plural.kill_1"), messages.getMessage("booster.plural.kill_2"), messages.getMessage("booster.plural.kill_5"))).replace("{NEXT_RANK}", str));
            }
        }
    }


    /**
     * Replaces the "-rank-" placeholder in the chat format with the rank name, or removes it when
     * the prefix is off, the player is not cached or the permission is missing.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerChatEvent(AsyncPlayerChatEvent event) {
        // get players cache
        HashMap<String, RankPlayer> players = plugin.players;

        Player player = event.getPlayer();
        // A missing player leaves the format untouched, placeholder included.
        if (player == null) return;

        // the nickname is reduced to lower case to take into account registration
        String nickname = player.getName().toLowerCase();

        // check for the placeholder for the corresponding rank display in chat
        if (event.getFormat().contains("-rank-")) {
            // Any path through this block removes the placeholder, so "-rank-" never reaches the
            // chat output.
            if (player.hasPermission("destroyrank.use")) {
                // if the player is found and the prefix is set to true
                if (players.containsKey(nickname) && players.get(nickname).isChatPrefix())
                    event.setFormat(event.getFormat().replace("-rank-", plugin.ranks.get(players.get(nickname).getRankKey()).getRankName()));
                else
                    event.setFormat(event.getFormat().replace("-rank-", ""));
            } else
                event.setFormat(event.getFormat().replace("-rank-", ""));
        }
    }

    /**
     * Runs at HIGHEST priority and skips cancelled events, so it only acts on hits that earlier
     * handlers let through.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDamage(EntityDamageByEntityEvent event) {
        Messages messages = plugin.messages;
        // get players cache
        HashMap<String, RankPlayer> players = plugin.players;

        // check entity validity
        if (event.isCancelled()) return;
        if (event.getDamager() == null || event.getEntity() == null) return;

        // check if a player is damaged by another player
        if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) return;

        Player damager = (Player) event.getDamager();
        Player entity = (Player) event.getEntity();

        // Self-damage never triggers skills or the kill cooldown.
        if (damager.getName().equalsIgnoreCase(entity.getName())) return;    // damager and entity are one player

        String nick = damager.getName().toLowerCase();

        // check player presence permission
        if (damager.hasPermission("destroyrank.use")) {
            // maybe this player has a key in the cache?
            if (players.containsKey(nick)) {
                RankPlayer rank_p = players.get(nick);
                List<String> listSkills = rank_p.getSkills();// get the list of player skills

                // if the list of skills of a particular player is not empty and the random throws the "mirror"
                if (!listSkills.isEmpty() && rand.nextInt(16) == 8) {
                    String nickname = damager.getName();
                    // Every multiplier is applied to this original value, so when several crit
                    // skills match, the last one that applies sets the damage; megacrit overrides
                    // the lower crits.
                    double damage = event.getDamage();

                    // [CRITICAL HITS X2] If the player has the appropriate "critX2" ability
                    if (listSkills.contains("critX2") && !(plugin.ranks.get(rank_p.getRankKey()).getCooldownDamage() && KillCooldown.hasCooldownKill(damager, entity.getName()))) {
                        damager.sendMessage(messages.getMessage("damage.critX2").replace("{SENDER}", nickname));
                        event.setDamage((damage * 2));
                        damager.playEffect(entity.getLocation(), Effect.LAVA_POP, 100);
                    }

                    // [CRITICAL HITS X3] If the player has the appropriate "critX3" ability
                    if (listSkills.contains("critX3") && !(plugin.ranks.get(rank_p.getRankKey()).getCooldownDamage() && KillCooldown.hasCooldownKill(damager, entity.getName()))) {
                        damager.sendMessage(messages.getMessage("damage.critX3").replace("{SENDER}", nickname));
                        event.setDamage((damage * 3));
                        damager.playEffect(entity.getLocation(), Effect.LAVA_POP, 100);
                    }

                    // [CRITICAL HITS X4] If the player has the appropriate "critX4" ability
                    if (listSkills.contains("critX4") && !(plugin.ranks.get(rank_p.getRankKey()).getCooldownDamage() && KillCooldown.hasCooldownKill(damager, entity.getName()))) {
                        damager.sendMessage(messages.getMessage("damage.critX4").replace("{SENDER}", nickname));
                        event.setDamage((damage * 4));
                        damager.playEffect(entity.getLocation(), Effect.LAVA_POP, 100);
                    }

                    // [CRITICAL HITS X5] If the player has the appropriate "critX5" ability
                    if (listSkills.contains("critX5") && !(plugin.ranks.get(rank_p.getRankKey()).getCooldownDamage() && KillCooldown.hasCooldownKill(damager, entity.getName()))) {
                        damager.sendMessage(messages.getMessage("damage.critX5").replace("{SENDER}", nickname));
                        event.setDamage((damage * 5));
                        damager.playEffect(entity.getLocation(), Effect.LAVA_POP, 100);
                    }

                    // [KNOCKBACK] When the player has the appropriate "knockback" ability
                    if (listSkills.contains("knockback") && !(plugin.ranks.get(rank_p.getRankKey()).getCooldownDamage() && KillCooldown.hasCooldownKill(damager, entity.getName()))) {
                        damager.sendMessage(messages.getMessage("damage.knockback").replace("{SENDER}", nickname));
                        // Knockback lifts the target 2 blocks straight up and sends no velocity.
                        entity.teleport(new Location(entity.getWorld(), entity.getLocation().getX(), entity.getLocation().getY() + 2.0, entity.getLocation().getZ()));
                        damager.playEffect(entity.getLocation(), Effect.PARTICLE_SMOKE, 200);
                    }

                    // [MEGA CRITS] If the player has the appropriate "megacrit" ability
                    if (listSkills.contains("megacrit") && !(plugin.ranks.get(rank_p.getRankKey()).getCooldownDamage() && KillCooldown.hasCooldownKill(damager, entity.getName()))) {
                        damager.sendMessage(messages.getMessage("damage.megacrit").replace("{SENDER}", nickname));
                        event.setDamage(damage * 8);
                        damager.playEffect(entity.getLocation(), Effect.LAVA_POP, 100);
                    }

                    // [REGEN X1] When the player has the "regenX1" ability
                    if (listSkills.contains("regenX1") && damager.getHealth() < 19 && !(plugin.ranks.get(rank_p.getRankKey()).getCooldownDamage() && KillCooldown.hasCooldownKill(damager, entity.getName()))) {
                        damager.sendMessage(messages.getMessage("damage.regenX1").replace("{SENDER}", nickname));
                        damager.setHealth(Math.min(damager.getHealth() + 2, damager.getMaxHealth()));
                        damager.playEffect(damager.getLocation(), Effect.HAPPY_VILLAGER, 200);
                    }

                    // [REGEN X2] When the player has the "regenX2" ability
                    if (listSkills.contains("regenX2") && damager.getHealth() < 17 && !(plugin.ranks.get(rank_p.getRankKey()).getCooldownDamage() && KillCooldown.hasCooldownKill(damager, entity.getName()))) {
                        damager.sendMessage(messages.getMessage("damage.regenX2").replace("{SENDER}", nickname));
                        damager.setHealth(Math.min(damager.getHealth() + 4, damager.getMaxHealth()));
                        damager.playEffect(damager.getLocation(), Effect.HAPPY_VILLAGER, 200);
                        entity.playEffect(damager.getLocation(), Effect.HAPPY_VILLAGER, 200);
                    }

                    // [INVISE] When the player has the "invise" ability
                    if (listSkills.contains("invise") && !(plugin.ranks.get(rank_p.getRankKey()).getCooldownDamage() && KillCooldown.hasCooldownKill(damager, entity.getName()))) {
                        damager.sendMessage(messages.getMessage("damage.invise").replace("{SENDER}", nickname));
                        // A duration of 150 ticks is 7.5 seconds at 20 ticks per second, with
                        // amplifier level 0.
                        damager.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 150, 0));
                        damager.playEffect(damager.getLocation(), Effect.FIREWORKS_SPARK, 200);
                    }
                }
            }
            // adding the player to the list of the last damage
            KillCooldown.addCooldownKill(damager, entity.getName());
        }
    }


    /**
     * Megajump: right after holding item id 288, a cached player with the "megajump" skill is
     * pushed forward; this overrides the item's normal use.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = false)
    public void onPlayerInteractEvent(PlayerInteractEvent event) {
        Messages messages = plugin.messages;
        // get players cache
        HashMap<String, RankPlayer> players = plugin.players;

        Player player = event.getPlayer();

        String nickname = player.getName();

        ItemStack item = event.getPlayer().getItemInHand();

        // the item with id 288 must be held in hand and the player must have the "megajump" skill
        if (item != null && item.getTypeId() == 288 && player.hasPermission("destroyrank.use")) {
            if (players.containsKey(nickname.toLowerCase())) {
                RankPlayer rank_p = players.get(nickname.toLowerCase());

                List<String> listSkills = rank_p.getSkills();// get the list of player skills
                if (listSkills.isEmpty()) return;

                // if a player has a skill for a jump
                if (listSkills.contains("megajump")) {
                    // Cancelled before the region and cooldown checks, so the item's normal use is
                    // blocked even when the jump does not happen.
                    event.setCancelled(true);// cancel the normal use of the item

                    // The jump is silently refused when isStandingRegion returns false.
                    if (isStandingRegion(player.getLocation())) {
                        // the player has a recently used skill that "megajump" is in recharge
                        if (SkillCooldown.hasCooldownSkill(player, "megajump")) {
                            player.sendMessage(messages.getMessage("skill_recharge_progress"));
                            return;
                        }

                        // jump is not in recharge, put it on her
                        SkillCooldown.addCooldownSkill(player, "megajump");

                        // push the player forward along the direction of view
                        Location loc = player.getLocation();
                        // Vertical lift is fixed at 0.1 so looking up or down does not change the
                        // launch angle; only the horizontal direction counts, and multiply(4)
                        // scales the whole vector.
                        Vector unitVector = new Vector(loc.getDirection().getX(), 0.1D, loc.getDirection().getZ());
                        player.setVelocity(unitVector.multiply(4));

                        player.sendMessage(messages.getMessage("damage.megajump").replace("{SENDER}", nickname));

                        // set the position of the particles
                        loc = player.getLocation();
                        // Particles are raised 1 block to appear at body height rather than at the
                        // feet.
                        loc = new Location(player.getWorld(), loc.getX(), loc.getY() + 1.0D, loc.getZ());
                        player.playEffect(loc, Effect.ENDER_SIGNAL, 200);
                        player.playEffect(loc, Effect.GHAST_SHOOT, 200);

                        if (plugin.config.skillSound)
                            player.playSound(loc, Sound.ENDERDRAGON_GROWL, 1, 0);

                        // send nearby players particles
                        List<Entity> list = player.getNearbyEntities(5.0D, 5.0D, 5.0D);
                        // Every nearby player within 5 blocks on each axis sees and hears the
                        // effect from their own position.
                        for (Entity entity : list) {
                            if (entity instanceof Player) {
                                Player pl = (Player) entity;

                                // set the position of the particles
                                loc = pl.getLocation();
                                loc = new Location(pl.getWorld(), loc.getX(), loc.getY() + 1.0D, loc.getZ());
                                pl.playEffect(loc, Effect.ENDER_SIGNAL, 200);
                                pl.playEffect(loc, Effect.GHAST_SHOOT, 200);

                                if (plugin.config.skillSound)
                                    pl.playSound(loc, Sound.ENDERDRAGON_GROWL, 1, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Check the location for a region on pvp
     * If the check is disabled, allowed by default; without WorldGuard, denied
     */
    public static boolean isStandingRegion(Location loc) {
        // Returns true when region protection is disabled, or when the location is inside a region
        // listed in pvpProtectListRegions (ids lower-cased); otherwise false, including when
        // WorldGuard is absent.
        if (!DestroyRank.getInstance().config.pvpProtectRegionsEnabled)
            return true;// if the function is not enabled then we allow pvp
        if (DestroyRank.getInstance().wgp != null) {
            // we pull the WorldGuard API
            World world = loc.getWorld();
            RegionManager regionManager = DestroyRank.getInstance().wgp.getGlobalRegionManager().get(world);
            // Null is not checked here; a world without a region manager would fail on this call.
            ApplicableRegionSet set = regionManager.getApplicableRegions(loc);
            // if the player is somewhere in the region
            if (set.size() > 0) {
                for (ProtectedRegion region : set) {
                    if (DestroyRank.getInstance().config.pvpProtectListRegions.contains(region.getId().toLowerCase())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
