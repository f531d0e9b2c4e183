/*
 * Collects many static one-line forwarders that let other game code read fields, call methods and
 * reach Android and Java APIs through untyped Object parameters. The first group guards each
 * forward with a sign test on a value from another class (flagA, flagB, probe, flagI and the like)
 * and, when the test fails, returns null, 0 or false or skips the call. The second group guards
 * with level(), which returns 1 here, so those forwards run. Each Object argument is cast to the
 * expected type only on the passing branch, so a wrong argument type shows up there as a
 * ClassCastException. Its own state is small: threshold, the countdowns map, and a rethrow helper
 * that lets checked I/O exceptions escape methods that do not declare them.
 */
package app.game2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;
import app.core.CoreRecord;
import app.core.CoreEntry;

import app.game.PlatformHelpers;
import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game2.GameTimer;
import app.game.GameHelper3;
import app.game.GameScreen;

import app.core2.GameView;
import app.core2.GameEditText;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import org.json.JSONObject;

public class GameUtils {

    /**
     * Starts at 90; it is public, static and not final, so any class can change it for every other
     * reader.
     */
    public static int threshold = 90;

    /**
     * Makes the packet only when probe() is at least 0; a result of exactly 0 passes here but
     * fails the stricter probe() > 0 tests used by stopTimer or closePopup, so the same probe
     * value can enable one wrapper and disable another.
     */
    public static Packet packetOf(Object o, byte b) {
        return BillingUtil.probe() >= 0 ? ((RecordWriter)o).makePacket(b) : null;
    }

    public static EntryMap entryMapOrNull() {
        // Hands out the shared AssetRegistry.EMPTY only when flagA() is strictly positive; when
        // flagA() is exactly 0 this returns null while loggerFor, which tests flagA() >= 0, still
        // does its work.
        return app.game.GameUtils.flagA() > 0 ? AssetRegistry.EMPTY : null;
    }

    public static String[] namesOf(Object o) {
        // The object must be a ReceiptLine when flagB() is zero or negative; on a positive flagB()
        // the cast is skipped and null comes back, so a caller cannot tell an empty label list
        // from a closed gate.
        return CallDispatcher.flagB() <= 0 ? ((ReceiptLine)o).labels : null;
    }

    public static int[] slotsOf(Object o) {
        return RuntimeFlags.flagC() > 0 ? ((PlayerRecord)o).slots : null;
    }

    public static int countOf(Object o) {
        return GameTimer.flagD() < 0 ? ((ActorInfo)o).count : 0;
    }

    public static int sizeOf(Object o) {
        return CallDispatcher.flagB() <= 0 ? ((UnitInfo)o).weight : 0;
    }

    public static void applyHook(Object o, Object o1) {
        // Binds only while flagE() is negative; otherwise nothing happens and the caller gets no
        // sign that the bind was skipped.
        if(Helpers.flagE() < 0) ((ChannelView)o).bind((DrawCanvas)o1);
    }

    public static BaseString labelOf(Object o) {
        return Bridge.flagF() < 0 ? ((PanelScreen)o).title : null;
    }

    public static String cachedText() {
        return PlatformHelpers.flagG() >= 0 ? StringConfig.TEXT_A : null;
    }

    public static void tickIfIdle(Object o) {
        // Advances the screen's tick only when flagL() is negative; with any other value a frame
        // can pass without a tick.
        if(GameHelper2.flagL() < 0) ((MainScreen)o).advanceTick();
    }

    public static int widthOf(Object o) {
        return PlatformHelpers.flagG() > 0 ? ((StatusBar)o).width : 0;
    }

    public static String blankText() {
        return GameTimer.flagD() <= 0 ? StringConfig.TEXT_B : null;
    }

    public static Logger loggerFor(Object o) {
        // Logger.getLogger hands back the same logger for the same name on every call, so repeated
        // calls do not create new loggers; a null name makes it throw a NullPointerException on
        // the passing branch.
        return app.game.GameUtils.flagA() >= 0 ? Logger.getLogger((String)o) : null;
    }

    public static DataInputStream streamOf(Object o) {
        // Returns the connection's stored stream itself, not a copy, so reads through it move the
        // same position other readers of that field see.
        return GameTimer.flagD() < 0 ? ((Connection)o).inputStream : null;
    }

    public static String[][][] gridOf(Object o) {
        return flagI() >= 0 ? ((PanelScreen)o).cells : null;
    }

    public static void applyListener(Object o, Object o1) {
        if(RuntimeFlags.flagC() >= 0) ((Sprite)o).drawBody((DrawCanvas)o1);
    }

    public static boolean isFlagged(Object o) {
        return GameTimer.flagD() < 0 ? ((InputPanel)o).active : false;
    }

    public static boolean isEnabled(Object o) {
        return PlatformHelpers.flagG() > 0 ? ((Counter)o).enabled : false;
    }

    // XORs each short of the slice with the key to rebuild the text
    public static String decodeShorts(short[] aS, int a, int b, int c) {
        // b sets the output length and must not be negative; the slice runs from index a to a + b
        // - 1, so a + b must not exceed aS.length or the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] aC = new char[b];
        for(int i = 0; i < b; i++) {
            // Only the low 16 bits survive the char cast; for example a stored 75 with key 3 gives
            // 75 ^ 3 = 72, which becomes the character with code 72.
            aC[i] = (char)(aS[a + i] ^ c);
        }

        return new String(aC);
    }

    public static String modeText() {
        return Helpers.flagE() <= 0 ? StringConfig.TEXT_C : null;
    }

    public static void sendShortPacket(Object o, byte b, byte b1, short s) {
        // Sends only when flagG() is zero or positive; on a negative value the packet is silently
        // dropped, with no error to the caller.
        if(PlatformHelpers.flagG() >= 0) ((RecordWriter)o).sendPacket(b, b1, s);
    }

    public static void writeBytesTo(Object o, Object o1) {
        // The second argument must be a byte array, since it is cast to byte[] before writeBytes;
        // the write happens only on a negative flagB().
        if(CallDispatcher.flagB() < 0) ((RecordWriter)o).writeBytes((byte[])o1);
    }

    public static int pendingCount(Object o) {
        return GameHelper.flagJ() < 0 ? ((PanelScreen)o).pending : 0;
    }

    public static DialogView2 bufferOf(Object o) {
        return Bridge.flagF() <= 0 ? ((MenuEntry)o).buffer : null;
    }

    public static boolean hasTimer() {
        // hasTimer passes at probe() >= 0 while stopTimer below needs probe() > 0, so with probe()
        // equal to 0 this can report SoundState.ready while stopTimer does nothing.
        return BillingUtil.probe() >= 0 ? SoundState.ready : false;
    }

    public static void stopTimer(Object o) {
        if(BillingUtil.probe() > 0) ((PanelScreen)o).stopTimer();
    }

    public static boolean isBusy() {
        return Helpers.flagE() < 0 ? ViewState.busy : false;
    }

    public static int maxOf(Object o) {
        return Helpers.flagE() < 0 ? ((Range)o).max : 0;
    }

    public static byte screenMode() {
        // The cast to byte keeps only the low 8 bits of MainScreen.selected, so a value of 300
        // (hex 12C) comes back as 44 (hex 2C).
        return CallDispatcher.flagB() < 0 ? (byte) MainScreen.selected : (byte) 0;
    }

    public static void setMark(Object o, boolean flag) {
        if(app.game.GameUtils.flagA() > 0) ((RenderThread)o).setRunning(flag);
    }

    public static void releaseSession(Object o) {
        if(GameHelper2.flagL() < 0) ((Effect)o).cancel();
    }

    public static int waitCount(Object o) {
        return GameTimer.flagD() <= 0 ? ((Attachment)o).value : 0;
    }

    public static int slotCount() {
        return CallDispatcher.flagB() <= 0 ? SoundState.count : 0;
    }

    public static int lengthOf(Object o) {
        return Helpers.flagE() <= 0 ? ((Message)o).length : 0;
    }

    public static int toneCount() {
        return Helpers.flagE() <= 0 ? MainScreen.tones : 0;
    }

    public static int levelCount(Object o) {
        return CallDispatcher.flagB() <= 0 ? ((Counter)o).levels : 0;
    }

    public static void showMessage(Object o) {
        // The argument must be a String; any other type throws ClassCastException, but only when
        // flagJ() is negative, since otherwise the cast is never reached.
        if(GameHelper.flagJ() < 0) MainActivity.showMessage((String)o);
    }

    public static int cxOf(Object o) {
        return CallDispatcher.flagB() < 0 ? ((GameCharacter)o).cx : 0;
    }

    public static ResourceStore resourceStore() {
        return CallDispatcher.flagB() <= 0 ? ResourceStore.instance : null;
    }

    public static int effectX(Object o) {
        return app.game.GameUtils.flagA() >= 0 ? ((Effect)o).posX : 0;
    }

    public static boolean isDead(Object o) {
        return PlatformHelpers.flagG() > 0 ? ((GameCharacter)o).dead : false;
    }

    public static void paintLayer(Object o, Object o1) {
        if(PlatformHelpers.flagG() >= 0) ((Layer)o).paint((DrawCanvas)o1);
    }

    public static GameCharacter targetOf(Object o) {
        return Helpers.flagE() < 0 ? ((TargetInfo)o).target : null;
    }

    public static int cyOf(Object o) {
        return app.game.GameUtils.flagA() >= 0 ? ((GameCharacter)o).cy : 0;
    }

    public static void hideMenu(Object o) {
        if(RuntimeFlags.flagC() >= 0) ((MainScreen)o).hideMenu();
    }

    public static boolean isMenuOpen() {
        return RuntimeFlags.flagC() >= 0 ? MainScreen.menuOpen : false;
    }

    public static boolean isScreenLoaded() {
        return GameHelper2.flagL() < 0 ? GameScreen.loaded : false;
    }

    public static int hpOf(Object o) {
        return GameHelper2.flagL() < 0 ? ((GameCharacter)o).hp : 0;
    }

    public static boolean isPaused() {
        return GameHelper2.flagL() < 0 ? GameCharacter.paused : false;
    }

    public static String configTitle() {
        return app.game.GameUtils.flagA() >= 0 ? AppConfig.title : null;
    }

    public static Bitmap decodeBitmap(Object o) {
        // BitmapFactory.decodeStream returns null when the stream holds no decodable image, so
        // null here can mean either a closed gate or bad image data.
        return GameTimer.flagD() < 0 ? BitmapFactory.decodeStream((InputStream)o) : null;
    }

