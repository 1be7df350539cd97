/*
 * Holds one shared instance per config file. Both load when the enum class first initialises, so
 * each file is read once.
 */
package ru.cynono.config;

import ru.cynono.config.impl.GuisConfig;
import ru.cynono.config.impl.MainConfig;

public enum Config {
	MAIN(new MainConfig()),
	GUIS(new GuisConfig());

	AbstractConfig config;

	public AbstractConfig get() {
		return config;
	}

	Config(AbstractConfig config) {
		this.config = config;
	}
}
