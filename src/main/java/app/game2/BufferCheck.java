package app.game2;

/**
 * Checks on soft-key buttons.
 */
public class BufferCheck {

    /** A button is usable when it exists and is shown. */
    public static boolean isValid(DialogView2 button) {
        return button != null && button.visible;
    }
}
