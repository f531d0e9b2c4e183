package app.game2;

/**
 * The face image shown for a unit in dialogs.
 */
public class Portrait {
}
