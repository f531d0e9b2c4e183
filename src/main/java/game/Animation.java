package game;

/** A looping frame animation: a window of frame ids played with a fixed delay. */
public class Animation {
    public int frameCount;
    public int current;
    public int delay;
    public int start;
    public int[] frames;

    /** Plays {@code count} frames of {@code frames} from {@code start}, each for {@code delay} ticks. */
    public void setFrames(int start, int[] frames, int count, int delay) {
        this.start = start;
        this.frames = frames;
        this.frameCount = count;
        this.delay = delay;
        this.current = 0;
    }

    /** Steps to the next frame, wrapping to the first after the last. */
    public void advance() {
        if (frameCount > 0)
            current = (current + 1) % frameCount;
    }
}
