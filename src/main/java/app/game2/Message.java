package app.game2;

/**
 * A game message: its code, kind and type, and its text with the text's length.
 */
public class Message {
    public short code;
    public short kind;
    public byte type;
    public String text;
    public int length;
}
