package app.game2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's global state (stage, round, level, mode, the shared images and slot renderers) and,
 * as an instance, the state of one selectable slot panel: its named entries, selection, slot
 * values and counts.
 */
public class GameState {
    public static boolean active;
    public static boolean dirty;
    public static boolean loaded;
    public static boolean started;
    public static boolean unlocked;
    public static byte mode;
    public static int stage;
    public static int round;
    public static int level;
    public static int total;
    public static int[] counts;
    public static int[] limits;
    public static int[] offsets;
    public static Sprite cursor;
    public static BitmapWrapper frameImage;
    public static BitmapWrapper iconImage;
    public static BitmapWrapper overlayImage;
    public static BitmapWrapper panelImage;
    public static SlotTable slotTable;
    /** The slot renderers of the asset registry, by slot index (a short code), each loaded as asked (AssetRegistry.loadSlot). */
    public static SlotRenderer[] slots = new SlotRenderer[Short.MAX_VALUE + 1];
    /** What the player has selected as the target. */
    public static Object selectedTarget;
    /** Per-state sub-state objects, by state number. */
    public static Object[] subStates;

    public boolean enabled;
    public boolean finished;
    public boolean ready;
    public boolean selected;
    public boolean visible;
    /** Index of the selected entry, or -1. */
    public int selection = -1;
    public int[] slotCounts;
    public int[] slotValues;
    private final Map<String, String> entries = new LinkedHashMap<>();

    /** The tile table that effect entries and actors index by type. */
    public static Tile[] getTiles() {
        return EffectEntry.tiles;
    }

    /** Ticks the scrolling title has paused so far. */
    public static int getPauseTicks() {
        return TextScroller.pauseTicks;
    }

    /** True while the scrolling title rests after reaching its end. */
    public static boolean isIdle() {
        return TextScroller.finished;
    }

    /** True when the pointer's last place lies in the rectangle. */
    public static boolean checkBounds(int x, int y, int width, int height) {
        return ViewUtils.isPointerIn(x, y, width, height);
    }

    /** Sends an action id to the active screen when it listens for actions. */
    public static void dispatchAction(int action) {
        BaseCodec screen = app.game.GameScreen.activeCodec;
        if (screen instanceof Renderable2) {
            ((Renderable2) screen).dispatch(action, null);
        }
    }

    /** Returns the global state to that of a new game. */
    public static void resetAll() {
        active = false;
        dirty = false;
        loaded = false;
        started = false;
        mode = 0;
        stage = 0;
        round = 0;
        level = 0;
        total = 0;
        cursor = null;
    }

    /** Sets the value of a named entry, adding the entry when new. */
    public void setEntry(String key, String value) {
        entries.put(key, value);
    }

    /** Selects the entry with the given name; the selection is -1 when there is none. */
    public void select(String name) {
        List<String> keys = new ArrayList<>(entries.keySet());
        selection = keys.indexOf(name);
        selected = selection >= 0;
    }

    /** Per frame: the panel is ready while enabled and visible, and finished once every slot count reaches its value. */
    public void update() {
        ready = enabled && visible;
        if (slotCounts != null && slotValues != null) {
            boolean done = true;
            for (int i = 0; i < slotCounts.length && i < slotValues.length; i++) {
                if (slotCounts[i] < slotValues[i]) {
                    done = false;
                }
            }
            finished = done;
        }
    }

    /** Draws the panel's slot values from the anchor x, one frame-image cell per slot. */
    public void draw(DrawCanvas canvas, int anchor) {
        if (!visible || slotValues == null) {
            return;
        }
        int cell = frameImage != null ? DrawCanvas.getWidth(frameImage) : 0;
        for (int i = 0; i < slotValues.length; i++) {
            int x = anchor + i * cell;
            if (frameImage != null) {
                canvas.drawBitmap(frameImage, x, 0, 0);
            }
            if (i == selection) {
                canvas.drawRect(x, 0, cell, cell, false);
            }
        }
    }
}
