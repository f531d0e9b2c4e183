package app.game2;

/**
 * The animated scenery behind a scene: one shared animation.
 */
public class Scenery {
    public static Animation animation;

    /** Starts the scenery animation from its first frame. */
    public static void init() {
        if (animation != null) {
            animation.resetFrame();
            animation.play();
        }
    }

    /** Moves the scenery animation on by one frame. */
    public void update() {
        if (animation != null) {
            animation.update();
        }
    }
}
