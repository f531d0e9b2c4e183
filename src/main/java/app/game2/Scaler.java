package app.game2;

import app.game.GameUtils;

/**
 * Converts logical x and y sizes to screen pixels by the canvas scale.
 */
public class Scaler {
    public static int scaleX(int x) {
        return x * GameUtils.getScale();
    }

    public static int scaleY(int y) {
        return y * GameUtils.getScale();
    }
}
