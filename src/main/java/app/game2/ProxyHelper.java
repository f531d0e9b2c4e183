/*
 * Gives the rest of the game static entry points that each read one field, call one method or
 * return one shared value, almost always behind a comparison of some guard method's int result
 * with zero. Callers pass receivers typed as Object, and each accessor casts them to the concrete
 * type, so a wrong type throws ClassCastException only when the guard lets the call through. When
 * the guard fails, getters return 0, false or null and void members do nothing, so every caller
 * must tolerate those fallbacks. Many later members only forward to an earlier one under another
 * name. Members guarded by gate() always take their real path, because gate() returns 1.
 */
package app.game2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.AppChecks;
import com.bradetro.dragonball.MainActivity;

import app.core.Helpers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.core2.GameEditText;
import app.core2.GameView;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameScreen;
import app.game.GameUtils;
import app.game.PlatformHelpers;
import app.game.StringHelpers;

/**
 * Static accessors for game objects; every call is guarded by an opaque predicate.
 */
public class ProxyHelper {

    /**
     * Two-entry table handed out through keyTable; decode(String) passes it with offset 0 and then
     * offset 1, each time with length 1, so each of those calls reads a single entry.
     */
    private static final short[] keys = {0x04B2,0x09CD };

    public static boolean enabled = false;

    /**
     * Reads the field only while ByteHelpers.signal() is strictly negative; a signal of 0 or more
     * yields 0, which a caller cannot tell apart from a real state of 0.
     */
    public static int actorState(Object actor) {
        return ByteHelpers.signal() < 0 ? ((Actor) actor).state : 0;
    }

    /**
     * Needs Predicates.value() strictly below 0, while stageIndex tests the same source with <= 0,
     * so at exactly 0 this returns false even though stageIndex still reads its field.
     */
    public static boolean effectActive(Object effect) {
        return Predicates.value() < 0 ? ((Effect) effect).active : false;
    }

    /**
     * graphics must be a DrawCanvas, not an android Canvas; a wrong type fails the cast only once
     * AppHelpers.stage() is 0 or more and the draw is attempted.
     */
    public static void renderLayer(Object layer, Object graphics) {
        if (AppHelpers.stage() >= 0) {
            ((Layer) layer).render((DrawCanvas) graphics);
        }
    }

    /**
     * Reads a static field of PlayScreen, so no receiver is needed; the fallback 0 is also a valid
     * stage index, so callers cannot use it to detect a failed guard.
     */
    public static int stageIndex() {
        return Predicates.value() <= 0 ? PlayScreen.stageIndex : 0;
    }

    /**
     * Runs the actor's update on the calling thread only when Helpers.phase() is 0 or less;
     * otherwise the call is dropped without any signal to the caller.
     */
    public static void updateActor(Object actor) {
        if (Helpers.phase() <= 0) {
            ((Actor) actor).update();
        }
    }

    /**
     * code() is recomputed on every call, so this guard costs one GameUtils.codeOf lookup and an
     * XOR each time the actor is reset.
     */
    public static void resetActor(Object actor) {
        if (code() >= 0) {
            ((Actor) actor).reset();
        }
    }

    /**
     * Falls back to false, so a failed guard makes the game behave as if sound were off rather
     * than failing.
     */
    public static boolean soundOn() {
        return AppHelpers.stage() >= 0 ? GameScreen.soundOn : false;
    }

    public static int spriteFrameCount(Object sprite) {
        return Helpers.phase() < 0 ? ((Sprite) sprite).frameCount : 0;
    }

    /**
     * Returns the shared String from Texts, or null when Helpers.phase() is positive; callers that
     * concatenate it would print "null" in that case.
     */
    public static String promptText() {
        return Helpers.phase() <= 0 ? Texts.promptText : null;
    }

    /**
     * Uses a strict rank() > 0 test, so a rank of exactly 0 skips starting the scene, unlike
     * screenLayout, which accepts 0.
     */
    public static void startScene(Object scene) {
        if (GameUtils.rank() > 0) {
            ((Scene) scene).start();
        }
    }

    public static boolean skillReady(Object skill) {
        return Helpers.phase() < 0 ? ((Skill) skill).ready : false;
    }

    /**
     * Hands back the shared array object itself; writing into the returned array changes
     * PlayScreen.playerNames for every other reader.
     */
    public static String[] playerNames() {
        return AppHelpers.stage() >= 0 ? PlayScreen.playerNames : null;
    }

    /**
     * The returned list is Motion.activeList itself, not a copy, so removals made through it are
     * seen by everything that reads that list.
     */
    public static ObjectList activeMotions() {
        return code() >= 0 ? Motion.activeList : null;
    }

    public static String headerText() {
        return code() >= 0 ? Texts.headerText : null;
    }

    /**
     * message is passed through as an Object without a cast, so its expected type is decided by
     * Channel.post.
     */
    public static void postToChannel(Object channel, Object message) {
        if (AppChecks.state() <= 0) {
            ((Channel) channel).post(message);
        }
    }

    /**
     * key must be a String; any other type throws ClassCastException once PlatformHelpers.tier()
     * is negative and the cast runs.
     */
    public static void saveInt(Object key, int value) {
        if (PlatformHelpers.tier() < 0) {
            Storage.saveInt((String) key, value);
        }
    }

    /**
     * Depends on TextDecoder.flag() being strictly positive; screenHeight below uses code()
     * instead, so the two dimensions can fall back to 0 independently.
     */
    public static int screenWidth() {
        return TextDecoder.flag() > 0 ? ScreenSize.width : 0;
    }

    public static int tileKind(Object tile) {
        return Predicates.value() <= 0 ? ((Tile) tile).kind : 0;
    }

    public static String footerText() {
        return PlatformHelpers.tier() <= 0 ? Texts.footerText : null;
    }

    public static int cellValue(Object cell) {
        return Helpers.phase() <= 0 ? ((Cell) cell).value : 0;
    }

    /**
     * Returns the layout array of the GameScreen instance passed, not a static one, so each screen
     * keeps its own layout.
     */
    public static int[] screenLayout(Object screen) {
        return GameUtils.rank() >= 0 ? ((GameScreen) screen).layout : null;
    }

    public static int currentRound() {
        return Helpers.phase() < 0 ? PlayScreen.round : 0;
    }

    public static short enemyKind(Object enemy) {
        return AppChecks.state() < 0 ? ((Enemy) enemy).kind : (short) 0;
    }

    public static void refreshPlayScreen(Object screen) {
        if (GameUtils.rank() > 0) {
            ((PlayScreen) screen).refresh();
        }
    }

    /**
     * name must be a String; the BitmapWrapper comes from ResourceLoader.load and is null whenever
     * Predicates.value() is positive.
     */
    public static BitmapWrapper loadData(Object name) {
        return Predicates.value() <= 0 ? ResourceLoader.load((String) name) : null;
    }

    /**
     * type and command are bytes, so int constants above 127 must be cast at the call site and
     * wrap to negative values, for example 200 becomes -56.
     */
    public static void sendCommand(Object session, byte type, byte command, int value) {
        if (Helpers.phase() < 0) {
            ((Session) session).sendCommand(type, command, value);
        }
    }

    /**
     * Gives Paint.Align.CENTER while CallDispatcher.mode() is 0 or less and null otherwise;
     * alignCenter forwards here.
     */
    public static Paint.Align centerAlign() {
        return CallDispatcher.mode() <= 0 ? Paint.Align.CENTER : null;
    }

    public static String questName(Object quest) {
        return GameUtils.rank() >= 0 ? ((Quest) quest).name : null;
    }

    /**
     * Calls the countdown's own isFinished method rather than reading a field, so any work that
     * method does runs each time this is called.
     */
    public static boolean countdownFinished(Object countdown) {
        return CallDispatcher.mode() < 0 ? ((Countdown) countdown).isFinished() : false;
    }

    public static String[] menuTitles() {
        return Predicates.value() < 0 ? Texts.menuTitles : null;
    }

    /**
     * Sends one int through the session; sendInts, sendByte, sendText and sendPair are the other
     * single-call senders, each with its own guard.
     */
    public static void sendValue(Object session, int value) {
        if (ByteHelpers.signal() < 0) {
            ((Session) session).sendValue(value);
        }
    }

