package app.game2;

import java.util.Vector;

import com.bradetro.dragonball.GameHelper;

/**
 * Helpers of the scene widgets (choice menu, HUD, info panel, sprite trails, particle lists):
 * list access, fonts, clock, decoding of the encoded tables and small sprite queries.
 */
public class SceneUtils {

    public static int stateLevel() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeBytes(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static void appendInt(StringBuilder builder, int value) {
        builder.append(value);
    }

    public static Object elementAt(Vector<?> list, int index) {
        return list.elementAt(index);
    }

    public static int sizeOf(Vector<?> list) {
        return list == null ? 0 : list.size();
    }

    /** The entry at an index of a list, or null past its end. */
    public static Object getAt(Object list, int index) {
        Vector<?> items = (Vector<?>) list;
        return items != null && index >= 0 && index < items.size() ? items.elementAt(index) : null;
    }

    /** Adds a timed entry to a list (a Vector). */
    @SuppressWarnings("unchecked")
    public static void addToList(Object list, TimedEntry entry) {
        ((Vector<Object>) list).addElement(entry);
    }

    /** Puts an actor into play. */
    public static void addEntry(Actor actor) {
        GameUtils.register(actor);
    }

    public static long timeNow() {
        return System.currentTimeMillis();
    }

    public static long nowTicks() {
        return System.currentTimeMillis();
    }

    public static TextMetrics fontDefault() {
        return TextMetrics.normal;
    }

    public static TextMetrics fontAlt() {
        return TextMetrics.bold;
    }

    public static TextMetrics fontFallback() {
        return TextMetrics.small;
    }

    public static String getLabel() {
        return StringConfig.DEFAULT_LABEL;
    }

    /** The display mode of the tile map. */
    public static int getMode() {
        return TileMap.mode;
    }

    /** True while a dialog box is open. */
    public static boolean isDialogOpen() {
        return DialogView.currentDialog != null;
    }

    /** The shared sprite frames. */
    public static SpriteFrame[] getFrames() {
        return GameUtils.spriteFrames();
    }

    /** The cell table of a sprite frame: sprite ids by tile and index. */
    public static short[][] getTileTable(SpriteFrame frame) {
        return frame.cells;
    }

    /** The x of a sprite, unit or creature. */
    public static int getX(Object target) {
        if (target instanceof GameScreen2) {
            return ((GameScreen2) target).slotX;
        }
        if (target instanceof Sprite) {
            return ((Sprite) target).posX;
        }
        if (target instanceof Unit2) {
            return ((Unit2) target).x;
        }
        return target instanceof Creature ? ((Creature) target).x : 0;
    }

    public static int getY(BoardLayout layout) {
        return layout.offsetY;
    }

    /** The rank of the slot a unit stands in. */
    public static int getSpriteSlot(Unit2 unit) {
        return unit.unitLevel;
    }

    public static int getSpriteWidth(Creature creature) {
        return creature.width;
    }

    /** Stops and hides a unit that is let go. */
    public static void clearSprite(Unit2 unit) {
        unit.moving = false;
        unit.hide();
    }

    /** One tick of a sprite's animation. */
    public static void updateSprite(Sprite sprite) {
        sprite.advance();
    }

    /** A member changed: the sprites are drawn again. */
    public static void notifyChanged(Member member) {
        Sprite.dirty = true;
    }

    /** A translucent white box behind the highlighted row. */
    public static void drawHighlight(DrawCanvas g, int x, int y, int width, int height) {
        g.drawColorRect(x, y, width, height, 96, 0xFFFFFF);
    }
}
