/*
 * Holds one duel challenge: the invited player's name, the inviter's name, the kit name and the
 * stake. Cmd creates it, and Fight uses the same object for the whole fight.
 */
package me.cyrelia.duels;

public class Invite {

	private String ti;
	private String otkogo;
	private String kit;
	private double amount;

	public Invite(String ti, String otkogo, String kit, double amount) {
		this.ti = ti;
		this.otkogo = otkogo;
		this.kit = kit;
		this.amount = amount;
	}

	public String getTi() {
		return ti;
	}

	public String getOtkogo() {
		return otkogo;
	}

	public String getKit() {
		return kit;
	}

	public double getAmount() {
		return amount;
	}

}
