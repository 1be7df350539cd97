/*
 * Wraps a Bukkit ItemStack as a GUI element with a click handler, an optional sound and a
 * visibility flag, and stores a string form of the element's UUID on the stack so equalsItemStack
 * can later match a stack back to its element. Construction and matching both go through a set of
 * private static helpers. None of the helpers calls its target directly: each links a CallSite
 * once through a shared bootstrap method handle, caches it in a slot of Linkage.cells, and then
 * invokes the site's target with invokeExact. Slots 0 and 2 to 12 hold call sites, and slot 1
 * holds the bootstrap handle itself.
 */
package ru.rendavik.universaljoiner.gui;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider$SpecialInventoryOpener;

public class ClickableItem {
	
	/**
	 * Set once in the constructor to the stack returned by unwrap, not to the caller's stack.
	 */
	private ItemStack item;
	/**
	 * The constructor never leaves this null, but setAction can.
	 */
	private Consumer<InventoryClickEvent> action;
	/**
	 * Defaults to true and is only stored and returned here; nothing in this class reads it.
	 */
	private boolean visible = true;
	/**
	 * Null means playSound does nothing.
	 */
	private Sound sound;
	/**
	 * Field initializers run before the constructor body, so this UUID already exists when the
	 * constructor writes it onto the item.
	 */
	private UUID uuid = newUuid();
	
	/**
	 * Создает кликабельный предмет без возможности взаимодействия
	 * 
	 * @param type материал предмета
	 */
	public static ClickableItem empty(Material type) {
		// Goes through the call site in slot 0 rather than calling empty(ItemStack) directly.
		return createEmpty(new ItemStack(type));
	}

	/**
	 * Создает кликабельный предмет без возможности взаимодействия
	 * 
	 * @param stack предмет
	 */
	public static ClickableItem empty(ItemStack stack) {
		// A null action reaches the constructor's no-op substitution only if the linked target
		// ends up calling it.
		return create(stack, null);
	}
	
	/**
	 * Создает кликабельный предмет с возможностью взаимодействия
	 * 
	 * @param type материал предмета
	 * @param consumer действие при клике
	 */
	public static ClickableItem of(Material type, Consumer<InventoryClickEvent> consumer) {
		return new ClickableItem(new ItemStack(type), consumer);
	}
	
	/**
	 * Создает кликабельный предмет с возможностью взаимодействия
	 * 
	 * @param item предмет
	 * @param consumer действие при клике
	 */
	public static ClickableItem of(ItemStack item, Consumer<InventoryClickEvent> consumer) {
		return new ClickableItem(item, consumer);
	}
	
	/**
	 * Создает кликабельный предмет
	 * 
	 * @param item предмет, который будет заложен в основу
	 * @param action действие при нажатии
	 */
	private ClickableItem(ItemStack item, Consumer<InventoryClickEvent> action) {
		// A no-op default lets click handling call accept on the action without a null check.
		this.action = action != null ? action : e -> {};
		ItemNBTWrapper wrapper = new ItemNBTWrapper(item);
		// помечаем предмет UUID этого элемента
		setString(wrapper, InventoryProvider$SpecialInventoryOpener._____6("", 275780155), uuidToString(uuid));
		// The returned stack, not the argument, becomes the element's item, so later tag checks
		// must be made against getItem().
		this.item = unwrap(wrapper);
	}
	
	/**
	 *  Возвращает предмет, созданный на основе указанного при создании
	 *  
	 * @return {@code ItemStack} предмет с меткой этого элемента
	 */
	public ItemStack getItem() {
		return item;
	}
	
	/**
	 *  Задает действие при нажатии
	 *  
	 * @param action действие
	 */
	public void setAction(Consumer<InventoryClickEvent> action) {
		// Unlike the constructor, this stores the value as given, including null.
		this.action = action;
	}
	
	/**
	 * Возвращает действие, заданное при нажатии
	 * 
	 * @return {@code consumer} действие, заданное при нажатии
	 */
	public Consumer<InventoryClickEvent> getAction() {
		return action;
	}

	/**
	 * Задает определенное звуковое сопровождение для предмета
	 * 
	 * @param sound звуковое сопровождение
	 */
	public ClickableItem sound(Sound sound) {
		this.sound = sound;
		// Returning this lets a call be chained right after of(...) or empty(...).
		return this;
	}

	/**
	 * Воспроизводит звуковое сопровождение для предмета для указанного игрока
	 * 
	 * @param player игрок
	 */
	public void playSound(Player player) {
		if (sound == null) {
			return;
		}
		
		// The volume of 10.0 and pitch of 1.0 are fixed here, and the sound is played at the
		// player's own location as returned by getLocation.
		playSoundAt(player, getLocation(player), sound, 10.0F, 1.0F);
	}

