// Stand-in for the plug-in annotations of the Bukkit tool chain (not served): they name the plug-in for its plugin.yml.
package org.bukkit.plugin.java.annotation.plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface Plugin {
    String name();

    String version();
}
