package game;

/** An animated sprite: its current frame out of {@code frameCount}, draw layer, offset and visibility. */
public class Sprite {
    public int frame;
    public int frameCount;
    public byte layer;
    public int offset;
    public boolean visible = true;

    /** Shows the next frame; stays on the last one. */
    public void animate() {
        if (frame < frameCount - 1)
            frame++;
    }

    /** True once the last frame is reached. */
    public boolean isDone() {
        return frame >= frameCount - 1;
    }
}
