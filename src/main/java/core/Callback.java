package core;

/**
 * A callback a dialog is shown with; told the id of the choice made.
 */
public interface Callback {
    void onResult(int id);
}
