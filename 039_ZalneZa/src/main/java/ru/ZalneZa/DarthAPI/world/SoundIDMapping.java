/*
 * Pairs a sound name with a protocol version range, and hands the range bounds to the parent class
 * constructor.
 */
package ru.ZalneZa.DarthAPI.world;

import ru.ZalneZa.DarthAPI.api.AbstractProtocolIDMapping;

public class SoundIDMapping extends AbstractProtocolIDMapping {
	private final String soundName;

	public SoundIDMapping(int protocolVersionRangeStart, int protocolVersionRangeEnd, String soundName) {
		super(protocolVersionRangeStart, protocolVersionRangeEnd);
		this.soundName = soundName;
	}

	public String getSoundName() {
		return soundName;
	}
}
