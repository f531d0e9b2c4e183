package app.game;

import app.core2.GameView;
import app.game2.AppBootstrap;
import app.game2.PagedGridScreen;
import app.game2.BitmapWrapper;
import app.game2.DialogView2;
import app.game2.DrawCanvas;
import app.game2.InputPanel;
import app.game2.IoStream;
import app.game2.ItemList;
import app.game2.Member;
import app.game2.MenuScreen;
import app.game2.ScreenUtils;
import app.game2.Table;
import app.game2.TableRow2;
import app.game2.TextMetrics;

/**
 * Helpers of the menu, board and paged-grid screens: their panels, the menu ids, text and
 * rectangle drawing, the tap state, and the menu items list.
 */
public class UiHelpers {

    /** Menu id shown now, the menu id queued next, the items list and the labels the screens set. */
    public static int currentId;
    public static int pendingId;
    public static ItemList items = new ItemList(8);
    public static String headLabel = "";
    public static String infoLabel = "";
    public static String subtitleText = "";
    /** Height of the header band of the paged grid, and its colour. */
    public static int headerHeight = 20;
    public static int headerColor = 0xFF202040;

    /** Guard predicate (the real path is taken below zero). */
    public static int gateA() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String emptyText() {
        return "";
    }

    public static String getHeadLabel() {
        return headLabel;
    }

    public static String infoLabel() {
        return infoLabel;
    }

    public static String subtitleText() {
        return subtitleText;
    }

    public static TextMetrics bodyFont() {
        return TextMetrics.normal;
    }

    public static void drawText(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    /** Fills the header band across the top of the screen. */
    public static void drawHeader(DrawCanvas canvas) {
        canvas.drawColorRect(0, 0, GameScreen.width, headerHeight, 255, headerColor);
    }

    public static void fillRect(DrawCanvas canvas, int x, int y, int width, int height) {
        canvas.fillRect(x, y, width, height);
    }

    public static void setColor(DrawCanvas canvas, int color) {
        canvas.painter.setColor(color);
    }

    public static void translate(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    public static int widthOf(BitmapWrapper image) {
        return image.getWidth();
    }

    public static void paintPanel(InputPanel panel, DrawCanvas canvas) {
        panel.draw(canvas);
    }

    /** The menu's selection panel, and its bottom panel. */
    public static InputPanel selectPanel(MenuScreen screen) {
        return screen.panelC;
    }

    public static InputPanel bottomPanel(MenuScreen screen) {
        return screen.panelG;
    }

    public static void onTouchDown(MenuScreen screen) {
        screen.touching = true;
    }

    public static int currentId() {
        return currentId;
    }

    public static void setId(int id) {
        currentId = id;
    }

    public static void setPending(int id) {
        pendingId = id;
    }

    public static void resetState() {
        currentId = 0;
        pendingId = 0;
    }

    public static int stateKey() {
        return GameScreen.state;
    }

    public static ItemList itemsList() {
        return items;
    }

    public static int countItems(ItemList list) {
        return list.size();
    }

    /** Whether input may act now (not locked by a running screen change). */
    public static boolean canAct() {
        return !GameScreen.inputLocked;
    }

    /** Whether a game of that table kind is running. */
    public static boolean isBusy(int kind) {
        return Table.kind == kind && Table.currentState != 0;
    }

    /** A new tap on the surface this frame (the screen's flush at the end of its input consumes it). */
    public static boolean justPressed() {
        return AppBootstrap.tapped;
    }

    public static int listX() {
        return PagedGridScreen.labelX;
    }

    public static String[] getLines(DialogView2 view) {
        return view.lines;
    }

    public static boolean isSpecial(DialogView2 view) {
        return view.flags != 0;
    }

    public static int slotHeight(Member member) {
        return member.count;
    }

    /** The command menu on show: the id of its title, its commands (soft buttons) and the selected one. */
    public static int menuId;
    public static IoStream menu;
    public static int menuSelection;

    /** Shows a command menu (a list of soft buttons) with the given entry selected. */
    public static void showMenu(int id, IoStream commands, int selected) {
        menuId = id;
        menu = commands;
        menuSelection = selected;
        CallDispatcher.board().bind(commands, selected);
    }

    /** Clears a table row's dialog: the row is no longer ready, nor the row in use. */
    public static void clearDialog(TableRow2 row) {
        row.ready = false;
        if (TableRow2.current == row) {
            TableRow2.current = null;
        }
    }

    /** Whether the touch lies in the rectangle (x, y, width, height). */
    public static boolean canMove(int x, int y, int width, int height) {
        return ScreenUtils.contains(x, y, width, height);
    }

    /** Where the key occurs in the text, -1 when it does not. */
    public static int compareKey(String text, String key) {
        return text.indexOf(key);
    }

    /** The view is done with this change: it is asked to draw again. */
    public static void release(GameView view) {
        view.refresh();
    }
}
