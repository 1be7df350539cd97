// Stand-in for the Essentials plug-in's API (the real plug-in cannot be had here).
package com.earth2me.essentials;

public interface ISettings {

    /** The longest temporary ban in seconds; 0 or less means no limit. */
    long getMaxTempban();
}
