package app.game2;

/**
 * A short animation in the world: either a point of a moving sprite's trail (position and the
 * frame it has reached), or an Actor's effect animation (type, x, y, tag, repeat, layer), stepped
 * and drawn among the running effects as any Actor is.
 */
public class Effect extends Actor {

    /** Frames of one effect: each row of the sheet holds this many square frames. */
    public static final int FRAMES = 4;

    /** The sheet the first bar effect was started with (GameHelper.drawBar); each effect draws its own (Actor). */
    public static BitmapWrapper image;

    /** Ticks each frame shows. */
    public int frameDelay = 1;
    /** Ticks the whole effect lasts; -1 when it loops. */
    public int duration;
    public boolean looping;
    public boolean finished;

    /** A trail point at x, y. */
    public Effect(int x, int y) {
        this.posX = x;
        this.posY = y;
    }

    /** Actor's effect of the given type at x, y (its tag frameDelay), played repeat passes on the given layer. */
    public Effect(int type, int x, int y, int frameDelay, int repeat, int layer) {
        super(type, x, y, frameDelay, repeat, layer);
        this.posX = x;
        this.posY = y;
        this.type = type;
        this.frameDelay = Math.max(1, frameDelay);
        this.looping = repeat < 0;
        this.duration = looping ? -1 : FRAMES * this.frameDelay * Math.max(1, repeat);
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

    /**
     * Draws a horizontal strip: the left cap, the middle repeated, the right cap, over width
     * pixels from x, y.
     */
    public static void drawFrames(BitmapWrapper left, BitmapWrapper middle, BitmapWrapper right, int x, int y, int width, DrawCanvas canvas) {
        DialogView2.drawTileRow(left, middle, right, x, y, width, canvas);
    }
}
