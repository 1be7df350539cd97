/*
 * Implements ConfigurationImpl for one plugin and one file name by routing every plugin, file,
 * stream, YAML and logging operation through sixteen private static helpers rather than direct
 * calls. Each helper links a CallSite on first use by invoking a shared bootstrap handle, which is
 * found by findStatic on InventoryBuilder$1$MySQL$1 named "_____6". It caches the site, or the
 * LinkageError raised while linking, in its own slot of Linkage.cells, then calls the site's
 * target with invokeExact. The config field is set at construction and replaced by
 * reloadConfiguration. yamlLoad returns a freshly loaded YAML object without storing it. A failed
 * link is cached, so every later call through that slot rethrows the same error.
 */
package ru.rendavik.player.configuration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import ru.rendavik.player.inventory.InventoryBuilder$1$MySQL$1;

public class ConfigurationGeneration implements ConfigurationImpl {

	/**
	 * Passed as the target to pluginFolder, openResource, saveDefaultResource and dataFolder, so
	 * every path and resource lookup is tied to this plugin.
	 */
	private Plugin plugin;
	/**
	 * Assigned only by the constructor and reloadConfiguration. yaml hands this object out and
	 * save writes it.
	 */
	private FileConfiguration config;
	/**
	 * Joined to the folder from pluginFolder in yamlLoad and to the folder from dataFolder in
	 * save. It is also the resource name given to openResource and saveDefaultResource.
	 */
	private String fileName;
	
	/**
	 * plugin and fileName are assigned before this is handed to createConfig, so both are already
	 * set when the call-site target receives the instance.
	 */
	public ConfigurationGeneration(Plugin plugin, String fileName) {
		this.plugin = plugin;
		this.fileName = fileName;
		// The first construction also links slot 0 and, through it, the bootstrap handle in slot
		// 1. A linking failure leaves the constructor as the cached LinkageError, and every later
		// construction throws that same error.
		this.config = createConfig(this);
	}

	@Override
	public FileConfiguration yaml() {
		// Returns the cached object with no disk access, so it reflects the last constructor or
		// reloadConfiguration call and never the result of yamlLoad.
		return config;
	}
	
	@Override
	public FileConfiguration yamlLoad() {
		// save builds its path from dataFolder instead of pluginFolder, with the same fileName.
		// The two helpers use separate slots and separate call sites.
		File file = new File(pluginFolder(plugin), fileName);
		// Whether this comes back null decides the whole branch below. The stream itself is used
		// only to be handed to closeStream.
		InputStream stream = openResource(plugin, fileName);
		// With no stream for fileName, the file is loaded from disk as it is. The
		// YamlConfiguration loaded here is also passed to writeResource together with the file.
		if (stream == null) {
			try {
				writeResource(createYaml(file), file);
			} catch (IOException ex) {
				// An IOException is only handed to logException, and loading continues with the
				// file as it stands.
				logException(ex);
			}
			// The loaded object is returned to the caller but not assigned to config, so yaml()
			// and save() keep using the earlier instance.
			return loadCopiedYaml(file);
		} else {
			// saveDefaultResource runs only when fileExists reports false, and its third argument
			// is always false here. An existing file is left as it is.
			if (!fileExists(file)) {
				saveDefaultResource(plugin, fileName, false);
			}
			try {
				// The stream is passed to closeStream in both cases, whether or not the file had
				// to be written first.
				closeStream(stream);
			} catch (IOException ex) {
				// A close failure is only logged, and the load below still runs.
				logCloseException(ex);
			}
			// As in the other branch, the result is returned without being stored in config.
			return loadExistingYaml(file);
		}
	}
	
	@Override
	public void save() {
		try {
			// Writes the in-memory config to the same path that yamlLoad reads. An IOException is
			// only passed to logSaveException, so the caller is not told that saving failed.
			saveYaml(config, new File(dataFolder(plugin), fileName));
		} catch (IOException ex) {
			logSaveException(ex);
		}
	}
	
	@Override
	public void reloadConfiguration() {
		// Replaces the field with a new object from slot 16. References obtained earlier from
		// yaml() still point at the old object and will not see the reload.
		config = readConfig(this);
	}

