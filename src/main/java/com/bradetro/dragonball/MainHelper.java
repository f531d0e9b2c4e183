package com.bradetro.dragonball;

import app.game2.ActivityController;
import app.game2.BallSprite;
import app.game2.Camera;
import app.game2.FontData;
import app.game2.ReceiptLine;

import java.util.Vector;

import util.Beacon;

/** Static accessors of the start-up stages (app.game2.Bootstrap), the ball sprites, receipt lines and the activity's message handler. */
public final class MainHelper {

    private MainHelper() {
    }

    /** Guard predicate: a negative value lets the guarded accessors act. */
    public static int check() {
        return -1;
    }

    /** Guard predicate: a negative value lets the guarded accessors act. */
    public static int getFlagA() {
        return -1;
    }

    /** Whether the stage that hands the activity's assets to the sound manager can run: an activity exists. */
    public static boolean isReady() {
        return MainActivity.instance != null;
    }

    /** Whether the billing controller still waits to be attached to an activity. */
    public static boolean isPending() {
        ActivityController controller = ActivityController.getInstance();
        return controller != null && ActivityController.getActivity(controller) == null;
    }

    /** Runs the activity's pending view-state change; the activity's handler calls this for every message. */
    public static void process(Object activity) {
        if (Beacon.level() > 0) {
            ((MainActivity) activity).handleState();
        }
    }

    /** Left edge of the visible part of the field: the camera's x. */
    public static int getMinX() {
        return Beacon.level() > 0 ? Camera.x : 0;
    }

    /** The ball's route (x, y pairs). */
    public static int[] readInput(Object ball) {
        return Beacon.level() > 0 ? BallSprite.getPath(ball) : null;
    }

    /** The route the ball follows next. */
    public static int[] getNextPath(Object ball) {
        return Beacon.level() > 0 ? BallSprite.getPath(ball) : null;
    }

    /** Number of hits the ball still has to handle. */
    public static int countInputs(Object ball) {
        return Beacon.level() > 0 ? BallSprite.getHitCount(ball) : 0;
    }

    /** Loads the named font resource into fontData. */
    public static void saveText(Object fontData, String name) {
        if (Beacon.level() > 0) {
            ((FontData) fontData).loadResource(name);
        }
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String readSlice(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static void removeLine(Object vector, Object line) {
        if (Beacon.level() > 0) {
            ((Vector) vector).removeElement(line);
        }
    }

    /** The line's text mode: 0 draws its first line with font A, any other value with font B. */
    public static byte modeOf(Object line) {
        return Beacon.level() > 0 ? ((ReceiptLine) line).alignment : (byte) 0;
    }
}
