package app.game2;

/**
 * A music track, by id.
 */
public class TrackInfo {
    public int id;
}
