package app.game2;

/**
 * A short animation in the world: either a point of a moving sprite's trail (position and the
 * frame it has reached), or a typed effect played at a position from the shared effect sheet, a
 * number of times or until cancelled, like an Actor's (tag, repeat, layer) animation.
 */
public class Effect {

    /** Frames of one effect: each row of the sheet holds this many square frames. */
    public static final int FRAMES = 4;

    /** Sheet the typed effects cut their frames from: row = type. */
    public static BitmapWrapper image;

    public int type;
    public int posX;
    public int posY;
    /** Frame reached (trail points count it up as the trail ages). */
    public int frame;
    /** Ticks each frame shows. */
    public int frameDelay = 1;
    /** Passes left to play; -1 plays until cancelled. */
    public int repeat = 1;
    /** Draw layer (-1: above everything). */
    public int layer;
    /** Ticks the whole effect lasts; -1 when it loops. */
    public int duration;
    public boolean looping;
    /** Ticks spent on the current frame. */
    public int timer;
    public boolean active;
    public boolean finished;

    /** A trail point at x, y. */
    public Effect(int x, int y) {
        this.posX = x;
        this.posY = y;
    }

    /**
     * An effect of the given type at x, y: each frame shows for frameDelay ticks, the effect plays
     * repeat passes (-1: until cancelled) on the given layer.
     */
    public Effect(int type, int x, int y, int frameDelay, int repeat, int layer) {
        this(x, y);
        this.type = type;
        this.frameDelay = Math.max(1, frameDelay);
        this.repeat = repeat;
        this.layer = layer;
        this.looping = repeat < 0;
        this.duration = looping ? -1 : FRAMES * this.frameDelay * Math.max(1, repeat);
        start();
    }

    /** Starts (or restarts) the effect from its first frame. */
    public void start() {
        frame = 0;
        timer = 0;
        active = true;
        finished = false;
    }

    /** Plays the effect: starts it unless it is already running. */
    public void play() {
        if (!active) {
            start();
        }
    }

    /** Stops the effect where it is and marks it finished. */
    public void cancel() {
        active = false;
        finished = true;
    }

    /** Advances one tick: the next frame after frameDelay ticks; a pass ends after the last frame. */
    public void update() {
        if (!active) {
            return;
        }
        if (++timer < frameDelay) {
            return;
        }
        timer = 0;
        if (++frame < FRAMES) {
            return;
        }
        frame = 0;
        if (!looping && --repeat <= 0) {
            cancel();
        }
    }

    /** Draws the current frame centred on the effect's position. */
    public void draw(DrawCanvas canvas) {
        if (!active || image == null) {
            return;
        }
        int size = image.getWidth() / FRAMES;
        int srcY = type * size;
        if (size == 0 || srcY + size > image.getHeight()) {
            return;
        }
        canvas.drawBitmapTransformed(image, frame * size, srcY, size, size, 0, posX, posY, 3);
    }

    /**
     * Draws a horizontal strip: the left cap, the middle repeated, the right cap, over width
     * pixels from x, y.
     */
    public static void drawFrames(BitmapWrapper left, BitmapWrapper middle, BitmapWrapper right, int x, int y, int width, DrawCanvas canvas) {
        DialogView2.drawTileRow(left, middle, right, x, y, width, canvas);
    }
}
