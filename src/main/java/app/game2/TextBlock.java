package app.game2;

/**
 * A block of text lines.
 */
public class TextBlock {
    public String[] lines;
}
