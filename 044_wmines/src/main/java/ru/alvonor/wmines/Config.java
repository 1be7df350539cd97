/*
 * Loads and saves YAML configuration files, each named by a path resolved against a File that a
 * helper derives from the plugin object. getFile chooses between two paths: load the file and pass
 * it with the path to withDefaults, or make sure the file exists through saveResource and then
 * load it. save writes a configuration back and reports any IOException. Apart from building the
 * File and closing the stream, each call goes through a private helper that links a CallSite once
 * via a bootstrap method in ResetCommand$Money. The helper stores that result, or its
 * LinkageError, in its own slot of the shared Linkage.cells array, and later calls reuse it.
 */
package ru.alvonor.wmines;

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

import ru.alvonor.wmines.commands.ResetCommand$Money;

/**
 * All members are static, so no instance state exists; the only shared state is the cell array
 * inside Linkage.
 */
public class Config {
	/**
	 * Returns the configuration for path, resolved against the File that getDataFolder yields. The
	 * stream from getResource only selects the branch. With no stream, the loaded file goes to
	 * withDefaults together with path. With a stream, saveResource runs if the file is missing,
	 * and the file is then loaded through loadYaml2. Throwables from the helpers, checked or not,
	 * reach the caller unchanged through Linkage.pass.
	 */
	public static FileConfiguration getFile(final String path) {
		final File file = new File(getDataFolder(getPlugin()), path);
		// getPlugin2 links its own call site in cell 4, separate from the one getPlugin caches in
		// cell 2.
		final InputStream resource = getResource(getPlugin2(), path);
		// A null stream means there is nothing to close and the saveResource step is skipped.
		if (resource == null) {
			return withDefaults(loadYaml(file), path);
		}
		// Only the presence of the stream is used, so it is closed before any other work.
		try {
			resource.close();
		} catch (final IOException e) {
			// The stream was only opened to test for the resource; a failed close changes nothing.
		}
		// saveResource runs only when the file is missing, so a file already on disk is not
		// touched here.
		if (!exists(file)) {
			saveResource(getPlugin3(), path, false);
		}
		// Both branches load through separate cells (6 and 10) with the same type, so a link
		// failure in one does not mark the other failed.
		return loadYaml2(file);
	}
	
	/**
	 * Writes ymlConfig to path under the File from getDataFolder2 and returns the same object. An
	 * IOException is reported through printStackTrace and swallowed; any other throwable from the
	 * helpers propagates.
	 */
	public static FileConfiguration save(final FileConfiguration ymlConfig, final String path) {
		try {
			// The private save(Object, Object) lets the target's IOException through unwrapped via
			// Linkage.pass, which is why this catch sees it.
			save(ymlConfig, new File(getDataFolder2(getPlugin4()), path));
		} catch (final IOException e) {
			printStackTrace(e);
		}
		// The same object is returned whether or not the write succeeded, so the return value does
		// not show a failure.
		return ymlConfig;
	}