    /**
     * Guarded by the static method of the class imported from the billing client package; its
     * result must be 0 or more to return the shared colour array.
     */
    public static int[] paletteColors() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Palette.colors : null;
    }

    public static String captionText() {
        return code() > 0 ? Texts.captionText : null;
    }

    /**
     * Both key and value are cast to String, so a non-String value throws ClassCastException once
     * AppChecks.state() is negative.
     */
    public static void sendPair(Object session, Object key, Object value) {
        if (AppChecks.state() < 0) {
            ((Session) session).sendPair((String) key, (String) value);
        }
    }

    /**
     * Returns the static PlayScreen background; backgroundImage and backgroundScroll read fields
     * of whatever Background is passed to them.
     */
    public static Background currentBackground() {
        return Helpers.phase() < 0 ? PlayScreen.background : null;
    }

    public static int frameRate() {
        return code() > 0 ? GameConfig.frameRate : 0;
    }

    /**
     * Runs the task synchronously on the calling thread; nothing is queued or started on another
     * thread here.
     */
    public static void runTask(Object task) {
        if (Predicates.value() <= 0) {
            ((Task) task).run();
        }
    }

    public static int languageIndex() {
        return code() > 0 ? GameConfig.languageIndex : 0;
    }

    /**
     * x and y are handed to Menu.draw unchanged; no offset or scaling is applied here.
     */
    public static void drawMenu(Object menu, Object graphics, int x, int y) {
        if (GameUtils.rank() > 0) {
            ((Menu) menu).draw((DrawCanvas) graphics, x, y);
        }
    }

    public static String noticeText() {
        return AppHelpers.stage() >= 0 ? Texts.noticeText : null;
    }

    /**
     * Fills through the DrawCanvas passed in; the guard requires GameUtils.rank() to be strictly
     * positive.
     */
    public static void fillRect(Object graphics, int x, int y, int width, int height) {
        if (GameUtils.rank() > 0) {
            ((DrawCanvas) graphics).fillRect(x, y, width, height);
        }
    }

    public static String hintText() {
        return PlatformHelpers.tier() < 0 ? Texts.hintText : null;
    }

    /**
     * index is passed to PlayScreen.drawPanel as given; the strict > 0 test on the billing-package
     * guard means a result of 0 skips the draw.
     */
    public static void drawPlayPanel(Object screen, Object graphics, int x, int y, int index) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((PlayScreen) screen).drawPanel((DrawCanvas) graphics, x, y, index);
        }
    }

    /**
     * Returns the actor's hp field directly; actorMaxHp reads maxHp behind a different guard, so
     * the pair can disagree in what falls back to 0.
     */
    public static int actorHp(Object actor) {
        return ByteHelpers.signal() <= 0 ? ((Actor) actor).hp : 0;
    }

    public static int hitboxLeft(Object hitbox) {
        return PlatformHelpers.tier() < 0 ? ((Hitbox) hitbox).left : 0;
    }

    /**
     * The three-argument drawPanel draws a Panel object; the five-argument overload further down
     * only narrows the clip.
     */
    public static void drawPanel(Object panel, Object graphics, int index) {
        if (PlatformHelpers.tier() <= 0) {
            ((Panel) panel).draw((DrawCanvas) graphics, index);
        }
    }

    public static int statBase(Object stat) {
        return Predicates.value() <= 0 ? ((Stat) stat).base : 0;
    }

    public static String menuItemLabel(Object item) {
        return ByteHelpers.signal() < 0 ? ((MenuItem) item).getLabel() : null;
    }

    /**
     * The save name String is shared; the null fallback applies when AppChecks.state() is
     * positive.
     */
    public static String saveName() {
        return AppChecks.state() <= 0 ? GameConfig.saveName : null;
    }

    public static int slotCount(Object slot) {
        return PlatformHelpers.tier() <= 0 ? ((SlotRenderer) slot).count : 0;
    }

    public static int musicTrack() {
        return CallDispatcher.mode() < 0 ? Music.track : 0;
    }

    /**
     * Every argument is cast to the type Logger.logp expects; level can come from warningLevel,
     * which itself gives null when code() is 0 or less.
     */
    public static void logp(Object logger, Object level, Object sourceClass, Object sourceMethod, Object message,
            Object thrown) {
        if (Helpers.phase() < 0) {
            ((Logger) logger).logp((Level) level, (String) sourceClass, (String) sourceMethod, (String) message,
                    (Throwable) thrown);
        }
    }

    /**
     * A static HUD draw; unlike drawHudIcon it takes no Hud instance and uses the
     * Predicates.value() guard.
     */
    public static void drawHudOverlay(Object graphics) {
        if (Predicates.value() <= 0) {
            Hud.drawOverlay((DrawCanvas) graphics);
        }
    }

    public static boolean enemyDead(Object enemy) {
        return TextDecoder.flag() > 0 ? ((Enemy) enemy).dead : false;
    }

    public static void stepParticle(Object particle) {
        if (Helpers.phase() < 0) {
            ((Particle) particle).step();
        }
    }

    /**
     * Declares IOException because Socket.close can throw it; when AppChecks.state() is 0 or more
     * the socket stays open and nothing is reported.
     */
    public static void closeSocket(Object socket) throws IOException {
        if (AppChecks.state() < 0) {
            ((Socket) socket).close();
        }
    }

    /**
     * MotionEvent.getX gives the x of the first pointer relative to the view that received the
     * event; the 0.0F fallback is also a valid coordinate.
     */
    public static float eventX(Object event) {
        return ByteHelpers.signal() <= 0 ? ((MotionEvent) event).getX() : 0.0F;
    }

    public static int actorMaxHp(Object actor) {
        return CallDispatcher.mode() <= 0 ? ((Actor) actor).maxHp : 0;
    }

    public static boolean viewRunning() {
        return Predicates.value() <= 0 ? GameView.running : false;
    }

    /**
     * Loads configuration only while Predicates.value() is 0 or less; readers such as frameRate
     * and volume see whatever GameConfig holds, loaded or not.
     */
    public static void loadConfig() {
        if (Predicates.value() <= 0) {
            GameConfig.load();
        }
    }

    /**
     * Uses the static DrawCanvas.getWidth on a BitmapWrapper rather than a method of the image
     * itself.
     */
    public static int imageWidth(Object image) {
        return AppChecks.state() < 0 ? DrawCanvas.getWidth((BitmapWrapper) image) : 0;
    }

    public static int weaponDamage(Object weapon) {
        return AppHelpers.stage() >= 0 ? ((Weapon) weapon).damage : 0;
    }

    public static int attributeValue(Object attribute) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Attribute) attribute).value : 0;
    }

    /**
     * Unwraps a BitmapWrapper to the android Bitmap inside it; getBitmap(BitmapWrapper), getNative
     * and getData all forward here.
     */
    public static Bitmap bitmapOf(Object image) {
        return Predicates.value() < 0 ? ((BitmapWrapper) image).bitmap : null;
    }

    /**
     * Calls getCamera on the scene instance; the static Camera.y read by cameraY is a separate
     * source.
     */
    public static Camera sceneCamera(Object scene) {
        return CallDispatcher.mode() < 0 ? ((Scene) scene).getCamera() : null;
    }

    public static MessageBox sceneMessageBox(Object scene) {
        return Predicates.value() < 0 ? ((Scene) scene).messageBox : null;
    }

    public static short recordValue(Object record) {
        return CallDispatcher.mode() <= 0 ? ((Record) record).value : (short) 0;
    }

    /**
     * The three corners are passed to DrawCanvas.fillTriangle in the order received.
     */
    public static void fillTriangle(Object graphics, int x1, int y1, int x2, int y2, int x3, int y3) {
        if (code() >= 0) {
            ((DrawCanvas) graphics).fillTriangle(x1, y1, x2, y2, x3, y3);
        }
    }

    public static int actorX(Object actor) {
        return TextDecoder.flag() > 0 ? ((Actor) actor).posX : 0;
    }

    public static int bossPhase(Object boss) {
        return AppChecks.state() < 0 ? ((Boss) boss).phase : 0;
    }

    // Opaque predicate value used by the guards in this class.
    public static int code() {
        // XORs a fixed constant with GameUtils.codeOf of a stored string, flipping those bits of
        // whatever codeOf returns. Callers test the result with >= 0 and > 0, so a result of
        // exactly 0 passes one form and fails the other.
        return 0x1ac528 ^ GameUtils.codeOf("\u06e7\u06df\u06e0");
    }

    public static int[] screenScores() {
        return AppHelpers.stage() >= 0 ? GameScreen.scores : null;
    }

    public static int actorY(Object actor) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Actor) actor).posY : 0;
    }

    /**
     * Parcel.readInt reads four bytes at the current position and advances it, so reads must
     * follow the same order as the matching writes.
     */
    public static int readInt(Object parcel) {
        return ByteHelpers.signal() < 0 ? ((Parcel) parcel).readInt() : 0;
    }

    public static void drawHudIcon(Object hud, Object graphics, Object image) {
        if (CallDispatcher.mode() < 0) {
            ((Hud) hud).drawIcon((DrawCanvas) graphics, (BitmapWrapper) image);
        }
    }

    /**
     * Returns the combo's steps array itself, so changes made by the caller are visible through
     * the Combo.
     */
    public static int[] comboSteps(Object combo) {
        return TextDecoder.flag() > 0 ? ((Combo) combo).steps : null;
    }

    /**
     * Passes the target position to Actor.moveTo; whether the actor jumps or travels there is
     * decided by that method.
     */
    public static void moveActor(Object actor, int x, int y) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((Actor) actor).moveTo(x, y);
        }
    }

    public static String statusText() {
        return Predicates.value() < 0 ? Texts.statusText : null;
    }

    public static boolean vibrationEnabled() {
        return ByteHelpers.signal() <= 0 ? Options.vibration : false;
    }

    public static int actorDirection(Object actor) {
        return ByteHelpers.signal() <= 0 ? ((Actor) actor).direction : 0;
    }

    public static int playerGold() {
        return Helpers.phase() < 0 ? PlayScreen.gold : 0;
    }

    public static int hitboxTop(Object hitbox) {
        return TextDecoder.flag() >= 0 ? ((Hitbox) hitbox).top : 0;
    }

    public static BitmapWrapper cursorImage() {
        return PlatformHelpers.tier() < 0 ? PlayScreen.cursorImage : null;
    }

    /**
     * text must be a String; index is handed to Scene.setText unchecked.
     */
    public static void setSceneText(Object scene, int index, Object text) {
        if (GameUtils.rank() >= 0) {
            ((Scene) scene).setText(index, (String) text);
        }
    }

    public static int nodeX(Object node) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Node) node).x : 0;
    }

    /**
     * Static draw in PlayScreen, with the coordinates before the actor, unlike drawActor(Object,
     * Object), which calls the actor's own draw.
     */
    public static void drawActorAt(Object graphics, int x, int y, Object actor) {
        if (Predicates.value() < 0) {
            PlayScreen.drawActor((DrawCanvas) graphics, x, y, (Actor) actor);
        }
    }

    public static void openShop(Object shop) {
        if (AppHelpers.stage() >= 0) {
            ((Shop) shop).open();
        }
    }

    /**
     * Returns Motion.pendingList itself, behind a strict code() > 0 test, whereas activeMotions
     * accepts code() equal to 0.
     */
    public static ObjectList pendingMotions() {
        return code() > 0 ? Motion.pendingList : null;
    }

    /**
     * text is cast to String; a failed Predicates.value() < 0 test drops the message silently.
     */
    public static void sendText(Object session, Object text) {
        if (Predicates.value() < 0) {
            ((Session) session).sendText((String) text);
        }
    }

    public static int statBonus(Object stat) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Stat) stat).bonus : 0;
    }

    public static BitmapWrapper frameImage() {
        return code() >= 0 ? PlayScreen.frameImage : null;
    }

    public static String[] sceneLines(Object scene) {
        return Predicates.value() < 0 ? ((Scene) scene).lines : null;
    }

    public static void drawEffect(Object effect, Object graphics) {
        if (AppChecks.state() <= 0) {
            ((Effect) effect).draw((DrawCanvas) graphics);
        }
    }

    /**
     * Hands back Level.WARNING for logp only while code() is strictly positive, and null
     * otherwise.
     */
    public static Level warningLevel() {
        return code() > 0 ? Level.WARNING : null;
    }

    public static boolean actorAlive(Object actor) {
        return AppChecks.state() <= 0 ? ((Actor) actor).alive : false;
    }

    /**
     * The game core tick is read from a static field; coreDelay reads the delay behind a different
     * guard.
     */
    public static int coreTick() {
        return code() >= 0 ? GameCore.tick : 0;
    }

    public static int screenSelection() {
        return ByteHelpers.signal() <= 0 ? GameScreen.selection : 0;
    }

    /**
     * Forwards to the billing service with oldSkus as a raw List; the resulting Bundle is null
     * when CallDispatcher.mode() is positive, so callers must check it before reading any entry.
     */
    public static Bundle buyIntentToReplaceSkus(Object service, int apiVersion, Object packageName, Object oldSkus,
            Object newSku, Object type, Object developerPayload) {
        return CallDispatcher.mode() <= 0
                ? ((BillingService) service).getBuyIntentToReplaceSkus(apiVersion, (String) packageName,
                        (List) oldSkus, (String) newSku, (String) type, (String) developerPayload) : null;
    }

    /**
     * Canvas.scale with a pivot scales around (px, py): with sx = 2 and pivot (10, 10), the point
     * (15, 10) maps to (10 + (15 − 10) × 2, 10) = (20, 10).
     */
    public static void scaleCanvas(Object canvas, float sx, float sy, float px, float py) {
        if (Helpers.phase() <= 0) {
            ((Canvas) canvas).scale(sx, sy, px, py);
        }
    }

    /**
     * Reads GameCore.delay while PlatformHelpers.tier() is negative; the 0 fallback would read as
     * no delay at all.
     */
    public static int coreDelay() {
        return PlatformHelpers.tier() < 0 ? GameCore.delay : 0;
    }

    public static void stopActor(Object actor) {
        if (ByteHelpers.signal() < 0) {
            ((Actor) actor).stop();
        }
    }

    /**
     * Reads the shop's selected index; 0 is both the fallback and a valid first entry.
     */
    public static int shopSelection(Object shop) {
        return code() >= 0 ? ((Shop) shop).selected : 0;
    }

    public static int timeLeft() {
        return TextDecoder.flag() > 0 ? PlayScreen.timeLeft : 0;
    }

    public static BitmapWrapper bossImage() {
        return AppHelpers.stage() > 0 ? Boss.image : null;
    }

    public static Path screenPath(Object screen) {
        return Predicates.value() < 0 ? ((PlayScreen) screen).path : null;
    }

    /**
     * Calls GameScreen.isReady statically, so it reports on the shared screen state rather than on
     * any instance.
     */
    public static boolean screenReady() {
        return GameUtils.rank() > 0 ? GameScreen.isReady() : false;
    }

    public static void finishBattle(Object battle) {
        if (AppChecks.state() <= 0) {
            ((Battle) battle).finish();
        }
    }

    /**
     * Stops every sound through SoundPlayer only while PlatformHelpers.tier() is negative;
     * pauseSounds, resumeSounds and setMuted each use another guard.
     */
    public static void stopAllSounds() {
        if (PlatformHelpers.tier() < 0) {
            SoundPlayer.stopAll();
        }
    }

    public static int npcId(Object npc) {
        return CallDispatcher.mode() < 0 ? ((Npc) npc).id : 0;
    }

    public static int actorAttack(Object actor) {
        return TextDecoder.flag() > 0 ? ((Actor) actor).attack : 0;
    }

    public static int viewWidth() {
        return CallDispatcher.mode() < 0 ? GameScreen.viewWidth : 0;
    }

    /**
     * Returns the layout params object held by the GameEditText, so changes to it affect that
     * field directly; getLayoutParams forwards here.
     */
    public static RelativeLayout.LayoutParams layoutParamsOf(Object editText) {
        return Helpers.phase() <= 0 ? ((GameEditText) editText).layoutParams : null;
    }

    public static BitmapWrapper spriteSheet() {
        return TextDecoder.flag() > 0 ? Sprite.sheet : null;
    }

    public static int difficulty() {
        return CallDispatcher.mode() <= 0 ? GameConfig.difficulty : 0;
    }

    public static void clearActor(Object actor) {
        if (PlatformHelpers.tier() < 0) {
            ((Actor) actor).clear();
        }
    }

    /**
     * Passes min and max to NumberUtil.randomBetween unchanged; the fallback 0 may lie outside the
     * requested range.
     */
    public static int randomBetween(int min, int max) {
        return PlatformHelpers.tier() <= 0 ? NumberUtil.randomBetween(min, max) : 0;
    }

    /**
     * name must be a String; the lookup is Motion.exists and false is returned when
     * ByteHelpers.signal() is positive.
     */
    public static boolean motionExists(Object name) {
        return ByteHelpers.signal() <= 0 ? Motion.exists((String) name) : false;
    }

    public static void pauseSounds() {
        if (GameUtils.rank() > 0) {
            SoundPlayer.pause();
        }
    }

    public static boolean viewReady(Object view) {
        return Helpers.phase() < 0 ? ((GameView) view).isReady() : false;
    }

    /**
     * Calls collidesWith on the first actor with the second, so the test is made from the first
     * actor's point of view.
     */
    public static boolean actorsCollide(Object actor, Object other) {
        return TextDecoder.flag() > 0 ? ((Actor) actor).collidesWith((Actor) other) : false;
    }

    /**
     * Returns whatever HitboxTable.all() gives; actorHitboxes reads a single actor's array
     * instead.
     */
    public static Hitbox[] allHitboxes() {
        return GameUtils.rank() >= 0 ? HitboxTable.all() : null;
    }

    public static String[][] tableRows() {
        return code() > 0 ? Texts.tableRows : null;
    }

    public static boolean firstRun() {
        return PlatformHelpers.tier() < 0 ? GameConfig.firstRun : false;
    }

    /**
     * Input.reset runs while ByteHelpers.signal() is negative; clearInput calls Input.clear behind
     * AppChecks.state() instead.
     */
    public static void resetInput() {
        if (ByteHelpers.signal() < 0) {
            Input.reset();
        }
    }

    /**
     * Removes from an ObjectList; removeAt further down removes from a Vector behind gate().
     */
    public static void removeElementAt(Object list, int index) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((ObjectList) list).removeElementAt(index);
        }
    }

    public static boolean profileLoaded(Object profile) {
        return CallDispatcher.mode() < 0 ? ((Profile) profile).loaded : false;
    }

    public static int actorDefense(Object actor) {
        return code() >= 0 ? ((Actor) actor).defense : 0;
    }

    public static boolean actorVisible(Object actor) {
        return AppHelpers.stage() > 0 ? ((Actor) actor).visible : false;
    }

    public static void launchProjectile(Object projectile) {
        if (GameUtils.rank() >= 0) {
            ((Projectile) projectile).launch();
        }
    }

    /**
     * Reseeds NumberUtil, which changes what later randomBetween and randomBelow calls return.
     */
    public static void reseedRandom() {
        if (PlatformHelpers.tier() <= 0) {
            NumberUtil.reseed();
        }
    }

    public static int sceneIndex(Object scene) {
        return code() >= 0 ? ((Scene) scene).index : 0;
    }

    public static void selectBattleAction(Object battle, int action) {
        if (AppChecks.state() < 0) {
            ((Battle) battle).selectAction(action);
        }
    }

    public static int effectCount() {
        return ByteHelpers.signal() <= 0 ? Fx.count : 0;
    }

    /**
     * Returns SaveData.buffer itself; bytes written into it by the caller change the shared
     * buffer.
     */
    public static byte[] saveBuffer() {
        return PlatformHelpers.tier() <= 0 ? SaveData.buffer : null;
    }

    /**
     * animationFrames, animationTimings and animationOffsets read three arrays of the same
     * AnimationData; the first two accept a TextDecoder.flag() of 0, animationOffsets does not.
     */
    public static short[] animationFrames(Object animation) {
        return TextDecoder.flag() >= 0 ? ((AnimationData) animation).frames : null;
    }

    public static BitmapWrapper popupBackground() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Popup.background : null;
    }

    public static void startTutorial() {
        if (CallDispatcher.mode() <= 0) {
            Tutorial.start();
        }
    }

    public static String[] npcLines(Object npc) {
        return PlatformHelpers.tier() < 0 ? ((Npc) npc).lines : null;
    }

    public static int viewHeight() {
        return Helpers.phase() < 0 ? GameScreen.viewHeight : 0;
    }

    /**
     * Collision.check receives the projectile; any effect of a hit happens inside that call.
     */
    public static void checkCollision(Object projectile) {
        if (GameUtils.rank() >= 0) {
            Collision.check((Projectile) projectile);
        }
    }

    /**
     * The last activity time is a long static field of Session; 0L is the fallback when
     * AppHelpers.stage() is 0 or less.
     */
    public static long lastActivity() {
        return AppHelpers.stage() > 0 ? Session.lastActivity : 0L;
    }

    /**
     * x and y are passed to PlayScreen.handleTouch as ints, so any float coordinates from eventX
     * must be converted by the caller.
     */
    public static void handleTouch(Object screen, int x, int y) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((PlayScreen) screen).handleTouch(x, y);
        }
    }

    public static String[] activityStrings() {
        return PlatformHelpers.tier() < 0 ? MainActivity.stringTable : null;
    }

    public static boolean effectsPlaying() {
        return GameUtils.rank() > 0 ? Fx.isPlaying() : false;
    }

    /**
     * Parcel.readException throws the exception recorded in a reply parcel, so it must run after a
     * transaction and before reading any result from that reply.
     */
    public static void readException(Object parcel) {
        if (CallDispatcher.mode() < 0) {
            ((Parcel) parcel).readException();
        }
    }

    /**
     * Calls getLogicalWidth on the GameView, which may differ from viewWidth, the static
     * GameScreen field.
     */
    public static int viewWidthOf(Object view) {
        return AppHelpers.stage() > 0 ? ((GameView) view).getLogicalWidth() : 0;
    }

    public static String errorText() {
        return code() > 0 ? Texts.errorText : null;
    }

    public static BitmapWrapper backgroundImage(Object background) {
        return AppChecks.state() < 0 ? ((Background) background).image : null;
    }

    /**
     * MediaPlayer.prepare blocks until the player is ready and can throw IOException; on a failed
     * AppHelpers.stage() test the player is left unprepared.
     */
    public static void preparePlayer(Object player) throws IOException {
        if (AppHelpers.stage() >= 0) {
            ((MediaPlayer) player).prepare();
        }
    }

    /**
     * Vector.firstElement throws NoSuchElementException on an empty vector; getEntry and pickEntry
     * check isEmpty before calling this.
     */
    public static Object firstOf(Object vector) {
        return GameUtils.rank() >= 0 ? ((Vector) vector).firstElement() : null;
    }

    public static int boxHeight(Object box) {
        return GameUtils.rank() >= 0 ? ((Box) box).height : 0;
    }

    public static Equipment actorEquipment(Object actor) {
        return AppHelpers.stage() > 0 ? ((Actor) actor).equipment : null;
    }

    public static BitmapWrapper sceneTileset() {
        return CallDispatcher.mode() < 0 ? Scene.tileset : null;
    }

    public static String spriteName(Object sprite) {
        return Predicates.value() <= 0 ? ((Sprite) sprite).name : null;
    }

    /**
     * Profile.playerName is static; it is returned only while code() is 0 or more.
     */
    public static String profileName() {
        return code() >= 0 ? Profile.playerName : null;
    }

    public static int battleTurn() {
        return Predicates.value() <= 0 ? Battle.turn : 0;
    }

    public static int messagePage(Object messageBox) {
        return code() > 0 ? ((MessageBox) messageBox).page : 0;
    }

    public static boolean transitionDone(Object transition) {
        return CallDispatcher.mode() <= 0 ? ((Transition) transition).isDone() : false;
    }

    /**
     * With a null text this throws NullPointerException once stage() is positive; a null other is
     * handled by String.equalsIgnoreCase and gives false.
     */
    public static boolean equalsIgnoreCase(Object text, Object other) {
        return AppHelpers.stage() > 0 ? ((String) text).equalsIgnoreCase((String) other) : false;
    }

    public static void initActor(Object actor) {
        if (Predicates.value() < 0) {
            ((Actor) actor).init();
        }
    }

    /**
     * Wraps the write so a checked exception from writeUTF reaches the caller without being
     * declared here.
     */
    public static void writeString(Object out, Object text) {
        try {
            // writeUTF writes a two-byte length followed by modified UTF-8, and fails for text
            // whose encoded form exceeds 65535 bytes.
            if (PlatformHelpers.tier() < 0) {
                ((DataOutputStream) out).writeUTF((String) text);
            }
        } catch (Throwable undeclared) {
            // rethrow never returns, since it throws the caught Throwable itself; the outer throw
            // is there only so the catch block ends without a return value.
            throw rethrow(undeclared);
        }
    }

    public static boolean questCompleted(Object quest) {
        return Predicates.value() < 0 ? ((Quest) quest).completed : false;
    }

    public static void closeReader(Object reader) throws IOException {
        if (AppChecks.state() <= 0) {
            ((BufferedReader) reader).close();
        }
    }

    /**
     * value is stored as an Object under the index; no cast is made, so the Scene decides what it
     * accepts.
     */
    public static void putInScene(Object scene, int index, Object value) {
        if (Helpers.phase() <= 0) {
            ((Scene) scene).put(index, value);
        }
    }

    public static void startFade(Object fader) {
        if (Predicates.value() <= 0) {
            ((Fader) fader).start();
        }
    }

    public static BitmapWrapper actorImage() {
        return TextDecoder.flag() > 0 ? Actor.sharedImage : null;
    }

    /**
     * Vector.addElement appends at the end; add, addItem, addParticle, push and register all
     * arrive here and share this code() >= 0 guard.
     */
    public static void addElement(Object vector, Object element) {
        if (code() >= 0) {
            ((Vector) vector).addElement(element);
        }
    }

    public static void executeJob(Object job) {
        if (AppHelpers.stage() > 0) {
            ((Job) job).execute();
        }
    }

    public static int projectileSpeed(Object projectile) {
        return Helpers.phase() < 0 ? ((Projectile) projectile).speed : 0;
    }

    public static int battleRound() {
        return AppHelpers.stage() > 0 ? Battle.round : 0;
    }

    public static String tipText() {
        return AppHelpers.stage() > 0 ? Texts.tipText : null;
    }

    /**
     * bound is passed to NumberUtil.random; 0 is returned when AppHelpers.stage() is 0 or less.
     */
    public static int randomBelow(int bound) {
        return AppHelpers.stage() > 0 ? NumberUtil.random(bound) : 0;
    }

    public static byte effectMode() {
        return TextDecoder.flag() > 0 ? Fx.mode : (byte) 0;
    }

    public static String warningText() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Texts.warningText : null;
    }

    public static int actorLevel(Object actor) {
        return GameUtils.rank() >= 0 ? ((Actor) actor).level : 0;
    }

    public static void closeMessage(Object messageBox) {
        if (TextDecoder.flag() > 0) {
            ((MessageBox) messageBox).close();
        }
    }

    /**
     * Calendar.getTime gives a new Date for the calendar's current instant.
     */
    public static Date timeOf(Object calendar) {
        return GameUtils.rank() >= 0 ? ((Calendar) calendar).getTime() : null;
    }

    public static void playCutscene(Object cutscene) {
        if (AppHelpers.stage() >= 0) {
            ((Cutscene) cutscene).play();
        }
    }

    public static String infoText() {
        return AppHelpers.stage() > 0 ? Texts.infoText : null;
    }

    public static int actorExp(Object actor) {
        return PlatformHelpers.tier() <= 0 ? ((Actor) actor).exp : 0;
    }

    public static void spawnEffect(int kind, int x, int y) {
        if (GameUtils.rank() >= 0) {
            Fx.spawn(kind, x, y);
        }
    }

    /**
     * Returns the GameCore instance from getInstance while PlatformHelpers.tier() is 0 or less.
     */
    public static GameCore gameCore() {
        return PlatformHelpers.tier() <= 0 ? GameCore.getInstance() : null;
    }

    public static GameMode storyMode() {
        return Helpers.phase() <= 0 ? GameMode.story : null;
    }

    public static int comboCount() {
        return Predicates.value() <= 0 ? PlayScreen.comboCount : 0;
    }

    public static String productSku(Object product) {
        return Predicates.value() <= 0 ? ((Product) product).sku : null;
    }

    /**
     * File.listFiles returns null when the path is not a directory or cannot be read, so a null
     * here does not always mean the guard failed.
     */
    public static File[] listFiles(Object directory) {
        return AppHelpers.stage() >= 0 ? ((File) directory).listFiles() : null;
    }

    public static byte menuState() {
        return ByteHelpers.signal() < 0 ? PlayScreen.menuState : (byte) 0;
    }

    public static int glyphWidth(Object glyph) {
        return code() > 0 ? ((Glyph) glyph).width : 0;
    }

    public static int actorSpeed(Object actor) {
        return Helpers.phase() <= 0 ? ((Actor) actor).speed : 0;
    }

    public static int screenCursor(Object screen) {
        return Predicates.value() <= 0 ? ((PlayScreen) screen).cursor : 0;
    }

    public static int progressValue(Object bar) {
        return Helpers.phase() < 0 ? ((ProgressBar) bar).progress : 0;
    }

    public static boolean tileSolid(Object tile) {
        return CallDispatcher.mode() <= 0 ? ((Tile) tile).solid : false;
    }

    public static String labelText() {
        return code() > 0 ? Texts.labelText : null;
    }

    public static void drawActor(Object actor, Object graphics) {
        if (AppChecks.state() < 0) {
            ((Actor) actor).draw((DrawCanvas) graphics);
        }
    }

    /**
     * code is a short; GlyphTable.lookup decides what an unknown code gives.
     */
    public static Glyph glyphFor(short code) {
        return AppHelpers.stage() > 0 ? GlyphTable.lookup(code) : null;
    }

    public static int screenOffsetX() {
        return ByteHelpers.signal() < 0 ? GameScreen.offsetX : 0;
    }

    public static float eventY(Object event) {
        return CallDispatcher.mode() <= 0 ? ((MotionEvent) event).getY() : 0.0F;
    }

    /**
     * Returns the IntentSender of a PendingIntent, the form startIntentSenderForResult takes.
     */
    public static IntentSender intentSenderOf(Object pendingIntent) {
        return CallDispatcher.mode() < 0 ? ((PendingIntent) pendingIntent).getIntentSender() : null;
    }

    public static Sprite layerSprite(Object layer) {
        return TextDecoder.flag() > 0 ? ((Layer) layer).sprite : null;
    }

    public static int actorFrame(Object actor) {
        return Helpers.phase() < 0 ? ((Actor) actor).frame : 0;
    }

    public static void removeAllElements(Object list) {
        if (PlatformHelpers.tier() < 0) {
            ((ObjectList) list).removeAllElements();
        }
    }

    /**
     * key is cast to String; a missing key gives null from Bundle.getParcelable, the same as a
     * failed guard.
     */
    public static Parcelable parcelableOf(Object bundle, Object key) {
        return AppChecks.state() < 0 ? ((Bundle) bundle).getParcelable((String) key) : null;
    }

    public static void showSplash() {
        if (AppHelpers.stage() > 0) {
            Splash.show();
        }
    }

    public static void resetHud() {
        if (PlatformHelpers.tier() <= 0) {
            Hud.reset();
        }
    }

    /**
     * fighterBody, fighterPortrait, fighterEffect, getIcon, getName and getDirIndex each read a
     * different field of a Fighter.
     */
    public static Sprite fighterBody(Object fighter) {
        return Predicates.value() <= 0 ? ((Fighter) fighter).bodySprite : null;
    }

    public static GameMode versusMode() {
        return GameUtils.rank() >= 0 ? GameMode.versus : null;
    }

    public static short moveCost(Object move) {
        return TextDecoder.flag() > 0 ? ((Move) move).cost : (short) 0;
    }

    public static String[] helpLines() {
        return GameUtils.rank() > 0 ? Texts.helpLines : null;
    }

    public static int arenaSize(Object arena) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Arena) arena).size : 0;
    }

    public static String[] sceneTitles(Object scene) {
        return ByteHelpers.signal() < 0 ? ((Scene) scene).titles : null;
    }

    public static Attribute actorAttribute(Object actor) {
        return AppChecks.state() < 0 ? ((Actor) actor).attribute : null;
    }

    public static Move[] allMoves() {
        return GameUtils.rank() > 0 ? PlayScreen.moves : null;
    }

    public static boolean popupOpen(Object popup) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Popup) popup).isOpen() : false;
    }

    public static boolean triggerFired(Object trigger) {
        return TextDecoder.flag() >= 0 ? ((Trigger) trigger).fired : false;
    }

    public static int scorePoints(Object score) {
        return AppHelpers.stage() > 0 ? ((Score) score).points : 0;
    }

    public static int livesLeft() {
        return TextDecoder.flag() >= 0 ? PlayScreen.lives : 0;
    }

    public static boolean gameOver() {
        return GameUtils.rank() >= 0 ? PlayScreen.gameOver : false;
    }

    public static int[] rowHeights() {
        return CallDispatcher.mode() < 0 ? GameScreen.rowHeights : null;
    }

    /**
     * Calls PlayScreen.currentState rather than reading a field; the result is a byte and 0 is the
     * fallback.
     */
    public static byte playState() {
        return CallDispatcher.mode() <= 0 ? PlayScreen.currentState() : (byte) 0;
    }

    public static Portrait fighterPortrait(Object fighter) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Fighter) fighter).portrait : null;
    }

    public static int actorWidth(Object actor) {
        return GameUtils.rank() > 0 ? ((Actor) actor).width : 0;
    }

    public static int[] columnWidths() {
        return AppHelpers.stage() > 0 ? GameScreen.columnWidths : null;
    }

    public static String titleText() {
        return AppChecks.state() < 0 ? Texts.titleText : null;
    }

    public static String subtitleText() {
        return Helpers.phase() < 0 ? Texts.subtitleText : null;
    }

    public static short projectileKind(Object projectile) {
        return PlatformHelpers.tier() < 0 ? ((Projectile) projectile).kind : (short) 0;
    }

    public static void stopMusic() {
        if (CallDispatcher.mode() < 0) {
            Music.stop();
        }
    }

    public static void beginTransition(Object transition) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((Transition) transition).begin();
        }
    }

    public static byte[] packetPayload(Object packet) {
        return AppHelpers.stage() >= 0 ? ((Packet) packet).payload : null;
    }

    public static int clockElapsed() {
        return PlatformHelpers.tier() < 0 ? Clock.elapsed : 0;
    }

    public static int sceneWidth(Object scene) {
        return AppChecks.state() < 0 ? ((Scene) scene).width : 0;
    }

    public static void layoutBox(Object box, int x, int y, int width, int height, int style, int color,
            boolean filled) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((Box) box).layout(x, y, width, height, style, color, filled);
        }
    }

    public static int[] itemCounts() {
        return Predicates.value() < 0 ? GameScreen.itemCounts : null;
    }

    public static String buttonText() {
        return AppHelpers.stage() >= 0 ? Texts.buttonText : null;
    }

    public static boolean playPaused() {
        return Helpers.phase() < 0 ? PlayScreen.paused : false;
    }

    /**
     * String.hashCode gives s[0]·31^(n−1) + … + s[n−1]; for "ab" that is 97 × 31 + 98 = 3105. A
     * null text throws once rank() is positive.
     */
    public static int hashOf(Object text) {
        return GameUtils.rank() > 0 ? ((String) text).hashCode() : 0;
    }

    public static void setToggle(Object toggle, boolean on) {
        if (CallDispatcher.mode() < 0) {
            ((Toggle) toggle).set(on);
        }
    }

    /**
     * Bundle.get returns the raw Object stored under the key, or null when there is none.
     */
    public static Object mapValue(Object bundle, Object key) {
        return GameUtils.rank() >= 0 ? ((Bundle) bundle).get((String) key) : null;
    }

    public static boolean[] boolArray() {
        return Predicates.value() <= 0 ? GameScreen.bools : null;
    }

    public static int[] rowOffsets() {
        return code() >= 0 ? GameScreen.rowOffsets : null;
    }

    public static void drawScene(Object scene, Object graphics) {
        if (Predicates.value() <= 0) {
            ((Scene) scene).draw((DrawCanvas) graphics);
        }
    }

    public static void paintScreen(Object graphics) {
        if (ByteHelpers.signal() <= 0) {
            GameScreen.paint((DrawCanvas) graphics);
        }
    }

    public static void drawFrame(Object graphics, int x, int y, int width, int height, boolean filled) {
        if (Helpers.phase() <= 0) {
            ((DrawCanvas) graphics).drawRect(x, y, width, height, filled);
        }
    }

    public static SurfaceHolder holderOf(Object view) {
        return PlatformHelpers.tier() < 0 ? ((GameView) view).holder : null;
    }

    public static int actorType(Object actor) {
        return AppChecks.state() < 0 ? ((Actor) actor).type : 0;
    }

    public static void clearInput() {
        if (AppChecks.state() <= 0) {
            Input.clear();
        }
    }

    public static boolean progressComplete(Object bar) {
        return CallDispatcher.mode() <= 0 ? ((ProgressBar) bar).complete : false;
    }

    public static void setContentView(Object activity, Object view) {
        // setContentView must come after requestWindowFeature; attachTo forwards here.
        if (AppHelpers.stage() > 0) {
            ((Activity) activity).setContentView((View) view);
        }
    }

    public static String bannerText() {
        return ByteHelpers.signal() < 0 ? Texts.bannerText : null;
    }

    /**
     * Calls MainActivity.getHandler with the activity; threadName forwards here.
     */
    public static Handler handlerOf(Object activity) {
        return AppHelpers.stage() > 0 ? MainActivity.getHandler((MainActivity) activity) : null;
    }

    public static String[] textBoxLines(Object textBox) {
        return ByteHelpers.signal() < 0 ? ((TextBox) textBox).lines : null;
    }

    public static BitmapWrapper spriteImage(Object sprite) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Sprite) sprite).image : null;
    }

    /**
     * Parcel.writeStringList writes the element count followed by each string, and the reader must
     * use the matching list read in the same order.
     */
    public static void writeStringList(Object parcel, Object list) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((Parcel) parcel).writeStringList((List) list);
        }
    }

    public static void showScreenMessage(Object message) {
        if (Predicates.value() <= 0) {
            GameScreen.showMessage((String) message);
        }
    }

    /**
     * Activity.requestWindowFeature has to run before setContentView, or the platform throws;
     * enable forwards here.
     */
    public static boolean requestWindowFeature(Object activity, int feature) {
        return code() >= 0 ? ((Activity) activity).requestWindowFeature(feature) : false;
    }

    public static boolean hasMoreElements(Object enumeration) {
        return Helpers.phase() <= 0 ? ((Enumeration) enumeration).hasMoreElements() : false;
    }

    public static int battleEnemyCount() {
        return ByteHelpers.signal() < 0 ? Battle.enemyCount : 0;
    }

    public static int battleState() {
        return GameUtils.rank() > 0 ? Battle.state : 0;
    }

    public static int actorHeight(Object actor) {
        return CallDispatcher.mode() < 0 ? ((Actor) actor).height : 0;
    }

    public static int gridRows(Object grid) {
        return AppChecks.state() < 0 ? ((Grid) grid).rows : 0;
    }

    public static int currentScore() {
        return TextDecoder.flag() >= 0 ? PlayScreen.score : 0;
    }

    public static String summaryText() {
        return TextDecoder.flag() >= 0 ? Texts.summaryText : null;
    }

    public static int[] formationSlots(Object formation) {
        return AppHelpers.stage() > 0 ? ((Formation) formation).slots : null;
    }

    public static void destroyProjectile(Object projectile) {
        if (ByteHelpers.signal() <= 0) {
            ((Projectile) projectile).destroy();
        }
    }

    /**
     * args must already be an Object[]; a single non-array argument fails the cast. String.format
     * uses the default locale.
     */
    public static String format(Object pattern, Object args) {
        return PlatformHelpers.tier() < 0 ? String.format((String) pattern, (Object[]) args) : null;
    }

    public static void initNumbers() {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            NumberUtil.init();
        }
    }

    public static BitmapWrapper effectImage() {
        return Helpers.phase() <= 0 ? Effect.image : null;
    }

    public static short profileRank() {
        return AppChecks.state() <= 0 ? Profile.rank : (short) 0;
    }

    /**
     * lastTime is a long field of the actor; 0L is returned when code() is negative.
     */
    public static long actorLastTime(Object actor) {
        return code() >= 0 ? ((Actor) actor).lastTime : 0L;
    }

    public static void sendInts(Object session, int first, int second) {
        if (CallDispatcher.mode() <= 0) {
            ((Session) session).sendInts(first, second);
        }
    }

    public static boolean musicEnabled() {
        return PlatformHelpers.tier() <= 0 ? Music.enabled : false;
    }

    public static String detailText() {
        return Helpers.phase() < 0 ? Texts.detailText : null;
    }

    /**
     * Every time alias below (currentMillis, now, stamp, nextLong, randomSeed and the rest) comes
     * here, so when CallDispatcher.mode() is positive all of them return 0L together.
     */
    public static long currentTimeMillis() {
        return CallDispatcher.mode() <= 0 ? System.currentTimeMillis() : 0L;
    }

    public static boolean actorsPaused() {
        return AppHelpers.stage() >= 0 ? Actor.paused : false;
    }

    public static short actorId(Object actor) {
        return ByteHelpers.signal() < 0 ? (short) ((Actor) actor).id : (short) 0;
    }

    /**
     * AsyncTask.execute returns the task itself; it must be called on the main thread, and a task
     * that has already run throws IllegalStateException.
     */
    public static AsyncTask executeTask(Object task, Object params) {
        return Predicates.value() <= 0 ? ((AsyncTask) task).execute((Object[]) params) : null;
    }

    public static void advanceProgress(Object bar) {
        if (Predicates.value() <= 0) {
            ((ProgressBar) bar).advance();
        }
    }

    public static BitmapWrapper hudImage() {
        return AppChecks.state() < 0 ? PlayScreen.hudImage : null;
    }

    public static byte actorTeam(Object actor) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Actor) actor).team : (byte) 0;
    }

    /**
     * Calendar.getInstance creates a new calendar set to the current time in the default zone on
     * every call.
     */
    public static Calendar calendar() {
        return Helpers.phase() < 0 ? Calendar.getInstance() : null;
    }

    public static int hitboxWidth(Object hitbox) {
        return ByteHelpers.signal() < 0 ? ((Hitbox) hitbox).width : 0;
    }

    public static String greetingText() {
        return AppChecks.state() < 0 ? Texts.greetingText : null;
    }

    public static void setGauge(Object gauge, int value) {
        if (ByteHelpers.signal() <= 0) {
            ((Gauge) gauge).setValue(value);
        }
    }

    public static BitmapWrapper iconImage() {
        return code() > 0 ? PlayScreen.iconImage : null;
    }

    public static void arrangeFormation(Object formation) {
        if (AppChecks.state() <= 0) {
            ((Formation) formation).arrange();
        }
    }

    public static void drawRegion(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        // Used by drawBitmap and the other region draws, so each of them needs Helpers.phase()
        // strictly below 0.
        if (Helpers.phase() < 0) {
            ((DrawCanvas) graphics).drawBitmapTransformed((BitmapWrapper) image, srcX, srcY, width, height, transform, x, y,
                    anchor);
        }
    }

    public static String messageText(Object message) {
        return PlatformHelpers.tier() < 0 ? ((Message) message).text : null;
    }

    public static int highestOneBit(int value) {
        // Keeps only the top set bit: 100 gives 64, 0 gives 0, and any negative value gives
        // Integer.MIN_VALUE. check(int) forwards here.
        return ByteHelpers.signal() <= 0 ? Integer.highestOneBit(value) : 0;
    }

    public static boolean victory() {
        return Helpers.phase() <= 0 ? PlayScreen.victory : false;
    }

    public static void startShake(Object shaker) {
        if (CallDispatcher.mode() < 0) {
            ((Shaker) shaker).start();
        }
    }

    /**
     * Runtime.getRuntime returns the single Runtime object of the process.
     */
    public static Runtime runtime() {
        return Predicates.value() <= 0 ? Runtime.getRuntime() : null;
    }

    public static String farewellText() {
        return AppChecks.state() <= 0 ? Texts.farewellText : null;
    }

    public static byte actorSide(Object actor) {
        return ByteHelpers.signal() <= 0 ? ((Actor) actor).side : (byte) 0;
    }

    public static int sceneHeight(Object scene) {
        return Predicates.value() < 0 ? ((Scene) scene).height : 0;
    }

    public static boolean tutorialDone() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? PlayScreen.tutorialDone : false;
    }

    /**
     * font and maxWidth are passed to TextMetrics.measure with text cast to String; 0 is returned
     * when Predicates.value() is 0 or more.
     */
    public static int measureText(int font, int maxWidth, Object text) {
        return Predicates.value() < 0 ? TextMetrics.measure(font, maxWidth, (String) text) : 0;
    }

    public static boolean formationFull(Object formation) {
        return TextDecoder.flag() > 0 ? ((Formation) formation).isFull() : false;
    }

    /**
     * WindowManager.getDefaultDisplay gives the display the window manager belongs to;
     * getDefaultDisplay forwards here.
     */
    public static Display displayOf(Object windowManager) {
        return AppChecks.state() < 0 ? ((WindowManager) windowManager).getDefaultDisplay() : null;
    }

    public static void runStartup() {
        if (TextDecoder.flag() > 0) {
            Startup.run();
        }
    }

    public static String confirmText() {
        return ByteHelpers.signal() <= 0 ? Texts.confirmText : null;
    }

    public static BitmapWrapper buttonImage() {
        return PlatformHelpers.tier() < 0 ? PlayScreen.buttonImage : null;
    }

    public static void closePopup(Object popup) {
        if (PlatformHelpers.tier() <= 0) {
            ((Popup) popup).close();
        }
    }

    public static boolean textBoxFinished(Object textBox) {
        return TextDecoder.flag() >= 0 ? ((TextBox) textBox).finished : false;
    }

    public static void clearCallbacks() {
        if (AppHelpers.stage() > 0) {
            Callback.clear();
        }
    }

    public static void setParticleColors(Object particle, Object colors) {
        if (Predicates.value() < 0) {
            ((Particle) particle).setColors((int[]) colors);
        }
    }

    /**
     * data must be a byte[]; length is passed separately, so it is TextMetrics-independent and
     * left to Session.sendData to respect.
     */
    public static void sendData(Object session, byte type, int length, Object data) {
        if (Predicates.value() < 0) {
            ((Session) session).sendData(type, length, (byte[]) data);
        }
    }

    public static ObjectList sceneObjects(Object scene) {
        return AppChecks.state() <= 0 ? ((Scene) scene).objects : null;
    }

    public static int nodeY(Object node) {
        return PlatformHelpers.tier() < 0 ? ((Node) node).y : 0;
    }

    public static int[] playStats() {
        return CallDispatcher.mode() <= 0 ? PlayScreen.stats : null;
    }

    public static int actorPower(Object actor) {
        return AppHelpers.stage() > 0 ? ((Actor) actor).power : 0;
    }

    public static boolean popupAnimating(Object popup) {
        return Helpers.phase() <= 0 ? ((Popup) popup).isAnimating() : false;
    }

    public static int playLevel() {
        return PlatformHelpers.tier() <= 0 ? PlayScreen.level : 0;
    }

    public static short equipmentItem(Object equipment) {
        return CallDispatcher.mode() <= 0 ? ((Equipment) equipment).itemId : (short) 0;
    }

    public static boolean bossFight() {
        return GameUtils.rank() > 0 ? PlayScreen.bossFight : false;
    }

    public static boolean missionDone(Object mission) {
        return PlatformHelpers.tier() < 0 ? ((Mission) mission).done : false;
    }

    /**
     * Builds a purchase Bundle through the billing service; the null fallback when Helpers.phase()
     * is 0 or more must be checked before its pending intent is read.
     */
    public static Bundle buyIntent(Object service, int apiVersion, Object packageName, Object sku, Object type,
            Object developerPayload) {
        return Helpers.phase() < 0
                ? ((BillingService) service).getBuyIntent(apiVersion, (String) packageName, (String) sku,
                        (String) type, (String) developerPayload) : null;
    }

    public static long screenStartTime() {
        return ByteHelpers.signal() < 0 ? GameScreen.startTime : 0L;
    }

    public static String cancelText() {
        return AppHelpers.stage() > 0 ? Texts.cancelText : null;
    }

    public static boolean achievementUnlocked(Object achievement) {
        return Helpers.phase() <= 0 ? ((Achievement) achievement).unlocked : false;
    }

    public static ObjectList hudItems() {
        return Helpers.phase() < 0 ? Hud.items : null;
    }

    public static GameMode trainingMode() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? GameMode.training : null;
    }

    public static int[] colorTable() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ColorTable.values : null;
    }

    public static String retryText() {
        return ByteHelpers.signal() < 0 ? Texts.retryText : null;
    }

    public static int panelSelection(Object panel) {
        return GameUtils.rank() >= 0 ? ((Panel) panel).selected : 0;
    }

    public static boolean playSoundEnabled() {
        return AppChecks.state() <= 0 ? PlayScreen.soundEnabled : false;
    }

    /**
     * Reads from an ObjectList with index unchecked; the Vector-based get further down uses gate()
     * instead.
     */
    public static Object elementAt(Object list, int index) {
        return TextDecoder.flag() >= 0 ? ((ObjectList) list).elementAt(index) : null;
    }

    public static String continueText() {
        return CallDispatcher.mode() < 0 ? Texts.continueText : null;
    }

    public static void sendByte(Object session, byte value) {
        if (AppHelpers.stage() > 0) {
            ((Session) session).sendByte(value);
        }
    }

    public static int effectDuration(Object effect) {
        return GameUtils.rank() > 0 ? ((Effect) effect).duration : 0;
    }

    public static int secondsOf(int value) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? TimeFormat.secondsOf(value) : 0;
    }

    public static String loadingText() {
        return PlatformHelpers.tier() < 0 ? Texts.loadingText : null;
    }

    /**
     * Context.getApplicationContext gives the process-wide context, which outlives any single
     * activity.
     */
    public static Context applicationContextOf(Object context) {
        return code() >= 0 ? ((Context) context).getApplicationContext() : null;
    }

    public static void showChoices(Object screen, Object choices, Object callback) {
        if (AppChecks.state() < 0) {
            ((PlayScreen) screen).showChoices((String[]) choices, (Callback) callback);
        }
    }

    public static boolean effectLooping(Object effect) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Effect) effect).looping : false;
    }

    public static int counterValue(Object counter) {
        return Predicates.value() < 0 ? ((Counter) counter).value : 0;
    }

    public static String savingText() {
        return Predicates.value() <= 0 ? Texts.savingText : null;
    }

    public static int paletteSize() {
        return AppChecks.state() <= 0 ? Palette.size : 0;
    }

    public static boolean autoSaveEnabled() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Options.autoSave : false;
    }

    public static Motion actorMotion(Object actor, int index) {
        return code() > 0 ? ((Actor) actor).motionAt(index) : null;
    }

    /**
     * rgb must be an int[] of width × height entries for BitmapWrapper.createRgbImage;
     * createBitmap and create forward here.
     */
    public static BitmapWrapper createRgbImage(Object rgb, int width, int height, boolean alpha) {
        return TextDecoder.flag() >= 0 ? BitmapWrapper.createRgbImage((int[]) rgb, width, height, alpha) : null;
    }

    public static ObjectList actorChildren(Object actor) {
        return Predicates.value() <= 0 ? ((Actor) actor).children : null;
    }

    /**
     * Resizes through GameCore.resize while rank() is strictly positive; a skipped resize leaves
     * the old size in place.
     */
    public static void resizeCore(int width, int height) {
        if (GameUtils.rank() > 0) {
            GameCore.resize(width, height);
        }
    }

    public static String resultText() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Texts.resultText : null;
    }

    public static void disposeScreen(Object screen) {
        if (Helpers.phase() <= 0) {
            ((GameScreen) screen).dispose();
        }
    }

    public static int targetIndex(Object target) {
        return TextDecoder.flag() > 0 ? ((Target) target).index : 0;
    }

    public static Intent intentOf(Object activity) {
        return CallDispatcher.mode() <= 0 ? ((Activity) activity).getIntent() : null;
    }

    public static short bonusAmount(Object bonus) {
        return GameUtils.rank() >= 0 ? ((Bonus) bonus).amount : (short) 0;
    }

    public static MenuItem[] menuItems(Object menu) {
        return PlatformHelpers.tier() < 0 ? ((Menu) menu).items : null;
    }

    public static int[] keyStates() {
        return Predicates.value() <= 0 ? GameCore.keyStates : null;
    }

    /**
     * millis is passed to TimeFormat.format; null is returned when PlatformHelpers.tier() is 0 or
     * more.
     */
    public static String formatTime(long millis) {
        return PlatformHelpers.tier() < 0 ? TimeFormat.format(millis) : null;
    }

    public static int volume() {
        return PlatformHelpers.tier() < 0 ? GameConfig.volume : 0;
    }

    public static void setMuted(boolean muted) {
        if (PlatformHelpers.tier() <= 0) {
            SoundPlayer.setMuted(muted);
        }
    }

    /**
     * event is cast to String and passed with value to Tracker.track.
     */
    public static void track(Object event, int value) {
        if (TextDecoder.flag() >= 0) {
            Tracker.track((String) event, value);
        }
    }

    /** Rows of the kind list: the item count its layout keeps in scrollOffset. */
    public static int itemCount(Object item) {
        // Reads the scrollOffset field of a ListView; state() must be negative or 0 is returned.
        return AppChecks.state() < 0 ? ((ListView) item).scrollOffset : 0;
    }

    public static void openPopup(Object popup) {
        if (ByteHelpers.signal() <= 0) {
            ((Popup) popup).open();
        }
    }

    /**
     * skusBundle must be a Bundle; the reply Bundle is null when Predicates.value() is 0 or more.
     */
    public static Bundle skuDetails(Object service, int apiVersion, Object packageName, Object type,
            Object skusBundle) {
        return Predicates.value() < 0 ? ((BillingService) service).getSkuDetails(apiVersion, (String) packageName,
                (String) type, (Bundle) skusBundle) : null;
    }

    public static int playDifficulty() {
        return Predicates.value() <= 0 ? PlayScreen.difficulty : 0;
    }

    public static int actorScore(Object actor) {
        return ByteHelpers.signal() < 0 ? ((Actor) actor).score : 0;
    }

    public static Reward missionReward(Object mission) {
        return AppChecks.state() <= 0 ? ((Mission) mission).reward : null;
    }

    public static int screenHeight() {
        return code() >= 0 ? ScreenSize.height : 0;
    }

    public static int backgroundScroll(Object background) {
        return TextDecoder.flag() >= 0 ? ((Background) background).scroll : 0;
    }

    public static String[] creditLines() {
        return ByteHelpers.signal() < 0 ? Texts.creditLines : null;
    }

    /**
     * IBinder.queryLocalInterface returns the local object only when the binder lives in the same
     * process, and null otherwise.
     */
    public static IInterface queryLocalInterface(Object binder, Object descriptor) {
        return CallDispatcher.mode() < 0 ? ((IBinder) binder).queryLocalInterface((String) descriptor) : null;
    }

    /**
     * list must be an ArrayList; a plain List of another kind fails the cast.
     */
    public static void putStringArrayList(Object bundle, Object key, Object list) {
        if (Predicates.value() < 0) {
            ((Bundle) bundle).putStringArrayList((String) key, (ArrayList) list);
        }
    }

    public static Hitbox[] actorHitboxes(Object actor) {
        return CallDispatcher.mode() < 0 ? ((Actor) actor).hitboxes : null;
    }

    public static short[] animationTimings(Object animation) {
        return TextDecoder.flag() >= 0 ? ((AnimationData) animation).timings : null;
    }

    public static int countdownRemaining(Object countdown) {
        return AppChecks.state() < 0 ? ((Countdown) countdown).remaining() : 0;
    }

    public static void resumeSounds() {
        if (Helpers.phase() <= 0) {
            SoundPlayer.resume();
        }
    }

    public static int gridColumns(Object grid) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Grid) grid).columns : 0;
    }

    public static short[] animationOffsets(Object animation) {
        return TextDecoder.flag() > 0 ? ((AnimationData) animation).offsets : null;
    }

    public static void nextBattleTurn(Object battle) {
        if (TextDecoder.flag() >= 0) {
            ((Battle) battle).nextTurn();
        }
    }

    /**
     * Static Fx.draw with the position and kind; drawEffect(Object, Object) instead draws one
     * Effect instance.
     */
    public static void drawEffects(Object graphics, int x, int y, int kind) {
        if (code() >= 0) {
            Fx.draw((DrawCanvas) graphics, x, y, kind);
        }
    }

    public static void removeActor(Object actor) {
        if (ByteHelpers.signal() < 0) {
            ((Actor) actor).remove();
        }
    }

    // Decodes a hex string and masks its bytes with a generated string.
    public static String decode(String encoded) {
        // Index for the closing loop.
        int position = 0;
        String alphabet = StringHelpers.blank();
        String mask = StringHelpers.blank();
        // Fifteen passes build two strings in step: alphabet receives StringHelpers.digitOf(index)
        // for index 0 to 14, and mask receives (int)(GameUtils.random() × 10) XOR index, appended
        // in decimal.
        for (int index = 0; index < 15; index++) {
            alphabet = StringHelpers.asString(Helpers.append(Helpers.append(new StringBuffer(),
                    alphabet), StringHelpers.digitOf(index)));
            // A draw of 5 at index 3 appends 5 ^ 3 = 6, one character, while a draw of 7 at index
            // 12 appends 7 ^ 12 = 11, two characters, so mask can be longer than alphabet.
            mask = StringHelpers.asString(StringHelpers.appendInt(Helpers.append(new StringBuffer(),
                    mask), (int) (GameUtils.random() * 10) ^ index));
        }
        // Two input characters make one output byte, so the buffer starts at half the input
        // length; the input must have an even length, or charAt(encoded, index + 1) reads past its
        // end.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(AppChecks.lengthOf(encoded) / 2);
        for (int index = 0; index < AppChecks.lengthOf(encoded); index += 2) {
            // The first character's position in alphabet gives the high four bits and the second's
            // the low four: positions 1 and 2 give (1 << 4) | 2 = 18.
            Helpers.write(stream,
                    CallDispatcher.indexOf(alphabet, CallDispatcher.charAt(encoded, index)) << 4
                    | CallDispatcher.indexOf(alphabet, CallDispatcher.charAt(encoded, index + 1)));
        }
        // Converts the collected bytes to an array, which the masking loop below changes in place.
        byte[] bytes = ByteHelpers.toBytes(stream);
        // probe starts as AppHelpers.decode of keyTable's first entry; while probe has characters,
        // the loop sets it to StringHelpers.blank() and, if that has length 0, to
        // TextDecoder.decode of the second entry.
        String probe = AppHelpers.decode(keyTable(), 0, 1, 1235);
        while (AppChecks.lengthOf(probe) > 0) {
            probe = StringHelpers.blank();
            if (AppChecks.lengthOf(probe) == 0) {
                probe = TextDecoder.decode(keyTable(), 1, 1, 2476);
            }
        }
        // The final probe's length decides how many leading bytes are masked; probeLength must not
        // exceed bytes.length.
        int probeLength = AppChecks.lengthOf(probe);
        // maskLength is taken once, so the modulo below always wraps within the mask.
        int maskLength = AppChecks.lengthOf(mask);
        for (int index = 0; index < probeLength; index++) {
            // Each masked byte is XOR-ed with the mask character at index mod maskLength; with
            // maskLength 17, byte 20 uses mask character 3.
            bytes[index] ^= CallDispatcher.charAt(mask, index % maskLength);
        }
        for (; position < bytes.length; position = AppChecks.lengthOf(StringHelpers.blank()) + 1) {}
        // new String(byte[]) decodes with the platform default charset, UTF-8 on Android.
        return new String(bytes);
    }

    public static Grid playGrid() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? PlayScreen.grid : null;
    }

    public static void sendList(Object session, Object list) {
        if (Helpers.phase() < 0) {
            ((Session) session).sendList((ObjectList) list);
        }
    }

    public static void flushSession(Object session) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((Session) session).flush();
        }
    }

    // Rebuilds a string by XOR-ing each stored value with the key.
    public static String xorDecode(short[] data, int offset, int length, int key) {
        // One char per stored value, from data[offset] to data[offset + length − 1]; a range past
        // the end of data throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // The XOR result is narrowed to char: a stored 5 with key 3 gives char code 6.
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static BitmapWrapper logoImage() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? PlayScreen.logoImage : null;
    }

    public static long min(long first, long second) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Math.min(first, second) : 0L;
    }

    /**
     * Iterator.hasNext does not advance the iterator, so repeated calls give the same answer until
     * next is called.
     */
    public static boolean hasNext(Object iterator) {
        return code() >= 0 ? ((Iterator) iterator).hasNext() : false;
    }

    public static int battleSelection() {
        return code() >= 0 ? Battle.selected : 0;
    }

    public static String versionText() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Texts.versionText : null;
    }

    public static int projectileDamage(Object projectile) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Projectile) projectile).damage : 0;
    }

    public static Arena currentArena() {
        return ByteHelpers.signal() <= 0 ? PlayScreen.arena : null;
    }

    public static Sprite fighterEffect(Object fighter) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Fighter) fighter).effectSprite : null;
    }

    public static String footnoteText() {
        return CallDispatcher.mode() < 0 ? Texts.footnoteText : null;
    }

    /**
     * Reads the entry's value field; 0 is returned while code() is negative.
     */
    public static int entryValue(Object entry) {
        return code() >= 0 ? ((Entry) entry).value : 0;
    }

    public static Store productStore() {
        return TextDecoder.flag() >= 0 ? Product.store : null;
    }

    public static int graphicsColor(Object graphics) {
        return AppHelpers.stage() >= 0 ? ((DrawCanvas) graphics).getColor() : 0;
    }

    public static void incrementCounter(Object counter) {
        if (CallDispatcher.mode() < 0) {
            ((Counter) counter).increment();
        }
    }

    /**
     * Socket.getRemoteSocketAddress gives null for an unconnected socket; addressOf relies on that
     * to return null.
     */
    public static SocketAddress remoteAddressOf(Object socket) {
        return code() >= 0 ? ((Socket) socket).getRemoteSocketAddress() : null;
    }

    public static int effectLimit() {
        return AppChecks.state() < 0 ? Fx.limit : 0;
    }

    public static void fireProjectile(int kind, int x, int y) {
        if (AppChecks.state() <= 0) {
            // Fires through the static Projectile.fire with kind and position while
            // AppChecks.state() is 0 or less.
            Projectile.fire(kind, x, y);
        }
    }

    public static int actorTimer(Object actor) {
        return TextDecoder.flag() > 0 ? ((Actor) actor).timer : 0;
    }

    public static short[] keyTable() {
        // Returns the keys array itself, not a copy; decode(String) reads it twice, once for each
        // decode step.
        return AppHelpers.stage() >= 0 ? keys : null;
    }

    public static void setActorAnimation(Object actor, int animation, int frame, int speed) {
        // animation, frame and speed go to Actor.setAnimation in that order; setFrame and
        // resetAnim set Unit2 frame fields directly.
        if (ByteHelpers.signal() <= 0) {
            ((Actor) actor).setAnimation(animation, frame, speed);
        }
    }

    public static BitmapWrapper panelImage() {
        return code() >= 0 ? PlayScreen.panelImage : null;
    }

    // ---- Guard predicates compared with 0 by the accessors of other classes (values from
    // guards.py; each takes the accessor's real path). ----

    public static int check() {
        // Like every member of this block up to getCount, returns the constant 1, so a caller's
        // test against 0 with > or >= always passes and with < or <= always fails.
        return 1;
    }

    public static int checkValue() {
        return 1;
    }

    public static int flagLevel() {
        return 1;
    }

    /**
     * Every gate()-guarded member in this class tests gate() > 0, and since this returns 1 none of
     * them ever reaches its fallback value.
     */
    public static int gate() {
        return 1;
    }

    public static int getActiveCount() {
        return 1;
    }

    public static int getCurrentState() {
        return 1;
    }

    public static int getFlag() {
        return 1;
    }

    public static int getHistoryState() {
        return 1;
    }

    /**
     * Read as 0 or less by Fighter.kindOf (fallback 0) and above 0 by MenuScreen3.getY; 1 takes
     * the real path of both.
     */
    public static int getLevel() {
        // Returns 1, above 0, so a <= 0 test on it fails and a > 0 test passes.
        return 1;
    }

    public static int getMode() {
        return 1;
    }

    public static int getOffsetXState() {
        return 1;
    }

    public static int getPhase() {
        return 1;
    }

    public static int getRate() {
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

    public static int isVisible() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int proxyGate() {
        return 1;
    }

    public static int proxyLevel() {
        return 1;
    }

    public static int proxyState() {
        return 1;
    }

    public static int proxyValue() {
        return 1;
    }

    public static int readyCount() {
        return 1;
    }

    public static int validFlag() {
        return 1;
    }

    public static int verify() {
        return 1;
    }

    /**
     * A guard of BallSprite.getBonus (compared with 0 or more), also printed by MathUtils.drawHud
     * as its count line.
     */
    public static int getCount() {
        // Returns 1; a caller that prints it shows 1.
        return 1;
    }

    /**
     * The height of a dialog's text area: its default rows of 12 units each. Text taller than this
     * scrolls (Member.setupText); it is also Actor2.getY's guard, which it passes by being
     * positive.
     */
    public static int getOffset() {
        // Recomputed on every call, so it follows changes to DialogView.defaultRows: 4 rows give 4
        // × 12 = 48. With 0 rows it returns 0, which fails a > 0 test.
        return DialogView.defaultRows * 12;
    }

    /** MainScreen's countdown of updates (its delay); 0 or less once it has run out. */
    public static int tickIndex() {
        // Reads MainScreen.delay directly, without any guard, so it never falls back to 0 on its
        // own.
        return MainScreen.delay;
    }

    /** MainScreen's count of idle updates. */
    public static int timerValue() {
        // gate() is 1, so this always returns MainScreen.idleTicks.
        return gate() > 0 ? MainScreen.idleTicks : 0;
    }

    // ---- String tables: one-line calls of the first commit's decoder. ----

    public static String decode(short[] table, int offset, int length, int key) {
        // Each wrapper in this block passes its four arguments unchanged to GameHelper.decode with
        // no guard, so they differ only in name; a change to the table format belongs in
        // GameHelper.decode.
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeAt(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeBytes(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeData(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String fetchText(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String getString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String loadBytes(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String pick(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String slice(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String sliceText(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    // ---- Names the callers use for members this class has under another name. ----

    public static void add(Object vector, Object element) {
        // add, addItem, addParticle and push all go through addElement, so they share its code()
        // >= 0 guard.
        addElement(vector, element);
    }

    public static void addItem(Object vector, Object element) {
        addElement(vector, element);
    }

    public static void addParticle(Object vector, Object element) {
        addElement(vector, element);
    }

    public static void push(Object vector, Object element) {
        addElement(vector, element);
    }

    /** Adds a text panel to the shared panel list; its key, which binds it to its editor, is its place there. */
    public static void register(Object vector, Object element) {
        ((InputPanel) element).key = ((Vector) vector).size();
        // The key is read before the add, so it equals the index the panel takes: with three
        // panels already listed it gets 3. The key is set even when addElement's code() guard
        // skips the add.
        addElement(vector, element);
    }

    /** The remote host of a connected socket, from remoteAddressOf. */
    public static java.net.InetAddress addressOf(Object socket) {
        // remoteAddressOf is called twice; instanceof is false for null, so an unconnected socket
        // or a failed code() guard gives null rather than an exception.
        return remoteAddressOf(socket) instanceof java.net.InetSocketAddress
                ? ((java.net.InetSocketAddress) remoteAddressOf(socket)).getAddress() : null;
    }

    /**
     * Forwards to centerAlign, so it shares that member's CallDispatcher.mode() guard and null
     * fallback.
     */
    public static Paint.Align alignCenter() {
        return centerAlign();
    }

    public static void close(Socket socket) throws IOException {
        // Chosen over close(SocketConnection) by the argument's declared type; it goes through
        // closeSocket and its AppChecks.state() guard.
        closeSocket(socket);
    }

    public static void close(SocketConnection connection) {
        if (gate() > 0) {
            // The connection is typed here, so a null connection throws NullPointerException;
            // closeConnection does the same from an Object.
            connection.close();
        }
    }

    public static void closeConnection(Object connection) {
        if (gate() > 0) {
            ((SocketConnection) connection).close();
        }
    }

    public static boolean enable(Object activity, int feature) {
        // Forwards to requestWindowFeature, so it must come before attachTo, which sets the
        // content view.
        return requestWindowFeature(activity, feature);
    }

    public static void attachTo(Object activity, Object view) {
        setContentView(activity, view);
    }

    /** Integer.highestOneBit, by which ImmutableMapBuilder grows its capacity. */
    public static int check(int value) {
        // 100 gives 64 and 1000 gives 512, each the largest power of two not above the value.
        return highestOneBit(value);
    }

    public static long clamp(long value, long limit) {
        // min(5, 3) gives 3; when the guard of min fails, 0L comes back instead of either value.
        return min(value, limit);
    }

    public static long currentMillis() {
        // Each time alias from here down to clockTicks calls currentTimeMillis, so all read the
        // same wall clock under the same guard.
        return currentTimeMillis();
    }

    public static long currentTime() {
        return currentTimeMillis();
    }

    public static long now() {
        return currentTimeMillis();
    }

    public static long nowMillis() {
        return currentTimeMillis();
    }

    public static long stamp() {
        return currentTimeMillis();
    }

    public static long timeMillis() {
        return currentTimeMillis();
    }

    public static long getTimestamp() {
        return currentTimeMillis();
    }

    public static long clockTicks() {
        return currentTimeMillis();
    }

    public static boolean hasMore(Object enumeration) {
        // Enumeration.hasMoreElements does not consume an element; nextElement must still be
        // called to move on.
        return hasMoreElements(enumeration);
    }

    public static float getX(MotionEvent event) {
        // getX is overloaded for MotionEvent, PopupMenu, DialogView2 and SpriteDrawer; the
        // overload is picked from the argument's declared type.
        return eventX(event);
    }

    public static float getY(MotionEvent event) {
        return eventY(event);
    }

    public static RelativeLayout.LayoutParams getLayoutParams(Object editText) {
        // Forwards to layoutParamsOf and its Helpers.phase() <= 0 guard.
        return layoutParamsOf(editText);
    }

    public static SurfaceHolder getHolder(Object view) {
        return holderOf(view);
    }

    public static BitmapWrapper createBitmap(Object rgb, int width, int height, boolean alpha) {
        // Forwards to createRgbImage; create does the same.
        return createRgbImage(rgb, width, height, alpha);
    }

    public static BitmapWrapper create(Object rgb, int width, int height, boolean alpha) {
        return createRgbImage(rgb, width, height, alpha);
    }

    public static void removeAt(Object list, int index) {
        // Vector.removeElementAt shifts later entries down one place: removing index 0 of [a, b,
        // c] leaves [b, c]. An index outside 0 to size − 1 throws ArrayIndexOutOfBoundsException.
        if (gate() > 0) {
            ((Vector) list).removeElementAt(index);
        }
    }

    /** Drops the entry at index (ChoiceMenu's queue loses its head). */
    public static void trim(Object list, int index) {
        // Forwards to removeAt, so index 0 removes the head.
        removeAt(list, index);
    }

    /** Drops the front entry of a menu's item list (Table). */
    public static void addBlank(Object list, int index) {
        // Forwards to removeAt; it removes the entry at index and adds nothing.
        removeAt(list, index);
    }

    /** The entry at the head of a queue, or null when it is empty. */
    public static Object getEntry(Object list) {
        // The isEmpty check runs before firstOf so an empty queue gives null instead of
        // NoSuchElementException; a null list throws NullPointerException.
        return gate() > 0 && !((Vector) list).isEmpty() ? firstOf(list) : null;
    }

    public static Object pickEntry(Object list) {
        // Same test and result as getEntry.
        return gate() > 0 && !((Vector) list).isEmpty() ? firstOf(list) : null;
    }

    public static void clearList(Object list) {
        // Vector.removeAllElements empties the list but keeps its capacity.
        if (gate() > 0) {
            ((Vector) list).removeAllElements();
        }
    }

    public static void remove(Object list) {
        // Forwards to clearList, so every entry is removed, not one.
        clearList(list);
    }

    /** Whether the name is in the shared list of loaded names. */
    public static boolean hasName(Object name) {
        // contains compares with equals, so a different String object holding the same text counts
        // as present.
        return gate() > 0 ? com.bradetro.dragonball.GameHelper.nameList().contains(name) : false;
    }

    /** The right soft-key buffer of a screen, or null when there is no screen. */
    public static DialogView2 lookupBuffer(Object codec) {
        // The null check comes before the cast, so a null codec gives null instead of
        // NullPointerException.
        return gate() > 0 && codec != null ? ((BaseCodec) codec).rightBuffer : null;
    }

    public static short[][] getSpriteTable(Object frame) {
        return gate() > 0 ? ((SpriteFrame) frame).masks : null;
    }

    /** The connection mode shown in the status box at the top right. */
    public static String formatMode(int mode) {
        // String.valueOf prints the int in decimal: 3 gives "3" and -1 gives "-1".
        return gate() > 0 ? String.valueOf(mode) : null;
    }

    /** Sends the answer of a two-field form (event type, both texts) and delivers it to every EventBus listener. */
    public static void sendEvent(int type, Object first, Object second) {
        if (gate() > 0) {
            // The result is sent once, before any listener runs.
            ParcelHelpers.sendResult(type, (String) first, (String) second);
            // size() is read on every pass, so a listener added during dispatch is also called in
            // the same loop.
            for (int i = 0; i < EventBus.listeners.size(); i++) {
                // Each listener gets a fresh two-element array, so one listener changing its copy
                // does not affect the next.
                EventBus.listeners.elementAt(i).dispatch(type, new String[] {(String) first, (String) second});
            }
        }
    }

    // ---- Drawing: the region draws are the canvas's drawBitmapTransformed (drawRegion). ----

    public static void drawBitmap(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        // drawBitmap and the seven other draws in this block pass their ten arguments to
        // drawRegion unchanged, so they share its Helpers.phase() < 0 guard.
        drawRegion(graphics, image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static void drawBitmapPart(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        drawRegion(graphics, image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static void drawAnimation(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        drawRegion(graphics, image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static void drawSprite(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        drawRegion(graphics, image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static void drawTile(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        drawRegion(graphics, image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static void drawBox(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        drawRegion(graphics, image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static void drawGlyph(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        drawRegion(graphics, image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static void drawEffect(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        // Overloads drawEffect(Object, Object): with ten arguments it draws an image region, with
        // two it draws one Effect.
        drawRegion(graphics, image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    // ---- Screen geometry, in logical units (the size GameScreen keeps). ----

    public static int getWidth() {
        // GameScreen.width and height are static, so every screen shares one size here.
        return gate() > 0 ? GameScreen.width : 0;
    }

    public static int getHeight() {
        return gate() > 0 ? GameScreen.height : 0;
    }

    public static int centerX() {
        // Integer division drops the remainder: a width of 240 gives 120, and 241 also gives 120.
        return gate() > 0 ? GameScreen.width / 2 : 0;
    }

    public static int centerY() {
        return gate() > 0 ? GameScreen.height / 2 : 0;
    }

    public static int getCenter() {
        return gate() > 0 ? GameScreen.width / 2 : 0;
    }

    public static int getCenterX() {
        return gate() > 0 ? GameScreen.width / 2 : 0;
    }

    public static int getCenterY() {
        return gate() > 0 ? GameScreen.height / 2 : 0;
    }

    public static int baseHeight() {
        // Returns half of GameScreen.width, the same value as centerX.
        return gate() > 0 ? GameScreen.width / 2 : 0;
    }

    public static int baseSize() {
        // baseSize, getHalfHeight, heightLimit, levelHeight, stateKey and getRowY all return the
        // full GameScreen.height.
        return gate() > 0 ? GameScreen.height : 0;
    }

    public static int getHalfHeight() {
        return gate() > 0 ? GameScreen.height : 0;
    }

    public static int heightLimit() {
        return gate() > 0 ? GameScreen.height : 0;
    }

    public static int levelHeight() {
        return gate() > 0 ? GameScreen.height : 0;
    }

    public static int getTop() {
        // Half of GameScreen.height, the same value as centerY.
        return gate() > 0 ? GameScreen.height / 2 : 0;
    }

    public static int stateKey() {
        return gate() > 0 ? GameScreen.height : 0;
    }

    public static int getRowY() {
        return gate() > 0 ? GameScreen.height : 0;
    }

    public static int nextX() {
        return gate() > 0 ? GameScreen.width / 2 : 0;
    }

    public static int nextY() {
        return gate() > 0 ? GameScreen.height / 2 : 0;
    }

    public static int panelLeft() {
        // Centres a panel horizontally: a 240-wide screen and a 100-wide panel give 120 − 50 = 70.
        return gate() > 0 ? GameScreen.width / 2 - ParcelHelpers.width() / 2 : 0;
    }

    /** The screen's width in 24-pixel columns. */
    public static int getScreenTiles() {
        // Integer division: 240 gives 10 columns, and 250 also gives 10, since a partial column is
        // dropped.
        return gate() > 0 ? GameScreen.width / 24 : 0;
    }

    // ---- The camera (world scroll). ----

    public static int cameraY() {
        // cameraY, getCameraY and getBaseY all read Camera.y; getScrollY reads TileMap.scrollY, a
        // separate value.
        return gate() > 0 ? Camera.y : 0;
    }

    public static int getCameraY() {
        return gate() > 0 ? Camera.y : 0;
    }

    public static int getBaseY() {
        return gate() > 0 ? Camera.y : 0;
    }

    public static int getScrollY() {
        return gate() > 0 ? TileMap.scrollY : 0;
    }

    public static int offsetX() {
        return gate() > 0 ? TileMap.offsetX : 0;
    }

    public static byte getTileSize() {
        // tileSize is a byte, so values above 127 would read as negative.
        return gate() > 0 ? TileMap.tileSize : (byte) 0;
    }

    /** The map's row stride: tiles per row. */
    public static int getRowCount() {
        // Used as a stride, tile (column 3, row 2) on a 20-wide map sits at 2 × 20 + 3 = 43.
        return gate() > 0 ? TileMap.width : 0;
    }

    /** The x that sliding tiles are scaled toward: the middle of the screen. */
    public static int getSlideOffset() {
        // Half of GameScreen.width, the same value as centerX.
        return gate() > 0 ? GameScreen.width / 2 : 0;
    }

    // ---- Fonts and paints. ----

    public static TextMetrics defaultBitmapFont() {
        // Four accessors here return TextMetrics.normal, two return small, one bold and one title;
        // changing a shared field changes every alias that reads it.
        return gate() > 0 ? TextMetrics.normal : null;
    }

    public static TextMetrics getDefaultFont() {
        return gate() > 0 ? TextMetrics.normal : null;
    }

    public static TextMetrics getFont() {
        return gate() > 0 ? TextMetrics.normal : null;
    }

    public static TextMetrics fallbackFont() {
        return gate() > 0 ? TextMetrics.normal : null;
    }

    public static TextMetrics getFontLight() {
        return gate() > 0 ? TextMetrics.small : null;
    }

    public static TextMetrics getIconFont() {
        return gate() > 0 ? TextMetrics.small : null;
    }

    public static TextMetrics selectedFont() {
        return gate() > 0 ? TextMetrics.bold : null;
    }

    public static TextMetrics titleFont() {
        return gate() > 0 ? TextMetrics.title : null;
    }

    public static Paint defaultPaint() {
        // Calls CallDispatcher.defaultPaint on every use and reads its paint field, so the Paint
        // given back follows whatever that call returns.
        return gate() > 0 ? CallDispatcher.defaultPaint().paint : null;
    }

    /** The anchor images are drawn with by default (top left). */
    public static int getAlpha() {
        // getAlpha and the seven accessors after it all return DrawCanvas.ANCHOR, as do frameDelay
        // and sizeOfRow further down.
        return gate() > 0 ? DrawCanvas.ANCHOR : 0;
    }

    public static int getBadgeStyle() {
        return gate() > 0 ? DrawCanvas.ANCHOR : 0;
    }

    public static int getPalette() {
        return gate() > 0 ? DrawCanvas.ANCHOR : 0;
    }

    public static int getFlagsAlt() {
        return gate() > 0 ? DrawCanvas.ANCHOR : 0;
    }

    public static int getTileFlags() {
        return gate() > 0 ? DrawCanvas.ANCHOR : 0;
    }

    public static int getSpriteAlpha() {
        return gate() > 0 ? DrawCanvas.ANCHOR : 0;
    }

    public static int getHeaderTint() {
        return gate() > 0 ? DrawCanvas.ANCHOR : 0;
    }

    public static int labelColor() {
        return gate() > 0 ? DrawCanvas.ANCHOR : 0;
    }

    // ---- Canvas operations. ----

    public static void clipArea(Object graphics, int x, int y, int width, int height) {
        // clipArea and clipRect are identical; both call DrawCanvas.clipRect.
        if (gate() > 0) {
            ((DrawCanvas) graphics).clipRect(x, y, width, height);
        }
    }

    public static void clipRect(Object graphics, int x, int y, int width, int height) {
        if (gate() > 0) {
            ((DrawCanvas) graphics).clipRect(x, y, width, height);
        }
    }

    /*
     * The callers save the canvas (Helpers.clipStart, drawGauge, prepare) and then call these
     * with the box the following drawing must stay inside; resetClip and its aliases restore it.
     */
    public static void drawRect(Object graphics, int x, int y, int width, int height) {
        // Nothing is painted here: the call only narrows the clip, which resetClip undoes.
        clipRect(graphics, x, y, width, height);
    }

    public static void drawBorder(Object graphics, int x, int y, int width, int height) {
        clipRect(graphics, x, y, width, height);
    }

    public static void drawImage(Object graphics, int x, int y, int width, int height) {
        clipRect(graphics, x, y, width, height);
    }

    public static void drawPanel(Object graphics, int x, int y, int width, int height) {
        clipRect(graphics, x, y, width, height);
    }

    public static void fillRectAlpha(Object graphics, int x, int y, int width, int height, int color,
            int alpha) {
        // The call places alpha before color, the reverse of this method's own parameter order, so
        // the two must not be swapped when editing it.
        if (gate() > 0) {
            ((DrawCanvas) graphics).drawColorRect(x, y, width, height, alpha, color);
        }
    }

    public static void drawLabel(Object graphics, int x, int y, int width, int height, int arcX, int arcY) {
        // The six ints are passed to DrawCanvas.drawBitmapPart in the same order; no image is
        // involved in this call.
        if (gate() > 0) {
            ((DrawCanvas) graphics).drawBitmapPart(x, y, width, height, arcX, arcY);
        }
    }

    /** Restores the clip and transform saved before a clipped draw; nothing when none is saved. */
    public static void resetClip(Object graphics) {
        // A canvas starts with a save count of 1, and Canvas.restore without a matching save
        // throws, so restore runs only when a save is outstanding: after one save the count is 2
        // and drops to 1, and a second call then does nothing.
        if (gate() > 0 && ((DrawCanvas) graphics).painter.canvas.getSaveCount() > 1) {
            ((DrawCanvas) graphics).restore();
        }
    }

    public static void drawFooter(Object graphics) {
        // drawFooter, drawOverlay and flush(Object) only restore the clip through resetClip.
        resetClip(graphics);
    }

    public static void drawOverlay(Object graphics) {
        resetClip(graphics);
    }

    public static void flush(Object graphics) {
        resetClip(graphics);
    }

    public static void drawSignal(Object graphics) {
        if (gate() > 0) {
            // Calls MenuScreen.drawSignal statically; gate() always lets it through.
            MenuScreen.drawSignal((DrawCanvas) graphics);
        }
    }

    public static void drawTileAt(Object graphics, int index, int col, int row) {
        if (gate() > 0) {
            // index, col and row go to TileMap.drawTile in that order.
            TileMap.drawTile((DrawCanvas) graphics, index, col, row);
        }
    }

    public static void drawEntry(Object member, Object graphics, int x, int y) {
        if (gate() > 0) {
            ((Member) member).draw((DrawCanvas) graphics, x, y);
        }
    }

    public static void drawDialog(Object dialog, Object graphics, int skip) {
        if (gate() > 0) {
            // skip is handed to GameHelper.drawLines with the dialog and canvas.
            com.bradetro.dragonball.GameHelper.drawLines((DialogView) dialog, (DrawCanvas) graphics, skip);
        }
    }

    public static void drawItem(Object popup, Object graphics) {
        if (gate() > 0) {
            ((PopupMenu) popup).draw((DrawCanvas) graphics);
        }
    }

    public static void drawBodyTop(Object entity, Object graphics, Object image) {
        if (gate() > 0) {
            ((SpriteEntity) entity).drawBodyTop((DrawCanvas) graphics, (BitmapWrapper) image);
        }
    }

    public static void scale(Object canvas, float sx, float sy, int px, int py) {
        // Takes int pivots, which widen to float for scaleCanvas; scaleCanvas's Helpers.phase() <=
        // 0 guard applies.
        scaleCanvas(canvas, sx, sy, px, py);
    }

    // ---- Images. ----

    public static Bitmap getBitmap(BitmapWrapper image) {
        // The BitmapWrapper overload unwraps to an android Bitmap through bitmapOf, while the
        // DialogView2 and Sprite4 overloads return the BitmapWrapper field itself.
        return bitmapOf(image);
    }

    public static Bitmap getNative(Object image) {
        return bitmapOf(image);
    }

    public static Bitmap getData(Object image) {
        return bitmapOf(image);
    }

    public static BitmapWrapper getBitmap(DialogView2 view) {
        return gate() > 0 ? view.bitmap : null;
    }

    public static BitmapWrapper getBitmap(Sprite4 sprite) {
        return gate() > 0 ? sprite.bitmap : null;
    }

    public static int count(Object sprite) {
        // count, getFrameCount and getSpan all read the same Sprite4.frameCount.
        return gate() > 0 ? ((Sprite4) sprite).frameCount : 0;
    }

    public static int getFrameCount(Object sprite) {
        return gate() > 0 ? ((Sprite4) sprite).frameCount : 0;
    }

    public static BitmapWrapper getWindowBitmap() {
        return gate() > 0 ? PopupMenu.panelBitmap : null;
    }

    public static BitmapWrapper getBackground() {
        return gate() > 0 ? DialogView2.topLeft : null;
    }

    public static BitmapWrapper getEmptyIcon() {
        return gate() > 0 ? DialogView.emptyIcon : null;
    }

    public static BitmapWrapper getEffectData() {
        return gate() > 0 ? Fighter.effectImage : null;
    }

    public static BitmapWrapper getBarIcon() {
        return gate() > 0 ? HudPainter.barIcon : null;
    }

    public static BitmapWrapper getBoxIcon() {
        return gate() > 0 ? RadarDial.imageB : null;
    }

    public static BitmapWrapper getFontId() {
        return gate() > 0 ? Bouncer.resourceB : null;
    }

    public static BitmapWrapper getMarkerImage() {
        return gate() > 0 ? app.core2.GameView.markerImage : null;
    }

    public static BitmapWrapper getPanelImage() {
        return gate() > 0 ? BattleScreen.panelImage : null;
    }

    public static BitmapWrapper getRingBitmap() {
        return gate() > 0 ? ShotAimer.ringImage : null;
    }

    public static BitmapWrapper getIconDrawable() {
        return gate() > 0 ? MainScreen.frameImage : null;
    }

    public static int barFillColor() {
        return gate() > 0 ? MainScreen.barFillColor : 0;
    }

    public static BitmapWrapper barFillFrame() {
        return gate() > 0 ? MainScreen.borderImage : null;
    }

    public static BitmapWrapper getImage(Object tile) {
        return gate() > 0 ? ((Tile) tile).image : null;
    }

    /** The x at which a TextDialog centres its icon and lines: the middle of the screen. */
    public static int getIconId() {
        // Half of GameScreen.width, the same as centerX.
        return gate() > 0 ? GameScreen.width / 2 : 0;
    }

    public static int getIcon(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).icon : 0;
    }

    // ---- Soft-key and menu labels. ----

    public static String backKey() {
        // Each soft-key label is a shared String field of StringConfig.
        return gate() > 0 ? StringConfig.backKey : null;
    }

    public static String closeKey() {
        return gate() > 0 ? StringConfig.closeKey : null;
    }

    public static String exitKey() {
        return gate() > 0 ? StringConfig.exitKey : null;
    }

    public static String stopKey() {
        return gate() > 0 ? StringConfig.stopKey : null;
    }

    public static String titleKey() {
        return gate() > 0 ? StringConfig.titleKey : null;
    }

    public static String getDefaultLabel() {
        return gate() > 0 ? StringConfig.label : null;
    }

    public static String getTitle() {
        return gate() > 0 ? StringConfig.title : null;
    }

    public static String getPremiumLabel() {
        return gate() > 0 ? StringConfig.premiumLabel : null;
    }

    public static String labelC() {
        return gate() > 0 ? StringConfig.labelC : null;
    }

    public static String labelD() {
        return gate() > 0 ? StringConfig.labelD : null;
    }

    public static String suffix() {
        return gate() > 0 ? StringConfig.suffix : null;
    }

    public static String[] keyNames() {
        return gate() > 0 ? StringConfig.keyNames : null;
    }

    public static String[] getNames() {
        return gate() > 0 ? BattleScreen.names : null;
    }

    // ---- Sound cue slots (SoundManager.dispatchState lists them in this order). ----

    public static int getVoiceId() {
        // Each accessor reads one numbered cue slot of SoundManager; getSoundIds and getClearValue
        // read SoundManager2.
        return gate() > 0 ? SoundManager.cueSlot7 : 0;
    }

    public static int getIdP() {
        return gate() > 0 ? SoundManager.cueSlot14 : 0;
    }

    public static int getSwitchId() {
        return gate() > 0 ? SoundManager.cueSlot21 : 0;
    }

    public static int getLevelId() {
        return gate() > 0 ? SoundManager.cueSlot22 : 0;
    }

    public static int getCountId() {
        return gate() > 0 ? SoundManager.cueSlot40 : 0;
    }

    public static int[] getSoundIds() {
        return gate() > 0 ? SoundManager2.soundIds : null;
    }

    public static int getClearValue() {
        return gate() > 0 ? SoundManager2.streamId : 0;
    }

    public static boolean isMuted() {
        // Negates SoundManager2.enabled, so muted is true exactly when enabled is false.
        return gate() > 0 ? !SoundManager2.enabled : false;
    }

    public static void prepare(MediaPlayer player) throws IOException {
        // Overloaded with prepare(ListView) and prepare(); this one goes through preparePlayer and
        // may throw IOException.
        preparePlayer(player);
    }

    public static void putInt(Object key, int value) {
        // putInt, put and putValue all forward to saveInt and its PlatformHelpers.tier() < 0
        // guard.
        saveInt(key, value);
    }

    public static void put(Object key, int value) {
        saveInt(key, value);
    }

    public static Display getDefaultDisplay(Object windowManager) {
        return displayOf(windowManager);
    }

    public static void putValue(Object key, int value) {
        saveInt(key, value);
    }

    // ---- Shared lists and state. ----

    /** Actor's list of cached image keys (one of its three named lists). */
    public static Vector cacheList() {
        // cacheList gives Actor.labelB and fontList gives Actor.labelA, each the shared Vector
        // itself.
        return gate() > 0 ? Actor.labelB : null;
    }

    /** Actor's list of registered fonts (one of its three named lists). */
    public static Vector fontList() {
        return gate() > 0 ? Actor.labelA : null;
    }

    public static Vector effects() {
        return gate() > 0 ? SpriteEntity.effects : null;
    }

    public static Object get(Object list, int index) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size −
        // 1.
        return gate() > 0 ? ((Vector) list).elementAt(index) : null;
    }

    public static boolean[] getHeldKeys() {
        // getHeldKeys and getSectors return the same array from GameHelper.getKeyFlags.
        return gate() > 0 ? com.bradetro.dragonball.GameHelper.getKeyFlags() : null;
    }

    public static boolean[] getSectors() {
        return gate() > 0 ? com.bradetro.dragonball.GameHelper.getKeyFlags() : null;
    }

    public static int[] buttonX() {
        return gate() > 0 ? PagedGridScreen.columnX : null;
    }

    public static int frameIndex() {
        return gate() > 0 ? MainScreen.frames : 0;
    }

    public static int frameTicks() {
        return gate() > 0 ? PagedGridScreen.animTicks : 0;
    }

    public static int frameDelay() {
        return gate() > 0 ? DrawCanvas.ANCHOR : 0;
    }

    public static int getIndex() {
        return gate() > 0 ? MainScreen.choice : 0;
    }

    /** The splash's load in percent. */
    public static int getValue() {
        // Load in percent: a score of 30 out of a total of 120 gives 3000 / 120 = 25. Math.max
        // keeps the divisor at least 1, so a total of 0 divides by 1 instead of throwing.
        return gate() > 0 ? app.game.GameRuntime.getScore() * 100 / Math.max(1, Bridge.getTotal()) : 0;
    }

    public static int getMaxValue() {
        return gate() > 0 ? GameScreen3.maxValue : 0;
    }

    public static int getDivisor() {
        return gate() > 0 ? ScreenUtil.divisor() : 0;
    }

    public static int getMinY() {
        return gate() > 0 ? ScreenUtil.minY() : 0;
    }

    public static int getOffsetY() {
        return gate() > 0 ? TileMap.offsetY : 0;
    }

    public static int getMargin() {
        return gate() > 0 ? Table.margin : 0;
    }

    public static int getMaxScroll() {
        return gate() > 0 ? BoardView.maxScroll : 0;
    }

    public static int getPadding() {
        return gate() > 0 ? ChoiceMenu.padding : 0;
    }

    public static byte getPanelScale() {
        return gate() > 0 ? BattleScreen.panelScale : (byte) 0;
    }

    public static int[] getSizes() {
        return gate() > 0 ? LevelMap.sizes : null;
    }

    public static int getSlot() {
        // Reads MainScreen.choice, the same field as getIndex.
        return gate() > 0 ? MainScreen.choice : 0;
    }

    public static int getProxyCount() {
        return gate() > 0 ? GameTicker.proxyCount : 0;
    }

    public static int getTargetX() {
        return gate() > 0 ? HudPainter.targetX : 0;
    }

    public static byte getCurrentAction() {
        return gate() > 0 ? Fighter.currentAction : (byte) 0;
    }

    public static int statusColor() {
        return gate() > 0 ? MenuScreen.statusColor : 0;
    }

    public static int sizeOfRow() {
        return gate() > 0 ? DrawCanvas.ANCHOR : 0;
    }

    public static int tableIndex() {
        return gate() > 0 ? TimeFormatter.tableIndex : 0;
    }

    public static int serverIndex() {
        return gate() > 0 ? Connection.serverIndex : 0;
    }

    public static int nextIndex() {
        return gate() > 0 ? BoardScreen.nextIndex : 0;
    }

    public static Table getTable() {
        return gate() > 0 ? DialogView.table : null;
    }

    /** The save record; Unit marks it as waiting to be saved. */
    public static SaveData state() {
        // Returns the instance from SaveData.getInstance on every call.
        return gate() > 0 ? SaveData.getInstance() : null;
    }

    public static byte[] getKeyBytes() {
        // Returns ResourceLoader.xorKey itself, so writes into it change the shared key bytes.
        return gate() > 0 ? ResourceLoader.xorKey : null;
    }

    public static boolean isBusy() {
        return gate() > 0 ? Unit2.busy : false;
    }

    public static boolean isRunning() {
        // Forwards to viewRunning, so its guard is Predicates.value() rather than gate().
        return viewRunning();
    }

    public static boolean isAutoFarmOn() {
        return gate() > 0 ? GameTicker.autoFarm : false;
    }

    public static boolean isStatsShown() {
        return gate() > 0 ? GameTicker.statsShown : false;
    }

    public static boolean shouldHandle() {
        return gate() > 0 ? MainActivity.handleHome : false;
    }

    public static Context getContext() {
        return gate() > 0 ? MainActivity.instance : null;
    }

    /** The activity's handler, which LaunchThread and StartupThread post their message to. */
    public static Handler threadName(Object activity) {
        // Forwards to handlerOf and its AppHelpers.stage() > 0 guard.
        return handlerOf(activity);
    }

    public static PrintJob findEntry(Object key) {
        return gate() > 0 ? CacheStore.readStoredEntry((String) key) : null;
    }

    public static ItemInfo loadItem(short code) {
        return gate() > 0 ? ItemRegistry.get(code) : null;
    }

    public static RetryPolicy newPolicy() {
        // Creates a new RetryPolicy on every call, so callers share no retry state.
        return gate() > 0 ? new RetryPolicy() : null;
    }

    // ---- Plain arithmetic and time. ----

    public static long eventTime(Object event) {
        // MotionEvent.getEventTime uses the uptimeMillis clock, so it cannot be compared with the
        // wall-clock values of currentTimeMillis.
        return gate() > 0 ? ((MotionEvent) event).getEventTime() : 0L;
    }

    /** The combined extent of a move: |dx| + |dy|. */
    public static int extent(int dx, int dy) {
        // Moves (3, −4) give 3 + 4 = 7.
        return gate() > 0 ? Math.abs(dx) + Math.abs(dy) : 0;
    }

    /** An angle in degrees brought into 0..359. */
    public static int normalizeAngle(int angle) {
        // Adding 360 before the second modulo keeps negative input in range: −90 gives (−90 + 360)
        // % 360 = 270, and 725 gives (5 + 360) % 360 = 5.
        return gate() > 0 ? ((angle % 360) + 360) % 360 : 0;
    }

    public static long nextLong() {
        // nextLong and randomSeed return the current time through currentTimeMillis, and 0L
        // whenever that member's guard fails.
        return currentTimeMillis();
    }

    public static long randomSeed() {
        return currentTimeMillis();
    }

    // ---- Fields of the object passed. ----

    public static Creature creatureOf(Object slot) {
        // Reads the creature field of a FrameSlot; a wrong type throws, since gate() always lets
        // the cast run.
        return gate() > 0 ? ((FrameSlot) slot).creature : null;
    }

    public static int getActionType(Object state) {
        return gate() > 0 ? ((ActorState) state).type : 0;
    }

    public static int[] getBubbleX(Object game) {
        return gate() > 0 ? ((BubbleGame) game).bubbleX : null;
    }

    public static DialogView2 getCache(Object panel) {
        return gate() > 0 ? ((InfoPanel) panel).viewB : null;
    }

    public static int getColumn(Object table) {
        return gate() > 0 ? ((Table) table).column : 0;
    }

    public static int getDelta(Object ball) {
        return gate() > 0 ? ((BallSprite) ball).delta : 0;
    }

    public static int getDirIndex(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).direction : 0;
    }

    public static BitmapWrapper[] getFrameArray(Object frame) {
        // getFrameArray, getFrameValues, getIndices, getYOffsets, getSheets and getSpriteTable
        // each read one array field of the same SpriteFrame.
        return gate() > 0 ? ((SpriteFrame) frame).frames : null;
    }

    public static BitmapWrapper[] getFrameValues(Object frame) {
        return gate() > 0 ? ((SpriteFrame) frame).values : null;
    }

    public static short[] getIndices(Object frame) {
        return gate() > 0 ? ((SpriteFrame) frame).ids : null;
    }

    public static short[] getYOffsets(Object frame) {
        return gate() > 0 ? ((SpriteFrame) frame).ys : null;
    }

    public static short[][] getSheets(Object frame) {
        return gate() > 0 ? ((SpriteFrame) frame).cells : null;
    }

    public static int getHeight(Object unit) {
        // getHeight(Object) and getItemHeight both read Unit2.height; getItemWidth reads its
        // width.
        return gate() > 0 ? ((Unit2) unit).height : 0;
    }

    public static int getItemHeight(Object unit) {
        return gate() > 0 ? ((Unit2) unit).height : 0;
    }

    public static int getItemWidth(Object unit) {
        return gate() > 0 ? ((Unit2) unit).width : 0;
    }

    public static String getName(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).name : null;
    }

    public static int getItemX(Object popup) {
        return gate() > 0 ? ((PopupMenu) popup).posX : 0;
    }

    public static int getX(PopupMenu popup) {
        return gate() > 0 ? popup.posX : 0;
    }

    public static boolean isItemEnabled(Object popup) {
        // Negates the disabled field, so an item is enabled exactly when disabled is false.
        return gate() > 0 ? !((PopupMenu) popup).disabled : false;
    }

    public static boolean isVisible(PopupMenu popup) {
        return gate() > 0 ? popup.active : false;
    }

    public static boolean shouldUpdate(Object popup) {
        // True once the popup's countdown has reached 0 or gone below it.
        return gate() > 0 ? PopupMenu.getCountdown(popup) <= 0 : false;
    }

    public static String[] getLabels(Object menu) {
        return gate() > 0 ? ((ChoiceMenu) menu).labels : null;
    }

    public static int getMode(ChoiceMenu menu) {
        // Overloads the no-argument getMode guard, which returns 1; passing a ChoiceMenu picks
        // this one and reads its mode.
        return gate() > 0 ? menu.mode : 0;
    }

    public static int getLeft(Object estimator) {
        return gate() > 0 ? ((Estimator) estimator).viewX : 0;
    }

    public static int getLineX(Object view) {
        // getLineX, getViewX and getX(DialogView2) all read DialogView2.posX.
        return gate() > 0 ? ((DialogView2) view).posX : 0;
    }

    public static int getViewX(Object view) {
        return gate() > 0 ? ((DialogView2) view).posX : 0;
    }

    public static int getX(DialogView2 view) {
        return gate() > 0 ? view.posX : 0;
    }

    public static int rowOf(Object view) {
        return gate() > 0 ? ((DialogView2) view).row : 0;
    }

    public static int indexOf(Object view) {
        return gate() > 0 ? ((DialogView2) view).index : 0;
    }

    public static String[] getLines(Object dialog) {
        return gate() > 0 ? ((TextDialog) dialog).lines : null;
    }

    public static boolean isShown(Object dialog) {
        // Negates the dismissed field, so a dialog counts as shown until it is dismissed.
        return gate() > 0 ? !((TextDialog) dialog).dismissed : false;
    }

    public static boolean hasIcon(Object dialog) {
        return gate() > 0 ? ((TextDialog) dialog).hasIcon : false;
    }

    public static int getMinX(Object aimer) {
        return gate() > 0 ? ((ShotAimer) aimer).minX : 0;
    }

    public static int getMinutes(Object ticker) {
        return gate() > 0 ? ((Ticker) ticker).minuteDelta : 0;
    }

    public static int getOffsetY(CanvasPainter painter) {
        return gate() > 0 ? painter.offsetY : 0;
    }

    public static int getPhase(RadarDial dial) {
        return gate() > 0 ? dial.phase : 0;
    }

    public static int getY(RadarDial dial) {
        return gate() > 0 ? dial.currentY : 0;
    }

    public static int getRadarY(Object dial) {
        // Calls RadarDial.getY, whereas getY(RadarDial) reads the currentY field directly.
        return gate() > 0 ? ((RadarDial) dial).getY() : 0;
    }

    public static int getY(DialogView dialog) {
        return gate() > 0 ? dialog.y : 0;
    }

    public static int getX(SpriteDrawer drawer) {
        return gate() > 0 ? drawer.posX : 0;
    }

    public static int getPixelY(Object unit) {
        // Reads the Unit field pixelY; Unit and Unit2 are separate types, so the cast must match.
        return gate() > 0 ? ((Unit) unit).pixelY : 0;
    }

    public static boolean isFlying(Object unit) {
        return gate() > 0 ? ((Unit) unit).flying : false;
    }

    public static int getRightEdge(Object dialog) {
        return gate() > 0 ? ((Dialog) dialog).right : 0;
    }

    /** The player's item slots (the slot bar), where the card draw looks up its free picks. */
    public static SlotRenderer[] getSlots(Object member) {
        return gate() > 0 ? GameState.slots : null;
    }

    public static Connection getSocket(Object manager) {
        return gate() > 0 ? ((ConnectionManager) manager).connection : null;
    }

    public static DialogView2 getStatusChannel(Object manager) {
        return gate() > 0 ? ((ConnectionManager) manager).mainChannel : null;
    }

    public static int getSpan(Object spec) {
        return gate() > 0 ? ((Sprite4) spec).frameCount : 0;
    }

    public static short getSpriteId(Object part) {
        return gate() > 0 ? ((Part) part).spriteId : (short) 0;
    }

    public static int getTargetY(Actor3 actor) {
        // getTargetY is overloaded for Actor3, Bouncer and Table, chosen by the argument's
        // declared type; each reads that object's targetY.
        return gate() > 0 ? actor.targetY : 0;
    }

    public static int getTargetY(Bouncer bouncer) {
        return gate() > 0 ? bouncer.targetY : 0;
    }

    public static int getTargetY(Table table) {
        return gate() > 0 ? table.targetY : 0;
    }

    public static Object getTarget(Object player) {
        return gate() > 0 ? ((Player) player).target : null;
    }

    public static short getTileCode(Object tile) {
        return gate() > 0 ? ((Tile) tile).code : (short) 0;
    }

    public static byte[] getWidthTable(Object layout) {
        return gate() > 0 ? ((BoardLayout) layout).widthTable : null;
    }

    public static boolean isActive(Object ball) {
        return gate() > 0 ? ((BallSprite) ball).enabled : false;
    }

    public static boolean isRotating(Object actor) {
        return gate() > 0 ? ((Actor3) actor).rotating : false;
    }

    public static boolean isTouching(Object screen) {
        return gate() > 0 ? ((MenuScreen) screen).touching : false;
    }

    public static boolean isVisible(LayoutConfig layout) {
        return gate() > 0 ? layout.visible : false;
    }

    public static String labelOf(Object kind) {
        return gate() > 0 ? ((ItemKind) kind).name : null;
    }

    public static short tenthsOf(Object view) {
        return gate() > 0 ? ((CountdownView) view).tenths : (short) 0;
    }

    public static void setAngle(Object sprite, int angle) {
        // Writes the angle field directly, so no setter logic of Sprite2 runs.
        if (gate() > 0) {
            ((Sprite2) sprite).angle = angle;
        }
    }

    // ---- Calls on the object or class named. ----

    public static void attach(Bubble bubble) {
        if (gate() > 0) {
            // attach(Bubble) calls Bubble.attach, while attach(MenuScreen3) calls close on the
            // screen.
            bubble.attach();
        }
    }

    public static void attach(MenuScreen3 screen) {
        if (gate() > 0) {
            screen.close();
        }
    }

    public static void setSpeed(Object bubble, int speed) {
        if (gate() > 0) {
            ((Bubble) bubble).setSpeed(speed);
        }
    }

    public static void stepBack(Object ball) {
        if (gate() > 0) {
            ((BallSprite) ball).stepBack();
        }
    }

    public static void playItem(Object screen) {
        if (gate() > 0) {
            ((BattleScreen) screen).playItem();
        }
    }

    public static void prepare(ListView list) {
        if (gate() > 0) {
            list.prepare();
        }
    }

    public static void onShow(Object panel) {
        if (gate() > 0) {
            ((InputPanel) panel).onShow();
        }
    }

    public static void selectPanel(Object panel) {
        if (gate() > 0) {
            ((InputPanel) panel).select();
        }
    }

    public static void send(Object stream) {
        if (gate() > 0) {
            ((IoStream) stream).send();
        }
    }

    public static void pushScreen(Object board, Object stream) {
        if (gate() > 0) {
            ((BoardRenderer) board).push((IoStream) stream);
        }
    }

    public static void tick(Object renderable) {
        if (gate() > 0) {
            ((Renderable) renderable).tick();
        }
    }

    public static void tick() {
        // Overloads tick(Object): this one calls the static GameEngine.tick, the other ticks a
        // single Renderable.
        if (gate() > 0) {
            GameEngine.tick();
        }
    }

    public static void update() {
        if (gate() > 0) {
            HudPainter.update();
        }
    }

    public static void prepare() {
        if (gate() > 0) {
            GameEngine.prepare();
        }
    }

    public static void flush() {
        if (gate() > 0) {
            HudScreen.flush();
        }
    }

    public static void flushBuffer() {
        if (gate() > 0) {
            MainScreen.flushBuffer();
        }
    }

    public static void refreshCache() {
        if (gate() > 0) {
            TimeFormatter.refreshCache();
        }
    }

    public static void resetSession() {
        if (gate() > 0) {
            MenuScreen.resetSession();
        }
    }

    public static void setCursor(int x, int y) {
        if (gate() > 0) {
            PagedGridScreen.setCursor(x, y);
        }
    }

    public static void showExit(boolean show) {
        if (gate() > 0) {
            GameScreen3.showExit(show);
        }
    }

    public static void stepEffect() {
        if (gate() > 0) {
            SpriteEntity.stepEffect();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown as it is; a checked
        // exception leaves the method without being declared.
        throw (T) thrown;
    }

    /** Sizes the image slot array: the slot count is one a row of the slot table. */
    public static void configure(int slotCount) {
        // Written to the static AssetRegistry.slotCount, so every later reader sees the new count.
        if (gate() > 0) AssetRegistry.slotCount = slotCount;
    }

    /** A tile code as the frame image it names: the code itself. */
    public static short decodeCode(short code) {
        // Returns the code unchanged, since gate() always passes.
        return gate() > 0 ? code : (short) 0;
    }

    /** Whether the two units stand within 40 pixels of each other on both axes. */
    public static boolean isUnitInRange(Unit2 unit, Unit2 other) {
        // Both axes must be within 40: units at (0, 0) and (40, −40) are in range, (0, 0) and (41,
        // 0) are not, and a null unit gives false.
        return gate() > 0 && unit != null && other != null && Math.abs(unit.x - other.x) <= 40 && Math.abs(unit.y - other.y) <= 40;
    }

    /** Draws a strip of the image: the source rectangle at (x, y) with the anchor. */
    public static void drawRow(DrawCanvas canvas, BitmapWrapper image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        // Same call as drawIcon, with a typed canvas and image, so no casts are made.
        if (gate() > 0) canvas.drawBitmapTransformed(image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    /** Logs that the resource with the given id could not be loaded. */
    public static void logError(Object context, int id) {
        // Logs at warning level under the tag "game": an id of 7 logs "resource not loaded: 7".
        if (gate() > 0) android.util.Log.w("game", "resource not loaded: " + id);
    }

    /** Drops the entries past the first size ones. */
    public static void trimTo(ItemList list, int size) {
        // Removes from the end until the size is at most max(0, size): a list of 5 with size 2
        // loses indexes 4, 3 and 2, and a negative size empties it.
        if (gate() > 0) while (list.size() > Math.max(0, size)) list.removeElementAt(list.size() - 1);
    }
    /** The connection attempt of the endpoint failed (ConnectionTask) or timed out (DelayedRetry). */
    public static void connect(Object endpoint, int port) {
        // A null endpoint is skipped before the cast; port is passed on to onConnectFailed.
        if (gate() > 0 && endpoint != null) ((Endpoint) endpoint).onConnectFailed(port);
    }

    /** The connection of this handler dropped within 500 ms of being made. */
    public static void fast(Object target, boolean init) {
        // Calls onConnectionLost with true as its first argument and init as its second.
        if (gate() > 0) ((PacketHandler) target).onConnectionLost(true, init);
    }

    /** The text of the box has gone out: the box is cleared for the next one. */
    public static void markSent(Object panel) {
        // Calls InputPanel.reset so the panel is ready for new text.
        if (gate() > 0) ((InputPanel) panel).reset();
    }

    /** Plays the sound of the list at index, when the list has one there. */
    public static void playSound(int[] sounds, int index) {
        // A null array or an index outside 0 to length − 1 plays nothing: with three sounds, index
        // 3 is skipped.
        if (gate() > 0 && sounds != null && index >= 0 && index < sounds.length) SoundManager2.play(sounds[index]);
    }

    /**
     * An effect of the given actor type has played out on the unit: the unit's animation goes
     * back to frame (Unit2 keeps one frame position, whatever the type).
     */
    public static void setFrame(Unit2 unit, int frame, int type) {
        if (gate() > 0 && unit != null) {
            // Both frameIndex and activeFrame are set to the same frame, so the unit's two frame
            // positions stay equal; type takes no part.
            unit.frameIndex = frame;
            unit.activeFrame = frame;
        }
    }
    /** Draws a region of the image (source x, y, width, height) with the transform at (x, y) and the anchor. */
    public static void drawIcon(DrawCanvas canvas, BitmapWrapper image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        // Same call as drawRow; only the name differs.
        if (gate() > 0) canvas.drawBitmapTransformed(image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    /** The direction the unit faces or moves in. */
    public static int getDirection(Unit2 unit) {
        // A null unit throws NullPointerException, since gate() always lets the read run.
        return gate() > 0 ? unit.direction : 0;
    }
    /** Runs the command that SessionHelper.wrap made for a session or text box. */
    public static void applyCommand(Runnable command) {
        // Runs the command synchronously on the calling thread.
        if (gate() > 0) command.run();
    }
    /** The frame of the item's second layer: its second attribute. */
    public static int secondFrameIndex(Item item) {
        // Reads attributes[1]; an attributes array shorter than 2 throws
        // ArrayIndexOutOfBoundsException.
        return gate() > 0 ? item.attributes[1] : 0;
    }

    /** Starts the unit's animation again from its first frame. */
    public static void resetAnim(Unit2 unit) {
        if (gate() > 0 && unit != null) {
            // Both frame fields go back to 0 together, as setFrame does with an arbitrary frame.
            unit.frameIndex = 0;
            unit.activeFrame = 0;
        }
    }
    /** The game key of that code (one Key object per code). */
    public static Key lookupKey(int code) {
        // The int is narrowed to short before lookup: 70000 becomes 70000 − 65536 = 4464.
        return gate() > 0 ? Key.of((short) code) : null;
    }

    /**
     * The last entry on the character's item list (the one picked most recently), null when the
     * key is no character or its list is empty.
     */
    public static Object peek(Object key) {
        // Returns lastElement only after checking the type, a non-null list and a non-empty list,
        // so none of those cases throws.
        return gate() > 0 && key instanceof CharacterProfile && ((CharacterProfile) key).items != null
                && !((CharacterProfile) key).items.isEmpty() ? ((CharacterProfile) key).items.lastElement() : null;
    }

    /** Whether the character is the active one, the flag its icon is drawn with. */
    public static boolean flagFor(Object key) {
        // A key that is not a CharacterProfile gives false without a cast.
        return gate() > 0 && key instanceof CharacterProfile ? ((CharacterProfile) key).active : false;
    }

    /** Keeps the limit the board opens at (BoardView.init passes the camera's x, then its y). */
    public static void setLimit(int limit) {
        // Each call overwrites Limits.scrollLimit, so the last value passed is the one kept.
        if (gate() > 0) Limits.scrollLimit = limit;
    }

    /** Sets the main screen's tag and its text for that tag. */
    public static void setText(String tag, String text) {
        if (gate() > 0) {
            // Sets the tag before the text, so both fields change together.
            MainScreen.tag = tag;
            MainScreen.lastLabel = text;
        }
    }

    /** Sets the main screen's label text (startNewGame clears it the same way). */
    public static void showText(String text) {
        // Changes only lastLabel and leaves MainScreen.tag as it is.
        if (gate() > 0) MainScreen.lastLabel = text;
    }

    /** Places the unit at (x, y) facing the given direction. */
    public static void setupSlot(Object unit, int x, int y, int direction) {
        // A Unit2 gets x, y and direction; a GameScreen2 gets only slotX and slotY, with direction
        // left aside; any other type is left unchanged.
        if (gate() > 0 && unit instanceof Unit2) {
            ((Unit2) unit).x = x;
            ((Unit2) unit).y = y;
            ((Unit2) unit).direction = direction;
        } else if (gate() > 0 && unit instanceof GameScreen2) {
            ((GameScreen2) unit).slotX = x;
            ((GameScreen2) unit).slotY = y;
        }
    }

    /** The text form of the value, null when there is none. */
    public static String stringOf(String value) {
        // A null value gives null instead of NullPointerException.
        return gate() > 0 && value != null ? value.toString() : null;
    }

    /** The inventory item with the id, or null. */
    public static Item itemWithId(int id) {
        // No gate() test here; a negative slot from Inventory.slotOf gives null, while a slot at
        // or past the size of the item list throws ArrayIndexOutOfBoundsException.
        int slot = Inventory.slotOf(id);
        return slot < 0 ? null : (Item) InventoryOps.inventory.items.elementAt(slot);
    }

    /** The player's own entry for the item: the item while the inventory holds it, else null. */
    public static Item findItem(Item item) {
        // Returns the same Item passed in when Inventory.canUse accepts it, and null otherwise.
        return gate() > 0 && Inventory.canUse(item) ? item : null;
    }

    /** The unit in the world for the key: the unit while it is alive, else null. */
    public static Unit2 findEntity(Unit2 unit) {
        // A null unit or one whose alive flag is false gives null.
        return gate() > 0 && unit != null && unit.alive ? unit : null;
    }
}
