package app.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import app.core2.GameEditText;
import app.core2.GameView;
import app.game2.ActorState;
import app.game2.BallSprite;
import app.game2.BoardView;
import app.game2.Bouncer;
import app.game2.BubbleGame;
import app.game2.CharacterProfile;
import app.game2.ChoiceMenu;
import app.game2.CountdownView;
import app.game2.DialogView;
import app.game2.DialogView2;
import app.game2.Estimator;
import app.game2.Fighter;
import app.game2.FontData;
import app.game2.Glyph;
import app.game2.GlyphBlock;
import app.game2.HighScore;
import app.game2.ItemInfo;
import app.game2.Member;
import app.game2.PopupMenu;
import app.game2.RadarDial;
import app.game2.ReceiptLine;
import app.game2.RenderThread;
import app.game2.Renderable2;
import app.game2.SlotRenderer;
import app.game2.Sprite;
import app.game2.Sprite2;
import app.game2.Sprite3;
import app.game2.Table;
import app.game2.TimedEntry;
import app.game2.BaseCodec;
import app.game2.AppBootstrap;
import app.game2.ActivityController;
import app.game2.ActorSprite;
import app.game2.BitmapWrapper;
import app.game2.Session;
import app.game2.MenuScreen;
import app.game2.FrameTimer;
import app.game2.SaveData;
import app.game2.Creature;
import app.game2.Unit2;
import app.game2.Connection;
import app.game2.EntryMap;
import app.game2.SocketConnection;
import app.game2.SoundManager2;
import app.game2.PagedGridScreen;
import app.game2.SpriteDrawer;
import app.game2.TimeFormatter;
import app.game2.WindowFrame;
import app.game2.CanvasPainter;
import app.game2.Fighter2;
import app.game2.ImmutableMap;
import app.game2.ImmutableSetEntries;
import app.game2.InputPanel;
import app.game2.IoStream;
import app.game2.Tier;
import app.game2.MainScreen;
import app.game2.SoundManager;
import app.game2.StringConfig;
import app.game2.TableLoader;
import app.game2.TextDialog;
import app.game2.DrawCanvas;
import app.game2.ItemList;
import app.game2.MathUtils;
import app.game2.ObjectList;
import app.game2.TextMetrics;

