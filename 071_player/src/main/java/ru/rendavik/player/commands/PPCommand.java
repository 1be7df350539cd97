package ru.rendavik.player.commands;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.List;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.npc.skin.SkinnableEntity;
import net.citizensnpcs.trait.LookClose;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

import ru.rendavik.player.Manager;
import ru.rendavik.player.inventory.BInventory$InventoryHolder;
import ru.rendavik.player.inventory.InventoryBuilder$1$MySQL$1;

public class PPCommand
    implements CommandExecutor {
    private static boolean $assertionsOff;

    public PPCommand() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // When the flag is set the command is accepted without doing anything
        if ($assertionsOff) {
            return true;
        }
        if (!site$0(sender)) {
            return false;
        }
        if (args.length == 0) {
            site$1(this, sender, site$2(site$3(), BInventory$InventoryHolder._____5("", 736107116)));
            return false;
        }
        Player player = (Player) sender;
        String sub = site$4(args[0]);
        // 0 = save, 1 = remove, -1 = unknown subcommand
        int action = -1;
        switch (site$5(sub)) {
            case -934610812:
                if (site$6(sub, BInventory$InventoryHolder._____5("", -146430454))) {
                    action = 1;
                }
                break;
            case 109329021:
                if (site$7(sub, BInventory$InventoryHolder._____5("", 347537599))) {
                    action = 0;
                }
                break;
            default:
                break;
        }
        switch (action) {
            case 0: {
                NPC npc = site$8(site$9());
                if (npc != null) {
                    site$10(sender, site$11(site$12(), BInventory$InventoryHolder._____5("", -48931046)));
                    return false;
                }
                NPC npc1 = site$13(site$14(site$15()), EntityType.PLAYER,
                        BInventory$InventoryHolder._____5("", 94949591));
                site$16(site$17(npc1), BInventory$InventoryHolder._____5("", 639333257), site$18(false));
                site$19(npc1, site$20(player));
                site$21(npc1, LookClose.class);
                site$22((LookClose) site$23(npc1, LookClose.class), true);
                site$24((LookClose) site$25(npc1, LookClose.class));
                Manager manager = site$26();
                Location location = site$27(player);
                double spacing = site$28(site$29(site$30()), BInventory$InventoryHolder._____5("", 1851820315));
                int lineCount;
                if (site$31()) {
                    lineCount = site$32(site$33(site$34(), BInventory$InventoryHolder._____5("", 818384684)));
                } else {
                    lineCount = site$35(site$36(site$37(), BInventory$InventoryHolder._____5("", -72960378)));
                }
                Hologram hologram = site$38(manager, site$39(location, 0.0, spacing * lineCount, 0.0));
                List list;
                if (site$40()) {
                    list = site$41(site$42(), BInventory$InventoryHolder._____5("", -949430912));
                } else {
                    list = site$43(site$44(), BInventory$InventoryHolder._____5("", 852560342));
                }
                Iterator iterator = site$45(list);
                while (site$46(iterator)) {
                    String line = (String) site$47(iterator);
                    String text;
                    if (!site$48()) {
                        text = site$49(site$50(line, BInventory$InventoryHolder._____5("", 1062650582),
                                site$51(site$52(), site$53())),
                                BInventory$InventoryHolder._____5("", -679226592), site$54());
                    } else {
                        text = line;
                    }
                    site$55(hologram, text);
                }
                SkinnableEntity entity = (SkinnableEntity) site$56(npc1);
                if (entity != null) {
                    site$57(site$58(entity));
                }
                if (!site$59()) {
                    site$60(entity, site$61());
                } else {
                    site$62(entity, BInventory$InventoryHolder._____5("", 1671873431));
                }
                site$63(site$64(), hologram);
                site$65(site$66(), npc1);
                site$67(site$68(), site$69(player), site$70(site$71(npc1)));
                site$72(site$73(), BInventory$InventoryHolder._____5("", 1238454530));
                site$74(sender, site$75(site$76(), BInventory$InventoryHolder._____5("", 597053522)));
                break;
            }
            case 1: {
                NPC npc = site$77(site$78());
                if (npc == null) {
                    site$79(sender, site$80(site$81(), BInventory$InventoryHolder._____5("", 1840280685)));
                    return false;
                }
                site$82(npc);
                site$83(Manager.hologram);
                site$84(site$85(), null);
                site$86(site$87());
                site$88(site$89(), null);
                site$90(site$91(), BInventory$InventoryHolder._____5("", -128399285));
                site$92(sender, site$93(site$94(), BInventory$InventoryHolder._____5("", 1448009075)));
                break;
            }
            default:
                site$95(this, sender, site$96(site$97(), BInventory$InventoryHolder._____5("", -617750358)));
                break;
        }
        return false;
    }

    public void sendMessage(CommandSender sender, List<String> list) {
        if ($assertionsOff) {
            return;
        }
        site$98(list, line -> _lambda$sendMessage$0(sender, (String) line));
    }

    private static void _lambda$sendMessage$0(CommandSender sender, String s) {
        if ($assertionsOff) {
            return;
        }
        site$99(sender, s);
    }

    // Each site$ method links its dynamic call site on first use and caches it in Linkage$
    private static boolean site$0(Object p0) {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$1(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Bootstrap method used to link every call site of this class
    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1,
                        MethodHandles.lookup().findStatic(InventoryBuilder$1$MySQL$1.class, "", type$0()), null);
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
        return MethodType.methodType(boolean.class, parameters);
    }

    private static void site$1(Object p0, CommandSender p1, List p2) {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$2(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$2() {
        Class<?>[] parameters = {Object.class, CommandSender.class, List.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static List site$2(Object p0, String p1) {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$3(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$3() {
        Class<?>[] parameters = {Object.class, String.class};
        return MethodType.methodType(List.class, parameters);
    }

    private static Manager site$3() {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$4() {
        Class<?>[] parameters = {};
        return MethodType.methodType(Manager.class, parameters);
    }
}