	// Each helper below links its call site lazily through the bootstrap method in
	// ResetCommand$Money and caches the result (or the linkage error) in its own cell.
	private static File getDataFolder(final Object plugin) {
		// This cell belongs to this helper alone. Once it is filled, each call costs one volatile
		// read and does no linking.
		Linkage linked = Linkage.cells.get(0);
		// Empty cell: link now. Two threads may both link, but keep stores only the first result
		// and both threads get that one back.
		if (linked == null) {
			try {
				// site receives this class's lookup, the name string and fileType. It checks that
				// the returned target has exactly that type before anything is cached.
				linked = Linkage.keep(0,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub273\ud6dc\ub257\u1bfd\ub202\ud683\ub259\u1bf6\ub24a\ud6f9\ub25f\u1be7\ub25f\ud6fb\ub251\u1bff\ub25a\ud6d8\ub24c\u1baf\ub200\ud68c\ub202\u1bad\ub216\ud694\ub272\u1bf9\ub25f\ud6cb\ub25f\u1bbc\ub257\ud6d2\ub211\u1bd5\ub257\ud6d1\ub25b\u1ba8",
						fileType()), null);
			} catch (LinkageError e) {
				// Unless another thread filled the cell first, the failure is cached, so each
				// later call here rethrows the same error instead of relinking.
				linked = Linkage.keep(0, null, e);
			}
		}
		try {
			// invokeExact needs the call's static types to equal fileType exactly: one Object
			// argument and a File result. Changing the parameter type or dropping the cast makes
			// the call throw WrongMethodTypeException.
			return (File) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
		} catch (Throwable $ex1) {
			// pass rethrows the target's exception unchanged. The throw keyword only tells the
			// compiler the branch ends, since pass never returns.
			throw Linkage.pass($ex1);
		}
	}
	
	/**
	 * Resolves the static method _____4 in ResetCommand$Money, typed (Object, Object,
	 * Object)Object, and caches it in cell 1; each helper here uses it as its bootstrap.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(ResetCommand$Money.class, "_____4", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				// Reflective failures become the matching LinkageError. Callers that catch
				// LinkageError while linking, as each helper does, therefore also catch a failed
				// lookup.
				linked = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(1, null, e);
			}
		}
		// Throws the cached error if the lookup failed. The calling helper's catch then stores
		// that error in its own cell as well.
		return (MethodHandle) linked.get();
	}
	
	private static MethodType bootstrapType() {
		// Matches the three values site passes: a lookup, a name string and a MethodType.
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
	}
	
	private static MethodType fileType() {
		// Target type for getDataFolder and getDataFolder2: one Object in, a File out.
		return MethodType.methodType(File.class, new Class[]{Object.class});
	}
	
	private static Main getPlugin() {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub273\ud6dc\ub257\u1bfd\ub202\ud683\ub259\u1bf6\ub24a\ud6f4\ub250\u1be0\ub24a\ud6dc\ub250\u1bf0\ub25b\ud681\ub200\u1ba3\ub202\ud683\ub216\u1bba\ub272\ud6cf\ub24b\u1bbc\ub249\ud6d4\ub250\u1bff\ub251\ud6de\ub255\u1bf6\ub24c\ud692\ub249\u1bfe\ub257\ud6d3\ub25b\u1be0\ub211\ud6f0\ub25f\u1bfa\ub250\ud686",
						pluginType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(2, null, e);
			}
		}
		try {
			// The call has no arguments and a Main result, exactly the pluginType that site
			// checked.
			return (Main) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static MethodType pluginType() {
		// Shared by the four getPlugin helpers, but each still links and caches its own call site
		// in cells 2, 4, 9 and 13.
		return MethodType.methodType(Main.class, new Class[]{});
	}
	
	private static InputStream getResource(final Object plugin, final Object path) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub273\ud6dc\ub257\u1bfd\ub202\ud683\ub259\u1bf6\ub24a\ud6ef\ub25b\u1be0\ub251\ud6c8\ub24c\u1bf0\ub25b\ud681\ub200\u1ba2\ub202\ud683\ub216\u1bdf\ub254\ud6dc\ub248\u1bf2\ub211\ud6d1\ub25f\u1bfd\ub259\ud692\ub26d\u1be7\ub24c\ud6d4\ub250\u1bf4\ub205\ud694\ub272\u1bf9\ub25f\ud6cb\ub25f\u1bbc\ub257\ud6d2\ub211\u1bda\ub250\ud6cd\ub24b\u1be7\ub26d\ud6c9\ub24c\u1bf6\ub25f\ud6d0\ub205",
						resourceType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(3, null, e);
			}
		}
		try {
			// Both arguments are typed Object to match resourceType. getFile treats a null result
			// as no resource.
			return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(plugin, path);
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static MethodType resourceType() {
		return MethodType.methodType(InputStream.class, new Class[]{Object.class, Object.class});
	}
	
	private static Main getPlugin2() {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub273\ud6dc\ub257\u1bfd\ub202\ud683\ub259\u1bf6\ub24a\ud6f4\ub250\u1be0\ub24a\ud6dc\ub250\u1bf0\ub25b\ud681\ub200\u1ba3\ub202\ud683\ub216\u1bba\ub272\ud6cf\ub24b\u1bbc\ub249\ud6d4\ub250\u1bff\ub251\ud6de\ub255\u1bf6\ub24c\ud692\ub249\u1bfe\ub257\ud6d3\ub25b\u1be0\ub211\ud6f0\ub25f\u1bfa\ub250\ud686",
						pluginType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(4, null, e);
			}
		}
		try {
			return (Main) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static FileConfiguration withDefaults(final Object configuration, final Object path) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub27d\ud6d2\ub250\u1bf5\ub257\ud6da\ub202\u1bad\ub24d\ud6dc\ub248\u1bf6\ub202\ud683\ub20e\u1baf\ub200\ud695\ub272\u1bfc\ub24c\ud6da\ub211\u1bf1\ub24b\ud6d6\ub255\u1bfa\ub24a\ud692\ub25d\u1bfc\ub250\ud6db\ub257\u1bf4\ub24b\ud6cf\ub25f\u1be7\ub257\ud6d2\ub250\u1bbc\ub258\ud6d4\ub252\u1bf6\ub211\ud6fb\ub257\u1bff\ub25b\ud6fe\ub251\u1bfd\ub258\ud6d4\ub259\u1be6\ub24c\ud6dc\ub24a\u1bfa\ub251\ud6d3\ub205\u1bdf\ub254\ud6dc\ub248\u1bf2\ub211\ud6d1\ub25f\u1bfd\ub259\ud692\ub26d\u1be7\ub24c\ud6d4\ub250\u1bf4\ub205\ud694\ub272\u1bfc\ub24c\ud6da\ub211\u1bf1\ub24b\ud6d6\ub255\u1bfa\ub24a\ud692\ub25d\u1bfc\ub250\ud6db\ub257\u1bf4\ub24b\ud6cf\ub25f\u1be7\ub257\ud6d2\ub250\u1bbc\ub258\ud6d4\ub252\u1bf6\ub211\ud6fb\ub257\u1bff\ub25b\ud6fe\ub251\u1bfd\ub258\ud6d4\ub259\u1be6\ub24c\ud6dc\ub24a\u1bfa\ub251\ud6d3\ub205",
						defaultsType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(5, null, e);
			}
		}
		try {
			// Cell 5. The target must have type (Object, Object)FileConfiguration, so the first
			// argument stays typed as Object even though a YamlConfiguration is passed.
			return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(configuration, path);
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static MethodType defaultsType() {
		return MethodType.methodType(FileConfiguration.class, new Class[]{Object.class, Object.class});
	}
	
	private static YamlConfiguration loadYaml(final Object file) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub251\ud6cf\ub259\u1bbd\ub25c\ud6c8\ub255\u1bf8\ub257\ud6c9\ub210\u1bf0\ub251\ud6d3\ub258\u1bfa\ub259\ud6c8\ub24c\u1bf2\ub24a\ud6d4\ub251\u1bfd\ub210\ud6db\ub257\u1bff\ub25b\ud693\ub267\u1bf2\ub253\ud6d1\ub27d\u1bfc\ub250\ud6db\ub257\u1bf4\ub24b\ud6cf\ub25f\u1be7\ub257\ud6d2\ub250\u1baf\ub200\ud6d1\ub251\u1bf2\ub25a\ud6fe\ub251\u1bfd\ub258\ud6d4\ub259\u1be6\ub24c\ud6dc\ub24a\u1bfa\ub251\ud6d3\ub202\u1bad\ub20e\ud681\ub200\u1bbb\ub272\ud6d7\ub25f\u1be5\ub25f\ud692\ub257\u1bfc\ub211\ud6fb\ub257\u1bff\ub25b\ud686\ub217\u1bdf\ub251\ud6cf\ub259\u1bbc\ub25c\ud6c8\ub255\u1bf8\ub257\ud6c9\ub211\u1bf0\ub251\ud6d3\ub258\u1bfa\ub259\ud6c8\ub24c\u1bf2\ub24a\ud6d4\ub251\u1bfd\ub211\ud6db\ub257\u1bff\ub25b\ud692\ub267\u1bf2\ub253\ud6d1\ub27d\u1bfc\ub250\ud6db\ub257\u1bf4\ub24b\ud6cf\ub25f\u1be7\ub257\ud6d2\ub250\u1ba8",
						yamlType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(6, null, e);
			}
		}
		try {
			// Cell 6. loadYaml2 links the same type separately in cell 10.
			return (YamlConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static MethodType yamlType() {
		return MethodType.methodType(YamlConfiguration.class, new Class[]{Object.class});
	}
	
	private static boolean exists(final Object file) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub254\ud6dc\ub248\u1bf2\ub210\ud6d4\ub251\u1bbd\ub278\ud6d4\ub252\u1bf6\ub202\ud683\ub25b\u1beb\ub257\ud6ce\ub24a\u1be0\ub202\ud683\ub20f\u1baf\ub200\ud695\ub217\u1bc9",
						booleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(7, null, e);
			}
		}
		try {
			// The result type is primitive boolean, so the cast must be (boolean) rather than
			// (Boolean) to match booleanType exactly.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static MethodType booleanType() {
		return MethodType.methodType(boolean.class, new Class[]{Object.class});
	}
	
	private static void saveResource(final Object plugin, final Object path, final boolean replace) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub273\ud6dc\ub257\u1bfd\ub202\ud683\ub24d\u1bf2\ub248\ud6d8\ub26c\u1bf6\ub24d\ud6d2\ub24b\u1be1\ub25d\ud6d8\ub202\u1bad\ub20f\ud681\ub200\u1bbb\ub272\ud6d7\ub25f\u1be5\ub25f\ud692\ub252\u1bf2\ub250\ud6da\ub211\u1bc0\ub24a\ud6cf\ub257\u1bfd\ub259\ud686\ub264\u1bba\ub268",
						saveResourceType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(8, null, e);
			}
		}
		// The call is a statement, so invokeExact has a void return type, matching
		// saveResourceType; assigning its result would break the exact match.
		try {
			((CallSite) linked.get()).getTarget().invokeExact(plugin, path, replace);
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static MethodType saveResourceType() {
		// The boolean stays primitive so the caller's false is passed without boxing, as the exact
		// type requires.
		return MethodType.methodType(void.class, new Class[]{Object.class, Object.class, boolean.class});
	}
	
	private static Main getPlugin3() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub273\ud6dc\ub257\u1bfd\ub202\ud683\ub259\u1bf6\ub24a\ud6f4\ub250\u1be0\ub24a\ud6dc\ub250\u1bf0\ub25b\ud681\ub200\u1ba3\ub202\ud683\ub216\u1bba\ub272\ud6cf\ub24b\u1bbc\ub249\ud6d4\ub250\u1bff\ub251\ud6de\ub255\u1bf6\ub24c\ud692\ub249\u1bfe\ub257\ud6d3\ub25b\u1be0\ub211\ud6f0\ub25f\u1bfa\ub250\ud686",
						pluginType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(9, null, e);
			}
		}
		try {
			return (Main) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static YamlConfiguration loadYaml2(final Object file) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub251\ud6cf\ub259\u1bbd\ub25c\ud6c8\ub255\u1bf8\ub257\ud6c9\ub210\u1bf0\ub251\ud6d3\ub258\u1bfa\ub259\ud6c8\ub24c\u1bf2\ub24a\ud6d4\ub251\u1bfd\ub210\ud6db\ub257\u1bff\ub25b\ud693\ub267\u1bf2\ub253\ud6d1\ub27d\u1bfc\ub250\ud6db\ub257\u1bf4\ub24b\ud6cf\ub25f\u1be7\ub257\ud6d2\ub250\u1baf\ub200\ud6d1\ub251\u1bf2\ub25a\ud6fe\ub251\u1bfd\ub258\ud6d4\ub259\u1be6\ub24c\ud6dc\ub24a\u1bfa\ub251\ud6d3\ub202\u1bad\ub20e\ud681\ub200\u1bbb\ub272\ud6d7\ub25f\u1be5\ub25f\ud692\ub257\u1bfc\ub211\ud6fb\ub257\u1bff\ub25b\ud686\ub217\u1bdf\ub251\ud6cf\ub259\u1bbc\ub25c\ud6c8\ub255\u1bf8\ub257\ud6c9\ub211\u1bf0\ub251\ud6d3\ub258\u1bfa\ub259\ud6c8\ub24c\u1bf2\ub24a\ud6d4\ub251\u1bfd\ub211\ud6db\ub257\u1bff\ub25b\ud692\ub267\u1bf2\ub253\ud6d1\ub27d\u1bfc\ub250\ud6db\ub257\u1bf4\ub24b\ud6cf\ub25f\u1be7\ub257\ud6d2\ub250\u1ba8",
						yamlType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(10, null, e);
			}
		}
		try {
			return (YamlConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	/**
	 * Declares IOException so that the public save can catch it. Through pass, the target's
	 * checked exception arrives unwrapped.
	 */
	private static void save(final Object configuration, final Object file) throws IOException {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub251\ud6cf\ub259\u1bbd\ub25c\ud6c8\ub255\u1bf8\ub257\ud6c9\ub210\u1bf0\ub251\ud6d3\ub258\u1bfa\ub259\ud6c8\ub24c\u1bf2\ub24a\ud6d4\ub251\u1bfd\ub210\ud6db\ub257\u1bff\ub25b\ud693\ub278\u1bfa\ub252\ud6d8\ub27d\u1bfc\ub250\ud6db\ub257\u1bf4\ub24b\ud6cf\ub25f\u1be7\ub257\ud6d2\ub250\u1baf\ub200\ud6ce\ub25f\u1be5\ub25b\ud681\ub200\u1ba2\ub202\ud683\ub216\u1bdf\ub254\ud6dc\ub248\u1bf2\ub211\ud6d4\ub251\u1bbc\ub278\ud6d4\ub252\u1bf6\ub205\ud694\ub268",
						saveType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(11, null, e);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(configuration, file);
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static MethodType saveType() {
		// Two Object parameters and no result: the configuration, then the file.
		return MethodType.methodType(void.class, new Class[]{Object.class, Object.class});
	}
	
	/**
	 * Same type as getDataFolder, but linked and cached separately in cell 12.
	 */
	private static File getDataFolder2(final Object plugin) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub273\ud6dc\ub257\u1bfd\ub202\ud683\ub259\u1bf6\ub24a\ud6f9\ub25f\u1be7\ub25f\ud6fb\ub251\u1bff\ub25a\ud6d8\ub24c\u1baf\ub200\ud68c\ub202\u1bad\ub216\ud694\ub272\u1bf9\ub25f\ud6cb\ub25f\u1bbc\ub257\ud6d2\ub211\u1bd5\ub257\ud6d1\ub25b\u1ba8",
						fileType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(12, null, e);
			}
		}
		try {
			return (File) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static Main getPlugin4() {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub273\ud6dc\ub257\u1bfd\ub202\ud683\ub259\u1bf6\ub24a\ud6f4\ub250\u1be0\ub24a\ud6dc\ub250\u1bf0\ub25b\ud681\ub200\u1ba3\ub202\ud683\ub216\u1bba\ub272\ud6cf\ub24b\u1bbc\ub249\ud6d4\ub250\u1bff\ub251\ud6de\ub255\u1bf6\ub24c\ud692\ub249\u1bfe\ub257\ud6d3\ub25b\u1be0\ub211\ud6f0\ub25f\u1bfa\ub250\ud686",
						pluginType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(13, null, e);
			}
		}
		try {
			return (Main) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	/**
	 * Cell 14. With voidType, the argument must be typed as Object even when an IOException is
	 * passed in.
	 */
	private static void printStackTrace(final Object exception) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"\ub254\ud6dc\ub248\u1bf2\ub210\ud6d4\ub251\u1bbd\ub277\ud6f2\ub27b\u1beb\ub25d\ud6d8\ub24e\u1be7\ub257\ud6d2\ub250\u1baf\ub200\ud6cd\ub24c\u1bfa\ub250\ud6c9\ub26d\u1be7\ub25f\ud6de\ub255\u1bc7\ub24c\ud6dc\ub25d\u1bf6\ub202\ud683\ub20f\u1baf\ub200\ud695\ub217\u1bc5",
						voidType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(14, null, e);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(exception);
		} catch (Throwable $ex1) {
			throw Linkage.pass($ex1);
		}
	}
	
	private static MethodType voidType() {
		return MethodType.methodType(void.class, new Class[]{Object.class});
	}
	
	/**
	 * Result of one linking attempt. Each keep call in this class stores either a value or an
	 * error, never both.
	 */
	private static final class Linkage {
		/**
		 * One slot per helper, indices 0 to 14. A new helper needs a free index and a larger
		 * array, because index 15 throws IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(15);
		final Object value;
		final LinkageError error;
		
		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}
		
		/**
		 * compareAndSet writes only into an empty slot, so the first attempt wins and later ones
		 * are dropped. Reading back returns the winner, whether this thread's or another's.
		 */
		static Linkage keep(final int index, final Object value, final LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}
		
		/**
		 * Rethrows the stored error on each call, so a failed link fails every use in the same
		 * way.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}
		
		/**
		 * Invokes boot with args and converts the result to the Class in args[2] through an
		 * identity handle. boot is refused with BootstrapMethodError if it takes fewer than two
		 * parameters or its first parameter is not a Lookup. Errors pass through unchanged; other
		 * throwables, such as a ClassCastException from the conversion, are wrapped in
		 * BootstrapMethodError.
		 */
		static Object constant(final MethodHandle boot, final Object... args) {
			try {
				if (boot.type().parameterCount() < 2
						|| boot.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(boot.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		
		/**
		 * Calls boot with the lookup, name and type, then requires a CallSite whose target type
		 * equals args[2]. Example: fileType is (Object)File, so a target typed (Object)Object
		 * fails the equals check. The resulting WrongMethodTypeException is wrapped in
		 * BootstrapMethodError by the second catch, while Errors thrown by boot pass through
		 * unwrapped.
		 */
		static Object site(final MethodHandle boot, final Object... args) {
			try {
				final Object callSite = boot.invokeWithArguments(args);
				if (!(callSite instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) callSite).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return callSite;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		
		/**
		 * Returns the cause as is when it is already a LinkageError. Otherwise
		 * NoSuchMethodException becomes NoSuchMethodError, IllegalAccessException becomes
		 * IllegalAccessError and NoSuchFieldException becomes NoSuchFieldError; anything else
		 * becomes IncompatibleClassChangeError.
		 */
		static LinkageError failure(final ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) {
				error = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(e.getMessage());
			}
			// The new error's cause is the original cause when there is one, else the reflective
			// exception itself.
			error.initCause(e.getCause() == null ? e : e.getCause());
			return error;
		}
		
		/**
		 * Because of erasure, the cast to T checks nothing, so any Throwable, checked or not, is
		 * thrown unchanged while the compiler sees only T. The RuntimeException return type lets
		 * callers write throw pass(e), marking the branch as ending.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
