/*
 * Looks up messages by key through the inherited conf field and fills in name/value placeholder
 * pairs, running its string and StringBuilder steps through method handles linked on demand. Each
 * private helper owns one cell of a shared AtomicReferenceArray. On first use it asks the
 * bootstrap in Locale$Settings for a call site described by encoded strings, then stores either
 * that site or the LinkageError raised while linking. Later calls reuse whichever outcome was
 * stored. Cell 1 holds the bootstrap handle itself, and every other cell depends on it.
 */
package ru.torvivel.taprelog;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.plugin.java.JavaPlugin;

public class Locale extends Config {
    public Locale(JavaPlugin plugin) {
        // The second superclass argument comes from entry 0 of encodedStrings together with a
        // fixed int, passed through TapRelogPlugin$Locale._____17. The static initializer fills
        // the array before any constructor can run.
        super(plugin, TapRelogPlugin$Locale._____17(encodedStrings[0], 39196550));
    }

    private static String[] encodedStrings;
    public static boolean assertionsDisabled;
    static {
        // This runs once during class initialization, so entries 0 to 2 exist before the
        // constructor or getMessage reads them.
        initEncodedStrings();
    }
    private static void initEncodedStrings() {
        encodedStrings = new String[]{"\uc34b\u1591\u45a2\u54c4\uc347\u1593\u45b4\u54c4\uc308\u158d\u45bc\u54db", "\uf770", "\ub718"};
    }

    public String getMessage(String key) {
        // this.conf becomes the receiver of the cell-2 virtual target, and its String result goes,
        // with this as receiver, to the cell-0 target.
        return getTranslation(this, getLocalized(this.conf, key));
    }

    public String getMessage(String key, Object... placeholders) {
        // With no placeholders the loop does not run and this raw result is returned as it is. An
        // odd count fails with ArrayIndexOutOfBoundsException on the final name, because
        // placeholders[i + 1] does not exist.
        String s = getRawMessage(this, key);
            // placeholders come in pairs: name, value
            for (int i = 0; i < placeholders.length; i+=2) {
                // A fresh StringBuilder passes through three linked calls: constant 1, then the
                // name, then constant 2. Cell 5 turns the result into the first String, and the
                // value is converted by cell 9. Each pass overwrites s, so ("a", 1, "b", 2) makes
                // two passes and the second one works on the output of the first.
                s = replaceText(s,
                        toStringValue(
                                appendString(
                                        appendObject(
                                                appendStringLiteral(new StringBuilder(),
                                                        TapRelogPlugin$Locale._____17(encodedStrings[1], -993844309)),
                                                placeholders[i]),
                                (TapRelogPlugin$Locale._____17(encodedStrings[2], -2034932795))
                                )
                        ),
                        toStringLiteral(placeholders[i + 1])
                );
                if (assertionsDisabled) {
                    throw null;
                }
            }
            return s;
    }

