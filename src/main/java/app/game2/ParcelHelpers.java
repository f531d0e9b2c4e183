/*
 * Gives the rest of the program one static doorway to screens, the network, streams, resources,
 * sound, drawing, fonts and shared game values. Nearly every method first asks gate() whether it
 * may act; gate() returns 1, so the real work runs and the fallback null, 0 or false is never
 * reached. Screen changes run through switchTo, which keeps the order leave, reset input, set
 * active codec, enter. Server forms are answered through RecordWriter.instance, and soft keys that
 * no screen has placed are given a bottom-row spot the first time they are drawn. A few helpers,
 * such as takePending and drawSoftKeys, also change the shared state they read.
 */
package app.game2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;

import com.bradetro.dragonball.GameHelper;
import com.bradetro.dragonball.MainActivity;

import app.core.Payload;
import app.core2.GameEditText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

/**
 * Static accessors for game objects, streams and the start path; like the other hubs, each call
 * is guarded by an opaque predicate and returns a fixed default when the guard fails.
 */
public class ParcelHelpers {

    // Guard predicates: constants compared with 0 at the call sites.

    public static int check() { return -1; }

    /**
     * Returns -1. Compared with 0, it gives the negative result, as do most of the predicates
     * here; only gate, getState, isReady, parcelValue and stateValue return 1.
     */
    public static int checkFlag() { return -1; }

    public static int checkLevel() { return -1; }

    public static int checkState() { return -1; }

    public static int checkValue() { return -1; }

    /**
     * Every guarded method below tests gate() > 0. Because this returns 1, the guarded branch
     * always runs, and each fallback value exists only for the case where this constant changes.
     */
    public static int gate() { return 1; }

    public static int gateB() { return -1; }

    public static int getCode() { return -1; }

    public static int getDragState() { return -1; }

    public static int getFlags() { return -1; }

    public static int getMode() { return -1; }

    public static int getOffset() { return -1; }

    public static int getPendingCount() { return -1; }

    /**
     * Returns 1, one of the few positive predicates.
     */
    public static int getState() { return 1; }

    public static int getTier() { return -1; }

    public static int guard() { return -1; }

    public static int guardLevel() { return -1; }

    public static int guardValue() { return -1; }

    /**
     * Returns 1, so a test of isReady() > 0 passes.
     */
    public static int isReady() { return 1; }

    public static int parcelGate() { return -1; }

    public static int parcelState() { return -1; }

    /**
     * Returns 1, unlike the other parcel predicates, which return -1.
     */
    public static int parcelValue() { return 1; }

    public static int phase2() { return -1; }

    public static int pollState() { return -1; }

    /** Negative: BoardScreen's accessors (cellWidthOf, okButtonOf) return the field when it is not positive. */
    public static int state() { return -1; }

    /**
     * Returns 1.
     */
    public static int stateValue() { return 1; }

    public static int tableState() { return -1; }

    public static int validFlag() { return -1; }

    public static int verifyState() { return -1; }

    // String tables: one-line calls of the shared decoder.

