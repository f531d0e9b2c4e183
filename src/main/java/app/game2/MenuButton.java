package app.game2;

/**
 * A menu button: the font its label is drawn in and the record it sends when pressed.
 */
public class MenuButton {
    public TextMetrics font;
    public Record record;
}
