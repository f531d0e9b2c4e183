package app.game2;

/**
 * A menu option with its value.
 */
public class MenuOption {
    public int value;
}
