package app.game2;

/**
 * A switch and whether it is on.
 */
public class SwitchState {
    public boolean on;
}
