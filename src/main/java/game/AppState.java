package game;

import app.game2.ScreenView;

/** Application-wide state kept across screens: the screen shown before a dialog and the next ad time. */
public class AppState {
    /** The screen that was active when the last dialog opened. */
    public static ScreenView lastScreen;
    /** Time (ms) before which no ad is shown again. */
    public static long nextAdTime;
}