	/**
	 * Each call-site method links its call site lazily on first use and caches it in its own
	 * slot. The MethodType it passes must equal the target's type, or linking fails with
	 * WrongMethodTypeException.
	 */
	private static FileConfiguration createConfig(Object target) {
		// A null slot means no link has been attempted yet. Once a Linkage is stored, this path is
		// skipped for the life of the class.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Linkage.link invokes the bootstrap with seven values: lookup, name string,
				// MethodType, an int and three strings. This matches the seven Object parameters
				// of bootstrapType. The MethodType is arguments[2], the one link checks against
				// the new site's target.
				linked = Linkage.keep(0,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u2004\u2001\u2006\u2008\u2009\u200f\u200b\u200e\u2006\u200c", configType(), 1,
						"\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b0a\u0b28\u0b23\u0b28\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
						"\u0bc8\u0bd0\u0bdc\u0bdd\u0bfd\u0bde\u0bd0\u0bd5",
						"\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
						null);
			} catch (LinkageError error) {
				// Storing the error means later calls do not retry linking. They rethrow this
				// LinkageError from get().
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the call's static type to match configType exactly: one Object
			// argument and a FileConfiguration result. That is why the parameter is typed Object
			// and the result is cast straight to FileConfiguration.
			return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			// pass rethrows the throwable unchanged, whether it comes from the target or is the
			// cached LinkageError thrown by get().
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle() {
		// Slot 1 is shared by all sixteen call-site helpers. Each calls bootstrapHandle while
		// linking, so whichever helper links first resolves it for the rest.
		Linkage handle = Linkage.cells.get(1);
		if (handle == null) {
			try {
				// findStatic succeeds only for a static method with exactly bootstrapType's
				// signature: seven Object parameters returning Object.
				handle = Linkage.keep(1, MethodHandles.lookup().findStatic(InventoryBuilder$1$MySQL$1.class, "_____6", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				// failure turns the reflective exception into a LinkageError, so the slot only
				// ever caches LinkageErrors, the type that get() can throw unchecked.
				handle = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				handle = Linkage.keep(1, null, error);
			}
		}
		// When resolving failed, this throws the cached error on every call. The error then
		// escapes from the link call inside the caller's try, where that caller caches it in its
		// own slot.
		return (MethodHandle) handle.get();
	}

	private static MethodType bootstrapType() {
		// Every link call supplies exactly seven values after the bootstrap handle, so adding or
		// removing one would make invokeWithArguments fail for this type.
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class });
	}

	private static MethodType configType() {
		// Shared by createConfig and readConfig, which both take the instance as an Object and
		// return a FileConfiguration.
		return MethodType.methodType(FileConfiguration.class, new Class<?>[] { Object.class });
	}

	private static File pluginFolder(Object target) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u200c\u2008\u2002\u2009\u2004\u200a\u200f\u2004\u200a\u2005", fileType(), 1,
						"\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
						"\u0bd6\u0bd4\u0bc5\u0bf5\u0bd0\u0bc5\u0bd0\u0bf7\u0bde\u0bdd\u0bd5\u0bd4\u0bc3",
						"\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f"),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			// The cast to File and the single Object argument give the exact (Object)File type of
			// fileType, as invokeExact requires.
			return (File) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType fileType() {
		return MethodType.methodType(File.class, new Class<?>[] { Object.class });
	}

