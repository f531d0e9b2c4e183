package app.game2;

/**
 * The view camera: its horizontal offset into the world, and the shared view position.
 */
public class Camera {

    public static int x;
    public static int y;

    public int offset;
}
