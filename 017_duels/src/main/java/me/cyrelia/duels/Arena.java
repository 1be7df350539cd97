/*
 * Holds a named duel arena and the two spawn points its fighters are teleported to, one for each
 * side.
 */
package me.cyrelia.duels;

public class Arena {

	private String name;
	private Loc plr1;
	private Loc plr2;

	public Arena(String name, Loc plr1, Loc plr2) {
		this.name = name;
		this.plr1 = plr1;
		this.plr2 = plr2;
	}

	public String getName() {
		return name;
	}

	public Loc getPlr1() {
		return plr1;
	}

	public Loc getPlr2() {
		return plr2;
	}

}
