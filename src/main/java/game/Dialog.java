package game;

/** A dialog that is either shown or dismissed. */
public class Dialog {
    public boolean visible;

    public void dismiss() {
        visible = false;
    }
}