    // Holds a linked call site or handle per cell, or the error raised while linking it
    private static final class Linkage {
        /**
         * Every instance built in this class has exactly one of value and error non-null.
         */
        final Object value;
        final LinkageError error;
        /**
         * There are ten cells. Index 1 holds the bootstrap handle, and indices 0 and 2 to 9 each
         * hold one call site.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        static Linkage keep(int index, Object value, LinkageError exception) {
            // compareAndSet only fills an empty cell. If two threads link the same cell at once,
            // the first stored outcome wins and both threads read it back. The loser's freshly
            // linked site is discarded.
            cells.compareAndSet(index, null, new Linkage(value, exception));
            return cells.get(index);
        }
        Object get() {
            // A stored failure is rethrown on every later call, so linking is never retried.
            if (error != null) throw error;
            return value;
        }
        /**
         * The unchecked cast to T lets a checked Throwable be rethrown without declaring it. The
         * RuntimeException return type lets callers write "throw pass(e)" even though this method
         * never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable x) throws T {
            throw (T)x;
        }
        /**
         * args are the lookup, the site name and the expected MethodType at index 2, followed by
         * the bootstrap's extra arguments.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object attempt = bootstrap.invokeWithArguments(args);
                if (!(attempt instanceof CallSite)) throw new ClassCastException();
                // The target must already have exactly the type the caller asked for, because
                // callers invoke it with invokeExact.
                if (!((CallSite) attempt).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return attempt;
            } catch (Error rethrow) {
                throw rethrow;
            } catch (Throwable wrap) {
                throw new BootstrapMethodError(wrap);
            }
        }
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error rethrow) {
                throw rethrow;
            } catch (Throwable wrap) {
                throw new BootstrapMethodError(wrap);
            }
        }
        static LinkageError failure(ReflectiveOperationException cause) {
            // A LinkageError that is already the cause is reused directly.
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError)cause.getCause();
            }
            // IncompatibleClassChangeError is the fallback. The checks below replace it according
            // to the exception type: a NoSuchMethodException, for example, becomes a
            // NoSuchMethodError with the same message.
            LinkageError profile = new IncompatibleClassChangeError(cause
                    .getMessage());
            if (cause instanceof IllegalAccessException)
                profile = new IllegalAccessError(cause
                        .getMessage());
            if (cause instanceof NoSuchMethodException)
                profile = new NoSuchMethodError(cause
                        .getMessage());
            if (cause instanceof NoSuchFieldException)
                profile = new NoSuchFieldError(cause
                        .getMessage());
            // The new error's cause is the underlying cause if there is one, otherwise the
            // reflective exception itself.
            profile.initCause((cause.getCause() == null) ?
                    cause : cause.getCause());
            return profile;
        }
    }
    private static MethodHandle bootstrapHandle() {
        // The first call resolves the handle. Success or failure is stored in cell 1 and shared by
        // every site helper.
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup()
                        .findStatic(Locale$Settings.class, "_____9", settingsBootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType settingsBootstrapType() {
        return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class });
    }
    private static MethodType stringLookupType() {
        // The leading Object is the receiver slot of a virtual target that takes one String and
        // returns String.
        return MethodType.methodType(String.class, new Class[] { Object.class, String.class });
    }
    private static String getTranslation(Object caller, String key) {
        // This cell-0 site is virtual (kind 1), described by a site name, the owner, the method
        // name and the descriptor, all encoded.
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                // site wraps every non-Error failure into BootstrapMethodError, which is a
                // LinkageError. A stored failure from bootstrapHandle is also a LinkageError, so
                // both end up cached in this cell.
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), new Object[] { lookup, "\u200a\u200d\u200b\u2002", stringLookupType(), Integer.valueOf(1), "\u0477\u0470\u042b\u0461\u0460\u046b\u045a\u0464\u0467\u0477\u042b\u0471\u0464\u0475\u0477\u0460\u0469\u046a\u0462\u042b\u0449\u046a\u0466\u0464\u0469\u0460", "\u0795\u0799\u079a\u0799\u0784", "\u07a0\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3\u07a1\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3" }), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the static types here, (Object,String)String including the String
            // cast, to match the site type exactly. Otherwise it throws WrongMethodTypeException.
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(caller, key);
        } catch (Throwable e) {
            // A stored LinkageError thrown by get is caught here too and rethrown unchanged.
            throw Linkage.pass(e);
        }
    }

    private static String getLocalized(Object caller, String key) {
        // This follows the same pattern in cell 2, with its own encoded site name, owner, method
        // name and descriptor.
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                linkage = Linkage.keep(2, Linkage.site(bootstrapHandle(), new Object[] { lookup, "\u2001\u200b\u2001\u200e", stringLookupType(), Integer.valueOf(1), "\u046a\u0477\u0462\u042b\u0467\u0470\u046e\u046e\u046c\u0471\u042b\u0466\u046a\u046b\u0463\u046c\u0462\u0470\u0477\u0464\u0471\u046c\u046a\u046b\u042b\u0463\u046c\u0469\u0460\u042b\u045c\u0464\u0468\u0469\u0446\u046a\u046b\u0463\u046c\u0462\u0470\u0477\u0464\u0471\u046c\u046a\u046b", "\u0791\u0793\u0782\u07a5\u0782\u0784\u079f\u0798\u0791", "\u07a0\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3\u07a1\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3" }), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(caller, key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String getRawMessage(Object caller, String key) {
        // This follows the same pattern in cell 3. It shares its owner and descriptor strings with
        // cell 0 but uses a different method name.
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), new Object[] { lookup, "\u200a\u2009\u2002\u2000", stringLookupType(), Integer.valueOf(1), "\u0477\u0470\u042b\u0461\u0460\u046b\u045a\u0464\u0467\u0477\u042b\u0471\u0464\u0475\u0477\u0460\u0469\u046a\u0462\u042b\u0449\u046a\u0466\u0464\u0469\u0460", "\u0791\u0793\u0782\u07bb\u0793\u0785\u0785\u0797\u0791\u0793", "\u07a0\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3\u07a1\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3" }), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(caller, key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType replaceType() {
        // The leading Object is the receiver, followed by two CharSequence arguments.
        return MethodType.methodType(String.class, new Class[] { Object.class, CharSequence.class, CharSequence.class });
    }
    private static String replaceText(Object caller, CharSequence replaceWhat, CharSequence replaceWith) {
        // This virtual site in cell 4 receives the current message as its receiver.
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                linkage = Linkage.keep(4, Linkage.site(bootstrapHandle(), new Object[] { lookup, "\u200a\u2001\u200b\u200c", replaceType(), Integer.valueOf(1), "\u046f\u0464\u0473\u0464\u042b\u0469\u0464\u046b\u0462\u042b\u0456\u0471\u0477\u046c\u046b\u0462", "\u0784\u0793\u0786\u079a\u0797\u0795\u0793", "\u07a0\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07cb\u07e0\u07e9\u07fa\u07db\u07ed\u07f9\u07fd\u07ed\u07e6\u07eb\u07ed\u07b3\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07cb\u07e0\u07e9\u07fa\u07db\u07ed\u07f9\u07fd\u07ed\u07e6\u07eb\u07ed\u07b3\u07a1\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3" }), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(caller, replaceWhat, replaceWith);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType toStringType() {
        // This one type serves two cells. For the virtual site in cell 5 the Object is the
        // receiver, and for the static site in cell 9 it is the only argument.
        return MethodType.methodType(String.class, new Class[] { Object.class });
    }
    private static String toStringValue(Object caller) {
        // This virtual site in cell 5 takes no arguments besides its receiver.
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), new Object[] { lookup, "\u2003\u2008\u200e\u200f", toStringType(), Integer.valueOf(1), "\u046f\u0464\u0473\u0464\u042b\u0469\u0464\u046b\u0462\u042b\u0456\u0471\u0477\u046c\u046b\u0462\u0447\u0470\u046c\u0469\u0461\u0460\u0477", "\u0782\u0799\u07a5\u0782\u0784\u079f\u0798\u0791", "\u07a0\u07a1\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3" }), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(caller);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType appendStringType() {
        return MethodType.methodType(StringBuilder.class, new Class[] { Object.class, String.class });
    }
    private static StringBuilder appendString(Object caller, String key) {
        // This virtual site in cell 6 returns a StringBuilder, so its result can be fed straight
        // into the next call in getMessage.
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                linkage = Linkage.keep(6, Linkage.site(bootstrapHandle(), new Object[] { lookup, "\u2003\u200c\u200f\u2009", appendStringType(), Integer.valueOf(1), "\u046f\u0464\u0473\u0464\u042b\u0469\u0464\u046b\u0462\u042b\u0456\u0471\u0477\u046c\u046b\u0462\u0447\u0470\u046c\u0469\u0461\u0460\u0477", "\u0797\u0786\u0786\u0793\u0798\u0792", "\u07a0\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3\u07a1\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07ca\u07fd\u07e1\u07e4\u07ec\u07ed\u07fa\u07b3" }), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(caller, key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType appendObjectType() {
        // This matches appendStringType except that its second parameter is Object, so any
        // placeholder name fits.
        return MethodType.methodType(StringBuilder.class, new Class[] { Object.class, Object.class });
    }
    private static StringBuilder appendObject(Object caller, Object key) {
        // This cell-7 site accepts an arbitrary Object as its argument.
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                linkage = Linkage.keep(7, Linkage.site(bootstrapHandle(), new Object[] { lookup, "\u2007\u2004\u2005\u2005", appendObjectType(), Integer.valueOf(1), "\u046f\u0464\u0473\u0464\u042b\u0469\u0464\u046b\u0462\u042b\u0456\u0471\u0477\u046c\u046b\u0462\u0447\u0470\u046c\u0469\u0461\u0460\u0477", "\u0797\u0786\u0786\u0793\u0798\u0792", "\u07a0\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07c7\u07ea\u07e2\u07ed\u07eb\u07fc\u07b3\u07a1\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07ca\u07fd\u07e1\u07e4\u07ec\u07ed\u07fa\u07b3" }), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(caller, key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder appendStringLiteral(Object caller, String key) {
        // Cell 8 uses the same type and target strings as cell 6 but a different site name. It
        // still links and is cached separately.
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                linkage = Linkage.keep(8, Linkage.site(bootstrapHandle(), new Object[] { lookup, "\u2004\u2001\u2009\u2004", appendStringType(), Integer.valueOf(1), "\u046f\u0464\u0473\u0464\u042b\u0469\u0464\u046b\u0462\u042b\u0456\u0471\u0477\u046c\u046b\u0462\u0447\u0470\u046c\u0469\u0461\u0460\u0477", "\u0797\u0786\u0786\u0793\u0798\u0792", "\u07a0\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3\u07a1\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07ca\u07fd\u07e1\u07e4\u07ec\u07ed\u07fa\u07b3" }), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(8, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(caller, key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String toStringLiteral(Object caller) {
        // Kind 0 means a static target, so the Object argument is passed as a parameter rather
        // than used as a receiver.
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                linkage = Linkage.keep(9, Linkage.site(bootstrapHandle(), new Object[] { lookup, "\u2000\u200a\u2008\u2001", toStringType(), Integer.valueOf(0), "\u046f\u0464\u0473\u0464\u042b\u0469\u0464\u046b\u0462\u042b\u0456\u0471\u0477\u046c\u046b\u0462", "\u0780\u0797\u079a\u0783\u0793\u07b9\u0790", "\u07a0\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07c7\u07ea\u07e2\u07ed\u07eb\u07fc\u07b3\u07a1\u07c4\u07e2\u07e9\u07fe\u07e9\u07a7\u07e4\u07e9\u07e6\u07ef\u07a7\u07db\u07fc\u07fa\u07e1\u07e6\u07ef\u07b3" }), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(9, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(caller);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
}
