package app.game2;

/**
 * A frame animation over a strip of equal frames: which frame shows, how long each lasts, whether
 * it loops, and play / pause / stop. The static values are the defaults new animations take.
 */
public class Animation {

    public static int frameCount = 1;
    public static int frameDelay = 100;
    public static int startFrame = 0;
    public static int endFrame = -1;
    public static int loopCount = -1;
    public static float speed = 1.0f;
    /** Strip images by animation id. */
    public static BitmapWrapper[] images = new BitmapWrapper[0];

    public BitmapWrapper image;
    /** Frames in the strip. */
    public int frames = frameCount;
    /** Frame shown now. */
    public int frame = startFrame;
    /** Milliseconds each frame shows. */
    public int step = frameDelay;
    /** Length of one pass in milliseconds. */
    public int length;
    public boolean looping = loopCount < 0;
    public boolean playing;
    private long startedAt;
    private long pausedAt;

    public Animation(BitmapWrapper image, int frames) {
        this.image = image;
        this.frames = Math.max(1, frames);
        this.step = Math.max(1, (int) (frameDelay / speed));
        this.length = this.frames * step;
    }

    public static BitmapWrapper imageFor(int id) {
        return id >= 0 && id < images.length ? images[id] : null;
    }

    public void play() {
        resetFrame();
        playing = true;
    }

    public void stop() {
        playing = false;
        resetFrame();
    }

    public void pause() {
        if (playing) {
            playing = false;
            pausedAt = System.currentTimeMillis();
        }
    }

    public void resume() {
        if (!playing && pausedAt != 0) {
            startedAt += System.currentTimeMillis() - pausedAt;
            pausedAt = 0;
            playing = true;
        }
    }

    public void resetFrame() {
        frame = startFrame;
        startedAt = System.currentTimeMillis();
        pausedAt = 0;
    }

    /** Milliseconds since the animation started, not counting pauses. */
    public long elapsed() {
        return (playing || pausedAt == 0 ? System.currentTimeMillis() : pausedAt) - startedAt;
    }

    /** Moves to the frame the elapsed time has reached; a non-looping animation stops at its end. */
    public void update() {
        if (!playing) {
            return;
        }
        long t = elapsed();
        int last = endFrame >= 0 ? Math.min(endFrame, frames - 1) : frames - 1;
        if (!looping && t >= length) {
            frame = last;
            playing = false;
            return;
        }
        frame = (int) ((t / step) % frames);
        if (frame > last) {
            frame = last;
        }
    }

    /** Draws the current frame at x, y with the given anchor. */
    public void paint(DrawCanvas canvas, int x, int y, int anchor) {
        if (image == null) {
            return;
        }
        int w = image.getWidth() / frames;
        canvas.drawBitmapTransformed(image, frame * w, 0, w, image.getHeight(), 0, x, y, anchor);
    }
}
