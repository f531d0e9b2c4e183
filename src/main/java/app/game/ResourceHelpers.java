package app.game;

import app.game2.LayoutBox;
import app.game2.TextMetrics;

/**
 * Resource helpers: the string-table decoder, the text shown for an unlimited countdown, a layout
 * box's top, and whether a font holds a slot's key.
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

    /** Whether the font's character list holds the slot's key. */
    public static boolean hasSlot(TextMetrics font, int key) {
        return font.indexOf((short) key) >= 0;
    }
}
