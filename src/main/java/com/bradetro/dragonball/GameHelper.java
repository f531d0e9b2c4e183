/*
 * Gives the rest of the game one static entry point to engine, screen, sound, input, storage,
 * network and Android objects. Callers pass most targets as Object, and each helper casts them to
 * the expected type before it reads one field or makes one call. The class keeps almost no state
 * of its own. Shared state lives in static fields of other classes, such as GameCore.pressedKeys,
 * SoundManager2.players and GameScreen.activeCodec; bindScreen writes that last field and
 * getRadiusKey reads it. Each cast sits inside the guarded branch, so a wrong argument type throws
 * ClassCastException only when the guard passes. Near the end, several helpers test the constant
 * check() or nothing at all, and decode, decrypt and getEncodedChars turn short tables and hex
 * text into strings.
 */
package com.bradetro.dragonball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import core.BufferOps;
import core.Callback;
import core.Result;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

import javax.crypto.Cipher;

import util.Beacon;
import util.GameState;
import util.Latch;
import util.Randoms;
import util.StringOps;
import util.TextOps;

import widget.DeviceInfo;
import widget.InputField;

import app.game2.Actor;
import game.Anchor;
import game.Animation;
import game.Ball;
import game.Bar;
import game.Board;
import game.Boot;
import game.Box;
import game.Buffer;
import game.Camera;
import game.Catalog;
import game.Cell;
import app.game2.Channel;
import game.Checker;
import game.Client;
import game.Clock;
import game.Config;
import app.game2.Connection;
import game.Controller;
import game.Counter;
import game.Cursor;
import game.Decoration;
import game.Dialog;
import game.Dice;
import app.game2.Effect;
import game.Engine;
import game.Entry;
import game.EntryList;
import app.game2.Fighter;
import game.Files;
import game.Flags;
import game.Formatter;
import game.Frame;
import app.core2.GameView;
import game.Gauge;
import app.game2.DrawCanvas;
import game.Grid;
import game.Holder;
import game.Hud;
import game.Icons;
import app.game2.BitmapWrapper;
import game.ImageLoader;
import game.Images;
import game.Initializer;
import game.Inventory;
import game.Item;
import game.ItemVector;
import game.Label;
import game.Layer;
import game.Layout;
import game.Level;
import game.Limits;
import game.Link;
import game.Loader;
import game.Marker;
import game.MathUtil;
import game.Menu;
import game.Message;
import game.Metrics;
import app.game2.Motion;
import game.Node;
import game.Option;
import game.Options;
import game.Overlay;
import app.game2.Packet;
import game.Painter;
import game.Pair;
import game.Panel;
import game.Party;
import game.Path;
import app.game2.Position;
import game.Preferences;
import game.Probe;
import game.Prompt;
import game.Protocol;
import game.Range;
import game.Record;
import game.Rect;
import game.Registry;
import game.Renderer;
import game.Scene;
import game.Scheduler;
import game.Score;
import game.Screen;
import game.Session;
import app.game2.Settings;
import game.Signal;
import game.Sizes;
import game.Slider;
import app.game2.SlotRenderer;
import app.game2.SoundManager2;
import game.Spawner;
import game.Sprite;
import game.Sprites;
import game.Stage;
import game.Stamp;
import game.Stat;
import game.State;
import game.Storage;
import game.Store;
import game.Strings;
import game.Tables;
import game.Tally;
import game.Target;
import game.Task;
import game.TextBox;
import game.TextPainter;
import game.Tile;
import game.Timer;
import game.Toggle;
import game.Track;
import game.Value;
import game.Worker;
import android.widget.RelativeLayout;

// Static accessors; each one only acts when its guard value is in range and otherwise returns the type's default.
public class GameHelper {

	/**
	 * A failed guard and a stored zero both give 0 here. A caller that must tell them apart has to
	 * test Beacon.level() itself, because the returned value carries no marker of which case
	 * happened.
	 */
	public static int getConfigValue() {
		int result = 0;
		if (Beacon.level() > 0)
			result = Config.value;
		return result;
	}

	/**
	 * The cast to MainActivity runs only inside the branch. A non-activity argument therefore
	 * throws ClassCastException when BufferOps.state() is negative and is ignored otherwise.
	 */
	public static void refreshActivity(Object activity) {
		if (BufferOps.state() < 0)
			((MainActivity) activity).refreshState();
	}

	/**
	 * Same shape as refreshActivity, but gated by Signal.mode() and calling resetState. The two
	 * gates are independent, so a caller that invokes both may see neither, one, or both run.
	 */
	public static void resetActivity(Object activity) {
		if (Signal.mode() <= 0)
			((MainActivity) activity).resetState();
	}

	/**
	 * The arguments pass to Engine.spawnActor in the same order. Casting null never fails, so
	 * actor and fighter may be null as far as these casts go; any other object must be an Actor
	 * and a Fighter respectively.
	 */
	public static void engineSpawn(int x, int y, int kind, Object actor,
			Object fighter, int flags, short first, short second) {
		if (BufferOps.state() < 0)
			Engine.spawnActor(x, y, kind, (Actor) actor,
					(Fighter) fighter, flags, first, second);
	}

	/**
	 * Only text is cast, to String. The line count, actor and visibility flag reach TextBox.show
	 * unchanged, and the whole call is skipped when TextOps.phase() is positive.
	 */
	public static void showTextBox(Object textBox, Object text, int lines,
			Object actor, boolean visible) {
		if (TextOps.phase() <= 0)
			((TextBox) textBox).show((String) text, lines, (Actor) actor,
					visible);
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and for
	 * values outside int such as "2147483648". "+7" gives 7 and "-12" gives -12. A result of 0 is
	 * ambiguous between the text "0" and a failed Signal.mode() gate.
	 */
	public static int parseInt(Object text) {
		int result = 0;
		if (Signal.mode() <= 0)
			result = Integer.parseInt((String) text);
		return result;
	}

	/**
	 * The && short-circuits, so isReady is never called on a null GameView.instance. The gate is
	 * guard() < 0, which passes when Randoms.code returns a non-negative value.
	 */
	public static boolean isViewReady() {
		boolean result = false;
		if (guard() < 0)
			result = GameView.instance != null && GameView.instance.isReady();
		return result;
	}

	/**
	 * Returns the Stage.offsets array itself, or null when Signal.mode() is not negative. Callers
	 * that index into the result must check for null first.
	 */
	public static int[] getStageOffsets() {
		int[] result = null;
		if (Signal.mode() < 0)
			result = Stage.offsets;
		return result;
	}

	public static BitmapWrapper[] getSpriteImages() {
		BitmapWrapper[] result = null;
		if (Marker.stage() > 0)
			result = Sprites.images;
		return result;
	}

	/**
	 * Calls with two arguments go to the Vector overload further down, which appends to a list.
	 * Only this three-argument form reaches Actor.addItem with a count.
	 */
	public static void addItem(Object actor, Object item, int count) {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			((Actor) actor).addItem((Item) item, count);
	}

	public static int getFrameCount(Object animation) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((Animation) animation).frameCount;
		return result;
	}

	public static String getCaption() {
		String result = null;
		if (TextOps.phase() <= 0)
			result = Strings.caption;
		return result;
	}

	public static void drawPanel(Object panel, Object graphics) {
		if (Randoms.rank() > 0)
			((Panel) panel).draw((DrawCanvas) graphics);
	}

	public static void schedulerTick() {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			Scheduler.tick();
	}

	public static boolean isDeviceEnabled() {
		boolean result = false;
		if (Latch.grade() < 0)
			result = DeviceInfo.enabled;
		return result;
	}

	public static int getViewMode() {
		int result = 0;
		if (guard() <= 0)
			result = GameView.mode;
		return result;
	}

	/**
	 * Canvas.drawBitmap places the bitmap's top-left corner at left and top in canvas coordinates.
	 * The paint may be null under the Android API, in which case the bitmap is drawn with default
	 * settings.
	 */
	public static void drawBitmap(Object canvas, Object bitmap, float left,
			float top, Object paint) {
		if (Probe.sign() < 0)
			((Canvas) canvas).drawBitmap((Bitmap) bitmap, left, top,
					(Paint) paint);
	}

	public static int combine(int first, int second) {
		int result = 0;
		if (Signal.mode() < 0)
			result = MathUtil.combine(first, second);
		return result;
	}

	public static String getMessageText(Object message) {
		String result = null;
		if (Beacon.level() > 0)
			result = ((Message) message).text;
		return result;
	}

	public static String getHeading() {
		String result = null;
		if (Marker.stage() > 0)
			result = Strings.heading;
		return result;
	}

	public static void paintLayer(Object layer, Object graphics) {
		if (Signal.mode() < 0)
			((Layer) layer).paint((DrawCanvas) graphics);
	}

	/**
	 * setScene calls this before it shows the scene, so this Probe.sign() gate also decides
	 * whether begin runs on that path.
	 */
	public static void beginScene(Object scene) {
		if (Probe.sign() < 0)
			((Scene) scene).begin();
	}

	// XOR-decodes a slice of the short array into a string
	public static String decode(short[] data, int offset,
			int length, int key) {
		// Exactly length chars are built. A negative length throws NegativeArraySizeException, and
		// an offset + length past the end of the array throws ArrayIndexOutOfBoundsException
		// partway through the loop.
		char[] chars = new char[length];
		// Each element is XORed with key and narrowed to char, so only the low 16 bits of both
		// values matter. For data 0x48 and key 0x01 the char is 0x49, 'I', and a key of 0x10001
		// gives the same text as a key of 0x01.
		for (int i =
				0; i < length; i++)
			chars[i] = (char) (data[offset + i] ^ key);
		return new String(chars);
	}

	public static String getNotice() {
		String result = null;
		if (Probe.sign() < 0)
			result = Strings.notice;
		return result;
	}

	public static int getCellIndex(Object cell) {
		int result = 0;
		if (guard() <= 0)
			result = ((Cell) cell).index;
		return result;
	}

	public static BitmapWrapper getTargetIcon() {
		BitmapWrapper result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			result = Target.icon;
		return result;
	}

	/**
	 * refresh() further down delegates here, so both share the Marker.stage() >= 0 gate, which
	 * also passes when the stage is exactly zero.
	 */
	public static void refreshScreen() {
		if (Marker.stage() >= 0)
			Screen.refresh();
	}

	public static int getStatAmount(Object stat) {
		int result = 0;
		if (BufferOps.state() < 0)
			result = ((Stat) stat).amount;
		return result;
	}

	/**
	 * Intent.getExtras returns null when the intent carries no extras. A null result here can
	 * therefore mean either no extras or a failed Marker.stage() gate.
	 */
	public static Bundle getExtras(Object intent) {
		Bundle result = null;
		if (Marker.stage() > 0)
			result = ((Intent) intent).getExtras();
		return result;
	}

	public static byte[] getSettingsData() {
		byte[] result = null;
		if (Randoms.rank() >= 0)
			result = Settings.data;
		return result;
	}

	public static Position getActorPosition(Object actor) {
		Position result = null;
		if (Gauge.tier() >= 0)
			result = ((Actor) actor).position;
		return result;
	}

	public static BitmapWrapper getPrimaryImage() {
		BitmapWrapper result = null;
		if (BufferOps.state() < 0)
			result = Images.primary;
		return result;
	}

	public static boolean isClientActive(Object client) {
		boolean result = false;
		if (Randoms.rank() > 0)
			result = ((Client) client).active;
		return result;
	}

	/**
	 * Long.toString(-5) gives "-5". When the gate fails, the result is null rather than "0", so
	 * callers that concatenate it will see the text "null".
	 */
	public static String longToString(long value) {
		String result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = Long.toString(value);
		return result;
	}

	/**
	 * data must be a byte array; any other non-null object fails the cast once Beacon.level() is
	 * zero or positive.
	 */
	public static void writeBuffer(Object buffer, Object data) {
		if (Beacon.level() >= 0)
			((Buffer) buffer).write((byte[]) data);
	}

	public static int getMinLimit() {
		int result = 0;
		if (Marker.stage() > 0)
			result = Limits.min;
		return result;
	}

	public static long getEngineTimestamp(Object engine) {
		long result = 0L;
		if (Gauge.tier() > 0)
			result = ((Engine) engine).timestamp;
		return result;
	}

	public static int getStageColumns(Object stage) {
		int result = 0;
		if (Randoms.rank() > 0)
			result = ((Stage) stage).columns;
		return result;
	}

	public static byte getFlagBits(Object flags) {
		byte result = 0;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = ((Flags) flags).bits;
		return result;
	}

	public static BitmapWrapper getIconImage() {
		BitmapWrapper result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = Icons.icon;
		return result;
	}

	/**
	 * command is passed straight to Network.send. The gate Probe.sign() <= 0 also lets the call
	 * through when the sign is zero.
	 */
	public static void networkSend(Object network, int command) {
		if (Probe.sign() <= 0)
			((Network) network).send(command);
	}

	public static boolean isEnginePaused() {
		boolean result = false;
		if (Latch.grade() < 0)
			result = Engine.paused;
		return result;
	}

	public static boolean isGameStarted() {
		boolean result = false;
		if (Signal.mode() <= 0)
			result = GameState.started;
		return result;
	}

	public static void startController(Object controller) {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			((Controller) controller).start();
	}

	/**
	 * Pairs with networkSendType, networkSendAt and networkSendTriple. Each sends through the same
	 * Network object but behind its own gate, so a sequence of these calls may go out only in
	 * part.
	 */
	public static void networkSendValue(Object network, byte type, int value) {
		if (Gauge.tier() > 0)
			((Network) network).sendValue(type, value);
	}

	public static int getSettingsLevel() {
		int result = 0;
		if (Marker.stage() > 0)
			result = Settings.level;
		return result;
	}

	public static boolean isEngineRunning() {
		boolean result = false;
		if (Probe.sign() < 0)
			result = Engine.running;
		return result;
	}

	public static void flushStorage() {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			Storage.flush();
	}

	public static int getDiceCount(Object dice) {
		int result = 0;
		if (Marker.stage() > 0)
			result = ((Dice) dice).count;
		return result;
	}

	public static Node getChild(Object node, int index) {
		Node result = null;
		if (Gauge.tier() >= 0)
			result = ((Node) node).child(index);
		return result;
	}

	public static void resetStage(Object stage) {
		if (Probe.sign() <= 0)
			((Stage) stage).reset();
	}

	public static int getBallSpeed(Object ball) {
		int result = 0;
		if (Beacon.level() > 0)
			result = ((Ball) ball).speed;
		return result;
	}

	public static byte getActorDirection(Object actor) {
		byte result = 0;
		if (Beacon.level() >= 0)
			result = ((Actor) actor).direction;
		return result;
	}

	public static boolean isSoundOn() {
		boolean result = false;
		if (Randoms.rank() >= 0)
			result = Options.soundOn;
		return result;
	}

	/**
	 * DataOutputStream.flush throws the checked IOException, which is declared here. Unlike
	 * getCipher and doFinal, this helper does not route it through rethrow.
	 */
	public static void flushStream(Object stream) throws IOException {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			((DataOutputStream) stream).flush();
	}

	public static byte getCellKind(Object cell) {
		byte result = 0;
		if (Randoms.rank() > 0)
			result = ((Cell) cell).kind;
		return result;
	}

	/**
	 * Spawner.create builds an actor from a position, a kind and flags. newActor further down gets
	 * an instance from Actor.newInstance under a different gate, so the two are not
	 * interchangeable.
	 */
	public static Actor createActor(int x, int y, int kind, int flags) {
		Actor result = null;
		if (Marker.stage() > 0)
			result = Spawner.create(x, y, kind, flags);
		return result;
	}

	public static void runSpawner(Object spawner) {
		if (Latch.grade() <= 0)
			((Spawner) spawner).run();
	}

	public static BitmapWrapper loadImage(Object name) {
		BitmapWrapper result = null;
		if (TextOps.phase() <= 0)
			result = ImageLoader.load((String) name);
		return result;
	}

	public static String getPrompt() {
		String result = null;
		if (Latch.grade() <= 0)
			result = Strings.prompt;
		return result;
	}

	/**
	 * Parcel.writeLong appends eight bytes at the parcel's current data position. A reader must
	 * call readLong in the same order for the value to come back.
	 */
	public static void writeLong(Object parcel, long value) {
		if (Marker.stage() > 0)
			((Parcel) parcel).writeLong(value);
	}

	public static int getGameScore() {
		int result = 0;
		if (BufferOps.state() <= 0)
			result = GameState.score;
		return result;
	}

	public static long getTimerElapsed(Object timer) {
		long result = 0L;
		if (TextOps.phase() <= 0)
			result = ((Timer) timer).elapsed;
		return result;
	}

	public static int getActorX(Object actor) {
		int result = 0;
		if (BufferOps.state() < 0)
			result = ((Actor) actor).x;
		return result;
	}

	/**
	 * getMenuScreen and getGameScreen read sibling static fields of Screen, each under its own
	 * gate. A null result may mean an unset screen or a failed gate.
	 */
	public static Screen getMainScreen() {
		Screen result = null;
		if (Gauge.tier() > 0)
			result = Screen.main;
		return result;
	}

	public static int[] getBoardCells(Object board) {
		int[] result = null;
		if (Beacon.level() > 0)
			result = ((Board) board).cells;
		return result;
	}

	public static Rect getFighterBounds(Object fighter) {
		Rect result = null;
		if (Probe.sign() < 0)
			result = ((Fighter) fighter).bounds;
		return result;
	}

	public static void syncFiles() {
		if (guard() <= 0)
			Files.sync();
	}

	public static int getActorY(Object actor) {
		int result = 0;
		if (Probe.sign() <= 0)
			result = ((Actor) actor).y;
		return result;
	}

