/*
 * Routes game code to Android, drawing, sound and shared game state through static methods that
 * take plain Object arguments and cast them to the type they need. The guard predicates return
 * fixed numbers: most return 1, while levelOf and tier return -1. The string decoders all forward
 * to one shared decoder. The image loaders all end in decodeBitmap. Each accessor first tests
 * sdkLevel() > 0, then reads a field or calls a method on its cast argument or on another class's
 * static state, and otherwise returns 0, false or null. The class keeps no state of its own, so
 * its results depend only on the arguments and on those other classes' static fields.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bradetro.dragonball.MainActivity;

import app.core2.GameEditText;
import app.game2.*;

import engine.ChatEntry;

import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Vector;

/**
 * Static call-through helpers for platform, drawing, sound and resource calls. Each accessor runs
 * only when its guard value passes; otherwise it does nothing or returns a zero/null default. The
 * image loaders read assets and return null for a missing or unreadable file.
 */
public class PlatformHelpers {

    // ---- guard predicates ----

    public static int active() {
        // A constant 1, so any caller's positive or nonzero test on this value passes.
        return 1;
    }

    public static int check() {
        return 1;
    }

    public static int checkSprites() {
        return 1;
    }

    public static int checkValue() {
        return 1;
    }

    public static int flagG() {
        return 1;
    }

    public static int getCount() {
        return 1;
    }

    public static int getFlags() {
        return 1;
    }

    public static int getMode() {
        return 1;
    }

    public static int getPhaseFlag() {
        return 1;
    }

    public static int getScrollState() {
        return 1;
    }

