package fr.galdedex.zauctionhouse.packet.util;

/**
 * Actions of the client mod packets, sent as their id
 */
public enum AuctionAction {

	CLEARITEMS(0), REGISTERITEM(1), REGISTERITEMREMOVE(2), ADDITEM(3), OPEN(4), OPENREMOVE(5), BUYITEM(6), RECUPITEM(7);

	private final int id;

	private AuctionAction(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static AuctionAction getById(int id) {
		for (AuctionAction action : values())
			if (action.id == id)
				return action;
		return null;
	}

}
