package game;

import app.game2.Actor;

/** A text box: the text shown, the number of lines, the speaker, visibility and when it was shown. */
public class TextBox {
    public String text;
    public int lines;
    public Actor speaker;
    public boolean visible;
    public Stamp stamp;

    public void show(String text, int lines, Actor speaker, boolean visible) {
        this.text = text;
        this.lines = lines;
        this.speaker = speaker;
        this.visible = visible;
        this.stamp = new Stamp(System.currentTimeMillis());
    }
}
