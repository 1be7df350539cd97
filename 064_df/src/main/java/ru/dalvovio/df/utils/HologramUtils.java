package ru.dalvovio.df.utils;

import com.gmail.filoghost.holograms.api.Hologram;

import ru.dalvovio.df.DestroyFunction;

public class HologramUtils {

	/**
	 * Removes the hologram from the world; the owner's record is dropped by the caller.
	 */
	public static void deleteHologram(DestroyFunction plugin, Hologram hologram) {
		hologram.delete();
	}

}
