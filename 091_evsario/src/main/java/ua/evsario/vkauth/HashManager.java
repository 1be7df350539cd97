package ua.evsario.vkauth;

/** Whether passwords are kept hashed (config HASH.ENABLE). */
public class HashManager {

    private final boolean enable;

    public HashManager(boolean enable) {
        this.enable = enable;
    }

    public boolean hasEnable() {
        return enable;
    }
}
