package app.game2;

import java.util.Vector;

/**
 * The world the player walks in: a grid of tile values (0 is open ground), the background and the objects on it.
 */
public class World {
    public static int width;
    public static int height;
    public static BitmapWrapper background;
    /** The objects in the world: characters, units and items. */
    public static ItemVector objects = new ItemVector();

    private static int[] tiles = new int[0];

    /** The tile value at a cell index, row by row; 0 outside the world. */
    public static int tileAt(int index) {
        return index >= 0 && index < tiles.length ? tiles[index] : 0;
    }

    /** Sets the tile at (x, y), making the grid when the world's size has changed. */
    public static void setTile(int x, int y, int value) {
        if (tiles.length != width * height) {
            tiles = new int[Math.max(0, width * height)];
        }
        if (x >= 0 && y >= 0 && x < width && y < height) {
            tiles[y * width + x] = value;
        }
    }

    /** True when any cell of the size by size square from (x, y) is outside or not open ground. */
    public static boolean isBlocked(int x, int y, int size) {
        int n = Math.max(1, size);
        for (int dy = 0; dy < n; dy++) {
            for (int dx = 0; dx < n; dx++) {
                int cx = x + dx;
                int cy = y + dy;
                if (cx < 0 || cy < 0 || cx >= width || cy >= height || tileAt(cy * width + cx) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The units among the world's objects. */
    public static UnitInfo[] units() {
        Vector<UnitInfo> found = new Vector<>();
        for (int i = 0; i < objects.size(); i++) {
            if (objects.elementAt(i) instanceof UnitInfo) {
                found.addElement((UnitInfo) objects.elementAt(i));
            }
        }
        return found.toArray(new UnitInfo[0]);
    }

    /** The first character among the world's objects: the player's, who is added first. */
    public static GameCharacter player() {
        for (int i = 0; i < objects.size(); i++) {
            if (objects.elementAt(i) instanceof GameCharacter) {
                return (GameCharacter) objects.elementAt(i);
            }
        }
        return null;
    }
}
