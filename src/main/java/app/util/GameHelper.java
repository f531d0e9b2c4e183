package app.util;

/**
 * Text helper for StringConfig: the empty start value of its text slots, notices and a table decoder.
 */
public class GameHelper {

    /** The start value of a text slot before a mode fills it: the empty string. */
    public static String text() {
        return "";
    }

    /** Shows the text to the player in the program's message box. */
    public static void showText(String text) {
        app.game.GameScreen.showMessage(text);
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }
}