	/**
	 * Проверяет, видно ли содержимое предмета
	 * 
	 * @return {@code true} содержимое видно
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Задает видимость содержимого предмета
	 * 
	 * @param visible видимость предмета
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	/**
	 * Проверяет, помечен ли указанный предмет UUID этого элемента
	 * 
	 * @param item проверяемый предмет
	 * @return {@code true} предмет принадлежит этому элементу
	 */
	public boolean equalsItemStack(ItemStack item) {
		ItemNBTWrapper wrapper = new ItemNBTWrapper(item);
		// An untagged stack returns false here, before getString and uuidFromString are ever
		// reached.
		if(!hasKey(wrapper, InventoryProvider$SpecialInventoryOpener._____6("", 937251990))) {
			return false;
		}
		
		UUID iuuid = uuidFromString(getString(wrapper, InventoryProvider$SpecialInventoryOpener._____6("", 1287520359)));
		// The comparison goes through the slot 12 call site with both UUIDs passed as Object, not
		// through UUID.equals directly.
		return isEqual(iuuid, uuid);
	}

    /**
     * This is the pattern every call-site helper repeats. If the slot is empty, it links a site
     * whose requested type is emptyType(), or stores the LinkageError from linking. It then
     * invokes the target with argument and cast types that exactly match that type.
     */
    private static ClickableItem createEmpty(ItemStack item) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The seven arguments are the caller's lookup, a name, the requested MethodType,
                // an int and three strings. Linkage.site checks the returned target against the
                // third of them.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", emptyType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                // A linking failure is cached too, so every later call rethrows the same error
                // from get() instead of trying to link again.
                linked = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact requires the static types at this call, an ItemStack argument and a
            // ClickableItem cast, to match emptyType() exactly; any mismatch throws
            // WrongMethodTypeException.
            return (ClickableItem) ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(item);
        } catch (Throwable e) {
            // Rethrows whatever the target threw, checked or not, without wrapping it.
            throw Linkage.pass(e);
        }
    }

    /**
     * Looks up one static method on CommandManager$ReflectionUtils$DataType, caches it in slot 1,
     * and returns it to every call-site helper.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Seven Object parameters fit the seven arguments that each helper passes to
                // Linkage.site; invokeWithArguments boxes the int argument to fit an Object
                // parameter.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CommandManager$ReflectionUtils$DataType.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // Reflective lookup failures are turned into LinkageError subtypes so they can be
                // stored in a Linkage like any other linking error.
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Returns Object from seven Object parameters; the lookup in bootstrapHandle finds the method
     * only if its declared type is exactly this.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
                Object.class });
    }

    private static MethodType emptyType() {
        return MethodType.methodType(ClickableItem.class, new Class[] { ItemStack.class });
    }

    /**
     * The raw Consumer parameter matches the Consumer.class entry in createType() for invokeExact.
     */
    private static ClickableItem create(ItemStack item, Consumer action) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", createType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }
        try {
            return (ClickableItem) ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(item, action);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType createType() {
        return MethodType.methodType(ClickableItem.class, new Class[] { ItemStack.class, Consumer.class });
    }

    /**
     * Runs from the uuid field initializer, so it links slot 3 the first time any ClickableItem is
     * built.
     */
    private static UUID newUuid() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", newUuidType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }
        try {
            return (UUID) ((CallSite) linked.get()).getTarget()
                            .invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType newUuidType() {
        return MethodType.methodType(UUID.class, new Class[] {});
    }

    /**
     * The wrapper is declared as Object because setStringType() declares that parameter as Object,
     * and invokeExact needs the types to agree exactly.
     */
    private static void setString(Object wrapper, String key, String value) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setStringType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }
        try {
            ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(wrapper, key, value);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType setStringType() {
        // Void.TYPE is the void return type, so the call in setString discards no result.
        return MethodType.methodType(Void.TYPE, new Class[] { Object.class, String.class, String.class });
    }

    private static String uuidToString(Object uuid) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", uuidToStringType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(uuid);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType uuidToStringType() {
        return MethodType.methodType(String.class, new Class[] { Object.class });
    }

    private static ItemStack unwrap(Object wrapper) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", unwrapType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(wrapper);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType unwrapType() {
        return MethodType.methodType(ItemStack.class, new Class[] { Object.class });
    }

    /**
     * The primitive float parameters match float.class in playSoundAtType(); passing boxed Floats
     * would fail invokeExact.
     */
    private static void playSoundAt(Object player, Location location, Sound sound, float volume, float pitch) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playSoundAtType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }
        try {
            ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(player, location, sound, volume, pitch);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType playSoundAtType() {
        return MethodType.methodType(Void.TYPE, new Class[] { Object.class, Location.class, Sound.class, float.class, float.class });
    }

    /**
     * Takes the player as Object to match getLocationType(); the result is only passed on to
     * playSoundAt.
     */
    private static Location getLocation(Object player) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getLocationType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }
        try {
            return (Location) ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(player);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType getLocationType() {
        return MethodType.methodType(Location.class, new Class[] { Object.class });
    }

    /**
     * The (boolean) cast on the result matches the primitive Boolean.TYPE return in hasKeyType().
     */
    private static boolean hasKey(Object wrapper, String key) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", hasKeyType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(9, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(wrapper, key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType hasKeyType() {
        return MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, String.class });
    }

    /**
     * Linked with the int argument 0, like slots 0, 2 and 3, while the other helpers pass 1.
     */
    private static UUID uuidFromString(String text) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", uuidFromStringType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(10, null, e);
            }
        }
        try {
            return (UUID) ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(text);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType uuidFromStringType() {
        return MethodType.methodType(UUID.class, new Class[] { String.class });
    }

    /**
     * Returns the stored string for the key; equalsItemStack calls it only after hasKey has
     * returned true.
     */
    private static String getString(Object wrapper, String key) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getStringType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(11, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(wrapper, key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType getStringType() {
        return MethodType.methodType(String.class, new Class[] { Object.class, String.class });
    }

    /**
     * Both parameters are Object to match isEqualType(), which lets any two references be passed.
     */
    private static boolean isEqual(Object uuid, Object other) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", isEqualType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(12, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get())
                    .getTarget()
                    .invokeExact(uuid, other);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType isEqualType() {
        return MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, Object.class });
    }

    /**
     * Holds either a linked value or the LinkageError that linking raised, so that a result, good
     * or bad, is computed once per slot.
     */
    private static final class Linkage {
        /**
         * Slots 0 to 12: slot 1 holds the bootstrap MethodHandle and the others hold CallSites. An
         * index above 12 throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(13);

        final Object value;

        /**
         * When set, get() throws it and value is ignored.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object subject, LinkageError error) {
            // If two threads link the same slot at once, only the first Linkage stored is kept.
            cells.compareAndSet(index, null, new Linkage(subject, error));
            // Reading the slot back instead of returning the new object makes the thread that lost
            // the race use the winner's value or error.
            return cells.get(index);
        }

        /**
         * Throws the cached error, so a slot that failed to link fails the same way on every call.
         */
        Object get() {
            if (error != null)
                throw error;
            return value;
        }

        /**
         * Runs the bootstrap with the given arguments and checks that it returned a CallSite whose
         * target type equals args[2], the type the caller will use with invokeExact.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object callSite = bootstrap.invokeWithArguments(args);
                if (!(callSite instanceof CallSite))
                    throw new ClassCastException();
                // For example, createEmpty passes emptyType(), so a target of any other type is
                // rejected here rather than failing later at invokeExact.
                if (!((CallSite) callSite).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return callSite;
            } catch (Error e) {
                // Errors such as the WrongMethodTypeException and ClassCastException thrown above
                // are not Errors, so they fall to the next catch. An Error raised by the bootstrap
                // passes through unchanged.
                throw e;
            } catch (Throwable e) {
                // Every other failure, including the two exceptions thrown above, reaches callers
                // as a BootstrapMethodError, which is a LinkageError and so is caught and cached
                // by keep.
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Maps a reflective failure to the matching LinkageError. For example, a
         * NoSuchMethodException becomes a NoSuchMethodError with the same message, and any other
         * exception type becomes an IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            // A cause that is already a LinkageError is returned as it is, without a new wrapper.
            if (exception.getCause() instanceof LinkageError)
                return (LinkageError) exception.getCause();
            LinkageError err = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException)
                err = new IllegalAccessError(exception.getMessage());
            if (exception instanceof NoSuchMethodException)
                err = new NoSuchMethodError(exception.getMessage());
            if (exception instanceof NoSuchFieldException)
                err = new NoSuchFieldError(exception.getMessage());
            // The cause is the exception's own cause if it has one, else the exception itself.
            err.initCause(exception.getCause() == null ? exception : exception.getCause());
            return err;
        }

        /**
         * T is inferred as an unchecked type at each call, so the unchecked cast lets a checked
         * Throwable leave a method that does not declare it. The method never returns normally;
         * its RuntimeException return type only lets callers write throw before the call.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }
}
