package app.game2;

import app.game.CallDispatcher;

/**
 * Launches the game on its own thread (LaunchThread).
 */
public class Launcher {

    public static void start() {
        new LaunchThread(CallDispatcher.getActivity()).start();
    }
}
