/*
 * Handles three player-only commands. lditem hands out named diamond tools. ldnarko charges the
 * sender and puts a timed set of potion effects on a chosen online player. ldeffect swaps the
 * sender's own effects for a class preset. onCommand branches on the command name and then on an
 * argument; each granting path checks permission, then a per-player gate, and only then changes
 * anything. Three separate in-memory gates are kept by player name (class changes, named items and
 * doses on a target), and the dose gate is cleared by a scheduled task rather than by a time
 * compare. Every path returns true.
 */
package me.anka.ld.cmds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.anka.ld.Main;
import me.anka.ld.utils.Methods;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Console implements CommandExecutor {

    /**
     * Class-change start times in milliseconds, keyed by player name; read and written only by
     * cooldown().
     */
    private HashMap<String, Long> cooldown = new HashMap<String, Long>();
    /**
     * Named-item start times in milliseconds, keyed by player name; used by cooldowni() with a
     * one-hour window.
     */
    private HashMap<String, Long> cooldowni = new HashMap<String, Long>();
    /**
     * Names of targets who may not take another dose yet. A name can appear more than once, since
     * the отходняк branch adds without checking, and each scheduled removal takes out only one
     * entry.
     */
    private List<String> cooldownn = new ArrayList<String>();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders get no reply; returning true keeps Bukkit from printing the command's
        // usage text.
        if(!(sender instanceof Player)) {return true;}
        Player player = (Player) sender;
        // Shared lead-in for the item and class messages; the ldnarko branch uses its own "[!]"
        // marker instead.
        String prefix = " §c► §f";
        if (cmd.getName().equalsIgnoreCase("lditem")) {
            // Permission is checked before the arguments, so a sender without ld.item never sees
            // the item list.
            if (!player.hasPermission("ld.item")) {
                player.sendMessage(prefix + "Именные вещи доступны от §bвладельца");
                return true;
            }

            if (args.length == 0) {
                player.sendMessage("§cДоступные предметы: sword, pickaxe, axe, shovel");
                return true;
            }else {
                if (args[0].equalsIgnoreCase("sword")){
                    // All four tools share one cooldowni entry, so taking any tool starts a single
                    // hour that blocks the other three as well.
                    if (cooldowni(player)) {
                        return true;
                    }
                    // Methods.item gets a display name ending in the sender's name, the material,
                    // and a flag that is true only for the sword.
                    player.getInventory().addItem(new ItemStack[]{Methods.item("§fИменной меч §c" + player.getName(), Material.DIAMOND_SWORD, true)});
                    player.sendMessage(prefix + "Именной §bМЕЧ §fуспешно §aвыдан");
                    return true;
                }else if (args[0].equalsIgnoreCase("pickaxe")){
                    if (cooldowni(player)) {
                        return true;
                    }
                    player.getInventory().addItem(new ItemStack[]{Methods.item("§fИменная кирка §c" + player.getName(), Material.DIAMOND_PICKAXE, false)});
                    player.sendMessage(prefix + "Именная §bКИРКА §fуспешно §aвыдана");
                    return true;
                }else if (args[0].equalsIgnoreCase("axe")){
                    if (cooldowni(player)) {
                        return true;
                    }
                    player.getInventory().addItem(new ItemStack[]{Methods.item("§fИменной топор §c" + player.getName(), Material.DIAMOND_AXE, false)});
                    player.sendMessage(prefix + "Именной §bТОПОР §fуспешно §aвыдан");
                    return true;
                }else if (args[0].equalsIgnoreCase("shovel")){
                    if (cooldowni(player)) {
                        return true;
                    }
                    player.getInventory().addItem(new ItemStack[]{Methods.item("§fИменная лопата §c" + player.getName(), Material.DIAMOND_SPADE, false)});
                    player.sendMessage(prefix + "Именная §bЛОПАТА §fуспешно §aвыдана");
                    return true;
                }else{
                    // Unknown item names get only this hint and then reach the final return true.
                    player.sendMessage("§cДоступные предметы: sword, pickaxe, axe, shovel");
                }

            }



        }else if (cmd.getName().equalsIgnoreCase("ldnarko")) {
            // Without ld.narko the command returns silently, unlike the other two commands, which
            // reply.
            if (!player.hasPermission("ld.narko")) {
                return true;
            }

            // Both a target name and an effect name are required; with fewer, only the usage lines
            // are sent.
            if ((args.length == 0) || args.length == 1) {
                player.sendMessage("§e[!] §fИспользование: /ldnarko игрок эффект");
                player.sendMessage("§e[!] §fЭффекты: §cтравка, гашик, соль, лсд, героин, метамфетомин, мескалин, отходняк");
                return true;
            }else{
                // The target can be any online player, the sender included; null means no online
                // player matched.
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    player.sendMessage("§e[!] §fИгрок не найден!");
                    return true;
                }
                if (args[1].equalsIgnoreCase("травка")) {
                    // The gate is keyed on the target, not the sender, so the same sender can
                    // still dose other players while this one waits.
                    if(cooldownn.contains(target.getName())) {
                        player.sendMessage("§e[!] §fПодождите, перед приемом следующей дозы...");
                        return true;
                    }
                    // The cooldown check runs first so a blocked dose costs nothing. Payment is
                    // taken from the sender before the target is touched, so a failed payment
                    // leaves the target's effects as they were.
                    if (balanceChecker(player, 200)){return true;}
                    // Every active effect on the target is cleared first, including a class preset
                    // from ldeffect, so only this dose's effects remain.
                    offEffects(target);
                    title(target, "§6Ох как накрыло то§7...", null);
                    target.sendMessage("\n§7\n§7\n§7\n§7§fНаркотик§8: §aпринят\n§fВремя действия§8: §c60 §aсекунд\n§7\n§7\n§7\n§7 §7");
                    // Starts the target's five-minute wait. The effects below last 1200 ticks, 60
                    // seconds at 20 ticks per second as the message says, so the wait outlasts
                    // them.
                    cooldownAdder(target);
                    // The second argument true forces the effect over any of the same type;
                    // amplifiers count from zero, so 1 means level II.
                    target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1200, 1), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1200, 2), true);
                    target.playSound(target.getLocation(), Sound.FUSE, 3, 3);
                    return true;
                } else if (args[1].equalsIgnoreCase("гашик")) {
                    if(cooldownn.contains(target.getName())) {
                        player.sendMessage("§e[!] §fПодождите, перед приемом следующей дозы...");
                        return true;
                    }
                    if (balanceChecker(player, 300)){return true;}
                    offEffects(target);
                    title(target, "§6Жеесть чё так прёт§7??", null);
                    target.sendMessage("\n§7\n§7\n§7\n§7§fНаркотик§8: §aпринят\n§fВремя действия§8: §c60 §aсекунд\n§7\n§7\n§7\n§7 §7");
                    cooldownAdder(target);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1200, 1), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 1200, 2), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1200, 2), true);
                    target.playSound(target.getLocation(), Sound.FUSE, 3, 3);
                    return true;
                } else if (args[1].equalsIgnoreCase("соль")) {
                    if(cooldownn.contains(target.getName())) {
                        player.sendMessage("§e[!] §fПодождите, перед приемом следующей дозы...");
                        return true;
                    }
                    if (balanceChecker(player, 300)){return true;}
                    offEffects(target);
                    title(target, "§6Чуууваак нуу чё§7...", null);
                    target.sendMessage("\n§7\n§7\n§7\n§7§fНаркотик§8: §aпринят\n§fВремя действия§8: §c60 §aсекунд\n§7\n§7\n§7\n§7 §7");
                    cooldownAdder(target);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1200, 1), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1200,0), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1200, 0), true);
                    target.playSound(target.getLocation(), Sound.FUSE, 3, 3);
                    return true;
                } else if (args[1].equalsIgnoreCase("лсд")) {
                    if(cooldownn.contains(target.getName())) {
                        player.sendMessage("§e[!] §fПодождите, перед приемом следующей дозы...");
                        return true;
                    }
                    if (balanceChecker(player, 400)){return true;}
                    offEffects(target);
                    title(target, "§6Побежали§7!", null);
                    target.sendMessage("\n§7\n§7\n§7\n§7§fНаркотик§8: §aпринят\n§fВремя действия§8: §c60 §aсекунд\n§7\n§7\n§7\n§7 §7");
                    cooldownAdder(target);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1200, 2), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1200,0), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1200, 0), true);
                    target.playSound(target.getLocation(), Sound.ENDERDRAGON_DEATH, 3, 3);
                    return true;
                } else if (args[1].equalsIgnoreCase("героин")) {
                    if(cooldownn.contains(target.getName())) {
                        player.sendMessage("§e[!] §fПодождите, перед приемом следующей дозы...");
                        return true;
                    }
                    if (balanceChecker(player, 500)){return true;}
                    offEffects(target);
                    title(target, "§6Главное не привыкнуть§7...", null);
                    target.sendMessage("\n§7\n§7\n§7\n§7§fНаркотик§8: §aпринят\n§fВремя действия§8: §c60 §aсекунд\n§7\n§7\n§7\n§7 §7");
                    cooldownAdder(target);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1200, 1), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1200,0), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1200, 1), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 1200, 1), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1200, 3), true);
                    target.playSound(target.getLocation(), Sound.ENDERDRAGON_HIT, 3, 3);
                    return true;
                } else if (args[1].equalsIgnoreCase("метамфетомин")) {
                    if(cooldownn.contains(target.getName())) {
                        player.sendMessage("§e[!] §fПодождите, перед приемом следующей дозы...");
                        return true;
                    }
                    // This branch and мескалин are the two priced at 1000; every branch keeps the
                    // same 60-second duration, so only price and effect mix differ.
                    if (balanceChecker(player, 1000)){return true;}
                    offEffects(target);
                    title(target, "§6Боже как это прекрасно§7..", null);
                    target.sendMessage("\n§7\n§7\n§7\n§7§fНаркотик§8: §aпринят\n§fВремя действия§8: §c60 §aсекунд\n§7\n§7\n§7\n§7 §7");
                    cooldownAdder(target);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1200, 0), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1200, 1), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1200, 1), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1200, 3), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1200, 0), true);
                    target.playSound(target.getLocation(), Sound.MAGMACUBE_JUMP, 3, 3);
                    target.playSound(target.getLocation(), Sound.FUSE, 3, 3);
                    return true;
                } else if (args[1].equalsIgnoreCase("мескалин")) {
                    if(cooldownn.contains(target.getName())) {
                        player.sendMessage("§e[!] §fПодождите, перед приемом следующей дозы...");
                        return true;
                    }
                    if (balanceChecker(player, 1000)){return true;}
                    offEffects(target);
                    title(target, "§6ГДЕ ОНИ БЛ*ТЬ§7?!", null);
                    target.sendMessage("\n§7\n§7\n§7\n§7§fНаркотик§8: §aпринят\n§fВремя действия§8: §c60 §aсекунд\n§7\n§7\n§7\n§7 §7");
                    cooldownAdder(target);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1200, 1), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1200, 1), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1200, 0), true);
                    target.playSound(target.getLocation(), Sound.ENDERDRAGON_DEATH, 3, 3);
                    // The sounds are all played at the target's current location in the same tick,
                    // so they overlap rather than follow one another.
                    target.playSound(target.getLocation(), Sound.CHEST_OPEN, 3, 3);
                    target.playSound(target.getLocation(), Sound.ZOMBIE_PIG_DEATH, 3, 3);
                    target.playSound(target.getLocation(), Sound.HORSE_ZOMBIE_DEATH, 3, 3);
                    target.playSound(target.getLocation(), Sound.HORSE_SKELETON_DEATH, 3, 3);
                    target.playSound(target.getLocation(), Sound.GHAST_SCREAM, 3, 3);
                    return true;
                } else if (args[1].equalsIgnoreCase("отходняк")) {
                    // This branch skips the cooldown check, so it can be bought while the target
                    // waits. It clears effects without adding any, then calls cooldownAdder again,
                    // which adds a second copy of the name and a second timer; the wait then lasts
                    // until five minutes after this call.
                    if (balanceChecker(player, 50)){return true;}
                    offEffects(target);
                    title(target, "§6Хух, вовремя§7...", null);
                    cooldownAdder(target);
                    return true;
                } else {
                    player.sendMessage("§e[!] §fЭффект не существует!");
                    return true;
                }
            }



        }else if (cmd.getName().equalsIgnoreCase("ldeffect")) {
            // The message is sent only to senders without ld.effect, before any argument is read.
            if (!player.hasPermission("ld.effect")) {
                player.sendMessage(" §c► §fКлассы доступны от §bвладельца");
                return true;
            }

            // The hint names "off" as well as the four classes, since off is handled in the same
            // argument slot.
            if (args.length == 0) {
                player.sendMessage("§cДоступные классы: medic, warrior, tank, ninja");
                player.sendMessage("§cУдалить все эффекты: off");
                return true;
            } else {
                if (args[0].equalsIgnoreCase("medic")){
                    // cooldown passes and records a start even on the first change, so every
                    // successful switch begins a 300-second wait.
                    if(cooldown(player)) {return true;}
                    offEffects(player);
                    // No force flag is needed here because offEffects has just cleared every
                    // effect, so each preset effect is added fresh for 1200 ticks.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1200, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 1200,1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 1200,1));
                    player.sendMessage(prefix + "Класс §bМЕДИК §fуспешно §aактивирован");
                    return true;
                }else if (args[0].equalsIgnoreCase("warrior")){
                    if(cooldown(player)) {return true;}
                    offEffects(player);
                    player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1200, 0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 1200,0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 1200,0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1200,0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1200,0));
                    player.sendMessage(prefix + "Класс §bВОИН §fуспешно §aактивирован");
                    return true;
                }else if (args[0].equalsIgnoreCase("tank")){
                    if(cooldown(player)) {return true;}
                    offEffects(player);
                    player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1200, 0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 1200,0));
                    // Tank matches warrior except for HEALTH_BOOST at amplifier 2 and no
                    // INCREASE_DAMAGE.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 1200,2));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1200,0));
                    player.sendMessage(prefix + "Класс §bТАНК §fуспешно §aактивирован");
                    return true;
                }else if (args[0].equalsIgnoreCase("ninja")){
                    if(cooldown(player)) {return true;}
                    offEffects(player);
                    player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1200, 0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 1200,0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 1200,0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1200,0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1200,0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1200,1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1200,1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1200,0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1200,0));
                    player.sendMessage(prefix + "Класс §bНИНДЗЯ §fуспешно §aактивирован");
                    return true;
                }else if (args[0].equalsIgnoreCase("off")){
                    offEffects(player);
                    player.sendMessage(prefix + "Класс §aотключён");
                    return true;
                }else{
                    // Unknown class names get the hint and fall through to the final return true.
                    player.sendMessage("§cДоступные классы: medic, warrior, tank, ninja");
                    player.sendMessage("§cСнять класс: off");
                }
            }

        }

        return true;
    }
    /**
     * Returns true when the caller must stop. A balance below many sends a notice and charges
     * nothing; otherwise many is withdrawn and false lets the caller continue. For example, a
     * balance of 250 with many 300 is stopped, while a balance of 300 is charged down to 0.
     */
    private boolean balanceChecker(Player player, int many){
        if(Main.economy.getBalance(player) < many){
            player.sendMessage("§e[!] §fУ вас недостаточно денег для покупки наркотика!");
            return true;
        }
        Main.economy.withdrawPlayer(player,many);
        return false;
    }

    /**
     * Blocks a name for 6000 ticks, five minutes at 20 ticks per second. The task captures the
     * name string rather than the Player, so the removal still runs if the player has left.
     * runTaskLater runs it on the main server thread, the same thread that handles commands.
     */
    private void cooldownAdder(Player player){
        String nam = player.getName();
        cooldownn.add(nam);
        Bukkit.getScheduler().runTaskLater(Main.p, new Runnable() {
            @Override
            public void run() {
                // remove(Object) drops only the first matching entry, so each cooldownAdder call
                // is undone by exactly its own task.
                cooldownn.remove(nam);
            }
        }, 6000L);
    }

    /**
     * Thin wrapper over sendTitle; every caller in this class passes null for the second line.
     */
    private void title(Player player, String big, String ltl){
        player.sendTitle(big, ltl);
    }

    /**
     * Removes, by type, each effect that is active when the loop starts, whatever set it.
     */
    private void offEffects(Player player){
        for (PotionEffect potionEffect : player.getActivePotionEffects()) {
            player.removePotionEffect(potionEffect.getType());
        }
    }

    /**
     * Returns true, and sends the remaining seconds, while a change is blocked. The first call
     * only records the current time. A later call after 300 s records a new start and passes, so
     * the following call is blocked again.
     */
    private boolean cooldown(Player player) {
        if (cooldown.containsKey(player.getName())) {
            // Both times are cut to whole seconds before comparing. For example, a stored
            // 1,000,000,500 ms becomes 1,000,000 s, plus 300 gives 1,000,300; at now 1,000,120 s,
            // left is 180 and the player is told 180 seconds.
            long now = System.currentTimeMillis() / 1000;
            long was = cooldown.get(player.getName()) / 1000 + 300L;
            long left = was - now;
            if (left > 0L) {
                player.sendMessage(" §c► §fСмена класса будет доступна через §a" + left + " §fсекунд");
                return true;
            }
            // Reaching this line means the window has run out, so a fresh start time replaces the
            // old one and the call passes.
            cooldown.put(player.getName(), System.currentTimeMillis());
            return false;
        }
        cooldown.put(player.getName(), System.currentTimeMillis());
        return false;
    }

    private boolean cooldowni(Player player) {
        if (cooldowni.containsKey(player.getName())) {
            long now = System.currentTimeMillis() / 1000;
            // Same arithmetic as cooldown(), with a 3600-second window in place of 300.
            long was = cooldowni.get(player.getName()) / 1000 + 3600L;
            long left = was - now;
            if (left > 0L) {
                // left/60 floors to whole minutes; for example, left 3599 shows 59 and left 45
                // shows 0.
                player.sendMessage(" §c► §fВзять именной предмет можно через §a" + left/60 + " §fминут");
                return true;
            }
            cooldowni.put(player.getName(), System.currentTimeMillis());
            return false;
        }
        // The first request from a name passes and starts its hour.
        cooldowni.put(player.getName(), System.currentTimeMillis());
        return false;
    }

}
