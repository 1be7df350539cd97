package ru.ZalneZa.DarthAPI.api;

/**
 * Something that holds for the protocol versions from start to end, both included.
 */
public abstract class AbstractProtocolIDMapping {
	protected final int protocolVersionRangeStart;
	protected final int protocolVersionRangeEnd;

	public AbstractProtocolIDMapping(int protocolVersionRangeStart, int protocolVersionRangeEnd) {
		this.protocolVersionRangeStart = protocolVersionRangeStart;
		this.protocolVersionRangeEnd = protocolVersionRangeEnd;
	}
}
