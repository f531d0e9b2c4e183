package app.game2;

/**
 * One frame of an actor type's animation: the image it is cut from, the sprite number, and the
 * region's x, y, width and height.
 */
public class ActorFrame {

    public BitmapWrapper image;
    public int sprite;
    public int x;
    public int y;
    public int width;
    public int height;
}
