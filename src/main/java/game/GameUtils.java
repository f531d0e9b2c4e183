package game;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bradetro.dragonball.MainActivity;

import app.game2.AppBootstrap;
import app.game2.BitmapWrapper;
import app.game2.Connection;
import app.game2.DrawCanvas;
import app.game2.GameScene;
import app.game2.InputPanel;
import app.game2.MainScreen;
import app.game2.PopupMenu;
import app.game2.SaveData;
import app.game2.SocketConnection;
import app.game2.StringConfig;
import app.game2.TextMetrics;
import app.game2.TileMap;
import app.game2.TimeFormatter;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Static accessor hub of the package: the layouts of the activity, the connection's state and
 * writes, the login scene's panel and sound flag, the tile map's tables and images, and drawing
 * wrappers. Each accessor runs behind one of the guard predicates declared here.
 */
public final class GameUtils {
    private GameUtils() {
    }

    /** Guard predicates: each returns the value that takes the real path at its comparisons. */
    public static int activeCount() {
        return 1;
    }

    public static int checkValue() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    /** Non-negative: TileMap hands out its string table only then. */
    public static int isLoaded() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static int abs(int value) {
        return Math.abs(value);
    }

    /** The scroll view that holds the content layout. */
    public static ScrollView rootId() {
        return activeCount() > 0 ? MainActivity.scrollView : null;
    }

    /** The layout the text field is attached to. */
    public static RelativeLayout contentId() {
        return activeCount() > 0 ? MainActivity.contentLayout : null;
    }

    /** The current counter of MainActivity, from which nextCounter() counts on. */
    public static int nextId() {
        return activeCount() > 0 ? MainActivity.counter : 0;
    }

    public static boolean isOpen(Object connection) {
        return stateCode() > 0 ? ((Connection) connection).isOpen() : false;
    }

    /** The queue runs while its connection is open. */
    public static boolean valid(Object connection) {
        return stateCode() > 0 ? ((Connection) connection).isOpen() : false;
    }

    public static boolean isStarted(Object connection) {
        return stateCode() > 0 ? ((Connection) connection).isConnected() : false;
    }

    public static int sentBytesOf(Object connection) {
        return stateCode() >= 0 ? ((Connection) connection).sentBytes : 0;
    }

    public static void writeShort(Object out, int value) throws IOException {
        if (stateCode() > 0) ((DataOutputStream) out).writeShort(value);
    }

    public static void setFlag(Object socket, boolean flag) {
        if (checkValue() >= 0) ((SocketConnection) socket).setOption(flag);
    }

    /** The host column of the server table. */
    public static String[] serverAddresses() {
        return stateCode() >= 0 ? MainScreen.values : null;
    }

    /** Opens the link {@code url} in the browser, from the activity {@code root}. */
    public static void startGame(Object root, Object url) {
        if (guardValue() >= 0) ((MainActivity) root).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) url)));
    }

    public static InputPanel getPanelB(Object scene) {
        return guardValue() >= 0 ? ((GameScene) scene).panelB : null;
    }

    public static boolean isSoundOn(Object scene) {
        return guardValue() >= 0 ? ((GameScene) scene).soundOn : false;
    }

    public static InputPanel toFocusable(Object panel) {
        return guardValue() >= 0 ? (InputPanel) panel : null;
    }

    /** The popup menu open over the scene, if any. */
    public static PopupMenu getSceneRef() {
        return guardValue() >= 0 ? PopupMenu.current : null;
    }

    public static TextMetrics getSharedFont() {
        return guardValue() >= 0 ? TextMetrics.normal : null;
    }

    public static void drawTile(Object canvas, Object image, int x, int y, int anchor) {
        if (guardValue() >= 0) ((DrawCanvas) canvas).drawBitmap((BitmapWrapper) image, x, y, anchor);
    }

    public static void drawAt(Object canvas, Object image, int x, int y, int anchor) {
        if (checkValue() >= 0) ((DrawCanvas) canvas).drawBitmap((BitmapWrapper) image, x, y, anchor);
    }

    /** True once the finger is lifted. */
    public static boolean isTouchReleased() {
        return checkValue() >= 0 ? !AppBootstrap.touching : false;
    }

    /** The flags of each map cell. */
    public static int[] getFlags() {
        return checkValue() >= 0 ? TileMap.tileFlags : null;
    }

    /** The tile ids of each map, matched entry by entry with the map's flag table. */
    public static int[][] getFrameIds() {
        return checkValue() >= 0 ? TileMap.tileIdGrid : null;
    }

    public static BitmapWrapper getPlayerImage() {
        return checkValue() >= 0 ? TileMap.playerImage : null;
    }

    /** The game type the bootstrap was last started with (0 before the first start). */
    public static int gameType() {
        return activeCount() > 0 ? AppBootstrap.gameType : 0;
    }

    /** The session number that resource names carry, as the actors' file names do. */
    public static int getNameText() {
        return isLoaded() >= 0 ? app.game.GameUtils.sessionId() : 0;
    }

    /** Label of the sound menu entry, shown while the stored sound setting is on. */
    public static String getSoundKey() {
        return guardValue() >= 0 ? StringConfig.soundKey : null;
    }

    /** Label of the button that confirms watching an ad. */
    public static String getAdLabel() {
        return guardValue() >= 0 ? StringConfig.adLabel : null;
    }

    /** The help text the login scene shows (message 1003). */
    public static String getHelpText() {
        return guardValue() >= 0 ? StringConfig.helpText : null;
    }

    /** Marks the save record as waiting to be written, so the name written next goes out with it. */
    public static void saveName(Object saveData) {
        if (guardValue() >= 0) ((SaveData) saveData).pendingSave = true;
    }

    /** Asks the game surface to be drawn again. */
    public static void requestRepaint() {
        if (guardValue() >= 0 && AppBootstrap.surface != null) AppBootstrap.surface.refresh();
    }

    /** The busy flag: nothing of the login scene's frame runs while it is set. */
    public static boolean isBusyFlag() {
        return guardValue() >= 0 ? TimeFormatter.busyFlag : false;
    }

    /** True while a tap on the surface waits to be taken (set on touch-down). */
    public static boolean isVisibleFlag() {
        return checkValue() >= 0 ? AppBootstrap.tapped : false;
    }

    /** True while the map is shown in its event mode, where the stage list does not apply. */
    public static boolean isEventActive() {
        return app.game2.TileMap.tileMode == 2;
    }

    /** True while the map's tiles are not drawn (any tile mode but the plain one). */
    public static boolean isSomeMode() {
        return app.game2.TileMap.tileMode != 0;
    }

    /** Marks the game busy while the menu state is not idle. */
    public static void setBusy(int menuState) {
        app.game2.TimeFormatter.busyFlag = menuState != 0;
    }

    /** Sets the start code of the bootstrap (not its code, which holds the chosen server's port). */
    public static void setCode(app.game2.AppBootstrap bootstrap, byte code) {
        app.game2.AppBootstrap.startCode = code;
    }

    /** Marks the table dirty and places its cursor. */
    public static void setFlags(boolean dirty, int cursorX, int cursorY) {
        app.game.AppHelpers.resetFlags(dirty, cursorX, cursorY);
    }

    /** Advances the runtime by one tick. */
    public static void tick() {
        app.game.GameRuntime.tick();
    }
}
