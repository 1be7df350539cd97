/*
 * Runs a subcommand that takes a name as its first argument and looks up a Check for it through
 * the plugin's CheckManager. It then does one of three things: it reports that nothing was found,
 * it refuses when the check's target name matches the sender's own name, or it bans the check and
 * reports success. Each call to other code goes through a private helper. On first use, the helper
 * runs the bootstrap handle resolved from Utils$Config to produce a CallSite, stores it in its own
 * numbered Linkage cell, and from then on invokes that site's target with invokeExact. A linking
 * failure is stored as well, so later calls rethrow the same LinkageError instead of trying to
 * link again.
 */
package ru.rendavik.universalcheck.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.CommandSender;

import ru.rendavik.universalcheck.Check;
import ru.rendavik.universalcheck.CheckManager;
import ru.rendavik.universalcheck.CheckPlugin;
import ru.rendavik.universalcheck.UGuard$LogType$CommandAlly;
import ru.rendavik.universalcheck.tools.Utils$Config;

/**
 * Has no instance fields, so all cached linkage lives in the static Linkage cells and is shared by
 * every instance.
 */
public class CommandBan implements CommandSub
{
	@Override
	public boolean execute(CommandSender sender, String[] args)
	{
		// Returns false without sending any message when no name was given.
		if(args.length == 0)
		{
			return false;
		}
		
		// Only args[0] is used, and any further arguments are ignored.
		CheckManager manager = getCheckManager(getPlugin());
		Check check = findCheck(manager, args[0]);
		
		// A null result from findCheck means no check matched the given name.
		if(check == null)
		{
			sendNotFound(sender, translateNotFound(UGuard$LogType$CommandAlly._____5("", -132970345)));
		}
		else if(isSameName(getCheckTarget(check), getSenderName(sender)))
		{
			// Reached when isSameName reports that the check's target matches the sender, so
			// nothing is banned and only a message is sent.
			sendSelfBan(sender, translateSelf(UGuard$LogType$CommandAlly._____5("", 1639727536)));
		}
		else
		{
			// The ban runs before the message, so if banCheck throws, no success message goes out.
			banCheck(check);
			sendBanned(sender, translateBanned(UGuard$LogType$CommandAlly._____5("", 1916922443)));
		}
		
		// Returns true on all three branches, whether or not anything was banned.
		return true;
	}

	@Override
	public List<String> tab(CommandSender sender, String[] args)
	{
		// Returns null rather than a list and offers no completions of its own.
		return null;
	}

	@Override
	public String command()
	{
		// The subcommand name is produced at runtime by _____5 from a numeric key rather than
		// stored as a literal.
		return UGuard$LogType$CommandAlly._____5("", 1708410273);
	}

	@Override
	public String permission()
	{
		return UGuard$LogType$CommandAlly._____5("", -1898245528);
	}

	@Override
	public String description()
	{
		// The description goes through translateDescription on every call, because only the
		// linking is cached, not the translated text.
		return translateDescription(UGuard$LogType$CommandAlly._____5("", 1852666596));
	}

	@Override
	public boolean onlyPlayers()
	{
		// Returns false, declaring that this subcommand is not restricted to players.
		return false;
	}
	
