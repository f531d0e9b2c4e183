package app.game2;

import java.util.Vector;

import com.bradetro.dragonball.GameHelper;

/**
 * Helpers for the character creation screen (BattleScreen): the selected row, touches, sprite
 * indices and lists, errors and drawing.
 */
public class MenuHelpers {

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static StringBuilder append(StringBuilder builder, int value) {
        return builder.append(value);
    }

    /** The row the cursor is on: 0 the name, 1 the look, 2 the confirm row. */
    public static int getCursor() {
        return BattleScreen.selectedTab;
    }

    /** A sprite's index in the sprite table (kept in its height field). */
    public static int getSpriteIndex(SpriteDrawer sprite) {
        return sprite.height;
    }

    /** True when the sprite of that key is registered. */
    public static boolean hasSprite(String key) {
        return AssetRegistry.itemList.contains(key);
    }

    public static Object findItem(Object list, int index) {
        return ((Vector<?>) list).elementAt(index);
    }

    public static Tile[] getTiles(Sprite sprite) {
        return sprite.tiles;
    }

    /** True when the last touch lies in the rectangle. */
    public static boolean isInsideRect(int x, int y, int width, int height) {
        return Geometry.intersects(GameHelper.getTouchX(), GameHelper.getTouchY(), x, y, width, height);
    }

    /** Shows an error text to the player in the program's message box. */
    public static void showError(String text) {
        app.game.GameScreen.showMessage(text);
    }

    /** Starts a frame: clears the canvas to black. */
    public static void beginDraw(DrawCanvas canvas) {
        canvas.drawColorRect(0, 0, canvas.getWidth(), canvas.getHeight(), 255, 0);
    }

    /** Draws the world layer between the under and over sprites: the map tiles. */
    public static void drawSprites(DrawCanvas canvas) {
        TileMap.drawMapTiles(canvas);
    }
}
