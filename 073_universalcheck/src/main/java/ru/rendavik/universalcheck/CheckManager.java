package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ru.rendavik.universalcheck.tools.Utils$Config;

public class CheckManager implements Listener {

    private Map<String, Check> checks = new HashMap<String, Check>();
    private List<PotionEffect> effects = new ArrayList<PotionEffect>();
    private static boolean $assertionsOff;

    public CheckManager() {
        Iterator iterator = site$0(site$1(UGuard$LogType$CommandAlly._____5("", 355297630)));
        while (site$2(iterator)) {
            String effect = (String) site$3(iterator);
            PotionEffectType type = site$4(site$5(effect));
            // endless effect, amplifier 1
            site$6(effects, new PotionEffect(type, Integer.MAX_VALUE, 1));
        }
    }

    public void addPlayer(Player p) {
        site$7(this, p);
        site$8(checks, site$9(p), new Check(site$10(p)));
        // run the check every 20 ticks, starting at once
        site$11((Check) site$12(checks, site$13(p)), site$14(), 0L, 20L);

        addEffects(p);
    }

    public boolean removePlayer(Player p) {
        String key = site$15(p);
        if (site$16(checks, key)) {
            site$17((Check) site$18(checks, key));

            site$19(checks, key);

            removeEffects(p);

            return true;
        }
        return false;
    }

    private void addEffects(Player p) {
        Iterator iterator = site$20(effects);
        while (site$21(iterator)) {
            PotionEffect effect = (PotionEffect) site$22(iterator);
            site$23(p, effect);
        }
    }

    private void removeEffects(Player p) {
        Iterator iterator = site$24(effects);
        while (site$25(iterator)) {
            PotionEffect effect = (PotionEffect) site$26(iterator);
            site$27(p, site$28(effect));
        }
    }

    public boolean isCheckPlayer(Player p) {
        return site$29(checks, site$30(p));
    }

    public Check getCheck(String name) {
        return (Check) site$31(checks, name);
    }

    public void clearChecks() {
        Iterator iterator = site$32(site$33(checks));
        while (site$34(iterator)) {
            Check c = (Check) site$35(iterator);
            synchronized (c) {
                site$36(c);
            }
        }
        site$37(checks);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        if (site$38(this, site$39(e))) {
            Check check = (Check) site$41(checks, site$42(site$43(e)));
            site$40(check);
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        if (!site$44(UGuard$LogType$CommandAlly._____5("", -1488618029))) return;

        if (!site$45(this, site$46(e))) return;
        Location from = site$47(e);
        Location to = site$48(e);
        if (site$49(from) == site$50(to) && site$51(from) == site$52(to) && site$53(from) == site$54(to)) return;

        if (!site$55(site$56(e))) {
            if (site$57(from) < site$58(to)) return;
        }

        site$59(e, true);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        if (!site$60(UGuard$LogType$CommandAlly._____5("", -968215102))) return;

        if (!site$61(this, site$62(e))) return;

        site$63(e, true);
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        if (!site$64(UGuard$LogType$CommandAlly._____5("", -1170582246))) return;
        if (!site$65(this, site$66(e))) return;

        String command = site$67(site$68(((String[]) site$69(site$70(e),
                UGuard$LogType$CommandAlly._____5("", 1886071608)))[0]),
                UGuard$LogType$CommandAlly._____5("", 1529085772),
                UGuard$LogType$CommandAlly._____5("", 2032696454));
        if (site$71(site$72(), command)) return;

        site$73(e, true);
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (!site$74(UGuard$LogType$CommandAlly._____5("", -2062313185))) return;
        if (!site$75(this, site$76(e))) return;

        site$77(e, true);
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        if (!site$78(UGuard$LogType$CommandAlly._____5("", 374915250))) return;
        if (!site$79(this, site$80(e))) return;

        site$81(e, true);
    }

    @EventHandler
    public void onInventory(InventoryClickEvent e) {
        if (!site$82(UGuard$LogType$CommandAlly._____5("", -305257624))) return;
        Player p = (Player) site$83(e);
        if (!site$84(this, p)) return;

        site$85(e, true);
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        if (!site$86(UGuard$LogType$CommandAlly._____5("", 1817496861))) return;
        if (!site$87(this, site$88(e))) return;

        site$89(e, true);
    }

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (!(site$90(e) instanceof Player)) return;
        if (!site$91(UGuard$LogType$CommandAlly._____5("", 278511303))) return;

        Player player = (Player) site$92(e);
        if (!site$93(this, player)) return;

        site$94(e, true);
    }

    @EventHandler
    public void onDamage2(EntityDamageByEntityEvent e) {
        if (!site$95(UGuard$LogType$CommandAlly._____5("", 402313938))) return;

        if (site$96(e) instanceof Player) {
            Player victim = (Player) site$97(e);
            if (site$98(this, victim)) {
                site$99(e, true);
                return;
            }
            Player player = getDamager(site$100(e));
            if (player != null && site$101(this, player))
                site$102(e, true);
        }
    }

    private Player getDamager(Entity damager) {
        if (damager instanceof Player)
            return (Player) damager;
        else if (damager instanceof Projectile) {
            Projectile p = (Projectile) damager;
            if (site$103(p) instanceof Player) return (Player) site$104(p);
        } else if (damager instanceof TNTPrimed) {
            TNTPrimed tnt = (TNTPrimed) damager;
            return getDamager(site$105(tnt));
        } else if (damager instanceof AreaEffectCloud) {
            AreaEffectCloud aec = (AreaEffectCloud) damager;
            if (site$106(aec) instanceof Player)
                return (Player) site$107(aec);
        }
        return null;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static Iterator site$0(Object p0) {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$1(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(Utils$Config.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
                Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType type$1() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

}
