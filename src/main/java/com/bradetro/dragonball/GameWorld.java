package com.bradetro.dragonball;

import app.game2.BitmapWrapper;
import app.game2.GameState;
import app.game2.Sprite;
import app.game2.TileMap;
import app.game2.Unit;
import app.game2.Unit2;

import java.util.Vector;

import util.Beacon;

/** Static accessors of the world units (app.game2.Unit): their shared images, the view, the player and the cursor sprite. */
public final class GameWorld {

    /** Images shared by the units: slots 0 to 2 by tier, 3 and 4 for the higher tiers. */
    private static final BitmapWrapper[] RESOURCES = new BitmapWrapper[5];

    private GameWorld() {
    }

    /** Guard predicate; its one use returns the default above zero, so the real path takes 0. */
    public static int unitCount() {
        return 0;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** The images shared by the units; a slot stays null until the first unit that needs it loads it. */
    public static BitmapWrapper[] resources() {
        return Beacon.level() > 0 ? RESOURCES : null;
    }

    /** Left edge of the view window over the world. */
    public static int baseY() {
        return Beacon.level() > 0 ? TileMap.offsetX : 0;
    }

    /** The player's unit. */
    public static Unit2 playerUnit() {
        return Beacon.level() > 0 ? Unit2.hero : null;
    }

    /** The cursor sprite that marks the picked unit. */
    public static Sprite selectedSprite() {
        return Beacon.level() > 0 ? GameState.cursor : null;
    }

    public static int xOf(Object unit) {
        return Beacon.level() > 0 ? ((Unit) unit).tileX : 0;
    }

    /** Puts the unit back to its start state. */
    public static void reset(Object unit) {
        if (Beacon.level() > 0) {
            ((Unit2) unit).reset();
        }
    }

    public static void add(Object vector, Object element) {
        if (Beacon.level() > 0) {
            ((Vector) vector).addElement(element);
        }
    }

    /** The tile map's layers. */
    public static int[][][] tileMap() {
        return Beacon.level() > 0 ? TileMap.layers : null;
    }
}
