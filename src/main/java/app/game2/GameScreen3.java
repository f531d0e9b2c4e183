/*
 * Runs a timed splash screen whose update and draw steps follow a shared tick from AppHelpers. At
 * tick 30, update reads stored settings and parses the table text into the shared name, subtitle,
 * cost and level arrays and MainScreen's row arrays. It then calls loadTable, which picks the slot
 * and copies its title, channel, seed and name into other screens' static fields. From tick 150
 * on, update either marks MainScreen done or holds at an exit prompt whose dialog calls back into
 * handleMessage. Meanwhile draw shows a centred icon before tick 30 and then a progress value or
 * percentage.
 */
package app.game2;

import com.android.billingclient.api.TextCodec;
import com.bradetro.dragonball.ByteUtil;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.AppHelpers;
import app.game.GraphicsUtils;
import app.game.GameRuntime;
import app.game.GameConfig;

public class GameScreen3 extends BaseCodec implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int savedSeed;
    public static int[] costs;
    /**
     * Per slot-table row, the level parsed from its fourth field (sized like the subtitles, since
     * the rows are written into it by index); and the number of rows in each group, in group order.
     */
    public static int[] levels = new int[64];
    public static int[] lengths;
    public static int defaultValue;
    public static int maxValue;
    public static String source;
    public static int frameCount;
    public static int selectedIndex = -1;
    public static int hoverIndex = -1;
    public static GameScreen3 instance;

    /**
     * Read only through encodedBytes; callers cut it by offset, length and a per-entry key into
     * back-to-back ranges from 0 up to 134.
     */
    private static final short[] encodedText = new short[] { 1897, 1825, 1831, 1835, 1827, 1834, 1833, 1825, 1833, 1896, 1846, 1832, 1825, 2125, 2053, 2051, 2063, 2055, 2062, 2061, 2053, 2061, 2124, 2066, 2060, 2053, 843, 846, 843, 861, 852, 861, 859, 844, 2177, 2180, 2177, 2199, 2206, 2199, 2193, 2182, 1470, 1467, 1470, 1448, 1441, 1448, 1454, 1465, 2807, 2802, 2807, 2785, 2792, 2785, 2791, 2800, 511, 489, 510, 506, 489, 510, 495, 484, 493, 504, 2250, 2268, 2251, 2255, 2268, 2251, 2266, 2257, 2264, 2253, 2980, 3006, 2973, 2977, 2988, 2996, 2974, 2978, 3000, 2979, 2985, 1990, 2012, 2047, 1987, 1998, 2006, 2044, 1984, 2010, 1985, 1995, 2194, 2199, 2194, 2180, 2189, 2180, 2178, 2197, 1148, 3094, 1425, 1434, 1437, 1490, 1439, 1427, 1436, 1490, 1434, 1435, 1436, 1434, 1490, 1436, 1427, 1419, 1490, 1411, 1427, 1490, 1438, 1427, 1415, 1762 };
    /**
     * Loaded from the first range (0 to 13) when the class initialises; initBackground reloads it
     * from the next range (13 to 26).
     */
    public static BitmapWrapper background = PlatformHelpers
            .loadBitmap(GameUtils.decodeBytes(encodedBytes(), 0, 13, 1862));
    /**
     * Set at tick 30 in update and read back through checkReady.
     */
    boolean ready = false;
    boolean skipFrame = false;
    private int speed = 10;

    /** True while the splash holds at its exit prompt instead of going on. */
    public static boolean exitShown;

    public GameScreen3() {
        instance = this;
    }

    /**
     * Holds the splash at the exit prompt (show), whose right soft key ends the game (8885, as the
     * menus' exit item), or lets it go on again.
     */
    public static void showExit(boolean show) {
        // Needs instance, so a GameScreen3 must already have been built; clearing MainScreen.done
        // keeps the splash from moving on.
        exitShown = show;
        if (show) {
            MainScreen.done = false;
            // The dialog is built on the first show only and reused after that.
            if (instance.rightBuffer == null) instance.rightBuffer = new DialogView2(ProxyHelper.exitKey(), instance, 8885, null);
        }
    }

    @Override
    public void handleMessage(int id, Object data) {
        if (id == 8885) {
            CallDispatcher.exitGame();
        }
    }

    public static boolean checkReady(Object screen) {
        // Reports ready only while gate() is negative; otherwise it returns false, and update's
        // tick-30 block can run again.
        return GameHelper.gate() < 0 ? ((GameScreen3) screen).ready : false;
    }

    public static void initBackground() {
        background = PlatformHelpers.loadBitmap(PlatformHelpers.slice(encodedBytes(), 13, 13, 2146));
    }

    public static void resetFrameCounter() {
        frameCount = 0;
    }

    public static void loadTable() {
        String name;
        // A stored choice is absent when the parse gives -1; the pick then comes from the current
        // group.
        if (Bridge.parseInt(AppHelpers.readString(encodedBytes(), 26, 8, 824)) == -1) {
            // Adds up the row counts of the groups before Bridge.size(); with lengths {3, 4} and
            // size 1, offset is 3 and the pick falls in the second group's rows.
            int offset = 0;
            if (Bridge.size() > 0) {
                for (int i = 0; i < Bridge.size(); ++i) {
                    offset += GameHelper.getLengths()[i];
                }
            }

            byte stored = PlatformHelpers.readByte();
            // A stored byte of -1 means nothing is stored, so a random slot in the group is
            // chosen.
            if (stored == -1) {
                MainScreen.choice = offset + PlatformHelpers.randomRange(0, GameHelper.getLengths()[Bridge.size()]);
            } else {
                MainScreen.choice = stored;
            }

            // Stores the index under its key; both branches then read title, channel, seed and
            // name at ProxyHelper.getIndex().
            ProxyHelper.put(PlatformHelpers.slice(encodedBytes(), 34, 8, 2290), ProxyHelper.getIndex());
            AppBootstrap.title = GraphicsUtils.getSubtitles()[ProxyHelper.getIndex()];
            AppBootstrap.channelId = PlatformHelpers.getCosts()[ProxyHelper.getIndex()];
            GameHelper.setSeed(GameHelper.getLevels()[ProxyHelper.getIndex()]);
            name = GameUtils.getNames()[ProxyHelper.getIndex()];
        } else {
            MainScreen.choice = Bridge
                    .parseInt(ParcelHelpers.decodeDelimiter(encodedBytes(), 42, 8, 1485));
            // A stored choice past the last name is dropped: with 5 names, a stored 7 is over 4,
            // so the byte is read again and stored back.
            if (MainScreen.choice > GameUtils.getNames().length - 1) {
                MainScreen.choice = PlatformHelpers.readByte();
                ProxyHelper.put(TextCodec.decode(encodedBytes(), 50, 8, 2692), (byte) MainScreen.choice);
            }

            AppBootstrap.title = GraphicsUtils.getSubtitles()[ProxyHelper.getIndex()];
            AppBootstrap.channelId = PlatformHelpers.getCosts()[ProxyHelper.getIndex()];
            GameHelper.setSeed(GameHelper.getLevels()[ProxyHelper.getIndex()]);
            name = GameUtils.getNames()[ProxyHelper.getIndex()];
        }

        // The chosen name goes to the scene before flush writes out what was put.
        GameScene.sceneName = name;
        AppHelpers.flush();
    }

    public static short[] encodedBytes() {
        // When getFlag is negative, every decode call here receives null in place of the table.
        return ProxyHelper.getFlag() >= 0 ? encodedText : null;
    }

    @Override
    public void update() {
        int tick;
        if (AppHelpers.getTick() == 30 && !checkReady(this)) {
            ready = true;
            // flagWide is overwritten only when a value is stored, and it becomes true only for a
            // stored 0.
            if (Bridge
                    .parseInt(
                            ProxyHelper.decodeAt(encodedBytes(), 58, 10, 396)) != -1) {
                TableLoader.flagWide = Bridge
                        .parseInt(TextCodec.decode(encodedBytes(), 68, 10, 2233)) == 0;
            }

            if (Bridge.parseInt(
                    GameHelper.decodeText(encodedBytes(), 78, 11, 3021)) != -1) {
                app.game.GameScreen.soundOn = Bridge
                        .parseInt(Helpers.decode(encodedBytes(), 89, 11, 1967)) == 1;
            }
            // The login form's sound item: 10042 (offered while 1 is not stored) stores 1, sound
            // off; 10041 stores 0, sound on again. With nothing stored sound stays on.
            int sound = Bridge.parseInt(ByteUtil.decode(GameScene.getEncodedShortsRef(), 159, 10, 3243));
            if (sound != -1) {
                app.game.GameScreen.soundOn = sound != 1;
            }

            // State is saved only when enabled, but saveSeed runs in either case.
            if (GameUtils.isEnabled()) {
                GameRuntime.saveState(GameHelper.getSeed(), AppHelpers.getSaveData());
            }

            ParcelHelpers.saveSeed(GameHelper.getSeed());
            // Checked before the table is parsed; dispatch runs only after the parse.
            boolean stored = Bridge
                    .parseInt(GameHelper.decodeText(encodedBytes(), 100, 8, 2273)) != -1;
            // The shipped table is read at every start, so a later start joins a server too; a
            // stored copy, where one is marked, is read over it.
            if (Helpers.getSource() != null) {
                // Splits on the one-character delimiter at range 108.
                String[] entries = GameRuntime
                        .split(Helpers.normalize(Helpers.getSource()), GameHelper
                                .decodeText(encodedBytes(), 108, 1, 1104), 0);
                // The second-to-last entry holds the seed; only the entries before it are rows.
                GameHelper
                        .setSeed(ParcelHelpers.parseSeed(entries[entries.length - 2]));
                // The last entry is skipped and the second-to-last holds the seed, so 5 entries
                // give 3 rows; with fewer than two entries, the seed read above throws.
                MainScreen.names = new String[entries.length - 2];
                MainScreen.values = new String[entries.length - 2];
                MainScreen.codes = new short[entries.length - 2];
                MainScreen.kinds = new byte[entries.length - 2];
                MainScreen.flags = new boolean[2];

                for (int i = 0; i < entries.length - 2; ++i) {
                    // Each row needs at least four fields, and the shared arrays need a slot for
                    // every row index.
                    String[] fields = GameRuntime
                            .split(Helpers.normalize(entries[i]), ParcelHelpers
                                    .decodeDelimiter(encodedBytes(), 109, 1, 3116), 0);
                    GameUtils.getNames()[i] = fields[0];
                    GraphicsUtils.getSubtitles()[i] = fields[1];
                    PlatformHelpers.getCosts()[i] = GameRuntime
                            .parseValue(fields[2]);
                    GameHelper.getLevels()[i] = ParcelHelpers
                            .parseSeed(Helpers.normalize(fields[3]));
                    // The menu's copy of the row (host, port, group), which selectSlot hands on.
                    MainScreen.values[i] = fields[1];
                    MainScreen.codes[i] = (short) PlatformHelpers.getCosts()[i];
                    MainScreen.kinds[i] = (byte) GameHelper.getLevels()[i];
                }

                GameUtils.setDefaults(ParcelHelpers.getDefault());
            }
            if (stored) {
                CallDispatcher.dispatch();
            }
            // The server the menu shows and joins: the stored choice, else a pick in the group.
            loadTable();
        }

        // frameCount runs one ahead of the tick read before GameRuntime.tick().
        frameCount = AppHelpers.getTick() + 1;
        GameRuntime.tick();
        tick = AppHelpers.getTick();
        // This runs on every update once the tick reaches 150, not just once.
        if (tick >= 150) {
            GameRuntime
                    .showMessage(GameHelper.decodeText(encodedBytes(), 110, 23, 1522));
            // isAllowed picks the path: an allowed mode finishes the splash and sets the next
            // screen, and any other mode holds at the exit prompt.
            if (GameHelper.isAllowed(Bridge.getMode())) {
                MainScreen.done = true;
                ParcelHelpers.setNext(AppHelpers.getNext());
            } else {
                ProxyHelper.showExit(true);
            }
        }

    }

    @Override
    public void draw(DrawCanvas dc) {
        // Clears the screen and redraws the background on every frame before any overlay.
        AppHelpers.fillBackground(dc, 0);
        AppHelpers.drawBackground(dc, 0, 0, Bridge.getWidth(), CallDispatcher.getHeight());
        int state;
        // The icon shows only before tick 30; states 3 and 5 first repaint the background white
        // (16777215 is 0xFFFFFF).
        if (GameHelper.getCursor() != null && AppHelpers.getTick() < 30) {
            state = CallDispatcher.getState();
            if (state == 3 || state == 5) {
                AppHelpers.fillBackground(dc, 16777215);
                AppHelpers.drawBackground(dc, 0, 0, Bridge.getWidth(), CallDispatcher.getHeight());
            }

            GraphicsUtils.drawIcon(dc, GameHelper.getCursor(), Bridge.getWidth() / 2, CallDispatcher.getHeight() / 2, 3);
        }

        // A score of -1 means no progress yet; the percentage is score * 100 / total in integer
        // maths, so score 45 of total 90 shows 50, and a total of 0 throws.
        if (GameRuntime.getScore() != -1) {
            GraphicsUtils.drawIcon(dc, CallDispatcher.getIconId(), Bridge.getWidth() / 2, CallDispatcher.getHeight() / 2 - 24, 3);
            Helpers.drawValue(ProxyHelper.getValue(), CallDispatcher.getHeight() / 2 + 24, dc);
            TextMetrics font = GameHelper.getFont();
            StringBuilder builder = new StringBuilder();
            CallDispatcher.appendText(builder, GameUtils.getPrefix());
            GameUtils.appendInt(builder, GameRuntime.getScore() * 100 / Bridge.getTotal());
            CallDispatcher.appendText(builder, AppHelpers.readString(encodedBytes(), 133, 1, 1735));
            GameRuntime.drawText(font, dc, Bridge.buildString(builder), Bridge.getWidth() / 2, CallDispatcher.getHeight() / 2, 2);
        } else if (AppHelpers.getTick() >= 30) {
            Helpers.drawValue(ProxyHelper.getValue(), ProxyHelper.getMaxValue(), dc);
        }

    }
}
