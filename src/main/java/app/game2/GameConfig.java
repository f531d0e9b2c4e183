package app.game2;

import android.content.SharedPreferences;

/**
 * The game's settings (difficulty, frame rate, language, volume, save name, first run), loaded
 * from the app's preferences.
 */
public class GameConfig {
    public static int difficulty;
    public static int frameRate = 20;
    public static int languageIndex;
    public static int volume = 100;
    public static String saveName;
    /** True until settings have once been saved. */
    public static boolean firstRun = true;
    /** True when the device supports the game. */
    public static boolean supported = true;
    /** Platform code of the device. */
    public static int platform;

    /** Reads the settings stored under the save name; missing ones keep their values. */
    public static void load() {
        if (app.core2.GameView.appContext == null || saveName == null) {
            return;
        }
        SharedPreferences prefs = app.core2.GameView.appContext.getSharedPreferences(saveName, 0);
        firstRun = prefs.getAll().isEmpty();
        difficulty = prefs.getInt("difficulty", difficulty);
        frameRate = prefs.getInt("frameRate", frameRate);
        languageIndex = prefs.getInt("languageIndex", languageIndex);
        volume = prefs.getInt("volume", volume);
    }
}
