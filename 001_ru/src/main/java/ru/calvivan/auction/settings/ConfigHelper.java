/*
 * An empty class that declares no members.
 */
package ru.calvivan.auction.settings;

public class ConfigHelper {
}
