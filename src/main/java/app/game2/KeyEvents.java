package app.game2;

/**
 * The last key event: its key code, -1 when none is pending.
 */
public class KeyEvents {
    public static int lastKeyCode = -1;
}
