/*
 * Routes game code through a long run of static wrappers. Each wrapper takes its receiver as
 * Object, casts it, and then calls a method or reads a field on a game, Android or Java type. Most
 * wrappers first test the sign of a gate value: this class's gate(), its rank(), or a gate() of
 * another class. When the test fails they return 0, false or null, or do nothing. rank() and the
 * other no-argument int methods here return 1, so every wrapper guarded by rank() > 0 always takes
 * its real path. Many methods are aliases that forward to one another, and a few carry their own
 * logic: character unmasking, chat payload building, tile lookup and countdown text.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.method.TransformationMethod;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;
import app.core.CoreSettings;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.net.HttpURLConnection;
import java.security.KeyFactory;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.crypto.SecretKey;

import app.core2.GameEditText;

import app.game2.ProxyHelper;
import app.game2.Bridge;
import app.game2.ParcelHelpers;
import app.game2.PrintOptions;
import app.game2.Tier2;
import app.game2.ReceiptLine;
import app.game2.Player;
import app.game2.Clock;
import app.game2.EntryMap;
import app.game2.IoStream;
import app.game2.Sprites;
import app.game2.Animation;
import app.game2.ClientState;
import app.game2.Paint2;
import app.game2.Spawner;
import app.game2.IntentParser;
import app.game2.Launcher;
import app.game2.ScreenFactory;
import app.game2.Options;
import app.game2.StatusManager;
import app.game2.FlagChecker;
import app.game2.CryptoUtil;
import app.game2.DelayReporter;
import app.game2.Connection;
import app.game2.Controller;
import app.game2.ItemInfo;
import app.game2.HudPainter;
import app.game2.GameScreen2;
import app.game2.GameConfig;
import app.game2.Bouncer;
import app.game2.ShotAimer;
import app.game2.GameTicker;
import app.game2.Skill;
import app.game2.Session;
import app.game2.SpriteEntity;
import app.game2.SettingsCreator;
import app.game2.ItemKind;
import app.game2.Hud;
import app.game2.Overlay;
import app.game2.IntentReader;
import app.game2.Entity;
import app.game2.ItemList;
import app.game2.Actor;
import app.game2.Member;
import app.game2.Ticker;
import app.game2.ActorSprite;
import app.game2.ScreenMetrics;
import app.game2.ChannelBuffer;
import app.game2.Effect;
import app.game2.Route;
import app.game2.Loader;
import app.game2.SlotRenderer;
import app.game2.Score;
import app.game2.ValueHolder;
import app.game2.Tier;
import app.game2.StringConfig;
import app.game2.Key;
import app.game2.GameEngine;
import app.game2.Token;
import app.game2.Renderable;
import app.game2.Sprite2;
import app.game2.GameFlags;
import app.game2.Packet;
import app.game2.PopupMenu;
import app.game2.ChoiceMenu;
import app.game2.EffectHolder;
import app.game2.Badge;
import app.game2.CharacterProfile;
import app.game2.Icons;
import app.game2.CountdownView;
import app.game2.Stat;
import app.game2.CountdownGroup;
import app.game2.Unit;
import app.game2.Bonus;
import app.game2.Team;
import app.game2.TextUtil;
import app.game2.RecordWriter;
import app.game2.Grid;
import app.game2.Wave;
import app.game2.Backgrounds;
import app.game2.TierTable;
import app.game2.Fighter2;
import app.game2.MainScreen;
import app.game2.Unit2;
import app.game2.MathUtils;
import app.game2.MenuScreen;
import app.game2.MenuScreen2;
import app.game2.CacheStore;
import app.game2.SoundPlayer;
import app.game2.Settings;
import app.game2.ListView;
import app.game2.Toggle;
import app.game2.TileMap;
import app.game2.TableLoader;
import app.game2.Actor3;
import app.game2.KeyValueStore;
import app.game2.BubbleGame;
import app.game2.HighScore;
import app.game2.Limits;
import app.game2.TimedEntry;
import app.game.Counter;
import app.game2.Marker;
import app.game2.Gauge;
import app.game2.Exporter;
import app.game2.Item;
import app.game2.Popup;
import app.game2.TwoByteCommand;
import app.game2.BoardRenderer;
import app.game2.CanvasPainter;
import app.game2.BitmapWrapper;
import app.game2.Label;
import app.game2.AppBootstrap;
import app.game2.Panel;
import app.game2.Cell;
import app.game2.AssetRegistry;
import app.game2.IntentResult;
import app.game2.DrawCanvas;
import app.game2.SocketConnection;
import app.game2.TimeFormatter;
import app.game2.TrackInfo;
import app.game2.ConnectionManager;
import app.game2.BattleScreen;
import app.game2.FontData;
import app.game2.GlyphBlock;
import app.game2.ActorState;
import app.game2.InputPanel;
import app.game2.Creature;
import app.game2.BoardLayout;
import app.game2.DialogView;
import app.game2.Part;
import app.game2.Table;
import app.game2.Tile;
import app.game2.DialogView2;
import app.game2.InfoPanel;
import app.game2.Fighter;
import app.game2.PrintJob;
import app.game2.OverlayText;
import app.game2.PagedGridScreen;
import app.game2.WindowFrame;
import app.game2.GameCharacter;
import app.game2.SoundManager;
import app.game2.LayoutConfig;
import app.game2.Sprite4;
import app.game2.Camera;
import app.game2.RadarDial;
import app.game2.SpriteDrawer;
import app.game2.TextMetrics;
import app.game2.SpriteFrame;

import org.json.JSONObject;

// Static call wrappers: each one only performs its call when the gate value has the
// expected sign, and otherwise returns a default value.
public class GameUtils {
  public static int defaultSize = 16;

  /**
   * Casts recv to Unit2 before the call, so a receiver of any other type throws ClassCastException
   * once the gate passes; the same holds for every Object-typed receiver in the wrappers below.
   * When the gate fails the call is skipped and the caller is not told.
   */
  public static void sendByte(Object recv, byte b) {
    if (ProxyHelper.gate() > 0) ((Unit2) recv).setFlag(b);
  }
  /**
   * Returns TileMap.DEFAULT_TILE only when CallRelay's gate is strictly positive; otherwise it
   * returns byte 0, which a caller cannot tell apart from a real tile value of 0.
   */
  public static byte defaultTile() {
    return CallRelay.gate() > 0 ? TileMap.DEFAULT_TILE : (byte) 0;
  }
  /**
   * The >= 0 test lets a gate of exactly zero through, unlike the > 0 wrappers. The fallback is
   * null, so a caller that indexes the result must expect it.
   */
  public static int[] defaultCoords() {
    return ProxyHelper.gate() >= 0 ? GameScreen.defaultCoords : null;
  }
  /**
   * List.get throws IndexOutOfBoundsException for an idx below 0 or at or past the size once the
   * gate passes. A failed gate gives null, the same value as a stored null element.
   */
  public static Object listItem(Object list, int idx) {
    return ProxyHelper.gate() >= 0 ? ((List) list).get(idx) : null;
  }
  /**
   * Uses this class's own gate(), which is built from a fixed string's hash and so gives the same
   * value on every call. The active field is read only when that value is positive.
   */
  public static boolean isFlagged(Object recv) {
    return gate() > 0 ? ((Sprite2) recv).active : false;
  }
  /**
   * The guard runs the other way round: Actor.isActive runs when Bridge's gate is zero or
   * negative, and a positive gate yields false.
   */
  public static boolean isReady(Object recv) {
    return Bridge.gate() <= 0 ? Actor.isActive(recv) : false;
  }
  /**
   * Reads the rowCount field directly, so the result is whatever the loader last stored there. A
   * GameHelper gate of zero or above gives 0.
   */
  public static int tableSize(Object recv) {
    return GameHelper.gate() < 0 ? ((TableLoader) recv).rowCount : 0;
  }
  /**
   * The flag is passed through unchanged; nothing happens unless TextCalls' gate is negative.
   */
  public static void applySocketFlag(Object recv, boolean flag) {
    if (TextCalls.gate() < 0) ((SocketConnection) recv).setConnected(flag);
  }
  /**
   * text is cast to String, so a null passes the cast and reaches writeString as null, while any
   * other non-String type throws ClassCastException.
   */
  public static void writeText(Object ch, Object text) {
    if (ParcelHelpers.gate() > 0) ((ChannelBuffer) ch).writeString((String) text);
  }
  /**
   * A static dispatch with no receiver: the key code reaches GameEngine.onKeyEvent only while
   * ParcelHelpers' gate is zero or above.
   */
  public static void dispatchKey(int code) {
    if (ParcelHelpers.gate() >= 0) GameEngine.onKeyEvent(code);
  }
  /**
   * Hands back the shared Actor3.EMPTY_INTS array object itself, not a new array. Under a positive
   * gate the result is null instead.
   */
  public static int[] emptyIntArray() {
    return PrintOptions.gate() <= 0 ? Actor3.EMPTY_INTS : null;
  }
  /**
   * Despite the method's name it reads the loader's velocity field. The guard is
   * _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ(), tested for zero or above.
   */
  public static int tableRows(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((TableLoader) recv).velocity : 0;
  }
  /**
   * Returns the shared TileMap.EMPTY_GRID reference only when PrintOptions' gate is strictly
   * negative; zero already gives null.
   */
  public static int[][] emptyGrid() {
    return PrintOptions.gate() < 0 ? TileMap.EMPTY_GRID : null;
  }
  /**
   * Reads the line's lineIndent field behind CallRelay's strictly positive gate; otherwise 0.
   */
  public static int readIndent(Object recv) {
    return CallRelay.gate() > 0 ? ((ReceiptLine) recv).lineIndent : 0;
  }
  /**
   * Returns TableLoader.FAST_FLAG only for a negative Bridge gate; otherwise false, which matches
   * a real false flag.
   */
  public static boolean fastFlag() {
    return Bridge.gate() < 0 ? TableLoader.FAST_FLAG : false;
  }
  /**
   * DataInputStream.read(byte[]) returns the number of bytes read, at most buf.length, or -1 at
   * the end of the stream, so callers must handle short reads. A failed gate returns 0, which
   * looks like an empty read.
   */
  public static int readBytes(Object in, Object buf) {
    try {
      return TextCalls.gate() <= 0 ? ((DataInputStream) in).read((byte[]) buf) : 0;
    } catch (Throwable ex) {
      // rethrow never returns. Writing throw before it only tells the compiler that the method
      // ends here, so no return statement is needed after the catch.
      throw rethrow(ex);
    }
  }
  /**
   * Like the other default* string readers, it returns a shared StringConfig constant or null.
   * Each reader has its own gate class and comparison, so they must be checked one by one.
   */
  public static String defaultString() {
    return GameHelper.gate() <= 0 ? StringConfig.DEFAULT_STRING : null;
  }
  /**
   * Passes width and height, not right and bottom, on to DrawCanvas.fillRect. Compare drawRect
   * further down, which converts them to edges for the platform Canvas.
   */
  public static void fillRect(Object canvas, int x, int y, int w, int h) {
    if (Helpers.gate() < 0) ((DrawCanvas) canvas).fillRect(x, y, w, h);
  }
  public static boolean isEffectFinished(Object recv) {
    return CallShim.gate() <= 0 ? ((Effect) recv).finished : false;
  }
  public static int choiceCount(Object recv) {
    return PrintOptions.gate() <= 0 ? ((ChoiceMenu) recv).itemCount : 0;
  }
  public static int unitValue(Object recv) {
    return ProxyHelper.gate() >= 0 ? ((Unit2) recv).unitValue : 0;
  }
  /**
   * On the platform TextView, setSingleLine() also installs a single-line transformation method. A
   * custom transformation set through setTransformation therefore has to come after this call to
   * last.
   */
  public static void singleLine(Object view) {
    if (CallShim.gate() < 0) ((TextView) view).setSingleLine();
  }
  public static int actorId(Object recv) {
    return Bridge.gate() < 0 ? ((Actor) recv).actorId : 0;
  }
  /**
   * The bitmap is cast to the platform Bitmap, not BitmapWrapper, and the target to CanvasPainter.
   * x, y and pad go through in that order.
   */
  public static void drawBitmapAt(Object draw, Object bmp, int x, int y, int pad) {
    if (gate() > 0) ((CanvasPainter) draw).drawBitmapAligned((Bitmap) bmp, x, y, pad);
  }
  public static int unitHeight(Object recv) {
    return TextCalls.gate() < 0 ? ((Unit2) recv).unitHeight : 0;
  }
  public static boolean isRendering(Object recv) {
    return Helpers.gate() <= 0 ? ((BoardRenderer) recv).rendering : false;
  }
  /**
   * Calls writeIntTag, not writeInt; writeIntValue below makes the plain writeInt call instead,
   * behind a different gate.
   */
  public static void writeInt(Object w, int value) {
    if (CallRelay.gate() > 0) ((RecordWriter) w).writeIntTag(value);
  }
  public static boolean isOpen(Object recv) {
    return ParcelHelpers.gate() >= 0 ? ((TwoByteCommand) recv).open : false;
  }
  /**
   * Returns the shared Entity.defaultStream while _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() is zero or above;
   * otherwise null.
   */
  public static IoStream defaultStream() {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Entity.defaultStream : null;
  }
  /**
   * Reads the screen's target field, typed ConnectionManager, only for a negative Helpers gate.
   */
  public static ConnectionManager menuConnection(Object recv) {
    return Helpers.gate() < 0 ? ((MenuScreen2) recv).target : null;
  }
  public static Unit[] channelUnits(Object recv) {
    return CallRelay.gate() >= 0 ? ((ChannelBuffer) recv).units : null;
  }
  /**
   * The entity draws itself with the canvas cast to DrawCanvas, so passing a platform Canvas here
   * throws ClassCastException.
   */
  public static void drawEntity(Object recv, Object canvas) {
    if (GameHelper.gate() < 0) ((Entity) recv).draw((DrawCanvas) canvas);
  }
  /**
   * SurfaceHolder.lockCanvas returns null when the surface cannot be locked, the same value a
   * failed gate gives. A canvas that was locked must be handed back with unlockCanvasAndPost on
   * the same holder before the next lock.
   */
  public static Canvas lockCanvas(Object recv) {
    return ParcelHelpers.gate() > 0 ? ((SurfaceHolder) recv).lockCanvas() : null;
  }
  public static boolean defaultFlag() {
    return CallShim.gate() <= 0 ? GameFlags.DEFAULT_FLAG : false;
  }
  /**
   * Lets the tier draw itself on the DrawCanvas when PrintOptions' gate is zero or below.
   */
  public static void drawTier(Object tier, Object canvas) {
    if (PrintOptions.gate() <= 0) ((Tier) tier).drawTier((DrawCanvas) canvas);
  }
  public static Paint2 defaultPaint() {
    return Helpers.gate() < 0 ? Paint2.DEFAULT_PAINT : null;
  }
  /**
   * Casts store to EntryMap and passes cols and untag unchanged to CacheStore.purgeExpired.
   */
  public static void purgeCache(Object store, int cols, boolean untag) {
    if (CallRelay.gate() >= 0) CacheStore.purgeExpired((EntryMap) store, cols, untag);
  }
  public static String defaultName() {
    return ProxyHelper.gate() >= 0 ? StringConfig.DEFAULT_NAME : null;
  }
  public static int defaultState() {
    return Bridge.gate() < 0 ? ClientState.DEFAULT_STATE : 0;
  }
  /**
   * Reads the rank field of HighScore. getRank further down reads the separate score field of the
   * same type.
   */
  public static byte highScoreTier(Object recv) {
    return CallShim.gate() <= 0 ? ((HighScore) recv).rank : (byte) 0;
  }
  /**
   * The three bytes and the short go to writeRecord in the order given; nothing is checked or
   * converted here.
   */
  public static void sendRecord(Object w, byte a, byte b, byte c, short d) {
    if (Bridge.gate() <= 0) ((RecordWriter) w).writeRecord(a, b, c, d);
  }
  public static BitmapWrapper defaultResource() {
    return ProxyHelper.gate() >= 0 ? SpriteEntity.DEFAULT_RESOURCE : null;
  }
  public static int defaultOffset() {
    return Bridge.gate() <= 0 ? ScreenMetrics.DEFAULT_OFFSET : 0;
  }
  /**
   * UUID.randomUUID yields a new random (version 4) identifier on every call. With a Bridge gate
   * of zero or above the result is null.
   */
  public static UUID newUuid() {
    return Bridge.gate() < 0 ? UUID.randomUUID() : null;
  }
  public static int countdownValue(Object recv) {
    return GameHelper.gate() < 0 ? ((CountdownView) recv).counter : 0;
  }
  public static int itemCode(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Item) recv).itemValue : 0;
  }
  public static void refreshList(Object recv) {
    if (GameHelper.gate() <= 0) ((ListView) recv).refresh();
  }
  public static int[] fighterCoords(Object recv) {
    return ParcelHelpers.gate() >= 0 ? ((Fighter2) recv).coords : null;
  }
  public static String defaultLabel() {
    return GameHelper.gate() < 0 ? StringConfig.DEFAULT_LABEL : null;
  }
  /**
   * The return type is GameScreen while the value comes from AppBootstrap.INSTANCE, so that
   * field's type must be assignable to GameScreen.
   */
  public static GameScreen bootstrap() {
    return PrintOptions.gate() <= 0 ? AppBootstrap.INSTANCE : null;
  }
  public static byte holderRank(Object recv) {
    return CallShim.gate() <= 0 ? ((ValueHolder) recv).rank : (byte) 0;
  }
  public static int popupCount(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((PopupMenu) recv).count : 0;
  }
  /**
   * Draws on the platform Canvas with a platform Paint, unlike the wrappers that take a
   * DrawCanvas. The float coordinates pass through untouched.
   */
  public static void drawLine(Object canvas, float x1, float y1, float x2, float y2, Object paint) {
    if (ProxyHelper.gate() > 0) ((Canvas) canvas).drawLine(x1, y1, x2, y2, (Paint) paint);
  }
  /**
   * Renders the board through the renderer's own renderTo with the canvas cast to DrawCanvas.
   */
  public static void renderTo(Object renderer, Object canvas) {
    if (ParcelHelpers.gate() >= 0) ((BoardRenderer) renderer).renderTo((DrawCanvas) canvas);
  }
  public static String defaultHint() {
    return ParcelHelpers.gate() >= 0 ? StringConfig.DEFAULT_HINT : null;
  }
  public static IoStream defaultScores() {
    return TextCalls.gate() <= 0 ? HighScore.DEFAULT_SCORES : null;
  }
  public static void resetClient(Object recv) {
    // Resets the client state object in place; no new ClientState is made.
    if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) ((ClientState) recv).reset();
  }
  public static int renderableCode(Object recv) {
    return GameHelper.gate() <= 0 ? ((Renderable) recv).code : 0;
  }
  public static int timedValue(Object recv) {
    return ParcelHelpers.gate() > 0 ? ((TimedEntry) recv).delay : 0;
  }
  public static String defaultTitle() {
    return Helpers.gate() <= 0 ? StringConfig.DEFAULT_TITLE : null;
  }
  public static int profileLevel(Object recv) {
    return Bridge.gate() <= 0 ? ((CharacterProfile) recv).level : 0;
  }
  public static BitmapWrapper defaultBitmap() {
    return CallShim.gate() < 0 ? BubbleGame.DEFAULT_BITMAP : null;
  }
  public static void stepFighter(Object recv) {
    if (ParcelHelpers.gate() >= 0) ((Fighter2) recv).step();
  }
  public static int[] bubbleOffsets(Object recv) {
    return Bridge.gate() <= 0 ? ((BubbleGame) recv).offsets : null;
  }
  /**
   * All five values go to DelayReporter.reportDelay in the same order; only the canvas is cast.
   */
  public static void reportDelay(int a, int b, Object canvas, int slot, long extra) {
    if (ProxyHelper.gate() >= 0) DelayReporter.reportDelay(a, b, (DrawCanvas) canvas, slot, extra);
  }
  /**
   * Bundle.getString returns null when the key is absent or holds a non-String value, so a null
   * here can mean a missing key as well as a failed gate.
   */
  public static String bundleString(Object bundle, Object key) {
    return ParcelHelpers.gate() >= 0 ? ((Bundle) bundle).getString((String) key) : null;
  }
  public static byte defaultTimeCode() {
    return TextCalls.gate() < 0 ? TimeFormatter.DEFAULT_CODE : (byte) 0;
  }
  /**
   * Despite the method's name, it returns the TableLoader.autoLoad flag.
   */
  public static boolean hasDefaultFlag() {
    return Helpers.gate() < 0 ? TableLoader.autoLoad : false;
  }
  /**
   * Returns the static Effect.image, shared by every caller.
   */
  public static BitmapWrapper channelImage() {
    return ParcelHelpers.gate() >= 0 ? Effect.image : null;
  }
  public static int spriteValue(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((ActorSprite) recv).value : 0;
  }
  /**
   * Each passing call asks GameScreen.createScreen for a screen; whether that screen is new or
   * shared is up to that method.
   */
  public static GameScreen createScreen() {
    return GameHelper.gate() < 0 ? GameScreen.createScreen() : null;
  }
  public static short[][] renderShapes() {
    return gate() > 0 ? Renderable.shapes : null;
  }
  public static String defaultMessage() {
    return Bridge.gate() <= 0 ? StringConfig.DEFAULT_MESSAGE : null;
  }
  /**
   * Builds a countdown through ScreenFactory only when TextCalls' gate is negative.
   */
  public static CountdownView createCountdown() {
    return TextCalls.gate() < 0 ? ScreenFactory.createCountdown() : null;
  }
  /**
   * Returns the static MainActivity.scrollView, which stays null until something assigns it.
   */
  public static ScrollView scrollView() {
    return ProxyHelper.gate() > 0 ? MainActivity.scrollView : null;
  }
  public static int counterValue(Object recv) {
    return gate() >= 0 ? ((Counter) recv).count : 0;
  }
  /**
   * URLConnection.setDoOutput has to be called before the connection is made; after connecting it
   * throws IllegalStateException.
   */
  public static void setDoOutput(Object conn, boolean flag) {
    if (Helpers.gate() < 0) ((HttpURLConnection) conn).setDoOutput(flag);
  }
  public static void layoutBoard(Object recv) {
    if (TextCalls.gate() < 0) ((BoardRenderer) recv).layout();
  }
  /** Draws an image anchored at (x, y): a game image on a DrawCanvas, or a platform bitmap on a frame's painter. */
  public static void drawImage(Object canvas, Object image, int x, int y, int anchor) {
    // A positive Bridge gate skips drawing entirely; at zero or below, the type of the target
    // picks the path.
    if (Bridge.gate() > 0) return;
    // The DrawCanvas path is tried first. Any other target goes to
    // PlatformHelpers.drawBitmapAligned, and so does null, because instanceof is false for null.
    if (canvas instanceof DrawCanvas) ((DrawCanvas) canvas).drawBitmap((BitmapWrapper) image, x, y, anchor);
    else PlatformHelpers.drawBitmapAligned(canvas, image, x, y, anchor);
  }
  /**
   * Throws NullPointerException for a null o once the gate passes. A failed gate returns 0, which
   * is also a possible real hash code.
   */
  public static int gatedHashCode(Object o) {
    return TextCalls.gate() <= 0 ? o.hashCode() : 0;
  }
  public static void prepareUnit(Object recv) {
    if (Bridge.gate() < 0) ((Unit2) recv).prepare();
  }
  /**
   * stopSounds and resumeSounds share the same Helpers gate and the same <= 0 test, so under a
   * given gate value either both run or neither does.
   */
  public static void stopSounds() {
    if (Helpers.gate() <= 0) SoundPlayer.stopAll();
  }
  /**
   * Returns the loader's columns array itself, so changes made through the result show in the
   * loader.
   */
  public static int[] tableColumns(Object recv) {
    return gate() > 0 ? ((TableLoader) recv).columns : null;
  }
  public static int canvasAnchor() {
    return Helpers.gate() < 0 ? DrawCanvas.ANCHOR : 0;
  }
  /**
   * Formats with the DateFormat's own pattern, locale and time zone; formatWith further down makes
   * the same call.
   */
  public static String formatDate(Object format, Object date) {
    return ProxyHelper.gate() > 0 ? ((DateFormat) format).format((Date) date) : null;
  }
  /**
   * session() returns Session.getInstance() for a strictly positive ProxyHelper gate. getSession
   * forwards here, so it shares that gate rather than rank().
   */
  public static Session session() {
    return ProxyHelper.gate() > 0 ? Session.getInstance() : null;
  }
  public static int itemCount(Object recv) {
    return ProxyHelper.gate() >= 0 ? ((Item) recv).itemCount : 0;
  }
  /**
   * Reads eight bytes as one big-endian long. If fewer than eight remain, DataInputStream throws
   * EOFException, which rethrow passes on unchanged.
   */
  public static long readLong(Object in) {
    try {
      return CallRelay.gate() >= 0 ? ((DataInputStream) in).readLong() : 0L;
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }
  /**
   * b, c and d are cast to String, so callers may pass null but no other type.
   */
  public static Bundle packBundle(Object recv, int a, Object b, Object c, Object d) {
    return GameHelper.gate() < 0 ? ((IntentParser) recv).parse(a, (String) b, (String) c, (String) d) : null;
  }
  public static int readTierValue(Object recv) {
    return ProxyHelper.gate() > 0 ? ((Tier2) recv).value : 0;
  }
  public static int defaultTierValue() {
    return GameHelper.gate() <= 0 ? TierTable.DEFAULT_TIER : 0;
  }
  /**
   * Returns TableLoader.DEFAULT_LONG only when this class's fixed gate() value is positive;
   * otherwise 0L.
   */
  public static long defaultLongBits() {
    return gate() > 0 ? TableLoader.DEFAULT_LONG : 0L;
  }
  public static void resetPalette() {
    if (Bridge.gate() < 0) GameFlags.resetPalette();
  }
  public static void resetFrame(Object recv) {
    if (CallRelay.gate() >= 0) ((Animation) recv).resetFrame();
  }
  public static String defaultSubtitle() {
    return Bridge.gate() < 0 ? StringConfig.DEFAULT_SUBTITLE : null;
  }
  /**
   * Loads the profiles through ScreenFactory each time the gate passes; nothing is cached here.
   */
  public static CharacterProfile[] loadProfiles() {
    return PrintOptions.gate() <= 0 ? ScreenFactory.loadProfiles() : null;
  }
  public static int trackId(Object recv) {
    return Helpers.gate() <= 0 ? ((TrackInfo) recv).id : 0;
  }
  /**
   * View.getWindowToken is null until the view is attached to a window, so a null result does not
   * prove the gate failed.
   */
  public static IBinder windowToken(Object view) {
    return PrintOptions.gate() <= 0 ? ((View) view).getWindowToken() : null;
  }
  public static void showMainScreen(Object recv) {
    if (gate() >= 0) ((MainScreen) recv).show();
  }
  /**
   * The eight int arguments a to h and the flag go to drawBitmapTransformed in the same order,
   * with no checks.
   */
  public static void drawImageRegion(Object canvas, Object image, int a, int b, int c, int d, int e, int f, int g,
      int h, boolean flag) {
    if (CallShim.gate() <= 0) ((DrawCanvas) canvas).drawBitmapTransformed((BitmapWrapper) image, a, b, c, d, e, f, g, h, flag);
  }
  /**
   * Delegates to MathUtils.scale; a CallRelay gate below zero gives 0 instead of a scaled value.
   */
  public static int scaleValue(int value) {
    return CallRelay.gate() >= 0 ? MathUtils.scale(value) : 0;
  }
  public static String[] menuLabels() {
    return ParcelHelpers.gate() > 0 ? MenuScreen.labels : null;
  }
  /**
   * Asks StatusManager for its current status while PrintOptions' gate is zero or below.
   */
  public static int currentStatus() {
    return PrintOptions.gate() <= 0 ? StatusManager.currentStatus() : 0;
  }
  public static String defaultPrompt() {
    return ParcelHelpers.gate() > 0 ? StringConfig.DEFAULT_PROMPT : null;
  }
  public static int unitWidth(Object recv) {
    return CallShim.gate() < 0 ? ((Unit2) recv).unitWidth : 0;
  }
  public static BitmapWrapper shadowImage() {
    return Helpers.gate() < 0 ? SpriteEntity.shadowImage : null;
  }
  /**
   * Returns the shared TileMap.tileIds array, not a copy.
   */
  public static int[] tileIds() {
    return PrintOptions.gate() < 0 ? TileMap.tileIds : null;
  }
  public static boolean isPlayerAlive(Object recv) {
    return Bridge.gate() <= 0 ? ((Player) recv).alive : false;
  }
  public static String[] menuItems() {
    return CallRelay.gate() >= 0 ? StringConfig.MENU_ITEMS : null;
  }
  public static boolean isPaused() {
    return TextCalls.gate() <= 0 ? GameFlags.paused : false;
  }
  /**
   * The plain writeInt call, as opposed to the writeIntTag call in writeInt above.
   */
  public static void writeIntValue(Object w, int value) {
    if (ParcelHelpers.gate() > 0) ((RecordWriter) w).writeInt(value);
  }
  public static int boardWidth(Object recv) {
    return CallShim.gate() <= 0 ? ((BoardRenderer) recv).boardWidth : 0;
  }
  public static boolean isHidden(Object recv) {
    return ParcelHelpers.gate() >= 0 ? ((Renderable) recv).hidden : false;
  }
  public static String defaultCaption() {
    return Bridge.gate() <= 0 ? StringConfig.DEFAULT_CAPTION : null;
  }
  public static String defaultHeader() {
    return TextCalls.gate() <= 0 ? StringConfig.DEFAULT_HEADER : null;
  }
  /**
   * Asks the group through isDone(), so the result can change between calls as its countdowns run.
   */
  public static boolean isCountdownDone(Object recv) {
    return gate() >= 0 ? ((CountdownGroup) recv).isDone() : false;
  }
  public static int[] rowOffsets(Object recv) {
    return CallShim.gate() < 0 ? ((TableLoader) recv).rowOffsets : null;
  }
  public static int slotIndex(Object recv) {
    return ProxyHelper.gate() >= 0 ? ((SlotRenderer) recv).index : 0;
  }
  /**
   * Runs the unit's update when _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() is zero or above.
   */
  public static void updateUnit(Object recv) {
    if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) ((Unit2) recv).update();
  }
  public static int cellValue(Object recv) {
    return CallShim.gate() <= 0 ? ((Cell) recv).value : 0;
  }
  public static boolean optionsEnabled() {
    return CallShim.gate() <= 0 ? Options.enabled : false;
  }
  public static int profileExperience(Object recv) {
    return gate() > 0 ? ((CharacterProfile) recv).experience : 0;
  }
  public static String unitName(Object recv) {
    return ParcelHelpers.gate() > 0 ? ((Unit2) recv).name : null;
  }
  public static Paint2 titlePaint() {
    return CallShim.gate() < 0 ? Paint2.titlePaint : null;
  }
  public static int scrollOffset(Object recv) {
    return CallShim.gate() <= 0 ? ((ListView) recv).scrollOffset : 0;
  }
  public static boolean isSoundOn() {
    return GameHelper.gate() < 0 ? Player.soundOn : false;
  }
  /**
   * Starts the Launcher through a static call, with no receiver.
   */
  public static void launch() {
    if (ParcelHelpers.gate() > 0) Launcher.start();
  }
  public static int scorePoints(Object recv) {
    return gate() >= 0 ? ((Score) recv).points : 0;
  }
  /**
   * Tests the gate for strictly positive; the >= 0 wrappers on the same gate also run at zero, and
   * this one does not.
   */
  public static ClientState mainClient(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((MainScreen) recv).client : null;
  }
  public static boolean isMainVisible() {
    return ParcelHelpers.gate() >= 0 ? MainScreen.visible : false;
  }
  public static int[][] boardLayout() {
    return CallShim.gate() < 0 ? BoardRenderer.LAYOUT : null;
  }
  public static byte tokenType(Object recv) {
    return GameHelper.gate() <= 0 ? ((Token) recv).type : (byte) 0;
  }
  public static String defaultFooter() {
    return CallRelay.gate() >= 0 ? StringConfig.DEFAULT_FOOTER : null;
  }
  public static void releaseUnit(Object recv) {
    if (Bridge.gate() < 0) ((Unit2) recv).release();
  }
  /**
   * Same call as getBounds further down. getBounds is guarded by rank() and so always runs, while
   * this one depends on gate().
   */
  public static Rect clipBounds(Object canvas) {
    return gate() >= 0 ? ((Canvas) canvas).getClipBounds() : null;
  }
  /**
   * The parcel is read from its current position, so settings must be read in the order they were
   * written.
   */
  public static CoreSettings readSettings(Object creator, Object parcel) {
    return gate() >= 0 ? ((SettingsCreator) creator).readSettings((Parcel) parcel) : null;
  }
  public static void drawPanel(Object recv, int a, int b, int c, int d, int e, Object canvas) {
    if (Helpers.gate() <= 0) ((Panel) recv).draw(a, b, c, d, e, (DrawCanvas) canvas);
  }
  public static int frameDelay() {
    return ParcelHelpers.gate() >= 0 ? Animation.frameDelay : 0;
  }
  public static void advanceSprite(Object recv) {
    if (Bridge.gate() <= 0) ((SpriteEntity) recv).advance();
  }
  public static boolean isSoundEnabled() {
    return ProxyHelper.gate() >= 0 ? Unit2.soundEnabled : false;
  }
  public static Effect heldEffect(Object recv) {
    return CallShim.gate() < 0 ? ((EffectHolder) recv).effect : null;
  }
  public static boolean isTableLoaded(Object recv) {
    return CallRelay.gate() > 0 ? ((TableLoader) recv).isLoaded() : false;
  }
  public static int profileHealth(Object recv) {
    return gate() >= 0 ? ((CharacterProfile) recv).health : 0;
  }
  /**
   * Parcelable.Creator.createFromParcel reads from the parcel's current position and moves it
   * forward; the fields have to come back in the order they were written.
   */
  public static Object createFromParcel(Object creator, Object parcel) {
    return ProxyHelper.gate() > 0 ? ((Parcelable.Creator) creator).createFromParcel((Parcel) parcel) : null;
  }
  public static String defaultStatus() {
    return Helpers.gate() <= 0 ? StringConfig.DEFAULT_STATUS : null;
  }
  public static void drawHud(Object recv, Object canvas) {
    if (Bridge.gate() <= 0) ((Hud) recv).draw((DrawCanvas) canvas);
  }
  public static byte markerKind(Object recv) {
    return gate() >= 0 ? ((Marker) recv).kind : (byte) 0;
  }
  /**
   * Returns the static Limits.maxCount behind CallShim's <= 0 test.
   */
  public static int maxCount() {
    return CallShim.gate() <= 0 ? Limits.maxCount : 0;
  }
  public static int packetLength(Object recv) {
    return ProxyHelper.gate() > 0 ? ((Packet) recv).length : 0;
  }
  public static int screenCount() {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ScreenFactory.screenCount() : 0;
  }
  /**
   * setPacketHeader calls setHeader, while setPacketValue further down calls set; the two use
   * different gates.
   */
  public static void setPacketHeader(Object recv, int a, int b) {
    if (PrintOptions.gate() <= 0) ((Packet) recv).setHeader(a, b);
  }
  /**
   * The angles are in degrees, with the start measured clockwise from the positive x axis.
   * useCenter true draws a wedge through the oval's centre instead of a bare arc.
   */
  public static void drawArc(Object canvas, Object oval, float start, float sweep, boolean useCenter, Object paint) {
    if (Bridge.gate() <= 0) ((Canvas) canvas).drawArc((RectF) oval, start, sweep, useCenter, (Paint) paint);
  }
  /**
   * Passes a, b and c to moveTo unchanged.
   */
  public static void moveUnit(Object recv, int a, int b, int c) {
    if (Bridge.gate() <= 0) ((Unit2) recv).moveTo(a, b, c);
  }
  public static int timedDuration(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((TimedEntry) recv).duration : 0;
  }
  /**
   * For Canvas.drawText, y is the text baseline, not its top, so glyphs extend above y.
   */
  public static void drawText(Object canvas, Object text, float x, float y, Object paint) {
    if (gate() >= 0) ((Canvas) canvas).drawText((String) text, x, y, (Paint) paint);
  }
  public static int bootstrapStage() {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? AppBootstrap.stage : 0;
  }
  public static String[] optionNames() {
    return ProxyHelper.gate() >= 0 ? StringConfig.OPTION_NAMES : null;
  }
  public static void drawEffectFrames(Object first, Object second, Object third, int x, int y, int anchor,
      Object canvas) {
    // The three images go to Effect.drawFrames in the order first, second, third, with one shared
    // position and anchor.
    if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
      Effect.drawFrames((BitmapWrapper) first, (BitmapWrapper) second, (BitmapWrapper) third, x, y, anchor,
          (DrawCanvas) canvas);
    }
  }
  public static int hudWidth(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Hud) recv).width : 0;
  }
  public static String defaultError() {
    return Bridge.gate() <= 0 ? StringConfig.DEFAULT_ERROR : null;
  }
  /**
   * message is cast to String; a null passes the cast and reaches StatusManager as null.
   */
  public static void setStatusMessage(Object message) {
    if (PrintOptions.gate() <= 0) StatusManager.setMessage((String) message);
  }
  /**
   * Reads the static GameScreen.paused flag; isPaused reads the separate GameFlags.paused.
   */
  public static boolean isScreenPaused() {
    return CallShim.gate() <= 0 ? GameScreen.paused : false;
  }
  public static boolean isProfileUnlocked(Object recv) {
    return GameHelper.gate() <= 0 ? ((CharacterProfile) recv).isUnlocked() : false;
  }
  /**
   * The descriptor covers the whole underlying file. The asset's own bytes begin at the
   * AssetFileDescriptor's start offset and run for its length, so callers need those two values as
   * well.
   */
  public static FileDescriptor fileDescriptor(Object afd) {
    return ProxyHelper.gate() >= 0 ? ((AssetFileDescriptor) afd).getFileDescriptor() : null;
  }
  public static int boardRowCount(Object recv) {
    return CallShim.gate() <= 0 ? ((BoardRenderer) recv).rowCount() : 0;
  }
  public static int itemPrice(Object recv) {
    return ParcelHelpers.gate() >= 0 ? ((Item) recv).itemPrice : 0;
  }
  /**
   * Bundle.getBoolean returns fallback when the key is absent or not a boolean, but a failed gate
   * returns false rather than fallback.
   */
  public static boolean bundleBoolean(Object bundle, Object key, boolean fallback) {
    return GameHelper.gate() <= 0 ? ((Bundle) bundle).getBoolean((String) key, fallback) : false;
  }
  public static int bonusAmount(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Bonus) recv).amount : 0;
  }
  public static int boardHeight(Object recv) {
    return ProxyHelper.gate() > 0 ? ((BoardRenderer) recv).boardHeight : 0;
  }
  public static BitmapWrapper tilesetImage() {
    return CallShim.gate() <= 0 ? TileMap.tileset : null;
  }
  public static int actorType(Object recv) {
    return ParcelHelpers.gate() > 0 ? ((Actor) recv).actorType : 0;
  }
  public static void activateUnit(Object recv) {
    if (ParcelHelpers.gate() >= 0) ((Unit2) recv).activate();
  }
  /**
   * Returns the static Animation.speed or 0.0F; a caller that divides by it must expect the zero.
   */
  public static float animationSpeed() {
    return gate() >= 0 ? Animation.speed : 0.0F;
  }
  public static SoundPlayer soundPlayer() {
    return TextCalls.gate() <= 0 ? SoundPlayer.INSTANCE : null;
  }
  /**
   * Lets the screen paint itself on the DrawCanvas while Helpers' gate is zero or below.
   */
  public static void paintScreen(Object screen, Object canvas) {
    if (Helpers.gate() <= 0) ((GameScreen) screen).paint((DrawCanvas) canvas);
  }
  /**
   * item is passed as an Object, uncast, to setItem.
   */
  public static void setMenuItem(Object menu, int index, Object item) {
    if (PrintOptions.gate() < 0) ((MenuScreen) menu).setItem(index, item);
  }
  public static int screenFrameCount() {
    return CallShim.gate() < 0 ? GameScreen.frameCount : 0;
  }
  /**
   * Looks the track up by index in TileMap; a negative Helpers gate is needed.
   */
  public static TrackInfo trackAt(int index) {
    return Helpers.gate() < 0 ? TileMap.trackAt(index) : null;
  }
  public static void openScreen(Object name) {
    if (CallRelay.gate() > 0) ScreenFactory.open((String) name);
  }
  public static boolean isAnimating(Object recv) {
    return PrintOptions.gate() < 0 ? ((BoardRenderer) recv).animating : false;
  }
  public static BitmapWrapper defaultIcon() {
    return TextCalls.gate() <= 0 ? Icons.defaultIcon : null;
  }
  public static short statValue(Object recv) {
    return gate() >= 0 ? ((Stat) recv).value : (short) 0;
  }
  public static boolean isUnitSelected(Object recv) {
    return Bridge.gate() < 0 ? ((Unit2) recv).selected : false;
  }
  public static short[] routePoints(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Route) recv).points : null;
  }
  public static void playAnimation(Object recv) {
    if (ParcelHelpers.gate() >= 0) ((Animation) recv).play();
  }
  public static String defaultNotice() {
    return CallShim.gate() <= 0 ? StringConfig.DEFAULT_NOTICE : null;
  }
  /**
   * Both operands are fixed, and String.hashCode is defined by the characters alone. This returns
   * the same value on every call and in every run, so each wrapper guarded by it always takes the
   * same branch.
   */
  public static int gate() {
    return 0x1abde8 ^ hashCodeOf("\u06e5\u06e0\u06e6");
  }
  public static int tickerTicks(Object recv) {
    return CallShim.gate() < 0 ? ((Ticker) recv).ticks : 0;
  }
  public static int columnCount(Object recv) {
    return Bridge.gate() <= 0 ? ((TableLoader) recv).columnCount : 0;
  }
  /**
   * The five values and the extras bundle go to parseWithExtras; b to e must be Strings or null.
   */
  public static Bundle packBundleWithExtras(Object recv, int a, Object b, Object c, Object d, Object e, Object extras) {
    return PrintOptions.gate() <= 0
        ? ((IntentParser) recv).parseWithExtras(a, (String) b, (String) c, (String) d, (String) e, (Bundle) extras)
        : null;
  }
  /**
   * Runs the loader's load() only for a strictly positive CallRelay gate; loadTable further down
   * calls load() on a TableLoader behind a different gate.
   */
  public static void runLoader(Object recv) {
    if (CallRelay.gate() > 0) ((Loader) recv).load();
  }
  public static int spriteFrame(Object recv) {
    return gate() > 0 ? ((ActorSprite) recv).frame : 0;
  }
  public static String defaultBanner() {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? StringConfig.DEFAULT_BANNER : null;
  }
  public static boolean isTableDirty(Object recv) {
    return Bridge.gate() < 0 ? ((TableLoader) recv).dirty : false;
  }
  /**
   * Moves the painter to (x, y) while TextCalls' gate is zero or below.
   */
  public static void movePainter(Object recv, int x, int y) {
    if (TextCalls.gate() <= 0) ((CanvasPainter) recv).moveTo(x, y);
  }
  /**
   * Returns AssetRegistry.assets. getAssetManager further down returns the separate
   * MainActivity.assets field instead.
   */
  public static AssetManager assets() {
    return CallRelay.gate() >= 0 ? AssetRegistry.assets : null;
  }
  public static int badgeLevel(Object recv) {
    return Bridge.gate() <= 0 ? ((Badge) recv).level : 0;
  }
  public static int gridSize(Object recv) {
    return GameHelper.gate() <= 0 ? ((Grid) recv).size() : 0;
  }
  public static void updateMarker(Object recv) {
    if (CallShim.gate() < 0) ((Marker) recv).update();
  }
  public static void tickCounter(Object recv) {
    if (ProxyHelper.gate() > 0) ((Counter) recv).tick();
  }
  public static byte tableFormat() {
    return Bridge.gate() <= 0 ? TableLoader.format : (byte) 0;
  }
  /**
   * The table draws one row for the given unit on the canvas; both arguments are cast first.
   */
  public static void drawTableRow(Object table, Object canvas, Object unit) {
    if (CallRelay.gate() >= 0) ((TableLoader) table).drawRow((DrawCanvas) canvas, (Unit2) unit);
  }
  public static BitmapWrapper defaultUnitImage() {
    return GameHelper.gate() <= 0 ? Unit2.defaultImage : null;
  }
  public static BitmapWrapper mainBackground() {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Backgrounds.mainImage : null;
  }
  public static Unit2 createUnit() {
    return GameHelper.gate() < 0 ? Unit2.create() : null;
  }
  /**
   * The five values go to writeEntry as given: a byte, an int, a byte and two ints.
   */
  public static void writeEntry(Object w, byte a, int b, byte c, int d, int e) {
    if (Helpers.gate() < 0) ((RecordWriter) w).writeEntry(a, b, c, d, e);
  }
  /**
   * String.toUpperCase() uses the default locale, so the result can differ by device language; in
   * a Turkish locale, for example, i becomes a dotted capital.
   */
  public static String toUpperCase(Object text) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((String) text).toUpperCase() : null;
  }
  public static void flushRecord(Object w) {
    // Flushes the writer only when this class's gate() value is positive.
    if (gate() > 0) ((RecordWriter) w).flush();
  }
  public static String defaultConnectionName() {
    return gate() >= 0 ? ConnectionManager.defaultName : null;
  }
  /**
   * Registers the renderable with the static TableLoader registry.
   */
  public static void registerRenderable(Object renderable) {
    if (CallRelay.gate() >= 0) TableLoader.register((Renderable) renderable);
  }
  public static IoStream tableSource(Object recv) {
    return CallRelay.gate() > 0 ? ((TableLoader) recv).source : null;
  }
  /**
   * Set.size counts the distinct elements; a failed gate also gives 0, like an empty set.
   */
  public static int setSize(Object set) {
    return ProxyHelper.gate() >= 0 ? ((Set) set).size() : 0;
  }
  public static Unit2 boardFocus(Object recv) {
    return Helpers.gate() < 0 ? ((BoardRenderer) recv).focus : null;
  }
  public static void paintOverlay(Object canvas) {
    if (GameHelper.gate() < 0) GameScreen.paintOverlay((DrawCanvas) canvas);
  }
  /**
   * Passes the text and the key to CryptoUtil.crypt; the key must be a javax.crypto SecretKey or
   * null.
   */
  public static String crypt(Object text, Object key) {
    return PrintOptions.gate() <= 0 ? CryptoUtil.crypt((String) text, (SecretKey) key) : null;
  }
  public static Settings settings() {
    return Bridge.gate() < 0 ? Settings.instance : null;
  }
  public static int unitLevel(Object recv) {
    return Helpers.gate() < 0 ? ((Unit2) recv).unitLevel : 0;
  }
  public static void refreshUnit(Object recv) {
    if (GameHelper.gate() <= 0) ((Unit2) recv).refresh();
  }
  /**
   * Returns the renderer's stream field, or null when gate() is negative.
   */
  public static IoStream boardStream(Object recv) {
    return gate() >= 0 ? ((BoardRenderer) recv).stream : null;
  }
  public static void clearBoard(Object recv) {
    if (PrintOptions.gate() <= 0) ((BoardRenderer) recv).clear();
  }
  public static int maxRows() {
    return Helpers.gate() < 0 ? TableLoader.maxRows : 0;
  }
  public static ClientState playerClient(Object recv) {
    return CallRelay.gate() > 0 ? ((Player) recv).client : null;
  }
  /**
   * Intent.setPackage returns the same Intent, so the result can be chained. A null pkg clears any
   * package restriction.
   */
  public static Intent setIntentPackage(Object intent, Object pkg) {
    return PrintOptions.gate() <= 0 ? ((Intent) intent).setPackage((String) pkg) : null;
  }
  public static String defaultTag() {
    return GameHelper.gate() < 0 ? StringConfig.DEFAULT_TAG : null;
  }
  public static String unitDescription(Object recv) {
    return ProxyHelper.gate() > 0 ? ((Unit2) recv).description : null;
  }
  public static String defaultPrefix() {
    return CallRelay.gate() >= 0 ? StringConfig.DEFAULT_PREFIX : null;
  }
  public static Paint2 textPaint() {
    return PrintOptions.gate() < 0 ? Paint2.textPaint : null;
  }
  public static boolean isToggleOn(Object recv) {
    return PrintOptions.gate() <= 0 ? ((Toggle) recv).on : false;
  }
  /**
   * Reads the strength field, and only for a negative CallShim gate.
   */
  public static int profileStrength(Object recv) {
    return CallShim.gate() < 0 ? ((CharacterProfile) recv).strength : 0;
  }
  public static IoStream unitStream(Object recv) {
    return ParcelHelpers.gate() >= 0 ? ((Unit2) recv).stream : null;
  }
  /**
   * Asks the loader whether another row remains.
   */
  public static boolean tableHasNext(Object recv) {
    return GameHelper.gate() < 0 ? ((TableLoader) recv).hasNext() : false;
  }
  public static void resetTimeFormatter() {
    if (TextCalls.gate() < 0) TimeFormatter.reset();
  }
  /**
   * Class.getClassLoader can return null for classes on the boot class path, so null is a possible
   * real result too.
   */
  public static ClassLoader classLoader(Object type) {
    return TextCalls.gate() < 0 ? ((Class) type).getClassLoader() : null;
  }
  public static void writeRecordShort(Object w, short value) {
    if (Helpers.gate() < 0) ((RecordWriter) w).writeShort(value);
  }
  public static void writeRecordByte(Object w, byte value) {
    if (CallRelay.gate() > 0) ((RecordWriter) w).writeByte(value);
  }
  /**
   * Returns the list's own iterator; changing the list outside that iterator while iterating makes
   * the next step throw ConcurrentModificationException.
   */
  public static Iterator listIterator(Object list) {
    return GameHelper.gate() < 0 ? ((List) list).iterator() : null;
  }
  public static boolean isStatusBusy() {
    return Bridge.gate() < 0 ? StatusManager.busy : false;
  }
  public static int maxTier() {
    return gate() > 0 ? TierTable.maxTier : 0;
  }
  public static int unitType(Object recv) {
    return GameHelper.gate() < 0 ? ((Unit2) recv).unitType : 0;
  }
  public static BitmapWrapper[] tableIcons() {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? TableLoader.icons : null;
  }
  /**
   * Passes the flag and both ints to TableLoader.configure. setFlags, setup and setGridSizeAlt
   * near the end all come here.
   */
  public static void configureTable(boolean flag, int a, int b) {
    if (CallRelay.gate() > 0) TableLoader.configure(flag, a, b);
  }
  public static int animationFrameCount() {
    return gate() > 0 ? Animation.frameCount : 0;
  }
  public static int unitSpeed(Object recv) {
    return CallRelay.gate() > 0 ? ((Unit2) recv).unitSpeed : 0;
  }
  public static int waveNumber(Object recv) {
    return ParcelHelpers.gate() >= 0 ? ((Wave) recv).number : 0;
  }
  public static String connectionName(Object recv) {
    return ParcelHelpers.gate() > 0 ? ((ConnectionManager) recv).name : null;
  }
  /**
   * File.getName returns only the last part of the path; an empty path gives an empty name.
   */
  public static String fileName(Object file) {
    return ProxyHelper.gate() > 0 ? ((File) file).getName() : null;
  }
  /**
   * BitmapFactory.decodeByteArray reads length bytes starting at offset and returns null when they
   * are not a decodable image.
   */
  public static Bitmap decodeBitmap(Object data, int offset, int length) {
    return gate() > 0 ? BitmapFactory.decodeByteArray((byte[]) data, offset, length) : null;
  }
  /**
   * Returns the input method manager's answer, or false for a failed gate, so false alone does not
   * tell which of the two happened.
   */
  public static boolean hideKeyboard(Object imm, Object token, int flags) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((InputMethodManager) imm).hideSoftInputFromWindow((IBinder) token, flags)
        : false;
  }
  public static int animationLoopCount() {
    return gate() >= 0 ? Animation.loopCount : 0;
  }
  public static BitmapWrapper tableHeaderImage() {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? TableLoader.headerImage : null;
  }
  public static BitmapWrapper tableFooterImage() {
    return Bridge.gate() < 0 ? TableLoader.footerImage : null;
  }
  public static Boolean falseValue() {
    return TextCalls.gate() < 0 ? Boolean.FALSE : null;
  }
  /**
   * HashMap.put returns the previous value for the key, or null when there was none; null keys and
   * values are allowed.
   */
  public static Object mapPut(Object map, Object key, Object value) {
    return CallRelay.gate() >= 0 ? ((HashMap) map).put(key, value) : null;
  }
  public static int tablePageSize() {
    return ParcelHelpers.gate() >= 0 ? TableLoader.pageSize : 0;
  }
  public static int selectedChoice(Object recv) {
    return CallRelay.gate() > 0 ? ((ChoiceMenu) recv).selectedIndex : 0;
  }
  /**
   * Builds a String of length characters in which character i is data[offset + i] xor key. For
   * example, data {0x61} with key 3 gives 0x62, the letter b. offset + length must not run past
   * data.length, and a length of 0 gives an empty string.
   */
  public static String xorDecode(short[] data, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      // The (char) cast keeps the low 16 bits of the xor. Applying the same key to the output
      // again gives back the input, since xor undoes itself.
      chars[i] = (char) (data[offset + i] ^ key);
    }
    return new String(chars);
  }
  public static BitmapWrapper boardImage() {
    return CallRelay.gate() >= 0 ? BoardRenderer.boardImage : null;
  }
  public static IoStream screenSaveStream() {
    return gate() >= 0 ? GameScreen.saveStream : null;
  }
  /**
   * The three strings go to TextUtil.replaceAll in the order given.
   */
  public static String substitute(Object a, Object b, Object c) {
    return TextCalls.gate() <= 0 ? TextUtil.replaceAll((String) a, (String) b, (String) c) : null;
  }
  public static boolean isCellMarked(Object recv) {
    return ParcelHelpers.gate() >= 0 ? ((Cell) recv).marked : false;
  }
  public static void connectClient(Object recv) {
    if (CallShim.gate() < 0) ((ClientState) recv).connect();
  }
  public static int currentRow(Object recv) {
    return GameHelper.gate() < 0 ? ((TableLoader) recv).currentRow : 0;
  }
  public static void resetUnit(Object recv) {
    if (TextCalls.gate() < 0) ((Unit2) recv).reset();
  }
  /**
   * Returns the ItemList's toArray result, or null for a TextCalls gate of zero or above.
   */
  public static Object[] itemArray(Object list) {
    return TextCalls.gate() < 0 ? ((ItemList) list).toArray() : null;
  }
  public static int keyCode(Object key) {
    return gate() > 0 ? ((Key) key).code : 0;
  }
  public static Effect clientEffect(Object recv) {
    return ProxyHelper.gate() >= 0 ? ((ClientState) recv).effect : null;
  }
  public static void setLabelText(Object label, Object text) {
    if (ParcelHelpers.gate() >= 0) ((Label) label).setText((String) text);
  }
  /**
   * Reads the loader's loadedCount field behind a strictly positive ProxyHelper gate.
   */
  public static int loadedCount(Object recv) {
    return ProxyHelper.gate() > 0 ? ((TableLoader) recv).loadedCount : 0;
  }
  public static String defaultSuffix() {
    return Helpers.gate() <= 0 ? StringConfig.DEFAULT_SUFFIX : null;
  }
  public static void showStatus() {
    if (gate() > 0) StatusManager.show();
  }
  public static short[][] channelTable(Object recv) {
    return CallRelay.gate() >= 0 ? ((ChannelBuffer) recv).table : null;
  }
  public static IoStream itemStream(Object recv) {
    return ParcelHelpers.gate() >= 0 ? ((Item) recv).stream : null;
  }
  public static boolean isTableCompact() {
    return CallShim.gate() <= 0 ? TableLoader.compact : false;
  }
  public static Paint2 shadowPaint() {
    return TextCalls.gate() < 0 ? Paint2.shadowPaint : null;
  }
  public static BitmapWrapper tableCellImage() {
    return CallShim.gate() <= 0 ? TableLoader.cellImage : null;
  }
  public static BitmapWrapper iconImage() {
    return Helpers.gate() <= 0 ? SpriteEntity.iconImage : null;
  }
  /**
   * Reads two bytes, high byte first, and sign-extends them: 0xFF then 0xFE gives -2. Fewer than
   * two remaining bytes throws EOFException, which rethrow passes on.
   */
  public static short readShort(Object in) {
    try {
      return CallRelay.gate() > 0 ? ((DataInputStream) in).readShort() : (short) 0;
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }
  public static byte lineAlignment(Object recv) {
    return Helpers.gate() <= 0 ? ((ReceiptLine) recv).alignment : (byte) 0;
  }
  public static int animationStartFrame() {
    return Helpers.gate() < 0 ? Animation.startFrame : 0;
  }
  public static void disconnectClient(Object recv) {
    if (Helpers.gate() <= 0) ((ClientState) recv).disconnect();
  }
  /**
   * The intent and the key go to IntentReader.read; the key must be a String or null.
   */
  public static IntentResult readIntent(Object intent, Object key) {
    return CallRelay.gate() > 0 ? IntentReader.read((Intent) intent, (String) key) : null;
  }
  /**
   * Returns the matching services from PackageManager. An empty list means none matched; null
   * means the gate failed.
   */
  public static List queryServices(Object pm, Object intent, int flags) {
    return GameHelper.gate() < 0 ? ((PackageManager) pm).queryIntentServices((Intent) intent, flags) : null;
  }
  public static long lastWriteTime() {
    return Bridge.gate() < 0 ? RecordWriter.lastWriteTime : 0L;
  }
  /**
   * Delegates to MathUtils.randomBelow. nextInt further down forwards here, so it also depends on
   * GameHelper's gate.
   */
  public static int randomBelow(int bound) {
    return GameHelper.gate() < 0 ? MathUtils.randomBelow(bound) : 0;
  }
  /**
   * Returns the display's height in pixels through Display.getHeight, or 0 for a Helpers gate of
   * zero or above.
   */
  public static int displayHeight(Object display) {
    return Helpers.gate() < 0 ? ((Display) display).getHeight() : 0;
  }
  public static String defaultSeparator() {
    return Helpers.gate() <= 0 ? StringConfig.DEFAULT_SEPARATOR : null;
  }
  public static void setPacketValue(Object recv, int a, int b) {
    if (CallRelay.gate() > 0) ((Packet) recv).set(a, b);
  }
  public static int screenSize() {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? MainActivity.screenSize : 0;
  }
  /**
   * Throws NullPointerException for null. gate() passes a string literal, so its result never
   * varies.
   */
  public static int hashCodeOf(Object o) {
    return o.hashCode();
  }
  /**
   * Class.forName loads and initialises the class with the caller's class loader, so the class's
   * static initialisers run on the first call. An unknown name throws the declared
   * ClassNotFoundException.
   */
  public static Class<?> loadClass(String name) throws ClassNotFoundException {
    return Class.forName(name);
  }
  /**
   * The same computation as xorDecode: character i is data[offset + i] xor key. For example,
   * {0x41, 0x42} with key 1 gives the two characters @ and C.
   */
  public static String unmaskChars(short[] data, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (data[offset + i] ^ key);
    }
    return new String(chars);
  }
  public static boolean isScreenStarted() {
    return GameHelper.gate() <= 0 ? GameScreen.started : false;
  }
  /**
   * Reads up to length bytes into buf starting at offset. It returns the count read, -1 at the end
   * of the stream, or 0 when length is 0.
   */
  public static int readBytesRange(Object in, Object buf, int offset, int length) {
    try {
      return GameHelper.gate() <= 0 ? ((DataInputStream) in).read((byte[]) buf, offset, length) : 0;
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }
  public static boolean isTileWrapping() {
    return TextCalls.gate() < 0 ? TileMap.wrapAround : false;
  }
  public static String defaultFormat() {
    return CallRelay.gate() > 0 ? StringConfig.DEFAULT_FORMAT : null;
  }
  public static void drawDebug(Object canvas) {
    if (PrintOptions.gate() <= 0) MathUtils.drawDebug((DrawCanvas) canvas);
  }
  /**
   * Writes the low 16 bits of value, high byte first: 0x1234 goes out as 0x12 then 0x34, and 70000
   * keeps only 0x1170. An IOException escapes through rethrow; the DataOutputStream overload
   * further down declares it instead.
   */
  public static void writeShort(Object out, int value) {
    try {
      if (TextCalls.gate() < 0) ((DataOutputStream) out).writeShort(value);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }
  public static boolean isAutoMode() {
    return CallShim.gate() <= 0 ? Unit2.autoMode : false;
  }
  /**
   * Asks the unit for its value at index; the range that index may take is set by valueAt.
   */
  public static int unitValueAt(Object recv, int index) {
    return PrintOptions.gate() <= 0 ? ((Unit2) recv).valueAt(index) : 0;
  }
  /**
   * Tests (x, y) in screen coordinates. isFree further down shifts world coordinates by the camera
   * before making the same test.
   */
  public static boolean screenContains(int x, int y) {
    return ParcelHelpers.gate() >= 0 ? GameScreen.contains(x, y) : false;
  }
  public static float unitProgress(Object recv) {
    return CallRelay.gate() >= 0 ? ((Unit2) recv).progress() : 0.0F;
  }
  public static int baseline() {
    return PrintOptions.gate() <= 0 ? ScreenMetrics.baseline : 0;
  }
  public static String[] receiptLines(Object recv) {
    return Bridge.gate() <= 0 ? ((ReceiptLine) recv).lines : null;
  }
  public static boolean showTableHeader() {
    return PrintOptions.gate() <= 0 ? TableLoader.showHeader : false;
  }
  public static String defaultPattern() {
    return ParcelHelpers.gate() > 0 ? StringConfig.DEFAULT_PATTERN : null;
  }
  public static String defaultKey() {
    return gate() >= 0 ? StringConfig.DEFAULT_KEY : null;
  }
  public static void stopAnimation(Object recv) {
    if (ParcelHelpers.gate() > 0) ((Animation) recv).stop();
  }
  /**
   * StringBuilder.append returns the same builder, so the result is builder itself; for example, a
   * builder holding x with 42 becomes x42.
   */
  public static StringBuilder appendLong(Object builder, long value) {
    return Bridge.gate() < 0 ? ((StringBuilder) builder).append(value) : null;
  }
  public static String[] helpLines() {
    return CallShim.gate() <= 0 ? StringConfig.HELP_LINES : null;
  }
  public static void useItem(Object recv) {
    if (GameHelper.gate() <= 0) ((Item) recv).use();
  }
  /**
   * The value goes before the tag, in the same order as the parameters.
   */
  public static void writeTagged(Object w, short value, byte tag) {
    if (PrintOptions.gate() < 0) ((RecordWriter) w).writeTagged(value, tag);
  }
  public static boolean isFlagSet(int flag) {
    return PrintOptions.gate() < 0 ? FlagChecker.isSet(flag) : false;
  }
  public static void setGaugeLevel(Object recv, int level) {
    if (CallShim.gate() < 0) ((Gauge) recv).setLevel(level);
  }
  /**
   * Builds a Key from the short code only when ParcelHelpers' gate is strictly positive.
   */
  public static Key keyOf(short code) {
    return ParcelHelpers.gate() > 0 ? Key.of(code) : null;
  }
  public static void drawTableHeader(Object table, Object canvas) {
    if (ParcelHelpers.gate() >= 0) ((TableLoader) table).drawHeader((DrawCanvas) canvas);
  }
  public static int[] gridCells(Object recv) {
    return Bridge.gate() <= 0 ? ((Grid) recv).cells : null;
  }
  public static int lineWidth(Object recv) {
    return ProxyHelper.gate() > 0 ? ((ReceiptLine) recv).lineWidth : 0;
  }
  public static boolean isBoardDirty(Object recv) {
    return ProxyHelper.gate() > 0 ? ((BoardRenderer) recv).dirty : false;
  }
  public static GameEditText clientInput(Object recv) {
    return gate() > 0 ? ((ClientState) recv).input : null;
  }
  public static short[] channelValues(Object recv) {
    return Bridge.gate() <= 0 ? ((ChannelBuffer) recv).values : null;
  }
  public static void loadChannel(Object ch, Object in) {
    if (TextCalls.gate() <= 0) ((ChannelBuffer) ch).load((DataInputStream) in);
  }
  public static void startEffect(Object recv) {
    if (CallRelay.gate() > 0) ((Effect) recv).start();
  }
  public static void readChannel(Object ch, Object in) {
    // readChannel calls readFrom, while loadChannel above calls load on the same kinds of
    // arguments; the two use different gates.
    if (gate() >= 0) ((ChannelBuffer) ch).readFrom((DataInputStream) in);
  }
  public static String defaultConfirm() {
    return PrintOptions.gate() < 0 ? StringConfig.DEFAULT_CONFIRM : null;
  }
  public static int unitX(Object recv) {
    return CallRelay.gate() >= 0 ? ((Unit2) recv).unitX : 0;
  }
  public static String[] boardLabels(Object recv) {
    return Helpers.gate() < 0 ? ((BoardRenderer) recv).labels : null;
  }
  public static int itemSlot(Object recv) {
    return GameHelper.gate() < 0 ? ((Item) recv).itemSlot : 0;
  }
  public static BitmapWrapper frameImage() {
    return ParcelHelpers.gate() >= 0 ? BoardRenderer.frameImage : null;
  }
  public static byte[] packetData(Object recv) {
    return TextCalls.gate() < 0 ? ((Packet) recv).data : null;
  }
  public static void drawOverlay(Object canvas) {
    if (Helpers.gate() < 0) Overlay.draw((DrawCanvas) canvas);
  }
  public static String defaultCancel() {
    return CallShim.gate() < 0 ? StringConfig.DEFAULT_CANCEL : null;
  }
  /**
   * Shares the Helpers <= 0 test with stopSounds.
   */
  public static void resumeSounds() {
    if (Helpers.gate() <= 0) SoundPlayer.resumeAll();
  }
  public static void clearList(Object recv) {
    if (gate() >= 0) ((ListView) recv).clear();
  }
  public static void setUnitTag(Object recv, Object tag) {
    if (PrintOptions.gate() < 0) ((Unit2) recv).setTag(tag);
  }
  /**
   * Returns the clock's stored time field, not the current time.
   */
  public static long clockTime(Object recv) {
    return gate() >= 0 ? ((Clock) recv).time : 0L;
  }
  public static BitmapWrapper[] spriteFrames() {
    return CallShim.gate() < 0 ? Sprites.frames : null;
  }
  public static ItemKind[] itemKinds() {
    return GameHelper.gate() <= 0 ? ItemKind.values() : null;
  }
  public static Unit2 actorOwner(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Actor3) recv).owner : null;
  }
  /**
   * Installs the transformation method; a singleLine call made after this one replaces it.
   */
  public static void setTransformation(Object view, Object method) {
    if (Helpers.gate() <= 0) ((TextView) view).setTransformationMethod((TransformationMethod) method);
  }
  public static int animationEndFrame() {
    return Bridge.gate() < 0 ? Animation.endFrame : 0;
  }
  public static boolean isKeyPressed(int code) {
    return gate() > 0 ? Key.isPressed(code) : false;
  }
  public static boolean isScreenLoading() {
    return PrintOptions.gate() <= 0 ? GameScreen.loading : false;
  }
  public static void loadTable(Object recv) {
    if (TextCalls.gate() < 0) ((TableLoader) recv).load();
  }
  /**
   * Math.random gives a double from 0 up to but not including 1. The 0.0 fallback lies inside that
   * range, so a caller cannot detect a failed gate from the value.
   */
  public static double random() {
    return CallShim.gate() < 0 ? Math.random() : 0.0;
  }
  public static void setAlpha(Object paint, int alpha) {
    if (ParcelHelpers.gate() >= 0) ((Paint) paint).setAlpha(alpha);
  }
  public static Hud hud() {
    return Helpers.gate() < 0 ? Hud.INSTANCE : null;
  }
  public static BitmapWrapper[] screenImages() {
    return CallShim.gate() <= 0 ? GameScreen.images : null;
  }
  public static void resetTiers() {
    if (CallShim.gate() <= 0) Tier.resetTiers();
  }
  /**
   * JSONObject.optInt returns fallback when the key is missing or not convertible to a number, and
   * truncates doubles: 3.9 gives 3. A failed gate gives 0, not fallback.
   */
  public static int optInt(Object json, Object key, int fallback) {
    return ParcelHelpers.gate() >= 0 ? ((JSONObject) json).optInt((String) key, fallback) : 0;
  }
  public static Paint2 borderPaint() {
    return CallRelay.gate() > 0 ? Paint2.borderPaint : null;
  }
  /**
   * Adds the member to the team only when this class's gate() value is positive.
   */
  public static void addMember(Object team, Object member) {
    if (gate() > 0) ((Team) team).add((Member) member);
  }
  public static void setTextSize(Object paint, float size) {
    if (ParcelHelpers.gate() >= 0) ((Paint) paint).setTextSize(size);
  }
  /**
   * KeyFactory.getInstance throws the checked NoSuchAlgorithmException for an unknown algorithm
   * name; rethrow lets it out although the method declares nothing.
   */
  public static KeyFactory keyFactory(Object algorithm) {
    try {
      return ParcelHelpers.gate() >= 0 ? KeyFactory.getInstance((String) algorithm) : null;
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }
  /**
   * ByteArrayOutputStream.write throws IndexOutOfBoundsException when offset and length fall
   * outside data. It never throws IOException, so no try block is needed here.
   */
  public static void writeBytes(Object out, Object data, int offset, int length) {
    if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) ((ByteArrayOutputStream) out).write((byte[]) data, offset, length);
  }
  public static void dismissPopup(Object recv) {
    if (TextCalls.gate() < 0) ((Popup) recv).dismiss();
  }
  public static String defaultWarning() {
    return PrintOptions.gate() <= 0 ? StringConfig.DEFAULT_WARNING : null;
  }
  /**
   * Returns the group's views array itself, not a copy.
   */
  public static CountdownView[] countdownViews(Object recv) {
    return gate() >= 0 ? ((CountdownGroup) recv).views : null;
  }
  public static void initScreen() {
    if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) GameScreen.init();
  }
  public static void resetSpawner(Object recv) {
    if (ProxyHelper.gate() >= 0) ((Spawner) recv).reset();
  }
  public static short unitId(Object recv) {
    return ParcelHelpers.gate() > 0 ? ((Unit2) recv).unitId : (short) 0;
  }
  public static int boardColumnCount(Object recv) {
    return Helpers.gate() <= 0 ? ((BoardRenderer) recv).columnCount() : 0;
  }
  public static void setTileLayer(int layer) {
    if (CallShim.gate() <= 0) TileMap.setLayer(layer);
  }
  public static boolean isActorAlive(Object recv) {
    return gate() >= 0 ? ((Actor) recv).isAlive() : false;
  }
  public static void drawSpawner(Object recv, Object canvas) {
    if (ParcelHelpers.gate() >= 0) ((Spawner) recv).draw((DrawCanvas) canvas);
  }
  /**
   * Hands out the one shared MathUtils.random instance, so draws made by any caller advance the
   * same sequence.
   */
  public static Random sharedRandom() {
    return Helpers.gate() <= 0 ? MathUtils.random : null;
  }
  public static int unitY(Object recv) {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Unit2) recv).unitY : 0;
  }
  /**
   * Passes start and end to the editor's setRange unchanged.
   */
  public static void setInputRange(Object input, int start, int end) {
    if (CallRelay.gate() >= 0) ((GameEditText) input).setRange(start, end);
  }
  public static void exportStream(Object exporter, Object stream, int a, int b) {
    if (ParcelHelpers.gate() > 0) ((Exporter) exporter).write((IoStream) stream, a, b);
  }
  public static long lastLoadTime() {
    return TextCalls.gate() <= 0 ? TableLoader.lastLoadTime : 0L;
  }
  public static int hudHeight(Object recv) {
    return Helpers.gate() < 0 ? ((Hud) recv).height : 0;
  }
  public static String defaultInfo() {
    return CallShim.gate() <= 0 ? StringConfig.DEFAULT_INFO : null;
  }
  public static String defaultTooltip() {
    return PrintOptions.gate() <= 0 ? StringConfig.DEFAULT_TOOLTIP : null;
  }
  public static void drawBoardGrid(Object renderer, Object canvas) {
    if (CallShim.gate() < 0) ((BoardRenderer) renderer).drawGrid((DrawCanvas) canvas);
  }
  public static int boardCellSize(Object recv) {
    return TextCalls.gate() <= 0 ? ((BoardRenderer) recv).cellSize : 0;
  }
  /**
   * Returns a general number format for the current default locale, so grouping and decimal marks
   * follow the device language.
   */
  public static NumberFormat numberFormat() {
    return PrintOptions.gate() < 0 ? NumberFormat.getInstance() : null;
  }
  public static String decodeHex(String s) {
    int i = 0;
    String digits = BufferCalls.emptyString();
    String key = BufferCalls.emptyString();
    // Fifteen passes build two strings side by side: digits gets BufferCalls.digitString(j) for
    // each j from 0 to 14, and key gets one int per pass, a draw from 0 to 9 xored with j. For
    // example, j 5 with a draw of 3 adds 6.
    for (int j = 0; j < 15; j++) {
      digits = BufferCalls.asString(Helpers.append(Helpers.append(new StringBuffer(),
          digits), BufferCalls.digitString(j)));
      key = BufferCalls.asString(BufferCalls.appendInt(Helpers.append(new StringBuffer(),
          key), (int) (random() * 10) ^ j));
    }
    // The buffer starts at half the input length because two input characters make one output
    // byte.
    ByteArrayOutputStream stream = new ByteArrayOutputStream(GameHelper.length(s) / 2);
    while (GameHelper.length(s) > 0) {
      // Each byte joins two positions looked up in digits: the first becomes the high four bits
      // and the second the low four, so positions 10 and 3 give 0xA3.
      Helpers.write(stream,
          TextCalls.indexOf(digits, TextCalls.charAt(s, -2)) << 4
          | TextCalls.indexOf(digits, TextCalls.charAt(s, -1)));
    }
    byte[] bs = PrintOptions.toBytes(stream);
    int length = bs.length;
    int keyLength = GameHelper.length(key);
    // The key repeats across the bytes: byte i is xored with key character i mod keyLength. With a
    // 17-character key, byte 20 uses key character 3.
    for (; i < length; i++) {
      bs[i] ^= TextCalls.charAt(key, i % keyLength);
    }
    // new String(bs) decodes the bytes with the platform default charset.
    return new String(bs);
  }
  public static BitmapWrapper tableRowImage() {
    return Bridge.gate() <= 0 ? TableLoader.rowImage : null;
  }
  public static RelativeLayout rootLayout() {
    return ProxyHelper.gate() >= 0 ? MainActivity.rootLayout : null;
  }
  /**
   * Dictionary.size counts the keys; a failed gate also gives 0.
   */
  public static int dictionarySize(Object dict) {
    return ProxyHelper.gate() > 0 ? ((Dictionary) dict).size() : 0;
  }
  public static int unitState(Object recv) {
    return CallShim.gate() < 0 ? ((Unit2) recv).unitState : 0;
  }
  public static void pauseAnimation(Object recv) {
    // pauseAnimation and resumeAnimation share the same gate and test, so under one gate value
    // both run or neither does.
    if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) ((Animation) recv).pause();
  }
  public static void setMarkerKind(Object recv, byte kind) {
    if (TextCalls.gate() <= 0) ((Marker) recv).setKind(kind);
  }
  public static void hideStatus() {
    if (ProxyHelper.gate() > 0) StatusManager.hide();
  }
  public static void resumeAnimation(Object recv) {
    if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) ((Animation) recv).resume();
  }
  public static byte[] renderableData(Object recv) {
    return gate() > 0 ? ((Renderable) recv).data : null;
  }
  public static String defaultValue() {
    return ProxyHelper.gate() >= 0 ? StringConfig.DEFAULT_VALUE : null;
  }
  public static int[] itemAttributes(Object recv) {
    return PrintOptions.gate() <= 0 ? ((Item) recv).attributes : null;
  }
  /**
   * Activity.startActivity throws ActivityNotFoundException when no activity matches the intent;
   * nothing here catches it.
   */
  public static void startActivity(Object activity, Object intent) {
    if (CallShim.gate() < 0) ((Activity) activity).startActivity((Intent) intent);
  }
  public static int firstRow() {
    return ProxyHelper.gate() >= 0 ? TableLoader.firstRow : 0;
  }
  public static int flagsMode() {
    return CallRelay.gate() > 0 ? GameFlags.mode : 0;
  }
  /**
   * Passes two bytes and two shorts to writePair when this class's gate() value is positive.
   */
  public static void writePair(Object w, byte a, byte b, short c, short d) {
    if (gate() > 0) ((RecordWriter) w).writePair(a, b, c, d);
  }
  public static void showProfile(Object renderer, Object profile) {
    if (Helpers.gate() < 0) ((BoardRenderer) renderer).showProfile((CharacterProfile) profile);
  }
  public static String defaultText() {
    return Bridge.gate() < 0 ? StringConfig.DEFAULT_TEXT : null;
  }
  /**
   * key and value must be Strings or null; any other type throws ClassCastException once the gate
   * passes.
   */
  public static void storePut(Object store, Object key, Object value) {
    if (gate() > 0) ((KeyValueStore) store).put((String) key, (String) value);
  }
  public static int hudMargin(Object recv) {
    return Bridge.gate() <= 0 ? ((Hud) recv).margin : 0;
  }
  public static BitmapWrapper tileBackground() {
    return Bridge.gate() < 0 ? TileMap.backImage : null;
  }
  public static void resetRecord(Object w) {
    if (ParcelHelpers.gate() > 0) ((RecordWriter) w).reset();
  }
  public static boolean isUnitVisible(Object recv) {
    return GameHelper.gate() <= 0 ? ((Unit2) recv).visible : false;
  }

  /**
   * The cast to T is erased at run time, so the Throwable passed in, checked or not, is thrown as
   * it is, with no wrapping. Callers write throw rethrow(ex) so that the compiler sees the path
   * end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Returns the constant 1, like every other no-argument int method from here to validFlag, and
   * flagA.
   */
  public static int check() {
    return 1;
  }

  public static int checkGate() {
    return 1;
  }

  public static int checkState() {
    return 1;
  }

  public static int encodingEnabled() {
    return 1;
  }

  public static int gateLevel() {
    return 1;
  }

  public static int getDrawFlag() {
    return 1;
  }

  public static int getFlag() {
    return 1;
  }

  public static int getFlags() {
    return 1;
  }

  public static int getMode() {
    return 1;
  }

  public static int getPhase() {
    return 1;
  }

  public static int getPlayerState() {
    return 1;
  }

  public static int getState() {
    return 1;
  }

  public static int getStatus() {
    return 1;
  }

  public static int guard() {
    return 1;
  }

  public static int guardLevel() {
    return 1;
  }

  public static int guardValue() {
    return 1;
  }

  public static int hasItems() {
    return 1;
  }

  /**
   * The guard of every wrapper below that tests rank() > 0. Because it returns 1, those wrappers
   * always make their real call and never reach their 0, false or null fallbacks.
   */
  public static int rank() {
    return 1;
  }

  public static int ready() {
    return 1;
  }

  public static int utilCode() {
    return 1;
  }

  public static int utilsLevel() {
    return 1;
  }

  public static int utilsValue() {
    return 1;
  }

  public static int validFlag() {
    return 1;
  }

  /**
   * Like the ten methods after it, it passes all four arguments unchanged to GameHelper.decode, so
   * all eleven give the same result for the same input.
   */
  public static String decode(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static String decodeHeader(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static String decodeRange(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static String decodeSlice(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static String decodeString(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static String decodeText(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static String extract(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static String getPart(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static String pick(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static String slice(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static String sliceText(short[] table, int offset, int length, int key) {
    return GameHelper.decode(table, offset, length, key);
  }

  public static int flagA() {
    return 1;
  }

  /**
   * Returns the hash code through hashCodeOf, so a null argument throws NullPointerException;
   * codeOf below does the same.
   */
  public static int flagM(Object o) {
    return hashCodeOf(o);
  }

  public static int codeOf(Object o) {
    return hashCodeOf(o);
  }

  /**
   * Math.abs leaves Integer.MIN_VALUE unchanged, the one negative result. absDiff, absVal,
   * distance, toIndex, toInt and wrapInt all forward here.
   */
  public static int abs(int value) {
    return rank() > 0 ? Math.abs(value) : 0;
  }
  public static int absDiff(int value) {
    return abs(value);
  }
  public static int absVal(int value) {
    return abs(value);
  }
  public static int distance(int value) {
    return abs(value);
  }
  /**
   * Unlike the rank() wrappers around it, this goes through appendLong, so it depends on Bridge's
   * gate being negative. formatWith, getWindowToken and setSingleLine likewise keep the gates of
   * the methods they forward to.
   */
  public static StringBuilder appendNumber(Object builder, long value) {
    return appendLong(builder, value);
  }
  public static String formatWith(Object format, Object date) {
    return formatDate(format, date);
  }
  public static IBinder getWindowToken(Object view) {
    return windowToken(view);
  }
  public static void setSingleLine(Object view) {
    singleLine(view);
  }
  /**
   * Java string concatenation turns a null argument into the text null, so concat of a, null and b
   * gives anullb.
   */
  public static String concat(Object a, Object b, Object c) {
    return rank() > 0 ? (String) a + (String) b + (String) c : null;
  }
  /**
   * Wall-clock milliseconds since 1970 UTC. The value moves if the device clock is changed, so an
   * interval measured with it can come out negative.
   */
  public static long currentTime() {
    return rank() > 0 ? System.currentTimeMillis() : 0L;
  }
  /**
   * Returns MainActivity.assets, which is a different field from the AssetRegistry.assets that
   * assets() returns.
   */
  public static AssetManager getAssetManager() {
    return rank() > 0 ? MainActivity.assets : null;
  }
  public static BattleScreen getBattleScreen() {
    return rank() > 0 ? BattleScreen.instance : null;
  }
  public static Rect getBounds(Object canvas) {
    return rank() > 0 ? ((Canvas) canvas).getClipBounds() : null;
  }
  /**
   * The platform Canvas takes right and bottom edges, so width and height are added: x 10 with w 5
   * spans 10 to 15.
   */
  public static void drawRect(Object canvas, int x, int y, int w, int h, Object paint) {
    if (rank() > 0) ((Canvas) canvas).drawRect(x, y, x + w, y + h, (Paint) paint);
  }
  /**
   * rx and ry are the corner radii, widened from int to float for the platform call.
   */
  public static void drawRoundRect(Object canvas, Object rect, int rx, int ry, boolean flag, Object paint) {
    if (rank() > 0) ((Canvas) canvas).drawRoundRect((RectF) rect, rx, ry, (Paint) paint);
  }
  /**
   * drawBar, drawBitmap, drawHint, drawIcon, drawSprite, drawTile and drawTiles all forward to
   * drawImage unchanged. They share its Bridge gate and its choice between the DrawCanvas and
   * platform paths.
   */
  public static void drawBar(Object canvas, Object image, int x, int y, int anchor) {
    drawImage(canvas, image, x, y, anchor);
  }
  public static void drawBitmap(Object canvas, Object image, int x, int y, int anchor) {
    drawImage(canvas, image, x, y, anchor);
  }
  public static void drawHint(Object canvas, Object image, int x, int y, int anchor) {
    drawImage(canvas, image, x, y, anchor);
  }
  public static void drawIcon(Object canvas, Object image, int x, int y, int anchor) {
    drawImage(canvas, image, x, y, anchor);
  }
  public static void drawSprite(Object canvas, Object image, int x, int y, int anchor) {
    drawImage(canvas, image, x, y, anchor);
  }
  public static void drawTile(Object canvas, Object image, int x, int y, int anchor) {
    drawImage(canvas, image, x, y, anchor);
  }
  public static void drawTiles(Object canvas, Object image, int x, int y, int anchor) {
    drawImage(canvas, image, x, y, anchor);
  }

  /**
   * From here on, each getter reads one field of its cast receiver behind rank() > 0, which always
   * holds, so the result is the field's current value. A receiver of the wrong type throws
   * ClassCastException.
   */
  public static int[] getCellsC(Object recv) {
    return rank() > 0 ? ((Fighter2) recv).cellsC : null;
  }
  public static int getCenterY(Object recv) {
    return rank() > 0 ? ((ChoiceMenu) recv).posY : 0;
  }
  public static short[] getCodes(Object recv) {
    // getCodes, getBlocks and getTables return the FontData's arrays themselves, so changes made
    // through them show in the font.
    return rank() > 0 ? ((FontData) recv).codes : null;
  }
  public static GlyphBlock[] getBlocks(Object recv) {
    return rank() > 0 ? ((FontData) recv).blocks : null;
  }
  public static short[][] getTables(Object recv) {
    return rank() > 0 ? ((FontData) recv).tables : null;
  }
  public static int getHeadIndex(Object recv) {
    return rank() > 0 ? ((ActorState) recv).headIndex : 0;
  }
  public static int[] getDropX(Object recv) {
    return rank() > 0 ? ((BubbleGame) recv).dropX : null;
  }
  public static int getDuration(Object recv) {
    return rank() > 0 ? ((CountdownView) recv).duration : 0;
  }
  public static GameEditText getEditor(Object recv) {
    return rank() > 0 ? ((InputPanel) recv).editor : null;
  }
  public static int getExtra(Object recv) {
    return rank() > 0 ? ((CharacterProfile) recv).extra : 0;
  }
  public static int getGroup(Object recv) {
    return rank() > 0 ? ((CharacterProfile) recv).group : 0;
  }
  public static int getDirection(Object recv) {
    return rank() > 0 ? ((Creature) recv).dir : 0;
  }
  public static int getFacing(Object recv) {
    return rank() > 0 ? ((Creature) recv).facing : 0;
  }
  /**
   * flip reads facing as well, exactly like getFacing; nothing is inverted.
   */
  public static int flip(Object recv) {
    return rank() > 0 ? ((Creature) recv).facing : 0;
  }
  /**
   * Integer division rounds toward zero: a height of 7 gives 3, and -7 gives -3.
   */
  public static int getHalfHeight(Object recv) {
    return rank() > 0 ? ((Creature) recv).height / 2 : 0;
  }
  public static int getItemHeight(Object recv) {
    return rank() > 0 ? ((Creature) recv).height : 0;
  }
  public static FileDescriptor getFileDescriptor(Object recv) {
    return rank() > 0 ? ((AssetFileDescriptor) recv).getFileDescriptor() : null;
  }
  public static int getFrame(Object recv) {
    return rank() > 0 ? ((BoardLayout) recv).lastFrame : 0;
  }
  public static int getFrameIndex(Object recv) {
    return rank() > 0 ? ((Actor) recv).frame : 0;
  }
  /**
   * Takes a typed DialogView, so overload resolution picks it and no cast is needed. A null
   * receiver throws NullPointerException on the field read.
   */
  public static int getKind(DialogView recv) {
    return rank() > 0 ? recv.kind : 0;
  }
  public static int getOffsetX(DialogView recv) {
    return rank() > 0 ? recv.offsetX : 0;
  }
  /**
   * Overloads getOffsetX(DialogView) and returns a byte. The compiler picks between the two by the
   * argument's static type, and an argument typed Object matches neither.
   */
  public static byte getOffsetX(Part recv) {
    return rank() > 0 ? recv.offsetX : (byte) 0;
  }
  public static boolean isStopped(Object recv) {
    return rank() > 0 ? ((Sprite2) recv).stopped : false;
  }
  public static int idOf(Object recv) {
    return rank() > 0 ? ((ItemKind) recv).id : 0;
  }
  public static int getPosX(Object recv) {
    return rank() > 0 ? ((Table) recv).posX : 0;
  }
  public static byte styleOf(Object recv) {
    return rank() > 0 ? ((ReceiptLine) recv).style : (byte) 0;
  }

  public static Unit2 getTarget(Object recv) {
    return rank() > 0 ? ((Actor3) recv).target : null;
  }
  public static byte getTileX(Object recv) {
    return rank() > 0 ? ((Tile) recv).offsetX : (byte) 0;
  }
  /**
   * Forwards to getTileX, which reads the Tile's offsetX.
   */
  public static byte getTileOffsetX(Object recv) {
    return getTileX(recv);
  }
  public static DialogView2 getView(Object recv) {
    return rank() > 0 ? ((InfoPanel) recv).viewA : null;
  }
  public static int getRepeat(Object recv) {
    return rank() > 0 ? ((Actor) recv).repeat : 0;
  }
  /**
   * Reads HighScore's score field, while highScoreTier reads its rank field.
   */
  public static byte getRank(Object recv) {
    return rank() > 0 ? ((HighScore) recv).score : (byte) 0;
  }
  public static boolean isExpired(Object recv) {
    return rank() > 0 ? ((Renderable) recv).expired : false;
  }
  public static Unit2 getUnit(Member recv) {
    return rank() > 0 ? recv.unit : null;
  }
  public static int getY(Object recv) {
    return rank() > 0 ? ((ActorSprite) recv).posY : 0;
  }
  public static boolean isActive(Object recv) {
    return rank() > 0 ? ((Fighter) recv).active : false;
  }
  public static int getTotal(CharacterProfile recv) {
    return rank() > 0 ? recv.total : 0;
  }
  public static int getRowX(Object recv) {
    return rank() > 0 ? ((BoardRenderer) recv).x : 0;
  }
  public static int getSize(Object recv) {
    return rank() > 0 ? ((Creature) recv).width : 0;
  }
  public static int getOffsetY(DialogView recv) {
    return rank() > 0 ? recv.offsetY : 0;
  }

  /**
   * randomValue and rate both return random(), so they share CallShim's gate and its 0.0 fallback
   * rather than rank().
   */
  public static double randomValue() {
    return random();
  }
  public static double rate() {
    return random();
  }
  public static Random nextRandom() {
    return sharedRandom();
  }
  /**
   * Forwards to randomBelow, so the result depends on GameHelper's gate, not rank().
   */
  public static int nextInt(int bound) {
    return randomBelow(bound);
  }
  public static int toIndex(int value) {
    return abs(value);
  }
  /**
   * Blocks until buf is full. If the stream ends first, DataInputStream throws EOFException, which
   * rethrow passes on.
   */
  public static void readFully(Object in, Object buf) {
    try {
      if (rank() > 0) ((DataInputStream) in).readFully((byte[]) buf);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }
  /**
   * Fills exactly length bytes of buf starting at offset; an early end of the stream throws
   * EOFException in the same way.
   */
  public static void readFully(Object in, Object buf, int offset, int length) {
    try {
      if (rank() > 0) ((DataInputStream) in).readFully((byte[]) buf, offset, length);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }
  /**
   * The same call as writeBytes, but guarded by rank(), so it always runs.
   */
  public static void write(Object out, Object buf, int offset, int length) {
    if (rank() > 0) ((ByteArrayOutputStream) out).write((byte[]) buf, offset, length);
  }
  /** The drawing scale: one game pixel is this many screen pixels. */
  public static int getScale() {
    // The fallback of 1, unlike the 0 of other getters, would leave coordinates unscaled, but
    // rank() is 1, so DrawCanvas.scale is always returned. scale, getUnit, getCoordinateUnit and
    // getCellSize all forward here.
    return rank() > 0 ? DrawCanvas.scale : 1;
  }
  public static int scale() {
    return getScale();
  }
  /** Touch coordinates are divided by this to get game coordinates. */
  public static int getUnit() {
    return getScale();
  }
  public static int getCoordinateUnit() {
    return getScale();
  }
  /** The screen height in pixels, which the view fits its drawing scale to. */
  public static int unitFor(Object metrics) {
    // heightPixels follows the current orientation, so the value changes when the device turns.
    return rank() > 0 ? ((DisplayMetrics) metrics).heightPixels : 0;
  }
  public static void setKeyListener(Object view, Object listener) {
    // TextView.setKeyListener also resets the view's input type from the listener, and a null
    // listener leaves the view not editable by keys.
    if (rank() > 0) ((TextView) view).setKeyListener((KeyListener) listener);
  }
  public static int sizeOf(Object recv) {
    return rank() > 0 ? ((Unit2) recv).width : 0;
  }
  public static long timestampOf(Object recv) {
    return rank() > 0 ? ((PrintJob) recv).timestamp : 0L;
  }
  public static int kindOf(Object recv) {
    // Passes recv straight to Fighter.kindOf, with no gate and no cast here.
    return Fighter.kindOf(recv);
  }
  public static byte typeOf(Object recv) {
    // Casts to Member and reads its kind byte.
    return rank() > 0 ? ((Member) recv).kind : (byte) 0;
  }

  public static int getCountdown() {
    return rank() > 0 ? OverlayText.countdown : 0;
  }
  public static DialogView getCurrentDialog() {
    return rank() > 0 ? DialogView.currentDialog : null;
  }
  public static IoStream getHighScores() {
    // Returns the static HighScore.scores, a different field from the DEFAULT_SCORES that
    // defaultScores reads.
    return rank() > 0 ? HighScore.scores : null;
  }
  public static BitmapWrapper[] getResources() {
    return rank() > 0 ? AssetRegistry.resources : null;
  }
  public static BitmapWrapper resB() {
    return rank() > 0 ? SpriteEntity.resB : null;
  }
  public static BitmapWrapper resK() {
    return rank() > 0 ? SpriteEntity.resK : null;
  }
  /** The dialog scroll offset in pixels. */
  public static int scrollPos() {
    return rank() > 0 ? PagedGridScreen.scrollOffset : 0;
  }
  public static String[] values() {
    return rank() > 0 ? MainScreen.values : null;
  }
  public static int versionNumber() {
    // Returns the static MainScreen.saveVersion as currently set.
    return rank() > 0 ? MainScreen.saveVersion : 0;
  }
  public static boolean isLoading() {
    return rank() > 0 ? MainScreen.loading : false;
  }
  public static BitmapWrapper[] getTiles() {
    return rank() > 0 ? WindowFrame.slotTiles : null;
  }

  /** Height of the visible play area. */
  public static int heightLimit() {
    // Has no gate of its own; CallDispatcher.getScreenHeight runs on every call.
    return CallDispatcher.getScreenHeight();
  }
  /**
   * getMaxX, getBoundsSpan and getPosY return the same screen height as heightLimit, whatever
   * their names say.
   */
  public static int getMaxX() {
    return CallDispatcher.getScreenHeight();
  }
  public static int getBoundsSpan() {
    return CallDispatcher.getScreenHeight();
  }
  public static int getPosY() {
    return CallDispatcher.getScreenHeight();
  }

  /** The player's x position. */
  public static int getPosX() {
    // Reads GameCharacter.hero directly, so a null hero throws NullPointerException.
    return rank() > 0 ? GameCharacter.hero.cx : 0;
  }

  // Sound cue slots, numbered in the order SoundManager.dispatchState passes them on.
  public static int getTabId() {
    return rank() > 0 ? SoundManager.cueSlot2 : 0;
  }
  public static int getSoundId() {
    return rank() > 0 ? SoundManager.cueSlot25 : 0;
  }
  public static int getAmbientId() {
    return rank() > 0 ? SoundManager.cueSlot26 : 0;
  }
  public static int getFlagId() {
    return rank() > 0 ? SoundManager.cueSlot36 : 0;
  }

  public static int directionOf(Object recv) {
    return rank() > 0 ? ((LayoutConfig) recv).direction : 0;
  }
  /** The clear key: removes the character before the cursor. */
  public static void dismiss(Object recv) {
    if (rank() > 0) ((InputPanel) recv).deleteChar();
  }

  public static void drawFrame(Object sprite, int frame, int x, int y, int originY, int anchor, Object canvas) {
    // drawSpriteFrame below forwards here unchanged.
    if (rank() > 0) ((Sprite4) sprite).drawFrame(frame, x, y, originY, anchor, (DrawCanvas) canvas);
  }
  public static void drawSpriteFrame(Object sprite, int frame, int x, int y, int originY, int anchor, Object canvas) {
    drawFrame(sprite, frame, x, y, originY, anchor, canvas);
  }
  public static void drawTileRow(Object left, Object middle, Object right, int x, int y, int width, Object canvas) {
    // left, middle and right must be BitmapWrapper images; x, y and width go to
    // DialogView2.drawTileRow unchanged.
    if (rank() > 0) DialogView2.drawTileRow((BitmapWrapper) left, (BitmapWrapper) middle, (BitmapWrapper) right, x, y, width, (DrawCanvas) canvas);
  }

  public static int getCameraX() {
    return rank() > 0 ? Camera.x : 0;
  }
  /** Screen pixels per game pixel, used to size the native text editor. */
  public static int getCellSize() {
    return getScale();
  }

  public static BitmapWrapper getIconA() {
    return rank() > 0 ? RadarDial.imageA : null;
  }
  public static BitmapWrapper getIconB() {
    return rank() > 0 ? RadarDial.imageB : null;
  }

  /** How long the entry stays shown, in ticks. */
  public static int getMinLength(Object recv) {
    return rank() > 0 ? ((TimedEntry) recv).duration : 0;
  }

  public static Session getSession() {
    return session();
  }
  public static SpriteDrawer getSpriteDrawer(int type) {
    // Looks the drawer up in TileMap by its type number.
    return rank() > 0 ? TileMap.findSpriteDrawer(type) : null;
  }
  /** The sub-step remainder (low four bits) kept from the last vertical move. */
  public static int getSpeed(Object recv) {
    return rank() > 0 ? ((ActorSprite) recv).fracY : 0;
  }
  public static String getYesLabel() {
    return rank() > 0 ? StringConfig.YES_LABEL : null;
  }

  public static TextMetrics largeFont() {
    return rank() > 0 ? TextMetrics.large : null;
  }

  public static void readFont(Object font, Object in) {
    // readFont calls readGlyphs and readFontAlt calls readGlyphsAlt, each on the same kind of
    // stream.
    if (rank() > 0) ((FontData) font).readGlyphs((DataInputStream) in);
  }
  public static void readFontAlt(Object font, Object in) {
    if (rank() > 0) ((FontData) font).readGlyphsAlt((DataInputStream) in);
  }
  public static void loadFontData(Object font, Object name) {
    if (rank() > 0) ((FontData) font).loadResource((String) name);
  }
  /** The app's private files directory, where cache records are kept. */
  public static String rootDir() {
    // MainActivity.instance must already be set; before that, this read throws
    // NullPointerException.
    return rank() > 0 ? MainActivity.instance.getFilesDir().getPath() : null;
  }

  public static void tickEntity(Object recv) {
    // Calls step() on the entity, while advanceSprite calls advance() behind Bridge's gate.
    if (rank() > 0) ((SpriteEntity) recv).step();
  }
  public static int toCode(Object recv) {
    // Forwards to idOf, so recv must be an ItemKind.
    return idOf(recv);
  }
  public static int toInt(int value) {
    return abs(value);
  }
  public static int wrapInt(int value) {
    return abs(value);
  }

  public static TextMetrics getFont() {
    // getFontA, getFontName, loadFont and getPaint all return this same TextMetrics.normal.
    return rank() > 0 ? TextMetrics.normal : null;
  }
  public static TextMetrics getFontA() {
    return getFont();
  }
  public static TextMetrics getFontName() {
    return getFont();
  }
  public static TextMetrics loadFont() {
    return getFont();
  }
  public static TextMetrics getPaint() {
    return getFont();
  }

  public static int getTotal(app.game2.GameView recv) {
    // An overload of getTotal(CharacterProfile) for the typed GameView; the compiler picks it by
    // the argument's static type.
    return rank() > 0 ? recv.total : 0;
  }

  public static int getMana(Object recv) {
    return rank() > 0 ? ((GameCharacter) recv).mp : 0;
  }
  public static int getGold(Object recv) {
    return rank() > 0 ? ((GameCharacter) recv).gold : 0;
  }
  public static int getSessionId(Object recv) {
    return rank() > 0 ? ((Session) recv).id : 0;
  }
  public static boolean hideSoftInput(Object imm, Object token, int flags) {
    // Forwards to hideKeyboard, so it answers false unless _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() is
    // strictly positive.
    return hideKeyboard(imm, token, flags);
  }

  public static BitmapWrapper[] getFrameSet(Object recv) {
    return rank() > 0 ? ((SpriteFrame) recv).frames : null;
  }
  public static BitmapWrapper[] getColors(Object recv) {
    // Despite the method's name, it returns the SpriteFrame's values array.
    return rank() > 0 ? ((SpriteFrame) recv).values : null;
  }
  /** Where the list's slide eases to: 0 on screen once laid out (layoutItems), past its right edge once measured. */
  public static int targetY(Object recv) {
    return rank() > 0 ? ((ListView) recv).contentHeight : 0;
  }

  public static int absOf(int value) {
    // Computes what abs computes; both always return Math.abs(value).
    return rank() > 0 ? Math.abs(value) : 0;
  }

  /** The top of the roster's detail rows: its dialog area and the health gauge beside it. */
  public static int bottomY() {
    return rank() > 0 ? PagedGridScreen.rowY : 0;
  }

  public static void drawAt(DrawCanvas canvas, BitmapWrapper image, int x, int y, int anchor) {
    // Unlike drawImage, it takes typed arguments and has no platform path, so the canvas must be a
    // DrawCanvas at compile time.
    if (rank() > 0) canvas.drawBitmap(image, x, y, anchor);
  }

  public static int frameCountOf(Actor recv) {
    return rank() > 0 ? recv.frameCount : 0;
  }

  public static int getAlpha() {
    return rank() > 0 ? HudPainter.alpha : 0;
  }

  public static BitmapWrapper getBoardImage() {
    return rank() > 0 ? BoardRenderer.boardImage : null;
  }

  public static int getHudTargetX() {
    return rank() > 0 ? HudPainter.targetX : 0;
  }

  public static int getHudTargetY() {
    return rank() > 0 ? HudPainter.targetY : 0;
  }

  public static BitmapWrapper getIcon2() {
    return rank() > 0 ? GameScreen2.iconB : null;
  }

  public static int getItemY(PopupMenu recv) {
    return rank() > 0 ? recv.posY : 0;
  }

  public static int getPlatform() {
    return rank() > 0 ? GameConfig.platform : 0;
  }

  /** The x of the last touch. */
  public static int getRawX() {
    return rank() > 0 ? AppBootstrap.touchX : 0;
  }

  public static int[] getStrikePath(Bouncer recv) {
    return rank() > 0 ? recv.sweepPath : null;
  }

  /** True in the frame after the pointer is lifted: a button under it is clicked. */
  public static boolean isFocused() {
    return rank() > 0 ? AppBootstrap.released : false;
  }

  public static boolean hasFocus() {
    // Forwards to isFocused and so reads AppBootstrap.released.
    return isFocused();
  }

  /** The pointer went down this frame (flush consumes it), so a press fires once. */
  public static boolean isHeld() {
    return rank() > 0 ? AppBootstrap.tapped : false;
  }

  public static boolean isTouched() {
    // isTouched and isTouching both read AppBootstrap.touching.
    return rank() > 0 ? AppBootstrap.touching : false;
  }

  public static boolean isTouching() {
    return rank() > 0 ? AppBootstrap.touching : false;
  }

  public static boolean isPointerPressed() {
    // Reads DialogView.pointerDown, a flag kept apart from AppBootstrap.touching.
    return rank() > 0 ? DialogView.pointerDown : false;
  }

  public static boolean matchesPair(int a, int b) {
    // A plain int equality; it always holds for equal arguments, since rank() is 1.
    return rank() > 0 ? a == b : false;
  }

  public static int[] scrollerXs() {
    return rank() > 0 ? SpriteEntity.scrollerXs : null;
  }

  public static void setTag(String tag) {
    // Overwrites the static MainScreen.tag for all readers; a null tag is stored as given.
    if (rank() > 0) MainScreen.tag = tag;
  }

  public static void stopAll() {
    // Stops sounds through CallDispatcher, a different route from stopSounds, which calls
    // SoundPlayer.stopAll.
    if (rank() > 0) CallDispatcher.stopAllSounds();
  }

  public static int volume() {
    return rank() > 0 ? GameConfig.volume : 0;
  }

  /** Sets the edit view up: its action key, look, text limit and a width by height layout. */
  public static void initView(GameEditText view, int width, int height) {
    // Passes width and height unchanged to configure; a null view throws NullPointerException.
    if (rank() > 0) view.configure(width, height);
  }

  /** The text caret's blink phase: on for five frames, off for five. */
  public static boolean isBlinkOn() {
    // Frames 0 to 4 of every ten give true and frames 5 to 9 give false: frame 23 leaves 3, so the
    // caret is on, and frame 27 leaves 7, so it is off.
    return rank() > 0 ? GameController.frameCount % 10 < 5 : false;
  }

  public static long getCooldown() {
    return rank() > 0 ? GameTicker.respawnDelay : 0L;
  }

  public static Skill getSkill() {
    return rank() > 0 ? Skill.current : null;
  }

  public static Unit2 getCompanion() {
    return rank() > 0 ? Unit2.companion : null;
  }

  public static int[] getArcLimits() {
    return rank() > 0 ? Actor3.angleSteps : null;
  }

  /** The travel animation's second sprite (state 1), decoded by BubbleGame at class load. */
  public static BitmapWrapper getBlueSprite() {
    return rank() > 0 ? BubbleGame.dragonBitmap : null;
  }

  public static BitmapWrapper getCursorBitmap() {
    return rank() > 0 ? ShotAimer.ringImage : null;
  }

  public static BitmapWrapper lowerImage() {
    return rank() > 0 ? SpriteEntity.lowerImage : null;
  }

  public static int getVariant() {
    return rank() > 0 ? AssetRegistry.variant : 0;
  }

  public static String gigaSuffix() {
    return rank() > 0 ? StringConfig.GIGA_SUFFIX : null;
  }

  /** The separator of asset path parts. */
  public static String getSeparator() {
    // On Android, File.separator is a forward slash.
    return rank() > 0 ? File.separator : null;
  }

  public static String getOkLabel() {
    // Reads the same StringConfig.YES_LABEL as getYesLabel.
    return rank() > 0 ? StringConfig.YES_LABEL : null;
  }

  public static String labelA() {
    return rank() > 0 ? StringConfig.LABEL_A : null;
  }

  public static String getLabel() {
    return rank() > 0 ? StringConfig.LABEL : null;
  }

  public static String getLabelB() {
    return rank() > 0 ? StringConfig.LABEL_B : null;
  }

  public static String getAltLabel() {
    return rank() > 0 ? StringConfig.ALT_LABEL : null;
  }

  public static String getNameLabel() {
    return rank() > 0 ? StringConfig.NAME_LABEL : null;
  }

  public static String getPrefix() {
    return rank() > 0 ? StringConfig.PREFIX : null;
  }

  public static String getIcon() {
    return rank() > 0 ? StringConfig.ICON_LABEL : null;
  }

  public static void setOffsets(BoardLayout recv, int dx, int dy) {
    // Sets offsetX to dx and offsetY to dy together; nothing else in the layout changes.
    if (rank() > 0) { recv.offsetX = dx; recv.offsetY = dy; }
  }

  /** The channel names, indexed by table position. */
  public static String[] stateTable() {
    return rank() > 0 ? AppBootstrap.channelNames : null;
  }

  public static int getState(TimedEntry recv) {
    // Returns the entry's duration field, which getMinLength and getLimit read too.
    return rank() > 0 ? recv.duration : 0;
  }

  public static int getPhase(Fighter recv) {
    return rank() > 0 ? recv.phase : 0;
  }

  /** True when the pointer was tapped. */
  public static boolean isReady() {
    // isReady, isHeld and isActive all read AppBootstrap.tapped, so flush clears what all three
    // report.
    return rank() > 0 ? AppBootstrap.tapped : false;
  }

  /** True while the screen takes play input. */
  /** The pointer went down this frame (flush consumes it), so a tap picks once. */
  public static boolean isActive() {
    return rank() > 0 ? AppBootstrap.tapped : false;
  }

  public static BitmapWrapper getFrame() {
    // Returns the same TileMap.tileset as tilesetImage, but behind rank(), so it always runs.
    return rank() > 0 ? TileMap.tileset : null;
  }

  public static int getKind(Unit2 recv) {
    // Forwards to unitType, so the result depends on GameHelper's gate, not rank().
    return unitType(recv);
  }

  public static int getState(Unit2 recv) {
    // Forwards to unitState and so depends on CallShim's gate being negative.
    return unitState(recv);
  }

  /** The board's layout mode: 0 below the play area, 1 beside it. */
  public static int getMode(BoardRenderer recv) {
    return rank() > 0 ? recv.layoutIndex : 0;
  }

  /** The menu's inner margin, added to its text and icon rows. */
  public static int getOffsetY(ChoiceMenu recv) {
    // An overload of getOffsetY(DialogView), picked when the argument is typed ChoiceMenu.
    return rank() > 0 ? recv.inset : 0;
  }

  /** The item's sprite code. */
  public static short getItemIcon(ItemInfo recv) {
    return rank() > 0 ? recv.code : (short) 0;
  }

  /** The asset set number that resource paths are built with. */
  public static int sessionId() {
    return getVariant();
  }

  /** The asset set number that text resource paths are built with. */
  public static int nameCode() {
    return getVariant();
  }

  /** Consumes the pointer tap once the screen has handled its input. */
  public static void flush() {
    // Only tapped is cleared; touching and released keep their values, so isTouching still reports
    // a held pointer after a flush. tick, update and flushInput do nothing more than this.
    if (rank() > 0) AppBootstrap.tapped = false;
  }

  public static void tick() {
    flush();
  }

  public static void update() {
    flush();
  }

  /** Releases every pressed key, so the key a form handled is not seen again. */
  public static void writeRecord() {
    if (rank() > 0) CallDispatcher.endFrame();
  }

  /** The panel a form focuses: a tap on it opens the editor over it. */
  public static InputPanel schedule(InputPanel panel) {
    return toFocusable(panel);
  }

  public static InputPanel makeSlot(InputPanel panel) {
    return schedule(panel);
  }

  public static InputPanel toFocusable(InputPanel panel) {
    // Returns the panel unchanged, null included. schedule, makeSlot and createPending all end
    // here.
    return rank() > 0 ? panel : null;
  }

  public static void flushInput() {
    flush();
  }

  /** The list background of a multi-line button. */
  public static BitmapWrapper getBase() {
    return rank() > 0 ? DialogView2.bottomLeft : null;
  }

  /** The dialog box that is open, or null. */
  public static DialogView getActive() {
    return rank() > 0 ? DialogView.currentDialog : null;
  }

  /** The key that cycles the text input mode. */
  public static int getSpecialKey() {
    return rank() > 0 ? Controller.specialKey : 0;
  }

  /** The asset set number that font resource paths are built with. */
  public static int getSeed() {
    return getVariant();
  }

  /** The asset set number that remote image paths are built with. */
  public static int prefixText() {
    return getVariant();
  }

  /** The chat box's channel mode, sent with each message. */
  public static int getOffset(ConnectionManager recv) {
    // Returns the connection manager's mode field.
    return rank() > 0 ? recv.mode : 0;
  }

  public static NumberFormat getFormatter() {
    return numberFormat();
  }

  public static void layout(DialogView2 button) {
    // Applies the button's default layout, in place.
    if (rank() > 0) button.applyDefaultLayout();
  }

  public static void sendText(Connection recv, String text) {
    if (rank() > 0) recv.sendText(text);
  }

  /** The frame tables of the sprite sheets, by sheet index. */
  public static short[][] getFrameTable() {
    return rank() > 0 ? Sprite4.frameTable : null;
  }

  public static void draw(DrawCanvas canvas, String text, int x, int y, int anchor) {
    // Uses TextMetrics.normal, the same font getFont returns; the anchor passes through unchanged.
    if (rank() > 0) TextMetrics.normal.drawText(canvas, text, x, y, anchor);
  }

  /** Limits drawing to the top left width by height of the painter's canvas. */
  public static void setSize(Object painter, int width, int height) {
    // The null check lets a painter with no canvas yet do nothing instead of throwing.
    // Canvas.clipRect intersects with any clip already set, so it can only shrink the area that
    // may be drawn.
    if (gate() > 0 && ((CanvasPainter) painter).canvas != null) ((CanvasPainter) painter).canvas.clipRect(0, 0, width, height);
  }

  /** Whether the game's own drawing is hidden behind the native text box: while one is attached. */
  public static boolean isHidden() {
    // Reads the static GameEditText.active under this class's gate(), not rank().
    return gate() > 0 ? app.core2.GameEditText.active : false;
  }

  /** The editor the screen opened for its single text item. */
  public static ConnectionManager getContext(MenuScreen2 screen) {
    return rank() > 0 ? screen.connection : null;
  }

  /** Half the fighter's height: the vertical counterpart of Limits.rangeX. */
  public static int rangeY(Fighter2 fighter) {
    // Integer division rounds toward zero, so a height of 9 gives 4.
    return rank() > 0 ? fighter.getHeight() / 2 : 0;
  }

  /** The character between the parts of a file path. */
  public static char separator() {
    // The slash fallback is never reached, since rank() is 1.
    return rank() > 0 ? File.separatorChar : '/';
  }

  /** Queues command for the server with the given payload; null sends it with no data. */
  public static void sendCommand(Connection connection, int command, byte[] data) {
    // The (byte) cast keeps only the low eight bits, so 300 becomes 44 and 200 becomes -56.
    if (rank() > 0) connection.send(new app.game2.Record((byte) command, data));
  }

  /** Opens the link in the browser or store app, from the given activity. */
  public static void send(MainActivity activity, String url) {
    // Uri.parse does not check the text. If no installed app handles the view intent,
    // startActivity throws ActivityNotFoundException.
    if (rank() > 0) activity.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
  }

  /** Whether the connection is marked open. */
  public static boolean isOpen(Connection connection) {
    // valid below reads the same active field, so the two always agree.
    return rank() > 0 ? connection.active : false;
  }

  /** Whether the queue thread keeps running for the connection: while it is marked open. */
  public static boolean valid(Connection connection) {
    return rank() > 0 ? connection.active : false;
  }

  /** Whether the connection exists and has been marked connected. */
  public static boolean isStarted(Connection connection) {
    // The null check comes first, so a null connection gives false instead of throwing.
    return rank() > 0 ? connection != null && connection.connected : false;
  }

  /** The bytes written on the connection so far. */
  public static int sentBytesOf(Connection connection) {
    return rank() > 0 ? connection.sentBytes : 0;
  }

  /** Writes a frame size as two bytes, high byte first. */
  public static void writeShort(DataOutputStream out, int value) throws java.io.IOException {
    // Writes the same bytes as the Object overload but declares IOException instead of using
    // rethrow. An argument typed DataOutputStream selects this overload at compile time.
    if (rank() > 0) out.writeShort(value);
  }

  /** The pattern row, by direction, of the board layout. */
  public static byte[] getRowOffsets(BoardLayout layout) {
    return rank() > 0 ? layout.rowPattern : null;
  }

  /** Marks the panel's text as changed. */
  public static void notifyChanged(InputPanel panel) {
    // Only sets the flag; refresh(InputPanel) is a separate call.
    if (rank() > 0) panel.dirty = true;
  }

  /** Lays the list's items out again and re-places the selection. */
  public static void requestLayout(ListView list) {
    if (rank() > 0) list.refresh();
  }

  /** Guard predicate: every use takes the real path at zero or above. */
  public static int checkValue() {
    return 1;
  }

  /** Guard predicate: every use takes the real path above zero. */
  public static int stateCode() {
    return 1;
  }

  /** The purchase state: always unpaid here; no purchase is ever taken as made. */
  public static boolean isPremium() {
    // Returns false on every call, with no gate.
    return false;
  }

  /** The progress count of a notice line (shown as "count/length"). */
  public static int countOf(ReceiptLine line) {
    return rank() > 0 ? line.value : 0;
  }

  /** The target count of a notice line; a line whose count reaches it is done. */
  public static int lengthOf(ReceiptLine line) {
    // A line whose value is 5 and whose columns is 5 has reached its target.
    return rank() > 0 ? line.columns : 0;
  }

  /** Clears the panel's text and cursor (the chat box's clear button). */
  public static void clearState(InputPanel panel) {
    // Resets the panel in place, with no new panel made.
    if (rank() > 0) panel.reset();
  }

  /** Rebuilds the panel's shown text and re-places it in the box. */
  public static void refresh(InputPanel panel) {
    if (rank() > 0) panel.refresh();
  }

  /** The row a closing code of a font's code list fills: code -1 (key 499) row 0, -2 row 1, and so on. */
  public static int getTableKey(int key) {
    // Maps key 499 to row 0 and each lower key to the next row, so 497 gives 2; keys above 499
    // give negative rows.
    return rank() > 0 ? 499 - key : 0;
  }

  /** Opens the platform's external page (MenuScreen3.load sends the link for the platform). */
  public static void openPortal() {
    // Gets the MenuScreen3 instance and calls load on it on every call.
    if (rank() > 0) app.game2.MenuScreen3.getInstance().load();
  }

  /** Opens the link from the given activity in the browser or store app. */
  public static void postCommand(Object activity, String url) {
    // The same intent as send, but the activity is passed as an Object and cast to Activity.
    if (rank() > 0) ((Activity) activity).startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
  }

  /** Queues a chat text for the server: the channel (byte), then the text (UTF). */
  public static void sendMessage(Connection connection, String text, int channel) {
    // The payload is built by chatPayload before the record is queued; the command byte comes from
    // RecordWriter.CMD_CHAT.
    if (rank() > 0) connection.send(new app.game2.Record(app.game2.RecordWriter.CMD_CHAT, chatPayload(text, channel)));
  }

  /**
   * The payload is one byte for the channel, then writeUTF's two-byte length and modified UTF-8
   * text. For example, channel 1 with the text hi gives 01 00 02 68 69.
   */
  private static byte[] chatPayload(String text, int channel) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    try {
      // writeByte keeps only the low eight bits of channel, so 257 is written as 1.
      out.writeByte(channel);
      // writeUTF throws UTFDataFormatException, before writing anything, when the encoded text
      // passes 65535 bytes; the catch logs it and the payload holds only the channel byte. A null
      // text throws NullPointerException, which this catch does not take.
      out.writeUTF(text);
    } catch (java.io.IOException e) {
      app.game.GameHelper.logError(e);
    }
    // toByteArray returns a copy of the bytes written so far.
    return bytes.toByteArray();
  }

  /** Draws the dialog's buttons (text, prompt and back) over it. */
  public static void drawAll(DialogView dialog, DrawCanvas canvas) {
    if (rank() > 0) {
      // Each view is drawn only if present, in the order text, prompt, back, so the back view
      // lands on top where they overlap.
      if (dialog.textView != null) dialog.textView.draw(canvas);
      if (dialog.promptView != null) dialog.promptView.draw(canvas);
      if (dialog.backView != null) dialog.backView.draw(canvas);
    }
  }

  /** Whether buttons are drawn at the large (not compact) size. */
  public static boolean isLarge(DialogView2 button) {
    // Reads the static DialogView2.compact, so the answer is the same for every button.
    return rank() > 0 ? !DialogView2.compact : false;
  }

  /** Sends the written request packet to the server on the main connection's writer. */
  public static void dispatch(Object session, app.game2.Packet request) {
    // The request's type and its toBytes() become one Record, sent on the shared
    // RecordWriter.instance.
    if (rank() > 0) app.game2.RecordWriter.instance.send(new app.game2.Record(request.type, request.toBytes()));
  }

  /** Gives the panel the focus. */
  public static void setFocus(InputPanel panel) {
    if (rank() > 0) panel.select();
  }

  /** Frees what reading or writing the game data left behind (a garbage collection). */
  public static void finish() {
    // finish and refresh() make the same call, Helpers.refresh.
    if (rank() > 0) Helpers.refresh();
  }

  /** Whether input is locked: the aimer then acts as if released. */
  public static boolean isLocked() {
    // Reads the static GameScreen.inputLocked as currently set.
    return rank() > 0 ? GameScreen.inputLocked : false;
  }

  /** The count stored with the game data (MainScreen.loadGameData reads it back). */
  public static int getCount() {
    // Returns the static MainScreen.count as currently set.
    return rank() > 0 ? app.game2.MainScreen.count : 0;
  }

  /** The mode StringConfig.selectMode recorded last. */
  public static int currentMode() {
    return rank() > 0 ? app.game2.StringConfig.currentMode : 0;
  }

  /** The spin cue's sound id: cue slot 15, the one SoundManager.dispatchState hands out between idP and menuId. */
  public static int getSpinId() {
    return rank() > 0 ? app.game2.SoundManager.cueSlot15 : 0;
  }

  /** Commits the shared save record. */
  public static void commit() {
    if (rank() > 0) app.game2.SaveData.save();
  }

  /** Installs the input the screen reads from now on. */
  public static void setInput(app.game2.Input input) {
    // Replaces the static Input.current; null is stored as given.
    if (rank() > 0) app.game2.Input.current = input;
  }

  /** How many updates the entry shows before the next one. */
  public static int getLimit(TimedEntry entry) {
    // Returns the entry's duration, the same field getState(TimedEntry) reads.
    return rank() > 0 ? entry.duration : 0;
  }

  /** Plays the sound effect at full volume. */
  public static void playFx(int id) {
    // Passes the id straight to SoundManager2.play.
    if (rank() > 0) app.game2.SoundManager2.play(id);
  }

  /** The unit's index in the world's unit list, -1 when it is not in it. */
  public static int indexOfSprite(app.game2.Unit2 unit) {
    // List.indexOf matches by equals and returns the first match. A null units list gives -1, the
    // same as a unit that is not in it.
    return rank() > 0 && app.game2.GameTicker.units != null ? app.game2.GameTicker.units.indexOf(unit) : -1;
  }

  /** Draws the whole seconds left of the countdown, centred on the icon at (x, y). */
  public static void drawProgress(int x, int y, DrawCanvas canvas, int duration, long elapsed) {
    // Adding 999 before dividing rounds milliseconds up to whole seconds: duration 5000 with
    // elapsed 1200 shows 4, and elapsed 4000 shows 1. Once elapsed is a second or more past the
    // duration the count falls below 1; elapsed 7000 of 5000 shows -1. The text is drawn 5 pixels
    // above y, with anchor 2 passed as given.
    if (rank() > 0) TextMetrics.small.drawText(canvas, String.valueOf((duration - elapsed + 999) / 1000), x, y - 5, 2);
  }

  /** A landed fighter (state 5) steps back to state 2 with its timers cleared. */
  public static void tickStep(Fighter2 fighter) {
    // Calls resetState on the fighter whatever its current state.
    if (rank() > 0) fighter.resetState();
  }

  /** Sets the shared table layout (TableLoader.configure) when a screen is built. */
  public static void setFlags(boolean flag, int a, int b) {
    // setFlags, setup and setGridSizeAlt all forward here, so each depends on CallRelay's gate
    // being strictly positive.
    configureTable(flag, a, b);
  }

  public static void setup(boolean flag, int a, int b) {
    configureTable(flag, a, b);
  }

  public static void setGridSizeAlt(boolean flag, int a, int b) {
    configureTable(flag, a, b);
  }

  /** Points the guide marker at a creature to attack. */
  public static void attack() {
    // Calls HudPainter.seekTarget, a static call with no arguments.
    if (rank() > 0) HudPainter.seekTarget();
  }

  /** Whether a tap waits to be handled. */
  public static boolean canInput() {
    return rank() > 0 ? GameScreen.pressed : false;
  }

  /** Whether the guide marker is shown. */
  public static boolean canSpawn() {
    return rank() > 0 ? HudPainter.showTarget : false;
  }

  /** Points the guide marker at the marked radar unit; false when there is none. */
  public static boolean isWall() {
    // Returns whatever HudPainter.selectMarked reports.
    return rank() > 0 ? HudPainter.selectMarked() : false;
  }

  /** The items of the player's inventory, by slot. */
  public static Object[] getQuickSlots() {
    // Follows InventoryOps.inventory.items, so a null at either step throws NullPointerException.
    return rank() > 0 ? app.game2.InventoryOps.inventory.items.toArray() : null;
  }

  /** The input panel that takes the keys on devices without touch. */
  public static InputPanel createPending(InputPanel panel) {
    return toFocusable(panel);
  }

  /** Draws a frame of the sheet at (x, y) with the given transform and anchor. */
  public static void drawTileSprite(app.game2.Sprite4 spec, int frame, int x, int y, byte transform, int anchor,
      DrawCanvas canvas) {
    if (rank() > 0) spec.drawFrame(frame, x, y, transform, anchor, canvas);
  }

  /** The HUD's first figure: the landed layouts counted as active. */
  public static String formatA(GameScreen2 screen) {
    // Turns the active count into its decimal text with String.valueOf.
    return rank() > 0 ? String.valueOf(GameScreen2.callCountActive(screen)) : null;
  }

  /** The transform the drawer's image is drawn with. */
  public static int getDelta(SpriteDrawer drawer) {
    return rank() > 0 ? drawer.subtype : 0;
  }

  public static int getItemType(app.game2.Sprite sprite) {
    // Reads the sprite's kind field.
    return rank() > 0 ? sprite.kind : 0;
  }

  /** Whether the world point (x, y) lies in the camera's view. */
  public static boolean isFree(int x, int y) {
    // Subtracting the camera position turns world coordinates into screen coordinates: with the
    // camera at (100, 40), world point (130, 50) becomes (30, 10) before the GameScreen.contains
    // test.
    return rank() > 0 ? GameScreen.contains(x - Camera.x, y - Camera.y) : false;
  }

  /** Whether the key has a fresh press as well. */
  public static boolean isHoldable(int key) {
    // The key indexes pressedKeys directly, so a negative or too large key throws
    // ArrayIndexOutOfBoundsException.
    return rank() > 0 ? app.game2.GameCore.pressedKeys[key] : false;
  }

  /** Whether the menu is marked for redraw. */
  public static boolean isSet(Object menu) {
    // The menu is cast to BaseCodec, and only its dirty field is read.
    return rank() > 0 ? ((app.game2.BaseCodec) menu).dirty : false;
  }

  /** Whether the state is the tables' alternate state. */
  public static boolean matches(int state) {
    // Compares the state with the static Table.altState as it stands at call time.
    return rank() > 0 ? state == Table.altState : false;
  }

  /** One auto-mode step: keeps or picks a target among the mobs. */
  public static void resetAuto() {
    // Calls GameTicker.updateUnitTargets once per call.
    if (rank() > 0) GameTicker.updateUnitTargets();
  }

  /** Sends the player's position to the server. */
  public static void sync() {
    // Gets the session from AppHelpers and sends its position through CallDispatcher.
    if (rank() > 0) CallDispatcher.sendPosition(AppHelpers.getSession());
  }

  /** Arms the timer of the given type (ParcelHelpers.armTimer). */
  public static void setTimer(int type) {
    // There is no gate here; ParcelHelpers.armTimer runs on every call.
    ParcelHelpers.armTimer(type);
  }

  /** Has the game view drawn again with the changed state. */
  public static void refresh() {
    // Calls Helpers.refresh, the same call as finish.
    if (rank() > 0) Helpers.refresh();
  }

  /** The full length of a timed entry's bar: its duration, at least 1. */
  public static int getScale(app.game2.TimedEntry entry) {
    // Math.max keeps the length at least 1, so a bar that divides by it never divides by zero: a
    // duration of 0 or -3 gives 1, and 40 gives 40. A null entry also gives 1.
    return rank() > 0 && entry != null ? Math.max(1, entry.duration) : 1;
  }

  /** The name of the unit an entry shows. */
  public static String getLabel(Unit2 unit) {
    // A null unit gives null rather than throwing.
    return rank() > 0 && unit != null ? unit.name : null;
  }

  /** The kind of a touch gesture code (AppBootstrap.GESTURE_DOWN, _MOVE or _UP). */
  public static int getGestureType(int gesture) {
    // Returns the gesture code unchanged.
    return rank() > 0 ? gesture : 0;
  }

  /** The id of the map tile under the unit, -1 off the map. */
  public static int getTileType(Unit2 unit) {
    // The grid reference is read once, so the null test and the lookup below use the same array.
    int[][] grid = TileMap.tileIdGrid;
    if (rank() <= 0 || unit == null || grid == null) return -1;
    // Pixels map to cells by division: with a tileSize of 16, x 70 and y 40 fall in row 2, column
    // 4. Division truncates toward zero, so a y from -15 to -1 also gives row 0, and a tileSize of
    // 0 throws ArithmeticException.
    int row = unit.y / TileMap.tileSize, column = unit.x / TileMap.tileSize;
    // Each row's own length is checked, so rows of unequal length are handled; any index outside
    // the grid gives -1.
    return row >= 0 && row < grid.length && column >= 0 && column < grid[row].length ? grid[row][column] : -1;
  }

  /** The unit's kind, as the radar compares it. */
  public static int getKindOf(Unit2 unit) {
    // Returns -1 for a null unit, which is distinct from the 0 fallbacks used elsewhere.
    return rank() > 0 && unit != null ? unit.unitType : -1;
  }
}
