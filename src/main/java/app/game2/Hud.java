package app.game2;

/**
 * The in-game heads-up display: a bar of the given size with an icon, the level and the HUD's
 * items.
 */
public class Hud {
    public static Hud INSTANCE = new Hud();
    public static int width;
    public static int height;
    public static int margin;
    public static int mode;
    public static short level;
    public static BitmapWrapper icon;
    public static ObjectList items = new ObjectList();

    /** Draws the bar's background and its icon. */
    public void draw(DrawCanvas canvas) {
        canvas.drawRect(0, 0, width, height, true);
        drawIcon(canvas, icon);
    }

    public void drawIcon(DrawCanvas canvas, BitmapWrapper image) {
        if (image != null) {
            canvas.drawBitmap(image, margin, margin, 0);
        }
    }

    public static void paint(DrawCanvas canvas) {
        INSTANCE.draw(canvas);
        drawOverlay(canvas);
    }

    /** Draws the level at the bar's right end. */
    public static void drawOverlay(DrawCanvas canvas) {
        TextMetrics font = GameUtils.normalFont();
        if (font != null) {
            font.drawText(canvas, String.valueOf(level), width - margin, margin, 1);
        }
    }

    public static void reset() {
        mode = 0;
        level = 0;
        icon = null;
        items.removeAllElements();
    }
}
