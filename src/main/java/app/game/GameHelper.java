package app.game;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import app.core2.GameEditText;
import app.game2.Actor;
import app.game2.Actor2;
import app.game2.ActorFrame;
import app.game2.ActorSprite;
import app.game2.ActorState;
import app.game2.ActorType;
import app.game2.BallSprite;
import app.game2.BaseCodec;
import app.game2.BillingConnection;
import app.game2.BitmapWrapper;
import app.game2.BoardScreen;
import app.game2.Bouncer;
import app.game2.Bubble;
import app.game2.CharacterProfile;
import app.game2.ChoiceMenu;
import app.game2.Connection;
import app.game2.Creature;
import app.game2.DialogView2;
import app.game2.DrawCanvas;
import app.game2.Effect;
import app.game2.EntryMap;
import app.game2.Estimator;
import app.game2.Fighter;
import app.game2.Fighter2;
import app.game2.FontData;
import app.game2.FrameSlot;
import app.game2.GameCharacter;
import app.game2.GameView;
import app.game2.Glyph;
import app.game2.Grid;
import app.game2.Input;
import app.game2.Item;
import app.game2.ItemInfo;
import app.game2.ItemKind;
import app.game2.ItemList;
import app.game2.Limits;
import app.game2.ListView;
import app.game2.MathUtils;
import app.game2.Projectile;
import app.game2.RadarDial;
import app.game2.Renderable2;
import app.game2.ReceiptLine;
import app.game2.ShotAimer;
import app.game2.SoundManager2;
import app.game2.Sprite;
import app.game2.Table;
import app.game2.TextMetrics;
import app.game2.Ticker;
import app.game2.TimedEntry;
import app.game2.Unit;
import app.game2.Unit2;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
 * Static helper hub of the game package: string-table decoders (all through the first commit's
 * decoder), text drawing, canvas translation, log and error reporting, file helpers, and accessors of
 * the game objects' positions, frames and state, plus the small global state those accessors share
 * (screen shake offset, current target, pending dialog, focus).
 */
public class GameHelper {

    /** Vertical shake offset of the play field (drawn shifted by it, then shifted back). */
    public static int shakeOffset;
    /** The unit the player aims at, the pending dialog, the focused unit and the HUD state. */
    public static Object currentTarget;
    public static Object pending;
    public static Object focusKey;
    public static int stateId;
    public static int targetY;
    public static boolean idle;
    public static boolean enabled = true;
    public static int frameColor = 0xFFFFFFFF;
    /** The screen's dialog layer. */
    public static Object dialogLayer;
    /** Images of the HUD: player marker, highlight and selected highlight. */
    public static BitmapWrapper spriteKey;
    public static BitmapWrapper highlight;
    public static BitmapWrapper selectedHighlight;
    /** Frame offsets by direction, status slot indices, and the registered connections. */
    public static int[] frameOffsets = new int[8];
    public static int[] slotIndices = {-1, -1, -1, -1, -1, -1};
    public static ItemList connections = new ItemList(4);
    public static ItemList actors = new ItemList(16);
    public static ActorType[] actorTypes = new ActorType[128];
    public static ActorFrame[][] frameSets = new ActorFrame[128][];
    public static int current;

