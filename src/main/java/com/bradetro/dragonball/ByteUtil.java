package com.bradetro.dragonball;

import app.game.GameScreen;
import app.game2.BattleScreen;
import app.game2.Camera;
import app.game2.Connection;
import app.game2.Creature;
import app.game2.DialogView2;
import app.game2.FileStore;
import app.game2.FontData;
import app.game2.Fighter2;
import app.game2.GameScene;
import app.game2.Limits;
import app.game2.ScreenView;
import app.game2.Settings;
import app.game2.SoundManager;
import app.game2.StringConfig;
import app.game2.TextMetrics;

import java.util.Vector;

import util.Beacon;

/**
 * Static accessors of the login scene (app.game2.GameScene), the fighters (app.game2.Fighter2) and
 * the row view app.game2.GameView. Not app.game2.ByteUtil.
 */
public final class ByteUtil {

    /** Width of a menu button: the 76-pixel strip a single-line button is drawn in. */
    private static final int BUTTON_WIDTH = 76;

    /** The view shown while the scene waits for the server. */
    private static final ScreenView WAIT_VIEW = new ScreenView();

    private ByteUtil() {
    }

    /** Guard predicate: a value of 0 or below lets the guarded accessors act. */
    public static int guardValue() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String convert(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** Whether sound is switched on in the settings. */
    public static boolean hasSound() {
        return Beacon.level() > 0 ? Settings.soundOn : false;
    }

    /** Height of a line of the normal font. */
    public static int getFontHeight() {
        return Beacon.level() > 0 ? TextMetrics.normal.height() : 0;
    }

    public static int getButtonWidth() {
        return Beacon.level() > 0 ? BUTTON_WIDTH : 0;
    }

    /** The login scene shown now. */
    public static GameScene getScene() {
        return Beacon.level() > 0 ? GameScreen.scene : null;
    }

    public static int length(String text) {
        return Beacon.level() > 0 ? text.length() : 0;
    }

    public static String trim(String text) {
        return Beacon.level() > 0 ? text.trim() : null;
    }

    public static String getSeparator() {
        return Beacon.level() > 0 ? StringConfig.DEFAULT_SEPARATOR : null;
    }

    public static String getDefaultText() {
        return Beacon.level() > 0 ? StringConfig.defaultText : null;
    }

    public static String getMusicKey() {
        return Beacon.level() > 0 ? StringConfig.musicKey : null;
    }

    public static String getPlayerTwoLabel() {
        return Beacon.level() > 0 ? StringConfig.LABEL_B : null;
    }

    /** The scroll offset of the scene's background, before this tick's step. */
    public static int getScrollOffset() {
        return Beacon.level() > 0 ? Limits.scrollOffset : 0;
    }

    /** The view shown while the scene waits for the server. */
    public static ScreenView getWaitView() {
        return Beacon.level() > 0 ? WAIT_VIEW : null;
    }

    /** Shows a message with two buttons, on the left and right soft keys. */
    public static void showOptions(String text, DialogView2 left, DialogView2 right) {
        if (Beacon.level() > 0) {
            app.game2.GameCore.showDialog(null, text, left, null, right);
        }
    }

    /** The keys pressed since the last frame, by key index. */
    public static boolean[] getKeyStates() {
        return Beacon.level() > 0 ? app.game2.GameCore.pressedKeys : null;
    }

    public static void addCommand(Object menu, Object command) {
        if (Beacon.level() > 0) {
            ((Vector) menu).addElement(command);
        }
    }

    /** The menu state the scene starts in. */
    public static int getMenuState() {
        return Beacon.level() > 0 ? GameScreen.state : 0;
    }

    /** The text stored under name, or null when none is stored. */
    public static String loadString(String name) {
        return Beacon.level() > 0 ? FileStore.readText(name) : null;
    }

    public static boolean isConnected(Object connection) {
        return Beacon.level() > 0 ? ((Connection) connection).isConnected() : false;
    }

    /** The sound a row view's countdown plays. */
    public static int getSfx() {
        return Beacon.level() > 0 ? SoundManager.cueSlot10 : 0;
    }

    /** The key of the selected item. */
    public static int getKey() {
        return Beacon.level() > 0 ? BattleScreen.selectedItem : 0;
    }

    /** Left edge of the visible part of the field: the camera's x. */
    public static int minX() {
        return Beacon.level() > 0 ? Camera.x : 0;
    }

    public static int heightOf(Object creature) {
        return Beacon.level() > 0 ? ((Creature) creature).height : 0;
    }

    /** Loads the named font resource into fontData. */
    public static void setText(Object fontData, String name) {
        if (Beacon.level() > 0) {
            ((FontData) fontData).loadResource(name);
        }
    }

    /** The fighter's pending count; the fighter stays visible while it is above 0. */
    public static int countVisible(Object fighter) {
        return Beacon.level() > 0 ? ((Fighter2) fighter).pending : 0;
    }
}
