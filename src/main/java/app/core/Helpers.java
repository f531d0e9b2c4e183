/*
 * Routes calls from across the game through static one-line methods that read a static field, read
 * a field of an object passed in as Object, or call one method on it. Every method from codeOf
 * onward first calls one of the guard predicates helpersLevel, flagE, gate or getState and
 * compares the result with zero. All of these return -1, so the call goes through, and the 0,
 * false, null or do-nothing branch is only the fallback for a guard result of zero or more. Object
 * parameters are cast to the engine, Android or JDK type the method needs, so any other type
 * throws ClassCastException. Apart from the numberKeys listener, no state is kept here: each value
 * is read from other classes' static fields at call time.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.text.InputType;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetro.dragonball.GameHelper;
import com.bradetro.dragonball.MainActivity;

import app.core2.GameView;
import app.game.GameController;
import app.game2.ActivityController;
import app.game2.Actor;
import app.game2.Actor2;
import app.game2.Actor3;
import app.game2.ActorSprite;
import app.game2.ActorState;
import app.game2.AppBootstrap;
import app.game2.AssetRegistry;
import app.game2.BallSprite;
import app.game2.BaseCodec;
import app.game2.BattleScreen;
import app.game2.BitmapWrapper;
import app.game2.BoardLayout;
import app.game2.BoardRenderer;
import app.game2.BoardScreen;
import app.game2.BoardView;
import app.game2.Bootstrap;
import app.game2.Bouncer;
import app.game2.Bubble;
import app.game2.BubbleGame;
import app.game2.CanvasPainter;
import app.game2.CharacterProfile;
import app.game2.ChatBox;
import app.game2.ChoiceMenu;
import app.game2.Connection;
import app.game2.ConnectionManager;
import app.game2.Creature;
import app.game2.Dialog;
import app.game2.DialogView;
import app.game2.DialogView2;
import app.game2.DrawCanvas;
import app.game2.Endpoint;
import app.game2.EntryMap;
import app.game2.Estimator;
import app.game2.Fighter;
import app.game2.Fighter2;
import app.game2.FontData;
import app.game2.FrameTimer;
import app.game2.Game;
import app.game2.GameCharacter;
import app.game2.GameDialog;
import app.game2.GameScene;
import app.game2.GameScreen2;
import app.game2.GameScreen3;
import app.game2.GameState;
import app.game2.GameTicker;
import app.game2.GameView2;
import app.game2.Glyph;
import app.game2.GlyphBlock;
import app.game2.HudPainter;
import app.game2.HudScreen;
import app.game2.InfoPanel;
import app.game2.Input;
import app.game2.InputPanel;
import app.game2.ItemInfo;
import app.game2.ItemKind;
import app.game2.ItemList2;
import app.game2.ItemTemplate;
import app.game2.LayoutBox;
import app.game2.LayoutConfig;
import app.game2.ListView;
import app.game2.MainScreen;
import app.game2.MathUtils;
import app.game2.Member;
import app.game2.MenuScreen;
import app.game2.MenuScreen2;
import app.game2.MenuScreen3;
import app.game2.OptionFlags;
import app.game2.OverlayText;
import app.game2.Packet;
import app.game2.PagedGridScreen;
import app.game2.PeriodicReporter;
import app.game2.PlayerState;
import app.game2.Point;
import app.game2.PopupMenu;
import app.game2.ProgressBar;
import app.game2.QueueDispatcher;
import app.game2.RadarDial;
import app.game2.Record;
import app.game2.RecordWriter;
import app.game2.Renderable2;
import app.game2.Requester;
import app.game2.ResourceLoader;
import app.game2.SaveData;
import app.game2.Session;
import app.game2.ShotAimer;
import app.game2.SlotRenderer;
import app.game2.SoundManager;
import app.game2.SoundManager2;
import app.game2.Sprite;
import app.game2.Sprite2;
import app.game2.SpriteDrawer;
import app.game2.SpriteEntity;
import app.game2.SpriteFrame;
import app.game2.StatusManager;
import app.game2.StringConfig;
import app.game2.Table;
import app.game2.Target;
import app.game2.TextDialog;
import app.game2.TextMetrics;
import app.game2.Ticker;
import app.game2.TileMap;
import app.game2.TimeFormatter;
import app.game2.TimeLabel;
import app.game2.Unit;
import app.game2.Unit2;
import app.game2.Version;
import app.game2.WindowFrame;

import engine.ChatEntry;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Static call-through hub of the engine core. Each accessor runs only when its guard value passes;
 * otherwise it does nothing or returns a zero/null default. The guard predicates at the top give
 * the values the accessors compare against.
 */
public class Helpers {

    /** The active tab (0, 1 or 2): the item slot last chosen on the screen base. */
    public static int activeTab() {
        return BaseCodec.activeSlot;
    }

    /**
     * Returns the constant -1. For every int predicate in this block, a negative result is the
     * passing value for the guard-below-zero tests the accessors make.
     */
    public static int check() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    public static int checkValue() {
        return -1;
    }

    /**
     * One of the four guards the accessors test, for example in decode, drawFrame and drawLabel.
     * Because it returns -1, their flagE() < 0 test holds on every call.
     */
    public static int flagE() {
        return -1;
    }

    /**
     * Guard tested by accessors such as decodeByte, drawBackground and both drawText overloads.
     * Its -1 result makes gate() < 0 true, so their calls always run.
     */
    public static int gate() {
        return -1;
    }

    public static int getCount() {
        return -1;
    }

    /** The reporter's running countdown; its report is sent when it reaches 0. */
    public static int getCounter() {
        return PeriodicReporter.countdown;
    }

    public static int getCounterState() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    /** Default draw anchor flags (0, top left); also the value that lets the encoded table through. */
    public static int getFlags() {
        return 0;
    }

    public static int getIdleState() {
        return -1;
    }

    public static int getMode() {
        return -1;
    }

    public static int getOffset() {
        return -1;
    }

    /**
     * Guard tested by accessors such as decodeFrames, drawBody and cancelAll. It returns -1, so
     * getState() < 0 holds and those accessors never take their fallback.
     */
    public static int getState() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int helperState() {
        return -1;
    }

    /**
     * Guard tested by accessors such as codeOf, drawEntityLayer, drawValue and resume. Its -1
     * result makes helpersLevel() < 0 true on every call.
     */
    public static int helpersLevel() {
        return -1;
    }

    public static int isEmpty() {
        return -1;
    }

    /** A tap was lifted this frame: the main menu takes its buttons by touch rather than by keys. */
    public static boolean isLocked() {
        return AppBootstrap.released;
    }

    public static int isReady() {
        return -1;
    }

    public static int phase() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static int screenState() {
        return -1;
    }

    public static int stateValue() {
        return -1;
    }

    public static int status() {
        return -1;
    }

    public static int verify() {
        return -1;
    }

    public static int getLevel() {
        return -1;
    }

    /**
     * Returns the first char of the String widened to int, its UTF-16 code unit: "A" gives 65.
     * code must be a non-empty String. A null throws NullPointerException, an empty String throws
     * StringIndexOutOfBoundsException, and any other type throws ClassCastException.
     */
    public static int codeOf(Object code) {
        return helpersLevel() < 0 ? ((String) code).charAt(0) : 0;
    }

    /**
     * Passes the short table slice to GameHelper.decode unchanged and returns its String, so
     * offset, length and key keep whatever ranges GameHelper.decode needs. decodeFrames,
     * decodeSection, decodeSeparator, decodeString, decodeText, encode, getSuffix with a table,
     * readChars, readPart, slice and unpack make this same call and differ only in the guard they
     * test.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        return flagE() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    /**
     * Casts loader to ResourceLoader and returns its decode of the single byte. The fallback is
     * written as (byte) 0 so that both branches have the byte type the method returns.
     */
    public static byte decodeByte(Object loader, byte value) {
        return gate() < 0 ? ((ResourceLoader) loader).decode(value) : (byte) 0;
    }

