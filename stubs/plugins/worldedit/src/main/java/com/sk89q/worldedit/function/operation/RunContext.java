// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.function.operation;

/** What a running operation is handed; the stand-in's operations run to their end at once. */
public class RunContext {
}
