/*
 * Loads a YAML configuration file for a JavaPlugin, merges in keys from a bundled resource, and
 * reads string values, writing missing defaults back to disk. Every library or JDK operation the
 * class performs goes through a private static helper. Each helper links a call site once, using a
 * bootstrap handle looked up in Locale$Settings, stores it in a numbered cell of Linkage.cells,
 * and invokes it with invokeExact. The constructor only resolves the file, and conf stays null
 * until load runs. So load must come before getString, save or anything else that reads conf.
 */
package ru.torvivel.taprelog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.nio.file.CopyOption;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Config {
	/**
	 * Set once by the constructor and passed to the helpers that resolve the data folder, the
	 * bundled resource and the logger.
	 */
	JavaPlugin plugin;
	/**
	 * Null until load assigns it from the file on disk; getString, save and the merge all work on
	 * this object.
	 */
	YamlConfiguration conf;
	
	/**
	 * Resolves the target file as path under the folder returned by dataFolder(plugin); nothing is
	 * read or created here, so a later load call is required.
	 */
	public Config(JavaPlugin plugin, String path) {
		this.plugin=plugin;
		file=new File(dataFolder(plugin), path);
	}
	
	/**
	 * Location of the YAML file; getName(file) selects the bundled resource in load, and
	 * getPath(file) goes into the save error message.
	 */
	private File file;
	
	/**
	 * When contains reports the path absent, def is stored through set and written at once through
	 * the static save(Object) overload, so each missing key costs one disk write; the returned
	 * value is always read back through getString(conf, path) rather than taken from def.
	 */
	public String getString(String path, String def) {
		if(!contains(conf, path)) {
			set(conf, path, def);
			save(this);
		}
		return getString(conf, path);
	}
	
	
	/**
	 * One-element array filled by the static initializer; its element is handed, with a fixed
	 * number, to TapRelogPlugin$Locale._____17 when save builds its error text.
	 */
	private static String[] messages;
	static {
		messages = new String[]{""};
	}
	
	/**
	 * Empty hook; load does not call it directly but passes this to the static init(Object)
	 * helper, whose linked target receives the instance.
	 */
	void init() {}
	// On first run the bundled file is copied out; otherwise its keys are merged into the existing file.
	public void load() {
		// d stays null on a first run or when the resource cannot be read, and a null d skips the
		// merge below.
		YamlConfiguration d = null;
		// try-with-resources closes the bundled stream on both branches; the resource name comes
		// from getName(file).
		try(InputStream def = getResource(plugin, getName(file))) {
			// When exists reports no file, the folder is created and the resource is copied with
			// an empty CopyOption array; d is left null on this branch, so no merge runs after a
			// fresh copy.
			if(!exists(file)) {
				mkdirs(getDataFolder(plugin));
				copy(def, toPath(file), new CopyOption[0]);
				} else d = loadConfiguration(new InputStreamReader(def, StandardCharsets.UTF_8));
		} catch(IOException e) {
			// An IOException is only printed; load carries on and still reads conf from the file
			// below.
			printStackTrace(e);
		}
		// conf is read after the copy, so a first run picks up the file that was just written.
		conf = loadConfiguration(file);
		// checkKeys starts with a fresh false flag and returns that same AtomicBoolean; get reads
		// it, and saveIfChanged(this) runs only when it reports true.
		if(d != null && get(checkKeys(getKeys(d,false),d,conf,new AtomicBoolean(false))))
			saveIfChanged(this);
		// Runs last, once conf holds the merged values, through the static init(Object) overload
		// with this instance.
		init(this);
	}
	/**
	 * Writes conf to file through save(conf, file); an IOException is logged at SEVERE and not
	 * rethrown, so callers get no signal that the write failed.
	 */
	public void save() {
		try {
			save(conf, file);
		} catch(IOException e) {
			// The message is built on a new StringBuilder: appendMessage adds the text from
			// TapRelogPlugin$Locale._____17, append adds getPath(file), and toString yields the
			// string passed to log together with the exception.
			log(getLogger(plugin), Level.SEVERE, toString(append(appendMessage(new StringBuilder(),TapRelogPlugin$Locale._____17(messages[0], 844981706)),getPath(file))),e);
		}
	}
	/**
	 * Null input returns null without calling the helper; otherwise '&' is passed as the marker
	 * character to translateAlternateColorCodes.
	 */
	public String color(String msg) {
		return msg != null ? translateAlternateColorCodes('&',msg) : null;
	}
	
	// Adds missing keys and replaces values of the wrong type, descending into sections; the flag is set when a key was added.
	private AtomicBoolean checkKeys(Collection<String> defKeys, ConfigurationSection def, ConfigurationSection cfg, AtomicBoolean modif) {
		// Each default key at this level ends in exactly one branch: added, replaced, kept, or
		// descended into. With defaults {a, b:{c}} and a user file holding only an empty section
		// b, a is added and flagged, then the recursion into b adds c.
		for(String key : defKeys) {
			// For a missing key the default is copied over and the flag is set; continue skips the
			// type check because the key now holds the default.
			if(!hasKey(cfg, key)) {
				setValue(cfg, key, getValue(def, key));
				setBoolean(modif, true);
				continue;
			}
			// val comes from the defaults and cfgVal from the user file; get and getOther share
			// the (Object, String)Object type but use separate call-site cells.
			Object val=get(def, key);
			Object cfgVal = getOther(cfg, key);
			// A null user value, or one that isInstance rejects for the class getClass gives for
			// val, is overwritten with the default through put.
			if(cfgVal == null||!isInstance(getClass(val), cfgVal)) {
				put(cfg, key, val);
				continue;
			}
			// Only keys whose default isConfigurationSection accepts are descended into; plain
			// values that passed the type check are kept as the user set them.
			if(!isConfigurationSection(def, key))
				continue;
			ConfigurationSection secDef = getConfigurationSection(def,key);
			ConfigurationSection secCfg = getConfigurationSectionOf(cfg, key);
			// The recursion reuses the same modif object, so a key added at any depth makes the
			// top-level result true.
			checkKeys(getSectionKeys(secDef,false),secDef,secCfg,modif);
		}
		// Returns the flag object that was passed in, not a copy.
		return modif;
	}
	/**
	 * All the helpers below follow this pattern. Each reads its cell, and if the cell is empty it
	 * links a call site through bootstrap() and stores it with keep, or stores the LinkageError
	 * instead. It then invokes the target with invokeExact. This helper uses cell 0 and type
	 * (Object)File.
	 */
	private static File dataFolder(Object arg0) {
		Linkage linked = Linkage.cells.get(0);
		if(linked == null) {
			try {
				// The seven values are the lookup, an empty name, the expected MethodType, an int
				// flag and three empty strings; site rejects a target whose type differs from that
				// MethodType.
				linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", toFileType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				// Caching the error means every later call on this cell throws the same
				// LinkageError without trying to link again.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact requires the call shape to match the target type exactly, which is why
			// the argument stays typed as Object and the result is cast to File.
			return (File) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			// pass rethrows the original Throwable unchanged, checked exceptions included, so
			// callers see the target's own exception rather than a wrapper.
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Finds a static method in Locale$Settings with an empty name, seven Object parameters and an
	 * Object result, and caches the handle in cell 1; every helper calls this before linking its
	 * own cell.
	 */
	private static MethodHandle bootstrap() {
		Linkage linked = Linkage.cells.get(1);
		if(linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Locale$Settings.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException error) {
				// failure turns a ReflectiveOperationException into a LinkageError, so cell 1
				// stores errors of the same kind as the other cells.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch(LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	/**
	 * Seven Object parameters, matching the seven values each helper passes to Linkage.site after
	 * the handle.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
	}
	/**
	 * (Object)File, shared by dataFolder and getDataFolder, which still link in separate cells.
	 */
	private static MethodType toFileType() {
		return MethodType.methodType(File.class, new Class<?>[]{Object.class});
	}
	/**
	 * Cell 2, type (Object, String)boolean; containsType is also reused by hasKey and
	 * isConfigurationSection in their own cells.
	 */
	private static boolean contains(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(2);
		if(linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", containsType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType containsType() {
		return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, String.class});
	}
	/**
	 * Cell 3 with (Object, String, Object)void, the type also used by setValue and put; getString
	 * passes conf, the path and the default.
	 */
	private static void set(Object arg0, String arg1, Object arg2) {
		Linkage linked = Linkage.cells.get(3);
		if(linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", setType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType setType() {
		return MethodType.methodType(void.class, new Class<?>[]{Object.class, String.class, Object.class});
	}
	/**
	 * Cell 4; getString calls this with this, and the single Object parameter keeps it apart from
	 * the instance save().
	 */
	private static void save(Object arg0) {
		Linkage linked = Linkage.cells.get(4);
		if(linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "", consumeType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * (Object)void, shared by save(Object), printStackTrace, saveIfChanged and init(Object).
	 */
	private static MethodType consumeType() {
		return MethodType.methodType(void.class, new Class<?>[]{Object.class});
	}
	/**
	 * Cell 5; because conf is not a String, the call getString(conf, path) resolves to this static
	 * overload rather than the instance getString(String, String).
	 */
	private static String getString(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(5);
		if(linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getStringType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType getStringType() {
		return MethodType.methodType(String.class, new Class<?>[]{Object.class, String.class});
	}
	/**
	 * Cell 6, (Object, String)InputStream; load closes whatever stream comes back.
	 */
	private static InputStream getResource(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(6);
		if(linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getResourceType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType getResourceType() {
		return MethodType.methodType(InputStream.class, new Class<?>[]{Object.class, String.class});
	}
	/**
	 * Cell 7; stringOfObjectType is also shared by toString and getPath.
	 */
	private static String getName(Object arg0) {
		Linkage linked = Linkage.cells.get(7);
		if(linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringOfObjectType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType stringOfObjectType() {
		return MethodType.methodType(String.class, new Class<?>[]{Object.class});
	}
	/**
	 * Cell 8; booleanOfObjectType is shared with mkdirs and get(Object).
	 */
	private static boolean exists(Object arg0) {
		Linkage linked = Linkage.cells.get(8);
		if(linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanOfObjectType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType booleanOfObjectType() {
		return MethodType.methodType(boolean.class, new Class<?>[]{Object.class});
	}
	/**
	 * Cell 9; load ignores the boolean result.
	 */
	private static boolean mkdirs(Object arg0) {
		Linkage linked = Linkage.cells.get(9);
		if(linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanOfObjectType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 10; it has the same type as dataFolder but links on its own.
	 */
	private static File getDataFolder(Object arg0) {
		Linkage linked = Linkage.cells.get(10);
		if(linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrap(), MethodHandles.lookup(), "", toFileType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (File) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 11; unlike most helpers its parameters are typed exactly (InputStream, Path,
	 * CopyOption[]) with a long result, and the flag passed to site is 0 instead of 1.
	 */
	private static long copy(InputStream arg0, Path arg1, CopyOption[] arg2) {
		Linkage linked = Linkage.cells.get(11);
		if(linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(bootstrap(), MethodHandles.lookup(), "", copyType(), 0, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType copyType() {
		return MethodType.methodType(long.class, new Class<?>[]{InputStream.class, Path.class, CopyOption[].class});
	}
	/**
	 * Cell 12, (Object)Path; load passes file and hands the result to copy.
	 */
	private static Path toPath(Object arg0) {
		Linkage linked = Linkage.cells.get(12);
		if(linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(bootstrap(), MethodHandles.lookup(), "", toPathType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (Path) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType toPathType() {
		return MethodType.methodType(Path.class, new Class<?>[]{Object.class});
	}
	/**
	 * Cell 13 with flag 0; this overload is picked by the Reader parameter, the File overload
	 * below by File.
	 */
	private static YamlConfiguration loadConfiguration(Reader arg0) {
		Linkage linked = Linkage.cells.get(13);
		if(linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(bootstrap(), MethodHandles.lookup(), "", loadReaderType(), 0, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (YamlConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType loadReaderType() {
		return MethodType.methodType(YamlConfiguration.class, new Class<?>[]{Reader.class});
	}
	/**
	 * Cell 20; the numbering jumps from 13 to 20, since indices need only be distinct and below
	 * 50.
	 */
	private static void printStackTrace(Object arg0) {
		Linkage linked = Linkage.cells.get(20);
		if(linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(bootstrap(), MethodHandles.lookup(), "", consumeType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 21, also linked with flag 0; load uses it to read conf from the file.
	 */
	private static YamlConfiguration loadConfiguration(File arg0) {
		Linkage linked = Linkage.cells.get(21);
		if(linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.site(bootstrap(), MethodHandles.lookup(), "", loadFileType(), 0, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			return (YamlConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType loadFileType() {
		return MethodType.methodType(YamlConfiguration.class, new Class<?>[]{File.class});
	}
	/**
	 * Cell 22; in load it reads the AtomicBoolean returned by checkKeys.
	 */
	private static boolean get(Object arg0) {
		Linkage linked = Linkage.cells.get(22);
		if(linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanOfObjectType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 23; it returns a raw Set, which load passes on to checkKeys as a Collection<String>
	 * without a checked conversion.
	 */
	private static Set getKeys(Object arg0, boolean arg1) {
		Linkage linked = Linkage.cells.get(23);
		if(linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getKeysType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (Set) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType getKeysType() {
		return MethodType.methodType(Set.class, new Class<?>[]{Object.class, boolean.class});
	}
	/**
	 * Cell 24; load calls it only when the merge flag is true.
	 */
	private static void saveIfChanged(Object arg0) {
		Linkage linked = Linkage.cells.get(24);
		if(linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(bootstrap(), MethodHandles.lookup(), "", consumeType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 25; load reaches it last by calling init(this).
	 */
	private static void init(Object arg0) {
		Linkage linked = Linkage.cells.get(25);
		if(linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(bootstrap(), MethodHandles.lookup(), "", consumeType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 26; it declares IOException because pass can rethrow one from the target unchanged,
	 * which is what lets save() catch it.
	 */
	private static void save(Object arg0, File arg1) throws IOException {
		Linkage linked = Linkage.cells.get(26);
		if(linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.site(bootstrap(), MethodHandles.lookup(), "", saveFileType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType saveFileType() {
		return MethodType.methodType(void.class, new Class<?>[]{Object.class, File.class});
	}
	/**
	 * Cell 27; the Level, String and Throwable parameters are typed exactly, as logType requires.
	 */
	private static void log(Object arg0, Level arg1, String arg2, Throwable arg3) {
		Linkage linked = Linkage.cells.get(27);
		if(linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(bootstrap(), MethodHandles.lookup(), "", logType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType logType() {
		return MethodType.methodType(void.class, new Class<?>[]{Object.class, Level.class, String.class, Throwable.class});
	}
	/**
	 * Cell 28, (Object)Logger; save() passes plugin.
	 */
	private static Logger getLogger(Object arg0) {
		Linkage linked = Linkage.cells.get(28);
		if(linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getLoggerType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType getLoggerType() {
		return MethodType.methodType(Logger.class, new Class<?>[]{Object.class});
	}
	/**
	 * Cell 29; as a static method taking an Object, it is distinct from the inherited no-argument
	 * toString().
	 */
	private static String toString(Object arg0) {
		Linkage linked = Linkage.cells.get(29);
		if(linked == null) {
			try {
				linked = Linkage.keep(29, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringOfObjectType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 30; appendMessage shares this (Object, String)StringBuilder type through appendType but
	 * links in cell 31.
	 */
	private static StringBuilder append(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(30);
		if(linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(bootstrap(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType appendType() {
		return MethodType.methodType(StringBuilder.class, new Class<?>[]{Object.class, String.class});
	}
	/**
	 * Cell 31; save() calls it first on the fresh StringBuilder.
	 */
	private static StringBuilder appendMessage(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(31);
		if(linked == null) {
			try {
				linked = Linkage.keep(31, Linkage.site(bootstrap(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 32, (Object)String; save() passes file.
	 */
	private static String getPath(Object arg0) {
		Linkage linked = Linkage.cells.get(32);
		if(linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringOfObjectType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 33, linked with flag 0; the char first parameter must match translateType exactly.
	 */
	private static String translateAlternateColorCodes(char arg0, String arg1) {
		Linkage linked = Linkage.cells.get(33);
		if(linked == null) {
			try {
				linked = Linkage.keep(33, Linkage.site(bootstrap(), MethodHandles.lookup(), "", translateType(), 0, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType translateType() {
		return MethodType.methodType(String.class, new Class<?>[]{char.class, String.class});
	}
	/**
	 * Cell 37; numbering skips 34 to 36. checkKeys uses this for the presence test on the user
	 * section.
	 */
	private static boolean hasKey(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(37);
		if(linked == null) {
			try {
				linked = Linkage.keep(37, Linkage.site(bootstrap(), MethodHandles.lookup(), "", containsType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(37, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 38; checkKeys uses it to store a missing default.
	 */
	private static void setValue(Object arg0, String arg1, Object arg2) {
		Linkage linked = Linkage.cells.get(38);
		if(linked == null) {
			try {
				linked = Linkage.keep(38, Linkage.site(bootstrap(), MethodHandles.lookup(), "", setType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(38, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 39; the result is cast to Object so the call shape matches getValueType for
	 * invokeExact.
	 */
	private static Object getValue(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(39);
		if(linked == null) {
			try {
				linked = Linkage.keep(39, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getValueType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(39, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType getValueType() {
		return MethodType.methodType(Object.class, new Class<?>[]{Object.class, String.class});
	}
	/**
	 * Cell 40, (Object, boolean)void; checkKeys uses it to raise the modif flag.
	 */
	private static void setBoolean(Object arg0, boolean arg1) {
		Linkage linked = Linkage.cells.get(40);
		if(linked == null) {
			try {
				linked = Linkage.keep(40, Linkage.site(bootstrap(), MethodHandles.lookup(), "", setBooleanType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(40, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType setBooleanType() {
		return MethodType.methodType(void.class, new Class<?>[]{Object.class, boolean.class});
	}
	/**
	 * Cell 41; it reads the default value in checkKeys, and the one-argument get(Object) in cell
	 * 22 is a separate overload.
	 */
	private static Object get(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(41);
		if(linked == null) {
			try {
				linked = Linkage.keep(41, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getValueType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(41, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 42; it reads the user value in checkKeys.
	 */
	private static Object getOther(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(42);
		if(linked == null) {
			try {
				linked = Linkage.keep(42, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getValueType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(42, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 43, (Object, Object)boolean; checkKeys passes the Class first and the user value
	 * second.
	 */
	private static boolean isInstance(Object arg0, Object arg1) {
		Linkage linked = Linkage.cells.get(43);
		if(linked == null) {
			try {
				linked = Linkage.keep(43, Linkage.site(bootstrap(), MethodHandles.lookup(), "", isInstanceType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(43, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType isInstanceType() {
		return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, Object.class});
	}
	/**
	 * Cell 44; a one-argument call getClass(val) resolves here, not to the inherited no-argument
	 * getClass().
	 */
	private static Class getClass(Object arg0) {
		Linkage linked = Linkage.cells.get(44);
		if(linked == null) {
			try {
				linked = Linkage.keep(44, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getClassType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(44, null, error);
			}
		}
		try {
			return (Class) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType getClassType() {
		return MethodType.methodType(Class.class, new Class<?>[]{Object.class});
	}
	/**
	 * Cell 45; checkKeys asks it about the default section before recursing.
	 */
	private static boolean isConfigurationSection(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(45);
		if(linked == null) {
			try {
				linked = Linkage.keep(45, Linkage.site(bootstrap(), MethodHandles.lookup(), "", containsType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(45, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 46; it yields the default subsection for the recursion.
	 */
	private static ConfigurationSection getConfigurationSection(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(46);
		if(linked == null) {
			try {
				linked = Linkage.keep(46, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getSectionType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(46, null, error);
			}
		}
		try {
			return (ConfigurationSection) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodType getSectionType() {
		return MethodType.methodType(ConfigurationSection.class, new Class<?>[]{Object.class, String.class});
	}
	/**
	 * Cell 47; it has the same type as getKeys but links in its own cell, and checkKeys uses it
	 * for nested keys.
	 */
	private static Set getSectionKeys(Object arg0, boolean arg1) {
		Linkage linked = Linkage.cells.get(47);
		if(linked == null) {
			try {
				linked = Linkage.keep(47, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getKeysType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(47, null, error);
			}
		}
		try {
			return (Set) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 48; it yields the user subsection passed as cfg in the recursion.
	 */
	private static ConfigurationSection getConfigurationSectionOf(Object arg0, String arg1) {
		Linkage linked = Linkage.cells.get(48);
		if(linked == null) {
			try {
				linked = Linkage.keep(48, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getSectionType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(48, null, error);
			}
		}
		try {
			return (ConfigurationSection) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 49 is the highest index used, which fits the array length of 50.
	 */
	private static void put(Object arg0, String arg1, Object arg2) {
		Linkage linked = Linkage.cells.get(49);
		if(linked == null) {
			try {
				linked = Linkage.keep(49, Linkage.site(bootstrap(), MethodHandles.lookup(), "", setType(), 1, "", "", ""), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(49, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	// Caches each linked call site (or its linkage failure) by index.
	private static final class Linkage {
		/**
		 * Length 50 limits cell indices to 0..49; each slot holds either a linked value or the
		 * error from linking it.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(50);
		/**
		 * Helpers store either a value with a null error, or a null value with the error.
		 */
		final Object value;
		final LinkageError error;
		
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		/**
		 * compareAndSet keeps the first Linkage stored in a cell. If two threads link the same
		 * cell at once, the later result is dropped and both get the stored one from cells.get, so
		 * all callers share one entry per cell.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}
		/**
		 * Rethrows the cached error on every call, so a cell that failed to link never yields a
		 * value.
		 */
		Object get() {
			if(error != null) throw error;
			return value;
		}
		/**
		 * args[2] must be the MethodType the caller will use with invokeExact. Errors propagate as
		 * they are, and any other Throwable is wrapped in BootstrapMethodError, which the helpers
		 * catch as a LinkageError and cache.
		 */
		static Object site(MethodHandle bsm, Object... args) {
			try {
				Object o = bsm.invokeWithArguments(args);
				if(!(o instanceof CallSite)) throw new ClassCastException();
				if(!((CallSite)o).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return o;
			} catch(Error e) {
				throw e;
			} catch(Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}
		/**
		 * Requires a bootstrap handle with at least two parameters, the first a Lookup; its result
		 * goes through an identity handle for the class in args[2], which casts or converts it to
		 * that class.
		 */
		static Object constant(MethodHandle bsm, Object... args) {
			try {
				if(bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
			} catch(Error e) {
				throw e;
			} catch(Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}
		/**
		 * A LinkageError cause is returned as it is. Otherwise each later match overwrites error,
		 * with IncompatibleClassChangeError as the default. For example, a NoSuchMethodException
		 * without a cause becomes a NoSuchMethodError whose cause is that exception.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			if(e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
			LinkageError error = new IncompatibleClassChangeError(e.getMessage());
			if(e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
			if(e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
			if(e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());
			error.initCause(e.getCause() == null ? e : e.getCause());
			return error;
		}
		/**
		 * The cast to T is erased, so t is thrown as it is; the RuntimeException return type lets
		 * callers write throw pass(t), although the method never returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T)t;
		}
	}
}