    public static String decode(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    /**
     * This and each decode variant down to sliceText pass their four arguments unchanged to
     * GameHelper.decode, so they give the same result as decode for the same table, offset, length
     * and key.
     */
    public static String decodeChars(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String decodeDelimiter(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String decodeKey(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String decodeMarker(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String decodeRange(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String decodeString(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String decodeText(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String getTail(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String readBlock(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String readChars(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String slice(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    public static String sliceText(short[] table, int offset, int length, int key) { return GameHelper.decode(table, offset, length, key); }

    // Start path, activity and host.

    /** The billing/activity controller: registered with the activity, given its results, released on destroy. */
    public static ActivityController appContext() { return gate() > 0 ? ActivityController.getInstance() : null; }

    /**
     * activity and getActivity read the same static MainActivity.instance, so they can only differ
     * if that field changes between the calls.
     */
    public static MainActivity activity() { return gate() > 0 ? MainActivity.instance : null; }

    public static MainActivity getActivity() { return gate() > 0 ? MainActivity.instance : null; }

    /**
     * The controller must be an ActivityController and data an Intent or null. Any other type
     * throws ClassCastException before the result reaches handleActivityResult.
     */
    public static void dispatchResult(Object controller, int requestCode, int resultCode, Object data) { if (gate() > 0) ((ActivityController) controller).handleActivityResult(requestCode, resultCode, (Intent) data); }

    /** Parses a received "tag:value" text; a text without a tag is all value; null or empty gives null. */
    public static Payload parse(Object connection, Object text) {
        // The connection argument is not read. Only the text decides the result.
        String raw = (String) text;
        // A null or empty text gives null rather than a Payload with empty fields, so callers must
        // check for null.
        if (gate() <= 0 || raw == null || raw.isEmpty()) return null;
        Payload payload = new Payload();
        // Splits at the first colon only. For example, "hp:42" gives tag "hp" and value "42",
        // "a:b:c" gives tag "a" and value "b:c", ":x" gives an empty tag and value "x", and
        // "plain" gives a null tag and value "plain".
        int colon = raw.indexOf(':');
        payload.tag = colon >= 0 ? raw.substring(0, colon) : null;
        payload.value = colon >= 0 ? raw.substring(colon + 1) : raw;
        return payload;
    }

    /** Start-up stage: downloaded resources are kept in the app's files directory. */
    public static void start(Object context) { if (gate() > 0) ResourceStore.basePath = ((Context) context).getFilesDir().getAbsolutePath(); }

    /** Last start-up stage: images cached before a restart are dropped and reload from this context. */
    public static void restore(Object context) { if (gate() > 0) ResourceStore.clearCache(); }

    /** Makes the screen current: the old one leaves, the new one becomes the active codec and enters. */
    public static void setNext(Object screen) { if (gate() > 0) switchTo((BaseCodec) screen); }

    /**
     * Same as setNext: both go through switchTo, so the old screen leaves and the new one enters.
     */
    public static void showScreen(Object screen) { if (gate() > 0) switchTo((BaseCodec) screen); }

    /** Registers the screen as the active codec (it is entering already). */
    public static void enter(Object screen) { if (gate() > 0) app.game.GameScreen.activeCodec = (BaseCodec) screen; }

    /**
     * Same as enter: it only assigns the active codec. Unlike setNext, it calls no onLeave or
     * enter and does not reset InputState.
     */
    public static void bind(Object screen) { if (gate() > 0) app.game.GameScreen.activeCodec = (BaseCodec) screen; }

    /**
     * The order matters. The old codec leaves while it is still the active one, input state is
     * reset, and the new codec becomes active before its enter() runs, so enter already finds
     * itself in GameScreen.activeCodec.
     */
    private static void switchTo(BaseCodec next) {
        // A null screen is ignored and the current codec stays active.
        if (next == null) return;
        BaseCodec old = app.game.GameScreen.activeCodec;
        // Switching to the screen that is already active skips onLeave, but input is still reset
        // and enter() runs again on it.
        if (old != null && old != next) old.onLeave();
        app.game.InputState.reset();
        app.game.GameScreen.activeCodec = next;
        next.enter();
    }

    /** Renders one frame of the surface view onto a locked canvas. */
    public static void draw(Object view, Object canvas) { if (gate() > 0) ((app.core2.GameView) view).onDraw((Canvas) canvas); }

    /**
     * Same as draw: the view must be an app.core2.GameView and the canvas an android Canvas, or
     * the cast throws.
     */
    public static void drawFrame(Object view, Object canvas) { if (gate() > 0) ((app.core2.GameView) view).onDraw((Canvas) canvas); }

    /**
     * False when no Connection instance exists yet; otherwise whatever that instance reports.
     */
    public static boolean isConnected() { return gate() > 0 ? Connection.instance != null && Connection.instance.isConnected() : false; }

    /** Delivers an action to a listener's (int id, Object data) callback, or posts it as a message to a handler. */
    public static void sendMessage(Object listener, int id, Object data) { if (gate() > 0 && listener instanceof android.os.Handler) android.os.Message.obtain((android.os.Handler) listener, id, data).sendToTarget(); else if (gate() > 0 && listener != null) ((Renderable2) listener).dispatch(id, data); }

    /**
     * Unlike sendMessage, there is no Handler path. The listener must be a Renderable2, and a null
     * listener is skipped.
     */
    public static void sendEvent(Object listener, int id, Object data) { if (gate() > 0 && listener != null) ((Renderable2) listener).dispatch(id, data); }

    /**
     * The key code is passed to GameState.dispatchAction as the action value, unchanged.
     */
    public static void sendKey(int keyCode) { if (gate() > 0) GameState.dispatchAction(keyCode); }

    /** Sends the answer of a server form: the menu id, then the text of each field. */
    public static void sendResult(int menuId, String... texts) {
        // The packet is built only when the guard passes, so nothing is half-written on the shared
        // writer otherwise.
        if (gate() <= 0) return;
        RecordWriter writer = RecordWriter.instance;
        // Starts a CMD_MENU_FORM packet on the shared RecordWriter. The fields below are written
        // in the order the receiver reads them: the int menu id, a one-byte field count, then the
        // texts.
        writer.makePacket(RecordWriter.CMD_MENU_FORM);
        writer.writeInt(menuId);
        // The field count goes out as one signed byte. Up to 127 texts it stays positive, but 200
        // texts would be sent as -56.
        writer.writeByte((byte) texts.length);
        // Texts are written in argument order, so each field's position in the form must match its
        // place in the call.
        for (String text : texts) writer.writeString(text);
        // flush ends the packet started by makePacket. Calling sendResult again before this
        // returns would mix two forms in one writer.
        writer.flush();
    }

    /**
     * The action must already be a Record. It goes to the shared writer's send unchanged.
     */
    public static void sendCommand(Object action) { if (gate() > 0) RecordWriter.instance.send((Record) action); }

    /**
     * Reads the record field of a ConnectionManager. Any other type throws ClassCastException.
     */
    public static Record toRecord(Object source) { return gate() > 0 ? ((ConnectionManager) source).record : null; }

    /**
     * A checked cast only: the same object comes back, typed as ConnectionManager.
     */
    public static ConnectionManager toTarget(Object target) { return gate() > 0 ? (ConnectionManager) target : null; }

    /** The connection of this handler dropped more than 500 ms after its last packet. */
    public static void slow(Object target, boolean init) { if (gate() > 0) ((PacketHandler) target).onConnectionLost(false, init); }

    // Streams, bytes and resources.

    public static void closeIn(Object in) throws IOException { if (gate() > 0) ((DataInputStream) in).close(); }

    /**
     * Same as closeIn. The IOException from close reaches the caller rather than being wrapped.
     */
    public static void closeInput(Object in) throws IOException { if (gate() > 0) ((DataInputStream) in).close(); }

    /**
     * Writes all of data to the stream. A null array throws NullPointerException, as
     * DataOutputStream.write does.
     */
    public static void writeBytes(Object out, byte[] data) throws IOException { if (gate() > 0) ((DataOutputStream) out).write(data); }

    /**
     * toByteArray and toBytes both return a new array holding what has been written to the buffer
     * so far.
     */
    public static byte[] toByteArray(Object out) { return gate() > 0 ? ((ByteArrayOutputStream) out).toByteArray() : null; }

    public static byte[] toBytes(Object out) { return gate() > 0 ? ((ByteArrayOutputStream) out).toByteArray() : null; }

    /**
     * Gives the builder's current text without clearing it, so later appends add to the same text.
     */
    public static String toStr(Object builder) { return gate() > 0 ? ((StringBuilder) builder).toString() : null; }

    /**
     * appendFlag and appendBoolean both append "true" or "false" as StringBuilder.append(boolean)
     * does.
     */
    public static void appendFlag(Object builder, boolean flag) { if (gate() > 0) ((StringBuilder) builder).append(flag); }

    public static void appendBoolean(Object builder, boolean flag) { if (gate() > 0) ((StringBuilder) builder).append(flag); }

    /**
     * normalize and prepareText both trim leading and trailing whitespace. A null text throws
     * NullPointerException.
     */
    public static String normalize(Object text) { return gate() > 0 ? ((String) text).trim() : null; }

    public static String prepareText(Object text) { return gate() > 0 ? ((String) text).trim() : null; }

    /**
     * The start index is included and the end index is not, so substring("hello", 1, 3) gives
     * "el".
     */
    public static String substring(Object text, int start, int end) { return gate() > 0 ? ((String) text).substring(start, end) : null; }

    /**
     * The text is trimmed before parsing, so " 12 " gives 12. Values outside -128 to 127 or
     * non-numbers throw NumberFormatException.
     */
    public static byte parseByte(Object text) { return gate() > 0 ? Byte.parseByte(((String) text).trim()) : (byte) 0; }

    /**
     * The text is trimmed, so " 42" gives 42. Any non-integer text throws NumberFormatException.
     */
    public static int parseSeed(Object text) { return gate() > 0 ? Integer.parseInt(((String) text).trim()) : 0; }

    /**
     * Reads four big-endian bytes as an int. A read failure, including end of stream, comes back
     * as an unchecked RuntimeException, not as the IOException the close helpers declare.
     */
    public static int readLength(Object in) { if (gate() > 0) try { return ((DataInputStream) in).readInt(); } catch (IOException e) { throw new RuntimeException(e); } return 0; }

    /** Skips whatever follows the known fields of a save, so newer saves still load. */
    public static void readExtra(Object in) throws IOException { if (gate() > 0) ((DataInputStream) in).skip(((DataInputStream) in).available()); }

    /**
     * openResource and toInputStream are the same call: the raw stream from ResourceStore.open for
     * that name.
     */
    public static InputStream openResource(Object name) { return gate() > 0 ? ResourceStore.open((String) name) : null; }

    /**
     * Wraps the opened stream for typed reads. When ResourceStore.open gives null, toDataStream
     * passes the null on instead of wrapping it.
     */
    public static DataInputStream openStream(Object name) { return gate() > 0 ? toDataStream(ResourceStore.open((String) name)) : null; }

    /**
     * Same as openResource.
     */
    public static InputStream toInputStream(Object name) { return gate() > 0 ? ResourceStore.open((String) name) : null; }

    /** The named resource as UTF-8 text, or null when it cannot be read. */
    public static String loadData(Object name) { byte[] bytes = gate() > 0 ? ResourceStore.loadBytes((String) name) : null; return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8); }

    /** The named resource's bytes, or null when there is none. */
    public static byte[] findResource(Object name) { return gate() > 0 ? ResourceStore.loadBytes((String) name) : null; }

    /**
     * The name is cast to String and handed to BitmapWrapper.load.
     */
    public static BitmapWrapper getNamedImage(Object name) { return gate() > 0 ? BitmapWrapper.load((String) name) : null; }

    /** Asks the server to send a resource missing from local storage. */
    public static void requestResource(Object loader, short id) { if (gate() > 0) RecordWriter.instance.sendRequest(id); }

    /**
     * The map id goes unchanged to TileMap.loadTiles.
     */
    public static void loadTiles(int mapId) { if (gate() > 0) TileMap.loadTiles(mapId); }

    /**
     * The object must be a BitmapWrapper. Its own toBytes gives the bytes.
     */
    public static byte[] serialize(Object image) { return gate() > 0 ? ((BitmapWrapper) image).toBytes() : null; }

    /**
     * Stores the seed in GameScreen3.savedSeed, where later readers find it.
     */
    public static void saveSeed(int seed) { if (gate() > 0) GameScreen3.savedSeed = seed; }

    /**
     * The registry must be an EntryMap and the key a String. The answer is containsKey's.
     */
    public static boolean exists(Object registry, Object key) { return gate() > 0 ? ((EntryMap) registry).containsKey((String) key) : false; }

    /**
     * The map must be an ImmutableMap. The key is passed uncast to its get.
     */
    public static Object lookup(Object map, Object key) { return gate() > 0 ? ((ImmutableMap) map).get(key) : null; }

    /**
     * The entry must be a Map.Entry. Its value comes back untyped.
     */
    public static Object value(Object entry) { return gate() > 0 ? ((Map.Entry) entry).getValue() : null; }

    /**
     * Gives 0 to bound - 1. As Random.nextInt(int) requires, a bound of zero or below throws
     * IllegalArgumentException.
     */
    public static int nextInt(Object random, int bound) { return gate() > 0 ? ((Random) random).nextInt(bound) : 0; }

    /**
     * Takes the full-range nextInt() and keeps the remainder's sign, so with bound 10 a draw of
     * -23 gives -3 and results span -9 to 9. A bound of 0 throws ArithmeticException.
     */
    public static int modulo(Object random, int bound) { return gate() > 0 ? ((Random) random).nextInt() % bound : 0; }

    /**
     * Same as nextInt: 0 to bound - 1 from the given Random.
     */
    public static int nextBounded(Object random, int bound) { return gate() > 0 ? ((Random) random).nextInt(bound) : 0; }

    /**
     * Keeps a missing resource as null, so openStream returns null rather than a stream over null.
     */
    private static DataInputStream toDataStream(InputStream in) { return in == null ? null : new DataInputStream(in); }

    // Sound.

    public static boolean isPlaying(Object player) { return gate() > 0 ? ((MediaPlayer) player).isPlaying() : false; }

    /**
     * Makes the given manager the one SoundManager.instance points to, replacing any earlier one.
     */
    public static void register(Object manager) { if (gate() > 0) SoundManager.instance = (SoundManager) manager; }

    /**
     * Calls run() directly, so the manager's work happens on the caller's thread before post
     * returns.
     */
    public static void post(Object manager) { if (gate() > 0) ((SoundManager) manager).run(); }

    /**
     * Delegates to SoundManager2.stopAll.
     */
    public static void clear() { if (gate() > 0) SoundManager2.stopAll(); }

    /**
     * The argument must be an int array. It goes unchanged to SoundManager2.playAll.
     */
    public static void playAll(Object sounds) { if (gate() > 0) SoundManager2.playAll((int[]) sounds); }

    /**
     * Reads the static SoundManager.soundId, not a field of any single manager.
     */
    public static int getSoundId() { return gate() > 0 ? SoundManager.soundId : 0; }

    // Accessors on objects.

    public static int blockY(Object glyph) { return gate() > 0 ? ((Glyph) glyph).offsetY : 0; }

    /**
     * Reads the glyph's id field.
     */
    public static int getId(Object glyph) { return gate() > 0 ? ((Glyph) glyph).id : 0; }

    /**
     * cellCount is an int field; getType returns the job's state byte.
     */
    public static int cellCount(Object job) { return gate() > 0 ? ((PrintJob) job).cellCount : 0; }

    public static byte getType(Object job) { return gate() > 0 ? ((PrintJob) job).state : (byte) 0; }

    /**
     * Calls the panel's commit.
     */
    public static void commitInput(Object panel) { if (gate() > 0) ((InputPanel) panel).commit(); }

    /**
     * countOf, getMembers and getPriority read a Member's count, stream and priority fields
     * directly.
     */
    public static int countOf(Object member) { return gate() > 0 ? ((Member) member).count : 0; }

    public static Vector getMembers(Object member) { return gate() > 0 ? ((Member) member).stream : null; }

    public static byte getPriority(Object member) { return gate() > 0 ? ((Member) member).priority : (byte) 0; }

    /**
     * Reads the actor's width field.
     */
    public static int currentWidth(Object actor) { return gate() > 0 ? ((Actor) actor).width : 0; }

    public static int getAlpha(Object actor) { return gate() > 0 ? ((Actor) actor).alpha : 0; }

    public static int getX(Object actor) { return gate() > 0 ? ((Actor) actor).width : 0; }

    /**
     * The route array goes to Bouncer.setPath as given.
     */
    public static void assignRoute(Object bouncer, int[] route) { if (gate() > 0) ((Bouncer) bouncer).setPath(route); }

    /**
     * With no argument, getFlag reads the static Fighter.drawFlags. The one-argument overload
     * reads a Bouncer's own flag.
     */
    public static int getFlag() { return gate() > 0 ? Fighter.drawFlags : 0; }

    public static int getFlag(Object bouncer) { return gate() > 0 ? ((Bouncer) bouncer).flag : 0; }

    public static int[] getSweepPath(Object bouncer) { return gate() > 0 ? ((Bouncer) bouncer).sweepPath : null; }

    /**
     * True only while the bouncer's follower field is not null.
     */
    public static boolean hasFollower(Object bouncer) { return gate() > 0 ? ((Bouncer) bouncer).follower != null : false; }

    /**
     * fadeY, frameOf, getCellsA and isActive read plain fields of a Fighter2.
     */
    public static int fadeY(Object fighter) { return gate() > 0 ? ((Fighter2) fighter).fadeY : 0; }

    public static int frameOf(Object fighter) { return gate() > 0 ? ((Fighter2) fighter).frameNo : 0; }

    public static int[] getCellsA(Object fighter) { return gate() > 0 ? ((Fighter2) fighter).cellsA : null; }

    public static boolean isActive(Object fighter) { return gate() > 0 ? ((Fighter2) fighter).active : false; }

    /**
     * Typed Fighter2 parameter: this calls the fighter's getWidth method rather than reading a
     * field.
     */
    public static int widthOf(Fighter2 fighter) { return gate() > 0 ? fighter.getWidth() : 0; }

    /**
     * getAngle, getSpeed and getTileX read fields of an Actor3.
     */
    public static int getAngle(Object actor) { return gate() > 0 ? ((Actor3) actor).angle : 0; }

    public static int getSpeed(Object actor) { return gate() > 0 ? ((Actor3) actor).speed : 0; }

    public static int getTileX(Object actor) { return gate() > 0 ? ((Actor3) actor).tileX : 0; }

    /**
     * Reads the dial's angleStep field.
     */
    public static int getAngleStep(Object dial) { return gate() > 0 ? ((RadarDial) dial).angleStep : 0; }

    /**
     * Returns the manager's mainChannel, a DialogView2.
     */
    public static DialogView2 getChannel(Object manager) { return gate() > 0 ? ((ConnectionManager) manager).mainChannel : null; }

    /**
     * getCounter reads counter and getTick reads idleTicks, both ChoiceMenu fields.
     */
    public static int getCounter(Object menu) { return gate() > 0 ? ((ChoiceMenu) menu).counter : 0; }

    public static int getTick(Object menu) { return gate() > 0 ? ((ChoiceMenu) menu).idleTicks : 0; }

    /**
     * The three getWidth overloads are picked by the argument's declared type at compile time, so
     * a ChoiceMenu held in an Object variable does not reach this method.
     */
    public static int getWidth(ChoiceMenu menu) { return gate() > 0 ? menu.maxWidth : 0; }

    /**
     * Reads the InputPanel's width field.
     */
    public static int getWidth(InputPanel panel) { return gate() > 0 ? panel.width : 0; }

    /**
     * Reads the Ticker's width field.
     */
    public static int getWidth(Ticker ticker) { return gate() > 0 ? ticker.width : 0; }

    /**
     * Reads the layout's direction field.
     */
    public static int getDirection(Object layout) { return gate() > 0 ? ((BoardLayout) layout).direction : 0; }

    /**
     * Reads the ticker's endMinutes field.
     */
    public static int getEndMinutes(Object ticker) { return gate() > 0 ? ((Ticker) ticker).endMinutes : 0; }

    /**
     * Returns the frame's frameDelay short.
     */
    public static short getFrameDelay(Object frame) { return gate() > 0 ? ((SpriteFrame) frame).frameDelay : (short) 0; }

    public static short getFrameSpeed(Object frame) { return gate() > 0 ? ((SpriteFrame) frame).frameDelay : (short) 0; }

    /**
     * Reads the sprite's frameSetId field.
     */
    public static int getFrameSetId(Object sprite) { return gate() > 0 ? ((ActorSprite) sprite).frameSetId : 0; }

    /**
     * getHeight and getPanelSize read the panel's height and panelSize fields.
     */
    public static int getHeight(Object panel) { return gate() > 0 ? ((InputPanel) panel).height : 0; }

    public static int getPanelSize(Object panel) { return gate() > 0 ? ((InputPanel) panel).panelSize : 0; }

    /**
     * getPayload, getStatus, idOf and getText all return the panel's getCurrentText, so they
     * always agree for one panel.
     */
    public static String getPayload(Object panel) { return gate() > 0 ? ((InputPanel) panel).getCurrentText() : null; }

    public static String getStatus(Object panel) { return gate() > 0 ? ((InputPanel) panel).getCurrentText() : null; }

    /**
     * Reads the panel's tapCount field.
     */
    public static int getTapCount(Object panel) { return gate() > 0 ? ((InputPanel) panel).tapCount : 0; }

    /**
     * Returns the panel's typeface field.
     */
    public static Typeface getTypeface(Object panel) { return gate() > 0 ? ((InputPanel) panel).typeface : null; }

    public static int leftOf(Object panel) { return gate() > 0 ? ((InputPanel) panel).width : 0; }

    public static int topOf(Object panel) { return gate() > 0 ? ((InputPanel) panel).height : 0; }

    /**
     * measureWidth and measureHeight call the panel's own measuring methods rather than reading
     * stored fields.
     */
    public static int measureWidth(Object panel) { return gate() > 0 ? ((InputPanel) panel).measureWidth() : 0; }

    public static int measureHeight(Object panel) { return gate() > 0 ? ((InputPanel) panel).measureHeight() : 0; }

    /**
     * Reads the aimer's maxY field.
     */
    public static int getMaxY(Object aimer) { return gate() > 0 ? ((ShotAimer) aimer).maxY : 0; }

    /**
     * Reads a Fighter's mode field. The no-argument getMode is a separate predicate that returns
     * -1.
     */
    public static int getMode(Object fighter) { return gate() > 0 ? ((Fighter) fighter).mode : 0; }

    /**
     * Reads the sprite's originY field.
     */
    public static int getOriginY(Object sprite) { return gate() > 0 ? ((Sprite4) sprite).originY : 0; }

    /**
     * Typed Sprite4 parameter: returns frameSize. The Fighter2 overload of widthOf calls getWidth
     * instead.
     */
    public static int widthOf(Sprite4 sprite) { return gate() > 0 ? sprite.frameSize : 0; }

    /**
     * Returns the painter's own Paint, so changes to it show in that painter's later drawing.
     */
    public static Paint getPaint(Object painter) { return gate() > 0 ? ((CanvasPainter) painter).paint : null; }

    /**
     * getResidualA and getResidualB read the estimator's two residual fields.
     */
    public static int getResidualA(Object estimator) { return gate() > 0 ? ((Estimator) estimator).residualA : 0; }

    /**
     * Reads residualB.
     */
    public static int getResidualB(Object estimator) { return gate() > 0 ? ((Estimator) estimator).residualB : 0; }

    /**
     * Returns the estimator's startPadding field.
     */
    public static int getViewSpan(Object estimator) { return gate() > 0 ? ((Estimator) estimator).startPadding : 0; }

    /** The label's offset from a wide (mode-1) button's left edge: half its width, so the label is centred. */
    public static int getRowSpacing(Object view) { return gate() > 0 ? ((DialogView2) view).maxWidth / 2 : 0; }

    /**
     * With a view argument, this reads the DialogView2's enabled field. The no-argument isEnabled
     * reads the tap-released flag instead.
     */
    public static boolean isEnabled(Object view) { return gate() > 0 ? ((DialogView2) view).enabled : false; }

    /**
     * Reads the game's seconds short.
     */
    public static short getSeconds(Object game) { return gate() > 0 ? ((BubbleGame) game).seconds : (short) 0; }

    /**
     * Reads the table's side field. The static Table.kind is read by getKind.
     */
    public static int getSide(Object table) { return gate() > 0 ? ((Table) table).side : 0; }

    /**
     * getSprite and isVisible read a Sprite2's sprite and visible fields.
     */
    public static Sprite getSprite(Object sprite) { return gate() > 0 ? ((Sprite2) sprite).sprite : null; }

    public static boolean isVisible(Object sprite) { return gate() > 0 ? ((Sprite2) sprite).visible : false; }

    /**
     * Reads the drawer's spriteType field.
     */
    public static int getSpriteType(Object drawer) { return gate() > 0 ? ((SpriteDrawer) drawer).spriteType : 0; }

    /**
     * Reads the ball's ticks field.
     */
    public static int getTicks(Object ball) { return gate() > 0 ? ((BallSprite) ball).ticks : 0; }

    /**
     * Calls setupShots on the ball.
     */
    public static void setup(Object ball) { if (gate() > 0) ((BallSprite) ball).setupShots(); }

    /**
     * Reads the actor's typeId field.
     */
    public static int getTypeId(Object actor) { return gate() > 0 ? ((Actor2) actor).typeId : 0; }

    /**
     * Same text as getText: the panel's getCurrentText.
     */
    public static String idOf(Object panel) { return gate() > 0 ? ((InputPanel) panel).getCurrentText() : null; }

    /**
     * Reads the menu screen's pending flag.
     */
    public static boolean isPending(Object screen) { return gate() > 0 ? ((MenuScreen) screen).pending : false; }

    /**
     * loadA and readA both return row 0 of the font's table; loadB and readB both return row 1.
     */
    public static short[] loadA(Object font) { return gate() > 0 ? ((FontData) font).getTableRow(0) : null; }

    public static short[] loadB(Object font) { return gate() > 0 ? ((FontData) font).getTableRow(1) : null; }

    public static short[] readA(Object font) { return gate() > 0 ? ((FontData) font).getTableRow(0) : null; }

    public static short[] readB(Object font) { return gate() > 0 ? ((FontData) font).getTableRow(1) : null; }

    /**
     * measureW and measureH read the font's stored width and height.
     */
    public static int measureW(Object font) { return gate() > 0 ? ((FontData) font).width : 0; }

    public static int measureH(Object font) { return gate() > 0 ? ((FontData) font).height : 0; }

    /**
     * getY is overloaded by declared type: a Dialog gives its short y, a Sprite2 its int y.
     */
    public static short getY(Dialog dialog) { return gate() > 0 ? dialog.y : (short) 0; }

    /**
     * Reads the Sprite2's y field.
     */
    public static int getY(Sprite2 sprite) { return gate() > 0 ? sprite.y : 0; }

    /**
     * Reads the effect's posX, the field playEffect sets.
     */
    public static int getEffectX(Object effect) { return gate() > 0 ? ((Effect) effect).posX : 0; }

    /**
     * Reads the frame's offsetX field.
     */
    public static int getFrameOffsetX(Object frame) { return gate() > 0 ? ((SpriteFrame) frame).offsetX : 0; }

    /**
     * getFrameWidth and getFrameX read an ActorFrame's width and x.
     */
    public static int getFrameWidth(Object frame) { return gate() > 0 ? ((ActorFrame) frame).width : 0; }

    public static int getFrameX(Object frame) { return gate() > 0 ? ((ActorFrame) frame).x : 0; }

    /**
     * Measures through the static DrawCanvas.getWidth(BitmapWrapper).
     */
    public static int getImageWidth(Object image) { return gate() > 0 ? DrawCanvas.getWidth((BitmapWrapper) image) : 0; }

    /**
     * Reads the sprite's layer field.
     */
    public static int getLayer(Object sprite) { return gate() > 0 ? ((Sprite) sprite).layer : 0; }

    /**
     * Reads the tile's offsetY byte.
     */
    public static byte getOffsetY(Object tile) { return gate() > 0 ? ((Tile) tile).offsetY : (byte) 0; }

    /**
     * Reads the popup menu's count field.
     */
    public static int getSize(Object menu) { return gate() > 0 ? ((PopupMenu) menu).count : 0; }

    public static String getText(Object view) { return gate() > 0 ? ((InputPanel) view).getCurrentText() : null; }

    /**
     * Only clears the visible flag. No other panel method runs, so showPanel is the way back.
     */
    public static void hide(Object view) { if (gate() > 0) ((InputPanel) view).visible = false; }

    /**
     * Returns the codec's centerBuffer, a DialogView2.
     */
    public static DialogView2 findChannel(Object owner) { return gate() > 0 ? ((BaseCodec) owner).centerBuffer : null; }

    /**
     * Formatting is left to MathUtils.formatLong.
     */
    public static String formatValue(long value) { return gate() > 0 ? MathUtils.formatLong(value) : null; }

    /**
     * Reads the screen's balance field.
     */
    public static int balanceOf(Object helper) { return gate() > 0 ? ((GameScreen2) helper).balance : 0; }

    /**
     * Stores the owner in the static MainScreen.owner, replacing any earlier one.
     */
    public static void bindOwner(Object owner) { if (gate() > 0) MainScreen.owner = owner; }

    /**
     * The id goes unchanged to MenuScreen.clearQueue.
     */
    public static void clearQueue(int id) { if (gate() > 0) MenuScreen.clearQueue(id); }

    /**
     * Sets the state's status to null, so later readers find no status.
     */
    public static void clearStatus(Object state) { if (gate() > 0) ((ClientState) state).status = null; }

    /** A sprite image of the given kind that shares the pixels of the loaded one. */
    public static BitmapWrapper createDialog(Object image, int kind, int code) { if (gate() <= 0) return null; BitmapWrapper copy = new BitmapWrapper(((BitmapWrapper) image).bitmap); copy.kind = kind; return copy; }

    /**
     * Calls the estimator's drag.
     */
    public static void dragScroll(Object estimator) { if (gate() > 0) ((Estimator) estimator).drag(); }

    /**
     * Only sets the codec's dirty flag; nothing is redrawn here.
     */
    public static void markDirty(Object view) { if (gate() > 0) ((BaseCodec) view).dirty = true; }

    /**
     * The index is narrowed to a short before the request, so 40000 would be sent as -25536.
     * requestResource takes a short from the start.
     */
    public static void markMissing(Object writer, int index) { if (gate() > 0) ((RecordWriter) writer).sendRequest((short) index); }

    /**
     * The sprite's own moveTo does the move.
     */
    public static void moveTo(Object sprite, int x, int y) { if (gate() > 0) ((Sprite) sprite).moveTo(x, y); }

    /**
     * Calls the panel's refresh.
     */
    public static void refreshItem(Object panel) { if (gate() > 0) ((InputPanel) panel).refresh(); }

    /**
     * Calls the game's reset.
     */
    public static void reset(Object game) { if (gate() > 0) ((Game) game).reset(); }

    /**
     * Any object may be selected; GameState.selectedTarget keeps it untyped.
     */
    public static void select(Object target) { if (gate() > 0) GameState.selectedTarget = target; }

    /**
     * setColor and setPaintColor both set the colour of an android Paint. A shared paint changes
     * for everyone who draws with it.
     */
    public static void setColor(Object paint, int color) { if (gate() > 0) ((Paint) paint).setColor(color); }

    /**
     * Same as setColor.
     */
    public static void setPaintColor(Object paint, int color) { if (gate() > 0) ((Paint) paint).setColor(color); }

    /**
     * x and y go to the editor's setPosition.
     */
    public static void setEditorSize(Object editor, int x, int y) { if (gate() > 0) ((GameEditText) editor).setPosition(x, y); }

    /**
     * The text must be a CharSequence and the type an android TextView.BufferType, as setText
     * requires.
     */
    public static void setText(Object editor, Object text, Object type) { if (gate() > 0) ((GameEditText) editor).setText((CharSequence) text, (android.widget.TextView.BufferType) type); }

    /**
     * setupPanel calls layout and showPanel calls show.
     */
    public static void setupPanel(Object panel) { if (gate() > 0) ((InputPanel) panel).layout(); }

    /**
     * Calls the panel's show.
     */
    public static void showPanel(Object panel) { if (gate() > 0) ((InputPanel) panel).show(); }

    /** Plays the sound cue (the card draw signals each tick once its cards have flown away). */
    public static void signal(int cue) { if (gate() > 0) SoundManager2.play(cue); }

    /**
     * Stores the time as GameClock.serverTime with no conversion.
     */
    public static void syncTime(long time) { if (gate() > 0) GameClock.serverTime = time; }

    /**
     * Stores the type in TimeFormatter.timerType.
     */
    public static void armTimer(int type) { if (gate() > 0) TimeFormatter.timerType = type; }

    /**
     * The source must be a BitmapWrapper. It is queued with its type and id through
     * BadgeImages.enqueue.
     */
    public static void enqueue(Object source, int type, int id) { if (gate() > 0) BadgeImages.enqueue((BitmapWrapper) source, type, id); }

    /**
     * The position is set before play(), so the effect starts at (x, y) rather than at its
     * previous spot.
     */
    public static void playEffect(Object effect, int x, int y) { if (gate() > 0) { Effect e = (Effect) effect; e.posX = x; e.posY = y; e.play(); } }

    // Drawing.

    /** Ends the clipped text drawing begun with Helpers.prepare: the saved canvas state comes back. */
    public static void drawCursor(Object canvas) { if (gate() > 0) ((DrawCanvas) canvas).restore(); }

    /**
     * The entity draws itself onto the DrawCanvas.
     */
    public static void drawEntityB(Object entity, Object canvas) { if (gate() > 0) ((SpriteEntity) entity).draw((DrawCanvas) canvas); }

    /** Ends the framed drawing begun with Helpers.drawGauge: the saved canvas state comes back. */
    public static void drawFrame(Object canvas) { if (gate() > 0) app.game.CallDispatcher.restoreClip(canvas); }

    /**
     * The drawFrame overloads are told apart by argument list. Six arguments with an int frame
     * draw a TileMap sprite, an Object image draws that bitmap, one argument restores a clip, and
     * two arguments render the GameView.
     */
    public static void drawFrame(Object canvas, int frame, int x, int y, int transform, int anchor) { if (gate() > 0) TileMap.drawSprite((DrawCanvas) canvas, frame, x, y, transform, anchor); }

    /**
     * The image must be a BitmapWrapper. It is drawn with its transform and anchor.
     */
    public static void drawFrame(Object canvas, Object image, int x, int y, int transform, int anchor) { if (gate() > 0) ((DrawCanvas) canvas).drawImage((BitmapWrapper) image, x, y, transform, anchor); }

    /**
     * Same drawing call as drawSprite with an int id: TileMap.drawSprite with the glyph as its id.
     */
    public static void drawGlyph(Object canvas, int glyph, int x, int y, int transform, int anchor) { if (gate() > 0) TileMap.drawSprite((DrawCanvas) canvas, glyph, x, y, transform, anchor); }

    /** The icon of a code (the draw's cards, its result panel and its button glyph). */
    public static void drawShort(Object canvas, int id, int x, int y, int transform, int anchor) { if (gate() > 0) GameScreen2.drawCode((DrawCanvas) canvas, id, x, y, anchor); }

    /**
     * With an int id this draws through TileMap. The overload taking a BitmapWrapper draws the
     * image itself.
     */
    public static void drawSprite(Object canvas, int id, int x, int y, int transform, int flags) { if (gate() > 0) TileMap.drawSprite((DrawCanvas) canvas, id, x, y, transform, flags); }

    /** Frame {@code frame} of shared sprite image {@code image}, its frames width by height stacked top to bottom. */
    public static void drawSprite(Object canvas, int image, int frame, int x, int y, int width, int height, int transform, int anchor) { if (gate() > 0) ProxyHelper.drawRegion(canvas, Sprites.frames[image], 0, frame * height, width, height, transform, x, y, anchor); }

    public static void drawTileFrame(Object canvas, int tile, int x, int y, int size, int unused) { if (gate() > 0) TileMap.drawSprite((DrawCanvas) canvas, tile, x, y, size, unused); }

    /**
     * All arguments go unchanged to AssetRegistry.drawSlot.
     */
    public static void drawSlot(Object canvas, int index, int x, int y, int part, int width) { if (gate() > 0) AssetRegistry.drawSlot((DrawCanvas) canvas, index, x, y, part, width); }

    /** Saves the canvas state before the popup's clipped area is drawn. */
    public static void drawHeader(Object canvas) { if (gate() > 0) ((DrawCanvas) canvas).save(); }

    /**
     * Draws nothing while no overlay is shown, because Overlay.draw skips a null values array.
     */
    public static void drawOverlay(Object canvas) { if (gate() > 0) Overlay.draw((DrawCanvas) canvas); }

    /** Ends a clipped drawing begun with Helpers.clipStart: the saved canvas state comes back. */
    public static void endFrame(Object canvas) { if (gate() > 0) ((DrawCanvas) canvas).restore(); }

    public static void drawIcon(Object canvas, int icon, int x, int y, int anchor, int style) { if (gate() > 0) TileMap.drawSprite((DrawCanvas) canvas, icon, x, y, anchor, style); }

    /**
     * Same as the image form of drawFrame.
     */
    public static void drawImage(Object canvas, Object image, int x, int y, int transform, int anchor) { if (gate() > 0) ((DrawCanvas) canvas).drawImage((BitmapWrapper) image, x, y, transform, anchor); }

    /**
     * Draws through TileMap.drawSprite with the code as the sprite id.
     */
    public static void drawPixels(Object canvas, int code, int x, int y, int transform, int anchor) { if (gate() > 0) TileMap.drawSprite((DrawCanvas) canvas, code, x, y, transform, anchor); }

    /**
     * Draws on a raw android Canvas, not a DrawCanvas. The int coordinates widen to floats.
     */
    public static void drawLine(Object canvas, int x1, int y1, int x2, int y2, Object paint) { if (gate() > 0) ((Canvas) canvas).drawLine(x1, y1, x2, y2, (Paint) paint); }

    /**
     * The painter's drawRoundedRect does the work, with rx and ry as given.
     */
    public static void drawRoundRect(Object painter, int x, int y, int width, int height, int rx, int ry) { if (gate() > 0) ((CanvasPainter) painter).drawRoundedRect(x, y, width, height, rx, ry); }

    /**
     * The y coordinate comes before x in this parameter list. Callers pass (text, y, x), and
     * drawString gets them back as x, y.
     */
    public static void drawCell(Object canvas, Object text, int y, int x, int color, int anchor) { if (gate() > 0) ((DrawCanvas) canvas).drawString((String) text, x, y, anchor, color); }

    /**
     * The colour arrives as an Object and is unboxed by the int cast, so it must be an Integer or
     * ClassCastException is thrown.
     */
    public static void drawBar(Object color, Object frame, Object icon, int x, int y, int width, float value, Object canvas) { if (gate() > 0) ((DrawCanvas) canvas).drawBar((int) color, (BitmapWrapper) frame, (BitmapWrapper) icon, x, y, width, value); }

    /** Draws the three soft-key buttons of a screen, each only if present. */
    public static void drawBuffers(Object context, Object canvas, Object left, Object right, Object center) { if (gate() > 0) drawButtons((DrawCanvas) canvas, left, right, center); }

    /**
     * drawCommands and drawViews draw their three buttons without placing them. Only the
     * five-argument sendMessage places soft keys first.
     */
    public static void drawCommands(Object screen, Object canvas, Object left, Object right, Object center) { if (gate() > 0) drawButtons((DrawCanvas) canvas, left, right, center); }

    /**
     * The arguments arrive as left, center, right, and drawSoftKeys places each before drawing.
     */
    public static void sendMessage(Object root, Object canvas, Object left, Object center, Object right) { if (gate() > 0) drawSoftKeys((DrawCanvas) canvas, left, center, right); }

    /**
     * Same as drawCommands: three buttons drawn in argument order, none placed.
     */
    public static void drawViews(Object paint, Object canvas, Object title, Object header, Object footer) { if (gate() > 0) drawButtons((DrawCanvas) canvas, title, header, footer); }

    /**
     * Buttons are drawn in argument order, so a later one paints over an earlier one where they
     * overlap. A null argument is skipped.
     */
    private static void drawButtons(DrawCanvas canvas, Object a, Object b, Object c) {
        if (a != null) ((DialogView2) a).draw(canvas);
        if (b != null) ((DialogView2) b).draw(canvas);
        if (c != null) ((DialogView2) c).draw(canvas);
    }

    /**
     * A screen's soft keys that the screen has not placed sit on the bottom row, each on a 76 px
     * strip: left at the left edge, centre centred, right at the right edge.
     */
    private static void drawSoftKeys(DrawCanvas canvas, Object left, Object center, Object right) {
        // The soft-key row sits one button height above the bottom. For example, a 480 px high
        // screen with 40 px buttons gives y = 440.
        int y = app.game.CallDispatcher.getScreenHeight() - app.game.AppHelpers.getBufferHeight();
        // The left key sits at x 0.
        place(left, 0, y);
        // On a 480 px wide screen the centre key goes to (480 - 76) / 2 = 202.
        place(center, (getScreenWidth() - 76) / 2, y);
        // On the same screen the right key goes to 480 - 76 = 404.
        place(right, getScreenWidth() - 76, y);
        // The keys are drawn after placing, so their new position shows in this same frame.
        drawButtons(canvas, left, center, right);
    }

    /**
     * A button whose posX and offsetY are both 0 counts as unplaced. Once moved it keeps its spot
     * on later frames, but a key that was meant to sit at (0, 0) is moved too.
     */
    private static void place(Object button, int x, int y) {
        // A null button is left alone, and drawButtons skips it as well.
        if (button != null && ((DialogView2) button).posX == 0 && ((DialogView2) button).offsetY == 0) {
            ((DialogView2) button).posX = x;
            ((DialogView2) button).offsetY = y;
        }
    }

    // Global values.

    public static int getGridWidth() { return gate() > 0 ? ScreenInfo.width : 0; }

    /**
     * getGridWidth and getScreenWidth both read ScreenInfo.width.
     */
    public static int getScreenWidth() { return gate() > 0 ? ScreenInfo.width : 0; }

    /**
     * width, height and top read PagedGridScreen's infoX, boardHeight and boardTop.
     */
    public static int width() { return gate() > 0 ? PagedGridScreen.infoX : 0; }

    public static int height() { return gate() > 0 ? PagedGridScreen.boardHeight : 0; }

    public static int top() { return gate() > 0 ? PagedGridScreen.boardTop : 0; }

    /** The pointer is down on the game view. */
    public static boolean isPressed() { return gate() > 0 ? AppBootstrap.touching : false; }

    /**
     * Returns the shared PagedGridScreen.headerLarge sprite.
     */
    public static Sprite4 spriteFor() { return gate() > 0 ? PagedGridScreen.headerLarge : null; }

    /**
     * getTiles, getTileSize, getListedStages, getLoadedId and getTileData read TileMap's static
     * fields directly, so changes by a caller show in TileMap.
     */
    public static int[] getTiles() { return gate() > 0 ? TileMap.tileIds : null; }

    public static byte getTileSize() { return gate() > 0 ? TileMap.tileSize : (byte) 0; }

    public static int[] getListedStages() { return gate() > 0 ? TileMap.listedStages : null; }

    public static int getLoadedId() { return gate() > 0 ? TileMap.lastState : 0; }

    public static int[][] getTileData() { return gate() > 0 ? TileMap.tileIdGrid : null; }

    /**
     * The grid spec is BattleScreen's own array, not a copy.
     */
    public static String[][] getGridSpec() { return gate() > 0 ? BattleScreen.gridSpec : null; }

    /**
     * Reads BattleScreen.busy.
     */
    public static boolean getBusyState() { return gate() > 0 ? BattleScreen.busy : false; }

    /**
     * Reads BattleScreen.cameraRunning.
     */
    public static boolean isCameraRunning() { return gate() > 0 ? BattleScreen.cameraRunning : false; }

    /**
     * Reads BattleScreen.defaultName.
     */
    public static String getDefaultName() { return gate() > 0 ? BattleScreen.defaultName : null; }

    /**
     * resetMap calls LevelMap.reset; setCurrent only stores the index, without checking it.
     */
    public static void resetMap() { if (gate() > 0) LevelMap.reset(); }

    /**
     * Stores the index in LevelMap.current.
     */
    public static void setCurrent(int index) { if (gate() > 0) LevelMap.current = index; }

    /**
     * getAnimStep and getAnimTick read HudScreen's animPhase and animTick.
     */
    public static int getAnimStep() { return gate() > 0 ? HudScreen.animPhase : 0; }

    /**
     * Reads HudScreen.animTick.
     */
    public static int getAnimTick() { return gate() > 0 ? HudScreen.animTick : 0; }

    /**
     * getFacing and getSpriteSheet return the same HudScreen.bitmap.
     */
    public static BitmapWrapper getFacing() { return gate() > 0 ? HudScreen.bitmap : null; }

    /**
     * Same bitmap as getFacing.
     */
    public static BitmapWrapper getSpriteSheet() { return gate() > 0 ? HudScreen.bitmap : null; }

    /**
     * getFrame, isHudOn, getPhaseCode and getAlpha read HudPainter's tickCounter, hudVisible,
     * state and alpha.
     */
    public static int getFrame() { return gate() > 0 ? HudPainter.tickCounter : 0; }

    /**
     * Reads HudPainter.hudVisible.
     */
    public static boolean isHudOn() { return gate() > 0 ? HudPainter.hudVisible : false; }

    /**
     * Reads HudPainter.state.
     */
    public static int getPhaseCode() { return gate() > 0 ? HudPainter.state : 0; }

    /** Whether a tap was just released (the soft keys and the tutorial wait for it). */
    public static boolean isEnabled() { return gate() > 0 ? AppBootstrap.released : false; }

    /**
     * Reads HudPainter.alpha.
     */
    public static int getAlpha() { return gate() > 0 ? HudPainter.alpha : 0; }

    /**
     * Reads Camera.y.
     */
    public static int getCameraY() { return gate() > 0 ? Camera.y : 0; }

    /**
     * Reads GameTicker.strictMode.
     */
    public static boolean isStrictMode() { return gate() > 0 ? GameTicker.strictMode : false; }

    /**
     * Calls GameTicker.pickUp.
     */
    public static void process() { if (gate() > 0) GameTicker.pickUp(); }

    /**
     * clearBoard sets the board screen to null, so boardView gives null until one is set again.
     */
    public static BoardScreen boardView() { return gate() > 0 ? app.game.GameScreen.boardScreen : null; }

    /**
     * Sets GameScreen.boardScreen to null.
     */
    public static void clearBoard() { if (gate() > 0) app.game.GameScreen.boardScreen = null; }

    /**
     * getBoardLabel, getTip and getInstance read MainScreen's static modeLabel, mainText and
     * instance.
     */
    public static String getBoardLabel() { return gate() > 0 ? MainScreen.modeLabel : null; }

    /**
     * Reads MainScreen.mainText.
     */
    public static String getTip() { return gate() > 0 ? MainScreen.mainText : null; }

    /**
     * Reads MainScreen.instance.
     */
    public static MainScreen getInstance() { return gate() > 0 ? MainScreen.instance : null; }

    /**
     * The StringConfig getters down to separator each return one static text field as it stands,
     * null before it is set.
     */
    public static String choiceTwoLabel() { return gate() > 0 ? StringConfig.text2 : null; }

    /**
     * Returns StringConfig.text8.
     */
    public static String menuKey() { return gate() > 0 ? StringConfig.text8 : null; }

    /**
     * Returns StringConfig.text9.
     */
    public static String listKey() { return gate() > 0 ? StringConfig.text9 : null; }

    /**
     * Returns StringConfig.text10.
     */
    public static String idKey() { return gate() > 0 ? StringConfig.text10 : null; }

    /**
     * Returns StringConfig.text4.
     */
    public static String getStyleB() { return gate() > 0 ? StringConfig.text4 : null; }

    /**
     * Returns StringConfig.text5.
     */
    public static String getHost() { return gate() > 0 ? StringConfig.text5 : null; }

    /**
     * Returns StringConfig.label.
     */
    public static String getLabel() { return gate() > 0 ? StringConfig.label : null; }

    /**
     * Returns StringConfig.hint.
     */
    public static String getHint() { return gate() > 0 ? StringConfig.hint : null; }

    /**
     * Returns StringConfig.text6.
     */
    public static String getNextLabel() { return gate() > 0 ? StringConfig.text6 : null; }

    /**
     * Returns StringConfig.text7.
     */
    public static String megaSuffix() { return gate() > 0 ? StringConfig.text7 : null; }

    /**
     * Returns StringConfig.text3.
     */
    public static String separator() { return gate() > 0 ? StringConfig.text3 : null; }

    /**
     * Reads the pending text without clearing it. takePending is the one that clears.
     */
    public static String pendingText() { return gate() > 0 ? DialogView.pendingText : null; }

    /**
     * Read and clear in one call: with "Hi" pending it returns "Hi", and a second call returns
     * null. The clearing is not behind the guard.
     */
    public static String takePending() { String text = pendingText(); DialogView.pendingText = null; return text; }

    /**
     * Reads TimeFormatter.pendingFlag.
     */
    public static boolean hasPending() { return gate() > 0 ? TimeFormatter.pendingFlag : false; }

    /**
     * Same test as isConnected: false without a Connection instance.
     */
    public static boolean hasSignal() { return gate() > 0 ? Connection.instance != null && Connection.instance.isConnected() : false; }

    /**
     * Reads HudScreen.paused.
     */
    public static boolean isPaused() { return gate() > 0 ? HudScreen.paused : false; }

    /** The pointer is down on the game view. */
    public static boolean isTouching() { return gate() > 0 ? AppBootstrap.touching : false; }

    /**
     * Reads InputPanel.touchActive.
     */
    public static boolean isTouchActive() { return gate() > 0 ? InputPanel.touchActive : false; }

    /**
     * isWide reads Dialog.wide and isCompact reads DialogView2.compact.
     */
    public static boolean isWide() { return gate() > 0 ? Dialog.wide : false; }

    /**
     * Reads DialogView2.compact.
     */
    public static boolean isCompact() { return gate() > 0 ? DialogView2.compact : false; }

    /**
     * Returns the shared ChoiceMenu.current.
     */
    public static ChoiceMenu current() { return gate() > 0 ? ChoiceMenu.current : null; }

    /**
     * Returns CountdownTimer.items itself, so callers that change it change the timer's list.
     */
    public static Vector getItems() { return gate() > 0 ? CountdownTimer.items : null; }

    /**
     * Reads Table.kind.
     */
    public static int getKind() { return gate() > 0 ? Table.kind : 0; }

    /**
     * Reads GameScreen3.defaultValue.
     */
    public static int getDefault() { return gate() > 0 ? GameScreen3.defaultValue : 0; }

    /**
     * Reads FontData.defaultFlags.
     */
    public static int getDefaultFlags() { return gate() > 0 ? FontData.defaultFlags : 0; }

    /**
     * Reads DialogView.iconStyle.
     */
    public static int getIconStyle() { return gate() > 0 ? DialogView.iconStyle : 0; }

    /**
     * getHighlight and getShade read WindowFrame's highlight and shade values.
     */
    public static int getHighlight() { return gate() > 0 ? WindowFrame.highlight : 0; }

    /**
     * Reads WindowFrame.shade.
     */
    public static int getShade() { return gate() > 0 ? WindowFrame.shade : 0; }

    /**
     * Reads AssetRegistry.slotCount.
     */
    public static int getSlotCount() { return gate() > 0 ? AssetRegistry.slotCount : 0; }

    /**
     * scrollerMargin, resC and resJ read SpriteEntity's static fields.
     */
    public static int scrollerMargin() { return gate() > 0 ? SpriteEntity.scrollerMargin : 0; }

    /**
     * Returns SpriteEntity.resC.
     */
    public static BitmapWrapper resC() { return gate() > 0 ? SpriteEntity.resC : null; }

    /**
     * Returns SpriteEntity.resJ.
     */
    public static BitmapWrapper resJ() { return gate() > 0 ? SpriteEntity.resJ : null; }

    /**
     * Returns ActorSprite.frameIndices itself.
     */
    public static int[] getFrameIndices() { return gate() > 0 ? ActorSprite.frameIndices : null; }

    /**
     * frames reads Unit.frames and getFrames reads GameView2.frames: two separate arrays.
     */
    public static Frame[] frames() { return gate() > 0 ? Unit.frames : null; }

    /**
     * Returns GameView2.frames.
     */
    public static Frame[] getFrames() { return gate() > 0 ? GameView2.frames : null; }

    /**
     * Returns Fighter.partSets itself.
     */
    public static PartSet[] getPartSets() { return gate() > 0 ? Fighter.partSets : null; }

    /**
     * Both flush overloads call StringConfig.flush. The context argument is not used.
     */
    public static void flush() { if (gate() > 0) StringConfig.flush(); }

    /**
     * Same as flush().
     */
    public static void flush(Object context) { if (gate() > 0) StringConfig.flush(); }

    // Fonts and styles.

    public static TextMetrics getFont() { return gate() > 0 ? TextMetrics.normal : null; }

    /**
     * defaultFont, newFont and getFontMain return the shared TextMetrics.normal, as getFont does.
     * newFont makes no new object, so changing its result changes the shared font.
     */
    public static TextMetrics defaultFont() { return gate() > 0 ? TextMetrics.normal : null; }

    /**
     * Returns the shared TextMetrics.normal.
     */
    public static TextMetrics newFont() { return gate() > 0 ? TextMetrics.normal : null; }

    /**
     * Returns TextMetrics.dark.
     */
    public static TextMetrics getNormalFont() { return gate() > 0 ? TextMetrics.dark : null; }

    /**
     * Returns TextMetrics.normal.
     */
    public static TextMetrics getFontMain() { return gate() > 0 ? TextMetrics.normal : null; }

    /**
     * getAltFont and overlayFont both return TextMetrics.small.
     */
    public static TextMetrics getAltFont() { return gate() > 0 ? TextMetrics.small : null; }

    /**
     * Returns TextMetrics.large.
     */
    public static TextMetrics menuFont() { return gate() > 0 ? TextMetrics.large : null; }

    /**
     * Returns TextMetrics.titleOutline.
     */
    public static TextMetrics outlineFont() { return gate() > 0 ? TextMetrics.titleOutline : null; }

    /**
     * Returns TextMetrics.small.
     */
    public static TextMetrics overlayFont() { return gate() > 0 ? TextMetrics.small : null; }

    /**
     * Returns TextMetrics.title.
     */
    public static TextMetrics pageFont() { return gate() > 0 ? TextMetrics.title : null; }

    /**
     * Returns the Paint inside the shared textPaint style. A colour or size set on it changes
     * every text drawn with that style.
     */
    public static Paint getDrawPaint() { return gate() > 0 ? Paint2.textPaint.paint : null; }

    /**
     * The shared default style itself. Use createDefaultStyle to get one that can be changed on
     * its own.
     */
    public static Paint2 defaultStyle() { return gate() > 0 ? Paint2.DEFAULT_PAINT : null; }

    /**
     * A new TextStyle on each call.
     */
    public static TextStyle createStyle() { return gate() > 0 ? new TextStyle() : null; }

    /**
     * Copies the default through Paint2's copy constructor, which makes a new Paint and copies
     * shadowColor, so changes leave DEFAULT_PAINT as it was.
     */
    public static Paint2 createDefaultStyle() { return gate() > 0 ? new Paint2(Paint2.DEFAULT_PAINT) : null; }

    /**
     * A BitmapWrapper argument picks this overload over the int-id drawSprite at compile time and
     * draws the image itself rather than a TileMap sprite.
     */
    public static void drawSprite(Object canvas, BitmapWrapper image, int x, int y, int transform, int anchor) { if (gate() > 0) ((DrawCanvas) canvas).drawImage(image, x, y, transform, anchor); }

    /** Draws a whole image at (x, y) with the transform and anchor. */
    public static void drawShort(Object canvas, BitmapWrapper image, int x, int y, int transform, int anchor) { if (gate() > 0 && image != null) ((DrawCanvas) canvas).drawBitmapTransformed(image, 0, 0, DrawCanvas.getScaledWidth(image), DrawCanvas.getScaledHeight(image), transform, x, y, anchor); }
}
