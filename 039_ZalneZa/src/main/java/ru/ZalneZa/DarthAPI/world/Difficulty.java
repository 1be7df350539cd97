/*
 * Lists the four difficulty levels, from PEACEFUL up to HARD.
 */
package ru.ZalneZa.DarthAPI.world;

public enum Difficulty {
	PEACEFUL,
	EASY,
	NORMAL,
	HARD;
}
