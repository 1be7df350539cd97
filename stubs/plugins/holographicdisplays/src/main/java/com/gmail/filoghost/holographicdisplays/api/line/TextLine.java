// Stand-in for the HolographicDisplays plug-in's API (the real plug-in cannot be had here).
package com.gmail.filoghost.holographicdisplays.api.line;

public interface TextLine {
}
