package app.game2;

/**
 * The content of a box: its lines of text.
 */
public class Content {

    public String[] lines;

    public Content(String[] lines) {
        this.lines = lines;
    }
}
