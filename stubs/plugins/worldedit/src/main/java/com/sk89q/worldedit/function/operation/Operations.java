// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.WorldEditException;

public final class Operations {

    private Operations() {
    }

    /** Runs the operation to its end; only a block limit is passed on as checked. */
    public static void completeLegacy(Operation op) throws MaxChangedBlocksException {
        try {
            while (op != null) {
                op = op.resume(new RunContext());
            }
        } catch (MaxChangedBlocksException e) {
            throw e;
        } catch (WorldEditException e) {
            throw new RuntimeException(e);
        }
    }
}
