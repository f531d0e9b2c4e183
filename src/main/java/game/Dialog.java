package game;

import core.Callback;

/** A dialog that is either shown (with a text and the callback told the choice) or dismissed. */
public class Dialog {
    public boolean visible;
    public String text;
    public Callback callback;

    /** Shows the dialog with {@code text}; {@code callback} is told the id of the choice made. */
    public void show(String text, Callback callback) {
        this.text = text;
        this.callback = callback;
        visible = true;
    }

    public void dismiss() {
        visible = false;
    }
}
