package app.game2;

import java.util.Vector;

/**
 * The free particles on screen: spawn adds a burst at a point, each particle starting one frame
 * after the previous one.
 */
public class Particles {

    public static Vector<Particle> active = new Vector<>();

    public static void spawn(int x, int y, int count) {
        for (int i = 0; i < count; i++) {
            Particle particle = new Particle();
            particle.x = x;
            particle.y = y;
            particle.delay = i;
            active.addElement(particle);
        }
    }
}
