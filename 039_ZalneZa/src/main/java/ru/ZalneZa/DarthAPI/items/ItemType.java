package ru.ZalneZa.DarthAPI.items;

/**
 * Item kinds by their protocol names.
 */
public enum ItemType {
	ARROW,
	PLAYER_HEAD,
	RED_BED,
	RED_WOOL,
	WHITE_WOOL;
}
