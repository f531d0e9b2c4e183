package game;

/** A prompt line that is shown with a text. */
public class Prompt {
    public String text;
    public boolean visible;

    /** Shows the prompt with {@code text}. */
    public void show(String text) {
        this.text = text;
        visible = true;
    }
}
