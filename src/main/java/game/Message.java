package game;

import java.util.Vector;

/** A coded message text; all messages made are known by code. */
public class Message {
    private static final Vector<Message> all = new Vector<>();

    public short code;
    public String text;

    public Message(short code, String text) {
        this.code = code;
        this.text = text;
        all.addElement(this);
    }

    /** The text of the message with {@code code}, or null when none has it. */
    public static String forCode(int code) {
        for (int i = 0; i < all.size(); i++)
            if (all.elementAt(i).code == code)
                return all.elementAt(i).text;
        return null;
    }
}
