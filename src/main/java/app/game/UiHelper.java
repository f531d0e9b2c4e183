package app.game;

import app.game2.BaseCodec;
import app.game2.BoardLayout;
import app.game2.Connection;
import app.game2.DialogView;
import app.game2.DialogView2;
import app.game2.DrawCanvas;
import app.game2.Estimator;
import app.game2.MathUtils;
import app.game2.Point;
import app.game2.TextMetrics;

import java.util.Random;

/**
 * Helpers of the dialog views and board layout: the prompt and top dialog, text drawing and
 * splitting, canvas translation, the board's direction sector, log and error reporting.
 */
public class UiHelper {

    /** The unit suffix the info panel appends, and whether the info panel shows its other layout. */
    public static String suffix = "";
    public static boolean altMode;

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeFrame(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static void drawCentered(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void drawString(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void translate(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    public static String[] split(String text, String separator, int index) {
        return MathUtils.splitAtIndex(text, separator, index);
    }

    public static DialogView2 getBackView(DialogView dialog) {
        return dialog.backView;
    }

    public static DialogView getPromptDialog() {
        return DialogView.promptDialog;
    }

    public static DialogView getPrompt() {
        return DialogView.promptDialog;
    }

    public static DialogView getTopDialog() {
        return DialogView.currentDialog;
    }

    public static void setActiveScroll(Estimator estimator) {
        DialogView.estimator = estimator;
    }

    /** The server connection the dialogs send their text on. */
    public static Connection getContext() {
        return GameController.connection;
    }

    public static TextMetrics getFooterFont() {
        return TextMetrics.small;
    }

    public static String getSuffix() {
        return suffix;
    }

    public static boolean isAltMode() {
        return altMode;
    }

    /** Width of the board: its tile count times the cell size. */
    public static int getBoardWidth(BoardLayout layout) {
        return layout.tileCount * layout.cellSize;
    }

    /** The 15-degree sector (0..23) of the direction from the board's centre to the point. */
    public static int indexOf(BoardLayout layout, Point point) {
        int degrees = (int) Math.round(Math.toDegrees(Math.atan2(point.y, point.x)));
        if (degrees < 0) {
            degrees += 360;
        }
        return (degrees / 15) % 24;
    }

    public static int nextValue(Random random) {
        return random.nextInt();
    }

    /** Draws the soft keys of the screen under a dialog. */
    public static void paintBackground(BaseCodec screen, DrawCanvas canvas) {
        GameHelper.drawBackground(screen, canvas);
    }

    public static void showMessage(String text) {
        GameScreen.showMessage(text);
    }

    public static void logEvent(String text) {
        System.out.println(text);
    }

    public static void reportError(Exception e) {
        e.printStackTrace();
    }
}