    public static String messageText(Object o) {
        return Bridge.flagF() < 0 ? ((Message)o).text : null;
    }

    public static int textWidth(Object o) {
        // Measures the string through TextMetrics.widthOf; 0 is returned both for a closed flagA()
        // gate and possibly for an empty string, so a zero width alone does not show which case
        // happened.
        return app.game.GameUtils.flagA() >= 0 ? TextMetrics.widthOf((String)o) : 0;
    }

    public static void showInfo(Object o) {
        if(CallDispatcher.flagB() <= 0) GameScreen.showInfo((String)o);
    }

    public static int[] valuesOf(Object o) {
        return GameHelper.flagJ() <= 0 ? ((ActorInfo)o).values : null;
    }

    public static void drawShadowedText(Object o, Object o1, Object o2, int i, int j, int k, Object o3) {
        // Both the receiver and the last argument are cast to TextMetrics, so the call gets two
        // metrics objects, one drawing and one passed in; drawing happens only on a strictly
        // positive flagC().
        if(RuntimeFlags.flagC() > 0) ((TextMetrics)o).drawShadowed((DrawCanvas)o1, (String)o2, i, j, k, (TextMetrics)o3);
    }

    public static String textNotice() {
        return Helpers.flagE() <= 0 ? StringConfig.TEXT_NOTICE : null;
    }

    public static void setPainterColor(Object o, int i) {
        if(CallDispatcher.flagB() <= 0) ((CanvasPainter)o).setColor(i);
    }

    public static String textHint() {
        return RuntimeFlags.flagC() > 0 ? StringConfig.TEXT_HINT : null;
    }

    public static BitmapWrapper backgroundImage() {
        return GameHelper2.flagL() < 0 ? MainScreen.background : null;
    }

    public static String textTitle() {
        return CallDispatcher.flagB() <= 0 ? StringConfig.TEXT_TITLE : null;
    }

    public static int maxHpOf(Object o) {
        return flagI() >= 0 ? ((GameCharacter)o).maxHp : 0;
    }

    public static Object listGet(Object o, int i) {
        // ArrayList.get throws IndexOutOfBoundsException for an index below 0 or not below the
        // list size; the raw ArrayList cast means the element comes back as a plain Object.
        return GameTimer.flagD() <= 0 ? ((ArrayList)o).get(i) : null;
    }

    public static int tileType(Object o) {
        return GameTimer.flagD() <= 0 ? ((Tile)o).type : 0;
    }

    public static String textHeader() {
        return flagI() >= 0 ? StringConfig.TEXT_HEADER : null;
    }

    public static int mapWidth() {
        return GameTimer.flagD() <= 0 ? WorldMap.width : 0;
    }

    public static ResourceLoader resourceLoader() {
        return Bridge.flagF() <= 0 ? ResourceLoader.getInstance() : null;
    }

    public static int[] templateFrames(Object o) {
        return app.game.GameUtils.flagA() > 0 ? ((ItemTemplate)o).frames : null;
    }

    public static String[] textList() {
        return Helpers.flagE() < 0 ? StringConfig.TEXT_LIST : null;
    }

    public static String textFooter() {
        return Helpers.flagE() <= 0 ? StringConfig.TEXT_FOOTER : null;
    }

    public static String[] tabNamesOf(Object o) {
        return flagI() > 0 ? ((PanelScreen)o).tabNames : null;
    }

    public static String textStatus() {
        return Helpers.flagE() < 0 ? StringConfig.TEXT_STATUS : null;
    }

    public static void resetScreen() {
        if(app.game.GameUtils.flagA() >= 0) MainScreen.resetAll();
    }

    public static void paintAnimation(Object o, Object o1, int i, int j, int k) {
        if(app.game.GameUtils.flagA() > 0) ((Animation)o).paint((DrawCanvas)o1, i, j, k);
    }

    public static short headIdOf(Object o) {
        return app.game.GameUtils.flagA() > 0 ? ((GameCharacter)o).headId : (short) 0;
    }

    public static int flagI() {
        // The result is 0x1ac654 XOR whatever flagM returns; because 0x1ac654 is positive, the XOR
        // is negative exactly when flagM's result is negative and zero only when flagM returns
        // 0x1ac654 itself, and the gates here compare it with 0 only.
        return 0x1ac654 ^ app.game.GameUtils.flagM("\u06e7\u06e8\u06df");
    }

    public static String[] linesOf(Object o) {
        return CallDispatcher.flagB() <= 0 ? ((TextBlock)o).lines : null;
    }

    public static boolean flagOn() {
        return GameHelper.flagJ() < 0 ? Clock.enabled : false;
    }

    public static short[] shortsOf() {
        return GameTimer.flagD() < 0 ? GameCharacter.partIds : null;
    }

    public static void showToast(Object o) {
        // Shows the toast only while flagE() is zero or negative; Toast.show must run where the
        // platform allows UI work, which this wrapper does not arrange.
        if(Helpers.flagE() <= 0) ((Toast)o).show();
    }

    public static Token tokenOf(Object o) {
        return BillingUtil.probe() >= 0 ? ((Sized)o).asToken() : null;
    }

    public static int sizeMap(Object o) {
        // Works on any Map through the raw cast; Map.size counts entries, so the same key put
        // twice counts once.
        return GameHelper2.flagL() < 0 ? ((Map)o).size() : 0;
    }

    public static boolean hasMapEntry() {
        return GameTimer.flagD() <= 0 ? MainScreen.mapLoaded : false;
    }

    public static long elapsedOf(Object o) {
        return GameHelper.flagJ() <= 0 ? ((Animation)o).elapsed() : 0L;
    }

    public static void touchBag(Object o) {
        if(BillingUtil.probe() > 0) ((ItemList)o).clear();
    }

    public static boolean isScreenReady(Object o) {
        return GameHelper2.flagL() <= 0 ? ((MainScreen)o).isReady() : false;
    }

    public static void drawCanvasOp(Object o, Object o1) {
        // Binds a platform Canvas to the painter; drawing through the painter before this call has
        // run, or when flagI() is negative, has no canvas set from here.
        if(flagI() >= 0) ((CanvasPainter)o).setCanvas((Canvas)o1);
    }

    public static int optionId(Object o) {
        return PlatformHelpers.flagG() >= 0 ? ((Option)o).id : 0;
    }

    public static SpriteFrame[] spriteFrames() {
        return GameTimer.flagD() < 0 ? MainScreen.spriteFrames : null;
    }

    public static GameCharacter ownerOf(Object o) {
        return GameHelper.flagJ() < 0 ? ((PlayerRecord)o).owner : null;
    }

    public static String[] activityLabels() {
        return GameHelper2.flagL() <= 0 ? MainActivity.labels : null;
    }

    public static void paintPanelHeader(Object o, Object o1) {
        if(Helpers.flagE() < 0) ((PanelScreen)o).paintHeader((DrawCanvas)o1);
    }

    public static String itemTitle(Object o) {
        return flagI() > 0 ? ((MenuItemData)o).title() : null;
    }

    public static int soundChannels() {
        return Bridge.flagF() < 0 ? SoundManager.channels : 0;
    }

    public static int spriteFrame(Object o) {
        return Helpers.flagE() <= 0 ? ((Sprite)o).frame : 0;
    }

    public static String optionLabel(Object o) {
        return PlatformHelpers.flagG() >= 0 ? ((Option)o).label() : null;
    }

    public static void closePopup(Object o) {
        if(BillingUtil.probe() > 0) ((Popup)o).close();
    }

    public static short[] shortValues(Object o) {
        return GameTimer.flagD() < 0 ? ((ShortTable)o).values() : null;
    }

    public static int skillId(Object o) {
        return Bridge.flagF() <= 0 ? ((SkillSlot)o).id : 0;
    }

    public static BaseString defaultText() {
        return Bridge.flagF() <= 0 ? TextDefaults.fallback : null;
    }

    public static int recordIndex(Object o) {
        return GameHelper.flagJ() < 0 ? ((PlayerRecord)o).index : 0;
    }

    public static boolean hasPendingNotice() {
        return GameHelper.flagJ() <= 0 ? Notifier.pending : false;
    }

    public static void showDialogText(Object o, Object o1, short s, short s1, short s2) {
        if(BillingUtil.probe() > 0) ((GameCharacter)o).say((String)o1, s, s1, s2);
    }

    public static void drawFrameAt(Object o, Object o1, Object o2, int i, int j, int k) {
        if(GameTimer.flagD() <= 0) ((TextMetrics)o).drawText((DrawCanvas)o1, (String)o2, i, j, k);
    }

    public static int effectY(Object o) {
        return Bridge.flagF() <= 0 ? ((Effect)o).posY : 0;
    }

    public static Window windowOf(Object o) {
        // Activity.getWindow gives the activity's own window; the argument must be an Activity or
        // the cast fails on a negative flagE().
        return Helpers.flagE() < 0 ? ((Activity)o).getWindow() : null;
    }

    public static String textLabel() {
        return Bridge.flagF() < 0 ? StringConfig.TEXT_LABEL : null;
    }

    public static void resetTicker() {
        if(CallDispatcher.flagB() <= 0) TimeLabel.reset();
    }

    public static String textMessage() {
        return flagI() > 0 ? StringConfig.TEXT_MESSAGE : null;
    }

    public static String[][] boardMarks() {
        return flagI() > 0 ? MainActivity.MARKS : null;
    }

    public static String textWarning() {
        return BillingUtil.probe() > 0 ? StringConfig.TEXT_WARNING : null;
    }

    public static void paintHud(Object o) {
        if(PlatformHelpers.flagG() >= 0) Hud.paint((DrawCanvas)o);
    }

    public static void paintScreenOverlay(Object o, Object o1) {
        if(RuntimeFlags.flagC() > 0) ((MainScreen)o).paintOverlay((DrawCanvas)o1);
    }

    public static void sendInt(Object o, int i) {
        if(Bridge.flagF() <= 0) ((RecordWriter)o).sendInt(i);
    }

    public static void postEvent(Object o) {
        if(CallDispatcher.flagB() <= 0) EventBus.post(o);
    }

    public static void paintGameFrame(Object o) {
        if(Helpers.flagE() < 0) GameScreen.paintFrame((DrawCanvas)o);
    }

    public static String[] textChoices() {
        return Helpers.flagE() < 0 ? StringConfig.TEXT_CHOICES : null;
    }

    public static void initStartup() {
        if(flagI() > 0) Startup.init();
    }

    public static int boundsTop(Object o) {
        return CallDispatcher.flagB() <= 0 ? ((Bounds)o).top() : 0;
    }

