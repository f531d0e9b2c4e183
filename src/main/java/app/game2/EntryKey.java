package app.game2;

/**
 * A map object with a position and size, that may block movement and can be cleared (RadarDial).
 */
public interface EntryKey {

    int getX();

    int getY();

    int getWidth();

    int getHeight();

    boolean isSolid();

    void clear();
}