    /**
     * Uses cell 0 and a call-site type of (Object, String) returning Check, then invokes the site
     * with the manager and name. Lookups on objects pass the int 1 to site, while the message and
     * translation helpers pass 0.
     */
    private static Check findCheck(Object manager, String name) {
        Linkage linked = Linkage.cells.get(0);
        // The null check and the linking are not locked, so two threads may both link, but keep
        // stores only the first result and both threads get that stored one back.
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.findCheckType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                // The error is cached so that every later call rethrows it from get() without
                // running the bootstrap again.
                linked = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            // invokeExact needs the argument and return types to match the site type exactly, so
            // manager stays typed Object and the result is cast straight to Check.
            return (Check)((CallSite)linked.get()).getTarget().invokeExact(manager, name);
        }
        catch (Throwable throwable) {
            // pass rethrows the original throwable unchanged, checked exceptions included, without
            // wrapping it.
            throw Linkage.pass(throwable);
        }
    }

    // Resolves the bootstrap method in Utils$Config that links every call site below
    private static MethodHandle bootstrapHandle() {
        // Cell 1 holds the bootstrap handle itself, which every other helper fetches before
        // linking its own cell.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Utils$Config.class, "", CommandBan.bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // Reflective failures are turned into the matching LinkageError by failure, so
                // they can be cached like any other linking error.
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
				linked = Linkage.keep(1, null, e);
			}
        }
        // A cached error is rethrown here. Callers invoke this inside their own LinkageError
        // catch, so the same error is then cached in their cell too.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The seven Object parameters match the seven values each helper passes to site: the
        // lookup, a name, the site type, an int and three strings.
        return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class });
    }

    private static MethodType findCheckType() {
        return MethodType.methodType(Check.class, new Class[] { Object.class, String.class });
    }

    private static CheckManager getCheckManager(Object plugin) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
        	try {
        		linked = Linkage.keep(2, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.getCheckManagerType(), 1, "", "", ""), null);
        	} catch (LinkageError e) {
        		linked = Linkage.keep(2, null, e);
        	}
        }
        try {
        	// The plugin is passed as Object, matching getCheckManagerType, and the result is cast
        	// straight to CheckManager.
        	return (CheckManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable e) {
			throw Linkage.pass(e);
		}
    }

    private static MethodType getCheckManagerType() {
        return MethodType.methodType(CheckManager.class, new Class[] { Object.class });
    }

    /**
     * Uses cell 3, and its site type takes no parameters, so invokeExact is called with no
     * arguments.
     */
    private static CheckPlugin getPlugin() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
        	try {
        		linked = Linkage.keep(3, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.getPluginType(), 0, "", "", ""), null);
        	} catch (LinkageError e) {
        		linked = Linkage.keep(3, null, e);
        	}
        }
        try {
        	return (CheckPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable e) {
			throw Linkage.pass(e);
		}
    }

    private static MethodType getPluginType() {
        return MethodType.methodType(CheckPlugin.class, new Class[0]);
    }

    /**
     * Cells 4, 9 and 12 share sendMessageType but are linked separately, each with its own call
     * site.
     */
    private static void sendNotFound(CommandSender sender, String message) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
        	try {
        		linked = Linkage.keep(4, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.sendMessageType(), 0, "", "", ""), null);
        	} catch (LinkageError e) {
        		linked = Linkage.keep(4, null, e);
        	}
        }
        try {
        	((CallSite)linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable e) {
			throw Linkage.pass(e);
		}
    }

    private static MethodType sendMessageType() {
        // Because the return type is Void.TYPE, the senders call invokeExact as a statement with
        // no cast, which the exact type check requires.
        return MethodType.methodType(Void.TYPE, new Class[] { CommandSender.class, String.class });
    }

    /**
     * Cells 5, 10, 13 and 14 each link a String-to-String site of their own for one kind of
     * message text.
     */
    private static String translateNotFound(String text) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
        	try {
        		linked = Linkage.keep(5, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.translateType(), 0, "", "", ""), null);
        	} catch (LinkageError e) {
        		linked = Linkage.keep(5, null, e);
        	}
        }
		try {
			return (String) ((CallSite)linked.get()).getTarget().invokeExact(text);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
    }

    private static MethodType translateType() {
        return MethodType.methodType(String.class, new Class[] { String.class });
    }

    private static boolean isSameName(Object target, String senderName) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
        	try {
        		linked = Linkage.keep(6, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.isSameNameType(), 1, "", "", ""), null);
        	} catch (LinkageError e) {
        		linked = Linkage.keep(6, null, e);
        	}
        }
		try {
			// The cast to primitive boolean keeps the return type exact, whereas a cast to Boolean
			// would not match isSameNameType and the call would fail.
			return (boolean) ((CallSite)linked.get()).getTarget().invokeExact(target, senderName);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
    }

    private static MethodType isSameNameType() {
        return MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, String.class });
    }

    /**
     * getCheckTarget and getSenderName share getNameType but use cells 7 and 8, so each keeps its
     * own call site.
     */
    private static String getCheckTarget(Object check) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
        	try {
        		linked = Linkage.keep(7, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.getNameType(), 1, "", "", ""), null);
        	}  catch (LinkageError e) {
        		linked = Linkage.keep(7, null, e);
        	}
        }
        try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(check);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
    }

    private static MethodType getNameType() {
        return MethodType.methodType(String.class, new Class[] { Object.class });
    }

    private static String getSenderName(Object sender) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
        	try {
        		linked = Linkage.keep(8, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.getNameType(), 1, "", "", ""), null);
        	} catch (LinkageError e) {
        		linked = Linkage.keep(8, null, e);
			}
        }
        
        try {
			return (String) ((CallSite)linked.get()).getTarget().invokeExact(sender);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
    }

    private static void sendSelfBan(CommandSender sender, String message) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.sendMessageType(), 0, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(9, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(sender, message);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String translateSelf(String text) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.translateType(), 0, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(10, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Uses cell 11 and a void site taking Object, and is called only once the self-ban check has
     * passed.
     */
    private static void banCheck(Object check) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.banCheckType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(11, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(check);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType banCheckType() {
        return MethodType.methodType(Void.TYPE, new Class[] { Object.class });
    }

    private static void sendBanned(CommandSender sender, String message) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.sendMessageType(), 0, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(12, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(sender, message);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String translateBanned(String text) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.translateType(), 0, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(13, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Uses cell 14, the last slot in the 15-slot array.
     */
    private static String translateDescription(String text) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(CommandBan.bootstrapHandle(), MethodHandles.lookup(), "", CommandBan.translateType(), 0, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(14, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    // Caches each linked call site, or the error raised while linking it, per cell
    private static final class Linkage
    {
        /**
         * Fixed at 15 slots, indexes 0 to 14, one per helper, so an index outside that range
         * throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * Every keep call in this class passes either a value with a null error, or a null value
         * with an error.
         */
        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(final int index, final Object value, final LinkageError error) {
            // compareAndSet stores only into an empty slot. If another thread got there first,
            // this new Linkage is discarded and the stored one is returned below.
            Linkage.cells.compareAndSet(index, null, new Linkage(value, error));
            return Linkage.cells.get(index);
        }

        Object get() {
            if (this.error != null) {
                // A cached failure is rethrown on every call, not just the first.
                throw this.error;
            }
            return this.value;
        }

        static Object site(final MethodHandle methodHandle, final Object... array) {
            try {
                // The array carries the lookup, the name, the site type and the remaining values
                // as one argument list for the bootstrap.
                final Object invokeWithArguments = methodHandle.invokeWithArguments(array);
                if (!(invokeWithArguments instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // array[2] is the MethodType given by the helper, and a site whose target type
                // differs is rejected here before invokeExact could fail later.
                if (!((CallSite)invokeWithArguments).getTarget().type().equals(array[2])) {
                    throw new WrongMethodTypeException();
                }
                return invokeWithArguments;
            }
            catch (Error error) {
				throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(final MethodHandle methodHandle, final Object... array) {
            try {
                // Requires a bootstrap with at least two parameters whose first is a Lookup, then
                // passes its result through an identity handle for the class in array[2], which
                // casts the result to that class.
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)array[2]).invoke(methodHandle.invokeWithArguments(array));
            }
            catch (Error error) {
				throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(final ReflectiveOperationException ex) {
            // Prefers a LinkageError already present as the cause. Otherwise the exception type
            // picks the Error, falling back to IncompatibleClassChangeError, so a
            // NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
            // exception.
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(ex.getMessage());
            }
            linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return linkageError;
        }

        // Rethrows any throwable without declaring it
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            // The cast to T is erased at runtime, so the throwable is thrown as it is. The
            // RuntimeException return type only lets callers write throw pass(...).
            throw (T) t;
        }

        static {
            cells = new AtomicReferenceArray<Linkage>(15);
        }
    }
}
