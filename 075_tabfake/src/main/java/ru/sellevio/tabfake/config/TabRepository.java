/*
 * A single-method abstraction for loading the configured PlayerCreatorTask, so the storage format
 * can vary.
 */
package ru.sellevio.tabfake.config;

import ru.sellevio.tabfake.PlayerCreatorTask;

public interface TabRepository {

    PlayerCreatorTask loadTask();
}
