package ru.rendavik.universaljoiner.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider$SpecialInventoryOpener;

public class Utils {
    private static FileConfiguration config;
    private static boolean $assertionsOff;

    public static FileConfiguration getConfig() {
        if (Utils.config == null) {
            Utils.config = site$0(InventoryProvider$SpecialInventoryOpener._____6("", -1855395545));
        }
        return Utils.config;
    }

    public static void reloadConfig() {
        config = site$1(InventoryProvider$SpecialInventoryOpener._____6("", -1511887361));
    }

    public static String getMessage(final String key) {
        return site$2(site$3(), site$4(site$5(site$6(new StringBuilder(), InventoryProvider$SpecialInventoryOpener._____6("", -1377696748)), key)));
    }

    public static String getString(final String key) {
        return site$7(site$8(), key);
    }

    public static List<String> getStringList(final String key) {
        return site$9(site$10(), key);
    }

    public static int getInt(final String key) {
        return site$11(site$12(), key);
    }

    public static double getDouble(final String key) {
        return site$13(site$14(), key);
    }

    public static boolean getBoolean(final String key) {
        return site$15(site$16(), key);
    }

    public static String color(final String text) {
        return site$17('&', text);
    }

    public static List<String> color(final List<String> list) {
        return (List) site$18(site$19(site$20(list), Utils::_lambda$color$0), site$21());
    }

    public static boolean has(final CommandSender sender, final String permission) {
        if (!site$22(sender, permission)) {
            site$23(sender, site$24(site$25(), InventoryProvider$SpecialInventoryOpener._____6("", 2067854792)));
            return false;
        }
        return true;
    }

    public static String format(final int seconds) {
        final int days = seconds / 86400;
        final int hours = seconds % 86400 / 3600;
        final int minutes = seconds % 3600 / 60;
        final int restSeconds = seconds % 60;
        final StringBuilder builder = new StringBuilder();
        if (days > 0) {
            site$26(site$27(builder, site$28(site$29(InventoryProvider$SpecialInventoryOpener._____6("", 626957033)), InventoryProvider$SpecialInventoryOpener._____6("", 609622014), site$30(site$31(site$32(new StringBuilder(), InventoryProvider$SpecialInventoryOpener._____6("", -1911417911)), days)))), InventoryProvider$SpecialInventoryOpener._____6("", 917419026));
        }
        if (hours > 0) {
            site$33(site$34(builder, site$35(site$36(InventoryProvider$SpecialInventoryOpener._____6("", -717727957)), InventoryProvider$SpecialInventoryOpener._____6("", -84027873), site$37(site$38(site$39(new StringBuilder(), InventoryProvider$SpecialInventoryOpener._____6("", -377585137)), hours)))), InventoryProvider$SpecialInventoryOpener._____6("", 1767367862));
        }
        if (minutes > 0) {
            site$40(site$41(builder, site$42(site$43(InventoryProvider$SpecialInventoryOpener._____6("", 894634080)), InventoryProvider$SpecialInventoryOpener._____6("", -1015986864), site$44(site$45(site$46(new StringBuilder(), InventoryProvider$SpecialInventoryOpener._____6("", 1864988414)), minutes)))), InventoryProvider$SpecialInventoryOpener._____6("", -490749001));
        }
        if (restSeconds > 0) {
            site$47(site$48(builder, site$49(site$50(InventoryProvider$SpecialInventoryOpener._____6("", 2021939974)), InventoryProvider$SpecialInventoryOpener._____6("", 527708601), site$51(site$52(site$53(new StringBuilder(), InventoryProvider$SpecialInventoryOpener._____6("", -872712568)), restSeconds)))), InventoryProvider$SpecialInventoryOpener._____6("", 1675882957));
        }
        String result;
        if (site$54(site$55(site$56(builder)))) {
            result = site$57(InventoryProvider$SpecialInventoryOpener._____6("", 873269248));
        } else {
            result = site$58(site$59(builder));
        }
        return result;
    }

    public static void sendMessage(final CommandSender sender, final String message) {
        final String[] lines = (String[]) site$60(message, InventoryProvider$SpecialInventoryOpener._____6("", -554104968));
        for (int index = 0, length = lines.length; index < length; ++index) {
            final String line = site$61(lines[index], InventoryProvider$SpecialInventoryOpener._____6("", -743084891), site$62(sender));
            if (site$63(line, InventoryProvider$SpecialInventoryOpener._____6("", 1454701801))) {
                if (sender instanceof Player) {
                    site$64((Player) sender, ((String[]) site$65(line, InventoryProvider$SpecialInventoryOpener._____6("", -1129562412)))[1]);
                }
                continue;
            }
            if (site$66(line, InventoryProvider$SpecialInventoryOpener._____6("", -373200310))) {
                if (sender instanceof Player) {
                    site$67((Player) sender, ((String[]) site$68(line, InventoryProvider$SpecialInventoryOpener._____6("", 481397294)))[1]);
                }
                continue;
            }
            site$69(sender, site$70(site$71(site$72(site$73(new StringBuilder(), site$74(InventoryProvider$SpecialInventoryOpener._____6("", 1595734977))), line))));
        }
    }

    public static Sound getSound(final String name) {
        Sound sound;
        try {
            sound = site$75(site$76(name));
        } catch (Exception exception) {
            sound = null;
        }
        return sound;
    }

    private static String _lambda$color$0(final String text) {
        return site$77(text);
    }

    private static FileConfiguration site$0(final String name) {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Bootstrap handle shared by all call sites, resolved once and cached
    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(CommandManager$ReflectionUtils$DataType.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        MethodType returnType = MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class });
        return returnType;
    }

    private static MethodType type$1() {
        MethodType returnType = MethodType.methodType(FileConfiguration.class, new Class[] { String.class });
        return returnType;
    }

    private static FileConfiguration site$1(final String name) {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$2(final Object source, final String path) {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$2(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(source, path);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$2() {
        MethodType returnType = MethodType.methodType(String.class, new Class[] { Object.class, String.class });
        return returnType;
    }

    private static FileConfiguration site$3() {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
}
