package game;

import app.game2.Actor;
import app.game2.BitmapWrapper;
import app.game2.DrawCanvas;
import app.game2.Fighter;

import java.util.Vector;

/**
 * The game engine: global run state and screen figures (static), and per instance the frame and tick
 * counts, the focused sprite and target, and the queue of posted messages.
 */
public class Engine {
    public static int width;
    public static int height;
    public static int speed = 1;
    public static boolean debug;
    public static boolean loaded;
    public static boolean running;
    public static boolean paused;
    public static boolean muted;
    public static byte mode;
    public static byte phase;
    public static int[] levels;
    public static int[] palette;
    public static BitmapWrapper logo;

    /** The sprites in play, by index. */
    public static final Vector<Sprite> sprites = new Vector<>();
    /** Announcements to every engine, oldest first. */
    public static final Vector<String> announcements = new Vector<>();

    public long timestamp;
    public int frame;
    public int ticks;
    public boolean active;
    public boolean busy;
    public boolean ready;
    public String[] messages = new String[0];
    public Sprite sprite;
    public Target target;

    /** Places {@code actor} (and its fighter, when given) at x, y as the given kind. */
    public static void spawnActor(int x, int y, int kind, Actor actor, Fighter fighter, int flags, short first, short second) {
        actor.x = x;
        actor.y = y;
        actor.kind = (byte) kind;
        if (fighter != null) {
            fighter.x = x;
            fighter.y = y;
        }
    }

    /** The sprite at {@code index}, or null outside the list. */
    public static Sprite spriteAt(int index) {
        return index >= 0 && index < sprites.size() ? sprites.elementAt(index) : null;
    }

    public static boolean inRange(int value, int min, int max) {
        return value >= min && value <= max;
    }

    /** A frame box: filled with {@code color}, outlined {@code border} pixels wide in {@code style}'s color. */
    public static void drawFrame(DrawCanvas g, int x, int y, int width, int height, int color, int border, int style, int flags) {
        if (border > 0)
            g.drawColorRect(x, y, width, height, 255, style);
        g.drawColorRect(x + border, y + border, width - 2 * border, height - 2 * border, 255, color);
    }

    public static void announce(String text) {
        announcements.addElement(text);
    }

    /** Adds {@code text} to this engine's message queue. */
    public void post(String text) {
        String[] next = new String[messages.length + 1];
        System.arraycopy(messages, 0, next, 0, messages.length);
        next[messages.length] = text;
        messages = next;
    }

    /** Posts a key=value message. */
    public void send(String key, String value) {
        post(key + "=" + value);
    }

    /** One frame: counts it and stamps its time. */
    public void update() {
        if (!active || paused)
            return;
        frame++;
        ticks += speed;
        timestamp = System.currentTimeMillis();
    }

    public void pause() {
        active = false;
        paused = true;
    }

    public void resume() {
        active = true;
        paused = false;
    }

    public void stop() {
        active = false;
        running = false;
        messages = new String[0];
    }

    /** Idle: not busy and no message waiting. */
    public boolean isIdle() {
        return !busy && messages.length == 0;
    }
}