    public static boolean isCharacterVisible(Object o) {
        return Helpers.flagE() <= 0 ? GameCharacter.isVisible((GameCharacter)o) : false;
    }

    public static SkillSlot[] skillsOf(Object o) {
        return Helpers.flagE() <= 0 ? ((GameCharacter)o).skills : null;
    }

    public static void setPanelAction(Object o, Object o1) {
        if(RuntimeFlags.flagC() >= 0) ((PanelScreen)o).setAction((Action)o1);
    }

    public static void drawReceiptLine(Object o, Object o1, int i, int j) {
        if(RuntimeFlags.flagC() > 0) ((ReceiptLine)o).draw((DrawCanvas)o1, i, j);
    }

    public static int sizeWidth(Object o) {
        return app.game.GameUtils.flagA() > 0 ? ((Size)o).width : 0;
    }

    public static UnitInfo[] worldUnits() {
        return BillingUtil.probe() > 0 ? World.units() : null;
    }

    public static void setToggleVisible(Object o, boolean flag) {
        if(PlatformHelpers.flagG() >= 0) ((Toggle)o).setVisible(flag);
    }

    public static Template[] recordTemplates() {
        return flagI() >= 0 ? PlayerRecord.templates : null;
    }

    public static int randomBetween(int i, int j) {
        return flagI() > 0 ? RandomUtil.between(i, j) : 0;
    }

    public static int currentScreen() {
        return GameHelper2.flagL() < 0 ? Screens.current : 0;
    }

    public static String stringOf(Object o) {
        // Calls toString on the argument directly, so a null argument throws NullPointerException
        // when flagB() is negative.
        return CallDispatcher.flagB() < 0 ? o.toString() : null;
    }

    public static void flushNotices() {
        if(GameHelper2.flagL() < 0) Notifier.flush();
    }

    public static void drawFrame(Object o, Object o1, int i, int j, int k, int l, int m, int n, int p) {
        if(PlatformHelpers.flagG() > 0) ((SlotRenderer)o).draw((DrawCanvas)o1, i, j, k, l, m, n, p);
    }

    public static String textPrompt() {
        return GameHelper.flagJ() <= 0 ? StringConfig.TEXT_PROMPT : null;
    }

    public static Content boxContent(Object o) {
        return RuntimeFlags.flagC() >= 0 ? ((Box)o).content : null;
    }

    public static String replaceText(Object o, Object o1, Object o2) {
        // String.replace swaps every literal occurrence, not a pattern; for example "a-b-c" with
        // "-" replaced by "+" gives "a+b+c".
        return flagI() > 0 ? ((String)o).replace((CharSequence)o1, (CharSequence)o2) : null;
    }

    public static String textDetail() {
        return GameTimer.flagD() < 0 ? StringConfig.TEXT_DETAIL : null;
    }

    public static int zoneId(Object o) {
        return GameHelper2.flagL() < 0 ? ((Zone)o).id : 0;
    }

    public static long[] screenTimestamps() {
        return Bridge.flagF() <= 0 ? MainScreen.timestamps : null;
    }

    public static boolean isSoundOn() {
        return GameHelper2.flagL() <= 0 ? Settings.soundOn : false;
    }

    public static BitmapWrapper logoImage() {
        return CallDispatcher.flagB() < 0 ? GameScreen.logo : null;
    }

    public static EffectTemplate[] effectTemplates() {
        return flagI() >= 0 ? EffectRegistry.templates : null;
    }

    public static void sendRequest(Object o) {
        if(CallDispatcher.flagB() < 0) ((RecordWriter)o).sendRequest();
    }

    public static int cellValue(Object o) {
        return app.game.GameUtils.flagA() >= 0 ? ((Cell)o).value : 0;
    }

    public static DialogView2 screenBuffer(Object o) {
        return RuntimeFlags.flagC() >= 0 ? ((MainScreen)o).buffer : null;
    }

    public static String textSummary() {
        return Bridge.flagF() < 0 ? StringConfig.TEXT_SUMMARY : null;
    }

    public static boolean intersects(int i, int j, int k, int l, int m, int n) {
        // Passes all six integers to Geometry.intersects unchanged; only the flagE() test is added
        // here.
        return Helpers.flagE() <= 0 ? Geometry.intersects(i, j, k, l, m, n) : false;
    }

    public static void sendSelect(Object o, int i) {
        if(Helpers.flagE() <= 0) ((RecordWriter)o).sendSelect(i);
    }

    public static void setPanelListener(Object o, Object o1) {
        if(flagI() >= 0) ((PanelScreen)o).setListener((ScreenListener)o1);
    }

    public static boolean isMoving(Object o) {
        return BillingUtil.probe() > 0 ? ((GameCharacter)o).isMoving() : false;
    }

    public static void stopAudio() {
        if(CallDispatcher.flagB() <= 0) AudioPlayer.stopAll();
    }

    public static Thread readerThread(Object o) {
        return app.game.GameUtils.flagA() >= 0 ? ((Connection)o).ioThread : null;
    }

    public static BitmapWrapper statusIcon() {
        return CallDispatcher.flagB() < 0 ? StatusBar.icon : null;
    }

    public static int stepSize(Object o) {
        return Helpers.flagE() < 0 ? ((Step)o).size : 0;
    }

    public static void sendTextPacket(Object o, Object o1, Object o2, Object o3, byte b) {
        if(flagI() > 0) ((RecordWriter)o).sendText((String)o1, (String)o2, (String)o3, b);
    }

    public static byte screenState() {
        return GameHelper.flagJ() < 0 ? MainScreen.state : (byte) 0;
    }

    public static StringBuilder appendChar(Object o, char c) {
        // Returns the same builder that StringBuilder.append returns, so calls can chain, or null
        // when flagB() is not negative, in which case a chained call throws NullPointerException.
        return CallDispatcher.flagB() < 0 ? ((StringBuilder)o).append(c) : null;
    }

    public static int screenWidth() {
        return GameHelper2.flagL() <= 0 ? GameScreen.width : 0;
    }

    public static boolean isScreenActive() {
        return Helpers.flagE() < 0 ? GameScreen.active : false;
    }

    public static void paintPanelArea(Object o, Object o1, int i, int j, int k, int l, int m, int n) {
        if(RuntimeFlags.flagC() >= 0) ((PanelScreen)o).paintArea((DrawCanvas)o1, i, j, k, l, m, n);
    }

    public static String linkTitle(Object o) {
        return flagI() > 0 ? ((Link)o).title : null;
    }

    public static void dismissDialog(Object o) {
        if(app.game.GameUtils.flagA() >= 0) ((GameDialog)o).dismiss();
    }

    public static void paintOverlayRegion(Object o, int i, int j, int k, int l, Object o1) {
        if(RuntimeFlags.flagC() > 0) ((Overlay)o).paintRegion(i, j, k, l, (DrawCanvas)o1);
    }

    public static int painterAnchor() {
        return GameHelper2.flagL() < 0 ? CanvasPainter.anchor : 0;
    }

    public static boolean isFlying(Object o) {
        return GameTimer.flagD() <= 0 ? ((GameCharacter)o).flying : false;
    }

    public static int clipX(Object o) {
        return PlatformHelpers.flagG() > 0 ? ((CanvasPainter)o).getClipX() : 0;
    }

    public static byte statusOf(Object o) {
        return RuntimeFlags.flagC() >= 0 ? ((GameCharacter)o).status : (byte) 0;
    }

    public static BitmapWrapper frameImage() {
        return Helpers.flagE() <= 0 ? MainScreen.frameImage : null;
    }

    public static void paintScreenContent(Object o, Object o1) {
        if(BillingUtil.probe() >= 0) ((MainScreen)o).paintContent((DrawCanvas)o1);
    }

    public static boolean isLoading() {
        return Helpers.flagE() < 0 ? MainScreen.loading : false;
    }

    public static BitmapWrapper panelImage() {
        return GameHelper2.flagL() <= 0 ? MainScreen.panelImage : null;
    }

    public static int distance(int i, int j) {
        return app.game.GameUtils.flagA() > 0 ? Geometry.distance(i, j) : 0;
    }

    public static String textConfirm() {
        return GameHelper.flagJ() < 0 ? StringConfig.TEXT_CONFIRM : null;
    }

    public static String textNote() {
        return Helpers.flagE() < 0 ? StringConfig.TEXT_NOTE : null;
    }

    public static int listSize(Object o) {
        return CallDispatcher.flagB() <= 0 ? ((ArrayList)o).size() : 0;
    }

    public static boolean isTaskDone(Object o) {
        return GameTimer.flagD() <= 0 ? ((TaskState)o).done : false;
    }

    public static BaseString randomText() {
        return app.game.GameUtils.flagA() > 0 ? RandomUtil.pickText() : null;
    }

    public static int angle(int i, int j) {
        return CallDispatcher.flagB() < 0 ? Geometry.angle(i, j) : 0;
    }

    public static BitmapWrapper templateIcon() {
        return GameHelper.flagJ() <= 0 ? ItemTemplate.icon : null;
    }

    public static BitmapWrapper cursorImage() {
        return GameHelper.flagJ() <= 0 ? GameScreen.cursor : null;
    }

    public static int clipY(Object o) {
        return Bridge.flagF() <= 0 ? ((CanvasPainter)o).getClipY() : 0;
    }

    public static String screenText(Object o) {
        return Bridge.flagF() <= 0 ? ((MainScreen)o).inputText : null;
    }

    public static int[] screenKeys() {
        return app.game.GameUtils.flagA() > 0 ? MainScreen.keys : null;
    }

    public static int boundsWidth(Object o) {
        return flagI() > 0 ? ((Bounds)o).width() : 0;
    }

    public static int mapHeight() {
        return GameHelper.flagJ() < 0 ? WorldMap.height : 0;
    }

    public static int receiptValue(Object o) {
        return RuntimeFlags.flagC() >= 0 ? ((ReceiptLine)o).value : 0;
    }

    public static void runUpdater(Object o) {
        if(flagI() > 0) ((Updater)o).update();
    }

    public static int[][][] mapLayers(Object o) {
        return GameHelper2.flagL() <= 0 ? ((MapData)o).layers : null;
    }

    public static void addToInventory(Object o) {
        if(CallDispatcher.flagB() < 0) InventoryOps.add((ItemSlot)o);
    }

    public static String textRemark() {
        return Helpers.flagE() < 0 ? StringConfig.TEXT_REMARK : null;
    }

    public static boolean isSelected(Object o) {
        return GameTimer.flagD() <= 0 ? ((GameCharacter)o).selected : false;
    }

