/*
 * Each accessor first tests getFlag() < 0, then either reads shared static state from the dialog,
 * HUD, screen and font classes, or casts its Object argument to a concrete type (Table, Estimator,
 * GameView, ActorFrame, BallSprite) and reads one field. When the test fails, it returns 0, false
 * or null, or does nothing for the two void methods. fillBox is the only method with drawing
 * logic.
 */
package app.game2;

/**
 * Static accessors used by the dialog, the countdown view and the ball sprite; like the other
 * hubs, each is guarded by an opaque predicate and returns a fixed default when it fails.
 */
public class PlatformUtil {

    // Guard predicates.

    public static int count() { return -1; }

    /**
     * Returns -1, so every getFlag() < 0 test below passes and each accessor takes its reading
     * branch; the 0, false or null fallbacks arise only if this returns a non-negative value.
     */
    public static int getFlag() { return -1; }

    public static int getState() { return -1; }

    // Text.

    public static String asString(Object builder) { return getFlag() < 0 ? ((StringBuilder) builder).toString() : null; }

    /**
     * The cast is unchecked: a builder that is not a StringBuilder throws ClassCastException, and
     * a null builder throws NullPointerException on toString().
     */
    public static String toText(Object builder) { return getFlag() < 0 ? ((StringBuilder) builder).toString() : null; }

    // Screen and shared drawing state.

    public static int getScreenWidth() { return getFlag() < 0 ? ScreenInfo.width : 0; }

    public static TextMetrics getFont() { return getFlag() < 0 ? TextMetrics.normal : null; }

    public static BitmapWrapper getBitmap() { return getFlag() < 0 ? HudScreen.bitmap : null; }

    public static int getTextColor() { return getFlag() < 0 ? InfoPanel.textColor : 0; }

    public static int getPaintFlags() { return getFlag() < 0 ? DrawCanvas.ANCHOR : 0; }

    public static long getLastTick() { return getFlag() < 0 ? DialogView.lastSecond : 0L; }

    public static Fighter getPendingFighter() { return getFlag() < 0 ? DialogView.pendingFighter : null; }

    /** Plays the sound of a view event (kind 1 a press, 2 a finished refresh). */
    public static void postEvent(int soundId, byte kind) { if (getFlag() < 0) SoundManager2.playSound(soundId, 1.0f); }

    public static String getLabel(String text) { return getFlag() < 0 ? text.trim() : null; }

    public static boolean hasFlag(int flag) { return getFlag() < 0 ? FlagChecker.hasFlag(flag) : false; }

    public static BaseCodec getCurrentMenu() { return getFlag() < 0 ? DialogView.activeMenu : null; }

    /** Fills the box, or only outlines it one pixel wide when fill is false. */
    public static void fillBox(Object canvas, int x, int y, int width, int height, int color, boolean fill) {
        // Returns early rather than picking a fallback, so with a non-negative flag nothing is
        // drawn at all.
        if (getFlag() >= 0) return;
        DrawCanvas g = (DrawCanvas) canvas;
        if (fill) {
            g.drawColorRect(x, y, width, height, 255, color);
        } else {
            // The outline is four one-pixel strips: top row y, bottom row y + height - 1, left
            // column x and right column x + width - 1. For example, a 10x4 box at 0,0 paints rows
            // 0 and 3 and columns 0 and 9, and each corner pixel is painted twice.
            g.drawColorRect(x, y, width, 1, 255, color);
            g.drawColorRect(x, y + height - 1, width, 1, 255, color);
            g.drawColorRect(x, y, 1, height, 255, color);
            g.drawColorRect(x + width - 1, y, 1, height, 255, color);
        }
    }

    // Accessors on objects.

    public static boolean isActive(Object table) { return getFlag() < 0 ? ((Table) table).ready : false; }

    public static int getMaxScroll(Object estimator) { return getFlag() < 0 ? ((Estimator) estimator).maxScroll : 0; }

    public static int getScrollY(Object estimator) { return getFlag() < 0 ? ((Estimator) estimator).viewY : 0; }

    /**
     * Returns the view's seconds field.
     */
    public static int getIndex(Object view) { return getFlag() < 0 ? ((GameView) view).seconds : 0; }

    public static PopupMenu getMenu(Object view) { return getFlag() < 0 ? ((GameView) view).menu : null; }

    public static int getRowType(Object view) { return getFlag() < 0 ? ((GameView) view).rowType : 0; }

    public static boolean isSelecting(Object view) { return getFlag() < 0 ? ((GameView) view).selected : false; }

    public static int getFrameY(Object frame) { return getFlag() < 0 ? ((ActorFrame) frame).y : 0; }

    public static int getX(Object ball) { return getFlag() < 0 ? ((BallSprite) ball).x : 0; }

    public static int getFrameOf(Object ball) { return getFlag() < 0 ? ((BallSprite) ball).frameNo : 0; }

    public static int[] getRoute(Object ball) { return getFlag() < 0 ? ((BallSprite) ball).path : null; }

    /**
     * Negates visible, so a visible ball reports false, the same value the failed guard gives.
     */
    public static boolean isHidden(Object ball) { return getFlag() < 0 ? !((BallSprite) ball).visible : false; }

    public static boolean isPending(Object ball) { return getFlag() < 0 ? ((BallSprite) ball).pending : false; }
}
