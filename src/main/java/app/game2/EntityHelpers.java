package app.game2;

import java.util.Vector;

/**
 * Guarded helpers of the fighters: text building, actor-list access, the player's slot and
 * target, frame and part tables, and spawning actors into the current layer.
 */
public class EntityHelpers {

    public static int flagState() {
        return 1;
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static void appendPart(StringBuilder builder, String part) {
        if (flagState() >= 0) builder.append(part);
    }

    public static void appendPart(StringBuilder builder, int part) {
        if (flagState() >= 0) builder.append(part);
    }

    public static Object getAt(Object list, int index) {
        return flagState() >= 0 ? ((Vector) list).elementAt(index) : null;
    }

    public static int getX(Object unit) {
        return flagState() >= 0 ? ((Unit2) unit).x : 0;
    }

    /** Draw flags every fighter sprite is drawn with. */
    public static int getBaseFlags() {
        return flagState() >= 0 ? DrawCanvas.ANCHOR : 0;
    }

    /** Index of a frame slot. */
    public static int indexOf(Object slot) {
        return flagState() >= 0 ? ((FrameSlot) slot).index : 0;
    }

    /** Frames of the animation a unit plays now. */
    public static ActorFrame[] getFrames(Object unit) {
        return flagState() >= 0 ? app.game.GameHelper.getFrames(((Unit2) unit).actorType) : null;
    }

    /** The fighter the player's unit targets, null when its target is none or no fighter. */
    public static Fighter findTarget(Object player) {
        Unit2 target = flagState() >= 0 && player != null ? ((Unit2) player).target : null;
        return target instanceof Fighter ? (Fighter) target : null;
    }

    public static Part[] getParts(Object set) {
        return flagState() >= 0 ? ((PartSet) set).parts : null;
    }

    /** Puts an actor into the current layer. */
    public static void spawn(Actor actor) {
        if (flagState() >= 0) app.game.GameHelper.addToLayer(app.core.Helpers.getCurrentLayer(), actor);
    }
}