	private static InputStream openResource(Object target, String name) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u2008\u200b\u2009\u2001\u200e\u2006\u200a\u200c\u2007\u200d", streamType(), 1,
						"\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
						"\u0bd6\u0bd4\u0bc5\u0be3\u0bd4\u0bc2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
						"\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20fd\u20da\u20c4\u20c1\u20c0\u20e7\u20c0\u20c6\u20d1\u20d5\u20d9\u208f"),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			// The arguments are passed as Object then String, the order of streamType. Swapping
			// them or widening name to Object would break the exact match.
			return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(target, name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType streamType() {
		return MethodType.methodType(InputStream.class, new Class<?>[] { Object.class, String.class });
	}

	/**
	 * The body makes no checked call, but the throws clause is what lets yamlLoad catch
	 * IOException at all. pass carries the target's IOException out unwrapped.
	 */
	private static void writeResource(Object target, File file) throws IOException {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u200f\u2000\u2004\u2004\u200d\u2002\u200c\u200b\u200c\u200b", objectFileType(), 1,
						"\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b14\u0b2c\u0b20\u0b21\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
						"\u0bc2\u0bd0\u0bc7\u0bd4",
						"\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f\u209d\u20e2"),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, file);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType objectFileType() {
		return MethodType.methodType(void.class, new Class<?>[] { Object.class, File.class });
	}

	private static YamlConfiguration createYaml(File file) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u200b\u2003\u2007\u200f\u2003\u200f\u200f\u2000\u200b\u2002", yamlType(), 0,
						"\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b14\u0b2c\u0b20\u0b21\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
						"\u0bdd\u0bde\u0bd0\u0bd5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6\u0bc4\u0bc3\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
						"\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20ed\u20d5\u20d9\u20d8\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			// The parameter is typed File, not Object, because yamlType's only parameter is File.
			return (YamlConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType yamlType() {
		return MethodType.methodType(YamlConfiguration.class, new Class<?>[] { File.class });
	}

	private static void logException(Object target) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u2002\u2000\u2003\u2001\u2001\u2003\u200c\u200b\u2008\u2009", voidObjectType(), 1,
						"\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b04\u0b02\u0b08\u0b35\u0b2e\u0b28\u0b3d\u0b39\u0b24\u0b22\u0b23",
						"\u0bc1\u0bc3\u0bd8\u0bdf\u0bc5\u0be2\u0bc5\u0bd0\u0bd2\u0bda\u0be5\u0bc3\u0bd0\u0bd2\u0bd4",
						"\u209c\u209d\u20e2"), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		// logException is called only from yamlLoad's catch block, so an exception thrown here
		// escapes yamlLoad instead of being swallowed.
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType voidObjectType() {
		return MethodType.methodType(void.class, new Class<?>[] { Object.class });
	}

	private static YamlConfiguration loadCopiedYaml(File file) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u2003\u2008\u200b\u2006\u2008\u2002\u200d\u2005\u200a\u2002", yamlType(), 0,
						"\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b14\u0b2c\u0b20\u0b21\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
						"\u0bdd\u0bde\u0bd0\u0bd5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6\u0bc4\u0bc3\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
						"\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20ed\u20d5\u20d9\u20d8\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			// Linked in slot 7 with the same arguments as createYaml and loadExistingYaml except
			// the name string. Each slot links and caches its own site.
			return (YamlConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static boolean fileExists(Object target) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u200a\u2009\u2008\u2001\u2006\u2000\u2000\u2006\u200a\u2009", booleanType(), 1,
						"\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b0b\u0b24\u0b21\u0b28",
						"\u0bd4\u0bc9\u0bd8\u0bc2\u0bc5\u0bc2", "\u209c\u209d\u20ee"), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			// The cast is to primitive boolean, matching booleanType's return. A cast to Boolean
			// would give a different call type and invokeExact would reject it.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType booleanType() {
		return MethodType.methodType(boolean.class, new Class<?>[] { Object.class });
	}

	private static void saveDefaultResource(Object target, String name, boolean flag) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u200e\u2002\u2007\u2009\u2002\u2002\u2005\u2008\u200b\u2005", objectStringBooleanType(), 1,
						"\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
						"\u0bc2\u0bd0\u0bc7\u0bd4\u0be3\u0bd4\u0bc2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
						"\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20ee\u209d\u20e2"),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, name, flag);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType objectStringBooleanType() {
		return MethodType.methodType(void.class, new Class<?>[] { Object.class, String.class, boolean.class });
	}

	/**
	 * As with writeResource, the throws clause allows yamlLoad's catch of IOException, and pass
	 * rethrows the target's IOException without wrapping.
	 */
	private static void closeStream(Object target) throws IOException {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u200f\u2004\u2009\u200c\u2000\u2007\u200d\u200f\u2003\u2003", voidObjectType(), 1,
						"\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b04\u0b23\u0b3d\u0b38\u0b39\u0b1e\u0b39\u0b3f\u0b28\u0b2c\u0b20",
						"\u0bd2\u0bdd\u0bde\u0bc2\u0bd4", "\u209c\u209d\u20e2"), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void logCloseException(Object target) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u200a\u200a\u200e\u2002\u2007\u200d\u200d\u2004\u2006\u200f", voidObjectType(), 1,
						"\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b04\u0b02\u0b08\u0b35\u0b2e\u0b28\u0b3d\u0b39\u0b24\u0b22\u0b23",
						"\u0bc1\u0bc3\u0bd8\u0bdf\u0bc5\u0be2\u0bc5\u0bd0\u0bd2\u0bda\u0be5\u0bc3\u0bd0\u0bd2\u0bd4",
						"\u209c\u209d\u20e2"), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static YamlConfiguration loadExistingYaml(File file) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u2003\u2008\u200b\u200a\u200b\u2009\u2004\u200f\u2005\u2006", yamlType(), 0,
						"\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b14\u0b2c\u0b20\u0b21\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
						"\u0bdd\u0bde\u0bd0\u0bd5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6\u0bc4\u0bc3\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
						"\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20ed\u20d5\u20d9\u20d8\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			// Identical in signature and arguments to loadCopiedYaml apart from the name string
			// and slot. yamlLoad uses this one only in the branch where a stream was found.
			return (YamlConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Declares IOException so save can catch it, mirroring writeResource. It shares objectFileType
	 * with that method but links its own site in slot 13.
	 */
	private static void saveYaml(Object target, File file) throws IOException {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u2003\u200f\u200b\u200b\u200c\u2002\u2001\u2005\u2009\u2007", objectFileType(), 1,
						"\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
						"\u0bc2\u0bd0\u0bc7\u0bd4",
						"\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f\u209d\u20e2"),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, file);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static File dataFolder(Object target) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u200a\u2003\u200e\u2006\u2009\u200e\u2008\u2001\u200b\u200a", fileType(), 1,
						"\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
						"\u0bd6\u0bd4\u0bc5\u0bf5\u0bd0\u0bc5\u0bd0\u0bf7\u0bde\u0bdd\u0bd5\u0bd4\u0bc3",
						"\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f"),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			// Resolved separately from pluginFolder even though both share fileType. A failure in
			// one slot does not affect the other.
			return (File) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void logSaveException(Object target) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u2005\u200a\u200d\u2002\u200c\u2006\u200e\u2005\u2003\u2005", voidObjectType(), 1,
						"\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b04\u0b02\u0b08\u0b35\u0b2e\u0b28\u0b3d\u0b39\u0b24\u0b22\u0b23",
						"\u0bc1\u0bc3\u0bd8\u0bdf\u0bc5\u0be2\u0bc5\u0bd0\u0bd2\u0bda\u0be5\u0bc3\u0bd0\u0bd2\u0bd4",
						"\u209c\u209d\u20e2"), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses the same type and the same three trailing strings as createConfig, but links its own
	 * site in slot 16. Constructing an instance does not warm this path.
	 */
	private static FileConfiguration readConfig(Object target) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16,
						Linkage.link(bootstrapHandle(), MethodHandles.lookup(),
						"\u2008\u2006\u2007\u2008\u200f\u200a\u200b\u2005\u200f\u2005", configType(), 1,
						"\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b0a\u0b28\u0b23\u0b28\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
						"\u0bc8\u0bd0\u0bdc\u0bdd\u0bfd\u0bde\u0bd0\u0bd5",
						"\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Holds a resolved call site or bootstrap handle, or the error raised while resolving it, one slot per call.
	private static final class Linkage {
		/**
		 * Holds a CallSite in the call-site slots and a MethodHandle in slot 1. It is null
		 * whenever error is set.
		 */
		final Object value;
		/**
		 * Non-null only when resolving failed. get() then throws it instead of returning value.
		 */
		final LinkageError error;
		/**
		 * One slot per call path. Slot 1 holds the shared bootstrap handle, and slots 0 and 2 to
		 * 16 hold the call sites of createConfig to readConfig. Adding a call path means
		 * growing this array.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(17);

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet stores the new entry only if the slot is still empty. If two threads link
		 * slot 3 at once, both build a site, one CAS wins, and both return the winner's entry, so
		 * each slot ends up with one fixed result.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * The same error instance is rethrown on every call, so later failures carry the stack
		 * trace of the first one.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object link(MethodHandle bootstrap, Object... arguments) {
			try {
				// invokeWithArguments spreads the array across the bootstrap's seven Object
				// parameters, with arguments[0] the lookup and arguments[2] the MethodType.
				final Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// The site's target type must equal the MethodType the helper passed. Otherwise
				// the later invokeExact with that helper's static types could not match.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				// Non-Error throwables are wrapped in BootstrapMethodError, a LinkageError. This
				// includes the ClassCastException and WrongMethodTypeException thrown above, so
				// they reach the callers' LinkageError catch and are cached.
				throw new BootstrapMethodError(t);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static LinkageError failure(ReflectiveOperationException ex) {
			// An existing LinkageError cause is returned as is, with no new wrapper.
			if (ex.getCause() instanceof LinkageError) {
				return (LinkageError) ex.getCause();
			}
			// The default is IncompatibleClassChangeError. The checks below replace it by
			// exception type: for example, a NoSuchMethodException with message m becomes a
			// NoSuchMethodError with message m.
			LinkageError result = new IncompatibleClassChangeError(ex.getMessage());
			if (ex instanceof IllegalAccessException) {
				result = new IllegalAccessError(ex.getMessage());
			}
			if (ex instanceof NoSuchMethodException) {
				result = new NoSuchMethodError(ex.getMessage());
			}
			if (ex instanceof NoSuchFieldException) {
				result = new NoSuchFieldError(ex.getMessage());
			}
			// The cause is the exception's own cause when it has one, otherwise the exception
			// itself, so the original reflective failure stays visible in the trace.
			result.initCause(ex.getCause() == null ? ex : ex.getCause());
			return result;
		}

		/**
		 * Rethrows any throwable unchecked through the generic cast, so checked exceptions such as
		 * IOException leave the call-site methods unwrapped. The declared RuntimeException
		 * return only lets callers write "throw pass(t)", which the compiler accepts as ending the
		 * block.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
	}
}