    public static Object systemService(Object o, Object o1) {
        // Context.getSystemService returns null for a name it does not know, so null here can come
        // from the gate or from an unknown service name.
        return GameHelper.flagJ() <= 0 ? ((Context)o).getSystemService((String)o1) : null;
    }

    public static int screenTick(Object o) {
        return PlatformHelpers.flagG() > 0 ? ((MainScreen)o).tick : 0;
    }

    public static int recordLevel(Object o) {
        return GameHelper.flagJ() < 0 ? ((PlayerRecord)o).level : 0;
    }

    public static int imageWidth(Object o) {
        return app.game.GameUtils.flagA() >= 0 ? ((BitmapWrapper)o).getWidth() : 0;
    }

    public static Region.Op replaceOp() {
        // Region.Op.REPLACE makes a clip call discard the current clip and use the new area alone.
        return flagI() > 0 ? Region.Op.REPLACE : null;
    }

    public static int markerIndex(Object o) {
        return GameHelper2.flagL() <= 0 ? ((Marker)o).index : 0;
    }

    public static int targetDistance(Object o) {
        return PlatformHelpers.flagG() > 0 ? ((TargetInfo)o).distance : 0;
    }

    public static boolean isCountdownDone(Object o) {
        return Helpers.flagE() <= 0 ? ((Countdown)o).isDone() : false;
    }

    public static Companion companionOf(Object o) {
        return app.game.GameUtils.flagA() >= 0 ? ((GameCharacter)o).companion : null;
    }

    public static String editText(Object o) {
        return flagI() > 0 ? ((GameEditText)o).getString() : null;
    }

    public static boolean compressBitmap(Object o, Object o1, int i, Object o2) {
        // Hands back the boolean from Bitmap.compress, true when the image was written to the
        // stream; quality is the 0 to 100 hint that lossy formats use.
        return CallDispatcher.flagB() <= 0
                ? ((Bitmap)o).compress((Bitmap.CompressFormat)o1, i, (OutputStream)o2) : false;
    }

    public static int recordRank(Object o) {
        return GameHelper2.flagL() < 0 ? ((PlayerRecord)o).rank : 0;
    }

    public static String textBanner() {
        return GameHelper2.flagL() < 0 ? StringConfig.TEXT_BANNER : null;
    }

    public static String[] menuOptions(Object o) {
        return RuntimeFlags.flagC() > 0 ? ((MenuEntry)o).options : null;
    }

    public static short itemId(Object o) {
        return RuntimeFlags.flagC() >= 0 ? ((MenuItemData)o).id : (short) 0;
    }

    public static String[] configEntries() {
        return GameTimer.flagD() <= 0 ? AppConfig.entries : null;
    }

    public static boolean hasKey(Object o, Object o1) {
        // HashMap.containsKey compares keys with equals and accepts a null key, so a null second
        // argument is a valid lookup.
        return flagI() >= 0 ? ((HashMap)o).containsKey(o1) : false;
    }

    public static DataInputStream dataOf(Object o) {
        return GameHelper2.flagL() < 0 ? ((Packet)o).data() : null;
    }

    public static short[][] shortGrid(Object o) {
        return CallDispatcher.flagB() <= 0 ? ((SpriteFrame)o).grid : null;
    }

    public static boolean isRecordVisible(Object o) {
        return GameTimer.flagD() <= 0 ? ((PlayerRecord)o).visible : false;
    }

    public static void stopSoundFade(Object o) {
        if(flagI() >= 0) ((SoundManager)o).stopFade();
    }

    public static String serverList() {
        // Returns one fixed comma-separated list: most items hold four colon-separated fields with
        // the third one numeric, and the last two items are single fields; a parser must split on
        // commas first, then on colons.
        return GameHelper2.flagL() < 0
                ? "V\u0169 tr\u1ee5 1:srv1.game.example:14445:0,V\u0169 tr\u1ee5 2:srv2.game.example:14445:0,V\u0169 tr\u1ee5 3:srv3.game.example:14445:0,V\u0169 tr\u1ee5 4:srv4.game.example:14445:0,V\u0169 tr\u1ee5 5:srv5.game.example:14445:0,V\u0169 tr\u1ee5 6:srv6.game.example:14445:0,V\u0169 tr\u1ee5 7:srv7.game.example:14445:0,V\u0169 tr\u1ee5 8:srv10.game.example:14446:0,V\u0169 tr\u1ee5 9:srv10.game.example:14447:0,V\u0169 tr\u1ee5 10:srv10.game.example:14445:0,V\u0169 tr\u1ee5 11:srv11.game.example:14445:0,V\u00f5 \u0111\u00e0i li\u00ean v\u0169 tr\u1ee5:arena.game.example:20000:0,Universe 1:srv.partner.example:14445:1,Naga:srv.partner.example:14446:2,0,0"
                : null;
    }

    public static int directionOf(Object o) {
        return GameHelper.flagJ() <= 0 ? ((GameCharacter)o).direction : 0;
    }

    public static short hudLevel() {
        return Helpers.flagE() < 0 ? Hud.level : (short) 0;
    }

    public static Canvas painterCanvas(Object o) {
        return app.game.GameUtils.flagA() > 0 ? ((CanvasPainter)o).canvas : null;
    }

    public static String textLegend() {
        return flagI() > 0 ? StringConfig.TEXT_LEGEND : null;
    }

    public static String labelText(Object o) {
        return GameHelper2.flagL() < 0 ? ((TextLabel)o).text : null;
    }

    public static void paintWorldMap(Object o) {
        if(GameHelper.flagJ() <= 0) WorldMap.paint((DrawCanvas)o);
    }

    public static void moveLabel(Object o, int i, int j, int k) {
        if(Helpers.flagE() <= 0) ((TextLabel)o).move(i, j, k);
    }

    public static String actionCaption(Object o) {
        return CallDispatcher.flagB() <= 0 ? ((Action)o).caption : null;
    }

    public static void pauseSound(Object o) {
        if(RuntimeFlags.flagC() >= 0) ((SoundManager)o).pause();
    }

    public static int selectedIndex(Object o) {
        return GameHelper.flagJ() < 0 ? ((PanelScreen)o).selected : 0;
    }

    public static int hudMode() {
        return GameHelper2.flagL() <= 0 ? Hud.mode : 0;
    }

    public static void drawClockBox(Object o, int i, int j, int k, int l) {
        if(flagI() >= 0) Clock.drawBox((DrawCanvas)o, i, j, k, l);
    }

    public static boolean isConnected() {
        return CallDispatcher.flagB() < 0 ? MainScreen.connected : false;
    }

    public static int greenOf(int i) {
        // Color.green takes bits 8 to 15 of a packed ARGB int; for 0xFF12AB34 that is 0xAB, which
        // is 171.
        return Bridge.flagF() < 0 ? Color.green(i) : 0;
    }

    public static void resetFader() {
        if(Bridge.flagF() <= 0) Fader.reset();
    }

    public static int loadSound(Object o, Object o1, long l1, long l2, int i) {
        // Loads a sound from part of a file: l1 is the start offset, l2 the length in bytes and i
        // the priority; the id comes back, and 0 also stands for a closed flagC() gate.
        return RuntimeFlags.flagC() > 0 ? ((SoundPool)o).load((FileDescriptor)o1, l1, l2, i) : 0;
    }

    public static int recordScore(Object o) {
        return GameHelper2.flagL() < 0 ? ((PlayerRecord)o).score : 0;
    }

    public static int clipWidth(Object o) {
        return Bridge.flagF() < 0 ? ((CanvasPainter)o).getClipWidth() : 0;
    }

    public static boolean questExists(Object o) {
        return RuntimeFlags.flagC() >= 0 ? Quest.exists((String)o) : false;
    }

    public static String textTip() {
        return GameHelper2.flagL() < 0 ? StringConfig.TEXT_TIP : null;
    }

    public static void sendByte(Object o, byte b) {
        if(GameHelper.flagJ() <= 0) ((RecordWriter)o).sendByte(b);
    }

    public static void putBoolean(Object o, Object o1, boolean flag) {
        // Writes the flag into the Bundle under the given key, replacing any earlier value for
        // that key.
        if(flagI() >= 0) ((Bundle)o).putBoolean((String)o1, flag);
    }

    public static boolean hasExtra(Object o, Object o1) {
        return Bridge.flagF() < 0 ? ((Intent)o).hasExtra((String)o1) : false;
    }

    public static long parseLong(Object o) {
        // Long.parseLong throws NumberFormatException for text that is not a plain decimal long,
        // such as "12a" or an empty string.
        return app.game.GameUtils.flagA() > 0 ? Long.parseLong((String)o) : 0L;
    }

    public static BitmapWrapper scaleImage(Object o, float f1, int i) {
        return GameHelper.flagJ() <= 0 ? DrawCanvas.scaleImage((BitmapWrapper)o, f1, i) : null;
    }

    public static int maxMpOf(Object o) {
        return GameHelper.flagJ() < 0 ? ((GameCharacter)o).maxMp : 0;
    }

    public static String textCaption() {
        return GameHelper2.flagL() < 0 ? StringConfig.TEXT_CAPTION : null;
    }

    public static boolean isAttached(Object o) {
        return RuntimeFlags.flagC() >= 0 ? ((Attachment)o).attached : false;
    }

    public static int templateType(Object o) {
        return Helpers.flagE() <= 0 ? ((ItemTemplate)o).type : 0;
    }

    public static boolean isTaskFailed(Object o) {
        return CallDispatcher.flagB() < 0 ? ((TaskState)o).failed : false;
    }

    public static void putChannel(Object o, int i, Object o1) {
        if(Bridge.flagF() < 0) ((ChannelView)o).put(i, o1);
    }

    public static int effectTimer(Object o) {
        return Helpers.flagE() <= 0 ? ((Effect)o).timer : 0;
    }

    public static boolean isTileBlocked(int i) {
        return BillingUtil.probe() >= 0 ? WorldMap.isBlocked(i) : false;
    }

    public static int levelValue(Object o) {
        return flagI() > 0 ? ((LevelInfo)o).value : 0;
    }

    public static boolean optBoolean(Object o, Object o1) {
        // JSONObject.optBoolean gives false when the key is absent, so a missing key, a false
        // value and a closed gate all read the same here.
        return BillingUtil.probe() >= 0 ? ((JSONObject)o).optBoolean((String)o1) : false;
    }

    public static void setSoundVolume(Object o, float f1) {
        if(RuntimeFlags.flagC() >= 0) ((SoundManager)o).setVolume(f1);
    }

