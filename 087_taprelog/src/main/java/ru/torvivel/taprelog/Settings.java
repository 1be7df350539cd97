/*
 * Reads plugin settings from the inherited conf object: tag time, update period, boss bar colour,
 * accepted kick reasons, a raw tag time and per-item cooldowns. Each public getter builds a key
 * with TapRelogPlugin$Locale.text from an entry of the static strings table and a fixed int. It
 * then hands conf and that key to a private static helper. Every helper calls through a CallSite
 * that is linked on first use from a bootstrap handle in Locale$Settings and cached in the shared
 * Linkage array. A linking failure is cached too and thrown again on every later call.
 */
package ru.torvivel.taprelog;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;
import org.bukkit.boss.BarColor;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The getters are instance methods only because they read conf; the static helpers they call share
 * their linked sites across every Settings instance through Linkage.cells.
 */
public class Settings extends Config {
    public Settings(JavaPlugin plugin) {
        // The second super argument is a key built from strings[3]. The static initializer fills
        // strings before any constructor can run, so the table is ready here.
        super(plugin, TapRelogPlugin$Locale.text(strings[3], 437803796));
    }

    public long getTagTime() {
        // getTagTimeValue yields an int, which Java widens to long for the second parameter of
        // toSeconds. TimeUnit.SECONDS goes in as that call site's Object receiver, so the result
        // is whatever the linked target returns for that pair.
        return toSeconds(TimeUnit.SECONDS, getTagTimeValue(conf, TapRelogPlugin$Locale.text(strings[2], -1872097121)));
    }

    public long getUpdatePeriod() {
        // The int from the cell 6 site is widened to long on return. Unlike getTagTime, it never
        // passes through a TimeUnit step.
        return getUpdatePeriodValue(conf, TapRelogPlugin$Locale.text(strings[0], 1935236985));
    }

    public BarColor getBarColor() {
        // Two linked calls run in sequence: cell 2 reads a String from conf under the key, then
        // cell 0 turns that String into a BarColor. A failure in either comes out unchecked
        // through Linkage.pass.
        return toBarColor(getColorName(conf, TapRelogPlugin$Locale.text(strings[1], -26682451)));
    }

    public List<String> getValidKickReasons() {
        return getKickReasons(conf, TapRelogPlugin$Locale.text(strings[5], 737159733));
    }

    // Возвращает таймер перезарядки для предмета.
    public long getItemCooldown(MaterialData item) {
        // Builds the lookup key in stages. The item's material goes first, then a suffix chosen by
        // the data byte. A prefix from strings[7] is then placed ahead of the whole value in a
        // separate builder.
        StringBuilder builder = append(new StringBuilder(), getMaterial(item));
        String suffix;
        // The data byte is signed, so only 1 to 127 take this branch. Zero and bytes that read as
        // negative, such as 0x80 read as -128, use the suffix from strings[6] instead.
        if (getDataByte(item) > 0) {
            // The data byte is read a second time through its own call site in cell 13 and widened
            // from byte to int for appendInt; a byte of 5 is passed as the int 5.
            suffix = stringOf(appendInt(appendText(new StringBuilder(), TapRelogPlugin$Locale.text(strings[4], -1089431221)),
                    getDataByteAgain(item)));
            if ($assertionsDisabled$) {
                throw null;
            }
        } else {
            suffix = TapRelogPlugin$Locale.text(strings[6], 1550148370);
        }
        // value is the material followed by the suffix; it is appended after the strings[7] prefix
        // to form the key handed to getIntOrDefault.
        String value = builderToString(appendFragment(builder, suffix));
        // getIntOrDefault gets 0 as its third argument, the fallback for this key. Its int result
        // is widened to long and passed with TimeUnit.SECONDS to the cell 16 site, which has the
        // same type as toSeconds but is linked separately.
        return toSecondsResult(TimeUnit.SECONDS,
                getIntOrDefault(conf, toStringFrom(appendSegment(appendPrefix(new StringBuilder(), TapRelogPlugin$Locale.text(strings[7], 952151473)), value)), 0));
    }

    public int getRawTagTime() {
        // Unlike getTagTime, this returns the int from the cell 21 site as is, with no TimeUnit
        // step and no widening.
        return getRawTagTimeValue(conf, TapRelogPlugin$Locale.text(strings[8], 282437360));
    }

