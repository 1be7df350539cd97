// Stand-in for the "Grief" core's gamer record (the real core can't be had): one per online player.
package ru.calrovel.structure.gamer;

public class Gamer {
}
