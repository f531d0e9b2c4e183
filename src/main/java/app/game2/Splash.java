package app.game2;

/**
 * Shows the splash screen.
 */
public class Splash {
    public static boolean shown;

    public static void show() {
        shown = true;
        Screens.current = 0;
    }
}