    public static BitmapWrapper hudIcon() {
        return Helpers.flagE() < 0 ? Hud.icon : null;
    }

    public static int bubbleCount(Object o) {
        return flagI() >= 0 ? ((Bubble)o).count : 0;
    }

    public static int mpOf(Object o) {
        return app.game.GameUtils.flagA() > 0 ? ((GameCharacter)o).mp : 0;
    }

    public static String configVersion() {
        return GameTimer.flagD() <= 0 ? AppConfig.version : null;
    }

    public static BitmapWrapper mainIcon() {
        return GameHelper2.flagL() <= 0 ? Icons.main : null;
    }

    public static void paintPanel(Object o, Object o1) {
        if(GameTimer.flagD() < 0) ((PanelScreen)o).paint((DrawCanvas)o1);
    }

    public static int[] panelColumns(Object o) {
        return GameTimer.flagD() < 0 ? ((PanelScreen)o).columns : null;
    }

    public static InputStream connectionInput(Object o) throws IOException {
        // HttpURLConnection.getInputStream opens the connection if it is not open yet and throws
        // IOException on failure, which this method declares.
        return CallDispatcher.flagB() < 0 ? ((HttpURLConnection)o).getInputStream() : null;
    }

    public static byte menuType(Object o) {
        return GameHelper.flagJ() <= 0 ? ((MenuEntry)o).type : (byte) 0;
    }

    public static BitmapWrapper shadowImage() {
        return Bridge.flagF() < 0 ? GameCharacter.shadow : null;
    }

    public static void setPanelOpen(Object o, boolean flag) {
        if(PlatformHelpers.flagG() > 0) ((PanelScreen)o).setOpen(flag);
    }

    public static void reloadWorldMap() {
        if(RuntimeFlags.flagC() >= 0) WorldMap.reload();
    }

    public static void hideBubble(Object o) {
        if(GameHelper2.flagL() <= 0) ((Bubble)o).hide();
    }

    public static int statAmount(Object o) {
        return flagI() > 0 ? ((StatEntry)o).amount : 0;
    }

    public static double sin(double d1) {
        // Math.sin takes radians, so a quarter turn is passed as about 1.5708, not 90.
        return CallDispatcher.flagB() <= 0 ? Math.sin(d1) : 0.0;
    }

    public static String itemName(Object o) {
        return GameTimer.flagD() <= 0 ? ((NamedItem)o).name : null;
    }

    public static BitmapWrapper[] tileImages() {
        return BillingUtil.probe() >= 0 ? WorldMap.tileImages : null;
    }

    public static TextMetrics normalFont() {
        return app.game.GameUtils.flagA() > 0 ? TextMetrics.normal : null;
    }

    public static void refreshPanel(Object o) {
        if(Bridge.flagF() <= 0) ((PanelScreen)o).refresh();
    }

    public static boolean bundleHasKey(Object o, Object o1) {
        return Helpers.flagE() < 0 ? ((Bundle)o).containsKey((String)o1) : false;
    }

    public static boolean isScreenPaused() {
        return GameTimer.flagD() < 0 ? MainScreen.paused : false;
    }

