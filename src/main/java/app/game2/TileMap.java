/*
 * Holds the static state and routines of a tile-based board. They load a map's tile ids and tile
 * images, keep one flag word per cell, convert pixel positions to cells, and draw the tiles,
 * animated cells and overlays each frame. loadMapData reads tile ids into the array from
 * ParcelHelpers.getTiles(). applyTileFlags then sets flags per cell, and drawMapTiles and
 * drawOverlays test those flag bits to pick how each cell is drawn. Cells are indexed as column
 * plus row times the stride from ProxyHelper.getRowCount(), and init reloads images only when the
 * current id differs from currentMap.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.io.DataInputStream;
import java.io.IOException;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import game.GameState;
import game.GameUtils;
import app.game.PlatformHelpers;

public class TileMap {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int endCol;
    public static int endRow;
    /**
     * The outer length is fixed at three; each inner array starts empty.
     */
    public static int[][] flagTable = new int[3][0];
    public static int layerId;
    public static int[] listedStages;
    public static int startRow;
    public static int width;
    public static boolean enabled;
    public static int scrollX;
    public static int scrollY;
    public static int offsetX;
    public static int offsetY;
    /**
     * -1 means no state recorded yet; refreshState overwrites it after it resets the tiles.
     */
    public static int lastState = -1;
    private static int slideRange;
    private static int slideEndX;
    public static int selectedIndex = -1;
    public static int selectedRow;
    public static String text = "";
    public static int mapId;
    public static int mapRows;
    public static int mapCols;

    public static BitmapWrapper backImage;
    public static BitmapWrapper tileset;
    /** Tile id of an empty cell, and the grid of a map with no cells. */
    public static byte DEFAULT_TILE = 0;
    public static int[][] EMPTY_GRID = new int[0][0];
    /** Board mode that the board screen sets; the layer drawn; whether the map wraps at its edges. */
    public static byte mode;
    public static int layer;
    public static boolean wrapAround;
    /** The music tracks of the current map. */
    public static TrackInfo[] tracks = new TrackInfo[0];

    /**
     * Starts at -1, so the first init() call loads resources unless the current id is itself -1.
     */
    public static int currentMap = -1;
    /**
     * The drawing code also hardcodes 24-pixel source frames, so a different size here would scale
     * positions but not frames.
     */
    public static byte tileSize = 24;
    public static byte tileDirty = -1;
    public static int lastTileId;


    public static int hoverX;
    public static int hoverY;
    public static int pixelWidth;
    public static int pixelHeight;
    /**
     * Written by the sliding-tile branch of drawMapTiles, together with slideStartX, slideRange
     * and slideEndX.
     */
    private static int slideStep;

    /**
     * ORs flag into the cell's flag word when its tile id equals any entry of ids; the break stops
     * after the first match, so duplicate ids have no extra effect and an empty ids array leaves
     * the flags unchanged.
     */
    public static void addFlagIfTileIn(int index, int[] ids, int flag) {
        for (int i = 0; i < ids.length; i++) {
            if (ParcelHelpers.getTiles()[index] == ids[i]) {
                GameUtils.getFlags()[index] |= flag;
                break;
            }
        }
    }

    /**
     * True only for current keys 45, 46 and 48.
     */
    public static boolean isStageSet45() {
        int stage = AppHelpers.getCurrentKey();
        return stage == 45 || stage == 46 || stage == 48;
    }

    /**
     * Linear scan of the listed stages, fetched again on each pass; a match breaks out to return
     * true, and an empty list returns false.
     */
    public static boolean isListedStage() {
        boolean listed = false;
        int index = 0;
        while (true) {
            int[] stages = ParcelHelpers.getListedStages();
            if (index >= stages.length) {
                return listed;
            }
            if (AppHelpers.getCurrentKey() == stages[index]) {
                break;
            }
            index++;
        }
        listed = true;
        return listed;
    }

    public static boolean isStageSet39() {
        int stage = AppHelpers.getCurrentKey();
        return stage == 39 || stage == 40 || stage == 41;
    }

    /**
     * True for the six keys listed, which isSpecialStage also accepts.
     */
    public static boolean isStageSet51() {
        int stage = AppHelpers.getCurrentKey();
        return stage == 51 || stage == 103 || stage == 112 || stage == 113 || stage == 129 || stage == 130;
    }

    /**
     * False for the six excluded keys and true for every other key.
     */
    public static boolean isRegularStage() {
        int stage = AppHelpers.getCurrentKey();
        return stage != 54 && stage != 55 && stage != 56 && stage != 57 && stage != 138 && stage != 167;
    }

    /**
     * A null scene gives false before the scene's stage is read.
     */
    public static boolean isSceneStage() {
        SceneEntry scene = Bridge.getActiveScene();
        return scene != null && AppHelpers.getCurrentKey() == Bridge.getSceneStage(scene);
    }

    /**
     * Resets the tiles only when the loaded id no longer matches the current id, so repeated calls
     * within one id do nothing after the first.
     */
    public static void refreshState() {
        Helpers.ensureInit();
        if (ParcelHelpers.getLoadedId() != CallDispatcher.getCurrentId()) {
            MapHelpers.resetTiles();
            lastState = CallDispatcher.getCurrentId();
        }
    }

    /**
     * Supports two image layouts. A single image is a vertical strip in which frame index selects
     * a slice at y = index * size. Otherwise there is one bitmap per index, so index must be below
     * its length. With size 24 and index 3, the strip source is y 72 and the target is (col * 24,
     * row * 24). A null image array draws nothing.
     */
    public static final void drawTile(DrawCanvas canvas, int index, int col, int row) {
        BitmapWrapper[] images = MapHelpers.getTileImages();
        if (images != null) {
            byte size;
            if (images.length == 1) {
                BitmapWrapper image = images[0];
                size = ProxyHelper.getTileSize();
                ProxyHelper.drawBitmap(canvas, image, 0, index * size, size, size, 0, col * size, row * size, 0);
            } else {
                BitmapWrapper image = images[index];
                size = ProxyHelper.getTileSize();
                GameUtils.drawAt(canvas, image, col * size, size * row, 0);
            }
        }
    }

    public static int cursorX;
    /**
     * Draws the layer in mode 1 first, then each visible cell on top. The outer loop variable is
     * the column and the inner one the row. Columns 0 and stride - 1 are skipped here and drawn
     * only by the edge passes below. Stored tile ids are one above the frame index, so -1 marks an
     * empty cell.
     */
    public static final void drawMapTiles(DrawCanvas canvas) {
        if (!GameUtils.isSomeMode()) {
            Bridge.drawLayer(Helpers.getLayerId(), canvas, 1);

            for (int x = Helpers.getStartRow(); x < Helpers.getEndRow(); ++x) {
                for (int y = AppHelpers.getStartCol(); y < PlatformHelpers.getEndCol(); ++y) {
                    if (x != 0) {
                        int stride = ProxyHelper.getRowCount();
                        if (x != stride - 1) {
                            int tile = ParcelHelpers.getTiles()[x + stride * y] - 1;
                            // Flag 256 hides the cell entirely, so no branch below runs for it.
                            if ((PlatformHelpers.getTileFlags(x, y) & 256) != 256) {
                                BitmapWrapper image;
                                int frameY;
                                int drawX;
                                if ((PlatformHelpers.getTileFlags(x, y) & 32) == 32) {
                                    image = PlatformHelpers.getFirstImage();
                                    // The remainder binds before the shift, so ticks 0 to 7 map to
                                    // frames 0 to 3, each held for two ticks; tick 13 gives 13 % 8
                                    // = 5, 5 >> 1 = 2, frame y 48.
                                    frameY = (Helpers.getTick() % 8 >> 1) * 24;
                                    byte size = ProxyHelper.getTileSize();
                                    drawX = x * size;
                                    int drawY = y * size;
                                    ProxyHelper.drawBitmap(canvas, image, 0, frameY, 24, 24, 0, drawX, drawY, 0);
                                } else if ((PlatformHelpers.getTileFlags(x, y) & 128) != 128) {
                                    int state = CallDispatcher.getCurrentId();
                                    // In state 13, every non-empty cell without flags 32 or 128 is
                                    // left undrawn.
                                    if (state == 13 && tile != -1) {
                                        continue;
                                    }

                                    // In state 2, a flag-512 cell first gets a one-pixel strip at
                                    // its top edge and then the full frame one pixel lower. The
                                    // flag checks below then run as well.
                                    if (state == 2 && (PlatformHelpers.getTileFlags(x, y) & 512) == 512 && tile != -1) {
                                        byte size = ProxyHelper.getTileSize();
                                        ParcelHelpers.drawTileFrame(canvas, tile, x * size, y * size, 24, 1);
                                        size = ProxyHelper.getTileSize();
                                        ParcelHelpers.drawTileFrame(canvas, tile, x * size, size * y + 1, 24, 24);
                                    }

                                    if ((PlatformHelpers.getTileFlags(x, y) & 16) == 16) {
                                        // Example with size 24, column 10, scroll 100 and slide
                                        // offset 50. startX = 240 - 100 = 140 and range = 90. The
                                        // step is 90 * 22 / 24 = 82 under integer division, so
                                        // endX = 132 and the tile is drawn at x 232, pulled 8
                                        // pixels toward the offset.
                                        int startX = slideStartX = ProxyHelper.getTileSize() * x - GameHelper.getScrollOffset();
                                        int slideOffset = ProxyHelper.getSlideOffset();
                                        int range = slideRange = startX - slideOffset;
                                        byte size = ProxyHelper.getTileSize();
                                        // Scale the tile's distance from the slide offset by (size - 2) / size
                                        int endX = slideEndX = (slideStep = range * (size - 2) / size) + slideOffset;
                                        int slideX = GameHelper.getScrollOffset() + endX;
                                        int slideY = y * ProxyHelper.getTileSize();
                                        ParcelHelpers.drawTileFrame(canvas, tile, slideX, slideY, 24, 24);
                                    } else if ((PlatformHelpers.getTileFlags(x, y) & 512) == 512) {
                                        // An empty flag-512 cell is skipped so no frame -1 is
                                        // drawn.
                                        if (tile == -1) {
                                            continue;
                                        }

                                        // Same two-pass draw as the state-2 case: a one-pixel
                                        // strip at the cell's top, then the full frame shifted
                                        // down one pixel.
                                        byte size = ProxyHelper.getTileSize();
                                        ParcelHelpers.drawTileFrame(canvas, tile, x * size, y * size, 24, 1);
                                        byte nextSize = ProxyHelper.getTileSize();
                                        int frameX = x * nextSize;
                                        int frameTop = y * nextSize + 1;
                                        ParcelHelpers.drawTileFrame(canvas, tile, frameX, frameTop, 24, 24);
                                    } else if (tile != -1) {
                                        // Plain tiles take cell coordinates; drawTileAt does the
                                        // pixel conversion.
                                        ProxyHelper.drawTileAt(canvas, tile, x, y);
                                    }
                                } else {
                                    image = GameUtils.getPlayerImage();
                                    frameY = (Helpers.getTick() % 8 >> 1) * 24;
                                    byte size = ProxyHelper.getTileSize();
                                    drawX = x * size;
                                    int drawY = y * size;
                                    ProxyHelper.drawBitmap(canvas, image, 0, frameY, 24, 24, 0, drawX, drawY, 0);
                                }
                            }
                        }
                    }
                }
            }

            // While the scroll offset is under one tile, column 0 is filled with the tiles of
            // column 1 (index y * stride + 1), so the left border mirrors its neighbour.
            if (GameHelper.getScrollOffset() < 24) {
                for (int y = AppHelpers.getStartCol(); y < PlatformHelpers.getEndCol(); ++y) {
                    int tile = ParcelHelpers.getTiles()[y * ProxyHelper.getRowCount() + 1] - 1;
                    if (tile == -1) {
                        continue;
                    }

                    ProxyHelper.drawTileAt(canvas, tile, 0, y);
                }
            }

            // Past the draw limit, the rightmost column stride - 1 is filled with the tiles of
            // column stride - 2, mirroring the left-edge pass.
            if (GameHelper.getScrollOffset() > AppHelpers.getDrawLimit()) {
                int lastX = ProxyHelper.getRowCount() - 2;

                for (int y = AppHelpers.getStartCol(); y < PlatformHelpers.getEndCol(); ++y) {
                    int tile = ParcelHelpers.getTiles()[y * ProxyHelper.getRowCount() + lastX] - 1;
                    if (tile != -1) {
                        ProxyHelper.drawTileAt(canvas, tile, lastX + 1, y);
                    }
                }
            }

        }
    }

    /**
     * Sets the map's pixel size first; a map size of 20 with 24-pixel tiles gives pixelWidth 480.
     * mapIndex is one-based, and every cell receives each pair of flag-table entry and frame id
     * for that map. Any exception, such as index -1 from mapIndex 0, is logged and the current
     * map's tiles are reloaded, so earlier cells may keep flags already applied.
     */
    public static void applyTileFlags(int mapIndex) {
        int mapSize = GameState.getMapSize();
        byte size = ProxyHelper.getTileSize();
        pixelWidth = mapSize * size;
        pixelHeight = ProxyHelper.getRowCount() * size;

        try {
            int index = mapIndex - 1;

            for (int tile = 0; tile < ProxyHelper.getRowCount() * GameState.getMapSize(); ++tile) {
                int frame = 0;
                while (true) {
                    int[] frameIds = GameUtils.getFrameIds()[index];
                    if (frame >= frameIds.length) {
                        break;
                    }
                    MapHelpers.applyMapTile(tile, Bridge.getFlagTable()[index][frame], frameIds[frame]);
                    frame++;
                }
            }
        } catch (Exception e) {
            GameState.logError(e);
            ParcelHelpers.loadTiles(GameState.getCurrentMapId());
        }

    }

    /**
     * Returns the first drawer in the state list whose sprite type matches, or null when none
     * does; the list size is re-read on each pass.
     */
    public static SpriteDrawer findSpriteDrawer(int type) {
        for (int index = 0; index < AppHelpers.sizeOf(CallDispatcher.getStateList()); ++index) {
            SpriteDrawer drawer = (SpriteDrawer) MapHelpers.getItemAt(CallDispatcher.getStateList(), index);
            if (Bridge.getSpriteType(drawer) == type) {
                return drawer;
            }
        }

        return null;
    }

    /**
     * Types 156, 330, 345 and 334 are never limited, and neither are stages 54 to 59 and 103.
     * Otherwise it counts sprites of this type and reports true at three or more, so with two
     * present a third may still be added.
     */
    public static boolean hasTooManyOfType(int type) {
        if (type != 156 && type != 330 && type != 345) {
            if (type == 334) {
                return false;
            }
            int stage = AppHelpers.getCurrentKey();
            if (stage != 54 && stage != 55 && stage != 56 && stage != 57 && stage != 58 && stage != 59
                    && stage != 103) {
                int count = 0;
                for (int index = 0; index < AppHelpers.sizeOf(GameState.getSpriteList()); index++) {
                    count = Bridge.getSpriteType((SpriteDrawer) MapHelpers.getItemAt(GameState.getSpriteList(),
                            index)) == type ? count + 1 : count;
                }
                if (count > 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rounds down to a tile boundary for non-negative values: 50 with size 24 gives 48. Integer
     * division truncates toward zero, so -5 gives 0.
     */
    public static final int snapX(int value) {
        byte size = ProxyHelper.getTileSize();
        return size * (value / size);
    }

    public static final int snapY(int value) {
        byte size = ProxyHelper.getTileSize();
        return size * (value / size);
    }

    /**
     * Converts pixels to a cell and clears only the bits of flag. There is no catch here, so a
     * cell outside the flag array throws.
     */
    public static final void clearTileFlag(int px, int py, int flag) {
        int[] flags = GameUtils.getFlags();
        byte size = ProxyHelper.getTileSize();
        int row = py / size;
        int stride = ProxyHelper.getRowCount();
        flags[px / size + row * stride] &= ~flag;
    }

    /**
     * True only when all bits of flag are set, so flag 0 gives true for any cell in range. Any
     * exception, such as an off-map pixel, leaves the result false.
     */
    public static final boolean hasTileFlag(int px, int py, int flag) {
        boolean result = false;

        try {
            int[] flags = GameUtils.getFlags();
            byte size = ProxyHelper.getTileSize();
            int row = py / size;
            int stride = ProxyHelper.getRowCount();
            result = (flags[px / size + row * stride] & flag) == flag;
        } catch (Exception e) {
            ;
        }

        return result;
    }

    /**
     * Same pixel-to-cell conversion as clearTileFlag, ORing the bits in; an index outside the flag
     * array throws.
     */
    public static final void setTileFlag(int px, int py, int flag) {
        int[] flags = GameUtils.getFlags();
        byte size = ProxyHelper.getTileSize();
        int row = py / size;
        int stride = ProxyHelper.getRowCount();
        flags[px / size + row * stride] |= flag;
    }

    /**
     * Works like drawTile but takes pixel coordinates and a caller-chosen frame size. With a
     * single strip image, the source y is index * size.
     */
    public static final void drawSprite(DrawCanvas canvas, int index, int drawX, int drawY, int size, int unused) {
        BitmapWrapper[] images = MapHelpers.getTileImages();
        if (images != null) {
            if (images.length == 1) {
                ProxyHelper.drawBitmap(canvas, images[0], 0, index * size, size, size, 0, drawX, drawY, 0);
            } else {
                GameUtils.drawAt(canvas, images[index], drawX, drawY, 0);
            }
        }

    }

    public static BitmapWrapper[] layerImages;
    public static int animFrames;
    private static int[] colors;
    private static int slideStartX;
    /**
     * Builds a path from a decoded prefix, the current id and a decoded suffix. Loading that
     * bitmap serves as a test for a per-index image set. If it loads, a status message is set and
     * each slot of the tile image array is filled from a path carrying a one-based index.
     * Otherwise a single-image path is tried, and a hit becomes the only entry of layerImages.
     */
    public static void loadTileResources() {
        StringBuilder path = new StringBuilder();
        CallDispatcher.appendText(path, GameState.decodeString(getEncodedShorts(), 76, 3, 1791));
        MapHelpers.appendInt(path, CallDispatcher.getCurrentId());
        CallDispatcher.appendText(path, ProxyHelper.decodeString(getEncodedShorts(), 79, 6, 329));
        if (AppHelpers.loadBitmap(Bridge.toText(path)) != null) {
            StringBuilder message = new StringBuilder();
            CallDispatcher.appendText(message, MapHelpers.decodeString(getEncodedShorts(), 85, 1, 852));
            MapHelpers.appendInt(message, GameUtils.getNameText());
            CallDispatcher.appendText(message, GameUtils.decodeString(getEncodedShorts(), 86, 1, 2667));
            MapHelpers.appendInt(message, CallDispatcher.getCurrentId());
            GameHelper.setMessage(Bridge.toText(message));
            layerImages = new BitmapWrapper[100];
            int index = 0;

            while (true) {
                BitmapWrapper[] images = MapHelpers.getTileImages();
                // The loop ends by returning once every slot of the tile image array has been
                // visited.
                if (index >= images.length) {
                    return;
                }

                StringBuilder layerPath = new StringBuilder();
                CallDispatcher.appendText(layerPath, MapHelpers.decodeString(getEncodedShorts(), 87, 3, 2815));
                MapHelpers.appendInt(layerPath, CallDispatcher.getCurrentId());
                CallDispatcher.appendText(layerPath, GameState.decodeString(getEncodedShorts(), 90, 1, 877));
                // Slot 0 uses suffix 1, so file numbers run one above array indexes.
                MapHelpers.appendInt(layerPath, index + 1);
                CallDispatcher.appendText(layerPath, MapHelpers.decodeString(getEncodedShorts(), 91, 4, 2595));
                images[index] = AppHelpers.loadBitmap(Bridge.toText(layerPath));
                ++index;
            }
        } else {
            StringBuilder singlePath = new StringBuilder();
            CallDispatcher.appendText(singlePath, PlatformHelpers.decodeString(getEncodedShorts(), 95, 3, 2200));
            MapHelpers.appendInt(singlePath, CallDispatcher.getCurrentId());
            CallDispatcher.appendText(singlePath, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedShorts(), 98, 4, 2061));
            BitmapWrapper image = AppHelpers.loadBitmap(Bridge.toText(singlePath));
            if (image != null) {
                GameHelper.setMessage(MapHelpers.decodeString(getEncodedShorts(), 102, 1, 2269));
                layerImages = new BitmapWrapper[1];
                layerImages[0] = image;
            }

        }
    }

    public static int[] groupA;
    public static int[] groupB;
    public static int[] groupC;

    // Encoded string table, or null when GameUtils.isLoaded() is negative
    public static short[] getEncodedShorts() {
        return GameUtils.isLoaded() < 0 ? null : ENCODED_SHORTS;
    }

    /**
     * Each call reads a slice given by offset, length and a third value. The slices used in this
     * class follow each other without gaps, from offset 0 up to offset 165 of length 17, so
     * inserting values shifts every later offset. Static fields initialize in text order, so this
     * array must stay above the item lists that read it.
     */
    private static final short[] ENCODED_SHORTS = new short[]{1949, 1964, 1956, 2271, 2272, 2269, 2252, 2244, 2283, 2254, 3150, 3195, 3149, 3146, 3146, 3185, 3148, 3165, 3157, 2124, 2062, 2050, 2058, 2061, 2090, 2062, 2050, 2052, 2054, 2124, 2062, 2074, 2103, 2054, 2075, 2071, 2070, 2065, 2054, 2129, 2055, 2049, 2060, 2061, 2052, 2125, 2067, 2061, 2052, 2985, 2960, 3005, 2997, 3002, 3004, 2987, 2355, 2430, 2427, 2355, 2416, 2421, 2427, 2420, 2408, 2354, 2412, 2418, 2427, 2101, 2167, 2147, 2167, 2171, 2154, 2101, 1744, 1675, 1744, 365, 376, 359, 313, 295, 302, 812, 2591, 2768, 2699, 2768, 841, 2573, 2643, 2637, 2628, 2231, 2284, 2231, 2083, 2173, 2147, 2154, 2297, 710, 669, 702, 648, 669, 652, 667, 710, 670, 669, 655, 711, 665, 647, 654, 2767, 2708, 2743, 2689, 2708, 2693, 2706, 2767, 2708, 2711, 2708, 2694, 2766, 2704, 2702, 2695, 3217, 3274, 3305, 3295, 3274, 3291, 3276, 3217, 3273, 3274, 3277, 3216, 3278, 3280, 3289, 1016, 931, 896, 950, 931, 946, 933, 1016, 928, 931, 932, 921, 1017, 935, 953, 944, 3065, 2978, 2945, 2999, 2978, 2995, 2980, 3065, 2977, 2978, 2981, 2968, 3044, 3064, 2982, 3000, 2993};
    public static ItemList itemList;
    /**
     * These three lists are built at class load, right after the table above.
     */
    public static ItemList itemsA = new ItemList(GameHelper.decodeString(getEncodedShorts(), 0, 3, 2027));
    public static ItemList itemsB = new ItemList(AppHelpers.decodeString(getEncodedShorts(), 3, 7, 2217));
    public static ItemList itemsC = new ItemList(MapHelpers.decodeString(getEncodedShorts(), 10, 9, 3128));
    public static BitmapWrapper[] tileImages = new BitmapWrapper[8];

    static {
        for (int i = 0; i < 3; ++i);

        // Runs at class load after the fields above. It loads the map and overlay images and the
        // item list, and fills the three id groups and colour pairs; all image loads depend on
        // getEncodedShorts returning the table.
        mapImage = PlatformHelpers.loadImage(ParcelHelpers.decodeString(getEncodedShorts(), 19, 30, 2147));
        itemList = new ItemList(ProxyHelper.decodeString(getEncodedShorts(), 49, 7, 3039));
        groupA = new int[]{21, 22, 23, 39, 40, 41};
        groupB = new int[]{21, 22, 23, 24, 25, 26};
        groupC = new int[]{0, 7, 14};
        overlayImage = PlatformHelpers.loadImage(GameHelper.decodeString(getEncodedShorts(), 56, 13, 2332));
        animFrames = 2;
        colors = new int[]{5257738, 8807192};
        markerY = 0;
    }

    /**
     * Loads each of five images only when the getter checked just before it returns null, so
     * repeated calls skip images already reported present. It then makes sure helper init has run.
     */
    public static final void loadImages() {
        if(PlatformHelpers.getFirstImage() == null) {
            firstImage = AppHelpers.loadBitmap(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedShorts(), 103, 15, 745));
        }

        if(GameUtils.getPlayerImage() == null) {
            playerImage = AppHelpers.loadBitmap(MapHelpers.decodeString(getEncodedShorts(), 118, 16, 2784));
        }

        if(CallDispatcher.getDefaultImage() == null) {
            defaultImage = AppHelpers.loadBitmap(MapHelpers.decodeString(getEncodedShorts(), 134, 15, 3262));
        }

        if(GameState.getBackImage() == null) {
            backImage = AppHelpers.loadBitmap(ProxyHelper.decodeString(getEncodedShorts(), 149, 16, 983));
        }

        if(MapHelpers.getFallbackImage() == null) {
            fallbackImage = AppHelpers.loadBitmap(CallDispatcher.decodeString(getEncodedShorts(), 165, 17, 3030));
        }

        Helpers.ensureInit();
    }

    public static BitmapWrapper mapImage;
    public static BitmapWrapper overlayImage;
    public static BitmapWrapper firstImage;
    public static BitmapWrapper playerImage;
    public static BitmapWrapper defaultImage;
    public static BitmapWrapper fallbackImage;
    public static int columnCount;
    public static byte tileMode;

    /**
     * Any active event makes every stage special; without one, only the listed keys qualify, a
     * superset of the keys in isStageSet45 and isStageSet51.
     */
    public static boolean isSpecialStage() {
        if (!GameUtils.isEventActive()) {
            int stage = AppHelpers.getCurrentKey();
            if (stage != 45 && stage != 46 && stage != 48 && stage != 51 && stage != 52 && stage != 103
                    && stage != 112 && stage != 113 && stage != 115 && stage != 117 && stage != 118
                    && stage != 119 && stage != 120 && stage != 121 && stage != 125 && stage != 129
                    && stage != 130) {
                return false;
            }
        }
        return true;
    }

    /**
     * The path comes from a decoded prefix and the current key. The stream is closed by
     * try-with-resources even when a read fails.
     */
    public static void loadMapData(int mapIndex) {
        StringBuilder path = new StringBuilder();
        CallDispatcher.appendText(path, PlatformHelpers.decodeString(getEncodedShorts(), 69, 7, 2074));
        MapHelpers.appendInt(path, AppHelpers.getCurrentKey());
        try (DataInputStream stream = new DataInputStream(ParcelHelpers.toInputStream(Bridge.toText(path)))) {
            // The char cast keeps the value as an unsigned 16-bit number, 0 to 65535.
            width = (char) AppHelpers.readChar(stream);
            columnCount = (char) AppHelpers.readChar(stream);
            int index = ParcelHelpers.readLength(stream);
            tileIds = new int[index];

            // The count of cells read is getRowCount times getMapSize, not the width just read, so
            // those must already describe this map. A stream that ends early throws an
            // EOFException, which the catch below logs.
            for (index = 0; index < ProxyHelper.getRowCount() * GameState.getMapSize(); ++index) {
                ParcelHelpers.getTiles()[index] = (char) AppHelpers.readChar(stream);
            }
        } catch (IOException e) {
            GameState.logError(e);
        }

        // Runs even after a logged read error, so the flag array always matches the tile array's
        // length.
        tileFlags = new int[ParcelHelpers.getTiles().length];
    }

    public static String[] names;
    public static int[] tileIds;
    public static int[][] tileIdGrid = new int[3][0];
    public static int[][][] layers;
    public static int[] tileFlags;

    /**
     * Takes cell coordinates and returns that cell's flag word. Any exception, such as a negative
     * index, yields 1000.
     */
    public static final int getTileIndex(int x, int y) {
        try {
            return GameUtils.getFlags()[y * ProxyHelper.getRowCount() + x];
        } catch (Exception e) {
            return 1000;
        }
    }

    /**
     * Pixel form of getTileIndex: px 50 and py 30 with size 24 and stride 20 give column 2, row 1,
     * index 22. Failures return 1000.
     */
    public static final int getTileAtPixel(int px, int py) {
        int result;
        try {
            int[] flags = GameUtils.getFlags();
            byte size = ProxyHelper.getTileSize();
            int row = py / size;
            int stride = ProxyHelper.getRowCount();
            result = flags[px / size + row * stride];
        } catch (Exception e) {
            return 1000;
        }

        return result;
    }

    /**
     * Does nothing while Bridge.isReady() is true. Cells with flag 64 pick an image by state: 5
     * uses the back image, 8 the fallback, and any other the default. After the loop the HUD is
     * drawn once on top.
     */
    public static final void drawOverlays(DrawCanvas canvas) {
        if (!Bridge.isReady()) {
            for (int x = Helpers.getStartRow(); x < Helpers.getEndRow(); ++x) {
                for (int y = AppHelpers.getStartCol(); y < PlatformHelpers.getEndCol(); ++y) {
                    if ((PlatformHelpers.getTileFlags(x, y) & 64) == 64) {
                        BitmapWrapper image = null;
                        int state = CallDispatcher.getCurrentId();
                        if (state == 5) {
                            image = GameState.getBackImage();
                        } else if (state == 8) {
                            image = MapHelpers.getFallbackImage();
                        } else {
                            image = CallDispatcher.getDefaultImage();
                        }

                        if (!AppHelpers.isHidden()) {
                            byte size = ProxyHelper.getTileSize();
                            // Two static copies, one and three pixels above the cell, are drawn
                            // only when not hidden.
                            ProxyHelper.drawBitmap(canvas, image, 0, 0, 24, 24, 0, x * size, y * size - 1, 0);
                            size = ProxyHelper.getTileSize();
                            ProxyHelper.drawBitmap(canvas, image, 0, 0, 24, 24, 0, x * size, y * size - 3, 0);
                        }

                        int tick = Helpers.getTick();
                        // Shifting by two gives frame 0 for ticks 0 to 3 and frame 1, source y 24,
                        // for ticks 4 to 7; the frame is drawn 12 pixels above the cell.
                        int frameY = (tick % 8 >> 2) * 24;
                        byte size = ProxyHelper.getTileSize();
                        int drawX = x * size;
                        int drawY = y * size - 12;
                        ProxyHelper.drawBitmap(canvas, image, 0, frameY, 24, 24, 0, drawX, drawY, 0);
                        // The marker is placed only when the message y is zero and the view is
                        // hidden. Its colour follows the tile kind: 2, 4, 7 and 19 have their own
                        // values and any other kind takes the last one.
                        if (PlatformHelpers.getMessageY() == 0 && AppHelpers.isHidden()) {
                            markerY = ProxyHelper.getTileSize() * y - 12;
                            int kind = AppHelpers.getTileKind();
                            int color = kind == 2 ? 10871287
                                    : kind == 4 ? 8111470 : kind == 7 ? 5693125 : kind == 19 ? 16711680 : 16777215;
                            PlatformHelpers.drawIndicator(color, PlatformHelpers.getMessageY() + 15);
                        }
                    }
                }
            }

            GameHelper.drawHud(canvas);
        }
    }

    public static int markerY;

    /** The marker indicator to show this frame: its colour and y. */
    public static int indicatorColor;
    public static int indicatorY;

    /**
     * Only records colour and y in the two fields; nothing is drawn here.
     */
    public static void drawIndicator(int color, int y) {
        indicatorColor = color;
        indicatorY = y;
    }

    /** Draws the tile grid of one layer; stored ids are one above the frame index, less mode. */
    public static void drawLayer(int layer, DrawCanvas canvas, int mode) {
        // A null layer table, an out-of-range index or a null grid draws nothing.
        if (layers == null || layer < 0 || layer >= layers.length || layers[layer] == null) {
            return;
        }
        int[][] grid = layers[layer];
        for (int row = 0; row < grid.length; row++) {
            for (int col = 0; col < grid[row].length; col++) {
                // With mode 1, a stored 0 becomes -1 and is skipped, and a stored 5 draws frame 4
                // at that column and row.
                int tile = grid[row][col] - mode;
                if (tile >= 0) {
                    drawTile(canvas, tile, col, row);
                }
            }
        }
    }

    /** Loads the current map's tile images once per map. */
    public static void init() {
        int id = CallDispatcher.getCurrentId();
        // currentMap is set only after loading returns, so a load that throws is retried on the
        // next call.
        if (currentMap != id) {
            loadTileResources();
            currentMap = id;
        }
    }

    /**
     * Delegates to loadMapData.
     */
    public static void loadTiles(int mapId) { loadMapData(mapId); }

    /** The tile column that pixel x falls in. */
    public static int tileIndexOf(int x) {
        // Integer division: x 70 with size 24 gives column 2.
        return x / ProxyHelper.getTileSize();
    }

    public static void setLayer(int value) {
        layer = value;
    }

    /**
     * Out-of-range indexes, including negatives, return null instead of throwing.
     */
    public static TrackInfo trackAt(int index) {
        return index >= 0 && index < tracks.length ? tracks[index] : null;
    }
}
