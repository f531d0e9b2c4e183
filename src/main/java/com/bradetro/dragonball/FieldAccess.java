package com.bradetro.dragonball;

import app.game2.Actor;
import app.game2.DialogView2;
import app.game2.GameView2;
import app.game2.Item;
import app.game2.StringConfig;

import util.Beacon;

/** Static field accessors of the item-list screen app.game2.GameView2. */
public final class FieldAccess {

    private FieldAccess() {
    }

    /** The entries the list shows, one row each. */
    public static Item[] getItems() {
        return Beacon.level() > 0 ? GameView2.items : null;
    }

    /** The screen's two buttons. */
    public static DialogView2[] getButtons(Object view) {
        return Beacon.level() > 0 ? ((GameView2) view).dialogs : null;
    }

    /**
     * The characters' part-offset table: per row, the {part index, dx, dy} of head, body and legs.
     * The list reads rows 0 and 1, one per animation phase.
     */
    public static int[][][] getTileOffsets() {
        return Beacon.level() > 0 ? Actor.frames : null;
    }

    /** The label put before each row's amount. */
    public static String getPrefix() {
        return Beacon.level() > 0 ? StringConfig.labelPrefix : null;
    }
}