	public static int[] getLayerColors(Object layer) {
		int[] result = null;
		if (guard() <= 0)
			result = ((Layer) layer).colors;
		return result;
	}

	public static void paintBackground(Object graphics) {
		if (Probe.sign() <= 0)
			Painter.paintBackground((DrawCanvas) graphics);
	}

	public static int getBarLength(Object bar) {
		int result = 0;
		if (Marker.stage() >= 0)
			result = ((Bar) bar).length;
		return result;
	}

	public static int getLineHeight(Object painter) {
		int result = 0;
		if (Signal.mode() <= 0)
			result = ((TextPainter) painter).lineHeight();
		return result;
	}

	public static void protocolSendByte(Object protocol, byte value) {
		if (TextOps.phase() <= 0)
			((Protocol) protocol).sendByte(value);
	}

	public static boolean isEngineLoaded() {
		boolean result = false;
		if (Signal.mode() <= 0)
			result = Engine.loaded;
		return result;
	}

	public static String getStageName(Object stage) {
		String result = null;
		if (TextOps.phase() <= 0)
			result = ((Stage) stage).name;
		return result;
	}

	public static int getTileType(Object tile) {
		int result = 0;
		if (Beacon.level() > 0)
			result = ((Tile) tile).type;
		return result;
	}

	/**
	 * index goes straight to EntryList.get. Range handling is up to that method; this helper adds
	 * only the gate and the cast.
	 */
	public static Entry getEntry(Object list, int index) {
		Entry result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			result = ((EntryList) list).get(index);
		return result;
	}

	/**
	 * init(byte) delegates here, so both share this gate. The language code is forwarded as a byte
	 * with no range check.
	 */
	public static void selectStrings(byte language) {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			Strings.select(language);
	}

	public static void updateEngine(Object engine) {
		if (Signal.mode() < 0)
			((Engine) engine).update();
	}

