package app.game;

import app.game2.Sprite;

/**
 * Helpers of the homing shots (Sprite2): the sprite a shot's source aims at, the side the source
 * stands on, and the trace line a shot writes each update.
 */
public class SpriteHelper {

    /** The sprite the given sprite aims at, or null. */
    public static Object getTarget(Sprite sprite) {
        return sprite.target;
    }

    /** The x the sprite stands at, which tells on which side of its target it is. */
    public static int getDirection(Sprite sprite) {
        return sprite.posX;
    }

    /** Writes a trace line to the log. */
    public static void show(String text) {
        System.out.println(text);
    }
}
