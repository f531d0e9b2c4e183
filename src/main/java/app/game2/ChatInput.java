package app.game2;

/**
 * The chat input line: the text typed so far.
 */
public class ChatInput {

    /** How forms submit their input (2: the id is checked against its bounds first). */
    public static byte submitMode;

    public String text = "";

    public void setText(String text) {
        this.text = text != null ? text : "";
    }

    public void clear() {
        text = "";
    }
}
