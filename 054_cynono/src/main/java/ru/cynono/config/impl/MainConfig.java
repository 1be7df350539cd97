/*
 * Reads config.yml, which supplies the items section and the status texts used by the effects and
 * menus.
 */
package ru.cynono.config.impl;

import ru.cynono.config.AbstractConfig;

public class MainConfig extends AbstractConfig {
	public MainConfig() {
		super("config.yml");
	}
}
