/*
 * Registers the two custom auction packets with the PLAY protocol at construction, using
 * reflection on private EnumProtocol fields, only when the version read from the CraftBukkit
 * package name is 1.7. Each class goes under id 100 in its BiMap and is then mapped to PLAY.
 */
package fr.galdedex.zauctionhouse.packet;

import fr.galdedex.zauctionhouse.packet.client.PacketClientAuction;
import fr.galdedex.zauctionhouse.packet.server.PacketServerAuction;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.server.v1_7_R4.EnumProtocol;
import net.minecraft.util.com.google.common.collect.BiMap;

import org.bukkit.Bukkit;

public class PacketManager {

	public final String USER = "%%__USER__%%";
	public final double version;

	public PacketManager() {
		this.version = getNMSVersion();
		loadPacket();
	}

	/**
	 * For a package such as org.bukkit.craftbukkit.v1_7_R4, segment 3 is v1_7_R4; splitting on
	 * underscores gives v1 and 7, so the result is 1.7. A package with fewer than four segments
	 * throws.
	 */
	private double getNMSVersion() {
		String packageString = Bukkit.getServer().getClass().getPackage().getName();
		String version = packageString.replace(".", ",").split(",")[3];
		String[] versions = version.split("_");
		String bVersion = versions[0].replace("v", "");
		String sVersion = versions[1];

		double nVersion = Double.parseDouble(bVersion + "." + sVersion);
		return nVersion;
	}

	private void loadPacket() {

		// Any other version registers nothing, so the auction packets stay unknown to the
		// protocol.
		if (version == 1.7)// 1.7
			try {
				load170();
			} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
				e.printStackTrace();
			}
	}

	public void load170() throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
		Field field = EnumProtocol.class.getDeclaredField("h");
		field.setAccessible(true);
		@SuppressWarnings({ "rawtypes" })
		BiMap biMap = (BiMap) field.get(EnumProtocol.PLAY);
		biMap.put(100, PacketServerAuction.class);
		setAsPlayPacket(PacketServerAuction.class);

		Field field2 = EnumProtocol.class.getDeclaredField("i");
		field2.setAccessible(true);
		@SuppressWarnings({ "rawtypes" })
		BiMap biMap2 = (BiMap) field2.get(EnumProtocol.PLAY);
		biMap2.put(100, PacketClientAuction.class);
		setAsPlayPacket(PacketClientAuction.class);
	}

	private static void setAsPlayPacket(Class<?> packet) {
		try {
			Field field7 = EnumProtocol.class.getDeclaredField("f");
			field7.setAccessible(true);
			@SuppressWarnings({ "rawtypes", "unchecked" })
			Map store = (Map) field7.get(EnumProtocol.PLAY);
			store.put(packet, EnumProtocol.PLAY);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Rethrows t unchanged, checked or not, without a throws clause; the return type only lets
	 * callers write throw sneakyThrow(t).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
