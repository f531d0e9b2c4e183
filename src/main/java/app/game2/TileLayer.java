package app.game2;

/**
 * One layer of a map's tiles.
 */
public class TileLayer {
}
