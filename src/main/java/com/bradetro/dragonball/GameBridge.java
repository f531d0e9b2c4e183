package com.bradetro.dragonball;

import app.game2.Input;
import app.game2.IoStream;
import app.game2.MainScreen;
import app.game2.TableLoader;

import util.Beacon;

/** Static accessors of the server-selection board (app.game2.BoardScreen). */
public final class GameBridge {

    private GameBridge() {
    }

    public static String decodeCode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** The kind of each server-table entry, by entry index: 0 for the first tab, else the second. */
    public static byte[] getFlags() {
        return Beacon.level() > 0 ? MainScreen.kinds : null;
    }

    public static void addChild(Object stream, Object child) {
        if (Beacon.level() > 0) {
            ((IoStream) stream).addElement(child);
        }
    }

    /** Records when the board last sent a selection. */
    public static void setTime(long time) {
        if (Beacon.level() > 0) {
            TableLoader.lastLoadTime = time;
        }
    }

    public static int getTicks() {
        return Beacon.level() > 0 ? TableLoader.ticks : 0;
    }

    /** The keys held down, by key index (the board screen clears a key once it has acted on it). */
    public static boolean[] getKeyStates() {
        return Beacon.level() > 0 ? app.game2.GameCore.heldKeys : null;
    }

    /** The player's current key input. */
    public static Input getInput() {
        return Beacon.level() > 0 ? Input.current : null;
    }
}
