/*
 * Gives other classes static entry points that each read one field, constant or result from a
 * game, Android or Java object, or forward one call, behind a guard compared with zero. In the
 * first group the guard is a level method of another class, or getCounterValue, and the test
 * changes from method to method (> 0, >= 0, < 0 or <= 0). When the test fails, the method returns
 * 0, false or null, or does nothing, and never touches its argument. Most arguments arrive as
 * Object and are cast to the type the call needs, so callers must pass exactly that type. A block
 * of constant predicates follows, and the later helpers test gate(), which returns -1, so their
 * gate() < 0 branch runs. decodeText and decodeShorts rebuild strings from stored data, and
 * readUtf with sneakyThrow passes stream failures up unchecked.
 */
package app.game2;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;
import app.core.CoreItem;
import app.core.CoreResult;
import app.core.CoreCallback;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.crypto.SecretKey;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game2.CryptoUtil;
import app.game.GameScreen;

import app.core2.GameView;
import app.core2.GameEditText;

import org.json.JSONObject;

// Static access helpers: every call is gated on a guard value and falls back to 0, false or null when the guard fails.
public class Bridge {
    /**
     * Holds -53 (-0x35). It is public and not final, so any class can read or change it while the
     * program runs.
     */
    public static int marker = -0x35;

    /**
     * Pattern for this group: the guard runs first, and only when it passes is box cast to
     * LayoutBox and innerX read. When the guard fails, 0 comes back and box is never touched, so a
     * null or wrongly typed argument causes no exception. When the guard passes, null throws
     * NullPointerException and any other type throws ClassCastException.
     */
    public static int getInnerX(Object box) { return PlatformHelpers.sdkLevel() > 0 ? ((LayoutBox) box).innerX : 0; }
    /**
     * duration is a short, so a caller holding an int must cast it. The message reaches GameScreen
     * only when ByteUtil.byteLevel() is negative; otherwise nothing is shown and no error is
     * raised.
     */
    public static void showMessage(Object text, short duration) { if (ByteUtil.byteLevel() < 0) GameScreen.showMessage((String) text, duration); }
    /**
     * row and column pass unchanged to GameScene.styleFor. A failing guard yields null, so a
     * caller that draws with the result must allow for a missing style.
     */
    public static TextStyle styleFor(int row, int column) { return PlatformHelpers.sdkLevel() > 0 ? GameScene.styleFor(row, column) : null; }
    /**
     * The screen is cast and its dialog hidden only when KeyState.checkLevel() is 0 or more; a
     * negative level leaves the dialog as it is.
     */
    public static void hideDialog(Object screen) { if (KeyState.checkLevel() >= 0) ((GameScreen) screen).hideDialog(); }
    /**
     * A level of 0 or below formats the value through ResourceStore. A positive level returns
     * null, so callers that concatenate the result would print "null".
     */
    public static String formatLong(long value) { return AppHelpers.appLevel() <= 0 ? ResourceStore.formatLong(value) : null; }
    /**
     * Returns the slotValues array reference itself, so writing into the returned array changes
     * the GameState's own data.
     */
    public static int[] getSlotValues(Object state) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((GameState) state).slotValues : null; }
    /**
     * Resets SystemState only when the static _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() guard is 0 or more.
     * Many methods below share this guard with different comparisons.
     */
    public static void resetSystem() { if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) SystemState.reset(); }
    public static void resetSprite(Object sprite) { if (AppHelpers.appLevel() <= 0) ((Sprite) sprite).reset(); }
    /**
     * false is both the fallback and a real answer, so a caller cannot tell a failed guard from a
     * scene that is simply not paused.
     */
    public static boolean isScenePaused(Object scene) { return Helpers.helpersLevel() <= 0 ? ((GameScene) scene).paused : false; }
    /**
     * Reads the static MainScreen.isActiveA, so no screen instance has to be passed in.
     */
    public static boolean isRunningNonNeg() { return PlatformHelpers.sdkLevel() >= 0 ? MainScreen.isActiveA : false; }
    /**
     * Returns the runner's thread field, which may itself be null. That null looks the same as the
     * guard's fallback.
     */
    public static Thread getRunnerThread(Object runner) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((TaskRunner) runner).thread : null; }
    /**
     * path is cast to String and entries to EntryMap before AssetLoader.load runs. The guard needs
     * ProxyHelper.proxyLevel() strictly above 0, so a level of exactly 0 yields null.
     */
    public static AssetEntry loadAsset(Object path, Object entries) { return ProxyHelper.proxyLevel() > 0 ? AssetLoader.load((String) path, (EntryMap) entries) : null; }
    /**
     * Gated on AppHelpers.appLevel() < 0, while stopAudio tests Helpers.helpersLevel() < 0. The
     * two guards are independent, so one of the pair can run while the other is skipped.
     */
    public static void startAudio() { if (AppHelpers.appLevel() < 0) AudioControl.start(); }
    public static TextMetrics getDefaultFont() { return ByteUtil.byteLevel() < 0 ? TextRenderer.defaultFont : null; }
    /**
     * Reads the static GameView.viewState. 0 is returned both for a failing guard and for a stored
     * state of 0.
     */
    public static int getViewState() { return GameHelper.helperLevel() <= 0 ? GameView.viewState : 0; }
    public static TextMetrics getActorFont() { return AppHelpers.appLevel() <= 0 ? Actor.font : null; }
    public static boolean isBlinking() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Sprite.blinking : false; }
    public static TextStyle getDefaultStyle() { return GameUtils.utilsLevel() >= 0 ? TextStyle.defaultStyle : null; }
    /**
     * Reads the actor's health field directly; no bounds or clamping are applied here.
     */
    public static int getHealth(Object actor) { return Helpers.helpersLevel() <= 0 ? ((Actor) actor).health : 0; }
    public static TextMetrics getSceneFont(Object scene) { return GameHelper.helperLevel() < 0 ? ((GameScene) scene).font : null; }
    public static boolean isAlive(Object actor) { return CallDispatcher.dispatchLevel() <= 0 ? ((Actor) actor).alive : false; }
    public static TextStyle getAccentStyle() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? TextStyle.accentStyle : null; }
    public static void attachSprite(Object sprite, Object child) { if (PlatformHelpers.sdkLevel() > 0) ((Sprite) sprite).attach((Sprite) child); }
    /**
     * AssetFileDescriptor.getStartOffset gives the byte offset inside the underlying file where
     * the asset's data begins. It is the offset to pass, with the descriptor's length, to
     * MediaPlayer.setDataSource or SoundPool.load.
     */
    public static long getStartOffset(Object descriptor) { return PlatformHelpers.sdkLevel() > 0 ? ((AssetFileDescriptor) descriptor).getStartOffset() : 0L; }
    public static boolean isScreenFlagged(Object screen) { return Helpers.helpersLevel() <= 0 ? ((GameScreen) screen).flagged : false; }
    public static String getCaption() { return Helpers.helpersLevel() <= 0 ? StringConfig.caption : null; }
    /**
     * Returns a short. The fallback is written as (short) 0 so both branches of the conditional
     * share that type.
     */
    public static short getRecordValue(Object record) { return ProxyHelper.proxyLevel() >= 0 ? ((Record) record).value : (short) 0; }
    public static boolean isScreenReady() { return PlatformHelpers.sdkLevel() >= 0 ? GameScreen.isReady() : false; }
    public static int[] getTileIds() { return Helpers.helpersLevel() <= 0 ? TileInfo.ids : null; }
    /**
     * Uses this class's own getCounterValue as the guard. Only a value of 0 or below lets the
     * pixel lookup run.
     */
    public static int getPixelValue(Object image) { return getCounterValue() <= 0 ? DrawCanvas.pixelValue((BitmapWrapper) image) : 0; }
    /**
     * key and value are both cast to String before CacheStore.saveNamed. Passing another type
     * throws ClassCastException once the guard passes.
     */
    public static void saveNamed(Object key, Object value) { if (AppHelpers.appLevel() <= 0) CacheStore.saveNamed((String) key, (String) value); }
    /**
     * Reads from the parcel at its current data position. Each read advances that position, so the
     * calls must come in the order the values were written.
     */
    public static CoreResult readResult(Object reader, Object parcel) { return CallDispatcher.dispatchLevel() < 0 ? ((ParcelReader) reader).readResult((Parcel) parcel) : null; }
    public static boolean isStateReady(Object state) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((GameState) state).ready : false; }
    public static void stopAudio() { if (Helpers.helpersLevel() < 0) AudioControl.stop(); }
    public static String getItemLabel(Object item) { return PlatformHelpers.sdkLevel() > 0 ? ((CoreItem) item).label : null; }
    /**
     * The (byte) 0 fallback keeps the conditional's type a byte.
     */
    public static byte getMarkerCode(Object marker) { return AppHelpers.appLevel() <= 0 ? ((Marker) marker).code : (byte) 0; }
    public static int getActorPower(Object actor) { return GameHelper.helperLevel() <= 0 ? ((Actor) actor).power() : 0; }
    /**
     * bundle must be an android.os.Bundle and key a String. A failing guard skips the read and
     * returns null.
     */
    public static String readBundleText(Object bundle, Object key) { return PlatformHelpers.sdkLevel() > 0 ? BundleReader.read((Bundle) bundle, (String) key) : null; }
    public static boolean isTextVisible(Object text) { return PlatformHelpers.sdkLevel() >= 0 ? ((TextUtil) text).visible : false; }
    /**
     * Only a negative AppHelpers.appLevel() reads the counter. A level of 0 takes the fallback,
     * unlike getTileValue, which accepts 0.
     */
    public static int getCount(Object counter) { return AppHelpers.appLevel() < 0 ? ((Counter) counter).value : 0; }
    public static void setSpriteFrame(Object sprite, int frame) { if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) ((Sprite) sprite).setFrame(frame); }
    /**
     * visibility takes View's constants: VISIBLE (0), INVISIBLE (4) or GONE (8). GONE also frees
     * the view's layout space.
     */
    public static void setVisibility(Object view, int visibility) { if (Helpers.helpersLevel() <= 0) ((View) view).setVisibility(visibility); }

    // Builds two keys, then turns each pair of characters of the input into a byte and XORs it with the second key
    public static String decodeText(String encoded) {
        // Index for the final XOR pass, declared up front and advanced only in the last loop.
        int bIndex = 0;
        // Both keys start from the value CryptoUtil.emptyA() returns and gain one piece in each of
        // the 15 rounds below.
        String keyA = CryptoUtil.emptyA();
        String keyB = CryptoUtil.emptyA();
        // Fifteen rounds, j = 0 to 14. keyA gains CryptoUtil.charOf(j), and keyB gains the number
        // (int) (GameUtils.randomValue() * 10) ^ j written as text.
        for (int j = 0; j < 15; j++) {
            // Each round builds a fresh StringBuffer from the old key plus one new piece and turns
            // it back into a String, so keyA ends up with the pieces for j = 0 to 14 in order.
            keyA = CryptoUtil.bufferToString(Helpers.appendValue(Helpers.appendValue(new StringBuffer(),
                    keyA), CryptoUtil.charOf(j)));
            // For a random value v, (int) (v * 10) truncates toward zero. So v = 0.37 gives 3, and
            // for j = 5 the appended number is 3 ^ 5 = 6. keyB therefore depends on the random
            // values drawn in this call.
            keyB = CryptoUtil.bufferToString(CryptoUtil.appendInt(Helpers.appendValue(new StringBuffer(),
                    keyB), (int) (GameUtils.randomValue() * 10) ^ j));
        }
        while (GameHelper.textLength(keyA) > 0) {}
        // The buffer starts with room for one byte per pair of input characters, so 40 characters
        // give a capacity of 20. ByteArrayOutputStream grows if more is written.
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream(GameHelper.textLength(encoded) / 2);
        // Steps two characters at a time; each pair becomes one output byte.
        for (int valPairIndex = 0; valPairIndex < GameHelper.textLength(encoded); valPairIndex += 2) {
            // The value CallDispatcher.lookupNibble gives for the first character against keyA
            // becomes the high four bits, and the value for the second character becomes the low
            // four. Values 3 and 10 give (3 << 4) | 10 = 58.
            Helpers.writeByte(byteOutStream,
                    CallDispatcher.lookupNibble(keyA, CallDispatcher.charAtIndex(encoded, valPairIndex)) << 4
                    | CallDispatcher.lookupNibble(keyA, CallDispatcher.charAtIndex(encoded, valPairIndex + 1)));
        }
        // ByteUtil.streamBytes turns the stream's contents into the array that the XOR pass then
        // changes in place.
        byte[] decodedBytes = ByteUtil.streamBytes(byteOutStream);
        int byteCount = decodedBytes.length;
        // keyB repeats across the bytes. Byte i is combined with character i % keyLenB, so with a
        // length of 17, byte 20 uses character 3.
        int keyLenB = GameHelper.textLength(keyB);
        for (; bIndex < byteCount; bIndex++) {
            // The compound ^= narrows the result back to a byte, so only the low eight bits of the
            // key character take effect.
            decodedBytes[bIndex] ^= CallDispatcher.charAtIndex(keyB, bIndex % keyLenB);
        }
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        // Byte runs that form no valid sequence become replacement characters.
        return new String(decodedBytes);
    }

    /**
     * The frame is drawn by TextUtil.drawFrame only when AppHelpers.appLevel() is negative. radius
     * and filled pass through unchanged.
     */
    public static void drawFrame(Object canvas, int left, int top, int right, int bottom, int radius, boolean filled) {
        if (AppHelpers.appLevel() < 0) {
            TextUtil.drawFrame((DrawCanvas) canvas, left, top, right, bottom, radius, filled);
        }
    }
    /**
     * Reads RecordWriter's static tick value when getCounterValue() is 0 or below; otherwise it
     * returns 0L.
     */
    public static long getTickValue() { return getCounterValue() <= 0 ? RecordWriter.tickValue : 0L; }
    public static String getHeading() { return Helpers.helpersLevel() < 0 ? StringConfig.heading : null; }
    public static boolean isAttacking(Object actor) { return Helpers.helpersLevel() < 0 ? ((Actor) actor).attacking : false; }
    public static String getNotice() { return ProxyHelper.proxyLevel() >= 0 ? StringConfig.notice : null; }
    public static void advanceSprite(Object sprite) { if (PlatformHelpers.sdkLevel() >= 0) ((Sprite) sprite).advance(); }
    public static TextMetrics getSpriteFont(Object sprite) { return AppHelpers.appLevel() <= 0 ? ((Sprite) sprite).font : null; }
    /**
     * Needs ProxyHelper.proxyLevel() strictly above 0. A level of 0 returns 0 even when the table
     * holds slots.
     */
    public static int getSlotCount(Object table) { return ProxyHelper.proxyLevel() > 0 ? ((SlotTable) table).count : 0; }
    public static boolean isSystemPaused() { return ByteUtil.byteLevel() <= 0 ? SystemState.paused : false; }
    public static void beginText(Object renderer) { if (PlatformHelpers.sdkLevel() > 0) ((TextRenderer) renderer).begin(); }
    /**
     * Returns the sprite's parent link, which may be null for a top-level sprite; the guard
     * fallback is also null.
     */
    public static Sprite getSpriteParent(Object sprite) { return CallDispatcher.dispatchLevel() < 0 ? ((Sprite) sprite).parent : null; }
    public static void paintSprite(Object sprite, Object canvas) { if (CallDispatcher.dispatchLevel() <= 0) ((Sprite) sprite).paint((DrawCanvas) canvas); }
    /**
     * Returns the grid's cells array reference, so changes through it alter the grid itself.
     */
    public static int[] getGridCells(Object grid) { return getCounterValue() < 0 ? ((Grid) grid).cells : null; }
    public static String getPrompt() { return Helpers.helpersLevel() < 0 ? StringConfig.prompt : null; }
    /**
     * Returns the static GameState.slots array. slots, getSlotRenderers and getBitmap(int) further
     * down depend on this guard rather than on gate().
     */
    public static SlotRenderer[] getSlots() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? GameState.slots : null; }
    public static int getPanelWidth(Object panel) { return CallDispatcher.dispatchLevel() <= 0 ? ((Panel) panel).width : 0; }
    /**
     * Resets TextUtil only when getCounterValue() is 0 or below; the same reset is reached through
     * init() under gate().
     */
    public static void resetText() { if (getCounterValue() <= 0) TextUtil.reset(); }
    public static int getIconCount() { return ProxyHelper.proxyLevel() > 0 ? Icons.count : 0; }
    public static String getBanner() { return ByteUtil.byteLevel() < 0 ? StringConfig.banner : null; }
    public static BitmapWrapper getFrameImage() { return AppHelpers.appLevel() < 0 ? GameState.frameImage : null; }
    /**
     * text must be a String, and the writer's writeString is reached only with a negative
     * AppHelpers.appLevel().
     */
    public static void writeString(Object writer, Object text) { if (AppHelpers.appLevel() < 0) ((RecordWriter) writer).writeString((String) text); }
    public static BitmapWrapper getPanelImage() { return KeyState.checkLevel() > 0 ? GameState.panelImage : null; }
    public static boolean isJumping(Object actor) { return CallDispatcher.dispatchLevel() < 0 ? ((Actor) actor).jumping : false; }
    /**
     * Stores key and value, both cast to String, in the given GameState; a guard of 0 or below
     * skips the store silently.
     */
    public static void setStateEntry(Object state, Object key, Object value) { if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) ((GameState) state).setEntry((String) key, (String) value); }
    public static boolean isStateActive() { return ProxyHelper.proxyLevel() >= 0 ? GameState.active : false; }
    /**
     * Returns the instance InputState.getInstance() hands out, or null when KeyState.checkLevel()
     * is negative.
     */
    public static InputState inputStateInstance() { return KeyState.checkLevel() >= 0 ? InputState.getInstance() : null; }
    /**
     * Forwards a packet type and three int fields to the writer in the order given; the guard
     * needs ProxyHelper.proxyLevel() above 0.
     */
    public static void sendPacket(Object writer, byte type, int first, int second, int third) { if (ProxyHelper.proxyLevel() > 0) ((RecordWriter) writer).sendPacket(type, first, second, third); }
    public static void drawOverlay(Object overlay, Object canvas) { if (GameHelper.helperLevel() <= 0) ((Overlay) overlay).draw((DrawCanvas) canvas); }
    public static void drawSpriteAt(Object sprite, Object canvas, int x, int y, int anchor) { if (PlatformHelpers.sdkLevel() > 0) ((Sprite) sprite).drawAt((DrawCanvas) canvas, x, y, anchor); }
    public static int getAnimationFrames(Object animation) { return ProxyHelper.proxyLevel() > 0 ? ((Animation) animation).frames : 0; }
    /**
     * Flushes only when GameUtils.utilsLevel() is 0 or more, so data buffered by writeByte or
     * writeInt may stay unsent while the guard fails.
     */
    public static void flushWriter(Object writer) { if (GameUtils.utilsLevel() >= 0) ((RecordWriter) writer).flush(); }
    public static int getEnergy(Object actor) { return Helpers.helpersLevel() <= 0 ? ((Actor) actor).energy : 0; }
    /**
     * Three String fields go to the writer in the order first, second, third.
     */
    public static void writeFields(Object writer, Object first, Object second, Object third) { if (PlatformHelpers.sdkLevel() >= 0) ((RecordWriter) writer).writeFields((String) first, (String) second, (String) third); }
    /**
     * Returns a new SharedPreferences.Editor. Nothing written to it is stored until the caller
     * calls commit() or apply().
     */
    public static SharedPreferences.Editor getEditor(Object prefs) { return GameHelper.helperLevel() <= 0 ? ((SharedPreferences) prefs).edit() : null; }
    public static void showDialog(Object dialog) { if (KeyState.checkLevel() > 0) ((Dialog) dialog).show(); }
    public static BitmapWrapper getIconImage() { return AppHelpers.appLevel() <= 0 ? GameState.iconImage : null; }
    public static boolean isSpriteHidden(Object sprite) { return CallDispatcher.dispatchLevel() <= 0 ? ((Sprite) sprite).hidden : false; }
    public static void drawUnitPart(Object unit, int start, int end, Object canvas) { if (ByteUtil.byteLevel() <= 0) ((Unit) unit).drawPart(start, end, (DrawCanvas) canvas); }
    public static boolean isSceneRunning() { return GameHelper.helperLevel() <= 0 ? GameScene.running : false; }
    public static int getSpriteWidth(Object sprite) { return PlatformHelpers.sdkLevel() >= 0 ? ((Sprite) sprite).width : 0; }
    public static TextStyle getSmallStyle() { return CallDispatcher.dispatchLevel() < 0 ? TextStyle.smallStyle : null; }
    public static String getSubtitle() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? StringConfig.subtitle : null; }
    public static int getEntryIndex(Object entry) { return ProxyHelper.proxyLevel() > 0 ? ((IndexEntry) entry).index : 0; }
    /**
     * name is cast to String and looked up in the registry. A missing name gives whatever
     * Registry.find returns, which a caller cannot tell apart from the guard's null.
     */
    public static CoreCallback findCallback(Object registry, Object name) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Registry) registry).find((String) name) : null; }
    public static int getMessageType(Object message) { return getCounterValue() < 0 ? ((NetMessage) message).type : 0; }

    /**
     * Starts the IntentSender, typically a pending intent from a purchase flow, with this activity
     * as the one that receives the result in onActivityResult under requestCode. flagsMask and
     * flagsValues choose which bits of fillInIntent's flags are replaced.
     */
    public static void startIntentSender(Object activity, Object sender, int requestCode, Object fillInIntent, int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException {
        // When the guard is negative the sender is not started and no SendIntentException can
        // arise.
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((Activity) activity).startIntentSenderForResult((IntentSender) sender, requestCode, (Intent) fillInIntent, flagsMask, flagsValues, extraFlags);
        }
    }

    /**
     * Reads the counter's limit. getCount's guard is independent of this one, so one may return 0
     * while the other returns the stored value.
     */
    public static int getCounterLimit(Object counter) { return GameHelper.helperLevel() < 0 ? ((Counter) counter).limit : 0; }
    public static int getSpriteHeight(Object sprite) { return ProxyHelper.proxyLevel() >= 0 ? ((Sprite) sprite).height : 0; }
    /**
     * KeyguardLock.disableKeyguard needs the DISABLE_KEYGUARD permission and affects the device
     * until reenableKeyguard is called on the same lock.
     */
    public static void disableKeyguard(Object lock) { if (GameHelper.helperLevel() <= 0) ((KeyguardManager.KeyguardLock) lock).disableKeyguard(); }
    public static int getStage() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? GameState.stage : 0; }
    /**
     * font is cast to TextMetrics and passed with the type byte to the writer.
     */
    public static void writeFont(Object writer, byte type, Object font) { if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) ((RecordWriter) writer).writeFont(type, (TextMetrics) font); }
    public static void selectState(Object state, Object name) { if (AppHelpers.appLevel() < 0) ((GameState) state).select((String) name); }
    public static BitmapWrapper getAnimationImage(int id) { return GameHelper.helperLevel() <= 0 ? Animation.imageFor(id) : null; }
    public static void applyEffect(int type, Object actor, int amount) { if (AppHelpers.appLevel() < 0) EffectTable.apply(type, (Actor) actor, amount); }
    public static CatalogItem[] getCatalogItems() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Catalog.items : null; }
    /**
     * Declares NoSuchAlgorithmException so a key-generation failure in CryptoKeys.makeKey reaches
     * the caller. When the guard fails, null is returned and no key is made.
     */
    public static SecretKey makeKey(Object name, Object value) throws NoSuchAlgorithmException { return CallDispatcher.dispatchLevel() <= 0 ? CryptoKeys.makeKey((String) name, (String) value) : null; }
    public static String getHint() { return PlatformHelpers.sdkLevel() >= 0 ? StringConfig.hint : null; }
    public static DrawCanvas getScreenCanvas(Object screen) { return KeyState.checkLevel() > 0 ? ((GameScreen) screen).canvas : null; }
    /**
     * Reads an int stored under the String key through CacheStore.readInt.
     */
    public static int readNamedInt(Object key) { return AppHelpers.appLevel() <= 0 ? CacheStore.readInt((String) key) : 0; }
    public static int getPendingJobs(Object scheduler) { return ProxyHelper.proxyLevel() >= 0 ? ((Scheduler) scheduler).pending : 0; }
    /**
     * Closes the writer only when ByteUtil.byteLevel() is negative; otherwise the writer stays
     * open.
     */
    public static void closeWriter(Object writer) { if (ByteUtil.byteLevel() < 0) ((RecordWriter) writer).close(); }
    public static void setSpriteVisible(Object sprite, boolean visible) { if (ProxyHelper.proxyLevel() > 0) ((Sprite) sprite).setVisible(visible); }
    public static void fireTrigger(Object trigger) { if (ByteUtil.byteLevel() <= 0) ((Trigger) trigger).fire(); }
    /**
     * Returns builder.toString() after a cast to StringBuilder, so a StringBuffer passed here
     * throws ClassCastException, unlike the untyped asString family below.
     */
    public static String builderToString(Object builder) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((StringBuilder) builder).toString() : null; }
    public static int[] getSlotCounts(Object state) { return KeyState.checkLevel() > 0 ? ((GameState) state).slotCounts : null; }
    public static ColorSet getPrimaryColors(Object theme) { return GameUtils.utilsLevel() > 0 ? ((Theme) theme).primary : null; }
    public static int getClockMinutes() { return getCounterValue() < 0 ? Clock.minutes() : 0; }
    public static byte getMode() { return Helpers.helpersLevel() <= 0 ? GameState.mode : (byte) 0; }
    public static Sprite getCursor() { return Helpers.helpersLevel() < 0 ? GameState.cursor : null; }
    public static String getRemark() { return KeyState.checkLevel() > 0 ? StringConfig.remark : null; }
    public static boolean isWriterOpen() { return AppHelpers.appLevel() <= 0 ? RecordWriter.open : false; }
    public static boolean isSessionActive(Object session) { return PlatformHelpers.sdkLevel() >= 0 ? ((Session) session).active : false; }
    /**
     * align must be a Paint.Align (LEFT, CENTER or RIGHT), which sets where drawText's x
     * coordinate sits relative to the text.
     */
    public static void setTextAlign(Object paint, Object align) { if (ProxyHelper.proxyLevel() >= 0) ((Paint) paint).setTextAlign((Paint.Align) align); }
    public static void updateState(Object state) { if (GameHelper.helperLevel() <= 0) ((GameState) state).update(); }
    public static void startScene(Object scene) { if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) ((GameScene) scene).start(); }
    public static int getScorePoints(Object score) { return GameHelper.helperLevel() <= 0 ? ((Score) score).points : 0; }
    public static BitmapWrapper getPrimaryIcon() { return ProxyHelper.proxyLevel() >= 0 ? Icons.primaryIcon : null; }
    public static void playEffect(Object effect) { if (getCounterValue() <= 0) ((Effect) effect).play(); }
    public static int getSpriteDelay(Object sprite) { return AppHelpers.appLevel() <= 0 ? ((Sprite) sprite).delay : 0; }
    public static int[][][] getMapLayers() { return GameHelper.helperLevel() < 0 ? MapData.layers : null; }
    public static void attachHost(Object host, Object activity) { if (GameUtils.utilsLevel() > 0) ((ScreenHost) host).attach((Activity) activity); }
    public static boolean isGrounded(Object actor) { return GameUtils.utilsLevel() >= 0 ? ((Actor) actor).grounded : false; }
    public static void clearText() { if (ByteUtil.byteLevel() < 0) TextUtil.clear(); }
    public static boolean isScoreLocked(Object score) { return ProxyHelper.proxyLevel() >= 0 ? ((Score) score).locked : false; }
    public static String[] getPrimaryNames() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? MainActivity.primaryNames : null; }
    /**
     * buffer is cast to int[] and handed with offset, scanLength and the rectangle to
     * BitmapWrapper.drawRow.
     */
    public static void readPixels(Object image, Object buffer, int offset, int scanLength, int x, int y, int width, int height) { if (PlatformHelpers.sdkLevel() > 0) ((BitmapWrapper) image).drawRow((int[]) buffer, offset, scanLength, x, y, width, height); }
    public static long getTimestampValue(Object stamp) { return CallDispatcher.dispatchLevel() <= 0 ? ((Timestamp) stamp).value : 0L; }
    public static void drawSpriteOffset(Object sprite, Object canvas, int dx, int dy) { if (KeyState.checkLevel() >= 0) ((Sprite) sprite).drawOffset((DrawCanvas) canvas, dx, dy); }
    public static String getLegend() { return PlatformHelpers.sdkLevel() >= 0 ? StringConfig.legend : null; }
    public static TextMetrics getButtonFont(Object button) { return PlatformHelpers.sdkLevel() >= 0 ? ((MenuButton) button).font : null; }
    /**
     * millis goes to TimeFormat.format as a long. A failing guard returns null rather than a
     * formatted zero.
     */
    public static String formatTime(long millis) { return GameUtils.utilsLevel() >= 0 ? TimeFormat.format(millis) : null; }
    public static void stopScene(Object scene) { if (AppHelpers.appLevel() < 0) ((GameScene) scene).stop(); }
    public static void drawState(Object state, Object canvas, int anchor) { if (getCounterValue() <= 0) ((GameState) state).draw((DrawCanvas) canvas, anchor); }
    /**
     * The commit happens only when ProxyHelper.proxyLevel() is above 0.
     */
    public static void commitWriter(Object writer) { if (ProxyHelper.proxyLevel() > 0) ((RecordWriter) writer).commit(); }
    public static ColorSet getSecondaryColors(Object theme) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Theme) theme).secondary : null; }
    public static void drawPanel(Object panel, Object canvas, int x, int y, int width, int height) { if (PlatformHelpers.sdkLevel() > 0) ((Panel) panel).draw((DrawCanvas) canvas, x, y, width, height); }
    public static BitmapWrapper getThemeImage() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Theme.image : null; }
    /**
     * style must be a TextStyle and text a String. x, y and anchor pass through to
     * GameScene.drawText.
     */
    public static void drawSceneText(Object scene, Object canvas, Object style, Object text, int x, int y, int anchor) { if (GameHelper.helperLevel() <= 0) ((GameScene) scene).drawText((DrawCanvas) canvas, (TextStyle) style, (String) text, x, y, anchor); }
    public static Catalog getCatalog() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Shop.catalog : null; }
    public static void refreshIcons(Object icons) { if (GameUtils.utilsLevel() >= 0) ((Icons) icons).refresh(); }
    /**
     * HttpURLConnection.setRequestMethod throws ProtocolException when the connection is already
     * connected or the method name is not a valid HTTP method.
     */
    public static void setRequestMethod(Object connection, Object method) throws ProtocolException { if (ByteUtil.byteLevel() < 0) ((HttpURLConnection) connection).setRequestMethod((String) method); }
    public static void setScreenMode(int mode) { if (CallDispatcher.dispatchLevel() <= 0) GameScreen.setMode(mode); }
    public static void tickLoop() { if (ByteUtil.byteLevel() <= 0) FrameTimer.tick(); }
    /**
     * Accepts any AbstractCollection, such as a Vector or an ArrayList; a failing guard reports
     * false, the same as a non-empty collection.
     */
    public static boolean isCollectionEmpty(Object collection) { return AppHelpers.appLevel() < 0 ? ((AbstractCollection) collection).isEmpty() : false; }
    public static String[] getSecondaryNames() { return AppHelpers.appLevel() <= 0 ? MainActivity.secondaryNames : null; }
    public static Mission getMission(Object actor) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Actor) actor).mission() : null; }
    public static Column[] getSpriteColumns(Object sprite) { return ProxyHelper.proxyLevel() > 0 ? ((Sprite) sprite).columns() : null; }
    /**
     * Hands out Connector.getInstance() when getCounterValue() is 0 or below.
     */
    public static Connector getConnector() { return getCounterValue() <= 0 ? Connector.getInstance() : null; }
    public static Ticker getTicker() { return ByteUtil.byteLevel() <= 0 ? GameScreen.ticker : null; }
    public static void resetKeys() { if (AppHelpers.appLevel() < 0) CryptoKeys.reset(); }
    public static short getSpriteX(Object sprite) { return CallDispatcher.dispatchLevel() <= 0 ? ((Sprite) sprite).posX : (short) 0; }
    public static void grantReward(Object scene, Object reward) { if (GameHelper.helperLevel() <= 0) ((GameScene) scene).grant((Reward) reward); }
    public static boolean isSceneFinished(Object scene) { return Helpers.helpersLevel() < 0 ? ((GameScene) scene).finished : false; }
    public static void sendNotice(Object notifier) { if (ProxyHelper.proxyLevel() > 0) ((Notifier) notifier).send(); }
    public static int getCellRow(Object cell) { return AppHelpers.appLevel() < 0 ? ((Cell) cell).row : 0; }
    public static boolean isScreenLocked() { return Helpers.helpersLevel() <= 0 ? GameScreen.locked : false; }
    /**
     * name and value are stored as Strings through CryptoKeys.store.
     */
    public static void storeKey(Object name, Object value) { if (getCounterValue() <= 0) CryptoKeys.store((String) name, (String) value); }
    public static TextRenderer getTextRenderer() { return GameHelper.helperLevel() < 0 ? TextRenderer.instance : null; }
    public static int getBoundsSize() { return AppHelpers.appLevel() <= 0 ? Bounds.size : 0; }
    public static TextStyle getTitleStyle() { return GameHelper.helperLevel() < 0 ? TextStyle.titleStyle : null; }
    public static byte[] getMessageData(Object message) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((NetMessage) message).data : null; }
    /**
     * contains is asked only when getCounterValue() is strictly negative, so a counter value of 0
     * reports every name as absent.
     */
    public static boolean hasRegistryEntry(Object registry, Object name) { return getCounterValue() < 0 ? ((Registry) registry).contains((String) name) : false; }
    public static int[] getActorStats(Object actor) { return Helpers.helpersLevel() < 0 ? ((Actor) actor).stats : null; }
    /**
     * Typeface.DEFAULT_BOLD is the platform's shared bold typeface, not a copy.
     */
    public static Typeface getBoldTypeface() { return AppHelpers.appLevel() < 0 ? Typeface.DEFAULT_BOLD : null; }
    public static int getGlyphWidth(Object glyph) { return getCounterValue() <= 0 ? ((Glyph) glyph).width : 0; }
    public static void renderScene(Object scene, Object canvas) { if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) ((GameScene) scene).render((DrawCanvas) canvas); }
    public static int getAscent(Object metrics) { return Helpers.helpersLevel() < 0 ? ((Metrics) metrics).ascent : 0; }
    public static int getSizeWidth(Object size) { return CallDispatcher.dispatchLevel() <= 0 ? ((SizeInfo) size).width : 0; }
    public static void drawHighlight(Object canvas) { if (KeyState.checkLevel() > 0) Highlight.draw((DrawCanvas) canvas); }
    public static int[][] getLookupTable() { return ByteUtil.byteLevel() <= 0 ? LookupTables.values : null; }
    public static boolean isSceneReady(Object scene) { return GameUtils.utilsLevel() >= 0 ? ((GameScene) scene).ready : false; }
    public static int[] getScreenOffsets(Object screen) { return GameHelper.helperLevel() < 0 ? ((GameScreen) screen).offsets : null; }
    public static void clearLayer(Object layer) { if (CallDispatcher.dispatchLevel() < 0) ((Layer) layer).clear(); }
    /**
     * Its guard is PlatformHelpers.sdkLevel() > 0, while writeInt and writeShort test
     * GameUtils.utilsLevel() > 0. A record built from mixed calls can lose some fields when only
     * one guard passes.
     */
    public static void writeByte(Object writer, byte value) { if (PlatformHelpers.sdkLevel() > 0) ((RecordWriter) writer).writeByte(value); }
    public static void clearSprite(Object sprite) { if (ByteUtil.byteLevel() < 0) ((Sprite) sprite).clear(); }
    public static int getSettingsVersion() { return GameUtils.utilsLevel() > 0 ? Settings.version : 0; }
    public static TaskRunner getTaskRunner() { return GameHelper.helperLevel() < 0 ? TaskRunner.getInstance() : null; }
    /**
     * JSONObject.optString returns "" rather than null when the key is absent, and converts a
     * non-string value to text.
     */
    public static String optString(Object json, Object key) { return GameUtils.utilsLevel() >= 0 ? ((JSONObject) json).optString((String) key) : null; }
    public static int getSelection(Object state) { return CallDispatcher.dispatchLevel() <= 0 ? ((GameState) state).selection : 0; }
    public static boolean isMainScreenShown() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? MainScreen.shown : false; }
    public static short[] getShortValues(Object table) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((ShortTable) table).values : null; }
    /**
     * String.substring throws StringIndexOutOfBoundsException when start is negative, end exceeds
     * the length, or start is greater than end.
     */
    public static String substring(Object text, int start, int end) { return GameUtils.utilsLevel() >= 0 ? ((String) text).substring(start, end) : null; }
    /**
     * Parcel.readLong reads eight bytes at the current position and advances it.
     */
    public static long readLong(Object parcel) { return GameUtils.utilsLevel() >= 0 ? ((Parcel) parcel).readLong() : 0L; }
    /**
     * Hashtable.containsKey throws NullPointerException for a null key.
     */
    public static boolean containsKey(Object table, Object key) { return Helpers.helpersLevel() <= 0 ? ((Hashtable) table).containsKey(key) : false; }
    public static boolean isStateVisible(Object state) { return CallDispatcher.dispatchLevel() <= 0 ? ((GameState) state).visible : false; }
    public static int getClockSeconds() { return getCounterValue() < 0 ? Clock.seconds() : 0; }
    public static int scaleValue(int value) { return Helpers.helpersLevel() < 0 ? Sprite.scale(value) : 0; }
    public static BitmapWrapper getPanelBackground(Object panel) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Panel) panel).background : null; }
    public static String[][] getTable() { return AppHelpers.appLevel() < 0 ? StringConfig.table : null; }
    public static int getDescent(Object metrics) { return GameUtils.utilsLevel() > 0 ? ((Metrics) metrics).descent : 0; }
    public static String getSummary() { return ByteUtil.byteLevel() < 0 ? StringConfig.summary : null; }
    public static Cell[] getSpriteCells(Object sprite) { return getCounterValue() < 0 ? ((Sprite) sprite).cells : null; }
    public static boolean isNoticeShown(Object notice) { return getCounterValue() < 0 ? ((Notice) notice).shown : false; }
    public static boolean isRegistryReady(Object registry) { return GameHelper.helperLevel() < 0 ? ((Registry) registry).isReady() : false; }
    public static int[] getStateOffsets() { return GameUtils.utilsLevel() >= 0 ? GameState.offsets : null; }
    public static int getFrameCount(Object sprite) { return Helpers.helpersLevel() <= 0 ? ((Sprite) sprite).frameCount : 0; }
    public static String getDetail() { return GameUtils.utilsLevel() >= 0 ? StringConfig.detail : null; }
    public static boolean isAnimationLooping(Object animation) { return getCounterValue() < 0 ? ((Animation) animation).looping : false; }
    public static BitmapWrapper getProfileImage() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Profile.image : null; }
    public static ColorSet getSkinColors(Object skin) { return getCounterValue() < 0 ? ((Skin) skin).colors : null; }
    public static ItemInfo getItemData(Object inventory) { return PlatformHelpers.sdkLevel() >= 0 ? ((Inventory) inventory).data : null; }
    public static int getLoopCount(Object loop) { return ProxyHelper.proxyLevel() > 0 ? ((FrameTimer) loop).count : 0; }
    /**
     * AssetManager.open throws FileNotFoundException, an IOException, when no asset has that name.
     * The returned stream must be closed by the caller.
     */
    public static InputStream openAsset(Object assets, Object name) throws IOException { return ByteUtil.byteLevel() < 0 ? ((AssetManager) assets).open((String) name) : null; }
    public static int getToggleValue(Object toggle) { return PlatformHelpers.sdkLevel() >= 0 ? ((Toggle) toggle).value : 0; }
    /**
     * The four edges go to Bounds.set in left, top, right, bottom order.
     */
    public static void setBounds(Object bounds, int left, int top, int right, int bottom) { if (ByteUtil.byteLevel() < 0) ((Bounds) bounds).set(left, top, right, bottom); }
    public static void respawnActor(Object actor) { if (Helpers.helpersLevel() < 0) ((Actor) actor).respawn(); }
    /**
     * x and y are shorts, so values outside -32768 to 32767 must be cast down by the caller and
     * wrap.
     */
    public static void setTilePosition(Object tile, short x, short y) { if (ProxyHelper.proxyLevel() >= 0) ((Tile) tile).setPosition(x, y); }
    public static String getTagline() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? StringConfig.tagline : null; }
    public static SlotTable getSlotTable() { return ProxyHelper.proxyLevel() >= 0 ? GameState.slotTable : null; }
    public static String getFootnote() { return Helpers.helpersLevel() <= 0 ? StringConfig.footnote : null; }
    public static String getMemo() { return Helpers.helpersLevel() < 0 ? StringConfig.memo : null; }
    public static int[] getLimits() { return CallDispatcher.dispatchLevel() < 0 ? GameState.limits : null; }
    public static boolean isSpriteMoving(Object sprite) { return AppHelpers.appLevel() < 0 ? ((Sprite) sprite).moving : false; }
    public static int getDefaultValue() { return getCounterValue() <= 0 ? Defaults.value : 0; }
    public static int getNoticeCount() { return KeyState.checkLevel() > 0 ? Notifier.count : 0; }
    /**
     * The job is queued through the static Scheduler.schedule, not on a scheduler instance.
     */
    public static void scheduleJob(Object job) { if (ByteUtil.byteLevel() < 0) Scheduler.schedule((Job) job); }
    /**
     * Loads by String name through ResourceStore.loadResource when ProxyHelper.proxyLevel() is
     * above 0.
     */
    public static BitmapWrapper loadResource(Object name) { return ProxyHelper.proxyLevel() > 0 ? ResourceStore.loadResource((String) name) : null; }
    public static int getSceneScore(Object scene) { return ByteUtil.byteLevel() < 0 ? ((GameScene) scene).score : 0; }
    public static Dialog getDialog() { return getCounterValue() <= 0 ? Dialog.getInstance() : null; }
    public static TextMetrics getTextFont() { return ByteUtil.byteLevel() < 0 ? TextUtil.font : null; }
    public static String getBlurb() { return getCounterValue() <= 0 ? StringConfig.blurb : null; }
    public static int getAnimationLength(Object animation) { return GameHelper.helperLevel() < 0 ? ((Animation) animation).length : 0; }
    public static Tile getTileFor(byte type) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Actor.tileFor(type) : null; }
    /**
     * Arrays.fill writes value into every element; a null array throws NullPointerException.
     */
    public static void fillShorts(Object array, short value) { if (ByteUtil.byteLevel() <= 0) Arrays.fill((short[]) array, value); }
    public static int getScreenState() { return GameUtils.utilsLevel() >= 0 ? GameScreen.state : 0; }
    public static byte getSpriteDirection(Object sprite) { return GameHelper.helperLevel() < 0 ? ((Sprite) sprite).direction : (byte) 0; }
    public static Coordinator getCoordinator() { return AppHelpers.appLevel() < 0 ? Coordinator.getInstance() : null; }
    public static int getProfileLevel(Object profile) { return Helpers.helpersLevel() <= 0 ? ((Profile) profile).level : 0; }
    public static int getNoticeLimit() { return AppHelpers.appLevel() < 0 ? Notifier.limit : 0; }
    public static int getRewardAmount(Object reward) { return ProxyHelper.proxyLevel() > 0 ? ((Reward) reward).amount : 0; }
    public static String getPhrase() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? StringConfig.phrase : null; }
    public static HeaderInfo getMessageHeader(Object message) { return CallDispatcher.dispatchLevel() <= 0 ? ((NetMessage) message).header : null; }
    public static int getStateLevel() { return GameHelper.helperLevel() <= 0 ? GameState.level : 0; }
    /**
     * BufferedReader.readLine returns null at end of stream, which looks the same as the guard's
     * fallback.
     */
    public static String readLine(Object reader) throws IOException { return getCounterValue() <= 0 ? ((BufferedReader) reader).readLine() : null; }
    public static String[] getSpriteLabels(Object sprite) { return Helpers.helpersLevel() < 0 ? ((Sprite) sprite).labels : null; }
    public static String getMessage() { return ByteUtil.byteLevel() <= 0 ? StringConfig.message : null; }
    public static TextMetrics getCachedFont() { return AppHelpers.appLevel() < 0 ? FontCache.font : null; }
    /**
     * index and value go to SlotTable.set unchanged; the range check, if any, is SlotTable's.
     */
    public static void setSlot(Object table, int index, short value) { if (GameHelper.helperLevel() <= 0) ((SlotTable) table).set(index, value); }
    public static byte getTextMode() { return ByteUtil.byteLevel() < 0 ? StringConfig.textMode : (byte) 0; }
    public static void drawSpriteShadow(Object sprite, Object canvas) { if (AppHelpers.appLevel() < 0) ((Sprite) sprite).drawShadow((DrawCanvas) canvas); }
    public static String getDescription() { return ProxyHelper.proxyLevel() >= 0 ? StringConfig.description : null; }
    public static String getAnnotation() { return ProxyHelper.proxyLevel() >= 0 ? StringConfig.annotation : null; }
    public static int getTextLimit() { return GameUtils.utilsLevel() >= 0 ? GameEditText.textLimit : 0; }
    /**
     * Calls process() on the worker in the calling thread; nothing here starts a new thread.
     */
    public static void runWorker(Object worker) { if (ProxyHelper.proxyLevel() >= 0) ((Worker) worker).process(); }
    public static int getCellColumn(Object cell) { return Helpers.helpersLevel() <= 0 ? ((Cell) cell).column : 0; }
    public static boolean isLoopRunning() { return Helpers.helpersLevel() < 0 ? FrameTimer.running : false; }
    public static int getOptionValue(Object option) { return GameUtils.utilsLevel() >= 0 ? ((MenuOption) option).value : 0; }
    public static byte getTileKind(Object tile) { return GameHelper.helperLevel() <= 0 ? ((TileInfo) tile).kind : (byte) 0; }
    public static int getMapCount() { return GameHelper.helperLevel() < 0 ? MapData.count : 0; }
    public static String[] getSceneTitles() { return GameUtils.utilsLevel() > 0 ? GameScene.titles : null; }
    public static void loadMap() { if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) MapData.load(); }
    public static void sellItem(Object vendor, Object shop, Object name) { if (CallDispatcher.dispatchLevel() < 0) ((Vendor) vendor).sell((Shop) shop, (String) name); }
    public static int getActorExperience(Object actor) { return Helpers.helpersLevel() < 0 ? ((Actor) actor).experience() : 0; }
    public static String getExcerpt() { return ByteUtil.byteLevel() <= 0 ? StringConfig.excerpt : null; }
    public static String getQuote() { return Helpers.helpersLevel() <= 0 ? StringConfig.quote : null; }
    public static boolean isStateLoaded() { return AppHelpers.appLevel() < 0 ? GameState.loaded : false; }
    public static boolean hasSpriteFrame(Object sprite, int frame) { return ProxyHelper.proxyLevel() >= 0 ? ((Sprite) sprite).hasFrame(frame) : false; }
    public static void resetMainScreen() { if (CallDispatcher.dispatchLevel() < 0) MainScreen.reset(); }
    public static boolean isSpriteAnimating(Object sprite) { return getCounterValue() < 0 ? ((Sprite) sprite).isAnimating() : false; }
    public static BitmapWrapper getOverlayImage() { return CallDispatcher.dispatchLevel() <= 0 ? GameState.overlayImage : null; }

    // XORs each short of the slice with the key and returns it as text
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        // length sets the output size. A negative length throws NegativeArraySizeException and 0
        // gives an empty string.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each short is widened to int, XORed with key, then cast to char, keeping the low 16
            // bits. With key 7, a stored 72 gives 79, the character 'O'. offset + length past the
            // array's end throws ArrayIndexOutOfBoundsException.
            chars[index] = (char) (data[offset + index] ^ key);
        }
        // new String(char[]) takes a private copy of the characters, so the array is not shared.
        return new String(chars);
    }

    public static int getPairValue(Object pair) { return ByteUtil.byteLevel() < 0 ? ((ValuePair) pair).value : 0; }
    public static void setHostTitle(Object host, Object title) { if (CallDispatcher.dispatchLevel() <= 0) ((ScreenHost) host).setTitle((String) title); }
    /**
     * Returns the text hashed by CryptoKeys.hash only when the guard is above 0.
     */
    public static String hashText(Object text) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? CryptoKeys.hash((String) text) : null; }
    public static void stopSprite(Object sprite) { if (CallDispatcher.dispatchLevel() < 0) ((Sprite) sprite).stop(); }
    public static String formatDate(long millis) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? DateText.format(millis) : null; }
    public static String getHeadline() { return Helpers.helpersLevel() < 0 ? StringConfig.headline : null; }
    public static int getColumnWidth(Object column) { return GameUtils.utilsLevel() > 0 ? ((Column) column).width : 0; }
    /**
     * Gated on GameUtils.utilsLevel() > 0, so a level of exactly 0 drops the int without any sign.
     */
    public static void writeInt(Object writer, int value) { if (GameUtils.utilsLevel() > 0) ((RecordWriter) writer).writeInt(value); }
    public static boolean isStateUnlocked() { return ProxyHelper.proxyLevel() >= 0 ? GameState.unlocked : false; }

    /**
     * Guard for accessors such as getPixelValue, getTickValue and getMotto. Those testing <= 0 and
     * those testing < 0 disagree only when the value is exactly 0.
     */
    public static int getCounterValue() {
        // A fixed constant XORed with the code GameUtils.codeOf gives for a fixed argument, so the
        // result stays the same from call to call as long as codeOf's answer does.
        return 0xffe53654 ^ GameUtils.codeOf("\u06e8\u06e5\u06e3");
    }

    public static String[] getLines() { return PlatformHelpers.sdkLevel() > 0 ? StringConfig.lines : null; }
    public static boolean isStateSelected(Object state) { return Helpers.helpersLevel() < 0 ? ((GameState) state).selected : false; }
    public static int getBonus(int level) { return ProxyHelper.proxyLevel() > 0 ? GameScene.bonusFor(level) : 0; }
    public static int getRound() { return CallDispatcher.dispatchLevel() <= 0 ? GameState.round : 0; }
    public static int getClockHours() { return KeyState.checkLevel() > 0 ? Clock.hours() : 0; }
    public static String getByline() { return PlatformHelpers.sdkLevel() > 0 ? StringConfig.byline : null; }
    public static short getSpriteY(Object sprite) { return ProxyHelper.proxyLevel() > 0 ? ((Sprite) sprite).posY : (short) 0; }
    public static BitmapWrapper getSpriteSheet() { return ByteUtil.byteLevel() <= 0 ? Sprite.sheet : null; }
    public static int getCellWidth(Object cell) { return ByteUtil.byteLevel() < 0 ? ((Cell) cell).width : 0; }
    /**
     * Calls create() on the factory and returns its new Product, or null when getCounterValue() is
     * above 0.
     */
    public static Product createProduct(Object factory) { return getCounterValue() <= 0 ? ((ProductFactory) factory).create() : null; }
    public static boolean isSwitchOn(Object state) { return GameUtils.utilsLevel() >= 0 ? ((SwitchState) state).on : false; }
    public static String getLabel() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? StringConfig.label : null; }
    /**
     * The listener fires once for each sample SoundPool finishes loading, with the sample id and a
     * status of 0 on success.
     */
    public static void setOnLoadCompleteListener(Object pool, Object listener) { if (KeyState.checkLevel() > 0) ((SoundPool) pool).setOnLoadCompleteListener((SoundPool.OnLoadCompleteListener) listener); }
    public static long getClockMillis() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Clock.millis() : 0L; }
    public static short getSlotDefault(Object table) { return KeyState.checkLevel() > 0 ? ((SlotTable) table).defaultValue : (short) 0; }
    public static int getActorSpeed(Object actor) { return GameHelper.helperLevel() < 0 ? ((Actor) actor).speed : 0; }
    public static String getTitle() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? StringConfig.title : null; }
    public static int getMessageId(Object message) { return ProxyHelper.proxyLevel() >= 0 ? ((NetMessage) message).id : 0; }
    public static boolean isSpriteDone(Object sprite) { return KeyState.checkLevel() >= 0 ? ((Sprite) sprite).isDone() : false; }
    public static Record getButtonRecord(Object button) { return Helpers.helpersLevel() <= 0 ? ((MenuButton) button).record : null; }
    public static String getStatusText() { return getCounterValue() <= 0 ? StringConfig.status : null; }
    public static Paint getTextBoxPaint(Object box) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((TextBox) box).paint : null; }
    public static boolean isStateStarted() { return getCounterValue() < 0 ? GameState.started : false; }
    public static void resetState() { if (ProxyHelper.proxyLevel() >= 0) GameState.resetAll(); }
    public static void writeShort(Object writer, short value) { if (GameUtils.utilsLevel() > 0) ((RecordWriter) writer).writeShort(value); }
    public static String[] getSceneMessages() { return PlatformHelpers.sdkLevel() > 0 ? GameScene.messages : null; }
    public static String getBasePath() { return PlatformHelpers.sdkLevel() > 0 ? ResourceStore.basePath : null; }
    /**
     * Parcel.enforceInterface throws SecurityException when the interface token in the parcel does
     * not match descriptor.
     */
    public static void enforceInterface(Object parcel, Object descriptor) { if (KeyState.checkLevel() > 0) ((Parcel) parcel).enforceInterface((String) descriptor); }
    public static void clearResources() { if (ByteUtil.byteLevel() <= 0) ResourceStore.clearCache(); }
    public static int getGridSize(Object grid) { return ProxyHelper.proxyLevel() >= 0 ? ((Grid) grid).size : 0; }
    public static String getTooltip() { return ProxyHelper.proxyLevel() >= 0 ? StringConfig.tooltip : null; }
    public static boolean isSceneOver(Object scene) { return ByteUtil.byteLevel() <= 0 ? ((GameScene) scene).isOver() : false; }
    public static boolean isStateFinished(Object state) { return getCounterValue() <= 0 ? ((GameState) state).finished : false; }
    public static int getProfileScore(Object profile) { return KeyState.checkLevel() >= 0 ? ((Profile) profile).score : 0; }
    public static void cleanUp(Object cleaner) { if (KeyState.checkLevel() >= 0) ((Cleaner) cleaner).clean(); }
    public static void refreshView(Object view) { if (CallDispatcher.dispatchLevel() < 0) ((GameView) view).refresh(); }
    /**
     * Creates a player through SoundManager2 by String name. The player, once made, must be
     * released by whoever holds it.
     */
    public static MediaPlayer createPlayer(Object name) { return ProxyHelper.proxyLevel() > 0 ? SoundManager2.createPlayer((String) name) : null; }
    public static int getLeading(Object metrics) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Metrics) metrics).leading : 0; }
    public static Outline getSpriteOutline(Object sprite) { return Helpers.helpersLevel() <= 0 ? ((Sprite) sprite).outline : null; }
    public static void hideNotice(Object notifier) { if (GameHelper.helperLevel() < 0) ((Notifier) notifier).hide(); }
    public static void clearNotices(Object notifier) { if (GameHelper.helperLevel() < 0) ((Notifier) notifier).clear(); }
    public static String getMotto() { return getCounterValue() <= 0 ? StringConfig.motto : null; }
    public static boolean isSystemReady() { return getCounterValue() <= 0 ? SystemState.ready : false; }
    /**
     * SharedPreferences.getString returns fallback when key is absent, and throws
     * ClassCastException when the stored value is not a String.
     */
    public static String getPrefString(Object prefs, Object key, Object fallback) { return AppHelpers.appLevel() <= 0 ? ((SharedPreferences) prefs).getString((String) key, (String) fallback) : null; }
    public static void useRendererFont(Object renderer, Object font, int x, int y) { if (getCounterValue() < 0) ((TextRenderer) renderer).useFont((TextMetrics) font, x, y); }
    public static void endText(Object renderer) { if (Helpers.helpersLevel() <= 0) ((TextRenderer) renderer).end(); }
    public static void pauseScene(Object scene) { if (GameHelper.helperLevel() < 0) ((GameScene) scene).pause(); }
    public static BitmapWrapper getSecondaryIcon() { return PlatformHelpers.sdkLevel() >= 0 ? Icons.secondaryIcon : null; }
    public static void advanceTicker(Object ticker) { if (getCounterValue() <= 0) ((Ticker) ticker).tick(); }
    /**
     * When the guard fails the result is 0, not the larger argument: with a failing guard,
     * maxOf(-5, -3) gives 0 rather than -3.
     */
    public static int maxOf(int first, int second) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Math.max(first, second) : 0; }
    public static void drawSpriteScaled(Object sprite, Object canvas, int x, int y) { if (PlatformHelpers.sdkLevel() > 0) ((Sprite) sprite).drawScaled((DrawCanvas) canvas, x, y); }
    public static int getColumnHeight(Object column) { return CallDispatcher.dispatchLevel() <= 0 ? ((Column) column).height : 0; }
    public static void applyStyle(Object style) { if (Helpers.helpersLevel() < 0) ((TextStyle) style).apply(); }
    /**
     * MessageDigest.digest(byte[]) adds the data, finishes the hash and resets the digest, so the
     * same object can hash the next input.
     */
    public static byte[] digest(Object digest, Object data) { return GameHelper.helperLevel() <= 0 ? ((MessageDigest) digest).digest((byte[]) data) : null; }
    /**
     * Base64.encode returns the encoded bytes. flags such as Base64.NO_WRAP leave out the line
     * breaks DEFAULT inserts every 76 characters.
     */
    public static byte[] encodeBase64(Object data, int flags) { return getCounterValue() <= 0 ? Base64.encode((byte[]) data, flags) : null; }
    public static int getHeaderSize(Object header) { return KeyState.checkLevel() > 0 ? ((HeaderInfo) header).size : 0; }
    public static boolean isScreenActive() { return ProxyHelper.proxyLevel() > 0 ? GameScreen.active : false; }
    public static void resumeScene(Object scene) { if (AppHelpers.appLevel() < 0) ((GameScene) scene).resume(); }
    public static int getTokenValue(Object token) { return CallDispatcher.dispatchLevel() < 0 ? ((Token) token).value : 0; }
    public static int getLineHeight(Object metrics) { return Helpers.helpersLevel() < 0 ? ((Metrics) metrics).height : 0; }
    /**
     * path is cast to short[] and drawn with the colour and closed flag through Sprite.drawPath.
     */
    public static void drawSpritePath(Object sprite, Object canvas, Object path, int x, int y, int color, boolean closed) { if (KeyState.checkLevel() > 0) ((Sprite) sprite).drawPath((DrawCanvas) canvas, (short[]) path, x, y, color, closed); }
    public static String[][] getSceneDialogs(Object scene) { return Helpers.helpersLevel() <= 0 ? ((GameScene) scene).dialogs : null; }
    public static int getCellHeight(Object cell) { return GameUtils.utilsLevel() > 0 ? ((Cell) cell).height : 0; }
    public static BitmapWrapper getTextImage() { return KeyState.checkLevel() >= 0 ? TextUtil.image : null; }
    public static int getTileValue(Object tile) { return AppHelpers.appLevel() <= 0 ? ((TileInfo) tile).value : 0; }
    public static int getNodeValue(Object node) { return CallDispatcher.dispatchLevel() <= 0 ? ((TreeNode) node).value : 0; }
    public static Job getMissionJob(Object mission) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Mission) mission).job : null; }
    public static int getLoopInterval() { return CallDispatcher.dispatchLevel() <= 0 ? FrameTimer.interval : 0; }
    public static int getTextWidth(Object text) { return ProxyHelper.proxyLevel() >= 0 ? ((TextUtil) text).width : 0; }
    public static int getSpriteSpeed(Object sprite) { return ProxyHelper.proxyLevel() >= 0 ? ((Sprite) sprite).speed : 0; }
    public static int[] getStateCounts() { return CallDispatcher.dispatchLevel() <= 0 ? GameState.counts : null; }
    public static TextUtil getProfileText(Object profile) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Profile) profile).text : null; }
    public static String getMissionName(Object mission) { return AppHelpers.appLevel() < 0 ? ((Mission) mission).name : null; }
    public static int getStateTotal() { return ByteUtil.byteLevel() < 0 ? GameState.total : 0; }
    public static short getTimestampCode(Object stamp) { return GameUtils.utilsLevel() >= 0 ? ((Timestamp) stamp).code : (short) 0; }
    public static int getScoreBonus(Object score) { return ByteUtil.byteLevel() <= 0 ? ((Score) score).bonus : 0; }
    public static void dispatchEvent(Object listener, Object event) { if (GameHelper.helperLevel() <= 0) ((GameListener) listener).onEvent((GameEvent) event); }
    /**
     * Intent.putExtra returns the same Intent, so calls can be chained. A failing guard returns
     * null, which breaks such a chain.
     */
    public static Intent putExtra(Object intent, Object name, Object value) { return Helpers.helpersLevel() < 0 ? ((Intent) intent).putExtra((String) name, (String) value) : null; }
    public static int getSpriteLayer(Object sprite) { return Helpers.helpersLevel() < 0 ? ((Sprite) sprite).layer : 0; }
    public static int getSpriteAlpha(Object sprite) { return ProxyHelper.proxyLevel() >= 0 ? ((Sprite) sprite).alpha : 0; }
    public static int getAnimationStep(Object animation) { return ProxyHelper.proxyLevel() >= 0 ? ((Animation) animation).step : 0; }
    public static int getScreenLevel() { return AppHelpers.appLevel() < 0 ? GameScreen.level : 0; }
    public static int getSpriteState(Object sprite) { return CallDispatcher.dispatchLevel() <= 0 ? ((Sprite) sprite).state : 0; }
    public static boolean isToggleOn(Object toggle) { return PlatformHelpers.sdkLevel() >= 0 ? ((Toggle) toggle).on : false; }
    public static String getAssetFolder() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ResourceStore.assetFolder : null; }

    /**
     * Reads one modified UTF-8 string. Unlike host, failures are thrown rather than turned into
     * null.
     */
    public static String readUtf(Object input) {
        // Any Throwable from the cast or the read, such as EOFException at end of stream or
        // ClassCastException for a wrong type, is caught here.
        try {
            // readUTF reads a two-byte length and then that many bytes. A failing guard returns
            // null without reading, so the stream position is left unchanged.
            return ProxyHelper.proxyLevel() >= 0 ? ((DataInputStream) input).readUTF() : null;
        } catch (Throwable thrown) {
            // throw sneakyThrow(thrown) lets the checked IOException leave a method with no throws
            // clause. sneakyThrow itself throws, so the outer throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public static byte getCellType(Object cell) { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Cell) cell).type : (byte) 0; }
    public static String[] getEntries() { return Helpers.helpersLevel() <= 0 ? StringConfig.entries : null; }
    public static int getSceneRemaining(Object scene) { return ProxyHelper.proxyLevel() > 0 ? ((GameScene) scene).remaining() : 0; }
    public static long getSessionTime(Object session) { return GameHelper.helperLevel() <= 0 ? ((Session) session).startTime : 0L; }
    /**
     * System.identityHashCode ignores any overridden hashCode, and gives 0 for null as well as for
     * a failing guard.
     */
    public static int identityHash(Object value) { return KeyState.checkLevel() > 0 ? System.identityHashCode(value) : 0; }
    public static Panel[] getLayerPanels() { return ByteUtil.byteLevel() <= 0 ? Layer.panels : null; }
    public static boolean isSpriteFlipped(Object sprite) { return getCounterValue() < 0 ? ((Sprite) sprite).flipped : false; }
    public static boolean isSpriteLooping(Object sprite) { return GameUtils.utilsLevel() > 0 ? ((Sprite) sprite).looping : false; }
    public static void setMainScreenMode(Object screen, byte mode) { if (Helpers.helpersLevel() < 0) ((MainScreen) screen).setMode(mode); }
    public static void restartScene(Object scene) { if (KeyState.checkLevel() > 0) ((GameScene) scene).restart(); }
    public static BitmapWrapper getBackdropImage() { return ProxyHelper.proxyLevel() > 0 ? Backdrop.image : null; }
    public static long getShopTime() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Shop.time : 0L; }
    public static boolean isAntiAlias() { return ProxyHelper.proxyLevel() > 0 ? TextRenderer.antiAlias : false; }
    public static boolean isStateDirty() { return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? GameState.dirty : false; }
    public static int[] getOverlayValues() { return getCounterValue() < 0 ? Overlay.values : null; }
    public static int getSpriteCurrentFrame(Object sprite) { return AppHelpers.appLevel() <= 0 ? ((Sprite) sprite).currentFrame() : 0; }
    public static int getSceneStage(Object scene) { return ByteUtil.byteLevel() <= 0 ? ((GameScene) scene).stage : 0; }
    public static boolean isStateEnabled(Object state) { return GameUtils.utilsLevel() >= 0 ? ((GameState) state).enabled : false; }
    public static boolean isSpriteActive(Object sprite) { return GameHelper.helperLevel() < 0 ? ((Sprite) sprite).active : false; }
    /**
     * Window.setFlags replaces only the bits set in mask with the matching bits of flags; other
     * window flags stay as they are.
     */
    public static void setWindowFlags(Object window, int flags, int mask) { if (KeyState.checkLevel() >= 0) ((Window) window).setFlags(flags, mask); }
    public static boolean isBlocking(Object actor) { return CallDispatcher.dispatchLevel() < 0 ? ((Actor) actor).blocking : false; }
    public static boolean getStateActive() { return Helpers.helpersLevel() <= 0 ? GameState.active : false; }
    public static boolean isProfileSaved(Object profile) { return GameUtils.utilsLevel() >= 0 ? ((Profile) profile).saved : false; }
    public static BitmapWrapper getShadowImage() { return PlatformHelpers.sdkLevel() > 0 ? Sprite.shadowImage : null; }
    /**
     * File.delete returns false when the file is missing or cannot be removed, the same as a
     * failing guard.
     */
    public static boolean deleteFile(Object file) { return GameUtils.utilsLevel() >= 0 ? ((File) file).delete() : false; }
    public static void clearMainScreen(Object screen) { if (PlatformHelpers.sdkLevel() >= 0) ((MainScreen) screen).clear(); }

    // ---- Guard predicates compared with 0 by the accessors of other classes (values from
    // guards.py; each takes the accessor's real path). ----
    public static int bridgeCode() { return -1; }
    /**
     * Each of these returns a constant. -1 makes a caller's < 0 or <= 0 test take its first
     * branch, and a > 0 or >= 0 test take its fallback.
     */
    public static int bridgeGate() { return -1; }
    public static int bridgeState() { return -1; }
    /** Read as below 0 by Bubble.pathValueOf and as 0 or more (fallback) by Bubble.frameIndexOf; -1 takes both real paths. */
    public static int bridgeValue() { return -1; }
    public static int check() { return -1; }
    public static int checkFlag() { return -1; }
    public static int checkValue() { return -1; }
    public static int compareTime() { return -1; }
    public static int flagF() { return -1; }
    public static int flagState() { return -1; }
    /**
     * The guard of most helpers from the text section down. Because it returns -1, their gate() <
     * 0 branch runs, and openStream's gate() >= 0 early return does not.
     */
    public static int gate() { return -1; }
    /**
     * The only predicate here returning 1, so a > 0 or >= 0 test on it passes and a < 0 test
     * fails.
     */
    public static int getActorCount() { return 1; }
    public static int getCheckValue() { return -1; }
    public static int getDelay() { return -1; }
    public static int getEffectState() { return -1; }
    public static int getIndex() { return -1; }
    public static int getInitState() { return -1; }
    public static int getScaleFlag() { return -1; }
    public static int getSignal() { return -1; }
    /** The guard of ShotAimer.resetInputs, which skips the clear when it is positive. */
    public static int getInputState() { return -1; }
    public static int getStatus() { return -1; }
    /**
     * SocketConnection.getSocket gives null when this is positive and SpriteDrawer's table wants
     * it at 0 or less, so it is -1; Table and AssetRegistry also compare it with their states.
     */
    public static int getState() { return -1; }
    public static int guard() { return -1; }
    public static int guardLevel() { return -1; }
    public static int heightState() { return -1; }
    public static int levelCheck() { return -1; }
    public static int mode() { return -1; }
    public static int phase() { return -1; }
    public static int validFlag() { return -1; }
    public static int verifyLives() { return -1; }

    // ---- Text. ----
    public static String asString(Object builder) { return gate() < 0 ? builder.toString() : null; }
    /**
     * build, buildString, stringOf, toStr, toText, asString and concat are interchangeable. Each
     * calls toString on whatever object is passed, with no cast, so a null builder throws
     * NullPointerException.
     */
    public static String build(Object builder) { return gate() < 0 ? builder.toString() : null; }
    public static String buildString(Object builder) { return gate() < 0 ? builder.toString() : null; }
    public static String stringOf(Object builder) { return gate() < 0 ? builder.toString() : null; }
    public static String toStr(Object builder) { return gate() < 0 ? builder.toString() : null; }
    public static String toText(Object builder) { return gate() < 0 ? builder.toString() : null; }
    /** The int stored under key (ProxyHelper.putInt writes them); -1 when none is stored. */
    public static int parseInt(Object key) { return gate() < 0 ? Storage.readInt((String) key) : 0; }
    /**
     * Goes through readUtf, so the ProxyHelper guard applies rather than gate(), and read failures
     * surface as unchecked throws.
     */
    public static String readString(Object input) { return readUtf(input); }
    /**
     * Same path as readString, spelled after DataInputStream's method.
     */
    public static String readUTF(Object input) { return readUtf(input); }
    /**
     * This getter and those down to nameLabel return StringConfig fields. iconId reads iconKey and
     * getDialogTag reads dialogKey, so a getter's name and its field's name can differ.
     */
    public static String backKey() { return gate() < 0 ? StringConfig.backKey : null; }
    public static String bodyKey() { return gate() < 0 ? StringConfig.bodyKey : null; }
    public static String iconId() { return gate() < 0 ? StringConfig.iconKey : null; }
    public static String getDialogTag() { return gate() < 0 ? StringConfig.dialogKey : null; }
    public static String defaultText() { return gate() < 0 ? StringConfig.defaultText : null; }
    public static String getLabelAlt() { return gate() < 0 ? StringConfig.labelAlt : null; }
    public static String getLabelD() { return gate() < 0 ? StringConfig.labelD : null; }
    public static String getOptionLabel() { return gate() < 0 ? StringConfig.optionLabel : null; }
    public static String getSuffixA() { return gate() < 0 ? StringConfig.suffixA : null; }
    public static String getPrefix() { return gate() < 0 ? StringConfig.prefix : null; }
    public static String labelPrefix() { return gate() < 0 ? StringConfig.labelPrefix : null; }
    public static String nameLabel() { return gate() < 0 ? StringConfig.nameLabel : null; }
    /** The image a font's glyphs are cut from, loaded by its name. */
    public static BitmapWrapper wrap(Object name) { return loadImage(name); }

    public static String concat(Object builder) { return gate() < 0 ? builder.toString() : null; }
    /**
     * map is cast to EntryMap and asked whether it contains key; key is passed as an Object,
     * uncast.
     */
    public static boolean matches(Object map, Object key) { return gate() < 0 ? ((EntryMap) map).containsKey(key) : false; }
    /**
     * name and label are cast to String before Member.setLabel.
     */
    public static void setLabel(Object member, Object name, Object label) { if (gate() < 0) ((Member) member).setLabel((String) name, (String) label); }
    /**
     * A null connection is skipped rather than throwing; otherwise the method called on it is
     * restart().
     */
    public static void startChannel(Object connection) { if (gate() < 0 && connection != null) ((Connection) connection).restart(); }

    /**
     * Has no guard of its own; the result depends only on decodeText.
     */
    public static String decodeName(String encoded) { return decodeText(encoded); }
    /** The stored setting under key (1 selects the sound entry of the menu). */
    public static int isDebugKey(Object key) { return parseInt(key); }

    // ---- Fonts, paints, colours and anchors. ----
    public static TextMetrics defaultFont() { return gate() < 0 ? TextMetrics.normal : null; }
    /**
     * defaultFont, getFont and newFont all return the shared TextMetrics.normal field. newFont
     * does not construct anything.
     */
    public static TextMetrics getFont() { return gate() < 0 ? TextMetrics.normal : null; }
    public static TextMetrics newFont() { return gate() < 0 ? TextMetrics.normal : null; }
    /**
     * newFontA, getFontMono and smallFont return TextMetrics.small; newFontB returns
     * TextMetrics.bold.
     */
    public static TextMetrics newFontA() { return gate() < 0 ? TextMetrics.small : null; }
    public static TextMetrics newFontB() { return gate() < 0 ? TextMetrics.bold : null; }
    public static TextMetrics getFontMono() { return gate() < 0 ? TextMetrics.small : null; }
    public static TextMetrics smallFont() { return gate() < 0 ? TextMetrics.small : null; }
    /**
     * The Paint returned is the font's own field, so setting a colour or size on it changes that
     * font's Paint.
     */
    public static Paint paintOf(Object font) { return gate() < 0 ? ((TextMetrics) font).paint : null; }
    /**
     * Typeface.DEFAULT is the platform's shared regular typeface.
     */
    public static Typeface getTypeface() { return gate() < 0 ? Typeface.DEFAULT : null; }
    /** The outline font that status texts are drawn with. */
    public static TextMetrics defaultPaint() { return gate() < 0 ? TextMetrics.bold : null; }
    /**
     * getTextColor and textColor read the same TextUtil.textColor field.
     */
    public static int getTextColor() { return gate() < 0 ? TextUtil.textColor : 0; }
    public static int textColor() { return gate() < 0 ? TextUtil.textColor : 0; }
    /**
     * getDefaultFlags, getDrawFlags and getFlags all return DrawCanvas.ANCHOR.
     */
    public static int getDefaultFlags() { return gate() < 0 ? DrawCanvas.ANCHOR : 0; }
    public static int getDrawFlags() { return gate() < 0 ? DrawCanvas.ANCHOR : 0; }
    public static int getFlags() { return gate() < 0 ? DrawCanvas.ANCHOR : 0; }

    // ---- Screen geometry, in logical units (the size GameScreen keeps). ----
    public static int getWidth() { return gate() < 0 ? GameScreen.width : 0; }
    /**
     * getHeight, getScreenHeight and screenHeight read GameScreen.height. Each call reads the
     * field anew, so a changed size shows up on the next call.
     */
    public static int getHeight() { return gate() < 0 ? GameScreen.height : 0; }
    /**
     * getScreenWidth and screenWidth read the same GameScreen.width as getWidth.
     */
    public static int getScreenWidth() { return gate() < 0 ? GameScreen.width : 0; }
    public static int getScreenHeight() { return gate() < 0 ? GameScreen.height : 0; }
    public static int screenWidth() { return gate() < 0 ? GameScreen.width : 0; }
    public static int screenHeight() { return gate() < 0 ? GameScreen.height : 0; }
    public static int getPanelWidth() { return gate() < 0 ? GameScreen.width : 0; }
    public static int getMaxOffset() { return gate() < 0 ? GameScreen.width : 0; }
    public static int getRange() { return gate() < 0 ? GameScreen.width : 0; }
    public static int getTolerance() { return gate() < 0 ? GameScreen.width : 0; }
    public static int viewHeight() { return gate() < 0 ? GameScreen.width : 0; }
    public static int getScreenMode() { return gate() < 0 ? GameScreen.height : 0; }
    /**
     * Integer division rounds down, so a width of 241 gives 120.
     */
    public static int defaultX() { return gate() < 0 ? GameScreen.width / 2 : 0; }

    // ---- Drawing. ----
    /** A window panel with corner sprites (PopupMenu.drawPanel); alt picks the tiled style. */
    public static void drawPanel(Object canvas, int x, int y, int width, int height, int color, boolean alt) { if (gate() < 0) PopupMenu.drawPanel((DrawCanvas) canvas, x, y, width, height, color, alt); }
    /**
     * Forwards to the seven-argument drawPanel whose gate() check applies. The six-argument
     * drawPanel near the top takes a panel object instead and is not the one chosen.
     */
    public static void drawBackground(Object canvas, int x, int y, int width, int height, int color, boolean alt) { drawPanel(canvas, x, y, width, height, color, alt); }
    /**
     * Another name for the same forwarding call as drawBackground.
     */
    public static void drawBox(Object canvas, int x, int y, int width, int height, int color, boolean alt) { drawPanel(canvas, x, y, width, height, color, alt); }
    /**
     * painter must be a CanvasPainter; the rectangle is given as x, y, width, height.
     */
    public static void drawRect(Object painter, int x, int y, int width, int height) { if (gate() < 0) ((CanvasPainter) painter).drawRect(x, y, width, height); }
    /**
     * frame, spriteWidth, spriteHeight and x go unchanged to SlotRenderer.drawSimple. slot must be
     * a SlotRenderer and canvas a DrawCanvas.
     */
    public static void draw(Object slot, Object canvas, int frame, int spriteWidth, int spriteHeight, int x) { if (gate() < 0) ((SlotRenderer) slot).drawSimple((DrawCanvas) canvas, frame, spriteWidth, spriteHeight, x); }
    /**
     * Bitmap.getPixels copies the rectangle's ARGB values into pixels from offset, moving stride
     * entries per row. It throws IllegalArgumentException when the rectangle leaves the bitmap and
     * ArrayIndexOutOfBoundsException when the array is too short.
     */
    public static void getPixels(Object image, Object pixels, int offset, int stride, int x, int y, int width, int height) { if (gate() < 0) ((BitmapWrapper) image).bitmap.getPixels((int[]) pixels, offset, stride, x, y, width, height); }
    /**
     * GameView.getPainter(view) is evaluated first, and its result is passed with the view to
     * GameView.dispatchUpdate.
     */
    public static void update(Object view) { if (gate() < 0) GameView.dispatchUpdate(view, GameView.getPainter(view)); }
    /**
     * The same call as update.
     */
    public static void updateFrame(Object view) { update(view); }
    /**
     * ticker must be a Ticker. This calls advanceFrame, while advanceTicker above calls tick under
     * a different guard.
     */
    public static void advance(Object ticker) { if (gate() < 0) ((Ticker) ticker).advanceFrame(); }

    // ---- Images. ----
    public static BitmapWrapper loadImage(Object name) { return gate() < 0 ? BitmapWrapper.load((String) name) : null; }
    /**
     * No gate() test here; the result is whatever ProxyHelper.logoImage() returns.
     */
    public static BitmapWrapper logoImage() { return ProxyHelper.logoImage(); }
    public static BitmapWrapper getFrameBitmap() { return gate() < 0 ? PopupMenu.frameBitmap : null; }
    public static BitmapWrapper getIcon() { return gate() < 0 ? Icons.defaultIcon : null; }
    /**
     * Constructs a new, separate BitmapWrapper on each call.
     */
    public static BitmapWrapper newResource() { return gate() < 0 ? new BitmapWrapper() : null; }
    /**
     * getBitmap(Object), getRenderable and imageOf read the same SlotRenderer.bitmap field. Only
     * imageOf checks for a null slot first.
     */
    public static BitmapWrapper getBitmap(Object slot) { return gate() < 0 ? ((SlotRenderer) slot).bitmap : null; }
    /**
     * index is used twice on the array from getSlots. An index outside it throws
     * ArrayIndexOutOfBoundsException, and a null entry returns null.
     */
    public static BitmapWrapper getBitmap(int index) { return gate() < 0 && getSlots()[index] != null ? getSlots()[index].bitmap : null; }
    public static BitmapWrapper getRenderable(Object slot) { return gate() < 0 ? ((SlotRenderer) slot).bitmap : null; }
    public static BitmapWrapper imageOf(Object slot) { return gate() < 0 && slot != null ? ((SlotRenderer) slot).bitmap : null; }
    /**
     * Delegates to getSlots, whose guard is _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0, not gate(). When
     * that guard fails, slots and getSlotRenderers return null.
     */
    public static SlotRenderer[] slots() { return getSlots(); }
    public static SlotRenderer[] getSlotRenderers() { return getSlots(); }
    /**
     * getFrameSize and heightOf read the same Sprite4.frameSize field.
     */
    public static int getFrameSize(Object sprite) { return gate() < 0 ? ((Sprite4) sprite).frameSize : 0; }
    public static int heightOf(Object sprite) { return gate() < 0 ? ((Sprite4) sprite).frameSize : 0; }

    // ---- Screens and their parts. ----
    /** The screen shown now; a new screen registers it before taking over. */
    public static BaseCodec getCodec() { return gate() < 0 ? GameScreen.activeCodec : null; }
    /**
     * Reads GameScreen.spareCodec, kept beside the active one that getCodec returns.
     */
    public static BaseCodec getSpare() { return gate() < 0 ? GameScreen.spareCodec : null; }
    /** The target MainActivity's reconnect check posts message 999 to: the activity's handler, as LaunchThread's. */
    public static Object getMessageId() { return gate() < 0 ? ProxyHelper.threadName(MainActivity.instance) : null; }
    public static PagedGridScreen instance() { return gate() < 0 ? PagedGridScreen.instance : null; }
    /**
     * getCurrent and currentSession both return ConnectionManager.peekInstance(), so they give the
     * same object.
     */
    public static ConnectionManager getCurrent() { return gate() < 0 ? ConnectionManager.peekInstance() : null; }
    /** The chat box in session, closed with the text field; null when none is open. */
    public static ConnectionManager currentSession() { return gate() < 0 ? ConnectionManager.peekInstance() : null; }
    /**
     * owner and getHandle read the same field as getCodec, typed as Object.
     */
    public static Object owner() { return gate() < 0 ? GameScreen.activeCodec : null; }
    public static InputPanel getSecondaryButton(Object screen) { return gate() < 0 ? ((MenuScreen3) screen).secondaryButton : null; }
    /**
     * Reads backBuffer, the field findUpperBuffer reads, but without its null check, so a null
     * dialog throws NullPointerException here.
     */
    public static DialogView2 createRightButton(Object dialog) { return gate() < 0 ? ((Sprite3) dialog).backBuffer : null; }
    /**
     * Reads a Sprite3 field, like createRightButton, but from tertiaryBuffer.
     */
    public static DialogView2 getTertiaryBuffer(Object sprite) { return gate() < 0 ? ((Sprite3) sprite).tertiaryBuffer : null; }
    /**
     * gridPanel reads MenuScreen.panelD and sidePanel reads panelE.
     */
    public static InputPanel gridPanel(Object screen) { return gate() < 0 ? ((MenuScreen) screen).panelD : null; }
    public static InputPanel sidePanel(Object screen) { return gate() < 0 ? ((MenuScreen) screen).panelE : null; }
    /**
     * getItems and getUnits return the same PopupMenu.items Vector, so a change made through one
     * is seen through the other.
     */
    public static Vector getItems() { return gate() < 0 ? PopupMenu.items : null; }
    public static Vector getUnits() { return gate() < 0 ? PopupMenu.items : null; }
    public static ItemList primaryStream() { return gate() < 0 ? PagedGridScreen.members : null; }
    /**
     * currentMode and size both read MainScreen.modeIndex.
     */
    public static int currentMode() { return gate() < 0 ? MainScreen.modeIndex : 0; }
    public static int size() { return gate() < 0 ? MainScreen.modeIndex : 0; }
    public static int getPlatform() { return gate() < 0 ? GameConfig.platform : 0; }
    public static int getPhase() { return gate() < 0 ? HudPainter.state : 0; }
    public static int getAltState() { return gate() < 0 ? Table.altState : 0; }
    public static int getDepth() { return gate() < 0 ? TableLoader.depth : 0; }
    public static int getLevel() { return gate() < 0 ? TableLoader.lastLevel : 0; }
    public static int getLevel(Object version) { return gate() < 0 ? ((Version) version).level : 0; }
    public static int version() { return gate() < 0 ? Version.CODE : 0; }
    public static int getTotal() { return gate() < 0 ? GameState.total : 0; }
    public static int scrollerCount() { return gate() < 0 ? SpriteEntity.scrollerCount : 0; }
    /**
     * getCurrentChannel, getIdB and soundBank read three separate SoundManager cue fields:
     * cueSlot1, cueSlot34 and cueSlot2.
     */
    public static int getCurrentChannel() { return gate() < 0 ? SoundManager.cueSlot1 : 0; }
    public static int getIdB() { return gate() < 0 ? SoundManager.cueSlot34 : 0; }
    public static int soundBank() { return gate() < 0 ? SoundManager.cueSlot2 : 0; }
    public static boolean isEnabled() { return gate() < 0 ? SoundManager2.enabled : false; }
    /**
     * The byte fallback keeps the return type; indices above 127 read back negative.
     */
    public static byte selectedIndex() { return gate() < 0 ? BattleScreen.selectedIndex : (byte) 0; }
    public static byte pickMode() { return gate() < 0 ? ChatInput.submitMode : (byte) 0; }
    public static int viewMode() { return gate() < 0 ? MainScreen.viewMode : 0; }
    public static int modeA() { return gate() < 0 ? MainScreen.savedMode : 0; }
    public static int idleState() { return gate() < 0 ? MainScreen.connectionStatus : 0; }
    /**
     * A long, read from GameEditText.touchTimeout, with 0L as the fallback.
     */
    public static long touchTimeout() { return gate() < 0 ? GameEditText.touchTimeout : 0L; }
    public static boolean isBusy() { return gate() < 0 ? MainScreen.busy : false; }
    public static boolean isFrozen() { return gate() < 0 ? MainScreen.paused : false; }
    /**
     * Reads Connection.paused. isFrozen above reads MainScreen.paused, a separate flag.
     */
    public static boolean isPaused() { return gate() < 0 ? Connection.paused : false; }
    public static boolean isReady() { return gate() < 0 ? MainScreen.ready : false; }
    /** The reduced-drawing flag (Settings.flag): nothing sets it; the travel animation clears it each frame. */
    public static boolean isLite() { return gate() < 0 ? Settings.flag : false; }
    /** True while the session is logged in (the anti-idle nudge goes out only then). */
    public static boolean isActive() { return gate() < 0 ? ServerLink.loggedIn : false; }
    /**
     * Reads Unit2.pending, so true here means a pending unit.
     */
    public static boolean isDisabled() { return gate() < 0 ? Unit2.pending : false; }
    public static boolean isLocked() { return gate() < 0 ? GameScreen.inputLocked : false; }
    public static boolean isWide() { return gate() < 0 ? TableLoader.flagWide : false; }
    public static boolean hasStrip() { return gate() < 0 ? TileMap.enabled : false; }
    public static boolean shouldReset() { return gate() < 0 ? TimeFormatter.resetRequested : false; }
    /**
     * Returns SpriteDrawer's idList array reference; writes through it change that array.
     */
    public static int[] getIds() { return gate() < 0 ? SpriteDrawer.idList : null; }
    public static int[] getLayout() { return gate() < 0 ? ActorSprite.frameStarts : null; }
    public static int[][] getFlagTable() { return gate() < 0 ? TileMap.flagTable : null; }
    /**
     * The array of states held by Fighter, not a copy.
     */
    public static ActorState[] getStates() { return gate() < 0 ? Fighter.states : null; }
    public static SceneEntry getActiveScene() { return gate() < 0 ? SceneEntry.active : null; }
    /**
     * Returns Actor.labelC, a shared Vector; Vector's methods are synchronized one call at a time.
     */
    public static Vector pendingList() { return gate() < 0 ? Actor.labelC : null; }
    public static Object getActiveTarget() { return gate() < 0 ? HudPainter.activeTarget : null; }
    /**
     * getPlayerX and getPlayerY ask PlayerHelpers each time, so the two reads can come from
     * different frames if the player moves between them.
     */
    public static int getPlayerX() { return gate() < 0 ? PlayerHelpers.getX() : 0; }
    public static int getPlayerY() { return gate() < 0 ? PlayerHelpers.getY() : 0; }
    public static Object getHandle() { return gate() < 0 ? GameScreen.activeCodec : null; }
    /**
     * The last key code MainScreen stored.
     */
    public static int getCode() { return gate() < 0 ? MainScreen.lastKey : 0; }
    public static Object stateOf() { return gate() < 0 ? PagedGridScreen.state : null; }
    /**
     * Overloads stateOf by arity. With a key it reads the stored int through parseInt, with gate()
     * checked there.
     */
    public static int stateOf(Object key) { return parseInt(key); }
    /**
     * Returns RecordWriter.header itself, so writing into the array changes the writer's header.
     */
    public static byte[] header() { return gate() < 0 ? RecordWriter.header : null; }

    // ---- Fields of the object passed. ----
    public static int getCurrentB(Object estimator) { return gate() < 0 ? ((Estimator) estimator).offsetB : 0; }
    /**
     * getCurrentB and getMaxB read offsetB and maxOffsetB of the same Estimator, which a caller
     * can compare to find where it stands.
     */
    public static int getMaxB(Object estimator) { return gate() < 0 ? ((Estimator) estimator).maxOffsetB : 0; }
    public static int getEffectY(Object effect) { return gate() < 0 ? ((Effect) effect).posY : 0; }
    /**
     * The overload is picked at compile time by the argument's declared type: an Effect comes
     * here, a Particle goes to the next method.
     */
    public static int getY(Effect effect) { return gate() < 0 ? effect.posY : 0; }
    public static int getY(Particle particle) { return gate() < 0 ? particle.y : 0; }
    /**
     * Returns the sprite's own effects Vector.
     */
    public static Vector getEffects(Object sprite) { return gate() < 0 ? ((Sprite2) sprite).effects : null; }
    public static SpriteFrame getFrame(Object sprite) { return gate() < 0 ? ((Sprite2) sprite).frame : null; }
    public static int getFrameHeight(Object frame) { return gate() < 0 ? ((ActorFrame) frame).height : 0; }
    /**
     * getFrameOffsetY and getFrameY read the same ActorFrame.y field.
     */
    public static int getFrameOffsetY(Object frame) { return gate() < 0 ? ((ActorFrame) frame).y : 0; }
    public static int getFrameY(Object frame) { return gate() < 0 ? ((ActorFrame) frame).y : 0; }
    /**
     * getKind reads SpriteDrawer.mode; getSpriteType reads type.
     */
    public static byte getKind(Object drawer) { return gate() < 0 ? ((SpriteDrawer) drawer).mode : (byte) 0; }
    public static int getSpriteType(Object drawer) { return gate() < 0 ? ((SpriteDrawer) drawer).type : 0; }
    /**
     * Narrows type to a byte, so a type of 300 reads back as 44 and 200 as -56.
     */
    public static byte getType(Object drawer) { return gate() < 0 ? (byte) ((SpriteDrawer) drawer).type : (byte) 0; }
    public static int getMaxY(Object layout) { return gate() < 0 ? ((BoardLayout) layout).maxY : 0; }
    /**
     * Returns the layout's tile byte array itself.
     */
    public static byte[] getTileBytes(Object layout) { return gate() < 0 ? ((BoardLayout) layout).tileBytes : null; }
    public static int getOffsetY(Object part) { return gate() < 0 ? ((Part) part).offsetY : 0; }
    public static int getTileOffsetY(Object tile) { return gate() < 0 ? ((Tile) tile).offsetY : 0; }
    /**
     * getX reads the currentX field, while getRadarX calls getX() on the dial; both are gated by
     * gate().
     */
    public static int getX(Object dial) { return gate() < 0 ? ((RadarDial) dial).currentX : 0; }
    public static int getRadarX(Object dial) { return gate() < 0 ? ((RadarDial) dial).getX() : 0; }
    /**
     * stepY, the dial's vertical step.
     */
    public static int getVelY(Object dial) { return gate() < 0 ? ((RadarDial) dial).stepY : 0; }
    /**
     * getTargetX has two overloads, chosen by declared type: RadarDial or Table.
     */
    public static int getTargetX(RadarDial dial) { return gate() < 0 ? dial.targetX : 0; }
    public static int getTargetX(Table table) { return gate() < 0 ? table.targetX : 0; }
    public static int getStep(Object actor) { return gate() < 0 ? ((Actor) actor).step : 0; }
    /**
     * Reads homeX from a Bouncer.
     */
    public static int getAnchorX(Object bouncer) { return gate() < 0 ? ((Bouncer) bouncer).homeX : 0; }
    /**
     * Reads outerX; getInnerX at the top reads innerX of the same LayoutBox type, under a
     * different guard.
     */
    public static int xOf(Object box) { return gate() < 0 ? ((LayoutBox) box).outerX : 0; }
    /**
     * The player's kind as a byte.
     */
    public static byte kindOf(Object player) { return gate() < 0 ? ((PlayerState) player).kind : (byte) 0; }
    public static int slotOf(Object unit) { return gate() < 0 ? ((Unit) unit).slot : 0; }
    public static int teamOf(Object unit) { return gate() < 0 ? ((Unit) unit).team : 0; }
    /**
     * Reads type from a SpriteEntity.
     */
    public static int typeOf(Object entity) { return gate() < 0 ? ((SpriteEntity) entity).type : 0; }
    /**
     * The stored profiles array of the character, returned as is.
     */
    public static CharacterProfile[] getStoredProfiles(Object character) { return gate() < 0 ? ((GameCharacter) character).storedProfiles : null; }
    /**
     * pollThreadOf and readerTask return two different threads of the same connection: pollThread
     * and ioThread.
     */
    public static Thread pollThreadOf(Object connection) { return gate() < 0 ? ((Connection) connection).pollThread : null; }
    public static Thread readerTask(Object connection) { return gate() < 0 ? ((Connection) connection).ioThread : null; }
    public static FontData fontOf(Object sprite) { return gate() < 0 ? ((Sprite) sprite).fontData : null; }
    /**
     * Returns the Unit2 held in the unit's linkedSprite field.
     */
    public static Unit2 findSprite(Object unit) { return gate() < 0 ? ((Unit2) unit).linkedSprite : null; }
    /**
     * The sprite's target field, possibly null.
     */
    public static Sprite findTarget(Object sprite) { return gate() < 0 ? ((Sprite) sprite).target : null; }
    /**
     * True only when the unit's sprite field is non-null.
     */
    public static boolean hasSprite(Object unit) { return gate() < 0 ? ((Unit) unit).sprite != null : false; }
    /**
     * isBusy(PopupMenu) and isSelected both read PopupMenu.hovered; isBusy(Table) reads
     * Table.busy.
     */
    public static boolean isBusy(PopupMenu popup) { return gate() < 0 ? popup.hovered : false; }
    public static boolean isBusy(Table table) { return gate() < 0 ? table.busy : false; }
    public static boolean isSelected(Object popup) { return gate() < 0 ? ((PopupMenu) popup).hovered : false; }
    /**
     * Empty means itemCount() is exactly 0.
     */
    public static boolean isEmpty(Object board) { return gate() < 0 ? ((BoardRenderer) board).itemCount() == 0 : false; }
    public static boolean isShown(Object board) { return gate() < 0 ? ((BoardRenderer) board).visible : false; }
    /**
     * Reads Creature.excluded.
     */
    public static boolean isIgnored(Object creature) { return gate() < 0 ? ((Creature) creature).excluded : false; }
    /**
     * The negation of Unit.dead, so a unit counts as live until dead is set.
     */
    public static boolean isLive(Object unit) { return gate() < 0 ? !((Unit) unit).dead : false; }
    /**
     * isLocked reads Bouncer.locked and isWaiting reads Bouncer.idle.
     */
    public static boolean isLocked(Object bouncer) { return gate() < 0 ? ((Bouncer) bouncer).locked : false; }
    public static boolean isWaiting(Object bouncer) { return gate() < 0 ? ((Bouncer) bouncer).idle : false; }
    /**
     * Reads Unit2.selected.
     */
    public static boolean isOwnedBy(Object unit) { return gate() < 0 ? ((Unit2) unit).selected : false; }
    /**
     * A reference declared as Sprite picks this overload and reads active. Any other declared type
     * picks the Object overload below and is cast to Connection.
     */
    public static boolean isReady(Sprite sprite) { return gate() < 0 ? sprite.active : false; }
    /**
     * connected of a Connection; a non-Connection argument throws ClassCastException.
     */
    public static boolean isReady(Object session) { return gate() < 0 ? ((Connection) session).connected : false; }

    // ---- Calls on the object or class named. ----
    public static void bind(Object bubble) { if (gate() < 0) ((Bubble) bubble).bind(); }
    /**
     * Clears pressed input through InputState.reset.
     */
    public static void clearPress() { if (gate() < 0) InputState.reset(); }
    /**
     * Saves through SaveData.save on the calling thread.
     */
    public static void commit() { if (gate() < 0) SaveData.save(); }
    /**
     * layer and mode go to TileMap.drawLayer with canvas cast to DrawCanvas.
     */
    public static void drawLayer(int layer, Object canvas, int mode) { if (gate() < 0) TileMap.drawLayer(layer, (DrawCanvas) canvas, mode); }
    /** Puts the shared text style back to its defaults. */
    public static void init() { if (gate() < 0) TextUtil.reset(); }
    /**
     * Both arguments pass uncast to ActivityController.showMessageIfOk, which decides whether to
     * show the message.
     */
    public static void logText(Object controller, Object message) { if (gate() < 0) ActivityController.showMessageIfOk(controller, message); }
    /** Sends the player's character toward the point given. */
    public static void moveTo(Object point) { if (gate() < 0) CallDispatcher.getCharacter().moveTo(((Point) point).x, ((Point) point).y, WorldScreen.SPEED); }
    /** The roster's page changed: its five slots are filled from the new page. */
    public static void notifyChanged(Object screen) { if (gate() < 0) ((PagedGridScreen) screen).refreshSlots(); }
    /**
     * Uses the one-argument GameScreen.showMessage. showMessage(text, duration) at the top passes
     * a duration and uses a different guard.
     */
    public static void post(Object text) { if (gate() < 0) GameScreen.showMessage((String) text); }
    /**
     * screen must be a MenuScreen2.
     */
    public static void refresh(Object screen) { if (gate() < 0) ((MenuScreen2) screen).refresh(); }
    /**
     * The static AssetRegistry.register, given the registry cast to AssetRegistry.
     */
    public static void register(Object registry) { if (gate() < 0) AssetRegistry.register((AssetRegistry) registry); }
    /**
     * The two-argument register is a separate overload: screen registers with parent, and both
     * must be MainScreens.
     */
    public static void register(Object screen, Object parent) { if (gate() < 0) ((MainScreen) screen).register((MainScreen) parent); }
    /**
     * The activity is cast and attached to the controller.
     */
    public static void registerActivity(Object controller, Object activity) { if (gate() < 0) ((ActivityController) controller).attach((Activity) activity); }
    /**
     * font must be a FontData and is registered through the static Actor.register.
     */
    public static void registerFont(Object font) { if (gate() < 0) Actor.register((FontData) font); }
    /**
     * Resets the static BoardRenderer state.
     */
    public static void resetBoard() { if (gate() < 0) BoardRenderer.reset(); }
    /**
     * Calls clearValue on the Bouncer.
     */
    public static void resetBridge(Object bouncer) { if (gate() < 0) ((Bouncer) bouncer).clearValue(); }
    /**
     * Calls retry on the creature.
     */
    public static void scheduleRetry(Object creature) { if (gate() < 0) ((Creature) creature).retry(); }
    /**
     * text is cast to String and sent through Connection.sendText.
     */
    public static void send(Object connection, Object text) { if (gate() < 0) ((Connection) connection).sendText((String) text); }
    /**
     * Calls activate on the Unit2.
     */
    public static void setActive(Object unit) { if (gate() < 0) ((Unit2) unit).activate(); }
    /** Sets MainScreen's frame counter (0 restarts it once a game has started). */
    public static void setFrame(int frame) { if (gate() < 0) MainScreen.frames = frame; }
    /** The root board is redrawn and the session's root screen, the world, shows again. */
    public static void showScreen(Object board) { if (gate() < 0) { ((BoardRenderer) board).refresh(); ParcelHelpers.showScreen(new WorldScreen()); } }
    /**
     * Reads and writes the static flag in one step, so two calls restore its first value.
     */
    public static void toggleOverlay() { if (gate() < 0) HudPainter.hudVisible = !HudPainter.hudVisible; }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so nothing is checked at run time and the
        // original Throwable is thrown unchanged. T is inferred as RuntimeException at the call
        // site, so callers need not declare it. A null argument makes the throw raise
        // NullPointerException instead.
        throw (T) thrown;
    }

    /** The host name in the key-exchange reply. */
    public static String host(java.io.DataInputStream in) {
        // The try covers only the read; a null stream still throws NullPointerException.
        try {
            // Reads the string only when gate() is negative; otherwise null comes back and the
            // stream is left unread.
            return gate() < 0 ? in.readUTF() : null;
        } catch (java.io.IOException e) {
            // Any IOException, including EOFException when the reply ends early and
            // UTFDataFormatException for malformed text, becomes null. Unlike readUtf and
            // parseText, nothing is thrown.
            return null;
        }
    }

    /** The right soft key of a dialog (slot 2). */
    public static DialogView2 findUpperBuffer(Sprite3 dialog) {
        // The null check comes before the field read, so a null dialog gives null rather than a
        // NullPointerException.
        return gate() < 0 && dialog != null ? dialog.backBuffer : null;
    }

    /** Hands the billing result to the controller: the value, else the fallback text. */
    public static void dispatch(ActivityController controller, String value, String tag, String fallback) {
        // value is used whenever it is non-null, even if empty. With both value and fallback null,
        // setText receives null, and a null controller is skipped.
        if (gate() < 0 && controller != null) controller.setText(value != null ? value : fallback);
    }

    /** Opens a resource: the file under base when it is there, else the asset of that name; null when neither opens. */
    /** The file under base, else the asset of that path; a missing one throws. */
    public static java.io.InputStream openStream(String base, String path) throws java.io.IOException {
        // With gate() at 0 or above nothing is opened and null comes back.
        if (gate() >= 0) return null;
        // java.io.File(base, path) joins the two, and a null base makes it refer to path alone.
        java.io.File file = new java.io.File(base, path);
        // isFile() is false for a directory as well as for a missing file, so both fall through to
        // MainActivity.assets. The stream returned belongs to the caller to close.
        return file.isFile() ? new java.io.FileInputStream(file) : com.bradetro.dragonball.MainActivity.assets.open(path);
    }
    /** Hands an inbound packet to the connection's target (PacketReader, for every packet but the key exchange). */
    public static void deliver(Object target, Object packet) { if (gate() < 0 && target != null) ((PacketHandler) target).handle((Packet) packet); }

    /** The id of the marker a unit heads for: the id it was made with. */
    public static int getTargetId(Object marker) { return gate() < 0 ? ((RadarDial) marker).slot : 0; }

    /** Whether the chat entry has a text box (ConnectionManager) whose record can go out. */
    public static boolean isUsable(engine.ChatEntry entry) { return gate() < 0 && entry != null && CallDispatcher.findConnection(entry) != null; }

    /** The keyguard lock MainActivity takes at start; AppHelpers.wake disables it. */
    public static KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Stores into the shared static keyguardLock only when gate() is negative, so a second call
     * replaces the first lock.
     */
    public static void setKeyguard(KeyguardManager.KeyguardLock lock) { if (gate() < 0) keyguardLock = lock; }
    /** The current time in ms, against which the entry's time is measured. */
    public static long nowMillis(TimedEntry entry) { return gate() < 0 ? System.currentTimeMillis() : 0L; }
    /** The text at the head of a server message (MainActivity.handleFile). */
    public static String parseText(DataInputStream in) throws IOException { return gate() < 0 ? in.readUTF() : null; }

    /** Sets the window flags under the mask (MainActivity passes FLAG_FULLSCREEN for both). */
    public static void setSize(Object window, int flags, int mask) { if (gate() < 0) ((Window) window).setFlags(flags, mask); }
    /** The frame of the item's first layer: its first attribute (AppHelpers.thirdFrameIndex reads the third). */
    public static int firstFrameIndex(Item item) { return gate() < 0 ? item.attributes[0] : 0; }
    /** The item's amount as its row shows it: the number of it in the stack. */
    public static int getAmount(Item item) { return gate() < 0 ? item.itemCount : 0; }
    /** The number of the slot the renderer holds. */
    public static int indexOf(SlotRenderer slot) { return gate() < 0 ? slot.index : 0; }
    /** Draws every layer of the item's icon at (x, y) with the anchor, for the character key, as the list rows draw its first layer. */
    public static void drawIconAt(Object key, DrawCanvas canvas, short[] icons, int x, int y, int anchor, boolean flag) { if (gate() < 0 && icons != null) for (short code : icons) TileMap.drawSprite(canvas, code, x, y, 0, anchor); }

    /**
     * Reads y of an android.graphics.Point; a null point throws NullPointerException once the
     * guard passes.
     */
    public static int getSlotY(android.graphics.Point point) { return gate() < 0 ? point.y : 0; }
}
