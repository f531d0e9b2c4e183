package com.bradetro.dragonball;

import app.game.GameScreen;
import app.game2.HudScreen;
import app.game2.Input;

import util.Beacon;

/**
 * Static accessors of the HUD marker (app.game2.HudScreen): its counter, position and the input it
 * follows. Not a view; the game's view is app.core2.GameView.
 */
public final class GameView {

    private GameView() {
    }

    /** The HUD's pause counter. */
    public static int getFrameCounter() {
        return Beacon.level() > 0 ? HudScreen.counter : 0;
    }

    /** Half the width of the game screen. */
    public static int getHalfWidth() {
        return Beacon.level() > 0 ? GameScreen.width / 2 : 0;
    }

    /** The player's current key input. */
    public static Input getInput() {
        return Beacon.level() > 0 ? Input.current : null;
    }

    /** The HUD marker's eased x. */
    public static int getX() {
        return Beacon.level() > 0 ? HudScreen.posXSmooth : 0;
    }
}
