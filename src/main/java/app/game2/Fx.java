package app.game2;

import java.util.Vector;

/**
 * Short visual effects played at world positions (hits, sparks): at most limit run at a time.
 */
public class Fx {

    public static final Vector<Effect> running = new Vector<>();
    public static int count;
    public static int limit = 16;
    /** Draw mode of the effects (0: normal). */
    public static byte mode;

    /** Starts an effect of the given kind at x, y, unless limit effects are running. */
    public static void spawn(int kind, int x, int y) {
        if (running.size() < limit) {
            running.addElement(new Effect(kind, x, y, 1, 1, 0));
            count = running.size();
        }
    }

    public static boolean isPlaying() {
        return count > 0;
    }

    /**
     * Advances and draws the running effects of the given kind, shifted by x, y (the view
     * offset), and drops the finished ones.
     */
    public static void draw(DrawCanvas canvas, int x, int y, int kind) {
        for (int i = running.size() - 1; i >= 0; i--) {
            Effect effect = running.elementAt(i);
            if (effect.type != kind) {
                continue;
            }
            effect.update();
            if (effect.finished) {
                running.removeElementAt(i);
                continue;
            }
            int px = effect.posX;
            int py = effect.posY;
            effect.posX = px - x;
            effect.posY = py - y;
            effect.draw(canvas);
            effect.posX = px;
            effect.posY = py;
        }
        count = running.size();
    }
}
