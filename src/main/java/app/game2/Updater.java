package app.game2;

/**
 * Something updated once a frame.
 */
public interface Updater {

    void update();
}
