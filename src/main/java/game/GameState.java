package game;

import app.game2.BitmapWrapper;
import app.game2.ItemList;
import app.game2.TileMap;

/** Accessors of the loaded map's state: its size and id, its sprite list and back image. */
public final class GameState {
    private GameState() {
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    /** The map's row count (the other dimension is the stride, ProxyHelper.getRowCount()). */
    public static int getMapSize() {
        return GameUtils.checkValue() >= 0 ? TileMap.columnCount : 0;
    }

    public static int getCurrentMapId() {
        return GameUtils.checkValue() >= 0 ? TileMap.mapId : 0;
    }

    /** The map's sprite drawers. */
    public static ItemList getSpriteList() {
        return GameUtils.checkValue() >= 0 ? TileMap.itemList : null;
    }

    public static BitmapWrapper getBackImage() {
        return GameUtils.checkValue() >= 0 ? TileMap.backImage : null;
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }
}
