package ru.talvevio.nkdeath.utils;

import ru.talvevio.nkdeath.Main;

public class Config {
    /**
     * Copies the bundled config.yml into the data folder when it is not there yet.
     */
    public static void init() {
        Main.getInstance().saveDefaultConfig();
    }
}
