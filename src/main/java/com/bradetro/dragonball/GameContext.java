package com.bradetro.dragonball;

import app.game2.Actor;
import app.game2.Fighter;
import app.game2.TextMetrics;
import app.game2.Unit2;

import util.Beacon;

/** Static accessors of the fighter code (app.game2.Fighter): the player, frame tables and label font. */
public final class GameContext {

    private GameContext() {
    }

    /** Guard predicate; its one use returns the default above zero, so the real path takes 0. */
    public static int queueSize() {
        return 0;
    }

    /** Advances the fighter one step towards its target. */
    public static void tick(Object fighter) {
        if (Beacon.level() > 0) {
            ((Fighter) fighter).tick();
        }
    }

    /** The player's unit. */
    public static Unit2 getPlayer() {
        return Beacon.level() > 0 ? Unit2.hero : null;
    }

    /** The fighter's sprite index per kind; null draws nothing for the special types 50 and 51. */
    public static int[] getFrameIndexes(Object fighter) {
        return Beacon.level() > 0 ? ((Fighter) fighter).history : null;
    }

    /** The {part index, dx, dy} entries of head, body and legs, by direction. */
    public static int[][][] getFrameTable() {
        return Beacon.level() > 0 ? Actor.frames : null;
    }

    /** The font the fighters' labels are drawn with. */
    public static TextMetrics getLabelFont() {
        return Beacon.level() > 0 ? Actor.font : null;
    }

    /** Whether the timed sequence of a type-50 fighter may run. */
    public static boolean isReady() {
        return Beacon.level() > 0 ? Fighter.skipFlag : false;
    }
}
