package app.game2;

/**
 * One frame of a unit's or panel's animation: the tiles it is drawn from.
 */
public class Frame {

    public Tile[] tiles;
}
