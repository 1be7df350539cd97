/*
 * Reads guis.yml, which supplies each menu's size, title and item entries.
 */
package ru.cynono.config.impl;

import ru.cynono.config.AbstractConfig;

public class GuisConfig extends AbstractConfig {
	public GuisConfig() {
		super("guis.yml");
	}
}