    // ---- string tables: every decoder is the first commit's decoder ----

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeAlt(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeEntry(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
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

    public static String readChunk(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String slice(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String sliceText(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    // ---- empty values ----

    public static String emptyString() {
        return "";
    }

    public static String getEmptyString() {
        return "";
    }

    public static String getEmptyText() {
        return "";
    }

    /**
     * The default (empty) text, one object: views tell "no label" from a label by identity
     * (DialogView2.draw compares with !=), so a label that is empty text of its own still draws.
     */
    private static final String DEFAULT_TEXT = new String();

    public static String defaultText() {
        return DEFAULT_TEXT;
    }

    // ---- text and canvas ----

    public static void draw(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void drawInfo(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void drawLabel(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void drawText(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void drawStyled(DrawCanvas canvas, String text, int x, int y, int anchor, Paint paint) {
        canvas.drawText(text, x, y, anchor, paint);
    }

    public static void drawTextLine(Paint paint, DrawCanvas canvas, String text, int x, int y, int anchor) {
        canvas.drawText(text, x, y, anchor, paint);
    }

    public static int getFontHeight(TextMetrics font) {
        return font.height();
    }

    public static int getLineHeight(TextMetrics font) {
        return font.height();
    }

    public static int lineHeight(TextMetrics font) {
        return font.height();
    }

    public static TextMetrics getSelectedFont() {
        return TextMetrics.darkBold;
    }

    /** Anchor 1 (CanvasPainter.drawText): the text runs to the left of x and ends there, as the texts set against the right edge need. */
    public static Paint.Align alignLeft() {
        return Paint.Align.RIGHT;
    }

    public static int heightOf(Rect rect) {
        return rect.height();
    }

    public static int rectLeft(Rect rect) {
        return rect.left;
    }

    public static int rectTop(Rect rect) {
        return rect.top;
    }

    public static int rectWidth(Rect rect) {
        return rect.width();
    }

    public static int heightOf(ChoiceMenu menu) {
        return menu.boxHeight;
    }

    public static void translate(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    public static void translateCanvas(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    public static void drawOffset(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    /** Undoes the canvas's running translation before a sprite is drawn in screen space. */
    public static void beginDraw(DrawCanvas canvas) {
        canvas.painter.translate(-canvas.painter.offsetX, -canvas.painter.offsetY);
    }

    public static int getFrameColor() {
        return frameColor;
    }

    // ---- shake offset ----

    public static int barHeight() {
        return shakeOffset;
    }

    public static int getSpan() {
        return shakeOffset;
    }

    public static int offset() {
        return shakeOffset;
    }

    public static int shiftAmount() {
        return shakeOffset;
    }

    public static int getBaseOffset() {
        return Unit.TILE_OFFSET;
    }

    public static int getTileOffset() {
        return Unit.TILE_OFFSET;
    }

    // ---- log and errors ----

    public static void log(String text) {
        System.out.println(text);
    }

    public static void logString(String text) {
        System.out.println(text);
    }

    public static void logText(String text) {
        System.out.println(text);
    }

    public static void logError(IOException e) {
        e.printStackTrace();
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }

    public static void logException(Exception e) {
        e.printStackTrace();
    }

    public static void handleError(IOException e) {
        e.printStackTrace();
    }

    public static void handleError(Exception e) {
        e.printStackTrace();
    }

    /** An interrupted wait: the thread keeps its interrupt flag. */
    public static void handleError(InterruptedException e) {
        Thread.currentThread().interrupt();
    }

    public static void handleException(Exception e) {
        e.printStackTrace();
    }

    // ---- time, files, streams ----

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static int getTick() {
        return GameController.frameCount;
    }

    public static void close(FileInputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteEntry(File dir, String name) {
        new File(dir, name).delete();
    }

    public static File file(String dir, String name) {
        return new File(dir, name);
    }

    public static byte readByte(DataInputStream in) throws IOException {
        return in.readByte();
    }

    public static void copyShorts(short[] src, int srcPos, short[] dst, int dstPos, int length) {
        System.arraycopy(src, srcPos, dst, dstPos, length);
    }

    public static EntryMap newEntryMap() {
        return new EntryMap();
    }

    public static Enumeration keysOf(EntryMap map) {
        return map.keys();
    }

    public static String toStringValue(StringBuffer buffer) {
        return buffer.toString();
    }

    public static String toText(StringBuffer buffer) {
        return buffer.toString();
    }

    /** Splits text at each separator, the pieces from the given index on (MathUtils.splitAtIndex). */
    public static String[] split(String text, String separator, int index) {
        return MathUtils.splitAtIndex(text, separator, index);
    }

    public static String[] splitText(String text, String separator, int index) {
        return MathUtils.splitAtIndex(text, separator, index);
    }

    /** Tells the activity's handler to run start-up step what. */
    public static void launch(Handler handler, int what) {
        handler.sendEmptyMessage(what);
    }

    // ---- screens, input, network ----

    public static BaseCodec currentScreen() {
        return GameScreen.activeCodec;
    }

    public static void applyState(int state) {
        GameScreen.state = state;
    }

    public static void setCurrent(int id) {
        current = id;
    }

    /** True while the pointer is down. */
    public static boolean isPressed() {
        return app.game2.AppBootstrap.touching;
    }

    /** True while the pointer is down (a button under it shows pressed). */
    public static boolean isActiveMode() {
        return isPressed();
    }

    public static boolean isIdle() {
        return idle;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static Object getPending() {
        return pending;
    }

    public static Object getFocusKey() {
        return focusKey;
    }

    public static int getStateId() {
        return stateId;
    }

    public static int getTargetY() {
        return targetY;
    }

    public static Object currentTarget() {
        return currentTarget;
    }

    public static Object getCurrentTarget() {
        return currentTarget;
    }

    /** The sheet Fighter2's loaders load (fontDataRef). */
    public static FontData current() {
        return Fighter2.fontDataRef;
    }

    public static Object getDialogLayer() {
        if (dialogLayer == null) dialogLayer = new app.game2.Layer();
        return dialogLayer;
    }

    public static BitmapWrapper getSpriteKey() {
        return spriteKey;
    }

    /** The travel animation's first sprite (state 0), decoded by BubbleGame at class load. */
    public static BitmapWrapper getRedSprite() {
        return app.game2.BubbleGame.ballBitmap;
    }

    public static BitmapWrapper getHighlight() {
        return DialogView2.topRight;
    }

    public static BitmapWrapper getSelectedHighlight() {
        return DialogView2.bottomRight;
    }

    public static int[] getFrameOffsets() {
        return frameOffsets;
    }

    public static int[] slotIndices() {
        return slotIndices;
    }

    public static app.game2.BitmapWrapper defaultSource() {
        return Unit2.defaultImage;
    }

    public static void register(Connection connection) {
        connections.addElement(connection);
    }

    public static void unregister(Connection connection) {
        connections.removeElement(connection);
    }

    public static void setScreen(GameEditText view) {
        GameEditText.showIfNeeded(view);
    }

    public static void bindView(GameEditText view) {
        GameEditText.hideIfNeeded(view);
    }

    /** Plays a sound the given number of times (one play a call). */
    public static void trigger(int soundId, byte times) {
        for (int i = 0; i < times; i++) {
            SoundManager2.playSound(soundId, 1f);
        }
    }

    public static void attachMenu(ChoiceMenu menu) {
        ChoiceMenu.current = menu;
    }

    public static void addToLayer(Object layer, Actor actor) {
        ((ItemList) layer).addElement(actor);
    }

    public static ItemList getActorList() {
        return actors;
    }

    public static ActorType[] getActorTypes() {
        return actorTypes;
    }

    public static ActorFrame[] getFrames(ActorType type) {
        return type.frames;
    }

    public static ActorFrame[] getFrames(int index) {
        return frameSets[index];
    }

    // ---- game objects ----

    public static int getY(BallSprite o) {
        return o.y;
    }

    public static int getY(Bouncer o) {
        return o.y;
    }

    public static int getY(Creature o) {
        return o.y;
    }

    public static int getY(Fighter2 o) {
        return o.y;
    }

    public static int getY(Bubble o) {
        return o.y;
    }

    public static int getY(Fighter o) {
        return o.y;
    }

    public static int getY(Unit2 o) {
        return o.y;
    }

    public static int getYOf(Creature o) {
        return o.y;
    }

    public static int getYOf(Fighter2 o) {
        return o.y;
    }

    public static int drawY(Fighter2 o) {
        return o.y + Fighter2.getDrawOffsetY(o);
    }

    public static int getItemY(Creature o) {
        return o.y;
    }

    public static int getItemY(Item o) {
        return o.y;
    }

    public static int getRowY(Creature o) {
        return o.y;
    }

    public static int getTopY(BallSprite o) {
        return o.y - o.height / 2;
    }

    public static int getSizeY(Bouncer o) {
        return o.height;
    }

    public static int getSpriteY(Sprite o) {
        return o.posY;
    }

    public static int getSpriteOffset(Sprite o) {
        return o.posY;
    }

    public static int getSpriteY(Unit2 o) {
        return o.y;
    }

    public static int getTargetY(Unit2 o) {
        return o.y;
    }

    public static int unitY(Unit2 o) {
        return o.y;
    }

    public static int getOffsetY(Unit2 o) {
        return o.offset;
    }

    public static int yOf(Sprite o) {
        return o.posY;
    }

    public static int yOf(Unit o) {
        return o.tileY;
    }

    public static boolean isActive(Unit o) {
        return o.active;
    }

    public static int frameIndex(Unit o) {
        return Unit.animFrameOf(o);
    }

    public static int getFrame(Bouncer o) {
        return o.currentFrame;
    }

    public static int getGlyph(BallSprite o) {
        return o.currentFrame;
    }

    public static void setPosition(BallSprite o, int y) {
        o.y = y;
    }

    /** Steps the sprite to the next entry of its route (BallSprite.setPath). */
    public static void setPosition(BallSprite o, int[] route) {
        if (route != null && route.length > 0) {
            o.setPath(route);
        }
    }

    public static Creature findItem(Unit2 o) {
        return o.linkedItem;
    }

    public static short[] toArray(Creature o) {
        return o.dataA;
    }

    public static int getFrameIndex(Fighter o) {
        return o.frameIndex;
    }

    public static boolean needsUpdate(Fighter o) {
        return o.active;
    }

    public static int getLegIndex(ActorState o) {
        return o.legIndex;
    }

    public static boolean showsHud(Fighter2 o) {
        return o.idleFlag;
    }

    public static int getPendingFrames(ActorSprite o) {
        return o.frame;
    }

    public static int getActiveFrame(GameView o) {
        return o.frame;
    }

    public static int getPosY(GameView o) {
        return o.offset;
    }

    public static int getIcon(Unit2 o) {
        return o.frameIndex;
    }

    public static int getCenterY(RadarDial o) {
        return o.centerY;
    }

    public static int getCount(RadarDial o) {
        return o.extra;
    }

    public static byte getMode(RadarDial o) {
        return o.mode;
    }

    public static int getRadarKind(RadarDial o) {
        return o.typeId;
    }

    public static int getMaxX(ShotAimer o) {
        return o.panelX + o.panelWidth;
    }

    public static int[][] getSlots(Table o) {
        return o.slots;
    }

    public static int getTint(Ticker o) {
        return o.column;
    }

    public static byte getType(ItemInfo o) {
        return o.kind;
    }

    public static int getTypeId(Actor o) {
        return o.id;
    }

    public static ItemList getItems(CharacterProfile o) {
        return o.items;
    }

    public static boolean isBlocked(Grid grid, Sprite sprite) {
        int index = sprite.posY / grid.size * grid.columns + sprite.posX / grid.size;
        return index >= 0 && index < grid.cells.length && grid.cells[index] != 0;
    }

    public static boolean isValidTarget(GameCharacter hero, Sprite target) {
        return hero != null && target != null && !hero.dead && !target.hidden;
    }

    /** True when a tap was lifted inside the button (isClicked's twin). */
    public static boolean isVisible(DialogView2 o) {
        return o.isReady();
    }

    /** True when the button shows highlighted: the chosen one (active) or the one a board marks (selected). */
    public static boolean isMultiline(DialogView2 o) {
        return o.active || o.selected;
    }

    /** A spark still in flight moves on after it is drawn (its update is called nowhere else). */
    public static void onFinished(Projectile o) {
        o.update();
    }

    public static int amountOf(ItemKind o) {
        return o.maxStack;
    }

    /** Follows the pointer over the list for this frame: the estimator's touch step (a tap on a row snaps to it). */
    public static void track(Estimator o) {
        o.estimate();
    }

    public static TimedEntry pollItem(TimedEntry o) {
        return o == null || o.done ? null : o;
    }

    public static String textOf(ReceiptLine o) {
        return o.label;
    }

    public static int frameCountOf(BitmapWrapper image) {
        return image.getWidth() / Math.max(1, image.getHeight());
    }

    public static int getFrameCount(BitmapWrapper image) {
        return image.getWidth();
    }

    /** One of the eight directions (0..7) for an angle index of 0..15. */
    public static int toDirection(int angleIndex) {
        return ((angleIndex + 1) / 2) % 8;
    }

    // ---- names and labels the screens set (no text is kept here) ----

    /** Name of a fresh stream, of the score stream, of the cache key parts and the UI labels. */
    public static String streamName = "";
    public static String valueName = "";
    public static String keyPrefix = "";
    public static String keySuffix = "";
    public static String suffix = "";
    public static String unitSuffix = "";
    public static String tag = "";
    public static String title = "";
    public static String defaultKey = "";
    public static String defaultTag = "";
    public static String style = "";
    public static String groupSeparator = "";
    public static String menuTitle = "";
    public static String hoverImage = "";

    public static String createStream() {
        return streamName;
    }

    public static String emptyValue() {
        return valueName;
    }

    public static String keyPrefix() {
        return keyPrefix;
    }

    public static String keySuffix() {
        return keySuffix;
    }

    public static String suffix() {
        return suffix;
    }

    public static String unitSuffix() {
        return unitSuffix;
    }

    public static String getTag() {
        return tag;
    }

    public static String getTitle() {
        return title;
    }

    public static String defaultKey() {
        return defaultKey;
    }

    public static String defaultTag() {
        return defaultTag;
    }

    public static String style() {
        return style;
    }

    public static String groupSeparator() {
        return groupSeparator;
    }

    public static String newFont() {
        return menuTitle;
    }

    public static String imageAt() {
        return hoverImage;
    }

    /** The time unit's key as text. */
    public static String keyName(byte unit) {
        return String.valueOf(unit);
    }

    // ---- effects, lists, board stream, editor ----

    /** Starts effect id at (x, y), played count times, among the running effects. */
    public static void playEffect(int id, int x, int y, int count) {
        addToLayer(app.game2.Bridge.pendingList(), new Actor(id, x, y, 2, count, -1));
    }

    /** The clock effect: effect id at (x, y), played count times. */
    public static void drawTime(int id, int x, int y, int count) {
        playEffect(id, x, y, count);
    }

    public static ItemList compactItems(ListView list) {
        return list.items;
    }

    public static void drawCompact(ListView list, DrawCanvas canvas) {
        list.drawItems(canvas);
    }

    /**
     * Writes a trace line (the board screen's lists and choices) to the debug log; the board's
     * stream holds only its buttons.
     */
    public static void sendStream(byte[] payload) {
        android.util.Log.d("game", new String(payload, java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The editor's action key (Done, Next, Send) commits its text as Enter does. */
    public static void handleEditorAction(GameEditText editor, TextView view, int actionId, KeyEvent event) {
        editor.onEditorAction(view, actionId, event);
    }

    public static void addEffect(int id, int x, int y, int count) {
        playEffect(id, x, y, count);
    }

    public static void spawn(int id, int x, int y, int count) {
        playEffect(id, x, y, count);
    }

    public static void spawnEffect(int id, int x, int y, int count) {
        playEffect(id, x, y, count);
    }

    /** Shifts the canvas by (dx, dy) for the shaken part of a drawing (shifted back after it). */
    public static void drawBar(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    public static void drawRect(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    public static void shift(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    /** Lift of the glyphs of the raised font modes (1 to 3). */
    public static int glyphOffset = 1;

    public static int getOffset() {
        return glyphOffset;
    }

    /** A non-negative random value. */
    public static int nextSeed(java.util.Random random) {
        return random.nextInt() & 0x7FFFFFFF;
    }

    /** Timer of the delayed deliveries. */
    public static final java.util.Timer timer = new java.util.Timer(true);

    /** Delivers action 0 with data to the screen after delay milliseconds, if it takes actions. */
    public static void schedule(final BaseCodec screen, final Object data, int delay) {
        timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                if (screen instanceof app.game2.Renderable2) {
                    ((app.game2.Renderable2) screen).dispatch(0, data);
                }
            }
        }, delay);
    }

    // ---- screens, icons and the player's slot ----

    /**
     * Draws the soft keys of the screen under a dialog, which still takes the keys while the dialog
     * shows: the dialog has filled the screen and drawn its panel before, its own buttons come after.
     */
    public static void drawBackground(BaseCodec screen, DrawCanvas canvas) {
        if (screen != null) app.game2.ParcelHelpers.sendMessage(AppHelpers.getRoot(), canvas, app.core.Helpers.findBuffer(screen), PlatformHelpers.getBuffer(screen), app.core.Helpers.findOtherBuffer(screen));
    }

    /** Draws the icon glyph of an item key in the icon font. */
    public static void drawItemIcon(TextMetrics font, DrawCanvas canvas, short key, int x, int y, int anchor) {
        font.drawText(canvas, String.valueOf((char) key), x, y, anchor);
    }

    /** Draws cell `icon` of a sheet of square cells laid out in a row. */
    public static void drawIcon(BitmapWrapper sheet, DrawCanvas canvas, int icon, int x, int y, int anchor) {
        if (sheet == null) {
            return;
        }
        int size = DrawCanvas.getHeight(sheet);
        canvas.drawBitmapTransformed(sheet, icon * size, 0, size, size, 0, x, y, anchor);
    }

    /**
     * Starts effect type at (x, y) among the running effects (an Actor with tag frameDelay, repeat
     * passes); the given sheet is kept as Effect.image when none is yet.
     */
    public static void drawBar(BitmapWrapper sheet, int x, int y, int type, int frameDelay, int repeat) {
        if (Effect.image == null) {
            Effect.image = sheet;
        }
        Limits.addEffect(new Effect(type, x, y, frameDelay, repeat, -1));
    }

    public static byte kindOf(ItemInfo info) {
        return info.kind;
    }

    /** Hands a button's pending action, with its row, to the button's listener. */
    public static void renderPending(Renderable2 target, int id, Object data) {
        target.dispatch(id, data);
    }

    public static boolean isClicked(DialogView2 button) {
        return button.isReady();
    }

    public static void logMessage(String text) {
        System.out.println(text);
    }

    /** The y of the cell the input points at. */
    public static int getBaseY(Input input) {
        return input.cellY;
    }

    public static int getSpriteY(Input input) {
        return input.cellY;
    }

    /** The y of a creature or unit. */
    public static int getYOf(Object target) {
        return target instanceof Creature ? ((Creature) target).y : target instanceof Unit2 ? ((Unit2) target).y : 0;
    }

    /** Glyph `index` of the font sheet. */
    public static Glyph getGlyph(FontData font, int index) {
        return font.glyphs[index];
    }

    /** The frame slots of the panel; a unit that holds none gets the empty slot (index 0). */
    public static ItemList frameSlots = new ItemList(8);
    private static final FrameSlot NO_SLOT = new FrameSlot();

    public static FrameSlot getPlayerSlot(Unit2 unit) {
        for (int i = 0; i < frameSlots.size(); i++) {
            FrameSlot slot = (FrameSlot) frameSlots.elementAt(i);
            if (slot.unit == unit) {
                return slot;
            }
        }
        return NO_SLOT;
    }

    /** Opens the billing session: binds the store's billing service. */
    public static void register(BillingConnection connection) {
        connection.bind();
    }

    /** Closes the billing session: unbinds the billing service. */
    public static void unregister(BillingConnection connection) {
        connection.release();
    }

    /** Whether the unit is already carried by another (has a holder). */
    public static boolean hasRoom(Unit2 unit) {
        return unit.holder != null;
    }

    /** Drops an evicted font from the registered fonts and lets go of its sheet. */
    public static void dispose(app.game2.FontData font) {
        if (font == null) return;
        if (app.game2.ProxyHelper.fontList() != null) app.game2.ProxyHelper.fontList().removeElement(font);
        font.resources = null;
    }

    /**
     * Draws the active profile's name centred under its icons, highlighted while the profile is
     * active; nothing for another key.
     */
    public static void drawIcon(Object key, DrawCanvas canvas, int x, int y, int anchor, boolean active, boolean mirrored) {
        if (!(key instanceof app.game2.CharacterProfile) || ((app.game2.CharacterProfile) key).nameText == null) return;
        canvas.drawString(((app.game2.CharacterProfile) key).nameText, x, y + 12, anchor, active ? 0xFFFFFF00 : 0xFFFFFFFF);
    }
}
