package app.game;

import app.game2.LayoutBox;

/**
 * Resource helpers: the string-table decoder, the text shown for an unlimited countdown, and a
 * layout box's top.
 */
public class ResourceHelpers {

    /** Text shown in place of an unlimited countdown's value. */
    public static String unlimitedText = "";

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String getString() {
        return unlimitedText;
    }

    public static int yOf(LayoutBox box) {
        return box.outerY;
    }
}
