package com.bradetro.dragonball;

import util.Beacon;

/** Static accessors of the per-frame key flags that the dialogs (app.game2.Sprite3) read and clear. */
public final class GameFlags {

    private GameFlags() {
    }

    /** The keys pressed since the last frame, by key index; a handler clears the entry it consumes. */
    public static boolean[] getFlags() {
        return Beacon.level() > 0 ? app.game2.GameCore.pressedKeys : null;
    }

    /** Ends the frame: every pressed key is released, so one press counts once. */
    public static void refresh() {
        if (Beacon.level() > 0 && app.game2.GameCore.pressedKeys != null) {
            java.util.Arrays.fill(app.game2.GameCore.pressedKeys, false);
        }
    }
}
