package app.game;

import app.game2.DrawCanvas;
import app.game2.InputPanel;

/**
 * Draws the item panels of a menu and gives a panel's key.
 */
public class ItemRenderer {

    public static void drawItem(InputPanel panel, DrawCanvas canvas) {
        panel.draw(canvas);
    }

    public static int getKey(InputPanel panel) {
        return panel.key;
    }
}
