package app.game2;

import java.io.IOException;
import java.util.Vector;

import com.bradetro.dragonball.GameHelper;

/**
 * Helpers of the dialogs, receipt lines and lists: the clock, decoding, fonts, list access,
 * dialog and button queries, touch tests and building a selection request.
 */
public class ViewUtils {

    public static int isReady() {
        return 1;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long nowTicks() {
        return System.currentTimeMillis();
    }

    public static String decodeSep(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String readText(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String unpack(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static void append(StringBuilder builder, Object value) {
        builder.append(value);
    }

    public static void appendInt(StringBuilder builder, int value) {
        builder.append(value);
    }

    /** The unit written after an amount. */
    public static String unit() {
        return StringConfig.DEFAULT_SUFFIX;
    }

    public static TextMetrics getLargeFont() {
        return TextMetrics.large;
    }

    public static TextMetrics getSmallFont() {
        return TextMetrics.small;
    }

    public static TextMetrics mediumFont() {
        return TextMetrics.normal;
    }

    /** Clears the screen to black behind a view. */
    public static void drawBackground(DrawCanvas g) {
        ScreenState.drawBackground(0, g);
    }

    public static Object elementAt(Object list, int index) {
        return at(list, index);
    }

    public static Object get(Object list, int index) {
        return at(list, index);
    }

    public static Object itemAt(Object list, int index) {
        return at(list, index);
    }

    private static Object at(Object list, int index) {
        Vector<?> items = (Vector<?>) list;
        return items != null && index >= 0 && index < items.size() ? items.elementAt(index) : null;
    }

    public static String[] getLines(DialogView dialog) {
        return dialog.lines;
    }

    public static DialogView2 getPromptView(DialogView dialog) {
        return dialog.promptView;
    }

    /** Number of star icons the dialog shows: its step. */
    public static byte getStarCount(DialogView dialog) {
        return dialog.step;
    }

    /** True when the button has been pressed. */
    public static boolean isClicked(DialogView2 button) {
        return button != null && button.active;
    }

    public static boolean isVisible(DialogView2 button) {
        return button != null && button.visible;
    }

    public static boolean isDragging(Estimator estimator) {
        return estimator.tracking;
    }

    /** Items per page of a scrolled list. */
    public static int spanOf(Estimator estimator) {
        return estimator.itemsPerPage;
    }

    public static byte kindOf(ReceiptLine line) {
        return line.kind;
    }

    public static String[] linesOf(ReceiptLine line) {
        return line.words;
    }

    /** True when a finger is down within the box. */
    public static boolean isTouched(int x, int y, int width, int height) {
        return AppBootstrap.touching && isPointerIn(x, y, width, height);
    }

    /** True when the last touch lies within the box. */
    public static boolean isPointerIn(int x, int y, int width, int height) {
        return AppBootstrap.touchX >= x && AppBootstrap.touchX < x + width
                && AppBootstrap.touchY >= y && AppBootstrap.touchY < y + height;
    }

    /** A board has a side panel only when there is a board. */
    public static boolean isEnabled(Board board) {
        return board != null;
    }

    /** Width of a board's side panel; boards carry none of their own. */
    public static int getPanelWidth(Board board) {
        return 0;
    }

    /** The slot selected on the paged grid while a key is given, else null. */
    public static Object getSelection(Object key) {
        return key == null ? null : ScreenUtils.selected;
    }

    public static Tile[] getTiles(Frame frame) {
        return frame.tiles;
    }

    /** A select request for an item: a select record holding the item's index in its list. */
    public static Packet createRequest(Object item) {
        Packet request = new Packet(RecordWriter.CMD_SELECT);
        try {
            request.getDataOut().writeInt(((Item) item).itemSlot);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return request;
    }
}
