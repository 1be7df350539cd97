/*
 * Keeps a player's named holograms together with the text of each one's lines. Two maps share the
 * same keys: holos holds the display objects and lines holds the text before colour conversion.
 * Lookups compare names ignoring case, while each key keeps the casing given at creation.
 */
package ru.dalvovio.df;

import com.gmail.filoghost.holograms.api.Hologram;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.dalvovio.df.utils.StringUtils;

public class UserHologram {

	private String name;
	private Map<String, Hologram> holos = Maps.newHashMap();
	private Map<String, List> lines = Maps.newHashMap();

	public UserHologram(final String name) {
		super();
		this.name = name;
	}

	public void addHologram(final String hologramName, final Hologram hologram) {
		holos.put(hologramName, hologram);
		// Adding under an existing exact name replaces both the hologram and its line list, and
		// the list starts empty.
		lines.put(hologramName, new ArrayList<String>());
	}

	public Hologram getHologrm(final String hologramName) {
		for (final String holo : holos.keySet())
			if (holo.equalsIgnoreCase(hologramName))
				return holos.get(holo);
		return null;
	}

	public boolean hasHologramName(final String name) {
		for (final String holo : holos.keySet())
			if (holo.equalsIgnoreCase(name))
				return true;
		return false;
	}

	public void removeHologram(String name) {
		// Resolves the stored casing first so both exact-key removals hit the entry.
		for (final String holo : holos.keySet())
			if (holo.equalsIgnoreCase(name)) {
				name = holo;
				break;
			}
		holos.remove(name);
		lines.remove(name);
	}

	public void addLines(final String holoName, final boolean toHolo, final String... lines) {
		for (final String line : lines)
			addLine(holoName, line, toHolo);
	}

	public void addLine(final String holoName, final String line, final boolean toHolo) {
		getLines(holoName).add(line);
		final Hologram holo = getHologrm(holoName);
		// With toHolo false only the stored text changes, and the display is left as it is.
		if (toHolo)
			holo.addLine(StringUtils.replaceColor(line));
	}

	public void removeLine(final String holoName, final int line) {
		getLines(holoName).remove(line - 1);
		final Hologram holo = getHologrm(holoName);
		holo.removeLine(line - 1);
	}

	public boolean hasHolograms() {
		if (getHologramsSize() > 0)
			return true;
		return false;
	}

	public int getHologramsSize() {
		return holos.size();
	}

	public List<String> getLines(final String holoName) {
		for (final String holo : lines.keySet())
			if (holo.equalsIgnoreCase(holoName))
				return lines.get(holo);
		return null;
	}

	public Map<String, List> getAllLines() {
		return lines;
	}

	public Map<String, Hologram> getHolograms() {
		return holos;
	}

}