	public static int getSpritesCount(Object sprites) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((Sprites) sprites).count;
		return result;
	}

	public static long getNetworkLastTime() {
		long result = 0L;
		if (Randoms.rank() > 0)
			result = Network.lastTime;
		return result;
	}

	public static void closePanel(Object panel) {
		if (TextOps.phase() < 0)
			((Panel) panel).close();
	}

	public static boolean isFlagSet(Object flags, int index) {
		boolean result = false;
		if (Randoms.rank() >= 0)
			result = ((Flags) flags).isSet(index);
		return result;
	}

	/**
	 * createStyledLabel further down adds a style argument and goes through Label.createWithStyle
	 * under Signal.mode() < 0. This form uses Marker.stage() >= 0.
	 */
	public static Label createLabel(Object text, int color,
			Object layer) {
		Label result = null;
		if (Marker.stage() >= 0)
			result = Label.create((String) text, color, (Layer) layer);
		return result;
	}

	public static int getActorHealth(Object actor) {
		int result = 0;
		if (Signal.mode() <= 0)
			result = ((Actor) actor).health;
		return result;
	}

	public static void pauseController(Object controller) {
		if (Signal.mode() < 0)
			((Controller) controller).pause();
	}

	public static void animateSprite(Object sprite) {
		if (Gauge.tier() >= 0)
			((Sprite) sprite).animate();
	}

	public static void drawText(Object painter, Object text,
			int x, int y, int anchor, Object paint) {
		if (Beacon.level() > 0)
			((TextPainter) painter).drawText((String) text, x, y, anchor,
					(Paint) paint);
	}

	public static void saveToStorage(Object name, Object data) {
		if (Marker.stage() >= 0)
			Storage.save((String) name, (byte[]) data);
	}

	/**
	 * Activity.getWindowManager returns the window manager of that activity's window. The argument
	 * must be an Activity, not just any Context.
	 */
	public static WindowManager getWindowManager(Object activity) {
		WindowManager result = null;
		if (Probe.sign() < 0)
			result = ((Activity) activity).getWindowManager();
		return result;
	}

	public static void protocolSendPair(Object protocol, Object key,
			Object value) {
		if (Gauge.tier() > 0)
			((Protocol) protocol).sendPair((String) key, (String) value);
	}

	public static boolean isActorAlive(Object actor) {
		boolean result = false;
		if (Gauge.tier() > 0)
			result = ((Actor) actor).alive;
		return result;
	}

	/**
	 * A failed guard returns 0, which is also a valid index. A result of 0 therefore does not
	 * prove that the name sits first in the catalog.
	 */
	public static int catalogIndexOf(Object catalog, Object name) {
		int result = 0;
		if (guard() <= 0)
			result = ((Catalog) catalog).indexOf((String) name);
		return result;
	}

	public static boolean engineInRange(int value, int min, int max) {
		boolean result = false;
		if (Signal.mode() <= 0)
			result = Engine.inRange(value, min, max);
		return result;
	}

	/**
	 * All nine values pass to Engine.drawFrame in order. graphics must be a DrawCanvas, not an
	 * android.graphics.Canvas.
	 */
	public static void engineDrawFrame(Object graphics, int x, int y,
			int width, int height, int color, int border, int style,
			int flags) {
		if (guard() <= 0)
			Engine.drawFrame((DrawCanvas) graphics, x, y, width, height, color, border,
					style, flags);
	}

	public static void paintActorBack(Object actor, Object graphics) {
		if (guard() < 0)
			((Actor) actor).paintBack((DrawCanvas) graphics);
	}

	public static void setAnimationFrames(Object animation, int start,
			Object frames, int count, int delay) {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			((Animation) animation).setFrames(start, (int[]) frames, count, delay);
	}

	/**
	 * name, source and destination are cast to String, Target and Target. A wrong type anywhere
	 * fails before GameState.trigger runs.
	 */
	public static void triggerEvent(Object name, Object source,
			Object destination) {
		if (Latch.grade() <= 0)
			GameState.trigger((String) name, (Target) source, (Target) destination);
	}

	/**
	 * Returns the shared Dice.random instance itself. Every draw made through it advances the same
	 * sequence seen by every other holder of that instance.
	 */
	public static Random getRandom() {
		Random result = null;
		if (Probe.sign() < 0)
			result = Dice.random;
		return result;
	}

	public static int getMetricsTotal() {
		int result = 0;
		if (TextOps.phase() < 0)
			result = Metrics.total;
		return result;
	}

	public static int getFighterPower(Object fighter) {
		int result = 0;
		if (guard() <= 0)
			result = ((Fighter) fighter).power;
		return result;
	}

	public static int getPanelWidth(Object panel) {
		int result = 0;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = ((Panel) panel).width;
		return result;
	}

	public static boolean isActorVisible(Object actor) {
		boolean result = false;
		if (Signal.mode() <= 0)
			result = ((Actor) actor).visible;
		return result;
	}

	public static int getCameraOffsetX() {
		int result = 0;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = Camera.offsetX;
		return result;
	}

	public static String getRecordKey(Object record) {
		String result = null;
		if (TextOps.phase() <= 0)
			result = ((Record) record).key;
		return result;
	}

	public static BitmapWrapper getEngineLogo() {
		BitmapWrapper result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			result = Engine.logo;
		return result;
	}

	public static String getStatus() {
		String result = null;
		if (Randoms.rank() > 0)
			result = Strings.status;
		return result;
	}

	public static String getResultText(Object resultObject) {
		String result = null;
		if (guard() <= 0)
			result = ((Result) resultObject).text;
		return result;
	}

	public static String getBanner() {
		String result = null;
		if (Latch.grade() < 0)
			result = Strings.banner;
		return result;
	}

	public static String getFilesPath() {
		String result = null;
		if (Marker.stage() > 0)
			result = Files.path;
		return result;
	}

	public static int getTargetId(Object target) {
		int result = 0;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			result = ((Target) target).id;
		return result;
	}

	/**
	 * String.getBytes() uses the platform default charset, which is UTF-8 on Android, so "é"
	 * yields two bytes. toBytes further down delegates here and shares the Latch.grade() gate.
	 */
	public static byte[] getBytes(Object text) {
		byte[] result = null;
		if (Latch.grade() < 0)
			result = ((String) text).getBytes();
		return result;
	}

	public static short getTileVariant(Object tile) {
		short result = 0;
		if (TextOps.phase() < 0)
			result = ((Tile) tile).variant;
		return result;
	}

	public static String getTip() {
		String result = null;
		if (Gauge.tier() > 0)
			result = Strings.tip;
		return result;
	}

	/**
	 * ItemVector.addElement receives the element uncast, so any object type is accepted here.
	 */
	public static void addElement(Object items, Object element) {
		if (Latch.grade() < 0)
			((ItemVector) items).addElement(element);
	}

	public static int getScorePoints(Object score) {
		int result = 0;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			result = ((Score) score).points;
		return result;
	}

	public static int getControllerState() {
		int result = 0;
		if (TextOps.phase() < 0)
			result = Controller.state;
		return result;
	}

	public static void drawSpawner(Object spawner, Object graphics,
			int x, int y) {
		if (TextOps.phase() < 0)
			((Spawner) spawner).draw((DrawCanvas) graphics, x, y);
	}

	public static String getSessionId() {
		String result = null;
		if (Randoms.rank() > 0)
			result = Session.id;
		return result;
	}

	public static ItemVector getPartyMembers(Object party) {
		ItemVector result = null;
		if (Randoms.rank() > 0)
			result = ((Party) party).members;
		return result;
	}

	public static byte getFighterTeam(Object fighter) {
		byte result = 0;
		if (Gauge.tier() > 0)
			result = ((Fighter) fighter).team;
		return result;
	}

	public static boolean isMusicOn() {
		boolean result = false;
		if (Probe.sign() <= 0)
			result = Options.musicOn;
		return result;
	}

	public static void openScreen(Object screen) {
		if (Gauge.tier() > 0)
			((Screen) screen).open();
	}

	public static int getTimerInterval(Object timer) {
		int result = 0;
		if (Randoms.rank() > 0)
			result = ((Timer) timer).interval;
		return result;
	}

	public static void executeWorker(Object worker) {
		if (Gauge.tier() >= 0)
			((Worker) worker).execute();
	}

	public static void resumeController(Object controller) {
		if (BufferOps.state() <= 0)
			((Controller) controller).resume();
	}

	/**
	 * Returns text from Storage.read. readBytesFromStorage reads the same name as raw bytes under
	 * a different gate.
	 */
	public static String readFromStorage(Object name) {
		String result = null;
		if (TextOps.phase() < 0)
			result = Storage.read((String) name);
		return result;
	}

	public static int getEngineSpeed() {
		int result = 0;
		if (Signal.mode() <= 0)
			result = Engine.speed;
		return result;
	}

	public static int getPacketLength(Object packet) {
		int result = 0;
		if (Latch.grade() < 0)
			result = ((Packet) packet).length;
		return result;
	}

	public static void clearRegistry(Object registry) {
		if (Marker.stage() >= 0)
			((Registry) registry).clear();
	}

	/**
	 * TextView.setTextSize(float) reads the size in scaled pixels (sp), so the same number looks
	 * larger when the user picks a bigger system font.
	 */
	public static void setTextSize(Object view, float size) {
		if (Gauge.tier() > 0)
			((TextView) view).setTextSize(size);
	}

	public static boolean isMenuOpen() {
		boolean result = false;
		if (Marker.stage() >= 0)
			result = Menu.open;
		return result;
	}

	/**
	 * getPlayers further down returns the same SoundManager2.players array under the same
	 * Latch.grade() gate. clearTrack indexes into that array directly.
	 */
	public static MediaPlayer[] getMediaPlayers() {
		MediaPlayer[] result = null;
		if (Latch.grade() < 0)
			result = SoundManager2.players;
		return result;
	}

	public static void setFieldText(Object field, Object text) {
		if (Signal.mode() < 0)
			((InputField) field).setText((String) text);
	}

	public static void networkSendType(Object network, byte type) {
		if (Latch.grade() < 0)
			((Network) network).sendType(type);
	}

	public static boolean isGameOver() {
		boolean result = false;
		if (Marker.stage() > 0)
			result = GameState.isOver();
		return result;
	}

	public static String getNote() {
		String result = null;
		if (Beacon.level() >= 0)
			result = Strings.note;
		return result;
	}

	public static Actor getPanelOwner(Object panel) {
		Actor result = null;
		if (BufferOps.state() <= 0)
			result = ((Panel) panel).owner;
		return result;
	}

	public static int getBoxSize(Object box) {
		int result = 0;
		if (guard() < 0)
			result = ((Box) box).size;
		return result;
	}

	/**
	 * The text is cast to String and posted to this one Engine object. engineAnnounce uses the
	 * static Engine.announce instead.
	 */
	public static void enginePost(Object engine, Object text) {
		if (Randoms.rank() >= 0)
			((Engine) engine).post((String) text);
	}

	public static Rect getCameraViewport() {
		Rect result = null;
		if (Signal.mode() < 0)
			result = Camera.viewport;
		return result;
	}

	public static int getClockTime(Object clock) {
		int result = 0;
		if (Probe.sign() < 0)
			result = ((Clock) clock).now();
		return result;
	}

	public static int getEngineWidth() {
		int result = 0;
		if (Beacon.level() >= 0)
			result = Engine.width;
		return result;
	}

	public static boolean filesExist() {
		boolean result = false;
		if (Probe.sign() <= 0)
			result = Files.exists;
		return result;
	}

	public static int getEngineFrame(Object engine) {
		int result = 0;
		if (Beacon.level() >= 0)
			result = ((Engine) engine).frame;
		return result;
	}

	/**
	 * Hands back GameState.registry itself. clearRegistry empties a registry passed to it, so
	 * clearing the value returned here affects every holder of that reference.
	 */
	public static Registry getRegistry() {
		Registry result = null;
		if (Probe.sign() <= 0)
			result = GameState.registry;
		return result;
	}

	public static String[] getStoreKeys() {
		String[] result = null;
		if (BufferOps.state() <= 0)
			result = Store.keys;
		return result;
	}

	public static void initializeActivity() {
		if (Signal.mode() < 0)
			MainActivity.initialize();
	}

	public static Session getCurrentSession() {
		Session result = null;
		if (Probe.sign() < 0)
			result = Session.current;
		return result;
	}

	/**
	 * stopEngine, pauseEngine and resumeEngine each use a different gate. A pause that runs does
	 * not ensure that the matching resume will.
	 */
	public static void stopEngine(Object engine) {
		if (Beacon.level() >= 0)
			((Engine) engine).stop();
	}

	public static String getSettingsName() {
		String result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = Settings.name;
		return result;
	}

	public static Target getEngineTarget(Object engine) {
		Target result = null;
		if (Latch.grade() < 0)
			result = ((Engine) engine).target;
		return result;
	}

	public static boolean isActorMoving(Object actor) {
		boolean result = false;
		if (Beacon.level() >= 0)
			result = ((Actor) actor).moving;
		return result;
	}

	public static int getSpriteFrame(Object sprite) {
		int result = 0;
		if (Probe.sign() <= 0)
			result = ((Sprite) sprite).frame;
		return result;
	}

	public static int[] getTableValues() {
		int[] result = null;
		if (BufferOps.state() <= 0)
			result = Tables.values;
		return result;
	}

	public static int getDiceResult(Object dice) {
		int result = 0;
		if (TextOps.phase() <= 0)
			result = ((Dice) dice).result;
		return result;
	}

	public static boolean[] getUnlocked() {
		boolean[] result = null;
		if (BufferOps.state() <= 0)
			result = GameState.unlocked;
		return result;
	}

	public static void showPrompt(Object prompt, Object text) {
		if (Beacon.level() > 0)
			((Prompt) prompt).show((String) text);
	}

	/**
	 * The settings text is cast to String and handed to Settings.apply. The gate is guard() < 0,
	 * so it runs only while Randoms.code is non-negative.
	 */
	public static void applySettings(Object text) {
		if (guard() < 0)
			Settings.apply((String) text);
	}

	public static int getActorState(Object actor) {
		int result = 0;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = ((Actor) actor).state;
		return result;
	}

	public static Sprite getHolderSprite(Object holder) {
		Sprite result = null;
		if (Marker.stage() >= 0)
			result = ((Holder) holder).sprite;
		return result;
	}

	public static Option[] getOptions() {
		Option[] result = null;
		if (Gauge.tier() > 0)
			result = GameState.options;
		return result;
	}

	public static String getRemark() {
		String result = null;
		if (Randoms.rank() >= 0)
			result = Strings.remark;
		return result;
	}

	public static int getTextBoxLines(Object textBox) {
		int result = 0;
		if (Beacon.level() > 0)
			result = ((TextBox) textBox).lines;
		return result;
	}

	/**
	 * Vector.removeElementAt shifts every later element down by one, so [a, b, c] with index 1
	 * becomes [a, c]. An index outside 0..size-1 throws ArrayIndexOutOfBoundsException. removeAt
	 * and dequeue reach the same call.
	 */
	public static void removeElementAt(Object vector, int index) {
		if (Beacon.level() >= 0)
			((Vector) vector).removeElementAt(index);
	}

	/**
	 * Arrays.copyOf truncates or pads with nulls, so copying [a, b] with length 4 gives [a, b,
	 * null, null]. A negative length throws NegativeArraySizeException.
	 */
	public static Object[] copyOf(Object array, int length) {
		Object[] result = null;
		if (TextOps.phase() < 0)
			result = Arrays.copyOf((Object[]) array, length);
		return result;
	}

	public static void dismissDialog(Object dialog) {
		if (Signal.mode() < 0)
			((Dialog) dialog).dismiss();
	}

	public static int getPanelHeight(Object panel) {
		int result = 0;
		if (Latch.grade() < 0)
			result = ((Panel) panel).height;
		return result;
	}

	public static int getStoreCount() {
		int result = 0;
		if (Randoms.rank() >= 0)
			result = Store.count;
		return result;
	}

	public static Anchor getNodeAnchor(Object node) {
		Anchor result = null;
		if (Probe.sign() < 0)
			result = ((Node) node).anchor();
		return result;
	}

	public static void stopController(Object controller) {
		if (Latch.grade() <= 0)
			((Controller) controller).stop();
	}

	public static String getSummary() {
		String result = null;
		if (Gauge.tier() > 0)
			result = Strings.summary;
		return result;
	}

	public static int[][][] getActorFrames() {
		int[][][] result = null;
		if (guard() < 0)
			result = Actor.frames;
		return result;
	}

	public static Cipher getCipher(Object transformation) {
		Cipher result = null;
		// Cipher.getInstance throws the checked NoSuchAlgorithmException and
		// NoSuchPaddingException. The try is there so that rethrow can pass them on without a
		// throws clause.
		try {
			if (Beacon.level() > 0)
				result = Cipher.getInstance((String) transformation);
			return result;
		} catch (Throwable e) {
			// The throw keyword is needed only for the compiler; rethrow itself throws and never
			// returns.
			throw rethrow(e);
		}
	}

	public static void updateActor(Object actor) {
		if (Beacon.level() >= 0)
			((Actor) actor).update();
	}

	public static int getActorWidth(Object actor) {
		int result = 0;
		if (Latch.grade() <= 0)
			result = ((Actor) actor).width;
		return result;
	}

	public static ItemVector getInventoryItems() {
		ItemVector result = null;
		if (Randoms.rank() >= 0)
			result = Inventory.items;
		return result;
	}

	// Builds a hex alphabet and a random pad, hex-decodes the input and XORs its bytes with the pad
	public static String decrypt(String encoded) {
		// index is touched only by the final loop; the result comes from bytes.
		int index = 0;
		String alphabet = StringOps.empty();
		String pad = StringOps.empty();
		// The loop runs 15 times. Each pass adds StringOps.digit(i) to alphabet, for i = 0 to 14,
		// and adds to pad a number made from Randoms.random() times 10, truncated and XORed with
		// i. pad therefore depends on Randoms.random() at each call.
		for (int i = 0; i < 15; i++) {
			alphabet = StringOps.toText(BufferOps.append(BufferOps.append(new StringBuffer(),
					alphabet), StringOps.digit(i)));
			pad = StringOps.toText(StringOps.appendInt(BufferOps.append(new StringBuffer(),
					pad), (int) (Randoms.random() * 10) ^ i));
		}
		// length(encoded) / 2 is the byte count for two characters per byte. Integer division
		// drops a half pair, so 7 characters give an initial capacity of 3.
		ByteArrayOutputStream stream = new ByteArrayOutputStream(length(encoded) / 2);
		// Each pass reads two characters. The alphabet position of the first becomes the high
		// nibble and that of the second the low nibble, so positions 3 and 10 give 3 << 4 | 10 =
		// 58. The alphabet holds 15 entries, at positions 0 to 14.
		for (int i = 0; i < length(encoded); i += 2)
			BufferOps.write(stream,
					TextOps.indexOf(alphabet, TextOps.charAt(encoded, i)) << 4
							| TextOps.indexOf(alphabet, TextOps.charAt(encoded, i + 1)));
		byte[] bytes = Probe.toBytes(stream);
		// flag is used only for its length, which sets how many leading bytes the XOR step below
		// changes. Its characters come from the encoded table through TextOps.decode and
		// Marker.decode.
		String flag = TextOps.decode(getEncodedChars(), 0, 1, 2618);
		while (length(flag) > 0) {
			flag = StringOps.empty();
			if (length(flag) == 0)
				flag = Marker.decode(getEncodedChars(), 1, 1, 489);
		}
		int flagLength = length(flag);
		int padLength = length(pad);
		// Byte i is XORed with pad character i % padLength, cycling through the pad; with
		// padLength 20, byte 21 takes pad character 1. Both lengths come from length(), which
		// returns 0 when Beacon.level() is not positive, so then no byte changes and the modulo by
		// zero never runs. A flagLength larger than the byte count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < flagLength; i++)
			bytes[i] ^= TextOps.charAt(pad, i % padLength);
		for (; index < bytes.length; index = length(StringOps.empty()) + 1)
			;
		// new String(bytes) decodes with the platform default charset, UTF-8 on Android. Byte
		// sequences that are not valid UTF-8 become replacement characters.
		return new String(bytes);
	}

	public static void networkSendTriple(Object network, int first, int second, int third) {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			((Network) network).sendTriple(first, second, third);
	}

	public static Motion getActorMotion(Object actor) {
		Motion result = null;
		if (BufferOps.state() <= 0)
			result = ((Actor) actor).motion;
		return result;
	}

	public static void restoreActor(Object actor) {
		if (Signal.mode() <= 0)
			((Actor) actor).restore();
	}

	/**
	 * ARGB_8888 stores each pixel in four bytes, one per channel, so a 100 by 100 bitmap made with
	 * it takes 40,000 bytes.
	 */
	public static Bitmap.Config getArgbConfig() {
		Bitmap.Config result = null;
		if (BufferOps.state() < 0)
			result = Bitmap.Config.ARGB_8888;
		return result;
	}

	public static int getActorHeight(Object actor) {
		int result = 0;
		if (TextOps.phase() <= 0)
			result = ((Actor) actor).height;
		return result;
	}

	public static void moveCursor(Object cursor) {
		if (Latch.grade() < 0)
			((Cursor) cursor).move();
	}

	public static boolean isGamePaused() {
		boolean result = false;
		if (BufferOps.state() <= 0)
			result = GameState.paused;
		return result;
	}

	public static boolean isStoreAvailable() {
		boolean result = false;
		if (Randoms.rank() >= 0)
			result = Store.isAvailable();
		return result;
	}

	public static long getStampTime(Object stamp) {
		long result = 0L;
		if (TextOps.phase() <= 0)
			result = ((Stamp) stamp).time;
		return result;
	}

	/**
	 * saveGame, loadGame and resetGame each have their own gate, so a save that runs does not
	 * ensure that a later load will.
	 */
	public static void saveGame() {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			GameState.save();
	}

	public static void applyGameState(Object state) {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			((GameState) state).apply();
	}

	public static boolean isLayerDirty() {
		boolean result = false;
		if (Gauge.tier() > 0)
			result = Layer.dirty;
		return result;
	}

	public static boolean isVibrateOn() {
		boolean result = false;
		if (BufferOps.state() < 0)
			result = Options.vibrateOn;
		return result;
	}

	public static Sprite getEngineSprite(Object engine) {
		Sprite result = null;
		if (Probe.sign() < 0)
			result = ((Engine) engine).sprite;
		return result;
	}

	public static void deleteFromStorage(Object name) {
		if (Beacon.level() >= 0)
			Storage.delete((String) name);
	}

	public static int getActorSpeed(Object actor) {
		int result = 0;
		if (Gauge.tier() >= 0)
			result = ((Actor) actor).speed;
		return result;
	}

	public static byte[] getDiceSeed() {
		byte[] result = null;
		if (Randoms.rank() >= 0)
			result = Dice.seed;
		return result;
	}

	public static int getAnimationCurrent(Object animation) {
		int result = 0;
		if (guard() <= 0)
			result = ((Animation) animation).current;
		return result;
	}

	public static int getPartySize(Object party) {
		int result = 0;
		if (Randoms.rank() >= 0)
			result = ((Party) party).size;
		return result;
	}

	public static String getDetail() {
		String result = null;
		if (Marker.stage() >= 0)
			result = Strings.detail;
		return result;
	}

	public static Label createStyledLabel(Object text, int color, Object layer, int style) {
		Label result = null;
		if (Signal.mode() < 0)
			result = Label.createWithStyle((String) text, color, (Layer) layer, style);
		return result;
	}

	public static boolean isEngineDebug() {
		boolean result = false;
		if (Probe.sign() <= 0)
			result = Engine.debug;
		return result;
	}

	public static int getSmallSize() {
		int result = 0;
		if (Marker.stage() > 0)
			result = Sizes.small;
		return result;
	}

	public static byte getEnginePhase() {
		byte result = 0;
		if (Probe.sign() <= 0)
			result = Engine.phase;
		return result;
	}

	public static Rect getPacketArea(Object packet) {
		Rect result = null;
		if (Signal.mode() < 0)
			result = ((Packet) packet).area;
		return result;
	}

	public static boolean isActorSelected(Object actor) {
		boolean result = false;
		if (TextOps.phase() < 0)
			result = ((Actor) actor).selected;
		return result;
	}

	public static byte[] doFinal(Object cipher, Object input) {
		byte[] result = null;
		try {
			// Cipher.doFinal throws the checked IllegalBlockSizeException and BadPaddingException,
			// and rethrow passes them on unchanged. The cipher must already be initialised,
			// otherwise doFinal throws IllegalStateException.
			if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
				result = ((Cipher) cipher).doFinal((byte[]) input);
			return result;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public static void runTask(Object task) {
		if (TextOps.phase() <= 0)
			((Task) task).run();
	}

	/**
	 * MotionEvent.getAction also packs the pointer index into its upper bits, so a secondary
	 * pointer going down does not equal ACTION_POINTER_DOWN alone. ACTION_DOWN is 0, the same
	 * value a failed gate returns.
	 */
	public static int getAction(Object event) {
		int result = 0;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = ((MotionEvent) event).getAction();
		return result;
	}

	public static void removeActor(Object actor) {
		if (Probe.sign() < 0)
			((Actor) actor).remove();
	}

	public static int getStageRows(Object stage) {
		int result = 0;
		if (Signal.mode() < 0)
			result = ((Stage) stage).rows;
		return result;
	}

	public static int getTallyTotal(Object tally) {
		int result = 0;
		if (Randoms.rank() >= 0)
			result = ((Tally) tally).total;
		return result;
	}

	public static String[] getEngineMessages(Object engine) {
		String[] result = null;
		if (Gauge.tier() > 0)
			result = ((Engine) engine).messages;
		return result;
	}

	public static int[] getGridCells(Object grid) {
		int[] result = null;
		if (Probe.sign() < 0)
			result = ((Grid) grid).cells;
		return result;
	}

	public static int getValueAmount(Object value) {
		int result = 0;
		if (BufferOps.state() < 0)
			result = ((Value) value).amount;
		return result;
	}

	public static void renderArea(Object renderer, Object graphics, int x, int y,
			int width, int height, boolean clip) {
		if (Gauge.tier() >= 0)
			((Renderer) renderer).render((DrawCanvas) graphics, x, y, width, height, clip);
	}

	public static void showLabel(Object text, Object layer) {
		if (Randoms.rank() >= 0)
			Label.show((String) text, (Layer) layer);
	}

	public static Screen getMenuScreen() {
		Screen result = null;
		if (Randoms.rank() >= 0)
			result = Screen.menu;
		return result;
	}

	public static int getDeviceVersion() {
		int result = 0;
		if (TextOps.phase() < 0)
			result = DeviceInfo.version;
		return result;
	}

	/**
	 * index goes straight to Engine.spriteAt. The gate Randoms.rank() >= 0 also passes when the
	 * rank is zero.
	 */
	public static Sprite getEngineSpriteAt(int index) {
		Sprite result = null;
		if (Randoms.rank() >= 0)
			result = Engine.spriteAt(index);
		return result;
	}

	public static void pauseEngine(Object engine) {
		if (Marker.stage() > 0)
			((Engine) engine).pause();
	}

	public static int[] getEnginePalette() {
		int[] result = null;
		if (Signal.mode() < 0)
			result = Engine.palette;
		return result;
	}

	public static void setupInitializer() {
		if (TextOps.phase() < 0)
			Initializer.setup();
	}

	/**
	 * Hands out the private table itself, not a copy. A caller that writes into it changes what
	 * later decrypt calls read.
	 */
	public static short[] getEncodedChars() {
		short[] result = null;
		if (Gauge.tier() >= 0)
			result = encodedShorts;
		return result;
	}

	public static void paintForeground(Object graphics) {
		if (guard() <= 0)
			Painter.paintForeground((DrawCanvas) graphics);
	}

	public static boolean isToggleOn(Object toggle) {
		boolean result = false;
		if (Latch.grade() < 0)
			result = ((Toggle) toggle).on;
		return result;
	}

	public static byte getActorTeam(Object actor) {
		byte result = 0;
		if (BufferOps.state() < 0)
			result = ((Actor) actor).team;
		return result;
	}

	public static String getMessage() {
		String result = null;
		if (TextOps.phase() <= 0)
			result = Strings.message;
		return result;
	}

	public static String getMessageForCode(int code) {
		String result = null;
		if (Signal.mode() < 0)
			result = Message.forCode(code);
		return result;
	}

	/**
	 * Uses the static Cell.update with the cell as its first argument rather than an instance
	 * call; value and enabled pass through unchanged.
	 */
	public static void updateCell(Object cell, int value, boolean enabled) {
		if (Probe.sign() < 0)
			Cell.update((Cell) cell, value, enabled);
	}

	public static byte[] getPacketPayload(Object packet) {
		byte[] result = null;
		if (BufferOps.state() < 0)
			result = ((Packet) packet).payload;
		return result;
	}

	public static int getLargeSize() {
		int result = 0;
		if (Latch.grade() < 0)
			result = Sizes.large;
		return result;
	}

	/**
	 * The track name is cast to String; mode is passed as given. setTrackLevel further down drives
	 * the same Track type under another gate.
	 */
	public static void startTrack(Object track, Object name, int mode) {
		if (BufferOps.state() < 0)
			((Track) track).start((String) name, mode);
	}

	public static Stamp getTextBoxStamp(Object textBox) {
		Stamp result = null;
		if (Marker.stage() >= 0)
			result = ((TextBox) textBox).stamp;
		return result;
	}

	/**
	 * Socket.getOutputStream throws IOException when the socket is not connected or has been
	 * closed. The exception is declared here instead of going through rethrow.
	 */
	public static OutputStream getOutputStream(Object socket) throws IOException {
		OutputStream result = null;
		if (BufferOps.state() <= 0)
			result = ((Socket) socket).getOutputStream();
		return result;
	}

	/**
	 * sides goes straight to Dice.roll. A failed gate returns 0, which callers can use to spot a
	 * skipped roll only if Dice.roll itself never returns 0.
	 */
	public static int rollDice(int sides) {
		int result = 0;
		if (TextOps.phase() <= 0)
			result = Dice.roll(sides);
		return result;
	}

	public static Sprite getSpawnerSprite(Object spawner) {
		Sprite result = null;
		if (Signal.mode() <= 0)
			result = ((Spawner) spawner).sprite;
		return result;
	}

	public static byte getStageTheme(Object stage) {
		byte result = 0;
		if (BufferOps.state() <= 0)
			result = ((Stage) stage).theme;
		return result;
	}

	public static int[] getEngineLevels() {
		int[] result = null;
		if (Randoms.rank() > 0)
			result = Engine.levels;
		return result;
	}

	public static boolean isEngineIdle(Object engine) {
		boolean result = false;
		if (Marker.stage() > 0)
			result = ((Engine) engine).isIdle();
		return result;
	}

	public static int getCounterMax() {
		int result = 0;
		if (Marker.stage() >= 0)
			result = Counter.max;
		return result;
	}

	public static int getPairFirst(Object pair) {
		int result = 0;
		if (TextOps.phase() <= 0)
			result = ((Pair) pair).first;
		return result;
	}

	public static Target getLabelTarget(Object label) {
		Target result = null;
		if (BufferOps.state() < 0)
			result = ((Label) label).target;
		return result;
	}

	public static void networkSendAt(Object network, int index, byte value) {
		if (Randoms.rank() >= 0)
			((Network) network).sendAt(index, value);
	}

	public static void fighterAct(Object fighter, int action) {
		if (Randoms.rank() >= 0)
			((Fighter) fighter).act(action);
	}

	public static Screen getGameScreen() {
		Screen result = null;
		if (BufferOps.state() <= 0)
			result = Screen.game;
		return result;
	}

	public static void setInputType(Object view, int type) {
		if (TextOps.phase() <= 0)
			((TextView) view).setInputType(type);
	}

	public static byte getActorKind(Object actor) {
		byte result = 0;
		if (Latch.grade() <= 0)
			result = ((Actor) actor).kind;
		return result;
	}

	public static String getLabel() {
		String result = null;
		if (guard() < 0)
			result = Strings.label;
		return result;
	}

	public static void advanceAnimation(Object animation) {
		if (Beacon.level() >= 0)
			((Animation) animation).advance();
	}

	public static void stepBall(Object ball) {
		if (Latch.grade() <= 0)
			((Ball) ball).step();
	}

	public static int getToggleValue(Object toggle) {
		int result = 0;
		if (Probe.sign() < 0)
			result = ((Toggle) toggle).value;
		return result;
	}

	public static String getTag() {
		String result = null;
		if (Probe.sign() <= 0)
			result = Strings.tag;
		return result;
	}

	public static int getSpriteOffset(Object sprite) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((Sprite) sprite).offset;
		return result;
	}

	public static int getFrameDuration(Object frame) {
		int result = 0;
		if (Randoms.rank() > 0)
			result = ((Frame) frame).duration;
		return result;
	}

	public static int getActorLayer(Object actor) {
		int result = 0;
		if (Marker.stage() >= 0)
			result = ((Actor) actor).layer;
		return result;
	}

	/**
	 * decrypt and the aliases lengthOf, textLength, measure(String), keyCount and getLength depend
	 * on this. It returns 0 when Beacon.level() is not positive, and a null text throws
	 * NullPointerException once the gate passes.
	 */
	public static int length(Object text) {
		int result = 0;
		if (Beacon.level() > 0)
			result = ((String) text).length();
		return result;
	}

	public static void load() {
		if (Beacon.level() > 0)
			Loader.load();
	}

	public static void redrawView(Object view) {
		if (BufferOps.state() < 0)
			((GameView) view).redraw();
	}

	public static int[] getBoardMarks(Object board) {
		int[] result = null;
		if (Gauge.tier() > 0)
			result = ((Board) board).marks;
		return result;
	}

	public static void setFieldVisible(Object field, boolean visible) {
		if (Latch.grade() <= 0)
			((InputField) field).setVisible(visible);
	}

	public static int getActorRange(Object actor) {
		int result = 0;
		if (Marker.stage() >= 0)
			result = ((Actor) actor).range;
		return result;
	}

	public static void refreshStore() {
		if (TextOps.phase() < 0)
			Store.refresh();
	}

	public static int getStageLeft(Object stage) {
		int result = 0;
		if (Latch.grade() < 0)
			result = ((Stage) stage).left;
		return result;
	}

	public static int getCursorPosition(Object cursor) {
		int result = 0;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = ((Cursor) cursor).position;
		return result;
	}

	public static void engineAnnounce(Object text) {
		if (Marker.stage() > 0)
			Engine.announce((String) text);
	}

	public static int getCameraOffsetY() {
		int result = 0;
		if (TextOps.phase() < 0)
			result = Camera.offsetY;
		return result;
	}

	public static boolean isStateInitialized() {
		boolean result = false;
		if (Latch.grade() <= 0)
			result = State.initialized;
		return result;
	}

	public static String getSpawnerName(Object spawner) {
		String result = null;
		if (Randoms.rank() >= 0)
			result = ((Spawner) spawner).name;
		return result;
	}

	public static int getBufferCapacity() {
		int result = 0;
		if (Randoms.rank() >= 0)
			result = Buffer.capacity;
		return result;
	}

	public static void paintActorMiddle(Object actor, Object graphics) {
		if (BufferOps.state() < 0)
			((Actor) actor).paintMiddle((DrawCanvas) graphics);
	}

	public static boolean isEngineActive(Object engine) {
		boolean result = false;
		if (TextOps.phase() < 0)
			result = ((Engine) engine).active;
		return result;
	}

	/**
	 * String.contains is true for an empty part, so contains("abc", "") gives true. A null part
	 * throws NullPointerException.
	 */
	public static boolean contains(Object text, Object part) {
		boolean result = false;
		if (Signal.mode() < 0)
			result = ((String) text).contains((CharSequence) part);
		return result;
	}

	public static boolean isHintsOn() {
		boolean result = false;
		if (Marker.stage() > 0)
			result = Options.hintsOn;
		return result;
	}

	public static boolean isActorFinished(Object actor) {
		boolean result = false;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = ((Actor) actor).isFinished();
		return result;
	}

	public static String describeDevice(Object device, Object context) {
		String result = null;
		if (BufferOps.state() < 0)
			result = ((DeviceInfo) device).describe((Context) context);
		return result;
	}

	public static BitmapWrapper getStoreBanner() {
		BitmapWrapper result = null;
		if (TextOps.phase() < 0)
			result = Store.banner;
		return result;
	}

	/**
	 * View.getResources returns the resources of the view's context, so the view's own
	 * configuration (locale, density) applies.
	 */
	public static Resources getResources(Object view) {
		Resources result = null;
		if (Beacon.level() >= 0)
			result = ((View) view).getResources();
		return result;
	}

	public static int getDiceSides(Object dice) {
		int result = 0;
		if (Latch.grade() <= 0)
			result = ((Dice) dice).sides;
		return result;
	}

	public static byte[] readBytesFromStorage(Object name) {
		byte[] result = null;
		if (Signal.mode() < 0)
			result = Storage.readBytes((String) name);
		return result;
	}

	/**
	 * Takes float coordinates. drawSprite further down passes int coordinates widened to float,
	 * and that variant uses Probe.sign() < 0 instead of <= 0.
	 */
	public static void drawImage(Object graphics, Object image, float x, float y,
			int anchor, boolean flip) {
		if (Probe.sign() <= 0)
			((DrawCanvas) graphics).drawImage((BitmapWrapper) image, x, y, anchor, flip);
	}

	public static int getPartyLeader(Object party) {
		int result = 0;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = ((Party) party).leader;
		return result;
	}

	public static BitmapWrapper getStageBackdrop() {
		BitmapWrapper result = null;
		if (Probe.sign() < 0)
			result = Stage.backdrop;
		return result;
	}

	public static String getRecordValue(Object record) {
		String result = null;
		if (TextOps.phase() < 0)
			result = ((Record) record).value;
		return result;
	}

	public static BitmapWrapper getHudFrame() {
		BitmapWrapper result = null;
		if (guard() <= 0)
			result = Hud.frame;
		return result;
	}

	public static void resetActor(Object actor) {
		if (Signal.mode() < 0)
			((Actor) actor).reset();
	}

	public static void hideActor(Object actor) {
		if (Latch.grade() < 0)
			((Actor) actor).hide();
	}

	public static void resumeEngine(Object engine) {
		if (Marker.stage() >= 0)
			((Engine) engine).resume();
	}

	public static byte getLabelStyle(Object label) {
		byte result = 0;
		if (Beacon.level() > 0)
			result = ((Label) label).style;
		return result;
	}

	public static String[][] getStringTable() {
		String[][] result = null;
		if (guard() < 0)
			result = Strings.table;
		return result;
	}

	/**
	 * Reads GameScreen.currentScene. getTarget and getPlayerId read the separate field
	 * GameScreen.scene, so the two values need not match.
	 */
	public static app.game2.GameScene getScene() {
		app.game2.GameScene result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			result = app.game.GameScreen.currentScene;
		return result;
	}

	public static Effect getNetworkEffect(Object network, byte type) {
		Effect result = null;
		if (Gauge.tier() > 0)
			result = ((Network) network).effectFor(type);
		return result;
	}

	public static Counter getMenuCounter(Object menu) {
		Counter result = null;
		if (guard() <= 0)
			result = ((Menu) menu).counter;
		return result;
	}

	public static Target[] getLevelTargets(Object level) {
		Target[] result = null;
		if (Gauge.tier() >= 0)
			result = ((Level) level).targets;
		return result;
	}

	public static int getPacketType(Object packet) {
		int result = 0;
		if (guard() <= 0)
			result = ((Packet) packet).type;
		return result;
	}

	public static String getLine() {
		String result = null;
		if (guard() < 0)
			result = Strings.line;
		return result;
	}

	public static String getPhrase() {
		String result = null;
		if (Beacon.level() > 0)
			result = Strings.phrase;
		return result;
	}

	public static boolean isActorFlipped(Object actor) {
		boolean result = false;
		if (Latch.grade() <= 0)
			result = ((Actor) actor).flipped;
		return result;
	}

	public static void updateController(Object controller) {
		if (Randoms.rank() > 0)
			((Controller) controller).update();
	}

	public static boolean isEngineMuted() {
		boolean result = false;
		if (Probe.sign() < 0)
			result = Engine.muted;
		return result;
	}

	public static int[][] getTableMatrix() {
		int[][] result = null;
		if (BufferOps.state() < 0)
			result = Tables.matrix;
		return result;
	}

	public static Link getClientLink(Object client) {
		Link result = null;
		if (Probe.sign() < 0)
			result = ((Client) client).link;
		return result;
	}

	public static void drawOverlay(Object overlay, Object graphics) {
		if (Beacon.level() >= 0)
			((Overlay) overlay).draw((DrawCanvas) graphics);
	}

	public static int getActorLevel(Object actor) {
		int result = 0;
		if (Gauge.tier() > 0)
			result = ((Actor) actor).level;
		return result;
	}

	public static int[] getSettingsValues() {
		int[] result = null;
		if (Latch.grade() <= 0)
			result = Settings.values;
		return result;
	}

	public static int getMaxLimit() {
		int result = 0;
		if (Beacon.level() > 0)
			result = Limits.max;
		return result;
	}

	public static int getEngineHeight() {
		int result = 0;
		if (Signal.mode() <= 0)
			result = Engine.height;
		return result;
	}

	public static int getChannelId(Object channel) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((Channel) channel).id;
		return result;
	}

	public static int getLabelColor(Object label) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((Label) label).color;
		return result;
	}

	public static void paintActorFront(Object actor, Object graphics) {
		if (guard() <= 0)
			((Actor) actor).paintFront((DrawCanvas) graphics);
	}

	/**
	 * Class.getComponentType gives the element type of an array class, so String[].class gives
	 * String.class. For a non-array class it gives null, which looks the same as a failed gate.
	 */
	public static Class getComponentType(Object type) {
		Class result = null;
		if (Gauge.tier() >= 0)
			result = ((Class) type).getComponentType();
		return result;
	}

	public static String[] getLines() {
		String[] result = null;
		if (Gauge.tier() >= 0)
			result = Strings.lines;
		return result;
	}

	public static String getTitle() {
		String result = null;
		if (Randoms.rank() >= 0)
			result = Strings.title;
		return result;
	}

	public static int getActorId(Object actor) {
		int result = 0;
		if (Marker.stage() >= 0)
			result = ((Actor) actor).id;
		return result;
	}

	public static boolean isControllerReady() {
		boolean result = false;
		if (Probe.sign() < 0)
			result = Controller.ready;
		return result;
	}

	/**
	 * clearAll further down makes the same call under the same Gauge.tier() > 0 gate.
	 */
	public static void stopAllSounds() {
		if (Gauge.tier() > 0)
			SoundManager2.stopAll();
	}

	public static void setActorTitle(Object actor, Object title) {
		if (Beacon.level() > 0)
			((Actor) actor).setTitle((String) title);
	}

	public static int getSlotIndex(Object slot) {
		int result = 0;
		if (guard() <= 0)
			result = ((SlotRenderer) slot).index;
		return result;
	}

	public static void releaseController(Object controller) {
		if (Gauge.tier() > 0)
			((Controller) controller).release();
	}

	public static String getMotto() {
		String result = null;
		if (BufferOps.state() <= 0)
			result = Strings.motto;
		return result;
	}

	public static String format(int value) {
		String result = null;
		if (Gauge.tier() >= 0)
			result = Formatter.format(value);
		return result;
	}

	public static void drawStage(Object stage, Object graphics) {
		if (BufferOps.state() <= 0)
			((Stage) stage).draw((DrawCanvas) graphics);
	}

	public static int getControllerTrack() {
		int result = 0;
		if (guard() <= 0)
			result = Controller.track;
		return result;
	}

	public static void closeMenu(Object menu) {
		if (Beacon.level() >= 0)
			((Menu) menu).close();
	}

	public static boolean isActorBlocked(Object actor) {
		boolean result = false;
		if (Signal.mode() < 0)
			result = ((Actor) actor).blocked;
		return result;
	}

	public static String getHint() {
		String result = null;
		if (Randoms.rank() > 0)
			result = Strings.hint;
		return result;
	}

	public static int getPartyLevel(Object party) {
		int result = 0;
		if (Signal.mode() <= 0)
			result = ((Party) party).level;
		return result;
	}

	public static int getControllerChannel() {
		int result = 0;
		if (guard() <= 0)
			result = Controller.channel;
		return result;
	}

	public static int getAnimationDelay(Object animation) {
		int result = 0;
		if (BufferOps.state() < 0)
			result = ((Animation) animation).delay;
		return result;
	}

	public static boolean isActorLocked(Object actor) {
		boolean result = false;
		if (TextOps.phase() < 0)
			result = ((Actor) actor).locked;
		return result;
	}

	public static int getEngineTicks(Object engine) {
		int result = 0;
		if (Probe.sign() < 0)
			result = ((Engine) engine).ticks;
		return result;
	}

	public static Session getPreviousSession() {
		Session result = null;
		if (Gauge.tier() >= 0)
			result = Session.previous;
		return result;
	}

	public static int getOptionValue(Object option) {
		int result = 0;
		if (Gauge.tier() >= 0)
			result = ((Option) option).value;
		return result;
	}

	public static void engineSend(Object engine, Object key, Object value) {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			((Engine) engine).send((String) key, (String) value);
	}

	public static void paintHud(Object graphics) {
		if (Probe.sign() <= 0)
			Hud.paint((DrawCanvas) graphics);
	}

	public static void resetController(Object controller) {
		if (Signal.mode() < 0)
			((Controller) controller).reset();
	}

	public static void paintActorTop(Object actor, Object graphics) {
		if (TextOps.phase() < 0)
			((Actor) actor).paintTop((DrawCanvas) graphics);
	}

	public static short getSettingsFlags() {
		short result = 0;
		if (Beacon.level() > 0)
			result = Settings.flags;
		return result;
	}

	/**
	 * Returns Protocol.apply's result, or false when Signal.mode() is positive. A false therefore
	 * does not prove that apply ran and refused.
	 */
	public static boolean protocolApply(Object protocol, Object actor, Object effect) {
		boolean result = false;
		if (Signal.mode() <= 0)
			result = ((Protocol) protocol).apply((Actor) actor, (Effect) effect);
		return result;
	}

	public static boolean[] getSettingsSwitches() {
		boolean[] result = null;
		if (Signal.mode() <= 0)
			result = Settings.switches;
		return result;
	}

	public static boolean actorHasState(Object actor, int state) {
		boolean result = false;
		if (Probe.sign() < 0)
			result = ((Actor) actor).hasState(state);
		return result;
	}

	public static void loadGame() {
		if (guard() <= 0)
			GameState.load();
	}

	public static short[] getPathPoints(Object path) {
		short[] result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			result = ((Path) path).points;
		return result;
	}

	public static int getControllerLoop() {
		int result = 0;
		if (Probe.sign() <= 0)
			result = Controller.loop;
		return result;
	}

	/**
	 * 0xffff2349 has its top bit set, so the XOR flips bit 31 of whatever Randoms.code returns.
	 * guard() is negative exactly when that code is zero or positive, and is zero only when the
	 * code equals the constant itself. Helpers testing guard() <= 0 also run in that single equal
	 * case.
	 */
	public static int guard() {
		return 0xffff2349 ^ Randoms.code("\u06e7\u06e8");
	}

	public static int getRangeSpan(Object range) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((Range) range).span;
		return result;
	}

	public static byte getEngineMode() {
		byte result = 0;
		if (Marker.stage() > 0)
			result = Engine.mode;
		return result;
	}

	public static Paint.Style getStrokeStyle() {
		Paint.Style result = null;
		if (Randoms.rank() > 0)
			result = Paint.Style.STROKE;
		return result;
	}

	/**
	 * Date.equals is true only for another Date with the same millisecond value from getTime(). A
	 * null other gives false, not an exception.
	 */
	public static boolean dateEquals(Object date, Object other) {
		boolean result = false;
		if (BufferOps.state() <= 0)
			result = ((Date) date).equals(other);
		return result;
	}

	public static void resetGame() {
		if (BufferOps.state() <= 0)
			GameState.reset();
	}

	public static boolean isSpriteVisible(Object sprite) {
		boolean result = false;
		if (BufferOps.state() <= 0)
			result = ((Sprite) sprite).visible;
		return result;
	}

	/**
	 * Date.after is strict: two dates with the same millisecond value give false. A null other
	 * throws NullPointerException.
	 */
	public static boolean dateAfter(Object date, Object other) {
		boolean result = false;
		if (Marker.stage() >= 0)
			result = ((Date) date).after((Date) other);
		return result;
	}

	/**
	 * key and value are both cast to String before Preferences.put. A wrong type fails only while
	 * TextOps.phase() is negative.
	 */
	public static void putPreference(Object key, Object value) {
		if (TextOps.phase() < 0)
			Preferences.put((String) key, (String) value);
	}

	/**
	 * Socket.getInputStream throws IOException when the socket is not connected or has been
	 * closed, and reads from it block until data arrives.
	 */
	public static InputStream getInputStream(Object socket) throws IOException {
		InputStream result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			result = ((Socket) socket).getInputStream();
		return result;
	}

	public static String getText() {
		String result = null;
		if (guard() < 0)
			result = Strings.text;
		return result;
	}

	public static Catalog getSessionCatalog(Object session) {
		Catalog result = null;
		if (Randoms.rank() >= 0)
			result = ((Session) session).catalog;
		return result;
	}

	public static short getMessageCode(Object message) {
		short result = 0;
		if (guard() <= 0)
			result = ((Message) message).code;
		return result;
	}

	public static boolean isProtocolSecure() {
		boolean result = false;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = Protocol.secure;
		return result;
	}

	public static Connection getChannelConnection(Object channel) {
		Connection result = null;
		if (TextOps.phase() <= 0)
			result = ((Channel) channel).connection;
		return result;
	}

	public static String getWord() {
		String result = null;
		if (Probe.sign() < 0)
			result = Strings.word;
		return result;
	}

	/**
	 * Arrays.copyOfRange copies from, inclusive, to to, exclusive. A to beyond the array pads with
	 * nulls; from > to throws IllegalArgumentException. type must be an array class such as
	 * String[].class, and it sets the runtime type of the new array.
	 */
	public static Object[] copyOfRange(Object array, int from, int to, Object type) {
		Object[] result = null;
		if (Beacon.level() >= 0)
			result = Arrays.copyOfRange((Object[]) array, from, to, (Class) type);
		return result;
	}

	public static String getEntryText() {
		String result = null;
		if (Probe.sign() <= 0)
			result = Strings.entry;
		return result;
	}

	public static int getSettingsLimit() {
		int result = 0;
		if (BufferOps.state() < 0)
			result = Settings.limit;
		return result;
	}

	public static ItemVector getAllPanels() {
		ItemVector result = null;
		if (guard() <= 0)
			result = Panel.all;
		return result;
	}

	/**
	 * Math.cos takes radians, so cos(Math.PI) is -1.0. Values in degrees must first go through
	 * Math.toRadians.
	 */
	public static double cos(double angle) {
		double result = 0.0;
		if (Marker.stage() > 0)
			result = Math.cos(angle);
		return result;
	}

	public static int getStageTop(Object stage) {
		int result = 0;
		if (Latch.grade() <= 0)
			result = ((Stage) stage).top;
		return result;
	}

	public static Layout[] getLayouts() {
		Layout[] result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = Level.layouts;
		return result;
	}

	public static boolean isEngineReady(Object engine) {
		boolean result = false;
		if (Gauge.tier() >= 0)
			result = ((Engine) engine).ready;
		return result;
	}

	public static int getItemCount(Object item) {
		int result = 0;
		if (Beacon.level() >= 0)
			result = ((Item) item).count;
		return result;
	}

	public static void setNetworkMode(Object network, int mode) {
		if (TextOps.phase() < 0)
			((Network) network).setMode(mode);
	}

	public static boolean isClientValid(Object client) {
		boolean result = false;
		if (Probe.sign() < 0)
			result = ((Client) client).isValid();
		return result;
	}

	public static boolean isConnectionOpen(Object connection) {
		boolean result = false;
		if (Marker.stage() > 0)
			result = ((Connection) connection).isOpen();
		return result;
	}

	public static String toLowerCase(Object text) {
		String result = null;
		if (Beacon.level() > 0)
			result = ((String) text).toLowerCase();
		return result;
	}

	public static int getStageRight(Object stage) {
		int result = 0;
		if (Probe.sign() <= 0)
			result = ((Stage) stage).right;
		return result;
	}

	public static void schedulerFlush() {
		if (Probe.sign() <= 0)
			Scheduler.flush();
	}

	public static void setNetworkTarget(Object network, int target) {
		if (Beacon.level() > 0)
			((Network) network).setTarget(target);
	}

	public static int getStageBottom(Object stage) {
		int result = 0;
		if (Beacon.level() > 0)
			result = ((Stage) stage).bottom;
		return result;
	}

	public static void setTrackLevel(Object track, int level) {
		if (Randoms.rank() >= 0)
			((Track) track).setLevel(level);
	}

	public static String getFormatterOutput(Object formatter) {
		String result = null;
		if (TextOps.phase() <= 0)
			result = ((Formatter) formatter).output();
		return result;
	}

	public static String getHeader() {
		String result = null;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = Strings.header;
		return result;
	}

	public static String getFooter() {
		String result = null;
		if (Gauge.tier() >= 0)
			result = Strings.footer;
		return result;
	}

	public static void showDialog(Object dialog, Object text, Object callback) {
		if (Gauge.tier() > 0)
			((Dialog) dialog).show((String) text, (Callback) callback);
	}

	/**
	 * StringBuilder.append(CharSequence, start, end) appends characters start through end - 1 and
	 * returns the same builder. "ab" with "hello", 1 and 3 becomes "abel".
	 */
	public static StringBuilder appendRange(Object builder, Object text, int start, int end) {
		StringBuilder result = null;
		if (guard() < 0)
			result = ((StringBuilder) builder).append((CharSequence) text, start, end);
		return result;
	}

	public static int getCounterValue(Object counter) {
		int result = 0;
		if (Marker.stage() > 0)
			result = ((Counter) counter).value;
		return result;
	}

	public static String getLegend() {
		String result = null;
		if (TextOps.phase() < 0)
			result = Strings.legend;
		return result;
	}

	public static void startBoot() {
		if (Signal.mode() < 0)
			Boot.start();
	}

	public static void endScene(Object scene) {
		if (Randoms.rank() > 0)
			((Scene) scene).end();
	}

	public static boolean isEngineBusy(Object engine) {
		boolean result = false;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			result = ((Engine) engine).busy;
		return result;
	}

	public static void drawDecoration(Object decoration, Object graphics) {
		if (Marker.stage() >= 0)
			((Decoration) decoration).draw((DrawCanvas) graphics);
	}

	public static ItemVector getStageItems() {
		ItemVector result = null;
		if (TextOps.phase() < 0)
			result = Stage.items;
		return result;
	}

	public static String getSubtitle() {
		String result = null;
		if (Probe.sign() < 0)
			result = Strings.subtitle;
		return result;
	}

	public static Controller getController() {
		Controller result = null;
		if (guard() <= 0)
			result = Controller.getInstance();
		return result;
	}

	public static int getActorDepth(Object actor) {
		int result = 0;
		if (Gauge.tier() >= 0)
			result = ((Actor) actor).depth;
		return result;
	}

	public static int getDefaultLabelColor() {
		int result = 0;
		if (TextOps.phase() < 0)
			result = Label.defaultColor;
		return result;
	}

	public static void saveSettings(Object settings) {
		if (Randoms.rank() >= 0)
			((Settings) settings).save();
	}

	public static boolean hasCheckerPassed(Object checker) {
		boolean result = false;
		if (Probe.sign() < 0)
			result = ((Checker) checker).passed;
		return result;
	}

	public static byte getSpriteLayer(Object sprite) {
		byte result = 0;
		if (Beacon.level() > 0)
			result = ((Sprite) sprite).layer;
		return result;
	}

	public static Actor newActor() {
		Actor result = null;
		if (BufferOps.state() < 0)
			result = Actor.newInstance();
		return result;
	}

	public static int getStageSpacing(Object stage) {
		int result = 0;
		if (Marker.stage() >= 0)
			result = ((Stage) stage).spacing;
		return result;
	}

	public static int getGameLevel() {
		int result = 0;
		if (Probe.sign() < 0)
			result = GameState.level;
		return result;
	}

	public static void drawHud(Object hud, Object graphics) {
		if (Marker.stage() > 0)
			((Hud) hud).draw((DrawCanvas) graphics);
	}

	/**
	 * HashMap.clear removes every mapping but keeps the map object, so other holders of the same
	 * map see it empty.
	 */
	public static void clearMap(Object map) {
		if (Randoms.rank() > 0)
			((HashMap) map).clear();
	}

	public static boolean isSpriteDone(Object sprite) {
		boolean result = false;
		if (Gauge.tier() > 0)
			result = ((Sprite) sprite).isDone();
		return result;
	}

	public static Counter getSliderCounter(Object slider) {
		Counter result = null;
		if (Probe.sign() <= 0)
			result = ((Slider) slider).counter;
		return result;
	}

	public static void refreshController(Object controller) {
		if (Randoms.rank() > 0)
			((Controller) controller).refresh();
	}

	// Throws a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each throw rethrow(e) site, so no throws clause is
		// needed. The cast to T is erased, so the original throwable, checked or not, leaves
		// unchanged.
		throw (T) thrown;
	}

	/**
	 * Read only through getEncodedChars. decrypt takes one element at offset 0 and one at offset
	 * 1, each with its own key.
	 */
	private static final short[] encodedShorts = { 2651, 392 };
	public static int baseValue = 73;

	/**
	 * check and the constants below it return -1 unconditionally, so any test written as check() <
	 * 0 or check() <= 0 always passes. countOverlaps, readKey, runAction, init() and updateSession
	 * are gated this way.
	 */
	public static int check() {
		return -1;
	}

	public static int checkLevel() {
		return -1;
	}

	public static int checkValue() {
		return -1;
	}

	public static int flagJ() {
		return -1;
	}

	public static int flagValue() {
		return -1;
	}

	/**
	 * decodeString, decodeText, lookup, textAt and textOf all reach decode with no gate, unlike
	 * most helpers here.
	 */
	public static String decodeString(short[] table, int offset, int length, int key) {
		return decode(table, offset, length, key);
	}

	public static String decodeText(short[] table, int offset, int length, int key) {
		return decode(table, offset, length, key);
	}

	/**
	 * add, addItem(list, element) and addEntity all append to the end of a Vector, each behind a
	 * different gate, so the choice of helper decides when the append is skipped.
	 */
	public static void add(Object list, Object element) {
		if (Beacon.level() > 0)
			((Vector) list).addElement(element);
	}

	public static void addItem(Object list, Object element) {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			((Vector) list).addElement(element);
	}

	/**
	 * The cast to Effect checks the element's type before it is added. addPanel, addCreatureTarget
	 * and addUnitTarget check DialogView2, Creature and Unit2 in the same way.
	 */
	public static void addEffect(Object effects, Object effect) {
		if (BufferOps.state() < 0)
			((Vector) effects).addElement((Effect) effect);
	}

	public static void addEntity(Object entities, Object entity) {
		if (Signal.mode() <= 0)
			((Vector) entities).addElement(entity);
	}

	public static void addPanel(Object menu, Object panel) {
		if (Randoms.rank() > 0)
			((Vector) menu).addElement((app.game2.DialogView2) panel);
	}

	public static void addToLayer(Object layer, Object element) {
		if (TextOps.phase() < 0)
			((Vector) layer).addElement(element);
	}

	public static void addCreatureTarget(Object targets, Object creature) {
		if (BufferOps.state() <= 0)
			((Vector) targets).addElement((app.game2.Creature) creature);
	}

	public static void addUnitTarget(Object targets, Object unit) {
		if (Latch.grade() < 0)
			((Vector) targets).addElement((app.game2.Unit2) unit);
	}

	/**
	 * Same removal as removeElementAt but gated by Probe.sign() < 0. Later elements shift down, so
	 * removing index 0 from a queue makes the old index 1 the new head.
	 */
	public static void dequeue(Object queue, int index) {
		if (Probe.sign() < 0)
			((Vector) queue).removeElementAt(index);
	}

	/**
	 * text, parent and menu are cast to String, Unit2 and ChoiceMenu. avatarSet and loop reach
	 * ChoiceMenu.addEntry unchanged.
	 */
	public static void addEntry(Object menu, Object text, int avatarSet, Object parent, boolean loop) {
		if (Marker.stage() > 0)
			((app.game2.ChoiceMenu) menu).addEntry((String) text, avatarSet, (app.game2.Unit2) parent, loop);
	}

	/**
	 * Reads ChoiceMenu.entry. currentEntry and getSelectedItem both read selectedEntry under the
	 * same Beacon.level() > 0 gate, so they always return the same thing.
	 */
	public static app.game2.TimedEntry entryOf(Object menu) {
		app.game2.TimedEntry result = null;
		if (Gauge.tier() > 0)
			result = ((app.game2.ChoiceMenu) menu).entry;
		return result;
	}

	public static app.game2.TimedEntry currentEntry(Object menu) {
		app.game2.TimedEntry result = null;
		if (Beacon.level() > 0)
			result = ((app.game2.ChoiceMenu) menu).selectedEntry;
		return result;
	}

	public static void advanceSpecial(Object actor) {
		if (BufferOps.state() < 0)
			((Actor) actor).advanceFrame();
	}

	public static void applyEffect(Object drawer, Object graphics) {
		if (Signal.mode() < 0)
			((app.game2.SpriteDrawer) drawer).draw((DrawCanvas) graphics);
	}

	public static void drawEntity(Object entity, Object graphics) {
		if (Randoms.rank() > 0)
			((app.game2.SpriteEntity) entity).draw((DrawCanvas) graphics);
	}

	public static void drawHud(Object graphics) {
		if (Marker.stage() > 0)
			app.game2.GameTicker.drawHud((DrawCanvas) graphics);
	}

	/**
	 * The int coordinates are widened to float so the call can use DrawCanvas.drawImage. Every int
	 * a screen coordinate can reach fits in a float exactly.
	 */
	public static void drawSprite(Object graphics, Object image, int x, int y, int anchor, boolean flip) {
		if (Probe.sign() < 0)
			((DrawCanvas) graphics).drawImage((BitmapWrapper) image, (float) x, (float) y, anchor, flip);
	}

	/**
	 * The short key becomes a one-character string, so 65 draws "A". A negative short maps to a
	 * char 65536 higher, so -1 draws char 0xFFFF.
	 */
	public static void drawItemIcon(Object font, Object graphics, short key, int x, int y, int anchor) {
		if (TextOps.phase() <= 0)
			((app.game2.TextMetrics) font).drawText((DrawCanvas) graphics, String.valueOf((char) key), x, y, anchor);
	}

	public static void attach(app.game2.Bouncer bouncer) {
		if (Latch.grade() < 0)
			bouncer.loadFonts();
	}

	public static void attachView(Object layout, Object view) {
		if (Gauge.tier() > 0)
			((RelativeLayout) layout).addView((View) view);
	}

	/**
	 * cameraX, getBaseX, getSpan and getMinX all read app.game2.Camera.x, each behind another
	 * gate. getCameraOffsetX reads offsetX from the imported game.Camera, a different class.
	 */
	public static int cameraX() {
		int result = 0;
		if (Beacon.level() > 0)
			result = app.game2.Camera.x;
		return result;
	}

	/**
	 * Identical to stopAllSounds, including the gate.
	 */
	public static void clearAll() {
		if (Gauge.tier() > 0)
			SoundManager2.stopAll();
	}

	public static void clearInput() {
		if (TextOps.phase() < 0)
			app.game2.Input.clear();
	}

	/**
	 * flushKeys, flushState and endFrame all call CallDispatcher.endFrame, under Signal.mode() <=
	 * 0, Randoms.rank() > 0 and TextOps.phase() <= 0 respectively.
	 */
	public static void flushKeys() {
		if (Signal.mode() <= 0)
			app.game.CallDispatcher.endFrame();
	}

	public static void flushState() {
		if (Randoms.rank() > 0)
			app.game.CallDispatcher.endFrame();
	}

	public static int[] counts() {
		int[] result = null;
		if (Marker.stage() > 0)
			result = app.game2.MainScreen.slotCounts;
		return result;
	}

	public static int currentIndex() {
		int result = 0;
		if (Probe.sign() < 0)
			result = app.game2.MainScreen.selected;
		return result;
	}

	public static String boardLabelShort() {
		String result = null;
		if (Latch.grade() < 0)
			result = app.game2.MainScreen.briefText;
		return result;
	}

	public static int buttonWidth() {
		int result = 0;
		if (BufferOps.state() <= 0)
			result = ByteUtil.getButtonWidth();
		return result;
	}

	/**
	 * Returns AppBootstrap.touchX, the same field getTouchX and getX read, here behind
	 * Beacon.level() >= 0.
	 */
	public static int currentTime() {
		int result = 0;
		if (Beacon.level() >= 0)
			result = app.game2.AppBootstrap.touchX;
		return result;
	}

	public static int currentY(Object list) {
		int result = 0;
		if (Signal.mode() < 0)
			result = ((app.game2.ListView) list).scrollPos;
		return result;
	}

	public static int deltaOf2(Object layout) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((app.game2.LayoutConfig) layout).vx;
		return result;
	}

	public static String describe(Object member) {
		String result = null;
		if (Randoms.rank() > 0)
			result = ((app.game2.Member) member).description;
		return result;
	}

	/**
	 * The text is cast to String and the fighter to Fighter; mode passes to DialogView.createFrame
	 * unchanged.
	 */
	public static app.game2.DialogView createFrame(Object text, int mode, Object fighter) {
		app.game2.DialogView result = null;
		if (Marker.stage() > 0)
			result = app.game2.DialogView.createFrame((String) text, mode, (Fighter) fighter);
		return result;
	}

	/**
	 * The path is cast to String; FileStore.deleteFile receives it unchanged. The gate also passes
	 * at Probe.sign() equal to 0.
	 */
	public static void deleteFile(Object path) {
		if (Probe.sign() <= 0)
			app.game2.FileStore.deleteFile((String) path);
	}

	public static int defaultInputMode() {
		int result = 0;
		if (Latch.grade() <= 0)
			result = app.game2.InputPanel.mode;
		return result;
	}

	public static app.game2.Unit2 defaultSprite() {
		app.game2.Unit2 result = null;
		if (Gauge.tier() > 0)
			result = app.game2.Unit2.hero;
		return result;
	}

	/**
	 * Same GameView.instance that isViewReady tests, but behind BufferOps.state() < 0 rather than
	 * guard() < 0.
	 */
	public static GameView display() {
		GameView result = null;
		if (BufferOps.state() < 0)
			result = GameView.instance;
		return result;
	}

	/**
	 * flags, getKeyStates, getKeyFlags, getKeys, getFlags and keyStates all return the pressedKeys
	 * array itself. A write through one result is visible through all of them.
	 */
	public static boolean[] flags() {
		boolean[] result = null;
		if (Probe.sign() < 0)
			result = app.game2.GameCore.pressedKeys;
		return result;
	}

	public static int frameTick() {
		int result = 0;
		if (Signal.mode() <= 0)
			result = app.game2.GameCore.tick;
		return result;
	}

	public static Object activeKey() {
		Object result = null;
		if (Randoms.rank() > 0)
			result = app.game2.HudPainter.activeTarget;
		return result;
	}

	public static int getLineHeight() {
		int result = 0;
		if (Beacon.level() > 0)
			result = app.game2.TextMetrics.normal.height();
		return result;
	}

	/**
	 * frame, x, spriteWidth, spriteHeight and flip pass to drawWithFlag; the other two positions
	 * get 0 and the anchor is fixed to DrawCanvas.ANCHOR.
	 */
	public static void drawSlot(Object slot, Object graphics, int frame, int spriteWidth, int spriteHeight, int x,
			boolean flip) {
		if (Signal.mode() < 0)
			((SlotRenderer) slot).drawWithFlag((DrawCanvas) graphics, 0, frame, x, 0, spriteWidth, spriteHeight,
					DrawCanvas.ANCHOR, flip);
	}

	public static void drawBackground(Object context, Object graphics) {
		// The context's screen area is the canvas clip set by the caller; it is filled from the origin.
		if (Beacon.level() > 0)
			((DrawCanvas) graphics).fillRect(0, 0, ((DrawCanvas) graphics).getWidth(),
					((DrawCanvas) graphics).getHeight());
	}

	/**
	 * The && order matters: players is checked for null before it is indexed, and the slot before
	 * pause is called. A track outside the array's range still throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void clearTrack(int track) {
		// Pauses rather than releases, as SoundManager2.release does, so the track can resume.
		if (Gauge.tier() > 0 && SoundManager2.players != null && SoundManager2.players[track] != null)
			SoundManager2.players[track].pause();
	}

	/**
	 * The int overload plays a cue; commit() with no arguments saves SaveData instead, under a
	 * different gate.
	 */
	public static void commit(int cue) {
		if (Randoms.rank() > 0)
			SoundManager2.play(cue);
	}

	public static void endFrame() {
		if (TextOps.phase() <= 0)
			app.game.CallDispatcher.endFrame();
	}

	public static int currentKey() {
		int result = 0;
		if (Latch.grade() < 0)
			result = app.game2.KeyEvents.lastKeyCode;
		return result;
	}

	/**
	 * Stores the screen in GameScreen.activeCodec, which getRadiusKey reads. A non-null argument
	 * must be a BaseCodec, while null passes the cast and clears the field.
	 */
	public static void bindScreen(Object screen) {
		if (Marker.stage() >= 0)
			app.game.GameScreen.activeCodec = (app.game2.BaseCodec) screen;
	}

	// The root screen keeps no list of its own: a dialog joins the live entity list that GameScene
	// processes every tick, and leaves it again in DialogView.update.
	public static void attach(app.game2.BaseCodec root, app.game2.DialogView dialog) {
		// Appends to Entity.defaultStream through a Vector cast, so the dialog joins the end of
		// that list.
		if (Latch.grade() < 0)
			((Vector) app.game2.Entity.defaultStream).addElement(dialog);
	}

	/**
	 * Only count reaches the table, through setCounter.
	 */
	public static void bind(app.game2.Table table, app.game2.DialogView prompt, int count) {
		if (Probe.sign() < 0)
			table.setCounter(count);
	}

	/**
	 * syncScroll runs only when Gauge.tier() is positive; a null screen then throws
	 * NullPointerException.
	 */
	public static void attach(app.game2.MenuScreen screen) {
		if (Gauge.tier() > 0)
			screen.syncScroll();
	}

	/**
	 * The id array is handed to loadRecords as is; a null array is not checked here.
	 */
	public static void bindKeys(app.game2.BattleScreen screen, byte[] ids) {
		if (Signal.mode() < 0)
			screen.loadRecords(ids);
	}

	public static int countOf(Object profile) {
		int result = 0;
		if (Marker.stage() > 0)
			result = ((app.game2.CharacterProfile) profile).count;
		return result;
	}

	/**
	 * Takes no arguments and saves SaveData. commit(int) with one argument plays a sound cue
	 * instead.
	 */
	public static void commit() {
		if (TextOps.phase() < 0)
			app.game2.SaveData.save();
	}

	/** Makes the login scene the screen that is shown and takes input. */
	public static void attach(app.game2.GameScene scene) {
		// A non-null scene goes through bindScreen, so it must also be a BaseCodec and passes only
		// the Marker.stage() >= 0 gate there.
		if (scene != null) bindScreen(scene);
	}

	/**
	 * Like check(), each of these returns -1 unconditionally.
	 */
	public static int gameValue() {
		return -1;
	}

	public static int gate() {
		return -1;
	}

	public static int gateB() {
		return -1;
	}

	public static int getCode() {
		return -1;
	}

	public static int getFlag() {
		return -1;
	}

	public static int getFrameMode() {
		return -1;
	}

	public static int getGuardValue() {
		return -1;
	}

	public static int getMode() {
		return -1;
	}

	public static int getPhase() {
		return -1;
	}

	/**
	 * The dialog state: -1 while a dialog box is open (DialogView.currentDialog or the paged talk box),
	 * null while none is. The periodic report waits for null; a dialog box arms its timer with it.
	 */
	public static Integer getState() {
		// A caller that assigns the result to an int unboxes it, which throws NullPointerException
		// whenever no dialog is open, so it should compare against null first. The || reads
		// promptDialog only when currentDialog is null.
		return app.game2.DialogView.currentDialog != null || app.game2.DialogView.promptDialog != null ? -1 : null;
	}

	public static int guardValue() {
		return -1;
	}

	/**
	 * Returns MainActivity.gameLayout; attachView adds views to a RelativeLayout passed to it.
	 */
	public static RelativeLayout gameId() {
		RelativeLayout result = null;
		if (Signal.mode() < 0)
			result = MainActivity.gameLayout;
		return result;
	}

	/**
	 * Reads Actor3.moveX; the next two getters read moveY and dx from the same object, each under
	 * its own gate.
	 */
	public static int getActionId(Object actor) {
		int result = 0;
		if (Marker.stage() > 0)
			result = ((app.game2.Actor3) actor).moveX;
		return result;
	}

	public static int getActionParam(Object actor) {
		int result = 0;
		if (Probe.sign() < 0)
			result = ((app.game2.Actor3) actor).moveY;
		return result;
	}

	public static int getMoveX(Object actor) {
		int result = 0;
		if (Gauge.tier() > 0)
			result = ((app.game2.Actor3) actor).dx;
		return result;
	}

	public static int getAnimStep(Object view) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((app.game2.BoardView) view).animStep;
		return result;
	}

	public static int getCursor(Object view) {
		int result = 0;
		if (Randoms.rank() > 0)
			result = ((app.game2.BoardView) view).cursor;
		return result;
	}

	public static app.game2.IoStream getItems(Object view) {
		app.game2.IoStream result = null;
		if (Latch.grade() < 0)
			result = ((app.game2.BoardView) view).source;
		return result;
	}

	public static int getOffset(Object view) {
		int result = 0;
		if (BufferOps.state() < 0)
			result = ((app.game2.BoardView) view).posY;
		return result;
	}

	/**
	 * getBaseId, getLevel, getScore, getIndex and touchSlot each return one SoundManager cue slot
	 * field: 4, 10, 12, 37 and 6 respectively.
	 */
	public static int getBaseId() {
		int result = 0;
		if (guard() < 0)
			result = app.game2.SoundManager.cueSlot4;
		return result;
	}

	public static int getLevel() {
		int result = 0;
		if (Beacon.level() > 0)
			result = app.game2.SoundManager.cueSlot10;
		return result;
	}

	public static int getScore() {
		int result = 0;
		if (Signal.mode() < 0)
			result = app.game2.SoundManager.cueSlot12;
		return result;
	}

	public static int getIndex() {
		int result = 0;
		if (Marker.stage() > 0)
			result = app.game2.SoundManager.cueSlot37;
		return result;
	}

	public static int getBaseX() {
		int result = 0;
		if (Probe.sign() < 0)
			result = app.game2.Camera.x;
		return result;
	}

	public static int getSpan() {
		int result = 0;
		if (Gauge.tier() > 0)
			result = app.game2.Camera.x;
		return result;
	}

	/**
	 * getFont and getPrimaryFont both return TextMetrics.normal, under different gates.
	 */
	public static app.game2.TextMetrics getFont() {
		app.game2.TextMetrics result = null;
		if (TextOps.phase() < 0)
			result = app.game2.TextMetrics.normal;
		return result;
	}

	public static app.game2.TextMetrics getPrimaryFont() {
		app.game2.TextMetrics result = null;
		if (Randoms.rank() > 0)
			result = app.game2.TextMetrics.normal;
		return result;
	}

	public static app.game2.TextMetrics getBoldFont() {
		app.game2.TextMetrics result = null;
		if (Latch.grade() < 0)
			result = app.game2.TextMetrics.bold;
		return result;
	}

	public static app.game2.TextMetrics getTitleFont() {
		app.game2.TextMetrics result = null;
		if (BufferOps.state() < 0)
			result = app.game2.TextMetrics.title;
		return result;
	}

	public static app.game2.TextMetrics getLargeFont() {
		app.game2.TextMetrics result = null;
		if (guard() < 0)
			result = app.game2.TextMetrics.large;
		return result;
	}

	public static app.game2.TextMetrics getFontTiny() {
		app.game2.TextMetrics result = null;
		if (Beacon.level() > 0)
			result = app.game2.TextMetrics.small;
		return result;
	}

	/**
	 * getLayerA, getLayerB and getLayerC return the enum-like constants TIER_1, TIER_2 and TIER_3,
	 * each gated separately.
	 */
	public static app.game2.Tier getLayerA() {
		app.game2.Tier result = null;
		if (Signal.mode() < 0)
			result = app.game2.Tier.TIER_1;
		return result;
	}

	public static app.game2.Tier getLayerB() {
		app.game2.Tier result = null;
		if (Marker.stage() > 0)
			result = app.game2.Tier.TIER_2;
		return result;
	}

	public static app.game2.Tier getLayerC() {
		app.game2.Tier result = null;
		if (Probe.sign() < 0)
			result = app.game2.Tier.TIER_3;
		return result;
	}

	/**
	 * getScrollX and getScrollOffset read the same TileMap.scrollX under the same Gauge.tier() > 0
	 * gate.
	 */
	public static int getScrollX() {
		int result = 0;
		if (Gauge.tier() > 0)
			result = app.game2.TileMap.scrollX;
		return result;
	}

	public static int getOffsetX() {
		int result = 0;
		if (TextOps.phase() < 0)
			result = app.game2.TileMap.offsetX;
		return result;
	}

	public static int getScreenWidth() {
		int result = 0;
		if (Randoms.rank() > 0)
			result = app.game2.ScreenInfo.width;
		return result;
	}

	/**
	 * Same array and gate as getMediaPlayers.
	 */
	public static MediaPlayer[] getPlayers() {
		MediaPlayer[] result = null;
		if (Latch.grade() < 0)
			result = SoundManager2.players;
		return result;
	}

	public static app.game2.Game getInstance() {
		app.game2.Game result = null;
		if (BufferOps.state() < 0)
			result = app.game2.Game.current;
		return result;
	}

	public static app.game2.Input getSelection() {
		app.game2.Input result = null;
		if (guard() < 0)
			result = app.game2.Input.current;
		return result;
	}

	public static int getTouchX() {
		int result = 0;
		if (Beacon.level() > 0)
			result = app.game2.AppBootstrap.touchX;
		return result;
	}

	public static int getTouchY() {
		int result = 0;
		if (Signal.mode() < 0)
			result = app.game2.AppBootstrap.touchY;
		return result;
	}

	public static boolean[] getKeyStates() {
		boolean[] result = null;
		if (Marker.stage() > 0)
			result = app.game2.GameCore.pressedKeys;
		return result;
	}

	public static boolean[] getKeyFlags() {
		boolean[] result = null;
		if (Probe.sign() < 0)
			result = app.game2.GameCore.pressedKeys;
		return result;
	}

	public static boolean[] getKeys() {
		boolean[] result = null;
		if (Gauge.tier() > 0)
			result = app.game2.GameCore.pressedKeys;
		return result;
	}

	public static boolean[] getFlags() {
		boolean[] result = null;
		if (TextOps.phase() < 0)
			result = app.game2.GameCore.pressedKeys;
		return result;
	}

	/**
	 * Returns heldKeys, unlike the neighbouring key getters, which return pressedKeys; isHeld
	 * indexes this same array.
	 */
	public static boolean[] getSectors() {
		boolean[] result = null;
		if (Randoms.rank() > 0)
			result = app.game2.GameCore.heldKeys;
		return result;
	}

	/**
	 * Returns the GameTicker.creatures Vector itself, so adding or removing through it changes the
	 * ticker's own list.
	 */
	public static java.util.Vector<app.game2.Creature> getMobList() {
		java.util.Vector<app.game2.Creature> result = null;
		if (Latch.grade() < 0)
			result = app.game2.GameTicker.creatures;
		return result;
	}

	public static int getHp(Object unit) {
		int result = 0;
		if (BufferOps.state() < 0)
			result = ((app.game2.Unit2) unit).hp;
		return result;
	}

	/**
	 * Overloads getState() by arity: this one reads a unit's int state and may return 0 on a
	 * failed gate, while getState() returns an Integer that can be null.
	 */
	public static int getState(Object unit) {
		int result = 0;
		if (guard() < 0)
			result = ((app.game2.Unit2) unit).unitState;
		return result;
	}

	/**
	 * getCreatureHp and getHealth read the same Creature.health field, gated by Beacon.level() > 0
	 * and Signal.mode() < 0.
	 */
	public static int getCreatureHp(Object creature) {
		int result = 0;
		if (Beacon.level() > 0)
			result = ((app.game2.Creature) creature).health;
		return result;
	}

	public static int getHealth(Object creature) {
		int result = 0;
		if (Signal.mode() < 0)
			result = ((app.game2.Creature) creature).health;
		return result;
	}

	/**
	 * Reads Actor.sprite, typed here as Unit2; the cast to Actor fails for any other non-null
	 * argument.
	 */
	public static app.game2.Unit2 getUnit(Object actor) {
		app.game2.Unit2 result = null;
		if (Marker.stage() > 0)
			result = ((Actor) actor).sprite;
		return result;
	}

	public static app.game2.Unit2 getPlayer() {
		app.game2.Unit2 result = null;
		if (Probe.sign() < 0)
			result = app.game2.Unit2.hero;
		return result;
	}

	public static int getEndHours(Object ticker) {
		int result = 0;
		if (Gauge.tier() > 0)
			result = ((app.game2.Ticker) ticker).endHours;
		return result;
	}

	public static int getSecondsFraction(Object ticker) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((app.game2.Ticker) ticker).tickFrac;
		return result;
	}

	public static app.game2.DialogView2 getTextView(Object dialog) {
		app.game2.DialogView2 result = null;
		if (Randoms.rank() > 0)
			result = ((app.game2.DialogView) dialog).textView;
		return result;
	}

	public static int getFrameIndex(Object effect) {
		int result = 0;
		if (Latch.grade() < 0)
			result = ((Effect) effect).frame;
		return result;
	}

	public static int getInputMode(Object panel) {
		int result = 0;
		if (BufferOps.state() < 0)
			result = ((app.game2.InputPanel) panel).inputMode;
		return result;
	}

	public static int[] getPointY(Object dial) {
		int[] result = null;
		if (guard() < 0)
			result = ((app.game2.RadarDial) dial).pointY;
		return result;
	}

	/**
	 * Same field and gate as currentEntry.
	 */
	public static app.game2.TimedEntry getSelectedItem(Object menu) {
		app.game2.TimedEntry result = null;
		if (Beacon.level() > 0)
			result = ((app.game2.ChoiceMenu) menu).selectedEntry;
		return result;
	}

	public static int getX(Object menu) {
		int result = 0;
		if (Signal.mode() < 0)
			result = ((app.game2.ChoiceMenu) menu).posX;
		return result;
	}

	public static int getSpecSize(Object view) {
		int result = 0;
		if (Marker.stage() > 0)
			result = ((app.game2.DialogView2) view).width;
		return result;
	}

	public static int getStepCount(Object estimator) {
		int result = 0;
		if (Probe.sign() < 0)
			result = ((app.game2.Estimator) estimator).itemsPerPage;
		return result;
	}

	public static BitmapWrapper[] getValues(Object frame) {
		BitmapWrapper[] result = null;
		if (Gauge.tier() > 0)
			result = ((app.game2.SpriteFrame) frame).values;
		return result;
	}

	public static short[] getXOffsets(Object frame) {
		short[] result = null;
		if (TextOps.phase() < 0)
			result = ((app.game2.SpriteFrame) frame).xs;
		return result;
	}

	public static int getCount(Object particle) {
		int result = 0;
		if (Randoms.rank() > 0)
			result = ((app.game2.Particle) particle).frame;
		return result;
	}

	public static app.game2.Creature getCreature(Object member) {
		app.game2.Creature result = null;
		if (Latch.grade() < 0)
			result = ((app.game2.Member) member).creature;
		return result;
	}

	public static int getCellWidth(Object layout) {
		int result = 0;
		if (BufferOps.state() < 0)
			result = ((app.game2.BoardLayout) layout).cellSize;
		return result;
	}

	/**
	 * Shifts right and masks the lowest bit, so value 6 with index 1 gives 1. Java uses only the
	 * low five bits of index, so 33 acts as 1, and an arithmetic shift of a negative value by 31
	 * gives 1.
	 */
	public static int getBit(int value, int index) {
		int result = 0;
		if (guard() < 0)
			result = (value >> index) & 1;
		return result;
	}

	/**
	 * Same body and gate as length.
	 */
	public static int getLength(Object text) {
		int result = 0;
		if (Beacon.level() > 0)
			result = ((String) text).length();
		return result;
	}

	public static int getBoundsX() {
		int result = 0;
		if (Signal.mode() < 0)
			result = app.game2.LookupUtil.offsetX;
		return result;
	}

	public static int getMinX() {
		int result = 0;
		if (Marker.stage() > 0)
			result = app.game2.Camera.x;
		return result;
	}

	public static app.game2.Sprite getCurrentSprite() {
		app.game2.Sprite result = null;
		if (Probe.sign() < 0)
			result = app.game2.Sprite.focused;
		return result;
	}

	public static BitmapWrapper getCursor() {
		BitmapWrapper result = null;
		if (Gauge.tier() > 0)
			result = app.game.GameScreen.cursor;
		return result;
	}

	public static BitmapWrapper getCursorBitmap() {
		BitmapWrapper result = null;
		if (TextOps.phase() < 0)
			result = app.game2.PopupMenu.buttonBitmap;
		return result;
	}

	public static String getEmptyText() {
		String result = null;
		if (Randoms.rank() > 0)
			result = app.game.TextHelpers.emptyText();
		return result;
	}

	public static int getSelectedSlot() {
		int result = 0;
		if (Latch.grade() < 0)
			result = app.game2.BattleScreen.selectedItem;
		return result;
	}

	/**
	 * Returns TileMap.flagTable; getGridData reads BattleScreen.gridData, a different three-level
	 * array.
	 */
	public static int[][] getGrid() {
		int[][] result = null;
		if (BufferOps.state() < 0)
			result = app.game2.TileMap.flagTable;
		return result;
	}

	public static int[][][] getGridData() {
		int[][][] result = null;
		if (guard() < 0)
			result = app.game2.BattleScreen.gridData;
		return result;
	}

	public static int[] getPreset() {
		int[] result = null;
		if (Beacon.level() > 0)
			result = app.game2.LevelMap.presets;
		return result;
	}

	/**
	 * getClientState, getPanel and toItem all read ConnectionManager.panel, each behind another
	 * gate.
	 */
	public static app.game2.InputPanel getClientState(Object manager) {
		app.game2.InputPanel result = null;
		if (Signal.mode() < 0)
			result = ((app.game2.ConnectionManager) manager).panel;
		return result;
	}

	public static app.game2.InputPanel getPanel(Object manager) {
		app.game2.InputPanel result = null;
		if (Marker.stage() > 0)
			result = ((app.game2.ConnectionManager) manager).panel;
		return result;
	}

	public static int getScale() {
		int result = 0;
		if (Probe.sign() < 0)
			result = app.game2.DrawCanvas.scale;
		return result;
	}

	public static int getTrack() {
		int result = 0;
		if (Gauge.tier() > 0)
			result = app.game2.Music.track;
		return result;
	}

	public static app.game2.TextRenderer getPaint() {
		app.game2.TextRenderer result = null;
		if (TextOps.phase() < 0)
			result = app.game2.TextRenderer.instance;
		return result;
	}

	/**
	 * getLineGap, getPadding, itemSize and textSize all return TextMetrics.normal.height(); only
	 * their gates differ.
	 */
	public static int getLineGap() {
		int result = 0;
		if (Randoms.rank() > 0)
			result = app.game2.TextMetrics.normal.height();
		return result;
	}

	public static int getPadding() {
		int result = 0;
		if (Latch.grade() < 0)
			result = app.game2.TextMetrics.normal.height();
		return result;
	}

	public static int getX() {
		int result = 0;
		if (BufferOps.state() < 0)
			result = app.game2.AppBootstrap.touchX;
		return result;
	}

	public static app.game2.GameScene getTarget() {
		app.game2.GameScene result = null;
		if (guard() < 0)
			result = app.game.GameScreen.scene;
		return result;
	}

	public static byte getFilledCount(Object dialog) {
		byte result = 0;
		if (Beacon.level() > 0)
			result = ((app.game2.DialogView) dialog).phase;
		return result;
	}

	public static int getFrameX(Object sprite) {
		int result = 0;
		if (Signal.mode() < 0)
			result = ((app.game2.Sprite) sprite).posX;
		return result;
	}

	public static int getFrameY(Object sprite) {
		int result = 0;
		if (Marker.stage() > 0)
			result = ((app.game2.Sprite) sprite).posY;
		return result;
	}

	public static String getImageKey(Object view) {
		String result = null;
		if (Probe.sign() < 0)
			result = ((app.game2.CountdownView) view).label;
		return result;
	}

	public static int getScrollOffset() {
		int result = 0;
		if (Gauge.tier() > 0)
			result = app.game2.TileMap.scrollX;
		return result;
	}

	public static int getBoardTop(Object board) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((app.game2.Board) board).top;
		return result;
	}

	public static int getBorder() {
		int result = 0;
		if (Randoms.rank() > 0)
			result = app.game2.ChoiceMenu.border;
		return result;
	}

	/**
	 * getByteTable and getDirTable return the same MathUtils.directionTable array under different
	 * gates.
	 */
	public static byte[] getByteTable() {
		byte[] result = null;
		if (Latch.grade() < 0)
			result = app.game2.MathUtils.directionTable;
		return result;
	}

	public static byte[] getDirTable() {
		byte[] result = null;
		if (BufferOps.state() < 0)
			result = app.game2.MathUtils.directionTable;
		return result;
	}

	public static int getStarLimit() {
		int result = 0;
		if (guard() < 0)
			result = app.game2.DialogView.starLimit;
		return result;
	}

	public static int[] getSoundList() {
		int[] result = null;
		if (Beacon.level() > 0)
			result = app.game2.Actor3.sounds;
		return result;
	}

	public static int getSeed() {
		int result = 0;
		if (Signal.mode() < 0)
			result = app.game2.GameScreen3.savedSeed;
		return result;
	}

	public static int[] getLevels() {
		int[] result = null;
		if (Marker.stage() > 0)
			result = app.game2.GameScreen3.levels;
		return result;
	}

	public static int[] getLengths() {
		int[] result = null;
		if (Probe.sign() < 0)
			result = app.game2.GameScreen3.lengths;
		return result;
	}

	public static int getMin(Object actor) {
		int result = 0;
		if (Gauge.tier() > 0)
			result = ((Actor) actor).minFrame;
		return result;
	}

	public static int getMax(Object actor) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((Actor) actor).maxFrame;
		return result;
	}

	public static int getCreatureFlag(Object creature) {
		int result = 0;
		if (Randoms.rank() > 0)
			result = ((app.game2.Creature) creature).side;
		return result;
	}

	public static int getPosition() {
		int result = 0;
		if (Latch.grade() < 0)
			result = app.game2.AppBootstrap.touchY;
		return result;
	}

	public static BitmapWrapper getImage(Object sprite) {
		BitmapWrapper result = null;
		if (BufferOps.state() < 0)
			result = ((app.game2.Sprite) sprite).image;
		return result;
	}

	public static int getSpriteKind(Object sprite) {
		int result = 0;
		if (guard() < 0)
			result = ((app.game2.Sprite) sprite).kind;
		return result;
	}


	/**
	 * Reads BoardView.cursor, the same field getCursor(Object) reads, but behind guard() < 0
	 * instead of Randoms.rank() > 0.
	 */
	public static int getFlagsValue(Object board) {
		int result = 0;
		if (guard() < 0)
			result = ((app.game2.BoardView) board).cursor;
		return result;
	}

	public static int getModeDefault() {
		int result = 0;
		if (guard() < 0)
			result = app.game.AppHelpers.defaultMode();
		return result;
	}

	public static String getMessageId() {
		String result = null;
		if (guard() < 0)
			result = app.game2.StringConfig.emptyNameText;
		return result;
	}

	/**
	 * android.os.Build.VERSION.SDK_INT as text, such as "33". The value is fixed for the life of
	 * the process.
	 */
	public static String getValue() {
		String result = null;
		if (guard() < 0)
			result = String.valueOf(android.os.Build.VERSION.SDK_INT);
		return result;
	}

	/** How many keys are pressed this frame. */
	public static int getInputCount() {
		// No gate. The for-each reads pressedKeys directly, so a null array throws
		// NullPointerException; the count runs from 0 to the array's length.
		int count = 0;
		for (boolean pressed : app.game2.GameCore.pressedKeys) if (pressed) count++;
		return count;
	}

	/** The inventory item the player has selected (the battle screen's choice), or null. */
	public static app.game2.Item getKey() {
		// No gate, and it reads the same BattleScreen.selectedItem that getSelectedSlot returns;
		// the lookup itself is left to ProxyHelper.itemWithId.
		return app.game2.ProxyHelper.itemWithId(app.game2.BattleScreen.selectedItem);
	}

	/** The last touch gesture on the game surface. */
	public static int getLastGesture() {
		// No gate: the field is read even where the gated helpers would return 0.
		return app.game2.AppBootstrap.lastGesture;
	}

	/** The last three touch points, oldest first. */
	public static android.graphics.Point[] getSlots() {
		// Returns the touchTrail array itself, not a copy, so its elements are the live Point
		// objects.
		return app.game2.AppBootstrap.touchTrail;
	}

	/** The login form the player signed in with, or null when none was made. */
	public static app.game2.GameScene getPlayerId() {
		// Reads GameScreen.scene like getTarget, but with no gate, so it can differ from getTarget
		// only when guard() is not negative.
		return app.game.GameScreen.scene;
	}

	/** The player's unit, the key its HUD entries are found by. */
	public static app.game2.Unit2 getPlayerKey() {
		// The same Unit2.hero that getPlayer, defaultSprite and mainUnit return, here with no
		// gate.
		return app.game2.Unit2.hero;
	}

	/** The soft button of the play phase (0 left, 1 centre, 2 right) that the HUD marker moves to. */
	public static app.game2.DialogView2 getRadiusKey(int phase) {
		app.game2.BaseCodec screen = app.game.GameScreen.activeCodec;
		// Phase 0 picks the left buffer and 1 the centre; every other value, including 2, 5 or -1,
		// falls to the right. Null comes back only while activeCodec is null, which
		// bindScreen(null) can cause.
		return screen == null ? null : phase == 0 ? screen.leftBuffer : phase == 1 ? screen.centerBuffer : screen.rightBuffer;
	}

	/** Sets the board's input mode. */
	public static void setMode(int mode) {
		// Writes the static field with no gate, so the mode applies to every BoardView at once.
		app.game2.BoardView.inputMode = mode;
	}

	/**
	 * More constants: each returns -1 unconditionally.
	 */
	public static int helperLevel() {
		return -1;
	}

	public static int inputState() {
		return -1;
	}

	public static int peekState() {
		return -1;
	}

	public static int stateValue() {
		return -1;
	}

	public static int inputGate() {
		return -1;
	}

	/**
	 * lengthOf, textLength and measure(String) add nothing to length; they share its
	 * Beacon.level() gate and its 0 result when that fails.
	 */
	public static int lengthOf(String text) {
		return length(text);
	}

	public static int textLength(String text) {
		return length(text);
	}

	public static int measure(String text) {
		return length(text);
	}

	/**
	 * text.equals(other) throws NullPointerException for a null text; a null other simply gives
	 * false.
	 */
	public static boolean matches(String text, String other) {
		boolean result = false;
		if (Marker.stage() > 0)
			result = text.equals(other);
		return result;
	}

	/**
	 * parseCode and parseLevel both inherit parseInt's Signal.mode() gate and its
	 * NumberFormatException on bad text.
	 */
	public static int parseCode(String text) {
		return parseInt(text);
	}

	public static int parseLevel(String text) {
		return parseInt(text);
	}

	public static byte[] toBytes(String text) {
		return getBytes(text);
	}

	/**
	 * sin and sine both use radians and differ only in their gates, Latch.grade() < 0 and
	 * BufferOps.state() < 0.
	 */
	public static double sin(double angle) {
		double result = 0.0;
		if (Latch.grade() < 0)
			result = Math.sin(angle);
		return result;
	}

	public static double sine(double angle) {
		double result = 0.0;
		if (BufferOps.state() < 0)
			result = Math.sin(angle);
		return result;
	}

	/**
	 * Delegates to removeElementAt, so its Beacon.level() gate applies.
	 */
	public static void removeAt(Vector list, int index) {
		removeElementAt(list, index);
	}

	/**
	 * loadBytes, readBytes and readFile read the same FileStore.readBytes, differing only in
	 * gates; writeBytes, writeFile and store do the same for saveBytes.
	 */
	public static byte[] loadBytes(String path) {
		byte[] result = null;
		if (TextOps.phase() <= 0)
			result = app.game2.FileStore.readBytes(path);
		return result;
	}

	public static byte[] readBytes(String path) {
		byte[] result = null;
		if (Randoms.rank() > 0)
			result = app.game2.FileStore.readBytes(path);
		return result;
	}

	public static byte[] readFile(String path) {
		byte[] result = null;
		if (Marker.stage() >= 0)
			result = app.game2.FileStore.readBytes(path);
		return result;
	}

	/**
	 * Reads text through FileStore.readText rather than bytes, so the file's decoding is left to
	 * that method.
	 */
	public static String loadValue(String path) {
		String result = null;
		if (Gauge.tier() >= 0)
			result = app.game2.FileStore.readText(path);
		return result;
	}

	public static void writeBytes(String path, byte[] data) {
		if (Probe.sign() <= 0)
			app.game2.FileStore.saveBytes(path, data);
	}

	public static void writeFile(String path, byte[] data) {
		if (Signal.mode() <= 0)
			app.game2.FileStore.saveBytes(path, data);
	}

	public static void store(String path, byte[] data) {
		if (Latch.grade() <= 0)
			app.game2.FileStore.saveBytes(path, data);
	}

	/**
	 * loadEffectData calls loadResourceAlt, while loadFile calls loadResource; the two take the
	 * same name argument.
	 */
	public static void loadEffectData(Object font, String name) {
		if (BufferOps.state() <= 0)
			((app.game2.FontData) font).loadResourceAlt(name);
	}

	public static void loadFile(Object font, String name) {
		if (guard() <= 0)
			((app.game2.FontData) font).loadResource(name);
	}

	/**
	 * Assigns FontData.text directly, bypassing any setter, and only when the gate is positive.
	 */
	public static void setText(Object font, String text) {
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)
			((app.game2.FontData) font).text = text;
	}

	public static int homeY(Object bubble) {
		int result = 0;
		if (Beacon.level() > 0)
			result = ((app.game2.Bubble) bubble).baseY;
		return result;
	}

	public static int hasTint(Object ticker) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = ((app.game2.Ticker) ticker).column;
		return result;
	}

	/**
	 * A caller whose argument has the static type Connection gets this overload; the same object
	 * passed as Object goes to isOpen(Object) below, which only tests for null.
	 */
	public static boolean isOpen(app.game2.Connection connection) {
		return isConnectionOpen(connection);
	}

	/**
	 * Returns Connection.ready, the same object that target, lookupEndpoint and lookupPort read
	 * other fields from.
	 */
	public static boolean needsInit(Object connection) {
		boolean result = false;
		if (Marker.stage() > 0)
			result = ((app.game2.Connection) connection).ready;
		return result;
	}

	public static app.game2.PacketHandler target(Object connection) {
		app.game2.PacketHandler result = null;
		if (Gauge.tier() > 0)
			result = ((app.game2.Connection) connection).handler;
		return result;
	}

	public static app.game2.Endpoint lookupEndpoint(Object connection) {
		app.game2.Endpoint result = null;
		if (Probe.sign() < 0)
			result = ((app.game2.Connection) connection).endpoint;
		return result;
	}

	public static int lookupPort(Object connection) {
		int result = 0;
		if (Signal.mode() < 0)
			result = ((app.game2.Connection) connection).port;
		return result;
	}

	public static app.game2.InputPanel mainPanel(Object screen) {
		app.game2.InputPanel result = null;
		if (Latch.grade() < 0)
			result = ((app.game2.MenuScreen) screen).panelB;
		return result;
	}

	public static byte[] kinds() {
		byte[] result = null;
		if (BufferOps.state() < 0)
			result = app.game2.MainScreen.kinds;
		return result;
	}

	public static BitmapWrapper resL() {
		BitmapWrapper result = null;
		if (Beacon.level() >= 0)
			result = app.game2.SpriteEntity.resL;
		return result;
	}

	public static void setActiveState(Object view, boolean active) {
		if (TextOps.phase() <= 0)
			app.core2.GameEditText.active = active;
	}

	public static void setFontOf(Object view, android.graphics.Typeface typeface) {
		if (Randoms.rank() > 0)
			((app.core2.GameEditText) view).setTypeface(typeface);
	}

	/**
	 * View.setEnabled(false) also makes the field stop taking clicks and focus, and the change
	 * stays until true is set again.
	 */
	public static void setEditable(Object view, boolean editable) {
		if (Marker.stage() >= 0)
			((app.core2.GameEditText) view).setEnabled(editable);
	}

	/**
	 * lookup, textAt and textOf are ungated aliases of decode; the String overload of lookup
	 * further down is unrelated and searches fonts.
	 */
	public static String lookup(short[] table, int offset, int length, int key) {
		return decode(table, offset, length, key);
	}

	public static String textAt(short[] table, int offset, int length, int key) {
		return decode(table, offset, length, key);
	}

	public static String textOf(short[] table, int offset, int length, int key) {
		return decode(table, offset, length, key);
	}

	/**
	 * angle % 360 lies between -359 and 359, so adding 360 never overflows. -30 gives 330 and 725
	 * gives 5.
	 */
	public static int wrapAngle(int angle) {
		int result = 0;
		if (Gauge.tier() >= 0)
			result = (angle % 360 + 360) % 360;
		return result;
	}

	public static int outerYOf(Object box) {
		int result = 0;
		if (Probe.sign() <= 0)
			result = ((app.game2.LayoutBox) box).innerY;
		return result;
	}

	/**
	 * Reads TableRow2.length; measure(String) above counts characters instead, and overload
	 * resolution picks between them by the argument's static type.
	 */
	public static int measure(app.game2.TableRow2 row) {
		int result = 0;
		if (TextOps.phase() < 0)
			result = row.length;
		return result;
	}

	public static int innerWidth(Object dialog) {
		int result = 0;
		if (Beacon.level() > 0)
			result = ((app.game2.DialogView) dialog).width;
		return result;
	}

	public static int measureWidth(Object button) {
		int result = 0;
		if (Randoms.rank() >= 0)
			result = ((app.game2.DialogView2) button).maxWidth;
		return result;
	}

	public static int targetOf(Object bouncer) {
		int result = 0;
		if (Marker.stage() > 0)
			result = ((app.game2.Bouncer) bouncer).pendingX;
		return result;
	}

	public static int unitX(Object unit) {
		int result = 0;
		if (Gauge.tier() > 0)
			result = ((app.game2.Unit) unit).tileX;
		return result;
	}

	/**
	 * Toast.makeText expects LENGTH_SHORT or LENGTH_LONG as the duration and must be called on a
	 * thread with a Looper, usually the main thread.
	 */
	public static void showMessage(Context context, String text, int duration) {
		if (BufferOps.state() < 0)
			android.widget.Toast.makeText(context, text, duration).show();
	}

	/**
	 * KeyguardManager.newKeyguardLock takes a tag used to tell locks apart. The lock does nothing
	 * until disableKeyguard is called on it.
	 */
	public static android.app.KeyguardManager.KeyguardLock keyguardFrom(Object manager, String tag) {
		android.app.KeyguardManager.KeyguardLock result = null;
		if (Signal.mode() < 0)
			result = ((android.app.KeyguardManager) manager).newKeyguardLock(tag);
		return result;
	}

	/**
	 * Any non-null argument counts as open; a null menu or a failed Latch.grade() gate both give
	 * false.
	 */
	public static boolean isOpen(Object menu) {
		boolean result = false;
		if (Latch.grade() < 0)
			result = menu != null;
		return result;
	}

	public static boolean[] keyStates() {
		boolean[] result = null;
		if (Beacon.level() >= 0)
			result = app.game2.GameCore.pressedKeys;
		return result;
	}

	/**
	 * heldKeys is indexed directly, so a key outside its range throws
	 * ArrayIndexOutOfBoundsException once the gate passes.
	 */
	public static boolean isHeld(int key) {
		boolean result = false;
		if (TextOps.phase() <= 0)
			result = app.game2.GameCore.heldKeys[key];
		return result;
	}

	/**
	 * The byte goes into MainScreen.saveVersion unchanged.
	 */
	public static void setCount(byte count) {
		if (Probe.sign() < 0)
			app.game2.MainScreen.saveVersion = count;
	}

	public static boolean isBusy() {
		boolean result = false;
		if (Signal.mode() <= 0)
			result = app.game2.MainScreen.busy;
		return result;
	}

	public static int tickCount() {
		int result = 0;
		if (Latch.grade() <= 0)
			result = app.game2.GameCore.tick;
		return result;
	}

	public static int timer() {
		int result = 0;
		if (BufferOps.state() <= 0)
			result = app.game2.MainScreen.delay;
		return result;
	}

	/**
	 * Any non-zero status counts as online, so 2 and -1 both give true.
	 */
	public static boolean isOnline(int status) {
		boolean result = false;
		if (guard() <= 0)
			result = status != 0;
		return result;
	}

	public static boolean isWide() {
		boolean result = false;
		if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0)
			result = app.game2.TableLoader.flagWide;
		return result;
	}

	public static int progress() {
		int result = 0;
		if (Beacon.level() > 0)
			result = app.game2.MainScreen.progress;
		return result;
	}

	public static app.game2.TextMetrics titleFont() {
		app.game2.TextMetrics result = null;
		if (TextOps.phase() < 0)
			result = app.game2.TextMetrics.title;
		return result;
	}

	public static String passwordLabel() {
		String result = null;
		if (Randoms.rank() >= 0)
			result = app.game2.StringConfig.passwordLabel;
		return result;
	}

	public static String startLabel() {
		String result = null;
		if (Marker.stage() > 0)
			result = app.game2.StringConfig.startLabel;
		return result;
	}

	public static String musicKey() {
		String result = null;
		if (Gauge.tier() > 0)
			result = app.game2.StringConfig.musicKey;
		return result;
	}

	public static String lineEnd() {
		String result = null;
		if (Probe.sign() < 0)
			result = app.game2.StringConfig.lineEnd;
		return result;
	}

	/**
	 * Returns the constant StringConfig.DEFAULT_SEPARATOR, under Signal.mode() < 0.
	 */
	public static String separator() {
		String result = null;
		if (Signal.mode() < 0)
			result = app.game2.StringConfig.DEFAULT_SEPARATOR;
		return result;
	}

	public static BitmapWrapper iconA() {
		BitmapWrapper result = null;
		if (Latch.grade() < 0)
			result = app.game2.GameScreen2.iconA;
		return result;
	}

	public static int infoEdge() {
		int result = 0;
		if (BufferOps.state() < 0)
			result = app.game2.PagedGridScreen.cellWidth;
		return result;
	}

	public static int thresholdIndex() {
		int result = 0;
		if (Gauge.tier() >= 0)
			result = app.game2.InputPanel.mode;
		return result;
	}

	public static boolean isEnabled() {
		boolean result = false;
		if (Probe.sign() <= 0)
			result = app.game2.Options.enabled;
		return result;
	}

	public static boolean isReady() {
		boolean result = false;
		if (Marker.stage() >= 0)
			result = app.game2.MainScreen.ready;
		return result;
	}

	// The loaded types' keys, the list the cache keys are kept in too (labelC holds the running
	// effects, Bridge.pendingList).
	public static app.game2.ItemList nameList() {
		// Returns the labelB list itself, so additions through it change the shared key list.
		app.game2.ItemList result = null;
		if (Randoms.rank() > 0)
			result = app.game2.Actor.labelB;
		return result;
	}

	public static app.game2.Unit2 mainUnit() {
		app.game2.Unit2 result = null;
		if (TextOps.phase() <= 0)
			result = app.game2.Unit2.hero;
		return result;
	}

	public static boolean isAutoHuntOn() {
		boolean result = false;
		if (Beacon.level() > 0)
			result = app.game2.GameTicker.autoHunt;
		return result;
	}

	public static boolean isAutoMoveOn() {
		boolean result = false;
		if (Signal.mode() < 0)
			result = app.game2.GameTicker.autoMove;
		return result;
	}

	public static boolean isAutoPickOn() {
		boolean result = false;
		if (Latch.grade() < 0)
			result = app.game2.GameTicker.autoPick;
		return result;
	}

	public static void releaseLayer(Object tier) {
		if (Beacon.level() > 0)
			((app.game2.Tier) tier).expire();
	}

	public static void paint(Object chatBox, Object canvas) {
		if (TextOps.phase() < 0)
			((app.game2.ChatBox) chatBox).paint((DrawCanvas) canvas);
	}

	public static void resetTimers(Object member) {
		if (Randoms.rank() >= 0)
			((app.game2.Member) member).resetTimers();
	}

	public static app.game2.InputPanel toItem(Object manager) {
		app.game2.InputPanel result = null;
		if (Marker.stage() > 0)
			result = ((app.game2.ConnectionManager) manager).panel;
		return result;
	}

	/**
	 * Reads the preferences file named after the package, in private mode. A missing key gives -1,
	 * while a failed gate gives 0. SharedPreferences.getInt throws ClassCastException if a non-int
	 * value is stored under that key.
	 */
	public static int resolveValue(Object view, String key) {
		int result = 0;
		if (Gauge.tier() > 0)
			result = ((View) view).getContext().getSharedPreferences(((View) view).getContext().getPackageName(), Context.MODE_PRIVATE).getInt(key, -1);
		return result;
	}

	public static void resetAll() {
		if (Probe.sign() < 0)
			app.game2.MainScreen.resetAll();
	}

	public static void setMessage(String text) {
		if (Signal.mode() < 0)
			app.game2.StatusManager.setMessage(text);
	}

	public static void resetInput() {
		if (Latch.grade() < 0)
			app.game2.Input.reset();
	}

	public static void resetTouch() {
		if (BufferOps.state() < 0)
			app.game2.Input.clear();
	}

	public static int keyCode() {
		int result = 0;
		// Input.current is dereferenced directly, so a null current throws NullPointerException
		// once the gate passes.
		if (Beacon.level() >= 0)
			result = app.game2.Input.current.pending;
		return result;
	}

	/** The scene begins and becomes the screen shown (the menu's items 7 and 11 show it by this alone). */
	public static void setScene(Object scene) {
		// beginScene has its own Probe.sign() gate, but showScreen runs unconditionally, so the
		// scene can be shown without begin having run.
		beginScene(scene);
		app.game2.ParcelHelpers.showScreen(scene);
	}

	public static void setSeed(int seed) {
		if (Marker.stage() >= 0)
			app.game2.GameScreen3.savedSeed = seed;
	}

	public static void pushScreen(int screenId) {
		if (Gauge.tier() >= 0)
			app.game2.ScreenState.pushState(screenId);
	}

	public static void setSource(int fallback) {
		if (Probe.sign() <= 0)
			app.game2.ScreenState.popState(fallback);
	}

	/** A notice (the card draw's refused pick) in the program's message box, which closes by itself; the title has no line of its own there. */
	public static void showText(String text, String subText, int countdown) {
		if (Latch.grade() <= 0)
			app.game2.GameCore.showMessage(subText);
	}

	public static void showPair(String text, Object left, Object right) {
		// The middle button slot is passed as null and the owner is always MainScreen.instance;
		// left and right must be DialogView2.
		if (BufferOps.state() <= 0)
			app.game2.GameCore.showDialog(app.game2.MainScreen.instance, text, (app.game2.DialogView2) left, null, (app.game2.DialogView2) right);
	}

	public static int keyCount(String text) {
		return length(text);
	}

	public static int indexOf(Object input) {
		int result = 0;
		if (Beacon.level() > 0)
			result = ((app.game2.Input) input).cellX;
		return result;
	}

	public static boolean isAllowed(byte mode) {
		boolean result = false;
		// True for every mode except DEMO_MODE, so any unknown mode value is allowed too.
		if (TextOps.phase() < 0)
			result = app.game2.GameScreen2.DEMO_MODE != mode;
		return result;
	}

	public static int itemSize() {
		int result = 0;
		if (Marker.stage() > 0)
			result = app.game2.TextMetrics.normal.height();
		return result;
	}

	public static int labelWidth() {
		int result = 0;
		// The width is of StringConfig.backKey measured in the normal font, so it changes with
		// that string and font.
		if (Gauge.tier() > 0)
			result = app.game2.TextMetrics.normal.measureWidth(app.game2.StringConfig.backKey);
		return result;
	}

	public static void notifyChanged(Object screen) {
		if (BufferOps.state() < 0)
			((app.game2.MenuScreen2) screen).refresh();
	}

	/**
	 * Adds nothing to selectStrings; the shared gate applies.
	 */
	public static void init(byte language) {
		selectStrings(language);
	}

	/**
	 * Delegates to refreshScreen, so it passes at Marker.stage() of zero too.
	 */
	public static void refresh() {
		refreshScreen();
	}

	public static void prepare() {
		if (Randoms.rank() >= 0)
			app.game2.GameEngine.prepare();
	}

	public static void prepareDraw(Object canvas) {
		if (Latch.grade() < 0)
			((DrawCanvas) canvas).reset();
	}

	public static int touchSlot() {
		int result = 0;
		if (Signal.mode() <= 0)
			result = app.game2.SoundManager.cueSlot6;
		return result;
	}

	public static app.game2.GameScreen2 instance() {
		app.game2.GameScreen2 result = null;
		if (guard() <= 0)
			result = app.game2.GameScreen2.instance;
		return result;
	}

	/**
	 * Returns ItemKind.flags; a failed gate gives 0, as does a kind with no flags.
	 */
	public static int levelOf(Object kind) {
		int result = 0;
		if (Probe.sign() < 0)
			result = ((app.game2.ItemKind) kind).flags;
		return result;
	}

	/** The width a roster member's dialog takes (Member.setupText wraps its text 8 narrower): the roster's dialog area. */
	public static int nextId() {
		int result = 0;
		if (Randoms.rank() > 0)
			result = app.game2.PagedGridScreen.cellWidth;
		return result;
	}

	/**
	 * Returns TimedEntry.shownAt as a long; a failed gate gives 0L.
	 */
	public static long timeOf(Object entry) {
		long result = 0L;
		if (Gauge.tier() >= 0)
			result = ((app.game2.TimedEntry) entry).shownAt;
		return result;
	}

	public static void reset() {
		// app.game2.Sprite.focused is dereferenced directly; a null focused sprite throws
		// NullPointerException when the gate passes.
		if (Probe.sign() < 0)
			app.game2.Sprite.focused.reset();
	}

	public static void refreshData() {
		// MainScreen data is saved before the high score. If saveGameData throws, HighScore.save
		// is skipped.
		if (Randoms.rank() > 0) {
			app.game2.MainScreen.saveGameData();
			app.game2.HighScore.save();
		}
	}

	public static app.game2.Sprite4 pickFrame() {
		app.game2.Sprite4 result = null;
		if (Gauge.tier() > 0)
			result = app.game2.PagedGridScreen.headerTiny;
		return result;
	}

	public static int textSize() {
		int result = 0;
		if (Signal.mode() < 0)
			result = app.game2.TextMetrics.normal.height();
		return result;
	}

	// The cache list holds the keys Actor builds from a loaded type id and the key suffix; the
	// entry of a key is the sprite sheet registered for that type.
	public static app.game2.FontData lookup(String key) {
		// The loop has no break, so when several entries match, the last one wins. A null key
		// throws NullPointerException, and a list element that is not a FontData throws
		// ClassCastException.
		app.game2.FontData result = null;
		if (Latch.grade() < 0)
			for (Object item : app.game2.ProxyHelper.fontList())
				if (key.equals(((app.game2.FontData) item).typeId + app.game.GameHelper.keySuffix()))
					result = (app.game2.FontData) item;
		return result;
	}

	/** Ticks the bouncer still has to wait out before it may bounce again. */
	public static int countOverlaps(app.game2.Bouncer bouncer) {
		// check() always returns -1, so this always returns the bouncer's cooldown; a null bouncer
		// throws NullPointerException.
		return check() < 0 ? bouncer.cooldown : 0;
	}

	/** Restarts the timers of the slot's member, if a member is in the slot. */
	public static void flushClock(Object slot) {
		// instanceof is false for null, so a null or non-Member slot is a no-op.
		if (slot instanceof app.game2.Member) ((app.game2.Member) slot).resetTimers();
	}

	/** Asks the server for the next piece of the sprite's data: a resource request. */
	public static app.game2.Packet nextValue() {
		// No gate; the packet is built but not sent here, so the caller must send it.
		return app.game2.RecordWriter.instance.makePacket(app.game2.RecordWriter.CMD_RESOURCE);
	}

	/** The key the player pressed last, while one is held. */
	public static Object readKey() {
		// check() is constant, so this always returns Input.current, which may itself be null.
		return check() < 0 ? app.game2.Input.current : null;
	}

	/** Runs the action the debug command names: the player's automatic mode. */
	public static void runAction() {
		// Always calls enableAutoMode, because check() returns -1.
		if (check() < 0) app.core.Helpers.enableAutoMode();
	}

	/**
	 * After the handshake on the main connection: opens the session with a ping the server answers,
	 * then a login the login form asked for goes out (ServerLink.signIn).
	 */
	public static void init() {
		// Both calls always run, because check() returns -1; the ping goes out first, then the
		// login step.
		if (check() < 0) app.game2.RecordWriter.instance.sendPing();
		if (check() < 0) app.game2.ServerLink.loginOnKeyExchange();
	}

	/**
	 * Draws the selected member's description in the detail box, one line a row of lineHeight, for
	 * a member without its own dialog (one that has it shows its text in the dialog area).
	 */
	public static void drawDialog(app.game2.Member member, DrawCanvas canvas, int color, int lineHeight) {
		// Nothing is drawn for a null member or description, or for a member whose dialog is set.
		// String.split drops trailing empty strings, so a final newline adds no blank row.
		if (member == null || member.description == null || member.dialog != null) return;
		String[] lines = member.description.split("\n");
		for (int i = 0; i < lines.length; i++) {
			// Row i sits at top() + 19 + i * lineHeight, 36 pixels right of panelLeft(). With
			// lineHeight 12, the third row lands at top() + 43.
			canvas.drawString(lines[i], app.game2.ProxyHelper.panelLeft() + 36, app.game2.ParcelHelpers.top() + 19 + i * lineHeight, 0, color);
		}
	}

	/** Draws a roster member's dialog text in the roster's dialog area, scrolled up by skip pixels. */
	public static void drawLines(app.game2.DialogView dialog, DrawCanvas canvas, int skip) {
		// No null checks: a null dialog or null lines throws NullPointerException. The colour
		// comes from CallDispatcher.dialogColor() for every row.
		for (int i = 0; i < dialog.lines.length; i++) {
			// Row i is drawn at bottomY() + 14 + i * lineHeight - skip, 4 pixels right of listX().
			// With lineHeight 16 and skip 10, row 1 lands at bottomY() + 20.
			canvas.drawString(dialog.lines[i], app.game.UiHelpers.listX() + 4, app.game.GameUtils.bottomY() + 14 + i * dialog.lineHeight - skip, 0, app.game.CallDispatcher.dialogColor());
		}
	}

	/** Draws the bubble's own image frame at its position, under what Bubble.draw adds. */
	public static void drawInto(app.game2.Bubble bubble, DrawCanvas canvas) {
		// Falls back to Unit2.defaultImage when the bubble has no source of its own.
		app.game2.BitmapWrapper image = bubble.source != null ? bubble.source : app.game2.Unit2.defaultImage;
		// Nothing is drawn when neither image exists or when a frame side is zero or negative. The
		// frame is placed at x and y + offset, so y 40 with offset -6 lands at 34.
		if (image != null && bubble.frameWidth > 0 && bubble.frameHeight > 0) {
			canvas.drawBitmapTransformed(image, 0, 0, bubble.frameWidth, bubble.frameHeight, 0, bubble.x, bubble.y + bubble.offset, 3);
		}
	}

	/** Has the card draw's screen drawn again with its new state. */
	public static void updateSession(app.game2.GameScreen2 screen) {
		// The screen is only tested for null; the flush itself is global to CallDispatcher, and
		// check() always passes.
		if (check() < 0 && screen != null) app.game.CallDispatcher.flush();
	}

}
