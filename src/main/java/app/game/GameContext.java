package app.game;

import app.game2.ItemList;

/**
 * Context of the badge images: the sprite drawers to refresh, the log and the decoder.
 */
public class GameContext {

    /** The sprite drawers showing badges. */
    public static ItemList sprites = new ItemList(8);

    public static ItemList getSprites() {
        return sprites;
    }

    public static void log(String text) {
        System.out.println(text);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }
}
