package app.game2;

/**
 * A skin: the colours it paints with.
 */
public class Skin {
    public ColorSet colors;
}
