package app.game2;

/**
 * Guarded helpers of the login scene: screen width, text anchor, labels, the connection, the
 * stored settings and a framed box.
 */
public class DisplayUtil {

    /** Display mode of the scene (0 = normal). */
    public static int mode;

    public static int guardValue() {
        return -1;
    }

    /** Width of the screen in logical pixels. */
    public static int getScreenWidth() {
        return guardValue() < 0 ? ParcelHelpers.getScreenWidth() : 0;
    }

    /** Anchor of text drawn against the right edge: 1, the text ends at x (CanvasPainter.drawText). */
    public static int getAnchor() {
        return guardValue() < 0 ? 1 : 0;
    }

    public static String toText(StringBuilder builder) {
        return guardValue() < 0 ? builder.toString() : null;
    }

    public static Connection getConnection() {
        return guardValue() < 0 ? Connection.findInstance() : null;
    }

    public static String getYesLabel() {
        return guardValue() < 0 ? StringConfig.YES_LABEL : null;
    }

    public static String getMoreLabel() {
        return guardValue() < 0 ? StringConfig.MORE_LABEL : null;
    }

    public static String getPlayerOneLabel() {
        return guardValue() < 0 ? StringConfig.PLAYER_ONE_LABEL : null;
    }

    public static String getOptionKey() {
        return guardValue() < 0 ? StringConfig.OPTION_KEY : null;
    }

    public static void setMode(int mode) {
        if (guardValue() < 0) DisplayUtil.mode = mode;
    }

    /** The int setting stored under name (ScreenUtil.saveInt writes it), or -1 when none is stored. */
    public static int readInt(String name) {
        return guardValue() < 0 ? Storage.readInt(name) : 0;
    }

    public static void saveString(String name, String text) {
        if (guardValue() < 0) FileStore.writeText(name, text);
    }

    /** A window panel (PopupMenu.drawPanel): the tiled window style when tiled, else a colour fill with corner sprites. */
    public static void drawBox(DrawCanvas canvas, int x, int y, int width, int height, int color, boolean tiled) {
        if (guardValue() < 0) PopupMenu.drawPanel(canvas, x, y, width, height, color, tiled);
    }
}
