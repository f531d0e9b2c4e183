package app.game2;

/**
 * A modal game dialog, shown with a kind flag and a button count, until dismissed.
 */
public class GameDialog {
    /** True while a dialog is on screen. */
    public static boolean showing;
    private byte kind;
    private byte buttonCount;

    public void show(byte kind, byte buttonCount) {
        this.kind = kind;
        this.buttonCount = buttonCount;
        showing = true;
    }

    public void dismiss() {
        showing = false;
        kind = 0;
        buttonCount = 0;
    }
}