    public static String decodeFrames(short[] table, int offset, int length, int key) {
        return getState() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String decodeSection(short[] table, int offset, int length, int key) {
        return helpersLevel() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String decodeSeparator(short[] table, int offset, int length, int key) {
        return flagE() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return gate() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return getState() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    /**
     * Returns the shared TextMetrics.normal reference itself. getDefaultFont, getFont and
     * getPlainFont read the same field under other guards, so a caller gets one font object
     * whichever of them it uses.
     */
    public static TextMetrics defaultFont() {
        return helpersLevel() < 0 ? TextMetrics.normal : null;
    }

    public static String defaultPosition() {
        return flagE() < 0 ? StringConfig.DEFAULT_VALUE : null;
    }

    /**
     * Returns the AppBootstrap reference stored in the static MainActivity.bootstrap field at the
     * moment of the call.
     */
    public static AppBootstrap defaultTarget() {
        return gate() < 0 ? MainActivity.bootstrap : null;
    }

    public static String defaultText() {
        return getState() < 0 ? StringConfig.DEFAULT_TEXT : null;
    }

    public static int deltaOf(Object layout) {
        return helpersLevel() < 0 ? ((LayoutConfig) layout).vy : 0;
    }

    public static GameDialog dialog() {
        return flagE() < 0 ? GameScreen2.dialog : null;
    }

    /**
     * Forwards image and the four ints to DrawCanvas.drawBackground in the same order, with the
     * canvas moved from the last parameter to the receiver. image must be a BitmapWrapper.
     */
    public static void drawBackground(Object image, int x, int y, int offset, int hudY, Object canvas) {
        if (gate() < 0) {
            ((DrawCanvas) canvas).drawBackground((BitmapWrapper) image, x, y, offset, hudY);
        }
    }

    /**
     * The argument order differs from drawBackground: entity comes first, then canvas, then image,
     * and the SpriteEntity does the drawing rather than the canvas.
     */
    public static void drawBody(Object entity, Object canvas, Object image) {
        if (getState() < 0) {
            ((SpriteEntity) entity).drawBody((DrawCanvas) canvas, (BitmapWrapper) image);
        }
    }

    public static void drawEntityLayer(Object entity, Object canvas) {
        if (helpersLevel() < 0) {
            ((SpriteEntity) entity).drawLayer((DrawCanvas) canvas);
        }
    }

    /**
     * Only saves the canvas state. drawGauge, blend, clipStart, prepare and saveClip make the same
     * single save() call, and restoreClip is the helper in this class that calls restore().
     */
    public static void drawFrame(Object canvas) {
        if (flagE() < 0) {
            ((DrawCanvas) canvas).save();
        }
    }

    public static void drawGauge(Object canvas) {
        if (gate() < 0) {
            ((DrawCanvas) canvas).save();
        }
    }

    /**
     * Calls drawTiled rather than a grid method; height and margin become drawTiled's fourth and
     * fifth arguments.
     */
    public static void drawGrid(Object image, int x, int y, int height, int margin, Object canvas) {
        if (getState() < 0) {
            ((DrawCanvas) canvas).drawTiled((BitmapWrapper) image, x, y, height, margin);
        }
    }

    /**
     * Draws the static OverlayText.icon at (x, y), passing 0 as the last argument. The field is
     * read on each call, so if OverlayText.icon is replaced, later calls draw the new icon.
     */
    public static void drawIcon(int x, int y, Object canvas) {
        if (helpersLevel() < 0) {
            ((DrawCanvas) canvas).drawBitmap(OverlayText.icon, x, y, 0);
        }
    }

    /**
     * drawLabel and drawTitle make the same drawColored call under different guards. text is cast
     * to String, and color goes through as a plain int.
     */
    public static void drawLabel(Object font, Object canvas, Object text, int x, int y, int anchor, int color) {
        if (flagE() < 0) {
            ((TextMetrics) font).drawColored((DrawCanvas) canvas, (String) text, x, y, anchor, color);
        }
    }

    /**
     * Passes the two points to DrawCanvas.drawGrid in the order x1, y1, x2, y2.
     */
    public static void drawLine(Object canvas, int x1, int y1, int x2, int y2) {
        if (gate() < 0) {
            ((DrawCanvas) canvas).drawGrid(x1, y1, x2, y2);
        }
    }

    /**
     * font is the receiver and outline goes in as drawShadowed's last TextMetrics argument. The
     * drawText overload whose last parameter is an Object makes the same call under gate.
     */
    public static void drawOutlined(Object font, Object canvas, Object text, int x, int y, int anchor, Object outline) {
        if (getState() < 0) {
            ((TextMetrics) font).drawShadowed((DrawCanvas) canvas, (String) text, x, y, anchor, (TextMetrics) outline);
        }
    }

    /** The text renderer (BattleScreen's paint) draws the text in the font given last. */
    public static void drawPanel(Object font, Object canvas, Object text, int x, int y, int anchor, Object outline) {
        if (helpersLevel() < 0) {
            ((TextMetrics) outline).drawText((DrawCanvas) canvas, (String) text, x, y, anchor);
        }
    }

    /** Text drawn through the renderer in the given style's paint. */
    public static void drawStyled(Object renderer, Object canvas, Object text, int x, int y, int anchor, Object style) {
        if (flagE() < 0) {
            // Calls app.game.GameHelper, not the imported GameHelper, and hands it the android
            // Paint held in the style's paint field. style must be an app.game2.Paint2.
            app.game.GameHelper.drawStyled((DrawCanvas) canvas, (String) text, x, y, anchor, ((app.game2.Paint2) style).paint);
        }
    }

    /** Draws the text in the font at (x, y) by the anchor flags; shadow is 1 for a shadowed text. */
    public static void drawText(Object font, Object canvas, Object text, int x, int y, int shadow, int anchor) {
        // A null text returns without drawing; of the draw helpers here, only this one checks for
        // null. Any other non-String text throws ClassCastException.
        if (gate() < 0 && text != null) {
            ((TextMetrics) font).drawText((DrawCanvas) canvas, (String) text, x, y, anchor);
        }
    }

    /**
     * Overload resolution picks this version when the last argument is a reference and the shadow
     * version above when it is an int literal. It makes the same drawShadowed call as
     * drawOutlined.
     */
    public static void drawText(Object font, Object canvas, Object text, int x, int y, int anchor, Object outline) {
        if (gate() < 0) {
            ((TextMetrics) font).drawShadowed((DrawCanvas) canvas, (String) text, x, y, anchor, (TextMetrics) outline);
        }
    }

    public static void drawTitle(Object font, Object canvas, Object text, int x, int y, int anchor, int color) {
        if (getState() < 0) {
            ((TextMetrics) font).drawColored((DrawCanvas) canvas, (String) text, x, y, anchor, color);
        }
    }

    /** Draws the loading bar, 100 pixels wide and filled to the percentage, centred across the canvas at y. */
    public static void drawValue(Object percent, int y, Object canvas) {
        if (helpersLevel() < 0) {
            DrawCanvas c = (DrawCanvas) canvas;
            // The bar is centred with (width - 100) / 2 and the fill is capped at 1.0. On a
            // 480-wide canvas, 45 starts at x 190 with fraction 0.45, and 150 is cut to 100,
            // giving 1.0. A 481-wide canvas also starts at 190 because of integer division.
            // percent is unboxed, so it must be a non-null Integer.
            c.drawBar(0xFF00C000, null, null, (c.getWidth() - 100) / 2, y, 100, Math.min(100, (Integer) percent) / 100f);
        }
    }

    /**
     * Sets both static flags to true. No helper in this class sets them back to false.
     */
    public static void enableAutoMode() {
        if (flagE() < 0) {
            // Auto-play picks the targets (auto mode) and walks the hero to them (auto-move).
            Unit2.autoMode = true;
            app.game2.GameTicker.autoMove = true;
        }
    }

    public static int getBaseY(Object board) {
        return gate() < 0 ? ((BoardRenderer) board).baseY : 0;
    }

    /**
     * EDITABLE makes a TextView keep its text as Editable, so the text can be changed in place
     * after setText.
     */
    public static TextView.BufferType getBufferType() {
        return getState() < 0 ? TextView.BufferType.EDITABLE : null;
    }

    public static int actorValue(Object fighter) {
        return helpersLevel() < 0 ? ((Fighter) fighter).energy : 0;
    }

    /**
     * Only stores mode in the panel's inputMode field. addToScreen, addView, setSlot and
     * showScreen make the same assignment under other guards, and nothing is added to any view.
     */
    public static void addChild(Object panel, int mode) {
        if (flagE() < 0) {
            ((InputPanel) panel).inputMode = mode;
        }
    }

    /**
     * Calls LayoutConfig.setup once on each call and keeps no flag to skip later calls.
     */
    public static void addLayout(Object layout) {
        if (gate() < 0) {
            ((LayoutConfig) layout).setup();
        }
    }

    public static void addToScreen(Object panel, int mode) {
        if (getState() < 0) {
            ((InputPanel) panel).inputMode = mode;
        }
    }

    public static void addView(Object panel, int mode) {
        if (helpersLevel() < 0) {
            ((InputPanel) panel).inputMode = mode;
        }
    }

    /**
     * angleIndex, angleOf and atan2 all return MathUtils.angleOf(dx, dy) with dx first. Nothing is
     * checked here, so a zero vector (0, 0) goes straight through to angleOf.
     */
    public static int angleIndex(int dx, int dy) {
        return flagE() < 0 ? MathUtils.angleOf(dx, dy) : 0;
    }

    public static int angleOf(int dx, int dy) {
        return gate() < 0 ? MathUtils.angleOf(dx, dy) : 0;
    }

    /**
     * Returns the same buffer it was given, so calls can be chained. text is cast to String, and
     * StringBuffer.append with a null String appends the four characters null.
     */
    public static StringBuffer append(StringBuffer buffer, Object text) {
        return getState() < 0 ? buffer.append((String) text) : null;
    }

    /**
     * Uses StringBuilder.append(Object), which appends String.valueOf(error). An exception is
     * added as its toString text and a null as null.
     */
    public static StringBuilder append(StringBuilder builder, Object error) {
        return helpersLevel() < 0 ? builder.append(error) : null;
    }

    public static StringBuffer appendBuffer(Object buffer, Object text) {
        return flagE() < 0 ? ((StringBuffer) buffer).append((String) text) : null;
    }

    public static StringBuffer appendToBuffer(Object buffer, Object text) {
        return gate() < 0 ? ((StringBuffer) buffer).append((String) text) : null;
    }

    public static StringBuffer appendValue(Object buffer, Object text) {
        return getState() < 0 ? ((StringBuffer) buffer).append((String) text) : null;
    }

    public static int atan2(int dx, int dy) {
        return helpersLevel() < 0 ? MathUtils.angleOf(dx, dy) : 0;
    }

    /**
     * Adds child under root with ViewGroup.addView. Android throws IllegalStateException if the
     * child already has a parent, so a view must be removed from its old parent before it can be
     * attached again.
     */
    public static void attachRoot(Object root, Object child) {
        if (flagE() < 0) {
            ((ViewGroup) root).addView((View) child);
        }
    }

    public static BitmapWrapper barImage() {
        return gate() < 0 ? Fighter2.resourceRef : null;
    }

    public static void blend(Object canvas) {
        if (getState() < 0) {
            ((DrawCanvas) canvas).save();
        }
    }

    public static TextMetrics boldFont() {
        return helpersLevel() < 0 ? TextMetrics.bold : null;
    }

    /**
     * Returns the String array from TextMetrics.wrap for the given width. wrap and wrapText make
     * the same call under other guards.
     */
    public static String[] buildText(Object font, Object text, int width) {
        return flagE() < 0 ? ((TextMetrics) font).wrap((String) text, width) : null;
    }

    /**
     * Casts the static GameView.appContext to Context before asking for the cache directory. If
     * that field is still null when this runs, getCacheDir throws NullPointerException.
     */
    public static File cacheDir() {
        return gate() < 0 ? ((Context) GameView.appContext).getCacheDir() : null;
    }

    /**
     * BACK and MENU with no text editor open: the board's open menu closes, else the message shown
     * closes, else the key goes back to the screen; the login form runs its own back handler and
     * the menu that opened it shows again. The splash holding at its exit prompt ends the program;
     * elsewhere it is left only by the exit item (8885).
     */
    public static void cancelAll() {
        if (getState() < 0) {
            // Copied once into a local so that the null check, hasChildren and release all act on
            // the same board.
            BoardView board = BoardView.current;
            // The branches are else-if, so one press handles only the first case that matches.
            // With a board menu open and a message shown, the first press releases the board and a
            // second press hides the message.
            if (board != null && app.game2.ViewOps.hasChildren(board)) {
                board.release();
            } else if (app.game.GameScreen.activeCodec instanceof GameScreen3 && GameScreen3.exitShown) {
                // This test comes before the message test, so at the splash exit prompt BACK ends
                // the activity even while a message is showing.
                MainActivity.instance.finish();
            } else if (app.game.GameScreen.activeDialog != null) {
                app.game.GameScreen.activeDialog.hide();
            } else if (app.game.GameScreen.activeCodec instanceof GameScene) {
                ((GameScene) app.game.GameScreen.activeCodec).onBack();
                // setNext runs after onBack and takes the owner from AppHelpers.getOwner. If the
                // active screen is neither a GameScreen3 at its prompt nor a GameScene, no board
                // menu is open and no dialog is up, the whole call does nothing.
                app.game2.ParcelHelpers.setNext(app.game.AppHelpers.getOwner());
            }
        }
    }

    public static boolean canPlay() {
        return helpersLevel() < 0 ? GameScreen2.playable : false;
    }

    public static boolean canSend(Object panel) {
        return flagE() < 0 ? ((InputPanel) panel).enabled : false;
    }

    public static boolean checkWindowReady(Object activity) {
        return gate() < 0 ? ((MainActivity) activity).busyFlag : false;
    }

    /**
     * Only asks the VM for a collection, and the VM may ignore the request. onReset and refresh
     * make the same System.gc() call.
     */
    public static void cleanup() {
        if (getState() < 0) {
            System.gc();
        }
    }

    /**
     * Writes false to MainScreen.inputLocked. No helper here ever sets it to true.
     */
    public static void clearLock() {
        if (helpersLevel() < 0) {
            MainScreen.inputLocked = false;
        }
    }

    /**
     * SoundPool.stop takes the stream id that play below returns, not the sound id that was loaded
     * into the pool.
     */
    public static void clearPool(Object pool, int stream) {
        if (flagE() < 0) {
            ((SoundPool) pool).stop(stream);
        }
    }

    public static void clipStart(Object canvas) {
        if (gate() < 0) {
            ((DrawCanvas) canvas).save();
        }
    }

    /**
     * Runs the screen's onLeave hook through its BaseCodec type. Which screen is current is not
     * changed here.
     */
    public static void close(Object scene) {
        if (getState() < 0) {
            ((BaseCodec) scene).onLeave();
        }
    }

    /**
     * Lexicographic String.compareTo returns a negative, zero or positive number: "abc" against
     * "abd" gives -1, which is 'c' minus 'd'. Both arguments must be non-null Strings.
     */
    public static int compare(Object a, Object b) {
        return helpersLevel() < 0 ? ((String) a).compareTo((String) b) : 0;
    }

    /**
     * Asks self for its refresh count against the other profile. Both arguments must be
     * CharacterProfile objects.
     */
    public static int computeRefresh(Object self, Object profile) {
        return flagE() < 0 ? ((CharacterProfile) self).refreshCountFor((CharacterProfile) profile) : 0;
    }

    /**
     * Hands the context's AssetManager to SoundManager2.setAssets. release further down is the
     * helper that calls SoundManager2.release.
     */
    public static void configure(Object context) {
        if (gate() < 0) {
            SoundManager2.setAssets(((Context) context).getAssets());
        }
    }

    /**
     * Returns what SpriteFrame.copy gives, typed as Object, so the caller must cast it back.
     */
    public static Object copy(Object frame) {
        return getState() < 0 ? ((SpriteFrame) frame).copy() : null;
    }

    public static int countOf(Object button) {
        return helpersLevel() < 0 ? ((DialogView2) button).count : 0;
    }

    public static Bootstrap current() {
        return flagE() < 0 ? Bootstrap.instance : null;
    }

    public static ChatEntry currentEntry() {
        return gate() < 0 ? ChatEntry.current : null;
    }

    public static FontData currentFont() {
        return getState() < 0 ? Bouncer.fontData : null;
    }

    public static Object currentSession() {
        return helpersLevel() < 0 ? ChoiceMenu.session : null;
    }

    public static Object currentSlot() {
        return flagE() < 0 ? PagedGridScreen.currentSlot : null;
    }

    public static String encode(short[] table, int offset, int length, int key) {
        return gate() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    /**
     * Calls TileMap.init each time it is called; this class keeps no flag to skip later calls.
     */
    public static void ensureInit() {
        if (getState() < 0) {
            TileMap.init();
        }
    }

    /** Shows the scene as the current screen. */
    public static void enterScene(Object scene) {
        if (helpersLevel() < 0) {
            app.game2.ParcelHelpers.showScreen(scene);
        }
    }

    /** The status for an empty select id: the login form's for its empty second field (getOkText). */
    public static String errorSound() {
        return flagE() < 0 ? StringConfig.TEXT_CONFIRM : null;
    }

    public static String errorTag() {
        return gate() < 0 ? StringConfig.DEFAULT_ERROR : null;
    }

    /**
     * find and lookup make the same EntryMap.get call, and the key goes in as an Object unchanged.
     */
    public static Object find(Object map, Object key) {
        return getState() < 0 ? ((EntryMap) map).get(key) : null;
    }

    public static DialogView2 findBuffer(Object screen) {
        return helpersLevel() < 0 ? ((BaseCodec) screen).leftBuffer : null;
    }

    public static int findCode(int id) {
        return flagE() < 0 ? GameScreen2.codeFor(id) : 0;
    }

    public static Object findEntry(Object sprite) {
        return gate() < 0 ? ((SpriteEntity) sprite).entry : null;
    }

    public static DialogView2 findOtherBuffer(Object screen) {
        return getState() < 0 ? ((BaseCodec) screen).rightBuffer : null;
    }

    public static void flush() {
        if (helpersLevel() < 0) {
            GameScene.flushInput();
        }
    }

    /**
     * Plain decimal text from String.valueOf: -42 gives "-42". intToText does the same, while
     * formatNumber goes through MathUtils.formatLong instead.
     */
    public static String formatName(int value) {
        return flagE() < 0 ? String.valueOf(value) : null;
    }

    public static String formatNumber(int value) {
        return gate() < 0 ? MathUtils.formatLong(value) : null;
    }

    /**
     * frameCount, frameCounter, frameTick, getFrame(), getTick, getTickOrigin, nextCount, tick and
     * tickCount all return the live GameController.frameCount. None of them advances it, so two
     * calls to nextCount within one frame give the same value.
     */
    public static int frameCount() {
        return getState() < 0 ? GameController.frameCount : 0;
    }

    public static int frameCounter() {
        return helpersLevel() < 0 ? GameController.frameCount : 0;
    }

    public static String frameName(Object state) {
        return flagE() < 0 ? ((ActorState) state).data : null;
    }

    public static int frameTick() {
        return gate() < 0 ? GameController.frameCount : 0;
    }

    public static int fullViewMode() {
        return getState() < 0 ? SpriteEntity.FULL_VIEW : 0;
    }

    public static Object getActiveMenu() {
        return helpersLevel() < 0 ? DialogView.activeMenu : null;
    }

    /**
     * getActiveRoot, getItems() and getPanels all make the same
     * ItemList2.getItems(MainActivity.itemList) call.
     */
    public static Vector getActiveRoot() {
        return flagE() < 0 ? ItemList2.getItems(MainActivity.itemList) : null;
    }

    public static String getAdKey() {
        return gate() < 0 ? StringConfig.DEFAULT_NOTICE : null;
    }

    public static Renderable2 getAdListener() {
        return getState() < 0 ? GameScene.adListener : null;
    }

    /**
     * Returns the sound cue held in SoundManager.cueSlot39. getClickId, getRateId and getVolumeId
     * read cueSlot28, cueSlot29 and cueSlot33 in the same way.
     */
    public static int getAlertId() {
        return helpersLevel() < 0 ? SoundManager.cueSlot39 : 0;
    }

    public static BitmapWrapper getAltBitmap() {
        return flagE() < 0 ? PopupMenu.highlightBitmap : null;
    }

    public static int[] getAngleSteps() {
        return gate() < 0 ? Actor3.angleSteps : null;
    }

    public static int getBaseX(Object ticker) {
        return getState() < 0 ? ((Ticker) ticker).baseX : 0;
    }

    public static BitmapWrapper getBitmap() {
        return helpersLevel() < 0 ? HudScreen.bitmap : null;
    }

    /**
     * Needs a raw android Bitmap. getWidth(Object), getWidthOf(Object), imageWidth, scaleOf and
     * widthOf(Object) need a BitmapWrapper instead, so passing one kind to the other's helper
     * throws ClassCastException.
     */
    public static int getBitmapWidth(Object bitmap) {
        return flagE() < 0 ? ((Bitmap) bitmap).getWidth() : 0;
    }

    public static String getBlank() {
        return gate() < 0 ? StringConfig.DEFAULT_STRING : null;
    }

    public static BoardRenderer getBoard() {
        return getState() < 0 ? BoardRenderer.current : null;
    }

    public static int getButtonY(Object button) {
        return helpersLevel() < 0 ? ((DialogView2) button).offsetY : 0;
    }

    public static MenuScreen3 getCached() {
        return flagE() < 0 ? MenuScreen3.instance : null;
    }

    /**
     * Reads the BaseCodec's centerBuffer. findBuffer and getLeftCommand read leftBuffer, and
     * findOtherBuffer reads rightBuffer.
     */
    public static Object getCenterCommand(Object menu) {
        return gate() < 0 ? ((BaseCodec) menu).centerBuffer : null;
    }

    public static Object getLeftCommand(Object menu) {
        return getState() < 0 ? ((BaseCodec) menu).leftBuffer : null;
    }

    public static int getClickId() {
        return helpersLevel() < 0 ? SoundManager.cueSlot28 : 0;
    }

    public static int getCode(Object label) {
        return flagE() < 0 ? ((TimeLabel) label).code : 0;
    }

    public static int getColorRes() {
        return gate() < 0 ? MainScreen.barColor : 0;
    }

    public static Object getContext() {
        return getState() < 0 ? GameView.appContext : null;
    }

    public static GameScreen2 getCoreState() {
        return helpersLevel() < 0 ? GameScreen2.instance : null;
    }

    public static Object getCurrentLayer() {
        return flagE() < 0 ? Actor2.layer : null;
    }

    public static int getCurrentMapId() {
        return gate() < 0 ? TileMap.mapId : 0;
    }

    public static BoardRenderer getCurrentRenderer() {
        return getState() < 0 ? BoardRenderer.current : null;
    }

    public static int getCurrentState() {
        return helpersLevel() < 0 ? Table.currentState : 0;
    }

    /**
     * Wall-clock milliseconds since the epoch, which jump when the device clock is changed.
     * nowMillis makes the same call.
     */
    public static long getCurrentTime() {
        return flagE() < 0 ? System.currentTimeMillis() : 0L;
    }

    public static int getCursorWidth() {
        return gate() < 0 ? InputPanel.cursorWidth : 0;
    }

    public static long getDeadline() {
        return getState() < 0 ? FrameTimer.lastTick : 0L;
    }

    public static int getDefaultFlags() {
        return helpersLevel() < 0 ? GameView2.defaultFlags : 0;
    }

    public static TextMetrics getDefaultFont() {
        return flagE() < 0 ? TextMetrics.normal : null;
    }

    /** Where the player is sent: its destination point. */
    public static Object getDefaultTarget() {
        // If GameHelper.getPlayer returns null, reading destination throws NullPointerException.
        // getPlayer below returns that same player.
        return gate() < 0 ? GameHelper.getPlayer().destination : null;
    }

    /** The ground item (map marker) the player heads for. */
    public static Object getDestination(Object player) {
        return getState() < 0 ? ((Unit2) player).marker : null;
    }

    public static String getDialogKey1() {
        return helpersLevel() < 0 ? StringConfig.DEFAULT_CONFIRM : null;
    }

    public static String getDialogKey2() {
        return flagE() < 0 ? StringConfig.DEFAULT_CANCEL : null;
    }

    public static Object getDialogLayer() {
        return gate() < 0 ? Dialog.layer : null;
    }

    public static Object getDialogs() {
        return getState() < 0 ? HudPainter.dialogs : null;
    }

    public static int getDialogX(Object dialog) {
        return helpersLevel() < 0 ? ((Dialog) dialog).left : 0;
    }

    public static int getDivisor(Object game) {
        return flagE() < 0 ? ((BubbleGame) game).divisor : 0;
    }

    public static int getDx(Object sprite) {
        return gate() < 0 ? ((Sprite2) sprite).dx : 0;
    }

    public static DrawCanvas getEffectCanvas() {
        return getState() < 0 ? Fighter.effectCanvas : null;
    }

    public static Object getEffects(Object actor) {
        return helpersLevel() < 0 ? ((Actor3) actor).effects : null;
    }

    public static int getEndRow() {
        return flagE() < 0 ? TileMap.endRow : 0;
    }

    public static Object getEntry(Object label) {
        return gate() < 0 ? ((TimeLabel) label).entry : null;
    }

    public static PrintStream getErrStream() {
        return getState() < 0 ? System.err : null;
    }

    public static int getEventType() {
        return helpersLevel() < 0 ? MenuScreen3.eventType : 0;
    }

    public static Object getFacing() {
        return flagE() < 0 ? Sprite2.facing : null;
    }

    public static DialogView2 getFirstDialog(Object screen) {
        return gate() < 0 ? ((MenuScreen3) screen).firstDialog : null;
    }

    public static int getFlagKey() {
        return getState() < 0 ? DialogView.flagKey : 0;
    }

    public static TextMetrics getFont() {
        return helpersLevel() < 0 ? TextMetrics.normal : null;
    }

    public static TextMetrics getFontB() {
        return flagE() < 0 ? TextMetrics.bold : null;
    }

    public static int getFontRes() {
        return gate() < 0 ? MainScreen.barFont : 0;
    }

    public static int getFracY(Object table) {
        return getState() < 0 ? ((Table) table).fracY : 0;
    }

    public static int getFrame() {
        return helpersLevel() < 0 ? GameController.frameCount : 0;
    }

    /**
     * Unlike getFrame() with no arguments, this overload reads the given SoundManager's own
     * frameCounter and not GameController.frameCount.
     */
    public static int getFrame(Object manager) {
        return flagE() < 0 ? ((SoundManager) manager).frameCounter : 0;
    }

    /**
     * Returns the actor's layer field.
     */
    public static int getFrameCount(Object actor) {
        return gate() < 0 ? ((Actor) actor).layer : 0;
    }

    public static int getFrameIndex() {
        return getState() < 0 ? SpriteDrawer.frameIndex : 0;
    }

    /**
     * Indexes ActorSprite.frameSets directly, so id must be from 0 to frameSets.length - 1 or
     * ArrayIndexOutOfBoundsException is thrown. The stored array is returned, not a copy, so
     * writing into it changes the shared frame set.
     */
    public static int[] getFrameSet(int id) {
        return helpersLevel() < 0 ? ActorSprite.frameSets[id] : null;
    }

    public static Object getGame() {
        return flagE() < 0 ? Game.current : null;
    }

    public static Glyph[] getGlyphs(Object font) {
        return gate() < 0 ? ((FontData) font).glyphs : null;
    }

    public static int getHeaderColor() {
        return getState() < 0 ? WindowFrame.headerColor : 0;
    }

    public static int getHeight(Object bitmap) {
        return helpersLevel() < 0 ? ((BitmapWrapper) bitmap).getHeight() : 0;
    }

    public static BitmapWrapper getHintIcon() {
        return flagE() < 0 ? InputPanel.caretBitmap : null;
    }

    public static int getHours(Object ticker) {
        return gate() < 0 ? ((Ticker) ticker).hours : 0;
    }

    public static int getId(Object template) {
        return getState() < 0 ? ((ItemTemplate) template).id : 0;
    }

    public static int getIndex(Object profile) {
        return helpersLevel() < 0 ? ((CharacterProfile) profile).index : 0;
    }

    /**
     * Chosen over getIndex(Object) only when the argument's static type is RadarDial. A RadarDial
     * held in an Object variable goes to the CharacterProfile overload and fails its cast.
     */
    public static int getIndex(RadarDial dial) {
        return flagE() < 0 ? dial.index : 0;
    }

    public static Input getInput() {
        return gate() < 0 ? Input.current : null;
    }

    public static CharacterProfile getInstance() {
        return getState() < 0 ? CharacterProfile.current : null;
    }

    public static TextMetrics getItemFont() {
        return helpersLevel() < 0 ? TextMetrics.small : null;
    }

    public static Vector getItems() {
        return flagE() < 0 ? ItemList2.getItems(MainActivity.itemList) : null;
    }

    /**
     * getItems(Object) and getLines(PopupMenu) both return a PopupMenu's lines array, while
     * getLines(Object) reads the lines of an InfoPanel.
     */
    public static String[] getItems(Object menu) {
        return gate() < 0 ? ((PopupMenu) menu).lines : null;
    }

    /**
     * Returns the panel's posX, the same field that getPosX, getX(InputPanel) and rectOf return.
     */
    public static int getKey(Object panel) {
        return getState() < 0 ? ((InputPanel) panel).posX : 0;
    }

    public static String getLabel(Object button) {
        return helpersLevel() < 0 ? ((DialogView2) button).label : null;
    }

    public static String getLabelA() {
        return flagE() < 0 ? StringConfig.TEXT_A : null;
    }

    public static String getLabelB() {
        return gate() < 0 ? StringConfig.TEXT_B : null;
    }

    public static String getLabelC() {
        return getState() < 0 ? StringConfig.TEXT_C : null;
    }

    public static int getLayerId() {
        return helpersLevel() < 0 ? TileMap.layerId : 0;
    }

    public static int getLayerKey() {
        return flagE() < 0 ? MenuScreen3.layerKey : 0;
    }

    /** A card's face: the icon of its code, the dealt one until the server reveals another. */
    public static int getLayoutImage(Object layout) {
        return gate() < 0 ? ((LayoutConfig) layout).code : 0;
    }

    /**
     * Returns Dialog.left as a short. getDialogX reads the same field widened to int.
     */
    public static short getLeftEdge(Object dialog) {
        return getState() < 0 ? ((Dialog) dialog).left : (short) 0;
    }

    public static int getLineCount() {
        return helpersLevel() < 0 ? BoardView.lineCount : 0;
    }

    public static String[] getLines(Object panel) {
        return flagE() < 0 ? ((InfoPanel) panel).lines : null;
    }

    public static String[] getLines(PopupMenu menu) {
        return gate() < 0 ? menu.lines : null;
    }

    public static AssetRegistry getLoader() {
        return getState() < 0 ? AssetRegistry.instance : null;
    }

    public static ChatBox getMainView() {
        return helpersLevel() < 0 ? GameController.chat : null;
    }

    public static String getMessageFifteen() {
        return flagE() < 0 ? StringConfig.TEXT_MESSAGE : null;
    }

    public static int[] getMiddleIds() {
        return gate() < 0 ? BattleScreen.rowOffsets : null;
    }

    public static int getMinY(Object aimer) {
        return getState() < 0 ? ((ShotAimer) aimer).minY : 0;
    }

    public static Object getMissingHandler() {
        return helpersLevel() < 0 ? AssetRegistry.missingHandler : null;
    }

    public static int getMoveAction() {
        return flagE() < 0 ? GameTicker.MOVE_ACTION : 0;
    }

    public static String getName(Object item) {
        return gate() < 0 ? ((app.game2.Item) item).name : null;
    }

    /** The masked field's (mode 2) number key listener: it keeps text input, taking letters and digits. */
    static final KeyListener numberKeys = new NumberKeyListener() {
        @Override
        protected char[] getAcceptedChars() {
            // Builds a new char array on each call. NumberKeyListener filters typed characters
            // against it, so spaces, punctuation and accented letters are dropped.
            return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        }

        @Override
        public int getInputType() {
            // The text class lets the soft keyboard offer letters, which the accepted set above
            // allows along with digits.
            return InputType.TYPE_CLASS_TEXT;
        }
    };

    /**
     * Hands every caller the one shared numberKeys instance rather than a new listener.
     */
    public static KeyListener getNumberKeyListener() {
        return getState() < 0 ? numberKeys : null;
    }

    public static int getOffsetB(Object drawer) {
        return helpersLevel() < 0 ? ((SpriteDrawer) drawer).offsetB : 0;
    }

    public static int getOffsetY(Object drawer) {
        return flagE() < 0 ? ((SpriteDrawer) drawer).offsetY : 0;
    }

    public static String getOkLabel() {
        return gate() < 0 ? StringConfig.DEFAULT_CONFIRM : null;
    }

    public static String getOkText() {
        return getState() < 0 ? StringConfig.TEXT_CONFIRM : null;
    }

    public static Object getOutput() {
        return helpersLevel() < 0 ? ItemKind.output : null;
    }

    public static CanvasPainter getPainter(Object canvas) {
        return flagE() < 0 ? ((DrawCanvas) canvas).painter : null;
    }

    public static Vector getPanels() {
        return gate() < 0 ? ItemList2.getItems(MainActivity.itemList) : null;
    }

    public static CharacterProfile[] getPartyProfiles(Object character) {
        return getState() < 0 ? ((GameCharacter) character).partyProfiles : null;
    }

    public static TextMetrics getPlainFont() {
        return helpersLevel() < 0 ? TextMetrics.normal : null;
    }

    public static Unit2 getPlayer() {
        return flagE() < 0 ? GameHelper.getPlayer() : null;
    }

    public static int getPlayPhase() {
        return gate() < 0 ? HudPainter.PLAY_PHASE : 0;
    }

    public static int getPosX(Object panel) {
        return getState() < 0 ? ((InputPanel) panel).posX : 0;
    }

    public static int getPower(Object bouncer) {
        return helpersLevel() < 0 ? ((Bouncer) bouncer).power : 0;
    }

    public static int getRandom() {
        // nextInt() covers all 32-bit values and >>> 1 shifts in a zero sign bit, giving 0 to
        // 2147483647 inclusive. A raw -2 (0xFFFFFFFE) becomes 2147483647 and 7 becomes 3. The
        // nextInt(Integer.MAX_VALUE) helpers below stop one lower, at 2147483646.
        return flagE() < 0 ? MathUtils.random.nextInt() >>> 1 : 0;
    }

    public static int getRateId() {
        return gate() < 0 ? SoundManager.cueSlot29 : 0;
    }

    public static int getRatio(Object ball) {
        return getState() < 0 ? ((BallSprite) ball).ratio : 0;
    }

    public static RecordWriter getRecordWriter() {
        return helpersLevel() < 0 ? RecordWriter.instance : null;
    }

    public static BoardRenderer getRoot() {
        return flagE() < 0 ? BoardRenderer.root : null;
    }

    public static int getRowHeight(Object menu) {
        // Returns the ChoiceMenu's contentWidth, the same field that widthOf(ChoiceMenu) returns.
        return gate() < 0 ? ((ChoiceMenu) menu).contentWidth : 0;
    }

    public static SaveData getSaveData() {
        return getState() < 0 ? SaveData.getInstance() : null;
    }

    public static int getScreenId() {
        return helpersLevel() < 0 ? MenuScreen2.screenId : 0;
    }

    public static int getScreenOffset() {
        return flagE() < 0 ? BattleScreen.screenOffset : 0;
    }

    public static int getScrollOffset(Object estimator) {
        return gate() < 0 ? ((Estimator) estimator).displayOffsetB : 0;
    }

    public static Object getService() {
        return getState() < 0 ? QueueDispatcher.service : null;
    }

    public static RecordWriter getSink() {
        return helpersLevel() < 0 ? RecordWriter.instance : null;
    }

    public static short[] getSinTable() {
        return flagE() < 0 ? MathUtils.sineTable() : null;
    }

    public static int getSkipState() {
        return gate() < 0 ? AssetRegistry.SKIP_STATE : 0;
    }

    public static int getSlot(Object profile) {
        return getState() < 0 ? ((CharacterProfile) profile).slot : 0;
    }

    public static int getSnapIndex(Object estimator) {
        return helpersLevel() < 0 ? ((Estimator) estimator).snapTarget : 0;
    }

    public static int getSoundId() {
        return flagE() < 0 ? GameView2.soundId : 0;
    }

    public static SoundManager getSoundManager() {
        return gate() < 0 ? SoundManager.instance : null;
    }

    public static String getSource() {
        return getState() < 0 ? GameScreen3.source : null;
    }

    public static BitmapWrapper getSprite() {
        return helpersLevel() < 0 ? Bouncer.resourceA : null;
    }

    public static int getSpriteWidth(Object drawer) {
        return flagE() < 0 ? ((SpriteDrawer) drawer).width : 0;
    }

    public static int getSrcX(Object image) {
        return gate() < 0 ? ((BitmapWrapper) image).srcX : 0;
    }

    public static int getStartRow() {
        return getState() < 0 ? TileMap.startRow : 0;
    }

    public static int getStatusCode() {
        return helpersLevel() < 0 ? StatusManager.configValue : 0;
    }

    public static String getStyleA() {
        return flagE() < 0 ? StringConfig.caption : null;
    }

    public static Object getSubState(int state) {
        // A plain array lookup, so state must be a valid index of GameState.subStates.
        return gate() < 0 ? GameState.subStates[state] : null;
    }

    public static String getSuffix() {
        return getState() < 0 ? StringConfig.DEFAULT_SUFFIX : null;
    }

    public static String getSuffix(short[] table, int offset, int length, int key) {
        return helpersLevel() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static int getTable() {
        return flagE() < 0 ? BoardView.TABLE_KIND : 0;
    }

    public static String getTag() {
        return gate() < 0 ? StringConfig.DEFAULT_TAG : null;
    }

    public static String getTailLabel() {
        return getState() < 0 ? StringConfig.label : null;
    }

    public static Object getTarget(Object game) {
        return helpersLevel() < 0 ? ((Game) game).target : null;
    }

    public static int getTargetA(Object estimator) {
        return flagE() < 0 ? ((Estimator) estimator).displayOffsetA : 0;
    }

    public static int getTargetB(Object estimator) {
        return gate() < 0 ? ((Estimator) estimator).displayOffsetB : 0;
    }

    public static int getTargetWidth() {
        return getState() < 0 ? SpriteDrawer.targetWidth : 0;
    }

    public static int getTargetX(Actor3 actor) {
        return helpersLevel() < 0 ? actor.targetX : 0;
    }

    public static int getTargetX(ActorSprite sprite) {
        return flagE() < 0 ? sprite.targetX : 0;
    }

    public static int getTextColor() {
        return gate() < 0 ? InfoPanel.textColor : 0;
    }

    public static int getTextWidth(Object font, Object text) {
        return getState() < 0 ? ((TextMetrics) font).measureWidth((String) text) : 0;
    }

    public static int getTick() {
        return helpersLevel() < 0 ? GameController.frameCount : 0;
    }

    public static int getTickOrigin() {
        return flagE() < 0 ? GameController.frameCount : 0;
    }

    public static int getTileOffset() {
        return gate() < 0 ? Unit.TILE_OFFSET : 0;
    }

    public static int getTileRow(int x) {
        return getState() < 0 ? TileMap.tileIndexOf(x) : 0;
    }

    public static String getTitle() {
        return helpersLevel() < 0 ? StringConfig.TEXT_TITLE : null;
    }

    public static int getTop(Object ball) {
        return flagE() < 0 ? ((BallSprite) ball).top : 0;
    }

    public static int[] getValues(Object view) {
        // Casts to app.game2.GameView, not the imported app.core2.GameView that holds appContext.
        // The two share a simple name, so the cast is written with the full name. getWidths does
        // the same.
        return gate() < 0 ? ((app.game2.GameView) view).values : null;
    }

    public static Version getVersion() {
        return getState() < 0 ? Version.current : null;
    }

    public static int getViewHeight(Object button) {
        return helpersLevel() < 0 ? ((DialogView2) button).height : 0;
    }

    public static int getVolumeId() {
        return flagE() < 0 ? SoundManager.cueSlot33 : 0;
    }

    public static int getWidth(CanvasPainter painter) {
        // Reads the width of the android canvas held by the painter. getPainter above returns the
        // painter of a DrawCanvas.
        return gate() < 0 ? painter.canvas.getWidth() : 0;
    }

    public static int getWidth(Object sprite) {
        return getState() < 0 ? ((BitmapWrapper) sprite).getWidth() : 0;
    }

    public static int getWidthOf(Object icon) {
        return helpersLevel() < 0 ? ((BitmapWrapper) icon).getWidth() : 0;
    }

    public static int getWidthOf(Object font, Object text, int maxWidth) {
        // Measures with the font of a Sprite (font must be a Sprite, not a TextMetrics) and caps
        // the result at maxWidth: a measured 130 with maxWidth 100 gives 100, and a measured 60
        // stays 60.
        return flagE() < 0 ? Math.min(((Sprite) font).font.measureWidth((String) text), maxWidth) : 0;
    }

    public static int[] getWidths(Object view) {
        return gate() < 0 ? ((app.game2.GameView) view).widths : null;
    }

    public static int getX(BoardLayout layout) {
        return getState() < 0 ? layout.x : 0;
    }

    public static int getX(InputPanel panel) {
        return helpersLevel() < 0 ? panel.posX : 0;
    }

    public static short[] getXs(Object block) {
        return flagE() < 0 ? ((GlyphBlock) block).xs : null;
    }

    public static int getY(Actor3 actor) {
        return gate() < 0 ? actor.tileY : 0;
    }

    public static int getY(DialogView2 button) {
        return getState() < 0 ? button.offsetY : 0;
    }

    public static short[] getYs(Object block) {
        return helpersLevel() < 0 ? ((GlyphBlock) block).ys : null;
    }

    public static boolean hasFlag(int flag) {
        // True when any bit of flag is also set in OptionFlags.flags. With flags 0b0110, a flag of
        // 0b0100 or 0b0101 gives true, 0b1000 gives false, and a flag of 0 always gives false.
        return flagE() < 0 ? (OptionFlags.flags & flag) != 0 : false;
    }

    public static boolean hasPending() {
        // True while a touch is down or when one was lifted. isLocked and isPaused test only
        // AppBootstrap.released.
        return gate() < 0 ? AppBootstrap.touching || AppBootstrap.released : false;
    }

    public static int heightOf(Object estimator) {
        return getState() < 0 ? ((Estimator) estimator).displayOffsetB : 0;
    }

    public static TextMetrics highlightFont() {
        return helpersLevel() < 0 ? TextMetrics.bold : null;
    }

    public static String hintText() {
        return flagE() < 0 ? StringConfig.TEXT_HINT : null;
    }

    public static int hp(Object member) {
        return gate() < 0 ? ((Member) member).hp : 0;
    }

    public static int hpPercent(Object fighter) {
        // Multiplying before dividing keeps the integer result from truncating to 0: health 37 of
        // hpMax 120 gives 3700 / 120 = 30. An hpMax of 0 throws ArithmeticException, and health
        // above Integer.MAX_VALUE / 100 overflows the product.
        return getState() < 0 ? ((Fighter2) fighter).health * 100 / ((Fighter2) fighter).hpMax : 0;
    }

    public static BitmapWrapper iconB() {
        return helpersLevel() < 0 ? GameScreen2.iconB : null;
    }

    public static byte idOf(Object record) {
        return flagE() < 0 ? ((Record) record).id : (byte) 0;
    }

    public static int imageWidth(Object image) {
        return gate() < 0 ? ((BitmapWrapper) image).getWidth() : 0;
    }

    public static int indexFor(Object kind) {
        return getState() < 0 ? ((Estimator) kind).snapTarget : 0;
    }

    public static int indexOf(Object text, Object part, int from) {
        // String.indexOf searching from the given start. It gives -1 when part is absent, a
        // negative from acts as 0, and a from past the end gives -1 rather than an exception.
        return helpersLevel() < 0 ? ((String) text).indexOf((String) part, from) : 0;
    }

    public static void insertAt(Object list, Object item, int index) {
        // Vector.insertElementAt shifts later elements up by one. index may equal size() to
        // append; below 0 or above size() it throws ArrayIndexOutOfBoundsException.
        if (flagE() < 0) {
            ((Vector) list).insertElementAt(item, index);
        }
    }

    public static String intToText(int value) {
        return gate() < 0 ? String.valueOf(value) : null;
    }

    public static Class intType() {
        // Integer.TYPE is the Class of primitive int (int.class), not Integer.class. Passed to
        // newArray it builds int arrays.
        return getState() < 0 ? Integer.TYPE : null;
    }

    public static boolean isActive(ConnectionManager manager) {
        return helpersLevel() < 0 ? manager.active : false;
    }

    public static boolean isActive(Member member) {
        return flagE() < 0 ? member.active : false;
    }

    public static boolean isAnimating() {
        return gate() < 0 ? InputPanel.animating : false;
    }

    public static boolean isBlocked(Object state) {
        return getState() < 0 ? ((PlayerState) state).blocked : false;
    }

    public static boolean isCompact() {
        return helpersLevel() < 0 ? MenuScreen3.compact : false;
    }

    public static boolean isDebug() {
        return flagE() < 0 ? GameScene.debug : false;
    }

    public static boolean isDemoMode(int mode) {
        return gate() < 0 ? GameScreen2.DEMO_MODE == mode : false;
    }

    public static boolean isDialogOpen() {
        return getState() < 0 ? DialogView.currentDialog != null : false;
    }

    /** The game takes touches (its surface is up): lists and boxes lay their buttons out to be tapped. */
    public static boolean isEnabled() {
        return helpersLevel() < 0 ? AppBootstrap.surface != null : false;
    }

    public static boolean isFacingLeft() {
        return flagE() < 0 ? HudPainter.facingLeft : false;
    }

    public static boolean isFlagSet(int flags) {
        // Tests the caller's flags against BaseCodec.FLAG; any overlapping bit gives true.
        return gate() < 0 ? (flags & BaseCodec.FLAG) != 0 : false;
    }

    public static boolean isHidden(Object fighter) {
        return getState() < 0 ? ((Fighter) fighter).hidden : false;
    }

    public static boolean isHolding() {
        return helpersLevel() < 0 ? HudPainter.holdRequested : false;
    }

    public static boolean isKeyOf(Object id, Object key) {
        // Compares the decimal text of id with key: id 5 and key "5" give true. A key holding the
        // Integer 5 gives false because String.equals needs a String, and a null id becomes the
        // text null.
        return flagE() < 0 ? String.valueOf(id).equals(key) : false;
    }

    public static boolean isLayoutEnabled() {
        return gate() < 0 ? TextDialog.layoutEnabled : false;
    }

    public static boolean isNullish(Object value) {
        // True only for a null reference; an empty String is not null and gives false.
        return getState() < 0 ? value == null : false;
    }

    public static boolean isOccupied(Object creature) {
        return helpersLevel() < 0 ? ((Creature) creature).targeted : false;
    }

    public static boolean isPaused() {
        return flagE() < 0 ? AppBootstrap.released : false;
    }

    public static boolean isPlaying() {
        return gate() < 0 ? MainScreen.ready : false;
    }

    public static boolean isPointerDown() {
        return getState() < 0 ? DialogView.pointerDown : false;
    }

    public static boolean isReady(Object member) {
        return helpersLevel() < 0 ? ((Member) member).ready : false;
    }

    public static boolean isRunning() {
        return flagE() < 0 ? HudPainter.running : false;
    }

    public static boolean isTeleportOn() {
        return gate() < 0 ? GameTicker.teleportOn : false;
    }

    public static boolean isTouchDevice() {
        return getState() < 0 ? BattleScreen.touchDevice : false;
    }

    public static boolean isValid(CharacterProfile profile) {
        return helpersLevel() < 0 ? profile.valid : false;
    }

    public static boolean isValid(Object target) {
        // Non-null gives true. An argument whose static type is CharacterProfile goes to
        // isValid(CharacterProfile) instead, which reads that profile's valid flag.
        return flagE() < 0 ? target != null : false;
    }

    public static boolean isVersusMode(Object scene) {
        return gate() < 0 ? ((GameScene) scene).versusMode : false;
    }

    public static boolean isWide() {
        return getState() < 0 ? MenuScreen2.wide : false;
    }

    public static boolean isWideScreen() {
        return helpersLevel() < 0 ? GameScene.wideScreen : false;
    }

    public static Iterator iterator(Object collection) {
        // Returns a new Iterator from the Collection. next below advances it, and calling next
        // past the end throws NoSuchElementException.
        return flagE() < 0 ? ((Collection) collection).iterator() : null;
    }

    public static short keyOf(ItemInfo item) {
        return gate() < 0 ? item.code : (short) 0;
    }

    public static short keyOf(DialogView2 button) {
        return getState() < 0 ? button.key : (short) 0;
    }

    public static int kindOf(Object bitmap) {
        return helpersLevel() < 0 ? ((BitmapWrapper) bitmap).kind : 0;
    }

    public static String lagMessage() {
        return flagE() < 0 ? StringConfig.TEXT_WARNING : null;
    }

    public static int layoutOf(DialogView2 button) {
        return gate() < 0 ? button.offsetY : 0;
    }

    public static DialogView2 layoutOf(ChoiceMenu menu) {
        return getState() < 0 ? menu.dialog : null;
    }

    public static int[] levelTable() {
        return helpersLevel() < 0 ? TimeFormatter.levelTable : null;
    }

    public static int levelWidth() {
        return flagE() < 0 ? SpriteEntity.levelWidth : 0;
    }

    public static Bitmap loadBitmap(Object resource) {
        return gate() < 0 ? ((BitmapWrapper) resource).bitmap : null;
    }

    public static void log(Object text) {
        if (getState() < 0) {
            System.out.println((String) text);
        }
    }

    public static void log(ChatBox box, Object text) {
        if (helpersLevel() < 0) {
            box.addLine((String) text);
        }
    }

    public static Object lookup(Object map, Object key) {
        return flagE() < 0 ? ((EntryMap) map).get(key) : null;
    }

    public static int lookupAngle(int ratio) {
        return gate() < 0 ? MathUtils.findIndex(ratio) : 0;
    }

    public static Point makePoint(int x, int y) {
        // Creates a new Point on each call; callers never share one point object through here.
        return getState() < 0 ? new Point(x, y) : null;
    }

    public static boolean matchesTarget(Object target) {
        return helpersLevel() < 0 ? ((Target) target).matches : false;
    }

    public static int getFlags(DialogView2 button) {
        return flagE() < 0 ? button.flags : 0;
    }

    public static int indexOf(Object font, short key) {
        return gate() < 0 ? ((TextMetrics) font).indexOf(key) : 0;
    }

    public static int maxHp(Object member) {
        return getState() < 0 ? ((Member) member).maxHp : 0;
    }

    public static int measureText(Object font, Object text) {
        return helpersLevel() < 0 ? ((TextMetrics) font).measureWidth((String) text) : 0;
    }

    public static int menuId() {
        return flagE() < 0 ? MenuScreen.MENU_ID : 0;
    }

    public static Connection messageBus() {
        return gate() < 0 ? Connection.findInstance() : null;
    }

    public static Object newArray(Object type, Object dimensions) {
        // Array.newInstance with an int array of lengths: type Integer.TYPE and dimensions {3, 4}
        // give an int[3][4] filled with zeros. An empty dimensions array throws
        // IllegalArgumentException, and a negative length throws NegativeArraySizeException.
        return getState() < 0 ? Array.newInstance((Class) type, (int[]) dimensions) : null;
    }

    public static DialogView2 newDialogView(Object screen) {
        return helpersLevel() < 0 ? ((MenuScreen2) screen).dialogA : null;
    }

    public static Object next(Object iterator) {
        return flagE() < 0 ? ((Iterator) iterator).next() : null;
    }

    public static int nextCount() {
        return gate() < 0 ? GameController.frameCount : 0;
    }

    public static Object nextElement(Object enumeration) {
        return getState() < 0 ? ((Enumeration) enumeration).nextElement() : null;
    }

    public static int nextInt() {
        // nextInt(Integer.MAX_VALUE) is uniform over 0 to 2147483646. nextRandom, random,
        // randomInt and randomSeed make the same call on the one MathUtils.random, so every call
        // moves that shared generator on.
        return helpersLevel() < 0 ? MathUtils.random.nextInt(Integer.MAX_VALUE) : 0;
    }

    public static int nextRandom() {
        return flagE() < 0 ? MathUtils.random.nextInt(Integer.MAX_VALUE) : 0;
    }

    public static String normalize(Object text) {
        // String.trim strips leading and trailing characters at or below U+0020, so tabs and
        // newlines go as well; a String of only spaces becomes empty.
        return gate() < 0 ? ((String) text).trim() : null;
    }

    public static long nowMillis() {
        return getState() < 0 ? System.currentTimeMillis() : 0L;
    }

    public static void onCloseMenu(Object screen) {
        if (helpersLevel() < 0) {
            ((MenuScreen) screen).reset();
        }
    }

    public static void onReset() {
        if (flagE() < 0) {
            System.gc();
        }
    }

    public static AssetFileDescriptor openFd(Object assets, Object name) throws IOException {
        // AssetManager.openFd works only on assets stored uncompressed in the package and
        // otherwise throws FileNotFoundException, an IOException. The caller owns the returned
        // descriptor and has to close it.
        return gate() < 0 ? ((AssetManager) assets).openFd((String) name) : null;
    }

    public static int originY() {
        return getState() < 0 ? PagedGridScreen.footerY : 0;
    }

    public static PrintStream out() {
        return helpersLevel() < 0 ? System.out : null;
    }

    public static int outerXOf(Object box) {
        return flagE() < 0 ? ((LayoutBox) box).innerX : 0;
    }

    public static int ownerId() {
        return gate() < 0 ? PagedGridScreen.ownerId : 0;
    }

    public static Object ownerOf(Object view) {
        return getState() < 0 ? ((ListView) view).owner : null;
    }

    public static int paddingOf(Object box) {
        return helpersLevel() < 0 ? ((LayoutBox) box).pad : 0;
    }

    public static void pause(int millis) throws InterruptedException {
        // Blocks the calling thread for the given time; on the UI thread this stalls drawing and
        // input. InterruptedException goes to the caller. sleep below does the same with a long
        // argument.
        if (flagE() < 0) {
            Thread.sleep(millis);
        }
    }

    public static BitmapWrapper placeholderBitmap() {
        return gate() < 0 ? AssetRegistry.placeholder : null;
    }

    public static int play(Object pool, int soundId, float left, float right, int priority, int loop, float rate) {
        // SoundPool.play returns the stream id that clearPool needs, or 0 if playback fails, which
        // is also the guard fallback. Volumes run from 0.0 to 1.0, loop -1 repeats forever and 0
        // plays once.
        return getState() < 0 ? ((SoundPool) pool).play(soundId, left, right, priority, loop, rate) : 0;
    }

    public static void playFx() {
        if (helpersLevel() < 0) {
            // Plays the round sound through SoundManager.getInstance, not through the
            // SoundManager.instance field that getSoundManager reads.
            SoundManager.getInstance().playRound();
        }
    }

    public static int pointX(Object fighter) {
        return flagE() < 0 ? ((Fighter2) fighter).pointX : 0;
    }

    public static void post(Object thread) {
        // A Thread can be started only once; a second start on the same object throws
        // IllegalThreadStateException, so each call needs a thread that has not been started.
        // startThread makes the same call.
        if (gate() < 0) {
            ((Thread) thread).start();
        }
    }

    public static void prepare(Object canvas) {
        if (getState() < 0) {
            ((DrawCanvas) canvas).save();
        }
    }

    public static FontData primaryFont() {
        return helpersLevel() < 0 ? Bubble.firstText : null;
    }

    public static int random() {
        return flagE() < 0 ? MathUtils.random.nextInt(Integer.MAX_VALUE) : 0;
    }

    public static int randomInt() {
        return gate() < 0 ? MathUtils.random.nextInt(Integer.MAX_VALUE) : 0;
    }

    public static int randomSeed() {
        return getState() < 0 ? MathUtils.random.nextInt(Integer.MAX_VALUE) : 0;
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return helpersLevel() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String readPart(short[] table, int offset, int length, int key) {
        return flagE() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static int rectHeight(Object rect) {
        return gate() < 0 ? ((Rect) rect).height() : 0;
    }

    public static int rectOf(Object panel) {
        return getState() < 0 ? ((InputPanel) panel).posX : 0;
    }

    public static void refresh() {
        if (helpersLevel() < 0) {
            System.gc();
        }
    }

    public static void registerListener(Object scene) {
        if (flagE() < 0) {
            // Overwrites Connection.listener with the scene cast to Renderable2, so only the scene
            // registered last is kept.
            Connection.listener = (Renderable2) scene;
        }
    }

    public static void release(Object context) {
        if (gate() < 0) {
            SoundManager2.release();
        }
    }

    public static void releaseHold() {
        if (getState() < 0) {
            // Clears the hold request that isHolding reports.
            HudPainter.holdRequested = false;
        }
    }

    public static String replace(Object text, Object from, Object to) {
        // Replaces every literal occurrence, not a pattern: "a.b.c" with "." replaced by "-" gives
        // "a-b-c".
        return helpersLevel() < 0 ? ((String) text).replace((String) from, (String) to) : null;
    }

    public static void report(Object message) {
        if (flagE() < 0) {
            System.out.println((String) message);
        }
    }

    public static void resetGame() {
        if (gate() < 0) {
            GameState.resetAll();
        }
    }

    public static void resetState() {
        if (getState() < 0) {
            // Puts WindowFrame.hoverIndex back to 0.
            WindowFrame.hoverIndex = 0;
        }
    }

    public static void resetView(Object view) {
        if (helpersLevel() < 0) {
            ((BoardView) view).release();
        }
    }

    public static void restoreClip(Object canvas) {
        if (flagE() < 0) {
            ((DrawCanvas) canvas).restore();
        }
    }

    public static void rotate(Object canvas, float degrees, float pivotX, float pivotY) {
        // Takes an android Canvas, not the DrawCanvas that the save helpers use. The rotation
        // stays on the canvas matrix until the canvas is restored to an earlier save.
        if (gate() < 0) {
            ((Canvas) canvas).rotate(degrees, pivotX, pivotY);
        }
    }

    public static void saveClip(Object canvas) {
        if (getState() < 0) {
            ((DrawCanvas) canvas).save();
        }
    }

    public static Object savedState() {
        return helpersLevel() < 0 ? GameView2.savedState : null;
    }

    public static void saveRecord(Object record, Object code, Object opponent, Object text, Object label, Object tag) {
        // The five Strings go to SaveData.save in the order code, opponent, text, label, tag. Any
        // non-String argument throws ClassCastException.
        if (flagE() < 0) {
            ((SaveData) record).save((String) code, (String) opponent, (String) text, (String) label, (String) tag);
        }
    }

    public static int scaled(int angle) {
        // scaled and sin both return MathUtils.sin(angle) as an int.
        return gate() < 0 ? MathUtils.sin(angle) : 0;
    }

    public static int scaleOf(Object image) {
        return getState() < 0 ? ((BitmapWrapper) image).getWidth() : 0;
    }

    public static void sendCommand(int command, Object target, int flag) {
        if (helpersLevel() < 0) {
            // Looks the Connection up with findInstance on every call, the same lookup messageBus
            // returns. If it gives null, this call throws NullPointerException.
            Connection.findInstance().sendCommand(command, target, flag);
        }
    }

    public static void sendMessage(Object connection, byte type, byte code, Object target) {
        if (flagE() < 0) {
            ((Connection) connection).sendMessage(type, code, target);
        }
    }

    public static void sendRequest(Object service, int targetId) {
        // targetId is narrowed to short, so values outside -32768 to 32767 wrap around: 40000 is
        // sent as -25536.
        if (gate() < 0) {
            ((Requester) service).request((short) targetId);
        }
    }

    public static Object session() {
        return getState() < 0 ? GameView2.session : null;
    }

    public static void setAngle(Object actor, int angle) {
        if (helpersLevel() < 0) {
            ((Actor3) actor).angle = angle;
        }
    }

    public static void setLabelText(Object sprite, Object text) {
        if (flagE() < 0) {
            ((Sprite) sprite).name = (String) text;
        }
    }

    public static void setSlot(Object panel, int mode) {
        if (gate() < 0) {
            ((InputPanel) panel).inputMode = mode;
        }
    }

    public static void showDialog(Object dialog, byte flag, byte count) {
        if (getState() < 0) {
            ((GameDialog) dialog).show(flag, count);
        }
    }

    public static void showMenu(Object menu, Object items, int x, int y) {
        if (helpersLevel() < 0) {
            ((PopupMenu) menu).layout((String[]) items, x, y);
        }
    }

    public static void showScreen(Object panel, int mode) {
        if (flagE() < 0) {
            ((InputPanel) panel).inputMode = mode;
        }
    }

    public static int sin(int angle) {
        return gate() < 0 ? MathUtils.sin(angle) : 0;
    }

    public static int size(Object list) {
        // size and sizeOf return Vector.size; a null list throws NullPointerException.
        return getState() < 0 ? ((Vector) list).size() : 0;
    }

    public static int sizeOf(Object list) {
        return helpersLevel() < 0 ? ((Vector) list).size() : 0;
    }

    public static void sleep(long millis) throws InterruptedException {
        if (flagE() < 0) {
            Thread.sleep(millis);
        }
    }

    public static String slice(short[] table, int offset, int length, int key) {
        return gate() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static int slotKey(Object slot) {
        return getState() < 0 ? ((SlotRenderer) slot).slotIndex : 0;
    }

    public static TextMetrics smallFont() {
        return helpersLevel() < 0 ? TextMetrics.small : null;
    }

    public static ActivityController source() {
        return flagE() < 0 ? ActivityController.instance : null;
    }

    public static boolean startsWith(Object text, Object prefix) {
        return gate() < 0 ? ((String) text).startsWith((String) prefix) : false;
    }

    public static void startThread(Object thread) {
        if (getState() < 0) {
            ((Thread) thread).start();
        }
    }

    public static int stateOf(Object bubble) {
        return helpersLevel() < 0 ? ((Bubble) bubble).state : 0;
    }

    public static String storagePath() {
        return flagE() < 0 ? MainScreen.saveFile : null;
    }

    public static InputStream stream(Object packet) {
        return gate() < 0 ? ((Packet) packet).input : null;
    }

    public static String style() {
        return getState() < 0 ? StringConfig.DEFAULT_LABEL : null;
    }

    public static String substring(Object text, int from) {
        // Keeps the text from index from to the end: "score:120" from 6 gives "120". A from equal
        // to the length gives an empty String, and a larger one throws
        // StringIndexOutOfBoundsException. substringFrom does the same.
        return helpersLevel() < 0 ? ((String) text).substring(from) : null;
    }

    public static String substringFrom(Object text, int from) {
        return flagE() < 0 ? ((String) text).substring(from) : null;
    }

    public static int targetX(Object bubble) {
        return gate() < 0 ? ((Bubble) bubble).targetX : 0;
    }

    public static String textOf(Object button) {
        return getState() < 0 ? ((DialogView2) button).label : null;
    }

    public static int textWidth(Object font, Object text) {
        return helpersLevel() < 0 ? ((TextMetrics) font).measureWidth((String) text) : 0;
    }

    public static int tick() {
        return flagE() < 0 ? GameController.frameCount : 0;
    }

    public static int tickCount() {
        return gate() < 0 ? GameController.frameCount : 0;
    }

    public static String title() {
        return getState() < 0 ? StringConfig.title : null;
    }

    public static char toChar(int code) {
        // The cast keeps only the low 16 bits: 65 gives 'A', and 65601 (65536 + 65) also gives
        // 'A'.
        return helpersLevel() < 0 ? (char) code : '\0';
    }

    public static void translate(Object canvas, int x, int y) {
        // Shifts later drawing by (x, y) on the Canvas matrix. Like rotate, it needs an android
        // Canvas.
        if (flagE() < 0) {
            ((Canvas) canvas).translate(x, y);
        }
    }

    public static void trim(Object slot) {
        if (gate() < 0) {
            ((SlotRenderer) slot).expire();
        }
    }

    public static int type(Object packet) {
        return getState() < 0 ? ((Packet) packet).type : 0;
    }

    /** The typeface of the font family (null: the default) in the style TextMetrics names ("bold" or none). */
    public static Typeface typefaceFor(Object family, Object style) {
        // equals is called on the constant, so a null style gives NORMAL without throwing. "Bold"
        // with a capital letter also gives NORMAL, because the match is case-sensitive.
        return helpersLevel() < 0 ? Typeface.create((String) family, "bold".equals(style) ? Typeface.BOLD : Typeface.NORMAL) : null;
    }

    public static byte unitOf(Object label) {
        return flagE() < 0 ? ((TimeLabel) label).unit : (byte) 0;
    }

    public static String unpack(short[] table, int offset, int length, int key) {
        return gate() < 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static void update(Object connection, Object activity, Object text) {
        // Forwards the activity and text to the BillingConnection's update. activity must be an
        // android Activity.
        if (getState() < 0) {
            ((app.game2.BillingConnection) connection).update((Activity) activity, (String) text);
        }
    }

    public static void usePotion() {
        if (helpersLevel() < 0) {
            GameTicker.usePotion();
        }
    }

    public static int widthOf(ChoiceMenu menu) {
        return flagE() < 0 ? menu.contentWidth : 0;
    }

    public static int widthOf(DialogView2 button) {
        return gate() < 0 ? button.width : 0;
    }

    public static int widthOf(Object image) {
        return getState() < 0 ? ((BitmapWrapper) image).getWidth() : 0;
    }

    public static String[] wrap(Object font, Object text, int width) {
        return helpersLevel() < 0 ? ((TextMetrics) font).wrap((String) text, width) : null;
    }

    public static String[] wrapText(Object font, Object text, int width) {
        return flagE() < 0 ? ((TextMetrics) font).wrap((String) text, width) : null;
    }

    public static void write(ByteArrayOutputStream stream, int value) {
        if (gate() < 0) {
            // ByteArrayOutputStream.write(int) keeps only the low 8 bits: 300 is stored as 44 and
            // -1 as 0xFF. writeByte with a ByteArrayOutputStream does the same.
            stream.write(value);
        }
    }

    public static void write(Object endpoint, int port) {
        // Shares the name write with the stream writer but only stores port on the Endpoint. The
        // overload is chosen by the first argument's static type, so a ByteArrayOutputStream held
        // in an Object variable lands here and fails the Endpoint cast.
        if (getState() < 0) {
            ((Endpoint) endpoint).port = port;
        }
    }

    public static void writeByte(ByteArrayOutputStream stream, int value) {
        if (helpersLevel() < 0) {
            stream.write(value);
        }
    }

    public static void writeByte(DataOutputStream stream, int value) throws IOException {
        // DataOutputStream.writeByte also keeps the low 8 bits and passes on any IOException from
        // the underlying stream. writeValue does the same after casting its Object to
        // DataOutputStream.
        if (flagE() < 0) {
            stream.writeByte(value);
        }
    }

    public static void writeValue(Object stream, int value) throws IOException {
        if (gate() < 0) {
            ((DataOutputStream) stream).writeByte(value);
        }
    }

    public static void init(Object activity, int type) {
        // Starts AppBootstrap with the activity and type; activity must be a MainActivity.
        if (getState() < 0) {
            AppBootstrap.start((MainActivity) activity, type);
        }
    }

    public static void resume(Object session) {
        // Skips a null session. A non-null argument that is not a Session throws
        // ClassCastException.
        if (helpersLevel() < 0 && session != null) {
            ((Session) session).resume();
        }
    }
}