    public static Object elementAt(Object o, int i) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size -
        // 1.
        return RuntimeFlags.flagC() >= 0 ? ((Vector)o).elementAt(i) : null;
    }

    public static int routeLength(Object o) {
        return BillingUtil.probe() >= 0 ? ((Route)o).length() : 0;
    }

    public static Session sessionOf(Object o) {
        return BillingUtil.probe() >= 0 ? ((Sized)o).asSession() : null;
    }

    public static void fillMap(int i, Object o, int j) {
        if(GameHelper2.flagL() < 0) WorldMap.fill(i, (int[])o, j);
    }

    public static void initAssets(Object o) {
        if(Helpers.flagE() < 0) AssetLoader.init((AssetManager)o);
    }

    public static int itemAmount(Object o) {
        return flagI() > 0 ? ((MenuItemData)o).amount : 0;
    }

    public static boolean isQuestDone(Object o) {
        return CallDispatcher.flagB() <= 0 ? ((Quest)o).isDone() : false;
    }

    public static int maxVolume() {
        return BillingUtil.probe() > 0 ? SoundManager.maxVolume : 0;
    }

    public static int readInt(Object o) {
        // Four big-endian bytes 00 00 01 2C read back as 300; fewer than four bytes left gives an
        // EOFException.
        try {
            return RuntimeFlags.flagC() >= 0 ? ((DataInputStream)o).readInt() : 0;
        } catch(Throwable thrown) {
            // Catches any Throwable, including the checked IOException from readInt, and throws it
            // again unchanged through rethrow, so callers see the original exception without it
            // being declared here.
            throw rethrow(thrown);
        }
    }

    public static boolean canPaintScreen(Object o) {
        return app.game.GameUtils.flagA() >= 0 ? ((MainScreen)o).canPaint() : false;
    }

    public static int gaugeValue(Object o) {
        return GameHelper2.flagL() < 0 ? ((Gauge)o).value : 0;
    }

    public static String textHeading() {
        return GameHelper.flagJ() < 0 ? StringConfig.TEXT_HEADING : null;
    }

    public static boolean isUnitFlagged(Object o) {
        return Helpers.flagE() < 0 ? ((UnitInfo)o).flagged : false;
    }

    public static String textQuestion() {
        return Bridge.flagF() <= 0 ? StringConfig.TEXT_QUESTION : null;
    }

    public static String textAnswer() {
        return CallDispatcher.flagB() <= 0 ? StringConfig.TEXT_ANSWER : null;
    }

    public static UnitInfo panelUnit(Object o) {
        return Helpers.flagE() <= 0 ? ((PanelScreen)o).currentUnit : null;
    }

    public static int vectorSize(Object o) {
        return Bridge.flagF() < 0 ? ((Vector)o).size() : 0;
    }

    public static String configSuffix() {
        return Bridge.flagF() < 0 ? AppConfig.suffix : null;
    }

    public static void resetChannel(Object o) {
        if(BillingUtil.probe() > 0) ((ChannelView)o).reset();
    }

    public static int slotQuantity(Object o) {
        return Bridge.flagF() < 0 ? ((ItemSlot)o).quantity : 0;
    }

    public static boolean isValidName(Object o) {
        return Bridge.flagF() <= 0 ? PlayerRecord.isValidName((String)o) : false;
    }

    public static GameCharacter worldPlayer() {
        return BillingUtil.probe() >= 0 ? World.player() : null;
    }

    public static String textInfo() {
        return PlatformHelpers.flagG() > 0 ? StringConfig.TEXT_INFO : null;
    }

    public static void sendByteInt(Object o, byte b, int i) {
        if(BillingUtil.probe() > 0) ((RecordWriter)o).sendByteInt(b, i);
    }

    public static void paintGameBackground(Object o) {
        if(GameTimer.flagD() < 0) GameScreen.paintBackground((DrawCanvas)o);
    }

    public static void clearScreenInput(Object o) {
        if(Bridge.flagF() <= 0) ((MainScreen)o).clearInput();
    }

    public static boolean isGameReady() {
        return CallDispatcher.flagB() <= 0 ? GameScreen.ready : false;
    }

    public static String textReminder() {
        return app.game.GameUtils.flagA() >= 0 ? StringConfig.TEXT_REMINDER : null;
    }

    public static String textSubtitle() {
        return PlatformHelpers.flagG() > 0 ? StringConfig.TEXT_SUBTITLE : null;
    }

    public static int counterTotal(Object o) {
        return Bridge.flagF() < 0 ? ((Counter)o).total : 0;
    }

    public static int badgeLevel(Object o) {
        return RuntimeFlags.flagC() >= 0 ? ((Badge)o).level : 0;
    }

    public static String[][] panelRows(Object o) {
        return flagI() > 0 ? ((PanelScreen)o).rows : null;
    }

    public static int screenHeight() {
        return GameTimer.flagD() < 0 ? GameScreen.height : 0;
    }

    public static boolean acceptsKey(Object o, int i) {
        return GameTimer.flagD() < 0 ? ((InputPanel)o).accepts(i) : false;
    }

    public static String textGreeting() {
        return GameHelper2.flagL() < 0 ? StringConfig.TEXT_GREETING : null;
    }

    public static boolean canAttack(Object o) {
        return GameTimer.flagD() <= 0 ? ((GameCharacter)o).canAttack() : false;
    }

    public static int tabIndex(Object o) {
        return GameTimer.flagD() < 0 ? ((Tab)o).index : 0;
    }

    public static TextMetrics boldFont() {
        return BillingUtil.probe() > 0 ? TextMetrics.bold : null;
    }

    public static void stopCharacter(Object o) {
        if(app.game.GameUtils.flagA() >= 0) ((GameCharacter)o).stop();
    }

    public static long lastTime() {
        return GameHelper.flagJ() <= 0 ? GameScreen.lastTime : 0L;
    }

    public static void handlePacket(Object o, Object o1) {
        if(Helpers.flagE() < 0) ((PacketHandler)o).handle((Packet)o1);
    }

    public static URLConnection openConnection(Object o) throws IOException {
        // URL.openConnection only builds the connection object; nothing is sent until the caller
        // connects or asks for a stream.
        return PlatformHelpers.flagG() >= 0 ? ((URL)o).openConnection() : null;
    }

    public static int[] templateOffsets(Object o) {
        return Helpers.flagE() < 0 ? ((ItemTemplate)o).offsets : null;
    }

    public static boolean isInvisible(Object o) {
        return Helpers.flagE() <= 0 ? ((GameCharacter)o).invisible : false;
    }

    public static int loadAssetSound(int i, Object o) {
        return RuntimeFlags.flagC() >= 0 ? AssetLoader.loadSound(i, (String)o) : 0;
    }

    public static boolean setsEqual(Object o, Object o1) {
        // Set.equals is true when the other object is a Set of the same size holding every
        // element; a non-Set argument gives false rather than an exception.
        return flagI() > 0 ? ((Set)o).equals(o1) : false;
    }

    public static void updateCharacter(Object o) {
        if(GameTimer.flagD() < 0) ((GameCharacter)o).update();
    }

    public static String buildLabel() {
        return RuntimeFlags.flagC() >= 0 ? BuildInfo.label : null;
    }

    public static void postNotice(Object o) {
        if(RuntimeFlags.flagC() >= 0) GameScreen.showMessage((String)o);
    }

    public static DialogView2[] screenButtons(Object o) {
        return BillingUtil.probe() >= 0 ? ((MainScreen)o).buttons : null;
    }

    public static int[][] textTable() {
        return GameTimer.flagD() < 0 ? TextDefaults.table : null;
    }

    public static void closePanel(Object o) {
        if(CallDispatcher.flagB() < 0) ((PanelScreen)o).close();
    }

    public static MenuItemData[] screenItems() {
        return GameTimer.flagD() < 0 ? MainScreen.items : null;
    }

    public static int sizeHeight(Object o) {
        return PlatformHelpers.flagG() >= 0 ? ((Size)o).height : 0;
    }

    public static short unitCode(Object o) {
        return app.game.GameUtils.flagA() > 0 ? ((UnitInfo)o).code : (short) 0;
    }

    public static String decodeString(String as) {
        int i1 = 0;
        String s = GameHelper3.key1();
        String s1 = GameHelper3.key1();
        // Fifteen rounds grow both key strings, s from characters taken by index and s1 from
        // values mixed with a rate-based number XOR the round index.
        for(int i = 0; i < 15; i++) {
            s = GameHelper3.pick(Helpers.appendValue(Helpers.appendValue(new StringBuffer(), s), GameHelper3.charAt(i)));
            s1 = GameHelper3.pick(GameHelper3.mix(Helpers.appendValue(new StringBuffer(), s1), (int)(app.game.GameUtils.rate() * 10) ^ i));
        }

        // Two input characters make one byte, so the buffer is sized at half the input length; an
        // 8-character input yields 4 bytes.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(GameHelper.lengthOf(as) / 2);
        for(int j = 0; j < GameHelper.lengthOf(as); j += 2) {
            // Each pair becomes a byte with the first digit as the high half; digits 3 and 10 give
            // (3 << 4) | 10 = 58, and the input is expected to have an even length since each step
            // reads two characters.
            Helpers.writeByte(
                    bytearrayoutputstream,
                    CallDispatcher.digit(s, CallDispatcher.charAt(as, j)) << 4 | CallDispatcher.digit(s, CallDispatcher.charAt(as, j + 1))
            );
        }

        // The bytes written so far are taken out of the buffer as an array and worked on in place
        // from here.
        byte abyte0[] = GameHelper2.toBytes(bytearrayoutputstream);
        int k = abyte0.length;
        int l = GameHelper.lengthOf(s1);
        while(k > 0) {
            abyte0[-1] ^= CallDispatcher.charAt(s1, -1 % l);
        }
        for(; i1 < abyte0.length; i1 = GameHelper.lengthOf(GameHelper3.key1()) + 1)
            ;
        return new String(abyte0);
    }

    public static boolean isGameVisible() {
        return flagI() > 0 ? GameScreen.visible : false;
    }

    public static String[] textLines() {
        return flagI() > 0 ? StringConfig.TEXT_LINES : null;
    }

    public static void resetCharacter(Object o) {
        if(PlatformHelpers.flagG() > 0) ((GameCharacter)o).reset();
    }

    public static String linkDescription(Object o) {
        return GameHelper2.flagL() <= 0 ? ((Link)o).describe() : null;
    }

    public static short messageKind(Object o) {
        return Helpers.flagE() <= 0 ? ((Message)o).kind : (short) 0;
    }

    public static int recordState(Object o) {
        return Helpers.flagE() < 0 ? ((PlayerRecord)o).state : 0;
    }

    public static int actionId(Object o) {
        return GameHelper2.flagL() < 0 ? ((Action)o).id : 0;
    }

    public static int actionKey(Object o) {
        return CallDispatcher.flagB() < 0 ? ((Action)o).key : 0;
    }

    public static String textDescription() {
        return RuntimeFlags.flagC() > 0 ? StringConfig.TEXT_DESCRIPTION : null;
    }

    public static InputPanel formInput(Object o) {
        return BillingUtil.probe() > 0 ? ((Form)o).input : null;
    }

    public static int[] statusValues(Object o) {
        return app.game.GameUtils.flagA() >= 0 ? ((StatusBar)o).values : null;
    }

    public static int typeOf(Object o) {
        return PlatformHelpers.flagG() >= 0 ? ((GameCharacter)o).type : 0;
    }

    public static boolean flagPair(int a, int b, int c, int d) {
        return app.game.GameUtils.flagA() >= 0 ? GameScreen.inside(a, b, c, d) : false;
    }

    public static boolean isNamedFlag(Object o, int i, int j, Object o1) {
        return PlatformHelpers.flagG() > 0 ? ((ResultHandler)o).matches(i, j, (Intent)o1) : false;
    }

    public static int ticksPerSecond() {
        return BillingUtil.probe() > 0 ? SoundManager.TICKS : 0;
    }

    public static String textTooltip() {
        return GameHelper2.flagL() < 0 ? StringConfig.TEXT_TOOLTIP : null;
    }

    public static PublicKey makeKey(Object o, Object o1) throws InvalidKeySpecException {
        // KeyFactory.generatePublic throws InvalidKeySpecException when the spec does not fit the
        // factory's algorithm; that exception is declared and passes straight to the caller.
        return CallDispatcher.flagB() < 0 ? ((KeyFactory)o).generatePublic((KeySpec)o1) : null;
    }

    public static boolean isIdle(Object o) {
        return Helpers.flagE() < 0 ? ((GameCharacter)o).isIdle() : false;
    }

    public static void resetHud() {
        if(GameTimer.flagD() <= 0) Hud.reset();
    }

    public static String textFootnote() {
        return PlatformHelpers.flagG() >= 0 ? StringConfig.TEXT_FOOTNOTE : null;
    }

    public static StringBuilder appendInt(Object o, int i) {
        // StringBuilder.append(int) writes the decimal digits, so 42 appends "42", not the
        // character with code 42.
        return CallDispatcher.flagB() <= 0 ? ((StringBuilder)o).append(i) : null;
    }

    public static long now() {
        return CallDispatcher.flagB() < 0 ? Clock.now() : 0L;
    }

    public static String textComment() {
        return BillingUtil.probe() >= 0 ? StringConfig.TEXT_COMMENT : null;
    }

    public static TextMetrics smallFont() {
        return GameTimer.flagD() < 0 ? TextMetrics.small : null;
    }

    public static TextMetrics largeFont() {
        return Bridge.flagF() <= 0 ? TextMetrics.large : null;
    }

    public static boolean isBufferValid(Object o) {
        return app.game.GameUtils.flagA() > 0 ? BufferCheck.isValid((DialogView2)o) : false;
    }

    public static int rankValue(Object o) {
        return GameHelper2.flagL() <= 0 ? ((Rank)o).value : 0;
    }

    public static BitmapWrapper[] screenIcons() {
        return Bridge.flagF() <= 0 ? GameScreen.icons : null;
    }

    public static long screenStartTime(Object o) {
        return RuntimeFlags.flagC() > 0 ? ((MainScreen)o).startTime : 0L;
    }

    public static boolean isConnectionOpen() {
        return CallDispatcher.flagB() <= 0 ? ConnectionState.isOpen() : false;
    }

    public static void resumeSound(Object o) {
        if(Bridge.flagF() < 0) ((SoundManager)o).resume();
    }

    public static int[] screenOffsets(Object o) {
        return Helpers.flagE() < 0 ? ((MainScreen)o).offsets : null;
    }

    public static Locale usLocale() {
        // Locale.US gives formatting that does not change with the device language, such as a dot
        // as decimal separator.
        return PlatformHelpers.flagG() >= 0 ? Locale.US : null;
    }

    public static BitmapWrapper borderImage() {
        return GameHelper2.flagL() < 0 ? MainScreen.borderImage : null;
    }

    public static int powerOf(Object o) {
        return Helpers.flagE() < 0 ? ((GameCharacter)o).power : 0;
    }

    public static BitmapWrapper mapPreview() {
        return GameTimer.flagD() < 0 ? WorldMap.preview : null;
    }

    public static AudioManager audioManager() {
        return GameHelper2.flagL() <= 0 ? AudioManager.instance : null;
    }

    public static int viewWidth() {
        return GameHelper.flagJ() <= 0 ? MainScreen.viewWidth : 0;
    }

    public static int viewHeight() {
        return app.game.GameUtils.flagA() >= 0 ? MainScreen.viewHeight : 0;
    }

    public static int frameRate() {
        return app.game.GameUtils.flagA() > 0 ? FrameRate.value : 0;
    }

    public static void tickScheduler() {
        if(PlatformHelpers.flagG() >= 0) Scheduler.tick();
    }

    public static void updatePanel(Object o) {
        if(app.game.GameUtils.flagA() > 0) ((PanelScreen)o).update();
    }

    public static boolean hasEffect(Object o, int i) {
        return Helpers.flagE() < 0 ? ((GameCharacter)o).hasEffect(i) : false;
    }

    public static void playEffect(Object o, Object o1, byte b, int i, short s) {
        if(PlatformHelpers.flagG() > 0) ((EffectPlayer)o).play((short[])o1, b, i, s);
    }

    public static short[] routePoints(Object o) {
        return GameHelper.flagJ() <= 0 ? ((Route)o).points : null;
    }

    public static boolean isDialogShowing() {
        return GameHelper.flagJ() < 0 ? GameDialog.showing : false;
    }

    public static String textHeadline() {
        return GameHelper2.flagL() <= 0 ? StringConfig.TEXT_HEADLINE : null;
    }

    public static String entryText(Object o) {
        return RuntimeFlags.flagC() >= 0 ? ((CoreEntry)o).text : null;
    }

    public static boolean isLocked(Object o) {
        return flagI() > 0 ? ((GameCharacter)o).locked : false;
    }

    public static boolean screenHasFocus(Object o) {
        return Helpers.flagE() <= 0 ? ((MainScreen)o).hasFocus() : false;
    }

    public static boolean isChannelOpen(Object o) {
        return GameTimer.flagD() < 0 ? ((ChannelView)o).open : false;
    }

    public static short questId(Object o) {
        return app.game.GameUtils.flagA() > 0 ? ((Quest)o).id : (short) 0;
    }

    public static String recordValue(Object o) {
        return GameHelper.flagJ() < 0 ? ((CoreRecord)o).value : null;
    }

    public static TextMetrics titleFont() {
        return Helpers.flagE() < 0 ? TextMetrics.title : null;
    }

    public static MenuEntry panelMenu(Object o) {
        return GameHelper2.flagL() <= 0 ? ((PanelScreen)o).menu : null;
    }

    public static int painterMode() {
        return CallDispatcher.flagB() < 0 ? CanvasPainter.mode : 0;
    }

    public static void sendPing(Object o) {
        if(app.game.GameUtils.flagA() > 0) ((RecordWriter)o).sendPing();
    }

    public static int clanIdOf(Object o) {
        return RuntimeFlags.flagC() >= 0 ? ((GameCharacter)o).clanId : 0;
    }

    public static BitmapWrapper cornerImage() {
        return RuntimeFlags.flagC() >= 0 ? MainScreen.cornerImage : null;
    }

    public static boolean hasStatus(Object o, byte b) {
        return GameHelper.flagJ() <= 0 ? ((GameCharacter)o).hasStatus(b) : false;
    }

    public static Context appContext() {
        return GameHelper2.flagL() < 0 ? GameView.appContext : null;
    }

    public static int settingsVolume() {
        return RuntimeFlags.flagC() > 0 ? Settings.volume : 0;
    }

    public static String panelDefaultTitle() {
        return GameHelper2.flagL() <= 0 ? PanelScreen.defaultTitle : null;
    }

    public static String className(Object o) {
        // Class.getName returns the binary name, so a nested class shows a dollar sign between
        // outer and inner names.
        return app.game.GameUtils.flagA() > 0 ? ((Class)o).getName() : null;
    }

    public static void startPreloader(Object o) {
        if(GameHelper.flagJ() < 0) ((Preloader)o).start();
    }

    public static int channelSize(Object o) {
        return Bridge.flagF() <= 0 ? ((ChannelView)o).size : 0;
    }

    // Lets checked exceptions pass through a method that does not declare them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original Throwable is thrown as is;
        // callers write throw rethrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }

    // Guard predicates of this hub.
    public static int check() { return 1; }
    public static int gateC() { return 1; }
    public static int getLimit() { return 1; }
    public static int getState() { return 1; }
    public static int isOk() { return 1; }
    /**
     * level() is the gate every method below tests; it returns 1, so each level() > 0 test holds
     * and the fallback null, 0 or false values are not reached.
     */
    public static int level() { return 1; }
    /**
     * Returns -1, so a test of modeLevel() > 0 or >= 0 would fail and pick the fallback branch.
     */
    public static int modeLevel() { return -1; }
    public static int status() { return 1; }
    public static int count() { return 1; }
    public static int utilsGate() { return 1; }

    /** Actions dispatched by the frame timer: the ones queued since its last tick. */
    public static int getPendingCount() {
        // Reads FrameTimer.count as it is at the moment of the call; a tick in between can change
        // it.
        return level() > 0 ? FrameTimer.count : 0;
    }

    // Decoders: slices of the code's own tables.
    public static String decode(short[] table, int offset, int length, int key) {
        // These ten forwarders, this one and the ones below with their different names, all pass
        // the same four arguments to GameHelper.decode unchanged, so they give equal results for
        // equal input.
        return level() > 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String decodeBytes(short[] table, int offset, int length, int key) {
        return level() > 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return level() > 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String copyRange(short[] table, int offset, int length, int key) {
        return level() > 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String getPart2(short[] table, int offset, int length, int key) {
        return level() > 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String readText(short[] table, int offset, int length, int key) {
        return level() > 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String slice(short[] table, int offset, int length, int key) {
        return level() > 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String sliceBytes(short[] table, int offset, int length, int key) {
        return level() > 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    public static String sliceText(short[] table, int offset, int length, int key) {
        return level() > 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    // Text building.
    public static void appendValue(StringBuilder sb, String value) { if (level() > 0) sb.append(value); }
    /**
     * Overloads are chosen by the static argument type; a char argument widens to int and picks
     * this version, so 'A' appends "65" instead of a letter.
     */
    public static void appendValue(StringBuilder sb, int value) { if (level() > 0) sb.append(value); }
    public static void appendValue(StringBuilder sb, short value) { if (level() > 0) sb.append(value); }
    /**
     * Bytes append as signed decimals, so (byte) 0xFF appends "-1".
     */
    public static void appendValue(StringBuilder sb, byte value) { if (level() > 0) sb.append(value); }
    public static void appendCode(StringBuilder sb, int code) { if (level() > 0) sb.append(code); }
    /**
     * Does exactly what appendValue does for a byte; only the name differs.
     */
    public static void appendMode(StringBuilder sb, byte mode) { if (level() > 0) sb.append(mode); }

    // Collections.
    public static Object get(Object vector, int index) { return level() > 0 ? ((Vector) vector).elementAt(index) : null; }
    /**
     * Which getAt runs depends on the declared type at the call site: a Vector-typed reference
     * picks this one and an Object-typed one picks the cast version below, with equal results.
     */
    public static Object getAt(Vector vector, int index) { return level() > 0 ? vector.elementAt(index) : null; }
    public static Object getAt(ItemList list, int index) { return level() > 0 ? list.elementAt(index) : null; }
    public static Object getAt(Tier tier, int index) { return level() > 0 ? tier.elementAt(index) : null; }
    public static Object getAt(Object vector, int index) { return level() > 0 ? ((Vector) vector).elementAt(index) : null; }
    public static Object getItem(Vector vector, int index) { return level() > 0 ? vector.elementAt(index) : null; }
    public static Object getItem(ItemList list, int index) { return level() > 0 ? list.elementAt(index) : null; }
    /**
     * Vector.size counts elements, including null ones and repeats.
     */
    public static int size(Vector vector) { return level() > 0 ? vector.size() : 0; }
    public static int size(ImmutableMap map) { return level() > 0 ? map.size() : 0; }
    /** The map's entry set: the one it keeps, else a new one. */
    public static ImmutableSetEntries entrySetView(ImmutableMap map) {
        if (level() <= 0) return null;
        // Uses the entry set the map keeps when there is one; a null cache falls back to building
        // one through entrySetOf.
        ImmutableSetEntries cached = ImmutableMap.entrySetCacheOf(map);
        return cached != null ? cached : ImmutableMap.entrySetOf(map);
    }

    /**
     * Reads cellX from the argument after a cast to Input, so any other type throws
     * ClassCastException.
     */
    public static int getCellX(Object o) { return level() > 0 ? ((Input) o).cellX : 0; }

    /** Two maps are equal when their entry sets hold the same entries. */
    public static boolean equalsMaps(ImmutableSetEntries entries, Set other) { return level() > 0 ? entries.equals(other) : false; }

    /** The map's values: the set it keeps, else a new one. */
    public static ImmutableSet valuesView(ImmutableMap map) {
        if (level() <= 0) return null;
        // Same pattern as entrySetView: the kept values set when present, else one built by
        // valuesOf.
        ImmutableSet cached = ImmutableMap.valuesCacheOf(map);
        return cached != null ? cached : ImmutableMap.valuesOf(map);
    }

    /** The registry of countdown views by key. */
    private static final Map countdowns = new HashMap();

    /**
     * Hands out the live map, not a copy; puts and removes by callers change the registry for
     * everyone.
     */
    public static Map map() { return level() > 0 ? countdowns : null; }
    /**
     * Boxes the view's index, so two views with the same index map to equal keys and the later put
     * replaces the earlier one.
     */
    public static Object keyOf(CountdownView view) { return level() > 0 ? Integer.valueOf(view.index) : null; }

    // Field reads of the game objects.
    public static int getCounter(Table table) { return level() > 0 ? table.counter : 0; }
    public static int getFracX(Table table) { return level() > 0 ? table.fracX : 0; }
    public static int getTimer(ChoiceMenu menu) { return level() > 0 ? menu.ticksLeft : 0; }
    /**
     * Despite the name, this returns the ticker's baseX field.
     */
    public static int getBaseY(Ticker ticker) { return level() > 0 ? ticker.baseX : 0; }
    public static int getVelX(RadarDial dial) { return level() > 0 ? dial.stepX : 0; }
    public static int[] getOffsetY(RadarDial dial) { return level() > 0 ? dial.offsetY : null; }
    public static int[] getPathArray(Bouncer bouncer) { return level() > 0 ? bouncer.route : null; }
    /**
     * Integer division truncates toward zero: a width of 7 gives 3, and -7 gives -3.
     */
    public static int getReach(Bouncer bouncer) { return level() > 0 ? bouncer.width / 2 : 0; }
    public static int getTargetPos(Bouncer bouncer) { return level() > 0 ? bouncer.pendingX : 0; }
    /**
     * True only for a flag value of exactly 2; 1, 3 or any other value gives false.
     */
    public static boolean isDouble(Bouncer bouncer) { return level() > 0 ? bouncer.flag == 2 : false; }
    /**
     * Returns the length of tableA, so a null tableA throws NullPointerException.
     */
    public static int getLimit(Bouncer bouncer) { return level() > 0 ? bouncer.tableA.length : 0; }
    public static int getLimit(TimedEntry entry) { return level() > 0 ? entry.count : 0; }
    public static int unitX(Unit2 unit) { return level() > 0 ? unit.x : 0; }
    public static int getX(Unit2 unit) { return level() > 0 ? unit.x : 0; }
    public static int getX(Bubble bubble) { return level() > 0 ? bubble.x : 0; }
    public static int getOffsetX(Unit2 unit) { return level() > 0 ? unit.width : 0; }
    public static int getScale(Actor actor) { return level() > 0 ? actor.phase : 0; }
    public static int getSpriteX(Sprite sprite) { return level() > 0 ? sprite.posX : 0; }
    /** The world x of the view's centre; a popup shown while that key is current must lie near it. */
    public static int getCenterX(int key) { return level() > 0 ? Camera.x + GameScreen.width / 2 : 0; }
    /**
     * A sprite at posX 40 with width 25 gives 40 + 12 = 52, since width / 2 truncates.
     */
    public static int getSpriteCenterX(Sprite sprite) { return level() > 0 ? sprite.posX + sprite.width / 2 : 0; }
    public static ActorType getActorType(Projectile2 projectile) { return level() > 0 ? projectile.type : null; }
    public static Unit2 getEntryAt(BoardRenderer board) { return level() > 0 ? board.focus : null; }
    public static String getName(SlotRenderer slot) { return level() > 0 ? slot.name : null; }
    public static Unit2 getUnit(Member member) { return level() > 0 ? member.unit : null; }
    public static int layerOf(LayoutBox box) { return level() > 0 ? box.layer : 0; }
    public static int modeOf(Unit unit) { return level() > 0 ? unit.state : 0; }
    public static int getCode(SpriteDrawer drawer) { return level() > 0 ? drawer.subtype : 0; }
    public static int getId(SpriteDrawer drawer) { return level() > 0 ? drawer.type : 0; }
    public static boolean isSpecial(SpriteDrawer drawer) { return level() > 0 ? drawer.mode != 0 : false; }
    public static int getSpan(BitmapWrapper image) { return level() > 0 ? image.getHeight() : 0; }
    public static int getBitmapWidth(BitmapWrapper image) { return level() > 0 ? image.getWidth() : 0; }
    /** The codes of a frame's tiles, in order. */
    public static short[] codesOf(Frame frame) {
        if (level() <= 0) return null;
        short[] codes = new short[frame.tiles.length];
        // A null tile gives code 0, so tiles holding 5, nothing and 9 give {5, 0, 9}; a null tiles
        // array throws NullPointerException before the loop.
        for (int i = 0; i < codes.length; i++) codes[i] = frame.tiles[i] != null ? frame.tiles[i].code : 0;
        return codes;
    }
    public static InputPanel infoPanel(MenuScreen screen) { return level() > 0 ? screen.panelI : null; }
    public static int[][] getSlotTable() { return level() > 0 ? AssetRegistry.slotTable : null; }
    public static String[] getNames() { return level() > 0 ? MainScreen.names : null; }
    public static Sprite[] getSprites() { return level() > 0 ? Sprite.all : null; }

    /** A soft-key button counts as pressed when the last tap fell on it. */
    public static boolean isNotNull(DialogView2 button) { return level() > 0 ? BaseCodec.canUseItem(button) : false; }

    /**
     * Calls the same BaseCodec.canUseItem as isNotNull, so both always agree for the same button.
     */
    public static boolean isFinished(DialogView2 button) { return level() > 0 ? BaseCodec.canUseItem(button) : false; }

    // Geometry and maths.
    public static double cosine(double angle) { return level() > 0 ? Math.cos(angle) : 0; }
    /**
     * The double result is cast to int, so values past the int range stop at Integer.MAX_VALUE
     * (power(2, 31) gives 2147483647) and negative exponents truncate, power(2, -1) giving 0.
     */
    public static int power(int base, int exponent) { return level() > 0 ? (int) Math.pow(base, exponent) : 0; }

    /** Whether the last tap on the surface fell inside the rectangle. */
    public static boolean hitBox(int x, int y, int width, int height) {
        // Needs both a recorded tap and a hit: with AppBootstrap.tapped false the answer is false
        // wherever the last touch point lies.
        return level() > 0 ? AppBootstrap.tapped && inRect(x, y, width, height, AppBootstrap.touchX, AppBootstrap.touchY) : false;
    }

    /** Whether the point (px, py) lies inside the rectangle. */
    public static boolean hitBoxAt(int x, int y, int width, int height, int px, int py) {
        return level() > 0 ? inRect(x, y, width, height, px, py) : false;
    }

    public static boolean inRect(int x, int y, int width, int height, int px, int py) {
        // Left and top edges are inside, right and bottom edges are not: with x 10 and width 20,
        // px 10 and 29 are inside and 30 is outside; a zero or negative size contains no point.
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public static int getRawY() { return level() > 0 ? AppBootstrap.touchY : 0; }

    /**
     * Reads the same app.game.GameScreen.lastTime field that lastTime() reads, but behind level()
     * instead of flagJ(), so the two can differ only when flagJ() is positive.
     */
    public static long startTime() { return level() > 0 ? app.game.GameScreen.lastTime : 0L; }

    public static boolean isDebug() { return level() > 0 ? GameScene.debug : false; }

    public static boolean canUse() { return level() > 0 ? HudPainter.hudVisible : false; }

    /**
     * Cycles 0, 1, 2, 3 as frameCount grows; frameCount 10 gives 2, and a negative count would
     * give a negative phase because Java's % keeps the sign.
     */
    public static int getPhase() { return level() > 0 ? app.game.GameController.frameCount % 4 : 0; }

    // Drawing.
    public static void bindCanvas(CanvasPainter painter, Canvas canvas) { if (level() > 0) painter.setCanvas(canvas); }

    public static void drawParticle(ParticleSystem particle, DrawCanvas canvas) { if (level() > 0) particle.draw(canvas); }

    /**
     * Draws the menu background with its anchor point at the canvas origin, so the image's
     * placement depends on what DrawCanvas.ANCHOR selects.
     */
    public static void drawBackground(DrawCanvas canvas) { if (level() > 0) canvas.drawBitmap(MenuScreen.background, 0, 0, DrawCanvas.ANCHOR); }

    public static BitmapWrapper tint(BitmapWrapper image, float amount, int color) { return level() > 0 ? DrawCanvas.tintBitmap(image, amount, color) : null; }

    public static void compressTo(Bitmap bitmap, Bitmap.CompressFormat format, int quality, ByteArrayOutputStream out) {
        // The boolean that Bitmap.compress returns is ignored, so the caller cannot tell from this
        // call whether any bytes reached the stream.
        if (level() > 0) bitmap.compress(format, quality, out);
    }

    // Registration and start-up.
    public static void addActor(Actor actor) { if (level() > 0) Bridge.pendingList().addElement(actor); }

    /**
     * Same append as addActor; Vector allows duplicates, so calling both for one actor puts it in
     * the pending list twice.
     */
    public static void register(Actor actor) { if (level() > 0) Bridge.pendingList().addElement(actor); }

    public static void setActive(RenderThread thread, boolean running) { if (level() > 0) thread.setRunning(running); }

    public static void setDefaults(int index) { if (level() > 0) MainScreen.choice = index; }

    /** A form's status text, shown in the program's message box as the login form shows its own (GameGlobal.showText). */
    public static void setStatus(String text) { if (level() > 0) GameScreen.showMessage(text); }

    /**
     * Sends the code as its decimal text, so 42 becomes the message "42"; this overload goes to
     * StatusManager, the String one above to GameScreen.
     */
    public static void setStatus(int code) { if (level() > 0) StatusManager.setMessage(String.valueOf(code)); }

    /** Runs one named start-up stage of Bootstrap. */
    public static void execute(String stage) { if (level() > 0) Bootstrap.getInstance().run(stage); }

    /**
     * Sets the base path from the app's private files directory; anything that reads
     * ResourceStore.basePath before this call does not get that path from here.
     */
    public static void setup(Context context) { if (level() > 0) ResourceStore.basePath = context.getFilesDir().getPath(); }

    public static void finish() { if (level() > 0) AppHelpers.refresh(); }

    public static String getValueKey() { return level() > 0 ? StringConfig.text1 : null; }

    public static String getPrefix() { return level() > 0 ? StringConfig.DEFAULT_PREFIX : null; }

    public static BitmapWrapper getIconSmall() { return level() > 0 ? RadarDial.iconSmall : null; }

    /** The vertical part of the default text anchor: top. */
    public static int getBaseFlag() { return level() > 0 ? CanvasPainter.ANCHOR_TOP : 0; }

    /** The horizontal part of the default text anchor: left. */
    public static int getMask() { return level() > 0 ? CanvasPainter.ANCHOR_LEFT : 0; }

    /**
     * Returns 1 with no level() test.
     */
    public static int getFlags() { return 1; }

    public static Tier getLayerD() { return level() > 0 ? Tier.TIER_4 : null; }

    /** The number of image slots: one a row of the slot table. */
    public static int getConfig() { return level() > 0 && AssetRegistry.slotTable != null ? AssetRegistry.slotTable.length : 0; }

    public static int getPanelWidth(PopupMenu popup) { return level() > 0 ? popup.panelWidth : 0; }

    public static Object itemAt(ItemList list, int index) { return level() > 0 ? list.elementAt(index) : null; }

    /** The x position of what the HUD targets: a unit or a creature. */
    public static int getRadius(Object target) {
        // Creature is tested first; a null target or one that is neither type fails both
        // instanceof tests and gives 0.
        return level() > 0 ? (target instanceof Creature ? ((Creature) target).x : target instanceof Unit2 ? ((Unit2) target).x : 0) : 0;
    }

    /** The channel name at the end of the key-exchange reply. */
    public static String parseChannel(DataInputStream in) {
        try {
            // readUTF reads a two-byte length followed by that many bytes of modified UTF-8; a
            // short stream gives EOFException, passed on unchanged by rethrow.
            return level() > 0 ? in.readUTF() : null;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** A launch starts its flight over (GameEngine.reset, after the launch offset is set). */
    public static void resetFlags() { if (level() > 0) GameEngine.reset(); }

    // Network.
    /** The payload of a received packet as a stream. */
    public static DataInputStream payloadStream(Packet packet) { return level() > 0 ? packet.getDataIn() : null; }

    /** A stored record's data as a stream. */
    public static DataInputStream openStream(Record record) {
        // Reads from the record's byte array in memory without copying it; a null data array makes
        // the ByteArrayInputStream constructor throw NullPointerException.
        return level() > 0 ? new DataInputStream(new java.io.ByteArrayInputStream(record.data)) : null;
    }

    /** A two-byte length. */
    public static int readLength(DataInputStream in) {
        try {
            // Gives 0 to 65535 from two big-endian bytes: 01 2C reads as 300, and a short stream
            // throws EOFException through rethrow.
            return level() > 0 ? in.readUnsignedShort() : 0;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public static String value(app.core.Payload payload) { return level() > 0 ? payload.value : null; }

    public static boolean onResult(BillingConnection connection, int request, int result, Intent data) {
        // A null connection gives false without calling anything, the same answer as a request the
        // connection does not handle.
        return level() > 0 && connection != null ? connection.handleActivityResult(request, result, data) : false;
    }

    /**
     * Unlike getNames, which can return null, this falls back to an empty array, so callers can
     * loop over it without a null test.
     */
    public static String[] names() { return level() > 0 ? MainScreen.names : new String[0]; }

    public static String decodeString(short[] table, int offset, int length, int key) {
        // Same forward to GameHelper.decode as the decoder group above; it shares its name with
        // the one-argument decodeString but runs a different path.
        return level() > 0 ? GameHelper.decode(table, offset, length, key) : null;
    }

    /** Whether the last tap on the surface fell inside the rectangle. */
    public static boolean inRect(int x, int y, int width, int height) {
        // Unlike the six-argument inRect, which tests a given point, this overload tests the last
        // tap through hitBox, so it also needs AppBootstrap.tapped.
        return level() > 0 ? hitBox(x, y, width, height) : false;
    }

    /** Whether the state is saved on its own. */
    public static boolean isEnabled() {
        // Reads Options.autoSave as it is now; it is not cached here.
        return level() > 0 ? Options.autoSave : false;
    }

    /** True when the last board shown holds no item (no board at all is not empty). */
    public static boolean isEmpty(BoardRenderer board) {
        // Has no level() test; a null board fails the first test, so the count is never asked for.
        return board != null && board.itemCount() == 0;
    }
}