    public static int getState() {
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

    public static int isCosReady() {
        return 1;
    }

    public static int isPaused() {
        return 1;
    }

    public static int isReady() {
        return 1;
    }

    /**
     * Unlike most predicates here this one is -1, so a "> 0" or ">= 0" test on it fails and a "<
     * 0" test passes.
     */
    public static int levelOf() {
        return -1;
    }

    public static int platformState() {
        return 1;
    }

    public static int platformValue() {
        return 1;
    }

    /**
     * Every accessor below starts with the test sdkLevel() > 0. Returning 1 makes that test pass
     * on every call. Changing this to 0 or below would turn every accessor into a no-op that
     * returns 0, false or null, with nothing logged.
     */
    public static int sdkLevel() {
        return 1;
    }

    public static int sign() {
        return 1;
    }

    /** Gates MainActivity's encoded table: positive, so the table is handed to its decoders. */
    public static int sourceCount() {
        return 1;
    }

    public static int state() {
        return 1;
    }

    public static int status() {
        return 1;
    }

    /**
     * Negative like levelOf, so it fails any test that requires a positive or non-negative value.
     */
    public static int tier() {
        return -1;
    }

    // ---- string-table decoders ----

    public static String decode(short[] table, int offset, int length, int key) {
        // All fourteen decoders from here through slice pass their four arguments unchanged to the
        // same method, so for equal arguments they give equal strings. The only difference between
        // them is the name at the call site.
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeBytes(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeOp(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeSection(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeSpan(short[] table, int offset, int length, int key) {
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

    public static String extract(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String fetchText(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String slice(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    // ---- image loaders: assets/<name>, decoded with BitmapFactory; null when missing ----

    /**
     * Opens the named asset through AssetLoader and decodes it. Returns null, and never throws,
     * when the file is missing or is not an image: many callers are static initialisers.
     */
    public static Bitmap decodeBitmap(String name) {
        // A null name returns at once, before AssetLoader is touched and before the finally block
        // has anything to close.
        if (name == null) {
            return null;
        }
        // Declared outside the try so that the finally block can see it and close it.
        InputStream in = null;
        try {
            in = AssetLoader.openStream(name);
            // A null stream from openStream means there is no such asset.
            // BitmapFactory.decodeStream also returns null for bytes it cannot decode, so both
            // cases reach the caller as null.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (RuntimeException e) {
            // Turns any unchecked exception from opening or decoding into null. Errors such as
            // OutOfMemoryError are not RuntimeExceptions, so they still propagate.
            return null;
        } finally {
            // The finally block runs after either return and after the catch. Every stream that
            // was opened is closed, including when decoding failed.
            if (in != null) {
                try {
                    // A failing close is swallowed so it cannot replace the bitmap or null already
                    // chosen as the result.
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The named asset image in a BitmapWrapper, or null when it cannot be read. */
    public static BitmapWrapper loadBitmap(String name) {
        // Decoding happens once here, and every loader alias below goes through this method.
        Bitmap bitmap = decodeBitmap(name);
        // Without this check a BitmapWrapper would be built around null, and callers test the
        // result for null rather than testing its contents.
        if (bitmap == null) {
            return null;
        }
        return new BitmapWrapper(bitmap);
    }

    /**
     * loadImage and the seven other loaders through loadAssetImage each return loadBitmap(name),
     * so they share its null result for a missing or undecodable file.
     */
    public static BitmapWrapper loadImage(String name) {
        return loadBitmap(name);
    }

    public static BitmapWrapper loadResource(String name) {
        return loadBitmap(name);
    }

    public static BitmapWrapper toResource(String name) {
        return loadBitmap(name);
    }

    public static BitmapWrapper toBitmap(String name) {
        return loadBitmap(name);
    }

    public static BitmapWrapper decodeResource(String name) {
        return loadBitmap(name);
    }

    public static BitmapWrapper wrapBitmap(String name) {
        return loadBitmap(name);
    }

    public static BitmapWrapper makeResource(String name) {
        return loadBitmap(name);
    }

    public static BitmapWrapper loadAssetImage(String name) {
        return loadBitmap(name);
    }

    // ---- accessors ----

    public static int abs(int value) {
        // Returns 0 rather than a magnitude when sdkLevel() is not positive.
        return sdkLevel() > 0 ? MathUtils.abs(value) : 0;
    }

    public static int absValue(int value) {
        return sdkLevel() > 0 ? MathUtils.abs(value) : 0;
    }

    public static void addChild(Object item) {
        // MenuScreen.children is a shared static Vector. The item must be a ListItem or the cast
        // throws ClassCastException.
        if (sdkLevel() > 0) MenuScreen.children.addElement((ListItem) item);
    }

    public static void addItem(Object panel, String text) {
        if (sdkLevel() > 0) ((InputPanel) panel).addItem(text);
    }

    public static int angleDelta(int angle) {
        // Gives the unsigned difference between angle and 0 degrees on a circle, in the range 0 to
        // 180. Adding 540 keeps the operand positive after Java's sign-keeping %. For 350:
        // 350+540=890, 890%360=170, 170-180=-10, result 10. For -30: -30+540=510, 510%360=150,
        // result 30. For 180: 720%360=0, result 180.
        return sdkLevel() > 0 ? Math.abs((angle % 360 + 540) % 360 - 180) : 0;
    }

    public static int angleDiff(int angle) {
        // Same formula as angleDelta, so both return equal results for any angle.
        return sdkLevel() > 0 ? Math.abs((angle % 360 + 540) % 360 - 180) : 0;
    }

    public static void assign(Object panel, String text) {
        if (sdkLevel() > 0) ((InputPanel) panel).setText(text);
    }

    public static void attach(Object dialog, Object layer, Object a, Object b, Object c) {
        if (sdkLevel() > 0) ((Layer) layer).attach(dialog, a, b, c);
    }

    public static void beginLoop() {
        // Looper.prepare throws if the current thread already has a Looper. Checking myLooper()
        // first makes repeated calls on one thread harmless.
        if (sdkLevel() > 0 && Looper.myLooper() == null) Looper.prepare();
    }

    public static int[] buttonStates() {
        return sdkLevel() > 0 ? PagedGridScreen.columnValues : null;
    }

    public static byte[] bytesOf() {
        return sdkLevel() > 0 ? GameScreen2.soundBytes : null;
    }

    public static boolean canOpen(Object table) {
        return sdkLevel() > 0 ? ((Table) table).canOpen() : false;
    }

    public static boolean canUse(Object key) {
        return sdkLevel() > 0 ? Inventory.canUse(key) : false;
    }

    public static int canvasOffset(Object canvas) {
        return sdkLevel() > 0 ? ((DrawCanvas) canvas).getTranslateY() : 0;
    }

    public static int cellDiff(int a, int b) {
        // Plain subtraction, which wraps on int overflow. Zero means the two values are equal.
        return sdkLevel() > 0 ? a - b : 0;
    }

    public static boolean checkActivity(Object activity) {
        // The argument must be an Activity, and the answer comes from
        // ActivityController.isBillingAvailable.
        return sdkLevel() > 0 ? ActivityController.isBillingAvailable((Activity) activity) : false;
    }

    public static boolean checkReady(Object activity) {
        return sdkLevel() > 0 ? ((MainActivity) activity).readyFlag : false;
    }

    public static void clearId(Object view) {
        if (sdkLevel() > 0) ((View) view).setId(View.NO_ID);
    }

    public static void clipRect(Object canvas, int left, int top, int right, int bottom) {
        if (sdkLevel() > 0) ((Canvas) canvas).clipRect(left, top, right, bottom);
    }

    public static CharacterProfile cloneProfile(Object profile) {
        return sdkLevel() > 0 ? ((CharacterProfile) profile).copy() : null;
    }

    public static short[] codes() {
        return sdkLevel() > 0 ? MainScreen.codes : null;
    }

    public static int computeY(Object panel) {
        return sdkLevel() > 0 ? ((InputPanel) panel).computeY() : 0;
    }

    public static Thread connectThreadOf(Object connection) {
        return sdkLevel() > 0 ? ((Connection) connection).connectThread : null;
    }

    public static boolean contains(Object values, Object value) {
        // A raw Collection cast, so any Collection works. Membership follows that collection's own
        // contains rule, usually equals.
        return sdkLevel() > 0 ? ((Collection) values).contains(value) : false;
    }

    public static boolean containsKey(Object text, Object key) {
        // Despite the name this is whole-string equality, not a key lookup or substring search.
        // Text "ab" with key "a" gives false. A null text throws NullPointerException; a null key
        // gives false.
        return sdkLevel() > 0 ? ((String) text).equals(key) : false;
    }

    public static int countItems(Object board) {
        return sdkLevel() > 0 ? ((BoardRenderer) board).itemCount() : 0;
    }

    public static int countOf(Object item) {
        return sdkLevel() > 0 ? ((Item) item).count : 0;
    }

    public static ActivityController current() {
        return sdkLevel() > 0 ? ActivityController.instance : null;
    }

    public static int currentHeight(Object actor) {
        return sdkLevel() > 0 ? ((Actor) actor).height : 0;
    }

    public static BoardRenderer currentRenderer() {
        return sdkLevel() > 0 ? BoardRenderer.current : null;
    }

    public static int currentState() {
        return sdkLevel() > 0 ? MainActivity.state : 0;
    }

    public static TextMetrics defaultFont() {
        return sdkLevel() > 0 ? TextMetrics.normal : null;
    }

    public static int[] defaultPath(Object fighter) {
        return sdkLevel() > 0 ? ((Fighter2) fighter).defaultPath : null;
    }

    public static void dispatch(Object handler, int what, int code) {
        // Message.obtain takes a pooled message addressed to this handler, with what and arg1 =
        // code and arg2 fixed at 0. sendMessage then queues it for that handler's Looper thread,
        // so the work runs later and on that thread, not inside this call.
        if (sdkLevel() > 0) ((Handler) handler).sendMessage(Message.obtain((Handler) handler, what, code, 0));
    }

    public static int distance(int delta) {
        return sdkLevel() > 0 ? MathUtils.abs(delta) : 0;
    }

    public static void draw(Object projectile, Object canvas) {
        if (sdkLevel() > 0) ((Projectile) projectile).draw((DrawCanvas) canvas);
    }

    public static void drawArc(int x, int y, boolean looping, int moveX, int moveY, Object target, int frame) {
        // Makes the same Actor3.spawn call as fireBullet, with the arguments in the same order.
        if (sdkLevel() > 0) Actor3.spawn(x, y, looping, moveX, moveY, (Unit2) target, frame);
    }

    public static void drawBitmapAligned(Object painter, Object bitmap, int x, int y, int anchor) {
        if (sdkLevel() > 0) ((CanvasPainter) painter).drawBitmapAligned((Bitmap) bitmap, x, y, anchor);
    }

    public static void drawIndicator(int color, int y) {
        if (sdkLevel() > 0) TileMap.drawIndicator(color, y);
    }

    public static void drawLine(Object painter, int x1, int y1, int x2, int y2) {
        if (sdkLevel() > 0) ((CanvasPainter) painter).drawLine(x1, y1, x2, y2);
    }

    public static void drawMenu(Object menu, Object canvas, int x, int y, int side) {
        if (sdkLevel() > 0) ((ChoiceMenu) menu).draw((DrawCanvas) canvas, x, y, side);
    }

    public static void drawRenderable(Object renderable, Object canvas) {
        if (sdkLevel() > 0) ((Renderable) renderable).draw((DrawCanvas) canvas);
    }

    public static void emit(int x, int y, int soundId, float volume) {
        if (sdkLevel() > 0) SoundManager2.playSound(soundId, volume);
    }

    public static boolean equalsText(Object a, Object b) {
        return sdkLevel() > 0 ? ((String) a).equals(b) : false;
    }

    public static void fillRect(Object canvas, int x, int y, int width, int height) {
        if (sdkLevel() > 0) ((DrawCanvas) canvas).fillRect(x, y, width, height);
    }

    public static int findId(int id) {
        return sdkLevel() > 0 ? Inventory.slotOf(id) : 0;
    }

    public static void fireBullet(int x, int y, boolean looping, int moveX, int moveY, Object target, int frame) {
        if (sdkLevel() > 0) Actor3.spawn(x, y, looping, moveX, moveY, (Unit2) target, frame);
    }

    public static void flushBuffer() {
        if (sdkLevel() > 0) MainScreen.flushBuffer();
    }

    public static void focusView(Object view) {
        if (sdkLevel() > 0) ((View) view).requestFocus();
    }

    public static String fontFamily() {
        return sdkLevel() > 0 ? TextMetrics.fontFamily : null;
    }

    public static FontData fontHolder() {
        return sdkLevel() > 0 ? Bubble.secondText : null;
    }

    public static String formatB(Object screen) {
        return sdkLevel() > 0 ? ((GameScreen2) screen).formatB() : null;
    }

    public static BoardRenderer getActiveBoard() {
        return sdkLevel() > 0 ? BoardRenderer.active : null;
    }

    public static int getAngle(Object sprite) {
        // RadarDial is tested first. Any other object is cast to Sprite2, so an object of neither
        // type throws ClassCastException.
        return sdkLevel() > 0 ? (sprite instanceof RadarDial ? ((RadarDial) sprite).angle : ((Sprite2) sprite).angle) : 0;
    }

    public static AssetManager getAssetManager() {
        return sdkLevel() > 0 ? MainActivity.assets : null;
    }

    public static String getBasePath() {
        return sdkLevel() > 0 ? ResourceStore.basePath : null;
    }

    public static int getBattleId() {
        return sdkLevel() > 0 ? SoundManager.cueSlot24 : 0;
    }

    public static int getBlue(int color) {
        // Color.blue takes the low eight bits of a packed ARGB int. For 0xFF112233 the result is
        // 0x33, which is 51.
        return sdkLevel() > 0 ? Color.blue(color) : 0;
    }

    public static int getBottom(Object panel) {
        return sdkLevel() > 0 ? ((InputPanel) panel).posY : 0;
    }

    public static int[] getBubbleY(Object game) {
        return sdkLevel() > 0 ? ((BubbleGame) game).bubbleY : null;
    }

    public static byte getBucket(Object slot) {
        return sdkLevel() > 0 ? ((SlotRenderer) slot).bucket : (byte) 0;
    }

    public static DialogView2 getBuffer(Object codec) {
        return sdkLevel() > 0 ? ((BaseCodec) codec).centerBuffer : null;
    }

    public static String getCancelLabel() {
        return sdkLevel() > 0 ? StringConfig.text31 : null;
    }

    public static int getCanvasHeight(Object canvas) {
        // Returns the canvas's vertical translation, the same value as canvasOffset, getOffsetY,
        // getTranslateY and translateY.
        return sdkLevel() > 0 ? ((DrawCanvas) canvas).getTranslateY() : 0;
    }

    public static String getConfirmLabel() {
        return sdkLevel() > 0 ? StringConfig.text32 : null;
    }

    public static Context getContext() {
        return sdkLevel() > 0 ? MainActivity.instance : null;
    }

    public static int[] getCosts() {
        return sdkLevel() > 0 ? GameScreen3.costs : null;
    }

    public static int[] getCounters() {
        return sdkLevel() > 0 ? BoardView.trail : null;
    }

    public static java.util.Vector<app.game2.Creature> getCreatureList() {
        return sdkLevel() > 0 ? GameTicker.creatures : null;
    }

    public static int getCreatureType(Object creature) {
        return sdkLevel() > 0 ? ((Creature) creature).kind : 0;
    }

    public static byte[] getData(Object job) {
        return sdkLevel() > 0 ? ((PrintJob) job).data : null;
    }

    public static DisplayMetrics getDensityInfo(Object view) {
        // Read through the view's own Resources, so the metrics are those of the display the
        // view's context describes.
        return sdkLevel() > 0 ? ((View) view).getResources().getDisplayMetrics() : null;
    }

    public static String getDialogTitle() {
        return sdkLevel() > 0 ? StringConfig.text33 : null;
    }

    public static BitmapWrapper getDimIcon() {
        return sdkLevel() > 0 ? DialogView.dimIcon : null;
    }

    public static int getDirection() {
        // Reads GameCharacter.hero directly, so it throws NullPointerException if hero has not
        // been set. The overload below reads the direction of a given Input instead.
        return sdkLevel() > 0 ? GameCharacter.hero.direction : 0;
    }

    public static int getDirection(Object input) {
        return sdkLevel() > 0 ? ((Input) input).direction : 0;
    }

    public static int getDrawMode(Object fighter) {
        return sdkLevel() > 0 ? ((Fighter) fighter).drawMode : 0;
    }

    public static int[] getDropY(Object game) {
        return sdkLevel() > 0 ? ((BubbleGame) game).dropY : null;
    }

    public static int getEndCol() {
        return sdkLevel() > 0 ? TileMap.endCol : 0;
    }

    public static int getFacing(Object unit) {
        return sdkLevel() > 0 ? ((Unit2) unit).facing : 0;
    }

    public static Paint.Style getFillStyle() {
        return sdkLevel() > 0 ? Paint.Style.FILL : null;
    }

    public static BitmapWrapper getFirstImage() {
        return sdkLevel() > 0 ? TileMap.firstImage : null;
    }

    public static BitmapWrapper getFrameImage(Object frame) {
        return sdkLevel() > 0 ? ((ActorFrame) frame).image : null;
    }

    public static int getFrameSprite(Object frame) {
        return sdkLevel() > 0 ? ((ActorFrame) frame).sprite : 0;
    }

    public static int getFrameX(Object frame) {
        return sdkLevel() > 0 ? ((ActorFrame) frame).x : 0;
    }

    public static Grid getGrid() {
        return sdkLevel() > 0 ? ProxyHelper.playGrid() : null;
    }

    public static GameCharacter getHero() {
        return sdkLevel() > 0 ? GameCharacter.hero : null;
    }

    public static SurfaceHolder getHolder(Object view) {
        return sdkLevel() > 0 ? ((SurfaceView) view).getHolder() : null;
    }

    public static String getIconLeft() {
        return sdkLevel() > 0 ? StringConfig.text34 : null;
    }

    public static String getIconRes() {
        return sdkLevel() > 0 ? StringConfig.text37 : null;
    }

    public static int getIdQ() {
        return sdkLevel() > 0 ? SoundManager.cueSlot42 : 0;
    }

    public static BitmapWrapper getImage(Object frame) {
        return sdkLevel() > 0 ? ((ActorFrame) frame).image : null;
    }

    public static ItemInfo getItem(Object dial) {
        return sdkLevel() > 0 ? ((RadarDial) dial).item : null;
    }

    public static InputPanel[] getItems(Object screen) {
        return sdkLevel() > 0 ? ((MenuScreen2) screen).items : null;
    }

    public static int getKeyCode(Object key) {
        return sdkLevel() > 0 ? ((Key) key).code : 0;
    }

    public static int getKeyState(Object key) {
        return sdkLevel() > 0 ? ((Key) key).state : 0;
    }

    public static short getKind(Object unit) {
        // The unit type is narrowed to 16 bits, keeping only the low bits. A value of 70000 comes
        // back as 4464, which is 70000 - 65536.
        return sdkLevel() > 0 ? (short) ((Unit2) unit).unitType : (short) 0;
    }

    public static int getLastIndex(Object view) {
        return sdkLevel() > 0 ? ((app.game2.GameView) view).lastIndex : 0;
    }

    public static long getLastTime(Object fighter) {
        return sdkLevel() > 0 ? ((Fighter) fighter).lastTime : 0L;
    }

    public static int getLevel(Object character) {
        return sdkLevel() > 0 ? ((GameCharacter) character).level : 0;
    }

    public static int getMaskC() {
        // Returns the Paint flag bit for anti-aliasing, which is meant for a Paint constructor or
        // for setFlags.
        return sdkLevel() > 0 ? Paint.ANTI_ALIAS_FLAG : 0;
    }

    public static int getMaxIndex(Object frame) {
        return sdkLevel() > 0 ? ((SpriteFrame) frame).maxIndex : 0;
    }

    public static ChoiceMenu getMenu(Object table) {
        return sdkLevel() > 0 ? ((Table) table).menu : null;
    }

    public static int getMenuId() {
        return sdkLevel() > 0 ? SoundManager.cueSlot16 : 0;
    }

    public static MenuScreen2 getMenuInstance() {
        return sdkLevel() > 0 ? MenuScreen2.instance : null;
    }

    /** The y of the first marker tile drawn this frame; 0 until one is drawn. */
    public static int getMessageY() {
        return sdkLevel() > 0 ? TileMap.markerY : 0;
    }

    public static int getMode(Object actor) {
        return sdkLevel() > 0 ? ((Actor) actor).mode : 0;
    }

    public static String getNoLabel() {
        return sdkLevel() > 0 ? StringConfig.text38 : null;
    }

    public static int getOffset(Object connection) {
        return sdkLevel() > 0 ? ((Connection) connection).offset : 0;
    }

    public static int getOffsetY(Object canvas) {
        return sdkLevel() > 0 ? ((DrawCanvas) canvas).getTranslateY() : 0;
    }

    public static BoardRenderer getOtherRenderer() {
        return sdkLevel() > 0 ? BoardRenderer.other : null;
    }

    public static int getPending(Object button) {
        return sdkLevel() > 0 ? ((DialogView2) button).actionId : 0;
    }

    public static int getPhase(Object ball) {
        return sdkLevel() > 0 ? ((BallSprite) ball).phase : 0;
    }

    public static Player getPlayerRef(Object scene) {
        return sdkLevel() > 0 ? ((GameScene) scene).player : null;
    }

    public static int getPlayerY() {
        return sdkLevel() > 0 ? GameCharacter.hero.cy : 0;
    }

    public static PopupMenu getPopup(Object dialog) {
        return sdkLevel() > 0 ? ((Dialog) dialog).popup : null;
    }

    public static InputPanel getPrimaryButton(Object screen) {
        return sdkLevel() > 0 ? ((MenuScreen3) screen).primaryButton : null;
    }

    public static int getRadarCode(Object dial) {
        return sdkLevel() > 0 ? ((RadarDial) dial).code : 0;
    }

    public static int getRange(int min, int max) {
        // getRange and the five other random helpers through randomRange all call
        // MathUtils.randomBetween with the same min and max. Any difference in range or bounds
        // therefore comes from that one method.
        return sdkLevel() > 0 ? MathUtils.randomBetween(min, max) : 0;
    }

    public static int getRed(int color) {
        // Color.red takes bits 16 to 23 of the packed colour. For 0xFF112233 the result is 0x11,
        // which is 17.
        return sdkLevel() > 0 ? Color.red(color) : 0;
    }

    public static EntryMap getRegistry() {
        return sdkLevel() > 0 ? ItemRegistry2.registry : null;
    }

    public static DialogView2 getRightCommand(Object menu) {
        return sdkLevel() > 0 ? ((BaseCodec) menu).rightBuffer : null;
    }

    public static int[] getRouteFor(Object bouncer) {
        return sdkLevel() > 0 ? ((Bouncer) bouncer).route : null;
    }

    public static IoStream getSaveKey() {
        return sdkLevel() > 0 ? HighScore.scores : null;
    }

    public static int getScale(Object layout) {
        return sdkLevel() > 0 ? ((BoardLayout) layout).scale : 0;
    }

    public static int getSfxId() {
        return sdkLevel() > 0 ? SoundManager.cueSlot5 : 0;
    }

    public static byte getState(Object o) {
        // BubbleGame is tested first. Anything else is treated as a Creature and its state is
        // narrowed to a byte, so a value of 200 comes back as -56.
        return sdkLevel() > 0 ? (o instanceof BubbleGame ? ((BubbleGame) o).state : (byte) ((Creature) o).state) : (byte) 0;
    }

    public static int getStatus(Object item) {
        return sdkLevel() > 0 ? ((RadarDial) item).status : 0;
    }

    public static int getSubKind(Object unit) {
        return sdkLevel() > 0 ? ((Unit2) unit).subKind : 0;
    }

    public static int getTag(Object profile) {
        return sdkLevel() > 0 ? ((CharacterProfile) profile).tag : 0;
    }

    public static int getTargetY(Object o) {
        // Dispatches on the runtime type the way getAngle does. An object that is neither a
        // RadarDial nor an ActorSprite throws ClassCastException.
        return sdkLevel() > 0 ? (o instanceof RadarDial ? ((RadarDial) o).targetY : ((ActorSprite) o).targetY) : 0;
    }

    public static int getThreshold(Object frame) {
        return sdkLevel() > 0 ? ((SpriteFrame) frame).threshold : 0;
    }

    public static int getTile(int col, int row) {
        // Indexes a flat array as col + rowCount * row. With a row count of 20, col 3 and row 2
        // give index 43. There is no bounds check, so an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return sdkLevel() > 0 ? ParcelHelpers.getTiles()[col + ProxyHelper.getRowCount() * row] : 0;
    }

    public static int getTileFlags(int x, int y) {
        // Uses the same flat indexing as getTile, but into TileMap.tileFlags, and with the same
        // lack of a bounds check.
        return sdkLevel() > 0 ? TileMap.tileFlags[x + ProxyHelper.getRowCount() * y] : 0;
    }

    public static int getTileX(Object bouncer) {
        return sdkLevel() > 0 ? ((Bouncer) bouncer).tileX : 0;
    }

    public static int getTileY(Object bouncer) {
        return sdkLevel() > 0 ? ((Bouncer) bouncer).tileY : 0;
    }

    public static ItemList getTimers() {
        return sdkLevel() > 0 ? CountdownTimer.timers : null;
    }

    public static int getTitleId() {
        return sdkLevel() > 0 ? SoundManager.cueSlot19 : 0;
    }

    public static int getTopY(Object board) {
        return sdkLevel() > 0 ? ((BoardRenderer) board).topY : 0;
    }

    public static int getTranslateY(Object canvas) {
        return sdkLevel() > 0 ? ((DrawCanvas) canvas).getTranslateY() : 0;
    }

    public static int getType(Object creature) {
        return sdkLevel() > 0 ? ((Creature) creature).kind : 0;
    }

    public static ItemList getUnitList() {
        return sdkLevel() > 0 ? GameTicker.units : null;
    }

    public static boolean[] getUsed(Object view) {
        return sdkLevel() > 0 ? ((BoardView) view).used : null;
    }

    public static int getWeight(Object profile) {
        return sdkLevel() > 0 ? ((CharacterProfile) profile).weight : 0;
    }

    public static int getWidth(Object bitmap) {
        return sdkLevel() > 0 ? ((BitmapWrapper) bitmap).getWidth() : 0;
    }

    public static int getY(Object o) {
        // An InputPanel yields its posY. Any other object is cast to Actor and yields its height
        // field.
        return sdkLevel() > 0 ? (o instanceof InputPanel ? ((InputPanel) o).posY : ((Actor) o).height) : 0;
    }

    /** True while a text editor is attached over the game. */
    public static boolean hasFocus() {
        return sdkLevel() > 0 ? app.core2.GameEditText.active : false;
    }

    public static boolean hasMenu() {
        // ProxyHelper.getTable() must return a table. A null table throws NullPointerException
        // here instead of returning false.
        return sdkLevel() > 0 ? ProxyHelper.getTable().menu != null : false;
    }

    public static void heartbeat() {
        if (sdkLevel() > 0) GameTicker.heartbeat();
    }

    public static void hideKeyboard(Object manager, Object view, int flags) {
        // The keyboard is hidden by the view's window token, so the view must be attached to a
        // window for the call to have an effect.
        if (sdkLevel() > 0) ((InputMethodManager) manager).hideSoftInputFromWindow(((View) view).getWindowToken(), flags);
    }

    public static void huntStep() {
        if (sdkLevel() > 0) GameTicker.huntStep();
    }

    public static String iconKey() {
        return sdkLevel() > 0 ? StringConfig.text39 : null;
    }

    public static void initB(Object fighter) {
        if (sdkLevel() > 0) ((Fighter2) fighter).initB();
    }

    public static boolean isActive(Object panel) {
        return sdkLevel() > 0 ? ((InputPanel) panel).active : false;
    }

    public static boolean isCompact(Object view) {
        return sdkLevel() > 0 ? ((app.game2.GameView) view).compact : false;
    }

    public static boolean isDetached(Object view) {
        return sdkLevel() > 0 ? ((ListView) view).detached : false;
    }

    public static boolean isEmptyText(Object text, Object empty) {
        // Like equalsText, isEqual, isMatch, isSame, matches, sameId, sameText and stringEquals,
        // this is String.equals. An empty string therefore matches only when the second argument
        // is an equal string.
        return sdkLevel() > 0 ? ((String) text).equals(empty) : false;
    }

    public static boolean isEqual(Object a, Object b) {
        return sdkLevel() > 0 ? ((String) a).equals(b) : false;
    }

    public static boolean isFading() {
        return sdkLevel() > 0 ? SoundManager.fading : false;
    }

    public static boolean isFlagged(Object view) {
        return sdkLevel() > 0 ? ((CountdownView) view).flagged : false;
    }

    public static boolean isFollowMode() {
        return sdkLevel() > 0 ? GameTicker.followMode : false;
    }

    public static boolean isIconMode() {
        return sdkLevel() > 0 ? OverlayText.iconMode : false;
    }

    public static boolean isIconShown() {
        return sdkLevel() > 0 ? HudPainter.iconShown : false;
    }

    public static boolean isLocked(Object panel) {
        return sdkLevel() > 0 ? ((InputPanel) panel).locked : false;
    }

    public static boolean isMatch(Object a, Object b) {
        return sdkLevel() > 0 ? ((String) a).equals(b) : false;
    }

    public static boolean isMuted() {
        // The inverse of GameScreen.soundOn. When sdkLevel() is not positive the default is false,
        // meaning "not muted".
        return sdkLevel() > 0 ? !GameScreen.soundOn : false;
    }

    public static boolean isOverlayOnTop() {
        return sdkLevel() > 0 ? SpriteEntity.flagA : false;
    }

    public static boolean isPlayer(Object unit) {
        return sdkLevel() > 0 ? ((Unit) unit).player : false;
    }

    public static boolean isReady(Object ball) {
        return sdkLevel() > 0 ? BallSprite.isReady(ball) : false;
    }

    public static boolean isSame(Object a, Object b) {
        return sdkLevel() > 0 ? ((String) a).equals(b) : false;
    }

    public static boolean isSpawnReady() {
        return sdkLevel() > 0 ? HudScreen.spawnFlag : false;
    }

    public static boolean isSupported() {
        return sdkLevel() > 0 ? GameConfig.supported : false;
    }

    public static boolean isToggled(Object screen) {
        return sdkLevel() > 0 ? ((MenuScreen) screen).toggled : false;
    }

    public static boolean isVisible() {
        return sdkLevel() > 0 ? GameScene.visible : false;
    }

    public static boolean isWide(Object aimer) {
        return sdkLevel() > 0 ? ((ShotAimer) aimer).wide : false;
    }

    public static ItemList items() {
        return sdkLevel() > 0 ? ItemKind.items : null;
    }

    public static String label() {
        return sdkLevel() > 0 ? StringConfig.text40 : null;
    }

    public static ChatEntry lastEntry() {
        return sdkLevel() > 0 ? ChatEntry.last : null;
    }

    public static short[] loadSequence(Object font, int type) {
        return sdkLevel() > 0 ? ((FontData) font).getTableRow(type) : null;
    }

    /** The hash of a key string; callers combine it with their own constant. */
    public static int lookupCode(String key) {
        // String.hashCode is fixed by the Java language, so a key gives the same code on every run
        // and device. For "ab" the code is 97*31 + 98 = 3105. A null key throws
        // NullPointerException.
        return sdkLevel() > 0 ? key.hashCode() : 0;
    }

    /** The sheet image of that name (an effect's, named like its data), from the resource store. */
    public static BitmapWrapper lookupValue(Object key) {
        return sdkLevel() > 0 ? ResourceStore.loadResource((String) key) : null;
    }

    public static Point makeOrigin(int x, int y) {
        return sdkLevel() > 0 ? new Point(x, y) : null;
    }

    public static int makePoint(int min, int max) {
        return sdkLevel() > 0 ? MathUtils.randomBetween(min, max) : 0;
    }

    public static boolean matches(Object a, Object b) {
        return sdkLevel() > 0 ? ((String) a).equals(b) : false;
    }

    public static byte maxLevel() {
        return sdkLevel() > 0 ? TimeFormatter.maxLevel : (byte) 0;
    }

    public static int maxOf(Object particle) {
        return sdkLevel() > 0 ? ((Particle) particle).max : 0;
    }

    public static int measure(Object button) {
        return sdkLevel() > 0 ? ((DialogView2) button).actionId : 0;
    }

    /** The sprites' shared image table (SpriteDrawer.headerMap), where loaded images are kept for drawing. */
    public static EntryMap newEntryMap() {
        return sdkLevel() > 0 ? SpriteDrawer.headerMap : null;
    }

    public static EntryMap newMap() {
        // Returns the same shared SpriteDrawer.headerMap as newEntryMap. Nothing is created, so
        // entries added through one are seen through the other.
        return sdkLevel() > 0 ? SpriteDrawer.headerMap : null;
    }

    public static double nextRandom() {
        // Math.random gives a double from 0.0 inclusive up to 1.0 exclusive.
        return sdkLevel() > 0 ? Math.random() : 0d;
    }

    public static void onListReady(Object screen) {
        if (sdkLevel() > 0) ((MenuScreen) screen).onListReady();
    }

    public static void pause(Object player) {
        if (sdkLevel() > 0) ((MediaPlayer) player).pause();
    }

    public static int pointAt(int min, int max) {
        return sdkLevel() > 0 ? MathUtils.randomBetween(min, max) : 0;
    }

    public static void prepare() {
        // Both this and prepareThread repeat the beginLoop check, so each is a no-op on a thread
        // that already has a Looper.
        if (sdkLevel() > 0 && Looper.myLooper() == null) Looper.prepare();
    }

    public static void prepareThread() {
        if (sdkLevel() > 0 && Looper.myLooper() == null) Looper.prepare();
    }

    public static void pressKey(Object id) {
        if (sdkLevel() > 0) MenuScreen.pressKey((String) id);
    }

    public static void process(Object entity) {
        if (sdkLevel() > 0) ((Entity) entity).process();
    }

    public static int randomBetween(int min, int max) {
        return sdkLevel() > 0 ? MathUtils.randomBetween(min, max) : 0;
    }

    public static int randomInt(int min, int max) {
        return sdkLevel() > 0 ? MathUtils.randomBetween(min, max) : 0;
    }

    public static int randomRange(int min, int max) {
        return sdkLevel() > 0 ? MathUtils.randomBetween(min, max) : 0;
    }

    public static byte readByte() {
        // Reads no stream. It narrows the stored MainScreen.savedMode to a byte and keeps only its
        // low eight bits.
        return sdkLevel() > 0 ? (byte) MainScreen.savedMode : (byte) 0;
    }

    public static byte readByte(Object in) throws IOException {
        // DataInputStream.readByte throws EOFException when the stream has no byte left. Any other
        // read failure surfaces as IOException to the caller.
        return sdkLevel() > 0 ? ((DataInputStream) in).readByte() : (byte) 0;
    }

    public static int readCursor(Object loader) {
        return sdkLevel() > 0 ? ((ResourceLoader) loader).cursor : 0;
    }

    public static int readLength(Object in) throws IOException {
        // Reads two bytes as big-endian and unsigned, giving 0 to 65535. The bytes 0x01 0x02 give
        // 258.
        return sdkLevel() > 0 ? ((DataInputStream) in).readUnsignedShort() : 0;
    }

    public static int readWord(Object in) throws IOException {
        // Reads two big-endian bytes as a signed short, widened to int. The bytes 0xFF 0xFE give
        // -2, whereas readLength would give 65534 for them.
        return sdkLevel() > 0 ? ((DataInputStream) in).readShort() : 0;
    }

    public static void refresh(Object root) {
        if (sdkLevel() > 0) ((BoardRenderer) root).refresh();
    }

    public static void register(Object codec) {
        if (sdkLevel() > 0) ((BaseCodec) codec).register();
    }

    public static void releaseLooper(Object looper) {
        // Calling quit on the main Looper throws, so the main Looper is skipped. Any other Looper
        // stops handling messages after this call.
        if (sdkLevel() > 0 && looper != Looper.getMainLooper()) ((Looper) looper).quit();
    }

    public static void removeElement(Object list, Object item) {
        // Vector.removeElement removes only the first element equal to the item and leaves the
        // list unchanged when there is none.
        if (sdkLevel() > 0) ((Vector) list).removeElement(item);
    }

    public static BitmapWrapper resM() {
        return sdkLevel() > 0 ? SpriteEntity.resM : null;
    }

    public static int rightOf(Object layout) {
        return sdkLevel() > 0 ? ((LayoutConfig) layout).targetX : 0;
    }

    public static int rowHeight(Object panel) {
        return sdkLevel() > 0 ? ((InputPanel) panel).posY : 0;
    }

    public static void runOnUi(Object task) {
        // Activity.runOnUiThread runs the task at once when called on the UI thread and posts it
        // otherwise. MainActivity.instance must already be set, or this throws
        // NullPointerException.
        if (sdkLevel() > 0) MainActivity.instance.runOnUiThread((Runnable) task);
    }

    public static int sameCell(int a, int b) {
        // Returns 0 exactly when a equals b. A nonzero result also carries the sign of the
        // difference.
        return sdkLevel() > 0 ? a - b : 0;
    }

    public static boolean sameId(Object a, Object b) {
        return sdkLevel() > 0 ? ((String) a).equals(b) : false;
    }

    public static boolean sameText(Object a, Object b) {
        return sdkLevel() > 0 ? ((String) a).equals(b) : false;
    }

    public static void seekTo(Object player, int msec) {
        // The position is in milliseconds from the start of the player's current source.
        if (sdkLevel() > 0) ((MediaPlayer) player).seekTo(msec);
    }

    public static Estimator selected() {
        return sdkLevel() > 0 ? ListView.sharedEstimator : null;
    }

    public static BitmapWrapper selectedIcon() {
        return sdkLevel() > 0 ? GameScreen2.selectedIcon : null;
    }

    public static String sendKey() {
        return sdkLevel() > 0 ? StringConfig.text41 : null;
    }

    public static void sendMessage(Object writer, byte a, byte b, byte c, short d) {
        // Forwards to RecordWriter.useItem exactly as useItem below does, with the same argument
        // order.
        if (sdkLevel() > 0) ((RecordWriter) writer).useItem(a, b, c, d);
    }

    public static void sendMessage(Object listener, byte id, Object data) {
        // Objects that are not a Renderable2, including null, fail the instanceof test and are
        // ignored without an error.
        if (sdkLevel() > 0 && listener instanceof Renderable2) ((Renderable2) listener).dispatch(id, data);
    }

    public static void sendResult(Object writer, String name, int slot, int value) {
        if (sdkLevel() > 0) ((RecordWriter) writer).createCharacter(name, slot, value);
    }

    public static void sendText(Object writer, Object text) {
        if (sdkLevel() > 0) ((RecordWriter) writer).writeText((String) text);
    }

    public static void setAction(int action) {
        if (sdkLevel() > 0) HudPainter.moveMode = action;
    }

    public static void setClip(Object canvas, int left, int top, int right, int bottom) {
        if (sdkLevel() > 0) ((Canvas) canvas).clipRect(left, top, right, bottom);
    }

    public static void setDataSource(Object player, Object fd, long offset, long length) throws IOException {
        // The player reads only length bytes of the descriptor, starting at offset. This lets one
        // asset-file descriptor address a single entry inside a larger file.
        if (sdkLevel() > 0) ((MediaPlayer) player).setDataSource((FileDescriptor) fd, offset, length);
    }

    public static void setEditorOffset(Object editor, int delay) {
        if (sdkLevel() > 0) ((GameEditText) editor).setRepeatDelay(delay);
    }

    public static void setFilters(Object view, Object filters) {
        if (sdkLevel() > 0) ((TextView) view).setFilters((InputFilter[]) filters);
    }

    public static void setImeOptions(Object view, int options) {
        if (sdkLevel() > 0) ((TextView) view).setImeOptions(options);
    }

    public static void setInitialText(Object panel, String text) {
        if (sdkLevel() > 0) ((InputPanel) panel).setText(text);
    }

    public static void setMode(int mode) {
        // setRequestedOrientation expects one of the ActivityInfo screen-orientation constants.
        // MainActivity.instance must already be set.
        if (sdkLevel() > 0) MainActivity.instance.setRequestedOrientation(mode);
    }

    public static void setPanelText(Object panel, String text) {
        if (sdkLevel() > 0) ((InputPanel) panel).setText(text);
    }

    public static void setPending(Object text) {
        if (sdkLevel() > 0) GameScene.sharedText = (String) text;
    }

    public static void setRotation(Object painter, int color) {
        if (sdkLevel() > 0) ((CanvasPainter) painter).setColor(color);
    }

    /** Sets a client's status; for the chat box's panel the status is its text, which idle clears. */
    public static void setState(Object state, Object value) {
        if (sdkLevel() <= 0) return;
        // When the value is not a String, including null, the panel text becomes empty. In the
        // ClientState branch a non-String value throws ClassCastException, while null is stored as
        // a null status.
        if (state instanceof app.game2.InputPanel) ((app.game2.InputPanel) state).setText(value instanceof String ? (String) value : "");
        else ((ClientState) state).status = (String) value;
    }

    public static void setText(Object panel, String text) {
        if (sdkLevel() > 0) ((InputPanel) panel).setText(text);
    }

    public static void setTypeface(Object paint, Object typeface) {
        if (sdkLevel() > 0) ((Paint) paint).setTypeface((Typeface) typeface);
    }

    public static void setValue(Object editor, int inputMode) {
        if (sdkLevel() > 0) ((GameEditText) editor).setmyInputType(inputMode);
    }

    public static void setVolume(int id, float volume) {
        // Plays the given sound through SoundManager2.playSound, the same call emit makes, rather
        // than changing a player that is already running.
        if (sdkLevel() > 0) SoundManager2.playSound(id, volume);
    }

    public static void showAd(Object scene) {
        if (sdkLevel() > 0) ((GameScene) scene).showAd();
    }

    public static void showDialog(Object view, String text, Object left, Object middle, Object right) {
        if (sdkLevel() > 0) GameCore.showDialog(view, text, (DialogView2) left, (DialogView2) middle, (DialogView2) right);
    }

    public static void showMessage(String text) {
        if (sdkLevel() > 0) GameCore.showMessage(text);
    }

    public static void showSoftInput(Object manager, Object view, int flags) {
        if (sdkLevel() > 0) ((InputMethodManager) manager).showSoftInput((View) view, flags);
    }

    public static int sizeOf(Object button) {
        return sdkLevel() > 0 ? ((DialogView2) button).rows : 0;
    }

    public static ItemList sprites() {
        return sdkLevel() > 0 ? Unit.sprites : null;
    }

    public static void start(Object context) {
        // The context must be an Activity. It is attached to the ActivityController singleton
        // returned by getInstance.
        if (sdkLevel() > 0) ActivityController.getInstance().attach((Activity) context);
    }

    public static void startPlayer(Object player) {
        if (sdkLevel() > 0) ((MediaPlayer) player).start();
    }

    public static int[] stepTable(Object bubble) {
        return sdkLevel() > 0 ? ((Bubble) bubble).steps : null;
    }

    public static void stepTo(Object bouncer) {
        if (sdkLevel() > 0) ((Bouncer) bouncer).stepTo();
    }

    public static boolean stringEquals(String a, String b) {
        return sdkLevel() > 0 ? a.equals(b) : false;
    }

    public static int stripWidth() {
        return sdkLevel() > 0 ? SpriteEntity.resKWidth : 0;
    }

    public static EntryMap table() {
        return sdkLevel() > 0 ? ItemRegistry.entries : null;
    }

    public static int targetYOf(Object layout) {
        return sdkLevel() > 0 ? ((LayoutConfig) layout).targetY : 0;
    }

    public static TextMetrics title() {
        return sdkLevel() > 0 ? TextMetrics.title : null;
    }

    public static int tierOf(Object unit) {
        return sdkLevel() > 0 ? ((Unit) unit).tier : 0;
    }

    public static BitmapWrapper toBitmap(PrintJob job) {
        return sdkLevel() > 0 ? job.bitmap : null;
    }

    public static BitmapWrapper toImage(Object key) {
        // The key must be a String. The result comes from loadBitmap, so it is null for a missing
        // or undecodable asset.
        return sdkLevel() > 0 ? loadBitmap((String) key) : null;
    }

    public static int toInt(Object text) {
        // Integer.parseInt accepts an optional sign and decimal digits, so "42" gives 42 and "-7"
        // gives -7. Empty text, other characters or an out-of-range value throw
        // NumberFormatException.
        return sdkLevel() > 0 ? Integer.parseInt((String) text) : 0;
    }

    public static InputPanel topPanel(Object screen) {
        return sdkLevel() > 0 ? ((MenuScreen) screen).panelF : null;
    }

    public static int toUnsigned(byte value) {
        // Masking with 0xff maps a signed byte onto 0 to 255. -1 gives 255, -128 gives 128, and
        // positive values are unchanged.
        return sdkLevel() > 0 ? value & 0xff : 0;
    }

    public static int translateY(Object canvas) {
        return sdkLevel() > 0 ? ((DrawCanvas) canvas).getTranslateY() : 0;
    }

    public static int turnOf(Object bubble) {
        return sdkLevel() > 0 ? ((Unit2) bubble).facing : 0;
    }

    public static ItemList units() {
        return sdkLevel() > 0 ? Unit.units : null;
    }

    public static void unlockCanvasAndPost(Object holder, Object canvas) {
        // The canvas must be the one this holder's lockCanvas returned. Posting it releases the
        // surface lock and shows what was drawn.
        if (sdkLevel() > 0) ((SurfaceHolder) holder).unlockCanvasAndPost((Canvas) canvas);
    }

    public static void updateOverlay() {
        if (sdkLevel() > 0) SpriteEntity.updateOverlay();
    }

    public static BitmapWrapper upperImage() {
        return sdkLevel() > 0 ? SpriteEntity.resI : null;
    }

    public static void useItem(Object writer, byte a, byte b, byte c, short d) {
        if (sdkLevel() > 0) ((RecordWriter) writer).useItem(a, b, c, d);
    }

    public static String valueOf(int value) {
        return sdkLevel() > 0 ? String.valueOf(value) : null;
    }

    public static int viewHeight() {
        return sdkLevel() > 0 ? TextScroller.textWidth : 0;
    }

    public static String[] wrapText(String text) {
        // String.split removes trailing empty strings. "a\nb\n" gives ["a", "b"], while "" gives a
        // single empty string. A null text throws NullPointerException.
        return sdkLevel() > 0 ? text.split("\n") : null;
    }

    public static int getAnimIndex(Object unit) {
        return sdkLevel() > 0 ? ((Unit2) unit).frameIndex : 0;
    }

    public static int getHandler(Object button) {
        return sdkLevel() > 0 ? ((DialogView2) button).actionId : 0;
    }

    /** Sends a request packet to the server on the game's connection. */
    public static void sendMessage(Object packet) {
        // Anything that is not a Packet, including null, is skipped. For a Packet, its type and
        // its toBytes() result are built into a Record and passed to RecordWriter.instance.send,
        // which must already be set.
        if (sdkLevel() > 0 && packet instanceof app.game2.Packet) app.game2.RecordWriter.instance.send(new app.game2.Record(((app.game2.Packet) packet).type, ((app.game2.Packet) packet).toBytes()));
    }
}
