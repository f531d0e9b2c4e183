package app.game2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bradetro.dragonball.MainActivity;

/**
 * Helpers of the character-creation screen: its grid and base position, labels and font, the tables it loads (item lists, sprites, tile buffer) and reading its data files.
 */
public class ScreenHelpers {
    /** Most data tables the screen loads, one per code byte read. */
    private static final int MAX_TABLES = 64;

    private static final ItemList[] itemLists = new ItemList[MAX_TABLES];
    /** The character-part sprites by id; BattleScreen's offsetTable names ids up to 64. */
    private static final Sprite[] spriteTable = new Sprite[MAX_TABLES + 1];

    public static int gridWidth;
    public static int gridHeight;
    /** The connection state shown by the screen. */
    public static int status;

    /** Sets the size of the screen's grid; the base position then centres it. */
    public static void setGridSize(int width, int height) {
        gridWidth = width;
        gridHeight = height;
    }

    public static int getBaseX() {
        return LookupUtil.offsetX;
    }

    public static int getBaseY() {
        return LookupUtil.offsetY;
    }

    /** The y of the HUD strip: under the grid. */
    public static int getHudY() {
        return LookupUtil.offsetY + gridHeight;
    }

    public static TextMetrics getFont() {
        return TextMetrics.normal;
    }

    public static String getConfirmLabel() {
        return StringConfig.DEFAULT_CONFIRM;
    }

    public static String getBackLabel() {
        return StringConfig.DEFAULT_CANCEL;
    }

    public static ItemList[] getItemLists() {
        return itemLists;
    }

    public static Sprite[] getSpriteTable() {
        return spriteTable;
    }

    /** The tile ids of the level being prepared. */
    public static int[] getTileBuffer() {
        return LevelMap.tileIds;
    }

    /** The text of an input panel. */
    public static String getText(InputPanel panel) {
        return InputPanel.getText(panel);
    }

    /** The width of an input panel. */
    public static int getTextWidth(InputPanel panel) {
        return panel.width;
    }

    /** Marks the panel to be drawn again. */
    public static void updateView(InputPanel panel) {
        panel.dirty = true;
    }

    public static void setStatus(int value) {
        status = value;
    }

    /** Draws the slot image of a tile code at (x, y), as an Icon draws its slot. */
    public static void drawSlot(DrawCanvas g, short code, int x, int y, int anchor, int transform) {
        AssetRegistry.drawSlot(g, code, x, y, anchor, transform);
    }

    /** Opens a data file of the assets, or null when there is none of that name. */
    public static InputStream loadData(String name) {
        return AssetLoader.openStream(name);
    }

    public static int readInt(DataInputStream in) {
        try {
            return in.readInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
