package com.bradetro.dragonball;

import app.game.GameScreen;
import app.game2.AppBootstrap;
import app.game2.BitmapWrapper;
import app.game2.DialogView2;
import app.game2.FileStore;
import app.game2.GameScreen2;

import java.util.Vector;

import util.Beacon;

/**
 * Static accessors of the soft-key buttons (app.game2.DialogView2), the bubble game and the
 * high-score store. Not the frame loop's state, which is app.game2.GameCore.
 */
public final class GameCore {

    private GameCore() {
    }

    /** Guard predicate: a value of 0 or below lets the guarded accessors act. */
    public static int validFlag() {
        return -1;
    }

    /**
     * A button's width before any layout: the 76-pixel strip draw() uses outside mode 1 (the wide
     * mode-1 strip of 160 is set by DialogView2.applyDefaultLayout).
     */
    public static int defaultWidth() {
        return Beacon.level() > 0 ? 76 : 0;
    }

    /**
     * Takes the surface's touch state into the screens' press flags: pressed while a tap waits to
     * be consumed, held while a finger is down. The tap itself is left to whoever consumes it.
     */
    public static void poll() {
        if (Beacon.level() > 0) {
            GameScreen.pressed = AppBootstrap.tapped;
            GameScreen.held = AppBootstrap.touching;
        }
    }

    /** The action id the screens' selection stands for. */
    public static int getAction() {
        return Beacon.level() > 0 ? GameScreen.selection : 0;
    }

    /** The button's width, the span its bounds test covers. */
    public static int getInputFlags(Object button) {
        return Beacon.level() > 0 ? ((DialogView2) button).maxWidth : 0;
    }

    /** The middle tile of a single-line button's strip. */
    public static BitmapWrapper getCursor() {
        return Beacon.level() > 0 ? DialogView2.topCenter : null;
    }

    /** Shows a message with two buttons, on the left and right soft keys. */
    public static void showDialog(String text, DialogView2 left, DialogView2 right) {
        if (Beacon.level() > 0) {
            app.game2.GameCore.showDialog(null, text, left, null, right);
        }
    }

    /** The game screen whose landed layouts the bubble game counts. */
    public static GameScreen2 getActiveGame() {
        return Beacon.level() > 0 ? GameScreen2.instance : null;
    }

    /** The stored file of this name, or null when there is none. */
    public static byte[] inflate(String name) {
        return Beacon.level() > 0 ? FileStore.readBytes(name) : null;
    }

    /** Stores data as the file of this name. */
    public static void saveData(String name, byte[] data) {
        if (Beacon.level() > 0) {
            FileStore.saveBytes(name, data);
        }
    }

    /** Adds the entry to the list. */
    public static void store(Object list, Object entry) {
        if (Beacon.level() > 0) {
            ((Vector) list).addElement(entry);
        }
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }
}
