package app.game2;

import com.bradetro.dragonball.GameHelper;

/**
 * Helpers of the menu, board and card screens: hit tests against the last touch, list access,
 * labels, images, the screens' backgrounds, the selected slot and sending a message.
 */
public class ScreenUtils {

    /** The slot selected on the paged grid, or null. */
    public static Object selected;
    /** The slot the paged grid draws into and the canvas it was bound to. */
    public static Object boundSlot;
    public static DrawCanvas boundCanvas;
    /** The touch target chosen on the card screen. */
    public static int target;

    public static int gate() {
        return 1;
    }

    public static int check() {
        return 1;
    }

    /** Non-negative, so BoardScreen hands out its encoded table (it gives null below 0). */
    public static int getStatus() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static void appendInt(StringBuilder builder, int value) {
        builder.append(value);
    }

    public static void appendNumber(StringBuilder builder, int value) {
        builder.append(value);
    }

    /** True when the last touch lies within the box. */
    public static boolean contains(int x, int y, int width, int height) {
        return AppBootstrap.touchX >= x && AppBootstrap.touchX < x + width
                && AppBootstrap.touchY >= y && AppBootstrap.touchY < y + height;
    }

    /** True when a finger is down within the box. */
    public static boolean hitTest(int x, int y, int width, int height) {
        return AppBootstrap.touching && contains(x, y, width, height);
    }

    public static Object getChild(IoStream stream, int index) {
        return stream != null && index >= 0 && index < stream.size() ? stream.elementAt(index) : null;
    }

    public static Object getItem(ItemList list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.elementAt(index) : null;
    }

    /** The server names that MainScreen reads from the server table. */
    public static String[] names() {
        return MainScreen.names;
    }

    /** The server names that BoardScreen lists (the same table MainScreen fills). */
    public static String[] getNames() {
        return MainScreen.names;
    }

    /** True when saved data beyond the settings exists. */
    public static boolean hasExtra() {
        return SaveData.getInstance().data != null;
    }

    public static String defaultLabel() {
        return StringConfig.DEFAULT_LABEL;
    }

    public static String getHeader() {
        return StringConfig.DEFAULT_HEADER;
    }

    public static String labelB() {
        return StringConfig.DEFAULT_SUBTITLE;
    }

    public static String labelEasy() {
        return StringConfig.DEFAULT_TEXT;
    }

    public static String labelEasyShort() {
        return StringConfig.DEFAULT_TAG;
    }

    public static String labelHard() {
        return StringConfig.DEFAULT_WARNING;
    }

    public static String progressLabel() {
        return StringConfig.DEFAULT_STATUS;
    }

    public static int heightOf(BitmapWrapper bitmap) {
        return DrawCanvas.getHeight(bitmap);
    }

    /** The icon drawn on the card screen's anchors. */
    public static BitmapWrapper iconFor() {
        return GameScreen2.bitmapB;
    }

    /** The icon number of a member: its kind. */
    public static int iconOf(Member member) {
        return member.kind;
    }

    /** The frame a member's dialog shows in: the roster's dialog frame, once its text is laid out. */
    public static BitmapWrapper dialogFrame(DialogView dialog) {
        return dialog.lines != null ? PagedGridScreen.getSlotFrame() : null;
    }

    public static boolean isDone(LayoutConfig layout) {
        return layout.done;
    }

    public static boolean isHidden(LayoutConfig layout) {
        return !layout.enabled;
    }

    public static boolean isNullTarget(Object value) {
        return value == null;
    }

    /** True while the game is paused (the tables' or the system's pause). */
    public static boolean isPaused(int mode) {
        return TableLoader.paused || SystemState.paused;
    }

    /** The x of a sprite, unit or creature. */
    public static int anchorXOf(Object owner) {
        return SceneUtils.getX(owner);
    }

    public static void setTarget(int slot) {
        target = slot;
    }

    public static void select(Object slot) {
        selected = slot;
    }

    /** Drops the selection. */
    public static void reset() {
        selected = null;
    }

    public static void bindCanvas(Object slot, DrawCanvas canvas) {
        boundSlot = slot;
        boundCanvas = canvas;
    }

    /** Makes the board screen the one shown, from its first cell. */
    public static void setFrame(BoardScreen screen) {
        if (screen != null) {
            screen.selectedIndex = 0;
            ParcelHelpers.showScreen(screen);
        }
    }

    public static void addActor(Actor actor) {
        GameUtils.register(actor);
    }

    /** The card screen is no longer busy. */
    public static void clearBusy(GameScreen2 screen) {
        screen.pending = false;
    }

    /** Clears the screen to black and draws the card screen's backdrop at the top left. */
    public static void drawBg(GameScreen2 screen, DrawCanvas g) {
        ScreenState.drawBackground(0, g);
        if (GameScreen2.bitmapA != null) {
            g.drawBitmap(GameScreen2.bitmapA, 0, 0, 20);
        }
    }

    /** The plain background behind the slot list. */
    public static void drawSlots(DrawCanvas g) {
        ScreenState.drawBackground(0, g);
    }

    /** Draws every render layer, bottom first. */
    public static void renderAll(DrawCanvas g) {
        Tier.TIER_1.drawAll(g);
        Tier.TIER_2.drawAll(g);
        Tier.TIER_3.drawAll(g);
        Tier.TIER_4.drawAll(g);
    }

    /**
     * The quick login with the stored per-server account (MainScreen id 3): account, password,
     * client version and login type, as GameGlobal.writeName sends them.
     */
    public static void sendMessage(Object tag, String account, String password, String version, byte type) {
        GameGlobal.writeName(tag, account, password, version, type);
    }
}
