package app.game2;

/**
 * Something that loads its resources when asked.
 */
public interface Loader {

    void load();
}
