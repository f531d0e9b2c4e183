package com.bradetro.dragonball;

import android.content.Context;

import app.game2.AppBootstrap;
import app.game2.Connection;
import app.game2.ConnectionManager;
import app.game2.Session;

import util.Beacon;

/** Static accessors MainActivity uses for the player's session and its connections. */
public final class SessionHelper {

    private SessionHelper() {
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** Whether the game has started (the view and the first screen exist), so a session can resume. */
    public static boolean isReady() {
        return AppBootstrap.stage == AppBootstrap.STAGE_STARTED;
    }

    /** The session, once it has been started; null before. */
    public static Session getSession() {
        return Beacon.level() > 0 && Session.startTime > 0 ? Session.getInstance() : null;
    }

    /**
     * Ends text entry in the activity behind context: its edit view is taken out of the layout
     * (MainActivity state 2).
     */
    public static void bindTo(Context context) {
        if (Beacon.level() > 0 && context instanceof MainActivity) {
            ((MainActivity) context).startupCheck();
        }
    }

    /**
     * The command that stops target: a chat box returns to idle, the main connection is reset.
     * Anything else gives null.
     */
    public static Runnable wrap(Object target) {
        if (target instanceof ConnectionManager) {
            ConnectionManager box = (ConnectionManager) target;
            return box::stop;
        }
        if (target instanceof Connection) {
            Connection connection = (Connection) target;
            return connection::resetNow;
        }
        return null;
    }
}
