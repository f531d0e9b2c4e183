package app.game2;

/**
 * A menu entry: its type, its option labels and the button it shows.
 */
public class MenuEntry {
    public byte type;
    public String[] options;
    public DialogView2 buffer;
}
