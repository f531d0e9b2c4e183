package app.game;

import app.game2.ChoiceMenu;
import app.game2.DrawCanvas;
import app.game2.MathUtils;
import app.game2.TextMetrics;
import app.game2.TimedEntry;
import app.game2.Unit2;

/**
 * Helpers of the speech-box menu (ChoiceMenu): showing its selected entry, its anchor, box height
 * and line inset, the unit an entry belongs to, which hint line the box shows, text drawing and
 * splitting, and canvas translation.
 */
public class DrawHelper {

    /** Whether the box shows its second hint line instead of the first. */
    public static boolean flipped;

    /** Lays the menu out for the entry it has just selected, so the entry is drawn next frame. */
    public static void showDialog(ChoiceMenu menu) {
        menu.layout();
    }

    /** The horizontal anchor the box and its lines are drawn at. */
    public static int getTop(ChoiceMenu menu) {
        return menu.anchorX;
    }

    /** The height of the box. */
    public static int getLineHeight(ChoiceMenu menu) {
        return menu.boxHeight;
    }

    /** How far the lines sit inside the box above its bottom edge. */
    public static int getLineOffset(ChoiceMenu menu) {
        return menu.inset;
    }

    /** The unit an entry belongs to (drawn beside its text), or null. */
    public static Unit2 getImage(TimedEntry entry) {
        return entry == null ? null : entry.owner;
    }

    public static boolean isFlipped() {
        return flipped;
    }

    public static String[] split(String text, String separator, int index) {
        return MathUtils.splitAtIndex(text, separator, index);
    }

    public static void drawText(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void translate(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }
}
