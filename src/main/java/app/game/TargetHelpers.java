package app.game;

import app.game2.Creature;
import app.game2.DrawCanvas;
import app.game2.GameTicker;
import app.game2.TextMetrics;
import app.game2.Unit2;

/**
 * Helpers of the auto-play ticker (GameTicker): the hero's creature target and the targets'
 * positions, the last skill use, the size of a fresh target list, keeping a target, and text
 * drawing.
 */
public class TargetHelpers {

    public static Creature getCreatureTarget(Unit2 unit) {
        return unit.creatureTarget;
    }

    public static int getCreatureY(Creature creature) {
        return creature.y;
    }

    public static int getUnitY(Unit2 unit) {
        return unit.y;
    }

    /** When the current skill was last used. */
    public static long getLastActionTime() {
        return GameUtils.getSkill().lastUseTime;
    }

    /** The starting capacity of a target list. */
    public static int getDefaultSize() {
        return 10;
    }

    /** Keeps the hero's creature target while it is usable, otherwise picks a new one. */
    public static void updateTarget() {
        GameTicker.updateCreatureTargets();
    }

    public static void drawText(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }
}