/**
 * Static hub of guarded accessors used across the game: each member reads or calls one member of the
 * object it is given, behind a constant guard predicate.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    // Guard predicates.

    public static int appGate() {
        return -1;
    }

    public static int appLevel() {
        return -1;
    }

    public static int appState() {
        return -1;
    }

    public static int canDraw() {
        return -1;
    }

    public static int check() {
        return -1;
    }

    /** Both uses (Bubble.offsetOf, Bubble.swingOf) take the real path when this is negative. */
    public static int clockValue() {
        return -1;
    }

    public static int gateD() {
        return 1;
    }

    public static int getCounter() {
        return -1;
    }

    public static int getElapsed() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFocus() {
        return -1;
    }

    /** The frames left before a dialog takes input again (DialogView.update counts it down). */
    public static int getInputDelay() {
        return app.game2.DialogView.inputDelay;
    }

    /** The splash screen's frame counter (GameScreen3 compares it with 30 and counts it up). */
    public static int getTick() {
        return app.game2.GameScreen3.frameCount;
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

    public static int modeLevel() {
        return -1;
    }

    public static int stage() {
        return 1;
    }

    public static int state() {
        return -1;
    }

    public static int status() {
        return -1;
    }

    /** Gates FileStore's encoded table only; keeps its constant. */
    public static int trialLocked() {
        return -1;
    }

    // String-table decoders.

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeBytes(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeRows(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeSegment(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeTitle(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String lookup(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String slice(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String sliceBytes(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String sliceText(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    // Canvas accessors.

    public static void clear(Object canvas, int color) {
        if (stage() > 0) ((DrawCanvas) canvas).setColor(color);
    }

    public static void setColor(Object canvas, int color) {
        if (stage() > 0) ((DrawCanvas) canvas).setColor(color);
    }

    public static void fillColor(Object canvas, int color) {
        if (stage() > 0) ((DrawCanvas) canvas).setColor(color);
    }

    public static void fillBackground(Object canvas, int color) {
        if (stage() > 0) ((DrawCanvas) canvas).setColor(color);
    }

    public static void clipRect(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).clipRect(x, y, width, height);
    }

    public static void setClip(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).clipRect(x, y, width, height);
    }

    public static void fillRect(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).fillRect(x, y, width, height);
    }

    public static void fillArea(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).fillRect(x, y, width, height);
    }

    public static void fillBar(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).fillRect(x, y, width, height);
    }

    public static void fillBox(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).fillRect(x, y, width, height);
    }

    /** Sets the clip back to the given area (the whole screen) after the menu's buttons are drawn. */
    public static void fillBackground(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).clipRect(x, y, width, height);
    }

    public static void drawBackground(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).fillRect(x, y, width, height);
    }

    /** Sets the clip to the given area (the whole screen) before the soft keys are drawn over a screen. */
    public static void drawBuffer(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).clipRect(x, y, width, height);
    }

    public static void drawBar(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).fillRect(x, y, width, height);
    }

    public static void drawSeparator(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).fillRect(x, y, width, height);
    }

    public static void drawRect(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).drawRect(x, y, width, height, false);
    }

    public static void drawBox(Object canvas, int x, int y, int width, int height) {
        if (stage() > 0) ((DrawCanvas) canvas).drawRect(x, y, width, height, false);
    }

    public static void drawImage(Object canvas, Object image, int x, int y, int anchor) {
        if (stage() > 0) ((DrawCanvas) canvas).drawBitmap((BitmapWrapper) image, x, y, anchor);
    }

    public static void drawText(Object font, Object canvas, String text, int x, int y, int anchor) {
        if (stage() > 0) ((TextMetrics) font).drawText((DrawCanvas) canvas, text, x, y, anchor);
    }

    public static void drawRect(Object canvas, int left, int top, int right, int bottom, Object paint) {
        if (stage() > 0) ((Canvas) canvas).drawRect(left, top, right, bottom, (Paint) paint);
    }

    public static int save(Object canvas) {
        return stage() > 0 ? ((Canvas) canvas).save() : 0;
    }

    public static void restore(Object canvas) {
        if (stage() > 0) ((Canvas) canvas).restore();
    }

    public static float measureText(Object paint, String text) {
        return stage() > 0 ? ((Paint) paint).measureText(text) : 0f;
    }

    public static void setAntiAlias(Object paint, boolean on) {
        if (stage() > 0) ((Paint) paint).setAntiAlias(on);
    }

    public static int getBitmapHeight(Object bitmap) {
        return stage() > 0 ? ((Bitmap) bitmap).getHeight() : 0;
    }

    // Platform accessors.

    public static void addCallback(Object holder, Object callback) {
        if (stage() > 0) ((SurfaceHolder) holder).addCallback((SurfaceHolder.Callback) callback);
    }

    public static int getPointerCount(Object event) {
        return stage() > 0 ? ((MotionEvent) event).getPointerCount() : 0;
    }

    public static void setFocusable(Object view, boolean focusable) {
        if (stage() > 0) ((GameView) view).setFocusable(focusable);
    }

    public static void setFocusableInTouchMode(Object view, boolean focusable) {
        if (stage() > 0) ((GameEditText) view).setFocusableInTouchMode(focusable);
    }

    public static boolean isRunning(Thread thread) {
        return stage() > 0 ? thread.isAlive() : false;
    }

    public static android.os.Looper mainLooper() {
        return stage() > 0 ? android.os.Looper.getMainLooper() : null;
    }

    // Numbers, text and streams.

    public static int cos(int angle) {
        return stage() > 0 ? MathUtils.cos(angle) : 0;
    }

    public static int sinScale(int angle) {
        return stage() > 0 ? MathUtils.sin(angle) : 0;
    }

    public static int length(String text) {
        return stage() > 0 ? text.length() : 0;
    }

    public static int indexOf(String text, String part) {
        return stage() > 0 ? text.indexOf(part) : -1;
    }

    public static byte[] copyRange(byte[] data, int offset, int length) {
        return stage() > 0 ? java.util.Arrays.copyOfRange(data, offset, offset + length) : null;
    }

    /** Reads a char of a map file; a file cut short is an error of the shipped data. */
    public static int readChar(DataInputStream in) {
        try {
            return stage() > 0 ? in.readChar() : 0;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a short of a scene table; a table cut short is an error of the shipped data. */
    public static short readShort(DataInputStream in) {
        try {
            return stage() > 0 ? in.readShort() : (short) 0;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static long currentTime() {
        return stage() > 0 ? System.currentTimeMillis() : 0L;
    }

    // Lists.

    public static int size(Object list) {
        return stage() > 0 ? ((Vector) list).size() : 0;
    }

    public static int sizeOf(Object list) {
        return stage() > 0 ? ((Vector) list).size() : 0;
    }

    public static int count(Object list) {
        return stage() > 0 ? ((Vector) list).size() : 0;
    }

    public static int getSize(Vector list) {
        return stage() > 0 ? list.size() : 0;
    }

    public static void clear(Vector list) {
        if (stage() > 0) list.clear();
    }

    public static void clearItems(Object list) {
        if (stage() > 0) ((Vector) list).clear();
    }

    public static void resetParticles(Object list) {
        if (stage() > 0) ((Vector) list).removeAllElements();
    }

    /** The roster member in the list whose id a slot holds (-1, an empty slot, finds none). */
    public static Member itemAt(Object list, int index) {
        return stage() > 0 ? Member.findById((app.game2.ItemList) list, index) : null;
    }

    // Field accessors.

    public static int getCountdown(Object dialog) {
        return stage() > 0 ? ((DialogView) dialog).countdown : 0;
    }

    public static int getX(DialogView dialog) {
        return stage() > 0 ? dialog.x : 0;
    }

    public static int getItemWidth(Object menu) {
        return stage() > 0 ? ((PopupMenu) menu).itemWidth : 0;
    }

    public static ItemInfo getInfo(Object profile) {
        return stage() > 0 ? ((CharacterProfile) profile).info : null;
    }

    public static long getLastTick(app.game2.GameView view) {
        return stage() > 0 ? view.lastTick : 0L;
    }

    public static long getLastTick(BubbleGame game) {
        return stage() > 0 ? game.lastTickTime : 0L;
    }

    public static String getName(HighScore score) {
        return stage() > 0 ? score.name : null;
    }

    public static int getPosY(Table table) {
        return stage() > 0 ? table.posY : 0;
    }

    public static int getTick(Table table) {
        return stage() > 0 ? table.frame : 0;
    }

    public static int getRadius(Object dial) {
        return stage() > 0 ? ((RadarDial) dial).radius : 0;
    }

    public static int[] getPointX(Object dial) {
        return stage() > 0 ? ((RadarDial) dial).pointX : null;
    }

    public static Renderable2 getRenderable(Object button) {
        return stage() > 0 ? ((DialogView2) button).renderable : null;
    }

    /** The data the button hands its screen with its id (its tag). */
    public static Object getRow(Object button) {
        return stage() > 0 ? ((DialogView2) button).tag : null;
    }

    public static int getMode(DialogView2 button) {
        return stage() > 0 ? button.rows : 0;
    }

    public static int getSpeed(Object sprite) {
        return stage() > 0 ? ((Sprite2) sprite).speed : 0;
    }

    public static ActorState getState(Fighter fighter) {
        return stage() > 0 ? fighter.state : null;
    }

    public static CharSequence getText(Object view) {
        return stage() > 0 ? ((GameEditText) view).getText() : null;
    }

    public static int getWidth(Glyph glyph) {
        return stage() > 0 ? glyph.advance : 0;
    }

    public static short[] getGlyphIndices(Object block) {
        return stage() > 0 ? ((GlyphBlock) block).glyphIds : null;
    }

    public static BitmapWrapper getBitmap(Object font) {
        return stage() > 0 ? ((FontData) font).resources : null;
    }

    public static int idOf(FontData font) {
        return stage() > 0 ? font.typeId : 0;
    }

    public static int getId(Object member) {
        return stage() > 0 ? ((Member) member).id : 0;
    }

    public static int idOf(Member member) {
        return stage() > 0 ? member.id : 0;
    }

    public static byte kindOf(Object member) {
        return stage() > 0 ? ((Member) member).kind : (byte) 0;
    }

    public static int countOf(Member member) {
        return stage() > 0 ? member.count : 0;
    }

    public static int countOf(TimedEntry entry) {
        return stage() > 0 ? entry.count : 0;
    }

    public static String textOf(Object entry) {
        return stage() > 0 ? ((TimedEntry) entry).label : null;
    }

    public static boolean isReady(Bouncer bouncer) {
        return stage() > 0 ? bouncer.ready : false;
    }

    public static DialogView2 getPrimaryBuffer(Object sprite) {
        return stage() > 0 ? ((Sprite3) sprite).frontBuffer : null;
    }

    public static DialogView2 getSecondaryBuffer(Object sprite) {
        return stage() > 0 ? ((Sprite3) sprite).backBuffer : null;
    }

    public static void setLayoutParams(Object view, Object params) {
        if (stage() > 0) ((GameEditText) view).setLayoutParams((android.view.ViewGroup.LayoutParams) params);
    }

    public static void setVisible(Object view, boolean visible) {
        if (stage() <= 0) return;
        if (view instanceof GameEditText) ((GameEditText) view).setVisible(visible);
        else ((android.view.View) view).setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public static long getStart(Object view) {
        return stage() > 0 ? ((CountdownView) view).startTime : 0L;
    }

    public static long startTime(Object line) {
        return stage() > 0 ? ((ReceiptLine) line).timestamp : 0L;
    }

    public static int getTop(Object estimator) {
        return stage() > 0 ? ((Estimator) estimator).viewY : 0;
    }

    public static void setTarget(Object estimator, int target) {
        if (stage() > 0) ((Estimator) estimator).snapTarget = target;
    }

    public static int getTileWidth(Object board) {
        return stage() > 0 ? ((BoardView) board).tileW : 0;
    }

    public static int getTileHeight(Object board) {
        return stage() > 0 ? ((BoardView) board).tileH : 0;
    }

    public static boolean isAlive(RenderThread thread) {
        return stage() > 0 ? thread.isAlive() : false;
    }

    public static boolean isAlive(Sprite sprite) {
        return stage() > 0 ? sprite.active : false;
    }

    public static boolean isOpen(Object menu) {
        return stage() > 0 ? ((ChoiceMenu) menu).active : false;
    }

    public static int getKind(Object ball) {
        return stage() > 0 ? ((BallSprite) ball).kind : 0;
    }

    public static int length(Vector list) {
        return stage() > 0 ? list.size() : 0;
    }

    // Sound ids (SoundManager.dispatchState hands them out in cue-slot order).

    public static int getIdD() {
        return stage() > 0 ? SoundManager.cueSlot17 : 0;
    }

    public static int getMusicId() {
        return stage() > 0 ? SoundManager.cueSlot23 : 0;
    }

    public static int getPauseId() {
        return stage() > 0 ? SoundManager.cueSlot27 : 0;
    }

    public static int getIdE() {
        return stage() > 0 ? SoundManager.cueSlot31 : 0;
    }

    public static int getIdH() {
        return stage() > 0 ? SoundManager.cueSlot35 : 0;
    }

    public static int getIdF() {
        return stage() > 0 ? SoundManager.cueSlot38 : 0;
    }

    public static int getIdA() {
        return stage() > 0 ? SoundManager.cueSlot41 : 0;
    }

    // Named texts.

    public static String getInputHint() {
        return stage() > 0 ? StringConfig.TEXT_HINT : null;
    }

    public static String getStopText() {
        return stage() > 0 ? StringConfig.stopKey : null;
    }

    public static String getSuffix() {
        return stage() > 0 ? StringConfig.suffix : null;
    }

    public static String getResultPrefix() {
        return stage() > 0 ? StringConfig.prefix : null;
    }

    public static String getHint() {
        return stage() > 0 ? StringConfig.hint : null;
    }

    public static String getLabelRes() {
        return stage() > 0 ? StringConfig.LABEL : null;
    }

    public static String getDetail() {
        return stage() > 0 ? StringConfig.detail : null;
    }

    public static String getDetail2() {
        return stage() > 0 ? StringConfig.TEXT_DETAIL : null;
    }

    public static String getFooter() {
        return stage() > 0 ? StringConfig.DEFAULT_FOOTER : null;
    }

    public static String getNameLabel() {
        return stage() > 0 ? StringConfig.nameLabel : null;
    }

    public static String getLabelB() {
        return stage() > 0 ? StringConfig.LABEL_B : null;
    }

    public static String getLabelC() {
        return stage() > 0 ? StringConfig.labelC : null;
    }

    public static String continueLabel() {
        return stage() > 0 ? StringConfig.DEFAULT_CONFIRM : null;
    }

    public static String choiceZeroLabel() {
        return stage() > 0 ? StringConfig.LABEL_A : null;
    }

    public static String soundKey() {
        return stage() > 0 ? StringConfig.OPTION_KEY : null;
    }

    public static String defaultText() {
        return stage() > 0 ? StringConfig.defaultText : null;
    }

    public static String getLabelText() {
        return stage() > 0 ? StringConfig.TEXT_LABEL : null;
    }

    public static String lineBreak() {
        return stage() > 0 ? StringConfig.DEFAULT_SEPARATOR : null;
    }

    public static String getDebugTag() {
        return stage() > 0 ? StringConfig.DEFAULT_TAG : null;
    }

    public static String getDialogText() {
        return stage() > 0 ? StringConfig.TEXT_QUESTION : null;
    }

    public static String getCurrentName() {
        return stage() > 0 ? StringConfig.DEFAULT_NAME : null;
    }

    public static String getAdMessage() {
        return stage() > 0 ? StringConfig.TEXT_MESSAGE : null;
    }

    /** The names ActivityController.initHandlers subscribes after GameUtils.names(). */
    public static String[] labels() {
        return stage() > 0 ? StringConfig.keyNames : null;
    }

    // Screens and shared state.

    /** The screen shown after the splash: the main menu, kept as the owner that message 8885 and the menu dialogs go to. */
    public static BaseCodec getNext() {
        return stage() > 0 ? (GameScreen.menuScreen = new MainScreen()) : null;
    }

    public static MainScreen getOwner() {
        return stage() > 0 ? GameScreen.menuScreen : null;
    }

    public static TextDialog activeDialog() {
        return stage() > 0 ? GameScreen.activeDialog : null;
    }

    public static DialogView2 topDialog() {
        return stage() > 0 ? MainScreen.pendingDialog : null;
    }

    public static BaseCodec getScreen() {
        return stage() > 0 ? GameScreen.activeCodec : null;
    }

    public static BaseCodec getRoot() {
        return stage() > 0 ? GameScreen.activeCodec : null;
    }

    public static void setState(int state) {
        if (stage() > 0) GameScreen.state = state;
    }

    public static int getStage() {
        return stage() > 0 ? MainScreen.stage : 0;
    }

    /** The sound-mode variant (0 or 1) that SoundManager.toggleSoundMode flips. */
    public static int getVariant() {
        return stage() > 0 ? TableLoader.mode : 0;
    }

    /** Both uses (BoardScreen, Ticker) take the real path when this is not positive. */
    public static int getStatus() {
        return -1;
    }

    /** PopupMenu's table guard needs it negative; ShotAimer skips its work only at 0. */
    public static int getState() {
        return -1;
    }

    public static int nowFrame(SlotRenderer slot) {
        return stage() > 0 ? GameController.frameCount : 0;
    }

    public static int getTickCount() {
        return stage() > 0 ? GameController.frameCount : 0;
    }

    public static int getFrameDelay() {
        return stage() > 0 ? app.game2.Animation.frameDelay : 0;
    }

    // Drawing through views and painters.

    /** Anchor 0 and unlisted anchors (CanvasPainter.drawText): the text runs to the right of x, as the labels placed left of a field need. */
    public static Paint.Align alignRight() {
        return stage() > 0 ? Paint.Align.LEFT : null;
    }

    public static void drawButton(Object button, Object canvas) {
        if (stage() > 0) ((DialogView2) button).draw((DrawCanvas) canvas);
    }

    public static void drawChild(Object button, Object canvas) {
        if (stage() > 0) ((DialogView2) button).draw((DrawCanvas) canvas);
    }

    public static void drawEntry(Object button, Object canvas) {
        if (stage() > 0) ((DialogView2) button).draw((DrawCanvas) canvas);
    }

    public static void drawHeader(Object button, Object canvas) {
        if (stage() > 0) ((DialogView2) button).draw((DrawCanvas) canvas);
    }

    public static void drawPanel(Object panel, Object canvas) {
        if (stage() > 0) ((InputPanel) panel).draw((DrawCanvas) canvas);
    }

    public static void paint(Object panel, Object canvas) {
        if (stage() > 0) ((InputPanel) panel).draw((DrawCanvas) canvas);
    }

    public static void drawSegment(Object painter, int x1, int y1, int x2, int y2) {
        if (stage() > 0) ((CanvasPainter) painter).drawLine(x1, y1, x2, y2);
    }

    public static void drawOval(Object painter, int x, int y, int width, int height) {
        if (stage() > 0) ((CanvasPainter) painter).drawOval(x, y, width, height);
    }

    // Collections.

    public static void clearLayer(Object tier) {
        if (stage() > 0) ((Tier) tier).removeAllElements();
    }

    public static int flow(Object stream) {
        return stage() > 0 ? ((IoStream) stream).size() : 0;
    }

    /** The newest entry of a queue (its last element). */
    public static Object entryAt(Object queue) {
        return stage() > 0 ? ((IoStream) queue).lastElement() : null;
    }

    public static ImmutableSetEntries entries(ImmutableMap map) {
        return stage() > 0 ? map.entries() : null;
    }

    public static java.util.Set entries(java.util.Map map) {
        return stage() > 0 ? map.entrySet() : null;
    }

    // Fighters.

    public static void stepTo(Object fighter, int[] path) {
        if (stage() > 0) ((Fighter2) fighter).setPath(path);
    }

    public static int stateOf(Object fighter) {
        return stage() > 0 ? ((Fighter2) fighter).state : 0;
    }

    // Platform.

    public static String getAppName(Object context) {
        return stage() > 0 ? ((Context) context).getApplicationInfo().loadLabel(((Context) context).getPackageManager()).toString() : null;
    }

    /** Asset paths carry no leading slash: a J2ME resource name "/x" is the asset "x". */
    public static String getAssetPath(String address) {
        return stage() > 0 ? (address.startsWith("/") ? address.substring(1) : address) : null;
    }

    /** A resource name as a path under the base directory, without a leading slash. */
    public static String toPath(String name) {
        return stage() > 0 ? (name.startsWith("/") ? name.substring(1) : name) : null;
    }

    // Fonts.

    public static TextMetrics getFont() {
        return stage() > 0 ? TextMetrics.normal : null;
    }

    public static TextMetrics defaultFont() {
        return stage() > 0 ? TextMetrics.normal : null;
    }

    public static TextMetrics newFont() {
        return stage() > 0 ? TextMetrics.small : null;
    }

    // Touch position.

    public static int getPointerY() {
        return stage() > 0 ? AppBootstrap.touchY : 0;
    }

    public static int getY() {
        return stage() > 0 ? AppBootstrap.touchY : 0;
    }

    /** The current touch position along a list's scroll axis. */
    public static int now() {
        return stage() > 0 ? AppBootstrap.touchY : 0;
    }

    // Shared lists, images and flags.

    public static int[] getSkipIds() {
        return stage() > 0 ? SpriteDrawer.skipList : null;
    }

    public static BitmapWrapper getSelectedIcon() {
        return stage() > 0 ? DialogView2.bottomCenter : null;
    }

    public static ItemList currentList() {
        return stage() > 0 ? ReceiptLine.emptyList : null;
    }

    public static ItemList defaultList() {
        return stage() > 0 ? PagedGridScreen.tempList : null;
    }

    public static boolean isHidden() {
        return stage() > 0 ? TimeFormatter.hiddenFlag : false;
    }

    public static BitmapWrapper getCursorImage() {
        return stage() > 0 ? WindowFrame.cursor : null;
    }

    public static int cellHeight() {
        return stage() > 0 ? BaseCodec.cellHeight : 0;
    }

    // Maps.

    public static void putEntry(Object map, Object key, Object value) {
        if (stage() > 0) ((EntryMap) map).put(key, value);
    }

    public static void post(Object map, Object key, Object value) {
        if (stage() > 0) ((EntryMap) map).put(key, value);
    }

    public static void putItem(Object map, Object key, Object value) {
        if (stage() > 0) ((EntryMap) map).put(key, value);
    }

    /** Files the decoded dialog image under its key. */
    public static void showDialog(EntryMap map, Object key, Object value) {
        if (stage() > 0) map.put(key, value);
    }

    // Images.

    public static BitmapWrapper loadBitmap(String name) {
        return stage() > 0 ? BitmapWrapper.load(name) : null;
    }

    public static BitmapWrapper loadImage(String name) {
        return stage() > 0 ? BitmapWrapper.load(name) : null;
    }

    public static BitmapWrapper loadResource(String name) {
        return stage() > 0 ? BitmapWrapper.load(name) : null;
    }

    public static BitmapWrapper parseBitmap(String name) {
        return stage() > 0 ? BitmapWrapper.load(name) : null;
    }

    public static BitmapWrapper createImage(byte[] data, int offset, int length) {
        return stage() > 0 ? new BitmapWrapper(BitmapFactory.decodeByteArray(data, offset, length)) : null;
    }

    public static BitmapWrapper decodeBitmap(byte[] data, int offset, int length) {
        return stage() > 0 ? new BitmapWrapper(BitmapFactory.decodeByteArray(data, offset, length)) : null;
    }

    public static BitmapWrapper parseResource(byte[] data, int offset, int length) {
        return stage() > 0 ? new BitmapWrapper(BitmapFactory.decodeByteArray(data, offset, length)) : null;
    }

    public static BitmapWrapper wrap(byte[] data, int offset, int length) {
        return stage() > 0 ? new BitmapWrapper(BitmapFactory.decodeByteArray(data, offset, length)) : null;
    }

    public static BitmapWrapper createDialog(byte[] data, int offset, int length) {
        return stage() > 0 ? new BitmapWrapper(BitmapFactory.decodeByteArray(data, offset, length)) : null;
    }

    // Views, dialogs, panels.

    public static void showDialog(String text, int mode, Fighter fighter) {
        if (stage() > 0) DialogView.showDialog(text, mode, fighter);
    }

    public static int getSlot(Object panel) {
        return stage() > 0 ? ((InputPanel) panel).key : 0;
    }

    public static int getPanelId(Object panel) {
        return stage() > 0 ? ((InputPanel) panel).key : 0;
    }

    public static int typeOf(Object panel) {
        return stage() > 0 ? ((InputPanel) panel).key : 0;
    }

    public static int getViewId(Object view) {
        return stage() > 0 ? ((GameEditText) view).slot : 0;
    }

    public static int typeOfId(Object view) {
        return stage() > 0 ? ((GameEditText) view).slot : 0;
    }

    public static void updateView(Object panel) {
        if (stage() > 0) ((InputPanel) panel).updateDisplay();
    }

    public static void refreshMenu(Object menu) {
        if (stage() > 0) ((ChoiceMenu) menu).layout();
    }

    public static void tick(Table table) {
        if (stage() > 0) table.moveToTarget();
    }

    public static void setup(Object estimator, int itemCount, int itemSize, int viewX, int viewY, int viewWidth, int viewHeight, boolean paged, int itemsPerPage) {
        if (stage() > 0) ((Estimator) estimator).configure(itemCount, itemSize, viewX, viewY, viewWidth, viewHeight, paged, itemsPerPage);
    }

    public static void readFontFlagged(Object font, DataInputStream in, byte head) {
        if (stage() > 0) ((FontData) font).readGlyphsFlagged(in, head);
    }

    public static int widthOf() {
        return stage() > 0 ? GameScreen.width : 0;
    }

    // Network, sound, platform.

    /** A fresh connection starts with an empty packet queue. */
    public static void prepare(Object connection) {
        if (stage() > 0) ((Connection) connection).flushQueue();
    }

    public static java.io.DataOutputStream wrap(SocketConnection socket) {
        return stage() > 0 ? socket.getOutputStream() : null;
    }

    public static void playSound(int id, float volume, boolean loop) {
        if (stage() > 0) SoundManager2.prepareAndPlay(id, volume, loop);
    }

    public static Toast createMessage(Object activity, String text, int duration) {
        return stage() > 0 ? Toast.makeText((Activity) activity, text, duration) : null;
    }

    public static void postText(Object controller, String text) {
        if (stage() > 0) ((ActivityController) controller).setText(text);
    }

    public static void log(String text) {
        if (stage() > 0) android.util.Log.i(StringConfig.DEFAULT_TAG, text);
    }

    public static int getSize(FontData font) {
        return stage() > 0 ? font.codes.length : 0;
    }

    public static int getWidth(PopupMenu menu) {
        return stage() > 0 ? menu.itemWidth : 0;
    }

    public static int getHeight(Object menu) {
        return stage() > 0 ? ((PopupMenu) menu).panelHeight : 0;
    }

    public static int getX(ActorSprite sprite) {
        return stage() > 0 ? sprite.moveX : 0;
    }

    public static int getPosX(Sprite2 sprite) {
        return stage() > 0 ? sprite.x : 0;
    }

    /** The y of a sprite, unit or creature (the y twin of SceneUtils.getX). */
    public static int getPosY(Object target) {
        return stage() > 0 ? (target instanceof Sprite ? ((Sprite) target).posY : target instanceof Unit2 ? ((Unit2) target).y : target instanceof Creature ? ((Creature) target).y : target instanceof app.game2.GameScreen2 ? ((app.game2.GameScreen2) target).slotY : 0) : 0;
    }

    // Soft-key buffers of a dialog: left = frontBuffer, centre = overlayBuffer, right = backBuffer.

    /** The left soft key (slot 0). */
    public static DialogView2 findLowerBuffer(Sprite3 dialog) {
        return stage() > 0 && dialog != null ? dialog.frontBuffer : null;
    }

    /** The centre soft key (slot 1). */
    public static DialogView2 findBufferFor(Sprite3 dialog) {
        return stage() > 0 && dialog != null ? dialog.overlayBuffer : null;
    }

    public static DialogView2 createLeftButton(Object dialog) {
        return stage() > 0 ? ((TextDialog) dialog).frontBuffer : null;
    }

    public static DialogView2 createCenterButton(Object dialog) {
        return stage() > 0 ? ((TextDialog) dialog).overlayBuffer : null;
    }

    /** The height of a soft-key button (BaseCodec's cell). */
    public static int getBufferHeight() {
        return stage() > 0 ? BaseCodec.cellHeight : 0;
    }

    public static String keyOf(Object entry) {
        return stage() > 0 ? ((TimedEntry) entry).label : null;
    }

    public static SaveData getSaveData() {
        return stage() > 0 ? SaveData.getInstance() : null;
    }

    public static void attach(Object board, Object stream, int index) {
        if (stage() > 0) ((BoardView) board).init((IoStream) stream, index);
    }

    public static int findIndex(String text, String part) {
        return stage() > 0 ? text.indexOf(part) : -1;
    }

    public static int getMatch(String text, String part) {
        return stage() > 0 ? text.indexOf(part) : -1;
    }

    public static BitmapWrapper getIcon(DialogView2 button) {
        return stage() > 0 ? button.leftIcon : null;
    }

    public static int textHeight() {
        return stage() > 0 ? TextMetrics.normal.height() : 0;
    }

    public static boolean isBusy() {
        return stage() > 0 ? TimeFormatter.busyFlag : false;
    }

    public static void setBusy(boolean busy) {
        if (stage() > 0) TimeFormatter.busyFlag = busy;
    }

    /** A tap on the surface waits to be handled (the login form's own check: game.GameUtils.isVisibleFlag). */
    public static boolean isReady() {
        return stage() > 0 ? app.game2.AppBootstrap.tapped : false;
    }

    public static int getRowHeight() {
        return stage() > 0 ? WindowFrame.slotHeight : 0;
    }

    public static BitmapWrapper[] getIcons() {
        return stage() > 0 ? WindowFrame.slotTiles : null;
    }

    public static BitmapWrapper getPulseIcon() {
        return stage() > 0 ? RadarDial.imageC : null;
    }

    /** FrameTimer.tick runs its pending dispatch only while the timer is running. */
    public static boolean isActive() {
        return stage() > 0 ? FrameTimer.running : false;
    }

    public static int getCount(Object entry) {
        return stage() > 0 ? ((TimedEntry) entry).count : 0;
    }

    public static void release(Object player) {
        if (stage() > 0) ((MediaPlayer) player).release();
    }

    public static void setLooping(Object player, boolean loop) {
        if (stage() > 0) ((MediaPlayer) player).setLooping(loop);
    }

    public static void configure(Object estimator, int itemCount, int itemSize, int viewX, int viewY, int viewWidth, int viewHeight, boolean paged, int itemsPerPage) {
        if (stage() > 0) ((Estimator) estimator).configure(itemCount, itemSize, viewX, viewY, viewWidth, viewHeight, paged, itemsPerPage);
    }

    public static Glyph[] getGlyphs(Object font) {
        return stage() > 0 ? ((FontData) font).glyphs : null;
    }

    public static FontData findFont(int typeId) {
        return stage() > 0 ? app.game2.Actor.findById(typeId) : null;
    }

    public static void playCue(int id) {
        if (stage() > 0) SoundManager2.play(id);
    }

    public static void drawHud(Object panel, Object canvas) {
        if (stage() > 0) ((InputPanel) panel).draw((DrawCanvas) canvas);
    }

    public static int fadeX(Object fighter) {
        return stage() > 0 ? ((Fighter2) fighter).baseX : 0;
    }

    public static InputPanel panelFor(Object screen) {
        return stage() > 0 ? ((MenuScreen) screen).panelA : null;
    }

    public static InputPanel focusOf(InputPanel panel) {
        return stage() > 0 ? panel : null;
    }

    /** Hides the open message dialog. */
    public static void closeDialog() {
        if (stage() > 0 && GameScreen.activeDialog != null) GameScreen.activeDialog.hide();
    }

    /** Buttons start in mode 0; mode 1 draws the selection cursor. */
    public static int defaultMode() {
        return 0;
    }

    public static void logMessage(String tag, int pending, Object row) {
        if (stage() > 0) android.util.Log.d(tag, pending + " " + row);
    }

    public static BitmapWrapper getPanelImage() {
        return stage() > 0 ? app.game2.GameState.panelImage : null;
    }

    public static long getSessionTime(Object session) {
        return stage() > 0 ? Session.startTime : 0L;
    }

    public static boolean canAct() {
        return stage() > 0 ? !GameScreen.inputLocked : false;
    }

    public static Connection getConnection() {
        return stage() > 0 ? Connection.findInstance() : null;
    }

    public static Session getSession() {
        return stage() > 0 ? Session.getInstance() : null;
    }

    public static int getMargin() {
        return stage() > 0 ? Table.margin : 0;
    }

    public static BitmapWrapper getIconB() {
        return stage() > 0 ? RadarDial.imageB : null;
    }

    /** Creation's first-layer sprite ids, per class and sub-option (BattleScreen.offsetTable). */
    public static int[][] getSlotTable() {
        return stage() > 0 ? app.game2.BattleScreen.offsetTable : null;
    }

    public static boolean isDebug() {
        return stage() > 0 ? app.game2.GameScene.debug : false;
    }

    public static int getSpriteX(Object drawer) {
        return stage() > 0 ? ((SpriteDrawer) drawer).posX : 0;
    }

    public static DialogView2 getLine(Object board) {
        return stage() > 0 ? ((app.game2.BoardRenderer) board).focusTarget : null;
    }

    public static BitmapWrapper getIcon() {
        return stage() > 0 ? app.game2.Unit.icon : null;
    }

    public static int indexOf(Creature creature) {
        return stage() > 0 ? creature.index : 0;
    }

    /** The newest entry of a list (its last element). */
    public static Object itemAt(Object list) {
        return stage() > 0 ? ((Vector) list).lastElement() : null;
    }

    /** The fill image of the two-part energy bar (the background piece is resourceA). */
    public static BitmapWrapper getImage(Bouncer bouncer) {
        return stage() > 0 ? Bouncer.resourceB : null;
    }

    /** The fill image of the two-part bar (the background piece is the first bitmap). */
    public static BitmapWrapper getSprite(BallSprite ball) {
        return stage() > 0 ? BallSprite.secondaryBitmap : null;
    }

    /** The fill of Fighter2's two-part bar (its background piece is Fighter2.resourceRef): its repeats' fill. */
    public static BitmapWrapper hpBarImage(Object fighter) {
        return stage() > 0 ? BallSprite.secondaryBitmap : null;
    }

    public static void sendChat(Object session, String message) {
        if (stage() > 0) ((Session) session).sendText(message);
    }

    /** A countdown is shown while its seconds have not run out. */
    public static boolean hasCountdown(app.game2.GameView view) {
        return stage() > 0 ? view.seconds > 0 : false;
    }

    /** MainScreen runs its busy countdown (frames towards the scene switch) while this holds. */
    public static boolean isRunning() {
        return stage() > 0 ? MainScreen.busy : false;
    }

    public static void schedule(Object screen, Object data, int delay) {
        if (stage() > 0) GameHelper.schedule((BaseCodec) screen, data, delay);
    }

    /** The list that GameScene processes every tick: every live entity (projectiles, effects). */
    public static IoStream getList() {
        return stage() > 0 ? app.game2.Entity.defaultStream : null;
    }

    public static IoStream getEntityList() {
        return stage() > 0 ? app.game2.Entity.defaultStream : null;
    }

    public static IoStream getEffectList() {
        return stage() > 0 ? app.game2.Entity.defaultStream : null;
    }

    public static ItemList getItemList() {
        return stage() > 0 ? app.game2.BattleScreen.cacheList : null;
    }

    /** A new creature joins the creatures of the current map. */
    public static void register(Creature creature) {
        if (stage() > 0) app.game2.Registry.creatures.addElement(creature);
    }

    /** The id of the map (stage) loaded now. */
    public static int getCurrentKey() {
        return stage() > 0 ? app.game2.TileMap.currentMap : 0;
    }

    /** The id of the map (stage) loaded now; Fighter tests it against stages 51 and 113. */
    public static int getCurrentType() {
        return stage() > 0 ? app.game2.TileMap.currentMap : 0;
    }

    /** The sub-pixel remainder of the smoothed HUD x (the x twin of HudScreen.fracYSmooth). */
    public static int getOffsetX() {
        return stage() > 0 ? app.game2.HudScreen.offsetFrac : 0;
    }

    /** The frame count now (InputPanel keeps it as its creation tick). */
    public static int getTimestamp() {
        return stage() > 0 ? GameController.frameCount : 0;
    }

    public static TextMetrics getPaint() {
        return stage() > 0 ? TextMetrics.normal : null;
    }

    /** The text drawn over the view's row, if any. */
    public static String getMessage(app.game2.GameView view) {
        return stage() > 0 ? view.label : null;
    }

    /** The screen a dialog is drawn over. */
    public static BaseCodec getRenderContext() {
        return stage() > 0 ? GameScreen.activeCodec : null;
    }

    /** Closes the message on show. */
    public static void clearScreen() {
        if (stage() > 0) closeDialog();
    }

    /** Shows the busy notice in the message box. */
    public static void showBusy() {
        if (stage() > 0) GameScreen.showMessage(StringConfig.BUSY_TEXT);
    }

    // Members the screens and the world call.

    /** The menu screen being built becomes the menu that the hubs reach. */
    public static void attachMenu(MenuScreen screen) {
        if (stage() > 0) MenuScreen.instance = screen;
    }

    /** Drops the text a dialog left waiting once its message is handled. */
    public static void clearPending() {
        if (stage() > 0) app.game2.DialogView.pendingText = null;
    }

    /** The timer type armed last (ParcelHelpers.armTimer stores it). */
    public static int currentType() {
        return stage() > 0 ? TimeFormatter.timerType : 0;
    }

    /** Runs one tick of the frame timer. */
    public static void tick() {
        if (stage() > 0) FrameTimer.tick();
    }

    /** The main menu: the listener of message 8885. */
    public static MainScreen messageTarget() {
        return stage() > 0 ? GameScreen.menuScreen : null;
    }

    /** The main menu: the listener of message 8885. */
    public static MainScreen getMainListener() {
        return stage() > 0 ? GameScreen.menuScreen : null;
    }

    /** The main menu: the listener of message 8885. */
    public static MainScreen getNotice() {
        return stage() > 0 ? GameScreen.menuScreen : null;
    }

    /** The main menu: the listener of message 8885. */
    public static MainScreen getEventCode() {
        return stage() > 0 ? GameScreen.menuScreen : null;
    }

    /** Takes the highest selectable level from the level table again. */
    public static void refresh() {
        if (stage() > 0) TimeFormatter.refreshCache();
    }

    /** The first map row drawn (the loops run up to TileMap.endCol). */
    public static int getStartCol() {
        return stage() > 0 ? app.game2.TileMap.startRow : 0;
    }

    /** The glyph block an actor draws: the code its sequence holds at its current frame. */
    public static int getFlags(app.game2.Actor actor) {
        return stage() > 0 ? actor.code : 0;
    }

    /** State 3 plays the action's frame path (Fighter2.shoot). */
    public static void tickFade(Fighter2 fighter) {
        if (stage() > 0) fighter.shoot();
    }

    /** The normal-facing second strike path: the same sequence as the flipped one (cellsC). */
    public static int[] getCellsD(Fighter2 fighter) {
        return stage() > 0 ? fighter.cellsC : null;
    }

    /** The left-facing walk path: the same cycle as the default path. */
    public static int[] pathOf(Fighter2 fighter) {
        return stage() > 0 ? fighter.defaultPath : null;
    }

    /** Shows one fixed frame: a one-frame path. */
    public static void stepTo(Fighter2 fighter, int frame) {
        if (stage() > 0) fighter.setPath(new int[] {frame});
    }

    /** The creature kind a bouncer was made with. */
    public static int getName(Bouncer bouncer) {
        return stage() > 0 ? bouncer.kind : 0;
    }

    public static boolean isAutoSkillOn() {
        return stage() > 0 ? Unit2.autoMode : false;
    }

    public static int getCapacity(DialogView2 button) {
        return stage() > 0 ? button.count : 0;
    }

    public static BitmapWrapper getDefaultIcon() {
        return stage() > 0 ? DialogView2.baseImage : null;
    }

    public static int getOffsetX(SpriteDrawer drawer) {
        return stage() > 0 ? drawer.posY : 0;
    }

    public static void sendAttack(Session session, ItemList first, ItemList second, int kind) {
        if (stage() > 0) session.sendAttack(first, second, kind);
    }

    /** The game mode now (GameState.mode). */
    public static int getMode() {
        return stage() > 0 ? app.game2.GameState.mode : 0;
    }

    /** The hero's power, shown on the HUD. */
    public static int getPower() {
        return stage() > 0 ? Unit2.hero.power : 0;
    }

    public static int getMaxHp(Unit2 unit) {
        return stage() > 0 ? unit.maxHp : 0;
    }

    /** The record writer that the start steps send their item use to. */
    public static app.game2.RecordWriter target() {
        return stage() > 0 ? app.game2.RecordWriter.instance : null;
    }

    public static app.game2.ItemRegistry[] getTables(app.game2.Bootstrap bootstrap) {
        return stage() > 0 ? bootstrap.tables : null;
    }

    /** The sprite of a unit slot. */
    public static Sprite unitAt(int slot) {
        return stage() > 0 ? Sprite.all[slot] : null;
    }

    /** Where the board's scroll bar stands now (it moves towards the scroll offset). */
    public static int getScrollPos() {
        return stage() > 0 ? BoardView.cursorY : 0;
    }

    /** The screen shown after the login form: the main menu. */
    public static BaseCodec getNextScreen() {
        return stage() > 0 ? new MainScreen() : null;
    }

    /** Once triggered (moving), an actor plays its sequence to the end instead of cycling. */
    public static boolean isLooping(app.game2.Actor actor) {
        return stage() > 0 ? actor.moving : false;
    }

    /** The stored length check of each slot's image data. */
    public static byte[] getChecksums() {
        return stage() > 0 ? app.game2.AssetRegistry.bytes : null;
    }

    /** The badge drawn on the active tab of the window frame. */
    public static BitmapWrapper getBadgeIcon() {
        return stage() > 0 ? WindowFrame.badgeIcon : null;
    }

    public static BitmapWrapper gridImage() {
        return stage() > 0 ? app.game2.GameScreen2.gridIcon : null;
    }

    /** The panel drawn behind the small-screen battle HUD. */
    public static BitmapWrapper getScreenBuffer() {
        return stage() > 0 ? app.game2.BattleScreen.panelImage : null;
    }

    public static BitmapWrapper getStatsImage() {
        return stage() > 0 ? app.game2.OverlayText.icon : null;
    }

    /** OpcodeWriter's value opcode: the colour of the next drawing. */
    public static void setOpcode(DrawCanvas canvas, int value) {
        if (stage() > 0) canvas.setColor(value);
    }

    /** A moving sprite drops the path it was following. */
    public static void clearRoute(Sprite sprite) {
        if (stage() > 0) sprite.path = null;
    }

    /** The screen level (Bridge.getScreenLevel reads it back). */
    public static void setLevel(int level) {
        if (stage() > 0) GameScreen.level = level;
    }

    /** The game mode (getMode reads it back). */
    public static void setMode(int mode) {
        if (stage() > 0) app.game2.GameState.mode = (byte) mode;
    }

    /** The height of the soft-key button row at the bottom of the screen (BaseCodec's cell). */
    public static int getTileArea() {
        return stage() > 0 ? BaseCodec.cellHeight : 0;
    }

    /** The id of the map loaded now; map 130 keeps every registered font. */
    public static int getCap() {
        return stage() > 0 ? app.game2.TileMap.currentMap : 0;
    }

    /** The resource a view's bitmap came from (InfoPanel loads its cache from it). */
    public static BitmapWrapper getSpec(DialogView2 view) {
        return stage() > 0 ? view.resource : null;
    }

    /** The record writer that the position updates go out through. */
    public static app.game2.RecordWriter getClient() {
        return stage() > 0 ? app.game2.RecordWriter.instance : null;
    }

    /** The width of the board's row of items on screen (its last visible column). */
    public static int getContentWidth(BoardView board) {
        return stage() > 0 ? board.lastIndex : 0;
    }

    /** How far the dialog's text scrolls: its 12 px lines past the 25 px shorter viewport, at least 0. */
    public static int getMaxScroll(DialogView dialog) {
        return stage() > 0 && dialog != null && dialog.lines != null ? Math.max(0, dialog.lines.length * 12 - (dialog.height - 25)) : 0;
    }

    /** The scroll limit of the dialog's text (the same as getMaxScroll). */
    public static int limitOf(DialogView dialog) {
        return getMaxScroll(dialog);
    }

    /** The purchase state: always unpaid here; no purchase is ever taken as made. */
    public static boolean isPremium() {
        return false;
    }

    /** The shared default paint. */
    public static app.game2.Paint2 basePaint() {
        return stage() > 0 ? app.game2.Paint2.DEFAULT_PAINT : null;
    }

    /** Hands the event (id, data) to the target when it listens for events. */
    public static void dispatch(Object target, int id, Object data) {
        if (stage() > 0 && target instanceof Renderable2) ((Renderable2) target).dispatch(id, data);
    }

    /** Releases every pressed key, so one press counts once. */
    public static void endFrame() {
        if (stage() > 0 && app.game2.GameCore.pressedKeys != null) java.util.Arrays.fill(app.game2.GameCore.pressedKeys, false);
    }

    /** The radar markers of the world's units (HudPainter scans them for the player's kind). */
    public static ItemList getAllUnits() {
        return stage() > 0 ? WorldAccess.markers : null;
    }

    /** Draws the text panel. */
    public static void renderPanel(InputPanel panel, DrawCanvas canvas) {
        if (stage() > 0) panel.draw(canvas);
    }

    /** The kind of table the button belongs to (BoardView compares it with the table shown). */
    public static int getTypeOf(DialogView2 button) {
        return stage() > 0 ? button.mode : 0;
    }

    /** Frees what loading left behind (a garbage collection once the server table is read). */
    public static void flush() {
        if (stage() > 0) app.core.Helpers.refresh();
    }

    /** Starts the main screen's idle count again from 0. */
    public static void resetTimer() {
        if (stage() > 0) MainScreen.idleTicks = 0;
    }

    /** Stops every sound that plays. */
    public static void stop() {
        if (stage() > 0) SoundManager2.stopAll();
    }

    /** The state id a player holds while idle; the state ids start there. */
    public static int getIdleState() {
        return 0;
    }

    /** The default input mode of a text field: any text (0). */
    public static int getDefault() {
        return 0;
    }

    /** The form state to stay in when there is none to go back to: the one shown now. */
    public static int getBack() {
        return stage() > 0 ? app.game2.ScreenState.current : 0;
    }

    /** The volume a track is released at when sound is switched on. */
    public static float getTrackSetting() {
        return stage() > 0 ? SoundManager.defaultVolume : 0f;
    }

    /** Keeps the lock screen off while the game runs: disables the keyguard lock MainActivity took. */
    public static void wake() {
        if (stage() > 0 && app.game2.Bridge.keyguardLock != null) app.game2.Bridge.disableKeyguard(app.game2.Bridge.keyguardLock);
    }

    /** Left edge of the visible part of the field: the camera's x. */
    public static int getMinX() {
        return stage() > 0 ? app.game2.Camera.x : 0;
    }

    /** Top edge of the visible part of the field: the camera's y. */
    public static int getMinY() {
        return stage() > 0 ? app.game2.Camera.y : 0;
    }

    /** Draws the outline of the field's visible box. */
    public static void drawFrame(DrawCanvas canvas, int x, int y, int width, int height) {
        if (stage() > 0) canvas.drawRect(x, y, width, height, false);
    }

    /** Opens the link in the browser or store app, from the given activity. */
    public static void sendMessage(com.bradetro.dragonball.MainActivity activity, String url) {
        if (stage() > 0) GameUtils.send(activity, url);
    }

    /** Whether the entry is the active (highlighted) one. */
    public static boolean isHighlighted(TimedEntry entry) {
        return stage() > 0 ? entry.active : false;
    }

    /** The world's unit at the index of the unit list. */
    public static Unit2 spriteAt(int index) {
        return stage() > 0 ? (Unit2) app.game2.GameTicker.units.elementAt(index) : null;
    }

    /** Takes the unit out of the world's unit list. */
    public static void removeSprite(Unit2 unit) {
        if (stage() > 0 && app.game2.GameTicker.units != null) app.game2.GameTicker.units.removeElement(unit);
    }

    /** The way the guide marker faces: 0 right, 1 left (HudPainter draws and nudges it by this). */
    public static int getDirection() {
        return app.game2.HudPainter.facingLeft ? 1 : 0;
    }

    /** The sprite the board sets each label on to fit it to a tile: a label in the normal font. */
    private static final app.game2.Sprite rootSprite = new app.game2.Sprite();

    public static app.game2.Sprite getRootSprite() {
        if (rootSprite.font == null) rootSprite.font = app.game2.TextMetrics.normal;
        return stage() > 0 ? rootSprite : null;
    }

    /** The scroll offset past which the map's right edge column is on screen (within one 24 px tile). */
    public static int getDrawLimit() {
        return stage() > 0 ? app.game2.TileMap.pixelWidth - GameScreen.width - 24 : 0;
    }

    /** The screen a list screen's back button returns to: the main menu (as getNextScreen). */
    public static BaseCodec nextScreen() {
        return getNextScreen();
    }

    /** The frame of the item's third part: its third attribute (the first two name the other parts). */
    public static int thirdFrameIndex(app.game2.Item item) {
        return stage() > 0 ? item.attributes[2] : 0;
    }

    /** Sends a record of the given type to the server: a command byte and an int value. */
    public static void sendMessage(int type, int command, int value) {
        if (stage() > 0) Session.getInstance().sendCommand((byte) type, (byte) command, value);
    }

    // Members the screens, the world and the billing controller call.

    /** The product names the billing controller has subscribed to, in order (repeats kept). */
    public static final java.util.List<String> subscriptions = new java.util.ArrayList<String>();

    /** The connection state that the character screen shows. */
    public static int getCommState() {
        return stage() > 0 ? MainScreen.connectionStatus : 0;
    }

    /** Where the row's label starts within the row: rows draw their label from their left edge. */
    public static int getLabelX(app.game2.TableRow2 row) {
        return 0;
    }

    /** The layer that dialogs are drawn over besides the root: the game scene. */
    public static BaseCodec getLayer() {
        return stage() > 0 ? GameScreen.currentScene : null;
    }

    /** Shows the command menu: its title id, its commands (soft buttons) and the selected one. */
    public static void showMenu(int id, app.game2.MenuList menu, int selected) {
        if (stage() > 0) {
            app.game2.IoStream commands = new app.game2.IoStream(menu.title);
            commands.addAll(menu);
            UiHelpers.showMenu(id, commands, selected);
        }
    }

    /**
     * The login form's menu item 2004 opens the extended registration form (MenuScreen), the
     * form's twin with nine fields, whose own menu's 2004 takes it back to its main panel.
     */
    public static void openSettings(app.game2.GameScene scene) {
        if (stage() > 0) app.game2.ParcelHelpers.showScreen(new MenuScreen((byte) 0));
    }

    /** The reset game starts from a committed save: a change still waiting in the record is saved. */
    public static void startTransition(SaveData data) {
        if (stage() > 0 && data != null && data.pendingSave) SaveData.save();
    }

    /** Records a product name the controller subscribes to; nothing is bought and no purchase passes. */
    public static void subscribe(ActivityController controller, String name) {
        if (stage() > 0 && controller != null) subscriptions.add(name);
    }

    /** Input stops on pause: the soft keyboard of the shared text field is hidden (mode: the default input mode). */
    public static void stopInput(int mode) {
        if (stage() > 0 && com.bradetro.dragonball.MainActivity.editText != null) GameEditText.hideIfNeeded(com.bradetro.dragonball.MainActivity.editText);
    }

    /** Has the game view drawn again once the action is handled. */
    public static void commitFrame(GameView view) {
        if (stage() > 0 && view != null) view.refresh();
    }

    /** Marks the sprite's key as cached, so the next sprite with that index is not listed again. */
    public static void putSprite(SpriteDrawer sprite) {
        if (stage() > 0) app.game2.AssetRegistry.itemList.addElement(String.valueOf(app.game2.MenuHelpers.getSpriteIndex(sprite)));
    }

    /** The table is drawn again, with the given cursor cell (-1, -1: none). */
    public static void resetFlags(boolean dirty, int cursorX, int cursorY) {
        if (stage() > 0) {
            TableLoader.dirty = dirty;
            TableLoader.cursorX = cursorX;
            TableLoader.cursorY = cursorY;
        }
    }

    /** The main screen's tag goes back to the given text. */
    public static void resetText(String text) {
        if (stage() > 0) GameUtils.setTag(text);
    }

    /** Shows the label of the mode just chosen. */
    public static void showMessage() {
        if (stage() > 0) app.util.GameHelper.showText(MainScreen.modeLabel);
    }

    /** A run of markers starts with the default paint in use. */
    public static void reset() {
        if (stage() > 0) app.game2.Paint2.current = app.game2.Paint2.DEFAULT_PAINT;
    }

    /** The shared tick count starts again from 0. */
    public static void resetClock() {
        if (stage() > 0) GameController.frameCount = 0;
    }

    /** The kind of the last tile read; the overlay marker's colour depends on it. */
    public static int getTileKind() {
        return stage() > 0 ? app.game2.TileMap.lastTileId : 0;
    }

    /** The HUD's stage figure: the stage of the round. */
    public static String getStageName(app.game2.GameScreen2 screen) {
        return stage() > 0 ? String.valueOf(app.game2.PlayScreen.stageIndex) : null;
    }

    /** Loads the battle tables, one per code byte. */
    public static void initCodes(byte[] codes) {
        if (stage() > 0) app.game2.BattleScreen.loadTables(codes);
    }

    /** The state the main screen takes when the screen type is not the timer's: none (0), as the other finishing path sets it. */
    public static int pendingKey() {
        return 0;
    }

    /** The button's table is the one shown: that table's first row moves on by count, wrapping at capacity. */
    public static void placeEntry(int table, int count, int capacity) {
        if (stage() > 0) {
            TableLoader.mode = table;
            TableLoader.firstRow = capacity > 0 ? ((TableLoader.firstRow + count) % capacity + capacity) % capacity : 0;
        }
    }

    /** The item kind of a quick slot's entry (an entry that is a kind itself is its own kind). */
    public static app.game2.ItemTemplate getTemplate(Object entry) {
        return stage() > 0 && entry instanceof app.game2.ItemTemplate ? (app.game2.ItemTemplate) entry : null;
    }

    /** The id of the image slot (its index). */
    public static int idOf(SlotRenderer slot) {
        return stage() > 0 ? slot.index : 0;
    }

    /** The scene becomes the current scene again. */
    public static void setTarget(app.game2.GameScene scene) {
        if (stage() > 0) GameScreen.currentScene = scene;
    }

    /** True while the unit waits out its action timeout. */
    public static boolean isCoolingDown(Unit2 unit) {
        return stage() > 0 && unit != null && unit.timeout > 0;
    }
}
