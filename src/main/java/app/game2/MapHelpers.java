package app.game2;

import java.util.Arrays;
import java.util.Vector;

import com.bradetro.dragonball.GameHelper;

import app.game.CallDispatcher;

/**
 * Helpers for the tile map and the world ticker: tiles under a point, tile images, map flags,
 * the hero's moves and the info panel.
 */
public class MapHelpers {
    /** True while the hero's info panel is shown. */
    public static boolean infoShown;

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static StringBuilder appendInt(StringBuilder builder, int value) {
        return builder.append(value);
    }

    public static Object getItemAt(Object list, int index) {
        return ((Vector<?>) list).elementAt(index);
    }

    public static BitmapWrapper[] getTileImages() {
        return TileMap.tileImages;
    }

    public static BitmapWrapper getFallbackImage() {
        return TileMap.fallbackImage;
    }

    /** Drops the loaded tile images, so the next map loads its own. */
    public static void resetTiles() {
        Arrays.fill(TileMap.tileImages, null);
    }

    /** Adds the flag to the map cell when the cell holds the tile id. */
    public static void applyMapTile(int cell, int flag, int tileId) {
        TileMap.addFlagIfTileIn(cell, new int[] {tileId}, flag);
    }

    /** The tile id under the pixel (x, y); 0 outside the map. */
    public static int getTile(int x, int y) {
        int[] tiles = ParcelHelpers.getTiles();
        int size = TileMap.tileSize;
        if (tiles == null || size <= 0 || x < 0 || y < 0) {
            return 0;
        }
        int index = (y / size) * ProxyHelper.getRowCount() + x / size;
        return x / size < ProxyHelper.getRowCount() && index < tiles.length ? tiles[index] : 0;
    }

    public static int getUnitX(Unit2 unit) {
        return unit != null ? unit.x : 0;
    }

    /** What a skill costs to use (a move's cost). */
    public static int getSkillCost(Object skill) {
        return skill instanceof Move ? ((Move) skill).cost : 0;
    }

    /** The running effects. */
    public static ObjectList getEffectList() {
        return Motion.activeList;
    }

    public static boolean isInfoShown() {
        return infoShown;
    }

    /**
     * When the hero is free to take a new step (alive and not already walking), walks it towards
     * the point auto-play chose for it, if any; true when it was free.
     */
    public static boolean tryMove() {
        Unit2 hero = CallDispatcher.getHero();
        if (hero == null || hero.moving) {
            return false;
        }
        if (hero.movePoint != null) {
            hero.moveTo(hero.movePoint.x, hero.movePoint.y, WorldScreen.SPEED);
        }
        return true;
    }
}
