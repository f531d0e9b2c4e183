package game;

/** The view camera: the scroll offset of the world and the visible rectangle. */
public class Camera {
    public static int offsetX;
    public static int offsetY;
    public static Rect viewport = new Rect();
}
