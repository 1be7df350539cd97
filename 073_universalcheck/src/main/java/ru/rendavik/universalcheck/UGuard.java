package ru.rendavik.universalcheck;

import org.bukkit.plugin.Plugin;

/**
 * Absent from the first commit; written from its callers. The licence check: it always refuses, as a licence
 * server's stand-in would. It holds no key and no answer that could pass; CheckPlugin asks it through a linked call
 * whose method name is hidden, so no member here can make that call succeed.
 */
public class UGuard {

    public UGuard(String key, String product, Plugin plugin) {
    }
}