    /**
     * Key table read by every public getter. Each index from 0 to 8 is used by exactly one call to
     * TapRelogPlugin$Locale.text, always paired with its own fixed int.
     */
    private static String[] strings;

    static {
        // Runs once during class initialization, before the constructor or any getter can read
        // strings.
        initStrings();
    }

    private static void initStrings() {
        strings = new String[]{"", "",
            "", "",
            "", "",
            "", "",
            ""
        };
    }

    /**
     * All the linked helpers below follow this pattern. On an empty cell a site is built and
     * offered to keep, which returns whatever the cell holds afterwards, so racing threads all end
     * up with the first stored entry. A LinkageError, BootstrapMethodError included, is cached and
     * never retried. Other errors are not caught, so a later call tries to link again.
     */
    private static BarColor toBarColor(String name) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the static types here to match colorType exactly: a String
            // argument and a BarColor cast. Changing either, for example passing an Object, throws
            // WrongMethodTypeException at this call. Any throwable, checked ones included, is
            // rethrown unchanged through pass.
            return (BarColor) ((CallSite) linkage.get()).getTarget().invokeExact(name);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 1 holds the bootstrap handle itself, not a call site: a static method on
     * Locale$Settings with seven Object parameters and an Object result. A failure here is cached
     * in cell 1 and also in the cell of whichever helper was linking, since that helper catches
     * the LinkageError thrown by get.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(Locale$Settings.class, "", genericType()), null);
            } catch (ReflectiveOperationException e) {
                // failure turns a ReflectiveOperationException from findStatic into a
                // LinkageError, so it can be cached and rethrown by get like any other linking
                // error.
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType genericType() {
        // Must match the seven arguments each helper passes to site: the lookup, a name, the
        // expected MethodType, an int that varargs boxes, and three strings.
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class);
    }

    private static MethodType colorType() {
        return MethodType.methodType(BarColor.class, String.class);
    }

    private static String getColorName(Object receiver, String argument) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        }
        try {
            // The receiver is typed Object so that invokeExact matches stringType, whose first
            // parameter is Object; conf is widened to Object where the helper is called.
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType stringType() {
        return MethodType.methodType(String.class, Object.class, String.class);
    }

    private static long toSeconds(Object receiver, long argument) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        }
        try {
            // toSeconds and toSecondsResult both link longType, (Object, long) to long, but each
            // owns its own site, in cells 3 and 16.
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType longType() {
        return MethodType.methodType(Long.TYPE, Object.class, Long.TYPE);
    }

    private static int getTagTimeValue(Object receiver, String argument) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        }
        try {
            // getTagTimeValue, getUpdatePeriodValue and getRawTagTimeValue share intType but use
            // cells 4, 6 and 21, so each links its own site even though the types are equal.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType intType() {
        return MethodType.methodType(Integer.TYPE, Object.class, String.class);
    }

    private static List getKickReasons(Object receiver, String argument) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        try {
            return (List) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType listType() {
        return MethodType.methodType(List.class, Object.class, String.class);
    }

    private static int getUpdatePeriodValue(Object receiver, String argument) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * The only builder helper with an Object argument, so the Material from getMaterial is passed
     * as Object. The other builder helpers take a String or an int.
     */
    private static StringBuilder append(Object receiver, Object argument) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType builderType() {
        return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
    }

    /**
     * Matches materialType, (Object)Material; the MaterialData is passed only as the receiver.
     */
    private static Material getMaterial(Object receiver) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", materialType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(8, null, e);
            }
        }
        try {
            return (Material) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType materialType() {
        return MethodType.methodType(Material.class, Object.class);
    }

    private static byte getDataByte(Object receiver) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", byteType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(9, null, e);
            }
        }
        try {
            // The cast to byte matches the primitive byte return of byteType. getDataByteAgain
            // links the same type as a separate site in cell 13.
            return (byte) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType byteType() {
        return MethodType.methodType(Byte.TYPE, Object.class);
    }

    private static String stringOf(Object receiver) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(10, null, e);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType stringOfType() {
        return MethodType.methodType(String.class, Object.class);
    }

    private static StringBuilder appendInt(Object receiver, int argument) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendIntType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(11, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType appendIntType() {
        return MethodType.methodType(StringBuilder.class, Object.class, Integer.TYPE);
    }

    private static StringBuilder appendText(Object receiver, String argument) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(12, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType appendStringType() {
        return MethodType.methodType(StringBuilder.class, Object.class, String.class);
    }

    private static byte getDataByteAgain(Object receiver) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", byteType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(13, null, e);
            }
        }
        try {
            return (byte) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * builderToString, stringOf and toStringFrom all link stringOfType, (Object)String, in their
     * own cells 14, 10 and 18.
     */
    private static String builderToString(Object receiver) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(14, null, e);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder appendFragment(Object receiver, String argument) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(15, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static long toSecondsResult(Object receiver, long argument) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(16, null, e);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static int getIntOrDefault(Object receiver, String argument, int fallback) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intDefaultType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(17, null, e);
            }
        }
        try {
            // The fallback int is passed through unchanged as the site's third argument;
            // getItemCooldown always passes 0.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, fallback);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType intDefaultType() {
        return MethodType.methodType(Integer.TYPE, Object.class, String.class, Integer.TYPE);
    }

    private static String toStringFrom(Object receiver) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(18, null, e);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder appendSegment(Object receiver, String argument) {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(19, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder appendPrefix(Object receiver, String argument) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(20, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static int getRawTagTimeValue(Object receiver, String argument) {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(21, null, e);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    // Кэш однократно связанных call site'ов и bootstrap-обработчика (или ошибки связывания).
    private static final class Linkage {
        /**
         * Length 22 covers indices 0 to 21, each owned by one helper: index 1 holds the bootstrap
         * handle and the rest hold call sites. A new helper needs a new index and a larger array,
         * or reading the cell throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(22);

        /**
         * After a successful link, value holds the CallSite or MethodHandle and error is null.
         * After a failure, value is null and error holds the LinkageError to rethrow.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int i, Object value, LinkageError error) {
            Linkage linkage = new Linkage(value, error);
            // compareAndSet installs the new entry only while the cell is still null, so the first
            // writer wins. Reading the cell back makes a losing thread return the winner's entry
            // and drop its own, even when one was a success and the other a failure.
            cells.compareAndSet(i, null, linkage);
            return cells.get(i);
        }

        Object get() {
            // A cached failure is thrown again on every call, so one failed link makes that helper
            // fail for as long as the class is loaded.
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // args is passed in order as lookup, name, type and then extras, which makes
                // args[2] the MethodType the caller expects.
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                CallSite site = (CallSite) result;
                // The target type must equal the requested MethodType exactly, because the helper
                // will call it with invokeExact; for colorType that is (String)BarColor.
                if (!site.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error x) {
                throw x;
            } catch (Throwable x) {
                throw new BootstrapMethodError(x);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error x) {
                throw x;
            } catch (Throwable x) {
                throw new BootstrapMethodError(x);
            }
        }

        static LinkageError failure(ReflectiveOperationException x) {
            LinkageError e;
            // A LinkageError already carried as the cause is reused as is, with no new wrapper.
            if (x.getCause() instanceof LinkageError) {
                e = (LinkageError) x.getCause();
            } else {
                // IncompatibleClassChangeError is the default, and at most one check below
                // replaces it, since the three exception types are unrelated classes. The cause
                // becomes x's own cause when there is one, otherwise x itself.
                e = new IncompatibleClassChangeError(x.getMessage());
                if (x instanceof IllegalAccessException) {
                    e = new IllegalAccessError(x.getMessage());
                }
                if (x instanceof NoSuchMethodException) {
                    e = new NoSuchMethodError(x.getMessage());
                }
                if (x instanceof NoSuchFieldException) {
                    e = new NoSuchFieldError(x.getMessage());
                }
                e.initCause(x.getCause() == null ? x : x.getCause());
            }
            return e;
        }

        /**
         * At each call T is inferred as RuntimeException, and the cast is erased, so any
         * Throwable, checked or not, leaves here with no throws clause needed in the caller. The
         * RuntimeException return type lets callers write throw pass(e), but the method never
         * returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable x) throws T {
            throw (T) x;
        }
    }

    public static boolean $assertionsDisabled$;

}
