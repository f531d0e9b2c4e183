package app.game2;

/**
 * One spark of a particle effect: its offset, a start delay in frames, the frame counter and the
 * sprite frame it shows (target, -1 until chosen), with optional colours.
 */
public class Particle {

    public int x;
    public int y;
    public int delay;
    public int frame;
    public int target = -1;
    /** Frames the counter runs before the particle picks its sprite frame. */
    public int max = 8;
    public int[] colors;

    /** One animation step: the start delay runs down first, then the frame counter advances. */
    public void step() {
        if (delay > 0) delay--;
        else frame++;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
