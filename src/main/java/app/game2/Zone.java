package app.game2;

/**
 * A zone, by id.
 */
public class Zone {
    public int id;
}
