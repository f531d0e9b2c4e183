/*
 * Reads a unit's y coordinate straight from its public field, with no checks.
 */
package app.game;

import app.game2.Unit2;

/**
 * Unit position helper.
 */
public class UnitHelpers {

    public static int getY(Unit2 unit) {
        return unit.y;
    }
}
